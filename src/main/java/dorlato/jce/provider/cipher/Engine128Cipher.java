/*
 * Adapts CipherEngine to the BaseCipher contract with a fixed 16-byte block: initKey serialises
 * the key, builds an engine sized from the key length and prepares it for the chosen direction,
 * and processBlock runs one block through it using private copies.
 */
package dorlato.jce.provider.cipher;

import com.stealien.const_;

import dorlato.jce.provider.key.NonExportableKey;

import java.security.InvalidKeyException;
import java.security.Key;

public class Engine128Cipher extends BaseCipher {

    private static final int BLOCK_BYTES = 16;
    private CipherEngine engine;
    private boolean encrypting = false;


    public Engine128Cipher() {
        super(const_.S1(712), BLOCK_BYTES);
    }

    /**
     * The second argument is ignored; the block size is always 16.
     */
    protected Engine128Cipher(String name, int keyBytes) {
        super(name, BLOCK_BYTES);
    }

    @Override
    void initKey(Key key, boolean decrypt)
        throws InvalidKeyException
    {
        byte[] keyValue = null;

        // Non-exportable keys are serialised through SecretKeyEncoder rather than getEncoded.
        if (key instanceof NonExportableKey) {
            SecretKeyEncoder wrappedKey = new SecretKeyEncoder((NonExportableKey)key);
            keyValue = wrappedKey.encode();
        } else {
            keyValue = key.getEncoded();
        }

        if (keyValue == null) {
            throw new InvalidKeyException(const_.S1(713));
        }
        // The engine size is the key length in bits, so a 24-byte key gives 192.
        engine = new CipherEngine(keyValue.length * 8);
        engine.setKey(keyValue);

        // The flag and the engine's own init both follow the decrypt argument, and processBlock
        // relies on them agreeing.
        this.encrypting = !decrypt;
        if (!decrypt) {
            engine.initEncrypt();
        } else {
            engine.initDecrypt();
        }
    }


    @Override
    void processBlock(byte[] src, int srcStart, byte[] dest, int destStart)
    {
        byte[] bin = null;
        byte[] bout = null;

        try {
            // The block is copied into new 16-byte buffers, so the engine works on private arrays
            // and dest is written only after it succeeds.
            bin = new byte[BLOCK_BYTES];
            System.arraycopy(src, srcStart, bin, 0, bin.length);
            bout = new byte[BLOCK_BYTES];

            if (encrypting) {
                engine.encryptBlock(bin, 0, bout, 0);
            } else {
                engine.decryptBlock(bin, 0, bout, 0);
            }
            System.arraycopy(bout, 0, dest, destStart, bout.length);

        } catch (InvalidKeyException ke) {
            // An engine key failure is rethrown unchecked, carrying the exception's string form as
            // its message.
            throw new IllegalArgumentException("" + ke);
        }
    }

    protected int getKeyBits(Key key) throws InvalidKeyException {
        // Key size in bits is the encoded length times 8.
        return key.getEncoded().length * 8;
    }

}
