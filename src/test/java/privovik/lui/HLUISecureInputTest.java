package privovik.lui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.quarira.transkey.TransKeyActivity;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import privovik.sui.SUISecureInput;

import rentebex.etc.CustomPWInputText;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HLUISecureInputTest {

  @Test
  public void showsItsTextMaskedAndAsksTheSecureKeypadForTheAccountPassword() {
    AppStart.begin();
    MainStartActivity main = AppStart.launch();
    // a secure input as the login screen sets it: every character shown as a dot
    SUISecureInput input = new SUISecureInput(main, Robolectric.buildAttributeSet().build());
    input.setTransformationMethod(new CustomPWInputText());
    input.setText("pass12");
    CharSequence shown = input.getTransformationMethod().getTransformation(input.getText(), input);
    assertEquals("\u25CF\u25CF\u25CF\u25CF\u25CF\u25CF", new StringBuilder(shown).toString());

    // a tap opens the secure keypad from the main screen, answered as the account password
    input.performClick();
    IntentForResult keypad = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(TransKeyActivity.class.getName(), keypad.intent.getComponent().getClassName());
    assertEquals(MainStartActivity.EXTERNAL_ACTIVITY_ACCOUNTPASSWORD, keypad.requestCode);

    // the keypad's view takes its layouts by hidden names, so the keypad closes as cancelled
    Activity transKey = Robolectric.buildActivity(TransKeyActivity.class, keypad.intent).setup().get();
    assertTrue(transKey.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(transKey).getResultCode());
  }
}
