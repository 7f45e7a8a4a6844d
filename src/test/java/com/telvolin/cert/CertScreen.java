package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.function.ThrowingRunnable;

/**
 * Checks where a step of a certificate screen (built with AppStart.screen) stops: at a hidden string, or at
 * a part that the start, stopped at its own hidden string, never made.
 */
public final class CertScreen {

	private CertScreen() {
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
