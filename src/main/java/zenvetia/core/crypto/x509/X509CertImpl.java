package zenvetia.core.crypto.x509;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;
import java.util.Set;
import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.BitString;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.x509.ext.BasicConstraints;
import zenvetia.core.provider.oid.OID;

/**
 * An X.509 certificate read from its DER: SEQUENCE { tbsCertificate, signatureAlgorithm,
 * signatureValue BIT STRING }.
 */
public class X509CertImpl extends X509Certificate
{
    private final byte[] encoded;
    private final TBSCertificate tbs;
    private final AlgorithmId algorithmId;
    private final byte[] signature;

    public X509CertImpl(byte[] der) throws CertificateException
    {
        try
        {
            Asn1 cert = Asn1.decode(der);
            Vector v = ((Sequence) cert).getElements();
            tbs = new TBSCertificate(v.elementAt(0));
            algorithmId = new AlgorithmId(v.elementAt(1));
            signature = ((BitString) v.elementAt(2)).getContent();
            encoded = cert.getEncoded();
        }
        catch (Asn1Exception | RuntimeException e)
        {
            throw new CertificateParsingException(e.toString());
        }
    }

    public X500Name getSubjectX500Name()
    {
        return tbs.getSubject();
    }

    public X500Name getIssuerX500Name()
    {
        return tbs.getIssuer();
    }

    public AlgorithmId getAlgorithmId()
    {
        return algorithmId;
    }

    /** The extension with this OID, read into its x509.ext class where it has one; or null. */
    public Extension getExtension(String oid)
    {
        return tbs.getExtensions() == null ? null : tbs.getExtensions().get(oid);
    }

    @Override
    public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException
    {
        checkValidity(new Date());
    }

    @Override
    public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException
    {
        if (date.before(getNotBefore()))
            throw new CertificateNotYetValidException("Valid from " + getNotBefore());
        if (date.after(getNotAfter()))
            throw new CertificateExpiredException("Valid until " + getNotAfter());
    }

    @Override
    public int getVersion()
    {
        return tbs.getVersion() + 1;
    }

    @Override
    public BigInteger getSerialNumber()
    {
        return tbs.getSerialNumber();
    }

    @Override
    public Principal getIssuerDN()
    {
        return tbs.getIssuer();
    }

    @Override
    public Principal getSubjectDN()
    {
        return tbs.getSubject();
    }

    @Override
    public Date getNotBefore()
    {
        return tbs.getValidity().getNotBefore();
    }

    @Override
    public Date getNotAfter()
    {
        return tbs.getValidity().getNotAfter();
    }

    @Override
    public byte[] getTBSCertificate()
    {
        return tbs.getEncoded();
    }

    @Override
    public byte[] getSignature()
    {
        return signature.clone();
    }

    @Override
    public String getSigAlgName()
    {
        return OID.getAlgName(getSigAlgOID());
    }

    @Override
    public String getSigAlgOID()
    {
        return algorithmId.getOid();
    }

    @Override
    public byte[] getSigAlgParams()
    {
        return algorithmId.getParams() == null ? null : algorithmId.getParams().getEncoded();
    }

    @Override
    public boolean[] getIssuerUniqueID()
    {
        return toBits(tbs.getIssuerUniqueId());
    }

    @Override
    public boolean[] getSubjectUniqueID()
    {
        return toBits(tbs.getSubjectUniqueId());
    }

    /** The key usage bits, or null without that extension. */
    @Override
    public boolean[] getKeyUsage()
    {
        Extension ext = getExtension("2.5.29.15");
        if (ext == null)
            return null;
        try
        {
            return toBits(((BitString) Asn1.decode(ext.value)).getContent());
        }
        catch (Asn1Exception | ClassCastException e)
        {
            return null;
        }
    }

    /** The path length limit of a CA (Integer.MAX_VALUE for none), or -1 for an end entity. */
    @Override
    public int getBasicConstraints()
    {
        Extension ext = getExtension("2.5.29.19");
        if (!(ext instanceof BasicConstraints) || !((BasicConstraints) ext).isCaCert())
            return -1;
        int limit = ((BasicConstraints) ext).getPathLenConstraint();
        return limit < 0 ? java.lang.Integer.MAX_VALUE : limit;
    }

    private static boolean[] toBits(byte[] bytes)
    {
        if (bytes == null)
            return null;
        boolean[] bits = new boolean[bytes.length * 8];
        for (int i = 0; i < bits.length; i++)
            bits[i] = (bytes[i / 8] & (0x80 >>> (i % 8))) != 0;
        return bits;
    }

    @Override
    public byte[] getEncoded()
    {
        return encoded.clone();
    }

    @Override
    public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException
    {
        verify(key, (String) null);
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CertificateException,
            NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException
    {
        String name = getSigAlgName();
        if (name == null)
            throw new NoSuchAlgorithmException("No signature algorithm for " + getSigAlgOID());
        Signature sig = sigProvider == null ? Signature.getInstance(name) : Signature.getInstance(name, sigProvider);
        sig.initVerify(key);
        sig.update(getTBSCertificate());
        if (!sig.verify(signature))
            throw new SignatureException("The signature does not match");
    }

    @Override
    public PublicKey getPublicKey()
    {
        String oid = tbs.getSubjectPublicKeyInfo().getAlgorithm().getOid();
        String name = OID.getAlgName(oid);
        if (name == null)
            throw new IllegalStateException("No key algorithm for " + oid);
        try
        {
            return KeyFactory.getInstance(name).generatePublic(
                    new X509EncodedKeySpec(tbs.getSubjectPublicKeyInfo().getEncoded()));
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean hasUnsupportedCriticalExtension()
    {
        Set<String> critical = getCriticalExtensionOIDs();
        if (critical != null)
            for (String oid : critical)
                if (getExtension(oid).getClass() == Extension.class)
                    return true;
        return false;
    }

    @Override
    public Set<String> getCriticalExtensionOIDs()
    {
        return tbs.getExtensions() == null ? null : tbs.getExtensions().getCriticalOIDs();
    }

    @Override
    public Set<String> getNonCriticalExtensionOIDs()
    {
        return tbs.getExtensions() == null ? null : tbs.getExtensions().getNonCriticalOIDs();
    }

    @Override
    public byte[] getExtensionValue(String oid)
    {
        return tbs.getExtensions() == null ? null : tbs.getExtensions().getValue(oid);
    }

    @Override
    public String toString()
    {
        return "X.509 v" + getVersion() + " certificate, serial " + getSerialNumber().toString(16)
                + ", subject " + tbs.getSubject().getName() + ", issuer " + tbs.getIssuer().getName();
    }
}
