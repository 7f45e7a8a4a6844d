package kr.co.evladex.isa.view.bidaemyeon;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartBidaeMyon_PopupTest {

    /**
     * The opening screen's buttons, and the small texts under them, choose which flow the main
     * account-opening screen builds (GlobalValues.gStartType) before they navigate to it.
     */
    @Test
    public void itsButtonsAndTextsChooseTheFlowBeforeNavigating() {
        StartBidaeMyon_Popup screen = AppStart.screen(StartBidaeMyon_Popup.class).create().get();
        screen.setContentView(R.layout.v_startbidaemyeon_popup);
        ReflectionHelpers.callInstanceMethod(screen, "initChogi");

        clickUpToNavigation(screen.findViewById(R.id.chogi_bidaemyeon_btn_naeyeok));
        assertEquals(2, GlobalValues.gStartType);

        // the password-reset text takes its button's branch
        clickUpToNavigation(screen.findViewById(R.id.chogi_bidaemyeon_btn_passclear_text));
        assertEquals(4, GlobalValues.gStartType);
    }

    /**
     * Clicks, and ends where the click navigates: gotoView asks MainStartActivity's view manager,
     * which its start (stopped at a hidden string) never made (NavigationController.java:603).
     */
    private static void clickUpToNavigation(View view) {
        GlobalValues.gStartType = -1;
        AppStart.stop(NullPointerException.class, "NavigationController.java:603", view::performClick);
    }
}
