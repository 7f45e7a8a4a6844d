package com.quariro.mobile.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileReaderResultField;
import com.quariro.mobile.edit.ImgUtils;
import com.quariro.mobile.util.CommonUtils;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecognizeResultTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final MIDReaderProfile profile = MIDReaderProfile.getInstance();
  private final RecognizeResult result = RecognizeResult.getInstance();

  @After
  public void forgetTheResult() {
    result.clean();
    profile.NEED_ENC_IMAGE_DATA = false;
    profile.ENCRYPT_MODE_TYPE = MIDReaderProfile.ENC_MODE_BASE64;
  }

  /** A picture put on a view that shows none yet is shown. */
  @Test
  public void aPictureIsShownOnAViewThatHadNone() {
    ImageView view = new ImageView(app);
    Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    ImgUtils.changeImgOnView(view, picture);
    assertSame(picture, ((BitmapDrawable) view.getDrawable()).getBitmap());
  }

  /** A number whose transform finds no cipher for the engine's mode is left unread, not a crash. */
  @Test
  public void aNumberWithoutACipherForItsTransformIsLeftUnread() {
    profile.ENCRYPT_MODE_TYPE = MIDReaderProfile.ENC_MODE_SEED;
    RecognizeResultInfoSet number = new RecognizeResultInfoSet(app, new byte[4], new Rect(1, 2, 3, 4), 101, "S1#2897");
    assertEquals(null, number.getInfo());
  }

  @Test
  public void keepsARecognisedIdCardEncryptedAndHandsOutItsFace() throws Exception {
    profile.NEED_ENC_IMAGE_DATA = true;
    byte[] picture = CommonUtils.bitmapToByteArray(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888));
    result.storeOrigin(app, new ByteArrayInputStream(picture));

    IZMobileReaderResult read = new IZMobileReaderResult();
    read.type = 10;
    read.fields = new Vector<>();
    read.fields.add(field(102, "홍길동", new Rect(10, 5, 60, 15)));
    read.fields.add(field(101, "8001011234567", new Rect(10, 20, 80, 30)));
    read.fields.add(field(106, "", new Rect(70, 35, 90, 55)));
    // the reader's card: 100 x 60 pixels of R, G, B, A, all 0 but the face's, all 255
    byte[] pixels = new byte[100 * 60 * 4];
    for (int y = 35; y < 55; y++) {
      Arrays.fill(pixels, (y * 100 + 70) * 4, (y * 100 + 90) * 4, (byte) 255);
    }
    read.rgbData = pixels;
    read.rgbDataLen = pixels.length;
    read.rgbWidth = 100;
    read.rgbHeight = 60;
    result.setRecognizeResult(app, 0, read, 0.5f);

    assertArrayEquals(picture, result.origin());
    assertEquals("홍길동", result.getIDCardRecognizeResult().getName());
    assertEquals("8001011234567", result.getIDCardRecognizeResult().getRrn());
    // the reader's buffer is wiped once its pixels are kept encrypted
    assertEquals(0, pixels[(40 * 100 + 75) * 4]);

    // the face alone, as a BMP of 20 x 20 pixels of blue, green and red
    byte[] face = result.getPhotoFaceByte();
    assertEquals('B', face[0]);
    assertEquals('M', face[1]);
    assertEquals(20, face[18]);
    assertEquals(20, face[22]);
    assertEquals(54 + 20 * 20 * 3, face.length);
    for (int i = 54; i < face.length; i++) {
      assertEquals((byte) 255, face[i]);
    }

    Bitmap masked = result.getRecogResultImage(false, true, false);
    assertEquals(100, masked.getWidth());
    assertEquals(60, masked.getHeight());
  }

  @Test
  public void masksTheNumberOfACardRecognisedAfterAnEarlierOneWasMasked() {
    // a retake on the same screen: the second card's number must come back blacked out, not shown raw
    Bitmap masked = null;
    for (int shot = 0; shot < 2; shot++) {
      IZMobileReaderResult read = new IZMobileReaderResult();
      read.type = 10;
      read.fields = new Vector<>();
      read.fields.add(field(102, "홍길동", new Rect(10, 5, 60, 15)));
      read.fields.add(field(101, "8001011234567", new Rect(10, 20, 80, 30)));
      read.rgbData = new byte[100 * 60 * 4];
      Arrays.fill(read.rgbData, (byte) 255);
      read.rgbDataLen = read.rgbData.length;
      read.rgbWidth = 100;
      read.rgbHeight = 60;
      result.setRecognizeResult(app, 0, read, 0.5f);
      masked = result.getRecogResultImage(true);
    }
    // the number's back half (45..80 x 20..30) is black, the name stays white
    assertEquals(Color.BLACK, masked.getPixel(60, 25));
    assertEquals(Color.WHITE, masked.getPixel(30, 10));
  }

  private static IZMobileReaderResultField field(int code, String text, Rect area) {
    IZMobileReaderResultField field = new IZMobileReaderResultField();
    field.field = code;
    field.text = text.getBytes(Charset.forName("UTF-32LE"));
    field.area = area;
    return field;
  }
}
