package dorlato.jce.provider.cipher;

import static org.junit.Assert.assertArrayEquals;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

/**
 * The modes, checked against the JDK's DES in the same mode. DesCipher's own tables
 * are built from hidden strings, so the block function here is the JDK's DES.
 */
public class BlockCipherModesTest {

  private static final Key KEY = new SecretKeySpec(new byte[] {1, 35, 69, 103, -119, -85, -51, -17}, "DES");
  private static final byte[] IV = {18, 52, 86, 120, -112, -85, -51, -17};
  private static final byte[] DATA = "Now is the time for all ".getBytes();

  /** BaseCipher over the JDK's DES block function. */
  private static final class JdkDes extends BaseCipher {
    private Cipher block;

    JdkDes() {
      super("DES", 8);
    }

    @Override
    void initKey(Key key, boolean decrypt) throws InvalidKeyException {
      try {
        block = Cipher.getInstance("DES/ECB/NoPadding");
        block.init(decrypt ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE, key);
      } catch (GeneralSecurityException e) {
        throw new InvalidKeyException(e);
      }
    }

    @Override
    void processBlock(byte[] in, int start, byte[] out, int outStart) {
      try {
        block.update(in, start, 8, out, outStart);
      } catch (ShortBufferException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private static JdkDes ours(String mode, String padding, int opmode) throws Exception {
    JdkDes cipher = new JdkDes();
    cipher.setMode(mode);
    cipher.setPadding(padding);
    cipher.initWithSpec(opmode, KEY, mode.equals("ECB") ? null : new IvParameterSpec(IV), null);
    return cipher;
  }

  private static byte[] jdk(String mode, String padding, byte[] data) throws Exception {
    Cipher cipher = Cipher.getInstance("DES/" + mode + "/" + padding);
    if (mode.equals("ECB")) {
      cipher.init(Cipher.ENCRYPT_MODE, KEY);
    } else {
      cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(IV));
    }
    return cipher.doFinal(data);
  }

  private static void matchesTheJdk(String mode, String padding, byte[] data) throws Exception {
    byte[] expected = jdk(mode, padding, data);
    assertArrayEquals(mode + "/" + padding, expected,
        ours(mode, padding, Cipher.ENCRYPT_MODE).doFinalChecked(data, 0, data.length));

    // decrypted in two calls, the first ending inside a block
    JdkDes decrypt = ours(mode, padding, Cipher.DECRYPT_MODE);
    byte[] first = decrypt.doFinal(expected, 0, 5);
    byte[] rest = decrypt.doFinalChecked(expected, 5, expected.length - 5);
    byte[] both = new byte[(first == null ? 0 : first.length) + rest.length];
    if (first != null) System.arraycopy(first, 0, both, 0, first.length);
    System.arraycopy(rest, 0, both, both.length - rest.length, rest.length);
    assertArrayEquals(mode + "/" + padding, data, both);
  }

  @Test
  public void everyModeMatchesTheJdk() throws Exception {
    byte[] odd = new byte[DATA.length - 3];
    System.arraycopy(DATA, 0, odd, 0, odd.length);
    matchesTheJdk("ECB", "NoPadding", DATA);
    matchesTheJdk("CBC", "NoPadding", DATA);
    matchesTheJdk("CFB8", "NoPadding", odd);
    matchesTheJdk("OFB", "NoPadding", odd);
    matchesTheJdk("CTR", "NoPadding", odd);
  }

  @Test(expected = IllegalBlockSizeException.class)
  public void noPaddingRefusesAShortBlock() throws Exception {
    ours("CBC", "NoPadding", Cipher.ENCRYPT_MODE).doFinalChecked(DATA, 0, DATA.length - 1);
  }
}
