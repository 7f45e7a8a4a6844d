package com.ellazo.security.asn1;

import org.bouncycastle.asn1.ASN1Encoding;

import java.io.IOException;

/**
 * Stand-in for the ellazo security library's ASN.1 base type (outside code). Every value here
 * hands on to a BouncyCastle value, so BouncyCastle takes these wherever it takes its own.
 */
public abstract class ASN1Encodable extends org.bouncycastle.asn1.ASN1Object {

    public ASN1Object getDERObject() {
        return new ASN1Object(toASN1Primitive());
    }

    public byte[] getDEREncoded() {
        try {
            return getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
