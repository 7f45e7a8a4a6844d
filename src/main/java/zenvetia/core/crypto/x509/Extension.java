package zenvetia.core.crypto.x509;

import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.util.KicaUtil;

/**
 * One certificate extension: SEQUENCE { extnID OBJECT IDENTIFIER, critical BOOLEAN DEFAULT FALSE,
 * extnValue OCTET STRING }. The classes in x509.ext read their own value from it.
 */
public class Extension extends Sequence
{
    /** The extension's OID, dotted. */
    protected String oid;

    protected boolean critical;

    /** What the parsing constructors read: the extnValue's contents, the DER of the value. */
    protected byte[] value;

    /** What the building constructors set as the value they wrap in the OCTET STRING. */
    protected byte[] extnValue;

    public Extension()
    {
    }

    public Extension(Object asn1obj) throws Asn1Exception
    {
        if (!(asn1obj instanceof Sequence))
            throw new Asn1Exception("An extension is a SEQUENCE");

        elements = ((Sequence) asn1obj).getElements();
        read();
    }

    public Extension(byte[] encoded) throws Asn1Exception
    {
        parseFully(encoded);
        read();
    }

    private void read() throws Asn1Exception
    {
        try
        {
            oid = DottedOid.of((Oid) elements.elementAt(0));
            int n = 1;
            if (elements.elementAt(n) instanceof zenvetia.core.crypto.asn1.Boolean)
                critical = ((zenvetia.core.crypto.asn1.Boolean) elements.elementAt(n++)).isTrue();
            value = ((OctetString) elements.elementAt(n)).getBytes();
        }
        catch (ClassCastException | ArrayIndexOutOfBoundsException e)
        {
            throw new Asn1Exception("Malformed extension: " + e);
        }
    }

    public String getOid()
    {
        return oid;
    }

    public boolean isCritical()
    {
        return critical;
    }

    /** The extnValue as the DER OCTET STRING that X509Extension.getExtensionValue gives. */
    public byte[] getExtensionValue()
    {
        return new OctetString(value).getEncoded();
    }

    protected static String toHexString(byte[] bytes)
    {
        return KicaUtil.toHexString(bytes);
    }
}
