package com.ellazo.security.asn1.vid;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DEROctetString;
import com.ellazo.security.asn1.x509.AlgorithmIdentifier;

import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Stand-in for the ellazo security library's VID (outside code):
 * SEQUENCE { hashAlg AlgorithmIdentifier, virtualID OCTET STRING }.
 */
public class VID extends ASN1Object {

    private final ASN1Sequence sequence;

    VID(ASN1Sequence sequence) {
        super(sequence);
        this.sequence = sequence;
    }

    public static VID getInstance(Object obj) {
        return new VID(ASN1Sequence.getInstance(obj));
    }

    public AlgorithmIdentifier getHashAlg() {
        return AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
    }

    public DEROctetString getVirtualID() {
        return DEROctetString.getInstance(sequence.getObjectAt(1));
    }
}
