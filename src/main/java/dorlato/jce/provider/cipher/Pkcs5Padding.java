package dorlato.jce.provider.cipher;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * PKCS#5 (PKCS#7) padding: n bytes of value n fill the last block, and a whole block is added when
 * the input already ends on a block boundary.
 */
final class Pkcs5Padding extends Padding {
	
	Pkcs5Padding(BlockCipherMode mode) {
		super(mode);
	}
	
	
	@Override
	final int getPadLength(int len) {
		return getBlockSize() - len % getBlockSize();
	}
	
	
	@Override
	final int getUnpadLength(byte[] buf, int len) throws BadPaddingException {
		int n = len == 0 ? 0 : buf[len - 1] & 0xFF;
		if(n < 1 || n > getBlockSize() || n > len)
			throw new BadPaddingException("bad padding length " + n);
		for(int i = len - n; i < len; i++)
			if((buf[i] & 0xFF) != n)
				throw new BadPaddingException("bad padding byte at " + i);
		return len - n;
	}
	
	
	@Override
	final byte[] pad(byte[] buf, int len) {
		int n = getPadLength(len);
		byte[] nb = new byte[len + n];
		System.arraycopy(buf, 0, nb, 0, len);
		for(int i = len; i < nb.length; i++)
			nb[i] = (byte)n;
		return nb;
	}
	
	
	@Override
	final byte[] unpad(byte[] buf, int ofs, int len) throws IllegalBlockSizeException, BadPaddingException {
		if(0 != len % getBlockSize())
			throw new IllegalBlockSizeException("input is not a whole number of blocks: " + len);
		byte[] nb = new byte[len];
		System.arraycopy(buf, ofs, nb, 0, len);
		byte[] result = new byte[getUnpadLength(nb, len)];
		System.arraycopy(nb, 0, result, 0, result.length);
		return result;
	}
}
