package com.quariro.mobile.view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the OCR SDK's overlay over the camera preview (part of the SDK's rendering, not
 * rebuilt). It draws a guide frame of an ID card's proportions in the middle of the view, and the
 * card's edges while the recogniser reports them found.
 */
public class CameraOverlayView extends View {

    /** Width to height of an ID-1 card (85.6 mm by 54 mm). */
    private static final float CARD_RATIO = 85.6f / 54f;
    /** The share of the view's width or height that the guide frame leaves free. */
    private static final float MARGIN = 0.1f;

    private final Rect guideRect = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile Point[] edgePoints;

    public CameraOverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    /** The guide frame, in this view's coordinates. */
    public Rect getGuideRect() {
        return new Rect(guideRect);
    }

    /** The recogniser's report: whether it found the card, and the card's corners on this view. */
    public void foundEdgeCallBack(boolean found, Point[] points) {
        edgePoints = found ? points : null;
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        int frameWidth = Math.round(width * (1 - MARGIN));
        int frameHeight = Math.round(frameWidth / CARD_RATIO);
        if (frameHeight > height * (1 - MARGIN)) {
            frameHeight = Math.round(height * (1 - MARGIN));
            frameWidth = Math.round(frameHeight * CARD_RATIO);
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        guideRect.set(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        canvas.drawRect(guideRect, paint);
        Point[] points = edgePoints;
        if (points != null && points.length > 1) {
            paint.setColor(Color.GREEN);
            for (int i = 0; i < points.length; i++) {
                Point from = points[i];
                Point to = points[(i + 1) % points.length];
                canvas.drawLine(from.x, from.y, to.x, to.y, paint);
            }
        }
    }
}
