package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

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
public class MTSCertReissueStopTest {

	/**
	 * The reissue/stop screen's onCreate stops at the remote bio-OTP service, which the mobile OTP makes by a
	 * hidden method name (MobileOTPInterface.java:113), and its onResume builds the views only for a hidden
	 * start parameter (MTSCertReissueStop.java:962), so the test runs that initView, which builds the form and
	 * stops at its data controllers (they need the menu table that the start stopped at). The ID field opens
	 * the secure keypad; the request button with no ID refuses with its notice, whose dialog takes its
	 * inflater by a hidden name (LUICustomDialog.java:115). The mobile OTP button clears the OTP field and asks
	 * the mobile OTP whether its app is installed, which stops at the package manager's method, a hidden name
	 * too (MobileOTPInterface.java:182).
	 */
	@Test
	public void theRequestAsksForTheIdFirstAndTheMobileOtpForItsApp() {
		ActivityController<MTSCertReissueStop> controller = AppStart.screen(MTSCertReissueStop.class);
		AppStart.stop(NoSuchMethodException.class, "MobileOTPInterface.java:113", controller::create);
		MTSCertReissueStop screen = controller.get();
		AppStart.stop(NullPointerException.class, "BaseActivity.java:405", () -> ReflectionHelpers.callInstanceMethod(screen, "initView"));

		screen.findViewById(R.id.cert_reissue_id_edit).performClick();
		assertEquals(TransKeyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		AppStart.stop(NullPointerException.class, "LUICustomDialog.java:117",
				() -> screen.findViewById(R.id.cert_reissue_sinchughaeji_btn).performClick());

		TextView otp = screen.findViewById(R.id.cert_reissue_OTP_edit);
		otp.setText("123456");
		AppStart.stop(NoSuchMethodException.class, "MobileOTPInterface.java:182", () -> screen.findViewById(R.id.cert_reissue_mobileOTP_app).performClick());
		assertEquals("", otp.getText().toString());
	}
}
