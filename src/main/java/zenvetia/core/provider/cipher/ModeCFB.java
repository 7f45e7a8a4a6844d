package zenvetia.core.provider.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import zenvetia.core.javax.crypto.spec.IvParameterSpec;

class ModeCFB extends Mode {

	/** When set, the input bytes rather than the output bytes are fed back. */
	private boolean decrypting;

	/** Current output data. */
	private final byte[] keystream;

	/** Number of bytes shifted into the register since the last reset. */
	protected long shiftCount;

	/** Message feedback size (in bytes). */
	private int segmentSize;

	/** Shift register holding the cipher input. */
	private final byte[] shiftRegister;

	/** Read position in the keystream. */
	private int keystreamPos;

	/** Position in the shift register. */
	private int shiftPos;

	/** Holds the initialization vector. */
	private byte[] iv = null;

	/**
	 * Constructor specifying no feedback length.
	 * 
	 * @param cipher
	 *            the block cipher to use.
	 */
	ModeCFB(BlockCipher cipher) {
		super(cipher);

		keystream = new byte[blockSize];

		shiftRegister = new byte[blockSize];

		segmentSize = blockSize;
	}

	/**
	 * Constructor specifying feedback length.
	 * 
	 * @param cipher
	 *            the block cipher to use.
	 * @param feedbackLength
	 *            the feedback length.
	 * 
	 * @exception NoSuchAlgorithmException
	 *                if the mode could not be instantiated for that low feedback
	 *                length.
	 */
	ModeCFB(BlockCipher cipher, int feedbackLength) throws NoSuchAlgorithmException {
		super(cipher);

		// Test for feedback length.
		if (feedbackLength == 0 || (feedbackLength % Byte.SIZE) != 0) {
			throw new NoSuchAlgorithmException("Feedback size is 0 or not a multiple of 8 bits.");
		}
		feedbackLength /= Byte.SIZE; // Turn integer to byte length.
		if ((feedbackLength < 1) || (feedbackLength > blockSize)) {
			throw new NoSuchAlgorithmException("Feedback size <1 or >CIPHER_BLOCK_SIZE");
		}

		keystream = new byte[blockSize];

		shiftRegister = new byte[blockSize];

		segmentSize = feedbackLength;
	}

	/**
	 * This method is overriden since CFB handle it's own output size.
	 * 
	 * @param inputLength
	 *            the length of the input.
	 * 
	 * @return the length in bytes.
	 */
	@Override
	final int outputSize(int inputLength) {
		return inputLength;
	}

	/**
	 * Implementation of abstract method from superclass.
	 * 
	 * <p>
	 * This method MUST reset the transform state if executed successfully. This
	 * method will also flush and reset all remaining residual unprocced data.
	 * 
	 * @param input
	 *            the input data.
	 * @param inputOffset
	 *            the offset in <code>input</code>.
	 * @param inputLength
	 *            the byte length of <code>input</code>.
	 * @param output
	 *            the ouput data.
	 * @param outputOffset
	 *            the offset in <code>output</code>.
	 * 
	 * @return the number of effectively processed bytes.
	 */
	@Override
	int finish(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
		int outputSize = update(input, inputOffset, inputLength, output, outputOffset);
		reset();
		return outputSize;
	}

	/**
	 * Initializes a stream mode with the operation mode, key and operation
	 * parameters.
	 * 
	 * @param opmod
	 *            the operation mode of this cipher (this is either the
	 *            <code>ENCRYPT_MODE</code> or the <code>DECRYPT_MODE</code>
	 *            operation mode of the cipher).
	 * @param key
	 *            the encryption key.
	 * @param params
	 *            the algorithm parameters.
	 * @param random
	 *            the source of randomness (Could be needed for initialization).
	 * 
	 * @throws InvalidKeyException
	 *             if the given key is inappropriate for initializing this
	 *             cipher.
	 * @throws InvalidAlgorithmParameterException
	 *             if the given algorithm parameters are inappropriate for this
	 *             cipher, or this cipher requires algorithm parameters and
	 *             <code>params</code> is null.
	 */
	@Override
	void init(boolean opmod, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
		cipher.initCipher(key, false); // encryption only.
		decrypting = opmod;

		iv = ((IvParameterSpec) params).getIV();
		int len = iv.length;
		if (len != blockSize) {
			throw new InvalidAlgorithmParameterException("Invalid IV specified, incorrect length.");
		}

		shiftCount = 0;
		shiftPos = 0;
		System.arraycopy(iv, 0, shiftRegister, 0, len);

		refillKeystream();
	}

	/**
	 * This is a utility method used by update when shifting feedback data into
	 * the shift register.
	 * 
	 * @param feedback
	 *            the feedback data to be shifted into the shift register.
	 */
	private void shiftIn(byte feedback) {
		shiftRegister[shiftPos % blockSize] = feedback;
		shiftPos = (shiftPos + 1) % blockSize;
		shiftCount++;
		if (isSegmentBoundary()) {
			refillKeystream();
		}
	}

	/**
	 * This helper method refills the internal output buffer by encrypting the
	 * shift register.
	 */
	private void refillKeystream() {
		for (int i = 0; i < blockSize; i++) {
			keystream[i] = shiftRegister[shiftPos++ % blockSize];
		}

		cipher.cryptBlock(keystream, 0, keystream, 0);

		keystreamPos = 0;
	}

	/**
	 * This method tests whether a complete feedback segment has been shifted
	 * in.
	 * 
	 * @return <code>true</code> if the shift count is a multiple of the
	 *         segment size.
	 */
	protected boolean isSegmentBoundary() {
		return ((shiftCount % segmentSize) == 0);
	}

	/**
	 * Continues a multiple-part encryption or decryption operation (depending
	 * on how this cipher was initialized), processing another data part.
	 * 
	 * <p>
	 * All <code>input bytes</code> will be processed. If one or more of
	 * the <code>input bytes</code>, along with any residual bytes stored in
	 * the <code>buffer</code>, may form one or more block-sized inputs for
	 * the underlying cipher, then this many block-sized inputs are processed.
	 * 
	 * @param input
	 *            the input data.
	 * @param inputOffset
	 *            the offset in <code>input</code>.
	 * @param inputLength
	 *            the byte length of <code>input</code>.
	 * @param output
	 *            the ouput data.
	 * @param outputOffset
	 *            the offset in <code>output</code>.
	 * 
	 * @return the number of effectively processed bytes.
	 */
	@Override
	int update(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
		byte cphrByte, buffByte;
		int remaining = inputLength;

		while (remaining-- > 0) {
			cphrByte = (byte) (keystream[keystreamPos++] ^ input[inputOffset++]);

			// Determine what we should put in shift buffer (for encryption
			// or decryption mode).
			buffByte = (decrypting ? input[inputOffset - 1] : cphrByte);
			shiftIn(buffByte);

			// Now, complete the output data.
			output[outputOffset++] = cphrByte;
		}

		return inputLength;
	}

	/**
	 * This method ensures an input block length respects a block length
	 * multiple.
	 * 
	 * @return true if this cipher mode require input padding.
	 */
	@Override
	final boolean requiresPadding() {
		return false;
	}

	/**
	 * Returns the parameters used with this cipher.
	 * 
	 * @return the parameters used with this cipher, which may be null.
	 */
	@Override
	final AlgorithmParameterSpec getParameters() {
		return (iv == null ? new IvParameterSpec(generateDefaultIV()) : new IvParameterSpec(iv));
	}

	/**
	 * This method test this mode of operation for other specific and
	 * configurable behaviours that extend it's <i>reset</i> behaviour.
	 */
	@Override
	void reset() {
		shiftCount = 0;
		shiftPos = 0;
		System.arraycopy(iv, 0, shiftRegister, 0, iv.length);
		refillKeystream();
	}

	/**
	 * Getter method for IV property.
	 * 
	 * @return the generated IV.
	 */
	@Override
	final byte[] getIV() {
		return iv;
	}
}
