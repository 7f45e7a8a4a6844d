package com.ellazo.security.asn1;

import org.bouncycastle.asn1.ASN1OctetString;

/** Stand-in for the ellazo security library's OCTET STRING (outside code), over BouncyCastle's. */
public class DEROctetString extends ASN1Object {

    private final ASN1OctetString octets;

    DEROctetString(ASN1OctetString octets) {
        super(octets);
        this.octets = octets;
    }

    public static DEROctetString getInstance(Object obj) {
        return obj == null ? null : new DEROctetString(ASN1OctetString.getInstance(obj));
    }

    public byte[] getOctets() {
        return octets.getOctets();
    }
}
