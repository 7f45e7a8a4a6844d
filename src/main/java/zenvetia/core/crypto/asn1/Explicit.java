/*
 * Models an ASN.1 explicitly tagged constructed value: the superclass parses the children, then
 * the tag class and number are read from the byte at offset[0]. parse builds an instance from an
 * encoding, and printWithIndent prints a header, then the children one level deeper, then a
 * closing line.
 */
package zenvetia.core.crypto.asn1;

import com.stealien.const_;

public class Explicit extends Constructed
{

    public Explicit()
    {
    }

    public Explicit(byte tagClass, int tagNumber)
    {
        this.tagNumber = tagNumber;
        this.tagClass = tagClass;
    }

    public static Asn1 parse(byte x[], int offset[])
        throws zenvetia.core.crypto.asn1.Asn1Exception
    {
        Explicit oo = new Explicit();
        oo.parseBody(x, offset);
        oo.tagNumber = x[offset[0]] & 0x1f;
        // Masking with -64 (0xC0) keeps the two class bits, so the signed byte is 64 for
        // application, -128 for context-specific and 0 for universal; & 0x1f keeps a low-form tag
        // number of 0 to 30.
        oo.tagClass = (byte)(byte)(x[offset[0]] & -64);
        return oo;
    }

    @Override
    public void printWithIndent(int indent)
    {
        indentLevel = indent + 1;
        printIndent();
        // A private class byte (-64) matches no branch, so no header line is printed, but the
        // children and the closing line still are.
        if(tagClass == 64)
            System.out.println((new StringBuffer(const_.S5(12117))).append(tagNumber).append(const_.S5(12118)).toString());
        else
        if(tagClass == -128)
            System.out.println((new StringBuffer(const_.S5(12119))).append(tagNumber).append(const_.S5(12118)).toString());
        else
        if(tagClass == 0)
            System.out.println((new StringBuffer(const_.S5(12120))).append(tagNumber).append(const_.S5(12118)).toString());
        for(int i = 0; i < elements.size(); i++)
            ((Asn1)elements.elementAt(i)).printWithIndent(indentLevel);

        printIndent();
        System.out.println(const_.S5(12121));
    }

    @Override
    protected void parseBody(byte x[], int offset[])
        throws zenvetia.core.crypto.asn1.Asn1Exception
    {
        super.parseBody(x, offset);
        tagClass = (byte)(byte)(x[offset[0]] & -64);
        tagNumber = x[offset[0]] & 0x1f;
    }

    public Asn1 first()
    {
        return (Asn1)getElements().elementAt(0);
    }
}
