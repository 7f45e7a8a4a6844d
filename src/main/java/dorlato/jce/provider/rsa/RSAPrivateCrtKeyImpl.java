package dorlato.jce.provider.rsa;

import com.stealien.const_;

import dorlato.ber.Integer;
import dorlato.B.A.node.ExtendedNode;
import dorlato.util.ByteWiper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

public class RSAPrivateCrtKeyImpl implements RSAPrivateCrtKey
{
	private static final long serialVersionUID = 1L;
	protected BigInteger modulus;
	protected BigInteger publicExponent;
	protected BigInteger privateExponent;
	protected BigInteger primeP;
	protected BigInteger primeQ;
	protected BigInteger primeExponentP;
	protected BigInteger primeExponentQ;
	protected BigInteger crtCoefficient;
	/**
	 * Cached encoding; once set, encodeKey returns it unchanged even if the protected fields are
	 * altered later.
	 */
	protected byte[] encoded;

	@Override
	public void finalize()
	{
		modulus = null;
		publicExponent = null;
		privateExponent = null;
		primeP = null;
		primeQ = null;
		primeExponentP = null;
		primeExponentQ = null;
		crtCoefficient = null;
		if (encoded != null)
		{
			ByteWiper.clear(encoded);
		}
		encoded = null;
	}

	/**
	 * Copies the number references but not the cached encoding, so the copy rebuilds it on first
	 * encodeKey; privateExponentValue makes this constructor throw when the source has no private
	 * exponent.
	 */
	public RSAPrivateCrtKeyImpl(RSAPrivateCrtKeyImpl key)
	{
		modulus = key.getModulus();
		publicExponent = key.getPublicExponent();
		privateExponent = key.privateExponentValue();
		primeP = key.primePValue();
		primeQ = key.primeQValue();
		primeExponentP = key.primeExponentPValue();
		primeExponentQ = key.primeExponentQValue();
		crtCoefficient = key.crtCoefficientValue();
	}

	public RSAPrivateCrtKeyImpl(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent,
			BigInteger primeP, BigInteger primeQ, BigInteger primeExponentP, BigInteger primeExponentQ,
			BigInteger crtCoefficient)
	{
		this.modulus = modulus;
		this.publicExponent = publicExponent;
		this.privateExponent = privateExponent;
		this.primeP = primeP;
		this.primeQ = primeQ;
		this.primeExponentP = primeExponentP;
		this.primeExponentQ = primeExponentQ;
		this.crtCoefficient = crtCoefficient;
	}

	public RSAPrivateCrtKeyImpl(byte[] encodedKey)
	{
		decodeKey(encodedKey);
	}

	/**
	 * Reads the stream to its end in 4096-byte chunks without closing it; an IOException is
	 * rethrown unchecked with its text appended.
	 */
	public RSAPrivateCrtKeyImpl(InputStream encodedKey)
	{
		byte[] buffer = null;

		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			while ((n = encodedKey.read(chunk)) != -1)
			{
				out.write(chunk, 0, n);
			}
			buffer = out.toByteArray();
		}
		catch (IOException e)
		{
			throw new RuntimeException(const_.S1(781) + e.toString());
		}

		decodeKey(buffer);
	}

	private void decodeKey(byte[] encodedKey)
	{
		ExtendedNode body = new ExtendedNode(const_.S1(782));
		body.decodeContent(encodedKey);

		// Each cast throws ClassCastException if its slot does not hold a BigInteger; slot A,
		// which encodeKey fills with zero, is not read here.
		modulus = (BigInteger) body.getSlotB().getValue();
		publicExponent = (BigInteger) body.getSlotC().getValue();
		privateExponent = (BigInteger) body.getSlotD().getValue();
		primeP = (BigInteger) body.getSlotE().getValue();
		primeQ = (BigInteger) body.getSlotF().getValue();
		primeExponentP = (BigInteger) body.getSlotG().getValue();
		primeExponentQ = (BigInteger) body.getSlotH().getValue();
		crtCoefficient = (BigInteger) body.getSlotI().getValue();

		// Cloned so later changes to the caller's array do not alter what encodeKey returns.
		encoded = encodedKey.clone();
	}

	protected BigInteger crtCoefficientValue()
	{
		return crtCoefficient;
	}

	protected BigInteger primePValue()
	{
		return primeP;
	}

	protected BigInteger primeQValue()
	{
		return primeQ;
	}

	protected BigInteger primeExponentPValue()
	{
		return primeExponentP;
	}

	protected BigInteger primeExponentQValue()
	{
		return primeExponentQ;
	}

	protected BigInteger privateExponentValue()
	{
		// Unlike the other accessors this one rejects null, so getPrivateExponent, the copy
		// constructor and the engines' init fail at once on a key built without d.
		if (privateExponent == null)
		{
			throw new IllegalArgumentException(const_.S1(783));
		}
		return privateExponent;
	}

	protected byte[] encodeKey()
	{
		// Keys decoded from bytes return their original input; others build the encoding once
		// here.
		if (encoded != null)
		{
			return encoded;
		}

		ExtendedNode body = new ExtendedNode(const_.S1(784));

		body.setSlotA(new Integer(const_.S1(785), BigInteger.ZERO));
		body.setSlotB(new Integer(const_.S1(786), modulus));
		body.setSlotC(new Integer(const_.S1(787), publicExponent));
		body.setSlotD(new Integer(const_.S1(788), privateExponent));
		body.setSlotE(new Integer(const_.S1(789), primeP));
		body.setSlotF(new Integer(const_.S1(790), primeQ));
		body.setSlotG(new Integer(const_.S1(791), primeExponentP));
		body.setSlotH(new Integer(const_.S1(792), primeExponentQ));
		body.setSlotI(new Integer(const_.S1(793), crtCoefficient));

		encoded = body.encode();
		return encoded;
	}

	@Override
	public String getAlgorithm()
	{
		return const_.S1(794);
	}

	@Override
	public BigInteger getCrtCoefficient()
	{
		return crtCoefficientValue();
	}

	@Override
	public byte[] getEncoded()
	{
		// Cloned so callers cannot change the cached bytes.
		return encodeKey().clone();
	}

	@Override
	public String getFormat()
	{
		return const_.S1(795);
	}

	@Override
	public BigInteger getModulus()
	{
		return modulus;
	}

	@Override
	public BigInteger getPrimeExponentP()
	{
		return primeExponentPValue();
	}

	@Override
	public BigInteger getPrimeExponentQ()
	{
		return primeExponentQValue();
	}

	@Override
	public BigInteger getPrimeP()
	{
		return primePValue();
	}

	@Override
	public BigInteger getPrimeQ()
	{
		return primeQValue();
	}

	@Override
	public BigInteger getPrivateExponent()
	{
		return privateExponentValue();
	}

	@Override
	public BigInteger getPublicExponent()
	{
		return publicExponent;
	}
}
