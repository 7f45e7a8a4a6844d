package org.webrtc;

import android.opengl.GLSurfaceView;

/**
 * Stand-in for the WebRTC OpenGL video renderer (a renderer, not rebuilt). It draws nothing into the
 * view it is given and keeps no window: each renderer it creates is an empty target, and placing or
 * removing one changes nothing.
 */
public class VideoRendererGui {

    private VideoRendererGui() {
    }

    /** With no GL context to make for {@code view}, {@code eglContextReadyCallback} runs at once. */
    public static void setView(GLSurfaceView view, Runnable eglContextReadyCallback) {
        if (eglContextReadyCallback != null) {
            eglContextReadyCallback.run();
        }
    }

    public static VideoRenderer.Callbacks create(int x, int y, int width, int height,
            RendererCommon.ScalingType scalingType, boolean mirror) {
        return new VideoRenderer.Callbacks() {
        };
    }

    public static void update(VideoRenderer.Callbacks renderer, int x, int y, int width, int height,
            RendererCommon.ScalingType scalingType, boolean mirror) {
    }

    public static void remove(VideoRenderer.Callbacks renderer) {
    }
}
