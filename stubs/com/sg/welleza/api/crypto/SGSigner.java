package com.sg.welleza.api.crypto;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGKeyFactory;
import com.sg.welleza.api.key.SGPrivateKey;

import java.security.Signature;

/**
 * Stand-in for the welleza library's signer (outside code), over the JCA. An empty algorithm name
 * with a certificate signs with the certificate's own signature algorithm.
 */
public class SGSigner {

    private final String algorithm;
    private Signature signature;

    public SGSigner(String algorithm) {
        this.algorithm = algorithm;
    }

    public void init(SGPrivateKey key) throws SGCryptoException {
        init(key, algorithm);
    }

    public void init(SGPrivateKey key, SGCertificate certificate) throws SGCryptoException {
        init(key, algorithm.isEmpty() ? certificate.getSigAlgName() : algorithm);
    }

    private void init(SGPrivateKey key, String name) throws SGCryptoException {
        try {
            signature = Signature.getInstance(name);
            signature.initSign(SGKeyFactory.getPrivateKey(key));
        } catch (SGCryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new SGCryptoException(name + ": " + e.getMessage(), e);
        }
    }

    public byte[] sign() throws SGCryptoException {
        try {
            return signature.sign();
        } catch (Exception e) {
            throw new SGCryptoException(e.getMessage(), e);
        }
    }

    public void update(byte[] data) throws SGCryptoException {
        try {
            signature.update(data);
        } catch (Exception e) {
            throw new SGCryptoException(e.getMessage(), e);
        }
    }
}
