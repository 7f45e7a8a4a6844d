package com.ellazo.security.asn1;

/** Stand-in for the ellazo security library's tagged value (outside code), over BouncyCastle's. */
public class ASN1TaggedObject extends ASN1Object {

    private final org.bouncycastle.asn1.ASN1TaggedObject tagged;

    ASN1TaggedObject(org.bouncycastle.asn1.ASN1TaggedObject tagged) {
        super(tagged);
        this.tagged = tagged;
    }

    public static ASN1TaggedObject getInstance(Object obj) {
        return new ASN1TaggedObject(org.bouncycastle.asn1.ASN1TaggedObject.getInstance(obj));
    }

    public int getTagNo() {
        return tagged.getTagNo();
    }

    /** The value inside an explicit tag. */
    public ASN1Object getObject() {
        return new ASN1Object(tagged.getExplicitBaseObject());
    }
}
