package zenvetia.core.crypto.x509;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Constructed;
import zenvetia.core.crypto.asn1.Sequence;

/**
 * GeneralNames: SEQUENCE OF GeneralName. Built from one tagged GeneralName instead (as the
 * authority key identifier hands it over), it holds that name and its elements are the name's.
 */
public class GeneralNames extends Sequence
{
    private final Set names = new LinkedHashSet();

    public GeneralNames(byte[] encoded) throws Asn1Exception
    {
        Asn1 parsed = Asn1.decode(encoded);
        if (parsed instanceof Constructed)
            elements = ((Constructed) parsed).getElements();

        if (parsed.getTagClass() != 0)
            names.add(new GeneralName(parsed));
        else if (parsed instanceof Sequence)
            for (int i = 0; i < elements.size(); i++)
                names.add(new GeneralName(elements.elementAt(i)));
        else
            throw new Asn1Exception("GeneralNames is a SEQUENCE or a tagged name");
    }

    public GeneralNames(Set names)
    {
        for (Iterator it = names.iterator(); it.hasNext();)
        {
            GeneralName name = (GeneralName) it.next();
            this.names.add(name);
            addElement(name);
        }
    }

    /** The GeneralName objects. */
    public Set getNames()
    {
        return names;
    }
}
