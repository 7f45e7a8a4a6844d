package kr.co.evladex.isa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ContextWrapper;

import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Creates the manifest's App the way Android does (constructor, attachBaseContext, onCreate). App.onCreate
 * first runs a status check whose class and methods are hidden strings, so it stops there; App.getInstance()
 * is set before the check, and the start goes on behind it.
 */
public final class AppStart {

    private AppStart() {
    }

    public static App begin() {
        App app = new App();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        try {
            app.onCreate();
        } catch (Throwable stop) {
            System.out.println("App.onCreate stops at its hidden-string status check: " + stop);
        }
        return App.getInstance();
    }

    /**
     * Launches the launcher, MainStartActivity. Its onCreate stops where NavigationController parses the
     * menu table, whose numbers are hidden strings; the activity then stands as far as it got, and is
     * handed to App as MainStartActivity.onCreate does right after that point.
     */
    public static MainStartActivity launch() {
        ActivityController<MainStartActivity> controller = Robolectric.buildActivity(MainStartActivity.class);
        try {
            controller.setup();
        } catch (RuntimeException stop) {
            StackTraceElement at = stop.getStackTrace()[0];
            for (StackTraceElement element : stop.getStackTrace()) {
                if (!element.getClassName().startsWith("java.")) {
                    at = element;
                    break;
                }
            }
            System.out.println("MainStartActivity.onCreate stops at a hidden string: " + stop + " at " + at);
        }
        App.getInstance().setMainStartActivityContext(controller.get());
        return controller.get();
    }

    /**
     * Starts the App and MainStartActivity as above, then builds one of MainStartActivity's screens from the
     * Intent that its addActivity list makes for it.
     */
    public static <T extends Activity> ActivityController<T> screen(Class<T> screen) {
        begin();
        return Robolectric.buildActivity(screen, new Intent(launch(), screen));
    }
}
