package org.webrtc;

import java.nio.ByteBuffer;

/**
 * Stand-in for the WebRTC media engine's data channel (the engine is not rebuilt): with no
 * transport under it, it stays connecting until it is closed, and sends nothing.
 */
public class DataChannel {

    /** How the channel is to be set up; the stand-in engine takes the defaults. */
    public static class Init {
    }

    /** One message: its bytes, and whether they are binary or UTF-8 text. */
    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State {
        CONNECTING, OPEN, CLOSED
    }

    private Observer observer;
    private State state = State.CONNECTING;

    DataChannel() {
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public State state() {
        return state;
    }

    /** Sends {@code buffer} if the channel is open; this one never opens, so it sends nothing. */
    public boolean send(Buffer buffer) {
        return state == State.OPEN;
    }

    public void close() {
        if (state != State.CLOSED) {
            state = State.CLOSED;
            if (observer != null) {
                observer.onStateChange();
            }
        }
    }
}
