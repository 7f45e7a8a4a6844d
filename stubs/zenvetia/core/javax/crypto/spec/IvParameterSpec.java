package zenvetia.core.javax.crypto.spec;

/**
 * Stand-in for the zenvetia library's IV parameter spec, which the first commit calls but does not
 * hold: the JDK's IvParameterSpec under the library's name.
 */
public class IvParameterSpec extends javax.crypto.spec.IvParameterSpec {

    public IvParameterSpec(byte[] iv) {
        super(iv);
    }
}
