package zenvetia.core.provider.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import zenvetia.core.javax.crypto.spec.IvParameterSpec;

final class ModeOFB extends Mode {

	/** Current output data. */
	private final byte[] keystream;

	/** Read position in the keystream. */
	private int keystreamPos;

	/** Holds the initialization vector. */
	private byte[] iv = null;

	/**
	 * Constructor specifying no feedback length.
	 * 
	 * @param cipher
	 *            the block cipher to use.
	 */
	ModeOFB(BlockCipher cipher) {
		super(cipher);
		this.keystream = new byte[blockSize];
	}

	/**
	 * This function is overriden since OFB handle it's own output size.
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
	final int finish(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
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

		iv = ((IvParameterSpec) params).getIV();

		System.arraycopy(iv, 0, keystream, 0, blockSize);
		cipher.cryptBlock(keystream, 0, keystream, 0);
		keystreamPos = 0;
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
	final int update(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
		int remaining = inputLength;
		while (remaining-- > 0) {
			// Refill keystream on demand.
			if (keystreamPos >= blockSize) {
				cipher.cryptBlock(keystream, 0, keystream, 0);
				keystreamPos = 0;
			}

			output[outputOffset++] = (byte) (input[inputOffset++] ^ keystream[keystreamPos++]);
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
		System.arraycopy(iv, 0, keystream, 0, blockSize);
		cipher.cryptBlock(keystream, 0, keystream, 0);
		keystreamPos = 0;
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
