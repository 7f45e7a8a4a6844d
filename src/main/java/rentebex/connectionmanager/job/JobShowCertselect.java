/*
 * Handles the certificate selection step once a connection is done. Begin either shows a
 * no-certificate popup, when the service reports zero certificates, or opens the MTSCertLogon
 * view. The popup text depends on whether the connection manager state is 3. Results come back
 * through OnJobStateChange: dismissing the popup yields 4, and a selection outcome is mapped by
 * handleJobShowCertselect.
 */
package rentebex.connectionmanager.job;

import kr.co.evladex.isa.App;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.LogUtility;

public class JobShowCertselect extends Job {

	public static final int CERTSELECT_RESULT_OK	= 0;
	public static final int CERTSELECT_RESULT_FAIL	= 1;
	public static final int CERTSELECT_RESULT_CANCEL = 2;

	public static final int JOBSTATE_SHOWCERTSELECT	= 0;
	public static final int JOBSTATE_WAITNOCERTPOPUP = 1;

	ConnectionManager mConnMngr = App.getInstance().getConnectionManager();
	

	@Override
	public int Begin() {
		LogUtility.common_l(false, "ConnMngr", this.getClass().getName()+"'s Begin - JobID:"+m_jobID);
		// The connection step is marked finished before either screen is shown.
		mConnMngr.onFinsishedConnection();

		// 단말기 인증서 존재여부에 따른 처리 
		if (App.getInstance().getService().getCertificateCount() <= 0)
		{
			if(mConnMngr.getConnectionManagerState() == 3)
			{
				mConnMngr.showPopupForJob(m_jobID, 1, "인증서 선택", "저장된 공동인증서가 없습니다.\n공동인증서를 저장하시려면 '공동인증센터' 메뉴를 이용하세요.", "확인", null, null);
			}
			else
			{
				mConnMngr.showPopupForJob(m_jobID, 1, "인증서 선택", "등록된 공동인증서가 없습니다.\n공동인증서 등록은 '공동인증센터' 메뉴를 이용하세요.", "확인", null, null);
			}
			
			return 1;
			
		}

		// 인증서 선택창 
		if (App.getInstance().getMainStartActivityContext().mStart == false && 
				(App.getInstance().getMainStartActivityContext().getBackStack().isEmpty() || ((App.getInstance().getMainStartActivityContext().getBackStack().peek()).equals("MTSCertLogon")))) {
			App.getInstance().getMainStartActivityContext().gotoViewJustShow("MTSCertLogon", true);
		} else {
			App.getInstance().getMainStartActivityContext().gotoViewJustShow("MTSCertLogon", false);
		}
		
		return 1;

	}

	@Override
	public int OnJobStateChange(int JobState, Object data) {
		LogUtility.common_l(false, "ConnMngr", this.getClass().getName()+"'s OnJobStateChange - JobState:"+JobState);
		switch(JobState) {
		case JOBSTATE_SHOWCERTSELECT:
			{
				int clickBtn = ((Integer)data).intValue();
				return handleJobShowCertselect(clickBtn);
			}
		case JOBSTATE_WAITNOCERTPOPUP:
			{
				// Closing the no-certificate popup returns 4 whatever button was pressed.
				return 4;
			}

		default:
			break;
		}
		return 2;
	}
	
	/**
	 * OK returns 0 and anything unknown returns 2. FAIL sets login mode 3 and returns 3; CANCEL
	 * returns 4. Both FAIL and CANCEL first run one back-key action when the process ID is 10.
	 */
	private int handleJobShowCertselect(int clickBtn)
	{
		int nRet = CERTSELECT_RESULT_OK;

		switch (clickBtn) {
		case CERTSELECT_RESULT_OK:
			nRet = 0;
			break;
		case CERTSELECT_RESULT_FAIL:
			if( App.getInstance().getMainStartActivityContext().getConnectionManager().getProcID() == 10 ){
				App.getInstance().getMainStartActivityContext().runBackkeyAction(1);
			}
			mConnMngr.setLoginMode(3);
			return 3;
		case CERTSELECT_RESULT_CANCEL:
			nRet = 4;

			// 프로세스 10에서 진입한 경우 화면을 뒤로 돌린다.
			if( App.getInstance().getConnectionManager().getProcID() == 10 ){
				App.getInstance().getMainStartActivityContext().runBackkeyAction(1);
			}
			return nRet;

		default:
			nRet = 2;
			break;
		}
		return nRet;
	}
}
