package rentebex.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rentebex.manager.BackStackManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationControllerTest {

    /**
     * The back stack that the navigation builds on its back button: an empty entry is not kept, the button
     * shows only while something is stacked, and a click hands the top entry to the listener (nothing when
     * empty). Entries are full menu ids (2 + 3 + 4 characters, and 2 more for a sub-screen), whose screen
     * id is what getViewID takes from them.
     */
    @Test
    public void backButtonPopsTheTopEntry() {
        AppStart.begin();
        MainStartActivity main = AppStart.launch();
        BackStackManager stack = main.getBackStack();
        View button = main.findViewById(R.id.nav_btn_back2);
        List<String> popped = new ArrayList<>();
        stack.setOnClickBackBtnListener(id -> popped.add(id));

        stack.push("");
        stack.refreshBackButton();
        assertTrue(stack.isEmpty());
        assertEquals(View.INVISIBLE, button.getVisibility());

        stack.push("011020301");
        stack.push("01102030102");
        stack.push("00003");
        stack.refreshBackButton();
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertEquals(List.of("00003"), popped);
        assertEquals("01102030102", stack.peek());
        assertEquals("030102", main.getViewID(stack.peek()));
        assertEquals("0301", main.getViewID(main.getViewID(stack.peek())));

        stack.remove(1);
        assertEquals("0301", main.getViewID(stack.pop()));
        assertNull(stack.pop());
        button.performClick();
        assertEquals(1, popped.size());
    }
}
