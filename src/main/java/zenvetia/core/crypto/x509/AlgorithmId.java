package zenvetia.core.crypto.x509;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Null;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.asn1.Sequence;

/** AlgorithmIdentifier: SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY OPTIONAL }. */
public class AlgorithmId extends Sequence
{
    private String oid;
    private Asn1 params;

    AlgorithmId(Object asn1obj) throws Asn1Exception
    {
        if (!(asn1obj instanceof Sequence))
            throw new Asn1Exception("An AlgorithmIdentifier is a SEQUENCE");

        elements = ((Sequence) asn1obj).getElements();
        read();
    }

    AlgorithmId(byte[] encoded) throws Asn1Exception
    {
        parseFully(encoded);
        read();
    }

    private void read() throws Asn1Exception
    {
        if (elements.isEmpty() || !(elements.elementAt(0) instanceof Oid))
            throw new Asn1Exception("An AlgorithmIdentifier starts with its OID");

        oid = DottedOid.of((Oid) elements.elementAt(0));
        if (elements.size() > 1 && !(elements.elementAt(1) instanceof Null))
            params = (Asn1) elements.elementAt(1);
    }

    /** The algorithm's OID, dotted. */
    public String getOid()
    {
        return oid;
    }

    /** The parameters, or null when they are absent or NULL. */
    public Asn1 getParams()
    {
        return params;
    }
}
