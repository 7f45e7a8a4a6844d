package org.webrtc;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the WebRTC media engine's factory (the engine is not rebuilt). The engine's global
 * set-up has nothing to load here, so it reports success; the peer connections, streams, tracks and
 * sources it makes carry no media.
 */
public class PeerConnectionFactory {

    public static boolean initializeAndroidGlobals(Context context, boolean initializeAudio,
            boolean initializeVideo, boolean videoHwAcceleration) {
        return true;
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers,
            MediaConstraints constraints, PeerConnection.Observer observer) {
        return new PeerConnection();
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream();
    }

    public VideoSource createVideoSource(VideoCapturerAndroid capturer, MediaConstraints constraints) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack();
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack();
    }

    /** Frees the engine; the stand-in holds nothing to free. */
    public void dispose() {
    }
}
