package com.ellazo.security.asn1;

/** Stand-in for the ellazo security library's DER SEQUENCE (outside code), over BouncyCastle's. */
public class DERSequence extends ASN1Sequence {

    public DERSequence(ASN1EncodableVector vector) {
        super(new org.bouncycastle.asn1.DERSequence(vector.vector));
    }
}
