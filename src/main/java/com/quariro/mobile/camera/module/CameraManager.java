/*
 * Drives a single legacy android.hardware.Camera for a preview view and reports camera events to
 * an MLCameraModule listener. The constructor picks a camera id for the requested facing.
 * getPreview or getPreviewTexture then builds the preview view, whose surface callback opens the
 * camera and calls startCameraPreview. startCameraPreview runs setupCamera, which picks preview
 * and picture sizes and then applies the modes stored in mCameraProfile, before attaching the
 * surface and starting the preview. Later setters write into mCameraProfile first and push to the
 * camera only while one is open, so values set before opening are applied by the next setupCamera.
 * Focus requests toggle mCameraState between FOCUSING and IDLE, and frames, focus results and
 * shutter events reach the caller through Handler messages.
 */
package com.quariro.mobile.camera.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CameraManager extends CameraManagerAccessor {
    private static final String TAG = "CameraManager";
    /**
     * Public and returned by getDeviceOrientation, but not assigned anywhere in this class.
     */
    public int mDeviceOrientation = 0;
    /**
     * Desired settings and the picture sizes found on the last setup, shared by every setup and
     * setter method.
     */
    public CameraProfile mCameraProfile;
    /**
     * Non-null only while registered with mSensorManager, so registration and unregistration each
     * happen once.
     */
    SensorEventListener mSensorCallbackHandler;
    /**
     * Index passed to Camera.open, or -1 when findCameraId found no camera with the requested
     * facing.
     */
    private int mCameraId = -1;
    private Activity mActivity;
    /**
     * Holds whichever of CameraPreview or CameraPreviewTexture was built last, and its type
     * decides how startCameraPreview attaches the camera.
     */
    private View mPreviewView;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    private MLCameraModule mListener;
    /**
     * Starts at 0, which matches neither FOCUSING nor IDLE, so the first focus request takes the
     * start-focus branch.
     */
    private int mCameraState;
    private final int FOCUSING = 1;
    private final int IDLE = 2;
    /**
     * A CameraInfo facing constant, flipped by changeCameraSide.
     */
    private int mCameraSide = 0;
    private int mPictureSizeMaxWidth = 2048;
    /**
     * Upper width bound handed to CameraUtilities.determineBestPreviewSize.
     */
    private int mPreviewSizeMaxWidth = 2048;
    private SensorManager mSensorManager;
    /**
     * Looked up once in the constructor, and both sensors feed the same listener in
     * registerSensorCallbackHandler.
     */
    private final Sensor mAccelerometer;
    private final Sensor mOrientation;
    private CameraSurfaceTextureListener mSurfaceTextureListener;
    private SurfaceHolderCallBack mSurfaceHolderCallback;
    private SurfaceTexture mSurfaceTexture;
    /**
     * Both sizes are filled only by setupCamera, so getPictureSize and getPreviewResolution depend
     * on a preview having been started.
     */
    private Point mBestPictureSize;
    private Point mBestPreviewSize;
    private int retryCnt = 0;

    /**
     * Only finds the camera id and the sensors here; the camera is opened later by a surface
     * callback or by changeCameraSide.
     */
    public CameraManager(Activity activity, MLCameraModule listener, int side) {
        mActivity = activity;
        mListener = listener;
        mCameraSide = side;

        mCameraProfile = new CameraProfile();
        mCameraId = findCameraId(mCameraSide);

        // The sensor service is fetched under the name returned for constant 2385.
        mSensorManager = (SensorManager) mActivity.getSystemService(const_.S1(2385));
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mOrientation = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        mCameraSide = side;
    }

    /**
     * Clamps only from above: a request of 50 on a camera whose max zoom is 30 becomes 30, while
     * negative values pass through unchanged. Requires mCamera to be open.
     */
    private int checkZoomValue(int zoom) {
        int val = mCamera.getParameters().getMaxZoom();
        if (zoom > val) {
            CommonUtils.log(const_.S1(2386), const_.S1(2387) + val);
            return val;
        }
        return zoom;
    }

    @SuppressWarnings("deprecation")
	private Point determineBestPictureSize(Camera.Parameters parameters, int width, int height, int desire, int min,
                                                     int max) {
        List<android.hardware.Camera.Size> cameraSizeList = parameters.getSupportedPictureSizes();
        mCameraProfile.pictureResolutionList = CameraUtilities.convertCameraSizeToPoint(cameraSizeList);

        if (CameraConstants.USE_HIGH_QUALITY_CAMERA) {
            return CameraUtilities.getMaximumPictureSize(mCameraProfile.pictureResolutionList); // High-Quality
        } else {
            return CameraUtilities.determineBestPictureSize(
                    mCameraProfile.pictureResolutionList, mListener, width, height, desire, min, max);
        }
    }

    /**
     * Converts the supported preview sizes to Points and lets CameraUtilities choose, bounded by
     * mPreviewSizeMaxWidth and told whether the screen is wider than tall.
     */
    private Point determineBestPreviewSize(Camera.Parameters parameters, int width, int height, boolean isLandscape) {
        final List<Camera.Size> cameraSizeList = parameters.getSupportedPreviewSizes();
        final List<Point> previewSizeList = CameraUtilities.convertCameraSizeToPoint(cameraSizeList);

        return CameraUtilities.determineBestPreviewSize(previewSizeList, mPreviewSizeMaxWidth, mListener, width,
                height, isLandscape);
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor mounting angle,
     * giving the angle used for both display orientation and picture rotation.
     */
    private int determineDisplayOrientation() {
        android.hardware.Camera.CameraInfo camInfo = new android.hardware.Camera.CameraInfo();

        android.hardware.Camera.getCameraInfo(mCameraId, camInfo);
        Display display = mActivity.getWindowManager().getDefaultDisplay();

        int rotation = display.getRotation();

        CommonUtils.log(const_.S1(2388), const_.S1(2389) + rotation);

        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;

        // Front camera example: sensor 270 with rotation 0 gives (270+0)%360=270, then the mirror
        // step gives (360-270)%360=90. Back camera example: sensor 90 with ROTATION_90 gives
        // (90-90+360)%360=0.
        if (CameraInfo.CAMERA_FACING_FRONT == camInfo.facing) {
            result = (camInfo.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // Back facing
            result = (camInfo.orientation - degrees + 360) % 360;
        }

        CommonUtils.log(const_.S1(2390), const_.S1(2391) + result);

        return result;
    }

    /**
     * Queries every camera's info first, then scans for the facing; the +360 style guard is not
     * needed here because the result is only an index.
     */
    private int findCameraId(int facing) {
        int numberOfCameras = Camera.getNumberOfCameras();
        CameraInfo cameraInfo[] = new CameraInfo[numberOfCameras];

        for (int i = 0; i < numberOfCameras; i++) {
            cameraInfo[i] = new CameraInfo();
            Camera.getCameraInfo(i, cameraInfo[i]);
        }

        int result = -1;

        // keeps the first camera with the requested facing
        for (int i = 0; i < numberOfCameras; i++) {
            if (result == -1 && cameraInfo[i].facing == facing)
                result = i;
        }
        // Returns -1 when no camera has that facing, and every caller passes the id to Camera.open
        // inside a try block.
        return result;
    }

    /**
     * Returns null when the device reports no list, the first supported value when the desired one
     * is missing, or null if that list is empty; callers skip setting the parameter on null or
     * empty via TextUtils.isEmpty.
     */
    private String findSupportParams(List<String> supported, String desire, String msg) {
        if (supported == null) {
            CommonUtils.log(const_.S1(2392), msg + const_.S1(2393));
            return null;
        }

        if (!supported.contains(desire)) {
            CommonUtils.log(const_.S1(2396), msg + const_.S1(2397) + desire);
            return supported.size() > 0 ? supported.get(0) : null;
        }

        CommonUtils.log(const_.S1(2394), const_.S1(2395) + desire);
        return desire;
    }

    private Camera.Parameters getDeviceCameraParameters() {
        if (mCamera != null) {
            return mCamera.getParameters();

        }
        return null;
    }

    /**
     * Reads a fresh Parameters copy, changes it and writes it back with setParameters at the end,
     * so nothing takes effect until that last call.
     */
    private void setArea(Camera cam, List<Camera.Area> areaList, boolean isMacro) {
        Camera.Parameters p = cam.getParameters();
        int maxNumFocusAreas = p.getMaxNumFocusAreas();
        int maxNumMeteringAreas = p.getMaxNumMeteringAreas();

        CommonUtils.log(const_.S1(2398), const_.S1(2399) + maxNumFocusAreas
                + const_.S1(2400) + maxNumMeteringAreas);

        // Areas are applied only when the device reports support; a null list is passed through
        // unchanged when no tap point was given.
        if (maxNumFocusAreas > 0) {
            p.setFocusAreas(areaList);
        }

        if (maxNumMeteringAreas > 0) {
            p.setMeteringAreas(areaList);
        }

        // The focus mode from constants 2401/2402 is chosen only for a non-null area list on a
        // device with both area kinds and with isMacro set. Every other case falls to the mode
        // from constant 2408.
        if ((areaList != null) && (maxNumFocusAreas >= 1) && (maxNumMeteringAreas >= 1) && isMacro) {
            List<String> focusModes = p.getSupportedFocusModes();
            if (focusModes.contains(const_.S1(2401))) {
                p.setFocusMode(const_.S1(2402));
                CommonUtils.log(const_.S1(2403), const_.S1(2404));
            } else {
                p.setFocusMode(const_.S1(2405));
                CommonUtils.log(const_.S1(2406), const_.S1(2407));
            }
        } else {
            p.setFocusMode(const_.S1(2408));
            CommonUtils.log(const_.S1(2409), const_.S1(2410));
        }

        cam.setParameters(p);
    }

    /**
     * Maps a touch point in preview-view pixels to the camera's -1000..1000 area space, with
     * focusRange as the half-size of the square. The preview view must already have a non-zero
     * size, because width and height are divisors.
     */
    private void setAutoFocusArea(AreaFocusData afData) {
        int width = mPreviewView.getWidth();
        int height = mPreviewView.getHeight();

        int x = afData.posX;
        int y = afData.posY;
        int gap = afData.focusRange;

        CameraOrientationMode.getInstance().getOrientationFixedMode();

        boolean isMacro = afData.enableFocusModeMacro;

        // A negative coordinate means no tap point, which clears the areas through setArea with
        // null.
        if ((x >= 0) && (y >= 0)) {
            // Example: width 1080, x 540, gap 100 gives 540*2000/1080-1000 = 0, so left -100 and
            // right 100.
            int rectLeft = (x * 2000) / width - 1000 - gap;
            int rectTop = (y * 2000) / height - 1000 - gap;
            int rectRight = (x * 2000) / width - 1000 + gap;
            int rectBottom = (y * 2000) / height - 1000 + gap;

            // Cropping the rect here to make sure
            // left<=right and top<=bottom. Otherwise, it will fail in Rect
            // constructor.
            rectLeft = rectLeft < -1000 ? -1000 : rectLeft;
            rectLeft = rectLeft > 1000 ? 1000 : rectLeft;
            rectRight = rectRight < -1000 ? -1000 : rectRight;
            rectRight = rectRight > 1000 ? 1000 : rectRight;
            rectTop = rectTop < -1000 ? -1000 : rectTop;
            rectTop = rectTop > 1000 ? 1000 : rectTop;
            rectBottom = rectBottom < -1000 ? -1000 : rectBottom;
            rectBottom = rectBottom > 1000 ? 1000 : rectBottom;
            // When both edges clamp to the same bound, the rectangle is widened inward by gap.
            // Example: x at twice the width gives 3000 before clamping, so both edges become 1000
            // and left moves to 1000-gap.
            if (rectLeft == rectRight) {
                if (rectLeft == 1000) {
                    rectLeft -= gap;
                } else if (rectLeft == -1000) {
                    rectRight += gap;
                }
            }
            if (rectTop == rectBottom) {
                if (rectTop == 1000) {
                    rectTop -= gap;
                } else if (rectTop == -1000) {
                    rectBottom += gap;
                }
            }

            Rect mRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);

            CommonUtils.log(const_.S1(2411), const_.S1(2412) + mRect.centerX()
                    + const_.S1(2413) + mRect.centerY() + const_.S1(2414));

            ArrayList<Camera.Area> areas = new ArrayList<Camera.Area>();
            // One area with the largest weight the camera API accepts (1000).
            areas.add(new Camera.Area(mRect, 1000));

            setArea(mCamera, areas, isMacro);
        } else {
            setArea(mCamera, null, isMacro);
        }
    }

    /**
     * Pushes an already edited Parameters copy; mCamera must be open.
     */
    private void setDeviceCameraParameters(Camera.Parameters p) {
        mCamera.setParameters(p);
    }

    private void setPreviewWillNotDraw(boolean willNotDraw) {
        if (mPreviewView != null)
            mPreviewView.setWillNotDraw(willNotDraw);
    }

    private void setupCallback() {
    }

    /**
     * The order matters: preview size is chosen first because the picture size search takes the
     * chosen preview width and height. Every mode is then applied to one Parameters copy, which is
     * written once at the end. Failing to read parameters reports an error and skips the whole
     * setup.
     */
    private void setupCamera() {
        Camera.Parameters parameters;
        try {
            parameters = mCamera.getParameters();
        } catch (Exception e) {
            CommonUtils.log(const_.S1(2433), const_.S1(2434));
            mListener.onCameraError(const_.S1(2435));
            return;
        }

        WindowManager windowManager = mActivity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        boolean isLandscape;
        int w = -1;
        int h = -1;
        // w always ends up as the longer side and h as the shorter one. Example: a 1080x2340
        // portrait screen gives isLandscape false, w 2340 and h 1080.
        if (displayMetrics.widthPixels >= displayMetrics.heightPixels) {
            isLandscape = true;
            w = displayMetrics.widthPixels;
            h = displayMetrics.heightPixels;
        } else {
            isLandscape = false;
            w = displayMetrics.heightPixels;
            h = displayMetrics.widthPixels;
        }

        CommonUtils.log(const_.S1(2415), const_.S1(2416) + displayMetrics.widthPixels + const_.S1(2417)
                + displayMetrics.heightPixels);
        // Shares the real screen metrics with other code through the MIDReaderProfile singleton.
        MIDReaderProfile.getInstance().DISPLAY_SIZE = displayMetrics;

        setupPreviewSettings(parameters, w, h, isLandscape);

        setupPictureSettings(parameters, mBestPreviewSize.x, mBestPreviewSize.y, mCameraProfile.pictureDesireResolution,
                mCameraProfile.pictureMinResolution, mCameraProfile.pictureMaxResolution);

        CommonUtils.log(const_.S1(2418), const_.S1(2419) + mBestPreviewSize.x
                + const_.S1(2420) + mBestPreviewSize.y);
        CommonUtils.log(const_.S1(2421), const_.S1(2422) + mBestPictureSize.x
                + const_.S1(2423) + mBestPictureSize.y);

        // focus mode
        String focusMode = findSupportParams(parameters.getSupportedFocusModes(), mCameraProfile.focusMode,
                const_.S1(2424));
        if (!TextUtils.isEmpty(focusMode))
            parameters.setFocusMode(focusMode);

        // flash mode
        String flashMode = findSupportParams(parameters.getSupportedFlashModes(), mCameraProfile.flashMode, const_.S1(2425));
        if (!TextUtils.isEmpty(flashMode))
            parameters.setFlashMode(flashMode);

        // white balance
        String whiteBalance = findSupportParams(parameters.getSupportedWhiteBalance(), mCameraProfile.whiteBalance,
                const_.S1(2426));
        if (!TextUtils.isEmpty(whiteBalance))
            parameters.setWhiteBalance(whiteBalance);

        // antibanding
        String antiBanding = findSupportParams(parameters.getSupportedAntibanding(), mCameraProfile.antiBanding,
                const_.S1(2427));
        if (!TextUtils.isEmpty(antiBanding))
            parameters.setAntibanding(antiBanding);

        // scene
        String scene = findSupportParams(parameters.getSupportedSceneModes(), mCameraProfile.scene, const_.S1(2428));
        if (!TextUtils.isEmpty(scene))
            parameters.setSceneMode(scene);

        // zoom
        if (CameraConstants.USE_ZOOM_INIT) {
            if (parameters.isZoomSupported()) {
                int currentZoomValue = checkZoomValue(mCameraProfile.zoom);
                parameters.setZoom(currentZoomValue);
            }
        }

        // The computed angle is kept in MIDReaderProfile so other code can rotate captured images
        // to match.
        MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE = determineDisplayOrientation();
        CommonUtils.log(const_.S1(2429), const_.S1(2430) + MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE);

        // On the OS release equal to constant 2431, a 90-degree result is reset to 0 unless the
        // user has set portrait mode.
        if (const_.S1(2431).equals(Build.VERSION.RELEASE)) {
            if (MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE == 90 &&
                    !MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {
                MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE = 0;
            }
        }

        // color effect
        String colorEffect = findSupportParams(parameters.getSupportedColorEffects(), mCameraProfile.colorEffect,
                const_.S1(2432));
        if (!TextUtils.isEmpty(colorEffect))
            parameters.setColorEffect(colorEffect);

        // The same angle is used for JPEG rotation and, after the parameters are written, for the
        // on-screen preview orientation.
        parameters.setRotation(MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE);

        mCamera.setParameters(parameters);
        mCamera.setDisplayOrientation(MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE);
    }

    /**
     * width and height are the chosen preview size, and desire, min and max come from the
     * profile's picture resolution settings.
     */
    private void setupPictureSettings(Camera.Parameters p, int width, int height, int desire, int min, int max) {
        mBestPictureSize = determineBestPictureSize(p, width, height, desire, min, max);
        p.setPictureSize(mBestPictureSize.x, mBestPictureSize.y);

        // Check the format is supported or not
        List<Integer> supportedFormatList = mCamera.getParameters().getSupportedPictureFormats();
        // Format and JPEG quality are applied together and only if the device lists the format;
        // otherwise the camera keeps its own format and quality.
        if (supportedFormatList.contains(mCameraProfile.pictureFormat)) {
            p.setPictureFormat(mCameraProfile.pictureFormat);
            p.setJpegQuality(mCameraProfile.pictureJpegQuality);
        } else {
            CommonUtils.log(const_.S1(2436), const_.S1(2437));
        }
    }

    @SuppressWarnings("deprecation")
	private void setupPreviewSettings(Camera.Parameters p, int width, int height, boolean isLandScape) {
        mBestPreviewSize = determineBestPreviewSize(p, width, height, isLandScape);
        p.setPreviewSize(mBestPreviewSize.x, mBestPreviewSize.y);

        // Maintain defined height with maintaining aspect ratio
        if (CameraConstants.MAINTAIN_PREVIEW_ASPECT_RATIO) {
            if (mPreviewView != null) {
                // Example: 1920x1080 gives a ratio of about 1.78. Only a CameraPreview can take
                // the ratio; a texture preview keeps its size.
                double ratio = (double) mBestPreviewSize.x / mBestPreviewSize.y;

                if (mPreviewView instanceof CameraPreview) {
                    ((CameraPreview) mPreviewView).setAspectRatio(ratio);
                } else {
                    // do nothing
                }
            }
        }

        // Check the format is supported or not
        List<Integer> supportedFormatList = mCamera.getParameters().getSupportedPreviewFormats();
        if (supportedFormatList.contains(mCameraProfile.previewFormat)) {
            p.setPreviewFormat(mCameraProfile.previewFormat);
        } else {
            CommonUtils.log(const_.S1(2438), const_.S1(2439));
        }

        // Set FPS range
        List<int[]> supportedFpsRangeList = mCamera.getParameters().getSupportedPreviewFpsRange();
        // Used when the device lists no ranges, so the bounds below are then 1 and 1.
        int range[] = new int[]{1, 1};

        if (supportedFpsRangeList != null) {
            int listSize = supportedFpsRangeList.size();

            // Only the first supported range is used as the bound. The values are fps scaled by
            // 1000, which is why the log divides by 1000.
            if (listSize > 0)
                range = supportedFpsRangeList.get(0);

            if (range != null) {
                int min = range[0];
                int max = range[1];
                int desiresMin = mCameraProfile.previewFpsMin;

                // Example: first range [15000, 30000] with a profile min of 10000 and max 60000
                // gives stored bounds 15000 and 30000.
                if (desiresMin < min) {
                    mCameraProfile.previewFpsMin = min;
                    CommonUtils.log(const_.S1(2440), const_.S1(2441) + min / 1000 + const_.S1(2442));
                }
                if (mCameraProfile.previewFpsMax > max) {
                    mCameraProfile.previewFpsMax = max;
                    CommonUtils.log(const_.S1(2443), const_.S1(2444) + max / 1000 + const_.S1(2445));
                }
                mCamera.getParameters().setPreviewFpsRange(mCameraProfile.previewFpsMin,
                        mCameraProfile.previewFpsMax);
                CommonUtils.log(const_.S1(2446), const_.S1(2447) + mCameraProfile.previewFpsMin + const_.S1(2448)
                        + mCameraProfile.previewFpsMax);
            }
        }
    }

    @Override
    public void changeCameraSide() {
        stopCameraPreview();
        releaseCamera();

        if (mCameraSide == CameraInfo.CAMERA_FACING_BACK) {
            mCameraSide = CameraInfo.CAMERA_FACING_FRONT;
        } else {
            mCameraSide = CameraInfo.CAMERA_FACING_BACK;
        }

        // 변경된 카메라 방향값으로 다시 리드
        this.mCameraId = findCameraId(mCameraSide);

        try {
            mCamera = Camera.open(mCameraId);
        } catch (Exception e) {
            CommonUtils.log(const_.S1(2449), const_.S1(2450) + mCameraId);
            e.printStackTrace();
            mListener.onCameraError(const_.S1(2451) + mCameraId);
            return;
        }

        startCameraPreview();
    }

    @Override
    public void changePictureResolution(Point point) {
        android.hardware.Camera.Parameters p = mCamera.getParameters();
        CommonUtils.log(const_.S1(2452), const_.S1(2453) + point.x
                + const_.S1(2454) + point.y);

        p.setPictureSize(point.x, point.y);
        mCamera.setParameters(p);
    }

    @Override
    public void changePreviewOrientation(int orientation) {

        try {
            if (mCamera != null) {
                mCamera.stopPreview();
                setDisplayOrientation(mCamera, orientation);
                mCamera.startPreview();
            }
        } catch (Exception e) {
            CommonUtils.log(const_.S1(2455), const_.S1(2456)
                    + e.getMessage());
            unregisterSensorCallbackHandler();
            mListener.onCameraError(const_.S1(2457) + mCameraId);
        }

    }

    @Override
    int getCameraId() {
        return mCameraId;
    }

    @Override
    CameraProfile getConfigureCameraProfile() {
        return mCameraProfile;
    }

    @Override
    public int getDeviceOrientation() {
        return mDeviceOrientation;
    }

    @Override
    public String getFlashMode() {
        if (mCamera == null)
            return null;

        android.hardware.Camera.Parameters p = mCamera.getParameters();

        return p.getFlashMode();
    }

    @Override
    public int getJpegQuality() {
        if (mCamera != null) {
            android.hardware.Camera.Parameters p = mCamera.getParameters();
            return p.getJpegQuality();
        }

        return -1;
    }

    @Override
    int getMaxZoom() {
        if (mCamera == null) {
            CommonUtils.log(const_.S1(2458), const_.S1(2459));
            return -1;
        }

        return mCamera.getParameters().getMaxZoom();
    }

    @Override
    public List<Point> getPictureResolutionList() {
        return mCameraProfile.pictureResolutionList;
    }

    @Override
    Point getPictureSize() {
        return new Point(mBestPictureSize.x, mBestPictureSize.y);
    }

    @Override
    public View getPreview() {
        mPreviewView = new CameraPreview(mActivity, mListener);
        mSurfaceHolderCallback = new SurfaceHolderCallBack();

        ((CameraPreview) mPreviewView).getHolder().addCallback(mSurfaceHolderCallback);

        return mPreviewView;
    }

    @SuppressWarnings("deprecation")
	@Override
    public int getPreviewFormat() {
        return mCamera.getParameters().getPreviewFormat();
    }

    @Override
    public int getPreviewOrientation() {
        try {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(mCameraId, info);
            return info.orientation;
        } catch (RuntimeException e) {
            Log.e(const_.S1(2460), const_.S1(2461));
            return 0;
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    public Camera.Size getPreviewPictureSize() {
        return mCamera.getParameters().getPreviewSize();
    }

    @Override
    public Point getPreviewResolution() {
        if (mCamera != null)
            return new Point(mBestPreviewSize.x, mBestPreviewSize.y);

        return null;
    }

    @Override
    Point getPreviewSize() {
        return new Point(mPreviewView.getWidth(), mPreviewView.getHeight());
    }

    @Override
    public View getPreviewTexture() {
        mPreviewView = new CameraPreviewTexture(mActivity);
        mSurfaceTextureListener = new CameraSurfaceTextureListener();
        ((CameraPreviewTexture) mPreviewView).setSurfaceTextureListener(mSurfaceTextureListener);

        return mPreviewView;
    }

    @SuppressWarnings("deprecation")
	@Override
    boolean getSmoothZoomSupported() {
        if (mCamera != null) {
            return mCamera.getParameters().isSmoothZoomSupported();
        }

        return false;
    }

    @Override
    int getZoom() {
        if (mCamera != null) {
            return mCamera.getParameters().getZoom();
        }

        return -1;
    }

    @SuppressWarnings("deprecation")
	@Override
    boolean getZoomSupported() {
        if (mCamera != null) {
            return mCamera.getParameters().isZoomSupported();
        }

        return false;
    }

    @Override
    public boolean isInitCamera() {
        if (mCamera != null)
            return true;

        return false;
    }

    @Override
    void registerSensorCallbackHandler(Handler h, int msg) {
        if ((mSensorManager != null) && (mSensorCallbackHandler == null)) {
            mSensorCallbackHandler = new CameraCallBack.CameraSensorCallback(h, msg);
            mSensorManager.registerListener(mSensorCallbackHandler, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(mSensorCallbackHandler, mOrientation, SensorManager.SENSOR_DELAY_GAME);
        } else {
            CommonUtils.log(const_.S1(2462), const_.S1(2463));
        }
    }

    @Override
    public synchronized void releaseCamera() {
        try {
            if (mCamera != null) {
                CommonUtils.log("i", "mleader Release Camera");

                mCamera.release();
                mCamera = null;
            }
            if (mListener != null)
                mListener.onReleaseCamera();
        } catch (Exception e) {
            CommonUtils.log("d", "Exception during stopping camera preview");
            e.printStackTrace();
        }
    }

    @Override
    int requestAutoFocus(Handler h, int msg) {
        if (null == mCamera) {
            CommonUtils.log(const_.S1(2464), const_.S1(2465));
            return -1;
        }

        try {
            if (null != h) {
                h.removeMessages(msg);

                if (mCameraState == FOCUSING) {
                    mCamera.cancelAutoFocus();
                    mCameraState = IDLE;
                    return -1;
                } else {
                    mCamera.autoFocus(new CameraCallBack.CameraAutoFocusCallback(h, msg));
                    mCameraState = FOCUSING;
                    return 0;
                }
            } else {
                mCamera.autoFocus(null);
                return -1;
            }

        } catch (Exception e) {
            CommonUtils.log(const_.S1(2466), const_.S1(2467));
            return -1;
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    void requestCancelAutoFocus() {
        CommonUtils.log(const_.S1(2468), const_.S1(2469));

        try {
            if (mCamera != null)
                mCamera.cancelAutoFocus();

        } catch (Exception e) {
            CommonUtils.log(const_.S1(2470), const_.S1(2471));
            mListener.onCameraError(const_.S1(2472));
        }
    }

    @Override
    void requestOneShotPreviewFrame(Handler h, int msg) {
        try {
            if (null != h) {
                mCamera.setOneShotPreviewCallback(new CameraCallBack.CameraPreviewCallback(h, msg));
            } else {
                mCamera.setOneShotPreviewCallback(null);
            }
        } catch (Exception e) {
            CommonUtils.log(const_.S1(2473), const_.S1(2474));
        }
    }

    @Override
    void requestPreviewFrame(Handler h, int msg) {
        try {
            if (h != null) {
                mCamera.setPreviewCallback(new CameraCallBack.CameraPreviewCallback(h, msg));
            } else {
                mCamera.setPreviewCallback(null);
            }
        } catch (Exception e) {
            CommonUtils.log(const_.S1(2475), const_.S1(2476));
        }
    }

    @Override
    int requestRetryAutoFocus(Handler h, int msg, AreaFocusData afData) {
        if (null == mCamera) {
            CommonUtils.log(const_.S1(2477), const_.S1(2478));
            return -1;
        }

        try {
            if (h != null) {
                if (CameraAPILevelHelper.isSupportAreaFocus()) {
                    setAutoFocusArea(afData);
                    if (mCameraState == FOCUSING) {
                        mCamera.cancelAutoFocus();
                        mCameraState = IDLE;
                        return -1;
                    } else {
                        mCamera.autoFocus(new CameraCallBack.CameraAutoFocusCallback(h, msg));
                        mCameraState = FOCUSING;
                        return 0;
                    }
                } else {
                    return requestAutoFocus(h, msg);
                }
            } else { //If h is null, autofocus will be started
                mCamera.autoFocus(null);
                return -1;
            }
        } catch (Exception e) {
            CommonUtils.log(const_.S1(2479), const_.S1(2480));
            return -1;
        }
    }

    @Override
    int requestTakePicture(Handler h, int msg) {
        if (null == mCamera) {
            CommonUtils.log(const_.S1(2481), const_.S1(2482));
            return -1;
        }

        if (null != h) {
            CommonUtils.log(const_.S1(2483), const_.S1(2484));

            try {
                // The raw callback is null, so only the shutter and the final picture callbacks
                // post to h.
                mCamera.takePicture(new CameraCallBack.CameraShutterCallback(h, msg),
                        null,
                        new CameraCallBack.CameraPictureCallback(h, msg)
                );
                return 0;
            } catch (RuntimeException e) {
                CommonUtils.log(const_.S1(2485), const_.S1(2486));
                mListener.onCameraError(const_.S1(2487));
                return -1;
            }

        } else {
            mCamera.takePicture(null, null, null);
        }
        return -1;
    }

    @Override
    void setCameraOrientation(final CameraConstants.MLCameraMode mode) {
        CameraOrientationMode.getInstance().setOrientationFixedMode(mode);

        CameraProfile profile = getConfigureCameraProfile();
        if (mode == CameraConstants.MLCameraMode.PORTRAIT_FIXED_MODE) {
            // Setup preview rotation
            if (Build.MODEL.toLowerCase().equals(const_.S1(2488))) {
                if (mCameraSide == CameraInfo.CAMERA_FACING_FRONT) {
                    profile.previewRotation = 90;
                } else {
                    profile.previewRotation = 270;
                    CommonUtils.log(const_.S1(2489), const_.S1(2490));
                }
            } else if (Build.MODEL.toLowerCase().equals(const_.S1(2491)) ||
                    Build.MODEL.toLowerCase().equals(const_.S1(2492))) {
                profile.previewRotation = 90;
            } else {
                WindowManager wm = (WindowManager) mActivity.getSystemService(const_.S1(2493));
                final int rotation = wm.getDefaultDisplay().getRotation();

                // Rotations 0 and 270 give 90, and 90 and 180 give 270. Any other value leaves
                // previewRotation as it was.
                switch (rotation) {
                    case Surface.ROTATION_0:
                    case Surface.ROTATION_270:
                        profile.previewRotation = 90;
                        break;
                    case Surface.ROTATION_90:
                    case Surface.ROTATION_180:
                        profile.previewRotation = 270;
                        break;
                }
            }
        } else if (mode == CameraConstants.MLCameraMode.LANDSCAPE_FIXED_MODE) {
            if (Build.MODEL.toLowerCase().equals(const_.S1(2494))) {
                if (mCameraSide == CameraInfo.CAMERA_FACING_FRONT) {
                    profile.previewRotation = 0;
                } else {
                    CommonUtils.log(const_.S1(2495), const_.S1(2496));
                    profile.previewRotation = 180;
                }
            } else {
                profile.previewRotation = 0;
            }
        } else if (mode == CameraConstants.MLCameraMode.NOT_FIXED_MODE) {
            if (Build.MODEL.toLowerCase().equals(const_.S1(2497)) ||
                    Build.MODEL.toLowerCase().equals(const_.S1(2498))) {
                profile.previewRotation = 180;
                CommonUtils.log(const_.S1(2499), const_.S1(2500));
            } else {
                profile.previewRotation = 0;
            }

        }
    }

    @Override
    public void setCameraState(int state) {
        mCameraState = state;
    }


    /**
     * Calls Camera.setDisplayOrientation by reflection. A lookup or call failure detaches the
     * sensor listener and reports an error with the camera id.
     */
    protected void setDisplayOrientation(Camera camera, int angle) {
        try {
            Method downPolymorphic;
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation",
                    new Class[]{int.class});
            if (downPolymorphic != null) {
                downPolymorphic.invoke(camera, new Object[]{angle});
            }
        } catch (Exception e1) {
            CommonUtils.log(const_.S1(2501), const_.S1(2502));
            unregisterSensorCallbackHandler();
            mListener.onCameraError(const_.S1(2503) + mCameraId);
        }
    }

    @Override
    void setFlashMode(String flash) {
        getConfigureCameraProfile().flashMode = flash;

        if (mCamera != null) {
            try {
                String mode = findSupportParams(mCamera.getParameters().getSupportedFlashModes(), mCameraProfile.flashMode, "flashMode");
                if (!TextUtils.isEmpty(mode)) {
                    Camera.Parameters p = mCamera.getParameters();
                    p.setFlashMode(mode);
                    mCamera.setParameters(p);
                }
            } catch (Exception e) {
                mListener.onCameraError(const_.S1(2504));
            }
        }
    }

    @Override
    void setFocusMode(String focus) {
        getConfigureCameraProfile().focusMode = focus;

        if (mCamera != null) {
            String mode = findSupportParams(mCamera.getParameters().getSupportedFocusModes(), focus, const_.S1(2424));
            if (!TextUtils.isEmpty(mode)) {
                Camera.Parameters p = mCamera.getParameters();
                p.setFocusMode(mode);
                mCamera.setParameters(p);
            }
        }
    }

    @Override
    public void setJpegQuality(int quality) {
        if (mCamera != null) {
            Camera.Parameters p = mCamera.getParameters();
            p.setJpegQuality(quality);

            mCamera.setParameters(p);
        }
    }

    @Override
    public void setPictureDesireResolution(int reso) {
        mCameraProfile.pictureDesireResolution = reso;
    }

    @Override
    public void setPictureMaxResolution(int reso) {
        mCameraProfile.pictureMaxResolution = reso;
    }

    @Override
    public void setPictureMinResolution(int reso) {
        mCameraProfile.pictureMinResolution = reso;
    }

    @Override
    public void setPictureSizeMaxWidth(int width) {
        mPictureSizeMaxWidth = width;
    }

    @Override
    public void setPreviewSizeMaxWidth(int width) {
        mPreviewSizeMaxWidth = width;
    }

    @SuppressWarnings("deprecation")
	@Override
    void setSmoothZoom(int zoom) {
        getConfigureCameraProfile().zoom = zoom;
        if (mCamera != null) {
            zoom = checkZoomValue(zoom);
            mCamera.startSmoothZoom(zoom);

            mCamera.setZoomChangeListener(new Camera.OnZoomChangeListener() {
                @Override
                public void onZoomChange(int zoomValue, boolean stopped, Camera camera) {
                    Log.v(const_.S1(2376), const_.S1(2377));
                }
            });
        }
    }

    @Override
    public void setZoom(int z) {
        if (getMaxZoom() < z) {
            return;
        }

        // Smooth zoom is preferred. Otherwise zoom is written as a raw parameter under the key
        // from constant 2505. When zoom is unsupported, the profile zoom is reset to 0.
        if (getSmoothZoomSupported()) {
            setSmoothZoom(z);
        } else {
            if (getZoomSupported()) {
                Camera.Parameters p = getDeviceCameraParameters();
                p.set(const_.S1(2505), z);
                setDeviceCameraParameters(p);

                CommonUtils.log(const_.S1(2506), const_.S1(2507));
            } else {
                getConfigureCameraProfile().zoom = 0;

                CommonUtils.log(const_.S1(2508), const_.S1(2509));
            }
        }
    }

    /**
     * Synchronized with stop and release. Needs mCamera to be opened by a surface callback or by
     * changeCameraSide, and the surface field matching the preview view type must already be set.
     */
    synchronized void startCameraPreview() {
        CommonUtils.log("v", "mleader startCameraPreview");

        if (mCamera == null) {
            CommonUtils.log("d", "mCamera is null, not ready 1");
            return;
        }

        // Below API 14 the preview is stopped before its parameters are changed.
        if (!CameraAPILevelHelper.isSupportAPI14()) {
            mCamera.stopPreview();
        }

        setupCamera();
        setupCallback();

        try {
            // A CameraPreview uses the surface holder; any other view, including none, uses the
            // stored SurfaceTexture.
            if (mPreviewView instanceof CameraPreview)
                mCamera.setPreviewDisplay(mSurfaceHolder);
            else
                mCamera.setPreviewTexture(mSurfaceTexture);

            mCamera.startPreview();
            mListener.onStartCameraPreview();
        } catch (IOException e) {
            CommonUtils.log("d", "Can't start camera preview due to " +
                    "IOException");
            mListener.onCameraError("Can't start camera preview due to IOException");
        } catch (Exception e) {
            mListener.onCameraError("Can't start camera preview");
            mListener.onStartCameraFailed();
        }
    }

    @Override
    void startPreview() {
        startCameraPreview();
    }

    /**
     * The listener hears of the stop only when stopPreview succeeds; a failure is only logged.
     */
    synchronized void stopCameraPreview() {
        CommonUtils.log("v", "mleader stopCameraPreview");

        if (mCamera == null) {
            CommonUtils.log("d", "mCamera is null, not ready or already release");
            return;
        }

        try {
            mCamera.stopPreview();
            mListener.onStopCameraPreview();
        } catch (Exception e) {
            CommonUtils.log("d", "Exception during stopping camera " +
                    "preview");
            e.printStackTrace();
        }
    }

    @Override
    void stopPreview() {
        stopCameraPreview();
    }

    @Override
    void unregisterSensorCallbackHandler() {
        if ((mSensorManager != null) && (mSensorCallbackHandler != null)) {
            mSensorManager.unregisterListener(mSensorCallbackHandler);
            mSensorCallbackHandler = null;
        }
    }

    @SuppressWarnings("deprecation")
	private class CameraSurfaceTextureListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The texture is stored under the manager's lock so synchronized startCameraPreview
            // reads the current surface.
            synchronized (CameraManager.this) {
                mSurfaceTexture = surface;
            }
            try {
                mCamera = Camera.open(mCameraId);
                startCameraPreview();
                // If a focus is marked as in progress, it is cancelled and no new focus is
                // started.
                if (mCameraState == FOCUSING) {
                    mCamera.cancelAutoFocus();
                    mCameraState = IDLE;
                    return;
                } else {
                    mCamera.autoFocus(new CameraCallBack.CameraAutoFocusCallback(null, 0)); // without event handle
                    mCameraState = FOCUSING;
                }
            } catch (Exception e) {
                CommonUtils.log(const_.S1(2378), const_.S1(2379) + mCameraId);
                e.printStackTrace();
                mListener.onCameraError(const_.S1(2380) + mCameraId);
                return;
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // The Handler is bound to the calling thread's looper, and the texture is released 300
            // ms after the callback returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSurfaceTexture.release();
                }
            }, 300 /*delay*/);
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }

    private class SurfaceHolderCallBack implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @SuppressWarnings("deprecation")
		@Override
        public void surfaceCreated(SurfaceHolder holder) {
            synchronized (CameraManager.this) {
                mSurfaceHolder = holder;
            }

            try {
                mCamera = Camera.open(mCameraId);
            } catch (Exception e) {
                CommonUtils.log(const_.S1(2381), const_.S1(2382)
                        + mCameraId + const_.S1(2383) + retryCnt);

                unregisterSensorCallbackHandler();
                mListener.onCameraError(const_.S1(2384) + mCameraId);
                return;
            }

            mListener.onCameraOpened();

            if (mPreviewView != null)
                mPreviewView.setWillNotDraw(false);

            setPreviewWillNotDraw(false);
            startCameraPreview();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    /**
     * Tap focus request: posX and posY are preview-view pixels, and a negative value means no
     * point. focusRange is the half-size in camera area units, and enableFocusModeMacro asks
     * setArea for the macro-style focus mode.
     */
    public static class AreaFocusData {
        public int posX;
        public int posY;
        public int focusRange;
        public Point point;
        public boolean enableFocusModeMacro;

        public AreaFocusData() {
        }

        /**
         * The enableSmallFocusRange argument is not stored.
         */
        public AreaFocusData(int posX, int posY, int focusRange, boolean enableSmallFocusRange, Point point, boolean enableFocusModeMacro) {
            this.posX = posX;
            this.posY = posY;
            this.focusRange = focusRange;
            this.point = point;
            this.enableFocusModeMacro = enableFocusModeMacro;
        }
    }
}
