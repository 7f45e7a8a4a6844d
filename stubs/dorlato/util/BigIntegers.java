package dorlato.util;

import java.math.BigInteger;

/**
 * Stand-in for the outside utility library's BigInteger helper (dorlato.util), which the app does
 * not ship.
 */
public final class BigIntegers {

    private BigIntegers() {
    }

    /**
     * The magnitude of a non-negative value without the sign byte that toByteArray may put in front.
     */
    public static byte[] toUnsignedBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            return ByteUtils2.subarray(bytes, 1);
        }
        return bytes;
    }
}
