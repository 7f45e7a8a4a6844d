package org.webrtc;

/**
 * Stand-in for the WebRTC renderer's common settings (the renderer is not rebuilt): how a video
 * frame is scaled into its window.
 */
public class RendererCommon {

    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL
    }
}
