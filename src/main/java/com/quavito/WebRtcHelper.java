package com.quavito;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;

/**
 * Prepares a video call's signalling parameters and hands them to the screen on its main thread,
 * once the screen's creation is done. The offers, answers and candidates themselves go through
 * {@link WebrtcChannel}.
 */
public class WebRtcHelper {

    /** What the screen hears from the helper. */
    public interface SignalingEvents {
        void onParamInitDone(SignalingParameters params) throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException, InvocationTargetException;
    }

    /** The parameters of one call. */
    public static class SignalingParameters {
        /** Whether this side sends the offer; the screen sets it when the server answers its hello. */
        public boolean initiator;
    }

    private final SignalingEvents events;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WebRtcHelper(SignalingEvents events) {
        this.events = events;
    }

    /** Hands a new call's parameters to the screen; this side answers until the screen says otherwise. */
    public void initParams() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    events.onParamInitDone(new SignalingParameters());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** Drops parameters not yet handed over, so that a closed screen hears nothing more. */
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
    }
}
