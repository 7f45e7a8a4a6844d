/*
 * Runs the pre-login step of a connection process. Begin sends logon packet type 0 and returns
 * DO_WAIT, so the job list holds until a result reaches OnJobStateChange. On the pre-login result,
 * a rooted device is stopped. If the server supplies a CRC value and the device check rejects it,
 * a CRC log is sent and the job keeps waiting; otherwise the job advances. The tampered-app state
 * shows a blocking notice and ends the process.
 */
package rentebex.connectionmanager.job;

import android.content.Intent;
import android.net.Uri;

import kr.co.evladex.isa.App;

import privovik.popup.LUINotiPopup;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.v3.V3Interface;

public class JobBeginPreLogin extends Job{

	public final static int JOBSTATE_BEGINPRELOGIN							= 0;
	public final static int JOBSTATE_APPWIBYENJORECEIVE						= 1;
	ConnectionManager mConnMngr = App.getInstance().getConnectionManager();
	
	public JobBeginPreLogin() { super(); }
	
	@Override
	public int Begin() {
		if(App.ENABLE_LOGFILE)
			App.getInstance().getLogInfo().addNetworkLog("JobBeginPreLogin [BEGIN]");
		LogUtility.common_l(false, "ConnMngr", getClass().getName()+"'s Begin - JobID:"+m_jobID);
		// 선로그온 패킷 전송
		App.getInstance().getService().PostProcSendLogonPacket(0);
        App.getInstance().getService().SetDebugInfo(1);
		return DO_WAIT;
	}

	@Override
	public int OnJobStateChange(int result, Object data) 
	{
		switch(result)
		{
		case JOBSTATE_BEGINPRELOGIN:
			// A rooted device stops here with DO_WAIT, so the job list never moves past pre-login;
			// m_CR is set on the manager before the popup is shown.
			if(V3Interface.isRootingPhone()) {
				App.getInstance().getConnectionManager().m_CR = true;
				mConnMngr.showErrorRootingPopup(String.format("알림[%04d]", 1000), "'스마트폰 증권거래서비스 안전대책'에 따른 위변조 단말 이용불가");
				return Job.DO_WAIT;
			}
			// 서버에서 전송된 CRC 정보가 있으면 단말의 해시값으로 확인하고, 불일치 시 CRC 로그를 전송한다.
			String[] LogonInfo = App.getInstance().getService().GetLogonInfo();
			// Index 12 exists only when the array has at least 13 entries; a shorter array or a
			// blank field skips the check.
			if(LogonInfo.length > 12) {
				String CRCError = LogonInfo[12].trim();
				if(CRCError.length() != 0) {
					String hashedId = App.getInstance().getDeviceManager().getSHA1();
					int res = App.getInstance().getMainStartActivityContext().getService().functionA(hashedId);
					if(res <= 0x0)
					{
						// The fields are sized 8, 16, 40 and 40 through FillSpaceWithValue, and an
						// empty user name is replaced by guest.
						String name = Util.FillSpaceWithValue(App.getInstance().getUserInfo().mUserName, 8);
						if(App.getInstance().getUserInfo().mUserName.length() <= 0x0) {
							name = Util.FillSpaceWithValue("guest", 8);
						}
						mConnMngr.m_EtcDC_CRCLOG.Query("S", 
								Util.FillSpaceWithValue(name, 8), 
								Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getLocalIp(), 16), 
								Util.FillSpaceWithValue(CRCError, 40), 
								Util.FillSpaceWithValue(hashedId, 40));
						return Job.DO_WAIT;
					}
				}
			}
			if(App.ENABLE_LOGFILE)
				App.getInstance().getLogInfo().addNetworkLog("JobBeginPreLogin [END]");
			// In both pre-login rows of procList, the next job is JOB_KEY_EXCHANGE.
			return Job.DO_NEXT_JOB;
		case JOBSTATE_APPWIBYENJORECEIVE:
			LUINotiPopup popup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), "알림", "감독기관의 '스마트폰 전자금융앱 위/변조 방지 보안대책'에 따라 위/변조 앱 사용으로 서비스 이용이 제한 됩니다.", "확인");
			popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
				@Override
				public boolean onPressButton(int btnIndex) {					
					if(btnIndex==0){											
						Uri uri = Uri.parse("market://details?id=com.example.app");
		    			Intent downloader = new Intent(Intent.ACTION_VIEW, uri);
		    			App.getInstance().getMainStartActivityContext().startActivity(downloader);
		    			//진행중이던 Flow를 종료해야한다.
		    			App.getInstance().getConnectionManager().doAppFinishForUpdateNoti();			
					}
					return true;
				}
			});
			popup.disableBackKey();
			popup.showDialog();		
			
			//프로그레스를 종료시킨다.
			App.getInstance().getConnectionManager().onFinsishedConnection();
			App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
			
			return Job.DO_END_PROCESS_POSTJOB;
		default:
			return Job.DO_END_PROCESS_OK;
		}
	}

}
