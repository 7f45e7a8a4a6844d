package zenvetia.core.javax.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.BeforeClass;
import org.junit.Test;
import zenvetia.core.provider.ZenveTia;

/** The library's HMACs, through its Mac, checked against the JDK's. */
public class MacTest {

  private static final String[] ALGORITHMS = {
    "HmacMD5", "HmacSHA1", "HmacSHA224", "HmacSHA256", "HmacSHA384", "HmacSHA512"
  };
  private static final byte[] DATA = "what do ya want for nothing?".getBytes();

  @BeforeClass
  public static void provider() {
    ZenveTia.addProvider();
  }

  /**
   * A short key and one longer than any block; the second MAC of a Mac starts afresh, as does one
   * after init again part way through.
   */
  @Test
  public void matchesTheJdkAndAgainAfterDoFinal() throws Exception {
    for (int keyLength : new int[] {4, 200}) {
      byte[] key = new byte[keyLength];
      for (int i = 0; i < keyLength; i++) {
        key[i] = (byte) (i + 3);
      }
      for (String algorithm : ALGORITHMS) {
        javax.crypto.Mac jdk = javax.crypto.Mac.getInstance(algorithm);
        jdk.init(new SecretKeySpec(key, algorithm));
        byte[] expected = jdk.doFinal(DATA);

        Mac mac = Mac.getInstance(algorithm, ZenveTia.NAME);
        mac.init(new SecretKeySpec(key, algorithm));
        assertArrayEquals(algorithm, expected, mac.doFinal(DATA));
        mac.update(DATA, 0, 10);
        mac.update(DATA, 10, DATA.length - 10);
        assertArrayEquals(algorithm + " again", expected, mac.doFinal());
        mac.update(DATA, 0, 5);
        mac.init(new SecretKeySpec(key, algorithm));
        assertArrayEquals(algorithm + " after init", expected, mac.doFinal(DATA));
      }
    }
  }

  @Test
  public void refusesUseBeforeInitAnEmptyKeyAndParameters() throws Exception {
    Mac mac = Mac.getInstance("HmacSHA384", ZenveTia.NAME);
    try {
      mac.update(DATA);
      fail("update before init");
    } catch (IllegalStateException expected) {
    }
    try {
      mac.init(new SecretKeySpec(new byte[1], "HmacSHA384") {
        @Override
        public byte[] getEncoded() {
          return new byte[0];
        }
      });
      fail("empty key");
    } catch (InvalidKeyException expected) {
    }
    try {
      mac.init(new SecretKeySpec(DATA, "HmacSHA384"), new IvParameterSpec(new byte[8]));
      fail("parameters");
    } catch (InvalidAlgorithmParameterException expected) {
    }
  }
}
