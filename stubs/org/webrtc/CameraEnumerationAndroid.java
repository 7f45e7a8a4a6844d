package org.webrtc;

import android.hardware.Camera;

/**
 * Stand-in for the WebRTC media engine's list of cameras (the engine is not rebuilt): it names the
 * cameras that Android reports, and opens none.
 */
public class CameraEnumerationAndroid {

    private CameraEnumerationAndroid() {
    }

    /** The name of the first front-facing camera, or null when the device has none. */
    public static String getNameOfFrontFacingDevice() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
            Camera.getCameraInfo(index, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return "camera " + index;
            }
        }
        return null;
    }
}
