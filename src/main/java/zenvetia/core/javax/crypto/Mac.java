/*
 * Wraps a MacSpi with its Provider and algorithm name, and enforces that init succeeds before
 * update or doFinal. getInstance and init turn specific lookup or key failures into fresh
 * exceptions and record an error message and code for later reads. They also report a status
 * through ZenveTia.setStatus on every attempt. doFinal resets the spi but not the state, so the
 * same key can compute further MACs without another init.
 */
package zenvetia.core.javax.crypto;

import com.stealien.StringTable;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;

import zenvetia.core.provider.ZenveTia;

public class Mac {

	private MacSpi m_factoryObj;
	private final Provider m_ProviderObj;
	private final String m_algorithm;

	// last error reported by getInstance/init
	private static String lastErrorMsg = "";
	private static String lastErrorCode = "";

	private static final int STATE_UNINITIALIZED = 0;
	private static final int STATE_INITIALIZED = 1;

	private int state = STATE_UNINITIALIZED;

	protected Mac(MacSpi SpiObj, Provider ProviderObj, String algorithm) {
		this(SpiObj, ProviderObj, algorithm, STATE_UNINITIALIZED);
	}

	/**
	 * Lets clone carry over the state, so a copy of an initialised Mac needs no new init.
	 */
	private Mac(MacSpi SpiObj, Provider ProviderObj, String algorithm, int state) {
		this.m_factoryObj = SpiObj;
		this.m_ProviderObj = ProviderObj;
		this.m_algorithm = algorithm;
		this.state = state;
	}

	public static final Mac getInstance(String algorithm)
			throws NoSuchAlgorithmException {

		Object[] tmp;
		try {
			// The inner catch records the error code and throws a new exception without the
			// original as cause. The outer catch then sets a second status and rethrows, so on
			// failure the later setStatus call decides the final status. Rethrowing a caught
			// Throwable compiles because the try block can only throw NoSuchAlgorithmException or
			// unchecked exceptions.
			try {
				tmp = Support.getImplementation("Mac", algorithm);
			} catch (NoSuchAlgorithmException e) {
				lastErrorMsg = algorithm + " \uc740 \uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \uc54c\uace0\ub9ac\uc998\uc785\ub2c8\ub2e4.";
				lastErrorCode = "Error_0002";

				ZenveTia.setStatus("Status_0005");

				throw new NoSuchAlgorithmException();
			}
		} catch (Throwable e) {
			ZenveTia.setStatus(StringTable.get(12512));
			throw e;
		}

		ZenveTia.setStatus(StringTable.get(12511));

		return new Mac((MacSpi) tmp[0], (Provider) tmp[1], algorithm);
	}

	public static final Mac getInstance(String algorithm, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException {

		Object[] tmp;
		try {
			try {
				tmp = Support.getImplementation("Mac", algorithm, provider);
			} catch (NoSuchAlgorithmException e) {
				lastErrorMsg = algorithm + " \uc740 \uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \uc54c\uace0\ub9ac\uc998\uc785\ub2c8\ub2e4.";
				lastErrorCode = "Error_0002";

				ZenveTia.setStatus("Status_0005");

				throw new NoSuchAlgorithmException();
			} catch (NoSuchProviderException e) {
				lastErrorMsg = "\ub4f1\ub85d\ub418\uc5b4 \uc788\ub294 Provider\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
				lastErrorCode = "Error_0001";

				ZenveTia.setStatus("Status_0005");

				throw new NoSuchProviderException();
			}
		} catch (Throwable e) {
			ZenveTia.setStatus(StringTable.get(12514));
			throw e;
		}

		ZenveTia.setStatus(StringTable.get(12513));

		return new Mac((MacSpi) tmp[0], (Provider) tmp[1], algorithm);
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		// The spi's own clone produces the copy's engine, so later updates on one Mac do not feed
		// the other.
		MacSpi var_factory = (MacSpi) this.m_factoryObj.clone();
		return new Mac(var_factory, this.m_ProviderObj, this.m_algorithm,
				this.state);
	}

	public final void doFinal(byte[] out, int outOffset)
			throws ShortBufferException, IllegalStateException {

		if (state != STATE_INITIALIZED) {
			throw new IllegalStateException();
		}
		
		int macLen = getMacLength();
		
		// Checks that macLen bytes fit after outOffset. For out.length 40 and a 20-byte MAC,
		// offset 20 passes and offset 21 leaves 19 bytes, so ShortBufferException is thrown.
		if(out.length-outOffset < macLen)
			throw new ShortBufferException(StringTable.get(12515));
		
		System.arraycopy(m_factoryObj.doFinal(), 0, out, outOffset, macLen);
		reset();
	}

	public final void doFinal(byte[] out, int outOffset, int outlen)
			throws ShortBufferException, IllegalStateException {

		if (state != STATE_INITIALIZED) {
			throw new IllegalStateException();
		}
		// There is no size check here; System.arraycopy throws IndexOutOfBoundsException when
		// outlen exceeds the spi result or the room in out.
		System.arraycopy(m_factoryObj.doFinal(), 0, out, outOffset, outlen);
		reset();
	}

	public final byte[] doFinal() throws IllegalStateException {

		if (state != STATE_INITIALIZED) {
			throw new IllegalStateException();
		}

		byte[] out = m_factoryObj.doFinal();

		// Resets the spi for the next message; state stays STATE_INITIALIZED.
		reset();

		return out;
	}

	public final byte[] doFinal(byte[] input) throws IllegalStateException {

		if (state != STATE_INITIALIZED) {
			throw new IllegalStateException();
		}

		update(input);
		return doFinal();
	}

	public final String getAlgorithm() {
		return this.m_algorithm;
	}

	/**
	 * Reads the shared static fields, so the result may come from a failure on another Mac
	 * instance.
	 */
	public String getErrorCode() {
		return lastErrorCode;
	}

	public String getErrorMsg() {
		return lastErrorMsg;
	}

	public final int getMacLength() {
		return m_factoryObj.getMacLength();
	}

	public final Provider getProvider() {
		return this.m_ProviderObj;
	}

	public final void init(Key key) throws InvalidKeyException {
		try {
			try {
				// Passes null parameters, so an spi that needs an AlgorithmParameterSpec rejects
				// the call; that rejection is reported as InvalidKeyException with the code for a
				// bad parameter.
				m_factoryObj.init(key, null);
			} catch (InvalidKeyException e) {
				lastErrorMsg = "\ud574\ub2f9 \uc54c\uace0\ub9ac\uc998\uc5d0 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\ub294 \ud0a4\uc785\ub2c8\ub2e4.";
				lastErrorCode = "Error_0004";

				ZenveTia.setStatus("Status_0005");

				throw new InvalidKeyException();

			} catch (InvalidAlgorithmParameterException e) {
				lastErrorMsg = "\ud574\ub2f9 \uc54c\uace0\ub9ac\uc998\uc5d0 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\ub294 \uc54c\uace0\ub9ac\uc998\ud30c\ub77c\ubbf8\ud130\uc785\ub2c8\ub2e4.";
				lastErrorCode = "Error_0005";

				ZenveTia.setStatus("Status_0005");

				throw new InvalidKeyException("This Mac requires an AlgorithmParameterSpec");

			}
		} catch (Throwable e) {
			ZenveTia.setStatus(StringTable.get(12517));
			throw e;
		}

		ZenveTia.setStatus(StringTable.get(12516));

		// Reached only when init succeeded. A failed init leaves state as it was, including an
		// earlier STATE_INITIALIZED.
		state = STATE_INITIALIZED;
	}

	public final void init(Key key,
			AlgorithmParameterSpec params)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		try {
			try {
				m_factoryObj.init(key, params);
			} catch (InvalidKeyException e) {
				lastErrorMsg = "\ud574\ub2f9 \uc54c\uace0\ub9ac\uc998\uc5d0 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\ub294 \ud0a4\uc785\ub2c8\ub2e4.";
				lastErrorCode = "Error_0004";

				ZenveTia.setStatus("Status_0005");

				throw new InvalidKeyException();

			} catch (InvalidAlgorithmParameterException e) {
				lastErrorMsg = "\ud574\ub2f9 \uc54c\uace0\ub9ac\uc998\uc5d0 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\ub294 \uc54c\uace0\ub9ac\uc998\ud30c\ub77c\ubbf8\ud130\uc785\ub2c8\ub2e4.";
				lastErrorCode = "Error_0005";

				ZenveTia.setStatus("Status_0005");

				throw new InvalidAlgorithmParameterException();

			}
		} catch (Throwable e) {
			ZenveTia.setStatus(StringTable.get(12519));
			throw e;
		}

		ZenveTia.setStatus(StringTable.get(12518));

		state = STATE_INITIALIZED;
	}

	/**
	 * Clears only the spi's running data; it needs no init and does not change state.
	 */
	public final void reset() {
		m_factoryObj.reset();
	}

	public final void update(byte input) throws IllegalStateException {
		if (state != STATE_INITIALIZED) {
			throw new IllegalStateException();
		}
		m_factoryObj.update(input);
	}

	public final void update(byte[] input) throws IllegalStateException {
		if (state != STATE_INITIALIZED) {
			throw new IllegalStateException();
		}
		// Covers the whole array, from offset 0 through input.length.
		m_factoryObj.update(input, 0, input.length);
	}

	public final void update(byte[] input, int inputOffset, int inputLen)
			throws IllegalStateException {
		if (state != STATE_INITIALIZED) {
			throw new IllegalStateException();
		}
		m_factoryObj.update(input, inputOffset, inputLen);
	}
}
