/*
 * Shows a popup screen with a styled title, a close button, a video-counsel button and a zoomable
 * web view. setViewInit sets the layout and then wires the views in initViews. Each resume loads
 * into the web view one of two URLs, chosen by App.RELEASE, and each pause loads a further URL
 * before the base pause runs. Close pops the main start activity's back stack and goes to that
 * view, and the counsel button opens the counsel popup the main start activity holds.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.os.Message;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIWebTranskeyView;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

public class ISAJagyeogGyeogoa_PopupView extends BaseActivity implements View.OnClickListener {

	private SUIButton mButtonClose;
	private SUIButton btsTalkVideo;
	private SUIWebTranskeyView mWebView;
	private SUILabel mTextViewTitle;
	private void initViews() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		
		mTextViewTitle = (SUILabel)findViewById(R.id.isa_oneview_join_popup_title);

		mTextViewTitle.setFont(UIFont.defaultFontWithSize(15.0f));
		mTextViewTitle.setTextColorID(R.color.WHITE);
		// The background color is the Integer returned by a static method found by name on a class
		// loaded by name, called with the three int arguments 0x24, 0x2D and 0x54.
		mTextViewTitle.setBackgroundColor((Integer)Class.forName(StringDecryptor.decrypt(2070437326, new byte[]{}, 18429557)).getMethod(StringDecryptor.decrypt(489841333, new byte[]{}, -1428466832, -1877152563), int.class, int.class, int.class).invoke(null, 0x24, 0x2D, 0x54));
		mTextViewTitle.setBold();
		
		mButtonClose = (SUIButton)findViewById(R.id.isa_oneview_join_popup_btn_close);
		mButtonClose.setOnClickListener(this);
		
		btsTalkVideo = (SUIButton)findViewById(R.id.isa_oneview_videocounsel);
		btsTalkVideo.setOnClickListener(this);
		// Replaces the layout file's width with 110 passed through the width-rate conversion.
		btsTalkVideo.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(110);
		
		mWebView = (SUIWebTranskeyView)findViewById(R.id.isa_oneview_webview_result);
		mWebView.setZoomEnable(true);
	}

	@Override
	protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		super.setViewInit();
		
		setContentView(R.layout.v_popup_isajagyeoggyeogoa);
		// Must follow setContentView: findViewById in initViews only finds views once this layout
		// is set, and would otherwise return null.
		initViews();
	}
	
	@Override
	protected void onPause() {
		// Points the web view at another URL before the base pause runs, so the resumed page is
		// not left loaded.
		mWebView.setURL(StringDecryptor.decrypt(-1641353577, new byte[]{}, -1442089045, -258919541, 335903085));
		super.onPause();
	}
	
	@Override
	protected void onResume(int state) {
		StringDecryptor.decrypt(new byte[0], -1355585377, -631507384, -1401831047, -1777934140);
		
		String strUrl = App.RELEASE
				? StringDecryptor.decrypt(748130047, new byte[]{}, -1521569072, 899099957, -944972516)
				: StringDecryptor.decrypt(-213464091, -1720814029, -1812704846, new byte[]{}, -134641814);
		mWebView.setURL(strUrl);
		
		switch (state) {
		default:
			return;
		}
	}
	
	@Override
	public void handleLocalMessage(Message msg) {
		
	}

	@Override
	public void onClick(View v) {
		try {
			// Tests the clicked view against each button through a one-argument method looked up
			// by name, treating its Boolean result as a match. A match on close pops the top
			// back-stack name and navigates there.
			if ((Boolean)v.getClass().getMethod(StringDecryptor.decrypt(508199015, new byte[]{}, 539665292, -1993594428), Object.class).invoke(v, mButtonClose)) {
				String strViewName = App.getInstance().getMainStartActivityContext().getBackStack().pop();
				App.getInstance().getMainStartActivityContext().gotoView(strViewName, false, null, true);
			} else if ((Boolean)v.getClass().getMethod(StringDecryptor.decrypt(508199015, new byte[]{}, 539665292, -1993594428), Object.class).invoke(v, btsTalkVideo)) {

				App.getInstance().getMainStartActivityContext().mISACounselPopup.showCounselPopup();
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
		
	}

	// Rethrows the throwable as is, without wrapping checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The RuntimeException return type lets callers write throw rethrow(e), so the compiler
		// sees the catch block end.
		throw (T) thrown;
	}

}
