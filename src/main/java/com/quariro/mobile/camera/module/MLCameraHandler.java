package com.quariro.mobile.camera.module;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import com.quariro.mobile.data.LibInfo;
import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * This is the actual class that functions as a bridge between {@code MLCameraModule} and {@code CameraManager}
 * <p/>
 * After initializing, your application will be callback from {@code MLCameraModule} to control/receive camera result.
 * <p/>
 * <b>You must not use this class without {@code MLCameraModule}.</b>
 *
 */
public abstract class MLCameraHandler extends Handler {

    /**
     * Constants
     */


    protected static final int MSG_AUTOFOCUS = 101;
    /**
     * Message codes 101 to 108 are passed to the camera manager as reply codes and come back
     * through handleMessage, which dispatches on them.
     */
    protected static final int MSG_MOVED_AUTOFOCUS = 102;
    protected static final int MSG_TAKE_PICTURE = 103;
    protected static final int MSG_SENSOR_MSG = 104;
    protected static final int MSG_PREVIEW_PICTURE = 105;
    protected static final int MSG_ONESHOT_PREVIEW_PICTURE = 106;
    protected static final int MSG_PREVIEW_PICTURE_RECOG = 107;
    protected static final int MSG_AUTOFOCUS_CANCEL = 108;
    protected static final int MSG_AUTOFOCUS_AND_TAKEPICTURE = 108;
    protected static final int PREPARE_TAKE_PICTURE_LEVEL_1 = 1;
    protected static final int PREPARE_TAKE_PICTURE_LEVEL_2 = 2;
    // camera manager internal message info
    private static final int MSG_BASE = 100;
    /**
     * Camera state value checked against mCameraState alongside FOCUSING, IDLE and MOVED_FOCUSING;
     * it marks a capture in progress.
     */
    protected static final int TAKE_CAPTURE = 0;
    // camera states
    protected static final int FOCUSING = 1;
    protected static final int IDLE = 2;
    protected static final int MOVED_FOCUSING = 3;
    protected static final int STATE_FOCUS_AUTO = 10;
    protected static final int STATE_CAPTURE = 11;
    protected static final int MAX_FOCUS_COUNT = 3;

    // camera focus state
    public static int mCameraState = IDLE;
    // Sync Object
    private static Object sCameraLock = new Object();

    /**
     * Member Variables
     */
    protected Activity mActivity;
    protected MLCameraModule mListener;
    // this can replace the other manager classes(i.e. CameraManager, Camera2Manager) as using depending on SDK level
    protected CameraManagerAccessor mCameraMgr;
    protected CameraCallBack.CameraSensorCallback.SensorMessage mSensorMsg;
    protected CameraConstants.SensorSide mCurrentSide = null;
    /**
     * Set by each autofocus request and cleared only in mlResponseAutofocus, so a rejected focus
     * leaves it set until the next focus result arrives.
     */
    private boolean mIsTakePicture = false;
    // for moved auto focus
    private String mTempFlashMode = null;
    // Handler
    private Handler mAutofocusHandler = new Handler();
    /**
     * Handle message when surface created complete
     */
    private Handler hSurfaceStatusHandler = new Handler() {
        public void handleMessage(Message msg) {

            // A message with what 1 puts the camera back in IDLE; any other code is only dropped.
            if (msg.what == 1) {
                mlSetCameraState(IDLE);
            }
            // Drops further queued messages with the same code, so a burst of them is handled
            // once.
            removeMessages(msg.what);
        }
    };

    private boolean mIsShakeEnabled;
    private Handler hSensorHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_SENSOR_MSG:
                    mlResponseSensor(msg);
                    break;
            }
            // Same collapsing of duplicates as the surface handler: only the newest sensor message
            // already delivered counts.
            removeMessages(msg.what);
        }
    };

    /**
     * Constructor
     */
    public MLCameraHandler(Activity activity, MLCameraModule listener) {
        this.mActivity = activity;
        this.mListener = listener;
        // This constructor always opens camera id 0; use the three-argument form for another
        // camera.
        this.mCameraMgr = CameraManagerAccessor.newInstance(activity, listener, 0);

        LibInfo.printInfo();
    }

    public MLCameraHandler(Activity activity, MLCameraModule listener, int cameraId) {
        this.mActivity = activity;
        this.mListener = listener;
        this.mCameraMgr = CameraManagerAccessor.newInstance(activity, listener, cameraId);

        LibInfo.printInfo();
    }


    /* *********************************************
    *
    *                Private Method
    *
    ***********************************************/
    private void mlAreaAutoFocus(Context context, int x, int y) {

        // Area focus is driven here only on the older camera path; on the API 21 path the call
        // does nothing and the state is untouched.
        if (CameraAPILevelHelper.isSupportAPI21()) {
            return;
        }

        CameraManager.AreaFocusData focusData = new CameraManager.AreaFocusData();
        focusData.point = new Point(x, y);
        CommonUtils.log(const_.S1(2660), const_.S1(2661) + x + const_.S1(2662) + y + const_.S1(2663));
        // Fixed focus area size passed to the manager with the tapped point; posX and posY repeat
        // the point for the manager.
        focusData.focusRange = 128;
        focusData.enableFocusModeMacro = true;
        focusData.posX = focusData.point.x;
        focusData.posY = focusData.point.y;
        CommonUtils.log(const_.S1(2664), const_.S1(2665) + focusData.posX + const_.S1(2666) + focusData.posY + const_.S1(2667));

        // A focus or capture already running rejects this request without changing state.
        if (mCameraState == FOCUSING || mCameraState == TAKE_CAPTURE || mCameraState == MOVED_FOCUSING) {
            CommonUtils.log(const_.S1(2668), const_.S1(2669) + mCameraState);
            if (mCameraState == FOCUSING) {
                CommonUtils.log(const_.S1(2670), const_.S1(2671));
            } else if (mCameraState == MOVED_FOCUSING) {
                CommonUtils.log(const_.S1(2672), const_.S1(2673));
            } else {
                CommonUtils.log(const_.S1(2674), const_.S1(2675));
            }
            // When the focus was asked for as part of a capture, the caller is told the capture
            // failed, so it does not wait for a picture.
            if (mIsTakePicture) {
                mListener.responseTakePictureFailed();
                mIsTakePicture = false;
            }
        } else {
            // The state is set before the request so re-entrant calls during the request see the
            // camera as busy.
            mlSetCameraState(FOCUSING);
            int requestAFResult = mCameraMgr.requestRetryAutoFocus(this, MSG_AUTOFOCUS, focusData);
            // -1 means the focus never started, so no MSG_AUTOFOCUS reply will come to reset the
            // state.
            if (requestAFResult == -1) {
                mlSetCameraState(IDLE);
            }
        }
    }

    private void mlAutoFocus() {

        if (CameraAPILevelHelper.isSupportAPI21()) {
            return;
        }

        if (mCameraState == FOCUSING || mCameraState == TAKE_CAPTURE || mCameraState == MOVED_FOCUSING) {
            CommonUtils.log(const_.S1(2676), const_.S1(2677) + mCameraState);
            if (mCameraState == FOCUSING) {
                CommonUtils.log(const_.S1(2678), const_.S1(2679));
            } else if (mCameraState == MOVED_FOCUSING) {
                CommonUtils.log(const_.S1(2680), const_.S1(2681));
            } else {
                CommonUtils.log(const_.S1(2682), const_.S1(2683));
            }
            if (mIsTakePicture) {
                mListener.responseTakePictureFailed();
                mIsTakePicture = false;
            }
        } else {
            mlSetCameraState(FOCUSING);
            int couldAF = mCameraMgr.requestAutoFocus(this, MSG_AUTOFOCUS);
            if (couldAF == -1) {
                mlSetCameraState(IDLE);
            }
        }
    }

    /**
     * On the API 21 path no cancel is sent, but the state is still forced to IDLE.
     */
    private void mlAutoFocusCancel() {
        // on this brand with Android 5.0, do not cancel while focusing
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && Build.BRAND.equalsIgnoreCase(const_.S1(2684))) {
            // On this one brand and release, a running focus is left alone and the state stays
            // FOCUSING until its own reply resets it.
            if (mCameraState == FOCUSING || mCameraState == MOVED_FOCUSING) {
                return;
            }
        }

        if (!CameraAPILevelHelper.isSupportAPI21()) {
            mCameraMgr.requestCancelAutoFocus();
        }
        mlSetCameraState(IDLE);
    }

    /**
     * Change preview orientation value
     *
     * @param degree ( only use 0, 90, 180, 270)
     */
    private void mlChangePreviewOrientation(int degree) {
        mCameraMgr.changePreviewOrientation(degree);
    }

    private void mlMovedAutoFocus() {

        if (CameraAPILevelHelper.isSupportAPI21()) {
            return;
        }

        // Unlike mlAutoFocus, a busy camera here never reports a failed capture; the request is
        // only logged and dropped.
        if (mCameraState == FOCUSING || mCameraState == TAKE_CAPTURE || mCameraState == MOVED_FOCUSING) {
            CommonUtils.log(const_.S1(2686), const_.S1(2687) + mCameraState);
            if (mCameraState == MOVED_FOCUSING) {
                CommonUtils.log(const_.S1(2688), const_.S1(2689));
            } else if (mCameraState == FOCUSING) {
                CommonUtils.log(const_.S1(2690), const_.S1(2691));
            } else {
                CommonUtils.log(const_.S1(2692), const_.S1(2693));
            }
        } else {
            // turn off the flash mode
            if (!CameraConstants.USE_MOVED_AUTO_FOCUS_FLASH) {
                mCameraMgr.setFlashMode(const_.S1(2685));
            }
            // Set before the 300 ms delay so further movement requests in that window are
            // rejected.
            mlSetCameraState(MOVED_FOCUSING);

            mAutofocusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // check camera still in moved focus mode
                    if (mCameraState == MOVED_FOCUSING) {

                        // The state is checked again because a cancel or stopCameraPreview during
                        // the delay resets it to IDLE, and then no focus is started.
                        int requestAFResult = mCameraMgr.requestAutoFocus(MLCameraHandler.this, MSG_MOVED_AUTOFOCUS);
                        if (requestAFResult == -1) {
                            mlSetCameraState(IDLE);
                        } else if (requestAFResult == 0) {
                            // Timeout guard: if no focus reply arrives within 3000 ms,
                            // MSG_AUTOFOCUS_CANCEL finds the state still MOVED_FOCUSING and
                            // cancels. A reply removes the pending cancel.
                            removeMessages(MSG_AUTOFOCUS_CANCEL);
                            sendMessageDelayed(obtainMessage(MSG_AUTOFOCUS_CANCEL), 3000);
                        }
                    }

                }
            }, 300);
        }
    }

    private void mlResponseAutofocus(Message msg) {

        if (mIsTakePicture) {
            // arg1 = STATE_CAPTURE tells the listener that this focus was part of a capture; the
            // flag is cleared so the next focus result is not treated as one.
            msg.arg1 = STATE_CAPTURE;
            mIsTakePicture = false;
        }
        mlSetCameraState(IDLE);
        mListener.responseAutoFocus(msg);
    }

    private void mlResponseMovedAutoFocus(Message msg) {

        mlSetCameraState(IDLE);
        mListener.responseMovedAutoFocus(msg);
    }

    private void mlResponseOneShotPreviewPicture(Message msg) {

        mListener.responseOneShotPreviewPicture(msg);
    }

    private void mlResponsePreviewPicture(Message msg) {

        mListener.responsePreviewPicture(msg);
    }

    /**
     * Called when receiving the camera message. Detect whether to shake the phone or the difference between the side of the business card.
     *
     * @param msg
     */
    private void mlResponseSensor(Message msg) {

        mSensorMsg = (CameraCallBack.CameraSensorCallback.SensorMessage) msg.obj;
        if (mSensorMsg != null) {
            CameraConstants.SensorSide currentSide = mSensorMsg.currentSide;
            // Check the first detection side or side changes
            if (mCurrentSide == null || mCurrentSide != currentSide) {
                mCurrentSide = currentSide;
                mListener.responseSensorSideChange(currentSide);
            }

            mCurrentSide = mSensorMsg.currentSide;

            // A shake is reported only while the camera is IDLE, so a focus or capture in progress
            // is not interrupted.
            if (mSensorMsg.bNeedFocus) {
                CommonUtils.log(const_.S1(2694), const_.S1(2695) + mCameraState);
                if (mCameraState == IDLE) {
                    mListener.responseShake();
                }
            }
        }
    }

    private void mlResponseTakePicture(Message msg) {
        mlSetCameraState(IDLE);
        mListener.responseTakePicture(msg);
    }

    /**
     * Returns the content of the camera preview frame data to {@code MLCameraModule}
     *
     * @param msg camera data
     */
    private void mlResponseTakePreviewPictureRecog(Message msg) {

        mListener.responseTakePreviewPictureRecog(msg);
    }

    private void mlSetCameraState(int cameraState) {

        // mCameraState is static and shared by every instance; the lock keeps
        // CameraStatus.cameraState written together with it.
        synchronized (sCameraLock) {
            mCameraState = cameraState;
            // sync with static class variable
            CameraStatus.cameraState = cameraState;
        }
    }

    private void mlTakeOneShotPreviewPicture() {

        mCameraMgr.requestOneShotPreviewFrame(this, MSG_ONESHOT_PREVIEW_PICTURE);
    }

    private void mlTakePicture() {

        // A focus in progress fails the capture at once; a capture already running is ignored with
        // no callback.
        if (mCameraState == FOCUSING || mCameraState == MOVED_FOCUSING) {
            CommonUtils.log(const_.S1(2704), const_.S1(2705));
            mListener.responseTakePictureFailed();
        } else if (mCameraState == TAKE_CAPTURE) {
            CommonUtils.log(const_.S1(2696), const_.S1(2697));
        } else {
            // Check whether the camera capture is enabled according to the amount of shaking
            if (mSensorMsg == null || !mIsShakeEnabled) {
                mlSetCameraState(TAKE_CAPTURE);
                mListener.prepareTakePicture(PREPARE_TAKE_PICTURE_LEVEL_2);
                int requestTakePicResult = mCameraMgr.requestTakePicture(this, MSG_TAKE_PICTURE);
                if (requestTakePicResult == -1) {
                    mlSetCameraState(IDLE);
                    mListener.responseTakePictureFailed();
                }
            } else {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
                // Shake threshold from the default preferences, 5 when unset. A capture passes
                // when sensitiveLevel is at most the threshold: with 5, level 5 captures and level
                // 6 is refused.
                int levelShake = pref.getInt(const_.S1(2698), 5);
                CommonUtils.log(const_.S1(2699), const_.S1(2700) + levelShake);
                if (mSensorMsg.sensitiveLevel <= levelShake) {
                    // TAKE_CAPTURE is set before the request so a second takePicture during
                    // capture is ignored; -1 means no MSG_TAKE_PICTURE will follow, so the state
                    // is reset here.
                    mlSetCameraState(TAKE_CAPTURE);
                    mListener.prepareTakePicture(PREPARE_TAKE_PICTURE_LEVEL_2);
                    int requestTakePicResult = mCameraMgr.requestTakePicture(this, MSG_TAKE_PICTURE);
                    if (requestTakePicResult == -1) {
                        mlSetCameraState(IDLE);
                        mListener.responseTakePictureFailed();
                    }
                } else {
                    mListener.responseTakePictureFailed();
                    CommonUtils.log(const_.S1(2701), const_.S1(2702));
                    CameraUtilities.showSafetyToast(mActivity, const_.S1(2703));
                    mlSetCameraState(IDLE);
                }
            }
        }
    }

    /**
     * No failure callback here: a busy camera or a -1 result just ends the call silently.
     */
    private void mlTakePictureImmediately() {

        // only take a picture when the camera is idle
        if (mCameraState != IDLE) {
            return;
        }
        mlSetCameraState(TAKE_CAPTURE);

        int requestTakePicResult = mCameraMgr.requestTakePicture(this, MSG_TAKE_PICTURE);
        if (requestTakePicResult == -1) {
            mlSetCameraState(IDLE);
        }
    }

    private void mlTakePreviewPicture() {

        mCameraMgr.requestPreviewFrame(this, MSG_PREVIEW_PICTURE);
    }

    /**
     * Camera preview frame data is generated.
     */
    private void mlTakePreviewPictureRecog() {

        mCameraMgr.requestPreviewFrame(this, MSG_PREVIEW_PICTURE_RECOG);
    }

    /**
     * Only a display at ROTATION_270 gets its JPEG turned 180 degrees; all other rotations return
     * the data as received.
     */
    private byte[] reversePictureIfNeed(Message msg) {
        int cameraId = msg.arg1;
        int degress = msg.arg2;
        byte[] pictureData = (byte[]) msg.obj;
        int angle = 180;
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        int deviceRotation = display.getRotation();
        if (deviceRotation == Surface.ROTATION_270) {
            Bitmap original = CameraUtilities.makeBitmap(pictureData, 2560 * 1920);
            // A failed decode returns null, and handleMessage still passes that null on to
            // responseTakePicture.
            if (original == null) {
                CommonUtils.log(const_.S1(2706), const_.S1(2707));
                return null;
            }
            Bitmap rotated = CameraUtilities.rotate(original, angle);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Re-encoded at JPEG quality 100. The rotated bitmap can be recycled once its bytes
            // are in the stream.
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, bos);

            rotated.recycle();
            pictureData = bos.toByteArray();
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return pictureData;
    }

    /* *********************************************
    *
    *                Public Method
    *
    ***********************************************/

    /**
     * Change camera side ( front side <---> back side )
     */
    public void changeCameraSide() {

        mCameraMgr.changeCameraSide();
    }

    public void changePictureResolution(Point point) {
        mCameraMgr.changePictureResolution(point);
    }

    /**
     * Change preview orientation value
     *
     * @param orientation ( only use 0, 90, 180, 270)
     */
    public void changePreviewOrientation(int orientation) {

        // The state is reset to IDLE before the orientation change, dropping any focus or capture
        // state in progress.
        mlSetCameraState(IDLE);
        mlChangePreviewOrientation(orientation);
    }

    /**
     * Returns the camera mode of the device
     *
     * @return the camera mode of the device
     */
    public CameraConstants.MLCameraMode getCameraMode() {

        return CameraOrientationMode.getInstance().getOrientationFixedMode();
    }

    /**
     * It returns a current CameraProfile of the camera device.<br>
     * It's available by using CameraManager.<br>
     *
     * @return camera profile
     */
    public CameraProfile getCameraProfile() {

        return mCameraMgr.getConfigureCameraProfile();
    }

    public CameraConstants.SensorSide getCurrentSide() {

        return mCurrentSide;
    }

    public int getMaxZoom() {
        return mCameraMgr.getMaxZoom();
    }

    public List<Point> getPictureResolutionList() {
        return mCameraMgr.getPictureResolutionList();
    }

    public Point getPictureSize() {
        return mCameraMgr.getPictureSize();
    }

    public View getPreview() {
        return mCameraMgr.getPreview();
    }

    public int getPreviewFormat() {
        return mCameraMgr.getPreviewFormat();
    }

    public int getPreviewOrientation() {
        return mCameraMgr.getPreviewOrientation();
    }

    public Camera.Size getPreviewPictureSize() {
        return mCameraMgr.getPreviewPictureSize();
    }

    public Point getPreviewResolution() {
        return mCameraMgr.getPreviewResolution();
    }

    public Point getPreviewSize() {
        return mCameraMgr.getPreviewSize();
    }

    public View getPreviewTexture() {
        return mCameraMgr.getPreviewTexture();
    }

    public int getZoom() {
        return mCameraMgr.getZoom();
    }

    /**
     * The callback method called when message is invoked
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTOFOCUS:
                mlResponseAutofocus(msg);
                // The manager keeps its own state, which is reset after the listener has handled
                // the focus result.
                mCameraMgr.setCameraState(IDLE);
                break;
            case MSG_MOVED_AUTOFOCUS:
                removeMessages(MSG_AUTOFOCUS_CANCEL);
                if (mCameraMgr != null) {
                    mCameraMgr.setCameraState(IDLE);
                    // re-apply the temporary settings.
                    if (!CameraConstants.USE_MOVED_AUTO_FOCUS_FLASH) {
                        if (!TextUtils.isEmpty(mTempFlashMode)) {
                            setFlashMode(mTempFlashMode);
                        }
                    }
                }
                mlResponseMovedAutoFocus(msg);
                break;
            case MSG_TAKE_PICTURE:
                // Completion is signalled before the optional rotation, so the listener may hear
                // it before the picture data arrives.
                mListener.responseTakePictureComplete();
                byte[] resultData = reversePictureIfNeed(msg);
                msg.obj = resultData;
                // call super response take picture
                mlResponseTakePicture(msg);
                break;
            case MSG_PREVIEW_PICTURE:
                mlResponsePreviewPicture(msg);
                break;
            case MSG_ONESHOT_PREVIEW_PICTURE:
                mlResponseOneShotPreviewPicture(msg);
                break;
            case MSG_PREVIEW_PICTURE_RECOG:
                mlResponseTakePreviewPictureRecog(msg);
                break;
            case MSG_AUTOFOCUS_CANCEL:
                // Acts only when the moved focus reply has not come within the 3000 ms timeout.
                if (mCameraState == MOVED_FOCUSING) {
                    mCameraMgr.setCameraState(IDLE);
                    mlAutoFocusCancel();
                }
                break;
        }

        // Drops queued duplicates of the same code, so repeated replies collapse into one.
        removeMessages(msg.what);
    }

    /**
     * Returns whether the camera is initialized or not.
     *
     * @return whether the camera is initialized
     */
    public boolean isInitCamera() {

        return mCameraMgr.isInitCamera();
    }

    public void logingOrientation() {

        if (!CameraAPILevelHelper.isGingerbreadOrEarlier()) {
            int currentRotation = CameraUtilities.getDisplayRotation(mActivity);
            int ori = CameraUtilities.getDisplayOrientation(currentRotation, mCameraMgr.getCameraId());

            int currentOriMode = CameraUtilities.getDisplayOrientation(Surface.ROTATION_0, mCameraMgr.getCameraId());

            CommonUtils.log(const_.S1(2708), const_.S1(2709) + currentRotation);
            CommonUtils.log(const_.S1(2710), const_.S1(2711) + ori);
            CommonUtils.log(const_.S1(2712), const_.S1(2713) + currentOriMode);
            CommonUtils.log(const_.S1(2714), const_.S1(2715) + mCameraMgr.getDeviceOrientation());
        }
    }

    /**
     * Forwards the pause event to the camera manager when it is a {@code CameraManager2}
     */
    public void onPause() {
        // Pause and resume matter only to CameraManager2; other managers ignore them.
        if (mCameraMgr instanceof CameraManager2) {
            ((CameraManager2) mCameraMgr).onPause();
        }
    }

    /**
     * Forwards the resume event to the camera manager when it is a {@code CameraManager2}
     */
    public void onResume() {
        if (mCameraMgr instanceof CameraManager2) {
            ((CameraManager2) mCameraMgr).onResume();
        }
    }

    /**
     * In order to control the camera, you need to register a callback handler from the sensor.
     * If you call startCameraPreview(), you don't have to call it additionally.
     */
    public void registerCallbackHandler() {

        mCameraMgr.registerSensorCallbackHandler(hSensorHandler, MSG_SENSOR_MSG);
    }

    /**
     * release camera
     */
    public void releaseCamera() {

        mCameraMgr.releaseCamera();
    }

    public void requestAreaAutoFocus(Activity activity, int x, int y, boolean isTakePicture) {

        // The listener is told first; the focus itself runs 300 ms later and may still be rejected
        // as busy.
        mListener.prepareAreaAutoFocus(activity, x, y);
        mIsTakePicture = isTakePicture;

        final Activity fActivity = activity;
        final int fx = x;
        final int fy = y;
        mAutofocusHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mlAreaAutoFocus(fActivity, fx, fy);
            }
        }, 300);
    }

    /**
     * Call autofocus by camera.
     *
     * @param isTakePicture if request autofocus when take picture substitution
     */
    public void requestAutoFocus(boolean isTakePicture) {

        mListener.prepareAutoFocus();
        mIsTakePicture = isTakePicture;
        mlAutoFocus();
    }

    /**
     * Call cancel autofocus by camera.
     */
    public void requestAutoFocusCancel() {

        mlAutoFocusCancel();
    }

    /**
     * Call moved autofocus by camera when the sensor's needFocus value is true.
     */
    public void requestMovedAutoFocus() {

        mlMovedAutoFocus();
    }

    /**
     * Set camera preview screen orientation
     *
     * @param mode orientation mode ( camera orientation, device orientation )
     */
    public void setCameraOrientation(CameraConstants.MLCameraMode mode) {

        mCameraMgr.setCameraOrientation(mode);
    }

    /**
     * if set true, you can see Log
     *
     * @param bLogOn
     */
    public void setDebugable(boolean bLogOn) {

        // This and the other CameraConstants setters change static values shared by every handler
        // instance.
        CameraConstants.DEBUGABLE = bLogOn;
    }

    /**
     * Set the flash mode<br>
     * {@see android.hardware.Camera.Parameters#setFlashMode()}
     *
     * @param flashMode
     */
    public void setFlashMode(String flashMode) {

        // Remembered so the flash mode can be restored after a movement-triggered focus, which
        // turns the flash off.
        mTempFlashMode = flashMode;
        mCameraMgr.setFlashMode(flashMode);
    }

    /**
     * Set the focus mode<br>
     * {@see android.hardware.Camera.Parameters#setFocusMode()}
     *
     * @param focusMode
     */
    public void setFocusMode(String focusMode) {

        mCameraMgr.setFocusMode(focusMode);
    }

    /**
     * Set the user configurable setting for flash usage when the phone is moving
     *
     * @param enable if true, flash can be used
     */
    public void setMovedAutoFocusFlashEnabled(boolean enable) {
        CameraConstants.USE_MOVED_AUTO_FOCUS_FLASH = enable;
    }

    /**
     * Set the size of the picture
     *
     * @param w Desired picture width
     */
    public void setPictureDesireResolution(int w) {

        // restrict value
        if (w > 0) {
            mCameraMgr.setPictureDesireResolution(w);
        }
    }

    /**
     * Set the maximum picture size
     *
     * @param w Desired picture width
     */
    public void setPictureMaxResolution(int w) {

        // restrict value
        if (w > 0) {
            mCameraMgr.setPictureMaxResolution(w);
        }
    }

    /**
     * Set the minimum picture size
     *
     * @param w Desired picture width
     */
    public void setPictureMinResolution(int w) {

        // restrict value
        if (w > 0) {
            mCameraMgr.setPictureMinResolution(w);
        }
    }

    /**
     * Set the maximum size of the picture
     *
     * @param maxWidth
     */
    public void setPictureSizeMaxWith(int maxWidth) {

        mCameraMgr.setPictureSizeMaxWidth(maxWidth);
    }

    /**
     * Set the maximum size of the preview
     *
     * @param maxWidth
     */
    public void setPreviewSizeMaxWidth(int maxWidth) {

        mCameraMgr.setPreviewSizeMaxWidth(maxWidth);
    }

    public void setShakeEnabled(boolean isShakeEnabled) {
        mIsShakeEnabled = isShakeEnabled;

    }

    /**
     * Set true to use the OnScreen message<br>
     * Debugging purpose
     *
     * @param onOff
     */
    public void setToastMessage(boolean onOff) {

        CameraConstants.SHOW_TOAST_MESSGE = onOff;
    }

    /**
     * Set high quality camera option for camera intialization
     *
     * @param isUse
     */
    public void setUseHighQualityCamera(boolean isUse) {

        CameraConstants.USE_HIGH_QUALITY_CAMERA = isUse;
    }

    /**
     * Set zoom level mode for camera intialization
     *
     * @param isUse
     */
    public void setUseZoomInit(boolean isUse) {

        CameraConstants.USE_ZOOM_INIT = isUse;
    }

    /**
     * Set camera zoom level
     *
     * @param zoom
     */
    public void setZoom(int zoom) {
        mCameraMgr.setZoom(zoom);

    }

    /**
     * Initializes the modules and start the preview<br>
     * Start the preview <br>
     * Call this function in Activity == Activity.onResume() <p>
     * {@see #stopCameraPreview()}
     */
    public void startCameraPreview() {

        // The sensor handler is registered before the preview starts, so sensor messages can
        // arrive as soon as frames do.
        registerCallbackHandler();

        mCameraMgr.startPreview();
    }

    /**
     * Stop the preview<br>
     * Call this function in Activity == Activity.onPause()
     */
    public void stopCameraPreview() {

        mCameraMgr.stopPreview();
        unregisterCallbackHandler();

        // Only a normal focus is cancelled here; a pending moved focus runnable later sees IDLE
        // and does not start.
        if (mCameraState == FOCUSING) {
            mCameraMgr.requestCancelAutoFocus();
        }

        // The state is always IDLE after stopping, whatever was in progress.
        mlSetCameraState(IDLE);
    }

    /**
     * Capture the screen. But this picture will be generated from a preview callback, not by a shutterCallback<br>
     */
    public void takeOneShotPreviewPicture() {

        mListener.prepareOneShotTakePreviewPicture();
        mlTakeOneShotPreviewPicture();
    }

    /**
     * To take picture.<br>
     * After take picture by using this function, please check the picture data in<br>
     * {@code MLCameraModule#responseTakePicture}.
     */
    public void takePicture() {

        mListener.prepareTakePicture(PREPARE_TAKE_PICTURE_LEVEL_1);
        mlTakePicture();
    }

    /**
     * To take picture immediately without anything<br>
     * After take picture by using this function, please check the picture data in<br>
     * {@code MLCameraModule#responseTakePicture}.
     */
    public void takePictureImmediately() {

        mListener.prepareTakePictureImmediately();
        mlTakePictureImmediately();
    }

    /**
     * Capture the screen. But this picture will be generated from a preview callback, not by a shutterCallback<br>
     * <p>
     * The difference between takeOneShotPreviewPicture(), you can get serial picture datas<br>
     */
    public void takePreviewPicture() {

        mListener.prepareTakePreviewPicture();
        mlTakePreviewPicture();
    }

    /**
     * To take picture by the preview frame<br>
     * After take picture by using this function, please check the picture data in<br>
     * {@code MLCameraModule#responseTakePreviewPictureRecog}.
     */
    public void takePreviewPictureRecog() {

        mlTakePreviewPictureRecog();
    }

    /**
     * Unregisters the sensor callback handler.<br>
     * <p/>
     * You must call unregisterCallbackHandler() to optimize the memory usage.
     */
    public void unregisterCallbackHandler() {

        mCameraMgr.unregisterSensorCallbackHandler();
    }
}
