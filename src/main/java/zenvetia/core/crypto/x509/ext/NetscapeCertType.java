/*
 * Stores certificate type flags as the first content byte of a BIT STRING, with SSL_CLIENT (0x80)
 * as the first bit. Decoding constructors read that byte. The building constructor writes the OID,
 * an optional TRUE critical flag and a one-byte BIT STRING. toString prints a label for each of
 * SSL_CA, SSL_CLIENT, SSL_SERVER, SMIME and SMIME_CA that is set.
 */
package zenvetia.core.crypto.x509.ext;

import com.stealien.const_;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.BitString;
import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.x509.Extension;

public class NetscapeCertType extends Extension
{
    public static final byte SSL_CLIENT         =    (byte)0x80;
    public static final byte SSL_SERVER         =    (byte)0x40;
    public static final byte SMIME              =    (byte)0x20;
    public static final byte OBJECT_SIGNING     =    (byte)0x10;
    public static final byte SSL_CA             =    (byte)0x04;
    public static final byte SMIME_CA           =    (byte)0x02;
    public static final byte OBJECT_SIGNING_CA  =    (byte)0x01;

    private byte certType;

    public NetscapeCertType(Object value) throws Asn1Exception
    {
        super(value);

        byte[] b = ((BitString)Asn1.decode(this.value)).getContent();
        // Only the first byte is kept; later bytes are dropped, and empty content throws
        // ArrayIndexOutOfBoundsException.
        this.certType = b[0];
    }

    public NetscapeCertType(boolean critical, byte certType)
    {
        super();
        this.oid = const_.S5(12381);

        addElement(new Oid(oid));

        // When critical is false, no BOOLEAN is added and the critical field is left untouched.
        if (critical)
        {
            this.critical = critical;
            addElement(new zenvetia.core.crypto.asn1.Boolean(1));
        }

        this.certType = certType;
        byte[] b = new byte[1];
        b[0] = certType;

        extnValue = (new BitString(b)).getEncoded();
        addElement(new OctetString(extnValue));
    }

    public NetscapeCertType(byte[] value) throws Asn1Exception
    {
        super(value);

        byte[] b = ((BitString)Asn1.decode(this.value)).getContent();
        this.certType = b[0];
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append(const_.S5(12382));
        // certType widens to int with sign extension, so SSL_CLIENT (0x80, negative as a byte)
        // still tests only the top bit.
        if ((certType & SSL_CA) != 0)
            sb.append(const_.S5(12383));
        if ((certType & SSL_CLIENT) != 0)
            sb.append(const_.S5(12384));
        if ((certType & SSL_SERVER) != 0)
            sb.append(const_.S5(12385));
        if ((certType & SMIME) != 0)
            sb.append(const_.S5(12386));
        if ((certType & SMIME_CA) != 0)
            sb.append(const_.S5(12387));

        return sb.toString();
    }
}
