package com.quariro.mobile.sealextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import com.quariro.izmobilereader.IZMobileReaderResultRgb;
import com.quariro.mobile.data.RecognizeResult;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SealAndSignatureScannerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final RecognizeResult result = RecognizeResult.getInstance();

  @After
  public void forgetTheResult() {
    result.clean();
  }

  @Test
  public void cutsTheRedSealOutOfTheRecognisedPaper() {
    recognise(paper(true));
    // the paper at its own size: 100 x 60 pixels at the display's density
    float widthInch = 100 / app.getResources().getDisplayMetrics().xdpi;
    float heightInch = 60 / app.getResources().getDisplayMetrics().ydpi;

    Bitmap seal = new SealAndSignatureScanner(app).scanSealAndSigNature(new Rect(0, 0, 100, 60), false, 0, widthInch, heightInch);

    // the seal's square spans x 30 to 49 and y 20 to 39, all of it kept
    assertEquals(20, seal.getWidth());
    assertEquals(20, seal.getHeight());
    assertEquals(Color.RED, seal.getPixel(5, 5));
  }

  /** A seal in pure red ink, hue 0, is found too. */
  @Test
  public void findsASealInPureRed() {
    recognise(paper(true, 255, 0, 0));
    float widthInch = 100 / app.getResources().getDisplayMetrics().xdpi;
    float heightInch = 60 / app.getResources().getDisplayMetrics().ydpi;

    Bitmap seal = new SealAndSignatureScanner(app).scanSealAndSigNature(new Rect(0, 0, 100, 60), false, 0, widthInch, heightInch);

    assertEquals(20, seal.getWidth());
  }

  @Test
  public void findsNoSealOnAPaperWithoutRed() {
    recognise(paper(false));
    float widthInch = 100 / app.getResources().getDisplayMetrics().xdpi;
    float heightInch = 60 / app.getResources().getDisplayMetrics().ydpi;

    assertNull(new SealAndSignatureScanner(app).scanSealAndSigNature(new Rect(0, 0, 100, 60), false, 0, widthInch, heightInch));
  }

  @Test
  public void reportsAFailedExtractionAndDeletesItsOutput() throws Exception {
    result.storeOrigin(app, new ByteArrayInputStream(new byte[] {1, 2, 3}));
    File folder = app.getFilesDir();
    assertTrue(new File(folder, "seal.jpg").createNewFile());
    int[] state = {0};
    SealOcr ocr = new SealOcr();
    ocr.setListener((s, msg) -> state[0] = s);

    ocr.prepareSealExtraction(new Point(100, 60), new Rect(30, 20, 70, 40), folder.getPath(), "/seal.jpg");
    long deadline = System.currentTimeMillis() + 5000;
    while (state[0] == 0 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertEquals(SealOcr.FAIL_EXTRACTION, state[0]);
    assertFalse(new File(folder, "seal.jpg").exists());
  }

  /** Keeps the paper as the card that recognition cut out and straightened (types 8 and 9). */
  private void recognise(byte[] pixels) {
    IZMobileReaderResultRgb straightened = new IZMobileReaderResultRgb();
    straightened.rgbData = pixels;
    straightened.rgbDataLen = pixels.length;
    straightened.rgbWidth = 100;
    straightened.rgbHeight = 60;
    result.setRecognizeResultFail(app, 0, straightened, 0f);
  }

  /**
   * 100 x 60 white pixels (R, G, B, A), with a 20 x 20 square of a seal's crimson (hue 348) at
   * (30, 20) when asked.
   */
  private static byte[] paper(boolean sealed) {
    return paper(sealed, 220, 20, 60);
  }

  /** The same paper with a seal of the given red, green and blue. */
  private static byte[] paper(boolean sealed, int r, int g, int b) {
    byte[] pixels = new byte[100 * 60 * 4];
    for (int y = 0; y < 60; y++) {
      for (int x = 0; x < 100; x++) {
        int i = (y * 100 + x) * 4;
        boolean red = sealed && x >= 30 && x < 50 && y >= 20 && y < 40;
        pixels[i] = (byte) (red ? r : 255);
        pixels[i + 1] = (byte) (red ? g : 255);
        pixels[i + 2] = (byte) (red ? b : 255);
        pixels[i + 3] = (byte) 255;
      }
    }
    return pixels;
  }
}
