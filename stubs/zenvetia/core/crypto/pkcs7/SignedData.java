package zenvetia.core.crypto.pkcs7;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Constructed;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.asn1.SetOf;

/**
 * Stand-in for the zenvetia library's PKCS#7 SignedData, which the first commit calls but does not
 * hold: SEQUENCE { version, digestAlgorithms, contentInfo, certificates [0] IMPLICIT OPTIONAL,
 * crls [1] IMPLICIT OPTIONAL, signerInfos SET OF SignerInfo }. Its certificates are made by the
 * JDK's X.509 certificate factory, in their order.
 */
public class SignedData {

    private final Set certificates = new LinkedHashSet();
    private final List signerInfos = new ArrayList();

    public SignedData(byte[] encoded) throws Asn1Exception {
        Asn1 parsed = Asn1.decode(encoded);
        if (!(parsed instanceof Sequence)) {
            throw new Asn1Exception("A SignedData is a SEQUENCE");
        }
        Vector elements = ((Sequence) parsed).getElements();
        for (int i = 3; i < elements.size(); i++) {
            Asn1 element = (Asn1) elements.elementAt(i);
            if (element.getTagClass() != 0 && element.getTagNumber() == 0) {
                readCertificates(((Constructed) element).getElements());
            } else if (element instanceof SetOf) {
                Vector infos = ((SetOf) element).getElements();
                for (int j = 0; j < infos.size(); j++) {
                    signerInfos.add(new SignerInfo((Asn1) infos.elementAt(j)));
                }
            }
        }
    }

    private void readCertificates(Vector certs) throws Asn1Exception {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < certs.size(); i++) {
                byte[] der = ((Asn1) certs.elementAt(i)).getEncoded();
                certificates.add(factory.generateCertificate(new ByteArrayInputStream(der)));
            }
        } catch (CertificateException e) {
            throw new Asn1Exception("Unreadable certificate: " + e.getMessage());
        }
    }

    /** The X509Certificate objects, in their order. */
    public Set getCertificates() {
        return certificates;
    }

    /** The SignerInfo objects, in their order. */
    public List getSignerInfos() {
        return signerInfos;
    }
}
