package kr.co.evladex.isa.view.sise.hyeonjaega;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import java.util.List;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import privovik.sui.SUIButton;
import privovik.sui.SUIRadioButton;

import rentebex.base.BaseActivity;

/**
 * The ISA screens (balance, its detail, history, withdrawal, product purchase, eligibility), each opened
 * from the Intent that MainStartActivity registers for it and taken as far as the code goes before a hidden
 * string.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ISAScreensTest {

    private MainStartActivity main;

    /**
     * Opens a screen as the app does. AppStart starts the App and MainStartActivity, whose onCreate stops at
     * the menu table; NavigationController.onCreate registers the screens right after it, so AddAllActivities
     * runs here behind that stop, and the screen is built from the Intent registered for it, the instance its
     * activity id is looked up by. BaseActivity.onResume stops at the window's flags, set through a method
     * named by a hidden string (BaseActivity.java:239), before it would call setViewInit.
     */
    private <T extends BaseActivity> T open(Class<T> screen) {
        AppStart.begin();
        main = AppStart.launch();
        main.AddAllActivities();
        Intent registered = null;
        for (Intent intent : ReflectionHelpers.<List<Intent>>getField(main, "mActivityIntentList")) {
            if (registered == null && intent.getComponent().getClassName().equals(screen.getName())) {
                registered = intent;
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, registered).create().start();
        try {
            controller.resume();
        } catch (Exception windowFlagsByHiddenName) {
            // the stop named above
        }
        return controller.get();
    }

    /**
     * Each ISA screen is found again under the id it is registered with, as NavigationController finds the
     * screen it starts. (The balance screen's layout holds the account control, which takes its layout
     * inflater by a hidden service name, HLUIAccount.java:116; the eligibility result's waits on the view
     * manager that MainStartActivity makes after its menu-table stop, BaseActivity.java:319.)
     */
    @Test
    public void eachScreenIsFoundUnderItsRegisteredId() {
        for (Class<? extends BaseActivity> screenClass : List.of(ISAJango_PopupView.class,
                ISAJangoSangSe_PopupView.class, ISAAccountTran_PopupView.class, ISAChulgeum.class,
                ISASangpumGangip_PopupView.class, ISAJagyeogGyeogoa_PopupView.class)) {
            BaseActivity screen = open(screenClass);

            assertSame(screen.getIntent(), main.getActivityIntent(screen.getActivityID()));
        }
    }

    /**
     * The balance detail and the withdrawal open with their layouts. The detail then stops at its title's
     * colour, a class named by a hidden string; the withdrawal where it takes its layout inflater by a hidden
     * service name (ISAChulgeum.java:4557), so getSystemService gives null.
     */
    @Test
    public void balanceDetailAndWithdrawalOpenWithTheirLayouts() {
        ISAJangoSangSe_PopupView detail = open(ISAJangoSangSe_PopupView.class);
        assertThrows(ClassNotFoundException.class, detail::setViewInit);
        assertTrue(detail.findViewById(R.id.isa_jango_sangse_popup_btn_back) instanceof SUIButton);
        assertTrue(detail.findViewById(R.id.isa_jango_sangse_popup_contents) instanceof LinearLayout);

        ISAChulgeum withdrawal = open(ISAChulgeum.class);
        assertThrows(NullPointerException.class, withdrawal::setViewInit);
        assertTrue(withdrawal.findViewById(R.id.isa_ipchulgeum_tab_bar) instanceof SUIRadioButton);
        assertTrue(withdrawal.findViewById(R.id.isa_ipchulgeum_contents) instanceof LinearLayout);
    }

    /**
     * The secure keypad's answer without data: history and purchase only mark MainStartActivity as back
     * from the keypad. (An answer with data is read by hidden extra names.)
     */
    @Test
    public void historyAndPurchaseTakeAKeypadAnswerWithoutData() {
        ISAAccountTran_PopupView history = open(ISAAccountTran_PopupView.class);
        assertFalse(main.isFromCert);
        history.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFromCert);

        ISASangpumGangip_PopupView purchase = open(ISASangpumGangip_PopupView.class);
        assertFalse(main.isFromCert);
        purchase.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFromCert);
    }
}
