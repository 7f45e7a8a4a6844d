package com.sg.welleza.api.key;

import com.sg.welleza.api.crypto.SGFile;
import com.sg.welleza.api.exception.SGException;

import java.io.IOException;

/** Stand-in for the welleza library's key-spec factory (outside code): names a stored private key. */
public class SGKeySpecFactory {

    /** A stored private key: its kind (NPKI or GPKI), use, bytes and password. */
    public static class PrivateKeySpec {
        final String type;
        final int useType;
        final byte[] encoded;
        final String password;

        PrivateKeySpec(String type, int useType, byte[] encoded, String password) {
            this.type = type;
            this.useType = useType;
            this.encoded = encoded;
            this.password = password;
        }
    }

    private static final SGKeySpecFactory INSTANCE = new SGKeySpecFactory();

    public static SGKeySpecFactory getInstance() {
        return INSTANCE;
    }

    public PrivateKeySpec getGPKIPrivateKeySpec(int useType, String path, String password) throws SGException {
        return new PrivateKeySpec("GPKI", useType, read(path), password);
    }

    public PrivateKeySpec getNPKIPrivateKeySpec(int useType, byte[] encoded, String password) {
        return new PrivateKeySpec("NPKI", useType, encoded, password);
    }

    public PrivateKeySpec getNPKIPrivateKeySpec(int useType, String path, String password) throws SGException {
        return getNPKIPrivateKeySpec(useType, read(path), password);
    }

    private static byte[] read(String path) throws SGException {
        try {
            return SGFile.readBytes(path);
        } catch (IOException e) {
            throw new SGException(e.getMessage(), e);
        }
    }
}
