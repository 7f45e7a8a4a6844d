package kr.co.evladex.isa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.telvolin.cert.MTSCertCopy;
import com.telvolin.cert.MTSCertMain;

import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The walk from the start on a 360 x 740 dp phone: the app starts as {@link AppStart} starts it, its first
 * screens are shown in a window, and every control that shows is touched at its centre (pressed, not let go,
 * so no step runs into a stop). Each must have a size, lie on the screen and take the touch itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalkTest {

    @Test
    public void everyControlOfTheFirstScreensShowsAndTakesATouch() {
        AppStart.begin();
        ActivityController<MainStartActivity> start = Robolectric.buildActivity(MainStartActivity.class);
        AppStart.stop(NumberFormatException.class, "S2MenuInfoTable.java:24", start::setup);
        assertControlsShowAndTakeATouch(start.visible());

        // The tabs come from the menu table, whose numbers are hidden strings, so the screens they open are
        // opened from their registered Intents: the two that the host shows whole, the certificate menu and
        // the certificate copy.
        assertControlsShowAndTakeATouch(AppStart.screen(MTSCertMain.class).create().visible());
        assertControlsShowAndTakeATouch(AppStart.screen(MTSCertCopy.class).create().visible());
    }

    private static void assertControlsShowAndTakeATouch(ActivityController<?> shown) {
        ShadowLooper.idleMainLooper();
        View screen = shown.get().getWindow().getDecorView();
        List<View> controls = new ArrayList<>();
        collect(screen, controls);
        assertTrue("no control shows", !controls.isEmpty());
        for (View control : controls) {
            String name = control.getResources().getResourceEntryName(control.getId());
            int[] at = new int[2];
            control.getLocationInWindow(at);
            assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
            assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                    && at[0] + control.getWidth() <= screen.getWidth() && at[1] + control.getHeight() <= screen.getHeight());
            List<View> touched = new ArrayList<>();
            control.setOnTouchListener((view, event) -> touched.add(view) && false);
            touch(screen, at[0] + control.getWidth() / 2f, at[1] + control.getHeight() / 2f);
            assertEquals(name + " is not reached by a touch", 2, touched.size());
        }
    }

    /** The controls that show: views with an id that take clicks. */
    private static void collect(View view, List<View> controls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    private static void touch(View screen, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            screen.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
