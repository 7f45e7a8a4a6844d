/*
 * Runs the key exchange step. Begin starts PostProcBeginKeyExchange, shows the wait cover and
 * returns 1, and state 0 hides the cover and returns 0. Any other state returns 2 and leaves the
 * cover up.
 */
package rentebex.connectionmanager.job;

import kr.co.evladex.isa.App;

import rentebex.etc.LogUtility;

public class JobKeyExchange extends Job
{
	public final static int JOBSTATE_KEYEXCHANGE = 0;

	@Override
	public int Begin() {
		if(App.ENABLE_LOGFILE)
			((App) App.getInstance()).getLogInfo().addNetworkLog("JobKeyExchange [BEGIN]");
		
		LogUtility.common_l(false, "ConnMngr", this.getClass().getName() + "'s Begin - JobID:" + m_jobID);
		
		// The wait cover shown here stays up until state 0 arrives.
		App.getInstance().getService().PostProcBeginKeyExchange();
		App.getInstance().getMainStartActivityContext().getHeroSViewManager().showWaitCover();
		return 1;
	}

	@Override
	public int OnJobStateChange(int jobState, Object data) {
		LogUtility.common_l(false, "ConnMngr", this.getClass().getName() + "'s OnJobStateChange - JobState:" + jobState);
		
		switch(jobState) {
			case JOBSTATE_KEYEXCHANGE:
				App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
				if(App.ENABLE_LOGFILE)
					((App) App.getInstance()).getLogInfo().addNetworkLog("JobKeyExchange [END]");
				return 0;
		}
		return 2;
	}
}
