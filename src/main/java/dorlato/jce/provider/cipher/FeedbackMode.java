/*
 * Cipher feedback mode with a segment size of 1 to blockSize bytes. encrypted holds the current
 * keystream block, and feedback is a ring of the last blockSize ciphertext bytes, seeded with the
 * IV. Each byte is XORed with the keystream and its ciphertext byte is fed into the ring. After
 * every segmentSize bytes, refill encrypts the ring, read from its oldest byte, to make the next
 * keystream block. initMode must run before processBlocks, because it loads the IV and builds the
 * first keystream block.
 */
package dorlato.jce.provider.cipher;

import com.stealien.const_;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

class FeedbackMode extends BlockCipherMode {
    protected long counter;
    private boolean decrypting;
    private int inPos;
    private int outPos;
    private final byte[] encrypted;
    private final byte[] feedback;
    private byte[] iv = null;
    private int segmentSize;

    FeedbackMode(BaseCipher cipher) {
        super(cipher);
        encrypted = new byte[blockSize];
        feedback = new byte[blockSize];
        segmentSize = blockSize;
    }

    FeedbackMode(BaseCipher cipher, int segmentSizeBits) throws NoSuchAlgorithmException {
        super(cipher);
        // The segment size must be a non-zero multiple of 8: 8 gives one byte, and 64 with an
        // 8-byte block gives a full block; -8 passes this check but fails the range check below.
        if (segmentSizeBits == 0 || segmentSizeBits % 8 != 0) {
            throw new NoSuchAlgorithmException(const_.S1(754));
        }
        int segSize = segmentSizeBits / 8;
        if (segSize < 1 || segSize > blockSize) {
            throw new NoSuchAlgorithmException(const_.S1(753));
        }
        encrypted = new byte[blockSize];
        feedback = new byte[blockSize];
        segmentSize = segSize;
    }

    /**
     * counter counts bytes fed since init, so this is true once every segmentSize bytes.
     */
    protected boolean needsRefill() {
        return (counter % segmentSize) == 0;
    }

    private void feed(byte s) {
        // inPos wraps at blockSize, which makes feedback a ring buffer.
        feedback[inPos % blockSize] = s;
        inPos = (inPos + 1) % blockSize;
        counter++;
        if (needsRefill()) refill();
    }

    private void refill() {
        for (int i = 0; i < blockSize; i++) {
            // Reading from inPos walks the ring from oldest to newest; with an 8-byte block and
            // 1-byte segments, after one byte at slot 0 it reads slots 1..7 then 0, giving IV
            // bytes 1..7 followed by the new ciphertext byte.
            encrypted[i] = feedback[(inPos++) % blockSize];
        }
        cipher.processBlock(encrypted, 0, encrypted, 0);
        // outPos restarts the keystream; because refill runs every segmentSize bytes, outPos never
        // passes segmentSize, which is at most blockSize.
        outPos = 0;
    }

    @Override
    final int getOutputSize(int inLen) { return inLen; }

    @Override
    int processBlocks(byte[] in, int offIn, int inLen, byte[] out, int offOut) {
        int i = inLen;
        while (i-- > 0) {
            byte b1 = encrypted[outPos++];
            byte b2 = in[offIn++];
            byte t = (byte)(b1 ^ b2);
            // The ring always receives ciphertext, which is the input when decrypting and the
            // output when encrypting.
            byte e = (decrypting ? b2 : t);
            feed(e);
            out[offOut++] = t;
        }
        return inLen;
    }

    @Override
    void initMode(boolean decrypt, Key key, AlgorithmParameterSpec params, SecureRandom random) 
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        // The block cipher runs forward in both directions, because CFB decryption also encrypts
        // the feedback.
        cipher.initKey(key, false);
        this.decrypting = decrypt;
        // params must be an IvParameterSpec whose IV is exactly blockSize bytes long.
        iv = ((IvParameterSpec)params).getIV();
        int ivLen = iv.length;
        if (ivLen != blockSize) {
            throw new InvalidAlgorithmParameterException(const_.S1(755));
        }
        // Resetting the position and the count means a re-initialised mode starts a fresh segment
        // from the new IV.
        counter = 0;
        inPos = 0;
        System.arraycopy(iv, 0, feedback, 0, ivLen);
        refill();
    }

    @Override
    final byte[] getIV2() { return iv; }

    @Override
    final boolean isPadded() { return false; }

    @Override
    final AlgorithmParameterSpec createParameters() {
        // Before init, each call returns parameters with a newly generated random IV.
        if (iv == null) return new IvParameterSpec(randomIV());
        return new IvParameterSpec(iv);
    }
}
