package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.BitString2;
import dorlato.ber.Integer;
import dorlato.ber.Sequence2;

/**
 * A sequence of a bit string option followed by an integer value.
 */
public class OptionGroup extends Sequence2 {
    
    private BitString2 option = new BitString2(const_.S1(320));
    
    private Integer value = new Integer(const_.S1(321));

    public OptionGroup(String id) {
        super(id);
        initFields();
    }
    
    /**
     * @param option  The option to set.
     */
    public void setOption(BitString2 option) {
        this.option = option;
    }
    
    /**
     * Rebuilds the component list so that a replaced option or value object is encoded.
     */
    @Override
    public byte[] encode() {
        super.clear();
        initFields();
        return super.encode();
    }
    
    /**
     * @param value  The value to set.
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    public BitString2 getOption() {
        return option;
    }
    
    protected void initFields() {
        addComponent(option);
        addComponent(value);
    }
    
    public Integer getValue3() {
        return value;
    }
}
