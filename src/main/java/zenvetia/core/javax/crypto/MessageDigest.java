package zenvetia.core.javax.crypto;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/** A message digest taken from a named provider. */
public class MessageDigest {

	private final java.security.MessageDigest digest;

	private MessageDigest(java.security.MessageDigest digest) {
		this.digest = digest;
	}

	public static MessageDigest getInstance(String algorithm, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		Object[] objs = Support.getImplementation("MessageDigest", algorithm, provider);
		return new MessageDigest((java.security.MessageDigest) objs[0]);
	}

	public void update(byte input) {
		digest.update(input);
	}

	public void update(byte[] input) {
		digest.update(input);
	}

	public void update(byte[] input, int offset, int len) {
		digest.update(input, offset, len);
	}

	public byte[] digest() {
		return digest.digest();
	}

	public byte[] digest(byte[] input) {
		return digest.digest(input);
	}

	public int digest(byte[] buf, int offset, int len) throws DigestException {
		return digest.digest(buf, offset, len);
	}

	public void reset() {
		digest.reset();
	}
}
