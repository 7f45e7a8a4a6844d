package dorlato.util.config;

/**
 * The object identifier that opens a SettingsGroup.
 */
public class ObjectIdentifier extends dorlato.ber.ObjectIdentifier {
    
    public ObjectIdentifier(String id) {
        super(id);
    }
    
    public ObjectIdentifier(String id, Object value) {
        super(id, value);
    }
}
