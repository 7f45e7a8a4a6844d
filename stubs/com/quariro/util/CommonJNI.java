package com.quariro.util;

import android.content.Context;

/**
 * Stand-in for the native OCR engine's common calls (the engine is not rebuilt). Its licence check
 * stays in force: no licence for this app can be verified here, so it answers as the engine does
 * for an app it cannot verify, with a negative code.
 */
public final class CommonJNI {

    /** The engine's answer for an app whose licence it cannot verify. */
    private static final int LICENSE_NOT_VERIFIED = -1;

    private CommonJNI() {
    }

    public static int CheckLicenseForAndroid(Context context) {
        return LICENSE_NOT_VERIFIED;
    }
}
