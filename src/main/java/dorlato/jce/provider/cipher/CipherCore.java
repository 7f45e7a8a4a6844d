package dorlato.jce.provider.cipher;

import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * The 128-bit block engine of CoreCipher. That cipher's name is a hidden string; this engine
 * takes one 128-bit key, as SEED does, and BouncyCastle's SEED engine does the work.
 */
class CipherCore {
    private final BlockCipher encryptor = new SEEDEngine();
    private final BlockCipher decryptor = new SEEDEngine();

    /**
     * @param params none: CoreCipher passes null
     */
    CipherCore(byte[] key, AlgorithmParameterSpec params) {
        encryptor.init(true, new KeyParameter(key));
        decryptor.init(false, new KeyParameter(key));
    }

    void encryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        encryptor.processBlock(in, inOff, out, outOff);
    }

    void decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        decryptor.processBlock(in, inOff, out, outOff);
    }
}
