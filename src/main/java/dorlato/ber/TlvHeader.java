package dorlato.ber;

import com.stealien.const_;

/**
 * Header information of a BER/DER encoded element, used to decode it.
 * The syntax of BER/DER elements is:
 * <pre>
 * Type Length Value
 * </pre> 
 * 
 */
class TlvHeader {
	// header
	protected int startOffset = -1;
	protected int contentOffset = -1;
	
	// content
	protected int contentLength = -1;
	
	// fields
	protected byte tagClass = -1;
	protected int tagNumber = -1;
	protected int constructed = -1;
	protected int lengthOctets = -1;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(const_.S1(144) + this.startOffset + const_.S1(145));
		buffer.append(const_.S1(146) + this.contentOffset + const_.S1(147));
		buffer.append(const_.S1(148) + this.contentLength + const_.S1(149));
		buffer.append(const_.S1(150) + this.tagNumber + const_.S1(151));
		buffer.append(const_.S1(152) + this.lengthOctets);
		return new String(buffer);
	}
}
