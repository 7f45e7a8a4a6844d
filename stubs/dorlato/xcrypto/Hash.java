package dorlato.xcrypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the outside crypto library's message digest (dorlato.xcrypto), which the app does
 * not ship. It hands on to the JDK's MessageDigest of the same name.
 */
public final class Hash implements Cloneable {

    private final MessageDigest digest;

    private Hash(MessageDigest digest) {
        this.digest = digest;
    }

    public static Hash getInstance(String algorithm) {
        try {
            return new Hash(MessageDigest.getInstance(algorithm));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void update(byte b) {
        digest.update(b);
    }

    public void update(byte[] data) {
        digest.update(data);
    }

    public byte[] digest() {
        return digest.digest();
    }

    public byte[] digest(byte[] data) {
        return digest.digest(data);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new Hash((MessageDigest) digest.clone());
    }
}
