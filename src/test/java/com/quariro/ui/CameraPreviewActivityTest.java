package com.quariro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.quariro.mobile.camera.module.CameraStatus;
import com.quariro.mobile.camera.module.MLCameraHandler;
import com.quariro.mobile.data.MIDReaderProfile;

import java.time.Duration;

import kr.co.evladex.isa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraPreviewActivityTest {
  /** The camera's own format of JPEG sizes. */
  private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;

  @Test
  public void opensTheBackCameraOnItsPreviewThenLaysOutTheGuideAndAsksForAPicture() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
    shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
        .addOutputSize(ImageFormat.YUV_420_888, new Size(1280, 720))
        .addOutputSize(HAL_PIXEL_FORMAT_BLOB, new Size(1920, 1080))
        .build());
    shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
    // the camera's shared state as no camera has left it
    CameraStatus.cameraState = 0;
    MLCameraHandler.mCameraState = 2;
    MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE = 0;

    ActivityController<CameraPreviewActivity> controller = Robolectric.buildActivity(CameraPreviewActivity.class).setup();
    CameraPreviewActivity activity = controller.get();
    FrameLayout previewLayout = activity.findViewById(R.id.camera_preview);
    SurfaceView preview = (SurfaceView) previewLayout.getChildAt(0);
    ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
    for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
      callback.surfaceCreated(holder);
    }

    // the camera opens on its own thread; once it has, the guide is laid over the preview
    long deadline = System.currentTimeMillis() + 5000;
    while (previewLayout.getChildCount() < 2 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(previewLayout.getChildAt(1) instanceof IDCardTypeOverlayView);
    // a sensor at 90 degrees on an unturned display shows the picture turned by 90
    assertEquals(90, MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE);
    // the preview runs: half a second after it starts the camera counts as idle
    deadline = System.currentTimeMillis() + 5000;
    while (CameraStatus.cameraState != 2 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
    assertEquals(2, CameraStatus.cameraState);

    // a picture is asked of the running camera (the button answers a second after the last
    // click, so first a second passes): the capture runs, and no failure gives the button back
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    View takePicture = activity.findViewById(R.id.button_take_camera);
    takePicture.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(takePicture.isEnabled());
    assertEquals(0, CameraStatus.cameraState);
    assertFalse(activity.isFinishing());

    // leaving the screen stops the preview: the camera is idle again
    controller.pause().stop().destroy();
    assertEquals(2, CameraStatus.cameraState);
  }
}
