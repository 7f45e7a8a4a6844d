package com.quariro.mobile.camera;

import android.graphics.Point;

/**
 * What FindEdgePointsTask found in a preview frame: whether the reader found the card's four
 * corners, and the corners in the frame's pixels and on the overlay view.
 */
public class FindEdgeResult {

    private final boolean mSuccess;
    private final Point[] mEdgePoints;
    private final Point[] mEdgePointsOnOverlayView;

    public FindEdgeResult(boolean success, Point[] edgePoints, Point[] edgePointsOnOverlayView) {
        mSuccess = success;
        mEdgePoints = edgePoints;
        mEdgePointsOnOverlayView = edgePointsOnOverlayView;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    /** The corners in the preview frame, top left first and clockwise; null when none were found. */
    public Point[] getEdgePoints() {
        return mEdgePoints;
    }

    /** The same corners in the overlay view's coordinates; null when none were found. */
    public Point[] getEdgePointsOnOverlayView() {
        return mEdgePointsOnOverlayView;
    }
}
