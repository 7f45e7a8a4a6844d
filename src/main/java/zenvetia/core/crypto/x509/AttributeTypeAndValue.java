package zenvetia.core.crypto.x509;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.BMPString;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.asn1.Primitive;
import zenvetia.core.crypto.asn1.PrintableString;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.asn1.UTF8String;

/** One attribute of a name: SEQUENCE { type OBJECT IDENTIFIER, value ANY }, such as CN=name. */
public class AttributeTypeAndValue extends Sequence
{
    /** Short names of the usual attribute types, with their OIDs. */
    private static final String[][] TYPES = {
        { "CN", "2.5.4.3" }, { "C", "2.5.4.6" }, { "L", "2.5.4.7" }, { "ST", "2.5.4.8" },
        { "O", "2.5.4.10" }, { "OU", "2.5.4.11" }, { "E", "1.2.840.113549.1.9.1" } };

    /** The type's OID, dotted. */
    private String type;
    private Asn1 value;

    public AttributeTypeAndValue(Object asn1obj) throws Asn1Exception
    {
        if (!(asn1obj instanceof Sequence))
            throw new Asn1Exception("An AttributeTypeAndValue is a SEQUENCE");

        elements = ((Sequence) asn1obj).getElements();
        if (elements.size() != 2 || !(elements.elementAt(0) instanceof Oid))
            throw new Asn1Exception("An AttributeTypeAndValue is an OID and a value");

        type = DottedOid.of((Oid) elements.elementAt(0));
        value = (Asn1) elements.elementAt(1);
    }

    /** From "TYPE=value", TYPE a short name or a dotted OID. */
    public AttributeTypeAndValue(String text) throws IOException
    {
        int eq = text.indexOf('=');
        if (eq < 0)
            throw new IOException("No '=' in " + text);

        type = convert(text.substring(0, eq).trim(), 0, 1);
        String v = text.substring(eq + 1).trim();
        value = v.matches("[A-Za-z0-9 '()+,./:=?-]*") ? new PrintableString(v) : new UTF8String(v);

        addElement(new Oid(type));
        addElement(value);
    }

    /** The one of TYPES's columns that stands beside name in the other, or name itself. */
    private static String convert(String name, int from, int to)
    {
        for (String[] t : TYPES)
            if (t[from].equalsIgnoreCase(name))
                return t[to];
        return name;
    }

    /** The value: a PrintableString, T61String, UTF8String, BMPString or IA5String in a name. */
    public Object getValueObject()
    {
        return value;
    }

    /** "TYPE=value", TYPE a short name where there is one, else the OID. */
    public String getName()
    {
        String text = value instanceof UTF8String ? ((UTF8String) value).getStringDecoded()
                : value instanceof BMPString
                        ? new String(((Primitive) value).getContent(), StandardCharsets.UTF_16BE)
                : new String(((Primitive) value).getContent());
        return convert(type, 1, 0) + "=" + text;
    }
}
