package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WebRTC media engine's peer connection (the engine is not rebuilt: it makes no
 * media and opens no transport). Its descriptions list one m-line for each local track and one for
 * data channels (an answer, one for each line of the offer); it refuses a description or an answer
 * that the offer/answer state does not allow, and announces a remote stream for the audio and video
 * that a remote description lists. It gathers no ICE candidate and never connects.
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

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private boolean hasDataChannel;
    private boolean localOfferPending;
    private boolean remoteOfferPending;
    private SessionDescription remoteDescription;
    private boolean remoteStreamAnnounced;
    private int version;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        hasDataChannel = true;
        return new DataChannel();
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        List<String> kinds = new ArrayList<>();
        for (MediaStream stream : localStreams) {
            for (AudioTrack track : stream.audioTracks) {
                kinds.add("audio");
            }
            for (VideoTrack track : stream.videoTracks) {
                kinds.add("video");
            }
        }
        if (hasDataChannel) {
            kinds.add("application");
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describe(kinds)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (!remoteOfferPending) {
            sdpObserver.onCreateFailure("no remote offer to answer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                describe(mediaKinds(remoteDescription))));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        take(sdpObserver, sdp, false);
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (!take(sdpObserver, sdp, true)) {
            return;
        }
        List<String> kinds = mediaKinds(sdp);
        if (!remoteStreamAnnounced && (kinds.contains("audio") || kinds.contains("video"))) {
            remoteStreamAnnounced = true;
            MediaStream remote = new MediaStream();
            if (kinds.contains("audio")) {
                remote.addTrack(new AudioTrack());
            }
            if (kinds.contains("video")) {
                remote.addTrack(new VideoTrack());
            }
            observer.onAddStream(remote);
        }
    }

    // Takes an offer while the other side has none pending, or an answer to the other side's offer.
    private boolean take(SdpObserver sdpObserver, SessionDescription sdp, boolean remote) {
        boolean offer = sdp.type == SessionDescription.Type.OFFER;
        if (offer == (remote ? localOfferPending : remoteOfferPending)) {
            sdpObserver.onSetFailure((remote ? "remote " : "local ") + sdp.type + " in the wrong state");
            return false;
        }
        localOfferPending = offer && !remote;
        remoteOfferPending = offer && remote;
        if (remote) {
            remoteDescription = sdp;
        }
        sdpObserver.onSetSuccess();
        return true;
    }

    /** Takes a remote candidate once there is a remote description; with no transport, no pair is checked. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return remoteDescription != null;
    }

    public void dispose() {
        localStreams.clear();
    }

    // The SDP of a session with one m-line of each kind, in order; port 9 as no address is gathered.
    private String describe(List<String> kinds) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(System.identityHashCode(this))
                .append(' ').append(++version).append(" IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (String kind : kinds) {
            sdp.append("m=").append(kind).append(" 9 ")
                    .append(kind.equals("application") ? "DTLS/SCTP 5000" : "UDP/TLS/RTP/SAVPF 96").append("\r\n");
        }
        return sdp.toString();
    }

    private static List<String> mediaKinds(SessionDescription sdp) {
        List<String> kinds = new ArrayList<>();
        for (String line : sdp.description.split("\r?\n")) {
            if (line.startsWith("m=")) {
                kinds.add(line.substring(2).split(" ")[0]);
            }
        }
        return kinds;
    }
}
