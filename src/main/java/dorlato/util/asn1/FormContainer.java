package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.BerChoice;
import dorlato.ber.BerRawNode;
import dorlato.ber.IA5String2;
import dorlato.util.ber.ObjectIdentifier;
import dorlato.ber.OctetString2;

/**
 * A choice of nine alternatives, each with a distinct context-specific tag from 0 to 8, so a
 * decoder can tell which one is present.
 */
public class FormContainer extends BerChoice {
    
    private SignalGroup config;
    
    private IA5String2 counter;
    
    private BerRawNode flag;
    
    private ListBox listBox;
    
    private Channel channel;

    private DualPanel panel;
    
    private IA5String2 timer;
    
    private OctetString2 option;
    
    private ObjectIdentifier mode;
    
    /**
     * Both constructors build the same nine alternatives. A new alternative must be added to each
     * of them and to initFields.
     */
    public FormContainer() {
        super(const_.S1(276));
        config = new SignalGroup(const_.S1(277));
        counter = new IA5String2(const_.S1(278));
        flag = new BerRawNode(const_.S1(279));
        listBox = new ListBox(const_.S1(280));
        channel = new Channel(const_.S1(281));
        panel = new DualPanel(const_.S1(282));
        timer = new IA5String2(const_.S1(283));
        option = new OctetString2(const_.S1(284));
        mode = new ObjectIdentifier(const_.S1(285));
        initFields();
    }
    
    public FormContainer(String id) {
        super(id);
        config = new SignalGroup(const_.S1(286));
        counter = new IA5String2(const_.S1(287));
        flag = new BerRawNode(const_.S1(288));
        listBox = new ListBox(const_.S1(289));
        channel = new Channel(const_.S1(290));
        panel = new DualPanel(const_.S1(291));
        timer = new IA5String2(const_.S1(292));
        option = new OctetString2(const_.S1(293));
        mode = new ObjectIdentifier(const_.S1(294));
        initFields();
    }

    /**
     * Tag numbers must not repeat among the alternatives. Tag class -128 is 0x80, the BER
     * context-specific class. The order of addChoice calls follows the tag numbers.
     */
    protected void initFields() {
        addChoice(config);
        config.setTagging(1);
        config.setTagClass((byte) -128);
        config.setTagNumber(0);
        
        addChoice(counter);
        counter.setTagging(1);
        counter.setTagClass((byte) -128);
        counter.setTagNumber(1);
        
        addChoice(flag);
        flag.setTagging(1);
        flag.setTagClass((byte) -128);
        flag.setTagNumber(2);
        
        addChoice(listBox);
        listBox.setTagging(1);
        listBox.setTagClass((byte) -128);
        listBox.setTagNumber(3);
        
        addChoice(channel);
        channel.setTagging(1);
        channel.setTagClass((byte) -128);
        channel.setTagNumber(4);
        
        addChoice(panel);
        panel.setTagging(1);
        panel.setTagClass((byte) -128);
        panel.setTagNumber(5);
        
        addChoice(timer);
        timer.setTagging(1);
        timer.setTagClass((byte) -128);
        timer.setTagNumber(6);
        
        addChoice(option);
        option.setTagging(1);
        option.setTagClass((byte) -128);
        option.setTagNumber(7);
        
        // mode is the last alternative and takes tag 8, so the next one added would take tag 9.
        addChoice(mode);
        mode.setTagging(1);
        mode.setTagClass((byte) -128);
        mode.setTagNumber(8);
    }
}
