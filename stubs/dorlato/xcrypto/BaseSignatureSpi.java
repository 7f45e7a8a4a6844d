package dorlato.xcrypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Stand-in for the outside crypto library's signature base class (dorlato.xcrypto), which the app
 * does not ship. It declares the hooks that the provider's signatures override; no provider
 * registers them, so nothing reaches them through the JCA.
 */
public abstract class BaseSignatureSpi {

    protected abstract void initSign(PrivateKey key) throws InvalidKeyException;

    protected abstract void initSign(PrivateKey key, SecureRandom random) throws InvalidKeyException;

    protected abstract void initVerify(PublicKey key) throws InvalidKeyException;

    protected abstract void update(byte b) throws SignatureException;

    protected abstract void update(byte[] buffer, int offset, int length) throws SignatureException;

    protected abstract byte[] sign() throws SignatureException;

    protected abstract boolean verify(byte[] signature) throws SignatureException;

    protected abstract void setParameter(String param, Object value) throws InvalidParameterException;

    protected abstract void setParameter(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException;
}
