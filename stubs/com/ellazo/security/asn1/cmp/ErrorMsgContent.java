package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;

/** Stand-in for the ellazo security library's CMP error body (outside code), over BouncyCastle's. */
public class ErrorMsgContent extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.ErrorMsgContent content;

    ErrorMsgContent(org.bouncycastle.asn1.cmp.ErrorMsgContent content) {
        super(content);
        this.content = content;
    }

    public static ErrorMsgContent getInstance(Object obj) {
        return new ErrorMsgContent(org.bouncycastle.asn1.cmp.ErrorMsgContent.getInstance(obj));
    }

    public PKIStatusInfo getPKIStatusInfo() {
        return PKIStatusInfo.getInstance(content.getPKIStatusInfo());
    }
}
