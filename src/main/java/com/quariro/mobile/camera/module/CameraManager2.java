package com.quariro.mobile.camera.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.util.CommonUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The camera manager of API 21 and later, over camera2. The camera opens once the preview's
 * surface exists (and again on onResume after onPause closed it); the preview then runs with
 * continuous focus, and every preview frame also goes to an ImageReader, from which a requested
 * frame is handed on in NV21, the format the Camera API's preview callbacks give. Pictures are
 * taken as JPEG. Camera events are handled on a background thread; the module hears of them on
 * the main thread. The focus, flash and focus-mode settings take the Camera API's values.
 */
@SuppressLint("MissingPermission")
public class CameraManager2 extends CameraManagerAccessor {
    private static final int FOCUSING = 1;
    private static final int IDLE = 2;
    /** Zoom levels are tenths of the zoom ratio: level 5 is 1.5x. */
    private static final float ZOOM_LEVELS_PER_RATIO = 10f;

    private final Activity mActivity;
    private final MLCameraModule mListener;
    private final android.hardware.camera2.CameraManager mCameraManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final CameraProfile mCameraProfile = new CameraProfile();
    private final SensorManager mSensorManager;
    private SensorEventListener mSensorCallbackHandler;

    private int mCameraSide;
    private String mCameraId;
    private int mCameraState = IDLE;
    private int mPreviewSizeMaxWidth = 2048;
    private int mPictureSizeMaxWidth = 2048;

    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private View mPreviewView;
    private SurfaceHolder mSurfaceHolder;
    private SurfaceTexture mSurfaceTexture;
    private Surface mPreviewSurface;

    private CameraDevice mCameraDevice;
    /** Set while the camera is being opened, so that it is opened once. */
    private boolean mOpening;
    private CameraCharacteristics mCharacteristics;
    private CameraCaptureSession mSession;
    private CaptureRequest.Builder mPreviewRequest;
    private ImageReader mFrameReader;
    private ImageReader mPictureReader;
    private Point mBestPreviewSize;
    private Point mBestPictureSize;
    /** The picture size chosen through changePictureResolution, when the camera offers it. */
    private Point mChosenPictureSize;
    private MeteringRectangle[] mFocusAreas;

    /** Where the next preview frames go: one frame only, or each until cleared. */
    private Handler mFrameHandler;
    private int mFrameMsg;
    private boolean mFrameOneShot;
    private Handler mPictureHandler;
    private int mPictureMsg;
    private Handler mFocusHandler;
    private int mFocusMsg;

    /**
     * @param side the camera's facing, Camera.CameraInfo.CAMERA_FACING_BACK or _FRONT
     */
    public CameraManager2(Activity activity, MLCameraModule listener, int side) {
        mActivity = activity;
        mListener = listener;
        mCameraSide = side;
        mCameraManager = (android.hardware.camera2.CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        mCameraId = findCameraId(side);
    }

    /** The first camera with the facing asked for; null when there is none. */
    private String findCameraId(int side) {
        int facing = side == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : mCameraManager.getCameraIdList()) {
                Integer lensFacing = mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == facing) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            CommonUtils.log("e", "can't list the cameras: " + e.getMessage());
        }
        return null;
    }

    /** Pause and resume come from the activity: the camera is closed while it is paused. */
    public void onPause() {
        closeCamera();
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        }
    }

    public void onResume() {
        openCamera();
    }

    private synchronized Handler backgroundHandler() {
        if (mBackgroundHandler == null) {
            mBackgroundThread = new HandlerThread("CameraManager2");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }
        return mBackgroundHandler;
    }

    private void runOnMain(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private boolean hasSurface() {
        return mSurfaceHolder != null || mSurfaceTexture != null;
    }

    private synchronized void openCamera() {
        if (mCameraDevice != null || mOpening || !hasSurface()) {
            return;
        }
        if (mCameraId == null) {
            mListener.onCameraError("no camera facing " + mCameraSide);
            return;
        }
        try {
            mOpening = true;
            mCameraManager.openCamera(mCameraId, mStateCallback, backgroundHandler());
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            mOpening = false;
            mListener.onCameraError("can't open camera " + mCameraId + ": " + e.getMessage());
        }
    }

    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            synchronized (CameraManager2.this) {
                if (!mOpening) {
                    // closed while it was opening
                    camera.close();
                    return;
                }
                mOpening = false;
                mCameraDevice = camera;
            }
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // The preview's size is chosen first, so that the module can lay the
                    // preview out when it hears that the camera is open.
                    startCameraPreview();
                    mListener.onCameraOpened();
                }
            });
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            closeCamera();
        }

        @Override
        public void onError(CameraDevice camera, final int error) {
            camera.close();
            closeCamera();
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    mListener.onCameraError("camera error " + error);
                }
            });
        }
    };

    private synchronized void closeCamera() {
        mOpening = false;
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mFrameReader != null) {
            mFrameReader.close();
            mFrameReader = null;
        }
        if (mPictureReader != null) {
            mPictureReader.close();
            mPictureReader = null;
        }
        mCameraState = IDLE;
    }

    /**
     * Chooses the preview and picture sizes as CameraManager does, sizes the preview view and
     * makes the readers of frames and pictures. False when the camera lists no sizes.
     */
    private boolean setupCamera() throws CameraAccessException {
        mCharacteristics = mCameraManager.getCameraCharacteristics(mCameraId);
        StreamConfigurationMap map = mCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null || map.getOutputSizes(ImageFormat.YUV_420_888) == null || map.getOutputSizes(ImageFormat.JPEG) == null) {
            return false;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        MIDReaderProfile.getInstance().DISPLAY_SIZE = displayMetrics;
        boolean isLandscape = displayMetrics.widthPixels >= displayMetrics.heightPixels;
        int longSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

        List<Point> previewSizes = CameraUtilities.convertUtilSizeToPoint(Arrays.asList(map.getOutputSizes(ImageFormat.YUV_420_888)));
        mBestPreviewSize = CameraUtilities.determineBestPreviewSize(previewSizes, mPreviewSizeMaxWidth, mListener,
                longSide, shortSide, isLandscape);

        List<Point> pictureSizes = CameraUtilities.convertUtilSizeToPoint(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)));
        mCameraProfile.pictureResolutionList = pictureSizes;
        List<Point> narrowSizes = new ArrayList<Point>();
        for (Point size : pictureSizes) {
            if (size.x <= mPictureSizeMaxWidth) {
                narrowSizes.add(size);
            }
        }
        if (!narrowSizes.isEmpty()) {
            pictureSizes = narrowSizes;
        }
        if (mChosenPictureSize != null && mCameraProfile.pictureResolutionList.contains(mChosenPictureSize)) {
            mBestPictureSize = mChosenPictureSize;
        } else if (CameraConstants.USE_HIGH_QUALITY_CAMERA) {
            mBestPictureSize = CameraUtilities.getMaximumPictureSize(pictureSizes);
        } else {
            mBestPictureSize = CameraUtilities.determineBestPictureSize(pictureSizes, mListener, mBestPreviewSize.x,
                    mBestPreviewSize.y, mCameraProfile.pictureDesireResolution, mCameraProfile.pictureMinResolution,
                    mCameraProfile.pictureMaxResolution);
        }

        if (mPreviewView instanceof CameraPreview) {
            ((CameraPreview) mPreviewView).setAspectRatio((double) mBestPreviewSize.x / mBestPreviewSize.y);
        } else if (mPreviewView instanceof CameraPreviewTexture) {
            ((CameraPreviewTexture) mPreviewView).setAspectRatio(mBestPreviewSize.x, mBestPreviewSize.y);
        }
        MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE = determineDisplayOrientation();

        mFrameReader = ImageReader.newInstance(mBestPreviewSize.x, mBestPreviewSize.y, ImageFormat.YUV_420_888, 2);
        mFrameReader.setOnImageAvailableListener(mFrameListener, backgroundHandler());
        mPictureReader = ImageReader.newInstance(mBestPictureSize.x, mBestPictureSize.y, ImageFormat.JPEG, 1);
        mPictureReader.setOnImageAvailableListener(mPictureListener, backgroundHandler());
        return true;
    }

    /** As CameraManager's: the clockwise turn that shows the sensor's picture upright. */
    private int determineDisplayOrientation() {
        int degrees = CameraUtilities.getDisplayRotation(mActivity);
        int sensorOrientation = getPreviewOrientation();
        Integer facing = mCharacteristics.get(CameraCharacteristics.LENS_FACING);
        if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
            return (360 - (sensorOrientation + degrees) % 360) % 360;
        }
        return (sensorOrientation - degrees + 360) % 360;
    }

    private Surface previewSurface() {
        if (mSurfaceHolder != null) {
            mSurfaceHolder.setFixedSize(mBestPreviewSize.x, mBestPreviewSize.y);
            return mSurfaceHolder.getSurface();
        }
        if (mSurfaceTexture != null) {
            if (mPreviewSurface != null) {
                mPreviewSurface.release();
            }
            mSurfaceTexture.setDefaultBufferSize(mBestPreviewSize.x, mBestPreviewSize.y);
            return new Surface(mSurfaceTexture);
        }
        return null;
    }

    /**
     * Starts the preview on the open camera; it does nothing until the camera is open, and the
     * camera starts it itself once it opens.
     */
    synchronized void startCameraPreview() {
        if (mCameraDevice == null) {
            CommonUtils.log("d", "the camera is not open yet");
            return;
        }
        try {
            if (mSession != null) {
                mSession.close();
                mSession = null;
            }
            if (mFrameReader != null) {
                mFrameReader.close();
                mPictureReader.close();
            }
            if (!setupCamera()) {
                mListener.onCameraError("camera " + mCameraId + " lists no preview or picture sizes");
                mListener.onStartCameraFailed();
                return;
            }
            mPreviewSurface = previewSurface();
            mPreviewRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequest.addTarget(mPreviewSurface);
            mPreviewRequest.addTarget(mFrameReader.getSurface());
            applySettings(mPreviewRequest);
            mCameraDevice.createCaptureSession(Arrays.asList(mPreviewSurface, mFrameReader.getSurface(),
                    mPictureReader.getSurface()), mSessionCallback, backgroundHandler());
        } catch (CameraAccessException | IllegalStateException | IllegalArgumentException e) {
            mListener.onCameraError("Can't start camera preview: " + e.getMessage());
            mListener.onStartCameraFailed();
        }
    }

    private final CameraCaptureSession.StateCallback mSessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            synchronized (CameraManager2.this) {
                if (mCameraDevice == null) {
                    return;
                }
                mSession = session;
                updatePreview();
            }
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    mListener.onStartCameraPreview();
                }
            });
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    mListener.onCameraError("Can't start camera preview");
                    mListener.onStartCameraFailed();
                }
            });
        }
    };

    /** Sends the preview request again after a setting changed. */
    private synchronized void updatePreview() {
        if (mSession == null) {
            return;
        }
        try {
            applySettings(mPreviewRequest);
            mSession.setRepeatingRequest(mPreviewRequest.build(), mCaptureCallback, backgroundHandler());
        } catch (CameraAccessException | IllegalStateException e) {
            mListener.onCameraError("Can't update camera preview: " + e.getMessage());
        }
    }

    /** The profile's focus mode, flash mode and zoom, and the focus area, as camera2 settings. */
    private void applySettings(CaptureRequest.Builder request) {
        request.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        int focusMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
        if (Camera.Parameters.FOCUS_MODE_AUTO.equals(mCameraProfile.focusMode)) {
            focusMode = CaptureRequest.CONTROL_AF_MODE_AUTO;
        } else if (Camera.Parameters.FOCUS_MODE_MACRO.equals(mCameraProfile.focusMode)) {
            focusMode = CaptureRequest.CONTROL_AF_MODE_MACRO;
        } else if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO.equals(mCameraProfile.focusMode)) {
            focusMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
        } else if (Camera.Parameters.FOCUS_MODE_FIXED.equals(mCameraProfile.focusMode)
                || Camera.Parameters.FOCUS_MODE_INFINITY.equals(mCameraProfile.focusMode)) {
            focusMode = CaptureRequest.CONTROL_AF_MODE_OFF;
        }
        int[] focusModes = mCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (focusModes != null) {
            for (int mode : focusModes) {
                if (mode == focusMode) {
                    request.set(CaptureRequest.CONTROL_AF_MODE, focusMode);
                }
            }
        }

        int aeMode = CaptureRequest.CONTROL_AE_MODE_ON;
        int flashMode = CaptureRequest.FLASH_MODE_OFF;
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(mCameraProfile.flashMode)) {
            flashMode = CaptureRequest.FLASH_MODE_TORCH;
        } else if (Camera.Parameters.FLASH_MODE_ON.equals(mCameraProfile.flashMode)) {
            aeMode = CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH;
        } else if (Camera.Parameters.FLASH_MODE_AUTO.equals(mCameraProfile.flashMode)) {
            aeMode = CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH;
        }
        request.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
        request.set(CaptureRequest.FLASH_MODE, flashMode);

        Rect active = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (active != null) {
            // Level 10 (2x) keeps the middle half of the sensor's width and height.
            float ratio = 1 + mCameraProfile.zoom / ZOOM_LEVELS_PER_RATIO;
            int cropWidth = (int) (active.width() / ratio);
            int cropHeight = (int) (active.height() / ratio);
            int left = (active.width() - cropWidth) / 2;
            int top = (active.height() - cropHeight) / 2;
            request.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + cropWidth, top + cropHeight));
        }
        if (mFocusAreas != null) {
            request.set(CaptureRequest.CONTROL_AF_REGIONS, mFocusAreas);
            request.set(CaptureRequest.CONTROL_AE_REGIONS, mFocusAreas);
        }
    }

    /**
     * Follows the focus of every preview capture: CameraStatus.isFocusSuccess tells whether the
     * picture is in focus, and a focus request is answered once the focus locks.
     */
    private final CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            if (afState == null) {
                return;
            }
            boolean focused = afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                    || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED;
            CameraStatus.isFocusSuccess = focused;
            boolean locked = afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                    || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
            Handler handler;
            synchronized (CameraManager2.this) {
                handler = locked ? mFocusHandler : null;
                if (handler != null) {
                    mFocusHandler = null;
                    mCameraState = IDLE;
                }
            }
            if (handler != null) {
                handler.obtainMessage(mFocusMsg, Boolean.valueOf(focused)).sendToTarget();
            }
        }
    };

    private final ImageReader.OnImageAvailableListener mFrameListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            try {
                Handler handler;
                int what;
                synchronized (CameraManager2.this) {
                    handler = mFrameHandler;
                    what = mFrameMsg;
                    if (mFrameOneShot) {
                        mFrameHandler = null;
                    }
                }
                if (handler != null) {
                    handler.obtainMessage(what, toNv21(image)).sendToTarget();
                }
            } finally {
                image.close();
            }
        }
    };

    private final ImageReader.OnImageAvailableListener mPictureListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireNextImage();
            if (image == null) {
                return;
            }
            try {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] jpeg = new byte[buffer.remaining()];
                buffer.get(jpeg);
                Handler handler;
                synchronized (CameraManager2.this) {
                    handler = mPictureHandler;
                    mPictureHandler = null;
                }
                if (handler != null) {
                    handler.obtainMessage(mPictureMsg, jpeg).sendToTarget();
                }
            } finally {
                image.close();
            }
        }
    };

    /**
     * A YUV_420_888 frame as NV21: the Y plane, then V and U interleaved at half the width and
     * height, read through each plane's row and pixel strides.
     */
    static byte[] toNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();

        ByteBuffer y = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int out = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[out++] = y.get(row * yRowStride + col * yPixelStride);
            }
        }

        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[out++] = v.get(index);
                nv21[out++] = u.get(index);
            }
        }
        return nv21;
    }

    private int sendAutoFocusTrigger(int trigger) {
        if (mSession == null) {
            return -1;
        }
        try {
            mPreviewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, trigger);
            mSession.capture(mPreviewRequest.build(), mCaptureCallback, backgroundHandler());
            mPreviewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            return 0;
        } catch (CameraAccessException | IllegalStateException e) {
            CommonUtils.log("e", "focus request failed: " + e.getMessage());
            return -1;
        }
    }

    @Override
    public void changeCameraSide() {
        stopCameraPreview();
        closeCamera();
        mCameraSide = mCameraSide == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        mCameraId = findCameraId(mCameraSide);
        openCamera();
    }

    /** The next pictures are taken at this size; the preview restarts with it. */
    @Override
    public void changePictureResolution(Point point) {
        mChosenPictureSize = new Point(point);
        startCameraPreview();
    }

    /** The turn of the picture taken (the preview itself turns with the display). */
    @Override
    public void changePreviewOrientation(int orientation) {
        MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE = orientation;
    }

    @Override
    int getCameraId() {
        try {
            return Integer.parseInt(mCameraId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    CameraProfile getConfigureCameraProfile() {
        return mCameraProfile;
    }

    /** The display's rotation in degrees. */
    @Override
    public int getDeviceOrientation() {
        return CameraUtilities.getDisplayRotation(mActivity);
    }

    @Override
    public String getFlashMode() {
        return mCameraProfile.flashMode;
    }

    @Override
    public int getJpegQuality() {
        return mCameraProfile.pictureJpegQuality;
    }

    /** -1 while no camera is open. */
    @Override
    int getMaxZoom() {
        if (mCharacteristics == null) {
            return -1;
        }
        Float maxRatio = mCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        return maxRatio == null ? 0 : (int) ((maxRatio - 1) * ZOOM_LEVELS_PER_RATIO);
    }

    @Override
    public List<Point> getPictureResolutionList() {
        return mCameraProfile.pictureResolutionList;
    }

    @Override
    Point getPictureSize() {
        return mBestPictureSize == null ? null : new Point(mBestPictureSize);
    }

    @Override
    public View getPreview() {
        CameraPreview preview = new CameraPreview(mActivity, mListener);
        mPreviewView = preview;
        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                openCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                closeCamera();
            }
        });
        return preview;
    }

    /** Frames are handed on in NV21. */
    @Override
    public int getPreviewFormat() {
        return ImageFormat.NV21;
    }

    /** The sensor's orientation in degrees. */
    @Override
    public int getPreviewOrientation() {
        if (mCharacteristics == null && mCameraId != null) {
            try {
                mCharacteristics = mCameraManager.getCameraCharacteristics(mCameraId);
            } catch (CameraAccessException e) {
                return 0;
            }
        }
        Integer orientation = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return orientation == null ? 0 : orientation;
    }

    /** camera2 has no Camera.Size; getPreviewResolution gives the preview size. */
    @Override
    public Camera.Size getPreviewPictureSize() {
        return null;
    }

    /** null while no preview runs. */
    @Override
    public Point getPreviewResolution() {
        if (mCameraDevice == null || mBestPreviewSize == null) {
            return null;
        }
        return new Point(mBestPreviewSize);
    }

    @Override
    Point getPreviewSize() {
        return new Point(mPreviewView.getWidth(), mPreviewView.getHeight());
    }

    @Override
    public View getPreviewTexture() {
        CameraPreviewTexture preview = new CameraPreviewTexture(mActivity);
        mPreviewView = preview;
        preview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurfaceTexture = surface;
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                mSurfaceTexture = null;
                closeCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        return preview;
    }

    @Override
    boolean getSmoothZoomSupported() {
        return false;
    }

    /** -1 while no camera is open. */
    @Override
    int getZoom() {
        return mCameraDevice == null ? -1 : mCameraProfile.zoom;
    }

    @Override
    boolean getZoomSupported() {
        return getMaxZoom() > 0;
    }

    @Override
    public boolean isInitCamera() {
        return mCameraDevice != null;
    }

    @Override
    void registerSensorCallbackHandler(Handler h, int msg) {
        if (mSensorManager != null && mSensorCallbackHandler == null) {
            mSensorCallbackHandler = new CameraCallBack.CameraSensorCallback(h, msg);
            mSensorManager.registerListener(mSensorCallbackHandler,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** The listener hears of the release even when no camera was open. */
    @Override
    public void releaseCamera() {
        closeCamera();
        mListener.onReleaseCamera();
    }

    /**
     * A toggle, as CameraManager's: a request while focusing cancels the focus and gives -1.
     * Otherwise the focus is triggered and the answer comes once it locks.
     */
    @Override
    synchronized int requestAutoFocus(Handler h, int msg) {
        if (mSession == null) {
            return -1;
        }
        if (h == null) {
            sendAutoFocusTrigger(CaptureRequest.CONTROL_AF_TRIGGER_START);
            return -1;
        }
        if (mCameraState == FOCUSING) {
            requestCancelAutoFocus();
            return -1;
        }
        mFocusHandler = h;
        mFocusMsg = msg;
        if (sendAutoFocusTrigger(CaptureRequest.CONTROL_AF_TRIGGER_START) != 0) {
            mFocusHandler = null;
            return -1;
        }
        mCameraState = FOCUSING;
        return 0;
    }

    @Override
    synchronized void requestCancelAutoFocus() {
        mFocusHandler = null;
        mCameraState = IDLE;
        sendAutoFocusTrigger(CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
    }

    @Override
    synchronized void requestOneShotPreviewFrame(Handler h, int msg) {
        mFrameHandler = h;
        mFrameMsg = msg;
        mFrameOneShot = true;
    }

    @Override
    synchronized void requestPreviewFrame(Handler h, int msg) {
        mFrameHandler = h;
        mFrameMsg = msg;
        mFrameOneShot = false;
    }

    /**
     * Focuses on the point given in the preview view's pixels: the area is focusRange camera
     * units (of 2000 across the sensor) each side of it.
     */
    @Override
    synchronized int requestRetryAutoFocus(Handler h, int msg, CameraManager.AreaFocusData afData) {
        Rect active = mCharacteristics == null ? null : mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (active != null && afData.posX >= 0 && afData.posY >= 0 && mPreviewView.getWidth() > 0
                && mPreviewView.getHeight() > 0) {
            int x = afData.posX * active.width() / mPreviewView.getWidth();
            int y = afData.posY * active.height() / mPreviewView.getHeight();
            int halfWidth = afData.focusRange * active.width() / 2000;
            int halfHeight = afData.focusRange * active.height() / 2000;
            Rect area = new Rect(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
            if (area.intersect(0, 0, active.width(), active.height())) {
                mFocusAreas = new MeteringRectangle[]{new MeteringRectangle(area, MeteringRectangle.METERING_WEIGHT_MAX)};
            }
        } else {
            mFocusAreas = null;
        }
        updatePreview();
        return requestAutoFocus(h, msg);
    }

    @Override
    synchronized int requestTakePicture(Handler h, int msg) {
        if (mSession == null || h == null) {
            return -1;
        }
        try {
            CaptureRequest.Builder request = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            request.addTarget(mPictureReader.getSurface());
            applySettings(request);
            request.set(CaptureRequest.JPEG_ORIENTATION, MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE);
            request.set(CaptureRequest.JPEG_QUALITY, (byte) mCameraProfile.pictureJpegQuality);
            mPictureHandler = h;
            mPictureMsg = msg;
            mSession.capture(request.build(), null, backgroundHandler());
            return 0;
        } catch (CameraAccessException | IllegalStateException e) {
            mPictureHandler = null;
            mListener.onCameraError("Can't take picture: " + e.getMessage());
            return -1;
        }
    }

    @Override
    void setCameraOrientation(CameraConstants.MLCameraMode mode) {
        CameraOrientationMode.getInstance().setOrientationFixedMode(mode);
    }

    @Override
    public synchronized void setCameraState(int state) {
        mCameraState = state;
    }

    @Override
    void setFlashMode(String flash) {
        mCameraProfile.flashMode = flash;
        updatePreview();
    }

    @Override
    void setFocusMode(String focus) {
        mCameraProfile.focusMode = focus;
        updatePreview();
    }

    @Override
    public void setJpegQuality(int quality) {
        mCameraProfile.pictureJpegQuality = quality;
    }

    @Override
    public void setPictureSizeMaxWidth(int width) {
        mPictureSizeMaxWidth = width;
    }

    @Override
    public void setPreviewSizeMaxWidth(int width) {
        mPreviewSizeMaxWidth = width;
    }

    @Override
    void setSmoothZoom(int zoom) {
        setZoom(zoom);
    }

    /** Levels above the camera's maximum are ignored, as by CameraManager. */
    @Override
    public void setZoom(int zoom) {
        if (getMaxZoom() < zoom) {
            return;
        }
        mCameraProfile.zoom = zoom;
        updatePreview();
    }

    @Override
    void startPreview() {
        startCameraPreview();
    }

    /** Stops the frames of the preview; the camera stays open. */
    synchronized void stopCameraPreview() {
        if (mSession == null) {
            CommonUtils.log("d", "no camera preview runs");
            return;
        }
        try {
            mSession.stopRepeating();
            mListener.onStopCameraPreview();
        } catch (CameraAccessException | IllegalStateException e) {
            CommonUtils.log("d", "Exception during stopping camera preview: " + e.getMessage());
        }
    }

    @Override
    void stopPreview() {
        stopCameraPreview();
    }

    @Override
    void unregisterSensorCallbackHandler() {
        if (mSensorManager != null && mSensorCallbackHandler != null) {
            mSensorManager.unregisterListener(mSensorCallbackHandler);
            mSensorCallbackHandler = null;
        }
    }
}
