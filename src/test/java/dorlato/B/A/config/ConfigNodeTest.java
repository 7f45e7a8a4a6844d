package dorlato.B.A.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import dorlato.jce.provider.rsa.RSAPrivateCrtKeyImpl;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import org.junit.Test;

public class ConfigNodeTest {

  @Test
  public void readsTheJdksPkcs8RsaKeyAndEncodesItBack() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(1024);
    RSAPrivateCrtKey jdkKey = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();

    ConfigNode info = new ConfigNode("pkinfo");
    info.decodeContent(jdkKey.getEncoded());
    byte[] rsaKey = (byte[]) info.getConfig().getValue();
    RSAPrivateCrtKeyImpl key = new RSAPrivateCrtKeyImpl(rsaKey);

    assertEquals(jdkKey.getModulus(), key.getModulus());
    assertEquals(jdkKey.getPrivateExponent(), key.getPrivateExponent());
    assertEquals(jdkKey.getCrtCoefficient(), key.getCrtCoefficient());
    RSAPrivateCrtKeyImpl copy = new RSAPrivateCrtKeyImpl(key.getModulus(), key.getPublicExponent(),
        key.getPrivateExponent(), key.getPrimeP(), key.getPrimeQ(), key.getPrimeExponentP(),
        key.getPrimeExponentQ(), key.getCrtCoefficient());
    assertArrayEquals(rsaKey, copy.getEncoded());
  }
}
