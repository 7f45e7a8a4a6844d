package com.sg.welleza.api.exception;

/** Stand-in for the welleza library's crypto failure (outside code). */
public class SGCryptoException extends SGException {

    public SGCryptoException(String message) {
        super(message);
    }

    public SGCryptoException(Throwable cause) {
        super(cause);
    }

    public SGCryptoException(String message, Throwable cause) {
        super(message, cause);
    }

    public SGCryptoException(String message, Object[] args, Throwable cause) {
        super(message, args, cause);
    }
}
