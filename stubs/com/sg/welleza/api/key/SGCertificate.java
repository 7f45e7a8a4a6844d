package com.sg.welleza.api.key;

import java.security.PublicKey;
import java.security.cert.X509Certificate;

/** Stand-in for the welleza library's certificate type (outside code), as its callers use it. */
public interface SGCertificate {

    byte[] getEncoded();

    PublicKey getPublicKey();

    String getSigAlgName();

    String getSubjectDN();

    X509Certificate getX509Certificate();
}
