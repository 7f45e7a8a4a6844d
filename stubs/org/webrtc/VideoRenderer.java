package org.webrtc;

/**
 * Stand-in for the WebRTC video renderer (the renderer is not rebuilt): what a video track draws
 * into, over the renderer windows that {@link VideoRendererGui} hands out.
 */
public class VideoRenderer {

    /** What receives the video frames; the app only holds and hands back such objects. */
    public interface Callbacks {
    }

    public VideoRenderer(Callbacks callbacks) {
    }
}
