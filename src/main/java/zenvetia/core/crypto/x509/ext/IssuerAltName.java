/*
 * Holds a single issuer alternative name string, read from or written into the extension's
 * GeneralNames. Decoding constructors parse the inherited value as GeneralNames and keep the name
 * of the first entry the names collection yields. The String constructor writes the OID, a TRUE
 * critical flag and the encoded names.
 */
package zenvetia.core.crypto.x509.ext;

import com.stealien.const_;

import java.util.HashSet;
import java.util.Set;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.x509.Extension;
import zenvetia.core.crypto.x509.GeneralName;
import zenvetia.core.crypto.x509.GeneralNames;

public class IssuerAltName extends Extension
{
    private String name;

    public IssuerAltName(Object value) throws Asn1Exception
    {
        super(value);
        // An empty names collection makes next() throw NoSuchElementException.
        this.name = ((GeneralName)new GeneralNames(this.value).getNames().iterator().next()).getName();
    }

    public IssuerAltName(String name)
    {
        super();
        this.oid = const_.S5(12365);

        addElement(new Oid(const_.S5(12366)));

        critical = true;
        addElement(new zenvetia.core.crypto.asn1.Boolean(1));

        this.name = name;
        Set names = new HashSet();
        // The string is wrapped as a GeneralName with choice 1, the only entry of the set.
        names.add(new GeneralName(1, name));

        // Here extnValue holds the encoding of the OCTET STRING wrapper itself, and that same
        // wrapper object is added as the last element.
        Asn1 asn1 = new OctetString(new GeneralNames(names).getEncoded());
        extnValue = asn1.getEncoded();
        addElement(asn1);
    }

    public IssuerAltName(byte[] value) throws Asn1Exception
    {
        super(value);

        this.name = ((GeneralName)new GeneralNames(this.value).getNames().iterator().next()).getName();
    }

    public String getName()
    {
        return name;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(const_.S5(12367));
        sb.append(new StringBuffer(const_.S5(12368)).append(name).toString());

        return sb.toString();
    }
}
