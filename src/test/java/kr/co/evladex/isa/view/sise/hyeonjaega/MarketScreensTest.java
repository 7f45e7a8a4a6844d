package kr.co.evladex.isa.view.sise.hyeonjaega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import raltavio.datacontroller.WingDataController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketScreensTest {

    /**
     * The industry screen's query controller, made as BaseActivity.addDC makes it (its query name is a
     * hidden string, so the test names it), reads a reply of the trading server that the test gives: a
     * reply to another query is left alone; its own has its error check and message read and goes to the
     * screen, which compares the query name by a hidden method name (Eopjong.java:76) and stops there. An
     * empty check field is an error; a filled one is not. Whether the reply carries rows is told by a
     * hidden marker (WingDataController.java:89), so none are read.
     */
    @Test
    public void theIndustryQueryReadsItsReplyAndHandsItToTheScreen() {
        Eopjong screen = AppStart.screen(Eopjong.class).create().get();
        WingDataController query = new WingDataController(screen, 0, 10);
        query.SetIOName("EOPJONG");

        query.OnReceivePacket(87, new Object[] {"OTHER", "1", "", "0", "000123", "other query"});
        assertNull(query.getErrorMessage());

        Object[] refused = {"EOPJONG", "1", "", "", "100001", "no such industry"};
        AppStart.stop(NoSuchMethodException.class, "Eopjong.java:76", () -> query.OnReceivePacket(87, refused));
        assertTrue(query.errorExist());
        assertEquals("no such industry", query.getErrorMessage());

        Object[] answered = {"EOPJONG", "1", "", "0", "000123", "no rows"};
        AppStart.stop(NoSuchMethodException.class, "Eopjong.java:76", () -> query.OnReceivePacket(87, answered));
        assertFalse(query.errorExist());
        assertEquals("no rows", query.getErrorMessage());
    }
}
