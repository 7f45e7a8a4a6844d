package com.ellazo.security.asn1.x509;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.DERObjectIdentifier;

/** Stand-in for the ellazo security library's PolicyInformation (outside code), over BouncyCastle's. */
public class PolicyInformation extends ASN1Object {

    private final org.bouncycastle.asn1.x509.PolicyInformation policy;

    PolicyInformation(org.bouncycastle.asn1.x509.PolicyInformation policy) {
        super(policy);
        this.policy = policy;
    }

    public static PolicyInformation getInstance(Object obj) {
        return new PolicyInformation(org.bouncycastle.asn1.x509.PolicyInformation.getInstance(obj));
    }

    public DERObjectIdentifier getPolicyIdentifier() {
        return DERObjectIdentifier.getInstance(policy.getPolicyIdentifier());
    }
}
