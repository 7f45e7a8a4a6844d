/*
 * Hosts a popup web page inside the app, with back, forward, refresh and close buttons over a
 * WebView and a resizable blank area. setViewInit builds the layout, configures the WebView,
 * installs the page and dialog clients, registers JsBridge and creates the static handler.
 * onResume then loads the start parameter held by the main start activity, either a URL or a URL
 * plus post data. Page scripts call back through JsBridge, which either posts work to the UI
 * thread or sends messages to mWebviewJavasciprtHandler to show or hide the blank area or open
 * another view. The URL view flag on the main start activity is shared state: close and JsBridge
 * clear it, and onResume and onPause load or clean up only while it is false. Most framework calls
 * go through Java reflection with method names from StringDecryptor, and every failure is rethrown
 * unchecked through rethrow.
 */
package kr.co.evladex.isa.view.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;

import privovik.sui.SUIButton;

import rentebex.base.BaseActivity;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.navigation.NavigationSendinfo;

import raltavio.data.Array;

import unnamed.StringDecryptor;

/**
 * 팝업창
 */
public class CommonWebview_PopupView extends BaseActivity implements View.OnClickListener {
	// WebView
	private WebView webView;

	// 버튼 및 커스텀 타이틀 레이아웃
	private LinearLayout titleLayout;
	/**
	 * The four title-bar buttons are looked up and sized in setViewInit. onClick tells them apart
	 * by comparing the clicked view with each field, so the fields must be assigned before the
	 * listeners are attached.
	 */
	private SUIButton backButton;
	private SUIButton forwardButton;
	private SUIButton refreshButton;
	private SUIButton closeButton;

	// WebView 자바스크립트 핸들러
	public static final int MSG_VIEW_EMPTY_SHOW = 1;
	public static final int MSG_VIEW_EMPTY_HIDE = 2;
	public static final int MSG_VIEW_GOTO_CERT = 3;
	/**
	 * Static, so JsBridge methods, which the WebView calls off the UI thread, can reach it. Each
	 * setViewInit call replaces it, and the no-argument Handler constructor ties it to the looper
	 * of the thread that runs setViewInit.
	 */
	public static Handler mWebviewJavasciprtHandler;

	/**
	 * Set true by onResume and cleared by the first onPageFinished after it, so the one-time
	 * action in onPageFinished runs once per resume rather than once per page.
	 */
	private boolean isReloadFirst;
	/**
	 * Placeholder view whose height setViewInit fixes at 38 percent of the screen height.
	 * onResume, the handler messages and resizeWebview all change its state.
	 */
	private View emptyArea;

	/** 로딩 스피너 */
	private ProgressDialog m_progressDialog;

	private void noop() {
	}

	/**
	 * API 21 이상에서 WebSettings 설정값 지정
	 */
	@SuppressLint("NewApi")
	private void initWebSettingsMode() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Below API 21 the method does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			WebView invokeReceiver = webView;
			WebSettings settings = (WebSettings) invokeReceiver.getClass().getMethod(StringDecryptor.decryptBytesB(-1764325104, new byte[] {	}, -1993356135)).invoke(invokeReceiver);
			// The WebSettings object comes from a no-argument WebView call, and the int 0 goes to
			// one of its int-taking methods. A method missing at run time surfaces as
			// NoSuchMethodException in setViewInit, its only caller.
			settings.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, 394100674, -1069503420, 427116613, -650894181), int.class).invoke(settings, 0);
		}
	}

	/**
	 * WebView 사이즈 resize
	 * @param isBigSize
	 */
	private void applyWebViewLayout(boolean isBigSize) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Only the big-size case on API 11 or later gets a fixed height: 430 scaled by
		// ConversionPixelToDpi's height rate, at full parent width. Every other case falls to the
		// weighted branch, and that includes the onResume call, which passes false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && isBigSize) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(430));
			// Both branches apply their params through the same WebView method that takes
			// ViewGroup.LayoutParams.
			webView.getClass().getMethod(StringDecryptor.decryptBytesL(1153292639, -1474955300, -1665686472, -212018691, new byte[] {	}), ViewGroup.LayoutParams.class).invoke(webView, layoutParams);
		} else {
			// Height 0 with weight 1 lets a LinearLayout parent give the WebView whatever space
			// its other children leave over.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, 0);
			layoutParams.weight = 1;
			webView.getClass().getMethod(StringDecryptor.decryptBytesL(1153292639, -1474955300, -1665686472, -212018691, new byte[] {	}), ViewGroup.LayoutParams.class).invoke(webView, layoutParams);
		}
	}

	/**
	 * WebView 페인트 설정 (API 19 이상 2, 그 외 1)
	 */
	@SuppressWarnings("deprecation")
	private void applyWebViewPaint() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Both branches call the same (int, Paint) WebView method with a null Paint, so only the
		// int differs and no custom paint is supplied.
		if (Build.VERSION.SDK_INT >= 19) {
			webView.getClass().getMethod(StringDecryptor.decryptBytesF(-2025081097, -2135024906, new byte[] {	}, 1867250801), int.class, Paint.class).invoke(webView, 2, null);
		} else {
			webView.getClass().getMethod(StringDecryptor.decryptBytesF(-2025081097, -2135024906, new byte[] {	}, 1867250801), int.class, Paint.class).invoke(webView, 1, null);
		}
	}

	/**
	 * Packets go straight to the base class; this screen adds no packet handling.
	 */
	@Override
	public int OnReceivePacket(int naid, Object input, Object output) {
		return super.OnReceivePacket(naid, input, output);
	}

	/**
	 * Local messages are ignored here. Messages raised by JavaScript go to
	 * mWebviewJavasciprtHandler instead.
	 */
	@Override
	public void handleLocalMessage(Message msg) {
	}

	@Override
	public void onClick(View v) {
		try {
			// Each branch asks the clicked view, through a Boolean check that takes an Object,
			// whether it matches a button. The checks run back, forward, refresh, close and stop
			// at the first match, and a view that matches none does nothing.
			if ((Boolean) v.getClass().getMethod(StringDecryptor.decryptBytesK(501571957, -2085488660, -342564612, new byte[] {	}, -1663159241), Object.class).invoke(v, backButton)) {
				// Back, forward and refresh each run one no-argument WebView method.
				// onPageFinished disables back and forward whenever its history queries return
				// false.
				webView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, 1500629740, -1048920283, -733395288, -1606844570)).invoke(webView);
			} else if ((Boolean) v.getClass().getMethod(StringDecryptor.decryptBytesK(501571957, -2085488660, -342564612, new byte[] {	}, -1663159241), Object.class).invoke(v, forwardButton)) {
				webView.getClass().getMethod(StringDecryptor.decryptBytesG(1611158279, -1149246227, -661304454, new byte[] {	})).invoke(webView);
			} else if ((Boolean) v.getClass().getMethod(StringDecryptor.decryptBytesK(501571957, -2085488660, -342564612, new byte[] {	}, -1663159241), Object.class).invoke(v, refreshButton)) {
				webView.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] {	}, -497027691, -532958201, -975249472)).invoke(webView);
			} else if ((Boolean) v.getClass().getMethod(StringDecryptor.decryptBytesK(501571957, -2085488660, -342564612, new byte[] {	}, -1663159241), Object.class).invoke(v, closeButton)) {
				// Clearing the flag first means the onPause that follows runs its cookie and
				// WebView cleanup, and a later onResume loads the start parameter again.
				App.getInstance().getMainStartActivityContext().setURLViewFlag(false);
				App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		try {
			// Cleanup runs only while the URL view flag is false. When the flag is true, the
			// WebView keeps its state and only super.onPause runs.
			if (!App.getInstance().getMainStartActivityContext().getURLViewFlag()) {

				// CookieManager 및 WebView 처리
				CookieManager cookieManager = (CookieManager) (Class.forName(StringDecryptor.decryptBytesL(-2043364921, 998664265, -707692156, -1149135767, new byte[] {	}))).getMethod(StringDecryptor.decryptBytesI(1225484871, new byte[] {	}, 1027267627, -28384468, 1540443290)).invoke(null);
				// Two no-argument methods run on the CookieManager fetched above, which comes from
				// a static call on a class loaded by name.
				cookieManager.getClass().getMethod(StringDecryptor.decryptBytesK(-378094312, -768346704, 1160478799, new byte[] {	}, 1666895655)).invoke(cookieManager);
				cookieManager.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, 690975185, 187870741, -1444945079, -1550243156)).invoke(cookieManager);

				WebView invokeReceiver = webView;
				String invokeArg = StringDecryptor.decryptBytesA(new byte[] {	}, 1569634851, -2054436197);
				// Passes a fixed string to the same String-taking WebView method that onResume
				// uses to open the start URL.
				invokeReceiver.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] {	}, -158673495, -1310870725, -568396061), String.class).invoke(invokeReceiver, invokeArg);

				invokeReceiver = webView;
				// Four more no-argument WebView methods follow, with one Boolean-true call among
				// them, and all of them act on the same webView field in this fixed order.
				invokeReceiver.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, -438638270, 527424535, 1816693085, 1726848825)).invoke(invokeReceiver);

				invokeReceiver = webView;
				invokeReceiver.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] {	}, 1563256837, 579023596, 1674219001)).invoke(invokeReceiver);

				invokeReceiver = webView;
				invokeReceiver.getClass().getMethod(StringDecryptor.decryptBytesK(1675597011, -1656433780, -1655561684, new byte[] {	}, 992043618)).invoke(invokeReceiver);

				invokeReceiver = webView;
				invokeReceiver.getClass().getMethod(StringDecryptor.decryptBytesJ(-1907772824, -440467782, new byte[] {	}, 2091363616, 2091421008), Boolean.TYPE).invoke(invokeReceiver, true);

				invokeReceiver = webView;
				invokeReceiver.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, 1561673700, 1723422055, -1554884802, -2083994658)).invoke(invokeReceiver);
			}
			// super.onPause runs inside the try, after the cleanup, so it is reached only when
			// every reflective call above succeeds.
			super.onPause();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	protected void onResume(int option) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The start parameter comes from the main start activity, not from this activity's own
		// intent.
		NavigationSendinfo sendinfo = App.getInstance().getMainStartActivityContext().getSendInfo();

		// A page loads only when the flag is false and a start parameter exists. A parameter that
		// is neither a String nor an Array is ignored, and the current page stays.
		if (!App.getInstance().getMainStartActivityContext().getURLViewFlag() && sendinfo != null && sendinfo.getStartParam() != null) {
			if (sendinfo.getStartParam() instanceof String) {
				String urlParams = (String) sendinfo.getStartParam();
				webView.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] {	}, -158673495, -1310870725, -568396061), String.class).invoke(webView, urlParams);

			} else if (sendinfo.getStartParam() instanceof Array) {
				// An Array parameter must hold the URL at index 0 and a String body at index 1. A
				// no-argument String method turns the body into bytes, which go with the URL to a
				// (String, byte[]) WebView method.
				Array array = (Array) sendinfo.getStartParam();
				String urlParams = (String) array.get(0);
				String sPostData = (String) array.get(1);
				byte[] postData = (byte[]) sPostData.getClass().getMethod(StringDecryptor.decryptBytesL(-1655847712, 1935165900, -1541884879, 1396168640, new byte[] {	})).invoke(sPostData);
				webView.getClass().getMethod(StringDecryptor.decryptBytesC(-1831087729, -1074346317, new byte[] {	}), String.class, byte[].class).invoke(webView, urlParams, postData);
			}
		}

		// Every resume resets the WebView to the weighted layout, so a fixed 430-based height
		// never carries over.
		this.applyWebViewLayout(false);

		// Arms the one-time action in onPageFinished for the next page that finishes loading.
		isReloadFirst = true;
		// Passes the int 8 to an int-taking emptyArea method on every resume, before any page
		// script can change the blank area.
		emptyArea.getClass().getMethod(StringDecryptor.decryptBytesK(-527821078, 1159670527, -520049355, new byte[] {	}, 1352707823), int.class).invoke(emptyArea, 8);
		// Every option value reaches the empty default case, so option has no effect here.
		switch (option) {
			default:
				break;
		}
	}

	@Override
	public void setFree() {
		// Each button goes through releaseView before the base class frees its own resources.
		releaseView(backButton);
		releaseView(forwardButton);
		releaseView(refreshButton);
		releaseView(closeButton);
		super.setFree();
	}

	private void releaseView(Object obj) {
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	@Override
	protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		super.setViewInit();

		setContentView(R.layout.v_popup_common_webview);

		// 커스텀 타이틀 레이아웃의 사이즈 조절
		titleLayout = (LinearLayout) findViewById(R.id.popup_commonwebview_title_layout);

		((ViewGroup.LayoutParams) titleLayout.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {	}, -278090264, 1420064271)).invoke(titleLayout)).height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(55);

		// 빈 뷰 영역
		emptyArea = findViewById(R.id.popup_commonwebview_empty_area);

		// The height below is written directly into the returned params object, with no later call
		// that sets the object back on the view.
		ViewGroup.LayoutParams emptyLayoutParams = (ViewGroup.LayoutParams) emptyArea.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {	}, -278090264, 1420064271)).invoke(emptyArea);

		// 기기 픽셀 높이 * 0.38
		Resources resources = getResources();
		// Screen height in pixels comes from the DisplayMetrics returned by a Resources call. On a
		// 1920-pixel-high screen, 1920 * 0.38 = 729.6, which the cast truncates to 729.
		int bigViewHeight = (int) ((((DisplayMetrics) (resources.getClass().getMethod(StringDecryptor.decryptBytesB(1094606574, new byte[] {	}, -252711050)).invoke(resources))).heightPixels) * 0.38);

		emptyLayoutParams.height = bigViewHeight;

		// 웹뷰 설정
		webView = (WebView) findViewById(R.id.popup_commonwebview_webview);

		// A plain WebViewClient goes in first through the WebViewClient-taking method. The same
		// method is called again below with the anonymous client.
		webView.getClass().getMethod(StringDecryptor.decryptBytesE(-1148572467, new byte[] {	}, -762558626, -1681197295), WebViewClient.class).invoke(webView, new WebViewClient());

		WebSettings settings = (WebSettings) webView.getClass().getMethod(StringDecryptor.decryptBytesB(-1764325104, new byte[] {	}, -1993356135)).invoke(webView);
		// The WebSettings object gets one Boolean-true setting, and the WebView gets two more
		// Boolean-true calls before the bridge is registered.
		settings.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {	}, -926352396, 1899108084), Boolean.TYPE).invoke(settings, true);
		webView.getClass().getMethod(StringDecryptor.decryptBytesK(414396101, 126040165, -1457001730, new byte[] {	}, -1494076642), Boolean.TYPE).invoke(webView, true);
		webView.getClass().getMethod(StringDecryptor.decryptBytesF(1996818187, -1359305259, new byte[] {	}, 2072837569), Boolean.TYPE).invoke(webView, true);
		webView.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {	}, -1892371415, 1467763459), Object.class, String.class).invoke(webView, new JsBridge(), StringDecryptor.decryptBytesG(1149733268, 1682311517, -962344281, new byte[] {	})); // 자바스크립트 인터페이스 등록

		// This client does the bookkeeping when a page finishes and decides, for each URL, whether
		// the app starts an external activity or lets the WebView load the page.
		webView.getClass().getMethod(StringDecryptor.decryptBytesE(-1148572467, new byte[] {	}, -762558626, -1681197295), WebViewClient.class).invoke(webView, new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				try {
					// 최초 로딩 완료 시 한 번 처리
					if (isReloadFirst) {
						// Runs one no-argument WebView method after the first load that follows
						// onResume, then clears the flag so later loads skip it.
						webView.getClass().getMethod(StringDecryptor.decryptBytesK(1082281595, -1964561191, -429686322, new byte[] {	}, -1158673816)).invoke(webView);
						isReloadFirst = false;
					}

					// 백버튼 이미지 처리하기
					if ((Boolean) webView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, -943904733, 2103524198, 49118691, -1618760676)).invoke(webView)) {
						backButton.setEnabled(true);
						backButton.setBackgroundResource(R.drawable.c_webview_left_arrow_on);
					} else {
						backButton.setEnabled(false);
						backButton.setBackgroundResource(R.drawable.c_webview_left_arrow);
					}

					// 포워드 버튼 이미지 처리하기
					if ((Boolean) webView.getClass().getMethod(StringDecryptor.decryptBytesG(1681623322, -867957146, -1885632624, new byte[] {	})).invoke(webView)) {
						forwardButton.setEnabled(true);
						forwardButton.setBackgroundResource(R.drawable.c_webview_right_arrow_on);
					} else {
						forwardButton.setEnabled(false);
						forwardButton.setBackgroundResource(R.drawable.c_webview_right_arrow);
					}
				} catch (Throwable throwable) {
					throw rethrow(throwable);
				}
			}

			@SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					// The URL is parsed into a Uri by a static String method of a class loaded by
					// name. A string taken from that Uri is then compared with a fixed constant,
					// and a match selects the external-activity path.
					Uri uri_fromUrl = (Uri) (Class.forName(StringDecryptor.decryptBytesJ(1705113416, -1073495764, new byte[] {	}, 622668838, -692172511))).getMethod(StringDecryptor.decryptBytesE(-690361449, new byte[] {	}, 730857322, 1744222395), String.class).invoke(null, url);
					String uriValue = (String) uri_fromUrl.getClass().getMethod(StringDecryptor.decryptBytesK(-1932160104, 522453246, 1043850571, new byte[] {	}, 57113494)).invoke(uri_fromUrl);
					String invokeArg = StringDecryptor.decryptBytesG(136237669, -1466934569, -1778964733, new byte[] {	});
					if ((Boolean) uriValue.getClass().getMethod(StringDecryptor.decryptBytesC(1735452702, -1281529596, new byte[] {	}), Object.class).invoke(uriValue, invokeArg)) {
						try {
							// This path starts an activity for the URL itself with a fixed action,
							// casting the WebView's context to an Activity.
							Intent intent = new Intent(StringDecryptor.decryptBytesH(new byte[] {	}, -985999332, 88356852, -631581473, 186502593));
							intent.setData(Uri.parse(url));
							((Activity) view.getContext()).startActivity(intent);

						} catch (ActivityNotFoundException e) {

							// When no activity accepts that intent, a replacement address is built
							// from the prefix, the first Uri part, the separator and the second
							// Uri part. It is loaded into the same WebView through a String-taking
							// method.
							Uri uri = (Uri) (Class.forName(StringDecryptor.decryptBytesJ(1705113416, -1073495764, new byte[] {	}, 622668838, -692172511))).getMethod(StringDecryptor.decryptBytesE(-690361449, new byte[] {	}, 730857322, 1744222395), String.class).invoke(null, url);

							// 대체 주소 조립
							StringBuilder builder = new StringBuilder();
							String prefix = StringDecryptor.decryptBytesL(-1651050348, -2137693478, -1341999791, 948121617, new byte[] {	});
							builder = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesI(711818515, new byte[] {	}, -1194840337, -1989337667, 2050343298), String.class).invoke(builder, prefix);
							String firstPart = (String) uri.getClass().getMethod(StringDecryptor.decryptBytesK(-266855665, -1832148103, 55474498, new byte[] {	}, -1822734729)).invoke(uri);
							builder = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesI(711818515, new byte[] {	}, -1194840337, -1989337667, 2050343298), String.class).invoke(builder, firstPart);
							String separator = StringDecryptor.decryptBytesJ(-1095944265, 1979758748, new byte[] {	}, 2087549473, 1077547727);
							builder = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesI(711818515, new byte[] {	}, -1194840337, -1989337667, 2050343298), String.class).invoke(builder, separator);
							String secondPart = (String) uri.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] {	}, -1119778803, -1218964143, 1723928290)).invoke(uri);
							builder = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesI(711818515, new byte[] {	}, -1194840337, -1989337667, 2050343298), String.class).invoke(builder, secondPart);
							String fallbackTarget = (String) builder.getClass().getMethod(StringDecryptor.decryptBytesE(1742076077, new byte[] {	}, 585724225, 1051294084)).invoke(builder);
							view.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, -1885631358, -452713555, 200367148, 1774084483), String.class).invoke(view, fallbackTarget);
						}

						// Both outcomes return true, so on this path the WebView never loads the
						// original URL itself.
						return true;
					} else {
						// This path takes URLs that pass a String-taking Boolean check against
						// either of two fixed constants. A null url skips every remaining branch
						// and ends in return false.
						if (url != null
								&& ((Boolean) url.getClass().getMethod(StringDecryptor.decryptBytesI(261060057, new byte[] {	}, -2012125711, -683636007, -1276076227), String.class).invoke(url, StringDecryptor.decryptBytesF(-19735846, 997104597, new byte[] {	}, 123950525))
										|| (Boolean) url.getClass().getMethod(StringDecryptor.decryptBytesI(261060057, new byte[] {	}, -2012125711, -683636007, -1276076227), String.class).invoke(url, StringDecryptor.decryptBytesK(1085012125, -424894465, 1900077087, new byte[] {	}, 656891625)))) {
							try {
								// A URL starting with the second constant is rewritten before
								// parsing: one fixed substring is replaced and a fixed suffix is
								// appended.
								if (url.startsWith(StringDecryptor.decryptBytesK(1085012125, -424894465, 1900077087, new byte[] {	}, 656891625))) {
									url = url.replace(StringDecryptor.decryptBytesG(-705831645, 959612723, 1052218621, new byte[] {	}), StringDecryptor.decryptBytesI(-1710470738, new byte[] {	}, 2124089586, 719328564, 1704116848)) + StringDecryptor.decryptBytesC(-483366897, -1710329001, new byte[] {	});
								}

								Activity activity = (Activity) view.getContext();
								// The URL is parsed as an intent-scheme URI and limited to
								// browsable targets. Component and selector are cleared, so no
								// explicit target class from the URI is used.
								Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
								intent.addCategory(Intent.CATEGORY_BROWSABLE);
								intent.setComponent(null);
								intent.setSelector(null);

								// If the intent's package has a launch intent, that intent is
								// started. Otherwise a fixed action starts, with a constant prefix
								// plus the package name as its data.
								if (activity.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
									activity.startActivity(intent);
								} else {
									Intent fallbackIntent = new Intent(StringDecryptor.decryptBytesH(new byte[] {	}, -985999332, 88356852, -631581473, 186502593));
									fallbackIntent.setData(Uri.parse(StringDecryptor.decryptBytesG(-2108284055, 1223710663, -2121509163, new byte[] {	}) + intent.getPackage()));
									activity.startActivity(fallbackIntent);
								}
								return true;
							} catch (Exception e) {
								// Any exception on this path, from parsing to starting the
								// activity, gets one no-argument call on the exception. The branch
								// still returns true, so the WebView does not try to load the URL.
								e.getClass().getMethod(StringDecryptor.decryptBytesE(1897142248, new byte[] {	}, 841396093, -1333417787)).invoke(e);
								return true;
							}
						} else if (url != null && (Boolean) url.getClass().getMethod(StringDecryptor.decryptBytesI(261060057, new byte[] {	}, -2012125711, -683636007, -1276076227), String.class).invoke(url, StringDecryptor.decryptBytesD(new byte[] {	}, 103081843, 808387461, -1556799957))) {
							// The next two branches each pass one fixed String check. Each builds
							// an intent from a fixed action and the parsed URL, starts it through
							// the WebView's context and consumes the URL.
							Intent intent = new Intent(StringDecryptor.decryptBytesH(new byte[] {	}, 767062279, -428443841, 1876468345, -1991948662), (Uri) (Class.forName(StringDecryptor.decryptBytesJ(1705113416, -1073495764, new byte[] {	}, 622668838, -692172511))).getMethod(StringDecryptor.decryptBytesE(-690361449, new byte[] {	}, 730857322, 1744222395), String.class).invoke(null, url));
							Context invokeReceiver = (Context) view.getClass().getMethod(StringDecryptor.decryptBytesI(1375738984, new byte[] {	}, -517773735, -643946732, -1196198557)).invoke(view);
							invokeReceiver.getClass().getMethod(StringDecryptor.decryptBytesG(821794473, -1434738035, -2009818453, new byte[] {	}), Intent.class).invoke(invokeReceiver, intent);
							return true;
						} else if (url != null && (Boolean) url.getClass().getMethod(StringDecryptor.decryptBytesI(261060057, new byte[] {	}, -2012125711, -683636007, -1276076227), String.class).invoke(url, StringDecryptor.decryptBytesH(new byte[] {	}, 648937415, -1825418923, -1510955384, -430362068))) {
							Intent intent = new Intent(StringDecryptor.decryptBytesG(1124220010, 970322707, -1257870291, new byte[] {	}), (Uri) (Class.forName(StringDecryptor.decryptBytesJ(1705113416, -1073495764, new byte[] {	}, 622668838, -692172511))).getMethod(StringDecryptor.decryptBytesE(-690361449, new byte[] {	}, 730857322, 1744222395), String.class).invoke(null, url));
							Context invokeReceiver = (Context) view.getClass().getMethod(StringDecryptor.decryptBytesI(1375738984, new byte[] {	}, -517773735, -643946732, -1196198557)).invoke(view);
							invokeReceiver.getClass().getMethod(StringDecryptor.decryptBytesG(821794473, -1434738035, -2009818453, new byte[] {	}), Intent.class).invoke(invokeReceiver, intent);
							return true;
						} else if (url != null && (Boolean) url.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] {	}, -1301743302, 324050091, -633864880), CharSequence.class).invoke(url, StringDecryptor.decryptBytesH(new byte[] {	}, -1543076907, 224550758, -175790147, -531828893))) {
							try {
								Uri appUri = Uri.parse(url);
								Activity activity = (Activity) view.getContext();
								Intent intent = new Intent(StringDecryptor.decryptBytesH(new byte[] {	}, -985999332, 88356852, -631581473, 186502593));
								intent.setData(Uri.parse(StringDecryptor.decryptBytesC(-732554032, 737611633, new byte[] {	}) + appUri.getQuery()));
								activity.startActivity(intent);
							} catch (Exception e) {
								String invokeArg1 = StringDecryptor.decryptBytesH(new byte[] {	}, -1885631358, -452713555, 200367148, 1774084483);
								view.getClass().getMethod(invokeArg1, String.class).invoke(view, url);
							}
							return true;
						}
						// Returning false lets the WebView load any URL that no branch claimed.
						return false;
					}
				} catch (Throwable throwable) {
					throw rethrow(throwable);
				}
			}
		});

		// 웹뷰 크롬 인터페이스 구현체
		webView.getClass().getMethod(StringDecryptor.decryptBytesL(-1151857242, -1508715824, 1798682458, 98368353, new byte[] {	}), WebChromeClient.class).invoke(webView, new WebChromeClient() {

			/** 얼럿창 처리 */
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				// Returning true tells the WebView that this client shows the dialog, so a button
				// must resolve the JsResult before the page's script can continue. The dialog uses
				// the main start activity as its context.
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(App.getInstance().getMainStartActivityContext());
					String invokeArg = StringDecryptor.decryptBytesG(-967527017, -1031405119, -314114694, new byte[] {	});
					builder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecryptor.decryptBytesJ(-844886859, -922800797, new byte[] {	}, -1265315572, 332619092), CharSequence.class).invoke(builder, invokeArg);
					builder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecryptor.decryptBytesE(1934473009, new byte[] {	}, -764119814, 118702000), CharSequence.class).invoke(builder, message);
					DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								// The OK button resolves result with a single no-argument call.
								result.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, 905670379, 574087117, -705866288, 1208371268)).invoke(result);
							} catch (Throwable throwable) {
								throw rethrow(throwable);
							}
						}
					};
					builder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecryptor.decryptBytesK(-1502920383, -1974427885, -1653226382, new byte[] {	}), Integer.TYPE, DialogInterface.OnClickListener.class).invoke(builder, android.R.string.ok, okListener);
					// A Boolean-false builder option is set, then two no-argument calls create and
					// show the dialog.
					builder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {	}, -594092497, -1817242258), Boolean.TYPE).invoke(builder, false);
					AlertDialog dialog = (AlertDialog) builder.getClass().getMethod(StringDecryptor.decryptBytesJ(-2088213699, 1834085745, new byte[] {	}, -1471710795, -1793532776)).invoke(builder);
					dialog.getClass().getMethod(StringDecryptor.decryptBytesG(1464555483, 1547965174, -1681162432, new byte[] {	})).invoke(dialog);
					return true;
				} catch (Throwable throwable) {
					throw rethrow(throwable);
				}
			}

			/** 얼럿창 (확인, 취소 처리) */
			@Override
			public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
				// Builds the same dialog as onJsAlert, with the same title constant, plus a cancel
				// button. OK and cancel each resolve result with a different no-argument call, so
				// the page learns which one was chosen.
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(App.getInstance().getMainStartActivityContext());
					String invokeArg = StringDecryptor.decryptBytesG(-967527017, -1031405119, -314114694, new byte[] {	});
					builder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecryptor.decryptBytesJ(-844886859, -922800797, new byte[] {	}, -1265315572, 332619092), CharSequence.class).invoke(builder, invokeArg);
					builder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecryptor.decryptBytesE(1934473009, new byte[] {	}, -764119814, 118702000), CharSequence.class).invoke(builder, message);
					DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								result.getClass().getMethod(StringDecryptor.decryptBytesE(-1000680933, new byte[] {	}, 2110154785, 992451445)).invoke(result);
							} catch (Throwable throwable) {
								throw rethrow(throwable);
							}
						}
					};
					builder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecryptor.decryptBytesK(-1502920383, -1974427885, -1653226382, new byte[] {	}), Integer.TYPE, DialogInterface.OnClickListener.class).invoke(builder, android.R.string.ok, okListener);
					DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								result.getClass().getMethod(StringDecryptor.decryptBytesC(1662287956, -1810567211, new byte[] {	})).invoke(result);
							} catch (Throwable throwable) {
								throw rethrow(throwable);
							}
						}
					};
					builder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] {	}, -356700524, -2013952900, -290590934), Integer.TYPE, DialogInterface.OnClickListener.class).invoke(builder, android.R.string.cancel, cancelListener);
					builder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {	}, -594092497, -1817242258), Boolean.TYPE).invoke(builder, false);
					AlertDialog dialog = (AlertDialog) builder.getClass().getMethod(StringDecryptor.decryptBytesJ(-2088213699, 1834085745, new byte[] {	}, -1471710795, -1793532776)).invoke(builder);
					dialog.getClass().getMethod(StringDecryptor.decryptBytesG(1464555483, 1547965174, -1681162432, new byte[] {	})).invoke(dialog);
					return true;
				} catch (Throwable throwable) {
					throw rethrow(throwable);
				}
			}

			// 퍼센트 로딩 처리
			@Override
			public void onProgressChanged(WebView view, int progress) {
				try {
					// The first progress callback of a load creates the dialog and shows it with a
					// fixed message.
					if (m_progressDialog == null) {
						m_progressDialog = new ProgressDialog(App.getInstance().getMainStartActivityContext());
						String invokeArg = StringDecryptor.decryptBytesL(-106791649, -1948147954, -930029931, 1817557163, new byte[] {	});
						m_progressDialog.getClass().getMethod(StringDecryptor.decryptBytesE(1934473009, new byte[] {	}, -764119814, 118702000), CharSequence.class).invoke(m_progressDialog, invokeArg);
						m_progressDialog.getClass().getMethod(StringDecryptor.decryptBytesG(1464555483, 1547965174, -1681162432, new byte[] {	})).invoke(m_progressDialog);
					}
					// At 100 a no-argument call closes the dialog and the field is cleared, so the
					// next load creates a fresh one. For example, 10 creates and shows the dialog,
					// 70 changes nothing, 100 closes it, and a later 20 starts a new one.
					if (progress == 100) {
						m_progressDialog.getClass().getMethod(StringDecryptor.decryptBytesC(-2125902493, -182673615, new byte[] {	})).invoke(m_progressDialog);
						m_progressDialog = null;
					}
				} catch (Throwable throwable) {
					throw rethrow(throwable);
				}
			}
		});

		// 버튼 처리
		backButton = (SUIButton) findViewById(R.id.popup_commonwebview_btn_backward);
		forwardButton = (SUIButton) findViewById(R.id.popup_commonwebview_btn_forward);
		refreshButton = (SUIButton) findViewById(R.id.popup_commonwebview_btn_refresh);
		closeButton = (SUIButton) findViewById(R.id.popup_commonwebview_btn_close);

		// 버튼의 이벤트 리스너 부분
		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		// 버튼의 사이즈 조절
		int buttonWidth = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(27);
		// Both sizes use the width rate, 27 for width and 30 for height, so the buttons keep a
		// 27:30 shape as the screen width changes.
		int buttonHeight = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(30);
		backButton.getLayoutParams().width = buttonWidth;
		backButton.getLayoutParams().height = buttonHeight;

		forwardButton.getLayoutParams().width = buttonWidth;
		forwardButton.getLayoutParams().height = buttonHeight;

		refreshButton.getLayoutParams().width = buttonWidth;
		refreshButton.getLayoutParams().height = buttonHeight;

		closeButton.getLayoutParams().width = buttonWidth;
		closeButton.getLayoutParams().height = buttonHeight;

		((Boolean) webView.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {	}, -195526383, 1771993831)).invoke(webView)).booleanValue();

		// WebView Handler(javascript)
		mWebviewJavasciprtHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					Method invokeMethod = null;
					int argValue = 0;

					// Messages from JsBridge arrive here on the handler's looper. Show and hide
					// pick the same int-taking emptyArea method with 0 or 8. The cert case leaves
					// invokeMethod null, so only gotoView runs.
					switch (msg.what) {
						case MSG_VIEW_EMPTY_SHOW: {
							invokeMethod = (emptyArea.getClass().getMethod(StringDecryptor.decryptBytesJ(-10423445, 1901857673, new byte[] {	}, -1967687956, -1865067542), Integer.TYPE));
							argValue = 0;

						}
							break;

						case MSG_VIEW_EMPTY_HIDE: {
							invokeMethod = (emptyArea.getClass().getMethod(StringDecryptor.decryptBytesJ(-10423445, 1901857673, new byte[] {	}, -1967687956, -1865067542), Integer.TYPE));
							argValue = 8;
						}
							break;

						// 인증화면으로 이동
						case MSG_VIEW_GOTO_CERT: {
							App.getInstance().getMainStartActivityContext().gotoView(StringDecryptor.decryptBytesG(1625315741, 358929703, -1400537018, new byte[] {	}), false, null, true);
						}
							break;
					}
					// Any other what value also leaves invokeMethod null and does nothing.
					if (invokeMethod != null) {
						(invokeMethod).invoke(emptyArea, argValue);
					}
				} catch (Throwable throwable) {
					throw rethrow(throwable);
				}
			}
		};

		// API 21 이상 WebSettings 설정
		initWebSettingsMode();
	}

	/** 자바스크립트 callback 규격 정의 */
	private class JsBridge implements WebViewKeypadCallback {

		@JavascriptInterface
		@Override
		public void mobIsaDocOffline(String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			// Acts only when str matches a fixed constant by an Object-taking Boolean check. That
			// same constant is then stored in the shared GlobalValues field.
			if ((Boolean) str.getClass().getMethod(StringDecryptor.decryptBytesE(-413532391, new byte[] {	}, -1271572153, -1080861971), Object.class).invoke(str, StringDecryptor.decryptBytesA(new byte[] {	}, 420726532, -1763546462))) {

				GlobalValues.g_isCallbackRight = StringDecryptor.decryptBytesA(new byte[] {	}, 420726532, -1763546462);
				// JavascriptInterface methods run on a WebView thread, not the UI thread. The
				// close sequence, the same flag clear and back-key action as onClick's close
				// branch, is therefore posted with runOnUiThread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						App.getInstance().getMainStartActivityContext().setURLViewFlag(false);
						App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
					}
				});
			}
		}

		@JavascriptInterface
		@Override
		public void mobIsaDocSubmit(String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

			// Uses the same check, stored value and close sequence as mobIsaDocOffline.
			if ((Boolean) str.getClass().getMethod(StringDecryptor.decryptBytesE(-413532391, new byte[] {	}, -1271572153, -1080861971), Object.class).invoke(str, StringDecryptor.decryptBytesA(new byte[] {	}, 420726532, -1763546462))) {

				GlobalValues.g_isCallbackRight = StringDecryptor.decryptBytesA(new byte[] {	}, 420726532, -1763546462);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						App.getInstance().getMainStartActivityContext().setURLViewFlag(false);
						App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
					}
				});
			}
		}

		@JavascriptInterface
		@Override
		public void resizeWebview(String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			// Only two fixed strings are recognized; any other value is ignored.
			if ((Boolean) str.getClass().getMethod(StringDecryptor.decryptBytesE(-413532391, new byte[] {	}, -1271572153, -1080861971), Object.class).invoke(str, StringDecryptor.decryptBytesG(-978180159, -968382857, 1274306715, new byte[] {	}))) {

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						try {
							// The first string runs an int-taking emptyArea method with 0, posted
							// to the UI thread.
							emptyArea.getClass().getMethod(StringDecryptor.decryptBytesB(-586102561, new byte[] {	}, -785288104), Integer.TYPE).invoke(emptyArea, 0);
						} catch (Throwable throwable) {
							throw rethrow(throwable);
						}
					}
				});
			} else if ((Boolean) str.getClass().getMethod(StringDecryptor.decryptBytesE(-413532391, new byte[] {	}, -1271572153, -1080861971), Object.class).invoke(str, StringDecryptor.decryptBytesE(1819942816, new byte[] {	}, -190477819, 59282816))) {

				// The second string obtains a MSG_VIEW_EMPTY_HIDE message through an int-taking
				// Handler method and sends it, and the handler applies 8 to emptyArea on its
				// looper. This relies on setViewInit having already created the static handler.
				Message message = (Message) mWebviewJavasciprtHandler.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, 1288799375, -1036219850, 83564899, 258554594), Integer.TYPE).invoke(mWebviewJavasciprtHandler, MSG_VIEW_EMPTY_HIDE);
				((Boolean) mWebviewJavasciprtHandler.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, -181822146, -2117192954, 515566060, 1032858404), Message.class).invoke(mWebviewJavasciprtHandler, message)).booleanValue();
			}
		}

		@JavascriptInterface
		@Override
		public void registerComplete(String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			// A matching string sends MSG_VIEW_GOTO_CERT the same way, so gotoView runs on the
			// handler's looper rather than on the bridge thread.
			if ((Boolean) str.getClass().getMethod(StringDecryptor.decryptBytesE(-413532391, new byte[] {	}, -1271572153, -1080861971), Object.class).invoke(str, StringDecryptor.decryptBytesI(1511942305, new byte[] {	}, 1607570357, 198170482, -1140423768))) {

				Message message = (Message) mWebviewJavasciprtHandler.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, 1288799375, -1036219850, 83564899, 258554594), Integer.TYPE).invoke(mWebviewJavasciprtHandler, MSG_VIEW_GOTO_CERT);
				((Boolean) mWebviewJavasciprtHandler.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {	}, -181822146, -2117192954, 515566060, 1032858404), Message.class).invoke(mWebviewJavasciprtHandler, message)).booleanValue();
			}
		}
	}

	// 검사 예외를 감싸지 않고 그대로 다시 던짐
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, so checked exceptions pass through
		// without being declared. The method never returns; its return type only lets callers
		// write throw rethrow(...) so the compiler treats the branch as ended. Exceptions from
		// reflective calls arrive still wrapped in InvocationTargetException.
		throw (T) thrown;
	}
}
