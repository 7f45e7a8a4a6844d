/*
 * SecretKey holding an algorithm name and a private copy of the key bytes. getEncoded returns a
 * fresh copy so callers cannot alter the stored bytes, and finalize zeroes the bytes and drops
 * them.
 */
package dorlato.jce.provider.key;

import dorlato.util.Zeroizer;

import com.stealien.const_;

import javax.crypto.SecretKey;

/**
 * A raw secret key implementation.
 */
public class RawSecretKey implements SecretKey {
    private static final long SERIAL_ID = 2828935606600875580L;
    protected String algorithm;
    protected byte[] keyBytes;

    public RawSecretKey(String algorithm, byte[] keyBytes) {
        this.algorithm = algorithm;
        // The cloned array protects the key from later changes to the caller's array; passing a
        // null array throws NullPointerException.
        this.keyBytes = (byte[]) keyBytes.clone();
    }

    /**
     * Wipes the key bytes and drops the reference to them.
     */
    @Override
    public void finalize() { Zeroizer.zeroize(keyBytes); keyBytes = null; }

    @Override
    public String getAlgorithm() { return algorithm; }

    /**
     * After finalize, keyBytes is null and this call throws NullPointerException.
     */
    @Override
    public byte[] getEncoded() {return (byte[]) keyBytes.clone(); }

    @Override
    public String getFormat() { return const_.S1(756); }
}
