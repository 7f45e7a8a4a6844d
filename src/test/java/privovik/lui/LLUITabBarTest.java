package privovik.lui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

import kr.co.evladex.isa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import privovik.sui.SUITabBar;
import privovik.sui.SUITabBarParam;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LLUITabBarTest {

  @Test
  public void onlyTheMenusOwnTabsAnswerATapAndATabIsFoundByItsId() {
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    // the lower menu bar as the navigation fills it: seven menus padded to ten slots, the
    // padding with no image and an empty id
    SUITabBarParam param = new SUITabBarParam();
    String[] ids = new String[10];
    Integer[] images = new Integer[10];
    for (int i = 0; i < 10; i++) {
      ids[i] = i < 7 ? String.valueOf(i) : "";
      images[i] = i < 7 ? R.drawable.c_titlebar_tab_bg : 0;
    }
    param.m_iShowingBtnCnt = 5;
    param.m_narrBtnID.add(ids);
    param.m_arrBtnNormalImageID.add(images);
    param.m_arrBtnSelectedImageID.add(images);
    param.m_iBackgroundImage = R.drawable.m_downmenu_bg;
    param.m_gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    param.m_bAutoMove = true;
    SUITabBar bar = new SUITabBar(screen, Robolectric.buildAttributeSet().build());
    screen.setContentView(bar);
    bar.setInitValue(param);
    List<Integer> heard = new ArrayList<>();
    bar.setListener((tabBar, button, index) -> heard.add(index));

    bar.getButtonToIdx(8).performClick();
    bar.getButtonToIdx(4).performClick();
    assertEquals(List.of(4), heard);
    assertEquals("4", bar.getSelectButtonID());
    assertFalse(bar.getButtonToIdx(4).isEnabled());

    // a menu chosen elsewhere is selected by its id; an unknown id changes nothing
    bar.setSelectButtonID("6");
    bar.setSelectButtonID("nine");
    assertEquals(6, bar.getSelectButtonIndex());
    assertEquals(List.of(4), heard);
  }
}
