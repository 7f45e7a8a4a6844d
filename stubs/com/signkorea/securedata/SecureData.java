package com.signkorea.securedata;

import com.selvetra.ks.KSException;

import java.security.SecureRandom;

/**
 * Stand-in for the certificate library's SecureData, which the first commit calls but does not
 * hold: keeps a secret XORed with a random mask of its own, so that the plain bytes are in memory
 * only while a caller holds a copy from getData.
 */
public class SecureData implements ProtectedData {

    private static final SecureRandom random = new SecureRandom();

    private byte[] masked;
    private byte[] mask;

    public SecureData() {
    }

    /**
     * Keeps a masked copy of data; the caller's array is left as it is.
     */
    public SecureData(byte[] data) {
        if (data == null)
            return;
        mask = new byte[data.length];
        random.nextBytes(mask);
        masked = new byte[data.length];
        for (int i = 0; i < data.length; i++)
            masked[i] = (byte) (data[i] ^ mask[i]);
    }

    public boolean hasData() {
        return masked != null && masked.length > 0;
    }

    public byte[] getData() throws KSException {
        if (masked == null)
            throw new KSException("no data held");
        byte[] data = new byte[masked.length];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) (masked[i] ^ mask[i]);
        return data;
    }

    public void clear() {
        if (masked != null) {
            java.util.Arrays.fill(masked, (byte) 0);
            java.util.Arrays.fill(mask, (byte) 0);
        }
        masked = null;
        mask = null;
    }
}
