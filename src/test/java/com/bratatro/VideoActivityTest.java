package com.bratatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.view.bidaemyeon.BidaeMyeonMain_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAVideoCounsel_PopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The two video call screens, started from a plain Intent: their callers (BidaeMyeonMain_PopupView.VideoCall,
 * ISAVideoCounsel_PopupView's room reply) put the caller id under other hidden extra names than the screens
 * read. Each makes itself the current video screen and tells its caller the process it runs in (the process
 * id is the test's): the meeting then finds no caller id, says so and closes, even as the first video screen
 * of its process; the counsel call stops at its overlay, whose inflater is taken by a hidden name
 * (ISAVideoOverlayLayout.java:31).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoActivityTest {

    @Test
    public void eachVideoScreenTellsItsCallerItsProcess() {
        ShadowProcess.setPid(4242);
        ActivityController<VideoActivity> meeting = AppStart.screen(VideoActivity.class);
        meeting.create();
        assertSame(meeting.get(), VideoActivity.mVideoActivity);
        assertEquals(4242, BidaeMyeonMain_PopupView.mV_pid);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(meeting.get().isFinishing());

        ShadowProcess.setPid(4343);
        ActivityController<ISAVideoActivity> counsel = AppStart.screen(ISAVideoActivity.class);
        AppStart.stop(NullPointerException.class, "ISAVideoOverlayLayout.java:31", counsel::create);
        assertSame(counsel.get(), ISAVideoActivity.mVideoActivity);
        assertEquals(4343, ISAVideoCounsel_PopupView.mV_pid);
    }
}
