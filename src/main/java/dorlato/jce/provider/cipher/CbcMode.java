package dorlato.jce.provider.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

/**
 * Cipher block chaining: each plaintext block is XORed with the previous ciphertext block, the
 * first one with the IV.
 */
class CbcMode extends BlockCipherMode {
    private final byte[] chain;
    private byte[] iv = null;
    private boolean decrypting;

    CbcMode(BaseCipher cipher) {
        super(cipher);
        chain = new byte[blockSize];
    }

    @Override
    int getOutputSize(int inLen) { return inLen; }

    @Override
    int processBlocks(byte[] in, int offIn, int len, byte[] out, int offOut) {
        byte[] block = new byte[blockSize];
        int done = len - len % blockSize;
        for (int i = 0; i < done; i += blockSize) {
            if (decrypting) {
                // the ciphertext block is kept first, because out may be the same array as in
                System.arraycopy(in, offIn + i, block, 0, blockSize);
                cipher.processBlock(block, 0, out, offOut + i);
                for (int j = 0; j < blockSize; j++) out[offOut + i + j] ^= chain[j];
                System.arraycopy(block, 0, chain, 0, blockSize);
            } else {
                for (int j = 0; j < blockSize; j++) block[j] = (byte)(in[offIn + i + j] ^ chain[j]);
                cipher.processBlock(block, 0, out, offOut + i);
                System.arraycopy(out, offOut + i, chain, 0, blockSize);
            }
        }
        return done;
    }

    @Override
    void initMode(boolean decrypt, Key key, AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        byte[] newIv = checkedIv(params, blockSize);
        cipher.initKey(key, decrypt);
        decrypting = decrypt;
        iv = newIv;
        System.arraycopy(iv, 0, chain, 0, blockSize);
    }

    /**
     * The IV of params, which must be an IvParameterSpec of one block.
     */
    static byte[] checkedIv(AlgorithmParameterSpec params, int blockSize) throws InvalidAlgorithmParameterException {
        if (!(params instanceof IvParameterSpec)) {
            throw new InvalidAlgorithmParameterException("this mode needs an IvParameterSpec");
        }
        byte[] iv = ((IvParameterSpec)params).getIV();
        if (iv.length != blockSize) {
            throw new InvalidAlgorithmParameterException("IV length " + iv.length + " is not the block size");
        }
        return iv;
    }

    @Override
    byte[] getIV2() { return iv; }

    @Override
    boolean isPadded() { return true; }

    @Override
    AlgorithmParameterSpec createParameters() {
        // Before init there is no IV, so a new random IV is offered, as FeedbackMode does.
        if (iv == null) return new IvParameterSpec(randomIV());
        return new IvParameterSpec(iv);
    }
}
