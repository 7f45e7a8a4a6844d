/*
 * Models an ASN.1 CHOICE. Alternatives are registered with addChoice or passed as a Vector.
 * decodeContent picks the first alternative whose tag class and tag number match the incoming
 * header and hands it the full TLV. encodeContent emits the selected alternative's content, and
 * the inherited encode wraps that content in this node's own header. setValue round-trips a node
 * through encode and decodeContent, so the alternatives must be registered before it is called.
 */
package dorlato.ber;

import com.stealien.const_;

import java.util.Vector;

/**
 * This type represents an ASN.1 CHOICE construction.  It holds several alternative nodes, one of which is selected.
 */

public class BerChoice extends AbstractBerNode
{
    /**
     * Alternatives in registration order; null until addChoice runs or the Vector constructor
     * supplies one, so decodeContent needs one of these first.
     */
    private Vector choices;
    /**
     * Position of the matched alternative in choices; decodeContent sets it together with
     * selected, while setSelectedIndex and setSelected each change only one of the two.
     */
    int selectedIndex;
    private Asn1Component selected;

    public BerChoice()
    {
        super();
        setTagClass( (byte) 0);
        setTagging( 0);
        setUniversalTag( 16);
        setTagNumber( 16);
        // With tagging 0, encode copies universal tag 16 into the tag number and adds the
        // constructed bit 0x20, so the header byte becomes 0x30.
        setConstructed( true);
    }

    public BerChoice(String newName)
    {
        super(newName);
        setTagClass( (byte) 0);
        setTagging( 0);
        setUniversalTag( 16);
        setTagNumber( 16);
        setConstructed( true);
    }

    public BerChoice(String newName, Object newValue)
    {
        super(newName);
        setTagClass( (byte) 0);
        setTagging( 0);
        setUniversalTag( 16);
        setTagNumber( 16);
        setConstructed( true);
        if( newValue instanceof Vector)
        {
            choices = (Vector) newValue;
        }
    }

    public static void runDemo(String[] args)
    {
	// Integer here resolves to the package's own node type, since same-package types shadow
	// java.lang and this file does not import java.lang.Integer.
	Integer firstChoice = new Integer( const_.S1( 235));

	OctetString2 secondChoice = new OctetString2( const_.S1( 236));
	secondChoice.setTagging( 1);
	secondChoice.setTagNumber( 0x0);

	BerChoice bc = new BerChoice( const_.S1( 237));

	bc.addChoice( firstChoice);
	bc.addChoice( secondChoice);
	byte[] holder = new byte[4];
	holder[ 0] = 'U';
	holder[ 1] = 'B';
	holder[ 2] = 3;
	holder[ 3] = 4;
	secondChoice.setValue( (Object) holder);
	// Encodes secondChoice and decodes those bytes back through decodeContent, which selects the
	// alternative whose tag matches.
	bc.setValue( secondChoice);
    }

    @Override
    public void setValue(Object other)
    {
        if( other instanceof AbstractBerNode)
        {
            AbstractBerNode abn = (AbstractBerNode) other;
            decodeContent( abn.encode() );
        }
    }

    @Override
    public void decodeContent(byte[] data)
    {
        Asn1Component holder = null;
        TlvHeader curTlv = readHeader( data, 0);
        log( const_.S1( 238) + getName() + const_.S1( 239) + curTlv.toString() + const_.S1( 240) );
        int i;
        for( i=0; i<choices.size(); i++)
        {
            holder = (Asn1Component) choices.elementAt( i);
            log( const_.S1( 241) + getName() + const_.S1( 242) + holder.toString() );
	    // An alternative with universal tag 0 stops the scan and is taken as the match without its
	    // tags being compared.
	    if( holder.getUniversalTag() == 0)
	    {
		break;
	    }
            byte chTagClass = holder.getTagClass();
            log( const_.S1( 243) + getName() + const_.S1( 244) + chTagClass + const_.S1( 245) + curTlv.tagClass + const_.S1( 246) );

	    if( chTagClass != curTlv.tagClass)
	    {
    		log( const_.S1( 247)  );
		continue;
	    }

            int chTagNum = holder.getTagNumber();
            log( const_.S1( 248) + getName() + const_.S1( 249) + chTagNum + const_.S1( 250) + curTlv.tagNumber + const_.S1( 251) );
            if( chTagNum == curTlv.tagNumber)
            {
                break;
            }
            log( const_.S1( 252)  );
        }
        // no alternative matched the encoded tag
        if( i >= choices.size())
        {
            // When nothing matches, selected and selectedIndex keep whatever values they had
            // before.
            return;
        }

        log( const_.S1( 253) + getName() + const_.S1( 254) + holder.getName() + const_.S1( 255));
        selected = holder;
        selectedIndex = i;

        // Copies the whole TLV, header included, so the alternative can parse its own header; e.g.
        // startOffset 0, contentOffset 2 and contentLength 4 give 6 bytes.
        int dataLen = curTlv.contentLength + (curTlv.contentOffset - curTlv.startOffset);
        byte[] addr = new byte[ dataLen];
        System.arraycopy( data, curTlv.startOffset, addr, 0, dataLen);
        holder.decodeContent( addr);
    }

    @Override
    public Object getValue()
    {
        return selected;
    }

    public void setSelectedIndex( int i)
    {
        selectedIndex = i;
    }

    public Asn1Component getChoice( int i)
    {
        return (Asn1Component) choices.elementAt( i);
    }

    public void setSelected( Asn1Component newSel)
    {
        selected = newSel;
    }

    public void addChoice(Asn1Component newNode)
    {
        if( choices == null)
        {
            choices = new Vector();
        }
        choices.addElement( newNode);
    }

    @Override
    protected byte[] encodeContent()
    {
        byte[] addr;
        // A NULL alternative returns its complete two-byte encoding rather than bare content;
        // every other alternative must be an AbstractBerNode for the cast below to succeed.
        if( selected.getTagNumber() == 5 && selected instanceof BerNull)
        {
            BerNull bn = (BerNull) selected;
            return bn.encode();
        }
        AbstractBerNode abn = (AbstractBerNode) selected;
        addr = abn.encodeContent();
        return addr;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    @Override
    public String toString()
    {
        String s = new String( super.toString() );
        return s;
    }
}
