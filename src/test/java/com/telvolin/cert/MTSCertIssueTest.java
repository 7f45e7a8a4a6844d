package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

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
public class MTSCertIssueTest {

	/**
	 * The issue screen's onCreate stops where it makes the remote bio-OTP service, on a method named by a
	 * hidden string (MobileOTPInterface.java:113); its onResume builds the views only for a hidden start
	 * parameter (MTSCertIssue.java:4054), so the test runs that initView, which stops at step 1's web view
	 * (a hidden method name, WebViewWithCheck.java:43). Step 0 stands: choosing an authority marks it, Next
	 * moves to step 1, and step 1's Next without the three agreements goes to its notice (whose dialog takes
	 * its inflater by a hidden name, LUICustomDialog.java:115) and stays on step 1.
	 */
	@Test
	public void step0ChoosesTheAuthorityAndStep1AsksForTheAgreements() {
		ActivityController<MTSCertIssue> controller = AppStart.screen(MTSCertIssue.class);
		AppStart.stop(NoSuchMethodException.class, "MobileOTPInterface.java:113", controller::create);
		MTSCertIssue screen = controller.get();
		AppStart.stop(NoSuchMethodException.class, "WebViewWithCheck.java:43", () -> ReflectionHelpers.callInstanceMethod(screen, "initView"));

		screen.findViewById(R.id.cert_issue_step0_sign_layout0).performClick();
		assertEquals(R.drawable.c_option_btn_select, backgroundOf(screen, R.id.cert_issue_step0_sign_btn01));
		assertEquals(R.drawable.c_option_btn_unselect, backgroundOf(screen, R.id.cert_issue_step0_kica_btn01));
		screen.findViewById(R.id.cert_issue_stpe0_btn_next).performClick();
		assertEquals(View.GONE, screen.findViewById(R.id.cert_isuue_step0_layout).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.cert_isuue_step1_layout).getVisibility());

		AppStart.stop(NullPointerException.class, "LUICustomDialog.java:117", () -> screen.findViewById(R.id.cert_issue_stpe1_btn_next).performClick());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.cert_isuue_step1_layout).getVisibility());
	}

	private static int backgroundOf(MTSCertIssue screen, int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}
}
