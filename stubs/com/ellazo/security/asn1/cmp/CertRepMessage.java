package com.ellazo.security.asn1.cmp;

import com.ellazo.security.asn1.ASN1Object;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cmp.CMPCertificate;

/** Stand-in for the ellazo security library's CMP certificate answer (outside code), over BouncyCastle's. */
public class CertRepMessage extends ASN1Object {

    private final org.bouncycastle.asn1.cmp.CertRepMessage message;

    CertRepMessage(org.bouncycastle.asn1.cmp.CertRepMessage message) {
        super(message);
        this.message = message;
    }

    public static CertRepMessage getInstance(Object obj) {
        return new CertRepMessage(org.bouncycastle.asn1.cmp.CertRepMessage.getInstance(obj));
    }

    /** The DER SEQUENCE of the CA certificates, or null when the answer has none. */
    public byte[] getCaPubsBytes() {
        CMPCertificate[] caPubs = message.getCaPubs();
        return caPubs == null ? null : new ASN1Object(new DERSequence(caPubs)).getDEREncoded();
    }

    public CertResponse[] getResponse() {
        org.bouncycastle.asn1.cmp.CertResponse[] responses = message.getResponse();
        CertResponse[] result = new CertResponse[responses.length];
        for (int i = 0; i < responses.length; i++) {
            result[i] = new CertResponse(responses[i]);
        }
        return result;
    }
}
