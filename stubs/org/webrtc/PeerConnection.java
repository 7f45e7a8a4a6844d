package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's peer connection (the engine is not rebuilt: it makes no
 * media and opens no transport). It creates no description: a request for an offer or an answer is
 * answered as failed through the caller's observer; a description set on it is taken as given. It
 * gathers no candidate, never connects and tells its observer nothing.
 */
public class PeerConnection {

    /** A STUN or TURN server; the stand-in engine asks none. */
    public static class IceServer {
    }

    public enum IceConnectionState {
        CONNECTED, FAILED, DISCONNECTED
    }

    public interface Observer {
        void onIceConnectionChange(IceConnectionState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);
    }

    PeerConnection() {
    }

    public boolean addStream(MediaStream stream) {
        return true;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return new DataChannel();
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateFailure("no media engine to describe");
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateFailure("no media engine to describe");
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        sdpObserver.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        sdpObserver.onSetSuccess();
    }

    /** With no transport there is nothing to check a candidate on, so none is taken. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return false;
    }

    public void dispose() {
    }
}
