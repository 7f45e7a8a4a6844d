package com.ellazo.security.asn1.x509;

import com.ellazo.security.asn1.ASN1Object;

import java.math.BigInteger;

/** Stand-in for the ellazo security library's AuthorityKeyIdentifier (outside code), over BouncyCastle's. */
public class AuthorityKeyIdentifier extends ASN1Object {

    private final org.bouncycastle.asn1.x509.AuthorityKeyIdentifier identifier;

    AuthorityKeyIdentifier(org.bouncycastle.asn1.x509.AuthorityKeyIdentifier identifier) {
        super(identifier);
        this.identifier = identifier;
    }

    public static AuthorityKeyIdentifier getInstance(Object obj) {
        return new AuthorityKeyIdentifier(org.bouncycastle.asn1.x509.AuthorityKeyIdentifier.getInstance(obj));
    }

    /** The issuer's names, or null when absent. */
    public ASN1Object getAuthorityCertIssuer() {
        return identifier.getAuthorityCertIssuer() == null ? null : new ASN1Object(identifier.getAuthorityCertIssuer());
    }

    public BigInteger getAuthorityCertSerialNumber() {
        return identifier.getAuthorityCertSerialNumber();
    }
}
