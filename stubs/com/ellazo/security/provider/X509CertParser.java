package com.ellazo.security.provider;

import com.ellazo.security.util.StreamParsingException;

import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Stand-in for the ellazo security library's certificate reader (outside code), over the JDK's. */
public class X509CertParser {

    private InputStream in;

    public void engineInit(InputStream in) {
        this.in = in;
    }

    /** The next certificate of the stream, as a java.security.cert.X509Certificate. */
    public Object engineRead() throws StreamParsingException {
        try {
            return CertificateFactory.getInstance("X.509").generateCertificate(in);
        } catch (CertificateException e) {
            throw new StreamParsingException(e.getMessage(), e);
        }
    }
}
