package de.tavendo.autobahn;

/**
 * Replacement for the Autobahn Android WebSocket client's interface, with the calls the app makes.
 * {@link WebSocketConnection} implements it over Java-WebSocket.
 */
public interface WebSocket {

    /** Opens a connection to {@code wsUri} (ws or wss); the outcome reaches {@code wsHandler}. */
    void connect(String wsUri, WebSocketConnectionHandler wsHandler) throws WebSocketException;

    /** Closes the connection; the handler hears of it through onClose. */
    void disconnect();
}
