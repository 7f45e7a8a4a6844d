package dorlato.jce.provider.cipher;

import dorlato.jce.provider.asymmetric.KcdsaPrivateKey;
import dorlato.util.asn1.IntValue;

/**
 * Gives the BER INTEGER of a KCDSA private value for wrapping; unwrapKey reads it back.
 */
class DhKeyEncoder {
    private final KcdsaPrivateKey key;

    DhKeyEncoder(KcdsaPrivateKey key) {
        this.key = key;
    }

    byte[] encode() {
        return new IntValue("x", key.getX()).encode();
    }
}
