package org.webrtc;

import android.content.Context;

/**
 * Stand-in for the WebRTC media engine's factory (the engine is not rebuilt). The engine's global
 * set-up has nothing to load here, so it reports success.
 */
public class PeerConnectionFactory {

    public static boolean initializeAndroidGlobals(Context context, boolean initializeAudio,
            boolean initializeVideo, boolean videoHwAcceleration) {
        return true;
    }
}
