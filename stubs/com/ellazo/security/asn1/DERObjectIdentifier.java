package com.ellazo.security.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** Stand-in for the ellazo security library's OBJECT IDENTIFIER (outside code), over BouncyCastle's. */
public class DERObjectIdentifier extends ASN1Object {

    private final ASN1ObjectIdentifier oid;

    public DERObjectIdentifier(String id) {
        this(new ASN1ObjectIdentifier(id));
    }

    DERObjectIdentifier(ASN1ObjectIdentifier oid) {
        super(oid);
        this.oid = oid;
    }

    public static DERObjectIdentifier getInstance(Object obj) {
        return new DERObjectIdentifier(ASN1ObjectIdentifier.getInstance(obj));
    }

    public String getId() {
        return oid.getId();
    }
}
