package dorlato.util.config;

import com.stealien.const_;
import dorlato.ber.Integer;
import dorlato.ber.Sequence2;

/**
 * A sequence of name3 followed by a SettingsGroup.
 */
public class ConfigGroup extends Sequence2 {
    
    private Integer name3 = new Integer(const_.S1(259));
    
    private SettingsGroup settings = new SettingsGroup(const_.S1(260));
    
    public ConfigGroup(String id) {
        super(id);
        initFields();
    }
    
    /**
     * @param settings  The settings to set.
     */
    public void setSettings(SettingsGroup settings) {
        this.settings = settings;
    }

    /**
     * Rebuilds the component list first so that a name or settings object replaced through a
     * setter is encoded.
     */
    @Override
    public byte[] encode() {
        super.clear();
        initFields();
        return super.encode();
    }
    
    public void setName(Integer name) {
        this.name3 = name;
    }
    
    public Integer getName4() {
        return name3;
    }
    
    public SettingsGroup getSettings() {
        return settings;
    }
    
    /**
     * name3 is always encoded before settings.
     */
    protected void initFields() {
        addComponent(name3);
        addComponent(settings);
    }
}
