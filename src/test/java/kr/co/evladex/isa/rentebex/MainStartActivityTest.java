package kr.co.evladex.isa.rentebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.view.chogi.PermissionCheckView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainStartActivityTest {

    /**
     * The start: App is made as Android makes it (DexLoaderApp's late init sets the release flags), then
     * MainStartActivity, which guards its window against capture in a release build before its onCreate
     * stops at the menu table.
     */
    @Test
    public void aReleaseStartGuardsTheMainWindow() {
        AppStart.begin();
        assertTrue(App.RELEASE);

        MainStartActivity main = AppStart.launch();

        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    /**
     * The permission check, next in onCreate: none of the four permissions is held and none was refused
     * before, so it asks on the permission screen in state 1 (first run).
     */
    @Test
    public void missingPermissionsAreAskedOnThePermissionScreen() {
        AppStart.begin();
        MainStartActivity main = AppStart.launch();

        main.startPermissionCheck();
        IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PermissionCheckView.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(MainStartActivity.REQUEST_PERMISSION_RESULT, asked.requestCode);
        assertEquals(PermissionCheckView.PERMISSION_ACTIVITY_STATE_FIRST, onlyExtra(asked.intent.getExtras()));
        assertEquals(4, main.getPermissionList().size());
    }

    private static Object onlyExtra(Bundle extras) {
        assertEquals(1, extras.size());
        return extras.get(extras.keySet().iterator().next());
    }
}
