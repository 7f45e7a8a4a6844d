package kr.co.evladex.isa.view.bidaemyeon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.quariro.mobile.data.RecognizeResult;
import com.quariro.ui.CameraPreviewActivity;
import com.stealien.const_;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The main account-opening screen. Its init stops at its first step page, whose inflater is taken by a
 * hidden service name (Step1_BidaeMyeonInfo.java:50), so the test takes the ID-card capture that
 * Step7_CaptureIdCard starts through this screen's StartID, and the result the camera hands back (a card
 * read is CameraPreviewActivityTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BidaeMyeonMain_PopupViewTest {
    /** The camera read no card, or was cancelled: each is told with its own message. */
    @Test
    public void anUnreadCardAndACancelledCameraAreTold() {
        BidaeMyeonMain_PopupView screen = AppStart.screen(BidaeMyeonMain_PopupView.class).create().get();
        screen.StartID();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraPreviewActivity.class.getName(), camera.intent.getComponent().getClassName());
        // the camera's picture clears the last result (CameraHandler's responseTakePicture); no card is read
        RecognizeResult.getInstance().clean();

        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(screen.getString(R.string.str_recognize_failed), ShadowToast.getTextOfLatestToast());

        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals(const_.S4(10041), ShadowToast.getTextOfLatestToast());
    }
}
