/*
 * Collects an ID, an ID password and a 13-character Jumin number through a secure keypad activity,
 * sends them through registered data controllers, and drives the rest of the screen from the
 * server replies delivered to OnReceivePacket. In the tab mode equal to const_.S3(8255), the
 * submit click sends the final m_3751DataDC query with type 0. In the mode equal to
 * const_.S3(8256), the account check reply fills the g_str fields, the m_3774DataDC reply stores a
 * second-step method in g_nStep2IngeungState, and a successful OTP confirmation sends the final
 * query with type 9. Keypad results return in onActivityResult, decrypted and routed by the static
 * m_keyFlag, while mobile OTP values can also arrive from MobileOTPInterface callbacks bound in
 * onStart and unbound in onStop. initView, run from onResume, must come before any click or reply
 * handler, since they all touch the views it looks up.
 */
package com.telvolin.cert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kiwoom.remotebiotp.BIOTPConstants;
import com.kiwoom.remotebiotp.BIOTPResponseData;
import com.kiwoom.remotebiotp.BIOTPReturnCode;
import com.kiwoom.remotebiotp.HexConvert;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIButton;
import privovik.lui.LLUICheckButton;
import privovik.lui.LLUIRadioButton;
import privovik.lui.LLUIRadioButtonParam;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;
import privovik.sui.SUIRadioButton;
import privovik.sui.SUISecureInput;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.navigation.NavigationSendinfo;
import rentebex.otp.MobileOTPInterface;

import raltavio.datacontroller.EtcDataController;
import raltavio.datacontroller.WingDataController;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * Implements the packet receiver, check, click, combo and mobile OTP listener interfaces, so every
 * callback lands in this one activity; the combo callback onSelected has an empty body.
 */
public class MTSCertReissueStop extends BaseActivity implements TTSPacketReceiver,
		LLUICheckButton.OnCheckButtonListener,
		View.OnClickListener, HLUIComboButton.OnComboListener,
		MobileOTPInterface.MobileOTPInterfaceListener {

	boolean m_bCanceled;
	/**
	 * Static, so every instance of this class shares it. onCreate resets it to empty,
	 * showSecurityKeypad sets it right after starting the keypad, and onActivityResult reads it to
	 * decide which input receives the decrypted text.
	 */
	private static String m_keyFlag;

    private static final int ERR_CODE_OTP_ERROR = 855067;
	private SUILabel m_LabText1, m_LabText2, m_LabText3, m_LabText6;
	private SUILabel m_LabSmartOTPMessage, m_LabMobileOTPMessage, m_LabPinNum, m_LabTextPin, m_LabJohoiResult, m_LabJohoiResultcontent;
	private SUISecureInput m_PWInput_ID, m_PWInput_IdPW, m_PWInput_JuminNum, m_PWInput_OTP;
	private SUICheckButton m_ChkPin;
	private SUIButton m_btnPinRefresh, m_btnSinchungHaeji, m_btnAccountConfirm, m_btnSmartOTPApp, m_btnMobileOTPApp;
    private RelativeLayout mTextWaitLayout;

	private SUIImage m_ImgYouisahang;

	private LinearLayout m_LayoutOTP, m_LayoutSmartOTP,  m_LayoutPin, m_LayoutJohoiResult;
	private LinearLayout m_LayoutReissueStop, m_LayoutID, m_LayoutIDPW;
    private LinearLayout m_TitleArea;
    private SUIButton m_btnBack;
    private View m_LayoutStep2BANKlank, m_LayoutOTPBlank;
    Context context;

	private LUINotiPopup m_PopupMessage;
	
	private SUIRadioButton m_tabType;
    private static final String TYPE_INPUT_SINCHUNG = "1";
    private static final String TYPE_INPUT_HAEJI = "2";
    private String g_strTypeInput;
	private String g_strBrchgu = "";
    private String g_strDeptCode = "";
    private String g_strMaecheGubun = "";

    private String g_strEncNumOTP = "";  // 2차 본인인증 보안비밀OTP 입력
    private String g_strNumOTP = ""; // 2차 본인인증 마이핀 번호OTP 입력

    private String g_strID = ""; //아이디
    private String g_strKiwoomAccNum = ""; //계좌번호
    private String g_strKiwoomAccName = ""; //계좌명
    private String g_strJuminNum = ""; //주민번호
    private String g_strBankCode = ""; //은행코드
    private String g_strAccPWEnc = ""; //계좌비밀번호

    private String g_strOnlineIdentityYN = "";
    private String g_strCustomerNo = "";

    /**
     * Second-step methods stored in g_nStep2IngeungState. setSinchungHaejiTypeChange sets that
     * field to -1, which matches none of them, so the submit button then shows const_.S3(8258).
     */
    private static final int STEP2_TYPE_ACCNUM = 0;
    private static final int STEP2_TYPE_OTP = 1;
    private static final int STEP2_TYPE_SMART_OTP = 2;
    private static final int STEP2_TYPE_MOBILE_OTP = 3;
    private int g_nStep2IngeungState; //STEP2 본인인증 타입
    /**
     * True when the OTP came from the secure keypad, false after a successful BIOTP REQUEST_OTP
     * response. In mobile OTP mode, onClick uses it to choose between SendQuery_Step2MobileOTP and
     * SendQuery_Step2MobileOTPConfirmEnc.
     */
    private boolean g_bManualInput = true;
    private final boolean CERT_ASYNC_MODE = true;

	/**
	 * Raw keypad results that onClick checks before any query. They are null until the first reset
	 * in setSinchungHaejiTypeChange turns them into empty strings, and the checks treat both cases
	 * as missing.
	 */
	private String strID;
	private String strIDPW;
	private String strJuminNo;
	private String strAccNum; //계좌번호
	private String strAccPw;  //계좌비밀번호

	/**
	 * Each controller is registered in initDataController, and OnReceivePacket compares the sender
	 * against them by identity to tell which query a reply belongs to.
	 */
	private EtcDataController m_encpDataDC;
	private EtcDataController m_3774DataDC;	//정보조회
	private EtcDataController	m_3751DataDC;	//재발급정지
	private WingDataController m_certOtpDataDC;
	private WingDataController m_certMobileOtpDataDC;
	private WingDataController m_smartOTPSendInfoDataDC;
	private WingDataController m_smartOTPConfirm;
	private WingDataController m_OTPPinDataDC;
    private WingDataController m_mobileOTPSendInfoDataDC;
    private WingDataController m_mobileOTPConfirmEnc;
    private static final String STEP2_TYPE_SIGNKOREA = "1";
    private static final String STEP2_TYPE_JUNGBOINGEUNG = "2";

	/**
	 * Sends the final request with the raw ID, password and Jumin number. Type 0 is sent directly
	 * from onClick in one mode; type 9 is sent from OnReceivePacket after a second-step OTP is
	 * confirmed.
	 */
	private void SendQuery_SinchungHaeji(int type) {
		m_3751DataDC.Query(strID, strIDPW, strJuminNo, type);
	}
	/**
	 * The parameters shadow the fields of the same names, so the query uses the values onClick
	 * passes in. The reply arrives in OnReceivePacket under m_encpDataDC.
	 */
	private void SendQuery_Step2AccountCheck(String strSelectType, String strID, String strIDPW, String strAccNum, String strAccPw, String strJuminNo){
		m_encpDataDC.Query(strSelectType, strID, strIDPW, strAccNum, strAccPw, strJuminNo, const_.S3(8137));
	}
	/**
	 * Uses the ID, account number and encrypted account password stored from the account check
	 * reply, so it must follow a successful m_encpDataDC reply.
	 */
	private void SendQuery_Step2Maeche() {
		m_3774DataDC.Query(g_strID,"",g_strKiwoomAccNum,g_strAccPWEnc);
	}
    /**
     * Sends g_strEncNumOTP, the keypad's encrypted output, not the digits shown on screen. onClick
     * uses this query for the plain OTP method and also for smart OTP when the pin box is checked.
     */
    private void SendQuery_Step2OTP(){
        m_certOtpDataDC.Query(const_.S3(8156),
                const_.S3(8157),
                g_strKiwoomAccNum,
                const_.S3(8158),
                const_.S3(8159),
                g_strEncNumOTP,
                Util.FillSpaceWithValue("", 8));
    }

    /**
     * Sent as soon as the m_3774DataDC reply picks smart OTP. Any reply other than the success
     * code shows a toast and then requests the pin number.
     */
    private void SendQuery_Step2SmartOTPInfo() {
        m_smartOTPSendInfoDataDC.Query(const_.S3(8163),
                g_strKiwoomAccNum,
                const_.S3(8164),
                Util.FillSpaceWithValue("", 40),
                Util.FillSpaceWithValue("", 20),
                Util.FillSpaceWithValue("", 60),
                Util.FillSpaceWithValue("", 15),
                Util.FillSpaceWithValue(const_.S3(8165), 1000));
    }

    /**
     * Unlike the mobile variant, sends the plain digits g_strNumOTP, padded to width 8. A success
     * code in the reply triggers the type 9 request.
     */
    private void SendQuery_Step2SmartOTPConfirm(){
        m_smartOTPConfirm.Query(const_.S3(8160),
                g_strKiwoomAccNum,
                Util.FillSpaceWithValue(g_strNumOTP, 8),
                const_.S3(8161),
                Util.FillSpaceWithValue("", 40),
                Util.FillSpaceWithValue("", 20),
                Util.FillSpaceWithValue("", 60),
                Util.FillSpaceWithValue("", 15),
                Util.FillSpaceWithValue(const_.S3(8162), 1000));
    }

    /**
     * The reply goes into m_LabPinNum. It is requested after a non-success smart OTP info reply,
     * from the pin refresh button, and when the pin box is checked while the label is still empty.
     */
    private void SendQuery_Step2SmartOTPPin(){
        m_OTPPinDataDC.Query(const_.S3(8166),
                g_strKiwoomAccNum);
    }

    /**
     * Sent when the m_3774DataDC reply picks mobile OTP. A success code in the reply is silent;
     * anything else shows a toast.
     */
    private void SendQuery_Step2MobileOTPInfo() {
        m_mobileOTPSendInfoDataDC.Query(const_.S3(8153),
                g_strKiwoomAccNum,
                const_.S3(8154),
                Util.FillSpaceWithValue("", 40),
                Util.FillSpaceWithValue("", 20),
                Util.FillSpaceWithValue("", 60),
                Util.FillSpaceWithValue("", 15),
                Util.FillSpaceWithValue(const_.S3(8155), 1000));
    }

    /**
     * Used when the OTP was typed on the keypad (g_bManualInput true). OnReceivePacket handles its
     * reply together with m_certOtpDataDC's. Here Util.FillZeroWithValue and
     * FillSpaceWithValueHangul appear where the other queries use FillSpaceWithValue.
     */
    private void SendQuery_Step2MobileOTP() {
        m_certMobileOtpDataDC.Query(const_.S3(8138),
                const_.S3(8139),
                g_strKiwoomAccNum,
                const_.S3(8140),
                const_.S3(8141),
                g_strEncNumOTP,
                Util.FillSpaceWithValue("", 8),
                const_.S3(8142),
                Util.FillSpaceWithValue(const_.S3(8143), 1),
                const_.S3(8144),
                Util.FillSpaceWithValue("", 40),
                const_.S3(8145),
                Util.FillSpaceWithValue("", 20),
                const_.S3(8146),
                Util.FillSpaceWithValue("", 60),
                const_.S3(8147),
                Util.FillZeroWithValue("", 15),
                const_.S3(8148),
                Util.FillSpaceWithValueHangul(const_.S3(8149), 1000));
    }

    /**
     * Used when the OTP came from BIOTP. g_strEncNumOTP then holds the hex text set by
     * getMobileOTPRespSuccess, padded here to width 32.
     */
    private void SendQuery_Step2MobileOTPConfirmEnc() {
        m_mobileOTPConfirmEnc.Query(const_.S3(8150),
                g_strKiwoomAccNum,
                Util.FillSpaceWithValue(g_strEncNumOTP, 32),
                const_.S3(8151),
                Util.FillSpaceWithValue("", 40),
                Util.FillSpaceWithValue("", 20),
                Util.FillSpaceWithValue("", 60),
                Util.FillSpaceWithValue("", 15),
                Util.FillSpaceWithValue(const_.S3(8152), 1000));
    }

	/*
     * Handler 리스너 등록시 필요한 Override 함수
	 */
	@Override
	public int OnReceivePacket(int requestCode, Object inMessage, Object senderDC) {
		// Each branch either returns early or leaves a message in this variable. The shared tail
		// shows it as a popup when it is non-null. Every path returns 0.
		String strShowMessage = null;

        // Both OTP verification controllers share this handling. Error code 855067 shows the
        // server message and stops, no error sends the type 9 request, and any other error shows
        // the message. An empty message shows nothing.
        if(senderDC == m_certOtpDataDC||senderDC == m_certMobileOtpDataDC) {
            WingDataController dc = (WingDataController)senderDC;
            if(dc.getErrorCode() == 855067) {
                strShowMessage = dc.getErrorMessage();		//서버에서 온 메시지출력

                if("".equals(strShowMessage)) {

                }
                else {
                    showPopup(strShowMessage);
                }
                return 0;
            }

            if (!dc.errorExist()) {
                SendQuery_SinchungHaeji(9);
                return 0;
            }
            else {
                strShowMessage = dc.getErrorMessage();		//서버에서 온 메시지출력

                if("".equals(strShowMessage)) {

                }
                else {
                    showPopup(strShowMessage);
                }
                return 0;
            }
        }
        else if(senderDC == m_OTPPinDataDC){
            WingDataController dc = (WingDataController)senderDC;
            if(!dc.errorExist()) {
                String[] resultPacket = dc.getSeqData();
                m_LabPinNum.setText(resultPacket[0]);
            }
            else {
                strShowMessage = dc.getErrorMessage();		//서버에서 온 메시지출력

                if("".equals(strShowMessage)) {

                }
                else {
                    showPopup(strShowMessage);
                }
            }
            return 0;
        }
		else if(senderDC == m_smartOTPSendInfoDataDC) {
			WingDataController dc = (WingDataController)senderDC;
			if(!dc.errorExist())
			{
				String[] resultPacket = dc.getSeqData();

				String sErrcode		= resultPacket[0];

				if(sErrcode.equals(const_.S3(8210)))
				{
					return 0;
				}
				// When the code is not the success value, field 2 of the sequence data holds the
				// reply's message text.
				strShowMessage = resultPacket[2];
			}
			else
			{
				strShowMessage = dc.getErrorMessage();		//서버에서 온 메시지출력
			}
            showToastPopup(strShowMessage);
			SendQuery_Step2SmartOTPPin();	// 가상키 핀번호 받아오기
			return 0;
		}
		else if(senderDC == m_smartOTPConfirm) {
			WingDataController dc = (WingDataController)senderDC;
			if(dc.errorExist())
			{
				strShowMessage = dc.getErrorMessage();		//서버에서 온 메시지출력
				showToastPopup(strShowMessage);
				return 0;
			}
			else
			{
				String[] resultPacket = dc.getSeqData();

				String sErrcode		= resultPacket[0];

				if(sErrcode.equals(const_.S3(8211)))
				{
					SendQuery_SinchungHaeji(9);
					return 0;
				}
				else
				{
					strShowMessage = resultPacket[2];
				}
			}
		}
        else if(senderDC == m_mobileOTPSendInfoDataDC) {
            WingDataController dc = (WingDataController)senderDC;
            if(!dc.errorExist())
            {
                String[] resultPacket = dc.getSeqData();

                String sErrcode		= resultPacket[0];

				if(const_.S3(8212).equals(sErrcode))
				{
                    return 0;
                }
                else
                {
                    strShowMessage = resultPacket[2];
                    showToastPopup(strShowMessage);
                }
            }
            else
            {
                strShowMessage = dc.getErrorMessage();		//서버에서 온 메시지출력
                showToastPopup(strShowMessage);
            }
            return 0;
        }
        else if(senderDC == m_mobileOTPConfirmEnc) {
            WingDataController dc = (WingDataController)senderDC;
            if(dc.errorExist())
            {
                strShowMessage = dc.getErrorMessage();		//서버에서 온 메시지출력
                showToastPopup(strShowMessage);
            }
            else
            {
                String[] resultPacket = dc.getSeqData();

                String sErrcode		= resultPacket[0];
                if(!const_.S3(8213).equals(sErrcode))
                {
                    showToastPopup(resultPacket[2]);
                    return 0;
                }
                SendQuery_SinchungHaeji(9);
            }
            return 0;
        }
		else if(senderDC == m_encpDataDC) {
			EtcDataController data = (EtcDataController) senderDC;
			String[] resultPacket = data.getPacketData();
			String strErrcode = resultPacket[1];
			String strErrMsg = resultPacket[2].trim();
			String resultError = resultPacket[12];

			if (strErrcode.equals(const_.S3(8214)))
			{
				g_strID = resultPacket[3];
				g_strKiwoomAccNum = resultPacket[4];
                g_strAccPWEnc = resultPacket[5];
                g_strKiwoomAccName = resultPacket[6];
                g_strBrchgu = resultPacket[7];
                g_strDeptCode = resultPacket[8];
                g_strOnlineIdentityYN = resultPacket[11];
                String strTemp = "";
                // Two Brchgu values stop here with a fixed popup; any other value goes on to the
                // m_3774DataDC query.
                if(g_strBrchgu.equals(const_.S3(8215))){
                    strTemp = const_.S3(8216);
                    showPopup(strTemp);
                }
                else if(g_strBrchgu.equals("9")){
                    strTemp = const_.S3(8217);
                    showPopup(strTemp);
                }
                else{
                    SendQuery_Step2Maeche();
                }
                return 0;
			}
            else     // 실패사유 체크
            {
                // Util.parseInteger turns the code text into an int for
                // checkExceptionENCA2956Result. That method maps known codes to fixed texts and
                // otherwise returns the server message.
                strShowMessage = checkExceptionENCA2956Result(Util.parseInteger(strErrcode), strErrMsg);
            }
        }
        else if(senderDC == m_3774DataDC) {
            EtcDataController data = (EtcDataController) senderDC;
            String[] packet = data.getPacketData();
            g_strMaecheGubun = packet[3];
            g_strCustomerNo = "";
            // On success, when the Maeche value in field 3 equals S3(8219), the message in field 2
            // picks mobile OTP, smart OTP or plain OTP. Otherwise, three Brchgu values from the
            // account check allow the account-only method, and any other value shows a fixed
            // popup.
            if(packet[1].equals(const_.S3(8218))){
                String strMsg = packet[2];
                if(g_strMaecheGubun.equals(const_.S3(8219))){
                    m_LayoutJohoiResult.setVisibility(View.VISIBLE);
                    m_LabJohoiResultcontent.setText(const_.S3(8220));
                    if(const_.S3(8221).equals(strMsg)) {
                        g_strCustomerNo = packet[4];
                        // Example: the field " 00123 " is trimmed to "00123". If Util.parseInteger
                        // returns 123, String.valueOf gives "123", since an int's decimal text has
                        // no leading zeros. An empty field stays "".
                        g_strCustomerNo = !TextUtils.isEmpty(g_strCustomerNo) ? String.valueOf(Util.parseInteger(g_strCustomerNo.trim())) : "";
                        // Passing true disables the ID, password and Jumin inputs, so they keep
                        // the values that were just verified until the final request.
                        setStep2Wrapper(true);
                        g_nStep2IngeungState = STEP2_TYPE_MOBILE_OTP;
                        Step2AddIngeungState(g_nStep2IngeungState);
                        SendQuery_Step2MobileOTPInfo();
                    }
                    else if(const_.S3(8222).equals(strMsg)) {
                        setStep2Wrapper(true);
                        g_nStep2IngeungState = STEP2_TYPE_SMART_OTP;
                        Step2AddIngeungState(g_nStep2IngeungState);
                        SendQuery_Step2SmartOTPInfo();
                    }
                    else {
                        setStep2Wrapper(true);
                        g_nStep2IngeungState = STEP2_TYPE_OTP;
                        Step2AddIngeungState(g_nStep2IngeungState);
                    }
                }else if((g_strBrchgu.equals(const_.S3(8223))) == true || (g_strBrchgu.equals(const_.S3(8224)) == true) || (g_strBrchgu.equals(const_.S3(8225)) == true)){
                    setStep2Wrapper(true);
                    g_nStep2IngeungState = STEP2_TYPE_ACCNUM;
                    Step2AddIngeungState(g_nStep2IngeungState);
                }
                else {
                    strMsg = const_.S3(8226);
                    showPopup(strMsg);
                }
            }
            else{
                // On failure, field 6 holds the message, trimmed before the shared popup.
                strShowMessage = packet[6].trim();
            }
		}
		else if(senderDC == m_3751DataDC) {
			EtcDataController data = (EtcDataController) senderDC;
			String[] resultPacket = data.getPacketData();

			if(g_strTypeInput.equals(const_.S3(8227)))
			{

				if(resultPacket[1].equals(const_.S3(8228)))
				{
					strShowMessage = const_.S3(8229);
				}
				else
					return 0;
			}
			else
			{
				if(resultPacket[1].equals(const_.S3(8230)))
				{
					strShowMessage = const_.S3(8231);
				}
				else
					return 0;
			}
		}
		//실패
		if (strShowMessage != null) {
			// Reached only by branches that did not return. An empty but non-null message still
			// opens a popup.
			showPopup(strShowMessage);
		}

		return 0;
	}

    /**
     * Maps an integer result code to a message. 0 gives an empty string; 0xC1 (193), 0xC2 (194),
     * 0xE6 (230) and 99000 give fixed texts; any other code returns strMsg unchanged. Example:
     * code text "194" parsed as 194 matches 0xC2 and returns const_.S3(8172).
     */
    private String checkExceptionENCA2956Result(int intExcCode, String strMsg){
        String strReturn = "";

        if(intExcCode == 0) {
            strReturn = "";
        }
        else if(intExcCode == 0x0000C1) {
            return const_.S3(8170);
        }
        else if(intExcCode == 0x0000E6) {
            strReturn = const_.S3(8171);
        }
        else if(intExcCode == 0x0000C2) {
            strReturn = const_.S3(8172);
        }
        else if(intExcCode == 0x0000E6) {
            strReturn = const_.S3(8173);
        }
        else if(intExcCode == 99000)
        {
            strReturn = const_.S3(8174);
        }
        else {
            return strMsg;
        }

        return strReturn;
    }

	/**
	 * Each call builds a new popup and keeps it in m_PopupMessage until its dismiss listener sets
	 * the field back to null.
	 */
	public void showPopup(String strMessage) {

		LUINotiPopup popup = new LUINotiPopup(this, const_.S3(8271),
				strMessage, const_.S3(8272));
		popup.setOnDismissListener(new LUINotiPopup.OnDismissListener() {

			@Override
			public boolean onDismissPopup(LUINotiPopup anPopup, int anBtnID) {

				m_PopupMessage = null;

				return false;
			}
		});
		m_PopupMessage = popup;
		m_PopupMessage.showDialog();
	}

	/**
	 * Starts the keypad activity with request code 0, passing the input type, font scale, hint and
	 * maximum length as extras. Screens 480 pixels wide or narrower get one extra setting.
	 * Example: the Jumin field asks for type 4 and length 13, matching the 13-character check in
	 * onClick.
	 */
	public void showSecurityKeypad(int inputType, int nFontScale, String hint, boolean bRandomKeyType, int maxLength, String keyFlag) {

		Intent i = new Intent(this, TransKeyActivity.class);
		i.putExtra(const_.S3(8273), inputType);
		i.putExtra(const_.S3(8274), nFontScale);
		i.putExtra(const_.S3(8275), hint);
		i.putExtra(const_.S3(8276), maxLength); //길이
		i.putExtra(const_.S3(8277), 1);
		if(ConversionPixelToDpi.getWidthPixel() <= 480)
			i.putExtra(const_.S3(8278),9);
		i.putExtra(const_.S3(8279), 1);
		// Each character of the const_.S3(8280) string is narrowed to one byte; positions past the
		// string's length stay zero.
		byte[] skey = new byte[16];
		String s = const_.S3(8280);
		for(int j=0; j<s.length(); j++)
			skey[j] = (byte)s.charAt(j);
		i.putExtra(const_.S3(8281), skey);
		i.putExtra(const_.S3(8282), false);
		i.putExtra(const_.S3(8283), true);

		startActivityForResult(i, 0);

        // Set after the start call. The result only arrives later, through onActivityResult, which
        // reads this flag.
        m_keyFlag = keyFlag;
	}


	/**
	 * Looks up, styles and wires every input, button and layout. It must run before initValue,
	 * because setSinchungHaejiTypeChange touches these views. The two-tab radio control reports
	 * the selected button ID to setSinchungHaejiTypeChange.
	 */
	private void initReissue() {
		m_tabType = (SUIRadioButton)findViewById(R.id.cert_reissue_tabbar);
		m_tabType.setListener(new LLUIRadioButton.OnRadioButtonListener() {
			@Override
			public void onSelected(LLUIRadioButton radioButton, LLUIButton selectButton) {
				setSinchungHaejiTypeChange(m_tabType.getSelectButtonID());
			}
		});

		// Parallel arrays of length 2 describe the two tabs; index 0 is selected right after
		// setup.
		LLUIRadioButtonParam param = new LLUIRadioButtonParam();
		String btnTitle[] = new String[2];
		String btnID[] = new String[2];
		Integer normal[] = new Integer[2];
		Integer selected[] = new Integer[2];

		btnTitle[0] = const_.S3(8185);
		btnTitle[1] = const_.S3(8186);

		btnID[0] = const_.S3(8187);
		btnID[1] = const_.S3(8188);

		normal[0] = 0;
		normal[1] = 0;

		selected[0] = R.drawable.c_tab_select_blue;
		selected[1] = R.drawable.c_tab_select_blue;

		param.m_iShowingBtnCnt = 2;
		param.m_uifFont = UIFont.defaultFontWithSize(12);
		param.m_uiSelFont = UIFont.defaultFontWithSize(12);
		param.m_narrBtnTitle.add(btnTitle);

		param.m_arrBtnNormalImageID.add(normal);
		param.m_arrBtnSelectedImageID.add(selected);
		param.m_narrBtnID.add(btnID);
		param.m_iBackgroundImage = R.drawable.c_tab_bg_gray;
		param.m_iTextColor = R.color.darkgray;
		param.m_iSelectedTextColor = R.color.WHITE;
		param.m_iMarginWidth = 2;

		m_tabType.setInitValue(param);
		m_tabType.setSelectButtonIndex(0);

		m_LayoutID = (LinearLayout)findViewById(R.id.cert_reisuue_layout_ID);
		m_LayoutIDPW = (LinearLayout)findViewById(R.id.cert_reisuue_layout_IDPW);

		m_LabText1 = (SUILabel)findViewById(R.id.cert_reissue_id);
		m_LabText1.setText(const_.S3(8189));
		m_LabText1.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_LabText1.setFont(UIFont.defaultFontWithSize(13));
		setBold(m_LabText1);

		m_LabText2 = (SUILabel)findViewById(R.id.cert_reissue_password);
		m_LabText2.setText(const_.S3(8190));
		m_LabText2.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_LabText2.setFont(UIFont.defaultFontWithSize(13));
		setBold(m_LabText2);

		m_LabText3 = (SUILabel)findViewById(R.id.cert_reissue_jumin);
		m_LabText3.setText(const_.S3(8191));
		m_LabText3.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_LabText3.setFont(UIFont.defaultFontWithSize(13));
		setBold(m_LabText3);

		m_LabText6 = (SUILabel)findViewById(R.id.cert_reissue_OTP);
		m_LabText6.setText(const_.S3(8192));
		m_LabText6.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_LabText6.setFont(UIFont.defaultFontWithSize(13));
		setBold(m_LabText6);

		m_LabJohoiResult = (SUILabel) findViewById(R.id.cert_reissue_account_num);
		m_LabJohoiResult.setText(const_.S3(8193));
		m_LabJohoiResult.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_LabJohoiResult.setFont(UIFont.defaultFontWithSize(13));
		setBold(m_LabJohoiResult);

		m_LabJohoiResultcontent = (SUILabel) findViewById(R.id.cert_reissuestop_johoi_result);
		m_LabJohoiResultcontent.setText(const_.S3(8194));
		m_LabJohoiResultcontent.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_LabJohoiResultcontent.setFont(UIFont.defaultFontWithSize(13));
		setBold(m_LabJohoiResultcontent);

		// A click on any of the four secure inputs opens the keypad with a per-field flag and
		// length limit. onActivityResult writes the decrypted text back.
		m_PWInput_ID = (SUISecureInput) findViewById(R.id.cert_reissue_id_edit);
		m_PWInput_ID.setPadding(15, 0, 15, 0);
		m_PWInput_ID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSecurityKeypad(5, 3, const_.S3(8127), false, 8, const_.S3(8128));
			}
		});

		m_PWInput_IdPW = (SUISecureInput) findViewById(R.id.cert_reissue_password_edit);
		m_PWInput_IdPW.setPadding(15, 0, 15, 0);
		m_PWInput_IdPW.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSecurityKeypad(5, 3,const_.S3(8129), false, 8, const_.S3(8130));
			}
		});

		m_PWInput_JuminNum = (SUISecureInput) findViewById(R.id.cert_reissue_jumin_edit);
		m_PWInput_JuminNum.setPadding(15, 0, 15, 0);
		m_PWInput_JuminNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSecurityKeypad(4, 3,const_.S3(8131), false, 13, const_.S3(8132));
			}
		});

		m_PWInput_OTP = (SUISecureInput) findViewById(R.id.cert_reissue_OTP_edit);
		m_PWInput_OTP.setPadding(15, 0, 15, 0);
		m_PWInput_OTP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In mobile OTP mode, the stored OTP is cleared and g_bManualInput is reset to
				// true first. If checkMobileOTP passes, BIOTP is asked for the OTP and the keypad
				// is skipped; otherwise the keypad allows 6 characters. Other modes allow 8.
				if (isMobileOtpType()) {
					g_bManualInput = true;
					setMobileOtpText("", "");
					if (MobileOTPInterface.getInstance().checkMobileOTP(context, false, "")) {
						requestBIOTP();
						return;
					}
					showSecurityKeypad(4, 3, const_.S3(8133), false, 6, const_.S3(8134));
				}
				else
					showSecurityKeypad(4, 3, const_.S3(8135), false, 8, const_.S3(8136));
			}
		});

		m_btnAccountConfirm = (SUIButton)findViewById(R.id.cert_reissue_account_confirm_btn);
		m_btnAccountConfirm.setTextColorID(R.color.white);
		m_btnAccountConfirm.setText(const_.S3(8195));
		m_btnAccountConfirm.setFont(UIFont.defaultFontWithSize(13));
		m_btnAccountConfirm.setOnClickListener(this);
		m_btnAccountConfirm.setPadding(0, 0, 0, 0);

		m_btnSmartOTPApp = (SUIButton)findViewById(R.id.cert_reissue_smartOTP_app);
		m_btnSmartOTPApp.setTextColorID(R.color.white);
		m_btnSmartOTPApp.setText(const_.S3(8196));
		m_btnSmartOTPApp.setFont(UIFont.defaultFontWithSize(13));
		m_btnSmartOTPApp.setOnClickListener(this);
		m_btnSmartOTPApp.setPadding(0, 0, 0, 0);
		// The smart and mobile OTP app buttons start hidden; Step2AddIngeungState shows the one
		// that matches the chosen method.
		m_btnSmartOTPApp.setVisibility(View.GONE);
		m_btnSmartOTPApp.setOnClickListener(this);

		m_btnMobileOTPApp = (SUIButton)findViewById(R.id.cert_reissue_mobileOTP_app);
		m_btnMobileOTPApp.setTextColorID(R.color.white);
		m_btnMobileOTPApp.setText(const_.S3(8197));
		m_btnMobileOTPApp.setFont(UIFont.defaultFontWithSize(11));
		m_btnMobileOTPApp.setOnClickListener(this);
		m_btnMobileOTPApp.setPadding(0, 0, 0, 0);
		m_btnMobileOTPApp.setVisibility(View.GONE);
		m_btnMobileOTPApp.setOnClickListener(this);

		m_LabSmartOTPMessage = (SUILabel) findViewById(R.id.cert_reissue_smartOTP_message);
		m_LabSmartOTPMessage.setText(const_.S3(8198));
		m_LabSmartOTPMessage.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_LabSmartOTPMessage.setFont(UIFont.defaultFontWithSize(10));
		m_LabSmartOTPMessage.setTextAutoFit(false);
		m_LabSmartOTPMessage.setVisibility(View.GONE);
		setBold(m_LabSmartOTPMessage);

		m_LabMobileOTPMessage = (SUILabel) findViewById(R.id.cert_reissue_mobileOTP_message);
		m_LabMobileOTPMessage.setText(getResources().getString(R.string.mobile_otp_message_text));
		m_LabMobileOTPMessage.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_LabMobileOTPMessage.setFont(UIFont.defaultFontWithSize(10));
		m_LabMobileOTPMessage.setTextAutoFit(false);
		m_LabMobileOTPMessage.setVisibility(View.GONE);
		setBold(m_LabMobileOTPMessage);

		m_ChkPin = (SUICheckButton)findViewById(R.id.cert_reissue_smartOTP_pin_check);
		m_ChkPin.setTitleText(const_.S3(8199));
		m_ChkPin.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_ChkPin.setFont(UIFont.defaultFontWithSize(10));
		m_ChkPin.setCheck(false);
		m_ChkPin.setBold();
		m_ChkPin.setListener(this);

		m_LabTextPin = (SUILabel) findViewById(R.id.cert_reissue_smartOTP_pin);
		m_LabTextPin.setText(const_.S3(8200));
		m_LabTextPin.setTextColor(Color.rgb(0x4e, 0x53, 0x71));
		m_LabTextPin.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabTextPin);

		m_LabPinNum = (SUILabel) findViewById(R.id.cert_reissue_smartOTP_pin_num);
		m_LabPinNum.setPadding(15, 0, 15, 0);
		m_LabPinNum.setText("");

		m_btnPinRefresh = (SUIButton)findViewById(R.id.cert_reissue_smartOTP_pin_refresh);
		m_btnPinRefresh.setTextColorID(R.color.white);
		m_btnPinRefresh.setText(const_.S3(8201));
		m_btnPinRefresh.setFont(UIFont.defaultFontWithSize(13));
		m_btnPinRefresh.setOnClickListener(this);
		m_btnPinRefresh.setPadding(0, 0, 0, 0);

		m_ImgYouisahang = (SUIImage)findViewById(R.id.cert_reissue_youisahang);
		// 0 is the value of View.VISIBLE.
		m_ImgYouisahang.setVisibility(0);

		m_LayoutOTP = (LinearLayout)findViewById(R.id.cert_reissue_OTP_layout);
		m_LayoutOTP.setVisibility(View.GONE);

		m_LayoutOTPBlank = (View)findViewById(R.id.cert_reissue_otp_blankarea);
		m_LayoutOTPBlank.setVisibility(View.GONE);

		m_LayoutSmartOTP = (LinearLayout)findViewById(R.id.cert_reissue_smartOTP_layout);
		m_LayoutSmartOTP.setVisibility(View.GONE);

		m_LayoutPin= (LinearLayout)findViewById(R.id.cert_reissue_smartOTP_pin_layout);
		// INVISIBLE rather than GONE keeps the pin area's space reserved; onCheck toggles it.
		m_LayoutPin.setVisibility(View.INVISIBLE);

		m_LayoutJohoiResult = (LinearLayout)findViewById(R.id.cert_reissuestop_johoi_result_layout);
		m_LayoutJohoiResult.setVisibility(View.GONE);

        m_LayoutStep2BANKlank = (View)findViewById(R.id.cert_reissue_bank_blankarea);
        m_LayoutStep2BANKlank.setVisibility(View.GONE);

		HLUIComboParam param2 = new HLUIComboParam();
		param2.m_iComboTitleAlign = Gravity.CENTER;
		param2.m_iPaddingTop = 1;
		param2.m_iPaddingRight = 10;
		param2.m_iPaddingBottom = 1;
		param2.m_iListWidth = 0;
		param2.m_iListHeight = 275;
		param2.m_iCellHeight = 50;
		param2.m_iMaxList = 0;
		param2.m_uifFntTitle = UIFont.fontWithID(1);
		param2.m_uifFntList = UIFont.fontWithID(2);
		param2.m_iBottomBlankHeight = 0;
		param2.m_useSmallHintText = false;
		param2.m_goneHintTextArea = true;
		param2.m_iTextDisableColor = R.color.gray;
		param2.m_luibBlankButton = null;
		param2.m_coverView = null;

		m_btnSinchungHaeji = (SUIButton)findViewById(R.id.cert_reissue_sinchughaeji_btn);
		m_btnSinchungHaeji.setTextColorID(R.color.white);
		m_btnSinchungHaeji.setText(const_.S3(8202));
		m_btnSinchungHaeji.setFont(UIFont.defaultFontWithSize(14));
		m_btnSinchungHaeji.setOnClickListener(this);
		// The identity inputs start enabled; only the m_3774DataDC reply disables them once a
		// second-step method is chosen.
		setStep2Wrapper(false);
    }

    /**
     * true disables the ID, password and Jumin inputs; false enables them again.
     */
    private void setStep2Wrapper(boolean state) {
        m_PWInput_IdPW.setEnable(state ? false : true);
        m_PWInput_ID.setEnable(state ? false : true);
        m_PWInput_JuminNum.setEnable(state ? false : true);
    }

	/**
	 * ORs in FAKE_BOLD_TEXT_FLAG, so the label's existing paint flags are kept.
	 */
	public void setBold(SUILabel item)
	{
		int nFlag = item.getPaintFlags();

		nFlag = nFlag | Paint.FAKE_BOLD_TEXT_FLAG;
		item.setPaintFlags(nFlag);
	}

	/**
	 * Adds the inflated wait cover over android.R.id.content at full size and hides it.
	 * CreateCertAsync shows it in onPreExecute and hides it in onPostExecute, so this must run
	 * before that task.
	 */
	private void initTextWaitCover() {
		FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
		mTextWaitLayout = (RelativeLayout) ((LayoutInflater) getSystemService(const_.S3(8203))).inflate(R.layout.c_lluiwaitcover_text, null).findViewById(R.id.luiwaitcover_bg);
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		content.addView(mTextWaitLayout, param);
		mTextWaitLayout.bringToFront();
		mTextWaitLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Clears every g_str value, then calls setSinchungHaejiTypeChange. Its reset of inputs, fields
	 * and layouts runs whenever the passed String is not the same object as the stored one.
	 */
	private void initValue() {
		g_strTypeInput = const_.S3(8204);
		g_strBrchgu = "";
        g_strDeptCode = "";
		g_strMaecheGubun = "";
        g_strEncNumOTP = "";
        g_strNumOTP = "";
        g_strID = "";
        g_strKiwoomAccNum = "";
        g_strKiwoomAccName = "";
        g_strJuminNum = "";
        g_strBankCode = "";
        g_strAccPWEnc = "";
        g_strCustomerNo = "";
        g_strOnlineIdentityYN = "";
		setSinchungHaejiTypeChange(const_.S3(8205));
	}

	/**
	 * Order matters: initReissue looks up the views before initValue resets them, and
	 * initDataController creates the controllers before any click can send a query.
	 */
	private void initView() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		setContentView(R.layout.v_cert_reissuestop);
		//타이틀 메뉴

		m_TitleArea = (LinearLayout)findViewById(R.id.common_titlearea);
		m_TitleArea.setBackgroundColor(Color.rgb(0x38, 0x45, 0x91));
		m_btnBack = (SUIButton)findViewById(R.id.cert_issue_title_back_btn);
		m_btnBack.setTextColorID(R.color.white);
		m_btnBack.setFont(UIFont.defaultFontWithSize(18));
		m_btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The title back button hands the back action to the main start activity with
				// argument 0.
				App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
			}
		});

        SUILabel label = (SUILabel)findViewById(R.id.cert_issue_title_text_label);
        label.setText(const_.S3(8206));
        label.setTextColorID(R.color.white);
        label.setFont(UIFont.defaultFontWithSize(18));

		/* 팝업 관련*/
		m_PopupMessage = null;

		m_LayoutReissueStop = (LinearLayout)findViewById(R.id.cert_reisuue_layout);

		initReissue();

		initDataController();

		initValue();

		initTextWaitCover();
	}

	/**
	 * addDC is called with 3 for the three EtcDataController fields and with 2 for the
	 * WingDataController fields. Each result is cast to its field's class, so the number and the
	 * cast must agree.
	 */
	private void initDataController() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		m_encpDataDC = (EtcDataController)addDC(3, const_.S3(8175));
		m_3774DataDC = (EtcDataController)addDC(3, const_.S3(8176));
		m_certOtpDataDC = (WingDataController)addDC(2, const_.S3(8177));
		m_smartOTPSendInfoDataDC = (WingDataController)addDC(2, const_.S3(8178));
		m_smartOTPConfirm = (WingDataController)addDC(2, const_.S3(8179));
		m_OTPPinDataDC = (WingDataController)addDC(2, const_.S3(8180));
		m_mobileOTPSendInfoDataDC = (WingDataController)addDC(2, const_.S3(8181));
		m_certMobileOtpDataDC = (WingDataController)addDC(2, const_.S3(8182));
		m_mobileOTPConfirmEnc = (WingDataController)addDC(2, const_.S3(8183));
		m_3751DataDC = (EtcDataController)addDC(3, const_.S3(8184));
	}

	/**
	 * Builds the screen only when the main activity's send info carries a String start parameter
	 * equal to const_.S3(8267). The parameter is cleared first, so a later resume does not rebuild
	 * and reset the screen.
	 */
	@Override
	protected void onResume(int nState) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		NavigationSendinfo sendInfo = App.getInstance().getMainStartActivityContext().getSendInfo();
		// build the screen only when started with the expected start parameter
		if (sendInfo != null && sendInfo.getStartParam() != null && sendInfo.getStartParam() instanceof String
				&& ((String) sendInfo.getStartParam()).equals(const_.S3(8267))) {
			sendInfo.setStartParam(null);
			initView();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Binds to the BIOTP remote service and registers this activity for its callbacks. onStop
		// unbinds, so the binding lasts only while the activity is started.
		boolean ret = MobileOTPInterface.getInstance().bindBIOTPRemoteService(this);
		LogUtility.common_l(false, const_.S3(8268), const_.S3(8269) + ret + const_.S3(8270));
		MobileOTPInterface.getInstance().setOnMobileOTPInterfaceListener(this);
	}

	@Override
	protected void onStop() {
		MobileOTPInterface.getInstance().unbindBIOTPRemoteService();
		super.onStop();
	}

    /**
     * Creates the BIOTP remote service before onStart binds it, and stores this activity in
     * context for the MobileOTPInterface calls. The view itself is built later, in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        m_bCanceled = false;
		m_keyFlag = "";
		context = this;
		MobileOTPInterface.getInstance().createBIOTPRemoteService(this);
    }

    /**
     * Checking the pin box shows the pin area and fetches the pin only if the label is empty;
     * unchecking hides the area with INVISIBLE. In onClick, the check state also decides which
     * query confirms a smart OTP.
     */
    @Override
    public void onCheck(LLUICheckButton sourceButton, boolean checked) {
        if(m_ChkPin == sourceButton)
        {
            if(checked) {
                m_LayoutPin.setVisibility(View.VISIBLE);
                if(m_LabPinNum.getText().length()<=0) {
                    SendQuery_Step2SmartOTPPin();
                }
            }
            else
                m_LayoutPin.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSelected(HLUIComboButton comboButton, LLUIButton selectButton, int anIndex) {
    }

	/**
	 * The submit and account check buttons run the same four checks in order: ID present, password
	 * present, Jumin present, then Jumin exactly 13 characters. Example: a 12-character Jumin
	 * passes the third check and fails the fourth with const_.S3(8254).
	 */
	@Override
	public void onClick(View v) {
	   String strErrMsg = null;
		if(v.equals(m_btnSinchungHaeji))
		{
			if(strID == null || strID.length() <= 0)
			{
				strErrMsg = const_.S3(8261);
				showPopup(strErrMsg);
				return;
			}
			else if(strIDPW == null || strIDPW.length() <= 0)
			{
				strErrMsg = const_.S3(8260);
				showPopup(strErrMsg);
				return;
			}
			else if(strJuminNo == null || strJuminNo.length() <= 0)
			{
				strErrMsg = const_.S3(8259);
				showPopup(strErrMsg);
				return;
			}
			else if(strJuminNo.length() > 0 && strJuminNo.length() != 13)
			{
				strErrMsg = const_.S3(8254);
				showPopup(strErrMsg);
				return;
			}
			else
			{
				// The two mode tests are separate ifs. The first sends the type 0 request; the
				// second first verifies the OTP of the chosen second-step method.
				if(g_strTypeInput.equals(const_.S3(8255)))
                {
					SendQuery_SinchungHaeji(0);
                }
				if(g_strTypeInput.equals(const_.S3(8256)))
				{
                    // Each OTP method needs g_strEncNumOTP, filled by the keypad or by BIOTP; when
                    // it is empty, the same const_.S3(8257) popup appears.
                    if(g_nStep2IngeungState == STEP2_TYPE_OTP) {
                        if(g_strEncNumOTP.length() > 0) {
                            SendQuery_Step2OTP();
                        }else {
                            strErrMsg = const_.S3(8257);
                            showPopup(strErrMsg);
                        }
                    }
                    else if(g_nStep2IngeungState == STEP2_TYPE_SMART_OTP) {
                        if(g_strEncNumOTP.length() > 0) {
                            // With the pin box checked, the smart OTP goes through the plain OTP
                            // query instead of the smart confirm query.
                            if(!m_ChkPin.isCheck())
                                SendQuery_Step2SmartOTPConfirm();
                            else
                                SendQuery_Step2OTP();
                        }else {
                            strErrMsg = const_.S3(8257);
                            showPopup(strErrMsg);
                        }
                    }
                    else if(g_nStep2IngeungState == STEP2_TYPE_MOBILE_OTP) {
                        if(g_strEncNumOTP.length() > 0) {
                            if(g_bManualInput)
                                SendQuery_Step2MobileOTP();
                            else
                                SendQuery_Step2MobileOTPConfirmEnc();
                        }else {
                            strErrMsg = const_.S3(8257);
                            showPopup(strErrMsg);
                        }
                    }
                    else {
                        // Reached with state -1 after a reset, and with STEP2_TYPE_ACCNUM (0),
                        // since neither matches an OTP branch.
                        strErrMsg = const_.S3(8258);
                        showPopup(strErrMsg);
                    }
				}
			}
		}
		else if(v.equals(m_btnAccountConfirm)) {
            if (strID == null || strID.length() <= 0) {
                strErrMsg = const_.S3(8261);
                showPopup(strErrMsg);
                return;
            } else if (strIDPW == null || strIDPW.length() <= 0)
            {
                strErrMsg = const_.S3(8260);
                showPopup(strErrMsg);
                return;
            } else if (strJuminNo == null || strJuminNo.length() <= 0) {
                strErrMsg = const_.S3(8259);
                showPopup(strErrMsg);
                return;
            } else if (strJuminNo.length() > 0 && strJuminNo.length() != 13) {
                strErrMsg = const_.S3(8254);
                showPopup(strErrMsg);
                return;
            } else {
                // The reply is handled under m_encpDataDC in OnReceivePacket, which may go on to
                // the m_3774DataDC query.
                SendQuery_Step2AccountCheck(const_.S3(8262), strID, strIDPW, strAccNum, g_strAccPWEnc, strJuminNo);
            }
        }
		else if(v.equals(m_btnSmartOTPApp)) {
			String strTemp = const_.S3(8263);
			String strmarket = const_.S3(8264) + strTemp;
			Intent gotoMarket = new Intent(const_.S3(8265), Uri.parse(strmarket));
			if(Util.isPackageInstalledEnables(this, strTemp)) {
				gotoMarket = getPackageManager().getLaunchIntentForPackage(strTemp);
				gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			startActivity(gotoMarket);
		}
		else if(v.equals(m_btnMobileOTPApp)) {
            // Clears any previous OTP and marks input as manual until a BIOTP response succeeds.
            g_bManualInput = true;
            setMobileOtpText("", "");
			if(!MobileOTPInterface.getInstance().checkMobileOTP(context, false, "")) {
				MobileOTPInterface.getInstance().showPopup(context, const_.S3(8266));
			} else
				requestBIOTP();
		}
		else if(v.equals(m_btnPinRefresh)) {
		    SendQuery_Step2SmartOTPPin();
        }
	}

	/**
	 * Asks the mobile OTP service for an OTP for g_strCustomerNo, which only the m_3774DataDC
	 * reply sets, when it picks mobile OTP. The answer arrives in getMobileOTPRespSuccess or
	 * getMobileOTPRespError.
	 */
	private void requestBIOTP() {
		MobileOTPInterface.getInstance().requestBIOTP(context, BIOTPConstants.Action.REQUEST_OTP, g_strCustomerNo, "", "", false, "");
	}

	/**
	 * Switches between the two modes. The S3(8207) mode shows the ID rows and notice image and
	 * hides the account check button; the other mode shows that button and hides the image. Both
	 * clear the four inputs, every entered and derived value and the second-step layouts, set the
	 * state to -1, and re-enable the identity inputs.
	 */
	private void setSinchungHaejiTypeChange(String type)
	{
		// The body runs only when type is not the same String object as g_strTypeInput; passing
		// the stored reference again leaves the screen untouched.
		if(g_strTypeInput != type) {
			g_strTypeInput = type;
			if (g_strTypeInput.equals(const_.S3(8207))){
				m_LayoutID.setVisibility(View.VISIBLE);
				m_LayoutIDPW.setVisibility(View.VISIBLE);
				m_btnAccountConfirm.setVisibility(View.INVISIBLE);
				m_ImgYouisahang .setVisibility(View.VISIBLE);
				m_LabMobileOTPMessage.setVisibility(View.GONE);
				m_LabSmartOTPMessage.setVisibility(View.GONE);
				m_btnSinchungHaeji.setText(const_.S3(8208));
			}
			else{
				m_btnAccountConfirm.setVisibility(View.VISIBLE);
				m_ImgYouisahang.setVisibility(View.INVISIBLE);
				m_LabMobileOTPMessage.setVisibility(View.GONE);
				m_LabSmartOTPMessage.setVisibility(View.GONE);
				m_btnSinchungHaeji.setText(const_.S3(8209));
			}
			m_PWInput_ID.setText("");
			m_PWInput_IdPW.setText("");
			m_PWInput_JuminNum.setText("");
			m_PWInput_OTP.setText("");

			strJuminNo = "";
			strID = "";
			strIDPW = "";
			strAccNum = "";
			strAccPw = "";
            g_strID = "";
            g_strKiwoomAccNum = "";
            g_strKiwoomAccName = "";
            g_strJuminNum = "";
            g_strBankCode = "";
            g_strAccPWEnc = "";
            g_strOnlineIdentityYN = "";
            g_strBrchgu = "";
            g_strDeptCode = "";
            g_strMaecheGubun = "";
            g_strEncNumOTP = "";
            g_strNumOTP = "";
            g_nStep2IngeungState = -1;

            m_LayoutOTP.setVisibility(View.GONE);
            m_LayoutOTPBlank.setVisibility(View.GONE);
            m_LayoutSmartOTP.setVisibility(View.GONE);
            m_LayoutPin.setVisibility(View.INVISIBLE);
            m_LayoutJohoiResult.setVisibility(View.GONE);
            m_LayoutStep2BANKlank.setVisibility(View.GONE);
            setStep2Wrapper(false);
		}
	}

	/**
	 * The back key returns false without calling super, so the base class's key handling does not
	 * run for it here. The title back button calls runBackkeyAction instead.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				return false;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A result code of 0 only reads one extra, because the decrypt block needs a non-zero code.
	 * Otherwise the encrypted text, key bytes and real length are read, decrypted with a SEED
	 * TransKeyCipher into a buffer of exactly realLength bytes, and routed by m_keyFlag.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String m_strData = null;
		byte[] key = null;
		int realLength = 0;
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent returns before any extra is read.
		if(data == null) return;
		if (resultCode == 0) {
			m_strData = data.getStringExtra(const_.S3(8250));
		}

		if(resultCode != 0) {
			m_strData = data.getStringExtra(const_.S3(8251));
			key = data.getByteArrayExtra(const_.S3(8252));
			realLength = data.getIntExtra(const_.S3(8253), 0);
			try {
				TransKeyCipher transKey = new TransKeyCipher("SEED");
				transKey.setSecureKey(key);

				// realLength defaults to 0 when its extra is missing. That gives an empty buffer
				// and an empty string, which fails the isGraphic checks below.
				byte[] aa = new byte[realLength];
				boolean ret = transKey.getDecryptCipherData(m_strData, aa);

				if(ret) {
					String result = new String( aa );
					// TextUtils.isGraphic is false for empty or all-whitespace text, so such a
					// result changes no field. Only the ID flag also sets g_strID, and only the
					// Jumin flag also sets g_strJuminNum.
					if(result != null && TextUtils.isGraphic(result) && m_PWInput_ID != null && "UID".equals(m_keyFlag)) {
						strID = result;
						g_strID = result;
						m_PWInput_ID.setText(result);
					}
					else if(result != null && TextUtils.isGraphic(result) && m_PWInput_IdPW != null  && "UIDPW".equals(m_keyFlag)) {
						strIDPW = result;
						m_PWInput_IdPW.setText(result);
					}
					else if(result != null && TextUtils.isGraphic(result)&& m_PWInput_JuminNum != null   && "JUMINNUM".equals(m_keyFlag)) {
						strJuminNo = result;
                        g_strJuminNum = result;
						m_PWInput_JuminNum.setText(result);
					}
                    else if(result != null && TextUtils.isGraphic(result)&& m_PWInput_OTP != null && "OTPNUM".equals(m_keyFlag)) {
                        // For the OTP, the encrypted keypad text is kept for the queries, while
                        // the decrypted digits go to g_strNumOTP and the visible input.
                        g_strEncNumOTP = m_strData;
                        g_strNumOTP = result;
                        m_PWInput_OTP.setText(result);
                    }
				}
			} catch (Exception e) {
				// Any decrypt failure is only printed; every input keeps its previous value.
				e.printStackTrace();
			}
		}
	}
	/**
	 * A style 1 popup that shows the message as its title. The OTP reply branches use it where
	 * they return before the shared showPopup tail.
	 */
	private void showToastPopup(String strMessage) {
		SUIPopup suiPopup = new SUIPopup(this);
		suiPopup.setStyle(1);
		suiPopup.setTitle(strMessage);
		suiPopup.show();
	}


	/**
	 * Message 1010 must carry a String in obj; any other type makes the cast throw
	 * ClassCastException.
	 */
	@Override
	public void handleLocalMessage(Message msg) {
		switch (msg.what) 
		{
			case 1010:
			{
				((String) msg.obj).split(const_.S3(8249));
				break;
			}
		}
	}

    /**
     * Keeps the encrypted value, the plain digits and the visible input in step. Two empty strings
     * clear the OTP before a new request.
     */
    public void setMobileOtpText(String enc, String numeric) {
        g_strEncNumOTP = enc;
        g_strNumOTP = numeric;
        m_PWInput_OTP.setText(numeric);
    }
    /**
     * Only a REQUEST_OTP response with success code S3(8238) stores a value. g_bManualInput
     * becomes false so onClick picks the encrypted confirm query, the encrypted OTP is hex-encoded
     * with HexConvert.asHex, and the OTP bytes become a String; null parts stay empty. The value
     * is applied only while the state is still mobile OTP. Every other outcome is only logged with
     * BIOTPReturnCode's description.
     */
    @Override
    public void getMobileOTPRespSuccess(BIOTPResponseData data) {
        if (data == null) return;
        String strType;

        LogUtility.common_l(false, const_.S3(8235), const_.S3(8236) + data.toString() + const_.S3(8237));
        String respCode = data.getRespCode();
        if (data.getAction().equals(BIOTPConstants.Action.REQUEST_OTP.name())) {
            String encNumOTP = "";
            String numOTP = "";
            if(const_.S3(8238).equals(respCode)) {
                g_bManualInput = false;
                if(data.getEncOtp() != null) {
                    encNumOTP = HexConvert.asHex(data.getEncOtp());
                }
                if(data.getOtp() != null) {
                    numOTP = new String(data.getOtp());
                }

                LogUtility.common_l(false, const_.S3(8243), const_.S3(8244));
                if(isMobileOtpType())
                    setMobileOtpText(encNumOTP, numOTP);
                return;
            }
            strType = const_.S3(8245);
        }
        else {
            strType = const_.S3(8246);
        }
        LogUtility.common_l(false, strType, const_.S3(8247) + respCode + const_.S3(8248)
                + BIOTPReturnCode.getReturnDesc(respCode) + "");
    }

    /**
     * Errors are only logged with the code and its BIOTPReturnCode description. Nothing is shown,
     * and the OTP fields keep whatever setMobileOtpText last set.
     */
    @Override
    public void getMobileOTPRespError(String errCode) {
        String strType = const_.S3(8232);
        String msg = const_.S3(8233) + errCode + const_.S3(8234)
                + BIOTPReturnCode.getReturnDesc(errCode);
        LogUtility.common_l(false, strType, msg);
    }

    /**
     * Sets the visibility of the OTP row, app buttons, messages and blank spacers for the chosen
     * method, and always hides the notice image. For mobile OTP, the app button appears when
     * checkMobileOTP passes and the message appears when it fails. STEP2_TYPE_ACCNUM falls to the
     * last branch, which hides the OTP row but keeps the result row visible.
     */
    private void Step2AddIngeungState(int nPositionState) {

        m_ImgYouisahang.setVisibility(View.GONE);

        if(nPositionState == STEP2_TYPE_OTP) {
            m_LabSmartOTPMessage.setVisibility(View.GONE);
            m_LabMobileOTPMessage.setVisibility(View.INVISIBLE);
            m_LayoutOTP.setVisibility(View.VISIBLE);

            m_btnSmartOTPApp.setVisibility(View.INVISIBLE);
            m_btnMobileOTPApp.setVisibility(View.GONE);
            m_LayoutOTPBlank.setVisibility(View.VISIBLE);
            m_LayoutStep2BANKlank.setVisibility(View.VISIBLE);
            m_LabJohoiResultcontent.setText(const_.S3(8167));
        }else if(nPositionState == STEP2_TYPE_SMART_OTP){
            m_LabSmartOTPMessage.setVisibility(View.VISIBLE);
            m_LabMobileOTPMessage.setVisibility(View.GONE);
            m_LayoutOTP.setVisibility(View.VISIBLE);
            m_btnSmartOTPApp.setVisibility(View.VISIBLE);
            m_btnMobileOTPApp.setVisibility(View.GONE);
            m_LayoutOTPBlank.setVisibility(View.GONE);
            m_LayoutSmartOTP.setVisibility(View.VISIBLE);
            m_LayoutPin.setVisibility(View.INVISIBLE);
            m_LayoutJohoiResult.setVisibility(View.VISIBLE);
            m_LabJohoiResultcontent.setText(const_.S3(8168));
            m_LayoutStep2BANKlank.setVisibility(View.GONE);
        }
        else if(nPositionState == STEP2_TYPE_MOBILE_OTP) {
            m_LabSmartOTPMessage.setVisibility(View.GONE);
            m_LayoutOTP.setVisibility(View.VISIBLE);
            m_btnSmartOTPApp.setVisibility(View.GONE);
            if(MobileOTPInterface.getInstance().checkMobileOTP(context, false, "")) {
                m_btnMobileOTPApp.setVisibility(View.VISIBLE);
                m_LabMobileOTPMessage.setVisibility(View.INVISIBLE);
            }
            else {
                m_btnMobileOTPApp.setVisibility(View.INVISIBLE);
                m_LabMobileOTPMessage.setVisibility(View.VISIBLE);
            }
            m_LayoutOTPBlank.setVisibility(View.VISIBLE);

            m_LayoutSmartOTP.setVisibility(View.INVISIBLE);
            m_LayoutJohoiResult.setVisibility(View.VISIBLE);
            m_LabJohoiResultcontent.setText(const_.S3(8168));
            m_LayoutStep2BANKlank.setVisibility(View.GONE);
        }
        else {
            m_LabSmartOTPMessage.setVisibility(View.GONE);
            m_LayoutOTP.setVisibility(View.INVISIBLE);
            m_btnSmartOTPApp.setVisibility(View.INVISIBLE);
            m_LabMobileOTPMessage.setVisibility(View.INVISIBLE);
            m_btnMobileOTPApp.setVisibility(View.INVISIBLE);
            m_LayoutOTPBlank.setVisibility(View.INVISIBLE);
            m_LayoutStep2BANKlank.setVisibility(View.INVISIBLE);
            m_LayoutJohoiResult.setVisibility(View.VISIBLE);
            m_LabJohoiResultcontent.setText(const_.S3(8169));
        }
    }

    /**
     * Guards the BIOTP path in the OTP input click and in getMobileOTPRespSuccess.
     */
    public boolean isMobileOtpType() {
        if(g_nStep2IngeungState == STEP2_TYPE_MOBILE_OTP)
            return true;
        return false;
    }
	/**
	 * onPreExecute and onPostExecute run on the UI thread and show, then hide, the wait cover
	 * around a background step that only logs and returns an empty string. mTextWaitLayout must
	 * already exist from initTextWaitCover.
	 */
	class CreateCertAsync extends AsyncTask<Void, Void, String>
	{
		private Context mCont;

		public CreateCertAsync(Context cont)
		{
			mCont = cont;
		}

		@Override
		protected String doInBackground(Void... arg0)
		{
			String strResult = "";
			LogUtility.common_l_ex(true, this.getClass(), new Object(){}.getClass(), "m_btnStep4Issue nResult [" + strResult + "]");
			return strResult;
		}

		@Override
		protected void onPostExecute(String strResult)
		{
			mTextWaitLayout.setVisibility(View.INVISIBLE);
			return;
		}

		@Override
		protected void onPreExecute()
		{
			mTextWaitLayout.setVisibility(View.VISIBLE);
		}
	}
}
