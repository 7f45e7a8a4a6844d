package com.sg.welleza.api.key;

import java.security.PublicKey;

/** Stand-in for the welleza library's key pair (outside code). */
public class SGKeyPair {

    private final PublicKey publicKey;
    private final SGPrivateKey privateKey;

    public SGKeyPair(PublicKey publicKey, SGPrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public SGPrivateKey getPrivate() {
        return privateKey;
    }

    public PublicKey getPublic() {
        return publicKey;
    }
}
