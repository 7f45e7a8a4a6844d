package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;

/** Stand-in for the ellazo security library's CMP CertResponse (outside code), over BouncyCastle's. */
public class CertResponse extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.CertResponse response;

    CertResponse(org.bouncycastle.asn1.cmp.CertResponse response) {
        super(response);
        this.response = response;
    }

    public CertifiedKeyPair getCertifiedKeyPair() {
        return response.getCertifiedKeyPair() == null ? null : new CertifiedKeyPair(response.getCertifiedKeyPair());
    }

    public PKIStatusInfo getStatus() {
        return new PKIStatusInfo(response.getStatus());
    }
}
