package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;

import java.math.BigInteger;

/** Stand-in for the ellazo security library's CMP PKIStatusInfo (outside code), over BouncyCastle's. */
public class PKIStatusInfo extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.PKIStatusInfo info;

    PKIStatusInfo(org.bouncycastle.asn1.cmp.PKIStatusInfo info) {
        super(info);
        this.info = info;
    }

    public static PKIStatusInfo getInstance(Object obj) {
        return new PKIStatusInfo(org.bouncycastle.asn1.cmp.PKIStatusInfo.getInstance(obj));
    }

    public PKIFailureInfo getFailInfo() {
        return info.getFailInfo() == null ? null : new PKIFailureInfo(info.getFailInfo());
    }

    public BigInteger getStatus() {
        return info.getStatus();
    }

    public PKIFreeText getStatusString() {
        return info.getStatusString() == null ? null : new PKIFreeText(info.getStatusString());
    }
}
