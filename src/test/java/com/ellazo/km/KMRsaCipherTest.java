package com.ellazo.km;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sg.welleza.api.crypto.SGBlockCipher;
import com.sg.welleza.api.crypto.SGSecretKey;
import com.sg.welleza.api.SGAPI;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.impl.RAWPrivateKey;
import com.sg.welleza.api.key.impl.TestCertificates;

import java.security.KeyPair;
import java.security.Signature;

import javax.crypto.Cipher;

import org.junit.BeforeClass;
import org.junit.Test;

public class KMRsaCipherTest {

  /** The library's providers, as CMPUtil sets them up before any of its work. */
  @BeforeClass
  public static void initLibrary() {
    SGAPI.init();
  }

  static final KeyPair KEYS = TestCertificates.keys();

  @Test
  public void keyInTheStoreDecryptsAndSigns() throws Exception {
    KMPrivateKey key = KeyStore.getInstance().store(new RAWPrivateKey(KEYS.getPrivate(), 1));
    Cipher encrypter = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    encrypter.init(Cipher.ENCRYPT_MODE, KEYS.getPublic());
    byte[] sessionKey = "0123456789abcdef".getBytes();

    KMRsaCipher cipher = new KMRsaCipher("RSA/ECB/PKCS1Padding");
    cipher.init(key);
    KMSigner signer = new KMSigner("SHA256withRSA");
    signer.init(key);
    signer.update("request".getBytes());

    assertArrayEquals(sessionKey, cipher.doFinal(encrypter.doFinal(sessionKey)));
    Signature verifier = Signature.getInstance("SHA256withRSA");
    verifier.initVerify(KEYS.getPublic());
    verifier.update("request".getBytes());
    assertTrue(verifier.verify(signer.sign()));
  }

  @Test
  public void sealedBlockMustCarryTheDigestOfItsData() throws Exception {
    CipherFunctions functions = new CipherFunctions();
    SGSecretKey key = new SGSecretKey(new byte[24], new byte[8]);
    SGBlockCipher encrypter = new SGBlockCipher();
    encrypter.init(1, key);
    byte[] forged = encrypter.doFinal(new byte[25]);

    assertArrayEquals("data".getBytes(), functions.decrypt(key, functions.encrypt(key, "data".getBytes())));
    try {
      functions.decrypt(key, forged);
      fail();
    } catch (SGCryptoException expected) {
    }
  }

  @Test
  public void certificateEncryptsForItsPrivateKey() throws Exception {
    CipherFunctions functions = new CipherFunctions();
    byte[] cert = TestCertificates.issue("CN=km", KEYS.getPublic(), 365).getEncoded();

    byte[] sealed = functions.encryptRSA(cert, "session".getBytes());

    assertArrayEquals("session".getBytes(), functions.decryptRSA(new RAWPrivateKey(KEYS.getPrivate(), 1), sealed));
  }
}
