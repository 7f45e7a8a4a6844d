package com.ellazo.security.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;

/**
 * Stand-in for the ellazo security library's ASN.1 value (outside code): holds one BouncyCastle
 * primitive.
 */
public class ASN1Object extends ASN1Encodable {

    private final ASN1Primitive primitive;

    public ASN1Object(org.bouncycastle.asn1.ASN1Encodable value) {
        this.primitive = value.toASN1Primitive();
    }

    public static ASN1Object fromByteArray(byte[] data) throws IOException {
        return new ASN1Object(ASN1Primitive.fromByteArray(data));
    }

    public ASN1Primitive toASN1Primitive() {
        return primitive;
    }
}
