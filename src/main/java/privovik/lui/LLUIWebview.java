/*
 * Builds a vertical layout with an optional bar of back, forward and refresh buttons above a
 * WebView, and sets up that WebView's clients. Each constructor runs init, which calls
 * createControl, then setDefault, then installs the clients, listeners and script bridge, so later
 * methods can rely on m_webView existing. URLs the WebView asks about reach
 * shouldOverrideUrlLoading, which swallows them all until setKICAState(true) is called; after
 * that, prefix checks launch other activities, reload in place through setKisaSetting, or go
 * through checkAppInstalled to the two scheme parsers. Page alerts and confirms become
 * AlertDialogs, loading shows a ProgressDialog, and CertBridge is exposed to page scripts.
 */
package privovik.lui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.net.URISyntaxException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.other.JavascriptCallback;

import privovik.sui.SUIButton;

import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

/**
 * Acts as its own OnClickListener, so one onClick handles all three navigation buttons by
 * comparing the clicked view.
 */
public class LLUIWebview extends LinearLayout implements View.OnClickListener {

	/**
	 * The three buttons and their bar m_btnView are only created when m_bEnableNavigation is true
	 * and stay null otherwise, which is why onPageFinished, setDefault, init and onClick check
	 * that flag before touching them.
	 */
	private SUIButton m_btnBackward;
	private SUIButton m_btnForward;
	private SUIButton m_btnRefresh;

	private LinearLayout m_btnView;
	/**
	 * Created once in createControl and never replaced; getWebview and subclasses share this same
	 * instance.
	 */
	protected WebView m_webView;

	/**
	 * Created on the first progress report of a load and set back to null at 100, so a non-null
	 * value means a dialog is showing.
	 */
	private ProgressDialog m_progressDialog;

	/**
	 * Gate for shouldOverrideUrlLoading: while false, which is the default, every URL it is asked
	 * about is consumed without loading.
	 */
	private boolean m_bKica = false;
	private boolean m_bEnableNavigation = true;

	/**
	 * Used for inflation from layout XML; m_bEnableNavigation keeps its default true, so the
	 * button bar is built.
	 */
	public LLUIWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * The flag is stored before init because createControl reads it to decide whether to build the
	 * button bar.
	 */
	public LLUIWebview(Context context, boolean bEnableNavigation) {
		super(context);
		m_bEnableNavigation = bEnableNavigation;
		init();
	}

	/**
	 * Routes by the scheme string the caller passes, not by parsing url: one value goes to
	 * intentSchemeParser, another to customSchemeParser, and any other value returns false so the
	 * WebView loads the URL itself.
	 */
	private boolean checkAppInstalled(WebView view, String url, String scheme) {
		if (scheme.equals(StringDecryptor.decryptBytesI(548253375, new byte[] {}, 1806048974, 80564249, -717088542))) {
			return intentSchemeParser(view, url);

		} else if (scheme.equals(StringDecryptor.decryptBytesJ(2019977450, 1644507260, new byte[] {}, 1150155259, -583642759))) {
			return customSchemeParser(view, url);

		} else {
			return false;
		}

	}

	/**
	 * Installed means the package manager returns info for pkg; NameNotFoundException is the only
	 * "not installed" answer.
	 */
	private boolean chkAppInstalled(WebView view, String pkg) {
		try {
			view.getContext().getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void createControl() {
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setOrientation(LinearLayout.VERTICAL);

		// The bar is 60 units high after ConversionPixelToDpi scaling, and each button below is
		// 35.
		LinearLayout.LayoutParams viewParamFull = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(60));

		if (m_bEnableNavigation == true) {
			m_btnView = new LinearLayout(getContext());
			m_btnView.setOrientation(LinearLayout.HORIZONTAL);
			m_btnView.setGravity(Gravity.CENTER_VERTICAL);
			m_btnView.setLayoutParams(viewParamFull);

			addView(m_btnView);

			{
				// Widths come from weights on zero-width children: spacers 39, 76, 232 and 39 plus
				// three buttons at 31 sum to 479, so each button takes 31/479 of the width, about
				// 6.5 percent, and the 232 gap pushes refresh toward the right edge.
				View view = new View(getContext());
				LinearLayout.LayoutParams viewparam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				viewparam.weight = 39;
				view.setLayoutParams(viewparam);

				m_btnView.addView(view);
			}

			m_btnBackward = new SUIButton(getContext());
			LinearLayout.LayoutParams paramBtnBackward = new LinearLayout.LayoutParams(0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35));
			paramBtnBackward.weight = 31;
			m_btnBackward.setLayoutParams(paramBtnBackward);
			m_btnView.addView(m_btnBackward);

			{
				View view = new View(getContext());
				LinearLayout.LayoutParams viewparam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				viewparam.weight = 76;
				view.setLayoutParams(viewparam);

				m_btnView.addView(view);
			}

			m_btnForward = new SUIButton(getContext());
			LinearLayout.LayoutParams paramBtnForward = new LinearLayout.LayoutParams(0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35));
			paramBtnForward.weight = 31;
			m_btnForward.setLayoutParams(paramBtnForward);
			m_btnView.addView(m_btnForward);

			{
				View view = new View(getContext());
				LinearLayout.LayoutParams viewparam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				viewparam.weight = 232;
				view.setLayoutParams(viewparam);

				m_btnView.addView(view);
			}

			m_btnRefresh = new SUIButton(getContext());
			LinearLayout.LayoutParams paramBtnRefresh = new LinearLayout.LayoutParams(0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35));
			paramBtnRefresh.weight = 31;
			m_btnRefresh.setLayoutParams(paramBtnRefresh);
			m_btnView.addView(m_btnRefresh);

			{
				View view = new View(getContext());
				LinearLayout.LayoutParams viewparam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
				viewparam.weight = 39;
				view.setLayoutParams(viewparam);

				m_btnView.addView(view);
			}
		}

		// Added after the bar, so in the vertical layout it sits below it and fills the remaining
		// height.
		m_webView = new WebView(getContext());
		LinearLayout.LayoutParams webviewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		m_webView.setLayoutParams(webviewParam);

		addView(m_webView);
	}

	/**
	 * Maps the URL prefix to a package name through a fixed chain of startsWith checks, where two
	 * prefixes share one package; an unknown prefix returns false so the WebView handles the URL.
	 * An installed package gets only the intent's data reopened under a new action, and a missing
	 * one gets a Uri built from another fixed prefix plus the package name.
	 */
	private boolean customSchemeParser(WebView view, String url) {
		String pkg = "";

		if (url.startsWith(StringDecryptor.decryptBytesJ(-2064067581, 197615575, new byte[] {}, 1365024764, 68420224)))
		{
			pkg = StringDecryptor.decryptBytesA(new byte[] {}, -1519095102, 1250956417);
		} else if (url.startsWith(StringDecryptor.decryptBytesL(-764305394, 851959812, 750337067, -634644491, new byte[] {})))
		{
			pkg = StringDecryptor.decryptBytesI(-309564464, new byte[] {}, 196854156, 954614635, -1456833736);
		} else if (url.startsWith(StringDecryptor.decryptBytesJ(-681531318, -1990981147, new byte[] {}, -1011751783, -979926235)))
		{
			pkg = StringDecryptor.decryptBytesB(1782792417, new byte[] {}, -769522052);
		} else if (url.startsWith(StringDecryptor.decryptBytesF(-262623183, 339241384, new byte[] {}, 1779211086)))
		{
			pkg = StringDecryptor.decryptBytesK(1394463854, -1550360965, -97715208, new byte[] {}, 2000861528);
		} else if (url.startsWith(StringDecryptor.decryptBytesE(244129548, new byte[] {}, -1617664705, -2027005791)) ||
				url.startsWith(StringDecryptor.decryptBytesI(1281716271, new byte[] {}, 613068653, 1201747067, -1480978942)))
		{
			pkg = StringDecryptor.decryptBytesE(500194353, new byte[] {}, -1375218378, 1896862551);
		} else if (url.startsWith(StringDecryptor.decryptBytesI(-1101455677, new byte[] {}, -653258626, -307071888, 1544669484)))
		{
			pkg = StringDecryptor.decryptBytesB(1161460209, new byte[] {}, 1151127132);
		} else if (url.startsWith(StringDecryptor.decryptBytesC(424317571, 1757006066, new byte[] {})))
		{
			pkg = StringDecryptor.decryptBytesI(-1374421947, new byte[] {}, -1397773670, 8538044, -1096572702);
		} else if (url.startsWith(StringDecryptor.decryptBytesL(-1103180197, 1274585018, 1395806808, 401131193, new byte[] {})))
		{
			pkg = StringDecryptor.decryptBytesL(198219541, 251090469, -414470425, -1163800162, new byte[] {});
		} else if (url.startsWith(StringDecryptor.decryptBytesC(1518520174, 1631309336, new byte[] {})))
		{
			pkg = StringDecryptor.decryptBytesB(-943720821, new byte[] {}, 175962087);
		} else {
			return false;
		}

		if (chkAppInstalled(view, pkg)) {
			Intent intent;
			try {
				intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
				Uri uri = Uri.parse(intent.getDataString());
				intent = new Intent(StringDecryptor.decryptBytesI(1330414626, new byte[] {}, -1872724584, 1357525878, 268894299), uri);
				view.getContext().startActivity(intent);
				return true;
			} catch (URISyntaxException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			Uri uri = Uri.parse(StringDecryptor.decryptBytesA(new byte[] {}, -440361278, 862560809) + pkg);
			Intent intent = new Intent(StringDecryptor.decryptBytesI(1330414626, new byte[] {}, -1872724584, 1357525878, 268894299), uri);
			view.getContext().startActivity(intent);
			return true;
		}
	}

	/**
	 * createControl must run first, since setDefault and every setting below dereference the views
	 * it creates.
	 */
	private void init() {
		createControl();

		setDefault();

		// JavaScript must be on for the page to reach CertBridge and to raise the alerts and
		// confirms handled below.
		m_webView.getSettings().setJavaScriptEnabled(true);
		m_webView.setHorizontalScrollBarEnabled(false);
		m_webView.setVerticalScrollBarEnabled(false);

		WebSettings webSet = m_webView.getSettings();
		webSet.setSupportZoom(true);
		webSet.setBuiltInZoomControls(true);
		webSet.setLoadWithOverviewMode(true);
		webSet.setUseWideViewPort(true);

		m_webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (m_bEnableNavigation) {
					if (m_webView.canGoBack()) {
						m_btnBackward.setEnabled(true);
						m_btnBackward.setBackgroundResource(R.drawable.c_webview_left_arrow_on);

					} else {
						m_btnBackward.setEnabled(false);
						m_btnBackward.setBackgroundResource(R.drawable.c_webview_left_arrow);

					}

					if (m_webView.canGoForward()) {
						m_btnForward.setEnabled(true);
						m_btnForward.setBackgroundResource(R.drawable.c_webview_right_arrow_on);
					} else {
						m_btnForward.setEnabled(false);
						m_btnForward.setBackgroundResource(R.drawable.c_webview_right_arrow);
					}
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
			    // Returning true tells the WebView not to load the URL, so with m_bKica false,
			    // links on the page do nothing.
			    if ( m_bKica == false) return true;

                if (url.startsWith(StringDecryptor.decryptBytesJ(-817491855, 258426677, new byte[] {}, -1563551800, -2104822440))) {
                    // The URL is handed to another activity with a MIME type looked up from its
                    // file extension; an unknown extension gives a null type.
                    final String ext = MimeTypeMap.getFileExtensionFromUrl(url);
                    final MimeTypeMap mime = MimeTypeMap.getSingleton();
                    final String type = mime.getMimeTypeFromExtension(ext);
                    final Intent intent = new Intent(StringDecryptor.decryptBytesB(-975655867, new byte[] {}, 280534285));
                    intent.setDataAndType(Uri.parse(url), type);
                    view.getContext().startActivity(intent);
                } else if (url.startsWith(StringDecryptor.decryptBytesE(-1089917418, new byte[] {}, -1166277143, 1903162903))) {
                    final Intent marketLaunch = new Intent(StringDecryptor.decryptBytesH(new byte[] {}, 274193708, 1087731206, 1395958108, -1340664317), Uri.parse(url));
                    view.getContext().startActivity(marketLaunch);
                } else if (url.startsWith(StringDecryptor.decryptBytesE(427261182, new byte[] {}, 1394257150, 1585052398))) {
                    // The matched prefix itself is passed as the scheme, so checkAppInstalled
                    // routes it only if it equals one of its two values.
                    return checkAppInstalled(view, url, StringDecryptor.decryptBytesE(427261182, new byte[] {}, 1394257150, 1585052398));
                } else if (url.startsWith(StringDecryptor.decryptBytesK(-1130816922, -28877965, -980668128, new byte[] {}, 1186949403))
                           || url.startsWith(StringDecryptor.decryptBytesK(-1130816922, -28877965, -980668128, new byte[] {}, 1186949403))) {
                    // Loads in this same WebView after reapplying setKisaSetting, and still
                    // returns true because the load is done by hand here.
                    setKisaSetting();
                    m_webView.loadUrl(url);
                } else {
                    // Any other URL goes through checkAppInstalled with a fixed scheme value:
                    // false lets the WebView load it, true means another activity took it.
                    return checkAppInstalled(view, url, StringDecryptor.decryptBytesC(793898600, -354202208, new byte[] {}));
                }

                return true;
            }
        });

		m_webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				// Returning true means this code owns the JsResult, so confirm must run or the
				// page's script stays blocked; the dialog cannot be dismissed without pressing OK.
				new AlertDialog.Builder(getContext()).setTitle(StringDecryptor.decryptBytesI(2119895798, new byte[] {}, -1903603182, 236836323, 16717086)).setMessage(message).setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						result.confirm();
					}
				}).setCancelable(false).create().show();
				return true;
			};

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
				// OK maps to confirm and Cancel to cancel, and setCancelable(false) ensures one of
				// the two always runs.
				new AlertDialog.Builder(getContext()).setTitle(StringDecryptor.decryptBytesI(2119895798, new byte[] {}, -1903603182, 236836323, 16717086)).setMessage(message).setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						result.confirm();
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						result.cancel();
					}
				}).setCancelable(false).create().show();
				return true;
			};

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// One dialog per load: made on the first progress report, then dismissed and
				// cleared at 100 so the next load makes a fresh one.
				if (m_progressDialog == null) {
					m_progressDialog = new ProgressDialog(getContext());
					m_progressDialog.setMessage(StringDecryptor.decryptBytesH(new byte[] {}, -1601841464, 2084252693, -1942848445, 753822285));
					m_progressDialog.show();
				}

				if (newProgress == 100) {
					m_progressDialog.dismiss();
					m_progressDialog = null;
				}
			}
		});

		// The buttons exist only in navigation mode, so listeners are attached only then.
		if (m_bEnableNavigation) {
			m_btnBackward.setOnClickListener(this);
			m_btnForward.setOnClickListener(this);
			m_btnRefresh.setOnClickListener(this);
		}

		m_webView.requestFocus();
		// Page scripts reach CertBridge under the name from StringDecryptor; its setKey calls go
		// on to the main activity.
		m_webView.addJavascriptInterface(new CertBridge(), StringDecryptor.decryptBytesA(new byte[] {}, 731390940, 705833507));
	}

	/**
	 * Parses url as an intent URI. When no activity resolves it and it names a package, opens a
	 * Uri made of a fixed prefix plus that package, the same form customSchemeParser uses for
	 * missing apps; otherwise its data is reopened under a new action. A malformed URI returns
	 * false.
	 */
	private boolean intentSchemeParser(WebView view, String url) {
		Intent intent;
		try {
			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

			if (view.getContext().getPackageManager().resolveActivity(intent, 0) == null) {
				String packagename = intent.getPackage();
				if (packagename != null) {
					Uri uri = Uri.parse(StringDecryptor.decryptBytesA(new byte[] {}, -440361278, 862560809) + packagename);
					intent = new Intent(StringDecryptor.decryptBytesI(1330414626, new byte[] {}, -1872724584, 1357525878, 268894299), uri);
					view.getContext().startActivity(intent);
					return true;
				}
			}

			// A link without data has nothing to view, and is left to the page.
			if (intent.getDataString() == null)
				return false;
			Uri uri = Uri.parse(intent.getDataString());

			intent = new Intent(StringDecryptor.decryptBytesI(1330414626, new byte[] {}, -1872724584, 1357525878, 268894299), uri);
			((Activity) view.getContext()).startActivity(intent);

			return true;

		} catch (URISyntaxException e) {
			return false;
		}
	}

	/**
	 * Buttons start transparent and then get their drawables; both arrows start off until
	 * onPageFinished updates them.
	 */
	private void setDefault() {
		if (m_bEnableNavigation) {
			m_btnView.setBackgroundResource(R.drawable.c_webview_title_bg);
			m_btnBackward.setBackgroundColor(getResources().getColor(R.color.TRANSPARENT));
			m_btnForward.setBackgroundColor(getResources().getColor(R.color.TRANSPARENT));
			m_btnRefresh.setBackgroundColor(getResources().getColor(R.color.TRANSPARENT));

			m_btnBackward.setBackgroundResource(R.drawable.c_webview_left_arrow);
			m_btnForward.setBackgroundResource(R.drawable.c_webview_right_arrow);
			m_btnRefresh.setBackgroundResource(R.drawable.c_webview_refresh);
		}
	}

	public void clearHistory() {
		m_webView.clearHistory();
	}

	/**
	 * Hiding with GONE gives the bar's space to the WebView; m_btnView exists only when navigation
	 * was enabled.
	 */
	public void clearTitleBtnArea() {
		m_btnView.setVisibility(View.GONE);
	}

	public WebView getWebview() {
		return m_webView;
	}

	@Override
	public void onClick(View v) {
		if (m_bEnableNavigation) {
			if (v.equals(m_btnBackward)) {
				m_webView.goBack();

			} else if (v.equals(m_btnForward)) {
				m_webView.goForward();

			} else if (v.equals(m_btnRefresh)) {
				m_webView.reload();

			}
		}
	}

	/**
	 * Must be set to true before links inside the page are followed; see shouldOverrideUrlLoading.
	 */
	public void setKICAState(boolean bKica) {
		m_bKica = bKica;
	}

	/**
	 * Runs before every load started by setURL or by the in-place branch of
	 * shouldOverrideUrlLoading. The no-cache mode applies only above API level 18, while the other
	 * settings apply on every level.
	 */
	public void setKisaSetting() {
		WebSettings set = m_webView.getSettings();
		set.setJavaScriptCanOpenWindowsAutomatically(true);
		set.setAppCacheEnabled(false);
		set.setLoadsImagesAutomatically(true);

		if (Build.VERSION.SDK_INT > 18) {
			set.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}

		m_webView.setNetworkAvailable(true);
		m_webView.setHorizontalScrollBarEnabled(false);
		m_webView.setVerticalScrollBarEnabled(false);
	}

	/**
	 * JavaScript bridge that forwards the key set by the page to the main activity.
	 */
	private class CertBridge implements JavascriptCallback {
		/**
		 * Runs on the WebView's JavaScript bridge thread, not the UI thread, when a page script
		 * calls it.
		 */
		@Override
		@JavascriptInterface
		public void setKey(final String paramString) {
			// Message code 1010 with both integer arguments zero carries the page's string to the
			// main activity.
			App.getInstance().getMainStartActivityContext().sendMessageToActivity(
					1010, 0, 0, paramString);
		}
	}

	/**
	 * Public entry point for loading: setKisaSetting runs first, so its settings hold for this
	 * load.
	 */
	public void setURL(String url) {
		setKisaSetting();

		m_webView.loadUrl(url);
	}
}
