/*
 * Padding that adds and removes nothing: pad and unpad return copies of the input, and when the
 * mode reports itself padded they refuse input that is not block-aligned.
 */
package dorlato.jce.provider.cipher;

import com.stealien.const_;

import javax.crypto.IllegalBlockSizeException;

final class NoPadding extends Padding {
	private final boolean strictPadding;
	
	
	NoPadding(BlockCipherMode mode) {
		super(mode);
		// Strictness is read from the mode once, at construction.
		strictPadding = mode.isPadded();
	}
	
	
	@Override
	final int getPadLength(int len) {
		return 0;
	}
	
	
	@Override
	final int getUnpadLength(byte[] buf, int len) {
		return len;
	}
	
	
	@Override
	final byte[] unpad(byte[] buf, int ofs, int len) throws IllegalBlockSizeException {
		// A null buffer is treated as empty.
		if(null == buf)
			buf = new byte[0];
		// With strict padding, a nonzero offset or a length that is not a multiple of the block
		// size fails: 20 bytes with a 16-byte block leaves 4 and throws.
		if((0 != getOffset() || 0 != len % getBlockSize()) && strictPadding)
			throw new IllegalBlockSizeException(const_.S1(710));
		byte[] nb = new byte[len];
		// unpad copies from ofs, while pad always copies from index 0.
		System.arraycopy(buf, ofs, nb, 0, len);
		return nb;
	}
	
	
	@Override
	final byte[] pad(byte[] buf, int len) throws IllegalBlockSizeException {
		if(null == buf)
			buf = new byte[0];
		if((0 != getOffset() || 0 != len % getBlockSize()) && strictPadding)
			throw new IllegalBlockSizeException(const_.S1(711));
		byte[] nb = new byte[len];
		System.arraycopy(buf, 0, nb, 0, len);
		return nb;
	}
}
