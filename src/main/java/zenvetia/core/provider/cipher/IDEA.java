package zenvetia.core.provider.cipher;

import java.security.InvalidKeyException;
import java.security.Key;

/**
 * This class implements the International Data Encryption Algorithm (IDEA)
 * cipher.
 */
public final class IDEA extends BlockCipher {

	/** IDEA key length in bytes (=128 bits). */
	private static final int KEY_LENGTH = 16;

	/** IDEA block length in bytes (=64 bits). */
	private static final int BLOCK_LENGTH = 8;

	/** Length of IDEA type subkey array. */
	private static final int SUBKEY_COUNT = 52;

	/** Defined at 8 operation rounds. */
	private static final int ROUND_COUNT = 8;

	/** IDEA extended key */
	private short[] subkeys = new short[SUBKEY_COUNT];

	/**
	 * Default constructor.
	 */
	public IDEA() {
		super(BLOCK_LENGTH);
	}

	/**
	 * Multiply two numbers modulo 2^16 + 1. So we return the following
	 * expression:
	 * 
	 * p * q mod (2^16 + 1).
	 * 
	 * @param p
	 *            the first group element (p).
	 * @param q
	 *            the second group element (q).
	 * 
	 * @return ((p * q) mod (2^16 + 1)) mod 2^16 encoded as a 16-bit short.
	 */
	private static final short multiplyMod(int p, int q) {
		// A zero operand stands for 2^16 in this group.
		int a = p & 0xffff;
		if (a == 0) {
			return (short) (1 - (q & 0xffff));
		}
		int b = q & 0xffff;
		if (b == 0) {
			return (short) (1 - a);
		}

		// Reduce the 32-bit product modulo 2^16 + 1 using its low and high
		// 16-bit halves.
		a *= b;
		b = a & 0xffff;
		a = a >>> 16;
		return (short) (b - a + (b < a ? 1 : 0));
	}

	/**
	 * Multiplicative Inverse modulo 2^16 + 1.
	 * 
	 * @param s
	 *            s is the number to invert.
	 * 
	 * @return t so that (s * t) mod (2^16 + 1) = 1.
	 */
	private static final short modInverse(short s) {
		// This implementation uses the Extended Euclidean Algorithm.
		//
		int x = s & 0xffff;
		if (x <= 1) {
			return (short) x;
		}

		int t1 = 0x10001 / x;
		int y = 0x10001 % x;

		if (y == 1) {
			return (short) (1 - t1);
		}

		int t0 = 1;
		do {
			int qq = x / y;
			x %= y;
			t0 += qq * t1;
			if (x == 1) {
				return (short) t0;
			}
			qq = y / x;
			y %= x;
			t1 += qq * t0;
		} while (y != 1);
		return (short) (1 - t1);
	}

	/**
	 * Expand user key into a 52 subkeys array suitable for encryption.
	 * 
	 * @param userKey
	 *            a user supplied key.
	 * 
	 * @throws InvalidKeyException
	 *             if the key is invalid.
	 */
	private void expandKey(Key userKey) throws InvalidKeyException {
		// The key length is 128 bits.
		byte[] buffer = userKey.getEncoded();
		if (buffer == null) {
			throw new InvalidKeyException("Null user key");
		}
		if (buffer.length != KEY_LENGTH) {
			throw new InvalidKeyException("Invalid user key length");
		}

		// The first eight 16 bit sub-keys can be taken directly from the user
		// key of 128 bits
		//
		subkeys[0] = (short) (((buffer[0] & 0xff) << 8) | (buffer[1] & 0xff));
		subkeys[1] = (short) (((buffer[2] & 0xff) << 8) | (buffer[3] & 0xff));
		subkeys[2] = (short) (((buffer[4] & 0xff) << 8) | (buffer[5] & 0xff));
		subkeys[3] = (short) (((buffer[6] & 0xff) << 8) | (buffer[7] & 0xff));
		subkeys[4] = (short) (((buffer[8] & 0xff) << 8) | (buffer[9] & 0xff));
		subkeys[5] = (short) (((buffer[10] & 0xff) << 8) | (buffer[11] & 0xff));
		subkeys[6] = (short) (((buffer[12] & 0xff) << 8) | (buffer[13] & 0xff));
		subkeys[7] = (short) (((buffer[14] & 0xff) << 8) | (buffer[15] & 0xff));

		// Rotate Key-Block left 25 positions then grab the next 8 keys; the
		// offset advances by 8 after every eight subkeys.
		int i = 0, offset = 0;
		for (int j = 8; j < SUBKEY_COUNT; j++) {
			int next = i + 1;
			i = next & 7;
			subkeys[next + 7 + offset] = (short) ((subkeys[i + offset] << 9) | ((subkeys[((next + 1) & 7) + offset] >>> 7) & 0x1ff));
			offset += next & 8;
		}
	}

	/**
	 * Compute decryption subkeys. Reverse the encryption subkeys array.
	 */
	private void computeDecryptKeys() {
		short[] Z2 = new short[SUBKEY_COUNT];

		Z2[51] = modInverse(subkeys[3]);
		Z2[50] = (short) -subkeys[2];
		Z2[49] = (short) -subkeys[1];
		Z2[48] = modInverse(subkeys[0]);

		int k = 4, k2 = 47;
		for (int i = 1; i < ROUND_COUNT; i++, k += 6) {
			Z2[k2--] = subkeys[k + 1];
			Z2[k2--] = subkeys[k];
			Z2[k2--] = modInverse(subkeys[k + 5]);
			Z2[k2--] = (short) -subkeys[k + 3];
			Z2[k2--] = (short) -subkeys[k + 4];
			Z2[k2--] = modInverse(subkeys[k + 2]);
		}

		// The last round keeps the additive subkeys in their original order.
		Z2[k2--] = subkeys[k + 1];
		Z2[k2--] = subkeys[k];
		Z2[k2--] = modInverse(subkeys[k + 5]);
		Z2[k2--] = (short) -subkeys[k + 4];
		Z2[k2--] = (short) -subkeys[k + 3];
		Z2[k2] = modInverse(subkeys[k + 2]);

		System.arraycopy(Z2, 0, subkeys, 0, SUBKEY_COUNT);
	}

	/**
	 * Perform the IDEA operation. This method can be used either to encrypt
	 * plaintext or decrypt ciphertext.
	 * 
	 * @param in
	 *            the block to encrypt/decrypt.
	 * @param inOffset
	 *            start offset of input data.
	 * @param out
	 *            the resulting encrypted/decrypted block data.
	 * @param outOffset
	 *            start offset of output data.
	 */
	private void processBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
		// Whether this encrypts or decrypts depends only on the subkeys in use.
		short x1 = (short) (((in[inOffset++] & 0xff) << 8) | (in[inOffset++] & 0xff));
		short x2 = (short) (((in[inOffset++] & 0xff) << 8) | (in[inOffset++] & 0xff));
		short x3 = (short) (((in[inOffset++] & 0xff) << 8) | (in[inOffset++] & 0xff));
		short x4 = (short) (((in[inOffset++] & 0xff) << 8) | (in[inOffset++] & 0xff));

		int k = 0;
		for (int i = ROUND_COUNT; i-- > 0;) // 8x Rounds (Basic encrypt
											// process)
		{
			short t1 = multiplyMod(x1, subkeys[k++]);
			short t2 = (short) (x2 + subkeys[k++]);
			short t3 = (short) (x3 + subkeys[k++]);
			short t4 = multiplyMod(x4, subkeys[k++]);
			short t5 = multiplyMod(t1 ^ t3, subkeys[k++]);
			short t6 = multiplyMod(((t2 ^ t4) + t5), subkeys[k++]);
			short t7 = (short) (t5 + t6);

			x1 = (short) (t1 ^ t6);
			x4 = (short) (t4 ^ t7);
			t7 = (short) (t7 ^ t2);
			x2 = (short) (t3 ^ t6);
			x3 = t7;
		}

		// Perform the output transformation
		// (Final output transformation (MulAdd))
		//
		x1 = multiplyMod(x1, subkeys[k++]);
		short t = (short) (x3 + subkeys[k++]);
		x3 = (short) (x2 + subkeys[k++]);
		x2 = t;
		x4 = multiplyMod(x4, subkeys[k++]);

		out[outOffset++] = (byte) (x1 >>> 8);
		out[outOffset++] = (byte) x1;
		out[outOffset++] = (byte) (x2 >>> 8);
		out[outOffset++] = (byte) x2;
		out[outOffset++] = (byte) (x3 >>> 8);
		out[outOffset++] = (byte) x3;
		out[outOffset++] = (byte) (x4 >>> 8);
		out[outOffset] = (byte) x4;
	}

	/**
	 * Initiate an IDEA cipher implementation instance.
	 * 
	 * @param key
	 *            the operation user key.
	 * @param decrypt
	 *            when true, the subkeys are inverted for decryption.
	 * 
	 * @throws InvalidKeyException
	 *             if the key is invalid.
	 */
	@Override
	protected void initCipher(Key key, boolean decrypt) throws InvalidKeyException {
		expandKey(key);
		if (decrypt) {
			computeDecryptKeys();
		}
	}

	/**
	 * Perform encryption or decryption on a single block.
	 * 
	 * @param in
	 *            the plaintext or ciphertext block data.
	 * @param inOffset
	 *            start offset of input data.
	 * @param result
	 *            the resulting plaintext or ciphertext block data.
	 * @param outOffset
	 *            start offset of output data.
	 */
	@Override
	protected void cryptBlock(byte[] in, int inOffset, byte[] result, int outOffset) {
		processBlock(in, inOffset, result, outOffset);
	}
}
