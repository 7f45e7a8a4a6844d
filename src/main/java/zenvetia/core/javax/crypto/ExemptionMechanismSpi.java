package zenvetia.core.javax.crypto;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

/** What a provider's exemption mechanism implements; {@link ExemptionMechanism} hands on to it. */
public abstract class ExemptionMechanismSpi {

	protected abstract int engineGetOutputSize(int keyLen);

	protected abstract void engineInit(Key key) throws InvalidKeyException, ExemptionMechanismException;

	protected abstract void engineInit(Key key, AlgorithmParameterSpec params)
			throws InvalidKeyException, InvalidAlgorithmParameterException, ExemptionMechanismException;

	protected abstract void engineInit(Key key, AlgorithmParameters params)
			throws InvalidKeyException, InvalidAlgorithmParameterException, ExemptionMechanismException;

	protected abstract byte[] engineGenExemptionBlob() throws ExemptionMechanismException;

	protected abstract int engineGenExemptionBlob(byte[] output, int outputOffset)
			throws ShortBufferException, ExemptionMechanismException;
}
