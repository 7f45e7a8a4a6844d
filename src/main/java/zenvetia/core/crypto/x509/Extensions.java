package zenvetia.core.crypto.x509;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Oid;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.x509.ext.AuthorityKeyIdentifier;
import zenvetia.core.crypto.x509.ext.BasicConstraints;
import zenvetia.core.crypto.x509.ext.CRLDistributionPoint;
import zenvetia.core.crypto.x509.ext.CertificatePolicy;
import zenvetia.core.crypto.x509.ext.IssuerAltName;
import zenvetia.core.crypto.x509.ext.KeyUsage;
import zenvetia.core.crypto.x509.ext.NetscapeCertType;
import zenvetia.core.crypto.x509.ext.PolicyConstraints;
import zenvetia.core.crypto.x509.ext.SubjectKeyIdentifier;

/**
 * A SEQUENCE OF Extension, each read into the x509.ext class of its OID (a plain Extension for
 * the others), looked up by OID.
 */
public class Extensions extends Sequence
{
    private final Map<String, Extension> byOid = new LinkedHashMap<>();

    public Extensions(Object asn1obj) throws Asn1Exception
    {
        if (!(asn1obj instanceof Sequence))
            throw new Asn1Exception("Extensions is a SEQUENCE");

        elements = ((Sequence) asn1obj).getElements();
        read();
    }

    public Extensions(byte[] encoded) throws Asn1Exception
    {
        parseFully(encoded);
        read();
    }

    private void read() throws Asn1Exception
    {
        for (int i = 0; i < elements.size(); i++)
        {
            Extension ext = make((Asn1) elements.elementAt(i));
            byOid.put(ext.getOid(), ext);
        }
    }

    private static Extension make(Asn1 ext) throws Asn1Exception
    {
        if (!(ext instanceof Sequence) || ((Sequence) ext).getElements().isEmpty()
                || !(((Sequence) ext).getElements().elementAt(0) instanceof Oid))
            throw new Asn1Exception("An extension is a SEQUENCE that starts with its OID");

        switch (DottedOid.of((Oid) ((Sequence) ext).getElements().elementAt(0)))
        {
            case "2.5.29.14": return new SubjectKeyIdentifier(ext);
            case "2.5.29.15": return new KeyUsage(ext);
            case "2.5.29.18": return new IssuerAltName(ext);
            case "2.5.29.19": return new BasicConstraints(ext);
            case "2.5.29.31": return new CRLDistributionPoint(ext);
            case "2.5.29.32": return new CertificatePolicy(ext);
            case "2.5.29.35": return new AuthorityKeyIdentifier(ext);
            case "2.5.29.36": return new PolicyConstraints(ext);
            case "2.16.840.1.113730.1.1": return new NetscapeCertType(ext);
            default: return new Extension(ext);
        }
    }

    /** The extension with this OID, or null. */
    public Extension get(String oid)
    {
        return byOid.get(oid);
    }

    /** The DER OCTET STRING of the extension's value, or null. */
    public byte[] getValue(String oid)
    {
        Extension ext = byOid.get(oid);
        return ext == null ? null : ext.getExtensionValue();
    }

    public Set<String> getCriticalOIDs()
    {
        return oids(true);
    }

    public Set<String> getNonCriticalOIDs()
    {
        return oids(false);
    }

    private Set<String> oids(boolean critical)
    {
        Set<String> set = new TreeSet<>();
        for (Extension ext : byOid.values())
            if (ext.isCritical() == critical)
                set.add(ext.getOid());
        return set;
    }
}
