package com.ellazo.security.asn1;

/** Stand-in for the ellazo security library's value list (outside code), over BouncyCastle's. */
public class ASN1EncodableVector {

    final org.bouncycastle.asn1.ASN1EncodableVector vector = new org.bouncycastle.asn1.ASN1EncodableVector();

    public void add(org.bouncycastle.asn1.ASN1Encodable value) {
        vector.add(value);
    }
}
