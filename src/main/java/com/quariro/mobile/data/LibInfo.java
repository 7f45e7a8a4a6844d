package com.quariro.mobile.data;

import com.quariro.mobile.util.Logger;

/**
 * Logs which recognition library the app runs on.
 */
public class LibInfo {
    private static final String TAG = "LibInfo";

    public static void printInfo() {
        Logger.i(TAG, "recognition library " + LibInfo.class.getPackage().getName());
    }
}
