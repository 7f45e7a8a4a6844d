package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.LinearLayout;

import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MTSCertMainTest {

	/**
	 * The certificate menu opens with its layout, in the certificate mode that App's lateInit0 sets (a
	 * bottom gap of 55). Issue hands its start parameter to the navigation, copy (the two-argument form)
	 * none; the move itself stops, as the navigation has no current screen (the start stopped at the menu
	 * table, and the screen ids are hidden strings).
	 */
	@Test
	public void issueHandsItsStartParameterOnAndCopyNone() {
		ActivityController<MTSCertMain> controller = AppStart.screen(MTSCertMain.class);
		MTSCertMain screen = controller.create().get();
		LinearLayout menu = screen.findViewById(R.id.cert_main_view_layout);
		assertEquals(55, menu.getPaddingBottom());

		AppStart.stop(NullPointerException.class, "NavigationController.java:659",
				() -> screen.findViewById(R.id.cert_main_view_copy_btn).performClick());
		assertNull(App.getInstance().getMainStartActivityContext().getSendInfo().getStartParam());
		AppStart.stop(NullPointerException.class, "NavigationController.java:659",
				() -> screen.findViewById(R.id.cert_main_view_issue_btn).performClick());
		assertEquals(const_.S3(7700), App.getInstance().getMainStartActivityContext().getSendInfo().getStartParam());

		// onResume reads a view preference that the stopped start never made (MTSCertMain.java:156)
		AppStart.stop(NullPointerException.class, "MTSCertMain.java:156", () -> controller.start().resume());
	}
}
