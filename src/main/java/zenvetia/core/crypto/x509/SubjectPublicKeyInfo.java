package zenvetia.core.crypto.x509;

import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Sequence;

/** SubjectPublicKeyInfo: SEQUENCE { algorithm AlgorithmIdentifier, subjectPublicKey BIT STRING }. */
public class SubjectPublicKeyInfo extends Sequence
{
    private AlgorithmId algorithm;

    SubjectPublicKeyInfo(Object asn1obj) throws Asn1Exception
    {
        if (!(asn1obj instanceof Sequence))
            throw new Asn1Exception("A SubjectPublicKeyInfo is a SEQUENCE");

        elements = ((Sequence) asn1obj).getElements();
        algorithm = new AlgorithmId(elements.elementAt(0));
    }

    SubjectPublicKeyInfo(byte[] encoded) throws Asn1Exception
    {
        parseFully(encoded);
        algorithm = new AlgorithmId(elements.elementAt(0));
    }

    public AlgorithmId getAlgorithm()
    {
        return algorithm;
    }
}
