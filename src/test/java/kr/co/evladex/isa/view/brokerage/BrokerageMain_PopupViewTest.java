package kr.co.evladex.isa.view.brokerage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import privovik.sui.SUILabel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrokerageMain_PopupViewTest {

    /**
     * The brokerage screen on its layout (set as its setViewInit does, behind the view manager that the
     * start never made): init styles the title, white and bold in 16 points on the screen's navy, and wires
     * the customer-protection button; it then stops making step 1, whose inflater is taken by a hidden
     * service name, so it stops there (Step1_PersonalInfo.java:73), as steps 2 and 3 would.
     */
    @Test
    public void initStylesTheTitleAndWiresItsButtonsUpToItsFirstStepPage() {
        BrokerageMain_PopupView screen = AppStart.screen(BrokerageMain_PopupView.class).create().get();
        screen.setContentView(R.layout.v_brokerage_main_popup);
        SUILabel title = screen.findViewById(R.id.brokerage_isa_title);
        float layoutSize = title.getTextSize();

        AppStart.stop(NullPointerException.class, "Step1_PersonalInfo.java:73", screen::init);

        assertEquals(layoutSize * 16 / 14, title.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Color.rgb(36, 45, 84), ((ColorDrawable) title.getBackground()).getColor());
        assertTrue(screen.findViewById(R.id.cs_protect_btn).hasOnClickListeners());
    }
}
