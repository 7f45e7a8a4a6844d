package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.crmf.EncryptedValue;

/** Stand-in for the ellazo security library's CMP CertifiedKeyPair (outside code), over BouncyCastle's. */
public class CertifiedKeyPair extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.CertifiedKeyPair pair;

    CertifiedKeyPair(org.bouncycastle.asn1.cmp.CertifiedKeyPair pair) {
        super(pair);
        this.pair = pair;
    }

    public CertOrEncCert getCertOrEncCert() {
        return new CertOrEncCert(pair.getCertOrEncCert());
    }

    /** The private key that the CA made and sent back encrypted, or null. */
    public EncryptedValue getPrivateKey() {
        return EncryptedValue.getInstance(pair.getPrivateKey());
    }
}
