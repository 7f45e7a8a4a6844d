package com.ellazo.security.asn1.vid;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DERBitString;
import com.ellazo.security.asn1.DERPrintableString;

import org.bouncycastle.asn1.DERSequence;

/**
 * Stand-in for the ellazo security library's VID HashContent (outside code):
 * SEQUENCE { idn PrintableString, randomNum BIT STRING }, the input of the virtual ID's hash.
 */
public class HashContent extends ASN1Object {

    public HashContent(DERPrintableString idn, DERBitString randomNum) {
        super(new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] { idn, randomNum }));
    }
}
