package zenvetia.core.provider.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import zenvetia.core.javax.crypto.spec.IvParameterSpec;

final class ModeCBC extends Mode {

	/** Holds the initialization vector. */
	private byte[] iv = null;

	/** Scratch CIPHER_BLOCK_SIZE buffer holding the block being built. */
	private final byte[] pendingBlock = new byte[blockSize];

	/** Previous ciphertext block, XORed into the decrypted block. */
	private final byte[] feedbackBlock = new byte[blockSize];

	/**
	 * Package default constructor.
	 * 
	 * @param cipher
	 *            the underlying block cipher.
	 */
	ModeCBC(BlockCipher cipher) {
		super(cipher);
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
		cipher.initCipher(key, opmod);

		if (opmod) {
			iv = ((IvParameterSpec) params).getIV();
			System.arraycopy(iv, 0, feedbackBlock, 0, blockSize);
		} else {
			iv = ((IvParameterSpec) params).getIV();
			System.arraycopy(iv, 0, pendingBlock, 0, blockSize);
		}

		// No data processed yet, so far.
		bufferOffset = 0;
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

		if (decrypting) {
			// Process input buffer.
			while (inputLength >= (blockSize - bufferOffset)) {
				// Complete the first part of the feedbackBlocks.
				int i = 0, j = (blockSize - bufferOffset);
				for (; i < j; i++) {
					pendingBlock[bufferOffset++] = input[inputOffset++];
				}
				inputLength -= j;
				cipher.cryptBlock(pendingBlock, 0, output, outputOffset);

				// XOR Crypted block with CBC block.
				for (i = 0, j = 0; i < blockSize; i++) {
					output[outputOffset++] ^= feedbackBlock[j++];
				}

				// Copy encrypted block into feedback, for CBC.
				for (i = 0, j = 0; i < blockSize; i++) {
					feedbackBlock[j++] = pendingBlock[i];
				}

				result += blockSize;
				bufferOffset = 0;
			}
			while (inputLength > 0) {
				pendingBlock[bufferOffset++] = input[inputOffset++];
				inputLength--;
			}
			return result;
		} else {
			// Process input buffer.
			while (inputLength >= blockSize - bufferOffset) {
				// Complete the first part of the feedbackBlocks.
				int i = 0, j = (blockSize - bufferOffset);
				for (; i < j; i++) {
					pendingBlock[bufferOffset++] ^= input[inputOffset++];
				}

				cipher.cryptBlock(pendingBlock, 0, pendingBlock, 0);

				// The ciphertext block is output and stays as chaining value.
				System.arraycopy(pendingBlock, 0, output, outputOffset, blockSize);

				result += blockSize;
				inputLength -= j;
				outputOffset += blockSize;
				bufferOffset = 0;
			}
			while (inputLength > 0) {
				pendingBlock[bufferOffset++] ^= input[inputOffset++];
				inputLength--;
			}
			return result;
		}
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
		return (iv == null ? new IvParameterSpec(generateDefaultIV()) : new IvParameterSpec(iv));
	}

	/**
	 * This method test this mode of operation for other specific and
	 * configurable behaviours that extend it's <i>reset</i> behaviour.
	 */
	@Override
	void reset() {
		System.arraycopy(iv, 0, (decrypting ? feedbackBlock : pendingBlock), 0, blockSize);
		bufferOffset = 0;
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
