package dorlato.jce.provider.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

/**
 * Output feedback: the register, starting from the IV, is encrypted again and again, and the
 * input is XORed with the bytes it gives. Encryption and decryption are the same.
 */
class OfbMode extends BlockCipherMode {
    protected final byte[] register;
    protected final byte[] keyStream;
    private int used;
    private byte[] iv = null;

    OfbMode(BaseCipher cipher) {
        super(cipher);
        register = new byte[blockSize];
        keyStream = new byte[blockSize];
    }

    /**
     * Fills keyStream with the next block of key bytes.
     */
    protected void nextKeyStream() {
        cipher.processBlock(register, 0, register, 0);
        System.arraycopy(register, 0, keyStream, 0, blockSize);
    }

    @Override
    final int getOutputSize(int inLen) { return inLen; }

    @Override
    final int processBlocks(byte[] in, int offIn, int len, byte[] out, int offOut) {
        for (int i = 0; i < len; i++) {
            if (used == blockSize) {
                nextKeyStream();
                used = 0;
            }
            out[offOut + i] = (byte)(in[offIn + i] ^ keyStream[used++]);
        }
        return len;
    }

    @Override
    final void initMode(boolean decrypt, Key key, AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        byte[] newIv = CbcMode.checkedIv(params, blockSize);
        // The cipher always runs forward: the key bytes are the same both ways.
        cipher.initKey(key, false);
        iv = newIv;
        System.arraycopy(iv, 0, register, 0, blockSize);
        used = blockSize;
    }

    @Override
    final byte[] getIV2() { return iv; }

    @Override
    final boolean isPadded() { return false; }

    @Override
    final AlgorithmParameterSpec createParameters() {
        if (iv == null) return new IvParameterSpec(randomIV());
        return new IvParameterSpec(iv);
    }
}
