package dorlato.ber;

import com.stealien.const_;

import java.lang.Integer;
import java.math.BigInteger;

/**
 * Bit-string ASN.1 type.
 */
public class BitString2 extends AbstractBerNode {
	protected byte[] bits;
	protected int unusedBits = 0;
	
	/** 
	 * Constructor.
	 */
	public BitString2(){
		super();
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(3);
		this.setTagNumber(3);
	}

	/**
	 * Constructor.
	 */
	public BitString2(String name) {
		super(name);
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(3);
		this.setTagNumber(3);
	}
	
	/**
	 * Constructor.
	 */
	public BitString2(String name, Object value)
	{
		super(name);
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(3);
		this.setTagNumber(3);
		if (value instanceof byte[])
			this.setValue((Object)value);
	}
	
	/**
	 * Encode a boolean array to a DER/BER bit string.
	 * @param bits The bits to encode as booleans.
	 * @return The DER/BER encoded bit string.
	 */
	public static byte[] encodeBits(boolean[] bits) {
		// convert to big number
		BigInteger value = new BigInteger(const_.S1(155));
		for (int i=0; i<bits.length; i++)
			if (bits[i])
				value = value.setBit(bits.length - i);
		
		// strip extra zero's from the BigInteger
		int shift = value.getLowestSetBit();	// 0-based
		value = value.shiftRight(shift);
		
		// calculate number of needed bits and fill to a byte
		int unusedBits = 8 - (bits.length - (shift-1))%8;
		if (unusedBits == 8)
			unusedBits = 0;	// unused bits valid only in [0..7]
		value = value.shiftLeft(unusedBits);
		
		// reshape to new DER/BER encoding
		byte[] byteValue = value.toByteArray();
		if (byteValue[0] == 0x00) {
			byte[] foo = new byte[byteValue.length-1];
			System.arraycopy(byteValue, 1, foo, 0, foo.length);
			byteValue = foo;
		}
		
		byte[] value2 = new byte[byteValue.length + 3];
		value2[0] = (byte)0x03;
		value2[1] = (byte)(byteValue.length + 1);
		value2[2] = (byte)unusedBits;
		System.arraycopy(byteValue, 0, value2, 3, byteValue.length);
		return value2;
	}
	
	/**
	 * Test.
	 */
	public static void main(String[] argv)
	{
		byte[] code = {0x04, 0x06, 0x64, 0x61, 0x74, 0x69, 0x64, 0x00};
		BitString2 bs = new BitString2(const_.S1(156));
		bs.decodeContent(code);
		System.out.println(bs.toString());
		byte[] encoding = bs.encode();
		for (int i=0; i<encoding.length; i++) {
			System.out.println(Integer.toString((int)encoding[i] & 0xff,16));
		}
	}

	@Override
	public void setValue(Object value) {
		this.bits = (byte[])value;
		this.unusedBits = 0;
	}

	
	/**
	 * Checks that the content described by a header lies within the source array.
	 */
	private static void checkContentBounds(byte[] src, TlvHeader header) {
		if (header.contentOffset < 0 || header.contentLength < 0
				|| header.contentLength > src.length - header.contentOffset)
			throw new ArrayIndexOutOfBoundsException(header.contentOffset + header.contentLength);
	}

    @Override
    public void decodeContent(byte[] src) {
		// read header
		TlvHeader header = this.readHeader(src, 0);
		
		// set fields
		this.setTagClass(header.tagClass);
		this.setTagging(header.constructed);
		this.setTagNumber(header.tagNumber);
		
		// decode content: first byte holds the number of unused bits
		checkContentBounds(src, header);
		this.unusedBits = ((int)src[header.contentOffset] & 0xff);
		this.bits = new byte[header.contentLength - 1];
		System.arraycopy(src, header.contentOffset + 1, this.bits, 0, header.contentLength-1); 
    }
    
	/**
	 * @return The bits array as a byte array. The number of bits in the array can be determined
	 * using the {@link #toBooleanArray() toBooleanArray} method.
	 */
	@Override
	public Object getValue() { return this.bits; }
	
    @Override
    protected byte[] encodeContent() {
		if (this.bits == null) {
			log(const_.S1(157) + this.getName2() + const_.S1(158));
			return null;
		}
	    // the unused-bits count goes in front of the BIT STRING bits
		byte[] content = new byte[this.bits.length + 1];
		content[0] = (byte)this.unusedBits;
		System.arraycopy(this.bits, 0, content, 1, this.bits.length);
		log(const_.S1(159) + this.getName2() + 
				const_.S1(160) + content.length + const_.S1(161));
		return content;
    }
    
    /**
     * @return The BitString2 full-bytes encoded bits as a boolean array. Note that the
     * filler bits are not counted, and therefore the length of the returned array may
     * be less than what was decoded.
     */
	public boolean[] toBooleanArray() {
		// take out unused bits
		int bitCount = this.bits.length*8 - unusedBits;
		int byteCount = (bitCount+8-1)/8;  // round up
		boolean[] value = new boolean[bitCount];
		// iterate through original bits
		int bitOffset = 0;			// in value[], lower-granularity
		for (int byteIndex=0; byteIndex<byteCount; byteIndex++) {
			byte originalByte = this.bits[byteIndex];
			for (int offset=0; offset<8 && bitOffset < bitCount; offset++, bitOffset++) {
				if (((1 << (8-offset-1)) & (int)originalByte) != 0)
					// bit is 1
					value[bitOffset] = true;
				else
					// bit is 0
					value[bitOffset] = false;
			}
		}
		return value;
		}
	
	/** 
	 * @return A BitString2 object in string format, containing its public
	 * fields and their values.
	 */
	@Override
	public String toString() {
		if (this.bits != null)
			return new String(super.toString() + const_.S1(162) + this.bits.length);
		return new String(super.toString());
	}
}
