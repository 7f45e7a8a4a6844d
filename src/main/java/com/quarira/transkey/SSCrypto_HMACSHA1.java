package com.quarira.transkey;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 over a string, with the first keyLength bytes of the key. TransKeyView signs the
 * returned cipher text and the device id with it.
 */
public class SSCrypto_HMACSHA1 {
    public static byte[] getHmacSHA1(String data, byte[] key, int keyLength) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, 0, keyLength, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
