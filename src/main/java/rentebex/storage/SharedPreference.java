/*
 * Wraps one Android SharedPreferences file, opened by name through the application context in
 * private mode. Typed getters fall back to defaults, and typed setters stage values on one shared
 * editor. Setters write nothing by themselves: values reach storage, and become visible to the
 * getters, only after commitSharedPreference runs, so callers must set and then commit.
 */
package rentebex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import kr.co.evladex.isa.App;

public class SharedPreference {
    public SharedPreferences preference;
    /**
     * Created once in the constructor and reused by every setter, so several puts are batched into
     * one commit.
     */
    private SharedPreferences.Editor editor;
    private int mAccessMode = Context.MODE_PRIVATE;

    private String m_Key;

    public SharedPreference(String key) {
        m_Key = key;
        // The key names the preference file and is also what getSharedPreferenceKey returns;
        // App.getInstance must already be set up before any instance is built.
        preference = App.getInstance().getApplicationContext().getSharedPreferences(key, mAccessMode);

        editor = preference.edit();
    }

    public void commitSharedPreference() {
        // commit writes synchronously, and its boolean result is dropped here.
        editor.commit();
    }

    public boolean getSharedPreferenceBoolean(String key) {
        return preference.getBoolean(key, false);
    }

    public boolean getSharedPreferenceBoolean(String key, boolean bState) {
        return preference.getBoolean(key, bState);
    }

    public float getSharedPreferenceFloat(String key) {
        return preference.getFloat(key, 0.0f);
    }

    public int getSharedPreferenceInt(String key) {
        return preference.getInt(key, 0);
    }

    public int getSharedPreferenceInt(String key, int nDefault) {
        return preference.getInt(key, nDefault);
    }

    public String getSharedPreferenceKey() {
        return m_Key;
    }

    /**
     * The int default is widened to long before the lookup.
     */
    public long getSharedPreferenceLong(String key, int nDefault) {
        return preference.getLong(key, nDefault);
    }

    public Long getSharedPreferenceLong(String key) {
        return preference.getLong(key, 0);
    }

    public String getSharedPreferenceString(String key) {
        return preference.getString(key, "");
    }

    public String getSharedPreferenceString(String key, String sDefault) {
        return preference.getString(key, sDefault);
    }

    public void setSharedPreference(String key, boolean key_value) {
        editor.putBoolean(key, key_value);
    }

    public void setSharedPreference(String key, float key_value) {
        editor.putFloat(key, key_value);
    }

    public void setSharedPreference(String key, int key_value) {
        editor.putInt(key, key_value);
    }

    public void setSharedPreference(String key, long key_value) {
        editor.putLong(key, key_value);
    }

    public void setSharedPreference(String key, String key_value) {
        editor.putString(key, key_value);
    }

    public int getGlobalDataInt(String key, int nDefault) { return 0; }
}
