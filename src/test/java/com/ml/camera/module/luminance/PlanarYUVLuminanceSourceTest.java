package com.ml.camera.module.luminance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlanarYUVLuminanceSourceTest {

  /** A 4 x 3 frame: luminance 0 to 11 row after row, then its 2 x 1 chroma pairs (NV21). */
  private static byte[] frame() {
    byte[] yuv = new byte[4 * 3 + 4];
    for (int i = 0; i < 12; i++) {
      yuv[i] = (byte) (i * 20);
    }
    return yuv;
  }

  @Test
  public void readsTheCropOfAFrameRowByRowAndAsAGreyPicture() {
    LuminanceSource source = new PlanarYUVLuminanceSource(frame(), 4, 3, 0, 0, 4, 3, false);
    LuminanceSource crop = source.crop(1, 1, 2, 2);

    assertEquals(2, crop.getWidth());
    assertArrayEquals(new byte[] {(byte) 100, (byte) 120}, crop.getRow(0, null));
    assertArrayEquals(new byte[] {(byte) 100, (byte) 120, (byte) 180, (byte) 200}, crop.getMatrix());
    Bitmap grey = ((PlanarYUVLuminanceSource) crop).renderCroppedGreyscaleBitmap();
    assertEquals(0xFFC8C8C8, grey.getPixel(1, 1));
  }

  @Test
  public void mirrorsTheCropsRowsInTheFrameItself() {
    byte[] yuv = frame();
    new PlanarYUVLuminanceSource(yuv, 4, 3, 1, 0, 3, 1, true);

    assertArrayEquals(new byte[] {0, 60, 40, 20}, java.util.Arrays.copyOf(yuv, 4));
  }

  @Test
  public void refusesACropOutsideTheFrameAndARowOutsideTheCrop() {
    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame(), 4, 3, 0, 0, 4, 3, false);

    assertThrows(IllegalArgumentException.class, () -> source.crop(2, 0, 3, 3));
    assertThrows(IllegalArgumentException.class, () -> source.getRow(3, null));
  }
}
