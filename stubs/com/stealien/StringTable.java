package com.stealien;

import unnamed.StringDecryptor;

/**
 * Stand-in for the hidden string table {@code StringTable} that the zenvetia library calls. It decodes
 * nothing: {@code get(12)} gives the stable opaque token {@code get#12}, never plain text.
 */
public final class StringTable {

    private StringTable() {
    }

    public static String get(int index) {
        return StringDecryptor.token("get", index);
    }

    public static String getString(int index) {
        return StringDecryptor.token("getString", index);
    }
}
