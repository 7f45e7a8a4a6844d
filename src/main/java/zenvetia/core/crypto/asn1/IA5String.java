/*
 * Holds an ASN.1 IA5String (universal tag 22) as raw bytes: the String constructor encodes them
 * with the default charset, parse fills them from an encoding, and asString and printWithIndent
 * decode them back the same way.
 */
package zenvetia.core.crypto.asn1;

import com.stealien.const_;

public class IA5String extends Primitive
{

    public IA5String()
    {
        tagNumber = 22;
    }

    public IA5String(String s)
    {
        tagNumber = 22;
        content = s.getBytes();
    }

    public static Asn1 parse(byte x[], int offset[])
        throws zenvetia.core.crypto.asn1.Asn1Exception
    {
        Primitive oo = new IA5String();
        oo.parseBody(x, offset);
        return oo;
    }

    @Override
    public void printWithIndent(int indent)
    {
        indentLevel = indent + 1;
        printIndent();
        System.out.print(const_.S5(12124));
        System.out.println(new String(content));
    }

    public String asString()
    {
        return new String(content);
    }
}
