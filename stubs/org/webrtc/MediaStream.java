package org.webrtc;

import java.util.LinkedList;

/**
 * Stand-in for the WebRTC media engine's media stream (the engine is not rebuilt): the audio and
 * video tracks put into it; no media flows through them.
 */
public class MediaStream {

    public final LinkedList<AudioTrack> audioTracks = new LinkedList<>();
    public final LinkedList<VideoTrack> videoTracks = new LinkedList<>();

    MediaStream() {
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }
}
