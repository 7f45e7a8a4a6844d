package dorlato.util;

/**
 * Stand-in for the outside utility library's zeroizer (dorlato.util), which the app does not ship:
 * it overwrites key bytes with zeros.
 */
public final class Zeroizer {

    private Zeroizer() {
    }

    public static void zeroize(byte[] data) {
        if (data != null) {
            ByteWiper.clear(data);
        }
    }
}
