package dorlato.jce.provider.cipher;

/**
 * Counter mode: the key bytes are the encryption of a counter block that starts at the IV and
 * goes up by one, big-endian, after each block.
 */
class CtrMode extends OfbMode {

    CtrMode(BaseCipher cipher) {
        super(cipher);
    }

    @Override
    protected void nextKeyStream() {
        cipher.processBlock(register, 0, keyStream, 0);
        for (int i = blockSize - 1; i >= 0 && ++register[i] == 0; i--) {
        }
    }
}
