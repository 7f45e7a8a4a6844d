package com.ellazo.security.util;

/** Stand-in for the ellazo security library's parse failure (outside code). */
public class StreamParsingException extends Exception {

    public StreamParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
