/*
 * Secret key whose getEncoded always throws, so its bytes can be read only through the protected
 * getKeyBytes, which returns a copy; the copy constructor uses the same route.
 */
package dorlato.jce.provider.key;

import com.stealien.const_;

/**
 * A secret key that cannot be exported.
 */
public class NonExportableKey extends RawSecretKey {
    private static final long serialVersionUID2 = -5998170674919891033L;

    protected NonExportableKey(NonExportableKey that) {
        // The copy ends up with its own array, because getKeyBytes clones and the superclass
        // constructor clones again.
        super(that.getAlgorithm(), that.getKeyBytes());
    }

    public NonExportableKey(String algorithm, byte[] keyBytes) {
        super(algorithm, keyBytes);
    }

    protected byte[] getKeyBytes() {
        // keyBytes becomes null after finalize, so reading a finalized key fails here instead of
        // returning wiped bytes.
        if (keyBytes == null)
            throw new IllegalArgumentException(const_.S1(757));
        return (byte[]) keyBytes.clone();
    }

    @Override
    public byte[] getEncoded() {
        throw new UnsupportedOperationException(const_.S1(758));
    }
}
