package dorlato.xcrypto;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

/**
 * Stand-in for the outside crypto library's cipher helper (dorlato.xcrypto), which the app does
 * not ship. It hands on to the JDK's javax.crypto.Cipher for the named transformation.
 */
public final class CipherHelper {

    private final Cipher cipher;

    private CipherHelper(Cipher cipher) {
        this.cipher = cipher;
    }

    public static CipherHelper create(String transformation) throws GeneralSecurityException {
        return new CipherHelper(Cipher.getInstance(transformation));
    }

    public void init(int mode, Key key, AlgorithmParameterSpec params) throws GeneralSecurityException {
        cipher.init(mode, key, params);
    }

    public byte[] process(byte[] data) throws GeneralSecurityException {
        return cipher.doFinal(data);
    }
}
