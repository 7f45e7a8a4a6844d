package dorlato.jce.provider.rsa;

import com.stealien.const_;

/*
 * PKCS#1 prefix to apply to any SHA-256-based signature. This is the DER encoding of:

	DigestInfo::= SEQUENCE {

	digestAlgorithm		AlgorithmIdentifier,
	digest				Digest
	}

	digestAlgorithm => 
	
	2.16.840.1.101.3.4.2.1 (sha-256)

	Digest => 
	
	SHA-256(data to be signed)


30 31 <: 49
30 0D <: 13 
06 09 <: 9 
60 86 48 01 65 03 04 02 01 <: 2.16.840.1.101.3.4.2.1 (sha-256)
05 <: NULL
00 <:
04 20 <: 32 <: digest
*/

public class Sha256DigestInfo extends DigestInfoBase
{
	private static final byte[] digestInfoPrefix = new byte[] { 0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86,
			0x48, 0x1, 0x65, 0x3, 0x4, 0x2, 0x1, 0x05, 0x00, 0x04, 0x20 };

	public Sha256DigestInfo()
	{
		super(const_.S1(805));
	}

	@Override
	protected byte[] getDigestInfoPrefix()
	{
		return digestInfoPrefix;
	}
}
