package dorlato.xcrypto;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * Stand-in for the outside crypto library's cipher base class (dorlato.xcrypto), which the app
 * does not ship. It declares the hooks that the provider's ciphers override. The block ciphers
 * (BaseCipher) and the RSA ciphers override two different sets of them; a hook that a cipher does
 * not override has nothing to run and says so.
 */
public abstract class BaseCipherSpi {

    protected abstract void setMode(String mode) throws NoSuchAlgorithmException;

    protected abstract void setPadding(String padding) throws NoSuchPaddingException;

    protected abstract byte[] doFinal(byte[] input, int offset, int length)
            throws IllegalBlockSizeException, BadPaddingException;

    protected abstract int updateInto(byte[] input, int offset, int length, byte[] output, int outputOffset)
            throws ShortBufferException;

    protected abstract int getBlockSize();

    private UnsupportedOperationException notHere(String hook) {
        return new UnsupportedOperationException(getClass().getName() + " has no " + hook);
    }

    // the hooks of the block ciphers

    protected int getBlockLength() {
        throw notHere("getBlockLength");
    }

    protected int getOutputLength(int inputLength) {
        throw notHere("getOutputLength");
    }

    protected void initWithRandom(int opMode, Key key, SecureRandom random) throws InvalidKeyException {
        throw notHere("initWithRandom");
    }

    protected void initWithSpec(int opMode, Key key, AlgorithmParameterSpec spec, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        throw notHere("initWithSpec");
    }

    protected void initWithParameters(int opMode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        throw notHere("initWithParameters");
    }

    protected byte[] doFinalChecked(byte[] input, int offset, int length)
            throws IllegalBlockSizeException, BadPaddingException {
        throw notHere("doFinalChecked");
    }

    protected int finalizeInto(byte[] input, int offset, int length, byte[] output, int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        throw notHere("finalizeInto");
    }

    protected byte[] wrapKey(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        throw notHere("wrapKey");
    }

    protected Key unwrapKey(byte[] wrappedKey, String algorithm, int keyType)
            throws InvalidKeyException, NoSuchAlgorithmException {
        throw notHere("unwrapKey");
    }

    // the hooks of the RSA ciphers

    protected int getOutputSize(int inputLength) {
        throw notHere("getOutputSize");
    }

    protected void init(int opMode, Key key, SecureRandom random) throws InvalidKeyException {
        throw notHere("init");
    }

    protected void init(int opMode, Key key, AlgorithmParameterSpec spec, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        throw notHere("init");
    }

    protected void init(int opMode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        throw notHere("init");
    }

    protected byte[] update(byte[] input, int offset, int length) {
        throw notHere("update");
    }

    protected int doFinalInto(byte[] input, int offset, int length, byte[] output, int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        throw notHere("doFinalInto");
    }

    protected byte[] processBlock(byte[] input, int offset, int length)
            throws IllegalBlockSizeException, BadPaddingException {
        throw notHere("processBlock");
    }

    protected byte[] wrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        throw notHere("wrap");
    }

    protected Key unwrap(byte[] wrappedKey, String algorithm, int keyType)
            throws InvalidKeyException, NoSuchAlgorithmException {
        throw notHere("unwrap");
    }
}
