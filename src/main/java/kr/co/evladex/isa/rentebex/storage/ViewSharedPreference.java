/*
 * Holds a list of SharedPreference stores, one per key, so that callers can fetch a store by key.
 * Construction fills the list with five stores keyed by constants. Lookups scan the list in order.
 */
package kr.co.evladex.isa.rentebex.storage;

import com.stealien.const_;

import java.util.ArrayList;

import rentebex.storage.SharedPreference;

/**
 * 화면 특수설정 저장 Class
 *
 */
public class ViewSharedPreference {

	public ArrayList<SharedPreference> mSharedPreference;
	
	public static final String KEY_ASSET_POPUP = "ASSET_POPUP_DAILY_CHECK";
	public static final String KEY_HOMETAX_POPUP = "HOMETAX_POPUP_DAILY_CHECK";
	public static final String VALUE_DONT_LOOK_AGAIN = "DONT_LOOK_AGAIN";		
	
	public static final String CONF_MAINFRAME_FLAG = "CONF_MAINFRAME_FLAG";
	public static final String CONF_LOGIN_POPUPVIEW = "CONF_LOGIN_POPUPVIEW";
	public static final String CONF_SECURE_LOCK_POPUPVIEW = "CONF_SECURE_LOCK_POPUPVIEW";
	public static final String CONF_DISPLAY_SETTING = "CONF_DISPLAY_SETTING";
	public static final String CONF_ILLEGALPOPUP_DATE = "CONF_ILLEGALPOPUP_DATE";		
	
	public ViewSharedPreference() {
		setInitViewSharedPreference();
	}

	/**
	 * Returns the first store whose key matches, or null when no key matches.
	 */
	public SharedPreference
	getViewSharedPreference(String strpopupViewkey){
		if(mSharedPreference.size() > 0){
			for(int i=0;i<mSharedPreference.size();i++){
				if(mSharedPreference.get(i).getSharedPreferenceKey().equals(strpopupViewkey))
					return mSharedPreference.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Recreates the list, so any stores added earlier through setViewSharedPreference are dropped.
	 */
	public void setInitViewSharedPreference() {
		mSharedPreference = new ArrayList<SharedPreference>();
		setViewSharedPreference(const_.S4(9980));
		setViewSharedPreference(const_.S4(9981));
		setViewSharedPreference(const_.S4(9982));
		setViewSharedPreference(const_.S4(9983));
		setViewSharedPreference(const_.S4(9984));
	}
	
	/**
	 * Appends without checking for an existing key. A duplicate key adds a second store that
	 * getViewSharedPreference never returns, because the first match wins.
	 */
	public void setViewSharedPreference(String strpopupViewkey) {
		SharedPreference sharedPreference = new SharedPreference(strpopupViewkey);
		mSharedPreference.add(sharedPreference);
	}
}
