package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.BerChoice;
import dorlato.ber.PrintableString2;

/**
 * A choice with a single PrintableString alternative, header.
 */
public class HeaderPanel extends BerChoice {

    private PrintableString2 header = new PrintableString2(const_.S1(305));

    public HeaderPanel(String id) {
        super(id);
        initFields();
    }

    protected void initFields() {
        this.addChoice(header);
    }
}
