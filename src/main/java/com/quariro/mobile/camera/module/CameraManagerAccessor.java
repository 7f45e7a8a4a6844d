package com.quariro.mobile.camera.module;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.View;

import java.util.List;

/**
 * What MLCameraHandler asks of a camera manager. {@link #newInstance} picks the manager for the
 * device's release: CameraManager2 (camera2) from API 21, CameraManager from API 9 and
 * CameraManagerFroyo before that. A request that takes a handler and a message code answers by
 * sending that code to the handler; the int results are 0 when the request went to the camera
 * and -1 when it did not.
 */
public abstract class CameraManagerAccessor {

    /**
     * @param side the camera's facing, Camera.CameraInfo.CAMERA_FACING_BACK (0) or _FRONT (1)
     */
    public static CameraManagerAccessor newInstance(Activity activity, MLCameraModule listener, int side) {
        if (CameraAPILevelHelper.isSupportAPI21()) {
            return new CameraManager2(activity, listener, side);
        }
        if (CameraAPILevelHelper.isSupportAPI9()) {
            return new CameraManager(activity, listener, side);
        }
        return new CameraManagerFroyo(activity, listener, side);
    }

    public abstract void changeCameraSide();

    public abstract void changePictureResolution(Point point);

    public abstract void changePreviewOrientation(int orientation);

    abstract int getCameraId();

    abstract CameraProfile getConfigureCameraProfile();

    public abstract int getDeviceOrientation();

    public abstract String getFlashMode();

    public abstract int getJpegQuality();

    abstract int getMaxZoom();

    public abstract List<Point> getPictureResolutionList();

    abstract Point getPictureSize();

    public abstract View getPreview();

    public abstract int getPreviewFormat();

    public abstract int getPreviewOrientation();

    public abstract Camera.Size getPreviewPictureSize();

    public abstract Point getPreviewResolution();

    abstract Point getPreviewSize();

    public abstract View getPreviewTexture();

    abstract boolean getSmoothZoomSupported();

    abstract int getZoom();

    abstract boolean getZoomSupported();

    public abstract boolean isInitCamera();

    abstract void registerSensorCallbackHandler(Handler h, int msg);

    public abstract void releaseCamera();

    abstract int requestAutoFocus(Handler h, int msg);

    abstract void requestCancelAutoFocus();

    abstract void requestOneShotPreviewFrame(Handler h, int msg);

    abstract void requestPreviewFrame(Handler h, int msg);

    abstract int requestRetryAutoFocus(Handler h, int msg, CameraManager.AreaFocusData afData);

    abstract int requestTakePicture(Handler h, int msg);

    abstract void setCameraOrientation(CameraConstants.MLCameraMode mode);

    public abstract void setCameraState(int state);

    abstract void setFlashMode(String flash);

    abstract void setFocusMode(String focus);

    public abstract void setJpegQuality(int quality);

    /** The picture size wanted, in pixels; the next preview start chooses the size nearest it. */
    public void setPictureDesireResolution(int resolution) {
        getConfigureCameraProfile().pictureDesireResolution = resolution;
    }

    public void setPictureMaxResolution(int resolution) {
        getConfigureCameraProfile().pictureMaxResolution = resolution;
    }

    public void setPictureMinResolution(int resolution) {
        getConfigureCameraProfile().pictureMinResolution = resolution;
    }

    public abstract void setPictureSizeMaxWidth(int width);

    public abstract void setPreviewSizeMaxWidth(int width);

    abstract void setSmoothZoom(int zoom);

    public abstract void setZoom(int zoom);

    abstract void startPreview();

    abstract void stopPreview();

    abstract void unregisterSensorCallbackHandler();
}
