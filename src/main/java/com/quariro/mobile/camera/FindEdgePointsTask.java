package com.quariro.mobile.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Pair;

import com.quariro.izmobilereader.IZMobileleader;
import com.quariro.mobile.util.CommonUtils;

/**
 * Looks for the card's corners in one preview frame, off the UI thread, and hands what it found to
 * {@link #onFindEdgeFinish} on the UI thread. The overlay's guide frame is taken into the frame's
 * pixels, and the reader is asked for corners lying between the guide shrunk by the inner
 * threshold and the guide grown by the outer one (each a share of the guide's width and height).
 */
public abstract class FindEdgePointsTask extends AsyncTask<Void, Void, FindEdgeResult> {

    /** The reader's input of a preview frame (YUV), as for analyzeOcrSuitability. */
    private static final int PREVIEW_READER = 1;

    private final IZMobileleader mReader;
    private final Point mPreviewSize;
    private final Point mViewSize;
    private final Rect mGuideRect;
    private final Pair<Float, Float> mThresholds;
    private final byte[] mData;

    /**
     * @param previewSize the frame's size in pixels
     * @param viewSize    the overlay view's size
     * @param guideRect   the guide frame on the overlay view
     * @param thresholds  the inner and outer thresholds
     * @param data        the preview frame
     */
    public FindEdgePointsTask(IZMobileleader reader, Point previewSize, Point viewSize, Rect guideRect,
            Pair<Float, Float> thresholds, byte[] data) {
        mReader = reader;
        mPreviewSize = previewSize;
        mViewSize = viewSize;
        mGuideRect = guideRect;
        mThresholds = thresholds;
        mData = data;
    }

    public abstract void onFindEdgeFinish(FindEdgeResult result);

    @Override
    protected FindEdgeResult doInBackground(Void... params) {
        if (mReader == null || mData == null || mPreviewSize == null || mViewSize.x <= 0 || mViewSize.y <= 0) {
            return new FindEdgeResult(false, null, null);
        }
        Rect guide = CommonUtils.convertDisplayROIToPreviewROI(mViewSize, mPreviewSize, mGuideRect);
        // With a guide of 1000 x 600 and thresholds 0.1 and 0.05 the corners must lie between a
        // frame 100 and 60 pixels inside it and one 50 and 30 pixels outside it.
        int innerX = (int) (guide.width() * mThresholds.first);
        int innerY = (int) (guide.height() * mThresholds.first);
        int outerX = (int) (guide.width() * mThresholds.second);
        int outerY = (int) (guide.height() * mThresholds.second);
        Rect inner = new Rect(guide.left + innerX, guide.top + innerY, guide.right - innerX, guide.bottom - innerY);
        Rect outer = new Rect(guide.left - outerX, guide.top - outerY, guide.right + outerX, guide.bottom + outerY);

        Point[] points = new Point[4];
        int ret = mReader.findEdgePoints(PREVIEW_READER, mData, mData.length, mPreviewSize.x, mPreviewSize.y, guide,
                outer, inner, points);
        for (Point point : points) {
            if (point == null) {
                ret = -1;
            }
        }
        if (ret != 0) {
            CommonUtils.log("d", "no card edges in the preview frame: " + ret);
            return new FindEdgeResult(false, null, null);
        }

        Point[] onView = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            onView[i] = new Point(points[i].x * mViewSize.x / mPreviewSize.x, points[i].y * mViewSize.y / mPreviewSize.y);
        }
        return new FindEdgeResult(true, points, onView);
    }

    @Override
    protected void onPostExecute(FindEdgeResult result) {
        onFindEdgeFinish(result);
    }
}
