package privovik.lui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarira.transkey.TransKeyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.MainStartActivity;
import kr.co.evladex.isa.view.other.JavascriptCallback;
import kr.co.evladex.isa.view.other.WebViewCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import privovik.sui.SUIButton;
import privovik.sui.SUIWebTranskeyView;
import privovik.sui.SUIWebView;

/**
 * The app's two web views as their screens join them. A page's JavaScript reaches the objects that the
 * view registers under names that are hidden strings, so the test, in the page's place, takes each
 * object by the callback type it implements.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainStartActivity main;

    private View inflate(int layout) {
        AppStart.begin();
        main = AppStart.launch();
        return LayoutInflater.from(main).inflate(layout, null);
    }

    private static <T> T bridge(WebView view, Class<T> callback) {
        Map<?, ?> bridges = ReflectionHelpers.getField(shadowOf(view), "javascriptInterfaces");
        for (Object bridge : bridges.values()) {
            if (callback.isInstance(bridge)) {
                return callback.cast(bridge);
            }
        }
        throw new AssertionError("no " + callback.getSimpleName());
    }

    /**
     * The payment page of a certificate's issue, as MTSCertIssue.showKICAPayPopup shows it: the page
     * loads, its links stay in the view, the back button follows the history, and the result the page
     * hands back goes to the current screen as the payment result.
     */
    @Test
    public void thePaymentPageLoadsKeepsItsLinksAndHandsItsResultToTheScreen() throws Exception {
        SUIWebView page = (SUIWebView) inflate(R.layout.cert_issue_paykica_popup).findViewById(R.id.CertKicaWebview);
        String url = folder.newFile("pay.html").toURI().toString();
        page.setKICAState(true);
        page.setURL(url);
        page.clearTitleBtnArea();

        ShadowWebView shadow = shadowOf(page.getWebview());
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, page.getChildAt(0).getVisibility());
        WebViewClient client = shadow.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(page.getWebview(), url + "?step=2"));

        SUIButton back = ReflectionHelpers.getField(page, "m_btnBackward");
        client.onPageFinished(page.getWebview(), url);
        assertFalse(back.isEnabled());
        shadow.setCanGoBack(true);
        client.onPageFinished(page.getWebview(), url);
        assertTrue(back.isEnabled());

        List<Message> toScreen = new ArrayList<>();
        main.setActivityHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                toScreen.add(Message.obtain(message));
            }
        });
        bridge(page.getWebview(), JavascriptCallback.class).setKey("paid");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, toScreen.size());
        assertEquals(1010, toScreen.get(0).what);
        assertEquals("paid", toScreen.get(0).obj);
    }

    /** Outside the payment flow the view follows no link a page opens. */
    @Test
    public void aPageOutsideThePaymentFlowFollowsNoLink() {
        SUIWebView page = (SUIWebView) inflate(R.layout.cert_issue_paykica_popup).findViewById(R.id.CertKicaWebview);
        ShadowWebView shadow = shadowOf(page.getWebview());

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page.getWebview(), "file:///next.html"));
        assertEquals(null, shadow.getLastLoadedUrl());
    }

    /**
     * The ISA pages' web view, as the industry, purchase and transaction screens lay it out: what the page
     * sends goes to the screen that listens, and the page's keypad request opens the secure keypad.
     */
    @Test
    public void theIsaPageReachesItsScreenAndOpensTheKeypad() throws Exception {
        SUIWebTranskeyView page = (SUIWebTranskeyView) inflate(R.layout.v_isa_result).findViewById(R.id.isa_webview_result);
        List<String> toScreen = new ArrayList<>();
        WebViewCallback pageCalls = bridge(page.getWebview(), WebViewCallback.class);

        pageCalls.mobIsaProdInsert("no screen listens yet");
        page.setOnWebViewCallBackListener(toScreen::add);
        pageCalls.mobIsaProdInsert("ISA01|1000000");
        assertEquals(List.of("ISA01|1000000"), toScreen);

        bridge(page.getWebview(), JavascriptCallback.class).setKey("");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult keypad = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TransKeyActivity.class.getName(), keypad.intent.getComponent().getClassName());
        assertEquals(2011, keypad.requestCode);
    }
}
