package com.ellazo.security.asn1.pkcs;

import com.ellazo.security.asn1.DERObjectIdentifier;

import org.bouncycastle.asn1.cmp.CMPObjectIdentifiers;

/** Stand-in for the ellazo security library's PKCS and CMP algorithm identifiers (outside code). */
public interface PKCSObjectIdentifiers {

    DERObjectIdentifier sha1WithRSAEncryption = new DERObjectIdentifier(
            org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.sha1WithRSAEncryption.getId());

    DERObjectIdentifier sha256WithRSAEncryption = new DERObjectIdentifier(
            org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.sha256WithRSAEncryption.getId());

    /** CMP's password-based MAC (RFC 4210). */
    DERObjectIdentifier id_PasswordBasedMAC = new DERObjectIdentifier(CMPObjectIdentifiers.passwordBasedMac.getId());
}
