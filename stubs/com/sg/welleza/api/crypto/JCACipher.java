package com.sg.welleza.api.crypto;

import com.sg.welleza.api.exception.SGCryptoException;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

/** Part of the welleza stand-ins (outside code): the JCA cipher behind SGBlockCipher and SGRsaCipher. */
abstract class JCACipher {

    final String algorithm;
    private Cipher cipher;

    JCACipher(String algorithm) {
        this.algorithm = algorithm;
    }

    /** mode 1 encrypts, 2 decrypts; params may be null. */
    void init(int mode, Key key, AlgorithmParameterSpec params) throws SGCryptoException {
        try {
            cipher = Cipher.getInstance(algorithm);
            cipher.init(mode, key, params);
        } catch (Exception e) {
            throw new SGCryptoException(algorithm + ": " + e.getMessage(), e);
        }
    }

    public byte[] doFinal(byte[] data) throws SGCryptoException {
        try {
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new SGCryptoException(algorithm + ": " + e.getMessage(), e);
        }
    }
}
