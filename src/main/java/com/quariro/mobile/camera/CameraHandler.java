/*
 * Runs a camera preview loop that finds document edges in preview frames and decides when to
 * capture a full picture or hand a frame to preview recognition. CameraHandler only extends
 * MLCameraHandler, while the nested CameraInterface is the callback module that the handler
 * reports to. An analysed frame reaches responseOneShotPreviewPicture, which skips a configured
 * number of frames and then starts one of four edge searches chosen by flags. Each search result
 * either asks for another one-shot preview frame or triggers a capture. Static hold timestamps,
 * the CameraStatus focus flags and MLCameraHandler.mCameraState together decide when a capture may
 * happen.
 */
package com.quariro.mobile.camera;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.quariro.izmobilereader.IZMobileleader;
import com.quariro.mobile.camera.module.CameraConstants;
import com.quariro.mobile.camera.module.CameraProfile;
import com.quariro.mobile.camera.module.CameraStatus;
import com.quariro.mobile.camera.module.MLCameraHandler;
import com.quariro.mobile.camera.module.MLCameraModule;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.recogdemolib.CameraPreviewInterface;
import com.quariro.mobile.util.BeepSoundPool;
import com.quariro.mobile.util.CommonUtils;
import com.quariro.mobile.view.overlay.CameraOverlayView;
import com.stealien.const_;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class CameraHandler extends MLCameraHandler {

    /**
     * Start of the current steady edge-hold period, where 0 means the hold has not started. The
     * field is static, so all CameraInterface instances share it. It is reset to the current time
     * whenever an edge or focus is lost, and reset to 0 by onStopCameraPreview.
     */
    private static long firstTimeStamp = 0;
    /**
     * Time of the most recent frame with an edge and good focus. Its difference from
     * firstTimeStamp is compared with AUTO_CAPTRUE_WAIT_TIME to decide when an auto-capture fires.
     */
    private static long secTimeStamp = 0;

    public CameraHandler(Activity activity, CameraInterface cameraInterface) {
        super(activity, cameraInterface);
    }

    /**
     * The option is passed unchanged to the base handler, and CameraInterface passes its cameraId
     * through here.
     */
    public CameraHandler(Activity activity, CameraInterface cameraInterface, int option) {
        super(activity, cameraInterface, option);
    }

    /**
     * The base handler processes every message first. The switch adds nothing for case 101 or any
     * other value, so the behaviour is entirely that of the base class.
     */
    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);

        switch(msg.what){
            case 101:
                break;
            default:
                break;
        }
    }

    public void setFocusAndTakePictureEnable(boolean flag){
    }

    /**
     * Each instance builds its own CameraHandler with itself as the callback module, so the
     * handler's results come back into the response methods below. Most public camera operations
     * simply forward to that handler.
     */
    public static class CameraInterface implements
            MLCameraModule {
        private Activity mActivity;
        private CameraPreviewInterface mCameraPreviewInterface;
        private MLCameraHandler mCameraHandler;
        private PreviewPictureCallbackListener mPreviewPictureCallbackListener;
        private PictureCallbackListener mPictureCallbackListener;
        private TakePictureFailedCallbackListener mTakePictureFailedListener;
        private StartCameraFailedCallbackListener mStartCameraFailedListener;
        private CameraPreviewInterface.PreviewCallbackListener mPreviewCallbackListener;
        private PreviewStartNotificationListener mPreviewStartNotificationListener;
        /**
         * Holds at most one edge search per interface, because every new search cancels the
         * previous one before replacing it.
         */
        private FindEdgePointsTask mFindEdgePointsTask;
        /**
         * Rebuilt by initFindEdge on every onResume. It stays null before the first resume, and
         * edge tasks capture whatever reader exists when they are created.
         */
        private IZMobileleader mIZMobileReader;
        /**
         * Last display rotation applied by setCameraPreviewOrientation. It starts at 0, so a first
         * call made while the display is at rotation 0 returns early and changes nothing.
         */
        private int mRotation;
        private boolean isAutoCaptureEnable;
        private boolean isFindEdgeOnlyEnable;
        private boolean isPreviewRecogEnable;


        private boolean isFocusNCaptureEnable;

        /**
         * Retry counter for responseAutoFocus. A success resets it to 1, and failures retry until
         * it reaches 3. Starting from 0, three retries happen (0, 1, 2); after any reset to 1 only
         * two happen.
         */
        protected int mFocusCount = 0;
        /**
         * Retry counter for responseMovedAutoFocus, with the same limit of 3 and the same reset to
         * 1.
         */
        protected int mMovedFocusCount = 0;

        /**
         * Defaults to -1. The values 8 and 16 change the reader setup in initFindEdge, and 17
         * makes the frame loop skip edge finding.
         */
        private int mRecogType = -1;
        /**
         * Countdown of frames to skip before one is analysed, shared by both preview response
         * methods. With PASS_FRAMES_PER_USE = 2 the counts go 2→1 (skip), 1→0 (skip), then 0
         * resets to 2 and that frame is analysed, so one frame in three is used.
         */
        private int mPassPreviewFrameCnt = MIDReaderProfile.getInstance().PASS_FRAMES_PER_USE;

        /**
         * The handler is created before the other fields are set, but it receives the activity
         * from the argument, so the order is harmless.
         */
        public CameraInterface(Activity activity, CameraPreviewInterface pInterface) {
            mCameraHandler = new CameraHandler(activity, this);
            mActivity = activity;
            mCameraPreviewInterface = pInterface;
        }

        public CameraInterface(Activity activity, CameraPreviewInterface pInterface, int cameraId) {
            mCameraHandler = new CameraHandler(activity, this, cameraId);
            mActivity = activity;
            mCameraPreviewInterface = pInterface;
        }

        /**
         * cancel(true) also interrupts a running search. Tasks that are already cancelled are left
         * alone.
         */
        private void cancelCurrentFindEdgeTask() {
            if (mFindEdgePointsTask != null && !mFindEdgePointsTask.isCancelled()) {
                mFindEdgePointsTask.cancel(true);
            }
        }

        /**
         * Preview-recognition variant of the edge search. The overlay size, guide rectangle and
         * thresholds are read once and captured by the task. Unlike the auto-capture variant,
         * there is no hold timer, so the first frame that is focused, in state 2 and suitable is
         * handed to the preview picture listener together with the raw edge points.
         */
        private void findEdgeAndPreviewRecog(final byte[] data) {
            final CameraOverlayView overlayView = mCameraPreviewInterface.getOverlayView();
            final Point mPreviewSize = getPreviewResolution();
            final Point mViewSize = new Point(overlayView.getWidth(), overlayView.getHeight());
            final Rect mGuideRect = overlayView.getGuideRect();
            final Pair<Float, Float> mThresholds = new Pair<>(mCameraPreviewInterface.getAutoCaptureThresholdInner(), mCameraPreviewInterface
                    .getAutoCaptureThresholdOuter());

            // Cancelling before replacing means only the newest frame's search is still active.
            cancelCurrentFindEdgeTask();

            mFindEdgePointsTask = new FindEdgePointsTask(mIZMobileReader, mPreviewSize, mViewSize, mGuideRect, mThresholds, data) {

                @Override
                public void onFindEdgeFinish(FindEdgeResult result) {
                    if (result.isSuccess()) {
                        if (CameraStatus.isFocusSuccess && CameraStatus.cameraState == 2) {
                            overlayView.foundEdgeCallBack(true, result.getEdgePointsOnOverlayView());

                            // In mCameraState 1 or 3 the edge is drawn but the frame is not used,
                            // and the loop just asks for the next frame.
                            if (MLCameraHandler.mCameraState == 1 || MLCameraHandler.mCameraState == 3) {
                                takeOneShotPreviewPicture();
                            } else {
                                if (MIDReaderProfile.getInstance().USE_DEEP_LEARNING) {
                                    // The OCR suitability score is computed on this same frame
                                    // using the preview width and height. A score below
                                    // OCR_SUITABLE_SENSITIVITY clears the overlay and continues
                                    // the loop instead of recognising.
                                    int score = mIZMobileReader.analyzeOcrSuitability(1, data, data.length, mPreviewSize.x, mPreviewSize.y);

                                    CommonUtils.log(const_.S1(2319), const_.S1(2320) + score);

                                    if (score < MIDReaderProfile.getInstance().OCR_SUITABLE_SENSITIVITY) {
                                        mCameraPreviewInterface.getOverlayView().foundEdgeCallBack(false, null);
                                        takeOneShotPreviewPicture();
                                    } else {
                                        takePreviewPictureRecog(data, result.getEdgePoints());
                                    }
                                } else {
                                    takePreviewPictureRecog(data, result.getEdgePoints());
                                }
                            }
                        } else {
                            // An edge was found but focus or camera state is not ready. Autofocus
                            // is requested only when the state is 2 and focus has not yet
                            // succeeded, and the next frame is requested in every case so the loop
                            // keeps going.
                            if (!CameraStatus.isFocusSuccess && CameraStatus.cameraState == 2) {
                                requestAutoFocus(false);
                            }
                            takeOneShotPreviewPicture();
                        }
                    } else {
                        overlayView.foundEdgeCallBack(false, result.getEdgePointsOnOverlayView());
                        takeOneShotPreviewPicture();
                    }
                }
            };

            mFindEdgePointsTask.execute();

        }

        /**
         * Auto-capture variant with a hold time. For example, with AUTO_CAPTRUE_WAIT_TIME = 1000,
         * a good frame at t=5000 sets both stamps to 5000. A frame at 5400 gives 400, so the loop
         * continues, and a frame at 6100 gives 1100, so it captures. Any frame without an edge or
         * without focus resets both stamps to now and restarts the hold.
         */
        private void findEdgeAndTakePicture(final byte[] data) {
            final CameraOverlayView overlayView = mCameraPreviewInterface.getOverlayView();
            final Point mPreviewSize = getPreviewResolution();
            final Point mViewSize = new Point(overlayView.getWidth(), overlayView.getHeight());
            final Rect mGuideRect = overlayView.getGuideRect();
            final Pair<Float, Float> mThresholds = new Pair<>(mCameraPreviewInterface.getAutoCaptureThresholdInner(), mCameraPreviewInterface
                    .getAutoCaptureThresholdOuter());

            cancelCurrentFindEdgeTask();

            mFindEdgePointsTask = new FindEdgePointsTask(mIZMobileReader, mPreviewSize, mViewSize, mGuideRect, mThresholds, data) {

                @Override
                public void onFindEdgeFinish(FindEdgeResult result) {
                    // With auto-capture off, the edge is still reported to the overlay as not
                    // found and the loop continues.
                    if (isAutoCaptureEnable) {
                        if (result.isSuccess()) {
                            if (CameraStatus.isFocusSuccess && CameraStatus.cameraState == 2) {
                                // secTimeStamp is set just before the check below, so that check
                                // is effectively a test of whether firstTimeStamp is still 0,
                                // meaning the first good frame after a reset.
                                secTimeStamp = System.currentTimeMillis();

                                overlayView.foundEdgeCallBack(true, result.getEdgePointsOnOverlayView());

                                if (secTimeStamp != 0 && firstTimeStamp != 0) {
                                    if ((secTimeStamp - firstTimeStamp) >= mCameraPreviewInterface.AUTO_CAPTRUE_WAIT_TIME) {
                                        if (MLCameraHandler.mCameraState == 1 || MLCameraHandler.mCameraState == 3) {
                                            takeOneShotPreviewPicture();
                                        } else if (MIDReaderProfile.getInstance().USE_DEEP_LEARNING) {
                                            int score = mIZMobileReader.analyzeOcrSuitability(1, data, data.length, mPreviewSize.x, mPreviewSize.y);
                                            CommonUtils.log(const_.S1(2321), const_.S1(2322) + score);

                                            if (score < MIDReaderProfile.getInstance().OCR_SUITABLE_SENSITIVITY) {
                                                mCameraPreviewInterface.getOverlayView().foundEdgeCallBack(false, null);
                                                takeOneShotPreviewPicture();
                                            } else {
                                                takePicture();
                                            }
                                        } else {
                                            takePicture();
                                        }
                                    } else {
                                        takeOneShotPreviewPicture();
                                    }
                                } else {
                                    // The first good frame starts the hold period instead of
                                    // capturing.
                                    firstTimeStamp = System.currentTimeMillis();
                                    secTimeStamp = System.currentTimeMillis();
                                    takeOneShotPreviewPicture();
                                }

                            } else {
                                if (!CameraStatus.isFocusSuccess && CameraStatus.cameraState == 2) {
                                    requestAutoFocus(false);
                                }
                                firstTimeStamp = System.currentTimeMillis();
                                secTimeStamp = System.currentTimeMillis();

                                takeOneShotPreviewPicture();
                            }
                        } else {
                            firstTimeStamp = System.currentTimeMillis();
                            secTimeStamp = System.currentTimeMillis();

                            overlayView.foundEdgeCallBack(false, result.getEdgePointsOnOverlayView());
                            takeOneShotPreviewPicture();
                        }
                    } else {
                        overlayView.foundEdgeCallBack(false, result.getEdgePointsOnOverlayView());
                        takeOneShotPreviewPicture();
                    }
                }
            };

            mFindEdgePointsTask.execute();
        }

        /**
         * Creates a new reader and returns false if its init or setDomain returns a nonzero code,
         * after logging that code. The domain type is 10, or 60 for recog type 16. The
         * configuration set depends on recog type 8 first, and otherwise on CAPTURE_GUIDE_ONLY. If
         * CAPTURE_GUIDE_ONLY is off, the candidate-region limit from the profile is passed as a
         * string.
         */
        private boolean initFindEdge() {
            mIZMobileReader = new IZMobileleader();
            int nRet;
            // 초기화
            nRet = mIZMobileReader.init(mActivity.getBaseContext());


            if (nRet != 0) {
                CommonUtils.log(const_.S1(2323), const_.S1(2324) + nRet);

                return false;
            } else {

                // One domain file is registered, written out by saveDataFile from CRM_FILE_NAME.
                // The dictionary list gets a matching empty path at the same index.
                String dicPath = "";

                Vector<String> v_mainDomainName = new Vector<String>();
                Vector<String> v_dicPath = new Vector<String>();

                v_mainDomainName.add(CommonUtils.saveDataFile(mActivity, MIDReaderProfile.getInstance().CRM_FILE_NAME, false));
                v_dicPath.add(dicPath);

                int domain_type = 10;
                if (mRecogType == 16) {
                    domain_type = 60;
                }

                nRet = mIZMobileReader.setDomain(domain_type, v_mainDomainName, v_dicPath);

                if (nRet != 0) {
                    CommonUtils.log(const_.S1(2325), const_.S1(2326) + nRet);
                    return false;
                }

                if (mRecogType == 8) {
                    mIZMobileReader.setConfigurations(10, 5002, const_.S1(2327));
                } else {
                    if (MIDReaderProfile.getInstance().CAPTURE_GUIDE_ONLY) {
                        mIZMobileReader.setConfigurations(10, 5002, const_.S1(2328));
                    } else {
                        mIZMobileReader.setConfigurations(10, 5003, MIDReaderProfile.getInstance().OCR_PAGEUTIL_MAX_CAND_REGION + "");
                        mIZMobileReader.setConfigurations(11, 5004, const_.S1(2329));
                    }
                }
            }

            return true;
        }

        /**
         * Called with null points from the type-17 path and from responseTakePreviewPictureRecog.
         * There is no null check, so the preview picture listener must be set before these paths
         * run.
         */
        private void takePreviewPictureRecog(byte[] data, Point[] points) {
            mPreviewPictureCallbackListener.callback(data, points);
        }

        public void changeCameraSide() {
            mCameraHandler.changeCameraSide();
        }

        public void changePictureResolution(Point resolution) {
            mCameraHandler.changePictureResolution(resolution);
        }

        /**
         * Edge-display mode. While isFindEdgeOnlyEnable is set, the overlay is told an edge was
         * found whatever result.isSuccess() says. The next frame is requested before the optional
         * focus request, and no capture is ever made here.
         */
        public void findEdge(final byte[] data) {
            final CameraOverlayView overlayView = mCameraPreviewInterface.getOverlayView();
            final Point mPreviewSize = getPreviewResolution();
            final Point mViewSize = new Point(overlayView.getWidth(), overlayView.getHeight());
            final Rect mGuideRect = overlayView.getGuideRect();
            final Pair<Float, Float> mThresholds = new Pair<>(mCameraPreviewInterface.getAutoCaptureThresholdInner(), mCameraPreviewInterface
                    .getAutoCaptureThresholdOuter());

            cancelCurrentFindEdgeTask();

            mFindEdgePointsTask = new FindEdgePointsTask(mIZMobileReader, mPreviewSize, mViewSize, mGuideRect, mThresholds, data) {

                @Override
                public void onFindEdgeFinish(FindEdgeResult result) {
                    if (isFindEdgeOnlyEnable) {
                        overlayView.foundEdgeCallBack(true, result.getEdgePointsOnOverlayView());

                        takeOneShotPreviewPicture();

                        // No focus request is made in camera states 1 and 3.
                        if (MLCameraHandler.mCameraState != 1 && MLCameraHandler.mCameraState != 3) {
                            if (!CameraStatus.isFocusSuccess && CameraStatus.cameraState == 2) {
                                requestAutoFocus(false);
                            }
                        }
                    } else {
                        overlayView.foundEdgeCallBack(false, result.getEdgePointsOnOverlayView());
                        takeOneShotPreviewPicture();
                    }
                }
            };

            mFindEdgePointsTask.execute();
        }

        /**
         * Beep variant. It uses fixed thresholds of 0.1 instead of the preview interface values,
         * and it runs when either auto-capture or preview recognition is on. A beep starts or
         * resumes while an edge is held and pauses when the edge is lost. The same hold timer as
         * findEdgeAndTakePicture decides when to capture.
         */
        public void findEdgeAndTakePictureWithBeepSound(final byte[] data) {
            final CameraOverlayView overlayView = mCameraPreviewInterface.getOverlayView();
            final Point mPreviewSize = getPreviewResolution();
            final Point mViewSize = new Point(overlayView.getWidth(), overlayView.getHeight());
            final Rect mGuideRect = overlayView.getGuideRect();
            final Pair<Float, Float> mThresholds = new Pair<>(0.1f, 0.1f);

            cancelCurrentFindEdgeTask();

            mFindEdgePointsTask = new FindEdgePointsTask(mIZMobileReader, mPreviewSize, mViewSize, mGuideRect, mThresholds, data) {

                @Override
                public void onFindEdgeFinish(FindEdgeResult result) {
                    if (isAutoCaptureEnable || isPreviewRecogEnable) {
                        if (result.isSuccess()) {
                            if (CameraStatus.isFocusSuccess && CameraStatus.cameraState == 2) {
                                secTimeStamp = System.currentTimeMillis();

                                // The beep plays only once per pool, and later detections only
                                // resume it if it was paused.
                                if (MIDReaderProfile.getInstance().SET_USE_BEEP_SOUND && !BeepSoundPool.getInstance().isPlayed()) {
                                    BeepSoundPool.getInstance().playBeepSound();
                                } else if (MIDReaderProfile.getInstance().SET_USE_BEEP_SOUND
                                        && BeepSoundPool.getInstance().isPaused()) {
                                    BeepSoundPool.getInstance().resumeBeepSound();
                                }

                                overlayView.foundEdgeCallBack(true, result.getEdgePointsOnOverlayView());

                                if (secTimeStamp != 0 && firstTimeStamp != 0) {
                                    if ((secTimeStamp - firstTimeStamp) >= mCameraPreviewInterface.AUTO_CAPTRUE_WAIT_TIME) {
                                        if (MLCameraHandler.mCameraState == 1 || MLCameraHandler.mCameraState == 3) {
                                            takeOneShotPreviewPicture();
                                        } else {
                                            // On capture the sound pool is released and
                                            // SET_USE_BEEP_SOUND is cleared in the shared profile.
                                            // Later frames are then sent to the other search
                                            // routines by responseOneShotPreviewPicture.
                                            if (MIDReaderProfile.getInstance().SET_USE_BEEP_SOUND) {
                                                BeepSoundPool.getInstance().releaseSoundPool();
                                                MIDReaderProfile.getInstance().SET_USE_BEEP_SOUND = false;
                                            }
                                            if (isPreviewRecogEnable) {
                                                // Preview recognition here goes through the
                                                // handler's no-argument takePreviewPictureRecog, not
                                                // the listener-based private overload.
                                                takePreviewPictureRecog();
                                            } else {
                                                takePicture();
                                            }
                                        }
                                    } else {
                                        takeOneShotPreviewPicture();
                                    }
                                } else {
                                    firstTimeStamp = System.currentTimeMillis();
                                    secTimeStamp = System.currentTimeMillis();

                                    takeOneShotPreviewPicture();
                                }

                            } else {
                                if (!CameraStatus.isFocusSuccess && CameraStatus.cameraState == 2) {
                                    requestAutoFocus(false);
                                }
                                firstTimeStamp = System.currentTimeMillis();
                                secTimeStamp = System.currentTimeMillis();

                                takeOneShotPreviewPicture();
                            }
                        } else {
                            firstTimeStamp = System.currentTimeMillis();
                            secTimeStamp = System.currentTimeMillis();

                            // The beep is paused only if it is playing and not already paused.
                            if (MIDReaderProfile.getInstance().SET_USE_BEEP_SOUND && BeepSoundPool.getInstance().isPlayed()
                                    && !BeepSoundPool.getInstance().isPaused()) {
                                BeepSoundPool.getInstance().pauseBeepSound();
                            }

                            overlayView.foundEdgeCallBack(false, result.getEdgePointsOnOverlayView());

                            takeOneShotPreviewPicture();
                        }
                    } else {
						overlayView.foundEdgeCallBack(false, result.getEdgePointsOnOverlayView());
						takeOneShotPreviewPicture();
                    }
                }
            };

            mFindEdgePointsTask.execute();
        }

        /**
         * The getters below return the handler's values unchanged.
         */
        public CameraProfile getCameraProfile() {
            return mCameraHandler.getCameraProfile();
        }

        public int getMaxZoom() {
            return mCameraHandler.getMaxZoom();
        }

        public List<Point> getPictureResolutionList() {
            return mCameraHandler.getPictureResolutionList();
        }

        public Point getPictureSize() {
            return mCameraHandler.getPictureSize();
        }

        public View getPreview() {
            return mCameraHandler.getPreview();
        }

        public int getPreviewFormat() {
            return mCameraHandler.getPreviewFormat();
        }

        public Camera.Size getPreviewPictureSize() {
            return mCameraHandler.getPreviewPictureSize();
        }

        public Point getPreviewResolution() {
            return mCameraHandler.getPreviewResolution();
        }

        public Point getPreviewSize() {
            return mCameraHandler.getPreviewSize();
        }

        public View getPreviewTexture() {
            return mCameraHandler.getPreviewTexture();
        }

        public int getZoom() {
            return mCameraHandler.getZoom();
        }

        public void initCamera() {
        }

        /**
         * Both duration arguments are ignored. A preview change only cancels autofocus and
         * re-enables the buttons.
         */
        public void notifyPreviewChanged(int duration, int defaultDuratio) {
            mCameraHandler.requestAutoFocusCancel();
            mCameraPreviewInterface.setButtonsEnabled(true);
        }

        /**
         * Camera errors only log and detach this module's callback handler from the camera
         * handler.
         */
        public void onCameraError() {
            CommonUtils.log(const_.S1(2330), const_.S1(2331));
            unRegisterCameraCallback();
        }

        public void onCameraError(String msg) {
            CommonUtils.log(const_.S1(2332), const_.S1(2333) + msg);
            unRegisterCameraCallback();
        }

        public void onCameraOpened() {
            if (mPreviewStartNotificationListener != null) {
                mPreviewStartNotificationListener.onCameraOpened();
            }
        }

        public void onPause() {
            mCameraHandler.onPause();
        }

        public void onReleaseCamera() {
            if (mPreviewStartNotificationListener != null) {
                mPreviewStartNotificationListener.onCameraReleased();
            }
        }

        /**
         * The reader is rebuilt before the camera resumes, so frames delivered after resuming are
         * searched with the new reader.
         */
        public void onResume() {
            initFindEdge();
            mCameraHandler.onResume();
        }

        /**
         * The start-failure listener is optional here, and callbacks are detached afterwards.
         */
        public void onStartCameraFailed() {
            CommonUtils.log(const_.S1(2334), const_.S1(2335));

            if (mStartCameraFailedListener != null) {
                mStartCameraFailedListener.callback();
            }
            unRegisterCameraCallback();
        }

        public void onStartCameraPreview() {
            if (mPreviewStartNotificationListener != null) {
                mPreviewStartNotificationListener.onStartCameraPreview();
            }
        }

        /**
         * Resetting the static stamps to 0 makes the next session start a fresh hold period, and
         * this applies to every instance.
         */
        public void onStopCameraPreview() {
            mCameraHandler.unregisterCallbackHandler();
            firstTimeStamp = 0;
            secTimeStamp = 0;
        }

        /**
         * These prepare hooks have empty bodies, so nothing is done before the corresponding
         * operations.
         */
        public void prepareAreaAutoFocus(Activity paramActivity, int paramInt1, int paramInt2) {
        }

        public void prepareAutoFocus() {
        }

        public void prepareOneShotTakePreviewPicture() {
        }

        public void prepareTakePicture(int paramInt) {

        }

        public void prepareTakePictureImmediately() {
        }

        public void prepareTakePreviewPicture() {
        }

        public void releaseCamera() {
            mCameraHandler.releaseCamera();
        }

        public void requestAreaAutoFocus(Activity paramActivity, int areaWidth, int areaHeight, boolean detend) {
            mCameraHandler.requestAreaAutoFocus(paramActivity, areaWidth, areaHeight, detend);
        }

        /**
         * The focus listener is first told false, meaning not yet focused, and then the handler
         * starts the focus.
         */
        public void requestAutoFocus(boolean detend) {
            if (mCameraPreviewInterface.getCameraFocusListener() != null) {
                mCameraPreviewInterface.getCameraFocusListener().responseAutoFocus(false);
            }

            mCameraHandler.requestAutoFocus(detend);
        }

        public void requestAutoFocusCancel() {
            mCameraHandler.requestAutoFocusCancel();
        }

        public void requestMovedAutoFocus() {
            if (mCameraPreviewInterface.getCameraFocusListener() != null) {
                mCameraPreviewInterface.getCameraFocusListener().responseAutoFocus(false);
            }
            mCameraHandler.requestMovedAutoFocus();
        }

        /**
         * result.obj must be a non-null Boolean, or the unboxing throws. When arg1 is 11, success
         * goes straight to takePicture and failure retries a full autofocus. For other arg1
         * values, failure retries an area focus whose width grows with the counter. With a
         * 1280x720 preview, count 1 gives 426x480 and count 2 gives 853x480, and at 3 it gives up
         * and resets to 1.
         */
        public void responseAutoFocus(Message result) {
            boolean success = (Boolean) result.obj;

            if (mCameraPreviewInterface.getCameraFocusListener() != null) {
                mCameraPreviewInterface.getCameraFocusListener().responseAutoFocus(success);
            }

            if (success) {
                CommonUtils.log(const_.S1(2336), const_.S1(2337));

                mFocusCount = 1;

                if (result.arg1 == 11) {
                    mCameraHandler.takePicture();
                } else {
                    mCameraPreviewInterface.setButtonsEnabled(true);
                }
            } else {
                if (result.arg1 == 11) {
                    // retry the focus a few times before giving up on the capture
                    if (mFocusCount < 3) {
                        mCameraHandler.requestAutoFocus(true);

                        CommonUtils.log(const_.S1(2338), const_.S1(2339) + mFocusCount);

                        mFocusCount++;
                    } else {
                        // After the retries are used up, the buttons come back and the user gets a
                        // toast. The frame loop restarts only in auto-capture mode.
                        mCameraPreviewInterface.setButtonsEnabled(true);

                        CommonUtils.showToastMessage(mActivity, const_.S1(2340));
                        CommonUtils.log(const_.S1(2341), const_.S1(2342));

                        mFocusCount = 1;

                        if (isAutoCaptureEnable) {
                            takeOneShotPreviewPicture();
                        }
                    }
                } else {
                    if (mFocusCount < 3) {
                        mCameraHandler.requestAreaAutoFocus(mActivity, getPreviewSize().x * mFocusCount / 3, getPreviewSize().y * 2 / 3, false);

                        CommonUtils.log(const_.S1(2343), const_.S1(2344) + mFocusCount);

                        mFocusCount++;
                    } else {
                        CommonUtils.log(const_.S1(2345), const_.S1(2346));
                        mFocusCount = 1;
                    }
                }

                CommonUtils.log(const_.S1(2347), const_.S1(2348));
            }

        }

        /**
         * Focus result after the device was moved. Success resets the moved counter to 1, and
         * failures retry an area focus until the counter reaches 3 and is then reset to 1.
         */
        public void responseMovedAutoFocus(Message result) {
            boolean success = (Boolean) result.obj;

            Log.i("", const_.S1(2349) + success);

            if (mCameraPreviewInterface.getCameraFocusListener() != null) {
                mCameraPreviewInterface.getCameraFocusListener().responseAutoFocus(success);
            }

            if (success) {
                mMovedFocusCount = 1;
            } else {
                if (mMovedFocusCount < 3) {
                    mCameraHandler.requestAreaAutoFocus(mActivity, getPreviewSize().x * mFocusCount / 3, getPreviewSize().y * 2 / 3, false);

                    CommonUtils.log(const_.S1(2350), const_.S1(2351) + mMovedFocusCount);

                    mMovedFocusCount++;
                } else {
                    CommonUtils.log(const_.S1(2352), const_.S1(2353));
                    mMovedFocusCount = 1;
                }
            }


        }

        /**
         * One step of the frame loop. If the preview resolution is null it returns without asking
         * for another frame, which stops the loop. Skipped frames immediately request the next
         * one. An analysed frame goes to the preview listener first, then to edge finding. The
         * priority is the beep flag, then find-edge-only, then preview recognition, then
         * auto-capture, except that recog type 17 bypasses edge finding.
         */
        public void responseOneShotPreviewPicture(Message msg) {
            if (mCameraHandler.getPreviewResolution() == null) {
                return;
            }

            // skip the configured number of frames between analysed ones
            if (mPassPreviewFrameCnt > 0) {
                mPassPreviewFrameCnt--;
                takeOneShotPreviewPicture();
                return;
            } else {
                mPassPreviewFrameCnt = MIDReaderProfile.getInstance().PASS_FRAMES_PER_USE;
            }

            // Only analysed frames reach this listener, not the skipped ones.
            if (mPreviewCallbackListener != null) {
                mPreviewCallbackListener.onPreviewImage((byte[]) msg.obj, getPreviewResolution().x, getPreviewResolution().y);
            }

            if (mRecogType == 17) {
                takePreviewPictureRecog((byte[]) msg.obj, null);
            } else {
                if (MIDReaderProfile.getInstance().SET_USE_BEEP_SOUND) {
                    findEdgeAndTakePictureWithBeepSound((byte[]) msg.obj);
                } else if (isFindEdgeOnlyEnable) {
                    findEdge((byte[]) msg.obj);
                } else if (isPreviewRecogEnable) {
                    findEdgeAndPreviewRecog((byte[]) msg.obj);
                } else {
                    findEdgeAndTakePicture((byte[]) msg.obj);
                }
            }
        }

        public void responsePreviewPicture(Message msg) {

        }

        public void responseSensorSideChange(CameraConstants.SensorSide paramSensorSide) {
        }

        /**
         * A shake starts a moved autofocus, whose result comes back through
         * responseMovedAutoFocus.
         */
        public void responseShake() {
            requestMovedAutoFocus();
        }

        /**
         * Buttons are disabled first. On null or empty data the failure listener, which must be
         * set, is called and the buttons stay disabled. Otherwise the bytes are stored on the
         * parallel thread pool. Any previous result is cleaned unless enableNextShot allows
         * another shot, and the picture listener runs on the UI thread once storing finishes.
         */
        public void responseTakePicture(Message msg) {
            mCameraPreviewInterface.setButtonsEnabled(false);

            byte[] data = (byte[]) msg.obj;

            if (data == null || data.length == 0) {
                mTakePictureFailedListener.callback();
                return;
            }

            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);

            AsyncTask<ByteArrayInputStream, Void, Void> storeImageTask = new AsyncTask<ByteArrayInputStream, Void, Void>() {

                @Override
                protected Void doInBackground(ByteArrayInputStream... params) {
                    if (!RecognizeResult.getInstance().enableNextShot()) {
                        RecognizeResult.getInstance().clean();
                    }

                    RecognizeResult.getInstance().storeOrigin(mActivity.getApplicationContext(), params[0]);

                    try {
                        params[0].close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    if (mPictureCallbackListener != null) {
                        mPictureCallbackListener.callback();
                    }
                    super.onPostExecute(result);
                }

            };

            storeImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, inputStream);
        }

        /**
         * Preview stops once the capture completes, so no further frames arrive until it is
         * restarted.
         */
        public void responseTakePictureComplete() {
            mCameraHandler.stopCameraPreview();
        }

        /**
         * The failure listener must be set. The frame loop resumes only in auto-capture or
         * find-edge-only mode, and the buttons are re-enabled in all cases.
         */
        public void responseTakePictureFailed() {
            mTakePictureFailedListener.callback();

            if (isAutoCaptureEnable || isFindEdgeOnlyEnable) {
                takeOneShotPreviewPicture();
            }
            mCameraPreviewInterface.setButtonsEnabled(true);
        }

        /**
         * Uses the same skip counter as the one-shot path, but a skipped frame just returns
         * without requesting another. An analysed frame triggers autofocus if focus has not
         * succeeded in state 2, then goes to the listener with no edge points.
         */
        public void responseTakePreviewPictureRecog(Message msg) {
            if (mCameraHandler.getPreviewResolution() == null) {
                return;
            }

            CommonUtils.log(const_.S1(2354), const_.S1(2355));

            if (mPassPreviewFrameCnt > 0) {
                mPassPreviewFrameCnt--;
                return;
            } else {
                mPassPreviewFrameCnt = MIDReaderProfile.getInstance().PASS_FRAMES_PER_USE;
            }

            if (!CameraStatus.isFocusSuccess && CameraStatus.cameraState == 2) {
                requestAutoFocus(false);
            }

            takePreviewPictureRecog((byte[]) msg.obj, null);
        }

        public void setAutoCaptureEnable(boolean enable) {
            isAutoCaptureEnable = enable;
        }

        public void setCameraOrientation(CameraConstants.MLCameraMode mode) {
            mCameraHandler.setCameraOrientation(mode);
        }

        /**
         * Display rotations 0–3 map to 0, 90, 180 and 270 degrees, which are subtracted from the
         * handler's preview orientation. For a preview at 90, rotation 1 gives 0. Rotation 3 gives
         * 90 − 270 = −180, then (−180 + 360) % 360 = 180. Any change also cancels autofocus and
         * re-enables the buttons.
         */
        public void setCameraPreviewOrientation() {
            int displayRotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();

            if (mRotation == displayRotation) {
                return;
            }

            mRotation = displayRotation;

            int degrees = 0;
            switch (displayRotation) {
                case 1:
                    degrees = 90;
                    break;
                case 2:
                    degrees = 180;
                    break;
                case 3:
                    degrees = 270;
                    break;
                default:
                    break;
            }

            int previewOrientation = mCameraHandler.getPreviewOrientation();

            previewOrientation = previewOrientation - degrees;

            // Adding 360 before the modulo keeps the result between 0 and 359 for any orientation
            // from 0 to 359 minus at most 270 degrees.
            previewOrientation = (previewOrientation + 360) % 360;

            mCameraHandler.changePreviewOrientation(previewOrientation);
            mCameraHandler.requestAutoFocusCancel();

            mCameraPreviewInterface.setButtonsEnabled(true);
        }

        public void setDebugable(boolean debuggable) {
            mCameraHandler.setDebugable(debuggable);
        }

        public void setFindEdgeOnlyEnable(boolean enable) {
            isFindEdgeOnlyEnable = enable;
        }

        public void setFlashMode(String mode) {
            mCameraHandler.setFlashMode(mode);
        }

        public void setMovedAutoFocusFlashEnabled(boolean enable) {
            mCameraHandler.setMovedAutoFocusFlashEnabled(enable);
        }

        public void setPictureCallbackListener(PictureCallbackListener callback) {
            mPictureCallbackListener = callback;
        }

        public void setPictureDesireResolution(int desireMegaPixel) {
            mCameraHandler.setPictureDesireResolution(desireMegaPixel);
        }

        public void setPictureMaxResolution(int maxMegaPixel) {
            mCameraHandler.setPictureMaxResolution(maxMegaPixel);
        }

        public void setPictureMinResolution(int minMegaPixel) {
            mCameraHandler.setPictureMinResolution(minMegaPixel);
        }

        public void setPictureSizeMaxWidth(int maxWidth) {
            mCameraHandler.setPictureSizeMaxWith(maxWidth);
        }

        public void setPreviewCallbackListener(CameraPreviewInterface.PreviewCallbackListener callback) {
            mPreviewCallbackListener = callback;
        }

        /**
         * Sets the preview-recognition flag read by the frame dispatch, by the beep routine and by
         * responseTakePictureFailed.
         */
        public void setPreviewCaptureEnable(boolean enable) {
            isPreviewRecogEnable = enable;
        }

        public void setPreviewPictureCallbackListener(PreviewPictureCallbackListener callback) {
            mPreviewPictureCallbackListener = callback;
        }

        public void setPreviewSizeMaxWidth(int maxWidth) {
            mCameraHandler.setPreviewSizeMaxWidth(maxWidth);
        }

        public void setPreviewStartNotificationListener(PreviewStartNotificationListener listener) {
            mPreviewStartNotificationListener = listener;
        }

        /**
         * Must be set before onResume to change the reader setup. The value is also read on every
         * analysed frame for the type-17 bypass.
         */
        public void setRecogType(int type) {
            mRecogType = type;
        }

        public void setStartCameraFailedCallbackListener(StartCameraFailedCallbackListener callback) {
            mStartCameraFailedListener = callback;
        }

        public void setTakePictureFailedCallbackListener(TakePictureFailedCallbackListener callback) {
            mTakePictureFailedListener = callback;
        }

        public void setToastMessage(boolean s) {
            mCameraHandler.setToastMessage(s);
        }

        public void setUseHighQualityCamera(boolean hq) {
            mCameraHandler.setUseHighQualityCamera(hq);
        }

        public void setUseZoomInit(boolean init) {
            mCameraHandler.setUseZoomInit(init);
        }

        public void setZoom(int zoomSacle) {
            mCameraHandler.setZoom(zoomSacle);
        }

        public void startCameraPreview() {
            mCameraHandler.startCameraPreview();
        }

        public void stopCameraPreview() {
            mCameraHandler.stopCameraPreview();
        }

        /**
         * Every edge-search outcome that does not capture ends here, asking the handler for the
         * next single preview frame.
         */
        public void takeOneShotPreviewPicture() {
            mCameraHandler.takeOneShotPreviewPicture();
        }

        public void takePicture() {
            mCameraHandler.takePicture();
        }

        public void takePictureImmediately() {
            mCameraHandler.takePictureImmediately();
        }

        /**
         * This public overload forwards to the handler, unlike the private two-argument version,
         * which calls the preview picture listener directly.
         */
        public void takePreviewPictureRecog() {
            mCameraHandler.takePreviewPictureRecog();
        }

        public void unRegisterCameraCallback() {
            mCameraHandler.unregisterCallbackHandler();
        }

    }

    /**
     * Called on the UI thread after a captured picture has been stored.
     */
    public static interface PictureCallbackListener {
        void callback();
    }

    /**
     * Receives the preview frame bytes with the raw edge points, or null edges when edge finding
     * was skipped.
     */
    public static interface PreviewPictureCallbackListener {
        void callback(byte[] data, Point[] edges);
    }

    public static interface StartCameraFailedCallbackListener {
        void callback();
    }

    /**
     * Called for empty capture data and from responseTakePictureFailed. It is invoked without a
     * null check.
     */
    public static interface TakePictureFailedCallbackListener {
        void callback();
    }

    /**
     * Optional listener for camera open, preview start and release, relayed from the matching
     * CameraInterface callbacks.
     */
    public static interface PreviewStartNotificationListener {
        void onCameraOpened();

        void onStartCameraPreview();

        void onCameraReleased();
    }

}
