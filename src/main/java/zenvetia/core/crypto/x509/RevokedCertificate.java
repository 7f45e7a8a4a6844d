package zenvetia.core.crypto.x509;

import java.math.BigInteger;

import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.asn1.UTCTime;

/**
 * One entry of a CRL: SEQUENCE { userCertificate INTEGER, revocationDate Time,
 * crlEntryExtensions Extensions OPTIONAL }.
 */
class RevokedCertificate extends Sequence
{
    private BigInteger serialNumber;
    private UTCTime revocationDate;
    private Extensions crlExtns;

    RevokedCertificate(byte[] encoded) throws Asn1Exception
    {
        parseFully(encoded);
        try
        {
            serialNumber = ((zenvetia.core.crypto.asn1.Integer) elements.elementAt(0)).toBigInteger();
            revocationDate = (UTCTime) elements.elementAt(1);
        }
        catch (ClassCastException | ArrayIndexOutOfBoundsException e)
        {
            throw new Asn1Exception("Malformed CRL entry: " + e);
        }
        if (elements.size() > 2)
            crlExtns = new Extensions(elements.elementAt(2));
    }

    BigInteger getSerialNumber()
    {
        return serialNumber;
    }

    UTCTime getRevocationDate()
    {
        return revocationDate;
    }

    /** The entry's extensions, or null. */
    Extensions getCrlExtns()
    {
        return crlExtns;
    }
}
