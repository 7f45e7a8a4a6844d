package dorlato.xcrypto;

import java.util.Arrays;

/**
 * Stand-in for the outside crypto library's continuous random-number test (dorlato.xcrypto),
 * which the app does not ship: a generator's block must differ from the block before it.
 */
public final class ContinuousTest {

    private static final ContinuousTest INSTANCE = new ContinuousTest();

    private ContinuousTest() {
    }

    public static ContinuousTest instance() {
        return INSTANCE;
    }

    public boolean differs(byte[] previous, byte[] next) {
        return !Arrays.equals(previous, next);
    }
}
