package kr.co.evladex.isa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The app's start as Android runs it, and the one way the tests open a screen behind it. Each step that
 * stops at a hidden string is run through {@link #stop}, which lets only that stop by.
 */
public final class AppStart {

    private AppStart() {
    }

    /**
     * Creates the manifest's App the way Android does (constructor, attachBaseContext, onCreate). App.onCreate
     * first runs a status check whose class is named by a hidden string, so it stops there (App.java:146);
     * App.getInstance() is set before the check.
     */
    public static App begin() {
        App app = new App();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        Throwable stop = stop(ClassNotFoundException.class, "App.java:146", app::onCreate);
        System.out.println("App.onCreate stops at its hidden-string status check: " + stop);
        return App.getInstance();
    }

    /**
     * Launches the launcher, MainStartActivity. Its onCreate stops where NavigationController parses the
     * menu table, whose numbers are hidden strings (S2MenuInfoTable.java:24); the activity then stands as far
     * as it got, and is handed to App as MainStartActivity.onCreate does right after that point.
     */
    public static MainStartActivity launch() {
        ActivityController<MainStartActivity> controller = Robolectric.buildActivity(MainStartActivity.class);
        Throwable stop = stop(NumberFormatException.class, "S2MenuInfoTable.java:24", controller::setup);
        System.out.println("MainStartActivity.onCreate stops at a hidden string: " + stop);
        App.getInstance().setMainStartActivityContext(controller.get());
        return controller.get();
    }

    /**
     * Starts the App and MainStartActivity as above, registers the screens as NavigationController.onCreate
     * does right after the menu table (AddAllActivities), and builds the given screen from the Intent
     * registered for it, the one its activity id is looked up by. A screen that another screen starts (so
     * not registered) gets the plain Intent that its caller makes.
     */
    public static <T extends Activity> ActivityController<T> screen(Class<T> screen) {
        begin();
        MainStartActivity main = launch();
        main.AddAllActivities();
        Intent intent = new Intent(main, screen);
        for (Intent registered : ReflectionHelpers.<List<Intent>>getField(main, "mActivityIntentList")) {
            if (registered.getComponent().getClassName().equals(screen.getName())) {
                intent = registered;
                break;
            }
        }
        return Robolectric.buildActivity(screen, intent);
    }

    /**
     * Runs a step that stops at a hidden string, or at a part that a stopped step never made: it must throw
     * the given type (itself, or as the cause of what the host wraps it in), from the app's own code at the
     * given place ("File.java:line", the first frame outside the JDK, Android and Robolectric). Gives back
     * that stop.
     */
    public static <T extends Throwable> T stop(Class<T> type, String place, ThrowingRunnable step) {
        Throwable thrown = assertThrows(Throwable.class, step);
        while (thrown.getCause() != null && !type.isInstance(thrown)) {
            thrown = thrown.getCause();
        }
        T stop = type.cast(thrown);
        for (StackTraceElement at : stop.getStackTrace()) {
            if (!at.getClassName().matches("(java|jdk|sun|android|com\\.android|org\\.robolectric)\\..*")) {
                assertEquals(stop.toString(), place, at.getFileName() + ":" + at.getLineNumber());
                return stop;
            }
        }
        throw new AssertionError("no app frame in " + stop);
    }

    /**
     * Calls a screen's own method that the step stopped before it would have called, and throws what that
     * method throws.
     */
    public static void call(Object screen, String method) throws Throwable {
        Method own = screen.getClass().getDeclaredMethod(method);
        own.setAccessible(true);
        try {
            own.invoke(screen);
        } catch (InvocationTargetException thrown) {
            throw thrown.getCause();
        }
    }
}
