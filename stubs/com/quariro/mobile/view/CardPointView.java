package com.quariro.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Vector;

/**
 * Stand-in for the OCR SDK's view of a captured card image with the four corners of the area to
 * recognise (part of the SDK's rendering, not rebuilt). The corners are those of the image, in its
 * own pixels; in any view mode other than 0 the view draws them joined. It has no handles to move
 * them.
 */
public class CardPointView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Vector<Point> points = new Vector<>();
    private int viewMode;
    private int contentWidth;

    public CardPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
    }

    /** 0 shows the image alone; any other mode also shows the area to recognise. */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /** Takes the SDK's style for the corners; this view draws them one way. */
    public void setDrawPointType(int drawPointType) {
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        points.clear();
        contentWidth = bitmap != null ? bitmap.getWidth() : 0;
        if (bitmap != null) {
            int right = bitmap.getWidth() - 1;
            int bottom = bitmap.getHeight() - 1;
            points.add(new Point(0, 0));
            points.add(new Point(right, 0));
            points.add(new Point(right, bottom));
            points.add(new Point(0, bottom));
        }
    }

    /** The corners of the area to recognise, in the image's pixels: top left, top right, bottom right, bottom left. */
    public Vector<Point> getPointList() {
        Vector<Point> copy = new Vector<>();
        for (Point point : points) {
            copy.add(new Point(point));
        }
        return copy;
    }

    /** The width of the image shown, in its own pixels. */
    public int getContentWidth() {
        return contentWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewMode == 0 || points.isEmpty()) {
            return;
        }
        float[] corners = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            corners[2 * i] = points.get(i).x;
            corners[2 * i + 1] = points.get(i).y;
        }
        getImageMatrix().mapPoints(corners);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < points.size(); i++) {
            int next = (i + 1) % points.size();
            canvas.drawLine(corners[2 * i], corners[2 * i + 1], corners[2 * next], corners[2 * next + 1], paint);
        }
        canvas.restore();
    }
}
