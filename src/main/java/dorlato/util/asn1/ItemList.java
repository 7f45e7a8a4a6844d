package dorlato.util.asn1;

import dorlato.ber.BerRawNode;

/**
 * The value of a ResourceGroup, of whatever type its attribute gives it, kept as raw BER.
 */
public class ItemList extends BerRawNode {
    
    public ItemList(String id) {
        super(id);
    }
}
