package kr.co.evladex.isa.rentebex.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import kr.co.evladex.isa.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rentebex.storage.SharedPreference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalDataTest {

    /**
     * Global data and the screens' settings are preference files of the App: a value is staged until it
     * is committed, then any later instance on the same file reads it. The screens' settings are found by
     * the name they were registered under, no other.
     */
    @Test
    public void valuesLastOnceCommitted() {
        AppStart.begin();
        GlobalData global = new GlobalData("GLOBAL");
        global.setGlobalData("ACCOUNT_INDEX", 3);
        global.setGlobalData("ADID", "ad-1");
        assertEquals(0, new GlobalData("GLOBAL").getGlobalDataInt("ACCOUNT_INDEX"));

        global.commitGlobalData();
        GlobalData again = new GlobalData("GLOBAL");
        assertEquals(3, again.getGlobalDataInt("ACCOUNT_INDEX"));
        assertEquals("ad-1", again.getGlobalDataString("ADID", ""));

        ViewSharedPreference settings = new ViewSharedPreference();
        assertNull(settings.getViewSharedPreference(ViewSharedPreference.CONF_LOGIN_POPUPVIEW));
        settings.setViewSharedPreference(ViewSharedPreference.CONF_LOGIN_POPUPVIEW);
        SharedPreference login = settings.getViewSharedPreference(ViewSharedPreference.CONF_LOGIN_POPUPVIEW);
        assertSame(login, settings.getViewSharedPreference(ViewSharedPreference.CONF_LOGIN_POPUPVIEW));
        login.setSharedPreference("SAVE_ID", true);
        login.commitSharedPreference();
        assertTrue(new SharedPreference(ViewSharedPreference.CONF_LOGIN_POPUPVIEW).getSharedPreferenceBoolean("SAVE_ID"));
        assertFalse(new SharedPreference("OTHER").getSharedPreferenceBoolean("SAVE_ID"));
    }
}
