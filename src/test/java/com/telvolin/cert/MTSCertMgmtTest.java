package com.telvolin.cert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.TestCertificates;

import java.io.File;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MTSCertMgmtTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The management screen opens with its layout and tabs, and stops at its modal popups, which take
	 * their inflater by a hidden name (LLUIPopup.java:112). Behind that its initView builds the password
	 * change (up to the login state, which asks the connection manager that the stopped start never made)
	 * and the removal: the ID check refuses an empty ID with its notice (a hidden inflater name,
	 * LUICustomDialog.java:115); Remove asks to confirm, and the confirmation deletes the selected
	 * certificate's folder.
	 */
	@Test
	public void removeDeletesTheSelectedCertificateOnConfirmation() throws Exception {
		ActivityController<MTSCertMgmt> controller = AppStart.screen(MTSCertMgmt.class);
		AppStart.stop(NullPointerException.class, "LLUIPopup.java:113", controller::create);
		MTSCertMgmt screen = controller.get();
		AppStart.stop(NullPointerException.class, "MainStartActivity.java:1485", () -> ReflectionHelpers.callInstanceMethod(screen, "initCertPwdChangeStep1"));
		ReflectionHelpers.callInstanceMethod(screen, "initCertRemove");

		AppStart.stop(NullPointerException.class, "LUICustomDialog.java:117",
				() -> screen.findViewById(R.id.cert_pwd_change_id_pw_confirm_btn).performClick());

		KSCertificate certificate = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());
		screen.m_userCerts = new Vector<KSCertificate>(Arrays.asList(certificate));
		screen.findViewById(R.id.cert_down_remove_btn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(new File(certificate.getPath()).exists());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.stop(NullPointerException.class, "LUICustomDialog.java:117", ShadowLooper::idleMainLooper);
		assertFalse(new File(certificate.getPath()).exists());
	}
}
