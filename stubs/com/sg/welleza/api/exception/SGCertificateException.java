package com.sg.welleza.api.exception;

/** Stand-in for the welleza library's certificate failure (outside code). */
public class SGCertificateException extends SGCryptoException {

    public SGCertificateException(String message) {
        super(message);
    }

    public SGCertificateException(Throwable cause) {
        super(cause);
    }

    public SGCertificateException(String message, Throwable cause) {
        super(message, cause);
    }

    public SGCertificateException(String message, Object[] args, Throwable cause) {
        super(message, args, cause);
    }
}
