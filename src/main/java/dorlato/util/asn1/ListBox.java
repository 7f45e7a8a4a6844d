package dorlato.util.asn1;

import dorlato.ber.BerRawNode;

/**
 * The FormContainer alternative tagged 3, kept as raw BER.
 */
public class ListBox extends BerRawNode {
    
    public ListBox(String id) {
        super(id);
    }
}
