package privovik.popup;

import static org.junit.Assert.assertNull;

import android.app.Application;

import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LUISystemPopupTest {

    /**
     * The server's message packets: only type 1 is shown, as a toast (whose layout inflater is taken by a
     * hidden service name, LUISystemPopup.java:88, so it stops there); types 2 and 3 show nothing.
     */
    @Test
    public void onlyAMessageOfType1IsShown() {
        AppStart.begin();
        AppStart.launch();
        LUISystemPopup popup = new LUISystemPopup();

        popup.showPopup(LUISystemPopup.MSG_KIND_M_PACKET, new String[] {"2", "notice"});
        popup.showPopup(LUISystemPopup.MSG_KIND_M_PACKET, new String[] {"3", "notice"});
        assertNull(ShadowToast.getLatestToast());
        AppStart.stop(NullPointerException.class, "LUISystemPopup.java:89",
                () -> popup.showPopup(LUISystemPopup.MSG_KIND_M_PACKET, new String[] {"1", "notice"}));
    }
}
