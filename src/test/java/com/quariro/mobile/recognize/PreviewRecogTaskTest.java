package com.quariro.mobile.recognize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import com.quariro.izmobilereader.IZMobileleader;
import com.quariro.mobile.data.RecognizeResult;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewRecogTaskTest {
  private final RecognizeResult result = RecognizeResult.getInstance();

  @After
  public void forgetTheResult() {
    result.clean();
  }

  @Test
  public void reportsAFrameTheReaderCannotReadAndKeepsTheLastResult() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    byte[] lastPicture = {1, 2, 3};
    result.storeOrigin(app, new ByteArrayInputStream(lastPicture));
    // the reader, set up as the camera screen sets it up; without a licence it reads nothing
    IZMobileleader reader = new IZMobileleader();
    reader.init(app);
    Boolean[] read = {null};
    PreviewRecogTask task = new PreviewRecogTask(app, new byte[8 * 4 * 3 / 2], 8, 4, reader, true,
        new Point[] {new Point(1, 1), new Point(6, 1), new Point(6, 3), new Point(1, 3)});
    task.setCallback(recognised -> read[0] = recognised);
    task.setGuideRect(new Rect(10, 10, 70, 30), new Rect(0, 0, 80, 40));

    task.execute();
    long deadline = System.currentTimeMillis() + 5000;
    while (read[0] == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertEquals(Boolean.FALSE, read[0]);
    assertArrayEquals(lastPicture, result.origin());
  }
}
