/*
 * Holds an ASN.1 OCTET STRING (tag 4) as raw bytes, which are built from an array, parsed from an
 * encoding, returned by getBytes or printed as a byte dump.
 */
package zenvetia.core.crypto.asn1;

import com.stealien.const_;

public class OctetString extends Primitive
{

    public OctetString()
    {
        tagNumber = 4;
    }

    public OctetString(byte x[])
    {
        tagNumber = 4;
        // The array is stored by reference, and getBytes returns that same array, so a later
        // change to it through either reference changes this object's content.
        content = x;
    }

    public static Asn1 parse(byte x[], int offset[])
        throws zenvetia.core.crypto.asn1.Asn1Exception
    {
        Primitive oo = new OctetString();
        oo.parseBody(x, offset);
        return oo;
    }

    @Override
    public void printWithIndent(int indent)
    {
        indentLevel = indent + 1;
        printIndent();
        System.out.print(const_.S5(12127));
        dumpBytes(content);
    }

    public byte[] getBytes()
    {
        return content;
    }
}
