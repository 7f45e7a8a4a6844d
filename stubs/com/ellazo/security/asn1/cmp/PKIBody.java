package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;

/** Stand-in for the ellazo security library's CMP PKIBody (outside code), over BouncyCastle's. */
public class PKIBody extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.PKIBody body;

    PKIBody(org.bouncycastle.asn1.cmp.PKIBody body) {
        super(body);
        this.body = body;
    }

    public static PKIBody getInstance(Object obj) {
        return new PKIBody(org.bouncycastle.asn1.cmp.PKIBody.getInstance(obj));
    }

    /** The content, without its choice tag. */
    public ASN1Object getBody() {
        return new ASN1Object(body.getContent());
    }

    /** The choice tag: which kind of message this is. */
    public int getTagNo() {
        return body.getType();
    }
}
