package dorlato.xcrypto;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Stand-in for the outside crypto library's random provider (dorlato.xcrypto), which the app does
 * not ship. It hands on to the JDK's SecureRandom of the given name.
 */
public final class RandomProvider {

    private RandomProvider() {
    }

    public static SecureRandom getRandom(String algorithm) {
        try {
            return SecureRandom.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
