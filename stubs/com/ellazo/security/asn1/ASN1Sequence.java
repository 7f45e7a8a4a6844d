package com.ellazo.security.asn1;

/** Stand-in for the ellazo security library's SEQUENCE (outside code), over BouncyCastle's. */
public class ASN1Sequence extends ASN1Object {

    private final org.bouncycastle.asn1.ASN1Sequence sequence;

    ASN1Sequence(org.bouncycastle.asn1.ASN1Sequence sequence) {
        super(sequence);
        this.sequence = sequence;
    }

    public static ASN1Sequence getInstance(Object obj) {
        return new ASN1Sequence(org.bouncycastle.asn1.ASN1Sequence.getInstance(obj));
    }

    public ASN1Object getObjectAt(int index) {
        return new ASN1Object(sequence.getObjectAt(index));
    }

    public int size() {
        return sequence.size();
    }
}
