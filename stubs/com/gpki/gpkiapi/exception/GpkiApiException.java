package com.gpki.gpkiapi.exception;

/** Stand-in for the GPKI library's failure (outside code). */
public class GpkiApiException extends Exception {

    public GpkiApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
