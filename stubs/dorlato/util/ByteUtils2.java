package dorlato.util;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Stand-in for the outside utility library's byte array helpers (dorlato.util), which the app does
 * not ship.
 */
public final class ByteUtils2 {

    private ByteUtils2() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] joined = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /** The bytes from start to the end. */
    public static byte[] subarray(byte[] data, int start) {
        return Arrays.copyOfRange(data, start, data.length);
    }

    /** The bytes from start to the end. */
    public static byte[] subBytes(byte[] data, int start) {
        return subarray(data, start);
    }

    /** The bytes from start up to, not including, end. */
    public static byte[] subBytes(byte[] data, int start, int end) {
        return Arrays.copyOfRange(data, start, end);
    }

    /** The index of the first place where pattern stands in data, or -1. */
    public static int indexOfSequence(byte[] data, byte[] pattern) {
        for (int i = 0; i + pattern.length <= data.length; i++) {
            if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the first place where pattern stands in data, or -1. */
    public static int findSequenceIndex(byte[] data, byte[] pattern) {
        return indexOfSequence(data, pattern);
    }

    /**
     * The low length bytes of a non-negative value, big-endian, zero-filled in front.
     */
    public static byte[] toFixedLength(BigInteger value, int length) {
        byte[] bytes = value.toByteArray();
        byte[] fixed = new byte[length];
        int copy = Math.min(bytes.length, length);
        System.arraycopy(bytes, bytes.length - copy, fixed, length - copy, copy);
        return fixed;
    }

    /**
     * The low length bytes of a non-negative value, big-endian, zero-filled in front.
     */
    public static byte[] toByteArray(BigInteger value, int length) {
        return toFixedLength(value, length);
    }
}
