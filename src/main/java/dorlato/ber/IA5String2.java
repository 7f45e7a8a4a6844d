package dorlato.ber;

import com.stealien.const_;

/**
 * International Alphabet no.5 (IA5String) Type.
 */
public class IA5String2 extends AbstractBerNode {
	private String text;

	/**
	 * Constructor.
	 */
	public IA5String2(String name) {
		super(name);
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(22);
		this.setTagNumber(22);
	}
	
	/**
	 * Constructor
	 */
	public IA5String2(String name, Object value)
	{
		super(name);
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(22);
		this.setTagNumber(22);
		this.setValue(value);
	}
	
	/**
	 *  Test.
	 */
	public static void main(String[] argv) {	
		IA5String2 ia5string = new IA5String2(const_.S1(153), const_.S1(154));
		System.out.println(ia5string.toString());
		byte[] encoding = ia5string.encode();
		for (int i=0; i<encoding.length; i++) {
			System.out.println(java.lang.Integer.toString(encoding[i] & 0xff,16));
		}
	}
	
    @Override
    public void setValue(Object value) {
        if (value instanceof String)
            this.text = (String)value;
    }

	
	/**
	 * Decodes the value using the BER/DER TLV encoding rules.
	 * @param src The source byte array to decode from.
	 */
	@Override
	public void decodeContent(byte[] src) {
		// read header
		TlvHeader header = readHeader(src, 0);
		
		// set fields
		this.setTagClass(header.tagClass);
		this.setTagging(header.constructed);
		this.setTagNumber(header.tagNumber);
		
		// overwrite tag number of implicit tags
		if (this.tagging == 2)
			this.setTagNumber(22);
		// decode
		this.text = new String(src, header.contentOffset, header.contentLength);
	}
	
	/**
     * @return The text as a java String string. 
     */
	@Override
	public Object getValue() { return this.text; }

	/**
	 * @return The content bytes of the text.
	 */
	@Override
	protected byte[] encodeContent() {
		return this.text.getBytes();
	}
		
	/** 
	 * @return The text, or the node description if there is no text.
	 */
	@Override
	public String toString() {
		if (this.text != null)
			return this.text;
		return new String(super.toString());
	}
}
