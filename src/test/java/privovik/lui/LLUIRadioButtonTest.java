package privovik.lui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kr.co.evladex.isa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import privovik.sui.SUICheckButton;
import privovik.sui.SUIRadioButton;

/** The radio and check buttons, set and read the way the screens do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LLUIRadioButtonTest {

  @Test
  public void aTabOrBoxTappedIsSelectedAndHeardAndADisabledBoxIgnoresTaps() {
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    // the balance screen's tab bar: three image tabs, blue when selected
    LLUIRadioButtonParam param = new LLUIRadioButtonParam();
    param.m_arrBtnNormalImageID.add(new Integer[] {0, 0, 0});
    param.m_arrBtnSelectedImageID.add(new Integer[] {R.drawable.c_tab_select_blue, R.drawable.c_tab_select_blue,
        R.drawable.c_tab_select_blue});
    param.m_iMarginWidth = 2;
    SUIRadioButton tabs = new SUIRadioButton(screen, Robolectric.buildAttributeSet().build());
    tabs.setInitValue(param);
    tabs.setSelectButtonIndex(0);
    List<Integer> heard = new ArrayList<>();
    tabs.setListener((sender, button) -> heard.add(sender.getSelectButtonIndex()));

    // three tabs with a spacer between each two; the third tapped is the one selected
    assertEquals(5, tabs.getChildCount());
    tabs.getChildAt(4).performClick();
    assertEquals(List.of(2), heard);
    // the selected tab can't be tapped again, the others can
    assertFalse(tabs.getChildAt(4).isEnabled());
    assertTrue(tabs.getChildAt(0).isEnabled());
    assertEquals(R.drawable.c_tab_select_blue, shadowOf(tabs.getChildAt(4).getBackground()).getCreatedFromResId());

    // the terms step's consent box: two images, the unchecked one shown while disabled
    SUICheckButton consent = new SUICheckButton(screen, Robolectric.buildAttributeSet().build());
    consent.setImageResources(R.drawable.checkbox_02_n, R.drawable.checkbox_02_s);
    List<Boolean> checks = new ArrayList<>();
    consent.setListener((box, checked) -> checks.add(checked));
    View box = consent.getChildAt(0);
    box.performClick();
    assertTrue(consent.isCheck());
    assertEquals(R.drawable.checkbox_02_s, shadowOf(box.getBackground()).getCreatedFromResId());
    consent.setEnable(false);
    consent.performClick();
    assertTrue(consent.isCheck());
    assertEquals(List.of(true), checks);
    assertEquals(R.drawable.checkbox_02_n, shadowOf(box.getBackground()).getCreatedFromResId());
  }
}
