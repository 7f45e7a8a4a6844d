package zenvetia.core.javax.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;

/** A signature algorithm taken from a named provider. */
public class Signature {

	private final java.security.Signature signature;

	private Signature(java.security.Signature signature) {
		this.signature = signature;
	}

	public static Signature getInstance(String algorithm, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		Object[] objs = Support.getImplementation("Signature", algorithm, provider);
		return new Signature((java.security.Signature) objs[0]);
	}

	public final void initVerify(PublicKey key) throws InvalidKeyException {
		signature.initVerify(key);
	}

	public final void update(byte[] data) throws SignatureException {
		signature.update(data);
	}

	public final boolean verify(byte[] signatureBytes) throws SignatureException {
		return signature.verify(signatureBytes);
	}
}
