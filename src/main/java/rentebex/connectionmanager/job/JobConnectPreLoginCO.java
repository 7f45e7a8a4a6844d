/*
 * Certificate variant of the pre-login connect. Begin picks login server 0 and the default
 * address, sets connection manager state 4, connects with the DN and index of the user's
 * certificate and returns 1. State 0 returns 0 with no other work, and any other state returns 2.
 */
package rentebex.connectionmanager.job;

import kr.co.evladex.isa.App;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.LogUtility;

public class JobConnectPreLoginCO extends Job
{
	private ConnectionManager mConnMngr;
	
	public final static int JOBSTATE_CONNECTPRELOGIN_CO = 0;
	
	public JobConnectPreLoginCO(){
		mConnMngr = App.getInstance().getConnectionManager();
	}
	
	@Override
	public int Begin() {
		LogUtility.common_l(true, "test", "JobConnectPreLoginCO Begin");
		App.getInstance().getService().SetLoginSeverGubn(0);
		App.getInstance().getService().setDefServerAddress();
		
		mConnMngr.setConnectionManagerState(4);
		
		App.getInstance().getService().ConnectPreLogonCO(App.getInstance().getUserInfo().getCertInfo().getCertDN(), 
				App.getInstance().getUserInfo().getCertInfo().getCertIndex());

		return 1;
	}

	@Override
	public int OnJobStateChange(int jobState, Object data) {
		switch(jobState) {
		case JOBSTATE_CONNECTPRELOGIN_CO:
			return 0;
		}
		return 2;
	}
}
