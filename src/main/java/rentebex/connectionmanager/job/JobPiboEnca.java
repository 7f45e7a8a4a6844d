/*
 * Checks the stored certificate, then sends the ENCA query built from user name, password and
 * certificate kind. Begin either shows a certificate-changed popup or sends the query, and it
 * returns 1 in both cases. State 0 reads the reply: code 00000 sets login mode 4, and any other
 * code shows a popup tied to state 1. The popup states 1 and 2 open view 00003 and return 3, while
 * PostJob hides the wait cover and logs out.
 */
package rentebex.connectionmanager.job;

import com.telvolin.cert.MTSCertList;

import kr.co.evladex.isa.App;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.LogUtility;

import raltavio.datamanager.MTSPacketCert;

public class JobPiboEnca extends Job {
	public final static int JOBSTATE_PIBOENCA = 0,
							JOBSTATE_WAITENCAPOPUP = 1,
							JOBSTATE_WAITCERTCHANGEPOPUP = 2;
	
	private MTSCertList mMTSCertList;
	ConnectionManager mConnMngr = App.getInstance().getConnectionManager();
	
	@Override
	public int Begin() {
		if(App.ENABLE_LOGFILE)
			((App) App.getInstance()).getLogInfo().addNetworkLog("JobPiboEnca [BEGIN]");
			
		LogUtility.common_l(false, "ConnMngr", this.getClass().getName() + "'s Begin - JobID:" + m_jobID);
		String certPasswd = App.getInstance().getService().GetCertPasswd();
		String certDN = App.getInstance().getService().GetCertDN();
		App.getInstance().getService().GetCertIndex();
		
		int nReturn = MTSPacketCert.CheckCertInfo(certDN, certPasswd);
		
		// A negative CheckCertInfo result skips both the query and the wait cover.
		if(nReturn < 0){
			return showCertChangePopup();
		}
		
		char nCertificateKind = App.getInstance().getUserInfo().mCertificateKind;
		App.getInstance().getMainStartActivityContext().getHeroSViewManager().showWaitCover();
		mConnMngr.m_EtcDC_ENCA.Query(makePacketPIBOENCA(nCertificateKind));
		
		return JOBSTATE_WAITENCAPOPUP;
	}
	
	@Override
	public int OnJobStateChange(int jobState, Object data) {
		LogUtility.common_l(false, "ConnMngr", this.getClass().getName() + "'s OnJobStateChange - JobState:" + jobState);
		// The wait cover is cleared for every state, unknown ones included.
		App.getInstance().getMainStartActivityContext().getHeroSViewManager().clearWaitCover();
		
		switch(jobState) {
			case JOBSTATE_PIBOENCA:
				return handleJobEnca((String [])data);
				
			case JOBSTATE_WAITENCAPOPUP:
			case JOBSTATE_WAITCERTCHANGEPOPUP:
				App.getInstance().getMainStartActivityContext().gotoViewJustShow("00003", false, null);
				return 3;
		}
		
		return 2;
	}

	@Override
	public void PostJob() {
		App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
		
		mConnMngr.doLogout();
	}
	
	private int handleJobEnca(String [] pboPacket)
	{
		int nRet = 1;
		String errCode = pboPacket[1];
		String errMessage = pboPacket[2];
		
		// Only exactly 00000 in field 1 counts as success. Every other code calls SetLogonParam(3)
		// and gets the same fixed popup.
		if (errCode.equals("00000")) {
            // 인증서 인증 성공
    		mConnMngr.setLoginMode(4);
    		if(App.ENABLE_LOGFILE)
    			((App) App.getInstance()).getLogInfo().addNetworkLog("JobPiboEnca [END]");
    		return 0;
		}
		else
		{
			App.getInstance().getService().SetLogonParam(3);
			mConnMngr.showPopupForUpdateJob(m_jobID, JOBSTATE_WAITENCAPOPUP, "알림", "폐지된 인증서입니다.\n본인이 폐지, 재발급, 또는 갱신하지 않은 경우 발급 기관으로 신고하십시오.\n\n※ 본인이 재발급 또는 갱신 하신 경우라면 유효한 인증서를 저장한 후 다시 접속하시거나, 재발급을 받으시기 바랍니다.\n\n※ 인증서를 재발급 받으시면 기존에 발급된 인증서는 더 이상 사용할 수가 없습니다.", "확인", null, null);
			nRet = 1;
		}
		return nRet;
	}
	
	private int showCertChangePopup(){
		mConnMngr.showPopupForJob(m_jobID, JOBSTATE_WAITCERTCHANGEPOPUP, "알림", "공동인증서가 변경(삭제) 되었습니다.\n 로그인 화면으로 이동합니다.", "확인", null, null);
		return 1;
	}
	
	private String makePacketPIBOENCA(char nCertificateKind)
	{
		String packetHeader;
		packetHeader = App.getInstance().getUserInfo().mUserName + "\t";
		packetHeader = packetHeader + App.getInstance().getUserInfo().mPassword + "\t";
		// Fields are tab-separated with no trailing tab: for name abc, password pw and kind A, the
		// packet is abc TAB pw TAB A.
		packetHeader = packetHeader + nCertificateKind;
		return packetHeader;
	}	
}
