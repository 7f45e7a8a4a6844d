package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's camera capturer (the engine is not rebuilt): it opens no
 * camera, so there is no camera to switch.
 */
public class VideoCapturerAndroid {

    private VideoCapturerAndroid() {
    }

    /** A capturer for the camera of that name (null: the first camera). */
    public static VideoCapturerAndroid create(String deviceName) {
        return new VideoCapturerAndroid();
    }

    public void switchCamera() {
    }
}
