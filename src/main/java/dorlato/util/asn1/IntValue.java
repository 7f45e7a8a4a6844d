package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.Integer;

/**
 * An Integer node; the no-argument constructor supplies a default id.
 */
public class IntValue extends Integer {
    
    public IntValue() {
        super(const_.S1(272));
    }
    
    public IntValue(String id) {
        super(id);
    }
    
    public IntValue(String id, Object value) {
        super(id, value);
    }
}
