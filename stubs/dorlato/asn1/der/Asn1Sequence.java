package dorlato.asn1.der;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Stand-in for the outside DER library's SEQUENCE (dorlato.asn1.der), which the app does not ship.
 * It wraps BouncyCastle's.
 */
public class Asn1Sequence extends Asn1Object {

    Asn1Sequence(ASN1Sequence sequence) {
        super(sequence);
    }

    /** The elements, each as an Asn1Object. */
    public Enumeration getObjects() {
        Vector<Asn1Object> objects = new Vector<Asn1Object>();
        for (ASN1Encodable element : ((ASN1Sequence) primitive).toArray()) {
            objects.addElement(of(element.toASN1Primitive()));
        }
        return objects.elements();
    }
}
