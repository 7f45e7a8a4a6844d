/*
 * Holds the big-number exponentiation behind the RSA engines: modPow2 for public-key use, and for
 * private-key use modPowCrt, which derives the CRT exponents and calls modPowCrtBlinded, or falls
 * back to modPowBlinded when the primes are absent. Both private paths multiply the message by a
 * random blind raised to the public exponent before exponentiating, then multiply by the blind's
 * inverse. Only calls that supply a public exponent are blinded. The blind comes from
 * randomBlinding, which lazily creates a single RandomSource shared by all later calls.
 */
package dorlato.jce.provider.rsa;

import com.stealien.const_;

import dorlato.xcrypto.RandomSource;

import java.math.BigInteger;

public final class RSACoreMath
{
	/**
	 * No method here changes it, so whether blinding happens depends only on a public exponent
	 * being supplied.
	 */
	private static boolean blindingEnabled = true;
	private static final BigInteger ONE = BigInteger.valueOf(1);
	private static RandomSource random;

	private RSACoreMath()
	{
	}

	private static final BigInteger randomBlinding(BigInteger modulus)
	{
		// The blind is a random number whose length in bytes lies between half and all of the modulus length;
		// the lower bound is kept within what a single random byte can reach.

		int cooked = (modulus.bitLength() + 7) / 8;
		// For a 2048-bit modulus cooked is 256 and high 128, so a drawn byte from 128 to 255 is
		// accepted and the blind has 128 to 255 bytes.
		int high = Math.min(cooked / 2, 0xff);
		byte[] small = new byte[1];
		int length;

		if (random == null)
		{
			random = RandomSource.getInstance(const_.S1(797));
		}

		do
		{
			random.nextBytes(small);
			length = small[0] & 0xff;
		}
		while (length < high || length > cooked);

		small = new byte[length];
		random.nextBytes(small);
		return new BigInteger(1, small);
	}

	public static BigInteger modPow2(BigInteger message, BigInteger modulus, BigInteger exponent)
	{
		return message.modPow(exponent, modulus);
	}

	public static BigInteger modPowBlinded(BigInteger message, BigInteger modulus, BigInteger publicExponent,
			BigInteger privateExponent)
	{
		boolean isBlinded = blindingEnabled && publicExponent != null;
		BigInteger blind = null;

		if (isBlinded)
		{
			blind = randomBlinding(modulus);
			// Since (r^e·m)^d equals r·m^d mod n, multiplying by r's inverse afterwards leaves
			// m^d; modInverse throws ArithmeticException if the blind shares a factor with the
			// modulus.
			message = blind.modPow(publicExponent, modulus).multiply(message).mod(modulus);
		}
		BigInteger result = message.modPow(privateExponent, modulus);
		if (isBlinded)
		{
			result = result.multiply(blind.modInverse(modulus)).mod(modulus);
		}
		return result;
	}

	public static BigInteger modPowCrt(BigInteger message, BigInteger modulus, BigInteger publicExponent,
			BigInteger privateExponent, BigInteger primeP, BigInteger primeQ, BigInteger crtCoefficient)
	{
		if (primeP == null)
		{
			return modPowBlinded(message, modulus, publicExponent, privateExponent);
		}
		BigInteger pdiff = primeP.subtract(ONE);
		BigInteger qdiff = primeQ.subtract(ONE);
		// The CRT exponents are recomputed from d here; the key's stored prime exponents are not
		// used.
		BigInteger primeExponentP = privateExponent.mod(pdiff);
		BigInteger primeExponentQ = privateExponent.mod(qdiff);
		return modPowCrtBlinded(message, modulus, publicExponent, privateExponent, primeP, primeQ, primeExponentP,
				primeExponentQ, crtCoefficient);
	}

	public static BigInteger modPowCrtBlinded(BigInteger message, BigInteger modulus, BigInteger publicExponent,
			BigInteger privateExponent, BigInteger primeP, BigInteger primeQ, BigInteger primeExponentP,
			BigInteger primeExponentQ, BigInteger crtCoefficient)
	{
		// The combination below needs the coefficient to equal q^-1 mod p.
		if (!crtCoefficient.equals(primeQ.modInverse(primeP)))
		{
			// the coefficient belongs to the other prime order: swap the primes and their exponents
			BigInteger temp = primeQ;
			primeQ = primeP;
			primeP = temp;
			temp = primeExponentQ;
			primeExponentQ = primeExponentP;
			primeExponentP = temp;
		}

		boolean isBlinded = blindingEnabled && publicExponent != null;
		BigInteger blind = null;

		if (isBlinded)
		{
			blind = randomBlinding(modulus);
			message = blind.modPow(publicExponent, modulus).multiply(message).mod(modulus);
		}

		BigInteger m1 = message.mod(primeP).modPow(primeExponentP, primeP);
		BigInteger m2 = message.mod(primeQ).modPow(primeExponentQ, primeQ);

		BigInteger p_diff = m1.subtract(m2).mod(primeP);
		BigInteger q = primeQ;

		// Example with p=11, q=13, e=7, d=103: dP=3, dQ=7, coefficient 6; for message 2, m1=8,
		// m2=11, (8-11) mod 11=8, 8·6 mod 11=4, result 13·4+11=63, and 63^7 mod 143 is 2. The sum
		// stays below p·q, so no final reduction is needed when unblinded.
		BigInteger result = q.multiply(p_diff.multiply(crtCoefficient).mod(primeP)).add(m2);

		if (isBlinded)
		{
			result = result.multiply(blind.modInverse(modulus)).mod(modulus);
		}
		return result;
	}
}
