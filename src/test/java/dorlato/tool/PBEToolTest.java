package dorlato.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.security.AlgorithmParameters;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.spec.PBEParameterSpec;
import org.junit.Test;

/**
 * The scheme's object identifier comes out with its dots as a hidden string (ObjectIdentifier's
 * separator), and the decryption stops at the scheme table, built from hidden strings.
 */
public class PBEToolTest {

  @Test
  public void readsTheSchemeOfTheJdksEncryptedKeyInfo() throws Exception {
    byte[] salt = {9, 8, 7, 6, 5, 4, 3, 2};
    byte[] ciphertext = new byte[24];
    AlgorithmParameters params = AlgorithmParameters.getInstance("PBEWithSHA1AndDESede");
    params.init(new PBEParameterSpec(salt, 2048));
    byte[] ekey = new EncryptedPrivateKeyInfo(params, ciphertext).getEncoded();

    PBEContext ctx = PBETool.decodeEncryptedPrivKeyInfo(ekey);

    assertFalse(ctx.pbes2);
    assertArrayEquals(salt, ctx.salt);
    assertEquals(2048, ctx.iterations);
    assertArrayEquals(ciphertext, ctx.ciphertext);
  }
}
