package dorlato.util.ber;

import dorlato.ber.BerNull;

/**
 * Stand-in for the outside library's empty-parameters node (dorlato.util.ber), which the app does
 * not ship. It is the first commit's BER NULL (dorlato.ber.BerNull) under this name.
 */
public class RejectNode extends BerNull {

    public RejectNode(String name) {
        super(name);
    }
}
