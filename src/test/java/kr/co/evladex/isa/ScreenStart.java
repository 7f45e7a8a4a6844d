package kr.co.evladex.isa;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import rentebex.base.BaseActivity;

/**
 * Opens one of MainStartActivity's screens the way the app does, behind the stops on the way (AppStart). Its
 * Intent is built and registered as AddAllActivities does; the screen ids there are hidden strings, so here it
 * is registered under its class name. It is created and resumed: BaseActivity.onResume stops at a window
 * method taken by a hidden name (BaseActivity.java:239), before its next step, setViewInit, which
 * {@link #viewInit} takes behind that stop.
 */
public final class ScreenStart {

    private ScreenStart() {
    }

    public static <T extends BaseActivity> T open(Class<T> screen) {
        ActivityController<T> controller = AppStart.screen(screen);
        App.getInstance().getMainStartActivityContext().addActivity(screen.getSimpleName(), controller.getIntent());
        controller.create().start();
        try {
            controller.resume();
        } catch (Exception stop) {
            if (!(stop instanceof NoSuchMethodException)) {
                throw new AssertionError("BaseActivity.onResume stops elsewhere", stop);
            }
        }
        return controller.get();
    }

    /**
     * The screen's setViewInit. BaseActivity's part of it hands the screen to the view manager, which
     * MainStartActivity makes in initMainframe, after the menu table where its onCreate stops (and whose
     * wait cover takes its inflater by a hidden name, LLUIWaitCover.java:25): so it stops there, before
     * the screen sets its layout. Gives back that stop.
     */
    public static Throwable viewInit(BaseActivity screen) {
        try {
            ReflectionHelpers.callInstanceMethod(screen, "setViewInit");
            return null;
        } catch (RuntimeException stop) {
            return stop;
        }
    }
}
