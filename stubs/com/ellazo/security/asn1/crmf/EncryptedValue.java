package com.ellazo.security.asn1.crmf;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DERBitString;

import org.bouncycastle.asn1.crmf.EncryptedKey;

/** Stand-in for the ellazo security library's CRMF EncryptedValue (outside code), over BouncyCastle's. */
public class EncryptedValue extends ASN1Object {

    private final org.bouncycastle.asn1.crmf.EncryptedValue value;

    EncryptedValue(org.bouncycastle.asn1.crmf.EncryptedValue value) {
        super(value);
        this.value = value;
    }

    /** The EncryptedValue inside an EncryptedKey, or null when there is none. */
    public static EncryptedValue getInstance(EncryptedKey key) {
        if (key == null || !key.isEncryptedValue())
            return null;
        return new EncryptedValue(org.bouncycastle.asn1.crmf.EncryptedValue.getInstance(key.getValue()));
    }

    public DERBitString getEncSymmKey() {
        return value.getEncSymmKey() == null ? null : new DERBitString(value.getEncSymmKey());
    }

    public DERBitString getEncValue() {
        return new DERBitString(value.getEncValue());
    }
}
