package com.quariro.mobile.camera.module;

/**
 * Camera settings shared by the camera module. The switches are set through MLCameraHandler's
 * setters before the camera opens.
 */
public class CameraConstants {
    /** How the preview turns with the device. */
    public enum MLCameraMode {
        PORTRAIT_FIXED_MODE, LANDSCAPE_FIXED_MODE, NOT_FIXED_MODE
    }

    /**
     * The side of the device that faces up, as the sensor callback reads it from gravity: an edge
     * of the screen (TOP while the device is held upright), or the screen itself (FACE_UP) or its
     * back (FACE_DOWN) while the device lies flat.
     */
    public enum SensorSide {
        TOP, BOTTOM, LEFT, RIGHT, FACE_UP, FACE_DOWN
    }

    public static boolean DEBUGABLE = false;
    public static boolean SHOW_TOAST_MESSGE = false;
    public static boolean USE_HIGH_QUALITY_CAMERA = false;
    public static boolean USE_ZOOM_INIT = false;
    public static boolean USE_MOVED_AUTO_FOCUS_FLASH = false;
    /** Set when no preview size fits and the camera's default preview size is used. */
    public static boolean IS_USE_DEFAULT_PREVIEW_RESOLUTION = false;
    public static final boolean MAINTAIN_PREVIEW_ASPECT_RATIO = true;
}
