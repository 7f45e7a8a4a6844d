package zenvetia.core.provider.oid;

import java.security.Provider;
import java.security.Security;

/**
 * Stand-in for the zenvetia provider's OID table, which the first commit calls but does not hold.
 * It asks the installed providers, whose algorithms carry their OIDs as aliases.
 */
public final class OID {

    private static final String[] TYPES = { "Signature", "MessageDigest", "KeyFactory", "Cipher" };

    private OID() {
    }

    /** The standard name of the algorithm with this dotted OID, or null if no provider knows it. */
    public static String getAlgName(String oid) {
        for (String type : TYPES) {
            for (Provider provider : Security.getProviders()) {
                Provider.Service service = provider.getService(type, oid);
                if (service != null) {
                    return service.getAlgorithm();
                }
            }
        }
        return null;
    }
}
