/*
 * Adapts CipherCore to the BaseCipher contract with a 16-byte block by default: initKey checks the
 * key's format, encodes it and builds a new CipherCore, and processBlock hands each block to the
 * core's encrypt or decrypt routine according to the direction chosen at the last init.
 */
package dorlato.jce.provider.cipher;

import com.stealien.const_;

import dorlato.jce.provider.key.NonExportableKey;

import java.security.InvalidKeyException;
import java.security.Key;

public class CoreCipher extends BaseCipher {

    /**
     * Values stored in modeFlag by initKey; NONE holds until the first init.
     */
    private static final int ENCRYPT_FLAG = 2;
    private static final int DECRYPT_FLAG = 1;
    private static final int NONE = 0;
    private static final int BLOCK_BYTES = 16;

    private CipherCore core;
    private boolean encrypting = false;
    private int modeFlag = NONE;


    public CoreCipher() {
        super(const_.S1(740), BLOCK_BYTES);
    }

    /**
     * The second argument is passed to the base class as the block size.
     */
    public CoreCipher(String name, int keyBytes) {
        super(name, keyBytes);
    }

    @Override
    void initKey(Key key, boolean decrypt)
        throws InvalidKeyException
    {
        byte[] keyValue = null;

        if (key == null) {
            throw new InvalidKeyException(const_.S1(741));
        }
        // The format name is compared ignoring case.
        if (!key.getFormat().equalsIgnoreCase(const_.S1(742))) {
            throw new InvalidKeyException(const_.S1(743));
        }

        // Non-exportable keys are serialised through SecretKeyEncoder rather than getEncoded.
        if (key instanceof NonExportableKey) {
            SecretKeyEncoder wrappedKey = new SecretKeyEncoder((NonExportableKey)key);
            keyValue = wrappedKey.encode();
        } else {
            keyValue = key.getEncoded();
        }

        if (keyValue == null) {
            throw new InvalidKeyException(const_.S1(744));
        }
        this.encrypting = !decrypt;
        // A new core is built on every init, so re-initialising discards the previous key state.
        core = new CipherCore(keyValue, null);
        modeFlag = (decrypt ? DECRYPT_FLAG : ENCRYPT_FLAG);
    }

    @Override
    void processBlock(byte[] src, int srcStart, byte[] dest, int destStart)
    {
        // core exists only after initKey, and the direction is the one fixed by the last init.
        if (encrypting) {
            core.encryptBlock(src, srcStart, dest, destStart);
        } else {
            core.decryptBlock(src, srcStart, dest, destStart);
        }
    }

    protected int getKeyBits(Key key) throws InvalidKeyException {
        // Key size in bits is the encoded length times 8, so a 16-byte key gives 128.
        return key.getEncoded().length * 8;
    }
}
