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

/**
 * Random generator keeping a 160-bit seed and state. Each output block is the compression of (state + seed),
 * started from the SHA-1 initial values, reduced by a fixed modulus; the state is advanced by output + 1.
 */
public abstract class AbstractSha1Random extends BaseRandom {
    protected static final BigInteger LIMIT = BigInteger.valueOf(2).pow(160);
    protected static final int[] SHA1_INIT = { 0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476, 0xc3d2e1f0 };
    private static long counter = 1;
    protected boolean reseedMode = false;
    protected byte[] lastOutput = null;
    
    /**
     * The hex text comes from a constant, and output blocks are reduced by it. The field is public
     * and static, so changing it affects every instance.
     */
    public static BigInteger modulus = new BigInteger(const_.S1(763), 16);

    private BigInteger seed = BigInteger.ZERO;
    private BigInteger state = null;
    
    /**
     * Computes the compressed value of the input starting from the given state words.
     * 
     * @param h0, h1, h2, h3, h4
     *      The initial state register values. 
     * @param padded
     *      The input bytes.
     * @param csum
     *      Additional flag passed to the implementation.
     *      
     * @return
     *      Five 32-bit values after compression.
     */
    protected abstract int[] compress(int h0, int h1, int h2, int h3, int h4, byte[] padded, int csum) throws Exception;

    public AbstractSha1Random() {
        reseed();
    }

    /**
     * Returns the eight bytes of the value, most significant first.
     */
    private static byte[] longToBytes(long x) {
        byte[] buffer = new byte[8];

        for (int i = 0; i < 8; i++) buffer[i] = (byte) (x >>> (56 - 8 * i));

        return buffer;
    }

    private synchronized byte[] nextBlock() throws Exception {
        while (seed.compareTo(state) == 0) reseed();

        // The sum is not reduced first. Dropping a leading zero byte and then cutting extra
        // leading bytes keeps its low 160 bits, and short values are zero-padded to 20 bytes.
        byte[] input = state.add(seed).toByteArray();
        if (input[0] == 0)
            input = ByteUtils2.subarray(input, 1);

        while (input.length > 20) input = ByteUtils2.subarray(input, 1);
        while (input.length < 20) input = ByteUtils2.concat(new byte[1], input);
        // Compression always starts from the SHA1_INIT words with csum 0. The five resulting words
        // are written big-endian, giving 20 bytes.
        int[] intOut = compress(SHA1_INIT[0], SHA1_INIT[1], SHA1_INIT[2], SHA1_INIT[3], SHA1_INIT[4], input, 0);
        byte[] hashBytes = new byte[20];
        int bsP = 0;
        for (int i = 0; i < 5; i++) {
            hashBytes[bsP++] = (byte) (intOut[i] >>> 24);
            hashBytes[bsP++] = (byte) (intOut[i] >>> 16);
            hashBytes[bsP++] = (byte) (intOut[i] >>> 8);
            hashBytes[bsP++] = (byte) (intOut[i]);
        }
        // The output is reduced by modulus and then forced to 20 bytes, because toByteArray may
        // add a sign byte or drop leading zeros.
        BigInteger out = new BigInteger(1, hashBytes).mod(modulus);
        byte[] res = out.toByteArray();
        while (res.length > 20) res = ByteUtils2.subarray(res, 1);
        while (res.length < 20) res = ByteUtils2.concat(new byte[1], res);
        // The next state is state + out + 1 mod 2^160. This also brings the initial 192-byte state
        // into range after the first block.
        state = state.add(out).add(BigInteger.ONE).mod(LIMIT);
        return res;
    }

    /**
     * Collects entropy from the clock, system properties, host address, hash codes and memory figures.
     */
    private byte[] collectEntropy() {
        byte[] b = new byte[0];
        Hash sha1 = null;
        try {
            sha1 = Hash.getInstance("SHA256");

            sha1.update(longToBytes(System.currentTimeMillis()));
            // Each source is hashed into a running hash. The running hash is cloned before each
            // digest, so it keeps accumulating, and one digest per source is appended.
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

            // counter is static, so every call in the process mixes in a different value.
            sha1.update((hashCode() + "::" + new Object().hashCode() + "::" + (counter++)).getBytes());
            b = ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());

            Runtime r = Runtime.getRuntime();
            sha1.update(longToBytes(r.totalMemory()));
            b = ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());
            sha1.update(longToBytes(r.freeMemory()));
            return ByteUtils2.concat(b, ((Hash) sha1.clone()).digest());

        } catch (Exception e) {
            // If a source fails, for example the local host lookup, the exception text is mixed
            // in. The digests gathered so far are kept, and if cloning fails, those digests alone
            // are returned.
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
        // collectSeed uses its argument as a byte count, so this yields 192 bytes. Only the state
        // is replaced; the seed keeps whatever applySeed last set.
        byte[] entropy = collectSeed(192); 
        applyState(entropy);
    }

    /**
     * Sets whether the check against the previous output block is skipped.
     */
    @Override
    protected void setReseedMode(boolean reseedMode) { this.reseedMode = reseedMode; }

    /**
     * Sets the seed from the given bytes.
     */
    @Override
    protected synchronized void applySeed(byte[] seedBytes) { seed = new BigInteger(1, seedBytes); }

    /**
     * Random seed bytes generated from multiple entropy sources.
     */
    @Override
    protected byte[] collectSeed(int bits) {
        byte[] result = new byte[bits];
        byte[] personalizationBytes = const_.S1(764).getBytes();

        try {
            Hash sha256 = Hash.getInstance("SHA256");
            // The personalization bytes and the entropy are hashed 1024 times. The result is then
            // copied out in 32-byte SHA-256 digests, each taken from the previous one, so 192
            // bytes takes six digests.
            byte[] seed = ByteUtils2.concat(personalizationBytes, collectEntropy());

            for (int i = 0; i < 1024; i++) {
                seed = sha256.digest(seed);
            }

            int offset = 0;
            while (offset < bits) {
                int len = Math.min(bits - offset, seed.length);
                System.arraycopy(seed, 0, result, offset, len);
                offset += len;
                seed = sha256.digest(seed);
            }

            return result;
        } catch (Exception ex) {
            throw new IllegalArgumentException(const_.S1(765) + Errors.describe(ex));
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
    protected synchronized void fillBytes(byte[] randomBytes) {
        int dataLen = randomBytes.length;
        // This is the number of 20-byte blocks needed, rounded up. For example, 45 bytes gives 3
        // blocks, the last supplying 5 bytes. For an empty array it is 0, and one block is still
        // drawn.
        int nRuns = (dataLen + 20 - 1) / 20;

        try {
            for (int i = 0; ; i++) {
                byte[] bits = nextBlock();

                // In reseed mode a block is only recorded. Otherwise, the very first block is kept
                // solely for comparison and fills nothing, and every later block must differ from
                // the previous one.
                if (reseedMode) {
                    lastOutput = new byte[bits.length];
                    System.arraycopy(bits, 0, lastOutput, 0, bits.length);
                } else if(lastOutput == null) {
                    lastOutput = new byte[bits.length];
                    System.arraycopy(bits, 0, lastOutput, 0, bits.length);
                    i--;
                    continue;
                } else if (ContinuousTest.instance().differs(lastOutput, bits)) {
                    System.arraycopy(bits, 0, lastOutput, 0, bits.length);
                } else {
                    throw new Exception("should not beforeBytes is same with nextBytes");
                }

                if (i < nRuns - 1) {
                    System.arraycopy(bits, 0, randomBytes, i * 20, bits.length);
                } else {
                    int offset = i * 20;
                    System.arraycopy(bits, 0, randomBytes, offset, dataLen - offset);
                    return;
                }
            }
        } catch(Exception ex) {
            // Any failure, including a repeated block, reaches the caller as
            // IllegalArgumentException.
            throw new IllegalArgumentException("random generation failure.\n<caused> " + Errors.describe(ex));
        }
    }
}
