package zenvetia.core.javax.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

/** What a provider's MAC implements; {@link Mac} hands each of its calls on to these. */
public abstract class MacSpi {

	protected abstract int getMacLength();

	protected abstract void init(Key key, AlgorithmParameterSpec params)
			throws InvalidKeyException, InvalidAlgorithmParameterException;

	protected abstract void update(byte input);

	protected abstract void update(byte[] input, int offset, int len);

	protected abstract byte[] doFinal();

	protected abstract void reset();

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
