package dorlato.util.ber;

/**
 * Stand-in for the outside library's OBJECT IDENTIFIER node (dorlato.util.ber), which the app does
 * not ship. It is the first commit's dorlato.ber.ObjectIdentifier under this name.
 */
public class ObjectIdentifier extends dorlato.ber.ObjectIdentifier {

    public ObjectIdentifier(String name) {
        super(name);
    }

    public void setValue11(String oid) {
        setValue(oid);
    }
}
