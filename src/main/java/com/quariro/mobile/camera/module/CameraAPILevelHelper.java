package com.quariro.mobile.camera.module;

import android.os.Build;

/**
 * Tells which camera features the device's Android release offers, so that the camera module
 * picks the camera API (and its manager) that the release supports.
 */
public class CameraAPILevelHelper {

    /** Gingerbread (API 10) or older: no per-camera information is read. */
    public static boolean isGingerbreadOrEarlier() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    /** API 9: several cameras, each opened by its id. */
    public static boolean isSupportAPI9() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /** API 14: the preview can be reconfigured while it runs. */
    public static boolean isSupportAPI14() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** API 21: the camera2 API, used through CameraManager2. */
    public static boolean isSupportAPI21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Focus and metering areas (Camera.Area) came with API 14. */
    public static boolean isSupportAreaFocus() {
        return isSupportAPI14();
    }
}
