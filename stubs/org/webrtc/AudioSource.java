package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's microphone source (the engine is not rebuilt): it records
 * nothing, so it has no members.
 */
public class AudioSource {

    AudioSource() {
    }
}
