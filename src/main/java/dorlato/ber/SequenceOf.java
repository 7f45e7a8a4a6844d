package dorlato.ber;

import com.stealien.const_;

import java.util.Vector;

/**
 * Implements the ASN.1 SEQUENCE-OF data structure: a vector of something.
 *  
 */
public class SequenceOf extends AbstractBerNode {
	// the elements of the sequence
	protected Vector elements = new Vector();	
	// the class of the sequence elements
	private Class elementClass;
	
	/**
	 * Constructor.
	 */
	public SequenceOf(String name) {
		super(name);
		
		// init the BER fields of this node as SEQUENCE
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(16);
		this.setTagNumber(16);
		this.setConstructed(true);
		
	}
	
	/**
	 * Constructor
	 * @param name the name
	 * @param elementType a class, or an object whose class, determines what this will contain. 
	 * Must extend Asn1Component.
	 */
	public SequenceOf(String name, Object elementType) {
		super(name);
		
		// init the BER fields of this node as SEQUENCE
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(16);
		this.setTagNumber(16);
		this.setConstructed(true);

		// save type of sequence contents
		if (elementType instanceof Class)
			this.elementClass = (Class)elementType;
		else
			this.elementClass = elementType.getClass();
	}
	
	/**
	 * Test.
	 */
	public static void main(String[] argv) {
		try {
			log("SequenceOf.main: creating a new SequenceOf");
			SequenceOf seq = new SequenceOf("sequenceOf", Class.forName("dorlato.ber.Integer"));
			log("SequenceOf.main: adding integers");
			Integer int1 = new Integer("", "9");
			Integer int2 = new Integer("", "4");
			seq.addComponent(int1);
			seq.addComponent(int2);
			log("SequenceOf.main: decoding");
			byte[] out = seq.encode();
			for (int i=0; i<out.length; i++)
				System.out.print(java.lang.Integer.toString((int)out[i] & 0xff,16) + " ");
			System.out.println("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setValue(Object value) {
		if (value instanceof Vector)
			this.elements = (Vector)value;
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
	 * Decodes the BER/DER TLV encoded SEQUENCE OF.
	 * @param src The byte array with the BER/DER TLV encoded SEQUENCE OF.
	 */
	@Override
	public void decodeContent(byte[] src) {

		// header field
		int offset = 0;
		
		TlvHeader header = readHeader(src, offset);
		
		this.setTagClass(header.tagClass);
		this.setTagging(header.constructed);
		this.setTagNumber(header.tagNumber);
		log(const_.S1(137) + this.getName2() + const_.S1(138) + this.toString());
		log(const_.S1(139) + this.getName2() + const_.S1(140) +
				header.toString() + const_.S1(141));
		
		// iterate components
		int componentCount = 1;
		offset = header.contentOffset;
		while (offset < header.contentOffset + header.contentLength) {
			
			// read next header
			TlvHeader componentHeader = readHeader(src, offset);
			log(const_.S1(142) + this.getName2() + const_.S1(143) + componentHeader.toString());

			// decode component
            Asn1Component component = null;
            
            try {
            	// create the component
            	component = (Asn1Component) this.elementClass.newInstance();
            	component.setName(this.getName2() + "." + componentCount++);
        		log("SequenceOf." + this.getName2() + ".decode: added component " + component.getName2());
        		// add to the list
        		this.addComponent(component);
        		
        		// copy out the entire tag/length/value of the component
				checkContentBounds(src, componentHeader);
				int partialLen = componentHeader.contentLength + 
					(componentHeader.contentOffset - componentHeader.startOffset);
				byte[] partial = new byte[partialLen];
				System.arraycopy(src, componentHeader.startOffset, partial, 0, partialLen);
				
				// decode!
				component.decodeContent(partial);
				
				// log
				log("SequenceOf." + this.getName2() + 
						".decode: done: " + component.toString());

			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
				
			// move onto next component
			offset = componentHeader.contentOffset + componentHeader.contentLength;
		}
	}
	
    /**
     * @return The elements of the SEQUENCE OF. 
     */
	@Override
	public Object getValue() { return this.elements; }
	
	/** 
	 * Add a component to the SequenceOf structure.
	 * @param component The Asn1Component object.
	 */
	public void addComponent(Asn1Component component) {
		// only components of the element class are added
		if (component.getClass().equals(this.elementClass))
			this.elements.addElement(component);
		return;
	}
	
	/**
	 * Find a component in the vector that has the given name.
	 * @param name The name of the component.
	 * @return The component which has the given name, or null if none.
	 */
	public Asn1Component findComponent(String name) {
		if (this.elements == null)
			return null;
		for (int i=0; i<this.elements.size(); i++) {
			Asn1Component comp = (Asn1Component)this.elements.elementAt(i);
			String compName = comp.getName2();
			if (compName != null && compName.equalsIgnoreCase(name))
				return comp;
		}
		return null;
	}
	
    /**
     * @return The BER/DER encoding of this SEQUENCE as an array of byte elements. 
     */
	@Override
	protected byte[] encodeContent() {
		// temporary vector to accumulate encoded chunks
		Vector chunks = new Vector(elements.size());
		
		// compute length of everything
		if (this.elements.size() == 0)
			return null;
		int totalLength = 0;
		for (int i=0; i<elements.size(); i++) {
			Asn1Component component = (Asn1Component)this.elements.elementAt(i);
			byte[] chunk = component.encode();
			chunks.addElement(chunk);
			totalLength += chunk.length;
		}
		
		// accumulate chunks
		byte[] value = new byte[totalLength];
		int offset = 0;
		for (int i=0; i<chunks.size(); i++) {
			byte[] chunk = (byte[])chunks.elementAt(i);
			System.arraycopy(chunk, 0, value, offset, chunk.length);
			offset += chunk.length;
		}
		return value;
	}
	
	protected void onDecoded() {
	}
	
	@Override
	public String toString() {
		return new String(super.toString());
	}

}
