package privovik.popup;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import privovik.sui.SUIScrollableTextView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LUISystemPopupTest {

    /**
     * The server's notices. A message packet is a toast only when its type is 1; types 2 and 3 show
     * nothing. A scrolling notice is laid over the main screen's navigation bar, then stops where it takes
     * the screen's width by a hidden service name (Util.java:957).
     */
    @Test
    public void serverNoticesShowByTheirKind() {
        AppStart.begin();
        MainStartActivity main = AppStart.launch();
        LUISystemPopup popup = new LUISystemPopup();

        popup.showPopup(LUISystemPopup.MSG_KIND_M_PACKET, new String[] {"2", "notice"});
        popup.showPopup(LUISystemPopup.MSG_KIND_M_PACKET, new String[] {"3", "notice"});
        assertNull(ShadowToast.getLatestToast());

        assertThrows(NullPointerException.class,
                () -> popup.showPopup(LUISystemPopup.MSG_KIND_U_PACKET, new String[] {"who", "notice"}));
        assertTrue(popup.mU1PopupView.findViewById(R.id.common_popup_u1_msg) instanceof SUIScrollableTextView);
        assertSame(main.getWindow().getDecorView().findViewById(android.R.id.content),
                (ViewGroup) popup.mU1PopupView.getParent());
    }
}
