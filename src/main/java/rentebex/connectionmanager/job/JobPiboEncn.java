/*
 * Certificate check and ENCN query for the certificate-login path. Begin verifies the certificate
 * and either shows a certificate-changed popup tied to state 2, or sends user name, an empty field
 * and certificate kind as fixed-width fields of 12, 8 and 4 and returns state 1. State 0 handles
 * the reply: 00000 sets login mode 6 and stores the returned hash, and other codes show a popup
 * tied to state 1. State 1 opens view 00003 and returns 3; state 2 does the same but returns 4.
 */
package rentebex.connectionmanager.job;

import kr.co.evladex.isa.App;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;

import raltavio.datamanager.MTSPacketCert;

public class JobPiboEncn extends Job
{
	public final static int JOBSTATE_PIBOENCN = 0,
	JOBSTATE_WAITENCNPOPUP = 1,
	JOBSTATE_WAITCERTCHANGEPOPUPCO = 2;
	
	private ConnectionManager mConnMngr;
	
	public JobPiboEncn()
	{
		mConnMngr = App.getInstance().getConnectionManager();
	}
	
	@Override
	public int Begin() {
		LogUtility.common_l(true, "test", "JobPiboEncn Begin");
		int nReturn = MTSPacketCert.CheckCertInfo(App.getInstance().getService().GetCertDN(), App.getInstance().getService().GetCertPasswd());
					
		// Unlike JobPiboEnca, no wait cover is shown before the query, though OnJobStateChange
		// still clears it.
		if(nReturn < 0){
			return showCertChangePopup();
		}
		
		char nCertificateKind = App.getInstance().getUserInfo().mCertificateKind;
		mConnMngr.m_EtcDC_ENCN.Query(
				Util.FillSpaceWithValue((App.getInstance().getUserInfo().mUserName), 12),
				Util.FillSpaceWithValue(("")   , 8),
				Util.FillSpaceWithValue(String.valueOf(nCertificateKind), 4));
		return JOBSTATE_WAITENCNPOPUP;
	}

	@Override
	public int OnJobStateChange(int jobState, Object data) {
		App.getInstance().getMainStartActivityContext().getHeroSViewManager().clearWaitCover();
		
		switch(jobState) {
			case JOBSTATE_PIBOENCN:
				return handleJobEncn((String [])data);

			case JOBSTATE_WAITENCNPOPUP:
				App.getInstance().getMainStartActivityContext().gotoViewJustShow("00003", false, null);
				return 3;
			case JOBSTATE_WAITCERTCHANGEPOPUPCO:
				App.getInstance().getMainStartActivityContext().gotoViewJustShow("00003", false, null);
				return 4;
		}
		return 2;
	}
	@Override
	public void PostJob() {
		App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
		
		mConnMngr.doLogout();
	}
	
	private int handleJobEncn(String [] pboPacket)
	{
		String errCode = pboPacket[1];
		String errMessage = pboPacket[2];
		// Field 4 is read before the code is checked, so a reply with fewer than five fields
		// throws even when it carries an error.
		String hashPW = pboPacket[4];
		
		if ("00000".equals(errCode)) {
            // 인증서 인증 성공
    		mConnMngr.setLoginMode(6);
    		App.getInstance().getUserInfo().setHashPw(hashPW);
    		return 0;
		}
		else {
			mConnMngr.showPopupForUpdateJob(m_jobID, JOBSTATE_WAITENCNPOPUP, "알림", "폐지된 인증서입니다.\n본인이 폐지, 재발급, 또는 갱신하지 않은 경우 발급 기관으로 신고하십시오.\n\n※ 본인이 재발급 또는 갱신 하신 경우라면 유효한 인증서를 저장한 후 다시 접속하시거나, 재발급을 받으시기 바랍니다.\n\n※ 인증서를 재발급 받으시면 기존에 발급된 인증서는 더 이상 사용할 수가 없습니다.", "확인", null, null);
		}
		
		return 1;
	}
	
	private int showCertChangePopup(){
		mConnMngr.showPopupForJob(m_jobID, JOBSTATE_WAITCERTCHANGEPOPUPCO, "알림", "공동인증서가 변경(삭제) 되었습니다.\n 로그인 화면으로 이동합니다.", "확인", null, null);
		return 1;
	}
}
