package kr.co.evladex.isa.view.sise.hyeonjaega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import privovik.sui.SUILabel;

import raltavio.datacontroller.WingDataController;

import rentebex.base.BaseActivity;

/**
 * The ISA screens (balance, history, withdrawal, product purchase, eligibility), each built from the Intent
 * that MainStartActivity registers for it (AppStart.screen) and taken as far as its own code goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ISAScreensTest {

    /**
     * The balance screen is found again under the id it is registered with, as NavigationController finds
     * the screen it starts. (Its layout holds the account control, which takes its layout inflater by a
     * hidden service name, HLUIAccount.java:116.)
     */
    @Test
    public void theBalanceScreenIsFoundUnderItsRegisteredId() {
        BaseActivity screen = AppStart.screen(ISAJango_PopupView.class).create().get();

        assertSame(screen.getIntent(), App.getInstance().getMainStartActivityContext()
                .getActivityIntent(screen.getActivityID()));
    }

    /**
     * The secure keypad's answer without data: history, withdrawal and purchase each mark MainStartActivity
     * as back from the keypad and read nothing more. (An answer with data is read by hidden extra names.)
     */
    @Test
    public void historyWithdrawalAndPurchaseTakeAKeypadAnswerWithoutData() {
        for (Class<? extends BaseActivity> screenClass : java.util.List.of(ISAAccountTran_PopupView.class,
                ISAChulgeum.class, ISASangpumGangip_PopupView.class)) {
            BaseActivity screen = AppStart.screen(screenClass).create().get();
            MainStartActivity main = App.getInstance().getMainStartActivityContext();
            assertFalse(main.isFromCert);

            ReflectionHelpers.callInstanceMethod(screen, "onActivityResult",
                    ReflectionHelpers.ClassParameter.from(int.class, 0),
                    ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_CANCELED),
                    ReflectionHelpers.ClassParameter.from(android.content.Intent.class, null));
            assertTrue(screenClass.getSimpleName(), main.isFromCert);
        }
    }

    /**
     * The withdrawal's answer to its alert query (handleAlertResult, which the screen's OnReceivePacket picks by
     * a method named by a hidden string, so the test calls it): a reply without error warns before the
     * withdrawal goes on, in a notice whose inflater, taken by a hidden name (LUICustomDialog.java:115), is
     * null where it is used (line 117); it is not read as a status reply, whose fields it lacks.
     */
    @Test
    public void theWithdrawalWarnsOnAnAlertReplyWithoutError() {
        ISAChulgeum screen = AppStart.screen(ISAChulgeum.class).create().get();
        WingDataController reply = new WingDataController(screen, 0, 10);
        reply.SetIOName("ISA0001");
        AppStart.stop(NoSuchMethodException.class, "ISAChulgeum.java:3691",
                () -> reply.OnReceivePacket(87, new Object[] {"ISA0001", "0", "", "0", "000000", "", "0", "0"}));
        // a reply with an empty error code reaches the screen the same way
        AppStart.stop(NoSuchMethodException.class, "ISAChulgeum.java:3691",
                () -> reply.OnReceivePacket(87, new Object[] {"ISA0001", "0", "", "0", "", "", "0", "0"}));

        Throwable stop = AppStart.stop(NullPointerException.class, "LUICustomDialog.java:117",
                () -> ReflectionHelpers.callInstanceMethod(screen, "handleAlertResult",
                        ReflectionHelpers.ClassParameter.from(WingDataController.class, reply)));
        assertTrue(java.util.Arrays.stream(stop.getStackTrace())
                .anyMatch(at -> at.getMethodName().equals("showWarningPopup")));
    }

    /**
     * The eligibility result on its layout (set as its setViewInit does, behind the view manager that the
     * start never made, BaseActivity.java:320): initViews gives the title the screen's font, 15 points where
     * the label has 14, in white, then stops at the title's background colour, taken from a class named by
     * a hidden string (ISAJagyeogGyeogoa_PopupView.java:33).
     */
    @Test
    public void theEligibilityResultStylesItsTitleUpToItsColourClass() {
        ISAJagyeogGyeogoa_PopupView screen = AppStart.screen(ISAJagyeogGyeogoa_PopupView.class).create().get();
        screen.setContentView(R.layout.v_popup_isajagyeoggyeogoa);
        SUILabel title = screen.findViewById(R.id.isa_oneview_join_popup_title);
        float labelSize = title.getTextSize();

        AppStart.stop(ClassNotFoundException.class, "ISAJagyeogGyeogoa_PopupView.java:33",
                () -> AppStart.call(screen, "initViews"));

        assertEquals(labelSize * 15 / 14, title.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
    }
}
