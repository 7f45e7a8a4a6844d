package dorlato.util;

import java.util.Arrays;

/**
 * Stand-in for the outside utility library's byte wiper (dorlato.util), which the app does not
 * ship: it overwrites secret bytes with zeros.
 */
public final class ByteWiper {

    private ByteWiper() {
    }

    public static void clear(byte[] data) {
        Arrays.fill(data, (byte) 0);
    }
}
