package dorlato.asn1.der;

/**
 * Stand-in for the outside DER library's certificate policy identifier (dorlato.asn1.der), which
 * the app does not ship: the policy's object identifier.
 */
public class PolicyIdentifier {

    private final String id;

    public PolicyIdentifier(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
