package zenvetia.core.javax.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;
import java.util.Map;

/**
 * Finds an algorithm's implementation among the installed providers: {implementation, provider}.
 * Only an implementation of the type that this package's classes drive is taken.
 */
final class Support {

	private static final Map<String, Class<?>> TYPES = Map.of(
			"Mac", MacSpi.class,
			"Cipher", CipherSpi.class,
			"ExemptionMechanism", ExemptionMechanismSpi.class,
			"MessageDigest", java.security.MessageDigest.class,
			"Signature", java.security.Signature.class);

	private Support() {
	}

	static Object[] getImplementation(String type, String algorithm) throws NoSuchAlgorithmException {
		for (Provider provider : Security.getProviders()) {
			try {
				return getImplementation(type, algorithm, provider);
			} catch (NoSuchAlgorithmException e) {
				// the next provider may have it
			}
		}
		throw new NoSuchAlgorithmException(type + " " + algorithm);
	}

	static Object[] getImplementation(String type, String algorithm, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		Provider p = Security.getProvider(provider);
		if (p == null) {
			throw new NoSuchProviderException(provider);
		}
		return getImplementation(type, algorithm, p);
	}

	private static Object[] getImplementation(String type, String algorithm, Provider provider)
			throws NoSuchAlgorithmException {
		Provider.Service service = provider.getService(type, algorithm);
		if (service == null) {
			throw new NoSuchAlgorithmException(type + " " + algorithm + " in " + provider.getName());
		}
		Object implementation = service.newInstance(null);
		if (!TYPES.get(type).isInstance(implementation)) {
			throw new NoSuchAlgorithmException(type + " " + algorithm + " in " + provider.getName());
		}
		return new Object[] { implementation, provider };
	}
}
