/*
 * Represents the basic constraints extension through an inner ConstraintsSequence, which holds the
 * CA flag and path length and is itself the encodable SEQUENCE. Decoding constructors pass
 * this.value to the inner parser. The building constructor adds the OID, an optional critical
 * BOOLEAN and the encoded sequence wrapped in an OCTET STRING. The getters and toString read the
 * two inner fields, and pathLenConstraint stays -1 when no length was set or read.
 */
package zenvetia.core.crypto.x509.ext;

import com.stealien.const_;

import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.x509.Extension;

public class BasicConstraints extends Extension
{
    private ConstraintsSequence constraints;

    public BasicConstraints(Object value) throws Asn1Exception
    {
        super(value);
        constraints = new ConstraintsSequence(this.value);
    }

    /**
     * When critical is false, no BOOLEAN element is added and the critical field is left
     * untouched.
     */
    public BasicConstraints(boolean critical, boolean ca, int pathLenConstraint)
    {
        super();

        oid = const_.S5(12346);

        addElement(new Oid(const_.S5(12347)));
        if (critical)
        {
            this.critical = critical;
            addElement(new zenvetia.core.crypto.asn1.Boolean(1));
        }

        constraints = new ConstraintsSequence(ca, pathLenConstraint);
        addElement(new OctetString(constraints.getEncoded()));
    }

    public BasicConstraints(byte[] value) throws Asn1Exception
    {
        super(value);
        constraints = new ConstraintsSequence(this.value);
    }

    public int getPathLenConstraint()
    {
        return constraints.pathLenConstraint;
    }

    /**
     * Returns one of three labels: non-CA, CA with path length 0, or any other CA. A 0 can only
     * come from decoding, because the building constructor stores a length only when it is above
     * 0, so a built CA with length 0 gets the third label.
     */
    public String getSubjectType()
    {
        if (! constraints.ca)
            return const_.S5(12348);
        else if (constraints.pathLenConstraint == 0)
            return const_.S5(12349);

        return const_.S5(12350);
    }

    public boolean isCaCert()
    {
        if (constraints.ca)
            return true;

        return false;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append(const_.S5(12351));
        if (constraints.ca)
            sb.append(const_.S5(12352));
        sb.append(const_.S5(12353));

        // Only -1 prints the no-limit text.
        sb.append(constraints.pathLenConstraint >= 0 ?
                new StringBuffer(String.valueOf(constraints.pathLenConstraint)).
                append(const_.S5(12354)).toString() :
                const_.S5(12355));

        return sb.toString();
    }

    /**
     * Fields start at no CA and -1, and keep those values for any part absent from the encoding.
     */
    protected class ConstraintsSequence extends Sequence
    {
        protected int pathLenConstraint = -1;
        protected boolean ca = false;

        /**
         * Encodes only what differs from the defaults: a TRUE BOOLEAN when ca is set and an
         * INTEGER when the length is above 0. For example, new ConstraintsSequence(true, 0)
         * encodes just the BOOLEAN and reads back with length -1.
         */
        protected ConstraintsSequence(boolean ca, int pathLenConstraint)
        {
            if (ca)
            {
                this.ca = true;
                super.addElement(new zenvetia.core.crypto.asn1.Boolean(1));
            }

            if (pathLenConstraint > 0)
            {
                this.pathLenConstraint = pathLenConstraint;
                super.addElement(new zenvetia.core.crypto.asn1.Integer(pathLenConstraint));
            }
        }

        /**
         * An empty SEQUENCE keeps the defaults. With two elements the first is cast to Boolean and
         * the second to Integer, so any other order throws ClassCastException. A lone INTEGER is
         * ignored, leaving ca false and the length at -1.
         */
        protected ConstraintsSequence(byte[] value) throws Asn1Exception
        {
            super.parseFully(value);

            if (super.elements.size() <= 0)
                return;

            // both fields are read when both are present; a lone Boolean gives only the CA flag
            if (super.elements.size() == 2)
            {
                ca = ((zenvetia.core.crypto.asn1.Boolean)super.elements.elementAt(0)).isTrue();
                pathLenConstraint = ((zenvetia.core.crypto.asn1.Integer)super.elements.elementAt(1)).toInt();
            }
            else if (super.elements.elementAt(0) instanceof zenvetia.core.crypto.asn1.Boolean)
                ca = ((zenvetia.core.crypto.asn1.Boolean)super.elements.elementAt(0)).isTrue();
        }
    }
}
