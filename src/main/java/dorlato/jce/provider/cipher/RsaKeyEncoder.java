package dorlato.jce.provider.cipher;

import dorlato.jce.provider.rsa.RSAPrivateCrtKeyImpl;

/**
 * Gives the BER encoding of an RSA private key for wrapping; unwrapKey reads it back.
 */
class RsaKeyEncoder extends RSAPrivateCrtKeyImpl {

    RsaKeyEncoder(RSAPrivateCrtKeyImpl key) {
        super(key);
    }

    byte[] encode() {
        return encodeKey();
    }
}
