/*
 * Models a distinguished name as a sequence of RDN elements, keeping the same RDNs in the rdns
 * vector. It is built from an ASN.1 sequence, from its bytes, or from a string that is split into
 * RDNs. getName rebuilds a string by walking rdns from last to first, and equals and hashCode both
 * work from that string.
 */
package zenvetia.core.crypto.x509;

import com.stealien.const_;

import java.io.IOException;
import java.security.Principal;
import java.util.StringTokenizer;
import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Sequence;

public class X500Name extends Sequence implements Principal
{
    private Vector rdns = new Vector();

    public X500Name(Object asn1obj) throws Asn1Exception
    {
        if (!(asn1obj instanceof Sequence))
            throw new Asn1Exception(const_.S5(12307));

        Sequence seq = (Sequence)asn1obj;

        parseFully(seq.getEncoded());

        Vector elements = seq.getElements();

        for (int i=0; i<elements.size(); i++)
        {
            rdns.addElement(new RDN(elements.elementAt(i)));
        }
    }

	public X500Name(String name) throws IOException
	{
		// The tokenizer splits on a constant delimiter. A name that yields no tokens makes the
		// first nextToken call throw NoSuchElementException.
		StringTokenizer st = new StringTokenizer(name, const_.S5(12308), false);
	
		String prev = st.nextToken();

		StringBuffer buf = new StringBuffer(prev);

		// Tokens without '=' belong to the preceding RDN
		while (st.hasMoreTokens())
		{
			String cur = st.nextToken();

			// A token without '=' continues the current value, so it is rejoined with the
			// separator instead of starting a new RDN.
			if (cur.indexOf('=') == -1)
			{
				buf.append(const_.S5(12309));
				buf.append(cur);
			}
			else
			{
				// Each finished RDN goes to the front, so rdns holds the string's RDNs in reverse:
				// tokens A=1, B=2, C=3 give C=3, B=2, A=1.
				rdns.insertElementAt(new RDN(buf.toString()), 0);

				buf = new StringBuffer(cur);
			}
		}

		rdns.insertElementAt(new RDN(buf.toString()), 0);

		// The encoded elements are added in the order of rdns.
		for (int i=0; i<rdns.size(); i++)
		{
			addElement((RDN) rdns.elementAt(i));
		}
	}

    public X500Name(byte content[]) throws Asn1Exception
    {
        parseFully(content);

        for (int i=0; i<elements.size(); i++)
        {
            rdns.addElement(new RDN(((Asn1) elements.elementAt(i)).getEncoded()));
        }  
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        try
        {
            // A non-X500Name argument fails this cast, and equals then returns false.
            X500Name name = (X500Name) obj;

            String n1 = name.getName();

            if (getName().equals(n1))
		        return true;
        }
        catch (ClassCastException ce)
        {
        }

        return false;
    }

    @Override
    public String getName()
    {
        StringBuffer buf = new StringBuffer();

        // Walks rdns backwards, so a name built from a string prints in its original order; the
        // separator goes only between RDNs.
        for (int i=rdns.size(); i>0; i--)
        {
            buf.append(((RDN) rdns.elementAt(i - 1)).getName());

            if (i > 1)
		        buf.append(const_.S5(12310));
        }

        return buf.toString();
    }

    public Vector getRDNs()
    {
        // The live vector is returned, so changes to it alter what getName produces.
        return rdns;
    }

    public int hashcode()
    {
        return 0;
    }

    @Override
    public int hashCode()
    {
        return getName().hashCode();
    }
}
