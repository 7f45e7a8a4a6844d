/*
 * Extracts a certificate policy OID, and on one path its CPS uri and user notice, from a
 * certificate policies extension. The policy OID is stored as dotted text in the inherited value
 * field, which getCertificatePolicyOid and toString read back. The Object constructor picks the
 * only policy, or the second of two, and passes it to decodeCPSAndUserNotice when it has
 * qualifiers. The byte[] constructor sets only value, choosing between the first and second policy
 * and swallowing decoding errors.
 */
package zenvetia.core.crypto.x509.ext;

import com.stealien.const_;

import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.BMPString;
import zenvetia.core.crypto.asn1.IA5String;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.x509.Extension;

public class CertificatePolicy extends Extension
{
    private String cpsUri;
    private String userNotice;

    public CertificatePolicy()
    {

    }

    public CertificatePolicy(Object value) throws Asn1Exception
    {
        super(value);

        Sequence s = (Sequence)Asn1.decode(this.value);
        Vector v = s.getElements();
        Vector vv;

        Object obj;
        if (v.size() == 1)
        {
            obj = v.elementAt(0);

            s = (Sequence)obj;
            vv = s.getElements();
            this.value = ((Oid)vv.elementAt(0)).toDottedString().getBytes();
            // A policy holding only its OID returns here, leaving cpsUri and userNotice null; the
            // else branch below throws for none or three or more policies.
            if(s.getElements().size() <= 1) return;

            decodeCPSAndUserNotice(s);
        }
        else if (v.size() == 2)
        {
            obj = v.elementAt(1);

            s = (Sequence)obj;
            vv = s.getElements();
            this.value = ((Oid)vv.elementAt(0)).toDottedString().getBytes();
            if(s.getElements().size() <= 1) return;

            decodeCPSAndUserNotice(s);
        }
        else
            throw new Asn1Exception(const_.S5(12360));

    }

    public CertificatePolicy(byte[] value) throws Asn1Exception
    {
        super(value);
        boolean isSign = false;

        // Each policy read here must carry a qualifier SEQUENCE whose first qualifier is an OID
        // followed by an IA5String, or the casts throw. Only value outlives this constructor;
        // cpsUri and userNotice stay null.
        Sequence s = (Sequence)Asn1.decode(this.value);
        Vector v = s.getElements();
        Oid o;
        IA5String t;

        // the second policy is read when the first is missing, malformed or the given oid
        try
        {
            Sequence s1 = (Sequence)v.elementAt(0);
            Vector v1 = s1.getElements();
            this.value = ((Oid)v1.elementAt(0)).toDottedString().getBytes();
            String s11 = new String(this.value);
            Sequence s12 = (Sequence)v1.elementAt(1);
            Vector v12 = s12.getElements();
            Sequence s13 = (Sequence)v12.elementAt(0);
            Vector v13 = s13.getElements();
            o = (Oid)v13.elementAt(0);
            t = (IA5String)v13.elementAt(1);
            String sgcID = "1.2.410.200004.2.1";
            isSign = s11.equals(sgcID);
            // A first policy whose OID is not the given one ends here, with its OID left in value.
            if(!isSign)
                return;
            s1 = (Sequence)v.elementAt(1);
            v1 = s1.getElements();
            this.value = ((Oid)v1.elementAt(0)).toDottedString().getBytes();
            s12 = (Sequence)v1.elementAt(1);
            v12 = s12.getElements();
            s13 = (Sequence)v12.elementAt(0);
            v13 = s13.getElements();
            o = (Oid)v13.elementAt(0);
            t = (IA5String)v13.elementAt(1);
        }
        catch(Exception e1)
        {
            // Any failure in the try, including one while reading the second policy after a match,
            // retries the second policy. value is set before the qualifier casts, so a second
            // policy with a bad qualifier still leaves its OID in value, while a missing second
            // policy leaves value unchanged.
            try{
            Sequence s1 = (Sequence)v.elementAt(1);
            Vector v1 = s1.getElements();
            this.value = ((Oid)v1.elementAt(0)).toDottedString().getBytes();
            Sequence s12 = (Sequence)v1.elementAt(1);
            Vector v12 = s12.getElements();
            Sequence s13 = (Sequence)v12.elementAt(0);
            Vector v13 = s13.getElements();
            o = (Oid)v13.elementAt(0);
            t = (IA5String)v13.elementAt(1);
            }
            catch(Exception e2)
            {   return;     }
        }
    }

    /**
     * Reads a lone qualifier as an IA5String CPS uri. Of two or more, one is read as the CPS uri and
     * the other as a user notice whose first element is a BMPString. Other types throw.
     */
    public void decodeCPSAndUserNotice(Sequence s) throws Asn1Exception
    {
        Oid _policyId_1;
        Oid _policyId_2;
        Sequence _policyQualifiers;
        Sequence _policyQualifier_1;
        Sequence _policyQualifier_2;
        Sequence _expText;
        IA5String _cps;

        // s must be a policy whose second element is the qualifier SEQUENCE, and each qualifier is
        // an OID followed by its payload.
        _policyQualifiers = (Sequence)s.getElements().elementAt(1);
        _policyQualifier_1 = (Sequence)_policyQualifiers.getElements().elementAt(0);
        if (_policyQualifiers.getElements().size() == 1) {
            this.cpsUri = ((IA5String)_policyQualifier_1.getElements().elementAt(1)).asString();
            return;
        }
        _policyQualifier_2 = (Sequence)_policyQualifiers.getElements().elementAt(1);
        _policyId_1 = (Oid)_policyQualifier_1.getElements().elementAt(0);
        _policyId_2 = (Oid)_policyQualifier_2.getElements().elementAt(0);
        // When the first qualifier's OID equals this constant, the two are swapped so that it is
        // read as the notice; otherwise the second is read as the notice. Qualifiers past the
        // second are ignored.
        if (const_.S5(12361).equals(_policyId_1.toDottedString())) {
            Sequence _temp = _policyQualifier_1;
            _policyQualifier_1 = _policyQualifier_2;
            _policyQualifier_2 = _temp;
        }
        _policyId_2 = (Oid)_policyQualifier_2.getElements().elementAt(0);
        _expText = (Sequence)_policyQualifier_2.getElements().elementAt(1);
        // The notice SEQUENCE's first element must be a BMPString, and its bytes decode as
        // UTF-16BE: for example, 0x00 0x41 0x00 0x42 gives AB.
        BMPString _expString = (BMPString)_expText.getElements().elementAt(0);
        // A decoding failure is swallowed, leaving userNotice null while the CPS uri is still
        // read.
        try{
            this.userNotice = new String(_expString.getContent(), "UTF-16BE");
        } catch (Exception e){}
        _policyId_1 = (Oid)_policyQualifier_1.getElements().elementAt(0);
        // A CPS payload of another type throws ClassCastException, possibly after userNotice has
        // already been set.
        _cps = (IA5String)_policyQualifier_1.getElements().elementAt(1);
        this.cpsUri = _cps.asString();
    }

    public String getCPSUri()
    {
        return this.cpsUri;
    }

    public String getCertificatePolicyOid()
    {
        return new String(this.value);
    }

    public String getUserNotice()
    {
        return this.userNotice;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(const_.S5(12362));
        sb.append(new
                StringBuffer(const_.S5(12363)).
                append(new String(this.value)).
                append(const_.S5(12364)).
                toString()
        );

        return sb.toString();
    }
}
