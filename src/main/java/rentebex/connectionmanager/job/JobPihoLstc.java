/*
 * Handles the LSTC step after logon. Begin shows the illegal-login popup when field 19 of the
 * logon info is Y and the per-user date check allows it, then returns state 0. State 0 passes the
 * reply to a system popup when it has more than two fields, and returns 0 either way.
 */
package rentebex.connectionmanager.job;

import java.util.Calendar;

import kr.co.evladex.isa.App;

import privovik.popup.LUISystemPopup;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.Util;
import rentebex.storage.SharedPreference;

public class JobPihoLstc extends Job
{
	public final static int JOBSTATE_PIHOLSTC = 0;
	
	ConnectionManager mConnMngr;
	private SharedPreference mSharedPreference;
	
	public JobPihoLstc(){
		mConnMngr = App.getInstance().getConnectionManager();
		mSharedPreference = App.getInstance().getMainStartActivityContext().getViewSharedPreference().getViewSharedPreference("CONF_ILLEGALPOPUP_DATE");
	}
	
	@Override
	public int Begin() {
		String str[] = App.getInstance().getService().GetLogonInfo();		
		// The logon info must have at least 20 fields, or indexing field 19 throws.
		if("Y".equals(str[19]))
		{			
			if(checkDateforIllegalLogin())
			{
				App.getInstance().getMainStartActivityContext().showIllegalPopup();
			}			
		}
		
		if(App.ENABLE_LOGFILE)
			((App) App.getInstance()).getLogInfo().addNetworkLog("JobPihoLstc [BEGIN]");
			
		return JOBSTATE_PIHOLSTC;
	}

	@Override
	public int OnJobStateChange(int jobState, Object data) {
		switch(jobState) {
			case JOBSTATE_PIHOLSTC:
				// The handler's result is ignored, so state 0 always returns 0.
				handleJobLstc((String[])data);
				if(App.ENABLE_LOGFILE)
					((App) App.getInstance()).getLogInfo().addNetworkLog("JobPihoLtxu [END]");
				return 0;
		}
		return 2;
	}
	
	private int handleJobLstc(String[] pboPacket)
	{		
		if(pboPacket.length > 2)
		{
			LUISystemPopup mPopup = new LUISystemPopup();
			mPopup.showPopup(2004, pboPacket);
			if(App.ENABLE_LOGFILE)
				((App) App.getInstance()).getLogInfo().addNetworkLog("JobPihoLstc [END]");
			return 0;
		}
		else
		{
			return 2;
		}
	}	
	
	private String makePacketLSTC()
	{
		String packetHeader;
		packetHeader = App.getInstance().getUserInfo().mUserName;
		return packetHeader;		 
	}
		
	private boolean checkDateforIllegalLogin()
	{
		String illegalKey = "ILLEGALPOPUP_DATE_" + App.getInstance().getUserInfo().mUserName;
		long todayDateTime = Util.getTodayDateTimeInMillis();
		// A missing key reads as 0, so the first check for a user passes. A stored value that is
		// not a number makes Long.valueOf throw.
		long nextIllegelPopupDate = Long.valueOf(mSharedPreference.getSharedPreferenceString(illegalKey, "0"));
		
		if(todayDateTime > nextIllegelPopupDate)
		{
			// On a pass, the current time is stored under the per-user key. The popup shows again
			// only once Util.getTodayDateTimeInMillis exceeds that stored time.
			mSharedPreference.setSharedPreference(illegalKey, String.valueOf(Calendar.getInstance().getTimeInMillis()));
			mSharedPreference.commitSharedPreference();
			return true;
		}
		return false;
	}	
}
