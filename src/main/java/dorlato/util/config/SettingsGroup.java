package dorlato.util.config;

import com.stealien.const_;
import dorlato.ber.OctetString2;
import dorlato.ber.Sequence2;
import dorlato.util.asn1.DataRecord;

/**
 * A sequence of settings, table and option, encoded in that order.
 */
public class SettingsGroup extends Sequence2 {
    
    private ObjectIdentifier settings = new ObjectIdentifier(const_.S1(256));
    
    private DataRecord table = new DataRecord(const_.S1(257));
    
    private OctetString2 option = new OctetString2(const_.S1(258));
    
    public SettingsGroup(String id) {
        super(id);
        initFields();
    }
    
    /**
     * @param settings  The settings to set.
     */
    public void setSettings(ObjectIdentifier settings) {
        this.settings = settings;
    }
    
    /**
     * Clears and re-adds the components so that objects installed through the setters after
     * construction are the ones encoded.
     */
    @Override
    public byte[] encode() {
        super.clear();
        initFields();
        return super.encode();
    }
    
    /**
     * @param option  The value to set on option.
     */
    public void setOption(OctetString2 option) {
        this.option = option;
    }
    
    /**
     * @param table  The table to set.
     */
    public void setTable(DataRecord table) {
        this.table = table;
    }
    
    /**
     * @return  The table.
     */
    public DataRecord getTable() {
        return table;
    }
    
    public OctetString2 getOption() {
        return option;
    }
    
    public ObjectIdentifier getSettings() {
        return settings;
    }
    
    /**
     * The order of these calls fixes the encoding order. option's tag settings are reapplied on
     * every encode, so a replacement option is also required and tagged context-specific 0. Tag
     * class -128 is 0x80, the BER context-specific class.
     */
    protected void initFields() {
        addComponent(settings);
        addComponent(table);
        addComponent(option);
        option.setRequired(true);
        option.setTagging(1);
        option.setTagClass((byte) -128);
        option.setTagNumber(0);
    }
}
