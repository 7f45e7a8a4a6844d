package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.Integer;

/**
 * An Integer node; the no-argument constructor supplies a default id.
 */
public class StringValue extends Integer {
    
    public StringValue() {
        super(const_.S1(261));
    }
    
    public StringValue(String id) {
        super(id);
    }
    
    public StringValue(String id, Object value) {
        super(id, value);
    }
}
