package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's video track (the engine is not rebuilt): no frame comes
 * through it, so a renderer added to it is never drawn into.
 */
public class VideoTrack {

    VideoTrack() {
    }

    public void addRenderer(VideoRenderer renderer) {
    }
}
