package dorlato.jce.provider.rsa;

import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * PKCS#1 v1.5 block formatting for RSA: 0x00, the block type, at least eight padding bytes
 * (0xFF for type 1, random non-zero bytes for type 2), 0x00, then the message.
 */
public final class PkcsPadding
{
	private static final int MIN_PADDING = 8;
	private static final SecureRandom random = new SecureRandom();

	private PkcsPadding()
	{
	}

	/**
	 * Formats (pad) or reads back (not pad) a block of type 2, the encryption block.
	 */
	public static byte[] transform(int blockSize, byte[] data, boolean pad) throws IllegalBlockSizeException,
			BadPaddingException
	{
		return transform(blockSize, data, (byte) 2, pad);
	}

	public static byte[] transform(int blockSize, byte[] data, byte blockType, boolean pad)
			throws IllegalBlockSizeException, BadPaddingException
	{
		if (pad)
		{
			int padLength = blockSize - 3 - data.length;
			if (padLength < MIN_PADDING)
			{
				throw new IllegalBlockSizeException("message of " + data.length + " bytes is too long for the block");
			}
			byte[] block = new byte[blockSize];
			block[1] = blockType;
			for (int i = 2; i < 2 + padLength; i++)
			{
				if (blockType == 1)
				{
					block[i] = (byte) 0xFF;
				}
				else
				{
					do
					{
						block[i] = (byte) random.nextInt(256);
					}
					while (block[i] == 0);
				}
			}
			System.arraycopy(data, 0, block, blockSize - data.length, data.length);
			return block;
		}

		if (data.length != blockSize || data[0] != 0 || data[1] != blockType)
		{
			throw new BadPaddingException("not a PKCS#1 block of type " + blockType);
		}
		int separator = 2;
		while (separator < data.length && data[separator] != 0)
		{
			if (blockType == 1 && data[separator] != (byte) 0xFF)
			{
				throw new BadPaddingException("PKCS#1 type 1 padding byte is not 0xFF");
			}
			separator++;
		}
		if (separator == data.length || separator - 2 < MIN_PADDING)
		{
			throw new BadPaddingException("not a PKCS#1 block of type " + blockType);
		}
		byte[] message = new byte[data.length - separator - 1];
		System.arraycopy(data, separator + 1, message, 0, message.length);
		return message;
	}
}
