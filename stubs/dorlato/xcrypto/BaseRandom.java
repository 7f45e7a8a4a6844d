package dorlato.xcrypto;

/**
 * Stand-in for the outside crypto library's random generator base class (dorlato.xcrypto), which
 * the app does not ship. It declares the hooks that the provider's generators override; no
 * provider registers them, so nothing reaches them through the JCA.
 */
public abstract class BaseRandom {

    protected abstract void setReseedMode(boolean reseedMode);

    protected abstract void applySeed(byte[] seed);

    protected abstract void applyState(byte[] state);

    protected abstract byte[] collectSeed(int numBytes);

    protected abstract void fillBytes(byte[] bytes);
}
