package com.telvolin.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import kr.co.evladex.isa.R;

import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MTSCertCopyTest {

	/**
	 * The copy-from-PC screen opens and asks the relay for a number at once, waiting with its download
	 * button off until the number comes. The relay's address is a hidden string (MTSCertCopy.java:401),
	 * so the request stops at the connection and the button stays off, the number blank.
	 */
	@Test
	public void waitsForTheRelayNumberWithTheDownloadOff() {
		MTSCertCopy screen = AppStart.screen(MTSCertCopy.class).setup().get();
		ShadowLooper.idleMainLooper();

		View download = screen.findViewById(R.id.cert_copy_btnPnumOK);
		assertFalse(download.isEnabled());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.cert_copy_view_up_wait).getVisibility());
		assertEquals("", ((TextView) screen.findViewById(R.id.cert_copy_view_cnnm_label0)).getText().toString());
	}
}
