/*
 * A RelativeLayout inflated from R.layout.v_webview_check that pairs a WebView with a CheckBox.
 * Each constructor calls initViews, which finds both views and applies two boolean settings to the
 * WebView's settings object by reflection. loadUrl records the URL in currentUrl before handing it
 * to the WebView, so getLoadUrl returns the last requested URL. The other methods read or change
 * the checkbox or switch two further settings together. Methods either declare the checked
 * reflection exceptions or pass them on unchecked through rethrow.
 */
package kr.co.evladex.isa.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.R;

import unnamed.StringDecryptor;

public class WebViewWithCheck extends RelativeLayout {

	private WebView webView;
	private CheckBox checkBox;
	
	/**
	 * Null until the first loadUrl; it is set even if the WebView call that follows fails.
	 */
	private String currentUrl;
	

	/**
	 * The three constructors cover creation in code and inflation from layout XML with attributes;
	 * each ends in initViews.
	 */
	public WebViewWithCheck(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		super(context);
		initViews();
	}

	public WebViewWithCheck(Context context, AttributeSet attrs) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		super(context, attrs);
		initViews();
	}

	public WebViewWithCheck(Context context, AttributeSet attrs, int defStyle) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The layout must be inflated into this before findViewById can return the webview and
		// checkbox.
		inflate(getContext(), R.layout.v_webview_check, this);
		
		webView = (WebView) findViewById(R.id.webview);
		// The settings object is fetched by a no-argument reflective call and cast to WebSettings,
		// then fetched again before the second setter; the two one-boolean setters get true and
		// then false.
		WebSettings settings = (WebSettings) webView.getClass().getMethod(StringDecryptor.decryptBytesK(726686252, -1755227811, -1228185711, new byte[] {}, -1816488820)).invoke(webView);
		settings.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -1374862348, 1921192547), boolean.class).invoke(settings, true);
		settings = (WebSettings) webView.getClass().getMethod(StringDecryptor.decryptBytesK(726686252, -1755227811, -1228185711, new byte[] {}, -1816488820)).invoke(webView);
		settings.getClass().getMethod(StringDecryptor.decryptBytesK(-2128768564, 1380780351, 1638833643, new byte[] {}, 2022581717), boolean.class).invoke(settings, false);
		
		checkBox = (CheckBox) findViewById(R.id.checkbox);
	}
	
	public String getLoadUrl() {
		return currentUrl;
	}
	
	/**
	 * The reflective result is unboxed from Boolean.
	 */
	public boolean isChecked() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return (Boolean) checkBox.getClass().getMethod(StringDecryptor.decryptBytesJ(-1802229174, -909192507, new byte[] {}, -1612436544, 1128228483)).invoke(checkBox);
	}
	
	/**
	 * Declares no checked exceptions; reflection failures leave through rethrow, so callers need
	 * no try block.
	 */
	public void loadUrl(String url) {
		try {
			currentUrl = url;
			this.webView.getClass().getMethod(StringDecryptor.decryptBytesG(-138460303, 421035059, -1990318681, new byte[] {}), String.class).invoke(webView, url);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	public void setCheckBoxText(String text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// A null text leaves the current label unchanged.
		if(text == null) {
			return;
		}
		
		checkBox.getClass().getMethod(StringDecryptor.decryptBytesC(-1522486987, 1439912363, new byte[] {}), CharSequence.class).invoke(checkBox, text);
	}	
	
	public void setCheckBoxVisible(boolean visible) {
		try {
			// true passes 0 and false passes 8 to the same one-int method on the checkbox.
			if(visible) {
				checkBox.getClass().getMethod(StringDecryptor.decryptBytesF(-739896631, -9201353, new byte[] {}, 1375200353), int.class).invoke(checkBox, 0);
			} else {
				checkBox.getClass().getMethod(StringDecryptor.decryptBytesF(-739896631, -9201353, new byte[] {}, 1375200353), int.class).invoke(checkBox, 8);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	public void setChecked(boolean check) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		checkBox.getClass().getMethod(StringDecryptor.decryptBytesC(1682508069, 362886796, new byte[] {}), boolean.class).invoke(checkBox, check);
	}
	
	/**
	 * Both settings always get the same flag, so they are on or off together; each is set on a
	 * freshly fetched WebSettings.
	 */
	public void setUseFitSize(boolean fitSize) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		if(fitSize) {
			WebSettings settings = (WebSettings) webView.getClass().getMethod(StringDecryptor.decryptBytesK(726686252, -1755227811, -1228185711, new byte[] {}, -1816488820)).invoke(webView);
			settings.getClass().getMethod(StringDecryptor.decryptBytesE(1535006842, new byte[] {}, -1336188440, -1930505617), boolean.class).invoke(settings, true);
			
			settings = (WebSettings) webView.getClass().getMethod(StringDecryptor.decryptBytesK(726686252, -1755227811, -1228185711, new byte[] {}, -1816488820)).invoke(webView);
			settings.getClass().getMethod(StringDecryptor.decryptBytesK(-351518429, 934502786, -1157973069, new byte[] {}, -1144857218), boolean.class).invoke(settings, true);
		} else {
			WebSettings settings = (WebSettings) webView.getClass().getMethod(StringDecryptor.decryptBytesK(726686252, -1755227811, -1228185711, new byte[] {}, -1816488820)).invoke(webView);
			settings.getClass().getMethod(StringDecryptor.decryptBytesE(1535006842, new byte[] {}, -1336188440, -1930505617), boolean.class).invoke(settings, false);
			
			settings = (WebSettings) webView.getClass().getMethod(StringDecryptor.decryptBytesK(726686252, -1755227811, -1228185711, new byte[] {}, -1816488820)).invoke(webView);
			settings.getClass().getMethod(StringDecryptor.decryptBytesK(-351518429, 934502786, -1157973069, new byte[] {}, -1144857218), boolean.class).invoke(settings, false);
		}
	}
	
	// 검사 예외를 감싸지 않고 그대로 다시 던짐
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
