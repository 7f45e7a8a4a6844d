package kr.co.evladex.isa;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start in its host: the manifest's App is created and its onCreate run, then the launcher
 * MainStartActivity is launched and what its first screen shows is printed. Run by the README's start
 * command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Start {

    @Test
    public void start() {
        System.out.println("App: " + AppStart.begin().getClass().getName());
        MainStartActivity activity = AppStart.launch();
        System.out.println("Launched: " + activity.getClass().getName() + "; its first screen shows:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
