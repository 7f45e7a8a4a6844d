package com.quariro.mobile.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemManagerTest {

  @Test
  public void cleaningAnImageViewFreesItsImageAndBackground() {
    Application app = RuntimeEnvironment.getApplication();
    Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    Bitmap background = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    ImageView view = new ImageView(app);
    view.setImageBitmap(image);
    view.setBackground(new BitmapDrawable(app.getResources(), background));

    MemManager.cleanImageView(view);

    assertNull(view.getDrawable());
    assertNull(view.getBackground());
    assertTrue(image.isRecycled());
    assertTrue(background.isRecycled());
  }
}
