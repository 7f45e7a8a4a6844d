package zenvetia.core.javax.crypto;

import java.security.Key;

/** A key for a symmetric algorithm, such as a cipher or a MAC key. */
public interface SecretKey extends Key {
}
