package com.quariro.izmobilereader;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.Vector;

/**
 * Stand-in for the native OCR engine's entry points that the camera preview and its recognition
 * tasks call (the engine is not rebuilt). Like the engine's licence check in
 * com.quariro.util.CommonJNI, it cannot verify a licence for this app: {@link #init} fails with
 * the engine's package-lock error, and every later call on the reader answers that it is not
 * initialised. It finds no edges and recognises nothing.
 */
public class IZMobileleader {

    public int init(Context context) {
        return IZMobileReaderJNI.ERR_MR_PACKAGE_LOCK;
    }

    public int setDomain(int reader, Vector<String> fieldIds, Vector<String> info) {
        return IZMobileReaderJNI.ERR_MR_NOT_INITIALIED_YET;
    }

    public int setConfigurations(int type, int id, String configurations) {
        return IZMobileReaderJNI.ERR_MR_NOT_INITIALIED_YET;
    }

    public int setLanguageCode(int languageCode, int type) {
        return IZMobileReaderJNI.ERR_MR_NOT_INITIALIED_YET;
    }

    /** Finds no edges; the points are left as they were given. */
    public int findEdgePoints(int reader, byte[] image, int length, int width, int height, Rect guideArea,
            Rect outerArea, Rect innerArea, Point[] outPoints) {
        return IZMobileReaderJNI.ERR_MR_NOT_INITIALIED_YET;
    }

    /** A frame scores 0: not suitable for recognition. */
    public int analyzeOcrSuitability(int reader, byte[] image, int length, int width, int height) {
        return 0;
    }

    /** Recognises nothing; the result is left empty. */
    public int recognize(int reader, byte[] image, int length, int width, int height, Rect capturedArea,
            int rotation, IZMobileReaderResult outResult) {
        return IZMobileReaderJNI.ERR_MR_NOT_INITIALIED_YET;
    }

    public int release() {
        return IZMobileReaderJNI.MR_SUCCESS;
    }
}
