package dorlato.xcrypto;

import java.security.SecureRandom;

/**
 * Stand-in for the outside crypto library's random source (dorlato.xcrypto), which the app does
 * not ship. It hands on to the JDK's SecureRandom of the given name.
 */
public final class RandomSource {

    private final SecureRandom random;

    private RandomSource(SecureRandom random) {
        this.random = random;
    }

    public static RandomSource getInstance(String algorithm) {
        return new RandomSource(RandomProvider.getRandom(algorithm));
    }

    public void nextBytes(byte[] bytes) {
        random.nextBytes(bytes);
    }
}
