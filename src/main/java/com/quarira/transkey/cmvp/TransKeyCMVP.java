package com.quarira.transkey.cmvp;

import android.content.Context;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * The keypad's crypto module: SEED (cipher id 2) on whole 16-byte blocks, keys and random bytes.
 * The block cipher is BouncyCastle's SEED engine. InitModule runs the module's self-test.
 */
public class TransKeyCMVP {
    static final int CIPHER_SEED = 2;
    private static final int BLOCK = 16;
    /** SEED known answer: the zero key on the bytes 0 to 15. */
    private static final byte[] KAT_CIPHER = {(byte) 0x5E, (byte) 0xBA, (byte) 0xC6, (byte) 0xE0, 0x05, 0x4E, 0x16,
            0x68, 0x19, (byte) 0xAF, (byte) 0xF1, (byte) 0xCC, 0x6D, 0x34, 0x6C, (byte) 0xDB};

    private final SecureRandom random = new SecureRandom();

    public byte[] GenerateSeedKey() {
        return getRandom(BLOCK);
    }

    public byte[] getRandom(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    public byte[] encryptData(byte[] clearData, int length, int cipherId, byte[] key, int keyLength) {
        return process(true, clearData, length, cipherId, key, keyLength);
    }

    public byte[] decryptData(byte[] cipherData, int length, int cipherId, byte[] key, int keyLength) {
        return process(false, cipherData, length, cipherId, key, keyLength);
    }

    /**
     * Only SEED and whole blocks are served: any other cipher id, key length or data length gives
     * null.
     */
    private byte[] process(boolean encrypt, byte[] data, int length, int cipherId, byte[] key, int keyLength) {
        if (cipherId != CIPHER_SEED || key == null || key.length < keyLength || keyLength != BLOCK
                || length % BLOCK != 0 || data.length < length) {
            return null;
        }
        BlockCipher engine = new SEEDEngine();
        engine.init(encrypt, new KeyParameter(key, 0, keyLength));
        byte[] out = new byte[length];
        for (int offset = 0; offset < length; offset += BLOCK) {
            engine.processBlock(data, offset, out, offset);
        }
        return out;
    }

    /** Where the module lives in the installed app. */
    public String getPath_KS_MainModule(Context context) {
        return context.getApplicationInfo().nativeLibraryDir;
    }

    /**
     * Runs the self-test: a SEED known answer both ways and two random draws that differ. Gives 1
     * when it passes, 0 when not.
     */
    public int InitModule(String modulePath) {
        byte[] plain = new byte[BLOCK];
        for (int i = 0; i < BLOCK; i++) {
            plain[i] = (byte) i;
        }
        byte[] key = new byte[BLOCK];
        byte[] cipher = encryptData(plain, BLOCK, CIPHER_SEED, key, BLOCK);
        if (!Arrays.equals(cipher, KAT_CIPHER) || !Arrays.equals(decryptData(cipher, BLOCK, CIPHER_SEED, key, BLOCK), plain)) {
            return 0;
        }
        return Arrays.equals(getRandom(BLOCK), getRandom(BLOCK)) ? 0 : 1;
    }
}
