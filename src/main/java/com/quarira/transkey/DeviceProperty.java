package com.quarira.transkey;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen size, read by DetectResolution, from which the keypad picks its portrait or
 * landscape layout.
 */
public class DeviceProperty {
    private int width;
    private int height;

    public void DetectResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public boolean IsPortrait() {
        return height >= width;
    }
}
