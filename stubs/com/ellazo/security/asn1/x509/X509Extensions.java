package com.ellazo.security.asn1.x509;

import com.ellazo.security.asn1.DERObjectIdentifier;

import org.bouncycastle.asn1.x509.Extension;

/** Stand-in for the ellazo security library's certificate extension identifiers (outside code). */
public class X509Extensions {

    public static final DERObjectIdentifier AuthorityKeyIdentifier =
            new DERObjectIdentifier(Extension.authorityKeyIdentifier.getId());

    public static final DERObjectIdentifier CertificatePolicies =
            new DERObjectIdentifier(Extension.certificatePolicies.getId());
}
