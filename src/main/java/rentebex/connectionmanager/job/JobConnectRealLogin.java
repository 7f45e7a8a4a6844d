/*
 * Starts the real logon. Begin sets connection manager state 2, calls ConnectRealLogon with
 * arguments chosen by login mode, and shows the wait cover. State 0 hides the cover and returns 0,
 * and other states return 2.
 */
package rentebex.connectionmanager.job;

import kr.co.evladex.isa.App;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.LogUtility;

public class JobConnectRealLogin extends Job{
	public final static int JOBSTATE_CONNECTREALLOGIN = 0;
	ConnectionManager mConnMngr = App.getInstance().getConnectionManager();

	@Override
	public int Begin() {
		if(App.ENABLE_LOGFILE)
			((App) App.getInstance()).getLogInfo().addNetworkLog("JobConnectRealLogin [BEGIN]");
		
		mConnMngr.setConnectionManagerState(2);
		// Modes 2 and 6 send no password, and mode 6 goes out as 4. After JobPiboEncn sets mode 6,
		// the call is (name, empty, empty, 4). After JobPiboEnca sets mode 4, the else branch
		// sends the password with mode 4.
		if(mConnMngr.getLoginMode() == 2){
			App.getInstance().getService().ConnectRealLogon(App.getInstance().getUserInfo().mUserName, "", "", 2);
		}
		else if(mConnMngr.getLoginMode() == 6){
			App.getInstance().getService().ConnectRealLogon(App.getInstance().getUserInfo().mUserName, "", "", 4);
		}
		else{
			App.getInstance().getService().ConnectRealLogon(App.getInstance().getUserInfo().mUserName, App.getInstance().getUserInfo().getPassword(), "", mConnMngr.getLoginMode());
		}

		App.getInstance().getMainStartActivityContext().getHeroSViewManager().showWaitCover();
		return 1;
	}

	@Override
	public int OnJobStateChange(int jobState, Object data) {
		LogUtility.common_l(false, "ConnMngr", this.getClass().getName() + "'s OnJobStateChange - JobState:" + jobState);
		switch(jobState) {
			case JOBSTATE_CONNECTREALLOGIN:
				App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
				if(App.ENABLE_LOGFILE)
					((App) App.getInstance()).getLogInfo().addNetworkLog("JobConnectRealLogin [END]");
				return 0;
		}
		return 2;
	}
}
