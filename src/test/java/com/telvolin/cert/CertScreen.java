package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Intent;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Builds a certificate screen behind the app's start (AppStart), from the Intent that MainStartActivity's
 * addActivity makes for it, and checks where a step of it stops: at a hidden string, or at a part that the
 * start, stopped at its own hidden string, never made.
 */
public final class CertScreen {

	private CertScreen() {
	}

	public static <T extends Activity> ActivityController<T> build(Class<T> screen) {
		AppStart.begin();
		MainStartActivity main = AppStart.launch();
		return Robolectric.buildActivity(screen, new Intent(main, screen));
	}

	/** Runs step, which must stop, and checks the app's method it stops in ("Class.method"). */
	public static void stopsIn(String method, ThrowingRunnable step) {
		Throwable stop = assertThrows(Throwable.class, step);
		while (stop.getCause() != null) {
			stop = stop.getCause();
		}
		for (StackTraceElement at : stop.getStackTrace()) {
			if (!at.getClassName().matches("(java|jdk|sun|android|com\\.android|org\\.robolectric)\\..*")) {
				String name = at.getClassName().substring(at.getClassName().lastIndexOf('.') + 1);
				assertEquals(stop.toString(), method, name + "." + at.getMethodName());
				return;
			}
		}
		throw new AssertionError("no app frame in " + stop);
	}
}
