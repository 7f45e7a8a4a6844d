package dorlato.util;

/**
 * Stand-in for the outside utility library's secure byte helper (dorlato.util), which the app does
 * not ship: it overwrites a buffer with zeros.
 */
public final class SecureBytes {

    private SecureBytes() {
    }

    public static void clear(byte[] data) {
        ByteWiper.clear(data);
    }
}
