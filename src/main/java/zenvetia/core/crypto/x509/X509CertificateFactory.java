package zenvetia.core.crypto.x509;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactorySpi;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;

/** Reads DER X.509 certificates into {@link X509CertImpl}. This library reads no CRL. */
public class X509CertificateFactory extends CertificateFactorySpi
{
    @Override
    public Certificate engineGenerateCertificate(InputStream in) throws CertificateException
    {
        try
        {
            return new X509CertImpl(in.readAllBytes());
        }
        catch (IOException e)
        {
            throw new CertificateException(e.toString());
        }
    }

    /** Every certificate of a stream of DER certificates, one after another. */
    @Override
    public Collection<? extends Certificate> engineGenerateCertificates(InputStream in) throws CertificateException
    {
        Collection<Certificate> certs = new ArrayList<>();
        try
        {
            byte[] all = in.readAllBytes();
            for (int off = 0; off < all.length;)
            {
                byte[] one = Asn1.decode(Arrays.copyOfRange(all, off, all.length)).getEncoded();
                certs.add(new X509CertImpl(one));
                off += one.length;
            }
        }
        catch (IOException | Asn1Exception | RuntimeException e)
        {
            throw new CertificateException(e.toString());
        }
        return certs;
    }

    @Override
    public CRL engineGenerateCRL(InputStream in) throws CRLException
    {
        throw new CRLException("X.509 CRLs are not read by this factory");
    }

    @Override
    public Collection<? extends CRL> engineGenerateCRLs(InputStream in) throws CRLException
    {
        throw new CRLException("X.509 CRLs are not read by this factory");
    }
}
