/*
 * Parses and builds the authority key identifier extension value, a SEQUENCE of context-tagged
 * parts where tag 0 carries key id bytes, tag 1 wraps issuer names and tag 2 carries the issuer
 * serial number. The two decoding constructors walk the decoded elements by tag into the three
 * fields and reject any other tag. The two building constructors add an OID element and then an
 * OCTET STRING holding the encoded SEQUENCE, through the inherited addElement, oid and extnValue.
 * The getters return the stored fields, and toString prints only the key id.
 */
package zenvetia.core.crypto.x509.ext;

import com.stealien.const_;

import java.math.BigInteger;
import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Explicit;
import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.asn1.Primitive;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.x509.Extension;
import zenvetia.core.crypto.x509.GeneralNames;

public class AuthorityKeyIdentifier extends Extension
{
    private GeneralNames issuer;
    private BigInteger issuerSerialNumber;
    /**
     * Null when built from issuer and serial, or after the Object constructor reads an empty
     * SEQUENCE.
     */
    private byte[] keyID;

    /**
     * Decodes this.value as a SEQUENCE and stores each element by its tag number. The key id check
     * sits inside the loop, so the element at index 0 must be tag 0 or an Asn1Exception is thrown,
     * while an empty SEQUENCE passes with no field set.
     */
    public AuthorityKeyIdentifier(Object value) throws Asn1Exception
    {
        super(value);

        Sequence s = (Sequence)Asn1.decode(this.value);
        Vector v = s.getElements();

        for (int i = 0; i < v.size(); i ++)
        {
            // Tag 2 content is read by BigInteger as a signed big-endian number, so content 0x00
            // 0xFF gives 255 and 0xFF alone gives -1.
            Asn1 asn1 = (Asn1)v.get(i);
            if (asn1.getTagNumber() == 0)
                this.keyID = ((Primitive)v.elementAt(i)).getContent();
            else if (asn1.getTagNumber() == 1)
            {
                Explicit e = (Explicit)v.elementAt(i);
                // Tag 1 is handled as an explicit wrapper: only its first inner element is
                // re-encoded and handed to GeneralNames.
                this.issuer = new GeneralNames(
                        ((Asn1)e.getElements().elementAt(0)).getEncoded());
            }
            else if (asn1.getTagNumber() == 2)
                this.issuerSerialNumber = new BigInteger(
                        ((Primitive)v.elementAt(i)).getContent());
            else
                throw new Asn1Exception(const_.S5(12339));

            if (this.keyID == null)
                throw new Asn1Exception(const_.S5(12338));
        }
    }

    /**
     * Builds the extension from issuer names and serial number, with no key id. The serial becomes
     * an INTEGER retagged as context-specific tag 2, and extnValue keeps the SEQUENCE encoding
     * that the trailing OCTET STRING wraps.
     */
    public AuthorityKeyIdentifier(GeneralNames issuer, BigInteger serialNumber)
    {
        super();

        oid = const_.S5(12340);

        addElement(new Oid(oid));

        this.issuer = issuer;
        this.issuerSerialNumber = serialNumber;

        Sequence seq = new Sequence();

        // Class 0x80 is context-specific; setTagClass and setTagNumber change the caller's
        // GeneralNames object in place.
        issuer.setTagClass((byte) -128);
        issuer.setTagNumber(1);
        seq.addElement(issuer);

        zenvetia.core.crypto.asn1.Integer serial = new zenvetia.core.crypto.asn1.Integer(serialNumber);
        serial.setTagClass((byte) -128);
        serial.setTagNumber(2);
        seq.addElement(serial);

        extnValue = seq.getEncoded();
        addElement(new OctetString(extnValue));
    }

    /**
     * Builds the extension from a key id alone, placing the bytes in an OCTET STRING retagged as
     * context-specific tag 0 inside the SEQUENCE.
     */
    public AuthorityKeyIdentifier(boolean critical, byte[] keyID)
    {
        super();

        oid = const_.S5(12341);

        addElement(new Oid(oid));

        this.keyID = keyID;

        Sequence seq = new Sequence();

        OctetString keyid = new OctetString(keyID);
        keyid.setTagClass((byte) -128);
        keyid.setTagNumber(0);
        seq.addElement(keyid);

        extnValue = seq.getEncoded();
        addElement(new OctetString(extnValue));
    }

    /**
     * Same tag walk as the Object constructor, but the key id check runs once after the loop, so
     * tags may come in any order. It still throws when no tag 0 element is present, including for
     * an empty SEQUENCE.
     */
    public AuthorityKeyIdentifier(byte[] value) throws Asn1Exception
    {
        super(value);

        Sequence s = (Sequence)Asn1.decode(this.value);
        Vector v = s.getElements();

        for (int i = 0; i < v.size(); i ++)
        {
            Asn1 asn1 = (Asn1)v.get(i);
            if (asn1.getTagNumber() == 0)
                this.keyID = ((Primitive)v.elementAt(i)).getContent();
            else if (asn1.getTagNumber() == 1)
            {
                Explicit e = (Explicit)v.elementAt(i);
                this.issuer = new GeneralNames(
                        ((Asn1)e.getElements().elementAt(0)).getEncoded());
            }
            else if (asn1.getTagNumber() == 2)
                this.issuerSerialNumber = new BigInteger(
                        ((Primitive)v.elementAt(i)).getContent());
            else
                throw new Asn1Exception(const_.S5(12343));
        }

        if (this.keyID == null)
            throw new Asn1Exception(const_.S5(12342));
    }

    public GeneralNames getIssuer()
    {
        return issuer;
    }

    public BigInteger getIssuerSerialNumber()
    {
        return issuerSerialNumber;
    }

    public byte[] getKeyID()
    {
        return keyID;
    }

    /**
     * Only the key id is printed, in hex through the inherited toHexString; issuer and serial are
     * left out.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(const_.S5(12344));
        sb.append(new StringBuffer(const_.S5(12345)).
                append(toHexString(keyID)).toString());

        return sb.toString();
    }
}
