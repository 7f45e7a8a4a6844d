package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's camera video source (the engine is not rebuilt): it
 * captures no frame, so there is nothing to stop or to free.
 */
public class VideoSource {

    VideoSource() {
    }

    public void stop() {
    }

    public void dispose() {
    }
}
