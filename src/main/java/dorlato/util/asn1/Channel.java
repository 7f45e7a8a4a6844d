package dorlato.util.asn1;

/**
 * The FormContainer alternative tagged 4: a sequence of ItemGroup sets, as a ListGroup holds.
 */
public class Channel extends ListGroup {
    
    public Channel(String id) {
        super(id);
    }
}
