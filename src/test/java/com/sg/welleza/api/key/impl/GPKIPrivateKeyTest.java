package com.sg.welleza.api.key.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGPrivateKeyGenerator;

import java.util.Base64;

import org.junit.Test;

public class GPKIPrivateKeyTest {

  @Test
  public void pemKeyIsKeptAsDerAndOpened() throws Exception {
    byte[] random = { 9, 8, 7 };
    byte[] der = new SGPrivateKeyGenerator(NPKIPrivateKeyTest.KEYS.getPrivate()).generate("gpki!", random).getEncoded();
    String pem = "-----BEGIN ENCRYPTED PRIVATE KEY-----\n"
        + Base64.getMimeEncoder().encodeToString(der) + "\n-----END ENCRYPTED PRIVATE KEY-----\n";

    GPKIPrivateKey key = new GPKIPrivateKey(pem.getBytes("US-ASCII"), 0, "gpki!");

    assertArrayEquals(der, key.getEncoded());
    assertArrayEquals(random, key.getRandom());
  }

  @Test
  public void keyWithoutRandomGivesNone() throws Exception {
    byte[] der = new SGPrivateKeyGenerator(NPKIPrivateKeyTest.KEYS.getPrivate()).generate("gpki!").getEncoded();

    assertNull(new GPKIPrivateKey(der, 0, "gpki!").getRandom());
  }

  @Test(expected = SGCryptoException.class)
  public void wrongPasswordIsRefused() throws Exception {
    byte[] der = new SGPrivateKeyGenerator(NPKIPrivateKeyTest.KEYS.getPrivate()).generate("gpki!").getEncoded();

    new GPKIPrivateKey(der, 0, "gpki?");
  }
}
