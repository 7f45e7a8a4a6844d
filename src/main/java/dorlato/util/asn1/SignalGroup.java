package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.BerRawNode;
import dorlato.util.ber.ObjectIdentifier;
import dorlato.ber.Sequence2;

/**
 * A sequence of an object identifier name and a raw value tagged context-specific 0.
 */
public class SignalGroup extends Sequence2 {
    
    private ObjectIdentifier name5 = new ObjectIdentifier(const_.S1(323));
    private BerRawNode value = new BerRawNode(const_.S1(324));
    
    public SignalGroup(String id) {
        super(id);
        initFields();
    }
    
    /**
     * @param name  The name to set.
     */
    public void setName(ObjectIdentifier name) {
        this.name5 = name;
    }
    
    /**
     * Rebuilds the components so that a name or value replaced via a setter is encoded.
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
    public void setValue(BerRawNode value) {
        this.value = value;
    }
    
    public BerRawNode getValue4() {
        return value;
    }
    
    public ObjectIdentifier getName6() {
        return name5;
    }
    
    /**
     * value's tagging mode 2 and tag number 0 are reapplied on every encode, so a replacement
     * value gets them too.
     */
    protected void initFields() {
        addComponent(name5);
        addComponent(value);
        value.setTagging(2);
        value.setTagClass((byte) -128);
        value.setTagNumber(0);
    }
}
