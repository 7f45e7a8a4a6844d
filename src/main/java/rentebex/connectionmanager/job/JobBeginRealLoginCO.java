/*
 * Handles the certificate-path real logon. Begin sends the logon packet with argument 5, shows the
 * wait cover and returns state 1. State 0 reads the logon reply, runs the CRC step through
 * functionA, saves login preferences, sets the user ID status and the customer number, and then
 * hides the cover. State 1 shows a tamper-warning popup with the back key disabled, ends the
 * connection and returns 4.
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

public class JobBeginRealLoginCO extends Job
{
	private ConnectionManager mConnMngr;
	
	public final static int JOBSTATE_BEGINREALLOGINCO = 0,
							JOBSTATE_APPWIBYENJORECEIVE = 1;
	
	public JobBeginRealLoginCO(){
		mConnMngr = App.getInstance().getConnectionManager();
	}
	
	@Override
	public int Begin() {
		LogUtility.common_l(true, "test", "JobBeginRealLoginCO Begin");
		App.getInstance().getService().PostProcSendLogonPacket(5);
		App.getInstance().getMainStartActivityContext().getHeroSViewManager().showWaitCover();
		return JOBSTATE_APPWIBYENJORECEIVE;
	}
	
	@Override
	public int OnJobStateChange(int jobState, Object data) {
		String logonInfo[];

		switch(jobState)
		{
			case JOBSTATE_BEGINREALLOGINCO :
				logonInfo = App.getInstance().getService().GetLogonInfoC0();
				
				// Replies with 12 or fewer fields skip the CRC step and its log line entirely;
				// field 12 holds the server CRC and field 11 is only logged.
				if (logonInfo.length > 12) {
					String crcMTS = logonInfo[12].trim();
					String strLogManager = "";
					// A server CRC that is blank after trimming is treated as a pass.
					if(crcMTS.length() == 0){
						strLogManager+= "OnJobStateChange() ##### CRC체크:현재 버전에 대한 정보가 서버에 없어 그냥 통과 시킴. >>>>> "+logonInfo[11];
					}
					else{
						String crcdevice = App.getInstance().getDeviceManager().getSHA1();
						int request = App.getInstance().getMainStartActivityContext().getService().functionA(crcdevice);
						// A functionA result of 0 or below sends the CRC log query, with user, IP
						// and both hashes padded to 8, 16, 40 and 40 columns, and returns 1 at
						// once. That skips the preference writes, user status, customer number and
						// hideWaitCover below.
						if(request <= 0){
							String user_nm = Util.FillSpaceWithValue((App.getInstance().getUserInfo().mUserName), 8);
							// An empty user name is logged as guest.
							if(App.getInstance().getUserInfo().mUserName.length() <= 0)
								user_nm = Util.FillSpaceWithValue(("guest"), 8);
							mConnMngr.m_EtcDC_CRCLOG.Query(
									"S",
									Util.FillSpaceWithValue((user_nm), 8),
									Util.FillSpaceWithValue((App.getInstance().getDeviceManager().getLocalIp()), 16),
									Util.FillSpaceWithValue((crcMTS), 40),
									Util.FillSpaceWithValue((crcdevice), 40));

							return 1;
						}
						strLogManager+= "OnJobStateChange() ##### CRC체크:서버 정보와 일치";
					}
					LogUtility.common_l(false, "JobBeginRealLoginCO", strLogManager);
				}
				SharedPreference mLoginViewSharedPreference = App.getInstance().getMainStartActivityContext().getViewSharedPreference().getViewSharedPreference("CONF_LOGIN_POPUPVIEW");
				
				// The user ID is stored encrypted only when saving is enabled, this is not a
				// reconnect and login mode is not 2.
				if( (App.getInstance().getUserInfo().m_bSaveUsername == true) && mConnMngr.isReconnectMode() == false && mConnMngr.getLoginMode() != 2 )
				{
					mLoginViewSharedPreference.setSharedPreference("USERID", InformationEncoder.encodingStrEncrypt(App.getInstance().getUserInfo().mUserName));
				}
				
				mLoginViewSharedPreference.setSharedPreference("CERTTAB", 0);
				mLoginViewSharedPreference.commitSharedPreference();
				
				int nLoginUserType = App.getInstance().getService().GetLogonIDStatusParam();
				mConnMngr.setUserIDStatus(nLoginUserType);
				// Length is tested before trimming, so a field of only spaces passes this test and
				// stores an empty customer number after trim.
				if (logonInfo.length > 15 && logonInfo[15].length() > 0){
					String custNo = logonInfo[15].trim();
					App.getInstance().getMainStartActivityContext().setCustNum(custNo);
				}else{
					App.getInstance().getMainStartActivityContext().setCustNum("");				
				}
				App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
				return 0;

			case JOBSTATE_APPWIBYENJORECEIVE:
				LUINotiPopup mPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), "알림", "감독기관의 '스마트폰 전자금융앱 위/변조 방지 보안대책'에 따라 위/변조 앱 사용으로 서비스 이용이 제한 됩니다.", "확인");
				// Only button code 0 opens the app's market details page and finishes the app; the
				// listener returns true for every code.
				mPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
					@Override
					public boolean onPressButton(int keyCode) {
						if( keyCode == 0 )
						{
							Uri uri = Uri.parse("market://details?id=kr.co.evladex.isa");
	                        Intent it = new Intent(Intent.ACTION_VIEW,uri);
	                        App.getInstance().getMainStartActivityContext().startActivity(it); 
	                        
	                        App.getInstance().getConnectionManager().doAppFinishForUpdateNoti();
						}
							
						return true;
					}
				});
				// The back key is disabled. The connection is ended and the wait cover hidden as
				// soon as the popup is shown, without waiting for a button press.
				mPopup.disableBackKey();
				mPopup.showDialog();
                App.getInstance().getConnectionManager().onFinsishedConnection();
				App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
				return 4;
		}
		// Any state other than 0 or 1 returns 2.
		return 2;
	}
}
