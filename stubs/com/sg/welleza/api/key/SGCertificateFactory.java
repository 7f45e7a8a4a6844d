package com.sg.welleza.api.key;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.impl.NPKICertificate;

/**
 * Stand-in for the welleza library's certificate factory (outside code): NPKI and GPKI
 * certificates are both X.509, read by NPKICertificate.
 */
public class SGCertificateFactory {

    private SGCertificateFactory() {
    }

    public static SGCertificateFactory getInstance() {
        return new SGCertificateFactory();
    }

    public static SGCertificateFactory getInstance(String type) throws SGCryptoException {
        if (!"NPKI".equals(type) && !"GPKI".equals(type))
            throw new SGCryptoException("unknown certificate type: " + type);
        return new SGCertificateFactory();
    }

    public SGCertificate generateCertificate(byte[] der) throws SGCryptoException {
        return new NPKICertificate(der);
    }
}
