/*
 * Models an ASN.1 SET (universal tag 17, constructed) whose children are registered in advance
 * with addChild or passed as a Vector. decodeContent walks each child TLV inside the outer content
 * and hands it, header included, to the first registered child whose tag matches, so children must
 * be registered before decoding. encodeContent gathers the children's encodings and orders them by
 * first byte, using this object as the Comparator. findChild looks children up by name after
 * decoding.
 */
package dorlato.ber;

import com.stealien.const_;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * This type represents the "SET" form rather than the SEQUENCE, this is a collection of values that can be re-arranged
 */

public class BerSet extends AbstractBerNode implements java.util.Comparator
{
    /**
     * Registered child nodes in insertion order; decoding fills them in place rather than creating
     * new ones.
     */
    private Vector children = new Vector();

    public BerSet()
    {
        setTagClass((byte) 0);
        setTagging(0);
        setUniversalTag(17);
        setTagNumber(17);
        setConstructed(true);
    }

    public BerSet(String newName)
    {
        super(newName);
        setTagClass((byte) 0);
        setTagging(0);
        setUniversalTag(17);
        setTagNumber(17);
        setConstructed(true);
    }

    public BerSet(String newName, Object newValue)
    {
        super(newName);
        setTagClass((byte) 0);
        setTagging(0);
        setUniversalTag(17);
        setTagNumber(17);
        setConstructed(true);
        setValue(newValue);
    }

    public static void runDemo(String[] args)
    {
	BerSet bSet = new BerSet( const_.S1( 205));
	Integer bInt = new Integer( const_.S1( 206));
	Integer bInt2 = new Integer( const_.S1( 207));
	bSet.addChild( bInt);
	bSet.addChild( bInt2);
	// Hand-built TLV: outer header 0x30 with length 8, then a child 02 01 10 at offsets 2 to 4 and
	// a child 02 03 01 00 01 at offsets 5 to 9, with index 8 left at zero.
	byte[] realBSet = new byte[ 10];
	realBSet[0] = (byte) 0x30;
	realBSet[1] = (byte) 0x08;
	realBSet[2] = (byte) 0x02;
        realBSet[3] = (byte) 0x01;
    	realBSet[4] = (byte) 0x10;
    	realBSet[5] = (byte) 0x02;
    	realBSet[6] = (byte) 0x03;
    	realBSet[7] = (byte) 0x01;
    	realBSet[9] = (byte) 0x01;
    	bSet.decodeContent( realBSet);
    	Asn1Component returnedInt = bSet.findChild( const_.S1( 208));
    	System.out.println( const_.S1( 209) + returnedInt.getValue().toString());
    	returnedInt = bSet.findChild( const_.S1( 210));
    	System.out.println( const_.S1( 211) + returnedInt.getValue().toString());

    	// Re-encoding sorts the child encodings by first byte before they are printed in hex.
    	byte[] redoneBSet = bSet.encode();
    	for( int i=0; i<redoneBSet.length; i++)
    	{
    	    System.out.print( java.lang.Integer.toString( (redoneBSet[i] & 0xff), 16) + const_.S1( 212) );
    	}
    	System.out.println( "");
    }

    @Override
    public void setValue( Object newChildren)
    {
        if( newChildren instanceof Vector)
        {
            // Anything other than a Vector is ignored, leaving the current children in place.
            children = (Vector) newChildren;
        }
    }

    @Override
    public void decodeContent(byte[] data)
    {
        byte[] addr;
        TlvHeader curTlv = readHeader( data, 0);
        setTagClass( curTlv.tagClass);
        // The header's constructed marker becomes the tagging mode: readHeader sets 2 for a
        // non-universal constructed tag and 1 for a non-universal primitive one.
        setTagging( curTlv.constructed);
        setTagNumber( curTlv.tagNumber);
        log( const_.S1( 213) + this.toString() );
        log( const_.S1( 214) + curTlv.toString() + const_.S1( 215));
        TlvHeader childTlv;
        int curOffset = curTlv.contentOffset;
        // For the demo buffer, content runs from offset 2 for 8 bytes, so the loop visits child
        // headers at offsets 2 and 5 and stops at 10.
        while( curOffset < ( curTlv.contentOffset+curTlv.contentLength) )
        {
            childTlv = readHeader( data, curOffset);
            log( const_.S1( 216) + childTlv.toString() );
            for( int i=0; i<children.size(); i++)
            {
                Asn1Component newPlace = (Asn1Component) children.elementAt( i);
                log( const_.S1( 217) + newPlace.toString() );
                // Because && binds tighter than ||, a child with tag number 0 matches any incoming
                // TLV regardless of class; otherwise both class and number must match.
                if( ((newPlace.getTagNumber() == 0) ||
                    (newPlace.getTagClass() == childTlv.tagClass) && newPlace.getTagNumber() == childTlv.tagNumber) )
            
                {
                    log( const_.S1( 218) + newPlace.getName() + const_.S1( 219));
                    int dataLen = childTlv.contentLength + (childTlv.contentOffset - childTlv.startOffset);
                    addr = new byte[ dataLen];
                    System.arraycopy( data, childTlv.startOffset, addr, 0, dataLen);
                    newPlace.decodeContent( addr);
                    break;
                }
            }
            // Advances past the child TLV whether or not a registered child matched, so unmatched
            // TLVs are skipped.
            curOffset = childTlv.contentOffset + childTlv.contentLength;
        }
    }

    @Override
    public Object getValue()
    {
        return children;
    }

    public void addChild(Asn1Component newNode)
    {
        children.addElement( newNode);
    }

    public Asn1Component findChild(String childName)
    {
        String newTmpName;
        for( int i=0; i<children.size(); i++)
        {
            Asn1Component newTmpNode = (Asn1Component) children.elementAt( i);
            newTmpName = newTmpNode.getName();
            if( newTmpName != null)
            {
                // Comparison ignores case; the first match wins, children with null names are
                // skipped, and null is returned when none match.
                if( newTmpName.equalsIgnoreCase( childName) )
                {
                    return newTmpNode;
                }
            }
        }
        return null;
    }

    @Override
    protected byte[] encodeContent()
    {
        byte[] addr;
        Vector tmpStorage = new Vector( children.size() );

        int newLen = 0;

        for( int i=0; i<children.size(); i++)
        {
            Asn1Component newPlace = (Asn1Component) children.elementAt( i);
            // Required composite children are left out of the encoding, with only a log entry.
            if( newPlace.isRequired() && newPlace.isComposite() )
            {
                log( const_.S1( 220) + newPlace.getName() + const_.S1( 221) );
                continue;
            }
            addr = newPlace.encode();
            if( (addr == null) && newPlace.isRequired() )
            {
                log( const_.S1( 222) + getName() + const_.S1( 223) + newPlace.getName() + const_.S1( 224) );
                continue;
            }
            if( addr != null){
                tmpStorage.addElement( addr );
                newLen += addr.length;
            }
        }
        byte[] ackAddr = new byte[ newLen];
        // Collections.sort is stable, so encodings with the same first byte keep their insertion
        // order.
        Collections.sort( tmpStorage, (Comparator)this );
	int curPos = 0;
	for( int i=0; i<tmpStorage.size(); i++)
	{
	    byte[] tmpAddr = (byte[]) tmpStorage.elementAt( i);
	    System.arraycopy( tmpAddr, 0, ackAddr, curPos, tmpAddr.length);
	    curPos += tmpAddr.length;
	}
        return ackAddr;
    }

    @Override
    public int compare( Object o1, Object o2)
    {
        byte[] tmpOne = (byte[]) o1;
        byte[] tmpTwo = (byte[]) o2;

        // Compares tag bytes as unsigned values; e.g. 0x02 against 0x80 gives -1, whereas signed
        // comparison would put 0x80 (-128) first.
        if( (tmpOne[0] & 0xff) < (tmpTwo[0] & 0xff))
        {
            return -1;
        }
        else if( tmpOne[0] == tmpTwo[0])
        {
            return 0;
        }
        return 1;
    }

    @Override
    public boolean equals(Object obj)
    {
	boolean ret = false;
	if( obj instanceof BerSet)
	{
	    // Any BerSet equals any other BerSet, regardless of name or children.
	    ret = true;
	}
	return ret;
    }

    @Override
    public String toString()
    {
        String tmpStr = new String( super.toString() );
        return tmpStr;
    }
}
