package dorlato.util.asn1;

import dorlato.ber.Integer;

/**
 * The third component of a SensorGroup: an integer.
 */
public class ThirdComponent extends Integer {
    
    public ThirdComponent(String id) {
        super(id);
    }
}
