/*
 * Implements the shared cipher-service logic for the block ciphers in this package. Each subclass
 * supplies only key setup (initKey) and the transform of a single block (processBlock). Data goes
 * from the entry points into the Padding object, which is built on a BlockCipherMode that was
 * handed this cipher when it was created, so padding, mode and subclass form one chain. A new
 * instance starts in ECB with no padding; setMode and then setPadding replace that chain, and an
 * init call must come before any data is processed. Key wrapping and unwrapping reuse the same
 * one-shot encrypt and decrypt path.
 */
package dorlato.jce.provider.cipher;

import dorlato.jce.provider.asymmetric.KcdsaPrivateKey;
import dorlato.jce.provider.asymmetric.KcdsaPublicKey;
import dorlato.jce.provider.key.NonExportableKey;
import dorlato.jce.provider.rsa.RSAPrivateCrtKeyImpl;
import dorlato.jce.provider.rsa.RsaPublicKeyImpl;
import dorlato.util.asn1.IntValue;
import dorlato.util.asn1.StringValue;
import dorlato.xcrypto.BaseCipherSpi;

import com.stealien.const_;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public abstract class BaseCipher extends BaseCipherSpi {
	/**
	 * Operation-mode codes; only DECRYPT_MODE is ever compared, so any other value, WRAP_MODE
	 * included, takes the encrypt path in initWithSpec.
	 */
	public static final int ENCRYPT_MODE = 1;
	public static final int DECRYPT_MODE = 2;
	public static final int WRAP_MODE = 3;

	/**
	 * Raw block size given by the subclass; getBlockLength reports the padding's block size
	 * instead, so the two are read from different places.
	 */
	private final int blockSize;
	/**
	 * Algorithm name used by getParameters to look up an AlgorithmParameters instance.
	 */
	private String algorithm;
	private BlockCipherMode mode;
	private Padding padding;


	protected BaseCipher(int bSize) {
		this("", bSize);
	}
	
	
	/**
	 * Both constructors start in ECB with no padding; a failure to build either is turned into an
	 * InternalError, since these fixed names are expected to resolve.
	 */
	protected BaseCipher(String name, int bSize) {
		blockSize = bSize;
		algorithm = name;
		try {
			mode = BlockCipherMode.create("ECB", this);
			// The padding is built after the mode because Padding.create takes the mode it will
			// drive.
			padding = Padding.create("None", mode);
		} catch(NoSuchPaddingException e) {
			throw new InternalError(const_.S1(721));
		} catch(NoSuchAlgorithmException e) {
			throw new InternalError(const_.S1(720));
		}
	}
	
	
	/**
	 * Subclasses build their key state here; decrypt picks the direction that later processBlock
	 * calls use.
	 */
	abstract void initKey(Key k, boolean decrypt) throws InvalidKeyException;
	
	
	/**
	 * Transforms one block read from ibuf at start into obuf at ostart; the implementations shown
	 * read a full block without checking bounds.
	 */
	abstract void processBlock(byte[] ibuf, int start, byte[] obuf, int ostart);
	
	
	protected int getBlockSize() {
		return blockSize;
	}
	
	
	@Override
	protected final int getBlockLength() {
		return padding.getBlockSize();
	}
	
	
	@Override
	protected byte[] wrapKey(Key key) throws IllegalBlockSizeException, InvalidKeyException {
		byte[] keyBytes;
		// Keys whose getEncoded cannot be used directly are serialised by a matching encoder
		// chosen by concrete class; any other key falls back to getEncoded.
		if(key instanceof NonExportableKey) {
			SecretKeyEncoder encodedKey = new SecretKeyEncoder((NonExportableKey)key);
			keyBytes = encodedKey.encode();
		} else if(key instanceof RSAPrivateCrtKeyImpl) {
			RsaKeyEncoder encodedKey = new RsaKeyEncoder((RSAPrivateCrtKeyImpl)key);
			keyBytes = encodedKey.encode();
		} else if(key instanceof KcdsaPrivateKey) {
			DhKeyEncoder encodedKey = new DhKeyEncoder((KcdsaPrivateKey)key);
			keyBytes = encodedKey.encode();
		} else
			keyBytes = key.getEncoded();

		try {
			// The whole encoding is encrypted in one finalizing call, so the cipher must already
			// be initialised; a BadPaddingException is rethrown unchecked.
			return doFinalChecked(keyBytes, 0, keyBytes.length);
		} catch(BadPaddingException e) {
			throw new RuntimeException(const_.S1(734));
		}
	}
	
	
	@Override
	protected final void setMode(String s) throws NoSuchAlgorithmException {
		mode = BlockCipherMode.create(s, this);
	}
	
	
	@Override
	protected final void setPadding(String s) throws NoSuchPaddingException {
		// The padding is built from the mode current at this moment, and setMode does not rebuild
		// it, so set the mode before the padding.
		padding = Padding.create(s, mode);
	}
	
	
	protected final AlgorithmParameters getParameters() {
		AlgorithmParameterSpec spec = padding.getParameters();
		// No parameters from the padding means none are reported.
		if(null == spec)
			return null;
		AlgorithmParameters params;
		try {
			// The parameters are looked up under a fixed provider name; each lookup or init
			// failure becomes an unchecked exception.
			params = AlgorithmParameters.getInstance(algorithm, "CryptixCrypto");
			params.init(spec);
		} catch(NoSuchProviderException e) {
			throw new RuntimeException(const_.S1(737));
		} catch(NoSuchAlgorithmException e) {
			throw new RuntimeException(const_.S1(738));
		} catch(InvalidParameterSpecException e) {
			throw new RuntimeException(const_.S1(739));
		}
		return params;
	}
	
	
	@Override
	protected final void initWithParameters(int opMode, Key opKey, AlgorithmParameters params, SecureRandom rnd) throws InvalidKeyException, InvalidAlgorithmParameterException {
		// Init with an AlgorithmParameters object always fails; callers must use the spec or
		// random variants.
		throw new RuntimeException(const_.S1(732));
	}
	
	
	@Override
	protected final void initWithSpec(int opMode, Key opKey, AlgorithmParameterSpec spec, SecureRandom rnd) throws InvalidKeyException, InvalidAlgorithmParameterException {
		// Only DECRYPT_MODE selects decryption; every other mode code encrypts.
		final boolean decrypt = opMode == DECRYPT_MODE;
		padding.initMode(decrypt, opKey, spec, rnd);
	}
	
	
	@Override
	protected final void initWithRandom(int opMode, Key opKey, SecureRandom rnd) throws InvalidKeyException {
		// Reuses whatever parameter spec the padding currently holds, which may be null on a fresh
		// instance; a rejection of that spec is treated as an internal error.
		AlgorithmParameterSpec spec = padding.getParameters();
		try {
			initWithSpec(opMode, opKey, spec, rnd);
		} catch(InvalidAlgorithmParameterException e) {
			throw new InternalError(const_.S1(733));
		}
	}
	
	
	protected final byte[] getIV() {
		return padding.getIV2();
	}
	
	
	@Override
	protected final byte[] doFinal(byte[] buf, int start, int len) {
		// Empty input gives null, not an empty array.
		if(len == 0)
			return null;
		
		try {
			// The buffer is sized by the padding's estimate and trimmed afterwards: if the
			// estimate is 16 and 8 bytes are written, an 8-byte copy is returned.
			byte[] tmp = new byte[getOutputLength(len)];
			int size = updateInto(buf, start, len, tmp, 0);
			if(size != tmp.length) {
				byte[] tmp2 = new byte[size];
				System.arraycopy(tmp, 0, tmp2, 0, size);
				return tmp2;
			}
			return tmp;
		} catch(ShortBufferException e) {
			throw new RuntimeException(const_.S1(735));
		}
	}
	
	
	@Override
	protected final byte[] doFinalChecked(byte[] buf, int start, int len) throws IllegalBlockSizeException, BadPaddingException {
		try {
			// Unlike doFinal there is no shortcut for len 0; the input always goes through
			// finalizeInto and so through padding.update.
			byte[] tmp = new byte[getOutputLength(len)];
			int size = finalizeInto(buf, start, len, tmp, 0);
			if(size != tmp.length) {
				byte[] tmp2 = new byte[size];
				System.arraycopy(tmp, 0, tmp2, 0, size);
				return tmp2;
			}
			return tmp;
		} catch(ShortBufferException e) {
			throw new RuntimeException(const_.S1(736));
		}
	}
	
	
	@Override
	protected Key unwrapKey(byte[] wrappedKey, String algorithm, int keyType) throws InvalidKeyException, NoSuchAlgorithmException {
		byte[] keyBytes;
		try {
			// Any failure while decrypting, bad padding included, is rethrown unchecked.
			keyBytes = doFinalChecked(wrappedKey, 0, wrappedKey.length);
		} catch(Exception e) {
			throw new RuntimeException(const_.S1(731));
		}
		// key types: 1 secret, 2 public, 3 private
		if(keyType == 1) 
			if (algorithm.equals(const_.S1(722)) ||
				algorithm.equals(const_.S1(723))) {
				// The unbraced keyType 1 branch pairs its else with the inner algorithm test, and
				// the next else belongs to the keyType test; adding statements here needs braces.
				return new NonExportableKey(algorithm, keyBytes);
			} else {
				return new SecretKeySpec(keyBytes, algorithm);
			}
		else if(keyType == 2) {
			// Public keys are matched by name prefix for one family and by exact name for the
			// other.
			if (algorithm.startsWith(const_.S1(724)))
				return new RsaPublicKeyImpl(keyBytes);
			else if (algorithm.equals(const_.S1(725))) {
				// The decrypted bytes are read as ASN.1 content and the decoded value is cast to
				// BigInteger for the key.
				StringValue asn1Key = new StringValue(const_.S1(726));
				asn1Key.decodeContent(keyBytes);
				return new KcdsaPublicKey((BigInteger)asn1Key.getValue());
			}
		}
		else if(keyType == 3) {
			// Private keys use the same prefix and exact-name split, with an integer decoder for
			// the second family.
			if (algorithm.startsWith(const_.S1(727)))
				return new RSAPrivateCrtKeyImpl(keyBytes);
			else if (algorithm.equals(const_.S1(728))) {
				IntValue asn1Key = new IntValue(const_.S1(729));
				asn1Key.decodeContent(keyBytes);
				return new KcdsaPrivateKey((BigInteger)asn1Key.getValue());
			}
		}
		else 
			throw new RuntimeException(const_.S1(730));
		
		// Reached only when type 2 or 3 names an algorithm that matched neither test, so the
		// caller gets null.
		return null;
	}
	
	
	@Override
	protected final int finalizeInto(byte[] ibuf, int start, int len, byte[] obuf, int ostart) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
		return padding.update(ibuf, start, len, obuf, ostart);
	}
	
	
	@Override
	protected final int updateInto(byte[] ibuf, int start, int len, byte[] obuf, int ostart) throws ShortBufferException {
		// Empty input returns 0 without calling the padding.
		if(len == 0)
			return 0;
		return padding.processBlocks(ibuf, start, len, obuf, ostart);
	}
	
	
	@Override
	protected final int getOutputLength(int inputLen) {
		return padding.outputSize(inputLen);
	}


	@Override
	public final Object clone() throws CloneNotSupportedException {
	  // Cloning is always refused.
	  throw new CloneNotSupportedException();
	}
}
