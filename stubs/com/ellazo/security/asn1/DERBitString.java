package com.ellazo.security.asn1;

import org.bouncycastle.asn1.ASN1BitString;

/** Stand-in for the ellazo security library's BIT STRING (outside code), over BouncyCastle's. */
public class DERBitString extends ASN1Object {

    private final ASN1BitString bits;

    public DERBitString(byte[] data) {
        this(new org.bouncycastle.asn1.DERBitString(data));
    }

    public DERBitString(ASN1BitString bits) {
        super(bits);
        this.bits = bits;
    }

    public byte[] getBytes() {
        return bits.getBytes();
    }
}
