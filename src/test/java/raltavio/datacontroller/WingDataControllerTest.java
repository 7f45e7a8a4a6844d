package raltavio.datacontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WingDataControllerTest {

    /**
     * A wing reply reaches the screen only under the controller's own io name. There an empty check field is
     * an error, told with the reply's message field; a filled one is not.
     */
    @Test
    public void replyReachesTheScreenUnderItsIoNameWithItsError() {
        AppStart.begin();
        AppStart.launch();
        List<Object> handedOn = new ArrayList<>();
        WingDataController controller = new WingDataController((id, reply, sender) -> handedOn.add(sender) ? 0 : 1, 0, 10);
        controller.SetIOName("ISA0001");

        controller.OnReceivePacket(87, new Object[] {"ISA0002", "0", "", "", "000000", "other", "0", "0"});
        assertTrue(handedOn.isEmpty());

        controller.OnReceivePacket(87, new Object[] {"ISA0001", "0", "", "", "100001", "no ISA account", "0", "0"});
        assertEquals(List.of(controller), handedOn);
        assertTrue(controller.errorExist());
        assertEquals("no ISA account", controller.getErrorMessage());

        controller.OnReceivePacket(87, new Object[] {"ISA0001", "0", "", "0", "000000", "", "0", "0"});
        assertFalse(controller.errorExist());
    }
}
