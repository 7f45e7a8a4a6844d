package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.Sequence2;

/**
 * A sequence of an OidAttribute followed by an ItemList.
 */
public class ResourceGroup extends Sequence2 {
    
    private OidAttribute group = new OidAttribute(const_.S1(274));
    private ItemList list = new ItemList(const_.S1(275));
    
    public ResourceGroup() {
        this(const_.S1(273));
    }
    
    public ResourceGroup(String id) {
        super(id);
        initFields();
    }
    
    /**
     * @param list  The list to set.
     */
    public void setList(ItemList list) {
        this.list = list;
    }
    
    /**
     * @param group  The group to set.
     */
    public void setGroup(OidAttribute group) {
        this.group = group;
    }
    
    /**
     * Clearing and re-adding makes the encoding follow the current group and list fields.
     */
    @Override
    public byte[] encode() {
        super.clear();
        initFields();
        return super.encode();
    }
    
    public OidAttribute getGroup() {
        return group;
    }
    
    public ItemList getList() {
        return list;
    }
    
    /**
     * group is always added before list.
     */
    protected void initFields() {
        addComponent(group);
        addComponent(list);
    }
}
