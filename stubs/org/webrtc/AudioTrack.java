package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's audio track (the engine is not rebuilt): it carries no
 * sound, so it has no members.
 */
public class AudioTrack {

    AudioTrack() {
    }
}
