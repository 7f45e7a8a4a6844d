package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DERBitString;

/** Stand-in for the ellazo security library's CMP PKIMessage (outside code), over BouncyCastle's. */
public class PKIMessage extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.PKIMessage message;

    PKIMessage(org.bouncycastle.asn1.cmp.PKIMessage message) {
        super(message);
        this.message = message;
    }

    public static PKIMessage getInstance(Object obj) {
        return new PKIMessage(org.bouncycastle.asn1.cmp.PKIMessage.getInstance(obj));
    }

    public PKIBody getBody() {
        return new PKIBody(message.getBody());
    }

    public PKIHeader getHeader() {
        return new PKIHeader(message.getHeader());
    }

    public DERBitString getProtection() {
        return message.getProtection() == null ? null : new DERBitString(message.getProtection());
    }
}
