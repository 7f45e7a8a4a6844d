package zenvetia.core.provider.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

/**
 * A mode of operation that runs a {@link BlockCipher} over data of any length. Throughout this
 * package the init flag (opmod, and the cipher's own flag in initCipher) is true when the data is
 * being decrypted.
 */
abstract class Mode {

	/** The block cipher that this mode runs. */
	final BlockCipher cipher;

	/** The cipher's block length in bytes. */
	final int blockSize;

	/** How many input bytes wait in the mode's buffer for a whole block. */
	int bufferOffset;

	/** The flag given to init, set by the cipher before it calls init: true while decrypting. */
	boolean decrypting;

	Mode(BlockCipher cipher) {
		this.cipher = cipher;
		this.blockSize = cipher.blockSize;
	}

	abstract void init(boolean opmod, Key key, AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException;

	abstract int outputSize(int inputLen);

	abstract int update(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset);

	abstract int finish(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset);

	abstract boolean requiresPadding();

	abstract AlgorithmParameterSpec getParameters();

	abstract void reset();

	abstract byte[] getIV();

	/** A fresh random IV of one block, for a mode that is started without one. */
	final byte[] generateDefaultIV() {
		byte[] iv = new byte[blockSize];
		new SecureRandom().nextBytes(iv);
		return iv;
	}
}
