package com.quariro.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.quariro.mobile.view.overlay.CameraOverlayView;

/**
 * The overlay of the ID-card camera: the guide frame of an ID card, with its corners marked while
 * the camera takes the picture by itself as soon as it finds the card (auto capture).
 */
public class IDCardTypeOverlayView extends CameraOverlayView {

    /** The corner marks' length, as a share of the guide frame's height. */
    private static final float CORNER_LENGTH = 0.15f;

    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mAutoCaptureEnabled;

    public IDCardTypeOverlayView(Context context, boolean autoCaptureEnabled) {
        super(context);
        mAutoCaptureEnabled = autoCaptureEnabled;
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(12);
        mCornerPaint.setColor(Color.YELLOW);
    }

    /**
     * For the card's back side.
     *
     * @param residentCard whether the card read first was a resident registration card (reader
     *                     type 10) rather than a driving licence; both are ID-1 cards, so the
     *                     guide frame is the same
     */
    public IDCardTypeOverlayView(Context context, boolean autoCaptureEnabled, boolean residentCard) {
        this(context, autoCaptureEnabled);
    }

    public void setAutoCaptureEnabled(boolean enabled) {
        mAutoCaptureEnabled = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mAutoCaptureEnabled) {
            return;
        }
        Rect guide = getGuideRect();
        float length = guide.height() * CORNER_LENGTH;
        float[] corners = {guide.left, guide.top, 1, 1, guide.right, guide.top, -1, 1,
                guide.right, guide.bottom, -1, -1, guide.left, guide.bottom, 1, -1};
        for (int i = 0; i < corners.length; i += 4) {
            float x = corners[i];
            float y = corners[i + 1];
            canvas.drawLine(x, y, x + corners[i + 2] * length, y, mCornerPaint);
            canvas.drawLine(x, y, x, y + corners[i + 3] * length, mCornerPaint);
        }
    }
}
