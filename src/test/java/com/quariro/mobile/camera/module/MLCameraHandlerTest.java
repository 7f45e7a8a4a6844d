package com.quariro.mobile.camera.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MLCameraHandlerTest {

  @Test
  public void hearsTheSideUpARefocusAfterAShakeAndThePictureTaken() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE));
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    sensors.addSensor(accelerometer);
    List<String> heard = new ArrayList<>();
    Module module = new Module(heard);
    MLCameraHandler handler = new MLCameraHandler(activity, module) {
    };
    MLCameraHandler.mCameraState = MLCameraHandler.IDLE;

    // the preview starts (no camera here) and the accelerometer is read: held upright and still,
    // then shaken, then still again
    handler.startCameraPreview();
    float[][] readings = {{0, 9.8f, 0}, {0, 9.8f, 0}, {6, 9.8f, 0}, {0, 9.8f, 0}, {0, 9.8f, 0}, {0, 9.8f, 0},
        {0, 9.8f, 0}, {0, 9.8f, 0}};
    for (float[] reading : readings) {
      sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, reading).build());
      shadowOf(Looper.getMainLooper()).idle();
    }

    // the picture taken comes back as its JPEG
    byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2};
    handler.sendMessage(handler.obtainMessage(MLCameraHandler.MSG_TAKE_PICTURE, jpeg));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(List.of("side TOP", "shake", "complete", "picture"), heard);
    assertArrayEquals(jpeg, module.pictures.get(0));
  }

  @Test
  public void failsAPictureWhileTheCameraIsClosedOrFocusing() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> heard = new ArrayList<>();
    MLCameraHandler handler = new MLCameraHandler(activity, new Module(heard)) {
    };

    MLCameraHandler.mCameraState = MLCameraHandler.IDLE;
    handler.takePicture();
    MLCameraHandler.mCameraState = MLCameraHandler.FOCUSING;
    handler.takePicture();
    MLCameraHandler.mCameraState = MLCameraHandler.IDLE;

    assertEquals(List.of("prepare 1", "prepare 2", "failed", "prepare 1", "failed"), heard);
    assertEquals(MLCameraHandler.IDLE, CameraStatus.cameraState);
  }

  /** The camera module's side: what it hears, in order. */
  private static class Module implements MLCameraModule {
    private final List<String> heard;
    final List<byte[]> pictures = new ArrayList<>();

    Module(List<String> heard) {
      this.heard = heard;
    }

    @Override public void prepareAreaAutoFocus(Activity activity, int x, int y) { }
    @Override public void prepareAutoFocus() { }
    @Override public void prepareOneShotTakePreviewPicture() { }
    @Override public void prepareTakePicture(int level) { heard.add("prepare " + level); }
    @Override public void prepareTakePictureImmediately() { }
    @Override public void prepareTakePreviewPicture() { }
    @Override public void responseAutoFocus(Message result) { }
    @Override public void responseMovedAutoFocus(Message result) { }
    @Override public void responseOneShotPreviewPicture(Message msg) { }
    @Override public void responsePreviewPicture(Message msg) { }
    @Override public void responseSensorSideChange(CameraConstants.SensorSide side) { heard.add("side " + side); }
    @Override public void responseShake() { heard.add("shake"); }
    @Override public void responseTakePicture(Message msg) {
      heard.add("picture");
      pictures.add((byte[]) msg.obj);
    }
    @Override public void responseTakePictureComplete() { heard.add("complete"); }
    @Override public void responseTakePictureFailed() { heard.add("failed"); }
    @Override public void responseTakePreviewPictureRecog(Message msg) { }
    @Override public void onCameraError() { }
    @Override public void onCameraError(String msg) { }
    @Override public void onCameraOpened() { }
    @Override public void onReleaseCamera() { }
    @Override public void onStartCameraFailed() { }
    @Override public void onStartCameraPreview() { }
    @Override public void onStopCameraPreview() { }
  }
}
