package privovik.lui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import privovik.sui.SUIDatePicker;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LLUIDatePickerTest {

  @Test
  public void opensOnTheDateTheScreenSetWithinItsRange() {
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    // the brokerage step's expiry date: from three years to ten years less a day ahead
    SUIDatePicker picker = new SUIDatePicker(screen, Robolectric.buildAttributeSet().build());
    Calendar min = new GregorianCalendar(2027, Calendar.MARCH, 15);
    Calendar max = new GregorianCalendar(2034, Calendar.MARCH, 14);
    picker.setPickerMinMaxDate(min, max);
    picker.setDate("20300704");

    picker.performClick();

    DatePicker shown = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
    assertEquals(2030, shown.getYear());
    assertEquals(Calendar.JULY, shown.getMonth());
    assertEquals(4, shown.getDayOfMonth());
    assertEquals(min.getTimeInMillis(), shown.getMinDate());
    assertEquals(max.getTimeInMillis(), shown.getMaxDate());
  }
}
