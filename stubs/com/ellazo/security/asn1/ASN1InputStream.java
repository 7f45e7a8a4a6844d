package com.ellazo.security.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;

/** Stand-in for the ellazo security library's DER reader (outside code), over BouncyCastle's. */
public class ASN1InputStream {

    private final org.bouncycastle.asn1.ASN1InputStream in;

    public ASN1InputStream(byte[] data) {
        in = new org.bouncycastle.asn1.ASN1InputStream(data);
    }

    /** The next value, or null at the end of the data. */
    public ASN1Object readObject() throws IOException {
        ASN1Primitive primitive = in.readObject();
        return primitive == null ? null : new ASN1Object(primitive);
    }
}
