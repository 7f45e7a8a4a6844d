package com.ellazo.security.asn1.kisa;

import com.ellazo.security.asn1.DERObjectIdentifier;

/**
 * Stand-in for the ellazo security library's KISA identifiers (outside code): those of the KISA
 * subject identification (VID) standard.
 */
public interface KISAObjectIdentifiers {

    /** otherName of the subject alternative name that carries the IdentifyData. */
    DERObjectIdentifier id_kisa_identifyData = new DERObjectIdentifier("1.2.410.200004.10.1.1");

    /** UserInfo entry that carries the virtual ID. */
    DERObjectIdentifier id_VID = new DERObjectIdentifier("1.2.410.200004.10.1.1.1");

    /** Private-key attribute that carries the random number the VID is made with. */
    DERObjectIdentifier id_randomNum = new DERObjectIdentifier("1.2.410.200004.10.1.1.3");
}
