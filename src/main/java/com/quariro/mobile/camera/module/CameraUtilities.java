/*
 * Gathers static helpers for the android.hardware.Camera flow: choosing preview, picture and
 * thumbnail sizes from candidate lists, turning camera, display and device angles into rotations,
 * converting YUV frames to JPEG, decoding JPEG into a subsampled bitmap and rotating it, and
 * saving an annotated preview frame. The size choosers score or filter Point candidates against a
 * target width and height, with determineBestPictureSize relying on getMaxValue and
 * floatValueComparator. makeBitmap drives computeSampleSize, which rounds
 * computeInitialSampleSize. determineBestPreviewSize also writes shared state in CameraConstants
 * and CommonUtils.
 */
package com.quariro.mobile.camera.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Size;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.widget.Toast;

import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("NewApi")
public class CameraUtilities {

    /**
     * Prefixed to the out-of-memory log message in makeBitmap.
     */
    private final static String TAG = CameraUtilities.class.getSimpleName();

    /**
     * Largest height-to-width ratio difference still accepted in determineBestPreviewSize's
     * force-fit branch; for a 0.5625 target, 0.6 passes and 0.75 does not.
     */
    private final static float mAllowRatioGap = 0.15f;

    protected CameraUtilities() {
        // to prevent creating instance of this class
    }

    /**
     * Compare two image sizes by area, then by width when the areas are equal.
     * @return bigger size ( < 0 ---> bigger is width2 ), ( > 0 ---> bigger is width1 ), ( = 0 ---> same sized )
     */
    public static int compareSizes(int width1, int height1, int width2, int height2) {
        // Areas are widened to long so large sizes cannot overflow int; 1920x1080 and 1440x1440
        // both give 2073600, so the widths decide and the result is 1.
        long compare1 = (long) width1 * height1;
        long compare2 = (long) width2 * height2;

        // equal areas: compare the widths instead
        if (compare1 == compare2) {
            compare1 = width1;
            compare2 = width2;
        }

        if (compare1 < compare2) {
            return -1;
        } else if (compare1 > compare2) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Either limit is disabled by a negative value: lowerBound is the smallest factor bringing the
     * area to at most maxNumOfPixels, upperBound the largest keeping both sides at least
     * minSideLength, or 128 when unset. For a 4000x3000 image with a 1000000 pixel cap, sqrt(12) =
     * 3.46 rounds up to 4.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = (maxNumOfPixels < 0) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength < 0) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larget one when there is no overlapping zone.
            return lowerBound;
        }

        // When both limits are set and overlap, the larger factor from the minimum side wins over
        // the pixel cap.
        if ((maxNumOfPixels < 0) && (minSideLength < 0)) {
            return 1;
        } else if (minSideLength < 0) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Rounds up to a power of two when at most 8, otherwise up to a multiple of 8: 3 becomes 4, 5
     * becomes 8, 9 becomes 16 and 17 becomes 24.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * Copies each width and height into a new Point list in the same order.
     */
    public static List<Point> convertCameraSizeToPoint(List<Camera.Size> points) {
        List<Camera.Size> sizeList = points;
        List<Point> resultList = new ArrayList<Point>();

        for (Camera.Size size : sizeList) {
            Point p = new Point(size.width, size.height);
            resultList.add(p);
        }

        return resultList;
    }

    public static List<Point> convertUtilSizeToPoint(List<Size> points) {
        List<Point> resultList = new ArrayList<Point>();

        for (Size size : points) {
            Point p = new Point(size.getWidth(), size.getHeight());
            resultList.add(p);
        }

        return resultList;
    }

    /**
     * Compresses the whole frame at the given quality into an in-memory stream that the caller
     * turns into bytes.
     */
    public static ByteArrayOutputStream convertYUVtoJPEG(byte[] data, int format, int width, int height, int quality) {
        YuvImage yuvimage = new YuvImage(data, format, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvimage.compressToJpeg(new Rect(0, 0, yuvimage.getWidth(), yuvimage.getHeight()), quality, baos);
        return baos;
    }

    /**
     * Compresses YUV data of the given size to JPEG with quality 90.
     */
    public static byte[] convertYUVtoJPEG(byte[] data, int format, Point size) {
        YuvImage yuvimage = new YuvImage(data, format, size.x, size.y, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvimage.compressToJpeg(new Rect(0, 0, yuvimage.getWidth(), yuvimage.getHeight()), 90, baos);
        return baos.toByteArray();
    }

    /**
     * Scores the candidate sizes by closeness to the desired resolution and to the target aspect ratio
     * and returns the best one.
     */
    public static Point determineBestPictureSize(List<Point> pointList,
                                                 MLCameraModule module,
                                                 int mTargetWidth,
                                                 int mTargetHeight,
                                                 int mMinimumSubsampleRate,
                                                 int mMinimumSubsampleSize,
                                                 int mMaximumSubsampleSize) {

        // Keeps candidates whose area lies between the minimum and maximum, both inclusive; when
        // none qualifies, the unfiltered list is scored instead.
        List<Point> pList = new ArrayList<Point>();
        for (Point p : pointList) {
            if (p.x * p.y >= mMinimumSubsampleSize && p.x * p.y <= mMaximumSubsampleSize) {
                pList.add(p);
            }
        }

        if (pList.size() != 0)
            pointList = pList;

        // Starts from the middle entry; an empty candidate list throws IndexOutOfBoundsException
        // here.
        Point bestSize = pointList.get(pointList.size() / 2); // default value

        final int size = pointList.size();

        // Ratios are height over width throughout, so 1920x1080 gives 0.5625.
        final float targetRatio = (float) mTargetHeight / (float) mTargetWidth;
        final float[] sizeRatioGapList = new float[size];
        final float[] countRatioGapList = new float[size];
        final float[] finalRatioGapList = new float[size];

        // compute each ratio-gap
        for (int i = 0; i < size; i++) {
            Point p = pointList.get(i);
            final float candidateRatio    = (float) p.y / (float) p.x;

            // The size gap is the distance between a candidate's area and mMinimumSubsampleRate,
            // used as the wanted area; the ratio gap is the distance from the target ratio.
            sizeRatioGapList[i]   = Math.abs(mMinimumSubsampleRate - (p.x * p.y)) ;
            countRatioGapList[i]  = Math.abs(targetRatio - candidateRatio  );
        }

        final float maxGap1 = getMaxValue(sizeRatioGapList);
        final float maxGap2 = getMaxValue(countRatioGapList);

        // change gap-size to ratio
        for (int i = 0; i < size; i++) {
            if (maxGap1 != 0)
                sizeRatioGapList[i] = 1 - (sizeRatioGapList[i]/maxGap1);

            if (maxGap2 != 0)
                countRatioGapList[i] = 1 - (countRatioGapList[i]/maxGap2);

            finalRatioGapList[i] = (sizeRatioGapList[i] + countRatioGapList[i])/2;
        }

        final float maxRatioGap = getMaxValue(finalRatioGapList);
        // The first entry within 0.0001 of the best score wins, so ties go to the earlier
        // candidate.
        for ( int i = 0; i < size; i++) {
            if ( Math.abs(maxRatioGap - finalRatioGapList[i]) < 0.0001 ) {
                bestSize =  pointList.get(i);
                break;
            }
        }

        // prefer 1920x1088 when it is offered next to 1920x1080
        if (bestSize.equals(new Point(1920, 1080))) {
            for (Point p : pointList)
            {
                if (p.equals(new Point(1920, 1088)))
                {
                    // Returning here skips the two log calls below.
                    return new Point(1920, 1088);
                }
            }
        }

        CommonUtils.log(const_.S1(2609), const_.S1(2610) + (float) bestSize.y/ (float) bestSize.x);
        CommonUtils.log(const_.S1(2611), const_.S1(2612)   + bestSize.toString());

        return bestSize;
    }

    /**
     * Picks the preview size that best matches the target resolution and aspect ratio.
     */
    public static Point determineBestPreviewSize(List<Point> pointList, int targetMaxSize, MLCameraModule module, int mTargetWidth, int mTargetHeight, boolean isRotate) {
        final float targetRatio = (float) mTargetHeight / (float) mTargetWidth;

        Point bestSize = null;    // 최종 best
        Point bestSize2 = null;   // (비율 만족) best
        Point bestSize3 = null;
        Point bestSize4 = null;   // (2M 이상) best

        // Starts far above any real gap; it is shared by the 2M search in the loop and the last
        // fallback, so that fallback only accepts a candidate closer than the value left by the 2M
        // search.
        double bestRatioGap = 100.0;    // best resolution의 비율 gap

        CommonUtils.log(const_.S1(2613), const_.S1(2614) + mTargetWidth + const_.S1(2615) + mTargetHeight);

        // 단말 Target Resolution (mTargetWidth,  mTargetHeight)과 사이즈 & 비율이 일치하는 size를 찾는다.
        for (Point p : pointList) {
            // 완벽하게 일치하는 size (width, height) 발견 시, 해당 size로 break

            if (p.x == mTargetWidth && p.y == mTargetHeight) {
                // An exact match ends the search only at 1920 wide or more, even above
                // targetMaxSize; a smaller exact match is scored like any other candidate.
                if(mTargetWidth >= 1920) {
                    bestSize = p;
                    break;
                }
            }

            // sizes up to 640 wide are skipped
            if (p.x <= 640)
                continue;

			final float candidateRatio 	= Math.abs(targetRatio - (float)p.y/(float)p.x) ;

            boolean isRatioValid;

            // The loose rule, a gap under mAllowRatioGap, applies only when the profile forces
            // full screen and the target ratio lies outside 0.74 to 0.84; otherwise width times
            // target ratio, rounded, must equal the height, as 1280 * 0.5625 + 0.5 = 720.5 gives
            // 720 for 1280x720 while 1280x960 fails.
            if (MIDReaderProfile.getInstance().SET_FORCE_FIT_CAMERA_FULL_SCREEN
                    && !(targetRatio > 0.74 && targetRatio < 0.84)) {
                // 유사 비율 해상도 발견 시, good
                isRatioValid = candidateRatio < mAllowRatioGap;
            }
            else  {
                // 동일 비율 해상도 발견 시, good
                isRatioValid = (int)(p.x * targetRatio + 0.5f) == p.y;

            }

            // Above 2000000 pixels, tracks the candidate with the smallest ratio gap whether or
            // not its ratio is valid.
            if (p.x * p.y > 2000000) {
                if (candidateRatio < bestRatioGap) {
                    bestRatioGap    = candidateRatio;
                    bestSize4       = p;   // (비율 상관 없이, 2M 이상)
                }
            }

            final boolean isSizeValid1 = bestSize == null || p.x > bestSize.x;  		// big - size


            final boolean isSizeValid2 = bestSize2 == null || p.x > bestSize2.x;

            // width no larger than targetMaxSize
            final boolean isSizeValid3 = p.x <= targetMaxSize;

            // width no larger than 2560
            final boolean isSizeValid4 = p.x <= 2560 ;


            // (비율 맞지 않아도 됨, 2M 이상) 가장 작은 비율 Gap
            if (p.x * p.y > 2000000){
                if (candidateRatio < bestRatioGap ) {
                    bestRatioGap    = candidateRatio;
                    bestSize4   	= p;
                }
            }

            // 최종 best
            if ( isRatioValid && isSizeValid3 && isSizeValid1 ) {  			// 동일 비율이면서, 가장 큰 사이즈 발견
                bestSize = p;
            } else if ( isRatioValid && isSizeValid4 && isSizeValid2){    // 비율이 맞고 사이즈가 2560 이하면서, 가장 큰 사이즈 발견
                bestSize2 = p;
            }
        }


        // Case-1. bestSize = null ( = 동일 사이즈 사진 후보 없는 경우 )
        if (bestSize == null) {
            CommonUtils.log(const_.S1(2616), const_.S1(2617));

            if (bestSize2 == null) {
                bestSize2 = bestSize3;
            }
            // Uses the 2M candidate only when its ratio gap is smaller than the first list
            // entry's; otherwise the widest candidate up to 2560 is used, which may still be null.
            float bestRatio = Math.abs(targetRatio - (float)pointList.get(0).y/(float)pointList.get(0).x) ;

            // 2M 이상 최소 비율 Gap Size가 첫 번째 Size보다 비율이 더 가까우면 선택
            if ( bestSize4 != null && (bestRatio > Math.abs(targetRatio - (float) bestSize4.y/(float)bestSize4.x)) ) {
                bestSize = bestSize4;   // 2M 이상, 최소 비율 Gap Size
            }
            else {
                bestSize = bestSize2;   // 비율 후보 Size 중에서, 가장 큰 Size
            }
        }

        if (bestSize == null) {
            CommonUtils.log(const_.S1(2618), const_.S1(2619));

            // 사전 정의 비율 기준에 만족하는 size 없는 경우 ( = 그냥 단말 사이즈와 비율이 적당한 size 발견 )
            double targetRatio2 = (double)mTargetWidth/(double)mTargetHeight;
            for (Point p : pointList)
            {
                double candidateRatioPwid = (double)p.x / (double)p.y;
                double candidateRatio = Math.abs(targetRatio2 - candidateRatioPwid) ;

                if (candidateRatio < 0.15){
                    bestSize = p;
                    break; // first
                }
                if ( candidateRatio < bestRatioGap )
                {
                    bestRatioGap = candidateRatio;
                    bestSize = p;
                }
            }

            // Reached only when no candidate came within 0.15 or beat the carried-over gap; sets
            // the shared IS_USE_DEFAULT_PREVIEW_RESOLUTION flag and takes the first entry.
            if (bestSize == null) {
                CommonUtils.log(const_.S1(2620), const_.S1(2621));
                CameraConstants.IS_USE_DEFAULT_PREVIEW_RESOLUTION = true;
                bestSize = pointList.get(0);
            }
        }

        CommonUtils.log(const_.S1(2622), const_.S1(2623) + targetRatio + const_.S1(2624) + (float)bestSize.y/(float)bestSize.x);
        CommonUtils.log(const_.S1(2625), const_.S1(2626)   + bestSize.toString());

        // Each call that gets here stores the target ratio, not the chosen size's ratio, through
        // CommonUtils.setDisplayRatio.
        CommonUtils.setDisplayRatio(targetRatio);

        return bestSize;
    }

    /**
     * Picks the largest thumbnail size with the target aspect ratio.
     */
    public static Point determineBestThumbnailSize(List<Point> pointList, int targetMaxSize, MLCameraModule module, int mTargetWidth, int mTargetHeight) {
        // Unlike the preview chooser there is no exact-match shortcut, loose ratio rule or 2M
        // fallback, so only exact-ratio candidates wider than 640 qualify.
        final float targetRatio = (float) mTargetHeight / (float) mTargetWidth;

        Point bestSize = null;                    // 최종 best
        Point bestSize2 = null; // 비율 맞으면서, 가장 큰

        for (Point p : pointList)
        {
            // sizes up to 640 wide are skipped
            if (p.x <= 640)
                continue;

            final boolean isRatioValid 		= (int)(p.x * targetRatio + 0.5f) == p.y; 							// 동일 비율 해상도 발견 시, good
            final boolean isSizeValid1 		= bestSize == null || p.x > bestSize.x;  							// big - size

            final boolean isSizeValid2 		= bestSize2 == null || p.x > bestSize2.x;					 	// big - size
            final boolean isSizeValid3 		= p.x <= targetMaxSize;  												// (비율 맞아야 함)  최대 사이즈 이하
            final boolean isSizeValid4 		= p.x <= 2560 ;

            if ( isRatioValid && isSizeValid3 && isSizeValid1 ) {  			// 동일 비율이면서, 가장 큰 사이즈 발견
                bestSize = p;
            }else if ( isRatioValid && isSizeValid4 && isSizeValid2){ 	// 동일 비율이고 사이즈가 2560 이하면서, 가장 큰 사이즈 발견
                bestSize2 = p;
            }
        }

        // Case-1. bestSize = null ( = 최대 사이즈 이하 동일 비율 후보 Size 없는 경우)
        if (bestSize == null) {

            // With both slots empty, the error is reported to the module and the first entry is
            // still returned; an empty list throws after the report.
            if (bestSize2 != null)
                // Case-2. bestSize = 2560 이하 동일 비율 후보 Size
                bestSize = bestSize2;
            else {
                // Case-3. 사용 가능한 후보 size가 없는 경우 Error
                module.onCameraError(const_.S1(2627));
                bestSize = pointList.get(0);
            }
        }

        return bestSize;
    }

    public static int getCameraOrientation(int cameraId) {

        // When CameraAPILevelHelper.isGingerbreadOrEarlier() is true the camera is not queried and
        // 0 is returned.
        if (CameraAPILevelHelper.isGingerbreadOrEarlier())
        {
            CommonUtils.log(const_.S1(2628), const_.S1(2629));
            return 0;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        return info.orientation;
    }

    public static int getDisplayOrientation(int degrees, int cameraId) {

        if (CameraAPILevelHelper.isGingerbreadOrEarlier())
        {
            CommonUtils.log(const_.S1(2630), const_.S1(2631));
            return 0;
        }

        int result = 0;

        Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        // A front camera is mirrored, so the sum is negated: sensor 270 with display 90 gives (270
        // + 90) % 360 = 0, then (360 - 0) % 360 = 0; a back camera at 90 gives 0 with display 90
        // and 90 with display 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        }
        else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    /**
     * Maps the display's Surface rotation constant to degrees; any other value gives 0.
     */
    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0: return 0;
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
        }
        return 0;
    }

    public static int getJpegRotation(int cameraId, int orientation) {

        if (CameraAPILevelHelper.isGingerbreadOrEarlier())
        {
            CommonUtils.log(const_.S1(2632), const_.S1(2633));
            return 0;
        }

        int rotation = 0;

        // An unknown device orientation leaves the rotation at 0; otherwise front cameras subtract
        // the device angle and back cameras add it, so back 90 with device 270 gives 0 and front
        // 270 with device 90 gives 180.
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (info.orientation - orientation + 360) % 360;
            } else {
                rotation = (info.orientation + orientation) % 360;
            }
        }

        return rotation;
    }

    /**
     * Boxes the values and sorts them largest first with floatValueComparator, so the first
     * element is the maximum; the array itself is untouched and an empty one throws.
     */
    private static float getMaxValue(float[] values) {

        List<Float> list = new ArrayList<>();

        for(float value : values) {
            list.add(value);
        }

        Collections.sort(list, floatValueComparator);

        return list.get(0);
    }

    /**
     * Returns the largest-area point, keeping the first on ties; starting at -1 means even a
     * zero-area point is chosen, and an empty list gives null.
     */
    public static Point getMaximumPictureSize(List<Point> lists) {

        int bestSize = -1;
        Point maxSize = null;

        for(Point p : lists) {
            int tempSize = p.x * p.y;

            if(tempSize > bestSize) {
                bestSize = tempSize;
                maxSize = p;
            }
        }

        return maxSize;
    }

    public static boolean isDefaultToPortrait(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point nc = new Point();
        nc.x = display.getWidth();
        nc.y = display.getHeight();

        int rotation = display.getRotation();
        int tempHeight;
        int tempWidth;

        // The comparison works out to the display's width being less than its height in its
        // natural rotation: a 1080x1920 screen gives true at rotation 0, and at rotation 90, where
        // it reports 1920x1080, the swap restores the same answer.
        if ((rotation != Surface.ROTATION_0) && (rotation != Surface.ROTATION_180)) {
            tempHeight = nc.y;
            tempWidth = nc.x;
        }
        else {
            tempHeight = nc.x;
            tempWidth = nc.y;
        }

        return tempHeight < tempWidth;
    }

    /**
     * Decodes in two passes: the first reads only the bounds and returns null if decoding was
     * cancelled or the size is unknown, the second decodes at the sample size for the pixel cap
     * with no minimum side, in two-byte RGB_565 pixels. Running out of memory is logged and yields
     * null.
     */
    public static Bitmap makeBitmap(byte[] jpegData, int maxNumOfPixels) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
            if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                return null;
            }

            options.inSampleSize = computeSampleSize(options, -1, maxNumOfPixels);

            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            return BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
        } catch (OutOfMemoryError ex) {
            CommonUtils.log(const_.S1(2634), TAG + const_.S1(2635));
        }
        return null;
    }

    /**
     * Rotates about the centre with filtering; when a new bitmap is made the input is recycled, so
     * callers must use only the returned one. If createBitmap hands back the same instance, as it
     * can for zero degrees, nothing is recycled, and on OutOfMemoryError the input comes back
     * unrotated.
     */
    public static Bitmap rotate(Bitmap b, int degrees)
    {
        Matrix m = new Matrix();
        if (degrees != 0) {
            // We want to do the rotation at origin, but since the bounding
            // rectangle will be changed in rotation, so the delta values
            // are based on old & new width/height respectively.
            m.postRotate(degrees, (float) b.getWidth() / 2, (float) b.getHeight()/ 2);
        }

        try {
            Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
            if (b != b2) {
                b.recycle();
                b = b2;
            }
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }

        return b;
    }

    /**
     * Saves the preview frame as JPEG to external storage with the given rectangles drawn on it.
     */
    public static void savePreviewImageWithRect(int previewVersion,
                                                byte[] buf,
                                                int width,
                                                int height,
                                                Rect r1,
                                                Rect r2,
                                                Rect r3,
                                                Point[] contoursPoints,
                                                Rect r4) {

        // Round-trips the NV21 frame through JPEG at quality 100 so BitmapFactory can decode it,
        // then draws it onto a mutable ARGB_8888 bitmap of the same size for the outlines.
        ByteArrayOutputStream imageStream = convertYUVtoJPEG(buf, ImageFormat.NV21, width, height, 100);

        byte[] jdata = imageStream.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jdata, 0, jdata.length);

        Bitmap newbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newbitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);

        // r1 is drawn green, r2 black, r3 white and r4 blue, each as a 5-pixel outline; all four
        // must be non-null.
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        canvas.drawRect(r1, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        canvas.drawRect(r2, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        canvas.drawRect(r3, paint);

        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        canvas.drawRect(r4, paint);

        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String folderName = const_.S1(2636);

        String previewPath = fullPath + folderName;

        File folder = new File(previewPath);

        // Creates the folder and any missing parents on first use.
        if ( !folder.exists() ) {
            folder.mkdirs();
        }

        String safetyRectStr = const_.S1(2637) + r1.left + const_.S1(2638) + r1.top +const_.S1(2639) + r1.right + const_.S1(2640) + r1.bottom + const_.S1(2641);
        // Needs at least four contour points; the file name embeds the frame size, r1's edges, the
        // four points and a timestamp.
        String contoursRectStr = const_.S1(2642) + contoursPoints[0] + const_.S1(2643) + contoursPoints[1] + const_.S1(2644) + contoursPoints[2] + const_.S1(2645) + contoursPoints[3] + const_.S1(2646);
        String sizeStr = const_.S1(2647) + width + const_.S1(2648)+ height + const_.S1(2649);

        String saveTime = CommonUtils.getTimeByyyyyMMddHHmmss();

        String saveType = ( previewVersion == 0 ) ? const_.S1(2650) : const_.S1(2651);

        File imageFile =  new File(folder  + const_.S1(2652)
                + saveType + const_.S1(2653) + previewVersion
                + const_.S1(2654) + sizeStr + const_.S1(2655) + safetyRectStr + const_.S1(2656)
                + contoursRectStr  + const_.S1(2657) + saveTime + const_.S1(2658));

        try {
            // An existing file with the same name is deleted and created again, so it is replaced;
            // exceptions while writing are logged rather than thrown, and the stream is closed
            // even when compress fails.
            if (!imageFile.createNewFile()) {
                imageFile.delete();
            }
            imageFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            try {
                newbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
        }
        catch (Exception e) {
            CommonUtils.log(const_.S1(2659), e.toString());
        }
    }

    /**
     * Does nothing when CameraConstants.SHOW_TOAST_MESSGE is off or the context is null; the toast
     * is shown through the application context.
     */
    public static void showSafetyToast(Context context, String contents) {
        if ( !CameraConstants.SHOW_TOAST_MESSGE )
            return;

        if (context != null) {
            Toast.makeText(context.getApplicationContext(), contents, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reverses natural order so sorting puts the largest value first, which getMaxValue relies on.
     */
    private static Comparator<Float> floatValueComparator = new Comparator<Float>() {
        @Override
        public int compare(Float gap1, Float gap2) {
            if (gap1 > gap2) {
                return -1;
            } else if (gap1 < gap2) {
                return 1;
            } else {
                return 0;
            }
        }

    };
}
