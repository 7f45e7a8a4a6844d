package dorlato.jce.provider.cipher;

import java.security.InvalidKeyException;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.ARIAEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * The 128-bit block engine of Engine128Cipher. That cipher's name is a hidden string; the key
 * sizes this engine is built for (128, 192 or 256 bits) are ARIA's, and BouncyCastle's ARIA engine
 * does the work.
 */
class CipherEngine {
    private final int keyBits;
    private byte[] key;
    private BlockCipher engine;
    private boolean encrypting;

    CipherEngine(int keyBits) {
        this.keyBits = keyBits;
    }

    void setKey(byte[] key) throws InvalidKeyException {
        if (key.length * 8 != keyBits || (keyBits != 128 && keyBits != 192 && keyBits != 256)) {
            throw new InvalidKeyException("key of " + key.length * 8 + " bits for a " + keyBits + "-bit engine");
        }
        this.key = (byte[]) key.clone();
    }

    void initEncrypt() {
        init(true);
    }

    void initDecrypt() {
        init(false);
    }

    private void init(boolean forEncryption) {
        engine = new ARIAEngine();
        engine.init(forEncryption, new KeyParameter(key));
        encrypting = forEncryption;
    }

    void encryptBlock(byte[] in, int inOff, byte[] out, int outOff) throws InvalidKeyException {
        process(true, in, inOff, out, outOff);
    }

    void decryptBlock(byte[] in, int inOff, byte[] out, int outOff) throws InvalidKeyException {
        process(false, in, inOff, out, outOff);
    }

    private void process(boolean forEncryption, byte[] in, int inOff, byte[] out, int outOff) throws InvalidKeyException {
        if (engine == null || encrypting != forEncryption) {
            throw new InvalidKeyException("the engine is not set up for this direction");
        }
        engine.processBlock(in, inOff, out, outOff);
    }
}
