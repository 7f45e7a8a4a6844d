/*
 * Sizes a TextureView for the camera preview: each constructor picks a width-to-height ratio from
 * the orientation-fixed mode, and once setAspectRatio(int, int) has stored two nonzero values and
 * requested a layout, onMeasure shrinks one side so the view keeps that ratio inside the space it
 * is offered.
 */
package com.quariro.mobile.camera.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.stealien.const_;

@SuppressLint("NewApi")
public class CameraPreviewTexture extends TextureView {

    private int mRatioWidth;
    private int mRatioHeight;

    private static final double ASPECT_RATIO = 0.75;
    /**
     * Stays 0.75 when the fixed mode matches none of the three checked modes.
     */
    private double mAspectRatio = ASPECT_RATIO;
    private static final double LANDSCAPE_ASPECT_RATIO = 4.0 / 3.0;

    public CameraPreviewTexture(Context context) {
        super(context);
        setAspectRatio(context);
    }

    public CameraPreviewTexture(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAspectRatio(context);
    }

    public CameraPreviewTexture(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAspectRatio(context);
    }

    private void setAspectRatio(Context context) {
        CameraConstants.MLCameraMode FIXED_MODE = CameraOrientationMode.getInstance().getOrientationFixedMode();
        if (FIXED_MODE == CameraConstants.MLCameraMode.LANDSCAPE_FIXED_MODE)
            mAspectRatio = LANDSCAPE_ASPECT_RATIO;
        else if (FIXED_MODE == CameraConstants.MLCameraMode.PORTRAIT_FIXED_MODE)
            mAspectRatio = ASPECT_RATIO;
        else if (FIXED_MODE == CameraConstants.MLCameraMode.NOT_FIXED_MODE)
            mAspectRatio = LANDSCAPE_ASPECT_RATIO;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double height;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height2 = MeasureSpec.getSize(heightMeasureSpec);

        // The stored values only switch fitting on; the ratio actually applied is mAspectRatio.
        if ((this.mRatioWidth == 0) || this.mRatioHeight == 0) {
            setMeasuredDimension(width, height2);
        } else {
            // With 1080x1920 and 0.75, 1080 < 1440, so the height becomes 1080 / 0.75 + 0.5 =
            // 1440.5, truncated to 1440; with 1920x1080 and 4/3 the width becomes 1440 instead.
            if ((double) width < this.mAspectRatio * (double) height2) {
                setMeasuredDimension(width, (int) ((double) width / this.mAspectRatio + 0.5));
            } else {
                width = (int) ((double) height2 * this.mAspectRatio + 0.5);
                height = height2;
                setMeasuredDimension(width, (int) height);
            }
        }
    }

    public void setAspectRatio(int width, int height) {
        // Zero is allowed and turns fitting off; only negative values throw.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(const_.S1(2602));
        }
        this.mRatioWidth = width;
        this.mRatioHeight = height;
        requestLayout();
    }
}
