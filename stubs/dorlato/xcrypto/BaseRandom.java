package dorlato.xcrypto;

import java.security.SecureRandomSpi;

/**
 * Stand-in for the outside crypto library's random generator base class (dorlato.xcrypto), which
 * the app does not ship. It is a JCA SecureRandomSpi whose engine methods hand on to the hooks
 * that the provider's generators override.
 */
public abstract class BaseRandom extends SecureRandomSpi {

    protected abstract void setReseedMode(boolean reseedMode);

    protected abstract void applySeed(byte[] seed);

    protected abstract void applyState(byte[] state);

    protected abstract byte[] collectSeed(int numBytes);

    protected abstract void fillBytes(byte[] bytes);

    @Override
    protected void engineSetSeed(byte[] seed) {
        applySeed(seed);
    }

    @Override
    protected void engineNextBytes(byte[] bytes) {
        fillBytes(bytes);
    }

    @Override
    protected byte[] engineGenerateSeed(int numBytes) {
        return collectSeed(numBytes);
    }
}
