package dorlato.jce.provider.rsa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.util.Arrays;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ciphers are checked against the JDK's (PSS signing takes its digest by a hidden name,
 * RSAPssSignatureImpl's const_.S1(812), so it stops there). The private key is a plain one
 * (modulus and exponent): a CRT key goes through blinding, whose random source is named by a
 * hidden string.
 */
public class RsaTest {

  private static final byte[] MESSAGE = "attack at dawn".getBytes(StandardCharsets.US_ASCII);
  private static KeyPair jdk;
  private static RSAPrivateKey plain;

  @BeforeClass
  public static void keys() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(1024);
    jdk = generator.generateKeyPair();
    RSAPrivateKey key = (RSAPrivateKey) jdk.getPrivate();
    plain = new RSAPrivateKeyDorlato(key.getModulus(), key.getPrivateExponent());
  }

  private static byte[] jdkCipher(String transformation, int mode, byte[] data) throws Exception {
    Cipher cipher = Cipher.getInstance(transformation);
    cipher.init(mode, mode == Cipher.ENCRYPT_MODE ? jdk.getPublic() : jdk.getPrivate());
    return cipher.doFinal(data);
  }

  /** A plain key's encoding is the nine-field structure that the key parses back. */
  @Test
  public void aPlainKeyReadsBackFromItsEncoding() {
    RSAPrivateKey parsed = new RSAPrivateKeyDorlato(plain.getEncoded());
    assertEquals(plain.getModulus(), parsed.getModulus());
    assertEquals(plain.getPrivateExponent(), parsed.getPrivateExponent());
  }

  @Test
  public void pkcs1MatchesTheJdkBothWays() throws Exception {
    RSACipher encrypt = new RSACipher();
    encrypt.init(Cipher.ENCRYPT_MODE, jdk.getPublic(), (SecureRandom) null);
    // a second cipher set up meanwhile for a longer key leaves this one's block size as it was
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    new RSACipher().init(Cipher.ENCRYPT_MODE, generator.generateKeyPair().getPublic(), (SecureRandom) null);
    byte[] ours = encrypt.doFinal(MESSAGE, 0, MESSAGE.length);
    assertArrayEquals(MESSAGE, jdkCipher("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, ours));

    RSACipher decrypt = new RSACipher();
    decrypt.init(Cipher.DECRYPT_MODE, plain, (SecureRandom) null);
    byte[] theirs = jdkCipher("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, MESSAGE);
    assertArrayEquals(MESSAGE, decrypt.doFinal(theirs, 0, theirs.length));
  }

  @Test(expected = BadPaddingException.class)
  public void pkcs1RefusesABlockOfTheWrongType() throws Exception {
    byte[] typeOne = new byte[128];
    Arrays.fill(typeOne, (byte) 0xFF);
    typeOne[0] = 0;
    typeOne[1] = 1;
    typeOne[120] = 0;
    byte[] encrypted = jdkCipher("RSA/ECB/NoPadding", Cipher.ENCRYPT_MODE, typeOne);

    RSACipher decrypt = new RSACipher();
    decrypt.init(Cipher.DECRYPT_MODE, plain, (SecureRandom) null);
    decrypt.doFinalInto(encrypted, 0, encrypted.length, new byte[128], 0);
  }

  @Test
  public void oaepMatchesTheJdkBothWays() throws Exception {
    String oaep = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";
    RsaOaepCipher encrypt = new RsaOaepCipher();
    encrypt.init(Cipher.ENCRYPT_MODE, jdk.getPublic(), (SecureRandom) null);
    byte[] ours = encrypt.doFinal(MESSAGE, 0, MESSAGE.length);
    assertArrayEquals(MESSAGE, jdkCipher(oaep, Cipher.DECRYPT_MODE, ours));

    RsaOaepCipher decrypt = new RsaOaepCipher();
    decrypt.init(Cipher.DECRYPT_MODE, plain, (SecureRandom) null);
    byte[] theirs = jdkCipher(oaep, Cipher.ENCRYPT_MODE, MESSAGE);
    assertArrayEquals(MESSAGE, decrypt.doFinal(theirs, 0, theirs.length));
  }

  @Test(expected = IllegalArgumentException.class)
  public void oaepRefusesATamperedCiphertext() throws Exception {
    byte[] theirs = jdkCipher("RSA/ECB/OAEPWithSHA-1AndMGF1Padding", Cipher.ENCRYPT_MODE, MESSAGE);
    theirs[theirs.length - 1] ^= 1;

    RsaOaepCipher decrypt = new RsaOaepCipher();
    decrypt.init(Cipher.DECRYPT_MODE, plain, (SecureRandom) null);
    decrypt.doFinal(theirs, 0, theirs.length);
  }
}
