package com.quariro.mobile.camera.module;

/**
 * The camera's state as MLCameraHandler last set it, read by the capture screens.
 */
public class CameraStatus {
    /** MLCameraHandler's state: 2 while a focus or capture is under way. */
    public static int cameraState;
    public static boolean isFocusSuccess;
    /** Set when the user stopped the camera, so that it is not restarted on its own. */
    public static boolean cameraStoppedByUser;
}
