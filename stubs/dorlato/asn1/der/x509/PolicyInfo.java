package dorlato.asn1.der.x509;

import dorlato.asn1.der.Asn1Object;
import dorlato.asn1.der.PolicyIdentifier;

import org.bouncycastle.asn1.x509.PolicyInformation;

/**
 * Stand-in for the outside DER library's PolicyInformation (dorlato.asn1.der.x509), which the app
 * does not ship. It hands on to BouncyCastle's.
 */
public class PolicyInfo {

    private final PolicyInformation information;

    private PolicyInfo(PolicyInformation information) {
        this.information = information;
    }

    public static PolicyInfo getInstance(Object object) {
        return new PolicyInfo(PolicyInformation.getInstance(((Asn1Object) object).toASN1Primitive()));
    }

    public PolicyIdentifier getPolicyIdentifier() {
        return new PolicyIdentifier(information.getPolicyIdentifier().getId());
    }
}
