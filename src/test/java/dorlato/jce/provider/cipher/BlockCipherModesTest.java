package dorlato.jce.provider.cipher;

import static org.junit.Assert.assertArrayEquals;

import java.security.Key;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;

/**
 * The modes over the project's 128-bit block cipher (Engine128Cipher), checked against BouncyCastle's ARIA,
 * its engine, in the same mode. (DesCipher's own tables are built from hidden strings.)
 */
public class BlockCipherModesTest {

  private static final Key KEY = new SecretKeySpec(Arrays.copyOf("0123456789abcdef".getBytes(), 16), "ARIA");
  private static final byte[] IV = "fedcba9876543210".getBytes();
  private static final byte[] DATA = "Now is the time for all good men".getBytes();

  private static Engine128Cipher ours(String mode, int opmode) throws Exception {
    Engine128Cipher cipher = new Engine128Cipher();
    cipher.setMode(mode);
    cipher.setPadding("NoPadding");
    cipher.initWithSpec(opmode, KEY, mode.equals("ECB") ? null : new IvParameterSpec(IV), null);
    return cipher;
  }

  private static byte[] reference(String mode, byte[] data) throws Exception {
    Cipher cipher = Cipher.getInstance("ARIA/" + mode + "/NoPadding", new BouncyCastleProvider());
    if (mode.equals("ECB")) {
      cipher.init(Cipher.ENCRYPT_MODE, KEY);
    } else {
      cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(IV));
    }
    return cipher.doFinal(data);
  }

  private static void matchesTheReference(String mode, byte[] data) throws Exception {
    byte[] expected = reference(mode, data);
    assertArrayEquals(mode, expected, ours(mode, Cipher.ENCRYPT_MODE).doFinalChecked(data, 0, data.length));

    // decrypted in two calls, the first ending inside a block
    Engine128Cipher decrypt = ours(mode, Cipher.DECRYPT_MODE);
    byte[] first = decrypt.doFinal(expected, 0, 5);
    byte[] rest = decrypt.doFinalChecked(expected, 5, expected.length - 5);
    byte[] both = new byte[(first == null ? 0 : first.length) + rest.length];
    if (first != null) System.arraycopy(first, 0, both, 0, first.length);
    System.arraycopy(rest, 0, both, both.length - rest.length, rest.length);
    assertArrayEquals(mode, data, both);
  }

  @Test
  public void everyModeMatchesTheReference() throws Exception {
    byte[] odd = Arrays.copyOf(DATA, DATA.length - 3);
    matchesTheReference("ECB", DATA);
    matchesTheReference("CBC", DATA);
    matchesTheReference("CFB8", odd);
    matchesTheReference("OFB", odd);
    matchesTheReference("CTR", odd);
  }

  @Test(expected = IllegalBlockSizeException.class)
  public void noPaddingRefusesAShortBlock() throws Exception {
    ours("CBC", Cipher.ENCRYPT_MODE).doFinalChecked(DATA, 0, DATA.length - 1);
  }
}
