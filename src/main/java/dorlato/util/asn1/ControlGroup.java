package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.Integer;
import dorlato.ber.Sequence2;

/**
 * A sequence of four integers followed by a PairGroup.
 */
public class ControlGroup extends Sequence2 {
    
    private Integer title = new Integer(const_.S1(308));
    
    private Integer subtitle = new Integer(const_.S1(309));
    
    private Integer footer = new Integer(const_.S1(310));
    
    private Integer status = new Integer(const_.S1(311));
    
    private PairGroup details = new PairGroup(const_.S1(312));
    
    /**
     * @param details  The details to set.
     */
    public void setDetails(PairGroup details) {
        this.details = details;
    }
    
    /**
     * @param status  The status to set.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    /**
     * @param footer  The footer to set.
     */
    public void setFooter(Integer footer) {
        this.footer = footer;
    }
    
    /**
     * @param title  The title to set.
     */
    public void setTitle(Integer title) {
        this.title = title;
    }
    
    /**
     * @param subtitle  The subtitle to set.
     */
    public void setSubtitle(Integer subtitle) {
        this.subtitle = subtitle;
    }

    public ControlGroup(String id) {
        super(id);
        initFields();
    }
    
    public Integer getTitle() {
        return title;
    }
    
    public Integer getSubtitle() {
        return subtitle;
    }
    
    public Integer getFooter() {
        return footer;
    }
    
    public Integer getStatus() {
        return status;
    }
    
    /**
     * @return  The details.
     */
    public PairGroup getDetails() {
        return details;
    }
    
    /**
     * Rebuilds the component list so that a field set through a setter is encoded.
     */
    @Override
    public byte[] encode() {
        super.clear();
        initFields();
        return super.encode();
    }
    
    /**
     * The order of these calls is the encoding order. Only status and details are marked required;
     * title, subtitle and footer are not. No tags are set here.
     */
    protected void initFields() {
        addComponent(title);
        addComponent(subtitle);
        addComponent(footer);
        addComponent(status);
        status.setRequired(true);
        addComponent(details);
        details.setRequired(true);
    }
}
