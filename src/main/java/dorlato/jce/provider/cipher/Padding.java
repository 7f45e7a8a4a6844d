package dorlato.jce.provider.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Padding for BlockCipher, in front of its mode. It holds back input until whole blocks can go to
 * the mode (when decrypting, the last whole block waits for the final call, which removes the
 * padding) and pads the last input of an encryption.
 */
abstract class Padding {
	private final BlockCipherMode mode;
	private final byte[] pending;
	private int pendingLength;
	private boolean decrypting;
	
	abstract int getPadLength(int len);
	abstract int getUnpadLength(byte[] buf, int len) throws BadPaddingException;
	abstract byte[] pad(byte[] buf, int len) throws IllegalBlockSizeException;
	abstract byte[] unpad(byte[] buf, int ofs, int len) throws IllegalBlockSizeException, BadPaddingException;
	
	
	Padding(BlockCipherMode mode) {
		this.mode = mode;
		pending = new byte[mode.getBlockSize()];
	}
	
	
	/**
	 * Names are matched without regard to case; "None" is the same as "NoPadding".
	 */
	static Padding create(String name, BlockCipherMode mode) throws NoSuchPaddingException {
		if(name.equalsIgnoreCase("None") || name.equalsIgnoreCase("NoPadding"))
			return new NoPadding(mode);
		throw new NoSuchPaddingException("no padding " + name);
	}
	
	
	final int getBlockSize() {
		return mode.getBlockSize();
	}
	
	
	final int getOffset() {
		return mode.getOffset();
	}
	
	
	final AlgorithmParameterSpec getParameters() {
		return mode.getParameters();
	}
	
	
	final byte[] getIV2() {
		return mode.fetchIV();
	}
	
	
	final void initMode(boolean decrypt, Key key, AlgorithmParameterSpec spec, SecureRandom rnd) throws InvalidKeyException, InvalidAlgorithmParameterException {
		decrypting = decrypt;
		pendingLength = 0;
		mode.init(decrypt, key, spec, rnd);
	}
	
	
	/**
	 * The most bytes that the next call, update or final, can give for len more input bytes.
	 */
	final int outputSize(int len) {
		int total = pendingLength + len;
		return mode.outputSize(decrypting ? total : total + getPadLength(total));
	}
	
	
	final int processBlocks(byte[] in, int ofs, int len, byte[] out, int outOfs) {
		if(!mode.isPadded())
			return mode.update(in, ofs, len, out, outOfs);
		byte[] all = takePending(in, ofs, len);
		int keep = all.length % getBlockSize();
		if(decrypting && keep == 0 && all.length > 0)
			keep = getBlockSize();
		int ready = all.length - keep;
		System.arraycopy(all, ready, pending, 0, keep);
		pendingLength = keep;
		return ready == 0 ? 0 : mode.update(all, 0, ready, out, outOfs);
	}
	
	
	/**
	 * The final call: the held-back input and in, padded when encrypting and unpadded when
	 * decrypting.
	 */
	final int update(byte[] in, int ofs, int len, byte[] out, int outOfs) throws IllegalBlockSizeException, BadPaddingException {
		byte[] all = takePending(in, ofs, len);
		pendingLength = 0;
		if(!decrypting) {
			byte[] padded = pad(all, all.length);
			return mode.update(padded, 0, padded.length, out, outOfs);
		}
		if(mode.isPadded() && all.length % getBlockSize() != 0)
			throw new IllegalBlockSizeException("input is not a whole number of blocks: " + all.length);
		byte[] plain = new byte[all.length];
		int n = mode.update(all, 0, all.length, plain, 0);
		byte[] result = unpad(plain, 0, n);
		System.arraycopy(result, 0, out, outOfs, result.length);
		return result.length;
	}
	
	
	private byte[] takePending(byte[] in, int ofs, int len) {
		byte[] all = new byte[pendingLength + len];
		System.arraycopy(pending, 0, all, 0, pendingLength);
		System.arraycopy(in, ofs, all, pendingLength, len);
		return all;
	}
}
