package zenvetia.core.crypto.asn1;

import com.stealien.const_;

import java.util.StringTokenizer;

public class Oid extends Primitive
{

    public Oid()
    {
        tagNumber = 6;
    }

    public Oid(String dotted)
    {
        tagNumber = 6;
        content = encodeOid(dotted);
    }

    private static final byte[] encodeOid(String s)
    {
        StringTokenizer st = new StringTokenizer(s, const_.S5(12128), false);
        int x[] = new int[st.countTokens()];
        for(int i = 0; i < x.length; i++)
            x[i] = java.lang.Integer.parseInt(st.nextToken());

        // arcs after the first two are written base-128 from the last arc backwards,
        // then reversed into place behind the combined first byte
        byte ans[] = new byte[50];
        // For arcs 1, 2 and 840: 840 is 6*128+72, so 0x48 (its high bit cleared as the final
        // group) is written first, then 0x86, and the reversal gives 42, 0x86, 0x48.
        int j = 0;
        int ix = x.length - 1;
        do
        {
            // Stopping at index 1 leaves arcs 0 and 1 for the combined first byte; input with
            // fewer than two arcs makes the later x[1] read throw ArrayIndexOutOfBoundsException.
            if(ix <= 1)
                break;
            int value = x[ix];
            boolean first = true;
            do
            {
                ans[j] = (byte)(value & 0x7f | 0x80);
                if(first)
                {
                    ans[j] = (byte)(ans[j] & 0x7f);
                    first = false;
                }
                value >>>= 7;
                j++;
            } while(value != 0);
            ix--;
        } while(true);
        byte ans2[] = new byte[j + 1];
        for(int i = 1; i < ans2.length; i++)
            ans2[i] = ans[j - i];

        ans2[0] = (byte)(40 * x[0] + x[1]);
        return ans2;
    }

    public static Asn1 parse(byte x[], int offset[])
        throws zenvetia.core.crypto.asn1.Asn1Exception
    {
        Primitive oo = new Oid();
        oo.parseBody(x, offset);
        return oo;
    }

    public String toDottedString()
    {
        StringBuffer out = new StringBuffer();
        // A first byte of 42 gives arcs 1 and 2.
        out.append(content[0] / 40);
        out.append((new StringBuffer(const_.S5(12129))).append(content[0] % 40).toString());
        // a byte without the high bit ends a base-128 arc
        int value = 0;
        for(int j = 1; j < content.length; j++)
            if((content[j] & 0x80) == 0)
            {
                // For the bytes 0x86 and 0x48, value becomes 6, then 6<<7 | 72 = 840 is appended
                // and value is reset for the next arc.
                int i = value << 7 | content[j];
                out.append((new StringBuffer(const_.S5(12130))).append(i).toString());
                value = 0;
            } else
            {
                value = value << 7 | content[j] & 0x7f;
            }

        return out.toString();
    }

    @Override
    public void printWithIndent(int indent)
    {
        indentLevel = indent + 1;
        printIndent();
        System.out.print(const_.S5(12131));
        System.out.println(toDottedString());
    }
}
