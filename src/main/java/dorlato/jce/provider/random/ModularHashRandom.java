/*
 * Generator over a 160-bit seed and state. The constructor loads the state from collected entropy,
 * and applySeed sets the seed. nextBlock turns state + seed into a 20-byte block, then advances
 * the state by a second derivation of output + seed. fillBytes joins blocks into the caller's
 * array and, unless reseedMode is set, rejects a block equal to the previous one. collectSeed
 * stretches system entropy with 1024 SHA-256 rounds.
 */
package dorlato.jce.provider.random;

import dorlato.common.Errors;
import dorlato.util.ByteUtils2;
import dorlato.xcrypto.BaseRandom;
import dorlato.xcrypto.ContinuousTest;
import dorlato.xcrypto.Hash;

import com.stealien.const_;

import java.math.BigInteger;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Random;

/**
 * Hash-based random generator keeping a 160-bit seed and state. Each output block is derived from
 * (state + seed) mod 2^160, and the state is advanced by a second derivation of (output + seed).
 */
public class ModularHashRandom extends BaseRandom {
    protected static final BigInteger MODULUS = BigInteger.valueOf(2).pow(160);
    private static final long SERIAL_ID = 5287347363428959847L;
    /**
     * Width in bytes that each 160-bit value is trimmed or padded to.
     */
    protected static int hashLen = 20;
    protected static int outputBits = 160;
    protected static Random random = new Random();
    /**
     * Static and mixed into every entropy collection, so successive collections in one process
     * differ.
     */
    private static long counter = 1;
    /**
     * Outputs are reduced modulo this; while it equals MODULUS, a 160-bit derived value passes
     * through unchanged.
     */
    public static BigInteger maxValue = MODULUS;
    protected boolean reseedMode = false;
    /**
     * The previous block, kept for the continuous comparison in fillBytes.
     */
    protected byte[] lastOutput = null;
    
    private BigInteger seed = BigInteger.ZERO;
    private BigInteger state = null;

    public ModularHashRandom() {
        reseed();
    }
    
    /**
     * A seed equal to the state forces a reseed; after the constructor the state holds 192 bytes,
     * which is reduced modulo 2^160 only when the first block updates it.
     */
    private synchronized byte[] nextBlock() throws Exception {
        while (seed.compareTo(state) == 0) reseed();

        // toByteArray adds a leading zero byte when the top bit is set, so 2^159 becomes 21 bytes
        // starting 00 80; the loops drop that byte or left-pad shorter values to 20 bytes.
        byte[] sumBytes = state.add(seed).mod(MODULUS).toByteArray();
        while (sumBytes.length > hashLen) sumBytes = ByteUtils2.subarray(sumBytes, 1);
        while (sumBytes.length < hashLen) sumBytes = ByteUtils2.concat(new byte[1], sumBytes);
        byte[] derived = deriveBytes(sumBytes, outputBits);
        BigInteger out = new BigInteger(1, derived).mod(maxValue);
        // The state change depends on both the output and the seed, not on the output alone.
        byte[] nextInput = out.add(seed).mod(MODULUS).toByteArray();
        while (nextInput.length > hashLen) nextInput = ByteUtils2.subarray(nextInput, 1);
        while (nextInput.length < hashLen) nextInput = ByteUtils2.concat(new byte[1], nextInput);
        byte[] stateDelta = deriveBytes(nextInput, outputBits);
        BigInteger other = new BigInteger(1, stateDelta);
        state = state.add(other).mod(MODULUS);
        byte[] res = out.toByteArray();
        while (res.length > 20) res = ByteUtils2.subarray(res, 1);
        while (res.length < 20) res = ByteUtils2.concat(new byte[1], res);
        return res;
    }

    /**
     * Returns the eight bytes of the value, most significant first.
     */
    private static byte[] longToBytes(long x) {
        byte[] buffer = new byte[8];

        // Filled from the last index with the low byte first, so 0x0102 becomes six zero bytes
        // followed by 01 02.
        for (int i = 7; i >= 0; i--) {
            buffer[i] = (byte) (x & 0xFF);
            x >>>= 8;
        }

        return buffer;
    }

    /**
     * Derives the requested number of bits by hashing the input followed by a counter byte.
     */
    private byte[] deriveBytes(byte[] inputString, int requiredLength) {
        // For 164 bits: numRuns = 1, numBytes = 1 and mask = 4, giving one full digest plus one
        // byte of a second digest; for 160 bits numBytes is 0, so the second piece is empty. The
        // result is sized for 20-byte digests.
        int counterStart = 0x00;
        int numRuns = requiredLength / 160;
        int numBytes = (requiredLength % 160 + 8 - 1) / 8;
        int mask = (8 - (requiredLength % 8)) % 8;

        byte[][] temparray = new byte[numRuns + 1][];

        Hash msgDig = Hash.getInstance(const_.S1(759));
        for (int i = 0; i < numRuns; i++) {
            msgDig.update(inputString);
            // The counter byte (0, 1, ...) makes each run hash a distinct input.
            msgDig.update((byte) (counterStart++));
            temparray[i] = msgDig.digest();
        }
        msgDig.update(inputString);
        msgDig.update((byte) (counterStart++));
        // Keeps only the last numBytes bytes of the final digest.
        temparray[numRuns] = ByteUtils2.subarray(msgDig.digest(), 20 - numBytes);

        // The pieces are joined from the last one to the first.
        byte[] result = new byte[numRuns * 20 + numBytes];
        int resultOffset = 0;
        for (int i = numRuns; i >= 0; i--) {
            System.arraycopy(temparray[i], 0, result, resultOffset, temparray[i].length);
            resultOffset += temparray[i].length;
        }

        // Clears the excess high bits so the value holds exactly requiredLength bits; with mask 4
        // the first byte is ANDed with 0x0F.
        if (mask != 0) result[0] = (byte) (result[0] & (0xFF >>> mask));

        return result;
    }

    /**
     * Collects entropy from the clock, system properties, host address, hash codes and memory figures.
     */
    private byte[] collectEntropy() {
        // Each stage hashes a clone, so the result is a chain of six snapshots, each covering
        // every source fed so far.
        byte[] b = new byte[0];
        Hash sha1 = null;
        try {
            sha1 = Hash.getInstance("SHA256");

            sha1.update(longToBytes(System.currentTimeMillis()));
            b = ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());

            Properties props = System.getProperties();
            Enumeration<?> names = props.propertyNames();
            while (names.hasMoreElements()) {
                String key = (String) names.nextElement();
                String value = props.getProperty(key);
                sha1.update(key.getBytes());
                sha1.update(value.getBytes());
            }
            b = ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());

            sha1.update(InetAddress.getLocalHost().toString().getBytes());
            b = ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());

            sha1.update((hashCode() + "::" + new Object().hashCode() + "::" + (counter++)).getBytes());
            b = ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());

            Runtime r = Runtime.getRuntime();
            sha1.update(longToBytes(r.totalMemory()));
            b = ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());
            sha1.update(longToBytes(r.freeMemory()));
            return ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());

        } catch (Exception e) {
            // On failure, the exception text and its hash code are mixed in, and the snapshots
            // gathered before the failure stay in b.
            sha1.update(e.toString().getBytes());
            try {
                b = ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());
            } catch (CloneNotSupportedException cnse) {
            }
            sha1.update((byte) (e.hashCode()));
            try {
                return ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());
            } catch (CloneNotSupportedException cnse) {
                return b;
            }
        }
    }

    /**
     * Internal method: performs re-seeding.
     */
    private void reseed() {
        // collectSeed uses its argument as a byte count, so the state starts as a 192-byte value.
        byte[] entropy = collectSeed(192); 
        applyState(entropy);
    }

    /**
     * Sets whether the check against the previous output block is skipped.
     */
    @Override
    protected void setReseedMode(boolean reseedMode) { this.reseedMode = reseedMode; }

    /**
     * Sets the seed from a derivation of the given bytes.
     */
    @Override
    protected void applySeed(byte[] seedBytes) {
        // The seed is always derived to 160 bits, whatever the length of seedBytes.
        seed = new BigInteger(1, deriveBytes(seedBytes, 160));
    }

    /**
     * Random seed bytes generated from multiple entropy sources.
     */
    @Override
    protected byte[] collectSeed(int bits) {
        byte[] result = new byte[bits];
        byte[] personalizationBytes = const_.S1(760).getBytes();

        try {
            Hash sha256 = Hash.getInstance("SHA256");
            byte[] seed = ByteUtils2.concat(personalizationBytes, collectEntropy());

            // Personalization bytes plus entropy are hashed 1024 times before any output is taken.
            for (int i = 0; i < 1024; i++) {
                seed = sha256.digest(seed);
            }

            int offset = 0;
            // Fills the result with chained 32-byte SHA-256 digests: 192 bytes takes six, and a
            // final chunk is truncated to fit.
            while (offset < bits) {
                int len = Math.min(bits - offset, seed.length);
                System.arraycopy(seed, 0, result, offset, len);
                offset += len;
                seed = sha256.digest(seed);
            }

            return result;
        } catch (Exception ex) {
            throw new IllegalArgumentException(const_.S1(761) + Errors.describe(ex));
        }
    }

    /**
     * Sets the generator state from the given bytes.
     */
    @Override
    protected void applyState(byte[] state) { this.state = new BigInteger(1, state); }

    /**
     * Fills the given array with random bytes; at least one block is always generated.
     */
    @Override
    protected void fillBytes(byte[] randomBytes) {
        int dataLen = randomBytes.length;
        // Blocks needed, rounded up: 45 bytes needs 3, filling 0..19, 20..39 and 5 bytes at
        // 40..44. For an empty array nRuns is 0, so the first block goes to the final branch and
        // copies nothing.
        int nRuns = (dataLen + 20 - 1) / 20;

        try {
            for (int i = 0; ; i++) {
                byte[] bits = nextBlock();

                // In reseedMode each block is recorded without being compared to the previous one.
                if (reseedMode) {
                    lastOutput = new byte[bits.length];
                    System.arraycopy(bits, 0, lastOutput, 0, bits.length);
                } else if(lastOutput == null) {
                    lastOutput = new byte[bits.length];
                    System.arraycopy(bits, 0, lastOutput, 0, bits.length);
                    // With no earlier block, the first one becomes only the reference; i-- means
                    // it fills no output slot.
                    i--;
                    continue;
                } else if (ContinuousTest.instance().differs(lastOutput, bits)) {
                    System.arraycopy(bits, 0, lastOutput, 0, bits.length);
                } else {
                    // Two identical consecutive blocks abort the fill, and the exception is
                    // wrapped below.
                    throw new Exception("should not beforeBytes is same with nextBytes");
                }

                if (i < nRuns - 1) {
                    System.arraycopy(bits, 0, randomBytes, i * 20, bits.length);
                } else {
                    int offset = i * 20;
                    // The last block is cut to the bytes remaining, and filling stops here.
                    System.arraycopy(bits, 0, randomBytes, offset, dataLen - offset);
                    return;
                }
            }
        } catch(Exception ex) {
            throw new IllegalArgumentException(const_.S1(762) + Errors.describe(ex));
        }
    }
}
