package privovik.lui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LLUITextInputTest {

  @Test
  public void aSearchFieldHandsItsTapToTheScreenAndAPasswordFieldKeepsTheCipherItDoesNotShow() {
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    // the user-info step's home address: shows its title until the search popup fills it
    LLUITextInput address = new LLUITextInput(screen, Robolectric.buildAttributeSet().build());
    address.setTitle("home address");
    address.SetClickBackGround();
    address.setOnTextInputTouchListener(false);
    List<LLUITextInput> taps = new ArrayList<>();
    address.setOnTextInputBackClickListener(taps::add);
    TextView title = (TextView) address.getChildAt(0);
    TextView field = (TextView) address.getChildAt(1);
    View cover = address.getChildAt(3);
    assertEquals("home address", field.getText().toString());
    assertEquals(View.INVISIBLE, title.getVisibility());

    cover.performClick();
    address.SetText("1 Jongno-gu, Seoul");
    address.SetDisable();
    cover.performClick();
    assertEquals(List.of(address), taps);
    assertEquals("1 Jongno-gu, Seoul", address.GetText());
    assertEquals(View.VISIBLE, title.getVisibility());

    // a password field given the secure keypad's answer: its cipher text is what the screen reads
    LLUITextInput password = new LLUITextInput(screen, Robolectric.buildAttributeSet().build());
    password.SetPassword();
    password.SetText("9f86d081884c7d65", 4);
    assertEquals("9f86d081884c7d65", password.GetText());
    assertNotEquals("9f86d081884c7d65", ((TextView) password.getChildAt(1)).getText().toString());
  }

  /** A field set to the numeric password keyboard masks what is typed. */
  @Test
  public void aNumericPasswordFieldIsMasked() {
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    LLUITextInput pin = new LLUITextInput(screen, Robolectric.buildAttributeSet().build());
    pin.setTypeKeyboard(LLUITextInput.TYPE_KEYBOARD_PASSWORDNUMBER);
    assertTrue(((TextView) pin.getChildAt(1)).getTransformationMethod() instanceof PasswordTransformationMethod);
  }
}
