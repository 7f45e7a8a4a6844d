package com.ellazo.security.crypto;

/** Stand-in for the ellazo security library's cipher key parameter (outside code): BouncyCastle's. */
public class KeyParameter extends org.bouncycastle.crypto.params.KeyParameter {

    public KeyParameter(byte[] key) {
        super(key);
    }
}
