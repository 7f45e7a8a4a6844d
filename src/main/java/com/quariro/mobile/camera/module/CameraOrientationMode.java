package com.quariro.mobile.camera.module;

/**
 * Holds the orientation mode the camera was last set to, shared by the camera managers and the
 * preview views. It is null until a manager's setCameraOrientation runs.
 */
public class CameraOrientationMode {

    private static final CameraOrientationMode instance = new CameraOrientationMode();

    private volatile CameraConstants.MLCameraMode mOrientationFixedMode;

    public static CameraOrientationMode getInstance() {
        return instance;
    }

    public CameraConstants.MLCameraMode getOrientationFixedMode() {
        return mOrientationFixedMode;
    }

    public void setOrientationFixedMode(CameraConstants.MLCameraMode mode) {
        mOrientationFixedMode = mode;
    }
}
