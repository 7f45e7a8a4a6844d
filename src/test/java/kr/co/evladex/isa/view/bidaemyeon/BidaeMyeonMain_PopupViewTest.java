package kr.co.evladex.isa.view.bidaemyeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;

import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileReaderResultField;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.util.CommonUtils;
import com.quariro.ui.CameraPreviewActivity;
import com.stealien.const_;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Vector;

import kr.co.evladex.isa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The main account-opening screen. Its init stops at its first step page, whose inflater is taken by a
 * hidden service name (Step1_BidaeMyeonInfo.java:50), so the tests take the ID-card capture that
 * Step7_CaptureIdCard starts through this screen's StartID, and the result the camera hands back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BidaeMyeonMain_PopupViewTest {
    private final RecognizeResult recognized = RecognizeResult.getInstance();
    private BidaeMyeonMain_PopupView screen;
    private ShadowActivity.IntentForResult camera;

    /** StartID starts the ID-card camera for its result; the camera takes a picture (the camera is CameraPreviewActivityTest's). */
    @Before
    public void startTheCameraWhichTakesAPicture() {
        screen = OpenScreen.open(BidaeMyeonMain_PopupView.class, R.layout.v_bidaemyeon_main_popup);
        screen.StartID();
        camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraPreviewActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(BidaeMyeonMain_PopupView.REQUEST_RECOG_RESULT, camera.requestCode);
        recognized.storeOrigin(screen, new ByteArrayInputStream(
                CommonUtils.bitmapToByteArray(Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888))));
    }

    @After
    public void forgetTheCapture() {
        recognized.clean();
        BidaeMyeonMain_PopupView.m_Bitmap = null;
        BidaeMyeonMain_PopupView.m_BitmapDisplay = null;
        BidaeMyeonMain_PopupView.m_capture = false;
    }

    @Test
    public void keepsTheCardReadAsJpegsWithItsNameAndAddressMasked() {
        // what the recognition leaves for a card it read: the card cut out of the picture (white,
        // 100 x 60), its name and address, and the reader's success code
        IZMobileReaderResult card = new IZMobileReaderResult();
        card.type = 10;
        card.fields = new Vector<>();
        int[] codes = {102, 104};
        Rect[] areas = {new Rect(10, 5, 60, 15), new Rect(10, 40, 60, 50)};
        for (int i = 0; i < codes.length; i++) {
            IZMobileReaderResultField field = new IZMobileReaderResultField();
            field.field = codes[i];
            field.text = "AB".getBytes(Charset.forName("UTF-32LE"));
            field.area = areas[i];
            card.fields.add(field);
        }
        card.rgbData = new byte[100 * 60 * 4];
        Arrays.fill(card.rgbData, (byte) 255);
        card.rgbDataLen = card.rgbData.length;
        card.rgbWidth = 100;
        card.rgbHeight = 60;
        recognized.setRecognizeResult(screen, 0, card, 0.5f);
        recognized.setRecognizeResult(353637664);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertTrue(BidaeMyeonMain_PopupView.m_capture);
        assertEquals(const_.S4(10057), BidaeMyeonMain_PopupView.strID_gb);
        assertEquals(120, jpeg(BidaeMyeonMain_PopupView.m_Bitmap).getWidth());
        Bitmap shown = jpeg(BidaeMyeonMain_PopupView.m_BitmapDisplay);
        assertEquals(100, shown.getWidth());
        assertTrue(Color.red(shown.getPixel(30, 10)) < 64);   // the name
        assertTrue(Color.red(shown.getPixel(30, 45)) < 64);   // the address
        assertTrue(Color.red(shown.getPixel(30, 25)) > 192);  // the rest of the card
        // the recognition's data is wiped once the screen holds its images
        assertNull(recognized.getIDCardRecognizeResult());
        assertNull(recognized.origin());
    }

    @Test
    public void anUnreadCardOrACancelledCameraKeepsNoImage() {
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(screen.getString(R.string.str_recognize_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(BidaeMyeonMain_PopupView.m_capture);
        assertNull(BidaeMyeonMain_PopupView.m_Bitmap);

        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals(const_.S4(10041), ShadowToast.getTextOfLatestToast());
        assertFalse(BidaeMyeonMain_PopupView.m_capture);
    }

    private static Bitmap jpeg(byte[] bytes) {
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
