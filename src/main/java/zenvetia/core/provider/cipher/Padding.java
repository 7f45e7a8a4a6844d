package zenvetia.core.provider.cipher;

import zenvetia.core.javax.crypto.IllegalBlockSizeException;

/** A padding scheme that fills the last block of a {@link Mode}'s input and takes it off again. */
abstract class Padding {

	private final Mode mode;

	Padding(Mode mode) {
		this.mode = mode;
	}

	/** The block length in bytes. */
	final int blockSize() {
		return mode.blockSize;
	}

	/** How many bytes the mode holds already, which the padding counts with the input. */
	final int bufferedLength() {
		return mode.bufferOffset;
	}

	/** How many bytes of padding follow len more bytes of input. */
	abstract int paddingLength(int len);

	/** The length of the first len bytes of in without their padding, or -1 if it is not valid. */
	abstract int unpaddedLength(byte[] in, int len);

	/** The first len bytes of in followed by their padding. */
	abstract byte[] pad(byte[] in, int len) throws IllegalBlockSizeException;
}
