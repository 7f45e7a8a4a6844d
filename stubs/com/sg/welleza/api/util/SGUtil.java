package com.sg.welleza.api.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Stand-in for the welleza library's key-format helpers (outside code). */
public class SGUtil {

    /** True when the bytes start as a DER SEQUENCE, as a DER key does. */
    public static boolean isDerKey(byte[] key) {
        return key != null && key.length > 0 && key[0] == 0x30;
    }

    /** The DER bytes of a PEM key: the Base64 between its -----BEGIN and -----END lines. */
    public static byte[] pemToDerKey(byte[] pem) {
        StringBuilder body = new StringBuilder();
        for (String line : new String(pem, StandardCharsets.US_ASCII).split("\r?\n")) {
            if (!line.startsWith("-----"))
                body.append(line.trim());
        }
        return Base64.getDecoder().decode(body.toString());
    }
}
