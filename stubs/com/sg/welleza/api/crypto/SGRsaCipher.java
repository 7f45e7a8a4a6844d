package com.sg.welleza.api.crypto;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGKeyFactory;
import com.sg.welleza.api.key.SGPrivateKey;

import javax.crypto.Cipher;

/**
 * Stand-in for the welleza library's RSA cipher (outside code), over the JCA: a certificate's key
 * encrypts, a private key decrypts.
 */
public class SGRsaCipher extends JCACipher {

    public SGRsaCipher() {
        this("RSA/ECB/PKCS1Padding");
    }

    public SGRsaCipher(String algorithm) {
        super(algorithm);
    }

    public void init(SGCertificate certificate) throws SGCryptoException {
        init(Cipher.ENCRYPT_MODE, certificate.getPublicKey(), null);
    }

    public void init(SGPrivateKey key) throws SGCryptoException {
        init(Cipher.DECRYPT_MODE, SGKeyFactory.getPrivateKey(key), null);
    }
}
