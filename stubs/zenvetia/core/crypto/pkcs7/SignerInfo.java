package zenvetia.core.crypto.pkcs7;

import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Integer;
import zenvetia.core.crypto.asn1.OctetString;
import zenvetia.core.crypto.asn1.Sequence;

/**
 * Stand-in for the zenvetia library's PKCS#7 SignerInfo, which the first commit calls but does not
 * hold: SEQUENCE { version, issuerAndSerialNumber, digestAlgorithm, authenticatedAttributes [0]
 * IMPLICIT OPTIONAL, digestEncryptionAlgorithm, encryptedDigest OCTET STRING, ... }.
 */
public class SignerInfo {

    /** The SET OF tag that the authenticated attributes are signed under. */
    private static final byte SET_TAG = 0x31;

    private final byte[] toBeSigned;
    private final byte[] signature;
    private final byte[] issuer;
    private final BigInteger serialNumber;

    SignerInfo(Asn1 asn1) throws Asn1Exception {
        if (!(asn1 instanceof Sequence) || ((Sequence) asn1).getElements().size() < 5) {
            throw new Asn1Exception("A SignerInfo is a SEQUENCE of at least five");
        }
        Vector elements = ((Sequence) asn1).getElements();
        Vector issuerAndSerial = elements.elementAt(1) instanceof Sequence
                ? ((Sequence) elements.elementAt(1)).getElements() : null;
        if (issuerAndSerial == null || issuerAndSerial.size() != 2 || !(issuerAndSerial.elementAt(1) instanceof Integer)) {
            throw new Asn1Exception("A SignerInfo's issuerAndSerialNumber is a SEQUENCE { Name, INTEGER }");
        }
        issuer = ((Asn1) issuerAndSerial.elementAt(0)).getEncoded();
        serialNumber = ((Integer) issuerAndSerial.elementAt(1)).toBigInteger();
        Asn1 fourth = (Asn1) elements.elementAt(3);
        int n = 4;
        if (fourth.getTagClass() != 0 && fourth.getTagNumber() == 0) {
            toBeSigned = fourth.getEncoded().clone();
            toBeSigned[0] = SET_TAG;
            n = 5;
        } else {
            toBeSigned = null;
        }
        if (n >= elements.size() || !(elements.elementAt(n) instanceof OctetString)) {
            throw new Asn1Exception("A SignerInfo's encryptedDigest is an OCTET STRING");
        }
        signature = ((OctetString) elements.elementAt(n)).getBytes();
    }

    /** The DER of the authenticated attributes as a SET, which the signature covers; null without them. */
    public byte[] getToBeSigned() {
        return toBeSigned;
    }

    public byte[] getSignature() {
        return signature;
    }

    /** Whether cert is the one that this signer's issuer and serial number name. */
    public boolean isIssuedAs(X509Certificate cert) {
        return serialNumber.equals(cert.getSerialNumber())
                && Arrays.equals(issuer, cert.getIssuerX500Principal().getEncoded());
    }
}
