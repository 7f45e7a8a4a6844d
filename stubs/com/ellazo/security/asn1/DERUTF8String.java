package com.ellazo.security.asn1;

import org.bouncycastle.asn1.ASN1UTF8String;

import java.util.Arrays;

/**
 * Stand-in for the ellazo security library's UTF8String (outside code), over BouncyCastle's.
 * getOctet gives the content bytes as they were received, which some servers fill in another
 * character set.
 */
public class DERUTF8String extends ASN1Object {

    private final ASN1UTF8String string;

    public DERUTF8String(ASN1UTF8String string) {
        super(string);
        this.string = string;
    }

    public String getString() {
        return string.getString();
    }

    public byte[] getOctet() {
        byte[] der = getDEREncoded();
        int header = (der[1] & 0x80) == 0 ? 2 : 2 + (der[1] & 0x7f);
        return Arrays.copyOfRange(der, header, der.length);
    }
}
