package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.SequenceOf;

/**
 * A sequence of ItemGroup elements; each constructor passes a fresh ItemGroup.
 */
public class ListGroup extends SequenceOf {
    
    public ListGroup() {
        super(const_.S1(262), new ItemGroup(const_.S1(263)));
    }
    
    public ListGroup(String id) {
        super(id, new ItemGroup(const_.S1(264)));
    }
}
