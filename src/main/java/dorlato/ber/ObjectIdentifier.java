package dorlato.ber;

import com.stealien.const_;

import java.lang.Integer;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class implementing the ASN.1 OBJECT-IDENTIFIER type.
 */
public class ObjectIdentifier extends AbstractBerNode {
	// base-128 digit weights
	private static int limit2 = (int)java.lang.Math.pow(128.0,2.0);
	private static int limit3 = (int)java.lang.Math.pow(128.0,3.0);
	private static int[] radixes = {1,128,limit2,limit3};

	private String oidText;
	
	/**
	 * Constructor.
	 */
	public ObjectIdentifier() {
		super("");
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(6);
		this.setTagNumber(6);
	}

	/**
	 *Constructor.
	 */
	public ObjectIdentifier(String name) {
		super(name);
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(6);
		this.setTagNumber(6);
	}
	
	/**
	 * Constructor.
	 */
	public ObjectIdentifier(String name, Object value)
	{
		super(name);
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(6);
		this.setTagNumber(6);
		if (value instanceof String)
			this.oidText = (String)value;
	}
	
	/**
	 * Test.
	 */
	public static void main(String[] args)
	{
		ObjectIdentifier oid = new ObjectIdentifier(const_.S1(163));
		byte[] code = {};
		oid.decodeContent(code);
		System.out.println(oid.toString());
		byte[] encoding = oid.encode();
		for (int i=0; i<encoding.length; i++) {
			System.out.println(Integer.toString((int)encoding[i] & 0xff,16));
		}
		oid = new ObjectIdentifier(const_.S1(164));
		code = new byte[] {};
		oid.decodeContent(code);
		System.out.println(oid.toString());
		encoding = oid.encode();
		for (int i=0; i<encoding.length; i++) {
			System.out.println(Integer.toString((int)encoding[i] & 0xff,16));
		}
		oid = new ObjectIdentifier(const_.S1(165));
		code = new byte[] {};
		oid.decodeContent(code);
		System.out.println(oid.toString());
		encoding = oid.encode();
		for (int i=0; i<encoding.length; i++) {
			System.out.println(Integer.toString((int)encoding[i] & 0xff,16));
		}
	}

	@Override
	public void setValue(Object value) {
		if (value instanceof String)
			this.oidText = (String)value;
		if (value instanceof ObjectIdentifier)
			this.oidText = (String)((ObjectIdentifier)value).getValue();
		log(const_.S1(166) + this.getName2() + const_.S1(167) + value);
	}

	
	/**
	 * Checks that the content described by a header lies within the source array.
	 */
	private static void checkContentBounds(byte[] src, TlvHeader header) {
		if (header.contentOffset < 0 || header.contentLength < 0
				|| header.contentLength > src.length - header.contentOffset)
			throw new ArrayIndexOutOfBoundsException(header.contentOffset + header.contentLength);
	}

	/**
	 * Decodes the content of a BER/DER TLV encoding for this object.
	 * @param src The source byte array.
	 */
	@Override
	public void decodeContent(byte[] src) {
		// get header
		TlvHeader header = this.readHeader(src, 0);
		
		// set fields
		this.setTagClass(header.tagClass);
		this.setTagging(header.constructed);
		this.setTagNumber(header.tagNumber);

		checkContentBounds(src, header);
		byte[] content = new byte[header.contentLength];
		System.arraycopy(src, header.contentOffset, content, 0, header.contentLength);
		
		// decode the content
		
		// add the components to a vector
		Vector components = new Vector();
		// the first byte holds the first and second component
		int component = (int)content[0];
		int x = component / 40;
		components.addElement(new Integer(x));
		int y = component % 40;
		components.addElement(new Integer(y));
		
		// decode base-128 components [1, 128, 128^2, 128^3] and add them to the components vector
		int i=1;
		while(i<header.contentLength)
		{
			int j = 1;
			if ((content[i] & 0x80) != 0)
			{
				while ((content[i+j] & 0x80) != 0)
					j++;
				j++;
			}
			
			// dotted contents
			int netValue = 0;
			for (int k=0; k<j; k++)
				netValue += radixes[j-k-1]*((int)content[i+k] & 0x7f);
			components.addElement(new Integer(netValue));
			
			i += j;
		}
		
		// join the components of the oid into one string
		this.oidText = new String(components.elementAt(0).toString());
		
		Object item;
		for (int j=1; j<components.size(); j++)
		{
			this.oidText = this.oidText.concat(const_.S1(168));
			item = components.elementAt(j);
			this.oidText = this.oidText.concat(item.toString());			
		}
	}
	
	/**
	 * @return The oidText is returned as a string
	 */
	@Override
	public Object getValue() { return this.oidText; }
	
	/**
	 * @return The content bytes of the object identifier.
	 */
	@Override
	protected byte[] encodeContent() {
		byte[] content;
		Vector components = new Vector();
		Vector strings = new Vector();
		if (this.oidText == null)
		{
			log(const_.S1(169) + getName2() + const_.S1(170));
			return null;
		}
		StringTokenizer tokens = new StringTokenizer(this.oidText, const_.S1(171), false);
		// move tokens in order to the vector components
		while(tokens.hasMoreElements())
		{
			components.addElement(tokens.nextElement());
		}
		// the first byte is 40 * first component + second component
		strings.add(new byte[] {(byte)(40 * Integer.parseInt((String)components.elementAt(0)) + Integer.parseInt((String)components.elementAt(1)))});
		
		int length = 1;
		byte[] bvalue;
		for (int i=2; i<components.size(); i++)
		{
			int value = Integer.parseInt((String)components.elementAt(i));
			int k=1;
			if (value/radixes[3] > 0)
				k = 4;
			else if (value/radixes[2] > 0)
				k = 3;
			else if (value/radixes[1] >0)
				k = 2;
			else 
				k=1;
			bvalue = new byte[k];
			int z=0;
			for (int j=0;j<k;j++)
			{
				z=k-j-1;
				bvalue[j] = (byte)((int)(value/radixes[z]));
				value = value - bvalue[j]*radixes[z];
				if (j<k-1)
					bvalue[j] |= 0xffffff80;
			}
			strings.add(bvalue);
			length += k;
		}
		content = new byte[length];
		int offset = 0;
		for (int i=0;i<strings.size();i++)
		{
			bvalue = (byte[])strings.elementAt(i);
			System.arraycopy(bvalue, 0, content, offset, bvalue.length);
			offset += bvalue.length;
		}
		return content;
	}
	
	/** 
	 * @param obj The object to compare against: either an ObjectIdentifier or a String.
	 * @return Two ObjectIdentifier objects are equal iff their oidText fields are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this.oidText == null)
			return false;
		if (obj instanceof ObjectIdentifier)
			obj = (String)((ObjectIdentifier)obj).getValue();
		if (obj instanceof String)
			return this.oidText.equals((String)obj);
		return false;
	}

	/** Equal identifiers, which equals compares by their oidText, hash alike. */
	@Override
	public int hashCode() {
		return this.oidText == null ? 0 : this.oidText.hashCode();
	}
	
	/**
	 * @return An ObjectIdentifier object in string format, containing its public
	 * fields and their values.
	 */
	@Override
	public String toString() {
		if (this.oidText != null)
			return new String(super.toString() + const_.S1(172) + oidText.toString());
		return new String(super.toString());
	}

}
