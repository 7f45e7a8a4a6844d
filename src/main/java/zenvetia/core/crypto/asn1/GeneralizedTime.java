/*
 * Holds an ASN.1 GeneralizedTime (universal tag 24) as the undecoded bytes of its time text, which
 * are built from a String with the default charset or parsed from an encoding, and are printed
 * back as text.
 */
package zenvetia.core.crypto.asn1;

import com.stealien.const_;

public class GeneralizedTime extends Primitive
{

    public GeneralizedTime()
    {
        tagNumber = 24;
    }

    public GeneralizedTime(String s)
    {
        tagNumber = 24;
        content = s.getBytes();
    }

    public static Asn1 parse(byte x[], int offset[])
        throws zenvetia.core.crypto.asn1.Asn1Exception
    {
        Primitive oo = new GeneralizedTime();
        oo.parseBody(x, offset);
        return oo;
    }

    @Override
    public void printWithIndent(int indent)
    {
        indentLevel = indent + 1;
        printIndent();
        System.out.print(const_.S5(12123));
        System.out.println(new String(content));
    }
}
