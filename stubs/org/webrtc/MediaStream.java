package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's media stream (the engine is not rebuilt). The app only
 * takes it in a callback, so it has no members.
 */
public class MediaStream {
}
