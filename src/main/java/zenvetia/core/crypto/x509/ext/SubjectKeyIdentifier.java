package zenvetia.core.crypto.x509.ext;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.crypto.x509.Extension;

/** The subject key identifier extension: its value is the key id, an OCTET STRING. */
public class SubjectKeyIdentifier extends Extension
{
    private byte[] keyID;

    public SubjectKeyIdentifier(Object value) throws Asn1Exception
    {
        super(value);
        keyID = readKeyID();
    }

    public SubjectKeyIdentifier(byte[] value) throws Asn1Exception
    {
        super(value);
        keyID = readKeyID();
    }

    private byte[] readKeyID() throws Asn1Exception
    {
        Asn1 id = Asn1.decode(this.value);
        if (!(id instanceof OctetString))
            throw new Asn1Exception("A subject key identifier is an OCTET STRING");
        return ((OctetString) id).getBytes();
    }

    public byte[] getKeyID()
    {
        return keyID;
    }
}
