package dorlato.asn1.der;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Stand-in for the outside DER library's object (dorlato.asn1.der), which the app does not ship.
 * It wraps a BouncyCastle ASN.1 primitive.
 */
public class Asn1Object {

    final ASN1Primitive primitive;

    Asn1Object(ASN1Primitive primitive) {
        this.primitive = primitive;
    }

    /** The BouncyCastle primitive this object wraps. */
    public ASN1Primitive toASN1Primitive() {
        return primitive;
    }

    static Asn1Object of(ASN1Primitive primitive) {
        if (primitive instanceof ASN1OctetString) {
            return new Asn1OctetString((ASN1OctetString) primitive);
        }
        if (primitive instanceof ASN1Sequence) {
            return new Asn1Sequence((ASN1Sequence) primitive);
        }
        return new Asn1Object(primitive);
    }
}
