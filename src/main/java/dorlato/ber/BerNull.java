/*
 * Represents ASN.1 NULL with universal tag 5: it stores no value, ignores input to setValue and
 * decodeContent, and always encodes as the two bytes 5 and 0.
 */
package dorlato.ber;

import com.stealien.const_;

/**
 * This is the BER implementation of the NULL ASN.1 type
 */
public class BerNull extends AbstractBerNode
{

    public BerNull()
    {
        super();
        setTagClass((byte) 0);
        setTagging(0);
        setUniversalTag(5);
        setTagNumber(5);
    }

    public BerNull(String newName)
    {
        super(newName);
        setTagClass((byte) 0);
        setTagging(0);
        setUniversalTag(5);
        setTagNumber(5);
    }

    public BerNull(String newName, Object newValue)
    {
        super(newName);
        setTagClass((byte) 0);
        setTagging(0);
        setUniversalTag(5);
        setTagNumber(5);
    }

    @Override
    public void setValue(Object newVal)
    {
        log(const_.S1(203));
    }

    @Override
    public void decodeContent(byte[] data)
    {
        return;
    }

    @Override
    public Object getValue()
    {
        return null;
    }

    @Override
    public byte[] encode()
    {
        // Fixed tag 5 and zero length; tag class and tagging settings are never consulted.
        return new byte[]
                { 5, 0x0 };
    }

    /**
     * A single zero byte, kept apart from encode, which returns the full TLV.
     */
    public byte[] nullContent()
    {
        return new byte[]
                { 0 };
    }

    @Override
    public String toString()
    {
        String tmpStr = new String(const_.S1(204));
        return tmpStr;
    }
}
