/*
 * Performs raw RSA as a cipher engine. init picks public-key mode for opmode 1 and private-key
 * mode for any other opmode, copies the key's numbers into fields, and sizes a scratch buffer to
 * the modulus length in bytes. doFinal, doFinalInto and updateInto all end in processBlock, which
 * handles exactly one block per call. In public mode it pads with PkcsPadding block type 2 and
 * raises the message to the public exponent. In private mode it goes through RSACoreMath.modPowCrt
 * and hands the fixed-length result to PkcsPadding with the flag false. init must run first, since
 * the modulus, mode and block size all come from it.
 */
package dorlato.jce.provider.rsa;

import com.stealien.const_;

import dorlato.util.BigIntegers;
import dorlato.util.SecureBytes;
import dorlato.xcrypto.BaseCipherSpi;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public class RSACipher extends BaseCipherSpi
{
	/**
	 * Modulus length in bytes, e.g. 256 for a 2048-bit modulus; it is both the reported output
	 * size and the length of every block processBlock returns.
	 */
	private int blockSize;
	/**
	 * Scratch block reused by every processBlock call; it is reallocated on each init so it always
	 * matches the current modulus.
	 */
	private byte[] buffer;
	private static final int NO_MODE = 0;
	private static final int PUBLIC_KEY_MODE = 1;
	private static final int PRIVATE_KEY_MODE = 2;
	/**
	 * Set by init; processBlock branches on it to choose the padding step, the exponent and the
	 * final PkcsPadding call.
	 */
	private int mode = NO_MODE;
	private BigInteger modulus;
	private BigInteger publicExponent;
	/**
	 * Null for a key without CRT parts, which sends modPowCrt to its non-CRT path.
	 */
	private BigInteger primeP;
	private BigInteger primeQ;
	private BigInteger crtCoefficient;
	private BigInteger privateExponent;
	private static final BigInteger ZERO = BigInteger.valueOf(0);
	private static final int ENCRYPT_MODE = 1;

	private void initBlockSize()
	{
		blockSize = BigIntegers.toUnsignedBytes(this.modulus).length;
		buffer = new byte[blockSize];
	}

	@Override
	protected int getBlockSize()
	{
		return blockSize;
	}

	protected byte[] getIvBytes()
	{
		return null;
	}

	@Override
	protected int getOutputSize(int inputLen)
	{
		return blockSize;
	}

	protected AlgorithmParameters getEngineParameters()
	{
		return null;
	}

	@Override
	protected void init(int opmode, Key key, SecureRandom random) throws InvalidKeyException
	{
		// Only opmode 1 selects the public key; any other opmode value is treated as private-key
		// use.
		if (opmode == ENCRYPT_MODE)
		{
			try
			{
				// mode is assigned before the cast, so after a failed init it already holds the
				// new value while the key fields keep their old ones.
				mode = PUBLIC_KEY_MODE;
				RSAPublicKey pKey = (RSAPublicKey) key;
				this.modulus = pKey.getModulus();
				this.publicExponent = pKey.getPublicExponent();
			}
			catch (Exception e)
			{
				// A key of the wrong type fails the cast and surfaces here as InvalidKeyException.
				throw new InvalidKeyException(const_.S1(807));
			}
		}
		else
		{
			try
			{
				mode = PRIVATE_KEY_MODE;
				// The provider's own key class is read through its protected accessors;
				// privateExponentValue throws when d is missing, which the catch turns into
				// InvalidKeyException.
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
					// A key without CRT parts leaves primes and coefficient null, and the public
					// exponent too, which turns blinding off in RSACoreMath.
					RSAPrivateKey plainKey = (RSAPrivateKey) key;
					this.modulus = plainKey.getModulus();
					this.publicExponent = null;
					this.privateExponent = plainKey.getPrivateExponent();
					this.crtCoefficient = null;
					this.primeQ = null;
					this.primeP = null;
				}

			}
			catch (Exception e)
			{
				throw new InvalidKeyException(const_.S1(808));
			}
		}

		// Reached only after the key was read without error, so the block size always matches the
		// modulus just stored.
		this.initBlockSize();
	}

	@Override
	protected void init(int opmode, Key key, AlgorithmParameters scheme, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		// Parameters and parameter specs are ignored; all init forms share one path.
		this.init(opmode, key, random);
	}

	@Override
	protected void init(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException
	{
		this.init(opmode, key, random);
	}

	/**
	 * Mode and padding names are accepted and ignored; the padding used is fixed inside
	 * processBlock.
	 */
	@Override
	protected void setMode(String mode) throws NoSuchAlgorithmException
	{
	}

	@Override
	protected void setPadding(String padding) throws NoSuchPaddingException
	{
	}

	@Override
	protected byte[] wrap(Key key) throws IllegalBlockSizeException, InvalidKeyException
	{
		return null; // not implemented
	}

	@Override
	protected Key unwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
			throws InvalidKeyException, NoSuchAlgorithmException
	{
		return null; // not implemented
	}

	/**
	 * Any failure, checked padding or block-size errors included, is rethrown unchecked with the
	 * cause's text appended.
	 */
	@Override
	protected byte[] doFinal(byte[] input, int inputOffset, int inputLen)
	{
		try
		{
			return this.processBlock(input, inputOffset, inputLen);
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException(const_.S1(809) + e);
		}
	}

	/**
	 * Errors from processBlock propagate unchanged; only a failed copy, such as an output array
	 * shorter than outOff plus the result length, becomes a RuntimeException.
	 */
	@Override
	protected int doFinalInto(byte[] input, int inOff, int inLen, byte[] output, int outOff)
			throws ShortBufferException, IllegalBlockSizeException, BadPaddingException
	{

		byte[] result = processBlock(input, inOff, inLen);

		try
		{
			System.arraycopy(result, 0, output, outOff, result.length);
		}
		catch (Exception e)
		{
			throw new RuntimeException(const_.S1(806));
		}

		return result.length;
	}

	@Override
	protected int updateInto(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
			throws ShortBufferException
	{
		try
		{
			// An update yields a whole result block at once, since it runs the same single-block
			// step as doFinalInto.
			return doFinalInto(input, inputOffset, inputLen, output, outputOffset);
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException(const_.S1(810) + e);
		}
	}

	@Override
	protected byte[] processBlock(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException,
			BadPaddingException
	{
		if (inputLen < 0)
			throw new IllegalArgumentException(const_.S1(811));

		// Both equal blockSize: rawLen bytes are copied into buffer at offset zero and len is the
		// output length, so the block being copied must hold at least blockSize bytes; in private
		// mode that block is the caller's input itself.
		int rawLen = this.blockSize;
		int len = this.blockSize;

		byte[] inputBlock = new byte[inputLen];

		System.arraycopy(input, inputOffset, inputBlock, 0, inputLen);

		if (mode == PUBLIC_KEY_MODE)
		{
			inputBlock = PkcsPadding.transform(this.blockSize, inputBlock, (byte) 2, true);
		}

		SecureBytes.clear(buffer);
		System.arraycopy(inputBlock, 0, buffer, this.buffer.length - rawLen, rawLen);

		// Signum 1 reads the block as an unsigned big-endian number, so a leading byte of 0x80 or
		// more does not make it negative.
		BigInteger message = new BigInteger(1, buffer);

		// A non-positive modulus is reinterpreted as an unsigned value.

		if (this.modulus.compareTo(ZERO) <= 0)
		{
			byte[] temp = this.modulus.toByteArray();
			this.modulus = new BigInteger(1, temp);
		}

		// Public mode is a plain modPow with the public exponent; no blinding is applied on this
		// side.
		BigInteger result = (mode == PUBLIC_KEY_MODE) ? RSACoreMath.modPow2(message, this.modulus, this.publicExponent)
				: null;

		if (mode == PRIVATE_KEY_MODE)
		{
			// With null primes RSACoreMath falls back to plain exponentiation, blinded only when
			// the public exponent is known.
			result = RSACoreMath.modPowCrt(message, this.modulus, this.publicExponent, this.privateExponent,
					this.primeP, this.primeQ, this.crtCoefficient);
		}

		byte[] signedBuffer = BigIntegers.toUnsignedBytes(result);

		// The result is right-aligned in a zero-filled block, e.g. a 255-byte value for a 256-byte
		// modulus lands at offset 1, so the output length never depends on leading zeros.
		byte[] resultBuffer = new byte[len];
		System.arraycopy(signedBuffer, 0, resultBuffer, len - signedBuffer.length, signedBuffer.length);

		if (mode == PRIVATE_KEY_MODE)
		{
			// Only the private-key result goes through PkcsPadding again; public-mode output is
			// the bare exponentiation result.
			resultBuffer = PkcsPadding.transform(this.blockSize, resultBuffer, false);
		}

		return resultBuffer;
	}

	/**
	 * Ignores the key and reports the block size set by the last init.
	 */
	protected int getOutputSize(Key key)
	{
		return blockSize;
	}
}
