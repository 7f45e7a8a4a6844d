/*
 * Abstract base for block-cipher modes of operation. It holds the underlying cipher and its block
 * size, and its final wrapper methods (outputSize, update, fetchIV, getParameters) pass straight
 * to the abstract hooks each subclass implements. The static factory maps a mode name to a
 * subclass and parses an optional segment-size suffix after "CFB". init sets the initialized flag
 * before it delegates to initMode, so the flag stays set even when initMode throws.
 */
package dorlato.jce.provider.cipher;

import dorlato.xcrypto.RandomProvider;

import com.stealien.const_;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Modes of operation for BlockCipher.
 */
abstract class BlockCipherMode {
    protected final BaseCipher cipher;
    protected final int blockSize;
    protected boolean initialized;
    protected int offset;
    
    abstract int getOutputSize(int inLen);
    abstract int processBlocks(byte[] in, int offIn, int len, byte[] out, int offOut);
    abstract void initMode(boolean decrypt, Key key, AlgorithmParameterSpec params, SecureRandom random) 
        throws InvalidKeyException, InvalidAlgorithmParameterException;
    abstract byte[] getIV2();
    abstract boolean isPadded();
    abstract AlgorithmParameterSpec createParameters();

    BlockCipherMode(BaseCipher cipher) {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
    }

    final int outputSize(int inputLen) {
        return getOutputSize(inputLen);
    }

    final int update(byte[] in, int offIn, int len, byte[] out, int offOut) {
        return processBlocks(in, offIn, len, out, offOut);
    }

    void init(boolean decrypt, Key key, AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        // The flag is set before initMode runs, so an exception from initMode still leaves it
        // true.
        initialized = true;
        initMode(decrypt, key, params, random);
    }

    final byte[] fetchIV() { return getIV2(); }
    final AlgorithmParameterSpec getParameters() { return createParameters(); }
    final int getBlockSize() { return blockSize; }
    final int getOffset() { return offset; }

    static BlockCipherMode create(String mode, BaseCipher cipher) throws NoSuchAlgorithmException {
        try {
            if (mode.equalsIgnoreCase("CBC")) return new CbcMode(cipher);
            else if (mode.substring(0, 3).equalsIgnoreCase("CFB")) {
                // Any text after "CFB" is the segment size in bits: "CFB8" gives bits "8" and
                // FeedbackMode(cipher, 8), "CFB" alone uses the full-block constructor, and "CFBx"
                // fails to parse and is caught below.
                String bits = mode.substring(3, mode.length());
                if (bits.length() > 0) {
                    int numBits = Integer.parseInt(bits);
                    return new FeedbackMode(cipher, numBits);
                } else return new FeedbackMode(cipher);
            }
            else if (mode.equalsIgnoreCase("ECB")) return new EcbMode(cipher);
            else if (mode.equalsIgnoreCase("OFB")) return new OfbMode(cipher);
            else if (mode.equalsIgnoreCase("CTR")) return new CtrMode(cipher);
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
        }
        // Reached for unrecognised names and for the parse failures caught above; a
        // NoSuchAlgorithmException from the FeedbackMode constructor propagates directly instead.
        throw new NoSuchAlgorithmException(const_.S1(745) + mode + const_.S1(746));
    }

    /**
     * Returns blockSize fresh bytes from the named RandomProvider source; used when parameters are
     * requested before any IV is set.
     */
    protected byte[] randomIV() {
        byte[] iv = new byte[blockSize];
        RandomProvider.getRandom(const_.S1(747)).nextBytes(iv);
        return iv;
    }
}
