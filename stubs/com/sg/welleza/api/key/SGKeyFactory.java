package com.sg.welleza.api.key;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.impl.GPKIPrivateKey;
import com.sg.welleza.api.key.impl.NPKIPrivateKey;
import com.sg.welleza.api.key.impl.RAWPrivateKey;

import java.security.PrivateKey;

/** Stand-in for the welleza library's key factory (outside code): opens stored private keys. */
public class SGKeyFactory {

    private final String type;

    private SGKeyFactory(String type) {
        this.type = type;
    }

    public static SGKeyFactory getInstance(String type) throws SGCryptoException {
        if (!"NPKI".equals(type) && !"GPKI".equals(type))
            throw new SGCryptoException("unknown key type: " + type);
        return new SGKeyFactory(type);
    }

    /** The JCA key behind an SGPrivateKey, for the library's ciphers and signers. */
    public static PrivateKey getPrivateKey(SGPrivateKey key) throws SGCryptoException {
        if (key instanceof RAWPrivateKey)
            return ((RAWPrivateKey) key).getPrivateKey();
        if (key instanceof NPKIPrivateKey)
            return ((NPKIPrivateKey) key).getPrivateKey();
        throw new SGCryptoException("no JCA key in a " + (key == null ? null : key.getKeyType()) + " key");
    }

    /** Decrypts the stored key with its password. */
    public SGPrivateKey generatePrivate(SGKeySpecFactory.PrivateKeySpec spec) throws SGCryptoException {
        if (!type.equals(spec.type))
            throw new SGCryptoException("a " + spec.type + " key in a " + type + " factory");
        if ("NPKI".equals(type))
            return new NPKIPrivateKey(spec.encoded, spec.useType, spec.password);
        return new GPKIPrivateKey(spec.encoded, spec.useType, spec.password);
    }
}
