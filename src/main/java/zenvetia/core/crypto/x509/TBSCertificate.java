/*
 * Holds the to-be-signed body of an X.509 certificate as an ASN.1 sequence. It is either built
 * from its parts for encoding, or parsed from an existing sequence or from its byte encoding. The
 * building constructor appends elements in the fixed X.509 order: an optional version under
 * explicit tag [0], serial number, signature algorithm, issuer, validity, subject, subject public
 * key info, and optional extensions under tag [3]. Both parsing constructors walk the element list
 * with a running index n in that same order, then pick up the optional unique IDs and extensions
 * by their explicit tag numbers.
 */
package zenvetia.core.crypto.x509;

import com.stealien.const_;

import java.math.BigInteger;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.BitString;
import zenvetia.core.crypto.asn1.Constructed;
import zenvetia.core.crypto.asn1.Explicit;
import zenvetia.core.crypto.asn1.Sequence;

final class TBSCertificate extends Sequence
{
    /**
     * Stays 0 when no version element is present, which stands for the default version.
     */
    private int version = 0;
    private AlgorithmId signature;
    private BigInteger serialNumber;

    /**
     * Null unless extensions were given to the constructor or found under tag [3].
     */
    private Extensions extensions = null;

    private X500Name issuer;
    private Validity validity;
    private X500Name subject;
    private SubjectPublicKeyInfo subjectPublicKeyInfo;
    private byte issuerUniqueId[];
    private byte subjectUniqueId[];


    TBSCertificate(int version, BigInteger serialNumber,
                            AlgorithmId signature, X500Name issuer, 
                            Validity validity, X500Name subject,
                            SubjectPublicKeyInfo subjectPublicKeyInfo,
                            Extensions extensions)
    {
        // The version is only encoded when it differs from the default
        if (version != 0)
        {
            this.version = version;

            // 0x80 marks the context-specific class, so with tag number 0 this builds the explicit
            // [0] wrapper around the version integer.
            Constructed v = new Explicit((byte)0x80, 0x00);

            v.addElement(new zenvetia.core.crypto.asn1.Integer(this.version));

            addElement(v);
        }

        // The order of the addElement calls below fixes the encoded element order, which the
        // parsing constructors read back by position.
        this.serialNumber = serialNumber;
        addElement(new zenvetia.core.crypto.asn1.Integer(this.serialNumber));

        this.signature = signature;
        addElement(this.signature);

        this.issuer = issuer;
        addElement(this.issuer);

        this.validity = validity;
        addElement(this.validity);

        this.subject = subject;
        addElement(this.subject);

        this.subjectPublicKeyInfo = subjectPublicKeyInfo;
        addElement(this.subjectPublicKeyInfo);

        if (extensions != null)
        {
            this.extensions = extensions;
            // Tag number 3 wraps the extensions; this constructor never writes the unique-ID tags
            // 1 and 2.
            Constructed v = new Explicit((byte)0x80, 0x03);
            v.addElement(extensions);

            addElement(v);        
        }
    }

	public TBSCertificate(Object asn1obj) throws Asn1Exception
	{
        if (!(asn1obj instanceof Sequence))
            throw new Asn1Exception(const_.S5(12296));

        Sequence seq = (Sequence)asn1obj;

        // parseFully runs on the re-encoded input, then elements is replaced by the source
        // sequence's own element list, so the fields below are read from the objects seq already
        // holds.
        parseFully(seq.getEncoded());
        elements = seq.getElements();

        int n = 0;

        // The explicitly tagged version is optional
        try
        {
            // If the first element is not an Explicit, this cast fails and the catch treats the
            // version as absent, leaving n at 0. An Explicit with any tag other than 0 is rejected
            // with Asn1Exception.
            Explicit ci = (Explicit) elements.elementAt(n);

            if (ci.getTagNumber() != 0)
                throw new Asn1Exception("Bad Tag Num");

            zenvetia.core.crypto.asn1.Integer v = (zenvetia.core.crypto.asn1.Integer) ci.first();

            version = v.toInt();
  
            n++;
        }
        catch (ClassCastException ce)
        {
        }

        // Each mandatory field takes the next position. With a version present, the serial number
        // is index 1 and the subject public key info is index 6, which leaves n at 7.
        serialNumber = ((zenvetia.core.crypto.asn1.Integer)
           elements.elementAt(n++)).toBigInteger();

        signature = new AlgorithmId(elements.elementAt(n++));

        issuer = new X500Name(elements.elementAt(n++));

        validity = new Validity(elements.elementAt(n++));

        subject = new X500Name(elements.elementAt(n++));

        subjectPublicKeyInfo = new SubjectPublicKeyInfo(elements.elementAt(n++));

                    
        // Returns early when no optional trailing element remains, as in a certificate with only
        // the mandatory fields.
        if (n == elements.size())
	        return;

        // The three optional tags are tested in the order 1, 2, 3, reusing the same index. For
        // example, with 8 elements and element 7 tagged 3, the tag 1 and tag 2 tests fail without
        // advancing n, and element 7 is then read as extensions.
        Explicit exp = (Explicit) elements.elementAt(n);

        if (exp.getTagNumber() == 1)
        {
            issuerUniqueId = ((BitString) exp.first()).getContent();

            n++;
            
            if (n == elements.size())
    	        return;
        }
        
        exp = (Explicit) elements.elementAt(n);

        if (exp.getTagNumber() == 2)
        {
            subjectUniqueId = ((BitString) exp.first()).getContent();

            n++;

            if (n == elements.size())
	            return;
        }

        exp = (Explicit) elements.elementAt(n);

        // An element with any other tag number at this point is left unparsed.
        if (exp.getTagNumber() == 3)
            this.extensions = new Extensions(exp.first());
	}

	TBSCertificate(byte[] content) throws Asn1Exception
	{
        // Here the sequence is parsed straight from bytes, and each member is rebuilt from the
        // re-encoding of its element rather than from the element object itself.
        parseFully(content);

        int n = 0;

        // The explicitly tagged version is optional
        try
        {
            Explicit ci = (Explicit) elements.elementAt(n);

            if (ci.getTagNumber() != 0)
                throw new Asn1Exception("Bad Tag Num");

            zenvetia.core.crypto.asn1.Integer v = (zenvetia.core.crypto.asn1.Integer) ci.first();

            version = v.toInt();
  
            n++;
        }
        catch (ClassCastException ce)
        {
        }

        serialNumber = ((zenvetia.core.crypto.asn1.Integer)
           elements.elementAt(n++)).toBigInteger();

        signature = new AlgorithmId(((Asn1)elements.elementAt(n++)).getEncoded());

        issuer = new X500Name(((Asn1) elements.elementAt(n++)).getEncoded());

        validity = new Validity(((Asn1) elements.elementAt(n++)).getEncoded());

        subject = new X500Name(((Asn1) elements.elementAt(n++)).getEncoded());

        subjectPublicKeyInfo = new SubjectPublicKeyInfo(((Asn1) elements.elementAt(n++)).getEncoded());
                    
        if (n == elements.size())
	        return;

        Explicit exp = (Explicit) elements.elementAt(n);

        if (exp.getTagNumber() == 1)
        {
            issuerUniqueId = ((BitString) exp.first()).getContent();

            n++;
            
            if (n == elements.size())
    	        return;
        }
        
        exp = (Explicit) elements.elementAt(n);

        if (exp.getTagNumber() == 2)
        {
            subjectUniqueId = ((BitString) exp.first()).getContent();

            n++;

            if (n == elements.size())
	            return;
        }

        exp = (Explicit) elements.elementAt(n);

        // Extensions receives the encoding of the element inside the [3] wrapper, not the wrapper
        // itself.
        if (exp.getTagNumber() == 3)
            this.extensions = new Extensions(exp.first().getEncoded());
		}

    SubjectPublicKeyInfo getSubjectPublicKeyInfo()
    {
        return subjectPublicKeyInfo;
    }

	/**
	 * Returns 0 when the version element was absent.
	 */
	int getVersion()
	{
		return version;
	}

	Extensions getExtensions()
	{
		return extensions;
	}

	Validity getValidity()
	{
		return validity;
	}

	X500Name getIssuer()
	{
		return issuer;
	}

	X500Name getSubject()
	{
		return subject;
	}

	BigInteger getSerialNumber()
	{
		return serialNumber;
	}

	/**
	 * Null unless a [1] element was parsed; the stored array itself is returned.
	 */
	byte[] getIssuerUniqueId()
	{
		return issuerUniqueId;
	}

	byte[] getSubjectUniqueId()
	{
		return subjectUniqueId;
	}
}
