package com.sg.welleza.api.key.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGPrivateKeyGenerator;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.Test;

public class NPKIPrivateKeyTest {

  static final KeyPair KEYS;

  static {
    try {
      KEYS = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  @Test
  public void opensItsKeyFileWithThePasswordAndReadsTheVidRandom() throws Exception {
    byte[] random = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    byte[] keyFile = new SGPrivateKeyGenerator(KEYS.getPrivate()).generate("pass1234", random).getEncoded();

    NPKIPrivateKey key = new NPKIPrivateKey(keyFile, 1, "pass1234");

    assertArrayEquals(KEYS.getPrivate().getEncoded(), key.getPrivateKey().getEncoded());
    assertArrayEquals(random, key.getRandom());
    assertArrayEquals(keyFile, key.getEncoded());
  }

  @Test
  public void keyFileWithoutRandomGivesNone() throws Exception {
    byte[] keyFile = new SGPrivateKeyGenerator(KEYS.getPrivate()).generate("pass1234").getEncoded();

    assertNull(new NPKIPrivateKey(keyFile, 0, "pass1234").getRandom());
  }

  @Test(expected = SGCryptoException.class)
  public void wrongPasswordIsRefused() throws Exception {
    byte[] keyFile = new SGPrivateKeyGenerator(KEYS.getPrivate()).generate("pass1234").getEncoded();

    new NPKIPrivateKey(keyFile, 0, "pass12345");
  }
}
