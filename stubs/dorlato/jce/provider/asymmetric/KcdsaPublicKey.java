package dorlato.jce.provider.asymmetric;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * Stand-in for the outside provider's KCDSA public key (dorlato.jce.provider.asymmetric), which
 * the app does not ship: made from the public value y, which nothing reads back.
 */
public class KcdsaPublicKey implements PublicKey {

    public KcdsaPublicKey(BigInteger y) {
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
