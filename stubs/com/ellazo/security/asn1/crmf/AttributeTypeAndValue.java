package com.ellazo.security.asn1.crmf;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DERObjectIdentifier;

/** Stand-in for the ellazo security library's CRMF AttributeTypeAndValue (outside code), over BouncyCastle's. */
public class AttributeTypeAndValue extends ASN1Object {

    private final org.bouncycastle.asn1.crmf.AttributeTypeAndValue attribute;

    AttributeTypeAndValue(org.bouncycastle.asn1.crmf.AttributeTypeAndValue attribute) {
        super(attribute);
        this.attribute = attribute;
    }

    public static AttributeTypeAndValue getInstance(Object obj) {
        return new AttributeTypeAndValue(org.bouncycastle.asn1.crmf.AttributeTypeAndValue.getInstance(obj));
    }

    public DERObjectIdentifier getType() {
        return DERObjectIdentifier.getInstance(attribute.getType());
    }

    public ASN1Object getValue() {
        return new ASN1Object(attribute.getValue());
    }
}
