/*
 * Drives one device camera through the legacy android.hardware.Camera API, from opening it when
 * the preview surface appears to configuring, previewing, focusing, zooming, capturing and
 * releasing it. Control starts in getPreview, which builds a CameraPreview and attaches
 * SurfaceHolderCallBack; surfaceCreated stores the holder, opens the camera and calls
 * startCameraPreview, and surfaceDestroyed stops and releases it. Each preview start reapplies
 * every setting held in mCameraProfile through setupCamera, so setters that only write the profile
 * take effect on the next start. mCamera, mSurfaceHolder and mSensorCallbackHandler are shared
 * state, and the synchronized methods and the surfaceCreated block lock this instance. Results and
 * errors go back to the caller through MLCameraModule callbacks and Handler messages.
 */
package com.quariro.mobile.camera.module;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.quariro.mobile.util.CommonUtils;

import java.io.IOException;
import java.util.List;

import static com.stealien.const_.S1;

/**
 * Open camera handle; null until surfaceCreated opens it and again after releaseCamera, and most
 * methods check it before touching the device.
 */
public class CameraManagerFroyo extends CameraManagerAccessor {

    private static final String TAG = "ML_CAMERA";

    private Activity mActivity;
    private MLCameraModule mListener;

    /**
     * Preview width cap handed to CameraUtilities when choosing a preview size, overwritten from
     * the profile each time preview settings are set up.
     */
    private Camera mCamera;

    /**
     * Sizes chosen by the last setupCamera run; null until a preview has started, so the getters
     * that copy them depend on that order.
     */
    private int mPictureSizeMaxWidth = 2048;
    private int mPreviewSizeMaxWidth = 2048;

    // Default best preview and picture size for supported devices
    private Point mBestPreviewSize; // Preview size
    /**
     * Public orientation value; the shown code reads and writes it nowhere else.
     */
    private Point mBestPictureSize; // Capturing picture size

    /**
     * Facing side compared with CameraInfo.facing, where the platform uses 0 for back, so the
     * default selects the back camera.
     */
    public int mDeviceOrientation = 0;

    // Setting for camera
    public CameraProfile mCameraProfile;

    // Save values for camera swap
    private int mCameraSide = 0; // Default camera side = back;
    /**
     * Index for Camera.open(int); stays -1 below API 9, where surfaceCreated opens the default
     * camera instead.
     */
    private int mCameraId = -1;

    /**
     * Set in surfaceCreated under this instance's lock and handed to setPreviewDisplay in
     * startCameraPreview.
     */
    private SurfaceHolder mSurfaceHolder;

    private SensorManager mSensorManager;
    /**
     * Both sensors feed the same listener in registerSensorCallbackHandler; mOrientation holds the
     * magnetic field sensor.
     */
    private final Sensor mAccelerometer;
    private final Sensor mOrientation;

    /**
     * Non-null exactly while a sensor listener is registered, which lets
     * registerSensorCallbackHandler refuse a second one.
     */
    SensorEventListener mSensorCallbackHandler;

    private View mPreviewView;
    /**
     * Preview view and its surface callback, both created together in getPreview.
     */
    private SurfaceHolderCallBack mSurfaceHolderCallback;

    /**
     * Only prepares state; the camera itself is opened later, once the preview surface exists.
     */
    public CameraManagerFroyo(Activity activity, MLCameraModule listener, int cameraSide)
    {
        this.mActivity = activity;
        this.mListener = listener;

        // Camera ids and facing info exist only from API 9, so below it the side argument is
        // ignored.
        if(CameraAPILevelHelper.isSupportAPI9())
        {
            this.mCameraSide = cameraSide;
            this.mCameraId = findCameraId(this.mCameraSide);
        }

        this.mCameraProfile = new CameraProfile();

        mSensorManager = (SensorManager) activity.getSystemService(S1(2531));
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mOrientation = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * Caps a requested zoom at the device maximum, e.g. max 30 and request 40 gives 30; values at
     * or below the max pass through unchanged.
     */
    private int checkZoomValue(int fakeZoom)
    {
        int maxZoom = mCamera.getParameters().getMaxZoom();
        if(fakeZoom > maxZoom)
        {
            CommonUtils.log(S1(2532), S1(2533) + maxZoom);
            fakeZoom = maxZoom;
        }

        return fakeZoom;
    }

	/**
	 * Records every supported picture size in the profile, which getPictureResolutionList exposes,
	 * then returns either the largest size or the one CameraUtilities picks from the desired,
	 * minimum and maximum resolutions.
	 */
	private Point determineBestPictureSize(Camera.Parameters parameters, int screenWidth, int screenHeight, int desireResolution, int minResolution, int maxResolution) {
		List<Camera.Size> supportedSizes = parameters.getSupportedPictureSizes();

		mCameraProfile.pictureResolutionList = CameraUtilities.convertCameraSizeToPoint(supportedSizes);

		if (CameraConstants.USE_HIGH_QUALITY_CAMERA) {
			return CameraUtilities.getMaximumPictureSize(mCameraProfile.pictureResolutionList);
		} else {
			return CameraUtilities.determineBestPictureSize(mCameraProfile.pictureResolutionList, mListener, screenWidth, screenHeight,
					desireResolution, minResolution, maxResolution);
		}
	}

    /**
     * Chooses a preview size from the device list, limited by mPreviewSizeMaxWidth and the screen
     * dimensions given.
     */
    private Point determineBestPreviewSize(Camera.Parameters parameters, int screenWidth, int screenHeight, boolean isPortrait)
    {
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        return CameraUtilities.determineBestPreviewSize(CameraUtilities.convertCameraSizeToPoint(supportedPreviewSizes), mPreviewSizeMaxWidth, mListener, screenWidth, screenHeight, isPortrait);
    }

    /**
     * Rotates the preview so it appears upright for the current display rotation, using the camera
     * sensor's mounting angle.
     */
    private void determineDisplayOrientation()
    {
        CommonUtils.log(S1(2534), S1(2535));

        if(CameraAPILevelHelper.isSupportAPI9())
        {
            CameraInfo cameraInfo = new CameraInfo();
            Camera.getCameraInfo(mCameraId, cameraInfo);

            // Get device rotation
            int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
            Log.e(S1(2536), S1(2537) + rotation);

            // Any rotation value outside the four Surface constants leaves degrees at 0.
            int degrees = 0;
            switch(rotation)
            {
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

                default:
                    break;
            }

            /*
             * Device rotation and Camera rotation is opposite.
             * Camera rotation angle = (Camera.orientation - device orientation).
             */

            int displayOrientation = (cameraInfo.orientation - degrees + 360) % 360;

            Log.e(S1(2538), S1(2539) + cameraInfo.orientation + S1(2540) + degrees + S1(2541));
            Log.e(S1(2542), S1(2543) + displayOrientation);

            // Adding 360 before the modulo keeps the result in 0..359, since Java's % keeps the
            // sign of the left operand; e.g. sensor 90 with ROTATION_270 gives (90 - 270 + 360) %
            // 360 = 180, and sensor 90 with ROTATION_0 gives 90.
            mCamera.setDisplayOrientation(displayOrientation);
        }

    }

    /**
     * Returns the index of the first camera whose facing equals the side, or -1 when none does;
     * e.g. cameras facing back at 0 and front at 1, asked for front, return 1.
     */
    private int findCameraId(int cameraSide)
    {
        int cameraId = -1;

        // Find the total number of cameras available
        int numberOfCameras = Camera.getNumberOfCameras();

        // Get camera info
        CameraInfo[] cameraInfo = new CameraInfo[numberOfCameras];

        for(int i = 0; i < numberOfCameras; i++)
        {
            Camera.CameraInfo info = new Camera.CameraInfo();
            cameraInfo[i] = info;

            Camera.getCameraInfo(i, info);
        }

        // Search for the first camera facing the requested side
        for(int i = 0; i < numberOfCameras; i++)
        {
            // Stops the search once a match is found, so with two cameras on the same side the
            // lower index wins.
            if(cameraId != -1)
            {
                break;
            }

            if(cameraInfo[i].facing == cameraSide)
            {
                cameraId = i;
            }
        }

        return cameraId;
    }

    /**
     * Returns the requested value when the device supports it, the device's first supported value
     * when it does not, and null when the device reports no list for this parameter.
     */
    private String findSupportParams(List<String> deviceParamsList, String inputParams, String paramsName)
    {
        if(deviceParamsList == null)
        {
            CommonUtils.log(S1(2544), paramsName + S1(2545));
            return null;
        }

        if(deviceParamsList.contains(inputParams))
        {
            CommonUtils.log(S1(2546), paramsName + S1(2547) + inputParams);
            return inputParams;
        }
        else
        {
            CommonUtils.log(S1(2548), paramsName + S1(2549) + inputParams);
            // Falling back to the first entry means a setting from the profile is replaced rather
            // than skipped when the device lacks it.
            return deviceParamsList.get(0);
        }
    }

    /**
     * Returns null when no camera is open, so setZoom only reaches this through its zoom checks,
     * which need an open camera to pass.
     */
    private Camera.Parameters getDeviceCameraParameters()
    {
        if(mCamera != null)
        {
            return mCamera.getParameters();
        }
        else
        {
            return null;
        }
    }

    private int getDisplayOrientation()
    {
        CommonUtils.log(S1(2550), S1(2551));

        return 0;
    }

    private void setDeviceCameraParameters(Camera.Parameters parameters)
    {
        mCamera.setParameters(parameters);
    }

    /**
     * Toggles whether the preview view draws itself; a no-op until getPreview has created the
     * view.
     */
    private void setPreviewWillNotDraw(boolean willNotDraw)
    {
        if(mPreviewView != null)
        {
            mPreviewView.setWillNotDraw(willNotDraw);
        }
    }

    private void setupCallback()
    {
    }

    /**
     * Builds one Parameters object from the profile and pushes it to the device in a single
     * setParameters call, so a value the device rejects affects the whole batch.
     */
    private void setupCamera()
    {
        Camera.Parameters parameters = mCamera.getParameters();

        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        int screenWidth;
        int screenHeight;
        boolean isPortrait;

        // Puts the larger screen dimension in screenWidth; isPortrait is true when the width is at
        // least the height.
        if(metrics.widthPixels >= metrics.heightPixels)
        {
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            isPortrait = true;
        }
        else
        {
            screenWidth = metrics.heightPixels;
            screenHeight = metrics.widthPixels;
            isPortrait = false;
        }

        // Preview runs first because the picture size is chosen against the selected preview size,
        // which must be set before mBestPreviewSize is read here.
        setupPreviewSettings(parameters, screenWidth, screenHeight, isPortrait);
        setupPictureSettings(parameters, mBestPreviewSize.x, mBestPreviewSize.y,
	        mCameraProfile.pictureDesireResolution, mCameraProfile.pictureMinResolution, mCameraProfile.pictureMaxResolution);

        String findParams;

        // Each mode below follows the same pattern: the profile's value if supported, else the
        // device's first supported value, else left as is when the device reports no list.
        findParams = findSupportParams(parameters.getSupportedFocusModes(), mCameraProfile.focusMode, S1(2552));
        if(!TextUtils.isEmpty(findParams))
        {
            parameters.setFocusMode(findParams);
        }

        findParams = findSupportParams(parameters.getSupportedFlashModes(), mCameraProfile.flashMode, S1(2553));
        if(!TextUtils.isEmpty(findParams))
        {
            parameters.setFlashMode(findParams);
        }

        findParams = findSupportParams(parameters.getSupportedWhiteBalance(), mCameraProfile.whiteBalance, S1(2554));
        if(!TextUtils.isEmpty(findParams))
        {
            parameters.setWhiteBalance(findParams);
        }

        findParams = findSupportParams(parameters.getSupportedAntibanding(), mCameraProfile.antiBanding, S1(2555));
        if(!TextUtils.isEmpty(findParams))
        {
            parameters.setAntibanding(findParams);
        }


        findParams = findSupportParams(parameters.getSupportedSceneModes(),	mCameraProfile.scene, S1(2556));
        if(!TextUtils.isEmpty(findParams))
        {
            parameters.setSceneMode(findParams);
        }

        // The zoom stored in the profile is capped at the device maximum before use; on devices
        // without zoom it is not applied at all.
        if(parameters.isZoomSupported())
        {
            int fakeZoom = checkZoomValue(mCameraProfile.zoom);
            parameters.setZoom(fakeZoom);    // A zoom value must be between 0 and getMaxZoom().
        }

        findParams = findSupportParams(parameters.getSupportedColorEffects(), mCameraProfile.colorEffect, S1(2557));
        if(!TextUtils.isEmpty(findParams))
        {
            parameters.setColorEffect(findParams);
        }

        // Applied before the orientation call below, so everything else is already set on the
        // device.
        mCamera.setParameters(parameters);

        // Runs after determineDisplayOrientation in startCameraPreview, so this profile rotation
        // is the one in force when the preview starts.
        mCamera.setDisplayOrientation(mCameraProfile.previewRotation);
    }

    /**
     * Chooses and sets the picture size, then the picture format and, for JPEG only, a thumbnail
     * size; the width and height passed in are the chosen preview size.
     */
    private void setupPictureSettings(Camera.Parameters parameters, int screenWidth, int screenHeight, int desireResolution, int minResolution, int maxResolution)
    {
        setPictureSizeMaxWidth(mCameraProfile.pictureMaxSize);
        mBestPictureSize = determineBestPictureSize(parameters, screenWidth, screenHeight, desireResolution, minResolution, maxResolution);
        parameters.setPictureSize(mBestPictureSize.x, mBestPictureSize.y);

       CommonUtils.log(S1(2558), S1(2559) + mBestPictureSize.x + S1(2560) + mBestPictureSize.y);

        // The format is only set if the device lists it; otherwise the device's default format
        // stays in place.
        List<Integer> supportedFormats = mCamera.getParameters().getSupportedPictureFormats();
        if(supportedFormats.contains(mCameraProfile.pictureFormat))
        {
            parameters.setPictureFormat(mCameraProfile.pictureFormat);

            // Thumbnail width is limited by the profile's pictureJpegThumbnailMaxWidth when
            // choosing among supported thumbnail sizes.
            if(mCameraProfile.pictureFormat == ImageFormat.JPEG)
            {
                List<Camera.Size> list = mCamera.getParameters().getSupportedJpegThumbnailSizes();
                List<Point> pList = CameraUtilities.convertCameraSizeToPoint(list);
	            Point thumbSize = CameraUtilities.determineBestThumbnailSize(pList, mCameraProfile.pictureJpegThumbnailMaxWidth, mListener, 1600, 1200);
	            parameters.setJpegThumbnailSize(thumbSize.x, thumbSize.y);

               CommonUtils.log(S1(2561), S1(2562) + thumbSize.x + S1(2563) + thumbSize.y);
            }
        }
        else
        {
            CommonUtils.log(S1(2564), S1(2565));
        }
    }

    /**
     * Chooses and sets the preview size, optionally matches the view's aspect ratio to it, and
     * sets the preview format if supported.
     */
    private void setupPreviewSettings(Camera.Parameters parameters, int screenWidth, int screenHeight, boolean isPortrait)
    {
        setPreviewSizeMaxWidth(mCameraProfile.previewMaxSize);
        mBestPreviewSize = determineBestPreviewSize(parameters, screenWidth, screenHeight, isPortrait);
        parameters.setPreviewSize(mBestPreviewSize.x, mBestPreviewSize.y);

       CommonUtils.log(S1(2566), S1(2567) + mBestPreviewSize.x + S1(2568) + mBestPreviewSize.y);

        /*
         * Adjust preview width & height ratio of Surface View
         */
        if(CameraConstants.MAINTAIN_PREVIEW_ASPECT_RATIO)
        {
            // Width over height of the chosen size, e.g. 1920x1080 gives about 1.78, passed to the
            // view so its shape matches the frames.
            final double aspectRatio = (double) mBestPreviewSize.x / mBestPreviewSize.y;
            if(mPreviewView != null)
            {
                ((CameraPreview) mPreviewView).setAspectRatio(aspectRatio);
            }
        }

        // An unsupported profile format is only logged, leaving the device's current preview
        // format.
        List<Integer> supportedFormats = mCamera.getParameters().getSupportedPreviewFormats();
        if(supportedFormats.contains(mCameraProfile.previewFormat))
        {
            parameters.setPreviewFormat(mCameraProfile.previewFormat);
        }
        else
        {
            CommonUtils.log(S1(2569), S1(2570));
        }
    }


	/**
	 * Switches between front and back cameras by tearing down the current one and opening the
	 * other; does nothing below API 9.
	 */
	@Override public void changeCameraSide()
    {
        CommonUtils.log(S1(2571), S1(2572));

        if(CameraAPILevelHelper.isSupportAPI9())
        {
            // Stop, release and re-configure camera
            stopCameraPreview();
            // Release must come before opening the other camera, since the legacy API lets only
            // one client hold a camera at a time.
            releaseCamera();

            // Re-configure camera
            if(mCameraSide == CameraInfo.CAMERA_FACING_BACK)
            {
                mCameraSide = CameraInfo.CAMERA_FACING_FRONT;
            }
            else
            {
                mCameraSide = CameraInfo.CAMERA_FACING_BACK;
            }
            // Any side other than back switches to back; if no camera faces the new side the id is
            // -1 and the open below fails into the error path.
            mCameraId = findCameraId(mCameraSide);

            // Start camera preview
            try
            {
                // The surface holder is kept, so the new camera can preview on the same surface
                // without a new surfaceCreated call.
                mCamera = Camera.open(mCameraId);
            }
            catch(Exception e)
            {
		        CommonUtils.log(S1(2573), S1(2574) + mCameraId);
                e.printStackTrace();
                // After this error mCamera stays null, because the old camera was already released
                // above.
                mListener.onCameraError();
                return;
            }

            startCameraPreview();
        }

    }

	/**
	 * Sets the picture size directly on the device, bypassing mBestPictureSize, so getPictureSize
	 * keeps reporting the size from the last setup.
	 */
	@Override public void changePictureResolution(Point pictureResolution)
	{
		Camera.Parameters parameters = mCamera.getParameters();
       CommonUtils.log(S1(2575), S1(2576) + pictureResolution.x + S1(2577) + pictureResolution.y);
		parameters.setPictureSize(pictureResolution.x, pictureResolution.y);
		mCamera.setParameters(parameters);
	}

	/**
	 * Applies a display rotation immediately, stopping the preview around the change; the profile
	 * rotation is not updated, so the next setupCamera restores that value.
	 */
	@Override public void changePreviewOrientation(int rotation)
    {
        if(mCamera != null)
        {
           CommonUtils.log(S1(2578), S1(2579) + rotation);
            mCamera.stopPreview();
            mCamera.setDisplayOrientation(rotation);
            mCamera.startPreview();
        }
    }

	@Override int getCameraId()
    {
        return this.mCameraId;
    }

	@Override CameraProfile getConfigureCameraProfile()
    {
        return this.mCameraProfile;
    }

	@Override public int getDeviceOrientation()
    {
       CommonUtils.log(S1(2580), S1(2581));

        int orientation = 0;

        return orientation;
    }

	/**
	 * Reads the flash mode currently on the device rather than the one stored in the profile.
	 */
	@Override public String getFlashMode()
    {
        if(mCamera == null)
        {
            return null;
        }

        return mCamera.getParameters().getFlashMode();
    }

	@Override public int getJpegQuality()
    {
        return -1;
    }

	/**
	 * Returns -1 without an open camera, which makes setZoom return early for any zoom of 0 or
	 * more.
	 */
	@Override int getMaxZoom()
    {
        int maxZoom = -1;

        if(mCamera != null)
        {
            maxZoom = mCamera.getParameters().getMaxZoom();
        }
        else
        {
            CommonUtils.log(S1(2582), S1(2583));
        }

        return maxZoom;
    }

	/**
	 * Filled by determineBestPictureSize, so this holds the supported sizes only after a preview
	 * has been set up.
	 */
	@Override public List<Point> getPictureResolutionList() {
		return mCameraProfile.pictureResolutionList;
	}

	/**
	 * Returns a copy so callers cannot change the stored size; depends on setupCamera having run.
	 */
	@Override Point getPictureSize()
    {
        return new Point(mBestPictureSize.x, mBestPictureSize.y);
    }

	/**
	 * Each call creates a new preview view and callback, replacing the references used by
	 * setPreviewWillNotDraw and getPreviewSize.
	 */
	@Override public View getPreview()
    {
        mPreviewView = new CameraPreview(mActivity, mListener);

        // Push buffers is the surface type the legacy camera preview expects on old platform
        // versions.
        mSurfaceHolderCallback = new SurfaceHolderCallBack();

        ((CameraPreview) mPreviewView).getHolder().addCallback(mSurfaceHolderCallback);
        ((CameraPreview) mPreviewView).getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        return mPreviewView;
    }

	@Override public int getPreviewFormat()
    {
        return mCamera.getParameters().getPreviewFormat();
    }

	@Override public int getPreviewOrientation()
    {
       CommonUtils.log(S1(2584), S1(2585));

        int previewSize = 0;

        return previewSize;
    }

	@Override public Camera.Size getPreviewPictureSize()
    {
        return mCamera.getParameters().getPreviewSize();
    }

	/**
	 * Returns a copy of the chosen preview size, or null when no camera is open.
	 */
	@Override public Point getPreviewResolution()
    {
        if(mCamera == null)
        {
            return null;
        }

        return new Point(mBestPreviewSize.x, mBestPreviewSize.y);
    }

	/**
	 * Returns the view's laid-out size in pixels, not the camera frame size.
	 */
	@Override Point getPreviewSize()
    {
        return new Point(mPreviewView.getWidth(), mPreviewView.getHeight());
    }

	@Override public View getPreviewTexture()
    {
       CommonUtils.log(S1(2586), S1(2587));
        return null;
    }

	/**
	 * Each zoom query below reports false or -1 when no camera is open instead of failing.
	 */
	@Override boolean getSmoothZoomSupported()
    {
        if(mCamera != null)
        {
            return mCamera.getParameters().isSmoothZoomSupported();
        }
        else
        {
            return false;
        }
    }

	@Override int getZoom()
    {
        if(mCamera != null)
        {
            return mCamera.getParameters().getZoom();
        }
        else
        {
            return -1;
        }
    }

	@Override boolean getZoomSupported()
    {
        if(mCamera != null)
        {
            return mCamera.getParameters().isZoomSupported();
        }
        else
        {
            return false;
        }
    }

	/**
	 * True from a successful open until releaseCamera clears the handle.
	 */
	@Override public boolean isInitCamera()
    {
        return (mCamera != null);
    }

	/**
	 * Registers one listener for both sensors at SENSOR_DELAY_GAME; a second call while one is
	 * registered is only logged.
	 */
	@Override void registerSensorCallbackHandler(Handler handler, int what)
    {
        if(mSensorCallbackHandler == null)
        {
            mSensorCallbackHandler = new CameraCallBack.CameraSensorCallback(handler, what);

            mSensorManager.registerListener(mSensorCallbackHandler, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(mSensorCallbackHandler, mOrientation, SensorManager.SENSOR_DELAY_GAME);
        }
        else
        {
           CommonUtils.log(S1(2588), S1(2589));
        }
    }

	/**
	 * Synchronized with preview start and stop so the handle is not cleared while they use it; the
	 * listener is notified only when a camera was actually released, so repeated calls are
	 * harmless.
	 */
	@Override public synchronized void releaseCamera()
    {
        if(mCamera != null)
        {
            mCamera.release();
            mCamera = null;

            mListener.onReleaseCamera();
        }
    }

	/**
	 * Returns 0 when a callback will post the result to the handler, and -1 when there is no
	 * camera or no handler; with no handler focus still runs, with no callback.
	 */
	@Override int requestAutoFocus(Handler handler, int what)
    {
        if(mCamera == null)
        {
           CommonUtils.log(S1(2590), S1(2591));
            return -1;
        }

        if(handler != null)
        {
            mCamera.autoFocus(new CameraCallBack.CameraAutoFocusCallback(handler, what));
            return 0;
        }
        else
        {
            mCamera.autoFocus(null);
            return -1;
        }
    }

	@Override void requestCancelAutoFocus()
    {
        if(mCamera != null)
        {
            mCamera.cancelAutoFocus();
        }
    }

	/**
	 * Registers a callback for the next preview frame only, which posts it to the handler; a null
	 * handler clears any pending one-shot callback.
	 */
	@Override void requestOneShotPreviewFrame(Handler handler, int what)
    {
        if(handler != null)
        {
            Camera.PreviewCallback previewCallback = new CameraCallBack.CameraPreviewCallback(handler, what);
            mCamera.setOneShotPreviewCallback(previewCallback);
        }
        else
        {
            mCamera.setOneShotPreviewCallback(null);
        }
    }

	/**
	 * Registers a callback for every preview frame until it is cleared by passing a null handler.
	 */
	@Override void requestPreviewFrame(Handler handler, int what)
    {
        if(handler != null)
        {
            Camera.PreviewCallback previewCallback = new CameraCallBack.CameraPreviewCallback(handler, what);
            mCamera.setPreviewCallback(previewCallback);
        }
        else
        {
            mCamera.setPreviewCallback(null);
        }
    }

	/**
	 * Retries focus the same way as requestAutoFocus, including its return codes; the area data is
	 * not used here.
	 */
	@Override int requestRetryAutoFocus(Handler handler, int what, CameraManager.AreaFocusData data)
    {
        if(mCamera == null)
        {
           CommonUtils.log(S1(2592), S1(2593));
            return -1;
        }

        if(handler != null)
        {
            return requestAutoFocus(handler, what);
        }
        else
        {
            mCamera.autoFocus(null);
            return -1;
        }
    }

	/**
	 * Returns 0 when shutter and JPEG callbacks will report to the handler, -1 when there is no
	 * camera or no handler; the raw image callback is always null.
	 */
	@Override int requestTakePicture(Handler handler, int what)
    {
        if(mCamera == null)
        {
           CommonUtils.log(S1(2594), S1(2595));
            return -1;
        }

        if(handler != null)
        {
            Camera.ShutterCallback shutterCallback = new CameraCallBack.CameraShutterCallback(handler, what);
            Camera.PictureCallback pictureCallback = new CameraCallBack.CameraPictureCallback(handler, what);
            mCamera.takePicture(shutterCallback, null, pictureCallback);
            return 0;
        }
        else
        {
            // With no handler the picture is still taken but its data is not delivered anywhere.
            mCamera.takePicture(null, null, null);
            return -1;
        }
    }

	/**
	 * Records the orientation mode globally and picks the profile rotation: 90 for portrait fixed,
	 * 0 for landscape fixed or not fixed; it takes effect at the next preview start.
	 */
	@Override
	void setCameraOrientation(CameraConstants.MLCameraMode mode)
	{
		CameraOrientationMode.getInstance().setOrientationFixedMode(mode);

		CameraProfile cameraProfile = getConfigureCameraProfile();

		if(mode == CameraConstants.MLCameraMode.PORTRAIT_FIXED_MODE)
		{
			cameraProfile.previewRotation = 90;
		}
		else if(mode == CameraConstants.MLCameraMode.LANDSCAPE_FIXED_MODE)
		{
			cameraProfile.previewRotation = 0;
		}
		else if(mode == CameraConstants.MLCameraMode.NOT_FIXED_MODE)
		{
			cameraProfile.previewRotation = 0;
		}
	}

	@Override
	public void setCameraState(int cameraState)
	{
	}

	/**
	 * Stores the mode in the profile so the next setupCamera reapplies it, and applies it right
	 * away, or the device's first supported mode, when a camera is open.
	 */
	@Override void setFlashMode(String flashMode)
    {
        Camera.Parameters parameters;
        String checkParams;
        getConfigureCameraProfile().flashMode = flashMode;

        if(mCamera != null)
        {
            checkParams = findSupportParams(mCamera.getParameters().getSupportedFlashModes(), mCameraProfile.flashMode, S1(2596));
            if(!TextUtils.isEmpty(checkParams))
            {
                parameters = mCamera.getParameters();
                parameters.setFlashMode(checkParams);
                mCamera.setParameters(parameters);
            }
        }
    }

	/**
	 * Same pattern as setFlashMode: profile first, then immediate application through
	 * findSupportParams if the camera is open.
	 */
	@Override void setFocusMode(String focusMode)
    {
        getConfigureCameraProfile().focusMode = focusMode;

        if(mCamera != null)
        {
            String checkParams = findSupportParams(mCamera.getParameters().getSupportedFocusModes(), focusMode, S1(2552));
            if(!TextUtils.isEmpty(checkParams))
            {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFocusMode(checkParams);
                mCamera.setParameters(parameters);
            }
        }
    }

	@Override public void setJpegQuality(int jpegQuality)
    {

    }

	/**
	 * These resolution setters only write the profile; determineBestPictureSize reads them at the
	 * next preview start.
	 */
	@Override public void setPictureDesireResolution(int desireResolution) {
		mCameraProfile.pictureDesireResolution = desireResolution;
	}

	@Override public void setPictureMaxResolution(int maxResolution) {
		mCameraProfile.pictureMaxResolution = maxResolution;
	}

	@Override public void setPictureMinResolution(int minResolution) {
		mCameraProfile.pictureMinResolution = minResolution;
	}

	/**
	 * Stored value is overwritten from mCameraProfile.pictureMaxSize whenever picture settings are
	 * set up.
	 */
	@Override public void setPictureSizeMaxWidth(int maxWidth)
    {
        this.mPictureSizeMaxWidth = maxWidth;
    }

	@Override public void setPreviewSizeMaxWidth(int maxWidth)
    {
        this.mPreviewSizeMaxWidth = maxWidth;
    }

	/**
	 * Saving the zoom in the profile lets setupCamera restore it after a restart or camera switch.
	 */
	@Override void setSmoothZoom(int zoomValue)
    {
        getConfigureCameraProfile().zoom = zoomValue;

        if(mCamera != null)
        {
            int fakeZoom = checkZoomValue(zoomValue);
            mCamera.startSmoothZoom(fakeZoom);
            // Registered after starting the zoom; the listener body ignores every update.
            mCamera.setZoomChangeListener(new Camera.OnZoomChangeListener()
            {

				@Override public void onZoomChange(int zoomValue, boolean stopped, Camera camera)
                {

                }
            });
        }
    }

	/**
	 * Tries smooth zoom first, then a direct parameter set, else resets the profile zoom to 0.
	 */
	@Override public void setZoom(int zoomValue)
    {
        // Default zoom == 0 (Original image size)

        if(getMaxZoom() <  zoomValue)
        {
            // Values above the maximum are dropped without logging; with no camera the maximum is
            // -1, so this also returns for any zoom of 0 or more.
            return;
        }

        final int SingleZoomValue = 1;

        if(getSmoothZoomSupported())
        {
            setSmoothZoom(zoomValue);
        }
        else if(getZoomSupported())
        {
            // The zoom is written under a named key instead of through Parameters.setZoom.
            Camera.Parameters parameters = getDeviceCameraParameters();
            parameters.set(S1(2597), zoomValue * SingleZoomValue);
            setDeviceCameraParameters(parameters);
           CommonUtils.log(S1(2598), S1(2599));
        }
        else
        {
            getConfigureCameraProfile().zoom = 0;
           CommonUtils.log(S1(2600), S1(2601));
        }
    }

    /**
     * Re-applies orientation and every profile setting, then binds the stored surface and starts
     * frames; synchronized with stop and release.
     */
    synchronized void startCameraPreview()
    {
        if(mCamera == null)
        {
           CommonUtils.log("d", "mCamera is null, not ready");
            return;
        }

        // Stopping first lets settings such as preview size be changed, which the legacy API does
        // not allow while the preview runs.
        mCamera.stopPreview();

        determineDisplayOrientation();
        setupCamera();
        setupCallback();

        try
        {
            // Needs the holder stored by surfaceCreated; the listener hears onStartCameraPreview
            // only once startPreview has returned.
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
            mListener.onStartCameraPreview();
        }
        catch(IOException e)
        {
           CommonUtils.log("e", "Can't start camera preview due to IOException");
            e.printStackTrace();
            mListener.onCameraError();
        }
    }

	@Override void startPreview()
    {
        startCameraPreview();
    }

    /**
     * Stops frames but keeps the camera open; failures are only logged, and onStopCameraPreview is
     * skipped when stopping throws.
     */
    synchronized void stopCameraPreview()
    {
        if(mCamera == null)
        {
           CommonUtils.log("d", "mCamera is null, not ready or already release");
            return;
        }

        try
        {
            mCamera.stopPreview();
            mListener.onStopCameraPreview();
        }
        catch(Exception e)
        {
           CommonUtils.log("e", "Exception during stopping camera preview");
        }
    }

	@Override void stopPreview()
    {
        stopCameraPreview();
    }

	/**
	 * Clearing the field after unregistering lets registerSensorCallbackHandler register a new
	 * listener later.
	 */
	@Override void unregisterSensorCallbackHandler()
    {
        if(mSensorManager != null)
        {
            mSensorManager.unregisterListener(mSensorCallbackHandler);
            mSensorCallbackHandler = null;
        }
    }

    /**
     * Ties the camera's lifetime to the preview surface: opened when the surface is created,
     * stopped and released when it is destroyed.
     */
    private class SurfaceHolderCallBack implements SurfaceHolder.Callback
    {
		@Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
        {

        }

		@Override public void surfaceCreated(SurfaceHolder holder)
        {
            // Locks the outer instance, the same lock the synchronized start, stop and release
            // methods use.
            synchronized(CameraManagerFroyo.this)
            {
                mSurfaceHolder = holder;
            }

            try
            {
                // Uses the id found for the chosen side on API 9 and above, and the device's
                // default camera below it.
                if(CameraAPILevelHelper.isSupportAPI9())
                {
                    mCamera = Camera.open(mCameraId);
                }
                else
                {
                    mCamera = Camera.open();
                }

                mListener.onCameraOpened();
            }
            catch(Exception e)
            {
               CommonUtils.log(S1(2529), S1(2530));
                e.printStackTrace();
                mListener.onCameraError();
                return;
            }

            // The view must draw once the camera is open; the preview then starts on the holder
            // stored above.
            setPreviewWillNotDraw(false);
            startCameraPreview();
        }

		/**
		 * Stops the preview before releasing, since the camera must not keep using a surface that
		 * is going away.
		 */
		@Override public void surfaceDestroyed(SurfaceHolder holder)
        {
            stopCameraPreview();
            releaseCamera();
        }
    }
}
