package com.signkorea.securedata;

import com.selvetra.ks.KSException;

/**
 * Stand-in for the certificate library's protected-data type, which the first commit calls but
 * does not hold: a secret (such as a password) that is kept masked in memory and can be wiped.
 */
public interface ProtectedData {

    /** A copy of the secret. Throws KSException when there is none. */
    byte[] getData() throws KSException;

    /** Wipes the secret. */
    void clear();
}
