package zenvetia.core.javax.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

/** What a provider's key generator implements: how it is set up and how it makes a key. */
public abstract class KeyGeneratorSpi {

	protected abstract void initRandom(SecureRandom random);

	protected abstract void initParams(AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidAlgorithmParameterException;

	protected abstract void initKeySize(int keySize, SecureRandom random);

	protected abstract SecretKey generateKey();
}
