package dorlato.util.asn1;

import dorlato.ber.ObjectIdentifier;

/**
 * The object identifier that names an attribute.
 */
public class OidAttribute extends ObjectIdentifier {
    
    public OidAttribute(String id) {
        super(id);
    }
    
    public OidAttribute(String id, Object value) {
        super(id, value);
    }
}
