package com.sg.welleza.api.cmp.mac;

import com.ellazo.security.crypto.KeyParameter;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.DESEngine;

import java.security.InvalidKeyException;

/**
 * Stand-in for the welleza library's CBC-MAC (outside code), over BouncyCastle's: the MAC is the
 * whole last cipher block.
 */
public class CBCBlockCipherMac {

    /** CBC-MAC over single DES (FIPS 113). */
    public static class DES_MAC extends CBCBlockCipherMac {
        public DES_MAC() {
            super(new DESEngine());
        }
    }

    private final org.bouncycastle.crypto.macs.CBCBlockCipherMac mac;

    protected CBCBlockCipherMac(BlockCipher cipher) {
        mac = new org.bouncycastle.crypto.macs.CBCBlockCipherMac(cipher, cipher.getBlockSize() * 8);
    }

    public int doFinal(byte[] out, int offset) {
        return mac.doFinal(out, offset);
    }

    public int getMacSize() {
        return mac.getMacSize();
    }

    /** A key of the wrong length throws IllegalArgumentException. */
    public void init(KeyParameter key) throws InvalidKeyException {
        mac.init(key);
    }

    public void update(byte[] data) {
        mac.update(data, 0, data.length);
    }
}
