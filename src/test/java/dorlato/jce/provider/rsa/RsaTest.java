package dorlato.jce.provider.rsa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.Arrays;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ciphers and the signature are checked against the JDK's. The private key is a plain one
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

  @Test
  public void pkcs1MatchesTheJdkBothWays() throws Exception {
    RSACipher encrypt = new RSACipher();
    encrypt.init(Cipher.ENCRYPT_MODE, jdk.getPublic(), (SecureRandom) null);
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

  @Test
  public void pssMatchesTheJdkBothWays() throws Exception {
    Signature jdkPss = Signature.getInstance("RSASSA-PSS");
    jdkPss.setParameter(new PSSParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, 20, 1));

    RSAPssSignature signer = new RSAPssSignature("SHA-1") {};
    signer.initSign(plain);
    signer.update(MESSAGE, 0, MESSAGE.length);
    byte[] ours = signer.sign();
    jdkPss.initVerify(jdk.getPublic());
    jdkPss.update(MESSAGE);
    assertTrue(jdkPss.verify(ours));

    jdkPss.initSign(jdk.getPrivate());
    jdkPss.update(MESSAGE);
    byte[] theirs = jdkPss.sign();
    RSAPssSignature verifier = new RSAPssSignature("SHA-1") {};
    verifier.initVerify(jdk.getPublic());
    verifier.update(MESSAGE, 0, MESSAGE.length);
    assertTrue(verifier.verify(theirs));
  }

  @Test
  public void pssVerifiesWithAKeyKnownOnlyByItsEncoding() throws Exception {
    final RSAPublicKey key = (RSAPublicKey) jdk.getPublic();
    PublicKey encodedOnly = new PublicKey() {
      @Override public String getAlgorithm() { return "RSA"; }
      @Override public String getFormat() { return "X.509"; }
      @Override public byte[] getEncoded() { return key.getEncoded(); }
    };
    RSAPssSignature signer = new RSAPssSignature("SHA-1") {};
    signer.initSign(plain);
    signer.update(MESSAGE, 0, MESSAGE.length);
    byte[] signature = signer.sign();

    RSAPssSignature verifier = new RSAPssSignature("SHA-1") {};
    verifier.initVerify(encodedOnly);
    verifier.update(MESSAGE, 0, MESSAGE.length);
    assertTrue(verifier.verify(signature));
  }
}
