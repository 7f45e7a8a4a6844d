package zenvetia.core.provider.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import zenvetia.core.javax.crypto.KeyGeneratorSpi;
import zenvetia.core.javax.crypto.SecretKey;

/**
 * Makes a key of random bytes for a block cipher, drawing again while the bytes form a weak key.
 */
public abstract class RawKeyGenerator extends KeyGeneratorSpi {

	private final String algorithm;

	/** Key length in bits. */
	private int keySize;

	private SecureRandom random = new SecureRandom();

	protected RawKeyGenerator(String algorithm, int defaultKeySize) {
		this.algorithm = algorithm;
		this.keySize = defaultKeySize;
	}

	protected abstract boolean isValidKeySize(int keyLength);

	protected abstract boolean isWeakKey(byte[] keyData);

	@Override
	protected void initRandom(SecureRandom random) {
		this.random = random;
	}

	@Override
	protected void initParams(AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidAlgorithmParameterException {
		throw new InvalidAlgorithmParameterException(algorithm + " key generation takes no parameters");
	}

	@Override
	protected void initKeySize(int keySize, SecureRandom random) {
		if (!isValidKeySize(keySize)) {
			throw new InvalidParameterException("Invalid " + algorithm + " key size " + keySize);
		}
		this.keySize = keySize;
		this.random = random;
	}

	@Override
	protected SecretKey generateKey() {
		byte[] key = new byte[keySize / 8];
		do {
			random.nextBytes(key);
		} while (isWeakKey(key));
		return new RawKey(algorithm, key);
	}

	/** A key of raw bytes for an algorithm. */
	public static class RawKey implements SecretKey {

		private final String algorithm;
		private final byte[] key;

		protected RawKey(String algorithm, byte[] key) {
			this.algorithm = algorithm;
			this.key = key.clone();
		}

		@Override
		public String getAlgorithm() {
			return algorithm;
		}

		@Override
		public String getFormat() {
			return "RAW";
		}

		/** A copy, since an HMAC, for one, wipes the bytes that it is handed. */
		@Override
		public byte[] getEncoded() {
			return key.clone();
		}
	}
}
