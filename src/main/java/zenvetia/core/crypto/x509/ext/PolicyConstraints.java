/*
 * Reads the policy constraints extension value into two int fields by context tag: 0 for
 * requireExplicitPolicy and 1 for inhibitPolicyMapping.
 */
package zenvetia.core.crypto.x509.ext;

import com.stealien.const_;

import java.math.BigInteger;
import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Primitive;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.x509.Extension;

public class PolicyConstraints extends Extension
{
    private int requireExplicitPolicy;
    private int inhibitPolicyMapping;

    public PolicyConstraints(Object value) throws Asn1Exception
    {
        super(value);

        Sequence s = (Sequence)Asn1.decode(this.value);
        Vector v = s.getElements();

        // Content is read as a signed big-endian integer, and intValue keeps its low 32 bits. A
        // field whose tag is absent stays 0, which looks the same as an explicit 0, and any other
        // tag throws.
        for (int i = 0; i < v.size(); i ++)
        {
            Asn1 asn1 = (Asn1)v.get(i);
            if (asn1.getTagNumber() == 0)
                this.requireExplicitPolicy = new BigInteger(
                        ((Primitive)asn1).getContent()).intValue();
            else if (asn1.getTagNumber() == 1)
                this.inhibitPolicyMapping = new BigInteger(
                        ((Primitive)asn1).getContent()).intValue();
            else
                throw new Asn1Exception(const_.S5(12388));
        }
    }

    public int getInhibitPolicyMapping()
    {
        return this.inhibitPolicyMapping;
    }

    public int getRequireExplicitPolicy()
    {
        return this.requireExplicitPolicy;
    }
}
