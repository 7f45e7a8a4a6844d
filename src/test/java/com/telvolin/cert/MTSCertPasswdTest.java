package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSPkcs8Util;
import com.selvetra.ks.TestCertificates;
import com.stealien.const_;

import kr.co.evladex.isa.R;

import org.junit.Rule;
import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import raltavio.datamanager.MTSPacketCert;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MTSCertPasswdTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The password-change screen shows the certificate it is given and changes its key's password: OK
	 * checks that all three fields are filled and the new ones match, reports a wrong old password with
	 * its code, and with the right one re-encrypts the key, then goes back (the navigation stops there, as
	 * the start stopped before making its view manager).
	 */
	@Test
	public void changesTheKeyPasswordAfterItsChecks() throws Exception {
		KSCertificate certificate = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());
		MTSCertPasswd.m_userCert = certificate;
		MTSCertPasswd screen = AppStart.screen(MTSCertPasswd.class).setup().get();
		assertEquals(certificate.getSubjectDn(), ((TextView) screen.findViewById(R.id.cert_list_subject)).getText().toString());
		TextView old = screen.findViewById(R.id.cert_pw_old_input);
		TextView new1 = screen.findViewById(R.id.cert_pw_new1_label2);
		TextView new2 = screen.findViewById(R.id.cert_pw_new2_label2);
		View ok = screen.findViewById(R.id.cert_pw_title_ok_btn);

		ok.performClick();
		assertEquals("이전 비밀번호를 입력하세요.", ShadowToast.getTextOfLatestToast());
		old.setText("wrong1234!@");
		new1.setText("changed123!@");
		new2.setText("changed123!#");
		ok.performClick();
		assertEquals("비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
		new2.setText("changed123!@");
		ok.performClick();
		assertEquals(const_.S3(7800) + KSPkcs8Util.ERR_WRONG_PASSWORD + const_.S3(7801), ShadowToast.getTextOfLatestToast());

		old.setText(TestCertificates.PASSWORD);
		AppStart.stop(NullPointerException.class, "NavigationController.java:603", ok::performClick);
		assertEquals(const_.S3(7799), ShadowToast.getTextOfLatestToast());
		assertEquals("", old.getText().toString());
		assertTrue(MTSPacketCert.CheckCertPasswd(certificate, "changed123!@") > 0);
	}
}
