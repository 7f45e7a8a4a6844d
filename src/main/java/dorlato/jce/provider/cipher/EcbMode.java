package dorlato.jce.provider.cipher;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Electronic codebook: each whole block goes through the cipher on its own.
 */
class EcbMode extends BlockCipherMode {

    EcbMode(BaseCipher cipher) {
        super(cipher);
    }

    @Override
    int getOutputSize(int inLen) { return inLen; }

    @Override
    int processBlocks(byte[] in, int offIn, int len, byte[] out, int offOut) {
        int done = len - len % blockSize;
        for (int i = 0; i < done; i += blockSize) {
            cipher.processBlock(in, offIn + i, out, offOut + i);
        }
        return done;
    }

    @Override
    void initMode(boolean decrypt, Key key, AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidKeyException {
        cipher.initKey(key, decrypt);
    }

    @Override
    byte[] getIV2() { return null; }

    @Override
    boolean isPadded() { return true; }

    @Override
    AlgorithmParameterSpec createParameters() { return null; }
}
