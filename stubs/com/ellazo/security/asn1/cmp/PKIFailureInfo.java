package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.DERBitString;

import org.bouncycastle.asn1.ASN1BitString;

/**
 * Stand-in for the ellazo security library's CMP failure bits (outside code), over BouncyCastle's.
 * Its number is the number of a named bit (0 badAlg, 1 badMessageCheck, ... 9 badPOP, RFC 4210).
 */
public class PKIFailureInfo extends DERBitString {

    /** The failure info with the one bit of that number set. */
    public PKIFailureInfo(int bit) {
        super(new org.bouncycastle.asn1.cmp.PKIFailureInfo(1 << (bit / 8 * 8 + 7 - bit % 8)));
    }

    PKIFailureInfo(ASN1BitString bits) {
        super(new org.bouncycastle.asn1.cmp.PKIFailureInfo(bits));
    }

    /** The number of the first bit set, or -1 when none is. */
    public int intValue() {
        byte[] bytes = getBytes();
        for (int bit = 0; bit < bytes.length * 8; bit++) {
            if ((bytes[bit / 8] & (0x80 >> (bit % 8))) != 0)
                return bit;
        }
        return -1;
    }

    public String toString() {
        return toASN1Primitive().toString();
    }
}
