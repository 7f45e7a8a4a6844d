package dorlato.jce.provider.asymmetric;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * Stand-in for the outside provider's KCDSA public key (dorlato.jce.provider.asymmetric), which
 * the app does not ship: it holds the public value y.
 */
public class KcdsaPublicKey implements PublicKey {

    private final BigInteger y;

    public KcdsaPublicKey(BigInteger y) {
        this.y = y;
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
