package com.ellazo.security.asn1.x509;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DERObjectIdentifier;

/** Stand-in for the ellazo security library's AlgorithmIdentifier (outside code), over BouncyCastle's. */
public class AlgorithmIdentifier extends ASN1Object {

    private final org.bouncycastle.asn1.x509.AlgorithmIdentifier algorithm;

    public AlgorithmIdentifier(DERObjectIdentifier objectId) {
        this(new org.bouncycastle.asn1.x509.AlgorithmIdentifier(
                org.bouncycastle.asn1.ASN1ObjectIdentifier.getInstance(objectId)));
    }

    AlgorithmIdentifier(org.bouncycastle.asn1.x509.AlgorithmIdentifier algorithm) {
        super(algorithm);
        this.algorithm = algorithm;
    }

    public static AlgorithmIdentifier getInstance(Object obj) {
        return new AlgorithmIdentifier(org.bouncycastle.asn1.x509.AlgorithmIdentifier.getInstance(obj));
    }

    public DERObjectIdentifier getObjectId() {
        return DERObjectIdentifier.getInstance(algorithm.getAlgorithm());
    }
}
