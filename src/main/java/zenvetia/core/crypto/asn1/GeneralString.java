/*
 * Holds an ASN.1 GeneralString (universal tag 27) as raw content bytes, which are built from a
 * String with the platform default charset or parsed from an encoding, and are decoded the same
 * way by asString and the printer.
 */
package zenvetia.core.crypto.asn1;

import com.stealien.const_;

public class GeneralString extends Primitive
{

    public GeneralString()
    {
        tagNumber = 27;
    }

    public GeneralString(String s)
    {
        tagNumber = 27;
        content = s.getBytes();
    }

    public static Asn1 parse(byte x[], int offset[])
        throws zenvetia.core.crypto.asn1.Asn1Exception
    {
        Primitive oo = new GeneralString();
        oo.parseBody(x, offset);
        return oo;
    }

    @Override
    public void printWithIndent(int indent)
    {
        indentLevel = indent + 1;
        printIndent();
        System.out.print(const_.S5(12122));
        System.out.println(new String(content));
    }

    public String asString()
    {
        return new String(content);
    }
}
