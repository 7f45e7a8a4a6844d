package com.sg.welleza.common.util;

/** Stand-in for the welleza library's Base64 (outside code), over the JDK's; line breaks are ignored. */
public class Base64 {

    public static byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
