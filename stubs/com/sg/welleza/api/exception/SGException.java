package com.sg.welleza.api.exception;

import java.text.MessageFormat;

/**
 * Stand-in for the welleza library's base exception (outside code). The message is a message key,
 * with its arguments put in where the key has {0}, {1}, ...
 */
public class SGException extends Exception {

    public SGException(String message) {
        super(message);
    }

    public SGException(Throwable cause) {
        super(cause);
    }

    public SGException(String message, Throwable cause) {
        super(message, cause);
    }

    public SGException(String message, Object[] args, Throwable cause) {
        super(MessageFormat.format(message, args), cause);
    }
}
