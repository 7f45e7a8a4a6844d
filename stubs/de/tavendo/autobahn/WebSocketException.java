package de.tavendo.autobahn;

/** Replacement for the Autobahn client's exception: a connection that cannot be started. */
public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }
}
