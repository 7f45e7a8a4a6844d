package dorlato.asn1.der;

import org.bouncycastle.asn1.ASN1OctetString;

/**
 * Stand-in for the outside DER library's OCTET STRING (dorlato.asn1.der), which the app does not
 * ship. It wraps BouncyCastle's.
 */
public class Asn1OctetString extends Asn1Object {

    Asn1OctetString(ASN1OctetString octets) {
        super(octets);
    }

    public byte[] getOctets() {
        return ((ASN1OctetString) primitive).getOctets();
    }
}
