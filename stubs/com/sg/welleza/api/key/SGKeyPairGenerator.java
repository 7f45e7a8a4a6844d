package com.sg.welleza.api.key;

import com.sg.welleza.api.key.impl.RAWPrivateKey;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Stand-in for the welleza library's key-pair generator (outside code): RSA pairs from the JCA,
 * whose private half is a RAWPrivateKey.
 */
public class SGKeyPairGenerator {

    /** The only kind this generator makes. */
    public static final int RSA = 0;

    private final KeyPairGenerator generator;
    private int useType;

    private SGKeyPairGenerator(KeyPairGenerator generator) {
        this.generator = generator;
    }

    public static SGKeyPairGenerator getInstance(int type) throws NoSuchAlgorithmException {
        if (type != RSA)
            throw new NoSuchAlgorithmException("key type " + type);
        return new SGKeyPairGenerator(KeyPairGenerator.getInstance("RSA"));
    }

    /** random may be null, for the platform's own. */
    public SGKeyPairGenerator initialize(int useType, int keySize, SecureRandom random) {
        this.useType = useType;
        generator.initialize(keySize, random == null ? new SecureRandom() : random);
        return this;
    }

    public SGKeyPair generateKeyPair() {
        KeyPair pair = generator.generateKeyPair();
        return new SGKeyPair(pair.getPublic(), new RAWPrivateKey(pair.getPrivate(), useType));
    }
}
