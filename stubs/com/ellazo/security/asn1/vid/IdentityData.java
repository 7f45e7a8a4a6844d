package com.ellazo.security.asn1.vid;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DERUTF8String;
import com.ellazo.security.asn1.crmf.AttributeTypeAndValue;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1UTF8String;

/**
 * Stand-in for the ellazo security library's VID IdentifyData (outside code):
 * SEQUENCE { realName UTF8String, userInfos SEQUENCE OF AttributeTypeAndValue }.
 */
public class IdentityData extends ASN1Object {

    private final ASN1Sequence sequence;

    IdentityData(ASN1Sequence sequence) {
        super(sequence);
        this.sequence = sequence;
    }

    public static IdentityData getInstance(Object obj) {
        return new IdentityData(ASN1Sequence.getInstance(obj));
    }

    public DERUTF8String getRealName() {
        return new DERUTF8String(ASN1UTF8String.getInstance(sequence.getObjectAt(0)));
    }

    /** The user infos, or null when the sequence holds none. */
    public AttributeTypeAndValue[] getUserInfo() {
        if (sequence.size() < 2)
            return null;
        ASN1Sequence infos = ASN1Sequence.getInstance(sequence.getObjectAt(1));
        AttributeTypeAndValue[] result = new AttributeTypeAndValue[infos.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = AttributeTypeAndValue.getInstance(infos.getObjectAt(i));
        }
        return result;
    }
}
