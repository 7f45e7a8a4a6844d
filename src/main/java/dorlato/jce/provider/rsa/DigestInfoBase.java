package dorlato.jce.provider.rsa;

/**
 * A PKCS#1 DigestInfo for one digest: the DER prefix that goes before the digest value, which the
 * subclass supplies.
 */
public abstract class DigestInfoBase
{
	protected final String digestAlgorithm;

	protected DigestInfoBase(String digestAlgorithm)
	{
		this.digestAlgorithm = digestAlgorithm;
	}

	protected abstract byte[] getDigestInfoPrefix();
}
