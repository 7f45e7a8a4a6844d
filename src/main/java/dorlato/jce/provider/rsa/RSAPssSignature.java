package dorlato.jce.provider.rsa;

import com.stealien.const_;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Random;

import dorlato.B.A.node.CachedNode;
import dorlato.xcrypto.BaseSignatureSpi;

public abstract class RSAPssSignature extends BaseSignatureSpi
{
	public static int saltLength = 20;
	private final MessageDigest digest;
	private Random random;

	private BigInteger modulus;
	private BigInteger publicExponent;

	private BigInteger privateExponent;
	private BigInteger primeP;
	private BigInteger primeQ;
	private BigInteger crtCoefficient;

	private byte[] mgf1(byte[] seed, int maskLength)
	{
		// Apply the mask generation function

		int hashLength = digest.getDigestLength();
		byte[] result = new byte[] {};
		byte[] input;

		int l = (maskLength + hashLength - 1) / hashLength;
		for (int x = 0; x < l; x++)
		{
			input = dorlato.util.ByteUtils2.concat(seed,
					new byte[] { (byte) (x >>> 24), (byte) (x >>> 16), (byte) (x >>> 8), (byte) x });
			result = dorlato.util.ByteUtils2.concat(result, digest.digest(input));
		}

		byte[] mask = new byte[maskLength];
		System.arraycopy(result, 0, mask, 0, maskLength);

		return mask;
	}

	private boolean verifyPss(byte[] toVerify)
	{
		// Decode the input data with EMSA-PSS algorithm.

		// Block lengths

		int m_len = this.modulus.bitLength() - 1;
		int n_len = (m_len + 7) / 8;
		int s_len = RSAPssSignature.saltLength;
		int hash_len = digest.getDigestLength();
		int em_len = n_len - hash_len - 1;
		int db_len = em_len - s_len - 1;
		byte[] m_hash = digest.digest();

		if (toVerify[n_len - 1] != (byte) 0xbc)
		{
			return false;
		}

		byte[] maskedDb = new byte[em_len];
		System.arraycopy(toVerify, 0, maskedDb, 0, em_len);
		byte[] H = new byte[hash_len];
		System.arraycopy(toVerify, em_len, H, 0, hash_len);

		// for a modulus that is not byte aligned the unused high-order bits must be 0

		int test = (n_len * 8 - m_len);
		if (test > 0 && ((maskedDb[0] & 0xff) >>> (8 - test)) != 0)
		{
			return false;
		}

		byte[] dbMask = mgf1(H, em_len);

		byte[] db = new byte[maskedDb.length];
		for (int i = 0; i < db.length; i++)
		{
			db[i] = (byte) (maskedDb[i] ^ dbMask[i]);
		}

		// if we are dealing with a non-byte length we need to make sure the first byte is masked off in the correct way
		if (test > 0)
		{
			db[0] = (byte) ((byte) (0xff >>> test) & db[0]);
		}

		// PS must be 0

		for (int i = 0; i < db_len; i++)
		{
			if (db[i] != (byte) 0)
			{
				return false;
			}
		}

		// PS is followed by 0x01

		if (db[db_len] != (byte) 0x01)
		{
			return false;
		}

		byte[] salt = new byte[s_len];
		if (s_len > 0)
		{
			System.arraycopy(db, db.length - s_len, salt, 0, s_len);
		}

		// Create block: string of 0s plus message hash plus salt

		byte[] result = new byte[8 + hash_len + s_len];
		System.arraycopy(m_hash, 0, result, 8, hash_len);
		if (s_len > 0)
		{
			System.arraycopy(salt, 0, result, 8 + hash_len, s_len);
		}

		// Apply the digest function

		byte[] hash = digest.digest(result);

		// Verify the message

		return Arrays.equals(H, hash);
	}

	private void resetAndCheckKey() throws InvalidKeyException
	{
		digest.reset();

		// Check the key length

		int m_len = this.modulus.bitLength() - 1;
		int n_len = (m_len + 7) / 8;
		int s_len = RSAPssSignature.saltLength;
		int hash_len = digest.getDigestLength();

		if (n_len < s_len + 1 + hash_len + 1)
		{
			throw new InvalidKeyException(const_.S1(799));
		}
	}

	private byte[] encodePss() throws SignatureException
	{
		// Compute the hash of the message

		byte[] message = this.digest.digest();

		// Block lengths

		int m_len = this.modulus.bitLength() - 1;
		int n_len = (m_len + 7) / 8;
		int s_len = RSAPssSignature.saltLength;
		int hash_len = digest.getDigestLength();
		int em_len = n_len - hash_len - 1;
		int db_len = em_len - s_len - 1;

		// Generate a random padding string with s octets

		byte[] salt = new byte[s_len];

		if (s_len > 0)
		{
			random.nextBytes(salt);
		}

		// Create block: string of 0s plus message hash plus salt

		byte[] result = new byte[8 + hash_len + s_len];
		System.arraycopy(message, 0, result, 8, hash_len);
		if (s_len > 0)
		{
			System.arraycopy(salt, 0, result, 8 + hash_len, s_len);
		}

		// Apply the digest function

		byte[] H = this.digest.digest(result);

		// Create the data block: db_len 0s, followed by 0x01 and the salt

		byte[] stringOfZeros = new byte[em_len];
		stringOfZeros[db_len] = (byte) 1;
		if (s_len > 0)
		{
			System.arraycopy(salt, 0, stringOfZeros, db_len + 1, s_len);
		}

		// Apply the mask generation function

		byte[] dbMask = mgf1(H, em_len);

		byte[] maskedDB = new byte[dbMask.length];
		for (int i = 0; i < dbMask.length; i++)
		{
			maskedDB[i] = (byte) (stringOfZeros[i] ^ dbMask[i]);
		}

		// Set the leftmost 8n_len - m_len bits of maskedDB to zero to make sure that integer msg <= modulus

		int test = 8 * n_len - m_len;
		if (test > 0)
		{
			maskedDB[0] = (byte) ((byte) (0xff >>> test) & maskedDB[0]);
		}

		// Make block: maskedDB + H + trailer 0xbc

		byte[] toSign = new byte[n_len];

		System.arraycopy(maskedDB, 0, toSign, 0, maskedDB.length);
		System.arraycopy(H, 0, toSign, maskedDB.length, hash_len);

		toSign[n_len - 1] = (byte) 0xbc;

		return toSign;
	}

	private int signatureLength()
	{
		return (this.modulus.bitLength() + 7) / 8;
	}

	@Override
	protected void update(byte b) throws SignatureException
	{
		digest.update(b);
	}

	@Override
	protected void setParameter(String arg0, Object arg1) throws InvalidParameterException
	{
		throw new InvalidParameterException(const_.S1(800));
	}

	@Override
	protected void initSign(PrivateKey key) throws InvalidKeyException
	{
		// Set the parameter values

		if (key instanceof RSAPrivateCrtKeyImpl)
		{
			RSAPrivateCrtKeyImpl crtKey = (RSAPrivateCrtKeyImpl) key;
			this.modulus = crtKey.getModulus();
			this.publicExponent = crtKey.getPublicExponent();
			this.privateExponent = crtKey.privateExponentValue();
			this.primeP = crtKey.primePValue();
			this.primeQ = crtKey.primeQValue();
			this.crtCoefficient = crtKey.crtCoefficientValue();
		}
		else if (key instanceof RSAPrivateCrtKey)
		{
			RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey) key;
			this.modulus = crtKey.getModulus();
			this.publicExponent = crtKey.getPublicExponent();
			this.privateExponent = crtKey.getPrivateExponent();
			this.primeP = crtKey.getPrimeP();
			this.primeQ = crtKey.getPrimeQ();
			this.crtCoefficient = crtKey.getCrtCoefficient();
		}
		else
		{
			if (!(key instanceof RSAPrivateKey))
			{
				throw new InvalidKeyException("Key is not an RSA private key");
			}
			RSAPrivateKey plainKey = (RSAPrivateKey) key;
			this.modulus = plainKey.getModulus();
			this.publicExponent = null;
			this.privateExponent = plainKey.getPrivateExponent();
			this.crtCoefficient = null;
			this.primeQ = null;
			this.primeP = null;
		}

		this.resetAndCheckKey();
	}

	@Override
	protected void initSign(PrivateKey key, SecureRandom secureRandom) throws InvalidKeyException
	{
		this.random = secureRandom;
		this.initSign(key);
	}

	@Override
	protected void initVerify(PublicKey key) throws InvalidKeyException
	{
		if (key instanceof RSAPublicKey)
		{
			RSAPublicKey plainKey = (RSAPublicKey) key;
			this.modulus = plainKey.getModulus();
			this.publicExponent = plainKey.getPublicExponent();
			this.crtCoefficient = null;
			this.primeQ = null;
			this.primeP = null;
			this.resetAndCheckKey();
		}
		else
		{
			try
			{
				byte[] data = key.getEncoded();
				CachedNode parser = new CachedNode("spki");

				parser.decodeContent(data);

				data = (byte[]) parser.getFooter().getValue();

				RsaPublicKeyImpl jsseStyleKey = new RsaPublicKeyImpl(data);
				this.modulus = jsseStyleKey.getModulus();
				this.publicExponent = jsseStyleKey.getPublicExponent();
				this.crtCoefficient = null;
				this.primeQ = null;
				this.primeP = null;
				this.resetAndCheckKey();
			}
			catch (Exception e)
			{
				throw new InvalidKeyException(const_.S1(801));
			}
		}
	}

	@Override
	protected void setParameter(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException
	{
		throw new InvalidAlgorithmParameterException(const_.S1(802));
	}

	@Override
	protected void update(byte[] buffer, int offset, int length) throws SignatureException
	{
		digest.update(buffer, offset, length);
	}

	@Override
	protected boolean verify(byte[] signature) throws SignatureException
	{
		// The recovered message is cut to the encoded message length.

		int em_len = (this.modulus.bitLength() - 1 + 7) / 8;
		int signature_len = this.signatureLength();

		// If the signature is stored with a faulty length
		// or if the signature's length differs from this.modulus's

		if (signature.length != signature_len)
		{
			throw new SignatureException(const_.S1(803));
		}

		BigInteger s = new BigInteger(1, signature);
		BigInteger m = RSACoreMath.modPow2(s, this.modulus, this.publicExponent);

		byte[] toVerify = dorlato.util.ByteUtils2.toFixedLength(m, em_len);

		// Verify the encoded integer

		return this.verifyPss(toVerify);
	}

	@Override
	protected byte[] sign() throws SignatureException
	{
		// Get the encoded value to sign

		byte[] block = this.encodePss();
		BigInteger message = new BigInteger(1, block);
		BigInteger signatureInteger = RSACoreMath.modPowCrt(message, this.modulus, this.publicExponent,
				this.privateExponent, this.primeP, this.primeQ, this.crtCoefficient);
		return dorlato.util.ByteUtils2.toFixedLength(signatureInteger, this.signatureLength());
	}

	protected Object getUnsupportedParameter(String param) throws InvalidParameterException
	{
		throw new InvalidParameterException(const_.S1(804));
	}

	RSAPssSignature(String digestAlgorithm)
	{
		// Instantiate the digest object by its algorithm name

		try
		{
			digest = MessageDigest.getInstance(digestAlgorithm);
		}
		catch (Exception e)
		{
			throw new InternalError(const_.S1(798) + digestAlgorithm);
		}

		this.random = new SecureRandom();
	}
}
