package com.sg.welleza.api.crypto;

import com.sg.welleza.api.exception.SGCryptoException;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the welleza library's block cipher (outside code), over the JCA. The algorithm is a
 * JCA transformation such as DESede/CBC/PKCS5Padding; mode 1 encrypts, 2 decrypts.
 */
public class SGBlockCipher extends JCACipher {

    public SGBlockCipher() {
        this("DESede/CBC/PKCS5Padding");
    }

    public SGBlockCipher(String algorithm) {
        super(algorithm);
    }

    public void init(int mode, SGSecretKey key) throws SGCryptoException {
        init(mode, new SecretKeySpec(key.getKey(), algorithm.split("/")[0]),
                key.getIV() == null ? null : new IvParameterSpec(key.getIV()));
    }
}
