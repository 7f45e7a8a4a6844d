package com.ellazo.security.asn1;

/** Stand-in for the ellazo security library's PrintableString (outside code), over BouncyCastle's. */
public class DERPrintableString extends ASN1Object {

    public DERPrintableString(String string) {
        super(new org.bouncycastle.asn1.DERPrintableString(string));
    }
}
