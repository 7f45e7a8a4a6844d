package com.sg.welleza.api.crypto;

/** Stand-in for the welleza library's secret key (outside code): key bytes and the IV to use them with. */
public class SGSecretKey {

    private final byte[] key;
    private final byte[] iv;

    public SGSecretKey(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    public byte[] getIV() {
        return iv;
    }

    public byte[] getKey() {
        return key;
    }
}
