/*
 * Runs a camera screen that captures ID or document images and feeds them to a native recognition
 * engine, wrapping a CameraHandler.CameraInterface and an IZMobileleader instance. The expected
 * call order is: constructor (license check and orientation), option setters,
 * initLayout(takeButton, overlay, id), onCreate (listener registration, camera settings and engine
 * setup keyed on mRecogType), then the onResume/onPause pairs, with release() at the end. A still
 * picture goes to mPictureCallbackListener, which maps the on-screen guide box to an image ROI and
 * reports it through MoveToRecognizeActivityListener. Preview frames go to
 * mTakePreviewCallbackListener, which starts a PreviewRecogTask or PassportPreviewRecogTask. Each
 * task's completion in mRecogCallback either ends recognition or asks for another frame. The flag
 * previewRecogInProgress is shared by frame handling, task completion and engine release, and
 * mIsCameraReady with mIsInitLayoutPended makes layout wait until the camera has opened.
 */
package com.quariro.mobile.recogdemolib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quariro.izmobilereader.IZMobileReaderLicenseJNI;
import com.quariro.izmobilereader.IZMobileleader;
import com.quariro.mobile.camera.CameraHandler;
import com.quariro.mobile.camera.module.CameraConstants;
import com.quariro.mobile.camera.module.CameraStatus;
import com.quariro.mobile.data.IDCardRecognizeResult;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.recognize.PassportPreviewRecogTask;
import com.quariro.mobile.recognize.PreviewRecogTask;
import com.quariro.mobile.util.BeepSoundPool;
import com.quariro.mobile.util.CommonUtils;
import com.quariro.mobile.view.overlay.CameraOverlayView;
import com.stealien.const_;

import java.util.List;
import java.util.Vector;

/**
 * All camera work is delegated to mCameraInterface; the class itself listens only for clicks on
 * the take button and installs a touch listener on the preview frame in initLayout().
 */
@SuppressWarnings("deprecation")
public class CameraPreviewInterface implements View.OnClickListener {

    /**
     * Measured on the SystemClock.elapsedRealtime clock: with clicks at 5000 ms and 5600 ms, the
     * second one is dropped because 600 is below 1000.
     */
    private static final long TAKE_DELAIED_TIME = 1000;    // 확인 버튼 연타를 방지하기 위한 연타 방지 시간
    /**
     * Extra milliseconds added after the fixed 500 ms wait in onStartCameraPreview before the
     * first preview shot; with 0 the shot is requested directly inside that 500 ms callback.
     */
    public int TAKE_PICTURE_DELAY_TIME = 0;
    public int AUTO_CAPTRUE_WAIT_TIME = 1000;
    /**
     * Returned by getAutoCaptureThresholdInner but changed through setAutoCaptureThreshold, whose
     * name lacks the Inner suffix.
     */
    protected float AUTO_CAPTURE_THRESHOLD_INNER = 0.1f;    // 자동촬영 가이드 영역의 inner/outer 영역
    protected float AUTO_CAPTURE_THRESHOLD_OUTER = 0.05f;    // 자동촬영 가이드 영역의 inner/outer 영역
    /**
     * True while a preview recognition task runs. It is set on the UI thread when a task is
     * started, and cleared by mRecogCallback.onComplete, setContinuePreviewRecognition and
     * releaseEngine's effects. Frames that arrive while it is set are dropped, and the release
     * handler checks it before freeing the engine.
     */
    boolean previewRecogInProgress = false;
    private Activity mActivity;
    private long mLastClickTime = 0;
    private View mTakeButton;
    private IZMobileleader mobilereader;
    private CameraOverlayView mOverlay;
    private FrameLayout mCameraPreviewLayout;

    /**
     * Starts at 1 in init(). onCreate reads it once to pick the engine domain, data files and
     * preview width. It is also read on every frame, picture and completion, so setRecogType must
     * come before onCreate for the engine and camera to match.
     */
    private int mRecogType;
    /**
     * Read only in onCreate when mRecogType is 4: 1 and 2 select their own language codes and
     * lexicon, and any other value takes the fallback branch.
     */
    private int mRecogLanguage;
    /**
     * Stays null when the native check throws or after time-lock codes 3 and 4, and in that case
     * onCreate skips the type check entirely.
     */
    private int mRecogTypeArray[];    // recognition types allowed by the license

    /**
     * Together with mJustFindEdgeEnable and mPreviewPictureRecog, this decides in
     * onStartCameraPreview whether a preview shot is taken or only autofocus is requested.
     */
    private boolean mAutoCaptureEnable;
    /**
     * Also gates setContinuePreviewRecognition; releaseEngine sets it to false so completion
     * callbacks stop requesting frames after teardown.
     */
    private boolean mPreviewPictureRecog;
    private boolean mJustFindEdgeEnable;
    private boolean mFocusNCaptureEnable;

    private MoveToRecognizeActivityListener mMoveToRecognizeActivityListener;
    private PreviewRecognizeListener mPreviewRecognizeListener;
    private boolean mUseZoomInit;
    /**
     * Set by onCameraOpened and cleared by onCameraReleased; the runnable posted by
     * initLayout(View, ...) checks it to decide whether to lay out now or defer.
     */
    private boolean mIsCameraReady;
    /**
     * Set by the posted runnable when the camera is not ready yet, and consumed by onCameraOpened,
     * which then runs initLayout().
     */
    private boolean mIsInitLayoutPended;    // to handle initLayout() called before camera opened.

    /**
     * Both rects stay null until setGuideRect is called, and each preview task receives whatever
     * references are held when it is created.
     */
    private Rect mScreenRect = null;
    private Rect mGuideRect = null;
    /**
     * A rect in display pixels of the overlay (or the preview layout if there is no overlay), used
     * only for type 10 pictures; if setMrzRoi was never called, null is handed to the conversion.
     */
    private Rect mMrzRoi;

    /**
     * Chosen in init() from SET_USER_SCREEN_PORTRAIT and pushed to the camera only in onCreate.
     */
    private CameraConstants.MLCameraMode mInitOrientation;

    private StartCameraFailedListener mStartCameraFailListener;
    private TakePictureFailedListener mTakePictureFailedListener;

    /**
     * Read only in onCreate for type 17 under ENGINE_TEST_MODE, where the two strings override the
     * 5006 and 5007 settings; if setEngineParams was not called first, null strings are passed.
     */
    private String mEngineParams1;
    private String mEngineParams2;

    /**
     * Stored here and handed out by getCameraFocusListener; this class never invokes it itself.
     */
    private CameraFocusListener mFocusListener;

    //----- camera interface object
    private CameraHandler.CameraInterface mCameraInterface;

    /**
     * init() runs before the camera interface exists, so the license check and its possible
     * finish() happen first; the camera interface receives this object.
     */
    public CameraPreviewInterface(Activity activity, MoveToRecognizeActivityListener l) {
        init(activity, l);
        mCameraInterface = new CameraHandler.CameraInterface(mActivity, this);
    }

    /**
     * Same as the other constructor, but the caller's camera index is passed unchanged to the
     * CameraInterface constructor.
     */
    public CameraPreviewInterface(Activity activity, MoveToRecognizeActivityListener l, int camera) {
        init(activity, l);
        mCameraInterface = new CameraHandler.CameraInterface(mActivity, this, camera);
    }

    /**
     * Copies four data files named by const_.S2 entries through saveDataFile with the false flag.
     * onCreate calls it for types 10, 16, 17 and for 5, 6, 18 and 19.
     */
    private void copyFormOcrData() {
        String formFile1 = const_.S2(3133);
        String formFile2 = const_.S2(3134);
        String formFile3 = const_.S2(3135);
        String formFile4 = const_.S2(3136);
        CommonUtils.saveDataFile(mActivity, formFile1, false);
        CommonUtils.saveDataFile(mActivity, formFile2, false);
        CommonUtils.saveDataFile(mActivity, formFile3, false);
        CommonUtils.saveDataFile(mActivity, formFile4, false);
    }

    /**
     * Below API 21 only: a flexible-resolution profile forces 900000 whatever was asked, otherwise
     * values above 3000000 are clamped (5000000 becomes 3000000, 2000000 stays). On API 21 and up
     * the input is returned unchanged.
     */
    private int filterPictureDesireResolutionValidation(int desireResolution) {
        if (Build.VERSION.SDK_INT < 21) {
            if (MIDReaderProfile.getInstance().SET_USE_FLEXIBLE_RESOLUTION)
                desireResolution = 900000;
            else if (desireResolution > 3000000)
                desireResolution = 3000000;
        }
        return desireResolution;
    }

    /**
     * Divides the shorter screen side by the longer one, so the result does not depend on
     * orientation; for example, 1080x1920 and 1920x1080 both give 0.5625.
     */
    private float getDisplayRatio() {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        float width;
        float height;

        if (dm.widthPixels >= dm.heightPixels) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        } else {
            width = dm.heightPixels;
            height = dm.widthPixels;
        }

        return height / width;
    }

    public float getAutoCaptureThresholdInner() {
        return AUTO_CAPTURE_THRESHOLD_INNER;
    }

    public float getAutoCaptureThresholdOuter() {
        return AUTO_CAPTURE_THRESHOLD_OUTER;
    }

    public CameraFocusListener getCameraFocusListener() {
        return mFocusListener;
    }

    public CameraOverlayView getOverlayView() {
        return mOverlay;
    }

    public List<Point> getPictureResolutionList() {
        return mCameraInterface.getPictureResolutionList();
    }

    public Point getPictureSize() {
        return mCameraInterface.getPictureSize();
    }

    /**
     * Also read twice per task creation for its x and y; it can be null before the camera has
     * chosen a size, which initLayout() checks.
     */
    public Point getPreviewResolution() {
        return mCameraInterface.getPreviewResolution();
    }

    /**
     * Sizes the preview frame to match the camera preview's aspect on the physical screen, puts
     * the overlay back on top of the preview view, and installs tap-to-focus. It needs the camera
     * to be open, so it is reached through the posted runnable or through onCameraOpened, and it
     * can run more than once.
     */
    public void initLayout() {
        int previewWidth;
        int previewHeight;
        Point size;

        size = mCameraInterface.getPreviewResolution();

        // With no preview size, nothing is resized, the overlay is not attached and no touch
        // listener is set.
        if (size == null) {
            return;
        }

        previewWidth = size.x;
        previewHeight = size.y;

        CommonUtils.log(const_.S2(3139), const_.S2(3140) + previewWidth + const_.S2(3141) + previewHeight + const_.S2(3142));
        CommonUtils.log(const_.S2(3143), const_.S2(3144) + mCameraInterface.getPictureSize().x + const_.S2(3145) + mCameraInterface.getPictureSize().y);

        DisplayMetrics dm = null;
        int width;
        int height;

        dm = new DisplayMetrics();

        // getRealMetrics on API 17 and up reports the full display including system bars; older
        // devices fall back to getMetrics, which can be smaller.
        if (Build.VERSION.SDK_INT >= 17)
            mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        else
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        width = dm.widthPixels;
        height = dm.heightPixels;

        CommonUtils.log(const_.S2(3146), const_.S2(3147) + width + const_.S2(3148) + height + const_.S2(3149));

        ViewGroup.LayoutParams layoutParam = mCameraPreviewLayout.getLayoutParams();

        // Its return value is not used, so the computed size reaches the frame only through the
        // layoutParam object passed in and then set back below.
        CommonUtils.getCameraScreenSize(previewWidth, previewHeight, width, height, layoutParam);

        mCameraPreviewLayout.setLayoutParams(layoutParam);


        // addView throws when the child already has a parent, so the overlay is first detached
        // from this frame. Re-adding puts it last, drawn above the preview view; an overlay
        // attached to another parent still throws and lands in the catch.
        try {
            if (mOverlay != null) {
                if (mOverlay.getParent() == mCameraPreviewLayout) {
                    mCameraPreviewLayout.removeView(mOverlay);
                }

                mCameraPreviewLayout.addView(mOverlay);
            }
        } catch (Exception e) {
            // Reported with a null ROI and the same negative code the picture callback uses when
            // it fails.
            mMoveToRecognizeActivityListener.callback(null, -1979019264);

            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                CommonUtils.log(const_.S2(3150), const_.S2(3151));

        }

        //auto-focus
        mCameraPreviewLayout.setOnTouchListener(new View.OnTouchListener() {
            private boolean isButton(View v) {
                if (v != mTakeButton)
                    return false;

                return true;
            }

            public boolean onTouch(View v, MotionEvent ev) {
                final int action = ev.getAction();

                // Masking drops the pointer index, and ACTION_DOWN is only the first finger, so
                // only the first touch of a gesture focuses; every event is consumed because
                // onTouch returns true.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        if (isButton(v))
                            return true;

                        CommonUtils.log(const_.S2(3119), const_.S2(3120));
                        // Touch coordinates are in preview-frame pixels, and false fills the
                        // take-picture flag position, as in requestAreaFocus, so focusing alone
                        // happens.
                        mCameraInterface.requestAreaAutoFocus(mActivity, (int) ev.getX(), (int) ev.getY(), false);
                }

                return true;
            }
        });
    }

    /**
     * The previewId view must exist in the activity's content, since findViewById is cast to
     * FrameLayout. takeButton must not be null because its click listener is set here, but overlay
     * may be null. The frame is emptied and the camera preview view added, and the layout pass is
     * posted so that it runs after the view hierarchy is measured.
     */
    public void initLayout(View takeButton, CameraOverlayView overlay, int previewId) {
        mTakeButton = takeButton;
        mTakeButton.setOnClickListener(this);
        mOverlay = overlay;

        mCameraPreviewLayout = (FrameLayout) mActivity.findViewById(previewId);
        mCameraPreviewLayout.removeAllViews();

        mCameraPreviewLayout.addView(mCameraInterface.getPreview());

        // Cleared before posting so that a pending request left from an earlier call does not fire
        // before the new runnable decides.
        mIsInitLayoutPended = false;

        mCameraPreviewLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!mIsCameraReady) {
                    mIsInitLayoutPended = true;
                    return;
                }

                initLayout();
            }
        });
    }

    public boolean isPreviewRecogInProgress() {
        return previewRecogInProgress;
    }

    /**
     * Applies default type 1 and the fixed orientation, then asks the native license code for a
     * status and the allowed types. Codes 1 and 3 set that code as the activity result and finish.
     * Codes 2 and 5 only log, code 4 drops the type restriction, and other codes keep the array. A
     * missing native library raises UnsatisfiedLinkError, which is logged and leaves
     * mRecogTypeArray null.
     */
    private void init(Activity activity, MoveToRecognizeActivityListener cl) {
        mActivity = activity;
        mRecogType = 1;
        mMoveToRecognizeActivityListener = cl;

        if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT)
            setCameraInitOrientation(CameraConstants.MLCameraMode.PORTRAIT_FIXED_MODE);
        else
            setCameraInitOrientation(CameraConstants.MLCameraMode.LANDSCAPE_FIXED_MODE);

        try {
            int isLicense = IZMobileReaderLicenseJNI.checkLicense(mActivity.getApplicationContext());
            String LICENSE = "license";

            CommonUtils.log("d", "mleader isLicense = " + isLicense);
            // Fetched before the switch, so the time-lock cases 3 and 4 must null it afterwards to
            // lift the type check.
            mRecogTypeArray = IZMobileReaderLicenseJNI.getRecognitionType();

            String mLeader = "mleader Package License Failed.";
            switch (isLicense) {
                case 1:
                    Log.e(LICENSE, mLeader);
                    mActivity.setResult(isLicense);
                    // finish() only requests closing; init still returns and the constructor goes
                    // on to create the camera interface.
                    mActivity.finish();
                    break;
                case 2:
                    String mlead = "mleader Package Suceeded";
                    CommonUtils.log("d", mlead);
                    break;
                case 5:
                    String siteMessage = "mleader Package Site Suceeded";
                    CommonUtils.log("d", siteMessage);
                    break;
                case 3:
                    Log.e(LICENSE, "mleader Time Lock Failed");
                    mRecogTypeArray = null;

                    mActivity.setResult(isLicense);
                    mActivity.finish();
                    break;
                case 4:
                    CommonUtils.log("d", "mleader Time Lock Suceeded");
                    // No break here, so control falls into default, which only breaks.
                    mRecogTypeArray = null;
                default:
                    break;
            }
        } catch (UnsatisfiedLinkError e) {
            Log.e(const_.S2(3137), const_.S2(3138));
        }
    }

    /**
     * Starts a preview task only when none is running, so a frame that arrives while one is busy
     * is dropped. The listener is told first, then the task is configured and executed on the UI
     * thread. Its completion reaches mRecogCallback.
     */
    private void processIdCardRecognition(byte[] rawData, final Point[] faceInfo) {
        if (!previewRecogInProgress) {
            mPreviewRecognizeListener.onRecognitionStarted();
            final PreviewRecogTask task;
            boolean isIdCard = false;

            // isIdCard is false only for type 17 and true for every other type that reaches this
            // path.
            if (mRecogType == 17) {
                isIdCard = false;
            } else {
                isIdCard = true;
            }
            // The preview size is read when the task is built, and rawData is passed as received
            // from the camera callback.
            task = new PreviewRecogTask(mActivity, rawData, getPreviewResolution().x, getPreviewResolution().y, mobilereader, isIdCard, faceInfo);
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    task.setCallback(mRecogCallback);
                    task.setGuideRect(mGuideRect, mScreenRect);
                    task.execute();
                    // Set after execute() on the UI thread; mRecogCallback.onComplete or
                    // setContinuePreviewRecognition clears it again.
                    previewRecogInProgress = true;
                }
            });

        }
    }

    private void setCameraInitOrientation(CameraConstants.MLCameraMode mode) {
        mInitOrientation = mode;
    }

    public void adjustCameraPreviewOrientation() {
    }

    public void changePictureResolution(Point size){
        mCameraInterface.changePictureResolution(size);
    }


    /**
     * Registered in onCreate. Camera open and release drive mIsCameraReady, and preview start
     * triggers the first capture or autofocus. The new Handler() calls bind to the looper of the
     * thread delivering these callbacks.
     */
    private CameraHandler.PreviewStartNotificationListener mPreviewStartNotificationListener = new CameraHandler.PreviewStartNotificationListener() {
        @Override
        public void onCameraOpened() {
            CommonUtils.log(const_.S2(3121), const_.S2(3122));
            mIsCameraReady = true;
            // onPause(true) may have set this flag while the camera was still opening; the flag is
            // cleared and the preview stopped so it does not keep running after a user pause.
            if (CameraStatus.cameraStoppedByUser) {
                CameraStatus.cameraStoppedByUser = false;
                // A delay of 0 still defers stopCameraPreview until after this callback returns
                // instead of running it inside it.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        stopCameraPreview();
                    }
                }, 0);
            } else {
                // The pending layout runs only in this branch; after a user stop it stays pending
                // for the next open.
                if (mIsInitLayoutPended) {
                    mIsInitLayoutPended = false;
                    initLayout();
                }
            }
        }

        @Override
        public void onCameraReleased() {
            CommonUtils.log(const_.S2(3123), const_.S2(3124));
            mIsCameraReady = false;
        }

        @Override
        public void onStartCameraPreview() {
            // Waits 500 ms after preview start, then either takes a preview shot (after a further
            // TAKE_PICTURE_DELAY_TIME if non-zero) or only requests autofocus. With a delay of
            // 300, the shot comes about 800 ms after start.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAutoCaptureEnable || mJustFindEdgeEnable || mPreviewPictureRecog) {
                        if (TAKE_PICTURE_DELAY_TIME != 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // && binds tighter than ||, so this reads type 10, or preview
                                    // recognition without FIND_EDGE_ON_PREVIEW; type 1 with only
                                    // auto capture enabled goes to takeOneShotPreviewPicture.
                                    if (mRecogType == 10 || mPreviewPictureRecog && !MIDReaderProfile.getInstance().FIND_EDGE_ON_PREVIEW)
                                        mCameraInterface.takePreviewPictureRecog();
                                    else
                                        mCameraInterface.takeOneShotPreviewPicture();
                                }
                            }, TAKE_PICTURE_DELAY_TIME);
                        } else {
                            if (mRecogType == 10 || mPreviewPictureRecog && !MIDReaderProfile.getInstance().FIND_EDGE_ON_PREVIEW)
                                mCameraInterface.takePreviewPictureRecog();
                            else
                                mCameraInterface.takeOneShotPreviewPicture();
                        }
                    } else {
                        mCameraInterface.requestAutoFocus(false);
                    }
                    // These lines run right after the shot decision, so when a delay is set they
                    // happen before the delayed shot, and onCameraStarted fires in both branches.
                    CameraStatus.isFocusSuccess = false;
                    CameraStatus.cameraState = 2;
                    mMoveToRecognizeActivityListener.onCameraStarted();
                }
            }, 500);
        }
    };

    /**
     * Taps within TAKE_DELAIED_TIME of the previous accepted tap are ignored. An accepted tap
     * disables the button, which stays disabled until onRestart or a caller's
     * setButtonsEnabled(true).
     */
    public void onClick(View v) {
        if (v == mTakeButton) {
            long elapss = SystemClock.elapsedRealtime();

            if ((elapss - mLastClickTime) < TAKE_DELAIED_TIME)
                return;

            mLastClickTime = SystemClock.elapsedRealtime();

            setButtonsEnabled(false);        // to prevent continuous clicks

            mCameraInterface.takePicture();
        }
    }

    /**
     * Reads the configuration set so far, so setRecogType, setLanguageType, setEngineParams and
     * the capture flags must be called before it. Its steps run in order: check the licensed type,
     * register camera listeners, push camera settings, copy data files, create and initialize a
     * new engine, set the engine domain and type-specific configuration, and cap the preview
     * width.
     */
    public void onCreate() {
        CommonUtils.log(const_.S2(3152), const_.S2(3153) + Build.VERSION.SDK_INT);
        CommonUtils.log(const_.S2(3154), const_.S2(3155) + Build.MODEL);
        CameraStatus.cameraStoppedByUser = false;

        //아이디 타입이 있을 경우에만 체크
        if (mRecogTypeArray != null && mRecogTypeArray.length > 0) {
            CommonUtils.log(const_.S2(3156), const_.S2(3157) + mRecogType);
            boolean match = false;
            // The loop has no break, so every matching entry is logged; a duplicate type in the
            // array is logged twice.
            for (int type : mRecogTypeArray) {
                if (type == mRecogType) {
                    CommonUtils.log(const_.S2(3158), const_.S2(3159) + type);
                    match = true;
                }
            }
            if (!match) {
                CommonUtils.log(const_.S2(3160), const_.S2(3161));
                // A disallowed type sets result 6 and requests finish, but the rest of onCreate
                // still runs.
                mActivity.setResult(6);
                mActivity.finish();
            }
        }

        // Camera callbacks are routed to this class only from this point, so pictures or frames
        // delivered before onCreate are not handled here.
        mCameraInterface.setPictureCallbackListener(mPictureCallbackListener);
        mCameraInterface.setPreviewPictureCallbackListener(mTakePreviewCallbackListener);
        mCameraInterface.setPreviewStartNotificationListener(mPreviewStartNotificationListener);
        mCameraInterface.setTakePictureFailedCallbackListener(mTakePictureFailedCallbackListener);
        mCameraInterface.setStartCameraFailedCallbackListener(mStartCameraFailedCallbackListener);

        mCameraInterface.setCameraOrientation(mInitOrientation);
        mCameraInterface.setAutoCaptureEnable(mAutoCaptureEnable);
        mCameraInterface.setPreviewCaptureEnable(mPreviewPictureRecog);
        mCameraInterface.setDebugable(MIDReaderProfile.getInstance().DEBUGABLE);
        mCameraInterface.setToastMessage(MIDReaderProfile.getInstance().ENABLE_TOAST);
        mCameraInterface.setUseZoomInit(mUseZoomInit);
        mCameraInterface.setFlashMode(MIDReaderProfile.getInstance().FLASH_MODE);

        mCameraInterface.setRecogType(mRecogType);

        MIDReaderProfile profile = MIDReaderProfile.getInstance();

        // USE_DEEP_LEARNING lives in the shared profile singleton. Besides this API check, types
        // 4, 5, 6, 8, 10, 17, 18, 19 and CAPTURE_GUIDE_ONLY turn it off below, and those writes
        // persist for any later reader of the profile.
        if (android.os.Build.VERSION.SDK_INT < 23)
            profile.USE_DEEP_LEARNING = false;

        // Deep-learning files are copied only for types 1 and 3, and only if the flag is still
        // true after the API check.
        if (mRecogType == 1 || mRecogType == 3) {
            if (profile.USE_DEEP_LEARNING) {
                CommonUtils.saveDataFile(mActivity, const_.S2(3162), true);
                CommonUtils.saveDataFile(mActivity, const_.S2(3163), true);
                CommonUtils.saveDataFile(mActivity, const_.S2(3164), true);
                CommonUtils.saveDataFile(mActivity, const_.S2(3165), true);
                CommonUtils.saveDataFile(mActivity, const_.S2(3166), true);
                CommonUtils.saveDataFile(mActivity, const_.S2(3167), true);
                CommonUtils.saveDataFile(mActivity, const_.S2(3168), true);
                CommonUtils.saveDataFile(mActivity, const_.S2(3169), true);
                CommonUtils.saveDataFile(mActivity, const_.S2(3170), true);
            }
        }

        // A new engine is created on every onCreate; the init result is only logged.
        mobilereader = new IZMobileleader();

        int ret = mobilereader.init(mActivity);

        CommonUtils.log(const_.S2(3171), const_.S2(3172) + ret);

        Vector<String> arrayCrm = new Vector<String>();
        Vector<String> arrayLex = new Vector<String>();

        // saveDataFile's returned path is what goes into the single-entry vectors that setDomain
        // receives.
        String crmFilePath = CommonUtils.saveDataFile(mActivity, profile.CRM_FILE_NAME, false);
        String lexFilePath = CommonUtils.saveDataFile(mActivity, profile.LEX_FILE_NAME, false);

        arrayCrm.add(crmFilePath);
        arrayLex.add(lexFilePath);

        // Domain ids by type: 1 gives 10, 3 and 8 give 11, 10 gives 50, 16 gives 60 and 4 gives
        // 20. Type 17 sets 70 further down, and other types set no domain here. For type 4 the
        // setDomain result is not stored, so the log below prints the init result.
        if (mRecogType == 1) {
            ret = mobilereader.setDomain(10, arrayCrm, arrayLex);
        } else if (mRecogType == 3 || mRecogType == 8) {
            ret = mobilereader.setDomain(11, arrayCrm, arrayLex);
        } else if (mRecogType == 10) {
            profile.USE_DEEP_LEARNING = false;
            ret = mobilereader.setDomain(50, arrayCrm, arrayLex);
        } else if (mRecogType == 16) {
            ret = mobilereader.setDomain(60, arrayCrm, arrayLex);
        } else if (mRecogType == 4) {
            profile.USE_DEEP_LEARNING = false;

            // Type 4 rewrites LEX_FILE_NAME in the shared profile according to the language, which
            // is why the files are copied again and fresh vectors are built before setDomain(20,
            // ...).
            if (mRecogLanguage == 1) {
                mobilereader.setLanguageCode(10, 31);
                profile.LEX_FILE_NAME = const_.S2(3173);
            } else if (mRecogLanguage == 2) {
                mobilereader.setLanguageCode(50, 31);
                profile.LEX_FILE_NAME = const_.S2(3174);
            } else {
                mobilereader.setLanguageCode(0, 31);
                profile.LEX_FILE_NAME = const_.S2(3175);
            }

            arrayCrm = new Vector<String>();
            arrayLex = new Vector<String>();
            crmFilePath = CommonUtils.saveDataFile(mActivity, profile.CRM_FILE_NAME, false);
            lexFilePath = CommonUtils.saveDataFile(mActivity, profile.LEX_FILE_NAME, false);

            arrayCrm.add(crmFilePath);
            arrayLex.add(lexFilePath);
            mobilereader.setDomain(20, arrayCrm, arrayLex);
        }

        CommonUtils.log(const_.S2(3176), const_.S2(3177) + ret);

        if (mRecogType == 8) {
            profile.USE_DEEP_LEARNING = false;
            mobilereader.setConfigurations(10, 5002, const_.S2(3178));
            mobilereader.setConfigurations(10, 5003, const_.S2(3179));

        } else if (mRecogType == 10) {
            profile.USE_DEEP_LEARNING = false;
            copyFormOcrData();
            CommonUtils.saveDataFile(mActivity, const_.S2(3180), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3181), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3182), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3183), true);
            mobilereader.setConfigurations(50, 5002, const_.S2(3184));

        } else if (mRecogType == 17) {
            profile.USE_DEEP_LEARNING = false;
            CommonUtils.saveDataFile(mActivity, const_.S2(3185), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3186), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3187), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3188), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3189), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3190), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3191), true);
            copyFormOcrData();

            // Reuses the CRM and lexicon vectors built from the profile file names above.
            int domainRet = mobilereader.setDomain(70, arrayCrm, arrayLex);
            CommonUtils.log(const_.S2(3192), const_.S2(3193) + domainRet);

            mobilereader.setConfigurations(10, 5003, const_.S2(3194));
            int configRet1 = mobilereader.setConfigurations(70, 5006, const_.S2(3195));
            CommonUtils.log(const_.S2(3196), const_.S2(3197) + configRet1);
            int configRet2 = mobilereader.setConfigurations(70, 5007, const_.S2(3198));
            CommonUtils.log(const_.S2(3199), const_.S2(3200) + configRet2);

            // 엔진 테스트 모드에서는 외부에서 지정한 파라미터로 덮어쓴다
            if (profile.ENGINE_TEST_MODE) {
                CommonUtils.log(const_.S2(3201), const_.S2(3202) + mEngineParams1);
                int configRet3 = mobilereader.setConfigurations(70, 5006, mEngineParams1);
                CommonUtils.log(const_.S2(3203), const_.S2(3204) + configRet3);
                CommonUtils.log(const_.S2(3205), const_.S2(3206) + mEngineParams2);
                int configRet4 = mobilereader.setConfigurations(70, 5007, mEngineParams2);
                CommonUtils.log(const_.S2(3207), const_.S2(3208) + configRet4);
            }

        } else if (mRecogType == 16) {
            // Copy failures here set result 6, the same code as a disallowed type, and request
            // finish; type 16 gets no setConfigurations call in this block.
            String formFile1 = const_.S2(3209);
            String formFile2 = const_.S2(3210);
            String formFile3 = const_.S2(3211);
            CommonUtils.saveDataFile(mActivity, const_.S2(3212), true);

            try {
                copyFormOcrData();
                CommonUtils.saveDataFile(mActivity, formFile1, false);
                CommonUtils.saveDataFile(mActivity, formFile2, false);
                CommonUtils.saveDataFile(mActivity, formFile3, false);
                CommonUtils.saveDataFile(mActivity, profile.USE_FORM_LIST, true);
                CommonUtils.saveDataFile(mActivity, "reflection.tflite", true);
            } catch (Exception e) {
                CommonUtils.log(const_.S2(3213), const_.S2(3214) + e.getMessage());
                mActivity.setResult(6);
                mActivity.finish();
            }
        } else {
            // Every type not handled above ends here, including 1, 3 and 4. CAPTURE_GUIDE_ONLY
            // turns deep learning off and uses one setting; otherwise the 5003 value follows the
            // current deep-learning flag.
            if (profile.CAPTURE_GUIDE_ONLY) {
                profile.USE_DEEP_LEARNING = false;
                mobilereader.setConfigurations(10, 5002, const_.S2(3215));
            } else {
                String configValue = profile.USE_DEEP_LEARNING ? const_.S2(3216) : const_.S2(3217);
                mobilereader.setConfigurations(10, 5003, configValue);
                mobilereader.setConfigurations(11, 5004, const_.S2(3218));
            }
        }

        // Types 5, 6, 18 and 19 get a 4208 preview width cap and the form data. Flexible
        // resolution gives 2048 on API 21 and up, or 1280 with a 900000 picture target on older
        // devices, which is the same value filterPictureDesireResolutionValidation forces.
        // Everything else gets 2048.
        if(mRecogType == 6
                || mRecogType == 5
                || mRecogType == 18
                || mRecogType == 19
                ){
            profile.USE_DEEP_LEARNING = false;
            mCameraInterface.setPreviewSizeMaxWidth(4208);
            copyFormOcrData();
        } else if (profile.SET_USE_FLEXIBLE_RESOLUTION) {
            if (Build.VERSION.SDK_INT >= 21) {
                mCameraInterface.setPreviewSizeMaxWidth(2048);
            } else {
                mCameraInterface.setPreviewSizeMaxWidth(1280);
                mCameraInterface.setPictureDesireResolution(900000);
            }
        }  else {
            mCameraInterface.setPreviewSizeMaxWidth(2048);
        }
    }

    /**
     * Callbacks are unregistered before the preview stops, so no frame or picture reaches this
     * class while the camera is shutting down.
     */
    public void onPause() {
        mCameraInterface.unRegisterCameraCallback();
        mCameraInterface.stopCameraPreview();
        mCameraInterface.onPause();
        // The flag stays set, so onResume recreates the sound pool after a pause.
        if (MIDReaderProfile.getInstance().SET_USE_BEEP_SOUND) {
            BeepSoundPool.getInstance().releaseSoundPool();
        }
    }

    /**
     * byUser marks the stop in the static CameraStatus so a camera that finishes opening
     * afterwards is stopped again in onCameraOpened.
     */
    public void onPause(boolean byUser) {
        CommonUtils.log(const_.S2(3219), const_.S2(3220));

        if (byUser)
            CameraStatus.cameraStoppedByUser = true;

        onPause();
    }

    /**
     * Runs a full pause and resume cycle, then re-enables the take button that onClick disabled.
     */
    public void onRestart() {
        onPause();
        onResume();
        setButtonsEnabled(true);
    }

    /**
     * If the sound pool cannot be created, beeps are switched off in the shared profile for later
     * resumes as well. Next-shot mode is enabled only for type 2. The preview is then started,
     * oriented and autofocused before the camera interface's own onResume.
     */
    public void onResume() {
        CommonUtils.log(const_.S2(3221), const_.S2(3222));

        // beep sound
        if (MIDReaderProfile.getInstance().SET_USE_BEEP_SOUND) {
            if (!BeepSoundPool.getInstance().createSoundPool(mActivity.getApplicationContext()))
                MIDReaderProfile.getInstance().SET_USE_BEEP_SOUND = false;
        }
        RecognizeResult.getInstance().setEnableNextShot(mRecogType == 2);
        CommonUtils.log(const_.S2(3223), const_.S2(3224));
        mCameraInterface.startCameraPreview();
        mCameraInterface.setCameraPreviewOrientation();
        mCameraInterface.requestAutoFocus(false);
        mCameraInterface.onResume();
    }

    /**
     * Clears the user-stop flag regardless of byUser, so a camera opening after this resume is not
     * stopped.
     */
    public void onResume(boolean byUser) {
        CameraStatus.cameraStoppedByUser = false;
        onResume();
    }

    /**
     * On API 28 (P) and up, the release message is sent at once; below that it is sent after 500
     * ms. Either way the handler decides between releasing now and calling release() again.
     */
    public void release() {
        CommonUtils.log(const_.S2(3225), const_.S2(3226));

        //엔진 자원을 내릴동안 예외가 발생할수 있음. 바로 내리지 않고 잠깐뒤에 내리도록 처리
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mHandler.sendEmptyMessage(MSG_RELEASE_ENGINE);
        }
        else if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_RELEASE_ENGINE);
                }
            }, 500);
        }

        // While a preview task is running, the handler defers the release until the task's
        // completion callback clears the flag.
    }

    /**
     * The only message id mHandler acts on; any other message is ignored.
     */
    private final int MSG_RELEASE_ENGINE = 0x100;

    /**
     * Created while the object is constructed, so it binds to the looper of the constructing
     * thread, and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A true value here means a preview task is still running. In that case release()
            // reposts and the engine is freed on a later pass, never while a task holds it.
            if (msg.what == MSG_RELEASE_ENGINE) {
                CommonUtils.log(const_.S2(3117), const_.S2(3118) + previewRecogInProgress);

                //인식 처리중일때는 인식 스레드 종료 리스너에서 자원 해제중복으로 안되게 하기 위해 해제를 하지 않음. 여기에서는 내림.
                if(previewRecogInProgress)
                    release();
                else
                    releaseEngine();
            }
        }
    };

    /**
     * Clearing the preview flag first stops completion callbacks from requesting new frames; the
     * engine and then the camera are released. Called directly, it skips the in-progress check
     * that mHandler performs.
     */
    public void releaseEngine(){
        setPreviewPictureRecogEnable(false);
        if (mobilereader != null)
            mobilereader.release();
        if (mCameraInterface != null)
            mCameraInterface.releaseCamera();
    }

    /**
     * flagTakePicture is passed through, so true asks the camera interface to capture after the
     * focus request.
     */
    public void requestAreaFocus(int x, int y, boolean flagTakePicture) {
        // 1. 터치한 위치에 포커스를 요청한다.
        mCameraInterface.requestAreaAutoFocus(mActivity, x, y, flagTakePicture);
    }

    public void resumeCameraPreview() {
        mCameraInterface.startCameraPreview();
    }

    /**
     * Pushed to the camera interface at once and also kept, because onCreate re-sends the stored
     * value and onStartCameraPreview reads it.
     */
    public void setAutoCaptureEnable(boolean enable) {
        if (mCameraInterface != null)
            mCameraInterface.setAutoCaptureEnable(enable);

        mAutoCaptureEnable = enable;
    }

    /**
     * Changes only the inner threshold; the outer one has its own setter.
     */
    public void setAutoCaptureThreshold(float value) {
        AUTO_CAPTURE_THRESHOLD_INNER = value;
    }

    public void setAutoCaptureThresholdOuter(float value) {
        AUTO_CAPTURE_THRESHOLD_OUTER = value;
    }

    public void setAutoCaptureWaitTime(int msec) {
        AUTO_CAPTRUE_WAIT_TIME = msec;
    }

    /**
     * Null checks let this be called before initLayout(View, ...) has stored a button.
     */
    public void setButtonsEnabled(boolean enable) {
        if (enable) {
            if (mTakeButton != null) mTakeButton.setEnabled(true);
        } else {
            if (mTakeButton != null) mTakeButton.setEnabled(false);
        }
    }

    /**
     * Does something only when preview recognition is enabled: it clears the in-progress flag and
     * asks for the next frame. Type 10, or a profile without FIND_EDGE_ON_PREVIEW, uses
     * takePreviewPictureRecog; otherwise takeOneShotPreviewPicture is used. mRecogCallback calls
     * it after a failed result.
     */
    public void setContinuePreviewRecognition() {
        if (mPreviewPictureRecog) {
            previewRecogInProgress = false;
            if (mRecogType == 10 || !MIDReaderProfile.getInstance().FIND_EDGE_ON_PREVIEW){
                mCameraInterface.takePreviewPictureRecog();
            }else {
                CommonUtils.log(const_.S2(3227), const_.S2(3228));
                mCameraInterface.takeOneShotPreviewPicture();
            }

        }
    }

    /**
     * Stored only; onCreate reads both values, so call this before it.
     */
    public void setEngineParams(String line1, String line2) {
        mEngineParams1 = line1;
        mEngineParams2 = line2;
    }

    public void setFlashMode(String flashMode) {
        mCameraInterface.setFlashMode(flashMode);
    }

    public void setFocusAndTakePictureEnable(boolean enable) {
        mFocusNCaptureEnable = enable;
    }

    /** 가이드 영역 설정1 - 명시적으로 가이드 영역이 지정될 경우 사용한다 */
    public void setGuideRect(Rect guideRect, Rect screenRect) {
        // Each new preview task receives these references when it is created, so a change affects
        // later tasks only.
        mGuideRect = guideRect;
        mScreenRect = screenRect;
    }

    /**
     * Unlike auto capture, onCreate does not re-send this flag, so only this direct call reaches
     * the camera interface; the stored value still steers onStartCameraPreview.
     */
    public void setJustFindEdgeEnable(boolean enable) {
        if (mCameraInterface != null)
            mCameraInterface.setFindEdgeOnlyEnable(enable);

        mJustFindEdgeEnable = enable;
    }

    /**
     * * 인식 언어 설정 API *
     */
    public void setLanguageType(int language) {
        // Read only in onCreate and only for type 4.
        mRecogLanguage = language;
    }

    /**
     * MRZ의 가이드 영역 설정 - 프로세서별 가이드영역을 가이드하는 레이아웃이 달라서 프로세스별로 가이드영역을 따로 지정한다
     */
    public void setMrzRoi(Rect roi) {
        // Expected in the pixel space of the overlay, or of the preview layout when there is no
        // overlay, because that is the display size used when it is mapped to the picture.
        mMrzRoi = roi;
    }

    /**
     * The requested value is filtered first, so below API 21 it may be replaced or clamped before
     * the camera sees it.
     */
    public void setPictureDesireResolution(int value) {
        int desireResolution = filterPictureDesireResolutionValidation(value);
        mCameraInterface.setPictureDesireResolution(desireResolution);
    }

    public void setPictureMaxResolution(int value) {
        mCameraInterface.setPictureMaxResolution(value);
    }

    public void setPictureMinResolution(int value) {
        mCameraInterface.setPictureMinResolution(value);
    }

    public void setPreviewCallbackListener(PreviewCallbackListener cl) {
        mCameraInterface.setPreviewCallbackListener(cl);
    }

    /**
     * Only stored here; onCreate forwards it to the camera interface as the preview capture flag,
     * so a call after onCreate changes this class's decisions but not the camera interface's
     * setting.
     */
    public void setPreviewPictureRecogEnable(boolean enable) {
        mPreviewPictureRecog = enable;
    }

    public void setPreviewRecognizeListener(PreviewRecognizeListener cl) {
        mPreviewRecognizeListener = cl;
    }

    /**
     * Stored only; onCreate forwards it to the camera interface and configures the engine from it.
     */
    public void setRecogType(int type) {
        mRecogType = type;
    }

    public void setResponseAutoFocusListener(CameraFocusListener l) {
        mFocusListener = l;
    }

    public void setStartCameraFailedListener(StartCameraFailedListener l) {
        mStartCameraFailListener = l;
    }

    /**
     * Read each time the preview starts, so a new value applies from the next
     * onStartCameraPreview.
     */
    public void setTakePictureDelayTime(int msec) {
        TAKE_PICTURE_DELAY_TIME = msec;
    }

    public void setTakePictureFailedListener(TakePictureFailedListener l) {
        mTakePictureFailedListener = l;
    }

    public void setUseHighQualityCamera(boolean enable) {
        mCameraInterface.setUseHighQualityCamera(enable);
    }

    public void stopCameraPreview() {
        mCameraInterface.stopCameraPreview();
    }

    public void takePicture() {
        mCameraInterface.takePicture();
    }

    public interface CameraFocusListener {
        public void responseAutoFocus(boolean success);
    }

    /**
     * callback receives -1 with the computed ROI after a picture, -1979019264 with an empty or
     * partial ROI on failure, a null ROI when overlay attachment fails, and a rect of all -1 for
     * type 7; onCameraStarted follows the first preview-start step.
     */
    public interface MoveToRecognizeActivityListener {
        public void callback(Rect imageRoi, int resultCode);

        public void onCameraStarted();
    }

    /**
     * Passed straight to the camera interface, which calls onPreviewImage.
     */
    public interface PreviewCallbackListener {
        public void onPreviewImage(byte[] rawImage, int width, int height);
    }

    public interface PreviewPassportRecognizeListener {
        public void callback();
    }

    /**
     * onRecognitionStarted fires before each task starts, but onRecognitionEnded fires only on a
     * successful result; failed results request another frame instead.
     */
    public interface PreviewRecognizeListener {
        public void onRecognitionEnded();

        public void onRecognitionStarted();
    }

    public interface StartCameraFailedListener {
        public void callback();
    }

    public interface TakePictureFailedListener {
        public void callback();
    }

    /**
     * Frames are ignored until setPreviewRecognizeListener has been called. Type 10 starts a
     * PassportPreviewRecogTask without face data, and every other type goes through
     * processIdCardRecognition. Both paths share mRecogCallback.
     */
    private CameraHandler.PreviewPictureCallbackListener mTakePreviewCallbackListener = new CameraHandler.PreviewPictureCallbackListener() {
        @Override
        public void callback(byte[] imageBytes, Point[] faceInfo) {
            if (mPreviewRecognizeListener == null)
                return;
            if (mRecogType == 10) {
                if (!previewRecogInProgress) {
                    mPreviewRecognizeListener.onRecognitionStarted();
                    final PassportPreviewRecogTask task = new PassportPreviewRecogTask(mActivity, imageBytes, getPreviewResolution().x, getPreviewResolution().y,mobilereader);

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Here the flag is set before execute(), while
                            // processIdCardRecognition sets it after.
                            previewRecogInProgress = true;
                            task.setCallback(mRecogCallback);
                            task.setGuideRect(mGuideRect, mScreenRect);
                            task.execute();
                        }
                    });

                }
            } else {
                processIdCardRecognition(imageBytes, faceInfo);
            }
        }
    };

    /**
     * Runs after a still picture, whose bitmap is read back from RecognizeResult. Depending on the
     * profile it saves images, finishes early with result 123456, or maps the guide area to image
     * coordinates and reports it with code -1.
     */
    private CameraHandler.PictureCallbackListener mPictureCallbackListener = new CameraHandler.PictureCallbackListener() {

        @Override
        public void callback() {
            if (MIDReaderProfile.getInstance().SAVE_IMAGE_MODE)
                CommonUtils.saveOriginRawImage();

            if (MIDReaderProfile.getInstance().ONLY_CAPTURE_IMAGE_MODE) {
                mActivity.setResult(123456);
                mActivity.finish();
                return;
            }

            // 1. roi(Region Of Interest)를 구해야 한다 -> 화면상 Guide 박스의 위치/크기가, 이미지 좌표계에서 어디인지 알아야 한다
            Rect roi = new Rect();

            try {
                Bitmap originBitmap;
                originBitmap = RecognizeResult.getInstance().getOriginImage();

                if (MIDReaderProfile.getInstance().SAVE_IMAGE_ALL) {
                    CommonUtils.saveFile(mActivity.getApplicationContext(), CommonUtils.bitmapToByteArray(originBitmap), MIDReaderProfile.getInstance().SAVE_IMAGE_FOLDER, "origin_image.jpg");
                }
                // A missing bitmap is reported as a failure with an empty rect.
                if (originBitmap == null) {
                    mMoveToRecognizeActivityListener.callback(roi, -1979019264);
                    return;
                }
                int imageWidth = originBitmap.getWidth();
                int imageHeight = originBitmap.getHeight();
                Point capturedImageSize = new Point(imageWidth, imageHeight);

                // 여권 MRZ 인식시 커버 또는 첫페이지가 잘리면 안되므로 설계를 변경한다 - roi를 mrz (이미지 좌표계)로 넘겨 처리한다
                if (mRecogType == 10) {
                    // For type 10 the rect from setMrzRoi is mapped from overlay (without one, preview
                    // layout) to image coordinates, so the whole picture is kept rather than cropped to
                    // the guide.
                    View display = mOverlay != null ? mOverlay : mCameraPreviewLayout;
                    Point displayScreenSize = new Point(display.getWidth(), display.getHeight());
                    Point cameraScreenSize = new Point(mCameraInterface.getPreviewResolution());
                    // Display size, preview size and picture size together let the helper scale
                    // mMrzRoi from screen pixels into the captured image.
                    roi = CommonUtils.convertDisplayROIToPictureROI(displayScreenSize, cameraScreenSize, capturedImageSize, mMrzRoi);
                    mMoveToRecognizeActivityListener.callback(roi, -1);
                } else {
                    // Without an overlay the ROI is the whole image, and a centred guide box is
                    // computed in layout pixels: 6/7 of the width in portrait, 2/3 in landscape,
                    // with height 0.63 times that width. On a 1080x1440 portrait layout this gives
                    // width 925, height 582, left 77, right 1002, top 429 and bottom 1011.
                    if (mOverlay == null) {
                        roi = new Rect(0, 0, capturedImageSize.x, capturedImageSize.y);

                        int guideWidth = 0;
                        int guideHeight = 0;

                        if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {
                            guideWidth = mCameraPreviewLayout.getWidth() * 6 / 7;
                            guideHeight = (int) (guideWidth * 0.63f);
                        } else {
                            guideWidth = mCameraPreviewLayout.getWidth() * 2 / 3;
                            guideHeight = (int) (guideWidth * 0.63f);
                        }

                        int left,right, top, bottom;
                        left = (mCameraPreviewLayout.getWidth() -  guideWidth) / 2;
                        right  = left+guideWidth;
                        top = (mCameraPreviewLayout.getHeight() - guideHeight) / 2;
                        bottom = top + guideHeight;

                        // Capture된 영역값을 구해 놓는다.
                        MIDReaderProfile.getInstance().CROP_POINT_RECT = new Rect(left, top, right, bottom);
                    } else {
                        // The ROI is the overlay's guide rect converted to image coordinates, but
                        // CROP_POINT_RECT stores the unconverted rect in display pixels.
                        roi = CommonUtils.convertDisplayROIToPictureROI(new Point(mOverlay.getWidth(), mOverlay.getHeight()), new Point(mCameraInterface.getPreviewResolution()), new Point(capturedImageSize.x, capturedImageSize.y), mOverlay.getGuideRect());
                        MIDReaderProfile.getInstance().CROP_POINT_RECT = mOverlay.getGuideRect();
                    }

                    // 인식 타입 7일 때는 가이드 영역(roi) 정보를 넘기지 않는다
                    if (mRecogType == 7) {
                        // CROP_POINT_RECT has already been updated above even though no ROI is
                        // passed on.
                        mMoveToRecognizeActivityListener.callback(new Rect(-1, -1, -1, -1), -1);
                        return;
                    } else {
                        mMoveToRecognizeActivityListener.callback(roi, -1);
                    }
                }
            } catch (Exception e) {
                // Any exception reports failure with the ROI as far as it was built: empty, the
                // whole image, or a converted rect.
                mMoveToRecognizeActivityListener.callback(roi, -1979019264);
                if (MIDReaderProfile.getInstance().DEBUGABLE)
                    e.printStackTrace();
                else
                    CommonUtils.log(const_.S2(3125), const_.S2(3126));
            }
        }
    };

    /**
     * Shared by both task types. If the activity is gone or finishing, nothing else happens: no
     * listener call and no next frame. Types 1 and 3 count as successful only when face photo
     * bytes exist, and type 16 fails without them. Success calls onRecognitionEnded; failure
     * requests another frame.
     */
    private PassportPreviewRecogTask.RecognitionCallback mRecogCallback = new PassportPreviewRecogTask.RecognitionCallback() {
        @Override
        public void onComplete(boolean result) {
            // The task has finished, so the engine is no longer in use by it.
            previewRecogInProgress = false;
            if (mActivity == null || mActivity.isFinishing()) {
                CommonUtils.log(const_.S2(3131), const_.S2(3132));
            } else {
                // 신분증의 경우 얼굴 이미지 존재 여부 체크
                RecognizeResult recordResult = RecognizeResult.getInstance();
                MIDReaderProfile.getInstance();

                try {
                    if (CameraPreviewInterface.this.mRecogType != 10) {
                        if ((CameraPreviewInterface.this.mRecogType == 1) || (CameraPreviewInterface.this.mRecogType == 3)) {
                            if ((recordResult.getPhotoFaceByte() != null) && (recordResult.getPhotoFaceByte().length >= 1)) {
                                IDCardRecognizeResult idResult = recordResult.getIDCardRecognizeResult();
                                // Computed only for the log line; for example, an RRN width of 300
                                // with office right 900 and face right 400 gives 300 / 500 = 0.6.
                                // The division is in float, so equal right edges give Infinity,
                                // not an exception.
                                float ratio = idResult.getRrnRect().width() / ((float) idResult.getIssueOfficeRect().right - idResult.getPhotoFaceRect().right);
                                String ratioMessage = "mleader face crop ratio = " + ratio + " office right = " + idResult.getIssueOfficeRect().right;
                                CommonUtils.log("v", ratioMessage);
                            } else {
                                // result is a parameter, and overwriting it here turns the
                                // engine's success into a retry.
                                result = false;
                            }
                        } else if ((CameraPreviewInterface.this.mRecogType == 16) &&
                                ((recordResult.getPhotoFaceByte() == null) ||
                                        (recordResult.getPhotoFaceByte().length < 1))) {
                            result = false;
                        }
                    }
                } catch (Exception e) {
                    // An exception during these checks, such as a missing rect, leaves result as
                    // it was before the throw.
                    if (MIDReaderProfile.getInstance().DEBUGABLE)
                        e.printStackTrace();
                    else
                        CommonUtils.log(const_.S2(3127), const_.S2(3128));
                }

                if (result)
                    CameraPreviewInterface.this.mPreviewRecognizeListener.onRecognitionEnded();
                else {
                    CommonUtils.log(const_.S2(3129), const_.S2(3130));
                    CameraPreviewInterface.this.setContinuePreviewRecognition();
                }
            }
        }
    };

    /**
     * Forwards camera capture failures to the optional listener from setTakePictureFailedListener,
     * and does nothing if none was set.
     */
    private CameraHandler.TakePictureFailedCallbackListener mTakePictureFailedCallbackListener = new CameraHandler.TakePictureFailedCallbackListener() {
        @Override
        public void callback() {
            if (mTakePictureFailedListener != null)
                mTakePictureFailedListener.callback();
        }
    };

    /**
     * Forwards camera start failures to the optional listener from setStartCameraFailedListener,
     * and does nothing if none was set.
     */
    private CameraHandler.StartCameraFailedCallbackListener mStartCameraFailedCallbackListener = new CameraHandler.StartCameraFailedCallbackListener() {
        @Override
        public void callback() {
            if (mStartCameraFailListener != null)
                mStartCameraFailListener.callback();
        }
    };
}
