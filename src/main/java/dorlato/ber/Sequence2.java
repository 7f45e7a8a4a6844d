package dorlato.ber;

import com.stealien.const_;

import java.util.Vector;

/**
 * Class modeling the ASN.1 SEQUENCE type.
 */
public class Sequence2 extends AbstractBerNode {
	// the components of the sequence
	// each component must know how it is encoded (including its tag) in order to decode itself
	private Vector components;
	
	// control
	private static final boolean debug = false;
	
	/**
	 * Constructor.
	 */
	public Sequence2() {
		setTagClass((byte) 0);
		setTagging(0);
		setUniversalTag(16);
		this.setTagNumber(16);
		this.setConstructed(true);
	}
	
	/**
	 * Constructor.
	 */
	public Sequence2(String name) {
		super(name);
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(16);
		this.setTagNumber(16);
		this.setConstructed(true);
	}
	
	/**
	 * Constructor
	 */
	public Sequence2(String name, Object value)
	{
		super(name);
		this.setTagClass((byte) 0);
		this.setTagging(0);
		this.setUniversalTag(16);
		this.setTagNumber(16);
		this.setConstructed(true);
		this.setValue(value);
	}
	
	/**
	 * Test
	 */
	public static void main(String[] args)
	{
		Sequence2 seq = new Sequence2(const_.S1(89));
		Integer int1 = new Integer(const_.S1(90));
		Integer int2 = new Integer(const_.S1(91));
		seq.addComponent(int1);
		seq.addComponent(int2);
		
		byte[] code = {0x30, 0x08, 0x02, 0x01, 0x10, 0x02, 0x03, 0x01, 0x00, 0x01};
		seq.decodeContent(code);
		
		Asn1Component foo = seq.findComponent(const_.S1(92));
		System.out.println(const_.S1(93) + foo.getValue().toString());
		foo = seq.findComponent(const_.S1(94));
		System.out.println(const_.S1(95) + foo.getValue().toString());
		
		byte[] encoding = seq.encode();
		for (int i=0; i<encoding.length; i++) {
			System.out.print(java.lang.Integer.toString((int)encoding[i] & 0xff, 16) + const_.S1(96));
		}
		System.out.println("");
	}

	@Override
	public void setValue(Object value) {
		if (value instanceof Vector)
			components = (Vector)value;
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
	 * Decodes the content of a BER/DER TLV encoded SEQUENCE.
	 * @param src The byte array with the BER/DER encoding.
	 */
	@Override
	public void decodeContent(byte[] src) {
		int offset = 0;
		
		// read header
		TlvHeader header = readHeader(src, offset);
		setTagClass(header.tagClass);
		setTagging(header.constructed);
		setTagNumber(header.tagNumber);
		log(const_.S1(97) + this.getName2() + const_.S1(98) + this.toString());
		log(const_.S1(99) + this.getName2() + const_.S1(100) +
				header.toString() + const_.S1(101));
		
		int compIndexStarter = 0;  // index of the first component not matched yet
		// iterate through contents
		offset = header.contentOffset;
		while (offset < header.contentOffset + header.contentLength) {
			// read header of next component and save the tag byte
			byte originalTagByte = src[offset];
			TlvHeader componentHeader = readValidatedHeader(src, offset);
			log(const_.S1(102) + this.getName2() + const_.S1(103) + 
					const_.S1(104) + componentHeader.toString());
			// find component that matches
			for (int compIndex=compIndexStarter; compIndex < components.size(); compIndex++) {
				Asn1Component component = (Asn1Component)components.elementAt(compIndex);
				boolean isChoice;
				Asn1Component choice;
				if (component instanceof BerChoice) {
					// take the tag number from the low five bits of the tag byte
					if (lengthMismatch) {
						componentHeader.tagNumber = (int)(originalTagByte & 0x1f);
					}
					
					log(const_.S1(105) + this.getName2() + const_.S1(106) + 
							component.toString() + const_.S1(107) + 
							component.getUniversalTag() + const_.S1(108) + component.getClass().getName() + const_.S1(109));
					// skip this component if the alternative does not match
					log(const_.S1(110) + componentHeader.tagNumber);
					Asn1Component foo = null;
					try {
						foo = ((BerChoice)component).getChoice(componentHeader.tagNumber);
						if (foo == null)
							continue;
						((BerChoice)component).setSelectedIndex(componentHeader.tagNumber);
					}
					catch (ArrayIndexOutOfBoundsException aioobe) {
						continue;
					}
					isChoice = true;
					choice = component;
					component = foo;
				}
				else {
					isChoice = false;
					choice = null;
				}
				
				// match tag class and number unless the universal tag is 0
				log(const_.S1(111) + this.getName2() + const_.S1(112) + 
						component.toString() +
						const_.S1(113) + component.getUniversalTag() +
						const_.S1(114) + component.getClass().getName() +
						const_.S1(115));
				if (component.getUniversalTag() != 0 && !lengthMismatch) {
					// match tag class
					byte tagClass = component.getTagClass();
					log(const_.S1(116) + this.getName2() + 
							const_.S1(117) + tagClass + const_.S1(118) + componentHeader.tagClass + 
							const_.S1(119));
					if (tagClass != componentHeader.tagClass)
					{
						log(const_.S1(120));
						continue;
					}
					// match tag
					int tagNum = component.getTagNumber();
					log(const_.S1(121) + this.getName2() +
							const_.S1(122) + tagNum + const_.S1(123) + componentHeader.tagNumber + 
							const_.S1(124));
					if (tagNum != componentHeader.tagNumber)
					{
						log(const_.S1(125));
						continue;
					}
				}
				// save next component to check
				compIndexStarter = compIndex+1;
				// this component is it!
				log(const_.S1(126) + this.getName2() + const_.S1(127) + component.getName2() +
						const_.S1(128) + component.getClass().getName() + 
						const_.S1(129) + const_.S1(130));
				
				if (componentHeader.contentLength == 0) {
					component = new BerNull(const_.S1(131));
				}
				else {
					// decode component using its entire tag/length/value
					checkContentBounds(src, componentHeader);
					int partialLen = componentHeader.contentLength + 
						(componentHeader.contentOffset - componentHeader.startOffset);
					byte[] partial = new byte[partialLen];
					System.arraycopy(src, componentHeader.startOffset, partial, 0, partialLen);
					// decode!
					component.decodeContent(partial);
					if (isChoice) {
						((BerChoice)choice).setSelected(component);
					}
				}
				log(const_.S1(132) + this.getName2() + const_.S1(133) + component.toString());
				break;
			}
			// restore the tag byte
			src[offset] = originalTagByte;
			
			// move onto next component
			offset = componentHeader.contentOffset + componentHeader.contentLength;
		}
	}
	
    /**
     * @return The sequence itself.
     */
	@Override
	public Object getValue() { return components; }
	
	/**
	 * Find a component in the vector that has the given name.
	 * @param name The name of the component.
	 * @return The component which has the given name, or null if none.
	 */
	public Asn1Component findComponent(String name) {
		if (this.components == null)
			return null;
		for (int i=0; i<components.size(); i++) {
			Asn1Component comp = (Asn1Component)components.elementAt(i);
			String compName = comp.getName2();
			if (compName != null && compName.equalsIgnoreCase(name))
				return comp;
		}
		return null;
	}
	
	/** 
	 * Add a component to the SEQUENCE structure.
	 * @param component The Asn1Component object.
	 */
	public void addComponent(Asn1Component component) {
		if (components == null)
			components = new Vector();
		components.addElement(component);
		return;
	}
	
    /**
     * @return The BER/DER encoding of this SEQUENCE as an array of byte elements. 
     */
	@Override
	protected byte[] encodeContent() {

		Vector chunks = new Vector(components.size());
		int totalLength = 0;

		for (int i=0; i<components.size(); i++) {
			Asn1Component comp = (Asn1Component)components.elementAt(i);
			
			try {
				if (comp.isRequired())
					log("Sequence." + this.getName2() + 
							".getContentEncoding: getting encoding for " + 
							comp.getName2() + "(optional)");
				else
					log("Sequence." + this.getName2() + 
							".getContentEncoding: getting encoding for " +
							comp.getName2());
				// optional components with a default value are left out of the encoding
				if (!comp.isRequired() && comp.hasDefaultValue())
				{
					log("Sequence." + this.getName2() + 
							".getContentEncoding: " + comp.getName2() +
				" is optional and has default value, not included in the encoding");
					continue;
				}
			} catch (NullPointerException e) {
				continue;
			}
			
			byte[] chunk;
			try {
				chunk = comp.encode();
			} catch (NullPointerException e) {
				chunk = null;
			}
			
			// a missing component is left out; a missing required one is logged
			if (chunk == null && comp.isRequired()) {
				log(const_.S1(134) +
						this.getName2() + const_.S1(135) + comp.getName2() + 
						const_.S1(136));
			}
			else if (chunk != null) {
				// add component encoding
				chunks.addElement(chunk);
				totalLength += chunk.length;
			}
		}
		
		// accumulate chunks
		byte[] content = new byte[totalLength];
		int offset = 0;
		for (int i=0; i<chunks.size(); i++) {
			byte[] chunk = (byte[])chunks.elementAt(i);
			System.arraycopy(chunk, 0, content, offset, chunk.length);
			offset += chunk.length;
		}
		return content;
	}
	
	/**
	 * Clear the vector.
	 */
	public void clear() {
		if (components != null)
			components.clear();
		else
			components = new Vector();
		return;
	}
	
	@Override
	public String toString() {
		return new String(super.toString());
	}

}
