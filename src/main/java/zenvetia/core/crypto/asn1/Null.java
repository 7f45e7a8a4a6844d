/*
 * Represents ASN.1 NULL (tag 5): the constructor starts it with empty content, and parse reads its
 * encoding through the shared Primitive body parser, as it does for every other type.
 */
package zenvetia.core.crypto.asn1;

import com.stealien.const_;

public class Null extends Primitive
{

    public Null()
    {
        tagNumber = 5;
        content = new byte[0];
    }

    public static Asn1 parse(byte x[], int offset[])
        throws zenvetia.core.crypto.asn1.Asn1Exception
    {
        Primitive n = new Null();
        n.parseBody(x, offset);
        return n;
    }

    @Override
    public void printWithIndent(int indent)
    {
        indentLevel = indent + 1;
        printIndent();
        System.out.println(const_.S5(12126));
    }
}
