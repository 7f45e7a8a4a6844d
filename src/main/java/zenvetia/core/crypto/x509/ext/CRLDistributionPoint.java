/*
 * Pulls one distribution point text out of a CRL distribution points extension and keeps it in the
 * inherited value field. getCRLDistributionPoint and toString turn that field into a String with
 * the platform default charset. The Object constructor takes the only point, or the second of two,
 * and descends through two explicit wrappers to a primitive's content. The byte[] constructor
 * tries the first point and may move on to the second, swallowing every decoding error, so on
 * failure value keeps whatever it last held.
 */
package zenvetia.core.crypto.x509.ext;

import com.stealien.const_;

import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Explicit;
import zenvetia.core.crypto.asn1.Primitive;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.x509.Extension;

public class CRLDistributionPoint extends Extension
{
    public CRLDistributionPoint()
    {

    }

    /**
     * Only one or two points are accepted; none or more than two throw. Tag numbers are not
     * checked on the way down to the innermost primitive.
     */
    public CRLDistributionPoint(Object value) throws Asn1Exception
    {
        super(value);

        Sequence s = (Sequence)Asn1.decode(this.value);
        Vector v = s.getElements();

        Object obj;
        if (v.size() == 1)
            obj = v.elementAt(0);
        else if (v.size() == 2)
            obj = v.elementAt(1);
        else
            throw new Asn1Exception(const_.S5(12356));

        s = (Sequence)obj;
        v = s.getElements();
        Explicit e = (Explicit)v.elementAt(0);
        e = (Explicit)e.getElements().elementAt(0);
        this.value = ((Primitive)e.getElements().elementAt(0)).getContent();
    }

    public CRLDistributionPoint(byte[] value) throws Asn1Exception
    {
        super(value);

        Vector v = null;

        try
        {
            v = ((Sequence)Asn1.decode(this.value)).getElements();
            Explicit e1 = (Explicit)((Sequence)v.elementAt(0)).getElements().elementAt(0);
            // value is replaced only when both explicit tags are 0; otherwise it still holds its
            // bytes from entry, and the address check below runs on them.
            if (e1.getTagNumber() == 0)
            {
                Explicit e2 = (Explicit)Asn1.decode(e1.first().getEncoded());
                if (e2.getTagNumber() == 0)
                    this.value = ((Primitive)Asn1.decode(e2.first().getEncoded())).getContent();
            }

            // only a first point on this server falls through to the second point
            if (new String(this.value).indexOf("http://crl.example:4700") <= -1)
            {
                return;
            }
        }
        catch(Exception e)
        {
            // Reached when the first point cannot be read, including a failed outer decode where v
            // is still null. The resulting exception is caught below, so the constructor returns
            // without error and value keeps its last content.
            try
            {
                Explicit e1 = (Explicit)((Sequence)v.elementAt(1)).getElements().elementAt(0);
                if(e1.getTagNumber() != 0)  return;
                Explicit e2 = (Explicit)Asn1.decode(e1.first().getEncoded());
                if(e2.getTagNumber() != 0)  return;
                Primitive p1 = (Primitive)Asn1.decode(e2.first().getEncoded());
                this.value = p1.getContent();
                return;
            }
            catch(Exception e4)
            {
                return;
            }
        }

        try
        {
            // Reached only when the first point's text contains the fixed address. The second
            // point's text then replaces it if both of its explicit tags are 0, and a missing
            // second point leaves the first text in place.
            Explicit e1 = (Explicit)((Sequence)v.elementAt(1)).getElements().elementAt(0);
            if (e1.getTagNumber() != 0) return;
            Explicit e2 = (Explicit)Asn1.decode(e1.first().getEncoded());
            if (e2.getTagNumber() != 0) return;
            Primitive p2 = (Primitive)Asn1.decode(e2.first().getEncoded());
            this.value = p2.getContent();
        }
        catch(Exception e)
        {
            return;
        }
    }

    public String getCRLDistributionPoint()
    {
        return new String(this.value);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(const_.S5(12357));
        sb.append(new StringBuffer(const_.S5(12358)).
                append(new String(this.value)).append(const_.S5(12359)).toString());

        return sb.toString();
    }
}
