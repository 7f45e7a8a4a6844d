package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.Sequence2;

/**
 * A sequence of three required components with context-specific tags 0, 1 and 2.
 */
public class SensorGroup extends Sequence2 {
    
    private FirstComponent first = new FirstComponent(const_.S1(269));
    
    private QueueList second = new QueueList(const_.S1(270));
    
    private ThirdComponent third = new ThirdComponent(const_.S1(271));
    
    /**
     * @param first  The first component to set.
     */
    public void setFirst(FirstComponent first) {
        this.first = first;
    }
    
    /**
     * @param second  The second component to set.
     */
    public void setSecond(QueueList second) {
        this.second = second;
    }
    
    /**
     * @param third  The third component to set.
     */
    public void setThird(ThirdComponent third) {
        this.third = third;
    }
    
    public SensorGroup(String id) {
        super(id);
        initFields();
    }
    
    /**
     * Rebuilds the component list so that components replaced via setters are encoded.
     */
    @Override
    public byte[] encode() {
        super.clear();
        initFields();
        return super.encode();
    }
    
    public ThirdComponent getThird() {
        return third;
    }
    
    public QueueList getSecond() {
        return second;
    }
    
    public FirstComponent getFirst() {
        return first;
    }
    
    /**
     * Tags and the required flag are reapplied on every encode, so replacements get them too. Tag
     * numbers must stay distinct within this sequence. Tag class -128 is 0x80, the BER
     * context-specific class.
     */
    protected void initFields() {
        addComponent(first);
        first.setRequired(true);
        first.setTagging(1);
        first.setTagClass((byte) -128);
        first.setTagNumber(0);
        
        addComponent(second);
        second.setRequired(true);
        second.setTagging(1);
        second.setTagClass((byte) -128);
        second.setTagNumber(1);
        
        addComponent(third);
        third.setRequired(true);
        third.setTagging(1);
        third.setTagClass((byte) -128);
        third.setTagNumber(2);
    }
}
