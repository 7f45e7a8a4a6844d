package com.stealien;

import unnamed.StringDecryptor;

/**
 * Stand-in for the app's hidden string table {@code const_}. It decodes nothing: {@code S4(9696)}
 * gives the stable opaque token {@code S4#9696}, never plain text.
 */
public final class const_ {

    private const_() {
    }

    public static String S1(int index) {
        return StringDecryptor.token("S1", index);
    }

    public static String S2(int index) {
        return StringDecryptor.token("S2", index);
    }

    public static String S3(int index) {
        return StringDecryptor.token("S3", index);
    }

    public static String S4(int index) {
        return StringDecryptor.token("S4", index);
    }

    public static String S5(int index) {
        return StringDecryptor.token("S5", index);
    }
}
