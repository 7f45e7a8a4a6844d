package dorlato.xcrypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Stand-in for the outside crypto library's signature base class (dorlato.xcrypto), which the app
 * does not ship. It is a JCA SignatureSpi whose engine methods hand on to the hooks that the
 * provider's signatures override.
 */
public abstract class BaseSignatureSpi extends SignatureSpi {

    protected abstract void initSign(PrivateKey key) throws InvalidKeyException;

    protected abstract void initSign(PrivateKey key, SecureRandom random) throws InvalidKeyException;

    protected abstract void initVerify(PublicKey key) throws InvalidKeyException;

    protected abstract void update(byte b) throws SignatureException;

    protected abstract void update(byte[] buffer, int offset, int length) throws SignatureException;

    protected abstract byte[] sign() throws SignatureException;

    protected abstract boolean verify(byte[] signature) throws SignatureException;

    protected abstract void setParameter(String param, Object value) throws InvalidParameterException;

    protected abstract void setParameter(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException;

    @Override
    protected final void engineInitSign(PrivateKey key) throws InvalidKeyException {
        initSign(key);
    }

    @Override
    protected final void engineInitSign(PrivateKey key, SecureRandom random) throws InvalidKeyException {
        initSign(key, random);
    }

    @Override
    protected final void engineInitVerify(PublicKey key) throws InvalidKeyException {
        initVerify(key);
    }

    @Override
    protected final void engineUpdate(byte b) throws SignatureException {
        update(b);
    }

    @Override
    protected final void engineUpdate(byte[] buffer, int offset, int length) throws SignatureException {
        update(buffer, offset, length);
    }

    @Override
    protected final byte[] engineSign() throws SignatureException {
        return sign();
    }

    @Override
    protected final boolean engineVerify(byte[] signature) throws SignatureException {
        return verify(signature);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected final void engineSetParameter(String param, Object value) throws InvalidParameterException {
        setParameter(param, value);
    }

    @Override
    protected final void engineSetParameter(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException {
        setParameter(spec);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected Object engineGetParameter(String param) throws InvalidParameterException {
        throw new InvalidParameterException(param);
    }
}
