package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DEROctetString;
import com.ellazo.security.asn1.x509.AlgorithmIdentifier;

/** Stand-in for the ellazo security library's CMP PKIHeader (outside code), over BouncyCastle's. */
public class PKIHeader extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.PKIHeader header;

    PKIHeader(org.bouncycastle.asn1.cmp.PKIHeader header) {
        super(header);
        this.header = header;
    }

    public static PKIHeader getInstance(Object obj) {
        return new PKIHeader(org.bouncycastle.asn1.cmp.PKIHeader.getInstance(obj));
    }

    public AlgorithmIdentifier getProtectionAlg() {
        return header.getProtectionAlg() == null ? null : AlgorithmIdentifier.getInstance(header.getProtectionAlg());
    }

    public DEROctetString getRecipKID() {
        return DEROctetString.getInstance(header.getRecipKID());
    }

    public DEROctetString getRecipNonce() {
        return DEROctetString.getInstance(header.getRecipNonce());
    }

    public DEROctetString getSenderKID() {
        return DEROctetString.getInstance(header.getSenderKID());
    }

    public DEROctetString getSenderNonce() {
        return DEROctetString.getInstance(header.getSenderNonce());
    }
}
