package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.crmf.EncryptedValue;

/** Stand-in for the ellazo security library's CMP CertOrEncCert (outside code), over BouncyCastle's. */
public class CertOrEncCert extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.CertOrEncCert choice;

    CertOrEncCert(org.bouncycastle.asn1.cmp.CertOrEncCert choice) {
        super(choice);
        this.choice = choice;
    }

    public CMPCertificate getCertificate() {
        return choice.getCertificate() == null ? null : new CMPCertificate(choice.getCertificate());
    }

    public EncryptedValue getEncryptedCert() {
        return EncryptedValue.getInstance(choice.getEncryptedCert());
    }
}
