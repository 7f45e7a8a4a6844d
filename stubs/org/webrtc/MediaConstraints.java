package org.webrtc;

import java.util.LinkedList;

/**
 * Stand-in for the WebRTC media engine's constraints (the engine is not rebuilt): the key/value
 * pairs asked of a description or a source. The stand-in engine makes no media, so it reads none.
 */
public class MediaConstraints {

    public static class KeyValuePair {
        public KeyValuePair(String key, String value) {
        }
    }

    public final LinkedList<KeyValuePair> mandatory = new LinkedList<>();
}
