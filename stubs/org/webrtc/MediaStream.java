package org.webrtc;

import java.util.LinkedList;

/**
 * Stand-in for the WebRTC media engine's media stream (the engine is not rebuilt): the video tracks
 * put into it; no media flows through them, and an audio track goes nowhere.
 */
public class MediaStream {

    public final LinkedList<VideoTrack> videoTracks = new LinkedList<>();

    MediaStream() {
    }

    public boolean addTrack(AudioTrack track) {
        return true;
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }
}
