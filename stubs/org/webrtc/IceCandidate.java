package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's ICE candidate (the engine is not rebuilt): the candidate's
 * media stream id, its m-line index and its SDP line.
 */
public class IceCandidate {

    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
