/*
 * Runs the real-login step. Begin chooses the logon packet type from the manager's current process
 * ID, shows the wait cover and returns DO_WAIT. On the real-login result it repeats the pre-login
 * CRC check. It then stores the user ID when asked to, writes the certificate tab default, the ID
 * status and the customer number, hides the cover and advances. The tampered-app state shows the
 * same blocking notice as pre-login and ends the process.
 */
package rentebex.connectionmanager.job;

import android.content.Intent;
import android.net.Uri;

import kr.co.evladex.isa.App;

import privovik.popup.LUINotiPopup;

import rentebex.connectionmanager.ConnectionManager;
import rentebex.etc.InformationEncoder;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.storage.SharedPreference;

public class JobBeginRealLogin extends Job {
	
	public final static int JOBSTATE_BEGINREALLOGIN							= 0;
	public final static int JOBSTATE_APPWIBYENJORECEIVE						= 1;
	/**
	 * This is taken once at construction from the App singleton; Begin and the tampered path look
	 * the manager up again through App.
	 */
	ConnectionManager mConnMngr = App.getInstance().getConnectionManager();
	public JobBeginRealLogin() {
		super();
	}

	@Override
	public int Begin() {
		if(App.ENABLE_LOGFILE)
			App.getInstance().getLogInfo().addNetworkLog("JobBeginRealLogin [BEGIN]");

		LogUtility.common_l(false, "ConnMngr", getClass().getName()+"'s Begin - JobID:"+m_jobID);
		
		// PROC_SIMPLE_RECONNECT_SISE(8) -> 시세전용로그온(2), PROC_SIMPLE_RECONNECT_CERT(9) -> 전자서명용로그온(3), 그 외 -> 본로그온(1)
		if (App.getInstance().getConnectionManager().getProcID() == 8){
			App.getInstance().getService().PostProcSendLogonPacket(2);		
		} else if (App.getInstance().getConnectionManager().getProcID() == 9){
			App.getInstance().getService().PostProcSendLogonPacket(3);		
		} else	App.getInstance().getService().PostProcSendLogonPacket(1);		
		// The cover is hidden on success and on the tampered-app state, but the CRC-log path
		// returns before hiding it.
		App.getInstance().getMainStartActivityContext().getHeroSViewManager().showWaitCover();
		return Job.DO_WAIT;
	}

	@Override
	public int OnJobStateChange(int result, Object data) 
	{
		LogUtility.common_l(false, "ConnMngr", getClass().getName()+"'s OnJobStateChange - JobState:"+result);
		switch(result)
		{
		case JOBSTATE_BEGINREALLOGIN:
				// 서버에서 전송된 CRC 정보가 있으면 단말의 해시값으로 확인하고, 불일치 시 CRC 로그를 전송한다.
				String[] LogonInfo = App.getInstance().getService().GetLogonInfo();
				// A check result of zero or less sends the log and returns DO_WAIT before any user
				// data is saved; a blank field only logs LogonInfo[11].
				if(LogonInfo.length > 12) {
					String CRCError = LogonInfo[12].trim();
					if(CRCError.length() != 0) {
						String hashedId = App.getInstance().getDeviceManager().getSHA1();
						int res = App.getInstance().getMainStartActivityContext().getService().functionA(hashedId);
						if(res <= 0x0)
						{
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
						else LogUtility.common_l(false, "JobBeginRealLogin", "OnJobStateChange() ##### CRC체크:서버 정보와 일치");
					} else LogUtility.common_l(false, "JobBeginRealLogin", "OnJobStateChange() ##### CRC체크:현재 버전에 대한 정보가 서버에 없어 그냥 통과 시킴. >>>>> "+LogonInfo[11]);
				}
		
			
				//아이디 저장
				//아이디 저장 설정이 되어 있으면 아이디를 저장한다.
				SharedPreference sp = App.getInstance().getMainStartActivityContext().getViewSharedPreference().getViewSharedPreference("CONF_LOGIN_POPUPVIEW");
				// The ID is saved only when the user chose to save it, the connection is not a
				// reconnect, and the login mode is not 2, which is the value LOGINMODE_DEVICE also
				// holds.
				if(App.getInstance().getUserInfo().m_bSaveUsername == true 
						&& !mConnMngr.isReconnectMode()
						&& mConnMngr.getLoginMode() != 2) {
					
					App.getInstance().getUserInfo().putPassword(App.getInstance().getUserInfo().getPassword());
					sp.setSharedPreference("USERID", InformationEncoder.encodingStrEncrypt(App.getInstance().getUserInfo().mUserName));
				}
				//인증서탭 초기값을 저장한다.
				sp.setSharedPreference("CERTTAB", 1);
				sp.commitSharedPreference();
				
				
				//ID Status 저장
				int idStatus = App.getInstance().getService().GetLogonIDStatusParam();
				mConnMngr.setUserIDStatus(idStatus);

				//고객번호 저장
				if(LogonInfo.length > 18 && LogonInfo[18].length() > 0) {
					String CustNum = LogonInfo[18].trim();	
					App.getInstance().getMainStartActivityContext().setCustNum(CustNum);
				} else {						
					App.getInstance().getMainStartActivityContext().setCustNum("");
				}

				App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
				
				if(App.ENABLE_LOGFILE)
					App.getInstance().getLogInfo().addNetworkLog("JobBeginRealLogin [END]");
				// The next job depends on the row. It is JOB_CHECK_EMERGENCY for
				// PROC_REALLOGIN_SISE and PROC_REALLOGIN_CERT, and JOB_CHECK_CERT7_ERROR for
				// PROC_REALLOGIN_RECONNECT_CERT. In the SIMUL, reconnect SISE and simple reconnect
				// rows nothing follows.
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
