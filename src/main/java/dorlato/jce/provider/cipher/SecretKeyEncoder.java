package dorlato.jce.provider.cipher;

import dorlato.jce.provider.key.NonExportableKey;

/**
 * Gives the bytes of a NonExportableKey, whose getEncoded is blocked, to the ciphers that wrap or
 * use it.
 */
public class SecretKeyEncoder extends NonExportableKey {

    public SecretKeyEncoder(NonExportableKey key) {
        super(key);
    }

    public byte[] encode() {
        return getKeyBytes();
    }
}
