package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.quarira.transkey.TransKeyActivity;

import kr.co.evladex.isa.R;

import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MTSCertRegisterTest {

	/**
	 * The register screen's onCreate stops at the remote bio-OTP service (MobileOTPInterface.java:113) and
	 * its onResume builds the views only for a hidden start parameter (MTSCertRegister.java:633), so the
	 * test runs that initView: step 1 is shown, its password field opens the secure keypad, and the
	 * screen stops where it lists the certificates, read from folders named by hidden strings
	 * (KSCertificateLoader.java:872), as Confirm does when it checks the chosen one.
	 */
	@Test
	public void step1TakesThePasswordOnTheKeypadAndReadsTheCertificates() {
		ActivityController<MTSCertRegister> controller = AppStart.screen(MTSCertRegister.class);
		AppStart.stop(NoSuchMethodException.class, "MobileOTPInterface.java:113", controller::create);
		MTSCertRegister screen = controller.get();
		AppStart.stop(NullPointerException.class, "KSCertificateLoader.java:872",
				() -> ReflectionHelpers.callInstanceMethod(screen, "initView"));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.cert_isuue_step1_layout).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.cert_isuue_step2_layout).getVisibility());

		screen.findViewById(R.id.cert_issue_step1_pw_input).performClick();
		assertEquals(TransKeyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		AppStart.stop(NullPointerException.class, "KSCertificateLoader.java:872",
				() -> screen.findViewById(R.id.cert_down_passwd_btn).performClick());
	}
}
