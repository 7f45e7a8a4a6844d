package com.quariro.mobile.camera.module;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The surface that the camera managers draw the preview on. Its holder's callback is added by the
 * manager, which opens the camera when the surface is created. Once the manager has chosen the
 * preview size it sets the preview's aspect ratio here, and the view keeps the height it is given
 * and takes the width that ratio calls for, or keeps the width when that would be too wide.
 */
public class CameraPreview extends SurfaceView {

    /** Preview width over height; 0 until the manager sets it, which keeps the given size. */
    private double mAspectRatio;

    /**
     * @param listener the camera module this preview belongs to; the view only shows what the
     *                 manager draws and reports nothing to it
     */
    public CameraPreview(Context context, MLCameraModule listener) {
        super(context);
    }

    public void setAspectRatio(double ratio) {
        if (mAspectRatio != ratio) {
            mAspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // With a ratio of 16:9 and a height of 1080 the width is 1920; a parent 1600 wide keeps
        // 1600 and the height becomes 900.
        if (mAspectRatio > 0 && height > 0) {
            int ratioWidth = (int) (height * mAspectRatio + 0.5);
            if (width > 0 && ratioWidth > width) {
                height = (int) (width / mAspectRatio + 0.5);
            } else {
                width = ratioWidth;
            }
        }
        setMeasuredDimension(width, height);
    }
}
