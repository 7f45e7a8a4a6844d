/*
 * Keeps the key usage flags as a 16-bit short whose top bit is the first bit of the BIT STRING, so
 * the constants line up with bits read in order. Decoding constructors load up to two content
 * bytes into that short. The short constructor writes the OID, a TRUE critical flag and a two-byte
 * BIT STRING. toString appends a label for each set flag in declaration order.
 */
package zenvetia.core.crypto.x509.ext;

import com.stealien.const_;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.BitString;
import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.x509.Extension;

public class KeyUsage extends Extension
{
    public static final short DIGITAL_SIGNATURE         =    -32768;
    public static final short NON_REPUDIATION           =    16384;
    public static final short KEY_ENCIPHERMENT          =    8192;
    public static final short DATA_ENCIPHERMENT         =    4096;
    public static final short KEY_AGREEMENT             =    2048;
    public static final short KEY_CERT_SIGN             =    1024;
    public static final short CRL_SIGN                  =    512;
    public static final short ENCIPHER_ONLY             =    256;
    public static final short DECIPHER_ONLY             =    128;

    private short bits;

    public KeyUsage(Object value) throws Asn1Exception
    {
        super(value);

        byte[] b = ((BitString)Asn1.decode(this.value)).getContent();
        // The first byte fills the high half, and the second fills the low half only when the
        // content is exactly two bytes. For example, content 0x86 gives 0x8600, read as
        // DIGITAL_SIGNATURE, KEY_CERT_SIGN and CRL_SIGN. Empty content throws
        // ArrayIndexOutOfBoundsException.
        this.bits = (short)(b[0] << 8 & 0xFFFF);
        if (b.length == 2)
            bits |= (short)(b[1] & 0xFF);
    }

    public KeyUsage(short bits)
    {
        super();
        this.oid = const_.S5(12369);

        this.bits = bits;
        addElement(new Oid(const_.S5(12370)));

        critical = true;
        addElement(new zenvetia.core.crypto.asn1.Boolean(1));

        byte[] b = new byte[2];
        // The short is always written as two bytes, high half first, so DECIPHER_ONLY (0x0080)
        // lands in the second byte. The 0xFF mask keeps a negative short such as DIGITAL_SIGNATURE
        // from filling the byte with sign bits.
        b[0] = (byte)((bits >>> 8) & 0xFF);
        b[1] = (byte)(bits & 0xFF);

        extnValue = (new BitString(b)).getEncoded();
        addElement(new OctetString(extnValue));
    }
    public KeyUsage(byte[] value) throws Asn1Exception
    {
        super(value);

        byte[] b = ((BitString)Asn1.decode(this.value)).getContent();
        this.bits = (short)(b[0] << 8 & 0xFFFF);
        if (b.length == 2)
            bits |= (short)(b[1] & 0xFF);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append(const_.S5(12371));
        // Both operands widen to int with sign extension, so the negative DIGITAL_SIGNATURE still
        // tests only its own bit.
        if ((bits & DIGITAL_SIGNATURE) != 0)
            sb.append(const_.S5(12372));
        if ((bits & NON_REPUDIATION) != 0)
            sb.append(const_.S5(12373));
        if ((bits & KEY_ENCIPHERMENT) != 0)
            sb.append(const_.S5(12374));
        if ((bits & DATA_ENCIPHERMENT) != 0)
            sb.append(const_.S5(12375));
        if ((bits & KEY_AGREEMENT) != 0)
            sb.append(const_.S5(12376));
        if ((bits & KEY_CERT_SIGN) != 0)
            sb.append(const_.S5(12377));
        if ((bits & CRL_SIGN) != 0)
            sb.append(const_.S5(12378));
        if ((bits & ENCIPHER_ONLY) != 0)
            sb.append(const_.S5(12379));
        if ((bits & DECIPHER_ONLY) != 0)
            sb.append(const_.S5(12380));

        return sb.toString();
    }
}
