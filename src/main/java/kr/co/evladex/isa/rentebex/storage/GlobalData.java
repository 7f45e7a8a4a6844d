/*
 * Keeps app-wide settings by layering typed getters and setters over the persisted store inherited
 * from SharedPreference. It also keeps two in-memory stores for passing strings between screens.
 * Persisted values are read with fixed defaults, written through setSharedPreference and handed to
 * the parent's commit by commitGlobalData. In memory, m_viewStateData holds key/value rows that
 * are removed when read, and m_gift is a Bundle whose values stay until overwritten. Both build
 * their keys from two strings joined by a separator constant.
 */
package kr.co.evladex.isa.rentebex.storage;

import android.os.Bundle;

import com.stealien.const_;

import rentebex.storage.SharedPreference;

import raltavio.data.TableData;

/**
 * 전역변수를 저장하는 클래스.
 */
public class GlobalData extends SharedPreference {
	
	// UI 관련 데이터  
	public TableData m_viewStateData;
	
	public static final String CONF_CHANGE_TEST_AND_REAL = "CONF_GLOBAL_CHANGE_TEST_AND_REAL";
	public static final String CONF_SHARED_SETTING = "CONF_SHARED_SETTING";
	/**
	 * A snapshot taken once in setInitGlobalData; putSharedSetting does not update it.
	 */
	public boolean m_bSharedSetting;
	
	public static final String CONF_GLOBAL_CHECKINSTALLPOPUP = "CONF_GLOBAL_CHECKINSTALLPOPUP";
	public static final String CONF_GLOBAL_CHECKV3REALTIME = "CONF_GLOBAL_CHECKV3REALTIME";
    public static final String CONF_ADVERTISING_ID = "CONF_ADVERTISING_ID";
    public static final String CONF_GLOBAL_LAST_REALACCOUNT_INDEX = "CONF_GLOBAL_LAST_REALACCOUNT_INDEX";
	
	public static String mCertEnterAct;
	
	/**
	 * Holds the setViewStateValue strings; reading them does not remove them.
	 */
	public Bundle m_gift;
	
	
	public GlobalData(String strKey) {
		super(strKey);
		setInitGlobalData();
	}
	
	/**
	 * Drops every interface row, but the Bundle values in m_gift are kept.
	 */
	public void DeletAllInterfaceData(){
		m_viewStateData.clearTableData();
	}
	
	/**
	 * Each row is a String[2] of joined key and value. Rows whose key matches the joined pair are
	 * removed.
	 */
	public void DeletInterfaceData(String strKey1, String strKey2){
		
		String strKey = strKey1 + const_.S4(9967) + strKey2;
		for(int lop = 0; lop < m_viewStateData.size(); lop ++){
			if(m_viewStateData.get(lop)[0].equals(strKey)){
				m_viewStateData.remove(lop);
			}
		}
		
	}
	/**
	 * Delegates to the parent's commit step for values written through the set/put methods.
	 */
	public void commitGlobalData() {
		super.commitSharedPreference();
	}
	
	/**
	 * Defaults to true when nothing has been stored under the key.
	 */
	public boolean getChangeTestAndReal(){
		return getSharedPreferenceBoolean(const_.S4(9968), true);
	}
	
	public boolean getCheckInstallPopup(){
		return getSharedPreferenceBoolean(const_.S4(9969), true);
	}
	
	public boolean getCheckV3Realtime(){
		return getSharedPreferenceBoolean(const_.S4(9970),true);
	}
	
	public boolean getGlobalDataBoolean(String strKey) {
		return getSharedPreferenceBoolean(strKey);
	}
	
	public boolean getGlobalDataBoolean(String strKey, boolean defValue) {
		return getSharedPreferenceBoolean(strKey, defValue);
	}

	public float getGlobalDataFloat(String strKey) {
		return getSharedPreferenceFloat(strKey);
	}
	
	public int getGlobalDataInt(String strKey) {
		return getSharedPreferenceInt(strKey);
	}

	@Override
	public int getGlobalDataInt(String strKey, int defValue) {
		return getSharedPreferenceInt(strKey, defValue);
	}

	public long getGlobalDataLong(String strKey) {
		return getSharedPreferenceLong(strKey);
	}

	public long getGlobalDataLong(String strKey, int defValue) {
		return getSharedPreferenceLong(strKey, defValue);
	}

	public String getGlobalDataString(String strKey) {
		return getSharedPreferenceString(strKey);
	}

	public String getGlobalDataString(String strKey, String defValue) {
		return getSharedPreferenceString(strKey, defValue);
	}

	
	/**
	 * Read-once: the matching row is removed as it is returned, so a second call for the same pair
	 * returns "". A missing pair also returns "".
	 */
	public String getInterfaceData(String strKey1, String strKey2){
		
		String strKey = strKey1 + const_.S4(9971) + strKey2;
		String strRet = "";
		
		for(int lop = 0; lop < m_viewStateData.size(); lop ++){
			if(m_viewStateData.get(lop)[0].equals(strKey)){
				strRet = m_viewStateData.get(lop)[1];
				m_viewStateData.remove(lop);
				break;
			}
		}
		
		return strRet;
	}
	
	public int getRealAccountIndex() {
		// Defaults to index 0 when none has been stored.
		return getSharedPreferenceInt(const_.S4(9972), 0);
	}

	public boolean getSharedSetting(){
		return getSharedPreferenceBoolean(const_.S4(9973), true);
	}
	
	// Bundle에 특정 키에 저장된 값을 가져옴.
	public String getViewStateValue(String strKey1, String strKey2){
		
		// Bundle.getString returns null for a key never stored.
		return m_gift.getString(strKey1 + const_.S4(9974) + strKey2);
	}
	
	public void putChangeTestAndReal(boolean bChange){
		setSharedPreference(const_.S4(9975), bChange);
	}
	
	
	public void putRealAccountIndex(int accountIdx) {
		setSharedPreference(const_.S4(9976), accountIdx);
	}
	
	public void putSharedSetting(boolean bChange){
		setSharedPreference(const_.S4(9977), bChange);
	}
	
	
	public void setGlobalData(String strKey, float fData) {
		setSharedPreference(strKey, fData);
	}

	public void setGlobalData(String strKey, int nData) {
		setSharedPreference(strKey, nData);
	}

	public void setGlobalData(String strKey, long lData) {
		setSharedPreference(strKey, lData);
	}

	public void setGlobalData(String strKey, String strData) {
		setSharedPreference(strKey, strData);
	}

	public void setGlobalData(String strKey, boolean blData) {
		setSharedPreference(strKey, blData);
	}

	/**
	 * Replaces both in-memory stores with empty ones, so calling this again discards any pending
	 * interface rows and Bundle values.
	 */
	public void setInitGlobalData() {
		m_viewStateData = new TableData();
		m_gift = new Bundle();
		m_bSharedSetting = getSharedSetting();
	}
	
	/**
	 * Removes the first row with the same joined key and then appends the new row. Setting the
	 * same pair twice therefore leaves one row holding the latest value, at the end of the table.
	 */
	public void setInterfaceData(String strKey1, String strKey2, String strData){
		
		String strKey = strKey1 + const_.S4(9978) + strKey2;
		String[] strValue = new String[2];
		strValue[0] = strKey;
		strValue[1] = strData;
		
		for(int lop = 0; lop < m_viewStateData.size(); lop ++){
			if(m_viewStateData.get(lop)[0].equals(strKey)){
				m_viewStateData.remove(lop);
				break;
			}
		}
		
		m_viewStateData.add(strValue);
	}

	// Bundle에 특정 키로 정보를 저장.
	public void setViewStateValue(String strKey1, String strKey2, String strData){
		// putString overwrites any earlier value under the same joined key.
		String sKey = strKey1 + const_.S4(9979) + strKey2;
		m_gift.putString(sKey, strData);
	}
}
