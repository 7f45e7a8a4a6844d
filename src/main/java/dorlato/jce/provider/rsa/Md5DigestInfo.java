package dorlato.jce.provider.rsa;

import com.stealien.const_;

/*
 * PKCS#1 prefix to apply to any MD5-based signature. This is the DER encoding of:
 * 
 * DigestInfo::= SEQUENCE {
 * digestAlgorithm AlgorithmIdentifier,
 * digest Digest
 * }
 * 
 * digestAlgorithm =>
 * 
 * 1.2.840.113549.2.5 (md5)
 * 
 * Digest =>
 * 
 * MD5(data to be signed)
 * 48 <: 32
 * 48 <: 12
 * 6 <: 8: 1.2.840.113549.2.5
 * 05 00 <: NULL
 * 04 <: 16 <: digest
 */

public class Md5DigestInfo extends DigestInfoBase
{
	private static final byte[] digestInfoPrefix = new byte[] { 0x30, 0x20, 0x30, 0x0c, 0x06, 0x08, 0x2A, (byte) 0x86,
			0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x02, 0x05, 0x05, 0x00, 0x04, 0x10 };

	public Md5DigestInfo()
	{
		super(const_.S1(796));
	}

	@Override
	protected byte[] getDigestInfoPrefix()
	{
		return digestInfoPrefix;
	}
}
