/*
 * Generates random HMAC secret keys of keySize / 8 bytes from the SecureRandom set by initKeySize
 * or initRandom, or from the default one; parameter specs are refused.
 */
package zenvetia.core.provider.hmac;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import zenvetia.core.javax.crypto.KeyGeneratorSpi;
import zenvetia.core.javax.crypto.SecretKey;

/**
 * This class produces a suitable <code>SecretKey</code> to be used for HMAC
 * digest operations. The key size is given in bits and defaults to 128.
 * 
 */
public class HMACKeyGenerator extends KeyGeneratorSpi {
	
	private int keySize = 128;
	private SecureRandom random = new SecureRandom();
	
	@Override
	protected SecretKey generateKey() {
		// Reached only after initRandom or initKeySize was given a null random.
		if ( random == null)
			throw new IllegalStateException ( "KeyGenerator not initialized.");
		byte buf[] = new byte[keySize / 8];
		// A keySize of 128 gives 16 bytes; a size not divisible by 8 rounds down, so 100 gives 12.
		byte[] key = new byte[keySize / 8];
		random.nextBytes(key);
		
		HMACSecretKey sk = new HMACSecretKey( key);
		
		return sk;
	}
	
	@Override
	protected void initKeySize(int keySize, SecureRandom random) {
		this.random = random;
		this.keySize = keySize;
	}


	@Override
	protected void initRandom(SecureRandom random) {
		this.random = random;
	}

	@Override
	protected void initParams(AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidAlgorithmParameterException {
		throw new InvalidAlgorithmParameterException ( "No AlgorithmParameterSpec supported.");
	}
}
