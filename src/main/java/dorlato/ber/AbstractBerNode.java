package dorlato.ber;

import com.stealien.const_;

import java.lang.Integer;
import java.math.BigInteger;

/**
 * This class implements several values and methods that are common across all of the ASN.1 types.  Each ASN.1
 * type can extend this class or can implement the fields and methods of this class
 */
public abstract class AbstractBerNode implements Asn1Component
{
    private static final boolean DEBUG = false;

    protected static void log (String message)
    {
        if (DEBUG)
        {
            System.out.println(message);
        }
    }

    protected boolean lengthMismatch = false;

    /*
     * BER Tags to be used
     */

    protected byte tagClass = 0;

    protected int tagging = 0;

    protected int tagNumber = -1;

    protected int universalTag = -1;

    protected boolean constructed = false;

    protected boolean required = false;

    /*
     * This is the ASN.1 name for this item
     */
    private String name;

    /**
     * Constructor, unnamed empty node
     */
    public AbstractBerNode()
    {
        name = null;
    }

    /**
     * Constructor. This is the basic constructor for all BER nodes.  It constructs an empty (not initialized)
     * node, but associates the ASN.1 name for the node
     *
     * @param name The ASN.1 name of this node
     */
    public AbstractBerNode(String name)
    {
        this.name = name;
    }

    /**
     * Constructor.  This constructor creates a BER node with the given ASN.1 name, and initializes it
     * with the value given in the <code>value</code> argument.
     *
     * @param name The ASN.1 name of this node
     * @param value A value for this node
     */
    public AbstractBerNode(String name, Object value)
    {
        this.name = name;
        setValue(value);
    }

    /**
     * Access method.  This method provides a way for nodes to access the ASN.1 name of this
     * node
     *
     * @return An ASN.1 name for this node
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Deserialize.  This is the primary method for creating a BER tree.  Each node, composite or primitive, must be able to deserialize
     * itself from a collection of bytes that includes the the T, the L, and the V segments for that node (and all child nodes).
     *
     * @param data The byte array from which this node will deserialize itself
     */
    @Override
    public void decodeContent(byte[] data)
    {
    }

    /**
     * Sometimes, you want to know whether the node is composite or primitive.  This method provides that
     * access.
     *
     * @return Whether this is a composite node
     */

    @Override
    public boolean isComposite()
    {
        return false;
    }

    /**
     * This method extracts an ASN.1 node candidate from a chunk of bytes
     * @param data The data that we want to extract from
     * @param start The index of the first byte in <code>data</code> to consider
     * @return A TLV header that has all of the data necessary to interpret (start and length)
     */
    protected TlvHeader readHeader(byte[] data, int start)
    {
        TlvHeader ret = new TlvHeader();
        ret.startOffset = start;
        ret.tagClass = (byte) (data[start] & (byte) 0xc0);
        ret.tagNumber = data[start] & 0x1f;
        String tmpStr;
        switch (ret.tagClass)
        {
        case ((byte) 0x40):
            tmpStr = const_.S1(173);
            log(tmpStr);
            break;
        case ((byte) 0x80):
            tmpStr = const_.S1(175);
            log(tmpStr);
            break;
        case ((byte) 0xc0):
            tmpStr = const_.S1(174);
            log(tmpStr);
        }

        if ((data[start] & 0x20) != 0)
        {
            // Any non-universal constructed component is assumed to have
            // exactly one child (an explicit tag).
            if (ret.tagClass != 0)
            {
                ret.constructed = 2;
                start++;
                if ((data[start] & 0x80) != 0)
                {
                    int lenLen = data[start] & 0x7f;
                    start += lenLen;
                }
                start++;
                // start now marks the beginning of the child's T segment
            }
        }
        else
        {

            if (ret.tagClass != 0)
            {
                ret.constructed = 1;
            }
        }

        if (ret.constructed != 1)
        {
            ret.lengthOctets = data[start] & 0x1f;
        }

        switch (ret.constructed)
        {
        case 1:
            log(const_.S1(176) + ret.tagNumber);
        case 2:
            log(const_.S1(177) + ret.tagNumber);
            break;
        }

        start++;
        if ((data[start] & 0x80) != 0)
        {
            ret.contentLength = 0;
            int lenLen = data[start] & 0x7f;
            start++;
            for (int i = 0; i < lenLen; i++)
            {
                ret.contentLength <<= 8;
                ret.contentLength |= (data[start] & 0xff);
                start++;
            }
        }
        else
        {
            ret.contentLength = data[start] & 0x7f;
            start++;
        }
        ret.contentOffset = start;
        return ret;
    }

    /**
     * This method returns the value for this node
     *
     * @return The value of this node
     */
    @Override
    public Object getContent()
    {
        return getValue();
    }

    /**
     * Sets content on this node.  Does nothing by default.
     *
     * @param newVal An object that represents the content of this item
     */
    @Override
    public void setContent(Object newVal)
    {
    }

    /**
     * This method changes the TagClass for this node.
     *
     * @param newTagClass An integral value that represents the TagClass to use when
     * encoding this node
     */
    @Override
    public void setTagClass(byte newTagClass)
    {
        tagClass = newTagClass;
    }

    /**
     * This method changes the TagNumber for this node.  The TagNumber is an encoding used in the
     * T segment of the BER encoding.
     *
     * @param newTagNum An integral value that represents the TagNumber to use when
     * encoding this node
     */
    @Override
    public void setTagNumber(int newTagNum)
    {
        tagNumber = newTagNum;
    }

    /**
     * This method allows the foreign programmer to change the ASN.1 name of this node.
     *
     * @param name The new ASN.1 name for this node
     */
    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * This method allows the foreign programmer to change whether this node is considered as
     * "required" for this particular protocol.
     *
     * @param isNew Whether this node is required
     */
    @Override
    public void setRequired(boolean isNew)
    {
        required = isNew;
    }

    /**
     * This method verifies that the BER representation in the given data array is represented correctly with
     * respect to the length of the content relative to the parent, as well as its own length
     *
     * @param data The array that we want to extract from
     * @param start The first index in that array which represents the first byte in the TLV for this node
     * @return The first byte in the TLV
     */
    protected TlvHeader readValidatedHeader(byte[] data, int start)
    {
        TlvHeader ret = new TlvHeader();
        ret.startOffset = start;
        ret.tagClass = (byte) (data[start] & (byte) 0xc0);
        ret.tagNumber = data[start] & 0x1f;

        int nestedContentOffset;
        int nestedContentLength;
        if ((data[start] & 0x20) != 0 && ret.tagClass != 0)
        {
            // Any non-universal constructed component is assumed to have
            // exactly one child (an explicit tag).
            ret.constructed = 2;
            start++;
            if ((data[start] & 0x80) != 0)
            {
                int lenLen = data[start] & 0x7f;
                start += lenLen;
            }
            start++;
            // skip the child's tag byte
            start++;

            if ((data[start] & 0x80) != 0)
            {
                ret.contentLength = 0;
                int lenLen = data[start] & 0x7f;
                start++;
                for (int i = 0; i < lenLen; i++)
                {
                    ret.contentLength <<= 8;
                    ret.contentLength |= (data[start] & 0xff);
                    start++;
                }
            }
            else
            {
                ret.contentLength = data[start] & 0x7f;
                start++;
            }
            nestedContentOffset = start;



            start = ret.startOffset + 1;

            if ((data[start] & 0x80) != 0)
            {
                int lenLen = data[start] & 0x7f;
                start++;
                int innerLen = 0;
                for (int i = 0; i < lenLen; i++)
                {
                    innerLen <<= 8;
                    innerLen |= (data[start] & 0xff);
                    start++;
                }
                nestedContentLength = innerLen;
            }
            else
            {
                nestedContentLength = data[start] & 0x7f;
                start++;
            }

            // Right here, start should be pointing at the child's header
            int lenLenDiffs = nestedContentOffset - start;
            if ((nestedContentLength - ret.contentLength) != lenLenDiffs)
            {
                lengthMismatch = true;
                // Change encoding to a constructed SEQUENCE
                data[ret.startOffset] = 48;
            }
            else
            {
                lengthMismatch = false;
            }
        }
        return readHeader(data, ret.startOffset);
    }

    /**
     * This method sets how the tagging functions for this node
     *
     * @param newTagging 0 for no tag, 1 for implicit, or 2 for explicit tagging
     */
    @Override
    public void setTagging(int newTagging)
    {
        tagging = newTagging;
    }

    /**
     * This method sets this node to be encoded as a constructed node if true
     *
     * @param isNew Whether this should be a constructed node
     */
    @Override
    public void setConstructed(boolean isNew)
    {
        constructed = isNew;
    }

    /**
     * This method encodes the length for a chunk of data
     *
     * @param data The data that we want to create a length for
     * @return The bytes representing the length for said data
     */
    protected byte[] encodeLength(byte[] data)
    {
        // if the data is null, the length for it is zero
        if (data == null)
        {
            return new byte[]
                    { 0 };
        }

        // store the length of the data in an integer and return a byte array (form the length) if it's below 128 (0x80)
        int dataLen = data.length;
        if (dataLen < 0x80)
        {
            return new byte[]
                    { (byte) dataLen };
        }

        // if it's not below 128, we need to encode the length in a byte array of several bytes
        // first BigInteger is created from string value of length of data
        String lenStr = Integer.toString(dataLen);
        BigInteger lenInt = new BigInteger(lenStr);
        // this BigInteger is then converted to a byte array
        byte[] lenBytes = lenInt.toByteArray();
        // if the first byte is zero, this is discarded
        if (lenBytes[0] == 0)
        {
            byte[] tmpBits = new byte[lenBytes.length - 1];
            System.arraycopy(lenBytes, 1, tmpBits, 0, tmpBits.length);
            lenBytes = tmpBits;
        }

        // create a byte array addr with a length of the created lenBytes + 1 (this is for the length of the length)
        byte[] addr = new byte[lenBytes.length + 1];
        // set the first position in this array to the length of the lenBytes (+ 0x80 for the leading bit)
        addr[0] = (byte) (0x80 | lenBytes.length);
        // fill the rest of the array with the length
        System.arraycopy(lenBytes, 0, addr, 1, lenBytes.length);
        // return the address array
        return addr;
    }

    /**
     * This method sets the universal type to be encoded / represented in the minimal byte array
     * @param tag a universal tag number
     */
    @Override
    public void setUniversalTag(int tag)
    {
        universalTag = tag;
    }

    /**
     * A diagnostic method
     * @param data An array of bytes to print to stdout as hex bytes
     */
    protected void dump(byte[] data)
    {
        for (int i = 0; i < data.length; i++)
        {
            int thisNum = (data[i] & 0xff);
            if (thisNum < 16)
            {
                System.out.print(const_.S1(178));
                System.out.print(Integer.toString(thisNum, 16));
            }
            else
            {
                System.out.print(Integer.toString(thisNum, 16));
            }
            System.out.print(const_.S1(179));
            if ((i + 1) % 8 == 0)
            {
                System.out.print(const_.S1(180));
            }
            if ((i + 1) % 16 == 0)
            {
                System.out.println("");
            }
        }
        System.out.println("");
    }

    /**
     * This method returns whether the instance of the class it is called on is set to be implicitly tagged
     * @return Whether this object is implicitly tagged
     */
    @Override
    public boolean isImplicit()
    {
        return tagging == 1;
    }

    /**
     * This method returns whether the instance of the class it is called on is set to be explicitly tagged
     * @return Whether this object is explicitly tagged
     */
    @Override
    public boolean isExplicit()
    {
        return tagging == 2;
    }

    /*
     * The <code>encode()</code> method builds the TLV representation for the object according to the way it is tagged, the tag class,
     * and the ASN.1/BER tag number
     *
     *
     */

    /**
     * Serialization.  Childtypes can override the <code>encodeContent()</code> method to customize the way each encodes itself, while
     * TLV wrapping occurs in this method
     *
     * @return An array of bytes representing the TLV for the node
     */
    @Override
    public byte[] encode()
    {
        // first get the content bytes for this node
        byte[] contents = encodeContent();
        // if the contents is null and the node is required, this is an exception (so log an error message and return null)
        if (contents == null && isRequired())
        {
            log(const_.S1(181) + getName() + const_.S1(182));
            return null;
        }

        // absent optional content is encoded with a zero length
        if (contents == null)
        {
            contents = new byte[0];
        }
        // encode the length of the contents
        byte[] len = encodeLength(contents);
        // initialize variables to fill in the header
        int dataLen = contents.length;
        int lenLen = len.length;
        // new total length is the length of the content, the length, and the length of the length
        byte[] addr = new byte[1 + lenLen + dataLen];

        // if the node is not tagged
        if (tagging == 0)
        {
            // set the tag number to the universal tag
            tagNumber = universalTag;
        }
        // if the node is explicitly tagged
        if (tagging == 2)
        {
            // the first byte of the array will be the universal tag
            addr[0] = (byte) universalTag;
        }
        else
        {
            // first byte of the array will be the tag class (bitwise-OR) the tag number
            addr[0] = (byte) (tagClass | tagNumber);
        }
        // if the node is constructed
        if (constructed)
        {
            // the first byte is bitwise-OR with 0x20, this represents a constructed node
            addr[0] |= 0x20;
        }

        // the length is then aligned in the array after the first byte
        System.arraycopy(len, 0, addr, 1, len.length);
        // the contents are copied into the array after the length
        System.arraycopy(contents, 0, addr, 1 + len.length, contents.length);
        // if the node is explicitly tagged
        if (tagging == 2)
        {
            // the length of the newly filled array is encoded
            byte[] ret = encodeLength(addr);
            // a new explicit array is built on top of the current addr array
            byte[] explTagAddr = new byte[1 + ret.length + addr.length];
            // first byte of array is tag class bitwise-OR the constructed bit and the tag number
            explTagAddr[0] = (byte) (tagClass | 0x20 | tagNumber);
            // the encoded length is aligned after the first byte of the array
            System.arraycopy(ret, 0, explTagAddr, 1, ret.length);
            // the current addr is aligned after the length
            System.arraycopy(addr, 0, explTagAddr, 1 + ret.length, addr.length);
            // return the explicitly tagged array
            return explTagAddr;
        }
        else
        {
            // return this new array with TLV info
            return addr;
        }
    }

    /**
     * Serialization.  This method allows childtypes to encode their own contents to wrap inside an encoded header.
     * @return An array representing the contents of this node to be wrapped in a TLV array
     */
    protected byte[] encodeContent()
    {
        return null;
    }

    /**
     * This returns the Tag Class for this node
     * @return The tag class for this node
     */
    @Override
    public byte getTagClass()
    {
        return tagClass;
    }

    /**
     * This method returns the tagging for this node
     * @return The tagging for this node (0 for no tag, 1 for implicit, or 2 for explicit)
     */
    @Override
    public int getTagging()
    {
        return tagging;
    }

    /**
     * This method returns whether this node is a "required" node or not
     * @return TRUE if true and FALSE otherwise
     */
    @Override
    public boolean isRequired()
    {
        return required;
    }

    /**
     * This method returns the universal tag for this type / object
     * @return the universal tag for this type / object
     */
    @Override
    public int getUniversalTag()
    {
        return universalTag;
    }

    /**
     * This method returns the tag number for this type/object
     * @return the tag number for this type / object
     */
    @Override
    public int getTagNumber()
    {
        return tagNumber;
    }

    /**
     * This method returns whether this node is constructed or not
     * @return TRUE if this node is constructed and FALSE otherwise
     */
    @Override
    public boolean isConstructed()
    {
        return constructed;
    }

    /**
     * This method returns a human readable component of this type / object
     * @return A human readable representation of this object (including the name of this object)
     */
    @Override
    public String toString()
    {
        String retStr = new String(const_.S1(183));
        switch (tagClass)
        {
        case 64:
            retStr = retStr.concat(const_.S1(185));
            break;
        case -128:
            retStr = retStr.concat(const_.S1(187));
            break;
        case -64:
            retStr = retStr.concat(const_.S1(186));
            break;
        default:
            retStr = retStr.concat(const_.S1(184));
        }
        switch (tagging)
        {
        case 2:
            retStr = retStr.concat(const_.S1(188));
            break;
        case 1:
            retStr = retStr.concat(const_.S1(189));
        case 0:
        }
        if (tagClass == 0)
        {
            switch (tagNumber)
            {
            case 23:
                retStr = retStr.concat(const_.S1(190));
                break;
            case 22:
                retStr = retStr.concat(const_.S1(191));
                break;
            case 20:
                retStr = retStr.concat(const_.S1(192));
                break;
            case 19:
                retStr = retStr.concat(const_.S1(193));
                break;
            case 17:
                retStr = retStr.concat(const_.S1(194));
                break;
            case 16:
                retStr = retStr.concat(const_.S1(195));
                break;
            case 6:
                retStr = retStr.concat(const_.S1(196));
                break;
            case 5:
                retStr = retStr.concat(const_.S1(197));
                break;
            case 4:
                retStr = retStr.concat(const_.S1(198));
                break;
            case 3:
                retStr = retStr.concat(const_.S1(199));
                break;
            case 2:
                retStr = retStr.concat(const_.S1(200));
            }
        }
        else
        {
            retStr = retStr.concat(Integer.toString( tagNumber));
        }
        retStr = retStr.concat( const_.S1(201) + getName() + const_.S1(202));
        return retStr;
    }
}
