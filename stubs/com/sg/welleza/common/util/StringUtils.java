package com.sg.welleza.common.util;

/** Stand-in for the welleza library's string helpers (outside code). */
public class StringUtils {

    /** The bytes in upper-case hex, two digits a byte, for printing. */
    public static String bin2printstr(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            text.append(String.format("%02X", data[i] & 0xff));
        }
        return text.toString();
    }
}
