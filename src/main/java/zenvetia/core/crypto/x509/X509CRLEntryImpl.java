/*
 * Adapts a parsed RevokedCertificate to the java.security.cert.X509CRLEntry API. The constructor
 * parses the encoded entry once, and each method reads from that object. The three extension
 * queries return null when the entry has no CRL extensions.
 */
package zenvetia.core.crypto.x509;

import com.stealien.const_;

import java.math.BigInteger;
import java.security.cert.CRLException;
import java.security.cert.X509CRLEntry;
import java.util.Date;
import java.util.Set;

import zenvetia.core.crypto.asn1.Asn1Exception;

public class X509CRLEntryImpl extends X509CRLEntry
{
    private RevokedCertificate revokedCertificate;

    public X509CRLEntryImpl(byte[] encoded) throws Asn1Exception
    {
        super();

        revokedCertificate = new RevokedCertificate(encoded);
    }

    @Override
    public Set getCriticalExtensionOIDs()
    {
        // Returns null rather than an empty set when there are no extensions, as the X509CRLEntry
        // contract allows.
        if (revokedCertificate.getCrlExtns() == null)
        {
            return null;
        }
        return revokedCertificate.getCrlExtns().getCriticalOIDs();
    }

    @Override
    public byte[] getEncoded() throws CRLException
    {
        return revokedCertificate.getEncoded();
    }

    @Override
    public byte[] getExtensionValue(String oid)
    {
        if (revokedCertificate.getCrlExtns() == null)
        {
            return null;
        }
        return revokedCertificate.getCrlExtns().getValue(oid);
    }

    @Override
    public Set getNonCriticalExtensionOIDs()
    {
        if (revokedCertificate.getCrlExtns() == null)
        {
            return null;
        }
        return revokedCertificate.getCrlExtns().getNonCriticalOIDs();
    }

    @Override
    public Date getRevocationDate()
    {
        // The revocation time is parsed through Validity's UTCTime parser, so a string lacking the
        // expected suffix yields null.
        return Validity.parseUTCTime(revokedCertificate.getRevocationDate().getString());
    }

    @Override
    public BigInteger getSerialNumber()
    {
        return revokedCertificate.getSerialNumber();
    }

    @Override
    public boolean hasExtensions()
    {
        return revokedCertificate.getCrlExtns() != null;
    }

    @Override
    public boolean hasUnsupportedCriticalExtension()
    {
        // No extension is processed here, so any critical extension is reported as unsupported.
        Set critical = getCriticalExtensionOIDs();
        return critical != null && !critical.isEmpty();
    }

    @Override
    public String toString()
    {
        // Returns a fixed constant string rather than a description of this entry.
        return const_.S5(12311);
    }
}
