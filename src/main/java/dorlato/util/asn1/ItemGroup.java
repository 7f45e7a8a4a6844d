package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.SetOf2;

/**
 * A set of ResourceGroup elements; the no-argument constructor supplies a default id.
 */
public class ItemGroup extends SetOf2 {
    
    public ItemGroup() {
        this(const_.S1(265));
    }
    
    public ItemGroup(String id) {
        super(id, new ResourceGroup(const_.S1(266)));
    }
}
