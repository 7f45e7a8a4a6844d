package com.sg.welleza.api.key;

/** Stand-in for the welleza library's private-key type (outside code), as its implementations use it. */
public interface SGPrivateKey {

    /** The key as it is stored: for a password-protected key, its encrypted form. */
    byte[] getEncoded();

    boolean getIsEncPassword();

    /** The kind of key, such as RAW, NPKI, GPKI, HSM. */
    String getKeyType();

    String getPassword();

    /** The random number the owner's virtual ID (VID) is made with, or null. */
    byte[] getRandom();

    /** 0 for a signing key, 1 for a key-management (encryption) key. */
    int getUseType();
}
