/*
 * Opens the pre-login connection. Begin selects login server 0 and the default address, sets
 * connection manager state 0, starts ConnectPreLogon and returns 1. State 0 only writes the end
 * log and returns 0, and every other state returns 2.
 */
package rentebex.connectionmanager.job;

import kr.co.evladex.isa.App;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.LogUtility;

public class JobConnectPreLogin extends Job{
	public final static int JOBSTATE_CONNECTPRELOGIN = 0;
	/**
	 * Taken from the App singleton once, when the job object is created.
	 */
	ConnectionManager mConnMngr = App.getInstance().getConnectionManager();
	
	@Override
	public int Begin() {
		if(App.ENABLE_LOGFILE)
			((App) App.getInstance()).getLogInfo().addNetworkLog("JobConnectPreLogin [BEGIN]");
		LogUtility.common_l(false, "ConnMngr", this.getClass().getName() + "'s Begin - JobID:" + m_jobID);
		App.getInstance().getService().SetLoginSeverGubn(0);
		App.getInstance().getService().setDefServerAddress();
		
		mConnMngr.setConnectionManagerState(0);
		App.getInstance().getService().ConnectPreLogon();
		return 1;
	}

	@Override
	public int OnJobStateChange(int jobState, Object data) {
		LogUtility.common_l(false, "ConnMngr", this.getClass().getName() + "'s OnJobStateChange - JobState:" + jobState);
		switch(jobState) {
			case JOBSTATE_CONNECTPRELOGIN:
				if(App.ENABLE_LOGFILE)
					((App) App.getInstance()).getLogInfo().addNetworkLog("JobConnectPreLogin [END]");
				return 0;
		}
		return 2;
	}
}
