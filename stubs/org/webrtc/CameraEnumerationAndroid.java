package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's list of cameras (the engine is not rebuilt): its capturer
 * opens no camera, so it names none.
 */
public class CameraEnumerationAndroid {

    private CameraEnumerationAndroid() {
    }

    /** The name of the first front-facing camera; null, as for a device with none. */
    public static String getNameOfFrontFacingDevice() {
        return null;
    }
}
