package zenvetia.core.crypto.x509;

import java.nio.charset.StandardCharsets;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Explicit;
import zenvetia.core.crypto.asn1.Primitive;

/**
 * One GeneralName, a context-tagged choice: a text form such as [1] rfc822Name, [2] dNSName or
 * [6] uniformResourceIdentifier, or [4] directoryName.
 */
public class GeneralName extends Primitive
{
    private static final int DIRECTORY_NAME = 4;

    private final String name;

    public GeneralName(int tag, String name)
    {
        tagClass = contextClass;
        tagNumber = tag;
        content = name.getBytes(StandardCharsets.US_ASCII);
        this.name = name;
    }

    /** From a parsed name, whose encoding it keeps. */
    public GeneralName(Object asn1obj) throws Asn1Exception
    {
        super(((Asn1) asn1obj).getEncoded()[0], (Asn1) asn1obj);
        Asn1 asn1 = (Asn1) asn1obj;
        tagClass = asn1.getTagClass();
        tagNumber = asn1.getTagNumber();
        if (asn1 instanceof Explicit && tagNumber == DIRECTORY_NAME)
            name = new X500Name(((Explicit) asn1).first()).getName();
        else if (asn1 instanceof Primitive)
        {
            content = ((Primitive) asn1).getContent();
            name = new String(content, StandardCharsets.US_ASCII);
        }
        else
            throw new Asn1Exception("Unsupported GeneralName [" + tagNumber + "]");
    }

    public String getName()
    {
        return name;
    }
}
