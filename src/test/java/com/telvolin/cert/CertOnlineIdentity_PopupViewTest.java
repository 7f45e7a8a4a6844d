package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import raltavio.data.Array;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertOnlineIdentity_PopupViewTest {

	/**
	 * The online identity screen opens; its onResume stops at a window method named by a hidden string
	 * (BaseActivity.java:240) before it reaches the screen's own onResume, which builds the views for the
	 * five values that the issue screen hands on in an Array. The test runs that onResume with them; it
	 * stops at step 1's carrier list, which asks for the window service by a hidden name (Util.java:957).
	 * The SMS panel stands: the ARS tab switches to the ARS panel, and the SMS confirm with no code refuses
	 * with its notice, whose dialog takes its inflater by a hidden name (LUICustomDialog.java:115).
	 */
	@Test
	public void step1SwitchesItsPanelsAndAsksForTheSmsCode() {
		ActivityController<CertOnlineIdentity_PopupView> controller = AppStart.screen(CertOnlineIdentity_PopupView.class);
		CertOnlineIdentity_PopupView screen = controller.create().start().get();
		AppStart.stop(NoSuchMethodException.class, "BaseActivity.java:240", controller::resume);
		Array<String> values = new Array<String>();
		values.add(new String[] { "1", "user0001", "idPassword", "12345678901", "0000" });
		App.getInstance().getMainStartActivityContext().getSendInfo().setStartParam(values);
		AppStart.stop(NullPointerException.class, "Util.java:957",
				() -> ReflectionHelpers.callInstanceMethod(screen, "onResume", ClassParameter.from(int.class, 0)));
		assertNotNull(screen.findViewById(R.id.cert_online_identity_step1_layout));

		screen.findViewById(R.id.cert_online_identity_step1_btnARS).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.cert_online_identity_step1_ARS_layout).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.cert_online_identity_step1_sms_layout).getVisibility());
		AppStart.stop(NullPointerException.class, "LUICustomDialog.java:117",
				() -> screen.findViewById(R.id.cert_online_identity_step1_sms_ingeung_btn).performClick());
	}
}
