package dorlato.util.asn1;

import dorlato.ber.OctetString2;

/**
 * The first component of a SensorGroup: an octet string, the identifier that BTWCertificate reads.
 */
public class FirstComponent extends OctetString2 {
    
    public FirstComponent(String id) {
        super(id);
    }
}
