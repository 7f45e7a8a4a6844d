package rentebex.connectionmanager.job;

import kr.co.evladex.isa.App;

import rentebex.etc.LogUtility;
import rentebex.storage.CertInfo;

import raltavio.datamanager.MTSPacketCert;

public class JobBeginPreLoginCO extends Job {
	
	public final static int JOBSTATE_BEGINPRELOGIN_CO = 0;
	
	public JobBeginPreLoginCO() {
		super();
	}

	@Override
	public int Begin() {
		LogUtility.common_l(true, "test", "JobBeginPreLoginCO Begin");
		// 선로그온(CO) 패킷 전송
		App.getInstance().getService().PostProcSendLogonPacket(4);
		return DO_WAIT;
	}

	@Override
	public int OnJobStateChange(int result, Object data) 
	{
		// Any path that leaves this value alone ends as OK. Within the pre-login state a null
		// certificate or any check result below 0 ends as FAIL.
		int options = Job.DO_END_PROCESS_OK;
		
		switch(result)
		{
		case JOBSTATE_BEGINPRELOGIN_CO:
			options = Job.DO_END_PROCESS_FAIL;
			do {
				// selected Cert
				CertInfo certGroup = App.getInstance().getUserInfo().getCertInfo();
				if(certGroup != null) {					
					int value = MTSPacketCert.CheckCertPasswd(certGroup.getUserCert(), certGroup.getCertPw());
					if(value == -1001 || value == -3002) {	//이 값들은 폐지
						/* 선택된 인증서 폐지 */
						options = Job.DO_END_PROCESS_FAIL;
						App.getInstance().getMainStartActivityContext().sendMessageToActivity(1011, 0, 0, data);
					} 
					else if(value >= 0) {
						MTSPacketCert.SetCertInfo(
								certGroup.getCertIndex(), 
								certGroup.getCertDN(), 
								certGroup.getCertPw());
						
						// SignKorea 인증서는 '1', 그 외는 '2'
						int certIssuer = "SignKorea".equals(certGroup.getUserCert().getIssuerName()) ? 49 : 50;

						// The cast turns 49 or 50 into the character '1' or '2'.
						App.getInstance().getUserInfo().mCertificateKind =  (char)certIssuer;
						App.getInstance().getMainStartActivityContext().setSelectedPubCert(certGroup.getCertIndex());
						options = Job.DO_NEXT_JOB;
						
					}
				}
			} while(false);
			// A failed check ends the connection's progress popup, so the user can try again.
			if (options == Job.DO_END_PROCESS_FAIL) {
				App.getInstance().getConnectionManager().onFinsishedConnection();
			}
		// The case falls through into an empty default, so options is returned unchanged.
		default:
		}
		
		return options;
	}
}
