package de.tavendo.autobahn;

/**
 * Replacement for the Autobahn client's connection handler: the callbacks of one connection, which
 * do nothing until overridden. They run on the looper of the thread that called connect.
 */
public class WebSocketConnectionHandler {

    public void onOpen() {
    }

    /** The connection is closed or could not be made; {@code code} is the close code (-1 when none came). */
    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }
}
