/*
 * Stores an ASN.1 INTEGER (tag 2) as BigInteger two's-complement big-endian bytes, which are the
 * minimal form with at least one byte, and converts back through BigInteger for reading and
 * printing.
 */
package zenvetia.core.crypto.asn1;

import com.stealien.const_;

import java.math.BigInteger;

public class Integer extends Primitive
{

    public Integer()
    {
        tagNumber = 2;
    }

    public Integer(int i)
    {
        tagNumber = 2;
        content = BigInteger.valueOf(i).toByteArray();
    }

    public Integer(BigInteger big)
    {
        tagNumber = 2;
        content = big.toByteArray();
    }

    public static Asn1 parse(byte x[], int offset[])
        throws zenvetia.core.crypto.asn1.Asn1Exception
    {
        Primitive oo = new Integer();
        oo.parseBody(x, offset);
        return oo;
    }

    /**
     * intValue keeps only the low 32 bits, so 2^32 + 5 comes back as 5; toBigInteger returns the
     * full value.
     */
    public int toInt()
    {
        return (new BigInteger(content)).intValue();
    }

    @Override
    public void printWithIndent(int indent)
    {
        indentLevel = indent + 1;
        printIndent();
        System.out.print(const_.S5(12125));
        // Passing the bytes through BigInteger normalizes them, so content 0x00 0x00 0x05 is
        // printed as the single byte 0x05.
        dumpBytes((new BigInteger(content)).toByteArray());
    }

    public BigInteger toBigInteger()
    {
        return new BigInteger(content);
    }
}
