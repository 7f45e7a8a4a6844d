package com.sg.welleza.api.crypto;

import com.sg.welleza.api.exception.SGCryptoException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for the welleza library's message digest (outside code), over the JCA. */
public class SGMessageDigest {

    private final MessageDigest digest;

    public SGMessageDigest(String algorithm) throws SGCryptoException {
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new SGCryptoException(algorithm + ": " + e.getMessage(), e);
        }
    }

    public byte[] digest() {
        return digest.digest();
    }

    public void update(byte[] data) {
        digest.update(data);
    }
}
