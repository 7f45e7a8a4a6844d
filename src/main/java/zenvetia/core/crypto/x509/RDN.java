package zenvetia.core.crypto.x509;

import java.io.IOException;
import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.SetOf;

/** A relative distinguished name: SET OF AttributeTypeAndValue. */
public class RDN extends SetOf
{
    private final Vector components = new Vector();

    public RDN(Object asn1obj) throws Asn1Exception
    {
        if (!(asn1obj instanceof SetOf))
            throw new Asn1Exception("An RDN is a SET");

        elements = ((SetOf) asn1obj).getElements();
        read();
    }

    public RDN(byte[] encoded) throws Asn1Exception
    {
        parseFully(encoded);
        read();
    }

    /** From "TYPE=value", several joined by '+'. */
    public RDN(String name) throws IOException
    {
        for (String part : name.split("\\+"))
        {
            AttributeTypeAndValue atv = new AttributeTypeAndValue(part);
            components.addElement(atv);
            addElement(atv);
        }
    }

    private void read() throws Asn1Exception
    {
        for (int i = 0; i < elements.size(); i++)
            components.addElement(new AttributeTypeAndValue(elements.elementAt(i)));
    }

    public Vector getRDNComponents()
    {
        return components;
    }

    public String getName()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < components.size(); i++)
        {
            if (i > 0)
                sb.append('+');
            sb.append(((AttributeTypeAndValue) components.elementAt(i)).getName());
        }
        return sb.toString();
    }
}
