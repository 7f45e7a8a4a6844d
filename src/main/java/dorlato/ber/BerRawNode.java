/*
 * Holds an already encoded TLV as raw bytes and hands it back unchanged from encode, so a section
 * can pass through a tree without being parsed. Bytes come in through setValue or decodeContent,
 * or from another component's encode output. decode can later turn a primitive, universal-class
 * TLV into a concrete node type chosen by its tag number.
 */
package dorlato.ber;

import com.stealien.const_;

/**
 * This type represents an unparsed section of data that needs to not be parsed.
 */

public class BerRawNode extends AbstractBerNode
{

    /**
     * The complete TLV, header included; null until a value is set, in which case encode returns
     * null.
     */
    private byte[] data;

    public BerRawNode()
    {
        super();
        setTagClass((byte) 0);
        setTagging(0);
        setUniversalTag(0);
        setTagNumber(0);
    }

    public BerRawNode(String newName)
    {
        super(newName);
        setTagClass((byte) 0);
        setTagging(0);
        setUniversalTag(0);
        setTagNumber(0);
    }

    public BerRawNode(String newName, Object newValue)
    {
        // The superclass constructor already calls the overridden setValue; because data has no
        // initializer, that assignment survives and the call below stores the same array again.
        super(newName, newValue);
        setTagClass((byte) 0);
        setTagging(0);
        setUniversalTag(0);
        setTagNumber(0);
        if( newValue instanceof byte[])
        {
            setValue( newValue);
        }
    }

    @Override
    public void setValue(Object newData)
    {
        byte[] adr;
        if( newData instanceof byte[])
        {
            adr = (byte[]) newData;
            data = adr;
            return;
        }
        else if( newData instanceof Asn1Component)
        {
            // Components are stored as their encode output; any other type leaves data unchanged.
            Asn1Component adn = (Asn1Component) newData;
            adr = adn.encode();
            data = adr;
            return;
        }
    }

    @Override
    public void decodeContent(byte[] newData)
    {
        setValue( newData);
    }

    @Override
    public Object getValue()
    {
        return data;
    }

    public void copyDataTo(Asn1Component target)
    {
        target.decodeContent( data);
    }

    @Override
    public byte[] encode()
    {
        return data;
    }

    public Asn1Component decode() throws InstantiationException
    {
        // Only primitive, universal-class TLVs are mapped: a set constructed bit or any tag class
        // bits throw.
        if( (data[0] & 0x20) != 0)
        {
            throw new InstantiationException( const_.S1( 225));
        }
        else if( (data[0] & (byte) 0xc0) != 0)
        {
            throw new InstantiationException( const_.S1( 226));
        }

        // The low five bits give the universal tag number; e.g. a first byte of 0x04 yields 4 and
        // an OctetString2.
        byte uTag = (byte) (data[0] & 0x1f);

        Asn1Component ret = null;
        switch( uTag)
        {
            case 2:
            {
                ret = new Integer( getName());
                break;
            }
            case 22:
            {
                ret = new IA5String2( getName());
                break;
            }
            case 23:
            {
                ret = new UtcTime( getName());
                break;
            }
            case 4:
            {
                ret = new OctetString2( getName());
                break;
            }
            case 19:
            {
                ret = new PrintableString2( getName());
                break;
            }
            case 6:
            {
                ret = new ObjectIdentifier( getName());
                break;
            }
        }
        if( ret == null)
        {
            throw new InstantiationException( const_.S1( 227) );
        }
        // The new node receives the whole TLV, header included, and parses its own header.
        ret.decodeContent( data);
        return ret;
    }

    @Override
    public String toString()
    {
        String retStr;
        retStr = new String( const_.S1( 228) + getName() + const_.S1( 229) );
        if( data == null)
        {
            return retStr;
        }
        for( int i=0; i<data.length; i++)
        {
            int tmpNum = (data[i] & 0xff);
            if( tmpNum < 16)
            {
                retStr = retStr.concat( new String( const_.S1( 230) + java.lang.Integer.toString( tmpNum, 16) + const_.S1( 231) ) );
            }
            else
            {
                retStr = retStr.concat( new String( java.lang.Integer.toString( tmpNum, 16) + const_.S1( 232) ) );
            }
            // Extra separators follow every eighth and sixteenth byte to group the dump.
            if( (i+1) % 8 == 0)
            {
                retStr = retStr.concat( const_.S1( 233) );
            }
            if( (i+1) % 16 == 0)
            {
                retStr = retStr.concat( const_.S1( 234) );
            }
        }
        return retStr;
    }
}
