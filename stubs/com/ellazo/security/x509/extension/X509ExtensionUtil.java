package com.ellazo.security.x509.extension;

import com.ellazo.security.asn1.ASN1Sequence;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Stand-in for the ellazo security library's extension reader (outside code), over BouncyCastle. */
public class X509ExtensionUtil {

    /**
     * One list [tag, value] per subject alternative name: an otherName (tag 0) gives its
     * SEQUENCE { type-id, [0] value }, the other kinds their text. Empty when the certificate has none.
     */
    public static Collection getSubjectAlternativeNames(X509Certificate cert) throws CertificateParsingException {
        List result = new ArrayList();
        byte[] extension = cert.getExtensionValue(Extension.subjectAlternativeName.getId());
        if (extension == null)
            return result;
        try {
            GeneralName[] names = GeneralNames.getInstance(ASN1OctetString.getInstance(extension).getOctets()).getNames();
            for (int i = 0; i < names.length; i++) {
                Object value = names[i].getTagNo() == GeneralName.otherName
                        ? ASN1Sequence.getInstance(names[i].getName()) : names[i].getName().toString();
                result.add(Arrays.asList(Integer.valueOf(names[i].getTagNo()), value));
            }
        } catch (IllegalArgumentException e) {
            throw new CertificateParsingException(e);
        }
        return result;
    }
}
