package kr.co.evladex.isa.rentebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.chogi.PermissionCheckView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainStartActivityTest {

    /**
     * The start: App is made as Android makes it (DexLoaderApp's late init sets the release flags), then
     * MainStartActivity, which guards its window in a release build and sets the navigation layout; its
     * onCreate stops at the menu table (S2MenuInfoTable.java:24) before the table is kept.
     */
    @Test
    public void startStandsUpToTheMenuTable() {
        App app = AppStart.begin();
        assertSame(app, App.getInstance());
        assertTrue(App.RELEASE);

        MainStartActivity main = AppStart.launch();

        assertSame(main, app.getMainStartActivityContext());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertNotNull(main.findViewById(R.id.nav_layout_main));
        assertNull(main.getMenuInfoTable());
        assertTrue(main.getBackStack().isEmpty());
    }

    /**
     * The permission check, next in onCreate: none of the four permissions is held and none was refused
     * before, so it asks on the permission screen in state 1 (first run). The screen reads its state under
     * another hidden extra name, so it gets 0 and answers "done" at once (0, which is RESULT_CANCELED);
     * MainStartActivity then checks again and, still missing them, opens the screen again in state 5.
     */
    @Test
    public void missingPermissionsAreAskedOnThePermissionScreen() {
        AppStart.begin();
        MainStartActivity main = AppStart.launch();
        ShadowActivity shadow = shadowOf(main);

        main.startPermissionCheck();
        IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(PermissionCheckView.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(MainStartActivity.REQUEST_PERMISSION_RESULT, asked.requestCode);
        assertEquals(PermissionCheckView.PERMISSION_ACTIVITY_STATE_FIRST, onlyExtra(asked.intent.getExtras()));
        assertEquals(4, main.getPermissionList().size());

        PermissionCheckView screen = Robolectric.buildActivity(PermissionCheckView.class, asked.intent).setup().get();
        assertTrue(screen.isFinishing());
        int answer = shadowOf(screen).getResultCode();
        assertEquals(PermissionCheckView.PERMISSION_ACTIVITY_STATE_OK, answer);

        shadow.receiveResult(asked.intent, answer, null);
        IntentForResult again = shadow.getNextStartedActivityForResult();
        assertEquals(PermissionCheckView.class.getName(), again.intent.getComponent().getClassName());
        assertEquals(PermissionCheckView.PERMISSION_ACTIVITY_STATE_SETTING_EXIT, onlyExtra(again.intent.getExtras()));
    }

    private static Object onlyExtra(Bundle extras) {
        assertEquals(1, extras.size());
        return extras.get(extras.keySet().iterator().next());
    }
}
