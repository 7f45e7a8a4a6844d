package kr.co.evladex.isa.view.brokerage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.stealien.const_;

import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.OpenScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrokerageMain_PopupViewTest {

    /**
     * The brokerage screen opens with its layout and names itself; its init then stops making step 1,
     * whose inflater is taken by a hidden service name (Step1_PersonalInfo.java:72), as are steps 2 and 3.
     */
    @Test
    public void opensWithItsLayoutUpToItsFirstStepPage() {
        BrokerageMain_PopupView screen = OpenScreen.open(BrokerageMain_PopupView.class, R.layout.v_brokerage_main_popup);

        NullPointerException stop = assertThrows(NullPointerException.class, screen::init);

        assertEquals(Step1_PersonalInfo.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals(const_.S4(11045), ((TextView) screen.findViewById(R.id.brokerage_isa_title)).getText().toString());
        assertTrue(screen.findViewById(R.id.cs_protect_btn).hasOnClickListeners());
    }
}
