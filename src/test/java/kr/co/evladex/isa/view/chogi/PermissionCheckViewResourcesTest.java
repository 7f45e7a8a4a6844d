package kr.co.evladex.isa.view.chogi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kr.co.evladex.isa.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionCheckViewResourcesTest {

  private final Context context = RuntimeEnvironment.getApplication();

  /** The permission screen's layout holds the views it binds, and its art and sizes load. */
  @Test
  public void permissionLayoutHoldsTheBoundViews() {
    View root = LayoutInflater.from(context).inflate(R.layout.a_popup_permission, null);

    assertTrue(root.findViewById(R.id.popup_permission_layout) instanceof LinearLayout);
    ImageView contents = (ImageView) root.findViewById(R.id.popup_permission_contents);
    assertTrue(root.findViewById(R.id.popup_permission_ok) instanceof Button);
    assertTrue(root.findViewById(R.id.popup_permission_cancel) instanceof Button);

    contents.setBackgroundResource(R.drawable.c_permission_popup_03);
    assertNotNull(contents.getBackground());
    assertTrue(context.getResources().getDimension(R.dimen.permission_check_popup3_height) > 0);
  }

  /** The manifest makes MainStartActivity the launcher. */
  @Test
  public void launcherIsMainStartActivity() {
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

    assertEquals("kr.co.evladex.isa.rentebex.MainStartActivity", launch.getComponent().getClassName());
  }
}
