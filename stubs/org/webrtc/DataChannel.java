package org.webrtc;

import java.nio.ByteBuffer;

/**
 * Stand-in for the WebRTC media engine's data channel (the engine is not rebuilt): with no
 * transport under it, it never opens, so it sends nothing and tells its observer nothing.
 */
public class DataChannel {

    /** How the channel is to be set up; the stand-in engine takes the defaults. */
    public static class Init {
    }

    /** One message: its bytes (binary, or UTF-8 text). */
    public static class Buffer {
        public final ByteBuffer data;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
        }
    }

    public interface Observer {
        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State {
        CONNECTING, OPEN
    }

    DataChannel() {
    }

    public void registerObserver(Observer observer) {
    }

    public State state() {
        return State.CONNECTING;
    }

    public boolean send(Buffer buffer) {
        return false;
    }

    public void close() {
    }
}
