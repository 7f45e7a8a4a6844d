package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DERUTF8String;

/** Stand-in for the ellazo security library's CMP free text (outside code), over BouncyCastle's. */
public class PKIFreeText extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.PKIFreeText text;

    PKIFreeText(org.bouncycastle.asn1.cmp.PKIFreeText text) {
        super(text);
        this.text = text;
    }

    public DERUTF8String getStringAt(int index) {
        return new DERUTF8String(text.getStringAtUTF8(index));
    }

    public int size() {
        return text.size();
    }
}
