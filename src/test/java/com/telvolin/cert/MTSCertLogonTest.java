package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.quarira.transkey.TransKeyActivity;
import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.TestCertificates;
import com.stealien.const_;

import java.util.Arrays;
import java.util.Vector;

import kr.co.evladex.isa.R;

import org.junit.Rule;
import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import raltavio.datamanager.MTSPacketCert;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MTSCertLogonTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The log-on screen opens with its layout up to its certificate list, which is read from folders
	 * named by hidden strings (KSCertificateLoader.java:872). The password field opens the secure keypad;
	 * OK asks for a password, then for a certificate. With the test's certificate in the list (where
	 * updateCertList puts the certificates it reads), a wrong password is cleared and the server is to be
	 * asked for the count of wrong tries (behind the wait cover that the stopped start never made); the
	 * right one passes the check and sets the certificate for the session (MTSPacketCert), up to the
	 * preferences, never made either, where the selection is stored.
	 */
	@Test
	public void okChecksThePasswordAgainstTheSelectedCertificate() throws Exception {
		ActivityController<MTSCertLogon> controller = AppStart.screen(MTSCertLogon.class);
		AppStart.stop(NullPointerException.class, "KSCertificateLoader.java:872", controller::create);
		MTSCertLogon screen = controller.get();
		TextView password = screen.findViewById(R.id.cert_logon_edit_pwd);
		View ok = screen.findViewById(R.id.cert_logon_btnCertOK);

		password.setText("typed");
		password.performClick();
		assertEquals("", password.getText().toString());
		assertEquals(TransKeyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		ok.performClick();
		assertEquals(const_.S3(7649), ShadowToast.getTextOfLatestToast());
		password.setText(TestCertificates.PASSWORD);
		ok.performClick();
		assertEquals(const_.S3(7650), ShadowToast.getTextOfLatestToast());

		KSCertificate certificate = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());
		screen.m_userCerts = new Vector<KSCertificate>(Arrays.asList(certificate));
		password.setText("wrong1234!@");
		AppStart.stop(NullPointerException.class, "MTSCertLogon.java:155", ok::performClick);
		assertEquals("", password.getText().toString());

		password.setText(TestCertificates.PASSWORD);
		AppStart.stop(NullPointerException.class, "MainStartActivity.java:1464", ok::performClick);
		assertEquals(certificate.getSubjectDn(), new MTSPacketCert().GetCertDN());
		assertEquals(TestCertificates.PASSWORD, new MTSPacketCert().GetCertPasswd());
	}
}
