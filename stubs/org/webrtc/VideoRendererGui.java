package org.webrtc;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WebRTC OpenGL video renderer (a renderer, not rebuilt). It draws nothing into the
 * view it is given: it keeps the window of each renderer it creates (position and size in percent
 * of the view, scaling, mirroring) as the app sets and updates it.
 */
public class VideoRendererGui {

    private static final List<Window> windows = new ArrayList<>();

    private VideoRendererGui() {
    }

    /** With no GL context to make for {@code view}, {@code eglContextReadyCallback} runs at once. */
    public static synchronized void setView(GLSurfaceView view, Runnable eglContextReadyCallback) {
        if (eglContextReadyCallback != null) {
            eglContextReadyCallback.run();
        }
    }

    public static synchronized VideoRenderer.Callbacks create(int x, int y, int width, int height,
            RendererCommon.ScalingType scalingType, boolean mirror) {
        Window window = new Window();
        window.set(x, y, width, height, scalingType, mirror);
        windows.add(window);
        return window;
    }

    public static synchronized void update(VideoRenderer.Callbacks renderer, int x, int y, int width, int height,
            RendererCommon.ScalingType scalingType, boolean mirror) {
        if (windows.contains(renderer)) {
            ((Window) renderer).set(x, y, width, height, scalingType, mirror);
        }
    }

    public static synchronized void remove(VideoRenderer.Callbacks renderer) {
        windows.remove(renderer);
    }

    private static final class Window implements VideoRenderer.Callbacks {
        int x;
        int y;
        int width;
        int height;
        RendererCommon.ScalingType scalingType;
        boolean mirror;

        void set(int x, int y, int width, int height, RendererCommon.ScalingType scalingType, boolean mirror) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.scalingType = scalingType;
            this.mirror = mirror;
        }
    }
}
