package zenvetia.core.provider.hmac;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import zenvetia.core.javax.crypto.MacSpi;
import zenvetia.core.javax.crypto.MessageDigest;

/**
 * Implements the HMAC algorithm as defined in RFC 2104 and FIPS PUB 198. It
 * must be subclassed by a specific MD class
 * 
 * 
 */
public abstract class HMACwithAnyMD extends MacSpi {

	protected int macLength;
	protected MessageDigest digest;
	protected byte[] ipad;
	protected byte[] opad;
	protected byte ipadByte = (byte) 0x36;
	protected byte opadByte = (byte) 0x5C;
	/**
	 * ipad and opad are this many bytes long.
	 */
	protected int blockSize =  64;

	@Override
	protected void update(byte b)  {
		digest.update(b);
	}

	@Override
	protected void init(Key key, AlgorithmParameterSpec params)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		ipad = new byte[blockSize];
		opad = new byte[blockSize];
		byte[] keyBytes = null;

		digest.reset();
		byte[] tmpK = key.getEncoded();
		// if key length > 64 byte, h(key)
		if (tmpK.length > 64) {
			digest.update(tmpK);
			keyBytes = digest.digest();
			digest.reset();
		} else {
			// if key length <= 64 byte, k=key
			keyBytes = key.getEncoded();
		}

		// Key bytes fill the front of each pad and the rest stay zero, as for a zero-padded key
		// before the XOR.
		System.arraycopy(keyBytes, 0, ipad, 0, keyBytes.length);
		System.arraycopy(keyBytes, 0, opad, 0, keyBytes.length);

		for (int i = 0; i < blockSize; i++) {
			ipad[i] ^= ipadByte;
			opad[i] ^= opadByte;
		}
		// The inner hash starts here with k^ipad, so update only passes message bytes through.
		digest.update(ipad);
	}

	@Override
	protected void update(byte[] buffer, int offset, int length)  {
		digest.update(buffer, offset, length);
	}

	/**
	 * Writes exactly macLength bytes, so buffer needs that much room from offset.
	 */
	protected void doFinalInto(byte[] buffer, int offset) {
		try {
			byte[] temp1 = digest.digest(); // H(k^ipad + data)
			digest.reset();
			digest.update(opad); // input(opad)
			digest.update(temp1);// input( (k^ipad + data), opad)
			// hash( k^opad+H(k^ipad + data),0)
			System.arraycopy(digest.digest(), 0, buffer, offset, macLength);
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected byte[] doFinal() {
		try {
			// The inner hash is H(k^ipad || data); after the reset the digest computes H(k^opad ||
			// inner).
			byte[] temp1 = digest.digest(); // H(k^ipad + data)
			digest.reset();
			digest.update(opad); // input(opad)
			// hash( k^opad+H(k^ipad + data),0)
			return digest.digest(temp1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void reset() {
		digest.reset();
		// The next MAC starts again with k^ipad, as after init.
		digest.update(ipad);
	}

	@Override
	protected int getMacLength() {
		return macLength;
	}
}
