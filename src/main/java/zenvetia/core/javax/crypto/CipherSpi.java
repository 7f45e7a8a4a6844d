/*
 * Abstract engine contract for a cipher. A subclass supplies initialisation from a key with
 * AlgorithmParameters, an AlgorithmParameterSpec or only a SecureRandom, plus update and final
 * steps. It also provides mode and padding selection and access to its block size, IV and
 * parameters. Key-size lookup, key wrapping and key unwrapping have bodies here that throw
 * UnsupportedOperationException, so only a subclass that overrides them supports those calls.
 */
package zenvetia.core.javax.crypto;

import com.stealien.StringTable;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public abstract class  CipherSpi{

	public CipherSpi() {
	}

	protected abstract int getOutputSize(int i);

	/**
	 * Default for engines that cannot report a key size: throws UnsupportedOperationException with
	 * a message taken from StringTable, as wrapKey and unwrapKey do.
	 */
	protected int getKeySize(Key key) throws InvalidKeyException {
		throw new UnsupportedOperationException(StringTable.get(12498));
	}

	/**
	 * Buffer-writing counterpart of updateBytes, just as doFinalInto pairs with doFinalBytes; a
	 * subclass implements both forms of each step.
	 */
	protected abstract int updateInto(byte input[], int inputOffset, int inputLen,
			byte output[], int outputOffset) throws ShortBufferException,
			IllegalBlockSizeException, BadPaddingException,
			ShortBufferException, ShortBufferException,
			IllegalBlockSizeException, BadPaddingException;

	protected Key unwrapKey(byte wrappedKey[], String s, int i)
			throws InvalidKeyException, NoSuchAlgorithmException {
		throw new UnsupportedOperationException(StringTable.get(12499));
	}

	/**
	 * The three initCipher overloads differ only in how parameters arrive; each also takes the
	 * same leading int and the SecureRandom.
	 */
	protected abstract void initCipher(int i, Key key, AlgorithmParameters algorithmparameters,
			SecureRandom random) throws InvalidKeyException,
			InvalidAlgorithmParameterException;

	protected abstract void initCipher(int i, Key key, SecureRandom random)
			throws InvalidKeyException;

	protected abstract void initCipher(int i, Key key, AlgorithmParameterSpec algorithmparameterspec, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException;

	protected abstract byte[] finishBytes();

	protected abstract byte[] updateBytes(byte input[], int inputOffset, int inputLen);

	protected abstract byte[] getIv();

	protected abstract int engineGetBlockSize();

	protected abstract void engineSetMode(String s)
			throws NoSuchAlgorithmException;

	protected abstract void engineSetPadding(String s)
			throws NoSuchPaddingException, NoSuchPaddingException,
			NoSuchPaddingException;

	protected abstract byte[] getParameterBytes();

	protected abstract int doFinalInto(byte input[], int inputOffset, int inputLen, byte output[],
			int outputOffset) throws ShortBufferException, ShortBufferException;

	protected abstract AlgorithmParameters getParameters();

	protected byte[] wrapKey(Key key) throws IllegalBlockSizeException,
			InvalidKeyException {
		throw new UnsupportedOperationException(StringTable.get(12500));
	}

	protected abstract byte[] doFinalBytes(byte input[], int inputOffset, int inputLen)
			throws IllegalBlockSizeException, BadPaddingException,
			IllegalBlockSizeException, BadPaddingException, IllegalBlockSizeException, BadPaddingException;
}
