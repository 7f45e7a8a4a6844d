package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.Integer;
import dorlato.ber.OctetString2;
import dorlato.ber.Sequence2;

/**
 * A sequence of a label followed by an integer value.
 */
public class PairGroup extends Sequence2 {
    
    private OctetString2 label = new OctetString2(const_.S1(295));
    private Integer value = new Integer(const_.S1(296));
    
    public PairGroup(String id) {
        super(id);
        initFields();
    }
    
    /**
     * @param label  The label to set.
     */
    public void setLabel(OctetString2 label) {
        this.label = label;
    }
    
    /**
     * @param value  The value to set.
     */
    public void setValue(Integer value) {
        this.value = value;
    }
    

    
    /**
     * Rebuilds the component list so that a label or value set through a setter is encoded.
     */
    @Override
    public byte[] encode() {
        super.clear();
        initFields();
        return super.encode();
    }
    
    /**
     * label is encoded before value, following the order of these calls.
     */
    protected void initFields() {
        addComponent(label);
        addComponent(value);
    }

    public OctetString2 getLabel() {
        return label;
    }
    
    /**
     * @return  The value.
     */
    public Integer getValue2() {
        return value;
    }
}
