/*
 * Adds and checks PKCS#5-style padding for a Mode's block size: each pad byte holds the pad
 * length, counted together with the bytes already buffered.
 */
package zenvetia.core.provider.cipher;

import zenvetia.core.javax.crypto.IllegalBlockSizeException;

final class PaddingPKCS5 extends Padding 
{
	PaddingPKCS5(Mode mode)
	{
		super(mode);
	}
	
	@Override
	final int paddingLength(int len)
	{
		int bLen = blockSize();
	    // With block 8, 5 bytes and none buffered, this gives 8 - 5 = 3; an exact multiple adds a
	    // full block of 8.
	    int pLen = bLen - ((len + bufferedLength())% bLen);
	    return pLen;
	}

	@Override
	final int unpaddedLength(byte[] in, int len)
	{
		int iStart = len -1;
        byte lastByte = in[iStart--];
        // Any malformed pad makes this return -1 instead of a length.
        if(lastByte <= 0) return -1;
        if(lastByte > len) return -1;
        for(int i = 1; i < lastByte; i++)
        if(in[iStart--] != lastByte) return -1;
        return(len - in[len -1]);
	}

	@Override
	final byte[] pad(byte[] in, int len) throws IllegalBlockSizeException
	{
	    in= (in == null)? new byte[] {} : in;

	    int pLen =paddingLength(len);

        byte[] ret = new byte[len + pLen];
        System.arraycopy(in, 0, ret, 0, len);
        
        for(int i = 0; i< pLen; i++) ret[len+i] = (byte)pLen;
	    return ret;
	}

	
}
