package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Replacement for the Autobahn Android WebSocket client, handing on to Java-WebSocket's client. As
 * in Autobahn, connecting is asynchronous and the handler's callbacks are posted to the looper of
 * the thread that called {@link #connect} (the main looper if that thread has none).
 */
public class WebSocketConnection implements WebSocket {

    private Client client;

    @Override
    public void connect(String wsUri, WebSocketConnectionHandler wsHandler) throws WebSocketException {
        URI uri;
        try {
            uri = new URI(wsUri);
        } catch (URISyntaxException e) {
            throw new WebSocketException("no address: " + e.getMessage());
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        client = new Client(uri, wsHandler, new Handler(looper));
        client.connect();
    }

    @Override
    public void disconnect() {
        if (client != null) {
            client.close();
        }
    }

    private static final class Client extends WebSocketClient {
        private final WebSocketConnectionHandler wsHandler;
        private final Handler handler;

        Client(URI uri, WebSocketConnectionHandler wsHandler, Handler handler) {
            super(uri);
            this.wsHandler = wsHandler;
            this.handler = handler;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            handler.post(wsHandler::onOpen);
        }

        @Override
        public void onMessage(String message) {
            handler.post(() -> wsHandler.onTextMessage(message));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            handler.post(() -> wsHandler.onClose(code, reason));
        }

        // Java-WebSocket follows an error that ends the connection with onClose, which tells the handler.
        @Override
        public void onError(Exception ex) {
        }
    }
}
