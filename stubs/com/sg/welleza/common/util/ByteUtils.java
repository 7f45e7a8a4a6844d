package com.sg.welleza.common.util;

import java.util.Arrays;

/** Stand-in for the welleza library's byte helpers (outside code). Numbers are big-endian. */
public class ByteUtils {

    /** The number in length bytes from offset. */
    public static int bytesToInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = offset; i < offset + length; i++) {
            value = (value << 8) | (data[i] & 0xff);
        }
        return value;
    }

    public static boolean equals(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /** The number in four bytes. */
    public static byte[] intToBytes(int value) {
        return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
    }
}
