package privovik.lui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarira.transkey.TransKeyActivity;
import com.telvolin.cert.MTSCertIssue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.MainStartActivity;
import kr.co.evladex.isa.view.other.JavascriptCallback;
import kr.co.evladex.isa.view.other.WebViewCallback;
import kr.co.evladex.isa.view.sise.hyeonjaega.Eopjong;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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
     * The payment page of a certificate's issue, shown by MTSCertIssue.showKICAPayPopup (its onCreate
     * stops at the remote bio-OTP service, taken by a hidden method name, MobileOTPInterface.java:113):
     * the page loads, its links stay in the view, the back button follows the history, and the result the
     * page hands back goes to the current screen as the payment result.
     */
    @Test
    public void thePaymentPageLoadsKeepsItsLinksAndHandsItsResultToTheScreen() throws Exception {
        ActivityController<MTSCertIssue> controller = AppStart.screen(MTSCertIssue.class);
        AppStart.stop(NoSuchMethodException.class, "MobileOTPInterface.java:113", controller::create);
        String url = folder.newFile("pay.html").toURI().toString();
        ReflectionHelpers.callInstanceMethod(controller.get(), "showKICAPayPopup", ClassParameter.from(String.class, url));
        SUIWebView page = ShadowDialog.getLatestDialog().findViewById(R.id.CertKicaWebview);

        ShadowWebView shadow = shadowOf(page.getWebview());
        assertEquals(url, shadow.getLastLoadedUrl());
        WebViewClient client = shadow.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(page.getWebview(), url + "?step=2"));

        SUIButton back = ReflectionHelpers.getField(page, "m_btnBackward");
        client.onPageFinished(page.getWebview(), url);
        assertFalse(back.isEnabled());
        shadow.setCanGoBack(true);
        client.onPageFinished(page.getWebview(), url);
        assertTrue(back.isEnabled());

        List<Message> toScreen = new ArrayList<>();
        App.getInstance().getMainStartActivityContext().setActivityHandler(new Handler(Looper.getMainLooper()) {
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

    /**
     * The ISA page's web view, as the industry screen lays it out (its setViewInit stops first at the view
     * manager, then at its query controller, so the test runs the initViews that follows): what the page
     * sends reaches the screen, which splits it by a hidden method name (Eopjong.java:147), and the page's
     * keypad request opens the secure keypad.
     */
    @Test
    public void theIsaPageReachesItsScreenAndOpensTheKeypad() throws Throwable {
        Eopjong screen = AppStart.screen(Eopjong.class).create().get();
        screen.setContentView(R.layout.v_isa_result);
        AppStart.call(screen, "initViews");
        SUIWebTranskeyView page = screen.findViewById(R.id.isa_webview_result);

        WebViewCallback pageCalls = bridge(page.getWebview(), WebViewCallback.class);
        AppStart.stop(NoSuchMethodException.class, "Eopjong.java:147", () -> pageCalls.mobIsaProdInsert("ISA01|1000000"));

        bridge(page.getWebview(), JavascriptCallback.class).setKey("");
        shadowOf(Looper.getMainLooper()).idle();
        MainStartActivity main = App.getInstance().getMainStartActivityContext();
        ShadowActivity.IntentForResult keypad = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TransKeyActivity.class.getName(), keypad.intent.getComponent().getClassName());
        assertEquals(2011, keypad.requestCode);
    }
}
