package kr.co.evladex.isa.view.sise.hyeonjaega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.ScreenStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import privovik.lui.LLUITextInput;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ISAVideoCounselTest {

    /**
     * The counsel screen is reached as MainStartActivity registers it and stops in setViewInit before its
     * layout, so App never learns it as the counsel screen; the layout it sets holds each view that
     * bindViews casts. The counsel guide popup that MainStartActivity makes takes its inflater by a
     * hidden name (ISACounselPopup.java:76) and stops there.
     */
    @Test
    public void theCounselScreenIsReachedAndItsLayoutHoldsTheFormItBinds() {
        ISAVideoCounsel_PopupView screen = ScreenStart.open(ISAVideoCounsel_PopupView.class);

        assertTrue(ScreenStart.viewInit(screen) instanceof NullPointerException);
        assertNull(App.getInstance().getISAVideoCounselActivityContext());
        View form = LayoutInflater.from(screen).inflate(R.layout.v_popup_isavideocounsel, null);
        assertTrue(form.findViewById(R.id.isa_video_counsel_popup_title) instanceof SUILabel);
        assertTrue(form.findViewById(R.id.isa_video_counsel_guset_layout) instanceof LinearLayout);
        assertTrue(form.findViewById(R.id.isa_video_counsel_input_name) instanceof LLUITextInput);
        assertTrue(form.findViewById(R.id.isa_video_counsel_input_phone) instanceof LLUITextInput);
        assertTrue(form.findViewById(R.id.isa_video_counsel_agree_check) instanceof SUICheckButton);
        assertTrue(form.findViewById(R.id.isa_video_counsel_img_status3) instanceof SUIImage);
        assertTrue(form.findViewById(R.id.isa_video_counsel_btn_videocall) instanceof SUIButton);

        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> new ISACounselPopup(App.getInstance().getMainStartActivityContext()));
        assertEquals(ISACounselPopup.class.getName(), stop.getStackTrace()[0].getClassName());
    }
}
