package dorlato.xcrypto;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;

/**
 * Stand-in for the outside crypto library's signature (dorlato.xcrypto), which the app does not
 * ship. It hands on to the JDK's java.security.Signature of the same name.
 */
public final class Signature {

    private final java.security.Signature signature;

    private Signature(java.security.Signature signature) {
        this.signature = signature;
    }

    public static Signature getInstance(String algorithm) throws GeneralSecurityException {
        return new Signature(java.security.Signature.getInstance(algorithm));
    }

    public void initSign(PrivateKey key) throws GeneralSecurityException {
        signature.initSign(key);
    }

    public void update(byte[] data) throws GeneralSecurityException {
        signature.update(data);
    }

    public byte[] sign() throws GeneralSecurityException {
        return signature.sign();
    }
}
