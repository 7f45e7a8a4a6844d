package dorlato.jce.provider.asymmetric;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * Stand-in for the outside provider's KCDSA private key (dorlato.jce.provider.asymmetric), which
 * the app does not ship: it holds the private value x.
 */
public class KcdsaPrivateKey implements PrivateKey {

    private final BigInteger x;

    public KcdsaPrivateKey(BigInteger x) {
        this.x = x;
    }

    public BigInteger getX() {
        return x;
    }

    @Override
    public String getAlgorithm() {
        return "KCDSA";
    }

    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public byte[] getEncoded() {
        return null;
    }
}
