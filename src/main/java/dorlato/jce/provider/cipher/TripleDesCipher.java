/*
 * Triple DES in encrypt-decrypt-encrypt form, built from three DES instances keyed from
 * consecutive slices of the encoded key. For encryption the stages are E(k1), D(k2), E(k3). For
 * decryption each stage's direction is flipped and the outer two are swapped, giving D(k3), E(k2),
 * D(k1). processBlock chains the three stages in place on the destination.
 */
package dorlato.jce.provider.cipher;

import com.stealien.const_;

import java.security.InvalidKeyException;
import java.security.Key;

/**
 * DES-EDE3 (3-key triple DES) cipher implementation.
 */
public final class TripleDesCipher extends BaseCipher {
    private static final int KEY_SIZE_3KEY = 24;
    private static final int KEY_SIZE_2KEY = 21;
    private static final int BLOCK_SIZE = 8;

    private DesCipher des1 = new DesCipher();
    private DesCipher des2 = new DesCipher();
    private DesCipher des3 = new DesCipher();

    public TripleDesCipher() {
        super(BLOCK_SIZE);
    }

    @Override
    protected void initKey(Key key, boolean decrypt) throws InvalidKeyException {
        byte[] keybytes = key.getEncoded();
        if (keybytes == null) throw new InvalidKeyException(const_.S1(748));
        
        int keyLen;
        // A 24-byte key splits into three 8-byte slices and a 21-byte key into three 7-byte
        // slices; any other length is rejected.
        if (keybytes.length == KEY_SIZE_3KEY) { keyLen = 8; }
        else if (keybytes.length == KEY_SIZE_2KEY) { keyLen = 7; }
        else throw new InvalidKeyException(const_.S1(752));

        // key0 is reused for all three slices, which works because RawSecretKey clones the array
        // it is given.
        byte[] key0 = new byte[keyLen];
        System.arraycopy(keybytes, 0, key0, 0, keyLen);
        dorlato.jce.provider.key.RawSecretKey k0 = new dorlato.jce.provider.key.RawSecretKey(const_.S1(749), key0);
        des1.initKey(k0, decrypt);

        System.arraycopy(keybytes, keyLen, key0, 0, keyLen);
        dorlato.jce.provider.key.RawSecretKey k1 = new dorlato.jce.provider.key.RawSecretKey(const_.S1(750), key0);
        // The middle stage always runs in the direction opposite to the outer stages.
        des2.initKey(k1, !decrypt);

        System.arraycopy(keybytes, keyLen*2, key0, 0, keyLen);
        dorlato.jce.provider.key.RawSecretKey k2 = new dorlato.jce.provider.key.RawSecretKey(const_.S1(751), key0);
        des3.initKey(k2, decrypt);

        // The outer ciphers are swapped so that decryption undoes the third key first.
        if (decrypt) {
            DesCipher temp = des1;
            des1 = des3; des3 = temp;
        }
    }

    @Override
    protected void processBlock(byte[] src, int srcOffset, byte[] dest, int dstOffset) {
        des1.processBlock(src, srcOffset, dest, dstOffset);
        // The second and third stages work in place on dest, so the output region holds the
        // intermediate values.
        des2.processBlock(dest, dstOffset, dest, dstOffset);
        des3.processBlock(dest, dstOffset, dest, dstOffset);
    }

    /**
     * Reports 24 whatever key is passed, including a 21-byte key.
     */
    protected int getKeySize(Key key) { return KEY_SIZE_3KEY; }
}
