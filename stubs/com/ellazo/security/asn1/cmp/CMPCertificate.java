package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;

/** Stand-in for the ellazo security library's CMP certificate (outside code), over BouncyCastle's. */
public class CMPCertificate extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.CMPCertificate certificate;

    CMPCertificate(org.bouncycastle.asn1.cmp.CMPCertificate certificate) {
        super(certificate);
        this.certificate = certificate;
    }

    /** The X.509 certificate, or null when this is another kind. */
    public ASN1Object getX509v3PKCert() {
        return certificate.isX509v3PKCert() ? new ASN1Object(certificate.getX509v3PKCert()) : null;
    }
}
