package kr.co.evladex.isa.view.sise.hyeonjaega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import kr.co.evladex.isa.AppStart;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.ScreenStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import privovik.sui.SUIWebTranskeyView;

import raltavio.datacontroller.WingDataController;

import rentebex.base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketScreensTest {

    /**
     * The four market screens are reached as MainStartActivity registers them. Three have no layout or
     * step of their own; the industry screen's layout holds the web view its initViews casts. Each stops
     * in setViewInit (see ScreenStart.viewInit).
     */
    @Test
    public void theMarketScreensAreReachedAndStopBeforeTheirLayouts() {
        for (Class<? extends BaseActivity> market : java.util.Arrays.asList(
                SiseAnalysis.class, RankingSearch.class, ThemeGroup.class, Eopjong.class)) {
            BaseActivity screen = ScreenStart.open(market);
            assertTrue(market.getSimpleName(), ScreenStart.viewInit(screen) instanceof NullPointerException);
        }
        assertTrue(LayoutInflater.from(AppStart.launch()).inflate(R.layout.v_isa_result, null)
                .findViewById(R.id.isa_webview_result) instanceof SUIWebTranskeyView);
    }

    /**
     * The industry screen's query controller, made as BaseActivity.addDC makes it (its query name is a
     * hidden string, so the test names it), reads a reply of the trading server that the test gives: a
     * reply to another query is left alone; its own has its error code and message read and goes to the
     * screen, which compares the query name by a hidden method name (Eopjong.java:76) and stops there.
     * Whether the reply carries rows is told by a hidden marker (WingDataController.java:89), so none are
     * read.
     */
    @Test
    public void theIndustryQueryReadsItsReplyAndHandsItToTheScreen() {
        Eopjong screen = ScreenStart.open(Eopjong.class);
        WingDataController query = new WingDataController(screen, 0, 10);
        query.SetIOName("EOPJONG");

        query.OnReceivePacket(87, new Object[] {"OTHER", "1", "", "0", "000123", "other query"});
        assertNull(query.getErrorMessage());

        Object[] reply = {"EOPJONG", "1", "", "0", "000123", "no rows"};
        Throwable stop = assertThrows(Throwable.class, () -> query.OnReceivePacket(87, reply));
        assertTrue(stop instanceof NoSuchMethodException);
        assertTrue(java.util.Arrays.stream(stop.getStackTrace())
                .anyMatch(at -> at.getClassName().equals(Eopjong.class.getName())));
        assertEquals("no rows", query.getErrorMessage());
        assertFalse(query.errorExist());
    }
}
