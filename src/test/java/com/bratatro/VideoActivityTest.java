package com.bratatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.MainStartActivity;
import kr.co.evladex.isa.view.bidaemyeon.BidaeMyeonMain_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAVideoCounsel_PopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import privovik.sui.SUIButton;

/**
 * The two video call screens, started as their callers build the Intent (BidaeMyeonMain_PopupView.VideoCall,
 * ISAVideoCounsel_PopupView's room reply). Both put the caller id under extra names that are hidden
 * strings, which the screens read under other hidden names, so the screens meet no caller id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoActivityTest {

    private static <T extends android.app.Activity> ActivityController<T> call(Class<T> screen) {
        AppStart.begin();
        MainStartActivity main = AppStart.launch();
        ShadowProcess.setPid(4242);
        return Robolectric.buildActivity(screen, new Intent(main, screen));
    }

    /** The meeting sets its layout and menu bar, tells the account opening its process, then reads the caller id. */
    @Test
    public void theVideoMeetingOpensWithItsLayoutAndStopsAtTheCallerId() {
        ActivityController<VideoActivity> controller = call(VideoActivity.class);

        NullPointerException stop = assertThrows(NullPointerException.class, controller::create);
        assertEquals(VideoActivity.class.getName(), stop.getStackTrace()[0].getClassName());
        VideoActivity screen = controller.get();
        assertSame(screen, VideoActivity.mVideoActivity);
        assertEquals(4242, BidaeMyeonMain_PopupView.mV_pid);
        assertTrue(screen.findViewById(R.id.glview) instanceof GLSurfaceView);
        assertTrue(screen.findViewById(R.id.chatView) instanceof TextView);
        assertTrue(screen.findViewById(R.id.room_name) instanceof TextView);
        assertTrue(screen.findViewById(R.id.button_disconnect) instanceof ImageButton);
        assertTrue(screen.findViewById(R.id.button_scaling_mode) instanceof ImageButton);
    }

    /** The counsel call sets its layout and menu bar, then makes its overlay, whose inflater is taken by a hidden name. */
    @Test
    public void theCounselCallOpensWithItsLayoutAndStopsAtItsOverlay() {
        ActivityController<ISAVideoActivity> controller = call(ISAVideoActivity.class);

        NullPointerException stop = assertThrows(NullPointerException.class, controller::create);
        assertEquals(ISAVideoOverlayLayout.class.getName(), stop.getStackTrace()[0].getClassName());
        ISAVideoActivity screen = controller.get();
        assertSame(screen, ISAVideoActivity.mVideoActivity);
        assertEquals(4242, ISAVideoCounsel_PopupView.mV_pid);
        assertTrue(screen.findViewById(R.id.videoFrame) instanceof RelativeLayout);
        assertTrue(screen.findViewById(R.id.glview) instanceof GLSurfaceView);
        assertTrue(screen.findViewById(R.id.button_disconnect) instanceof SUIButton);
        assertTrue(screen.findViewById(R.id.button_scaling_mode) instanceof ImageButton);
    }
}
