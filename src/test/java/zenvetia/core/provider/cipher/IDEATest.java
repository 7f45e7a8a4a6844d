package zenvetia.core.provider.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Security;
import java.util.HexFormat;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.BeforeClass;
import org.junit.Test;
import zenvetia.core.javax.crypto.BadPaddingException;
import zenvetia.core.javax.crypto.Cipher;
import zenvetia.core.javax.crypto.IllegalBlockSizeException;
import zenvetia.core.javax.crypto.spec.IvParameterSpec;
import zenvetia.core.provider.ZenveTia;

/** IDEA through the library's Cipher, checked against the published vector and BouncyCastle's IDEA. */
public class IDEATest {

  private static final HexFormat HEX = HexFormat.of();
  private static final SecretKeySpec KEY =
      new SecretKeySpec(HEX.parseHex("00010002000300040005000600070008"), "IDEA");
  private static final byte[] IV = HEX.parseHex("0102030405060708");

  @BeforeClass
  public static void providers() {
    ZenveTia.addProvider();
    if (Security.getProvider("BC") == null) {
      Security.addProvider(new BouncyCastleProvider());
    }
  }

  private static Cipher cipher(String transformation, int opmode, SecretKeySpec key) throws Exception {
    Cipher cipher = Cipher.getInstance(transformation, ZenveTia.NAME);
    if (transformation.contains("ECB")) {
      cipher.init(opmode, key);
    } else {
      cipher.init(opmode, key, new IvParameterSpec(IV));
    }
    return cipher;
  }

  private static byte[] data(int length) {
    byte[] data = new byte[length];
    for (int i = 0; i < length; i++) {
      data[i] = (byte) (i * 7 + 1);
    }
    return data;
  }

  @Test
  public void encryptsThePublishedVector() throws Exception {
    byte[] out = cipher("IDEA/ECB/NoPadding", Cipher.ENCRYPT_MODE, KEY).doFinal(HEX.parseHex("0000000100020003"));
    assertEquals("11fbed2b01986de5", HEX.formatHex(out));
  }

  /**
   * Each mode gives BouncyCastle's ciphertext, again after a doFinal, and decrypts it fed in two
   * uneven parts.
   */
  @Test
  public void modesMatchBouncyCastleAndDecryptInParts() throws Exception {
    String[] transformations = {
      "IDEA/ECB/PKCS5Padding", "IDEA/CBC/PKCS5Padding", "IDEA/CBC/NoPadding",
      "IDEA/CFB/NoPadding", "IDEA/CFB8/NoPadding", "IDEA/OFB/NoPadding"
    };
    for (String t : transformations) {
      byte[] plain = data(t.endsWith("NoPadding") && t.contains("CBC") ? 40 : 37);
      javax.crypto.Cipher bc = javax.crypto.Cipher.getInstance(t, "BC");
      if (t.contains("ECB")) {
        bc.init(javax.crypto.Cipher.ENCRYPT_MODE, KEY);
      } else {
        bc.init(javax.crypto.Cipher.ENCRYPT_MODE, KEY, new javax.crypto.spec.IvParameterSpec(IV));
      }
      byte[] expected = bc.doFinal(plain);
      Cipher encrypt = cipher(t, Cipher.ENCRYPT_MODE, KEY);
      assertArrayEquals(t, expected, encrypt.doFinal(plain));
      assertArrayEquals(t + " again", expected, encrypt.doFinal(plain));

      Cipher decrypt = cipher(t, Cipher.DECRYPT_MODE, KEY);
      byte[] first = decrypt.update(java.util.Arrays.copyOf(expected, 5));
      byte[] rest = decrypt.doFinal(java.util.Arrays.copyOfRange(expected, 5, expected.length));
      byte[] both = java.util.Arrays.copyOf(first, first.length + rest.length);
      System.arraycopy(rest, 0, both, first.length, rest.length);
      assertArrayEquals(t, plain, both);
    }
  }

  @Test
  public void rejectsBadPaddingKeySizeBlockSizeAndIv() throws Exception {
    byte[] sealed = cipher("IDEA/ECB/PKCS5Padding", Cipher.ENCRYPT_MODE, KEY).doFinal(data(13));
    sealed[sealed.length - 1] ^= 1;
    expect(BadPaddingException.class, () -> cipher("IDEA/ECB/PKCS5Padding", Cipher.DECRYPT_MODE, KEY).doFinal(sealed));
    expect(InvalidKeyException.class,
        () -> cipher("IDEA/ECB/NoPadding", Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[8], "IDEA")));
    expect(IllegalBlockSizeException.class,
        () -> cipher("IDEA/CBC/NoPadding", Cipher.ENCRYPT_MODE, KEY).doFinal(data(13)));
    expect(InvalidAlgorithmParameterException.class,
        () -> Cipher.getInstance("IDEA/CFB/NoPadding", ZenveTia.NAME)
            .init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(new byte[5])));
  }

  @Test
  public void keyGeneratorDrawsWholeKeysAndKnowsWeakOnes() {
    IDEAKeyGenerator generator = new IDEAKeyGenerator();
    assertEquals(16, generator.generateKey().getEncoded().length);
    assertTrue(generator.isWeakKey(new byte[16]));
    assertFalse(generator.isWeakKey(KEY.getEncoded()));
    assertFalse(generator.isValidKeySize(64));
  }

  private interface Call {
    void run() throws Exception;
  }

  private static void expect(Class<? extends GeneralSecurityException> type, Call call) throws Exception {
    try {
      call.run();
      fail("expected " + type.getSimpleName());
    } catch (GeneralSecurityException e) {
      assertEquals(type, e.getClass());
    }
  }
}
