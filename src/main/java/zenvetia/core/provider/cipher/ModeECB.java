package zenvetia.core.provider.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

final class ModeECB extends Mode {

	/** Buffers input until a full block is available. */
	private final byte[] blockBuffer;

	/**
	 * Package default constructor.
	 * 
	 * @param cipher
	 *            the underlying block cipher.
	 */
	ModeECB(BlockCipher cipher) {
		super(cipher);
		blockBuffer = new byte[blockSize];
	}

	/**
	 * Returns the length in bytes that an output buffer will need in case there
	 * is another <code>update</code> or <code>flush</code> operation with
	 * <code>inputLen</code> bytes of input data.
	 * 
	 * @param inputLen
	 *            the length of the input.
	 * 
	 * @return the length in bytes.
	 */
	@Override
	final int outputSize(int inputLen) {
		return ((bufferOffset + inputLen) / blockSize) * blockSize;
	}

	/**
	 * Completes a multiple-part encryption/decryption operation and returns the
	 * length of the resulting output.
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
	final void init(boolean opmod, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
		cipher.initCipher(key, opmod); // normal (opmod) behaviour.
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
		int result = 0;

		while (inputLength >= (blockSize - bufferOffset)) {
			// Complete the first part of the feedbackBlocks.
			System.arraycopy(input, inputOffset, blockBuffer, bufferOffset, (blockSize - bufferOffset));
			cipher.cryptBlock(blockBuffer, 0, output, outputOffset);

			result += blockSize;
			inputLength -= (blockSize - bufferOffset);
			inputOffset += (blockSize - bufferOffset);
			outputOffset += blockSize;
			bufferOffset = 0;
		}

		// Buffer the remaining bytes.
		System.arraycopy(input, inputOffset, blockBuffer, bufferOffset, inputLength);
		bufferOffset += inputLength;

		return result;
	}

	/**
	 * This method ensures an input block length respects a block length
	 * multiple.
	 * 
	 * @return true if this cipher mode require input padding.
	 */
	@Override
	final boolean requiresPadding() {
		return true;
	}

	/**
	 * Returns the parameters used with this cipher.
	 * 
	 * @return the parameters used with this cipher, which may be null.
	 */
	@Override
	final AlgorithmParameterSpec getParameters() {
		return null;
	}

	/**
	 * This method test this mode of operation for other specific and
	 * configurable behaviours that extend it's <i>reset</i> behaviour.
	 */
	@Override
	void reset() {
		for (int i = 0; i < blockBuffer.length; i++) {
			blockBuffer[i] = 0;
		}
	}

	/**
	 * Getter method for IV property.
	 * 
	 * @return the generated IV.
	 */
	@Override
	final byte[] getIV() {
		return null;
	}
}
