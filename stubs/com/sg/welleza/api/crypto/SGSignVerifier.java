package com.sg.welleza.api.crypto;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGCertificate;

import java.security.Signature;

/**
 * Stand-in for the welleza library's signature check (outside code), over the JCA: verify throws
 * when the signature does not match.
 */
public class SGSignVerifier {

    private final String algorithm;
    private Signature signature;

    public SGSignVerifier(String algorithm) {
        this.algorithm = algorithm;
    }

    public void init(SGCertificate certificate) throws SGCryptoException {
        try {
            signature = Signature.getInstance(algorithm);
            signature.initVerify(certificate.getPublicKey());
        } catch (Exception e) {
            throw new SGCryptoException(algorithm + ": " + e.getMessage(), e);
        }
    }

    public void update(byte[] data) throws SGCryptoException {
        try {
            signature.update(data);
        } catch (Exception e) {
            throw new SGCryptoException(e.getMessage(), e);
        }
    }

    public void verify(byte[] signed) throws SGCryptoException {
        boolean valid;
        try {
            valid = signature.verify(signed);
        } catch (Exception e) {
            throw new SGCryptoException(e.getMessage(), e);
        }
        if (!valid)
            throw new SGCryptoException("the signature does not match");
    }
}
