package zenvetia.core.provider.hmac;

import zenvetia.core.provider.cipher.RawKeyGenerator;

/** An HMAC key: its raw bytes. */
final class HMACSecretKey extends RawKeyGenerator.RawKey {

	HMACSecretKey(byte[] key) {
		super("HMAC", key);
	}
}
