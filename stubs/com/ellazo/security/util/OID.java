package com.ellazo.security.util;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.operator.DefaultAlgorithmNameFinder;

/** Stand-in for the ellazo security library's identifier table (outside code), over BouncyCastle's. */
public class OID {

    private static final DefaultAlgorithmNameFinder NAMES = new DefaultAlgorithmNameFinder();

    /** The JCA name of the algorithm, such as SHA256WITHRSA, or the identifier itself when unknown. */
    public static String getAlgName(String oid) {
        return NAMES.getAlgorithmName(new ASN1ObjectIdentifier(oid));
    }
}
