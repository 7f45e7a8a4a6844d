package kr.co.evladex.isa.view.other;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.ScreenStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import privovik.sui.SUIButton;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonWebviewTest {

    /**
     * The common web view is reached as MainStartActivity registers it and stops in setViewInit before its
     * layout (see ScreenStart.viewInit); the layout holds the views it binds. The web view with a check
     * box, made as the account-opening steps make it, takes its settings by a hidden method name
     * (WebViewWithCheck.java:43) and stops there.
     */
    @Test
    public void theCommonWebViewIsReachedAndItsLayoutHoldsItsPageAndButtons() {
        CommonWebview_PopupView screen = ScreenStart.open(CommonWebview_PopupView.class);

        assertTrue(ScreenStart.viewInit(screen) instanceof NullPointerException);
        View popup = LayoutInflater.from(screen).inflate(R.layout.v_popup_common_webview, null);
        assertTrue(popup.findViewById(R.id.popup_commonwebview_title_layout) instanceof LinearLayout);
        assertNotNull(popup.findViewById(R.id.popup_commonwebview_empty_area));
        assertTrue(popup.findViewById(R.id.popup_commonwebview_webview) instanceof WebView);
        assertTrue(popup.findViewById(R.id.popup_commonwebview_btn_backward) instanceof SUIButton);
        assertTrue(popup.findViewById(R.id.popup_commonwebview_btn_close) instanceof SUIButton);

        assertThrows(NoSuchMethodException.class,
                () -> new WebViewWithCheck(App.getInstance().getMainStartActivityContext()));
    }
}
