package rentebex.otp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.telvolin.cert.CertScreen;
import com.telvolin.cert.MTSCertReissueStop;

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
public class MobileOTPInterfaceTest {

	/**
	 * A screen that uses the mobile OTP (reissue/stop) makes the remote bio-OTP service in its onCreate and
	 * binds it in its onStart; both stop at the service's context method, named by a hidden string
	 * (MobileOTPInterface.java:113). Its mobile OTP button clears the OTP field and asks the interface
	 * whether the OTP app is installed, which stops at the package manager's method, a hidden name too
	 * (MobileOTPInterface.java:182).
	 */
	@Test
	public void theMobileOtpButtonClearsTheFieldAndAsksForTheOtpApp() {
		ActivityController<MTSCertReissueStop> controller = AppStart.screen(MTSCertReissueStop.class);
		CertScreen.stopsIn("MobileOTPInterface.createBIOTPRemoteService", controller::create);
		CertScreen.stopsIn("MobileOTPInterface.createBIOTPRemoteService", controller::start);
		MTSCertReissueStop screen = controller.get();
		CertScreen.stopsIn("BaseActivity.getSeqIDForWidx", () -> ReflectionHelpers.callInstanceMethod(screen, "initView"));
		TextView otp = screen.findViewById(R.id.cert_reissue_OTP_edit);
		otp.setText("123456");

		CertScreen.stopsIn("MobileOTPInterface.checkMobileOTP", () -> screen.findViewById(R.id.cert_reissue_mobileOTP_app).performClick());
		assertEquals("", otp.getText().toString());
	}
}
