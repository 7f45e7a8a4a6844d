/*
 * Hosts a WebView for in-app web pages and connects it to native features: link routing, a secure
 * keypad and callbacks to the hosting screen. The constructor builds the WebView and enables
 * JavaScript. It installs a WebViewClient that hands certain URLs to outside activities, a
 * WebChromeClient that shows a progress dialog while a page loads, and two JavaScript bridges.
 * Page script calls setKey to have keypad settings parsed on the handler's thread and passed to
 * showTransKey, which starts TransKeyActivity for a result. The other bridge forwards page events
 * to the listener registered with setOnWebViewCallBackListener, and public helpers load URLs,
 * clear history and cache, set cookies and toggle zoom.
 */
package privovik.lui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.quarira.transkey.TransKeyActivity;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.other.JavascriptCallback;
import kr.co.evladex.isa.view.other.WebViewAccountTransCallback;
import kr.co.evladex.isa.view.other.WebViewCallback;

import privovik.sui.SUIButton;

import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

/**
 * Acts as its own click listener, so onClick tells the navigation buttons apart by comparing the
 * clicked view with the button fields.
 */
public class LLUIWebTransKeyview extends LinearLayout implements
        View.OnClickListener {
    /**
     * Protected, so subclasses can work with the same WebView; the constructor creates it and adds
     * it as this layout's child.
     */
    protected WebView m_webView;
    private SUIButton m_btnBackward; // 뒤로
    private SUIButton m_btnForward; // 앞으로

    private SUIButton m_btnRefresh; // refresh
    private LinearLayout m_btnView;

    /**
     * Non-null only while a page is loading; the WebChromeClient creates it on the first progress
     * report and nulls it once progress reaches 100.
     */
    private ProgressDialog m_progressDialog = null;

    /**
     * Created while the view is constructed, so it posts to that thread's looper, normally the UI
     * thread; setKey uses it to leave the JavaScript bridge thread before touching UI or starting
     * activities.
     */
    private final Handler handler = new Handler();

    boolean useDailog = false;

    /**
     * Kept so the WebViewClient callbacks can start activities with the context the view was
     * inflated with.
     */
    private Context m_conText;

    /**
     * Null until setOnWebViewCallBackListener is called; every WebViewBridge method checks it and
     * drops the page's call while it is null.
     */
    private OnWebViewCallBackListener mWebViewCallBackListener;

    public LLUIWebTransKeyview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.m_conText = context;
        // The WebView is given MATCH_PARENT in both directions, so it takes the whole area of this
        // layout.
        m_webView = new WebView(getContext());
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        m_webView.setLayoutParams(layoutParams);
        addView(m_webView);

        // 웹뷰에서 자바스크립트실행가능
        m_webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript must be on, or the page could not call the two bridges registered below.
        m_webView.setHorizontalScrollBarEnabled(false); //스크롤바 없애기
        m_webView.setVerticalScrollBarEnabled(false);

        // 새 창 띄우기 허용
        m_webView.getSettings().setSupportMultipleWindows(true);

        // 줌 허용 여부
        setZoomEnable(false);
        /**
         * WebViewClient 지정
         */
        m_webView.setWebViewClient(new WebViewClient() {

            // Returning true means the app handled the URL itself and the WebView does not load
            // it; returning false lets the WebView load it in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Stays false, so any URL that matches neither branch below is loaded inside the
                // WebView.
                boolean isInner = false;
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // MimeTypeMap reads the extension from the end of the URL; for a URL ending in
                // ".pdf" ext is "pdf", and type is the matching MIME type or null when the
                // extension is unknown.
                String ext = MimeTypeMap.getFileExtensionFromUrl(url);
                String type = mime.getMimeTypeFromExtension(ext);

                // URLs with this prefix are opened by an outside activity, with the guessed MIME
                // type attached so the system can choose an app that handles it.
                if (url.startsWith(StringDecryptor.decryptBytesI(-1074311405,  new byte[]{}, 1056250076, -1646189256, 2049530749))) {
                    Intent intent = new Intent(StringDecryptor.decryptBytesC(-502051579, 802702021,  new byte[]{}));
                    intent.setDataAndType(Uri.parse(url), type);
                    m_conText.startActivity(intent);
                    return true;

                } else if (url.contains(StringDecryptor.decryptBytesH( new byte[]{}, 1163738630,
                        987836194, -226686734, -1163634275))) {
                    // 앱이 설치되어 있으면 해당 url로, 아니면 대체 url로 이동
                    Intent intent;
                    // Opens the URL itself when the named package is installed and enabled, and
                    // otherwise opens a fixed fallback URI instead.
                    if (isPackageInstalledEnables(m_conText,  StringDecryptor.decryptBytesF(1185399360, -780114051,  new byte[]{}, 1492380007))) {
                        intent = new Intent(StringDecryptor.decryptBytesC(-502051579, 802702021,  new byte[]{}));
                        intent.setData(Uri.parse(url));
                    } else {
                        intent = new Intent(StringDecryptor.decryptBytesC(-502051579, 802702021,  new byte[]{}),
                                Uri.parse( StringDecryptor.decryptBytesA( new byte[]{}, -1585204173, 1064778659)));
                    }
                    m_conText.startActivity(intent);
                    return true;
                }
                // The WebView loads the URL itself, since isInner is still false here.
                return isInner;
            }
        });
        /**
         * WebViewClient 지정 끝
         */

        /**
         * javascript와 연결할 Interface등록
         * */
        m_webView.addJavascriptInterface(new MTranskeyBridge(),  StringDecryptor.decryptBytesD( new byte[]{}, 509048909, -1923997010, -2080699381));
        // The two bridges are registered under separate JavaScript names, so page script reaches
        // the keypad calls and the screen-event calls through different objects.
        m_webView.addJavascriptInterface(new WebViewBridge(),  StringDecryptor.decryptBytesK(798337784, 1128991459, -925077422, new byte[]{}, 1891784284));

        /**
         * WebChromeClient 지정
         */
        m_webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A dialog is created only when none exists, so repeated progress reports during
                // one load reuse the same dialog.
                if (m_progressDialog == null) {
                    m_progressDialog = new ProgressDialog(getContext());
                    m_progressDialog.setMessage( StringDecryptor.decryptBytesH( new byte[]{}, -1577085905, 78513115, 255288460, 645802689));
                    m_progressDialog.show();
                }

                // For a load reporting 10, 60 and then 100, the dialog appears at 10 and is
                // dismissed and cleared at 100; the next load creates a new one. If the first
                // report is already 100, the dialog is shown and dismissed at once.
                if (newProgress == 100) {
                    m_progressDialog.dismiss();
                    m_progressDialog = null;
                }
            }
        });
        /**
         * WebChromeClient 지정 끝
         */
        m_webView.requestFocus();
    }

    /**
     * 기본 컨트롤 생성
     */
    private void createControl() {
        // Builds a vertical layout: a button bar above a full-size WebView.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);

        m_btnView = new LinearLayout(getContext());
        m_btnView.setOrientation(HORIZONTAL);
        m_btnView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams btnViewParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(60));
        m_btnView.setLayoutParams(btnViewParam);
        addView(m_btnView);

        View emptySpace1 = new View(getContext());
        LinearLayout.LayoutParams emptySpace1LayoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        // The spacer and button weights add up to 39 + 31 + 76 + 31 + 232 + 31 + 39 = 479. With
        // zero widths, each piece gets its weight's share of the bar, so each button takes 31/479
        // of the width.
        emptySpace1LayoutParams.weight = 39.0f;
        emptySpace1.setLayoutParams(emptySpace1LayoutParams);
        m_btnView.addView(emptySpace1);

        m_btnBackward = new SUIButton(getContext());
        LinearLayout.LayoutParams btnBackwardParam = new LinearLayout.LayoutParams(
                0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35));
        btnBackwardParam.weight = 31.0f;
        m_btnBackward.setLayoutParams(btnBackwardParam);
        m_btnView.addView(m_btnBackward);

        View emptySpace2 = new View(getContext());
        LinearLayout.LayoutParams emptySpace2LayoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        emptySpace2LayoutParams.weight = 76.0f;
        emptySpace2.setLayoutParams(emptySpace2LayoutParams);
        m_btnView.addView(emptySpace2);

        m_btnForward = new SUIButton(getContext());
        LinearLayout.LayoutParams btnForwardParam = new LinearLayout.LayoutParams(
                0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35));
        btnForwardParam.weight = 31.0f;
        m_btnForward.setLayoutParams(btnForwardParam);
        m_btnView.addView(m_btnForward);

        View emptySpace3 = new View(getContext());
        LinearLayout.LayoutParams emptySpace3LayoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        emptySpace3LayoutParams.weight = 232.0f;
        emptySpace3.setLayoutParams(emptySpace3LayoutParams);
        m_btnView.addView(emptySpace3);

        m_btnRefresh = new SUIButton(getContext());
        LinearLayout.LayoutParams btnRefreshParam = new LinearLayout.LayoutParams(
                0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35));
        btnRefreshParam.weight = 31.0f;
        m_btnRefresh.setLayoutParams(btnRefreshParam);
        m_btnView.addView(m_btnRefresh);

        View emptySpace4 = new View(getContext());
        LinearLayout.LayoutParams emptySpace4LayoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        emptySpace4LayoutParams.weight = 39.0f;
        emptySpace4.setLayoutParams(emptySpace4LayoutParams);
        m_btnView.addView(emptySpace4);

        m_webView = new WebView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        m_webView.setLayoutParams(layoutParams);
        addView(m_webView);
    }

    /**
     * 숫자인지 체크한다
     *
     * @param str : 체크하고자 하는 숫자
     */
    private boolean isNumeric(String str) {
        // Replaces every match of a constant pattern with a constant replacement, then treats the
        // input as numeric only if the whole result equals that same replacement string.
        String tmp = null;
        tmp = str.replaceAll( StringDecryptor.decryptBytesC(-1409003004, -567530191,  new byte[]{}),  StringDecryptor.decryptBytesH( new byte[0], 230347910, -409935272, -1778408658, 2089032012));

        if (tmp.equals( StringDecryptor.decryptBytesH( new byte[0], 230347910, -409935272, -1778408658, 2089032012))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 모바일 타켓 인터페이스
     */
    private class MTranskeyBridge implements JavascriptCallback {

        /**
         * 웹서비스 측에서 실제 사용하는 메소드
         *
         * @param data : 키패드 설정 문자열
         */
        @Override
        @JavascriptInterface
        public void setKey(final String data) {
            //Javascript의 명령을 안드로이드의 Handler에서 asynch call
            handler.post(new Runnable() {
                // Runs on the handler's thread, so the keypad Intent is built and started there
                // and not on the thread that made the bridge call.
                @Override
                public void run() {

                    // Defaults used when the page's data is empty or leaves a setting out: keyType
                    // 0, alignment 2 and maximum length 30.
                    String key =  StringDecryptor.decryptBytesJ( -582602997, -1831541793,  new byte[]{}, -971662724, -242422891);
                    String keyValueName =  StringDecryptor.decryptBytesJ( -582602997, -1831541793,  new byte[]{}, -971662724, -242422891);
                    int keyType = 0;
                    int keyAlignmentType = 2;
                    int maxInputLength = 30;

                    // With empty data no parsing takes place and showTransKey receives only the
                    // defaults.
                    if (data.length() > 0) {

                        // The data is split into entries, and each entry into a name and a value;
                        // entries with fewer than two parts are skipped. Entries are handled in
                        // order, so when a name appears twice the later entry wins.
                        String[] data1 = data.split( StringDecryptor.decryptBytesI( 494875195,  new byte[]{}, -1519906466, 1240942316, -1232822583));

                        for (int i = 0; i < data1.length; i++) {
                            String[] data2 = data1[i].split( StringDecryptor.decryptBytesC( 731084782, -638378399,  new byte[]{}));
                            if (data2.length < 2)
                                continue;
                            if(data2[0].equals( StringDecryptor.decryptBytesE( -2116841080,  new byte[]{}, 482010410, 86265162))) {
                                // A key value is accepted only when it is exactly 16 characters
                                // long; otherwise the previous key is kept.
                                if (data2[1].length() == 16) {
                                    key = data2[1];
                                }
                            } else if(data2[0].equals( StringDecryptor.decryptBytesG(1323134620, -342937658, -481686247, new byte[]{}))) {
                                keyValueName = data2[1];
                            } else if(data2[0].equals( StringDecryptor.decryptBytesH( new byte[]{}, 1102586544, -1486714032, 1391932842, -1589052658))) {
                                // One recognised value gives 5 and another gives 4; any other
                                // value also gives 5.
                                if(data2[1].equals( StringDecryptor.decryptBytesG(-789163116, -1306677541, 539499773, new byte[]{}))) {
                                    keyType = 5;
                                } else  if (data2[1].equals( StringDecryptor.decryptBytesF(1271900737, 803661665,  new byte[]{}, -439445137))) {
                                    keyType = 4;
                                } else {
                                    keyType = 5;
                                }
                            } else if(data2[0].equals( StringDecryptor.decryptBytesG(528861900, -2003016487, -205790149, new byte[]{}))) {
                                // Three recognised values map to alignments 0, 1 and 3, and any
                                // other value gives 0, so the default 2 survives only when no
                                // alignment entry is present.
                                if(data2[1].equals( StringDecryptor.decryptBytesA( new byte[]{}, -968410988, -587153123))) {
                                    keyAlignmentType = 0;
                                } else  if (data2[1].equals( StringDecryptor.decryptBytesI(-1328905878,  new byte[]{}, 2046896966, -1683314471, -2994890))) {
                                    keyAlignmentType = 1;
                                } else if(data2[1].equals( StringDecryptor.decryptBytesE(308731266,  new byte[]{}, 1375252317, -2084286644))) {
                                    keyAlignmentType = 3;
                                } else {
                                    keyAlignmentType = 0;
                                }
                            } else if(data2[0].equals( StringDecryptor.decryptBytesC(969712062, -61994061,  new byte[]{}))) {
                                // A non-numeric value leaves the limit unchanged, 30 by default. A
                                // numeric value from 0 to 16 is used as given and any other number
                                // becomes 16, so "8" gives 8 and "20" gives 16.
                                if (isNumeric(data2[1])) {
                                    maxInputLength = (Integer.parseInt(data2[1]) <= 16 && Integer.parseInt(data2[1]) >= 0) ? Integer.parseInt(data2[1]) : 16;
                                }
                            }
                        }
                    }

                    // The parsed maxInputLength is passed as showTransKey's inputMode argument.
                    showTransKey(keyType, keyAlignmentType, StringDecryptor.decryptBytesD( new byte[]{}, 1803171312, -811277974, -1347054860), maxInputLength, key);
                }
            });
        }
    }

    /**
     * 전행/타행 메소드용 인터페이스
     */
    private class WebViewBridge implements WebViewCallback, WebViewAccountTransCallback {
        /**
         * Unlike setKey, these methods do not post to handler, so the listener runs on the thread
         * WebView uses for bridge calls, which on Android is not the UI thread. Exceptions the
         * listener declares propagate out of these methods.
         */
        @Override
        @JavascriptInterface
        public void mobIsaMoveAccountTrans() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Sends the listener a fixed string, so one callback can tell this event apart from
            // the others.
            if(null != mWebViewCallBackListener)
                mWebViewCallBackListener.onCallBackEvent( StringDecryptor.decryptBytesI(-1544524942,  new byte[]{}, -643131682, 420595987, 1756586001));
        }

        @Override
        @JavascriptInterface
        public void mobIsaGoNewAccount() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            if(null != mWebViewCallBackListener)
                mWebViewCallBackListener.onCallBackEvent( StringDecryptor.decryptBytesD( new byte[0], 731699347, -2026823696, -700993784));
        }

        @Override
        @JavascriptInterface
        public void mobIsaProdInsert(String data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Passes the page's data string on unchanged; mobIsaTranInsert below does the same, so
            // the listener sees only the data, not which of the two methods was called.
            if(null != mWebViewCallBackListener)
                mWebViewCallBackListener.onCallBackEvent(data);
        }

        @Override
        @JavascriptInterface
        public void mobIsaTranInsert(String data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            if(null != mWebViewCallBackListener)
                mWebViewCallBackListener.onCallBackEvent(data);
        }

        @Override
        @JavascriptInterface
        public void mobIsaMoveSangpumGaip() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            if(null != mWebViewCallBackListener)
                mWebViewCallBackListener.onCallBackEvent( StringDecryptor.decryptBytesC(-217780625, 1921627425,  new byte[]{}));
        }
    };

    /**
     * WebView의 History를 지운다.
     */
    public void clearHistory() {
        m_webView.clearHistory();
    }

    /**
     * WebView의 History와 캐시를 삭제한다.
     */
    public void clearWebView() {
        m_webView.clearHistory();
        // Passing true also removes cached files on disk, not only the in-memory cache.
        m_webView.clearCache(true);
        // Clears the currently displayed content after history and cache are emptied.
        m_webView.clearView();
    }

    /***************************************************************						[[웹뷰에서 쿠기를 창립해는 함수]]    						****************************************************************/
    public void setCookie(String key, String value, String expiredDate, int days) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Enabling cookies and removing expired and session cookies happen before the new cookie
        // is set, so no session cookie from earlier survives this call.
        cookieManager.setAcceptCookie(true);
        cookieManager.removeExpiredCookie();
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();
        try {
            // Both sleeps block the calling thread, 200 ms here and 300 ms after the final sync.
            // An interrupt only prints a stack trace and the method carries on.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The cookie text is the key, then a constant, the value, a constant, expiredDate, a
        // constant, days and a closing constant, all joined as one string.
        String cookieString =  StringDecryptor.decryptBytesB(-1180701763, new byte[]{}, -1340120617) + value
                + StringDecryptor.decryptBytesG(1431699473, -119060303, -893432248, new byte[]{}) + expiredDate
                + StringDecryptor.decryptBytesD(new byte[]{}, 532966654, 1374313163, 1824741400) + days
                + StringDecryptor.decryptBytesK(1204916108, -1558925432, -1196042861, new byte[]{}, -1794518348);
        cookieManager.setCookie(expiredDate, key + cookieString);

        /************* 쿠키 만들기 끝 *****************/


        CookieSyncManager.getInstance().sync();
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public WebView getWebview() {
        // Returns the WebView so callers can configure it or call it directly.
        return m_webView;
    }

    /**
     * 각종 클릭이벤트 처리
     */
    @Override
    public void onClick(View v) {
        // Only the three navigation buttons react; clicks on any other view are ignored.
        if (v.equals(m_btnBackward)) {
            m_webView.goBack();
        } else if (v.equals(m_btnForward)) {
            m_webView.goForward();
        } else if (v.equals(m_btnRefresh)) {
            m_webView.reload();
        }
    }

    /*
     * 콜배김구현
     * 각 화면과 콜백을 하기위해 사용
     * */
    public interface OnWebViewCallBackListener {
        /*
         * 콜백함수
         * */
        public void onCallBackEvent(String strData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    }

    /*
     * callBackListener
     * */
    public void setOnWebViewCallBackListener(OnWebViewCallBackListener webViewCallBackListener) {
        // Replaces any earlier listener; passing null makes the bridge methods ignore later page
        // events.
        this.mWebViewCallBackListener = webViewCallBackListener;
    }

    public void setURL(String url) {
        m_webView.loadUrl(url);
    }

    /**
     * 줌인, 줌아웃 버튼 생성여부
     */
    public void setZoomEnable(boolean b) {
        // All three zoom settings follow the same flag; the constructor passes false, so pinch
        // zoom and the on-screen zoom controls start off.
        m_webView.getSettings().setBuiltInZoomControls(b);
        m_webView.getSettings().setSupportZoom(b);
        m_webView.getSettings().setDisplayZoomControls(b);
    }

    private static boolean isPackageInstalledEnables(Context context, String pacakgeName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is not installed; the catch leaves
            // packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(pacakgeName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
        }
        // 설치되지 않은 패키지는 사용 불가로 처리
        return packageInfo != null && packageInfo.applicationInfo.enabled;
    }

    // 레이아웃의 백그라운드설정
    private void setDefault() {
        // Uses m_btnView and the three buttons, so createControl must have run first or these
        // fields are null.
        m_btnView.setBackgroundResource(R.drawable.c_webview_title_bg);
        m_btnBackward.setBackgroundColor(this.getResources().getColor(R.color.TRANSPARENT));
        m_btnForward.setBackgroundColor(this.getResources().getColor(R.color.TRANSPARENT));
        m_btnRefresh.setBackgroundColor(this.getResources().getColor(R.color.TRANSPARENT));

        m_btnBackward.setBackgroundResource(R.drawable.c_webview_left_arrow);
        m_btnForward.setBackgroundResource(R.drawable.c_webview_right_arrow);
        m_btnRefresh.setBackgroundResource(R.drawable.c_webview_refresh);
    }

    // 트랜스키 javascript로부터 받은 숫자정보들을 이용해서 트랜스키를 화면에 보여주는 함수
    public void showTransKey(int securityKeypadType, int keyAlignment, String keyName, int inputMode, String key) {

        // The Intent is built and started from the app's main start activity, so the keypad result
        // goes to that activity's onActivityResult with request code 2011.
        Intent intent = new Intent(App.getInstance().getMainStartActivityContext(), TransKeyActivity.class);
        intent.putExtra( StringDecryptor.decryptBytesG(690110269, -1748177831, 827839282, new byte[]{}), securityKeypadType);
        intent.putExtra( StringDecryptor.decryptBytesD( new byte[]{}, -1667914252, -2024170964, 2028021334), keyAlignment);
        intent.putExtra( StringDecryptor.decryptBytesH( new byte[]{}, 1115319402, 987477020, 885194643, -821441363), keyName);
        // Receives the inputMode argument, which setKey fills with the parsed maxInputLength.
        intent.putExtra( StringDecryptor.decryptBytesD( new byte[]{}, 1578177074, -1304585959, -1135737156), inputMode);
        // This extra is always 1, whatever the page sent.
        intent.putExtra( StringDecryptor.decryptBytesD( new byte[]{}, 1322863835, -727576649, -1548654888), 1);
        // The key string is passed as bytes in the platform's default charset, which is UTF-8 on
        // Android.
        intent.putExtra( StringDecryptor.decryptBytesE(-1478601221,  new byte[]{}, 252938332, -1800232667), key.getBytes());
        intent.putExtra( StringDecryptor.decryptBytesL(-1576726713, 1979099610, 273860987, 1778955454,  new byte[]{}), false);
        intent.putExtra( StringDecryptor.decryptBytesB(1329098477,  new byte[]{}, 731666194), true);

        // The result does not come back to this view; only the start activity receives it under
        // request code 2011.
        App.getInstance().getMainStartActivityContext().startActivityForResult(intent, 2011);
    }
}
