/*
 * Shows a full-screen PopupWindow with a title and a web page, and ends the app when its button is
 * pressed. The constructor inflates R.layout.v_popup_systemalrim into this layout, and initViews
 * styles the title and button and registers this view as the button's click listener. show must be
 * called before a click is handled, because it creates the popupWindow that onClick acts on. Popup
 * and window calls are made by reflection with method names from StringDecryptor, and failures
 * pass through rethrow unchecked.
 */
package kr.co.evladex.isa.view.other;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIWebView;

import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

/**
 * 전달받은 url을 웹뷰로 출력한다.
 */
public class SystemAlrimPopup extends RelativeLayout implements View.OnClickListener {

	private PopupWindow popupWindow;
	
	private SUIWebView serviceInfoWebView;
	
	private SUILabel titleLabel;
	
	private SUIButton confirmButton;
	
	public SystemAlrimPopup(Context context) {
		super(context);
		
		// The service is cast to LayoutInflater, so a service of another type would throw
		// ClassCastException here.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecryptor.decryptBytesJ(11643844, -413238512, new byte[] {}, -967661504, -490089726));
		// Passing this as the root attaches the inflated views under this layout, so findViewById
		// in initViews can find them.
		inflater.inflate(R.layout.v_popup_systemalrim, this);
		
		initViews();
	}

	private void initViews() {
		
		titleLabel = (SUILabel) findViewById(R.id.SystemPopup_TitleLabel);
		// -1 as an ARGB int is 0xFFFFFFFF, opaque white; the button text below uses the same
		// value.
		titleLabel.setTextColor(-1);
		titleLabel.setGravity(Gravity.CENTER);
		
		// The size comes from ConversionPixelToDpi scaling a base of 15, and the button uses the
		// same size.
		titleLabel.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(15));
		
		// 서비스 공지
		serviceInfoWebView = (SUIWebView) findViewById(R.id.SystemPopup_service_info_webview);
		serviceInfoWebView.clearTitleBtnArea();
		
		// 확인버튼
		confirmButton = (SUIButton) findViewById(R.id.SystemPopup_SinchungBTN);
		
		confirmButton.setTextColor(-1);
		confirmButton.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(15));
		confirmButton.setText(StringDecryptor.decryptBytesG(2128580266, -1741289260, 563024258, new byte[] {}));
		confirmButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		try {
			SUIButton button = confirmButton;
			// Only a click whose view tests true against confirmButton, through a one-Object
			// reflective method, is handled.
			if ((Boolean) v.getClass().getMethod(StringDecryptor.decryptBytesG(-2014893041, 1362519615, -2023153105, new byte[] {}), Object.class).invoke(v, button)) {
				
				// popupWindow is set only by show, so a click before show throws
				// NullPointerException here.
				PopupWindow window = popupWindow;
				window.getClass().getMethod(StringDecryptor.decryptBytesK(-1724985921, -1203030736, -9958057, new byte[] {}, -210028066)).invoke(window);
				
				// 확인 버튼 클릭하면 어플리케이션 종료
				App.getInstance().getMainStartActivityContext().getConnectionManager().doAppFinish();
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	/**
	 * Each call creates a new PopupWindow and keeps only the latest in popupWindow; the final true
	 * makes the popup focusable.
	 */
	public void show(String title, String url) {
		try {
			// 팝업의 타이틀명을 지정함
			titleLabel.setText(title);
			
			// setURL 안에 페이지의 주소를 적어주시면 해당 페이지로 이동합니다.
			serviceInfoWebView.setURL(url);

			// 서비스 정보 조회 팝업 형태가 전체 화면이므로 FILL_PARENT로 처리
			popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
			PopupWindow window = popupWindow;
			// This layout is handed to the new window again, as a View.
			window.getClass().getMethod(StringDecryptor.decryptBytesL(2055998465, 1996583213, 594230765, 2010349164, new byte[] {}), View.class).invoke(window, this);
			PopupWindow shownWindow = popupWindow;
			Window activityWindow = App.getInstance().getMainStartActivityContext().getWindow();
			// A View taken from the main start activity's window is passed with the ints 49, 0 and
			// 0 to the call that shows the popup.
			View windowView = (View) activityWindow.getClass().getMethod(StringDecryptor.decryptBytesI(647784706, new byte[] {}, -1311750058, -1973148650, 793962151)).invoke(activityWindow);
			shownWindow.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -1366305290, 1425645438), View.class, int.class, int.class, int.class).invoke(shownWindow, windowView, 49, 0, 0);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	// 검사 예외를 감싸지 않고 그대로 다시 던짐
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
