package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.Sequence2;

/**
 * A sequence of two HeaderPanel choices tagged context-specific 0 and 1.
 */
public class DualPanel extends Sequence2 {
    
    private HeaderPanel left = new HeaderPanel(const_.S1(306));
    
    private HeaderPanel right = new HeaderPanel(const_.S1(307));
    
    public DualPanel(String id) {
        super(id);
        initFields();
    }
    
    /**
     * @param left  The left value to set.
     */
    public void setLeft(HeaderPanel left) {
        this.left = left;
    }
    
    /**
     * @param right  The right value to set.
     */
    public void setRight(HeaderPanel right) {
        this.right = right;
    }
    
    public HeaderPanel getLeft() {
        return left;
    }
    
    public HeaderPanel getRight() {
        return right;
    }

    /**
     * Rebuilds the component list so that a panel set through a setter is encoded.
     */
    @Override
    public byte[] encode() {
        super.clear();
        initFields();
        return super.encode();
    }
    
    /**
     * Only left is marked required; right gets its tag but no required flag.
     */
    protected void initFields() {
        addComponent(left);
        left.setRequired(true);
        left.setTagging(1);
        left.setTagClass((byte) -128);
        left.setTagNumber(0);
        
        addComponent(right);
        right.setTagging(1);
        right.setTagClass((byte) -128);
        right.setTagNumber(1);
    }
}
