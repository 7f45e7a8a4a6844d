package zenvetia.core.provider.hmac;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import zenvetia.core.javax.crypto.MacSpi;
import zenvetia.core.javax.crypto.MessageDigest;

/**
 * Implements the HMAC algorithm as defined in RFC 2104 and FIPS PUB 198. It
 * must be subclassed by a specific MD class
 * 
 * 
 */
public class HMACwithAnyCore extends  MacSpi {

	protected int macLength;
	protected  byte[] ipad;
	protected  MessageDigest digest;
	protected byte[] opad;
	/**
	 * While true, ipad still has to be fed; the first update or doFinal feeds it, so reset can
	 * restart the inner hash without re-keying.
	 */
	protected boolean ipadPending;

	/**
	 * Block size in bytes for SHA-384 and SHA-512; the pads have this length and longer keys are
	 * hashed first.
	 */
	protected int blockSize =  128; //for SHA-384,512  
	

	@Override
	protected void update(byte b)  {
		if (ipadPending) {
			digest.update(ipad);
			ipadPending = false;
		}
			digest.update(b);
	}

	@Override
	protected void init(Key key, AlgorithmParameterSpec params)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		ipad = new byte[blockSize];
		opad = new byte[blockSize];
		digest.reset();
		ipadPending = true;

		if (params != null) {
			throw new InvalidAlgorithmParameterException( "HMAC does not use parameters");
		}
		byte[] k = key.getEncoded();
		if (k == null || k.length == 0) {
			throw new InvalidKeyException("Missing key data");
		}
		// An oversized key is replaced by its digest, e.g. a 200-byte key becomes 48 bytes under
		// SHA-384.
		if (k.length > blockSize) { //k.length > blocksize.
			byte[] tmp = digest.digest(k);
			Arrays.fill(k, (byte) 0x00);
			k = tmp;
		}

		for (int i = 0; i < blockSize; i++) {// key bytes beyond k.length count as zero
			byte pad = (i < k.length) ? k[i] : 0;
			ipad[i] = (byte) (pad ^ 0x36);
			opad[i] = (byte) (pad ^ 0x5c);
		}
		// Wipes the key bytes once the pads hold the derived values.
		Arrays.fill(k, (byte) 0x00);
		reset();
	}

	@Override
	protected void update(byte[] buffer, int offset, int length)  {
		if (ipadPending) {
			digest.update(ipad);// input(ipad)
			ipadPending = false;
		}
			digest.update(buffer, offset, length);
	}

	/**
	 * ipadPending ends up true in both branches, so the next message starts with ipad again.
	 */
	@Override
	protected byte[] doFinal() {
		// There may be no data in between init & doFinal, so the ipad
		// may not have been fed to the digest yet. In this case, ipadPending
		// would still be set.
		if(ipadPending == true) //nodata read
			digest.update(ipad);// input(ipad)
				
		else	
			ipadPending = true;
		
				
		try{
			byte[] temp1 = digest.digest(); // H(k^ipad + data)
			digest.update(opad); //input(opad) 
			digest.update(temp1);//input( (k^ipad + data), opad)
						
			//hash( k^opad+H(k^ipad + data),0)		

			return digest.digest();
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void reset() {
		// While ipad is pending, no message data has been fed since init or the last doFinal, so
		// there is nothing to clear.
		if (!ipadPending) {
			digest.reset();
			ipadPending = true;
		}
	}

	@Override
	protected int getMacLength() {
		return macLength;
	}
}
