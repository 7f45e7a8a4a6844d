package com.quariro.mobile.camera.module;

import android.app.Activity;
import android.os.Message;

/**
 * The application side of the camera module. MLCameraHandler and the camera managers report every
 * camera event here: the prepare calls come before a request is sent to the camera, the response
 * calls bring its result (a Message whose obj is the focus result or the picture data), and the
 * remaining calls tell of the camera's life cycle.
 */
public interface MLCameraModule {

    void prepareAreaAutoFocus(Activity activity, int x, int y);

    void prepareAutoFocus();

    void prepareOneShotTakePreviewPicture();

    void prepareTakePicture(int level);

    void prepareTakePictureImmediately();

    void prepareTakePreviewPicture();

    void responseAutoFocus(Message result);

    void responseMovedAutoFocus(Message result);

    void responseOneShotPreviewPicture(Message msg);

    void responsePreviewPicture(Message msg);

    void responseSensorSideChange(CameraConstants.SensorSide side);

    void responseShake();

    void responseTakePicture(Message msg);

    void responseTakePictureComplete();

    void responseTakePictureFailed();

    void responseTakePreviewPictureRecog(Message msg);

    void onCameraError();

    void onCameraError(String msg);

    void onCameraOpened();

    void onReleaseCamera();

    void onStartCameraFailed();

    void onStartCameraPreview();

    void onStopCameraPreview();
}
