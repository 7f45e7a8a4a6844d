package zenvetia.core.provider.cipher;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;
import java.util.Locale;

import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.javax.crypto.BadPaddingException;
import zenvetia.core.javax.crypto.Cipher;
import zenvetia.core.javax.crypto.CipherSpi;
import zenvetia.core.javax.crypto.IllegalBlockSizeException;
import zenvetia.core.javax.crypto.NoSuchPaddingException;
import zenvetia.core.javax.crypto.ShortBufferException;
import zenvetia.core.javax.crypto.spec.IvParameterSpec;

/**
 * A block cipher run through a {@link Mode} (ECB, CBC, CFB, CFBn, OFB) and, in the block modes, a
 * {@link Padding} (PKCS5Padding or NoPadding). ECB with PKCS5Padding until set otherwise.
 */
public abstract class BlockCipher extends CipherSpi {

	/** Block length in bytes. */
	final int blockSize;

	private Mode mode;

	private Padding padding;

	private boolean decrypting;

	/** Input kept back while decrypting with a padding, which can only come off at the end. */
	private final ByteArrayOutputStream heldBack = new ByteArrayOutputStream();

	protected BlockCipher(int blockSize) {
		this.blockSize = blockSize;
		mode = new ModeECB(this);
		padding = new PaddingPKCS5(mode);
	}

	/** Sets up the key schedule; decrypt is true for decryption. */
	protected abstract void initCipher(Key key, boolean decrypt) throws InvalidKeyException;

	/** Encrypts or decrypts one block, as initCipher set up. */
	protected abstract void cryptBlock(byte[] in, int inOffset, byte[] out, int outOffset);

	@Override
	protected void engineSetMode(String name) throws NoSuchAlgorithmException {
		String upper = name.toUpperCase(Locale.ROOT);
		if (upper.equals("ECB")) {
			mode = new ModeECB(this);
		} else if (upper.equals("CBC")) {
			mode = new ModeCBC(this);
		} else if (upper.equals("OFB")) {
			mode = new ModeOFB(this);
		} else if (upper.equals("CFB")) {
			mode = new ModeCFB(this);
		} else if (upper.matches("CFB[0-9]+")) {
			mode = new ModeCFB(this, java.lang.Integer.parseInt(upper.substring(3)));
		} else {
			throw new NoSuchAlgorithmException("Unknown mode " + name);
		}
		if (padding != null) {
			padding = new PaddingPKCS5(mode);
		}
	}

	@Override
	protected void engineSetPadding(String name) throws NoSuchPaddingException {
		if (name.equalsIgnoreCase("NoPadding")) {
			padding = null;
		} else if (name.equalsIgnoreCase("PKCS5Padding")) {
			padding = new PaddingPKCS5(mode);
		} else {
			throw new NoSuchPaddingException("Unknown padding " + name);
		}
	}

	@Override
	protected void initCipher(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		decrypting = opmode == Cipher.DECRYPT_MODE;
		if (params == null) {
			params = mode.getParameters();
		}
		heldBack.reset();
		mode.bufferOffset = 0;
		mode.decrypting = decrypting;
		mode.init(decrypting, key, params, random);
	}

	@Override
	protected void initCipher(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		try {
			initCipher(opmode, key, (AlgorithmParameterSpec) null, random);
		} catch (InvalidAlgorithmParameterException e) {
			throw new InvalidKeyException(e.getMessage());
		}
	}

	@Override
	protected void initCipher(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		AlgorithmParameterSpec spec = null;
		if (params != null) {
			try {
				spec = new IvParameterSpec(params.getParameterSpec(javax.crypto.spec.IvParameterSpec.class).getIV());
			} catch (InvalidParameterSpecException e) {
				throw new InvalidAlgorithmParameterException(e.getMessage());
			}
		}
		initCipher(opmode, key, spec, random);
	}

	/** Whether the padding takes part: it does only in the modes that run on whole blocks. */
	private boolean padded() {
		return padding != null && mode.requiresPadding();
	}

	@Override
	protected int getOutputSize(int inputLen) {
		int total = inputLen + heldBack.size() + mode.bufferOffset;
		return padded() && !decrypting ? total + padding.paddingLength(inputLen) : total;
	}

	@Override
	protected byte[] updateBytes(byte[] input, int inputOffset, int inputLen) {
		if (padded() && decrypting) {
			heldBack.write(input, inputOffset, inputLen);
			return new byte[0];
		}
		byte[] out = new byte[mode.outputSize(inputLen)];
		int n = mode.update(input, inputOffset, inputLen, out, 0);
		return Arrays.copyOf(out, n);
	}

	@Override
	protected int updateInto(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
			throws ShortBufferException {
		checkRoom(padded() && decrypting ? 0 : mode.outputSize(inputLen), output, outputOffset);
		return copy(updateBytes(input, inputOffset, inputLen), output, outputOffset);
	}

	@Override
	protected byte[] doFinalBytes(byte[] input, int inputOffset, int inputLen)
			throws IllegalBlockSizeException, BadPaddingException {
		if (padded() && decrypting) {
			heldBack.write(input, inputOffset, inputLen);
			input = heldBack.toByteArray();
			heldBack.reset();
		} else if (padded()) {
			input = padding.pad(Arrays.copyOfRange(input, inputOffset, inputOffset + inputLen), inputLen);
		} else {
			input = Arrays.copyOfRange(input, inputOffset, inputOffset + inputLen);
		}
		if (mode.requiresPadding() && (mode.bufferOffset + input.length) % blockSize != 0) {
			throw new IllegalBlockSizeException("Input is not a whole number of " + blockSize + "-byte blocks");
		}
		byte[] out = new byte[mode.outputSize(input.length)];
		int n = mode.finish(input, 0, input.length, out, 0);
		if (padded() && decrypting) {
			n = padding.unpaddedLength(out, n);
			if (n < 0) {
				throw new BadPaddingException("Invalid padding");
			}
		}
		return Arrays.copyOf(out, n);
	}

	@Override
	protected int doFinalInto(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
			throws ShortBufferException {
		checkRoom(getOutputSize(inputLen), output, outputOffset);
		return copy(finish(input, inputOffset, inputLen), output, outputOffset);
	}

	@Override
	protected byte[] finishBytes() {
		return finish(new byte[0], 0, 0);
	}

	/** doFinal for the forms that may not throw a padding or block-size error: it is unchecked. */
	private byte[] finish(byte[] input, int inputOffset, int inputLen) {
		try {
			return doFinalBytes(input, inputOffset, inputLen);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void checkRoom(int needed, byte[] output, int outputOffset) throws ShortBufferException {
		if (output.length - outputOffset < needed) {
			throw new ShortBufferException("Output needs " + needed + " bytes");
		}
	}

	private static int copy(byte[] result, byte[] output, int outputOffset) {
		System.arraycopy(result, 0, output, outputOffset, result.length);
		return result.length;
	}

	@Override
	protected byte[] getIv() {
		return mode.getIV();
	}

	@Override
	protected int engineGetBlockSize() {
		return blockSize;
	}

	/** The IV as a DER OCTET STRING, or null in a mode without one. */
	@Override
	protected byte[] getParameterBytes() {
		byte[] iv = mode.getIV();
		return iv == null ? null : new OctetString(iv).getEncoded();
	}

	@Override
	protected AlgorithmParameters getParameters() {
		throw new UnsupportedOperationException("No AlgorithmParameters for this cipher; use getIv");
	}
}
