package zenvetia.core.javax.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

/**
 * A cipher taken from a named provider by a transformation "ALGORITHM[/MODE[/PADDING]]"; each
 * call is handed on to the provider's {@link CipherSpi}.
 */
public class Cipher {

	public static final int ENCRYPT_MODE = 1;
	public static final int DECRYPT_MODE = 2;

	private final CipherSpi spi;

	protected Cipher(CipherSpi spi) {
		this.spi = spi;
	}

	public static final Cipher getInstance(String transformation, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
		String[] parts = transformation.split("/");
		if (parts.length > 3) {
			throw new NoSuchAlgorithmException("Invalid transformation " + transformation);
		}
		Object[] objs = Support.getImplementation("Cipher", parts[0], provider);
		CipherSpi spi = (CipherSpi) objs[0];
		if (parts.length > 1) {
			spi.engineSetMode(parts[1]);
		}
		if (parts.length > 2) {
			spi.engineSetPadding(parts[2]);
		}
		return new Cipher(spi);
	}

	public final void init(int opmode, Key key) throws InvalidKeyException {
		spi.initCipher(opmode, key, new SecureRandom());
	}

	public final void init(int opmode, Key key, AlgorithmParameterSpec params)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		spi.initCipher(opmode, key, params, new SecureRandom());
	}

	public final byte[] update(byte[] input) {
		return spi.updateBytes(input, 0, input.length);
	}

	public final byte[] doFinal(byte[] input) throws IllegalBlockSizeException, BadPaddingException {
		return spi.doFinalBytes(input, 0, input.length);
	}
}
