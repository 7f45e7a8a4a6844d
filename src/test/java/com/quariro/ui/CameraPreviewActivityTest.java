package com.quariro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileReaderResultField;
import com.quariro.mobile.camera.module.CameraStatus;
import com.quariro.mobile.camera.module.MLCameraHandler;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.recogdemolib.CameraPreviewInterface;
import com.quariro.mobile.util.CommonUtils;

import java.nio.charset.Charset;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.BidaeMyeonMain_PopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The ID-card capture as the account-opening flow starts it (only one test in a process may open
 * the capture screen: the engine's licence check fails for good after the first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraPreviewActivityTest {
  /** The camera's own format of JPEG sizes. */
  private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;
  /** RecognizeInterface's code for a card read. */
  private static final int RECOGNIZED = 353637664;

  @Test
  public void capturesTheCardTheFlowAsksForAndHandsTheReadCardBackToIt() throws Exception {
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

    // the account-opening flow asks for the card (its step 7 button calls StartID)
    BidaeMyeonMain_PopupView flow = AppStart.screen(BidaeMyeonMain_PopupView.class).create().get();
    flow.StartID();
    IntentForResult capture = shadowOf(flow).getNextStartedActivityForResult();
    assertEquals(BidaeMyeonMain_PopupView.REQUEST_RECOG_RESULT, capture.requestCode);

    ActivityController<CameraPreviewActivity> controller = Robolectric.buildActivity(CameraPreviewActivity.class, capture.intent).setup();
    CameraPreviewActivity activity = controller.get();
    FrameLayout previewLayout = activity.findViewById(R.id.camera_preview);
    SurfaceView preview = (SurfaceView) previewLayout.getChildAt(0);
    ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
    for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
      callback.surfaceCreated(holder);
    }

    // the camera opens on its own thread; once it has, the guide is laid over the preview
    await(() -> previewLayout.getChildCount() >= 2, Duration.ZERO);
    IDCardTypeOverlayView overlay = (IDCardTypeOverlayView) previewLayout.getChildAt(1);
    // a sensor at 90 degrees on an unturned display shows the picture turned by 90
    assertEquals(90, MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE);
    // the preview runs: half a second after it starts the camera counts as idle
    await(() -> CameraStatus.cameraState == 2, Duration.ofMillis(100));

    // a picture is asked of the running camera (the button answers a second after the last
    // click, so first a second passes): the capture runs, and no failure gives the button back
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    View takePicture = activity.findViewById(R.id.button_take_camera);
    takePicture.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(takePicture.isEnabled());
    assertEquals(0, CameraStatus.cameraState);
    assertFalse(activity.isFinishing());

    // the camera's JPEG reaches the camera handler (the host's camera makes no image itself, so
    // the test hands it on where the camera's picture reader does)
    Handler camera = ReflectionHelpers.getField(ReflectionHelpers.getField(
        ReflectionHelpers.getField(activity, "cameraPreview"), "mCameraInterface"), "mCameraHandler");
    int pictureTaken = ReflectionHelpers.getStaticField(MLCameraHandler.class, "MSG_TAKE_PICTURE");
    byte[] jpeg = CommonUtils.bitmapToByteArray(Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888));
    camera.sendMessage(camera.obtainMessage(pictureTaken, jpeg));
    await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, Duration.ZERO);

    // the picture is kept, and the recognition screen is asked to read the card in the guide's area
    // of the picture
    IntentForResult recognize = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(RecognizeActivity.class.getName(), recognize.intent.getComponent().getClassName());
    assertEquals(1920, RecognizeResult.getInstance().getOriginImage().getWidth());
    Bundle extras = recognize.intent.getExtras();
    Rect roi = null;
    for (String key : extras.keySet()) {
      if (extras.get(key) instanceof Rect) {
        roi = (Rect) extras.get(key);
      }
    }
    Rect guide = overlay.getGuideRect();
    assertEquals(guide.left / (float) overlay.getWidth(), roi.left / 1920f, 0.005f);
    assertEquals(guide.right / (float) overlay.getWidth(), roi.right / 1920f, 0.005f);
    assertEquals(guide.top / (float) overlay.getHeight(), roi.top / 1080f, 0.005f);
    assertEquals(guide.bottom / (float) overlay.getHeight(), roi.bottom / 1080f, 0.005f);

    // the recognition screen reads the card with the native engine, absent here: its result is
    // recorded as the recognition records it, and the screen answers that it read the card
    readCard(app);
    shadowOf(activity).receiveResult(recognize.intent, Activity.RESULT_OK, null);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

    // the flow keeps the picture and the card with its name and address blacked out, as JPEGs,
    // and the recognition's own copy is wiped
    shadowOf(flow).receiveResult(capture.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    assertTrue(BidaeMyeonMain_PopupView.m_capture);
    assertEquals(1920, BitmapFactory.decodeByteArray(BidaeMyeonMain_PopupView.m_Bitmap, 0, BidaeMyeonMain_PopupView.m_Bitmap.length).getWidth());
    Bitmap shown = BitmapFactory.decodeByteArray(BidaeMyeonMain_PopupView.m_BitmapDisplay, 0, BidaeMyeonMain_PopupView.m_BitmapDisplay.length);
    assertEquals(100, shown.getWidth());
    assertTrue(Color.red(shown.getPixel(30, 10)) < 40);
    assertTrue(Color.red(shown.getPixel(30, 40)) > 215);
    assertNull(RecognizeResult.getInstance().getIDCardRecognizeResult());
    assertNull(RecognizeResult.getInstance().getOriginImage());

    // leaving the screen stops the preview: the camera is idle again
    controller.pause().stop().destroy();
    assertEquals(2, CameraStatus.cameraState);

    // a capture that fails closes the screen with the camera's error code and asks for no reading
    ReflectionHelpers.<CameraPreviewInterface.MoveToRecognizeActivityListener>getField(activity, "moveToRecognizeListener")
        .callback(null, -1979019264);
    assertEquals(-1979019264, shadowOf(activity).getResultCode());
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
  }

  /** Runs the main looper, letting time pass by the step given, until the condition holds. */
  private static void await(BooleanSupplier condition, Duration step) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(step);
      Thread.sleep(10);
    }
    assertTrue(condition.getAsBoolean());
  }

  /** A white 100 x 60 resident card (reader type 10) whose name was read at (10, 5) to (60, 15). */
  private static void readCard(Application app) {
    IZMobileReaderResultField name = new IZMobileReaderResultField();
    name.field = 102;
    name.text = "홍길동".getBytes(Charset.forName("UTF-32LE"));
    name.area = new Rect(10, 5, 60, 15);
    IZMobileReaderResult read = new IZMobileReaderResult();
    read.type = 10;
    read.fields = new Vector<>(List.of(name));
    read.rgbData = new byte[100 * 60 * 4];
    Arrays.fill(read.rgbData, (byte) 255);
    read.rgbDataLen = read.rgbData.length;
    read.rgbWidth = 100;
    read.rgbHeight = 60;
    RecognizeResult.getInstance().setRecognizeResult(app, 0, read, 0.5f);
    RecognizeResult.getInstance().setRecognizeResult(RECOGNIZED);
  }
}
