package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.BerRawNode;
import dorlato.ber.SetOf2;
import dorlato.ber.Sequence2;

/**
 * A sequence of an OidAttribute and a set of raw BER nodes.
 */
public class RootGroup extends Sequence2 {
    
    private OidAttribute group;
    
    private SetOf2 list;

    /**
     * Both constructors build a fresh group and list, so keep them alike.
     */
    public RootGroup() {
        super(const_.S1(313));
        group = new OidAttribute(const_.S1(314));
        list = new SetOf2(const_.S1(315), new BerRawNode(const_.S1(316)));
        initFields();
    }
    
    public RootGroup(String id) {
        super(id);
        group = new OidAttribute(const_.S1(317));
        list = new SetOf2(const_.S1(318), new BerRawNode(const_.S1(319)));
        initFields();
    }
    
    /**
     * @param group  The group to set.
     */
    public void setGroup(OidAttribute group) {
        this.group = group;
    }
    
    /**
     * Clearing and re-adding makes a group or list set through a setter part of the encoding.
     */
    @Override
    public byte[] encode() {
        super.clear();
        initFields();
        return super.encode();
    }

    /**
     * @param list  The list to set.
     */
    public void setList(SetOf2 list) {
        this.list = list;
    }
    
    /**
     * @return  The list.
     */
    public SetOf2 getList() {
        return list;
    }
    
    public OidAttribute getGroup() {
        return group;
    }
    
    protected void initFields() {
        addComponent(group);
        addComponent(list);
    }
}
