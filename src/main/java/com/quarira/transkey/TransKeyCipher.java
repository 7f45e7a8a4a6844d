package com.quarira.transkey;

import com.quarira.transkey.cmvp.CMVP_Wrapper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encrypts the keypad's 16-byte key blocks with a secure key and turns the returned cipher text
 * back into the characters typed. A new cipher gets a fresh random key; the screen that receives
 * a keypad result sets the returned key with setSecureKey and calls getDecryptCipherData.
 */
public class TransKeyCipher {
    private static final String SEED = "SEED";
    private static final int BLOCK = 16;
    /** HMAC-SHA1 length, the prefix of the signed forms of the cipher text. */
    private static final int HMAC_LENGTH = 20;
    /** The keypad tables keep each character XORed with this mask. */
    static final int WORD_MASK = 0x5A3C;

    private byte[] secureKey;

    /**
     * The keypad's crypto module serves SEED only.
     */
    public TransKeyCipher(String algorithm) throws NoSuchAlgorithmException {
        if (!SEED.equals(algorithm)) {
            throw new NoSuchAlgorithmException(algorithm);
        }
        secureKey = CMVP_Wrapper.getInstance().GenerateSecureKey();
    }

    public static int DEC_WORD(int word) {
        return word ^ WORD_MASK;
    }

    public static String asHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            hex.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return hex.toString();
    }

    public byte[] getSecureKey() {
        return secureKey;
    }

    public void setSecureKey(byte[] secureKey) {
        this.secureKey = secureKey;
    }

    public byte[] encryptData(byte[] data, int length) {
        return CMVP_Wrapper.getInstance().encryptData(data, length, secureKey);
    }

    public byte[] decryptData(byte[] data, int length) {
        return CMVP_Wrapper.getInstance().decryptData(data, length, secureKey);
    }

    /**
     * Decrypts the first output.length key blocks of the hex cipher text into output, one byte a
     * character. The text may carry the HMAC prefix of the keypad's signed forms, which must then
     * match. Gives false for text that is not whole blocks, a wrong HMAC, or a block that names no
     * key.
     */
    public boolean getDecryptCipherData(String cipherHex, byte[] output) {
        byte[] data = Utils.hexToByteArray(cipherHex);
        if (data == null) {
            data = new byte[0];
        }
        if (data.length % BLOCK == HMAC_LENGTH % BLOCK) {
            String signedHex = cipherHex.substring(HMAC_LENGTH * 2);
            byte[] hmac = SSCrypto_HMACSHA1.getHmacSHA1(signedHex.toLowerCase(), secureKey, BLOCK);
            if (!MessageDigest.isEqual(hmac, Utils.copyOfRange(data, 0, HMAC_LENGTH))) {
                return false;
            }
            data = Utils.copyOfRange(data, HMAC_LENGTH, data.length);
        }
        if (data.length % BLOCK != 0 || data.length < output.length * BLOCK) {
            return false;
        }
        byte[] plain = decryptData(data, output.length * BLOCK);
        if (plain == null) {
            return false;
        }
        for (int i = 0; i < output.length; i++) {
            int[] table = KeypadView.stringTable(plain[i * BLOCK] - 1);
            int keyIndex = plain[i * BLOCK + 1] - 1;
            if (table == null || keyIndex < 0 || keyIndex >= table.length) {
                return false;
            }
            output[i] = (byte) DEC_WORD(table[keyIndex]);
        }
        return true;
    }
}
