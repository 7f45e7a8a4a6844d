package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's session-description callbacks (the engine is not rebuilt):
 * how a created description, or a description set on a peer connection, comes back.
 */
public interface SdpObserver {

    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
