package com.gpki.gpkiapi.crypto;

import com.gpki.gpkiapi.exception.GpkiApiException;

/** Stand-in for the GPKI library's opened private key (outside code): its VID random. */
public class PrivateKey {

    private final byte[] random;

    public PrivateKey(byte[] random) {
        this.random = random;
    }

    /** The random number the VID is made with; throws when the key file carries none. */
    public byte[] getRandomForVID() throws GpkiApiException {
        if (random == null)
            throw new GpkiApiException("the private key carries no VID random", null);
        return random;
    }
}
