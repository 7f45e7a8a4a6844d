/*
 * Holds camera preview, picture and parameter settings as public mutable fields with defaults and
 * no behavior, so any code holding the same instance reads and changes the same values.
 */
package com.quariro.mobile.camera.module;

import android.graphics.ImageFormat;
import android.graphics.Point;

import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public class CameraProfile {

    public int      previewMaxSize                      = 2048;
    public int      previewFormat                       = ImageFormat.NV21;
    public int      previewFpsMax                       = 30000;
    public int      previewFpsMin                       = 30000;

    public int      pictureMaxSize                      = 2048;
    public int      pictureFormat                       = ImageFormat.JPEG;
    public int      pictureJpegThumbnailMaxWidth        = 200;
    public int      pictureJpegQuality                  = 100;

    /**
     * Kept in ascending order: minimum 900000 below desired 2000000 below maximum 8000000.
     */
    public int      pictureDesireResolution             = 2000000;
    public int      pictureMaxResolution                = 8000000;
    public int      pictureMinResolution                = 900000;
    /**
     * Starts empty; nothing here fills it.
     */
    public List<Point> pictureResolutionList            = new ArrayList<Point>();

    // parameter
    public int      zoom                                = 0;
    public int      previewRotation                     = 90;
    /**
     * These string defaults come from a shared constant table by index; they are set at
     * construction and can be overwritten afterwards.
     */
    public String   flashMode                           = const_.S1(2603);
    public String   focusMode                           = const_.S1(2604);
    public String   whiteBalance                        = const_.S1(2605);
    public String   colorEffect                         = const_.S1(2606);
    public String   scene                               = const_.S1(2607);
    public String   antiBanding                         = const_.S1(2608);
}
