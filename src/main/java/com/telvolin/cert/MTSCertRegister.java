/*
 * Runs a four-step certificate registration screen. Step 1 picks a stored, unexpired certificate
 * and checks its password. Step 2 checks ID/password or account number/password plus a resident
 * number with the server, then runs a second factor (bank account, OTP, smart OTP or mobile OTP)
 * chosen from a server reply. Step 3 confirms the user by SMS, ARS or an overseas agreement, and
 * step 4 signs data with the selected certificate and sends the issue request. Each request goes
 * out through a data controller's Query, and each reply comes back through OnReceivePacket, which
 * sends the next query or switches the step. Secure keypad input returns through onActivityResult
 * and is routed by m_keyFlag, while the g_str* fields carry values between steps and are reset by
 * initValue and setStep2InputTypeChange.
 */
package com.telvolin.cert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.kiwoom.remotebiotp.BIOTPConstants;
import com.kiwoom.remotebiotp.BIOTPResponseData;
import com.kiwoom.remotebiotp.BIOTPReturnCode;
import com.kiwoom.remotebiotp.HexConvert;
import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSCertificateManager;
import com.selvetra.ks.KSException;
import com.selvetra.ks.KSKoscom;
import com.signkorea.securedata.SecureData;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.stealien.const_;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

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
import privovik.sui.SUIComboButton;
import privovik.sui.SUIImage;
import privovik.sui.SUIInput;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;
import privovik.sui.SUIRadioButton;
import privovik.sui.SUISecureInput;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.InformationEncoder;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.navigation.NavigationSendinfo;
import rentebex.otp.MobileOTPInterface;

import raltavio.data.Array;
import raltavio.data.TableData;
import raltavio.datacontroller.EtcDataController;
import raltavio.datacontroller.WingDataController;
import raltavio.datamanager.MTSPacketCert;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * Activity that receives its own button clicks, combo and check-box events, packet replies and
 * mobile OTP app replies, so all user and server events meet in this one object and share its
 * fields.
 */
public class MTSCertRegister extends BaseActivity implements View.OnClickListener, HLUIComboButton.OnComboListener,
		TTSPacketReceiver, LLUICheckButton.OnCheckButtonListener, MobileOTPInterface.MobileOTPInterfaceListener {
	/**
	 * Step numbers for setStepState, which shows the matching layout and hides the other three;
	 * any other value leaves the screen unchanged.
	 */
	private static int STEP1 = 1;
	private static int STEP2 = 2;
	private static int STEP3 = 3;
	private static int STEP4 = 4;

	private static final String TYPE_INPUT_IDPW = "1";
	private static final String TYPE_INPUT_ACCNUM = "2";
	private static final String STEP2_TYPE_BANK_CHECK = "0";
	private static final String STEP2_TYPE_SIGNKOREA = "1";
	/**
	 * Values of g_nStep2IngeungState. The media reply in OnReceivePacket sets one of them,
	 * Step2AddIngeungState lays out its inputs, and the step-2 next button picks the matching
	 * query; -1 means no factor has been chosen yet.
	 */
	private static final int STEP2_TYPE_ACCNUM = 0;
	private static final int STEP2_TYPE_OTP = 1;
	private static final int STEP2_TYPE_SMART_OTP = 2;
	private static final int STEP2_TYPE_MOBILE_OTP = 3;
	private static final String STEP3_TYPE_OTP_OK  = "1";    
	private static final String STEP3_TYPE_OTP_NONE = "2";
	
	private static final String STEP3_TYPE_IP = "3";
	private static final String STEP3_TYPE_BALGEUB_KOSCOM = "4";
	private static final String STEP3_TYPE_LIVE = "2";

	/**
	 * Error code on the OTP check replies that is tested before the general error flag: the
	 * message is shown only when it is non-empty, and no second-factor query follows.
	 */
	private static final int ERR_CODE_OTP_ERROR =  855067;

	/**
	 * Popup last opened by showPopup or by the issue-result handler; each dismiss listener clears
	 * it, which lets the 2-channel success branch close a notice that is still open before it
	 * moves to step 4.
	 */
	private LUINotiPopup m_PopupMessage;
	private LinearLayout m_TitleArea;

	/** 스텝레이아웃 */
	private LinearLayout m_LayoutStep1;
	private LinearLayout m_LayoutStep2;
	private LinearLayout m_LayoutStep3;
	private LinearLayout m_LayoutStep4;
	private SUIImage m_imgStepTitle;

	/** 타이틀 메뉴 */
	private SUIButton m_btnBack;

	/**
	 * Which stored number ARS is sent to. It stays -1 until a row is tapped, and the ARS confirm
	 * branch of onClick refuses to continue while it is -1.
	 */
	private static int STEP3_ARSTYPE_HP = 1;
	private static int STEP3_ARSTYPE_HOME = 2;
	private static int STEP3_ARSTYPE_COMPANY = 3;
	private int m_Step3ARSType = -1;

	/** STEP1 */
	private SUIButton  m_btnStep1PWConfirm;				//확인버튼
	private SUILabel m_LabStep1Text1;					//인증서 비밀번호 확인	
	private SUISecureInput m_PWInput_Step1PW;			//인증서 비밀번호 입력창
	/**
	 * Step-1 certificate password, kept in the form returned by
	 * InformationEncoder.encodingStrEncrypt; it is decoded only for the check and emptied when the
	 * check fails.
	 */
	private String m_Step1CheckPW = "";


	/** STEP2 */
	private SUILabel m_LabStep2SubTitle;
	private SUIRadioButton m_tabStep2Type;  //인증/계좌정보 선택 탭
	//1. 인증정보 입력
	private LinearLayout m_LayoutStep2ID;			//ID
	private SUILabel m_LabStep2Text1;		//아이디
	private SUISecureInput m_PWInput_Step2ID;  //아이디 입력
	private LinearLayout m_LayoutStep2IDPW;		//PW
	private SUILabel m_LabStep2Text2;		//비밀번호
	private SUISecureInput m_PWInput_Step2IdPW;		//비밀번호 입력
	
	private SUILabel m_LabStep2Text3;		//주민/사업자/외국인번호
	private SUISecureInput m_PWInput_Step2JuminNum;		//주민/사업자/외국인번호	

	//2. 계좌정보 입력
	private LinearLayout m_LayoutStep2Account;		//계좌번호
	private SUILabel m_LabStep2Text4;		//계좌번호
	private SUISecureInput m_PWInput_Step2AccNum;      //계좌번호 입력
	private LinearLayout m_LayoutStep2AccountPW;	//계좌비밀번호
	private SUILabel m_LabStep2Text5;		//계좌비밀번호
	private SUISecureInput m_PWInput_Step2AccPW;		//계좌비밀번호 입력


	private SUIButton m_btnStep2AccountConfirm;  //계좌확인
	private SUIImage m_ImgStep2Cover;   //step2 전체 커버 이미지
	//3. OTP 번호 입력
	private SUILabel m_LabStep2Text6;		//OTP
	private SUISecureInput m_PWInput_Step2OTP;	//OTP 입력
	private LinearLayout m_LayoutStep2OTP;			//OTP 입력부분
	private LinearLayout m_LayoutStep2SmartOTP;				//스마트 OTP 부분
	private LinearLayout m_LayoutStep2Pin;			//스마트 OTP 핀 부분
	private SUILabel m_LabStep2SmartOTPMessage;		//스마트 OTP 안내 메세지 label
	private SUILabel m_LabStep2MobileOTPMessage;		//모바일 OTP 안내 메세지 label
	private SUIButton m_btnStep2MobileOTPApp;
	private SUIButton m_btnStep2SmartOTPApp;		//스마트OTP 앱 설치
	private SUICheckButton m_ChkStep2Pin;	//간편비밀번호사용 Pin check 체크박스
	private SUILabel m_LabStep2TextPin;		//간편비밀번호
	private SUILabel m_LabStep2PinNum;		//Pin 번호
	private SUIButton m_btnStep2PinRefresh;		//Pin갱신 버튼

	//보통예금사용
	private LinearLayout m_LayoutStep2Acount;		//은행계좌정보
	private LinearLayout m_LayoutStep2AccountNum;	//은행계좌번호
	private View m_LayoutStep2BANKlank;
	private SUILabel m_LabStep2Text7;		//은행계좌정보
	private SUIComboButton m_LayoutStep2BankName;	//은행이름
	private SUILabel m_LabStep2Text8;		//은행계좌번호
	private SUISecureInput m_PWInput_Step2BankAccNum;	//은행계좌번호 입력

	private View m_LayoutStep2OTPBlank;		//step2 otp뷰를 위한 빈공간
	private SUIButton m_btnStep2Next;	//step2 다음 버튼

	/** TABLE */
	private WingDataController m_certOtpDataDC;
	private WingDataController m_BankListJohoiDC;
	private WingDataController m_OTPPinDataDC;
	private WingDataController m_smartOTPSendInfoDataDC;
	private WingDataController m_smartOTPConfirm;
	private WingDataController m_mobileOTPSendInfoDataDC;
	private WingDataController m_mobileOTPConfirmEnc;
	private WingDataController m_mobileOTPConfirm;
	private WingDataController m_certMobileOtpDataDC;
	private EtcDataController m_encpDataDC;
	private EtcDataController m_3800DataDC;
	private EtcDataController m_3774DataDC;
	private EtcDataController m_encc2957DataDC;
	private EtcDataController m_2chsDataDC;
	private EtcDataController m_2cheDataDC;
	private EtcDataController m_menkDataDC;
	private EtcDataController m_4131DataDC;
	private EtcDataController m_4111DataDC;
	private EtcDataController m_scpsDataDC;
	private EtcDataController m_scpvDataDC;
	private EtcDataController m_scpiDataDC;
	private EtcDataController m_encdDataDC;
	private EtcDataController m_3815DataDC;
	private EtcDataController m_4122DataDC;
	
	/** SUI */
	private SUILabel m_LabStep3SubTitle;
	private SUIButton m_btnStep3SMS;   //sms인증버튼
	private SUIButton m_btnStep3ARS;   //ARS인증버튼
	private SUIButton m_btnStep3Over;  //해외인증버튼
	// sms 인증
	private LinearLayout m_LayoutStep3SMS;		//sms 인증 레이아웃
	private SUILabel m_Label_Step3PhoneNum1; //전화번호1
	private SUILabel m_Label_Step3PhoneNum2; //전화번호2
	private SUILabel m_Label_Step3PhoneNum3; //전화번호3
	private SUILabel m_LabStep3SMSPhoneNumLine1; //전화번호 표시
	private SUILabel m_LabStep3SMSPhoneNumLine2; //전화번호 표시
	private SUILabel m_LabStep3SMS; //인증번호 발송
	private SUIButton  m_btnStep3SMSSend; //인증번호전송 승인버튼
	private SUILabel m_LabStep3SMSIngeung; //인증번호 입력
	private SUIInput m_Input_Step3SMSNum; //sms 인증번호 입력창
	private SUIButton  m_btnStep3SMSIngeung; //sms 인증확인 승인버튼
	//ARS 인증
	private LinearLayout m_LayoutStep3ARS;		//ARS 인증 레이아웃
	private LinearLayout m_LayoutStep3ARSHp; //ARS 전화번호부
	private SUIButton m_btnStep3ARSHp;	//ARS 휴대전화 선택버튼
	private SUILabel m_LabStep3ARSHp;  // 전화번호
	private SUILabel m_Label_Step3ARSPhone1; // ARS번호1
	private SUILabel m_Label_Step3ARSPhone2; // ARS번호2
	private SUILabel m_Label_Step3ARSPhone3; // ARS번호3
	private SUILabel m_LabStep3ARSPhoneNumLine1; //전화번호 표시
	private SUILabel m_LabStep3ARSPhoneNumLine2; //전화번호 표시

	private LinearLayout m_LayoutStep3ARSHome; //ARS 고정전화번호부
	private SUIButton m_btnStep3ARSHome;	//ARS 자택 선택버튼
	private SUILabel m_LabStep3ARSHome;  // 자택
	private SUILabel m_Label_Step3ARSHome1;// ARS번호1
	private SUILabel m_Label_Step3ARSHome2; // ARS번호2
	private SUILabel m_Label_Step3ARSHome3;// ARS번호3
	private SUILabel m_LabStep3ARSHomeNumLine1; //ARS번호 표시
	private SUILabel m_LabStep3ARSHomeNumLine2; //ARS번호 표시

	private LinearLayout m_LayoutStep3ARSCompany; //ARS 사업장번호부
	private SUIButton m_btnStep3ARSCompany;	//ARS 사업장 선택버튼
	private SUILabel m_LabStep3ARSCompany;  // 사업장
	private SUILabel m_Label_Step3ARSCompany1;// ARS번호1
	private SUILabel m_Label_Step3ARSCompany2; // ARS번호2
	private SUILabel m_Label_Step3ARSCompany3;// ARS번호3
	private SUILabel m_LabStep3ARSCompanyNumLine1; //ARS번호 표시
	private SUILabel m_LabStep3ARSCompanyNumLine2; //ARS번호 표시

	private SUIButton  m_btnStep3ARSIngeung; //ARS 인증생성 승인버튼
	private SUILabel m_LabStep3ARSInfo;	//ARS 안내

	//해외 인증
	private LinearLayout m_LayoutStep3Oversea;		//해외 인증 레이아웃
	private SUICheckButton m_checkStep3Oversea;    //해외인증 동의 체크버튼
	private SUIButton m_btnStep3OverseaIngeung;    //인증생성 버튼
	private SUIButton m_btnStep3OverseaInfo;       //개인정보 보기 버튼

	/** STEP4 */
	private String m_ResumeState = "";
	private SUIButton m_btnStep4Issue;   //인증서 발급 승인
	private SUILabel m_LabStep4Title;
	private SUILabel  m_LabStep4PassWord ;  //인증서  비밀번호 label
	private SUISecureInput m_PWInput_Step4NewPW; // 입력

	//키패드 사용
	private int mSelectedCert;
	/**
	 * Tag of the secure field the keypad was last opened for; onActivityResult compares it to
	 * decide which field receives the decrypted text. It is static, so every instance shares it,
	 * and onCreate resets it.
	 */
	private static String m_keyFlag;
	boolean m_bCanceled;
	
	/** 인증구분*/
	private String g_strTypeInput; //인증정보 입력 or 계좌번호 입력 판별값
	/**
	 * Raw step-2 inputs from the keypad. ID and account number are kept as typed; the ID password,
	 * account password and resident number are kept through encodingStrEncrypt and decoded with
	 * decodingStrDecrypt when they are sent.
	 */
	private String strID;
	private String strIDPW;
	private String strJuminNo;
	private String strAccNum;
	private String strAccPw;
	/**
	 * Branch class taken from the customer or device reply. OnReceivePacket compares it with
	 * constants to decide whether the second-factor check goes out at once, is refused, or waits
	 * for the media query.
	 */
	private String g_strBrchgu = "";
	private String g_strDeptCode = "";
	private String g_strMaecheGubun = "";
	private int g_nStep2IngeungState;// 2차인증
	/**
	 * Encrypted and plain forms of the current OTP code. The keypad fills the encrypted form with
	 * its cipher text, and the mobile OTP app fills it with the hex of its encrypted OTP; while it
	 * is empty, the step-2 next button refuses every OTP type.
	 */
	private String g_strEncNumOTP = ""; 
	private String g_strNumOTP = "";

	/** step3 sms, ars, 해외 버튼 선택시 판별값*/
	private String m_btnState;

    private ArrayList<String> g_arrAccountList = null; 
    private ArrayList<String> g_arrAccountNameList = null;
	private String g_strID = "";
	private String g_strKiwoomAccNum = "";
	private String g_strKiwoomAccName = "";
	private String g_strJuminNum = "";
	private String g_strBankCode = "";
	/**
	 * Encrypted account password. The reply to the keypad cipher text fills it first, and the
	 * customer reply overwrites it; it is only passed on as received and never decoded here.
	 */
	private String g_strAccPWEnc= "";
	/* OTP 발송을 위한 정보 */
	private String g_strIngeungGigwan = "";
	private String g_strServiceGubun = "";
	private String g_strIssueState = "";
	private String g_strPayState = "";
	private String g_strOTPGubun = "";
	private String g_strCustomerNo = "";
	/**
	 * True while the OTP is typed or a new app request is pending. A code from the mobile OTP app
	 * sets it to false, which switches the next button from the OTP check query to the
	 * encrypted-confirm query.
	 */
	private boolean g_bManualInput = true;
	/**
	 * Password of the certificate being issued, held in SecureData. Each failed step-4 check
	 * replaces it with a new empty SecureData, so a wrong value is not reused.
	 */
	private SecureData g_strCertPW = new SecureData();	//발급할 인증서 비밀번호
	
	/** 인증기관선택 */
	public static TreeMap<String, String> m_mapSelectBank;  //은행 리스트
	private String g_sForeignIPResule = ""; //해외IP 조회 결과값
	/**
	 * Tells the overseas IP reply how to read its result: one value stores the result and asks for
	 * phone numbers, another decides whether overseas use may go on to step 4.
	 */
	private String g_nForeignGubun; //해외IP 조회 구분
	
	/**
	 * Three parts each of the mobile, home and workplace numbers from the subscriber reply; they
	 * are joined with no separators when sent.
	 */
	private String g_strPhone1 = "";
	private String g_strPhone2 = "";
	private String g_strPhone3 = "";
	private String g_strHomeNum1 = "";
	private String g_strHomeNum2 = "";
	private String g_strHomeNum3 = "";
	private String g_strCompanyNum1 = "";
	private String g_strCompanyNum2 = "";
	private String g_strCompanyNum3 = "";
	
	/** 사용자인증화면 및 팝업 */
	private ListView m_UserCertList;
	/**
	 * Assigned only by updateCertList; getCertAtIndex returns null until that has run.
	 */
	private Vector m_userCerts;
	private KSCertificate m_userCert;
	private ArrayList<CertItem> m_UserCertItem;
	private CertItemAdapter m_UserCertAdapter;
	
	/** 고객정보 조회 */
	private String m_custNo;
	/**
	 * ARS number chosen in step 3, kept until the customer-number reply sends the 2-channel
	 * request to it.
	 */
	private String m_strSendCallNumber;//본인인증시 발송할 전화번호
	
	private String WEBURL_CERTCENTER_ISSUE_SIGNKOREA_PAY = const_.S3(7860);

	Context context;
	/**
	 * Created in initStep1; a message whose what is 1 reloads the certificate list on the thread
	 * that created the handler.
	 */
	private Handler handler;

	@Override
	public void handleLocalMessage(Message msg) {
	}
	
	/**
	 * Only prepares state. The views are built later by initView, when onResume(int) sees the
	 * start parameter. The remote OTP service is created here and bound in onStart.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_bCanceled = false;
		m_keyFlag = "";
		context=this;
		MobileOTPInterface.getInstance().createBIOTPRemoteService(this);
	}
	
	/**
	 * Binds the mobile OTP service each time the activity becomes visible and registers this
	 * activity for its replies; onStop unbinds, so app replies arrive only while the screen is
	 * visible.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		boolean result =MobileOTPInterface.getInstance().bindBIOTPRemoteService(this);
		LogUtility.common_l(false, const_.S3(8109), const_.S3(8110)+result+const_.S3(8111));
		MobileOTPInterface.getInstance().setOnMobileOTPInterfaceListener(this);
	}

	@Override
	protected void onStop() {
		MobileOTPInterface.getInstance().unbindBIOTPRemoteService();
		super.onStop();
	}

	/**
	 * Routes every click of a view that registered this activity by comparing it with each field
	 * in turn, so a view is handled only by the first branch that names it. Most branches check
	 * local input first, then send a query whose reply continues the flow in OnReceivePacket.
	 */
	@Override
	public void onClick(View arg0) {
        if (arg0.equals(m_btnStep3OverseaInfo )) {
        	// The agreement check box starts disabled in initStep3, so it becomes usable only
        	// after the user has opened the overseas agreement.
        	m_checkStep3Oversea.setEnable(true);
			showPopupPrivateInfo(3);
		}
        else if (arg0.equals(m_btnStep2Next )) {    // step2 2차인증 확인
        	// Next button of step 2: the branch follows the factor type set by the media reply.
        	// With -1 (no type yet) the last else only shows a message.
        	if(g_nStep2IngeungState== STEP2_TYPE_OTP){
        		// The OTP check sends the keypad cipher text, so it has to be present; the plain
        		// digits alone are not enough.
        		if (g_strEncNumOTP.length() <= 0) {
        			showPopup(const_.S3(8083));
        			return;
        		}
        		
        	}else if(g_nStep2IngeungState== STEP2_TYPE_ACCNUM){
        		// The bank-account factor needs a bank picked in the combo, which sets
        		// g_strBankCode through onSelected; the bank account number is read from its field
        		// when the query is built.
        		if ("".equals(g_strBankCode)) {
        			showPopup(const_.S3(8084));
        			return;
        		}
        		g_strOTPGubun = const_.S3(8085);
        		SendQuery_Step2IngeungCheck(const_.S3(8086), g_strIngeungGigwan); //2차인증
        		return;
        	}else if(g_nStep2IngeungState== STEP2_TYPE_SMART_OTP){
        		if (g_strEncNumOTP.length() <= 0) {
        			showPopup(const_.S3(8087));
        			return;
        		}
				// With the PIN box unchecked, the code is confirmed through the smart OTP confirm
				// query. With it checked, control falls through to the OTP check query below.
				if(!m_ChkStep2Pin.isCheck()){
					SendQuery_Step2SmartOTPConfirm();
					return;
				}
        	}else if(g_nStep2IngeungState== STEP2_TYPE_MOBILE_OTP){
        		if (g_strEncNumOTP.length() <= 0) {
        			showPopup(const_.S3(8088));
        			return;
        		}
        		// A typed code goes to the OTP check with the keypad cipher text, while a code
        		// filled in by the OTP app goes to the encrypted-confirm query.
        		if(g_bManualInput){
        			SendQuery_Step2MobileOTP();
        		}else{
        			SendQuery_Step2MobileOTPConfirmEnc();
        		}
        		return;
        	}else{
        		showPopup(const_.S3(8089));
        		return;
        	}
        	// Reached only for the plain OTP type and for smart OTP with the PIN box checked.
        	SendQuery_Step2OTP();
        	return;
 
        }else if (arg0.equals(m_btnStep2AccountConfirm )) {    // ID,PW / 계좌번호,계좌비번 검증
			// Only one credential set is checked: ID and ID password for one input type, account
			// number and account password for the other. Passwords are tested after decoding, so
			// an encoded value of an empty password still fails.
			if (g_strTypeInput.equals(const_.S3(8090))) {
				if (strID==null || strID.length() <= 0) {
					showPopup(const_.S3(8092));
					return;
				}else if (InformationEncoder.decodingStrDecrypt(strIDPW) == null|| InformationEncoder.decodingStrDecrypt(strIDPW).length()<= 0) {
					showPopup(const_.S3(8091));
					return;
				}				
			} else {
				if (strAccNum==null || strAccNum.length() <= 0) {
					showPopup(const_.S3(8096));
					return;
				} else if (InformationEncoder.decodingStrDecrypt(strAccPw) == null|| InformationEncoder.decodingStrDecrypt(strAccPw).length()<= 0) {
					showPopup(const_.S3(8095));
					return;
				}
			}

			// The resident number is always required and must be exactly 13 characters after
			// decoding; a 12-digit entry, for example, stops at the second test with its own
			// popup.
			if (InformationEncoder.decodingStrDecrypt(strJuminNo) == null|| InformationEncoder.decodingStrDecrypt(strJuminNo).length()<= 0) {
				showPopup(const_.S3(8094));
				return;
			}if (InformationEncoder.decodingStrDecrypt(strJuminNo).length() > 0
					&& InformationEncoder.decodingStrDecrypt(strJuminNo).length() != 13) {
				showPopup(const_.S3(8093));
				return;
			}
			// The account password goes out as g_strAccPWEnc, the value returned for the keypad
			// cipher text, not as the local strAccPw.
			SendQuery_Step2AccountCheck(g_strTypeInput, strID, InformationEncoder.decodingStrDecrypt(strIDPW), strAccNum, g_strAccPWEnc,
					InformationEncoder.decodingStrDecrypt(strJuminNo));
        }
        else if (arg0.equals(m_btnStep2SmartOTPApp) ) {    // 스마트OTP  App 설치 또는 실행
        	String packagenamestr = const_.S3(8097);
        	
    		// Opens a store page for the package by default; if the package is installed and
    		// enabled, the intent is replaced by the app's launch intent and started as a new
    		// task.
    		Intent intent = new Intent(const_.S3(8099), Uri.parse(const_.S3(8098)  + packagenamestr ));
    		
    		if( Util.isPackageInstalledEnables(this,packagenamestr)){
    			intent = getPackageManager().getLaunchIntentForPackage(packagenamestr);
    			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		}
    		this.startActivity(intent);		
        }	
        else if (arg0.equals(m_btnStep2PinRefresh) ) {    // 스마트OTP  핀번호 재조회
        	SendQuery_Step2SmartOTPPin();
        }else if (arg0.equals(m_btnStep2MobileOTPApp)) {    // 모바일 OTP 요청
        	// Switches back to manual mode and clears the old code before asking the OTP app, so a
        	// failed request leaves the field empty instead of stale.
        	g_bManualInput = true;
        	setMobileOtpText("", "");
        	requestBIOTP();
        }
        else if (arg0.equals(m_btnStep3ARSHp)  || arg0.equals(m_LayoutStep3ARSHp)) {    // 휴대전화번호 선택
        	m_Step3ARSType = STEP3_ARSTYPE_HP;
        	chageBtnStateStep3ARS(m_Step3ARSType);
        }
        else if (arg0.equals(m_btnStep3ARSHome) || arg0.equals(m_LayoutStep3ARSHome) ) {    // 자택번호 선택
        	m_Step3ARSType = STEP3_ARSTYPE_HOME;
        	chageBtnStateStep3ARS(m_Step3ARSType);
        }
        else if (arg0.equals(m_btnStep3ARSCompany) || arg0.equals(m_LayoutStep3ARSCompany)) {    // 사업장번호 선택
        	m_Step3ARSType = STEP3_ARSTYPE_COMPANY;
        	chageBtnStateStep3ARS(m_Step3ARSType);
        }else if (arg0.equals(m_btnStep3OverseaIngeung)) {    // 해외인증 승인
        	// The overseas path needs the agreement checked. The gubun sent is also stored in
        	// g_nForeignGubun, which tells the reply handler which branch to take.
        	if(m_checkStep3Oversea.isCheck()){ 
				g_nForeignGubun = const_.S3(8101);
				SendQuery_Step3FoeignIPJoheoi(g_nForeignGubun); 
        	}
        	else{
        		showPopup(const_.S3(8100));
			}
        }
        else if (arg0.equals(m_btnStep3SMSSend)) {    // 스텝3  sms인증 발송버튼
        	// Does not send the SMS here: it asks for the customer number first, and that reply
        	// sends the SMS or the 2-channel request depending on m_btnState.
        	SendQuery_Step2CustNo(g_strID);
        }
        else if (arg0.equals(m_btnStep3SMSIngeung)) {    // 스텝3  sms인증 승인버튼
        	if(m_Input_Step3SMSNum.getText().toString().length()<=0){
        		showPopup(const_.S3(8102));
        		return;
        	}
        	// The number checked is the mobile number from the subscriber reply with its parts
        	// joined, for example parts 010, 1234 and 5678 give 01012345678.
        	SendQuery_Step3SMSCheck(g_strPhone1+g_strPhone2+g_strPhone3,m_Input_Step3SMSNum.getText().toString());  //sms 인증번호 확인
        }
        else if (arg0.equals(m_btnStep3ARSIngeung)) {    // 스텝3  ARS인증 승인버튼
        	// The ARS number must have been picked from one of the three rows before going on.
        	if (m_Step3ARSType == -1) {
        		// ARS 발송번호 선택 안함
        		showPopup(const_.S3(8103));
        		return;
			} else {
				String strPhoneNum = "";
				if (m_Step3ARSType == STEP3_ARSTYPE_HP) {
					strPhoneNum = g_strPhone1 + g_strPhone2 + g_strPhone3;
				} else if (m_Step3ARSType == STEP3_ARSTYPE_HOME) {
					strPhoneNum = g_strHomeNum1 + g_strHomeNum2 + g_strHomeNum3;
				} else if (m_Step3ARSType == STEP3_ARSTYPE_COMPANY) {
					strPhoneNum = g_strCompanyNum1 + g_strCompanyNum2 + g_strCompanyNum3;
				}
				// This notice stays in m_PopupMessage, so a successful 2-channel reply can close
				// it before opening step 4.
				showPopup(const_.S3(8104));
				// Saved for the customer-number reply, which sends the 2-channel request to this
				// number.
				m_strSendCallNumber = strPhoneNum;
				
				SendQuery_Step2CustNo(g_strID);
				
			}
        }else if (arg0.equals(m_btnStep4Issue)) {  // 스텝4  인증서 발급 승인
			try {
				// The new password must open the selected certificate before anything is signed.
				// The text sent is a length-prefixed random value followed by a length-prefixed
				// signature.
				if(checkCertPasswd(mSelectedCert , new String(g_strCertPW.getData() )) == true ){
					String randomValue = getRandomValueFromCert("", mSelectedCert, g_strCertPW );
					// The length is padded on the left to four characters with the pad string from
					// const_.S3: a 172-character random value gives "172", so the loop adds one
					// pad unit. At 1000 or more characters the digits are used unchanged.
					String randomValueLen = FillWithZero(randomValue, String.valueOf(randomValue.length()), 4);
					
					String strAccNum = m_PWInput_Step2BankAccNum.getText().toString();
					// Signed text, in order: decoded resident number, a double bar, account
					// number, encrypted account password, ID, decoded ID password, OTP kind, bank
					// code, bank account number and input type, each joined by a bar. Any change
					// of order or separator changes the signed bytes.
					String signSrc = InformationEncoder.decodingStrDecrypt(g_strJuminNum)+"||" + g_strKiwoomAccNum +"|"  + g_strAccPWEnc +"|" + g_strID + "|" 
							+ InformationEncoder.decodingStrDecrypt(strIDPW) + "|"  + g_strOTPGubun + "|" + g_strBankCode + "|"
							+ strAccNum + "|" + g_strTypeInput ;
					
					String signValue = getCertSign(mSelectedCert, new String( g_strCertPW.getData() ) , signSrc);
					SendQuery_Step4Encd(randomValueLen + randomValue 
							+ FillWithZero(signValue,String.valueOf(signValue.length()), 4) + signValue);
				}
				else{
					// A wrong password discards the stored value, so the user has to enter it
					// again through the keypad.
					g_strCertPW = new SecureData();
					showPopup("\uc778\uc99d\uc11c \ube44\ubc00\ubc88\ud638 \uc624\ub958 \uc785\ub2c8\ub2e4." );
				}
					
			} catch (KSException e2) {
				// A certificate library error also discards the password before the message is
				// shown.
				g_strCertPW = new SecureData();
				showPopup(const_.S3(8105));
				e2.printStackTrace();
				return;
			}
			
        	
		}else if(arg0.equals(m_btnStep3SMS)){
			// Switches the step-3 panel and sets m_btnState: 0 SMS, 1 ARS, 2 overseas.
			setStep3DetailState(0);
		}else if(arg0.equals(m_btnStep3ARS)){
			setStep3DetailState(1);
		}else if(arg0.equals(m_btnStep3Over)){
			setStep3DetailState(2);
		}
        else if (arg0.equals(m_btnStep1PWConfirm)) {   //step1에서 STEP2 진입
        	// Certificates whose policy matches the bank policy constant are refused at step 1.
        	if (checkCertIsBank(mSelectedCert)) {
        		showPopup(const_.S3(8106));
				return;
			}
        	// The stored step-1 password is decoded only for this check; a failed check clears it,
        	// so the user must type it again.
        	String strPW = InformationEncoder.decodingStrDecrypt(m_Step1CheckPW);
        	boolean resultCheck = checkCertPasswd(mSelectedCert, strPW );
        	if(resultCheck == false){
        		this.m_Step1CheckPW = "";
        		showPopup(const_.S3(8107));
        		return ;
        	}
        		
        	// Opening step 2 also sends the bank list query inside setStepState.
        	setStepState(STEP2);
        }
	}

	/** 뒤로가기 키는 처리하지 않음 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is reported as not handled and is not passed to the superclass; the title back
		// button is the way to leave.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 화면 제어 함수 */
	@Override
	protected void onResume( int tabIndex) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{

		NavigationSendinfo sendInfo = App.getInstance().getMainStartActivityContext().getSendInfo();
		if( sendInfo != null && sendInfo.getStartParam() != null ) {
			if( sendInfo.getStartParam() instanceof String && ((String)sendInfo.getStartParam()).equals( const_.S3(8108) ) ){
				sendInfo.setStartParam(null);
				initView();
			}
		}
	}

	/** TR 조회 실패시 메시지 팝업 */
	public void showPopup(String Msg) {
		// Every call creates a new popup and stores it in m_PopupMessage until it is dismissed; a
		// second call replaces the reference and does not close the first popup.
		LUINotiPopup popup = new LUINotiPopup(this,
				const_.S3(8112),
				Msg,
				const_.S3(8113));
		popup.setOnDismissListener(new LUINotiPopup.OnDismissListener() {
			@Override
			public boolean onDismissPopup(LUINotiPopup popup, int btnIndex) {
				m_PopupMessage = null;
				return false;
			}
		});

		m_PopupMessage = popup;
		popup.showDialog();
	}

	/** 컴포넌트 초기화 */
	private void initView() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The layout must be set before any findViewById. setStepState(STEP1) is safe before the
		// step init methods because it touches only the views found just above.
		this.setContentView(R.layout.v_cert_register);

		// 타이틀 메뉴바
		this.m_TitleArea = (LinearLayout)findViewById(R.id.common_titlearea);
		this.m_TitleArea.setBackgroundColor( Color.rgb(36, 45, 84) );
		m_btnBack = (SUIButton)findViewById(R.id.cert_issue_title_back_btn);  //백버튼
		m_btnBack.setTextColorID(R.color.white);
		m_btnBack.setFont(UIFont.defaultFontWithSize(12));
		m_btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the SMS code field has focus, the keyboard is hidden and focus cleared before
				// the main activity runs its back action.
				if(m_Input_Step3SMSNum.isFocused()){
					InputMethodManager imm = (InputMethodManager) getSystemService(const_.S3(7823));
					if (imm != null) {
						imm.hideSoftInputFromWindow(m_Input_Step3SMSNum.getWindowToken(), 0);
					}
					m_Input_Step3SMSNum.clearFocus();
				}
				App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
				m_ResumeState = "";
			}
		});
		SUILabel m_LabTitle = (SUILabel) findViewById(R.id.cert_issue_title_text_label);    //인증서발급
		m_LabTitle.setText(const_.S3(7991));
		m_LabTitle.setTextColorID(R.color.white);
		m_LabTitle.setFont(UIFont.defaultFontWithSize(16));

        m_PopupMessage = null;

        //메인 타이틀 이미지 구분
        m_LayoutStep1 = (LinearLayout) findViewById(R.id.cert_isuue_step1_layout);  //step1
        m_LayoutStep2 = (LinearLayout) findViewById(R.id.cert_isuue_step2_layout);  //step2
        m_LayoutStep3 = (LinearLayout) findViewById(R.id.cert_isuue_step3_layout);  //step3
        m_LayoutStep4 = (LinearLayout) findViewById(R.id.cert_isuue_step4_layout);  //step4
        m_imgStepTitle = (SUIImage)  findViewById(R.id.cert_isuue_step_title_img);
		g_strIngeungGigwan = const_.S3(7992);
		g_strServiceGubun = const_.S3(7993);
		
		// A new, empty map for each build; the bank list reply fills it once step 2 opens.
		m_mapSelectBank = new TreeMap<String, String>();

		setStepState(STEP1);

        // Order matters: initValue calls setStep2InputTypeChange, which needs the step-2 views,
        // and the data controllers must exist before step 2 sends its first query.
        initStep1();
        initStep2();
        initStep3();
        initStep4();
        initDataController();
        initValue();
	}
	
	/** Data 모듈 초기화 */
	private void initDataController() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Going by the casts, a first argument of 2 yields a WingDataController and 3 an
		// EtcDataController; each controller's replies come back to OnReceivePacket.
		m_certOtpDataDC   = (WingDataController) addDC(2, const_.S3(7922));
		m_BankListJohoiDC   = (WingDataController)addDC(2, const_.S3(7923));		//은행리스트 조회
		m_encpDataDC 		= (EtcDataController)addDC(3, const_.S3(7924));
		m_3800DataDC 		= (EtcDataController)addDC(3, const_.S3(7925));
		m_3774DataDC 		= (EtcDataController)addDC(3, const_.S3(7926));
		m_encc2957DataDC 	= (EtcDataController)addDC(3, const_.S3(7927));
		m_menkDataDC 		= (EtcDataController)addDC(3, const_.S3(7928));
		m_4131DataDC 		= (EtcDataController)addDC(3, const_.S3(7929));
		m_4111DataDC 		= (EtcDataController)addDC(3, const_.S3(7930));
		m_scpvDataDC 		= (EtcDataController)addDC(3, const_.S3(7931));
		m_encdDataDC 		= (EtcDataController)addDC(3, const_.S3(7932));
		
		m_OTPPinDataDC 		= (WingDataController)addDC(2, const_.S3(7933));
		m_smartOTPSendInfoDataDC = (WingDataController)addDC(2, const_.S3(7934));
		m_smartOTPConfirm = (WingDataController)addDC(2, const_.S3(7935));
		
		//Mobile OTP
		m_mobileOTPSendInfoDataDC = (WingDataController)addDC(2, const_.S3(7936));
		m_mobileOTPConfirm 		= (WingDataController)addDC(2, const_.S3(7937));
		m_mobileOTPConfirmEnc 	= (WingDataController)addDC(2, const_.S3(7938));

		m_certMobileOtpDataDC 	= (WingDataController)addDC(2, const_.S3(7939));
		m_scpsDataDC 	= (EtcDataController)addDC(3, const_.S3(7940));
		m_2chsDataDC 	= (EtcDataController)addDC(3, const_.S3(7941));
		
		m_3815DataDC 	= (EtcDataController)addDC(3, const_.S3(7942));
		
		m_4122DataDC 		= (EtcDataController)addDC(3, const_.S3(7943));
	}
	
	/** 변수 초기화 */
	private void initValue(){
		// Resets every value shared across steps, then applies the starting input type through
		// setStep2InputTypeChange, which lays out and clears the step-2 form.
		g_strTypeInput = const_.S3(7989);
		g_strBrchgu = "";
		g_strDeptCode = "";
		g_strMaecheGubun = "";
		g_strEncNumOTP = "";
		g_strNumOTP = "";
		
	    g_arrAccountList = null; 
	    g_arrAccountNameList = null;
		g_strID = "";
		g_strKiwoomAccNum = "";
		g_strKiwoomAccName = "";
		g_strJuminNum = "";
		g_strBankCode = "";
		g_strAccPWEnc= "";
		g_strIngeungGigwan = const_.S3(7992);
		g_strOTPGubun = "";
		g_strCustomerNo = "";
		
		g_sForeignIPResule = "";
		g_nForeignGubun = "";
		
		g_strPhone1 = "";
		g_strPhone2 = "";
		g_strPhone3 = "";
		g_strHomeNum1 = "";
		g_strHomeNum2 = "";
		g_strHomeNum3 = "";
		g_strCompanyNum1 = "";
		g_strCompanyNum2 = "";
		g_strCompanyNum3 = "";
		
		g_strServiceGubun = const_.S3(7993);
		g_strIssueState = "";
		g_strPayState = "";
		
		// A new empty SecureData, so no password from an earlier run is kept.
		g_strCertPW = new SecureData();
		
		setStep2InputTypeChange(const_.S3(7990));
	}

	/** Step1 control init*/
	private void initStep1(){
		m_LabStep1Text1 = (SUILabel)findViewById(R.id.cert_middle_text_label);
		m_LabStep1Text1.setText(const_.S3(7944));
		m_LabStep1Text1.setTextColorID(R.color.white);
		m_LabStep1Text1.setFont(UIFont.defaultFontWithSize(13));

		m_PWInput_Step1PW = (SUISecureInput)findViewById(R.id.cert_issue_step1_pw_input);
		m_PWInput_Step1PW.setPadding(15, 0, 15, 0);
		m_PWInput_Step1PW.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keypad arguments: key type 5, input type 3, label, at most 30 characters; the
				// last argument becomes m_keyFlag and routes the result.
				showSecurityKeypad(5, 3, const_.S3(7835), false, 30, const_.S3(7836));
			}
		});

		m_btnStep1PWConfirm = (SUIButton)findViewById(R.id.cert_down_passwd_btn); //확인버튼
		m_btnStep1PWConfirm.setTextColorID(R.color.white);
		m_btnStep1PWConfirm.setText(const_.S3(7945));
		m_btnStep1PWConfirm.setFont(UIFont.defaultFontWithSize(13));
		m_btnStep1PWConfirm.setOnClickListener(this);

		// 인증서 리스트 보이기
		m_UserCertList = (ListView) findViewById(R.id.cert_middle_list);
		m_UserCertList.setSelector(R.color.TRANSPARENT);
		m_UserCertList.setScrollingCacheEnabled(false);
		
		ColorDrawable colorDrawable = new ColorDrawable( getResources().getColor(R.color.translate) );
		m_UserCertList.setDivider(colorDrawable);

		m_UserCertItem = new ArrayList<CertItem>();
		// Only certificates that pass FilterByExpiredTime are listed; the certificate methods
		// apply the same filter, so positions line up.
		Vector certs;
		try {
			certs = KSCertificateLoader.FilterByExpiredTime(KSCertificateLoader
					.getUserCertificateList(this));
		} catch (KSException e1) {
			LogUtility.common_l(true, const_.S3(7948), const_.S3(7949));
			e1.printStackTrace();
			// If the certificates cannot be read, the activity is closed.
			finish();
			return;
		}
		for (int i = 0; i < certs.size(); i++) {
			try {
				// A certificate whose CertItem construction throws an encoding exception is left
				// out of the list.
				m_UserCertItem.add(new CertItem((KSCertificate) certs.elementAt(i)));
			} catch (UnsupportedEncodingException e) {
			}
		}
		m_UserCertAdapter = new CertItemAdapter(this, m_UserCertItem);
		m_UserCertList.setAdapter(m_UserCertAdapter);

		m_UserCertList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long id) {

				MTSCertRegister.this.setSelectedIndex(position);
				mSelectedCert = position;
				// Repaints so the adapter highlights the new position. A bank certificate is
				// flagged with a popup at once but stays selected, and the step-1 confirm refuses
				// it.
				m_UserCertAdapter.notifyDataSetChanged();
				if(checkCertIsBank(mSelectedCert)){
					showPopup(const_.S3(7837));
				}
				
			}
		});

		// Restores the certificate remembered by the main activity; a stored position past the end
		// falls back to 0, for example a stored 3 with two certificates gives 0.
		if( App.getInstance().getMainStartActivityContext().getSelectedPubCert() >= m_UserCertItem.size() ) {
			mSelectedCert = 0;
		}
		else {
			mSelectedCert = App.getInstance().getMainStartActivityContext().getSelectedPubCert();
		}

		m_UserCertList.setSelection(mSelectedCert);//저장된 인증서를 보여줌
		LogUtility.common_l(false, const_.S3(7946), const_.S3(7947) + mSelectedCert);
      
		//업데이트
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					updateCertList();
					break;
				}
			}
		};

	}

	/** Step2 control init*/
	private void initStep2(){
		m_LabStep2SubTitle = (SUILabel) findViewById(R.id.cert_issue_step2_subtitle_label); 
		m_LabStep2SubTitle.setTextColorID(R.color.WHITE);
		m_LabStep2SubTitle.setTextAutoFit(true);
		m_LabStep2SubTitle.setFont(UIFont.defaultFontWithSize(11));

		//1. radio button creation
		m_tabStep2Type = (SUIRadioButton) findViewById(R.id.cert_issue_step2_tabbar);
		// Switching tabs calls setStep2InputTypeChange with the selected button ID, which clears
		// all step-2 input and shared values.
		m_tabStep2Type.setListener(new LLUIRadioButton.OnRadioButtonListener() {

			@Override
			public void onSelected(LLUIRadioButton luiRadioButton,
					LLUIButton luiButton) {
				setStep2InputTypeChange(m_tabStep2Type.getSelectButtonID());
			}
		});

		// Two tabs with their titles and IDs; the first tab is selected below, without waiting for
		// user input.
		LLUIRadioButtonParam radioButtonParam = new LLUIRadioButtonParam();
		String[] narrTabTitle={const_.S3(7950),const_.S3(7951)};
		String[] narrbtnID={const_.S3(7952),const_.S3(7953)};
		Integer[] btnNImg={0,0};
		Integer[] btnSImg={R.drawable.c_tab_select_blue,R.drawable.c_tab_select_blue};
		radioButtonParam.m_iShowingBtnCnt = 2;
		radioButtonParam.m_uifFont=UIFont.defaultFontWithSize(12);
		radioButtonParam.m_uiSelFont=UIFont.defaultFontWithSize(12);
		radioButtonParam.m_narrBtnTitle.add(narrTabTitle);
		radioButtonParam.m_arrBtnNormalImageID.add(btnNImg);
		radioButtonParam.m_arrBtnSelectedImageID.add(btnSImg);
		radioButtonParam.m_narrBtnID.add(narrbtnID);
		radioButtonParam.m_iBackgroundImage=R.drawable.c_tab_bg_gray;
		radioButtonParam.m_iTextColor=R.color.darkgray;
		radioButtonParam.m_iSelectedTextColor=R.color.WHITE;
		radioButtonParam.m_iMarginWidth=2;
		m_tabStep2Type .setInitValue(radioButtonParam);

		m_tabStep2Type.setSelectButtonIndex(0);


		//  2. 아이디, PW, 계좌번호  컨트롤
		m_LayoutStep2ID = (LinearLayout) findViewById(R.id.cert_isuue_step2_layout_ID);
		m_LayoutStep2IDPW = (LinearLayout) findViewById(R.id.cert_isuue_step2_layout_IDPW);
		m_LayoutStep2Account = (LinearLayout) findViewById(R.id.cert_isuue_step2_layout_Account);
		m_LayoutStep2AccountPW = (LinearLayout) findViewById(R.id.cert_isuue_step2_layout_AccountPW);
		
		//아이디
		m_LabStep2Text1 = (SUILabel)findViewById(R.id.cert_issue_step2_id);
		m_LabStep2Text1.setText(const_.S3(7954));
		m_LabStep2Text1.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2Text1.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabStep2Text1);

		//비밀번호
		m_LabStep2Text2 = (SUILabel)findViewById(R.id.cert_issue_step2_password);
		m_LabStep2Text2.setText(const_.S3(7955));
		m_LabStep2Text2.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2Text2.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabStep2Text2);

		//주민번호 
		m_LabStep2Text3 = (SUILabel)findViewById(R.id.cert_issue_step2_jumin);
		m_LabStep2Text3.setText(const_.S3(7956));
		m_LabStep2Text3.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2Text3.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabStep2Text3);

		//계좌번호 
		m_LabStep2Text4 = (SUILabel)findViewById(R.id.cert_issue_step2_account);
		m_LabStep2Text4.setText(const_.S3(7957));
		m_LabStep2Text4.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2Text4.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabStep2Text4);

		//계좌비밀번호 label
		m_LabStep2Text5 = (SUILabel)findViewById(R.id.cert_issue_step2_account_password);
		m_LabStep2Text5.setText(const_.S3(7958));
		m_LabStep2Text5.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2Text5.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabStep2Text5);

		m_LabStep2Text6 = (SUILabel)findViewById(R.id.cert_issue_step2_OTP);
		m_LabStep2Text6.setText(const_.S3(7959));
		m_LabStep2Text6.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2Text6.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabStep2Text6);

		m_LabStep2Text7 = (SUILabel)findViewById(R.id.cert_issue_step2_bank);
		m_LabStep2Text7.setText(const_.S3(7960));
		m_LabStep2Text7.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2Text7.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabStep2Text7);

		m_LabStep2Text8 = (SUILabel)findViewById(R.id.cert_issue_step2_account_num);
		m_LabStep2Text8.setText(const_.S3(7961));
		m_LabStep2Text8.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2Text8.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabStep2Text8);

		
		//아이디 입력창
		m_PWInput_Step2ID  = (SUISecureInput)findViewById(R.id.cert_issue_step2_id_edit);
		m_PWInput_Step2ID.setPadding(15, 0, 15, 0);
		m_PWInput_Step2ID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSecurityKeypad(5, 3, const_.S3(7838), false, 8, const_.S3(7839));
			}
		});

		//비밀번호 입력창
		m_PWInput_Step2IdPW  = (SUISecureInput)findViewById(R.id.cert_issue_step2_password_edit);
		m_PWInput_Step2IdPW.setPadding(15, 0, 15, 0);
		m_PWInput_Step2IdPW.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSecurityKeypad(5, 3, const_.S3(7840), false, 8, const_.S3(7841));
			}
		});
		
		//주민번호 , 사업자번호 입력창
		m_PWInput_Step2JuminNum  = (SUISecureInput)findViewById(R.id.cert_issue_step2_jumin_edit);
		m_PWInput_Step2JuminNum.setPadding(15, 0, 15, 0);
		m_PWInput_Step2JuminNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSecurityKeypad(4, 3, const_.S3(7842), false, 13, const_.S3(7843));
			}
		});

		//계좌번호입력
		m_PWInput_Step2AccNum = (SUISecureInput)findViewById(R.id.cert_issue_step2_account_edit);
        m_PWInput_Step2AccNum.setPadding(15, 0, 15, 0);
        m_PWInput_Step2AccNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        showSecurityKeypad(4, 3, const_.S3(7844), false, 8, const_.S3(7845));
                }
        });


		//계좌비밀번호입력
		m_PWInput_Step2AccPW = (SUISecureInput)findViewById(R.id.cert_issue_step2_account_password_edit);
		m_PWInput_Step2AccPW.setPadding(15, 0, 15, 0);
		m_PWInput_Step2AccPW.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSecurityKeypad(5, 3, const_.S3(7824), false, 12, const_.S3(7825));
			}
		});

		
		//보통예금 사용시 은행계좌번호
		m_PWInput_Step2BankAccNum = (SUISecureInput)findViewById(R.id.cert_issue_step2_account_num_edit);
		m_PWInput_Step2BankAccNum.setPadding(15, 0, 15, 0);
		m_PWInput_Step2BankAccNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSecurityKeypad(4, 3, const_.S3(7826), false, 5, const_.S3(7827));
			}
		});

		//OTP 번호 입력창
		m_PWInput_Step2OTP = (SUISecureInput)findViewById(R.id.cert_issue_step2_OTP_edit);
		m_PWInput_Step2OTP.setPadding(15, 0, 15, 0);
		m_PWInput_Step2OTP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For mobile OTP, a tap first tries the OTP app when checkMobileOTP reports it
				// usable and otherwise opens a 6-digit keypad; other OTP types use an 8-digit
				// keypad.
				if(isMobileOtpType()){	//mobile otp일때
					g_bManualInput = true;
					setMobileOtpText("","");
					if(MobileOTPInterface.getInstance().checkMobileOTP(context, false, "")){
						requestBIOTP();
					}else{
						showSecurityKeypad(4, 3, const_.S3(7828), false, 6, const_.S3(7829));
					}
				}else{
					//otp		
					showSecurityKeypad(4, 3, const_.S3(7830), false, 8, const_.S3(7831));
				}
			}
		});

		//계좌비밀번호 확인 버튼
		m_btnStep2AccountConfirm = (SUIButton)findViewById(R.id.cert_issue_step2_account_confirm_btn); //확인버튼
		m_btnStep2AccountConfirm.setTextColorID(R.color.white);
		m_btnStep2AccountConfirm.setText(const_.S3(7962));
		m_btnStep2AccountConfirm.setFont(UIFont.defaultFontWithSize(13));
		m_btnStep2AccountConfirm.setOnClickListener(this);
		m_btnStep2AccountConfirm.setPadding(0, 0, 0, 0); //글자짤림 방어

		//스마트OTP 앱 설치/실행
		m_btnStep2SmartOTPApp = (SUIButton) findViewById(R.id.cert_issue_step2_smartOTP_app);  //설치버튼
		m_btnStep2SmartOTPApp.setTextColorID(R.color.white);
		m_btnStep2SmartOTPApp.setText(const_.S3(7963));
		m_btnStep2SmartOTPApp.setFont(UIFont.defaultFontWithSize(13));
		m_btnStep2SmartOTPApp.setOnClickListener(this);
		m_btnStep2SmartOTPApp.setPadding(0, 0, 0, 0); //글자짤림 방어
		// Hidden until Step2AddIngeungState shows it for smart OTP.
		m_btnStep2SmartOTPApp.setVisibility(View.GONE);
		m_btnStep2SmartOTPApp.setOnClickListener(this);
		
		m_btnStep2MobileOTPApp = (SUIButton) findViewById(R.id.cert_issue_step2_mobileOTP_app);
		m_btnStep2MobileOTPApp.setTextColorID(R.color.white);
		m_btnStep2MobileOTPApp.setText(const_.S3(7964));
		m_btnStep2MobileOTPApp.setFont(UIFont.defaultFontWithSize(11));
		m_btnStep2MobileOTPApp.setOnClickListener(this);
		m_btnStep2MobileOTPApp.setPadding(0, 0, 0, 0); //글자짤림 방어
		m_btnStep2MobileOTPApp.setVisibility(View.GONE);
		m_btnStep2MobileOTPApp.setOnClickListener(this);

		//스마트 OTP 앱설치 안내 메세지 label
		m_LabStep2SmartOTPMessage = (SUILabel) findViewById(R.id.cert_issue_step2_smartOTP_message);
		m_LabStep2SmartOTPMessage.setText(const_.S3(7965));
		m_LabStep2SmartOTPMessage.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2SmartOTPMessage.setFont(UIFont.defaultFontWithSize(10));
		m_LabStep2SmartOTPMessage.setTextAutoFit(false);
		m_LabStep2SmartOTPMessage.setVisibility(View.GONE);
		setBold(m_LabStep2SmartOTPMessage);
		
		m_LabStep2MobileOTPMessage = (SUILabel) findViewById(R.id.cert_issue_step2_mobileOTP_message);
		m_LabStep2MobileOTPMessage.setText(getResources().getString(R.string.mobile_otp_message_text));
		m_LabStep2MobileOTPMessage.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2MobileOTPMessage.setFont(UIFont.defaultFontWithSize(10));
		m_LabStep2MobileOTPMessage.setTextAutoFit(false);
		m_LabStep2MobileOTPMessage.setVisibility(View.GONE);
		setBold(m_LabStep2MobileOTPMessage);

		//간편 비밀번호 사용
		m_ChkStep2Pin = (SUICheckButton) findViewById(R.id.cert_issue_step2_smartOTP_pin_check);  //체크버튼
		m_ChkStep2Pin.setTitleText(const_.S3(7966));
		m_ChkStep2Pin.setTextColor(Color.rgb(78, 83, 113));
		m_ChkStep2Pin.setFont(UIFont.defaultFontWithSize(10));
		m_ChkStep2Pin.setCheck(false); 
		m_ChkStep2Pin.setBold();
		
		m_ChkStep2Pin.setListener(this);
		
		//간편비밀번호
		m_LabStep2TextPin = (SUILabel) findViewById(R.id.cert_issue_step2_smartOTP_pin);
		m_LabStep2TextPin.setText(const_.S3(7967));
		m_LabStep2TextPin.setTextColor(Color.rgb(78, 83, 113));
		m_LabStep2TextPin.setFont(UIFont.defaultFontWithSize(14));
		setBold(m_LabStep2TextPin);
		
		//간편 PIN 번호
		m_LabStep2PinNum = (SUILabel) findViewById(R.id.cert_issue_step2_smartOTP_pin_num);
		m_LabStep2PinNum.setPadding(15, 0, 15, 0);
		m_LabStep2PinNum.setText("");

		//간편비밀번호 PIN 갱신
		m_btnStep2PinRefresh = (SUIButton) findViewById(R.id.cert_issue_step2_smartOTP_pin_refresh);
		m_btnStep2PinRefresh.setTextColorID(R.color.white);
		m_btnStep2PinRefresh.setText(const_.S3(7968));
		m_btnStep2PinRefresh.setFont(UIFont.defaultFontWithSize(13));
		m_btnStep2PinRefresh.setOnClickListener(this);
		m_btnStep2PinRefresh.setPadding(0, 0, 0, 0); //글자짤림 방어
		

		//커버 이미지
		m_ImgStep2Cover = (SUIImage)findViewById(R.id.cert_issue_step2_cover);
		// The cover stays over step 2 until a factor type is chosen; Step2AddIngeungState hides it
		// and setStep2InputTypeChange shows it again.
		m_ImgStep2Cover.setVisibility(View.VISIBLE);

		//OTP 입력창
		m_LayoutStep2OTP = (LinearLayout) findViewById(R.id.cert_issue_step2_OTP_layout);
		m_LayoutStep2OTP.setVisibility(View.GONE);
		
		m_LayoutStep2OTPBlank = (View) findViewById(R.id.cert_issue_step2_otp_blankarea);
		m_LayoutStep2OTPBlank.setVisibility(View.GONE);
		
		//Smart OTP 핀번호 부분
		m_LayoutStep2SmartOTP = (LinearLayout) findViewById(R.id.cert_issue_step2_smartOTP_layout);
		m_LayoutStep2SmartOTP.setVisibility(View.GONE);
		
		m_LayoutStep2Pin = (LinearLayout) findViewById(R.id.cert_issue_step2_smartOTP_pin_layout);
		// INVISIBLE rather than GONE, so the PIN row keeps its space and the layout does not shift
		// when the box is checked.
		m_LayoutStep2Pin.setVisibility(View.INVISIBLE);

		//은행계좌 정보 부분
		m_LayoutStep2Acount = (LinearLayout) findViewById(R.id.cert_issue_step2_bank_layout);
		m_LayoutStep2Acount.setVisibility(View.GONE);

		m_LayoutStep2AccountNum = (LinearLayout) findViewById(R.id.cert_issue_step2_bank_num_layout);
		m_LayoutStep2AccountNum.setVisibility(View.GONE);
		
		m_LayoutStep2BANKlank = (View) findViewById(R.id.cert_issue_step2_bank_blankarea);
		m_LayoutStep2BANKlank.setVisibility(View.GONE);
		
		//은행 리스트
		m_LayoutStep2BankName = (SUIComboButton) findViewById(R.id.cert_issue_step2_bank_combo);
		// Selecting a bank calls onSelected, which sets g_strBankCode.
		m_LayoutStep2BankName.setListener(this);
		HLUIComboParam comboParam = new HLUIComboParam();
		comboParam.m_iComboTitleAlign = Gravity.CENTER;
		comboParam.m_iPaddingTop=1;
		comboParam.m_iPaddingRight=10;
		comboParam.m_iPaddingBottom=1;
		comboParam.m_iListWidth = 0;
		comboParam.m_iListHeight = 275;
		comboParam.m_iCellHeight = 50;
		comboParam.m_iMaxList = 0;
		comboParam.m_uifFntTitle=UIFont.fontWithID(1);
		comboParam.m_uifFntList=UIFont.fontWithID(2);
		comboParam.m_iBottomBlankHeight=0;
		comboParam.m_useSmallHintText=false;
		comboParam.m_goneHintTextArea=true;
		comboParam.m_iTextDisableColor=R.color.gray;
		comboParam.m_luibBlankButton=null;
		comboParam.m_coverView=null;
		
		comboParam.m_strHintText = const_.S3(7969);
		m_LayoutStep2BankName.setInitValue(comboParam);
		m_LayoutStep2BankName.setListDirection(0);
		
		
		//Step2 다음 버튼
		m_btnStep2Next = (SUIButton)findViewById(R.id.cert_issue_stpe2_btn_next);
		m_btnStep2Next.setTextColorID(R.color.white);
		m_btnStep2Next.setText(const_.S3(7970));
		m_btnStep2Next.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep2Next.setOnClickListener(this);

		// The credential inputs start unlocked; choosing a factor type locks them, so the
		// credentials cannot change during the second-factor check.
		setStep2Wrapper(false);
	}

	/** Step3 control init*/
	private void initStep3(){
		m_LabStep3SubTitle = (SUILabel)findViewById(R.id.cert_issue_step3_subtitle_label);
		m_LabStep3SubTitle.setTextColor(Color.WHITE);
		m_LabStep3SubTitle.setTextAutoFit(true);
		m_LabStep3SubTitle.setFont(UIFont.defaultFontWithSize(11));
		
		m_LayoutStep3SMS = (LinearLayout) findViewById(R.id.cert_issue_step3_sms_layout); 
		// The SMS panel starts visible and highlighted, matching setStep3DetailState(0).
		m_LayoutStep3SMS.setVisibility(View.VISIBLE);

		m_LayoutStep3ARS = (LinearLayout) findViewById(R.id.cert_issue_step3_ARS_layout);
		m_LayoutStep3ARS.setVisibility(View.GONE);

		m_LayoutStep3Oversea = (LinearLayout) findViewById(R.id.cert_issue_step3_oversea_layout);
		m_LayoutStep3Oversea.setVisibility(View.GONE);

		//SMS 인증번호
		m_btnStep3SMS = (SUIButton) findViewById(R.id.cert_issue_step3_btnSMS);  //SMS 버튼
		m_btnStep3SMS.setTextColorID(R.color.WHITE);
		m_btnStep3SMS.setText(const_.S3(7971));
		m_btnStep3SMS.setFont(UIFont.defaultFontWithSize(13));
		m_btnStep3SMS.setOnClickListener(this);

		//ARS 인증번호
		m_btnStep3ARS = (SUIButton) findViewById(R.id.cert_issue_step3_btnARS);  //ARS 버튼
		m_btnStep3ARS.setTextColorID(R.color.GRAY);
		m_btnStep3ARS.setText(const_.S3(7972));
		m_btnStep3ARS.setFont(UIFont.defaultFontWithSize(13));
		m_btnStep3ARS.setOnClickListener(this);

		//해외 개인인증
		m_btnStep3Over = (SUIButton) findViewById(R.id.cert_issue_step3_btnOver);  //해외 버튼
		m_btnStep3Over.setTextColorID(R.color.GRAY);
		m_btnStep3Over.setText(const_.S3(7973));
		m_btnStep3Over.setFont(UIFont.defaultFontWithSize(13));
		m_btnStep3Over.setOnClickListener(this);

		// 버튼 배경 셋팅
		m_btnStep3SMS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
		m_btnStep3ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
		m_btnStep3Over.setBackgroundResource(R.drawable.c_jisoo_btn_disable);

		// SMS 발송부분
		//전화번호1
		m_Label_Step3PhoneNum1 = (SUILabel) findViewById(R.id.cert_issue_step3_sms_hpnum_1); 
		m_Label_Step3PhoneNum1.setTextColorID(R.color.GRAY);
		m_Label_Step3PhoneNum1.setFont(UIFont.defaultFontWithSize(15));
		//전화번호2
		m_Label_Step3PhoneNum2 = (SUILabel) findViewById(R.id.cert_issue_step3_sms_hpnum_2); 
		m_Label_Step3PhoneNum2.setTextColorID(R.color.GRAY);
		m_Label_Step3PhoneNum2.setFont(UIFont.defaultFontWithSize(15));
		//전화번호3
		m_Label_Step3PhoneNum3 = (SUILabel) findViewById(R.id.cert_issue_step3_sms_hpnum_3); 
		m_Label_Step3PhoneNum3.setTextColorID(R.color.GRAY);
		m_Label_Step3PhoneNum3.setFont(UIFont.defaultFontWithSize(15));

		//전화번호 표시
		m_LabStep3SMSPhoneNumLine1 = (SUILabel) findViewById(R.id.cert_issue_step3_sms_hpnum_line1);
		m_LabStep3SMSPhoneNumLine1.setTextColorID(R.color.GRAY);
		m_LabStep3SMSPhoneNumLine1.setFont(UIFont.defaultFontWithSize(16));
		//전화번호 표시
		m_LabStep3SMSPhoneNumLine2 = (SUILabel) findViewById(R.id.cert_issue_step3_sms_hpnum_line2);
		m_LabStep3SMSPhoneNumLine2.setTextColorID(R.color.GRAY);
		m_LabStep3SMSPhoneNumLine2.setFont(UIFont.defaultFontWithSize(16));

		//SMS 안내
		m_LabStep3SMS = (SUILabel) findViewById(R.id.cert_issue_step3_sms_ingeung_label);
		m_LabStep3SMS.setText(const_.S3(7974));
		m_LabStep3SMS.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep3SMS.setTextAutoFit(false);
		m_LabStep3SMS.setFont(UIFont.defaultFontWithSize(12));
		

		//sms인증번호 전송 버튼
		m_btnStep3SMSSend = (SUIButton) findViewById(R.id.cert_issue_step3_sms_num_send);
		m_btnStep3SMSSend.setTextColorID(R.color.white);
		m_btnStep3SMSSend.setText(const_.S3(7975));
		m_btnStep3SMSSend.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep3SMSSend.setOnClickListener(this);

		//인증번호 입력
		m_LabStep3SMSIngeung = (SUILabel) findViewById(R.id.cert_issue_step3_sms_input_label);
		m_LabStep3SMSIngeung.setTextColorID(R.color.GRAY);
		m_LabStep3SMSIngeung.setFont(UIFont.defaultFontWithSize(14));
		m_LabStep3SMSIngeung.setText(const_.S3(7976));
		
		//인증번호 입력창
		m_Input_Step3SMSNum = (SUIInput) findViewById(R.id.cert_issue_step3_sms_input);
		m_Input_Step3SMSNum.setTextColor(getResources().getColor(R.color.GRAY));
		m_Input_Step3SMSNum.setFocusableInTouchMode(true);
		m_Input_Step3SMSNum.setFont(UIFont.defaultFontWithSize(14));
		
		//인증생성
		m_btnStep3SMSIngeung = (SUIButton) findViewById(R.id.cert_issue_stpe3_sms_ingeung_btn);
		m_btnStep3SMSIngeung.setTextColorID(R.color.white);
		m_btnStep3SMSIngeung.setText(const_.S3(7977));
		m_btnStep3SMSIngeung.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep3SMSIngeung.setOnClickListener(this);

		// ARS 휴대전화 번호
		m_LayoutStep3ARSHp = (LinearLayout) findViewById(R.id.cert_issue_step3_ARS_hp_layout);
		m_LayoutStep3ARSHp.setOnClickListener(this);

		//ARS버튼
		m_btnStep3ARSHp = (SUIButton) findViewById(R.id.cert_issue_step3_ARS_hp_btn);
		m_btnStep3ARSHp.setOnClickListener(this);

		//전화번호
		m_LabStep3ARSHp = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_hpnum_lab);
		m_LabStep3ARSHp.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep3ARSHp.setFont(UIFont.defaultFontWithSize(14));
		m_LabStep3ARSHp.setText(const_.S3(7978));

		// ARS 전화번호1
		m_Label_Step3ARSPhone1 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_hpnum_1);  
		m_Label_Step3ARSPhone1.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSPhone1.setFont(UIFont.defaultFontWithSize(15));

		//ARS 전화번호2
		m_Label_Step3ARSPhone2 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_hpnum_2);  
		m_Label_Step3ARSPhone2.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSPhone2.setFont(UIFont.defaultFontWithSize(15));

		//ARS 전화번호3
		m_Label_Step3ARSPhone3 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_hpnum_3);  
		m_Label_Step3ARSPhone3.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSPhone3.setFont(UIFont.defaultFontWithSize(15));

		//ARS 전화번호 표시
		m_LabStep3ARSPhoneNumLine1 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_hpnum_line1);
		m_LabStep3ARSPhoneNumLine1.setTextColorID(R.color.GRAY);
		m_LabStep3ARSPhoneNumLine1.setFont(UIFont.defaultFontWithSize(16));

		//ARS 전화번호 표시
		m_LabStep3ARSPhoneNumLine2 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_hpnum_line2);
		m_LabStep3ARSPhoneNumLine2.setTextColorID(R.color.GRAY);
		m_LabStep3ARSPhoneNumLine2.setFont(UIFont.defaultFontWithSize(16));


		// ARS자택번호
		m_LayoutStep3ARSHome = (LinearLayout) findViewById(R.id.cert_issue_step3_ARS_home_layout);
		m_LayoutStep3ARSHome.setOnClickListener(this);

		//ARS버튼
		m_btnStep3ARSHome = (SUIButton) findViewById(R.id.cert_issue_step3_ARS_home_btn);
		m_btnStep3ARSHome.setOnClickListener(this);


		//자택
		m_LabStep3ARSHome = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_home_lab);
		m_LabStep3ARSHome.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep3ARSHome.setFont(UIFont.defaultFontWithSize(14));
		m_LabStep3ARSHome.setText(const_.S3(7979));

		// ARS자택전화번호1
		m_Label_Step3ARSHome1 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_homenum_1);  
		m_Label_Step3ARSHome1.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSHome1.setFont(UIFont.defaultFontWithSize(15));

		//ARS전화번호2
		m_Label_Step3ARSHome2 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_homenum_2);  
		m_Label_Step3ARSHome2.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSHome2.setFont(UIFont.defaultFontWithSize(15));

		//ARS전화번호3
		m_Label_Step3ARSHome3 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_homenum_3);  
		m_Label_Step3ARSHome3.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSHome3.setFont(UIFont.defaultFontWithSize(15));

		//ARS 전화번호 표시
		m_LabStep3ARSHomeNumLine1 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_homenum_line1);
		m_LabStep3ARSHomeNumLine1.setTextColorID(R.color.GRAY);
		m_LabStep3ARSHomeNumLine1.setFont(UIFont.defaultFontWithSize(16));

		//ARS 전화번호 표시
		m_LabStep3ARSHomeNumLine2 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_homenum_line2);
		m_LabStep3ARSHomeNumLine2.setTextColorID(R.color.GRAY);
		m_LabStep3ARSHomeNumLine2.setFont(UIFont.defaultFontWithSize(16));


		//ARS 사업장번호
		m_LayoutStep3ARSCompany = (LinearLayout) findViewById(R.id.cert_issue_step3_ARS_company_layout);
		m_LayoutStep3ARSCompany.setOnClickListener(this);


		//ARS버튼
		m_btnStep3ARSCompany = (SUIButton) findViewById(R.id.cert_issue_step3_ARS_company_btn);
		m_btnStep3ARSCompany.setOnClickListener(this);

		//사업장번호
		m_LabStep3ARSCompany = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_company_lab);
		m_LabStep3ARSCompany.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep3ARSCompany.setFont(UIFont.defaultFontWithSize(14));
		m_LabStep3ARSCompany.setText(const_.S3(7980));

		// ARS 사업장전화번호1
		m_Label_Step3ARSCompany1 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_companynum_1);  
		m_Label_Step3ARSCompany1.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSCompany1.setFont(UIFont.defaultFontWithSize(15));

		//ARS 사업장전화번호2
		m_Label_Step3ARSCompany2 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_companynum_2);  
		m_Label_Step3ARSCompany2.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSCompany2.setFont(UIFont.defaultFontWithSize(15));

		//ARS 사업장전화번호3
		m_Label_Step3ARSCompany3 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_companynum_3);  
		m_Label_Step3ARSCompany3.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSCompany3.setFont(UIFont.defaultFontWithSize(15));

		//ARS 전화번호 표시
		m_LabStep3ARSCompanyNumLine1 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_companynum_line1);
		m_LabStep3ARSCompanyNumLine1.setTextColorID(R.color.GRAY);
		m_LabStep3ARSCompanyNumLine1.setFont(UIFont.defaultFontWithSize(16));

		//ARS 전화번호 표시
		m_LabStep3ARSCompanyNumLine2 = (SUILabel) findViewById(R.id.cert_issue_step3_ARS_companynum_line2);
		m_LabStep3ARSCompanyNumLine2.setTextColorID(R.color.GRAY);
		m_LabStep3ARSCompanyNumLine2.setFont(UIFont.defaultFontWithSize(16));

		//인증생성
		m_btnStep3ARSIngeung = (SUIButton) findViewById(R.id.cert_issue_stpe3_ars_ingeung_btn);
		m_btnStep3ARSIngeung.setTextColorID(R.color.white);
		m_btnStep3ARSIngeung.setText(const_.S3(7981));
		m_btnStep3ARSIngeung.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep3ARSIngeung.setOnClickListener(this);

		//ARS 안내
		m_LabStep3ARSInfo = (SUILabel) findViewById(R.id.cert_issue_step3_ars_info_label);
		m_LabStep3ARSInfo.setText(const_.S3(7982));
		m_LabStep3ARSInfo.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep3ARSInfo.setTextAutoFit(false);
		m_LabStep3ARSInfo.setFont(UIFont.defaultFontWithSize(12));
		m_LabStep3ARSInfo.setTextScaleX(0.78f);

		//해외 인증 생성 버튼 
		m_btnStep3OverseaIngeung = (SUIButton) findViewById(R.id.cert_issue_stpe3_oversea_ingeung_btn); 
		m_btnStep3OverseaIngeung.setTextColorID(R.color.white);
		m_btnStep3OverseaIngeung.setText(const_.S3(7983));
		m_btnStep3OverseaIngeung.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep3OverseaIngeung.setOnClickListener(this);

		//해외 개인정보 제공 동의서 체크버튼
		m_checkStep3Oversea = (SUICheckButton) findViewById(R.id.cert_issue_step3_oversea_check); 
		m_checkStep3Oversea.setImageResources(R.drawable.c_checkbutton_unchecked, R.drawable.c_checkbutton_checked, R.drawable.c_checkbutton_disable);
		m_checkStep3Oversea.setTitleText(const_.S3(7984));
		m_checkStep3Oversea.setFont(UIFont.defaultFontWithSize(10));
		m_checkStep3Oversea.setTextAutoFit(false);
		m_checkStep3Oversea.setTextColor(Color.rgb(93, 93, 93));
		m_checkStep3Oversea.getCheckTextView().setBold();
		m_checkStep3Oversea.getCheckTextView().setMaxLines(1);
		// Disabled until the agreement is opened through the info button.
		m_checkStep3Oversea.setEnable(false);

		//해외 개인정보 제공 동의서 보기
		m_btnStep3OverseaInfo = (SUIButton) findViewById(R.id.cert_issue_stpe3_oversea_checkInfo); 
		m_btnStep3OverseaInfo.setTextColorID(R.color.white);
		m_btnStep3OverseaInfo.setText(const_.S3(7985));
		m_btnStep3OverseaInfo.setFont(UIFont.defaultFontWithSize(12));
		m_btnStep3OverseaInfo.setOnClickListener(this);
	}

	/** Step4 control Init*/
	private void initStep4() {
		m_LabStep4Title = (SUILabel) findViewById(R.id.cert_issue_step4_title);
		m_LabStep4Title.setText(const_.S3(7986));
		m_LabStep4Title.setTextColorID(R.color.white);
		m_LabStep4Title.setTextAutoFit(true);
		m_LabStep4Title.setFont(UIFont.defaultFontWithSize(11));

		// 인증서 비밀번호 label
		m_LabStep4PassWord = (SUILabel) findViewById(R.id.cert_issue_step4_password_label);
		m_LabStep4PassWord.setText(const_.S3(7987));
		m_LabStep4PassWord.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep4PassWord.setTextAutoFit(false);
		m_LabStep4PassWord.setFont(UIFont.defaultFontWithSize(15));
		m_LabStep4PassWord.setBold();

		// 인증서  비밀번호 입력창
		m_PWInput_Step4NewPW = (SUISecureInput)findViewById(R.id.cert_issue_step4_password_input);
		m_PWInput_Step4NewPW.setPadding(15, 0, 15, 0);
		m_PWInput_Step4NewPW.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSecurityKeypad(5, 3, const_.S3(7832), false, 30, const_.S3(7833));
			}
		});

		//OK 발급 button
		m_btnStep4Issue = (SUIButton)findViewById(R.id.cert_issue_stpe4__btn);
		m_btnStep4Issue.setTextColorID(R.color.white);
		m_btnStep4Issue.setText(const_.S3(7988));
		m_btnStep4Issue.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep4Issue.setOnClickListener(this);

	}

	/** 스텝 전환 */
	public void setStepState(int nStep) {
		if (nStep == STEP1) {
			m_LayoutStep1.setVisibility(View.VISIBLE);
			m_LayoutStep2.setVisibility(View.GONE);
			m_LayoutStep3.setVisibility(View.GONE);
			m_LayoutStep4.setVisibility(View.GONE);
			m_imgStepTitle.setVisibility(View.GONE);

		} else if (nStep ==STEP2) {
			// The bank list is requested each time step 2 opens, so the combo shows the latest
			// reply.
			SendQuery_BanklistJohoi();
			m_LayoutStep1.setVisibility(View.GONE);
			m_LayoutStep2.setVisibility(View.VISIBLE);
			m_LayoutStep3.setVisibility(View.GONE);
			m_LayoutStep4.setVisibility(View.GONE);
			m_imgStepTitle.setVisibility(View.VISIBLE);
			m_imgStepTitle.setBackgroundResource(R.drawable.v_cert_reg_step1);
		} else if (nStep ==STEP3) {
			m_LayoutStep1.setVisibility(View.GONE);
			m_LayoutStep2.setVisibility(View.GONE);
			m_LayoutStep3.setVisibility(View.VISIBLE);
			m_LayoutStep4.setVisibility(View.GONE);
			m_imgStepTitle.setVisibility(View.VISIBLE);
			m_imgStepTitle.setBackgroundResource(R.drawable.v_cert_reg_step2);
			// Step 3 always opens on the SMS panel, which also resets m_btnState.
			setStep3DetailState(0);
		}else  if (nStep ==STEP4) {
			// Hides the keyboard if the SMS code field still has focus; errors here are ignored so
			// the step change always happens.
			if(m_Input_Step3SMSNum.isFocused()){
				try
				{
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null) {
						imm.hideSoftInputFromWindow(m_Input_Step3SMSNum.getWindowToken(), 0);
					}
					m_Input_Step3SMSNum.clearFocus();
				}
				catch(Exception e)
				{
				}
			}
			m_LayoutStep1.setVisibility(View.GONE);
			m_LayoutStep2.setVisibility(View.GONE);
			m_LayoutStep3.setVisibility(View.GONE);
			m_LayoutStep4.setVisibility(View.VISIBLE);
			m_imgStepTitle.setVisibility(View.VISIBLE);
			m_imgStepTitle.setBackgroundResource(R.drawable.v_cert_reg_step3);
		}
	}

	/** 2차인증 종류에 따른 화면 구성 */
	private void Step2AddIngeungState(int aIngeungType) { 
		m_ImgStep2Cover.setVisibility(View.GONE);
		if (aIngeungType == STEP2_TYPE_OTP) {
			m_LabStep2SmartOTPMessage.setVisibility(View.GONE);
			m_LabStep2MobileOTPMessage.setVisibility(View.GONE);
			m_LayoutStep2OTP.setVisibility(View.VISIBLE);
			m_btnStep2SmartOTPApp.setVisibility(View.INVISIBLE); 
			m_btnStep2MobileOTPApp.setVisibility(View.GONE);
			m_LayoutStep2OTPBlank.setVisibility(View.VISIBLE);

			m_LayoutStep2SmartOTP.setVisibility(View.GONE);
		} else if (aIngeungType == STEP2_TYPE_ACCNUM) {
			m_LabStep2SmartOTPMessage.setVisibility(View.GONE);
			m_LabStep2MobileOTPMessage.setVisibility(View.GONE);
			m_LayoutStep2OTP.setVisibility(View.GONE);
			m_LayoutStep2OTPBlank.setVisibility(View.GONE);

			m_LayoutStep2SmartOTP.setVisibility(View.GONE);
			m_LayoutStep2Acount.setVisibility(View.VISIBLE);
			m_LayoutStep2AccountNum.setVisibility(View.VISIBLE);
			m_LayoutStep2BANKlank.setVisibility(View.VISIBLE);
			return;
		} else if (aIngeungType == STEP2_TYPE_SMART_OTP) {
			m_LabStep2SmartOTPMessage.setVisibility(View.VISIBLE);
			m_LabStep2MobileOTPMessage.setVisibility(View.GONE);
			m_LayoutStep2OTP.setVisibility(View.VISIBLE);
			m_btnStep2SmartOTPApp.setVisibility(View.VISIBLE);
			m_btnStep2MobileOTPApp.setVisibility(View.GONE);
			m_LayoutStep2OTPBlank.setVisibility(View.GONE);

			m_LayoutStep2SmartOTP.setVisibility(View.VISIBLE);
			m_LayoutStep2Pin.setVisibility(View.INVISIBLE);
		}else if(aIngeungType == STEP2_TYPE_MOBILE_OTP){
			m_LabStep2SmartOTPMessage.setVisibility(View.GONE);
			m_LayoutStep2OTP.setVisibility(View.VISIBLE);
			m_btnStep2SmartOTPApp.setVisibility(View.GONE);
			// If checkMobileOTP reports the app is not usable, the guide text shows and the
			// request button stays invisible; otherwise the button shows and the guide text is
			// hidden.
			boolean rst = MobileOTPInterface.getInstance().checkMobileOTP(context, false, "");
			if(!rst){
				m_LabStep2MobileOTPMessage.setVisibility(View.VISIBLE);
				m_btnStep2MobileOTPApp.setVisibility(View.INVISIBLE);
			}else{
				m_LabStep2MobileOTPMessage.setVisibility(View.GONE);
				m_btnStep2MobileOTPApp.setVisibility(View.VISIBLE);
			}
			m_LayoutStep2OTPBlank.setVisibility(View.VISIBLE);
			m_LayoutStep2SmartOTP.setVisibility(View.GONE);
		} else {
			return;
		}
		
		m_LayoutStep2Acount.setVisibility(View.GONE);
		m_LayoutStep2AccountNum.setVisibility(View.GONE);
		m_LayoutStep2BANKlank.setVisibility(View.GONE);
	}

    /**
     * Sends the bank list request with a 30-space name field; the reply rebuilds m_mapSelectBank
     * and the combo.
     */
    private void SendQuery_BanklistJohoi() {
    	//보통예금계좌 은행리스트
    	String strKiwoomAccName = Util.FillSpaceWithValue("", 30);
    	m_BankListJohoiDC.Query(const_.S3(7861), const_.S3(7862), const_.S3(7863), strKiwoomAccName);
    }

    private boolean isMobileOtpType(){
    	return g_nStep2IngeungState == STEP2_TYPE_MOBILE_OTP;
    }

	/** 계좌 목록에서 입력한 계좌를 찾아 계좌명을 설정 */
	private boolean parsingAccInfo(int nAccCount, String strAccList, String strAccNameList) {
		g_arrAccountList = new ArrayList<String>(nAccCount);
		g_arrAccountNameList = new ArrayList<String>(nAccCount);
		if (strAccList.length() == 0) {
			return false;
		}
		if (strAccNameList.length() == 0) {
			return false;
		}
		try {
			// Names are cut by byte position rather than by character, since Hangul takes two
			// bytes in EUC-KR.
			byte[] nameBytes = strAccNameList.getBytes("EUC-KR");
			for (int i = 0; i < nAccCount; i++) {
				g_arrAccountList.add(strAccList.substring(8 * i, 8 * (i + 1)).trim());
				g_arrAccountNameList.add(Util.FillSpaceWithValue(byteSubString(nameBytes, 50 * i, 50 * (i + 1)).trim(), 50));
				if (g_arrAccountList.get(i).equals(g_strKiwoomAccNum)) {
					g_strKiwoomAccName = g_arrAccountNameList.get(i);
					return true;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return false;
	}

    /** step2 입력값에 대한 조회 */
	//step2 ID PW 계좌번호 체크 (고객조회)
	private void SendQuery_Step2AccountCheck(String sGubun,String strID ,String strIDPW,String strAccNum,String strAccPW ,String strJuminNo) { 
        // sGubun tells the server which credentials to check; the reply arrives in the
        // m_encpDataDC branch.
        m_encpDataDC.Query(sGubun, strID, strIDPW, strAccNum, strAccPW, strJuminNo, const_.S3(7864));
	}

	private void SendQuery_Step2BankAcc() {
		// Sends the ID, the decoded resident number, the decoded ID password and the account
		// number; the reply arrives in the m_3800DataDC branch.
		m_3800DataDC.Query(g_strID, InformationEncoder.decodingStrDecrypt(strJuminNo), InformationEncoder.decodingStrDecrypt(strIDPW),g_strKiwoomAccNum);
	}
	
	/** step2 2차 인증 조회 */
	private void SendQuery_Step2IngeungCheck(String strOTPGubun, String strIssuance) {
		// The bank account number is read from its field when the query is built; every call shown
		// passes g_strIngeungGigwan as strIssuance.
		String strAccountNum = m_PWInput_Step2BankAccNum.getText().toString();
		m_encc2957DataDC.Query(const_.S3(7865), const_.S3(7866), InformationEncoder.decodingStrDecrypt(g_strJuminNum),
				g_strKiwoomAccName, g_strKiwoomAccNum, g_strAccPWEnc,
				g_strID, InformationEncoder.decodingStrDecrypt(strIDPW),
				strOTPGubun, g_strBankCode, strAccountNum, strIssuance,
				g_strTypeInput);
	}
	
	////////////////////////////////////////////////  OTP 관련 함수 //////////////////////////////////////////////////// 
	private void SendQuery_Step2OTP() {
		// Sends the keypad cipher text of the OTP, not the plain digits, with an 8-space trailing
		// field; the reply shares its branch with the mobile OTP check.
		m_certOtpDataDC.Query(const_.S3(7888), const_.S3(7889), g_strKiwoomAccNum, const_.S3(7890),
				const_.S3(7891), g_strEncNumOTP, Util.FillSpaceWithValue("", 8));
	}	

	private void SendQuery_Step2MobileOTPInfo(){
		// Fixed-width blank fields of 40, 20, 60 and 15 spaces, then a constant padded to 1000;
		// the reply arrives in the m_mobileOTPSendInfoDataDC branch.
		m_mobileOTPSendInfoDataDC.Query(const_.S3(7885), g_strKiwoomAccNum, const_.S3(7886), 
				Util.FillSpaceWithValue("", 40), 
				Util.FillSpaceWithValue("", 20),
				Util.FillSpaceWithValue("", 60),
				Util.FillSpaceWithValue("", 15),
				Util.FillSpaceWithValue(const_.S3(7887), 1000));
	}

	private void SendQuery_Step2MobileOTPConfirm(){
		// Sends the plain code padded to 8 characters, unlike the encrypted variant below, which
		// pads the hex cipher text to 32.
		m_mobileOTPConfirm.Query(const_.S3(7879), g_strKiwoomAccNum, 
						Util.FillSpaceWithValue(g_strNumOTP, 8), const_.S3(7880), 
						Util.FillSpaceWithValue("", 40), 
						Util.FillSpaceWithValue("", 20),
						Util.FillSpaceWithValue("", 60),
						Util.FillSpaceWithValue("", 15),
						Util.FillSpaceWithValue(const_.S3(7881), 1000));
	}	
	
	private void SendQuery_Step2MobileOTPConfirmEnc(){
		// Used when the OTP app filled the code; the hex cipher text is padded to 32 characters,
		// and the reply arrives in the m_mobileOTPConfirmEnc branch.
		m_mobileOTPConfirmEnc.Query(const_.S3(7882), g_strKiwoomAccNum, 
						Util.FillSpaceWithValue(g_strEncNumOTP, 32), const_.S3(7883), 
						Util.FillSpaceWithValue("", 40), 
						Util.FillSpaceWithValue("", 20),
						Util.FillSpaceWithValue("", 60),
						Util.FillSpaceWithValue("", 15),
						Util.FillSpaceWithValue(const_.S3(7884), 1000));
	}	
	
	private void SendQuery_Step2MobileOTP(){
		// Arguments go in pairs of a constant and a value. The 15-character field is zero-filled,
		// and the last field is padded with the Hangul-aware helper; the reply arrives in the OTP
		// check branch.
		m_certMobileOtpDataDC.Query(const_.S3(7867), const_.S3(7868), g_strKiwoomAccNum, const_.S3(7869),
				const_.S3(7870), g_strEncNumOTP, Util.FillSpaceWithValue("", 8),
				const_.S3(7871), Util.FillSpaceWithValue(const_.S3(7872), 1), 
				const_.S3(7873), Util.FillSpaceWithValue("", 40),
				const_.S3(7874), Util.FillSpaceWithValue("", 20),
				const_.S3(7875), Util.FillSpaceWithValue("", 60),
				const_.S3(7876), Util.FillZeroWithValue("", 15),
				const_.S3(7877), Util.FillSpaceWithValueHangul(const_.S3(7878), 1000));
	}
	
	/** 2채널 요청 */
	private void SendQuery_Step32ChRequest(String strPhoneNum) {
		// Asks for a 2-channel check to the given number. The message password field is 16 spaces,
		// and the value from getmADID padded to 64 goes as the phone token.
		String strMessagePW = Util.FillSpaceWithValue("", 16); 
		String strDCGubun = const_.S3(7899);
		String strWonChGubun = const_.S3(7900);
		String strPhoneToken = App.getInstance().getDeviceManager().getmADID();
		strPhoneToken = Util.FillSpaceWithValue(strPhoneToken, 64);
		// 2채널 인증
		m_2chsDataDC.Query(g_strID, m_custNo, 
				strMessagePW,
						   strPhoneNum,  
						   const_.S3(7901),
						   strDCGubun, 
						   strWonChGubun,
						   strMessagePW,
						   strPhoneToken);
	}
	
	private void SendQuery_Step2SmartOTPPin() {
		// The reply puts the PIN in the first field, which is shown under the smart OTP input.
		m_OTPPinDataDC.Query(const_.S3(7898), g_strKiwoomAccNum);
	}
	
	private void SendQuery_Step2SmartOTPConfirm() {
		// The plain code is padded to 8 characters; a matching result code in the reply goes on to
		// the second-factor check.
		m_smartOTPConfirm.Query(const_.S3(7892), g_strKiwoomAccNum, Util.FillSpaceWithValue(g_strNumOTP, 8), const_.S3(7893),
									Util.FillSpaceWithValue("", 40),
									Util.FillSpaceWithValue("", 20),
									Util.FillSpaceWithValue("", 60),
									Util.FillSpaceWithValue("", 15),
									Util.FillSpaceWithValue(const_.S3(7894), 1000));
	}
	
	private void SendQuery_Step2SmartOTPInfo() {
		// Asks the server to prepare the smart OTP; whatever the result, a failure shows a toast
		// and then asks for a PIN.
		m_smartOTPSendInfoDataDC.Query(const_.S3(7895), g_strKiwoomAccNum, 
				const_.S3(7896),
						   		Util.FillSpaceWithValue("", 40),
						   		Util.FillSpaceWithValue("", 20),
						   		Util.FillSpaceWithValue("", 60),
						   		Util.FillSpaceWithValue("", 15),
						   		Util.FillSpaceWithValue(const_.S3(7897), 1000));
	}

	// 보안키패드 암호값 전송
	private void SendQuery_TRANSKEY(String strTRANSKEY) {
		// Sends the keypad cipher text of the account password; the third field of the reply
		// becomes g_strAccPWEnc.
		m_menkDataDC.Query(strTRANSKEY);
	}

	// 고객확인
	private void SendQuery_Step2CustNo(String str_UserID) {
		// Sends g_strID; the reply gives the customer number needed by the SMS and 2-channel
		// requests.
		m_3815DataDC.Query(g_strID);
	}
	
	// 해외IP 조회
	private void SendQuery_Step3FoeignIPJoheoi(String strGubun) {
		// Sends the gubun, the ID and the decoded resident number; the reply branch follows
		// g_nForeignGubun.
		m_4131DataDC.Query(strGubun, g_strID, InformationEncoder.decodingStrDecrypt(g_strJuminNum));
	}

	// 가입자 전화번호 조회
	private void SendQuery_Step3CustomNum() {
		// The reply fills the mobile, home and workplace numbers and opens step 3.
		m_4111DataDC.Query(g_strID);
	}

	// SMS 인증번호 발송
	private void SendQuery_Step3SMSSend() {
		// The SMS goes to the joined mobile number, with a 16-space message password field and the
		// padded token from getmADID.
		String strPhoneNum = g_strPhone1 + g_strPhone2 + g_strPhone3;
		String strMessagePW = Util.FillSpaceWithValue("", 16); 
		String strDCGubun = const_.S3(7902);
		String strWonChGubun = const_.S3(7903);
		String strPhoneToken = App.getInstance().getDeviceManager().getmADID();
		strPhoneToken = Util.FillSpaceWithValue(strPhoneToken, 64);
		m_scpsDataDC.Query(g_strID, m_custNo, 
						   strMessagePW,
						   strPhoneNum,  
						   const_.S3(7904),
						   strDCGubun, 
						   strWonChGubun,
						   strMessagePW,
						   strPhoneToken);
	}
	
	// SMS 인증번호 확인
	private void SendQuery_Step3SMSCheck(String strPhoneNum,String strSMSNum) {
		// Checks the code the user typed against the number the SMS was sent to.
		m_scpvDataDC.Query(strPhoneNum, strSMSNum);
	}

	// 인증서 발급 요청 (랜덤값 + 서명값)
	private void SendQuery_Step4Encd(String strRandSigendn) {
		// The single field carries the length-prefixed random value and signature built in
		// onClick.
		m_encdDataDC.Query(strRandSigendn);
	}
	
	/** 보안 키패드 호출 */
	public void showSecurityKeypad(int keyType, int inputType, String keyLabel,
			boolean hasClean, int maxLength, String flag) {
		Intent intent = new Intent(this, TransKeyActivity.class);
		intent.putExtra(const_.S3(8114), keyType);
		intent.putExtra(const_.S3(8115), inputType);
		intent.putExtra(const_.S3(8116), keyLabel);
		intent.putExtra(const_.S3(8117), maxLength);
		intent.putExtra(const_.S3(8118), 1);
		// Screens 480 pixels wide or less get one extra setting with value 9.
		if (ConversionPixelToDpi.getWidthPixel() <= 480)
			intent.putExtra(const_.S3(8119), 9);
		intent.putExtra(const_.S3(8120), 1);

		byte _key[] = new byte[16];
		String cKey = const_.S3(8121);

		// Each character of the constant becomes one byte (its low 8 bits) of the key array passed
		// to the keypad.
		for (int i = 0; i < cKey.length(); i++) {
			_key[i] = (byte) cKey.charAt(i);
		}
		intent.putExtra(const_.S3(8122), _key);
		intent.putExtra(const_.S3(8123), false);
		intent.putExtra(const_.S3(8124), true);

		startActivityForResult(intent, 0);
		// Set after the start call; onActivityResult runs later on the main thread, so the flag is
		// in place by then.
		m_keyFlag = flag;
	}

	/** 보안 키패드 입력값 복호화 후 처리 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		if(data == null) { return; }
		// A result code of 0 means the keypad closed without input, and nothing is updated.
		if(resultCode == 0) { 	// 입력 없이 키패드 닫힘
			data.getStringExtra(const_.S3(8079));
			return;
		}
		String enc_data = data.getStringExtra(const_.S3(8080));
		byte[] key = data.getByteArrayExtra(const_.S3(8081));
		int real_data_len = data.getIntExtra(const_.S3(8082), 0);

		try {
			TransKeyCipher cihper = new TransKeyCipher("SEED");
			cihper.setSecureKey(key);

			// A real length of 0 gives an empty buffer, which then fails the isGraphic test.
			byte[] plain_data = new byte[real_data_len];

			if(cihper.getDecryptCipherData(enc_data, plain_data))
			{
				String origin_data = new String(plain_data);

				if (origin_data != null && TextUtils.isGraphic(origin_data) &&
						m_PWInput_Step2ID != null && m_keyFlag.equals("UID")) {

					// The ID is kept plain in both fields; g_strID is the one the later queries
					// use.
					strID =  origin_data;
					g_strID = strID;
					m_PWInput_Step2ID.setText(origin_data);
				} 
				else if (origin_data != null && TextUtils.isGraphic(origin_data) &&
					m_PWInput_Step2IdPW != null && m_keyFlag.equals("UIDPW")) {
					// The ID password is kept only in encoded form; the field shows the typed
					// text.
					strIDPW = InformationEncoder.encodingStrEncrypt(origin_data);
					m_PWInput_Step2IdPW.setText(origin_data);
				}  
				else if (origin_data != null && TextUtils.isGraphic(origin_data) &&
					m_PWInput_Step2JuminNum != null && m_keyFlag.equals("JUMINNUM")) {
					// Kept in both strJuminNo and g_strJuminNum, which different queries read.
					strJuminNo =  InformationEncoder.encodingStrEncrypt(origin_data);
					g_strJuminNum = strJuminNo;
					m_PWInput_Step2JuminNum.setText(origin_data);
				}
				else if (origin_data != null && TextUtils.isGraphic(origin_data) &&
					m_PWInput_Step2AccNum != null && m_keyFlag.equals("ACCNUM")) {
					strAccNum =  origin_data;
					g_strKiwoomAccNum = strAccNum;
					m_PWInput_Step2AccNum.setText(origin_data);
				}
				else if (origin_data != null && TextUtils.isGraphic(origin_data) &&
					m_PWInput_Step2AccPW != null && m_keyFlag.equals("ACCPW")) {
					// The cipher text goes to the server at once; its reply supplies g_strAccPWEnc
					// before the account check is sent.
					strAccPw = InformationEncoder.encodingStrEncrypt(origin_data);
					SendQuery_TRANSKEY(enc_data);
					m_PWInput_Step2AccPW.setText(origin_data);
				}
				else if (origin_data != null && TextUtils.isGraphic(origin_data) &&
						m_PWInput_Step2BankAccNum != null && m_keyFlag.equals("BANKNUM")) {
					// Only shown in the field; the queries read the bank account number back from
					// it.
					m_PWInput_Step2BankAccNum.setText(origin_data);
				}
				else if (origin_data != null && TextUtils.isGraphic(origin_data) &&
					m_PWInput_Step2OTP != null && m_keyFlag.equals("OTPNUM")) {
					// Both forms are kept: the OTP queries send the cipher text, and the smart OTP
					// confirm sends the plain digits.
					g_strEncNumOTP =  enc_data;
					g_strNumOTP = origin_data;
					m_PWInput_Step2OTP.setText(origin_data);
				}
				else if (origin_data != null && TextUtils.isGraphic(origin_data) &&
					m_PWInput_Step4NewPW != null && m_keyFlag.equals("NEWPW")) {
					// The new certificate password is wrapped in SecureData using the platform
					// default charset.
					g_strCertPW = new SecureData( origin_data.getBytes() );
					m_PWInput_Step4NewPW.setText(origin_data);
				}
				else if (origin_data != null && TextUtils.isGraphic(origin_data) &&
					m_PWInput_Step1PW != null && m_keyFlag.equals("step1pw")) {
					// The step-1 password is kept encoded until the step-1 confirm decodes it.
					m_Step1CheckPW = InformationEncoder.encodingStrEncrypt(origin_data);
					m_PWInput_Step1PW.setText(origin_data);
				}

			} 

		}	catch (Exception e)  {
			// Any decryption failure leaves every field as it was.
			e.printStackTrace();
		}
	}

    /** tr 수신 처리 함수 */
    @Override
    public int OnReceivePacket(int functionID, Object Param, Object dataController) {
    	String strError;
    	//은행리스트 조회
        if (dataController == m_BankListJohoiDC)
    	{
    		WingDataController wdc = (WingDataController)dataController;
			if (wdc.errorExist()) {
				strError = wdc.getErrorMessage();
				showPopup(strError);
				return 0;
			}
			TableData tableData = wdc.getGridData();
			int angCnt = wdc.getGridData().size();
			// The map and combo are rebuilt from scratch on each reply; column 1 holds the bank
			// name and column 0 its code.
			m_mapSelectBank.clear();
			Array<String> aRstring = new Array<String>();
			for (int i = 0; i < angCnt; i++) {
				m_mapSelectBank.put(tableData.get(i)[1], tableData.get(i)[0]);
				aRstring.add(tableData.get(i)[1]);
			}
			m_LayoutStep2BankName.setArrList(aRstring); 
    	}
        else if (dataController == m_certOtpDataDC || dataController == m_certMobileOtpDataDC) { 
    		WingDataController wdc = (WingDataController) dataController;
    		// The OTP error code is tested before errorExist, so it never reaches the general
    		// error branch.
    		if(wdc.getErrorCode() == ERR_CODE_OTP_ERROR){
    			strError = wdc.getErrorMessage();
    			if(!"".equals(strError)){
        			showPopup(strError);
        		}
        		return 0;
    		}
        	if(!wdc.errorExist())
        	{ 
        		// A good OTP records the OTP kind and goes on to the second-factor check.
        		g_strOTPGubun = const_.S3(8003);
    			SendQuery_Step2IngeungCheck(const_.S3(8004), g_strIngeungGigwan); //2차인증
    			return 0;
            }
            else {
        			strError = wdc.getErrorMessage();
        			if("".equals(strError))
        				return 0;
        			showPopup(strError);
            		return 0;
        	 }
    	}
        else if (dataController == m_OTPPinDataDC) { 
        	
    		WingDataController wdc = (WingDataController) dataController;
        	if(!wdc.errorExist())
            {
        		// The PIN is the first field of the reply.
        		String[] sData = wdc.getSeqData();
        		m_LabStep2PinNum.setText(sData[0]);
            	return 0;
            }
        	else
        	{
        		strError = wdc.getErrorMessage();
        		if(strError.equals(""))
        			return 0;
    			showPopup(strError);
                return 0;
        	}
    	}
        else if (dataController == m_smartOTPSendInfoDataDC ) { 
        	WingDataController wdc = (WingDataController) dataController;
        	if(!wdc.errorExist())
        	{
        		String[]sData = wdc.getSeqData();
        		
        		// A matching result code ends quietly. Any other code shows the third field as a
        		// toast, and a failure of either kind then asks for a PIN.
        		if (sData[0].equals(const_.S3(8001))) {
        			return 0;
        		}
        		else {
        			strError = sData[2];
				}
        	}
        	else
        	{
        		strError = wdc.getErrorMessage();
			}
    		showToastPopup(strError);
    		SendQuery_Step2SmartOTPPin();
            return 0;
    	}
        else if (dataController == m_smartOTPConfirm ) { 
        	WingDataController wdc = (WingDataController) dataController;
        	if(wdc.errorExist())
        	{
        		strError = wdc.getErrorMessage();
        		showToastPopup(strError);
    			return 0;
			}
    		String[]sData = wdc.getSeqData();
    		
    		// A matching result code goes on to the second-factor check; otherwise the third field
    		// is shown as a toast.
    		if (sData[0].equals(const_.S3(8002))) {
    			g_strOTPGubun = const_.S3(8003);
        		SendQuery_Step2IngeungCheck(const_.S3(8004), g_strIngeungGigwan); //2차인증
    			return 0;
    		}
    		else {
    			strError = sData[2];
    			showToastPopup(strError);
    			return 0;
			}
    	}
        else if (dataController == m_mobileOTPSendInfoDataDC ) { 
        	WingDataController wdc = (WingDataController) dataController;
        	if(!wdc.errorExist())
        	{
        		String[]sData = wdc.getSeqData();
        		
        		// Only failures are reported, as a toast; nothing else follows.
        		if (const_.S3(8005).equals(sData[0])) {
        			return 0;
        		}
        		else {
        			strError = sData[2];
				}
        	}
        	else
        	{
        		strError = wdc.getErrorMessage();
			}
			showToastPopup(strError);
			return 0;
    	}
        else if (dataController == m_mobileOTPConfirmEnc ) { 
        	WingDataController wdc = (WingDataController) dataController;
        	if(wdc.errorExist())
        	{
        		strError = wdc.getErrorMessage();
        		showToastPopup(strError);
    			return 0;
			}
    		String[]sData = wdc.getSeqData();
    		
    		// A matching result code goes on to the second-factor check, the same as a good typed
    		// OTP.
    		if (const_.S3(8006).equals(sData[0])) {
    			g_strOTPGubun = const_.S3(8003);
				SendQuery_Step2IngeungCheck(const_.S3(8004), g_strIngeungGigwan); //2차인증
    			return 0;
    		}
    		else {
    			strError = sData[2];
    			showToastPopup(strError);
    			return 0;
			}
    	}
        else if (dataController == m_encpDataDC) {   // 고객조회
        	EtcDataController etdc = (EtcDataController)dataController;
        	// Field 1 is the result code and field 2 the message. On success, fields 3 to 9 give
        	// the ID, account number, encrypted account password, account name, branch class,
        	// department and an issuance flag, and they overwrite what the user typed.
        	String[]sData = etdc.getPacketData();
        	strError = sData[2].trim();
			if (!sData[1].equals(const_.S3(8007))) {
        		// Known result codes are replaced by fixed messages; unknown ones keep the server
        		// message.
        		strError = checkExceptionENCA2956Result(Util.parseInteger(sData[1]),strError);
    			showPopup(strError);
        		return 0;
			}
			g_strID = sData[3];
			g_strKiwoomAccNum = sData[4];
			g_strAccPWEnc = sData[5];
			g_strKiwoomAccName = sData[6];
			g_strBrchgu = sData[7];
			g_strDeptCode = sData[8];
			String g_strCertIssuance = sData[9];
			
			// An issuance flag that differs from the constant goes through the device check first;
			// its reply decides the next step.
			if (!g_strCertIssuance.equals(const_.S3(8008))) {
				SendQuery_MobileCert4122();
				return 0;
			}  
				
			// One branch class goes straight to the second-factor check, another is refused, and
			// every other class goes to the media query.
			if (g_strBrchgu.equals(const_.S3(8009))) {
				g_strOTPGubun = const_.S3(8010);
				SendQuery_Step2IngeungCheck(const_.S3(8011), g_strIngeungGigwan); //2차인증
				return 0;
			} else if (g_strBrchgu.equals(const_.S3(8012))) {
				strError = const_.S3(8013);
				showPopup(strError);
				return 0;
			} else
				SendQuery_Step2Maeche();
        }
		else if (dataController == m_3800DataDC) {
			EtcDataController etdc = (EtcDataController) dataController;
			String[] sData1 = etdc.getPacketData();
			// Field 1 is the branch class and field 2 the department; the class is routed the same
			// way as in the customer reply.
			g_strBrchgu = sData1[1];
			g_strDeptCode = sData1[2];
			
			if (g_strBrchgu.equals(const_.S3(8014))) {
				g_strOTPGubun = const_.S3(8010);
				SendQuery_Step2IngeungCheck(const_.S3(8011), g_strIngeungGigwan); //2차인증
			} else if (g_strBrchgu.equals(const_.S3(8015))) {
				strError = const_.S3(8016);
				showPopup(strError);
				return 0;
			}
			else
				SendQuery_Step2Maeche();
		}
        else if (dataController == m_3774DataDC) {   // 매체 확인 후 2차인증 종류 결정
			// Field 1 is the result, 2 the OTP kind, 3 the media class, 4 the customer number and
			// 6 the error message. With the OTP media class, the OTP kind picks mobile, smart or
			// plain OTP; otherwise three branch classes get the bank-account factor; anything else
			// shows an error.
			EtcDataController etdc = (EtcDataController) dataController;
			String[] sData1 = etdc.getPacketData();
			g_strMaecheGubun = sData1[3];
			
			g_strCustomerNo = "";
			
			if (sData1[1].equals(const_.S3(8017))) {
				String strTemp1 = sData1[2];
				if (g_strMaecheGubun.equals(const_.S3(8018))) {
					if (const_.S3(8019).equals(strTemp1)) { // 모바일 OTP
						g_strCustomerNo = sData1[4];
						// Trimmed and turned into an int and back, so the customer number loses
						// any leading zeros, for example 000123 becomes 123; an empty value stays
						// empty.
						g_strCustomerNo = !TextUtils.isEmpty(g_strCustomerNo)?String.valueOf(Util.parseInteger(g_strCustomerNo.trim())):"";
						// Each chosen type locks the credential inputs before the layout changes.
						setStep2Wrapper(true);
						g_nStep2IngeungState = STEP2_TYPE_MOBILE_OTP;
						this.Step2AddIngeungState(this.g_nStep2IngeungState);
						// Mobile OTP asks the server for the OTP info at once; the user then
						// requests the code from the app.
						SendQuery_Step2MobileOTPInfo();
					}else if(const_.S3(8020).equals(strTemp1)){ // 스마트 OTP
						setStep2Wrapper(true);
						g_nStep2IngeungState = STEP2_TYPE_SMART_OTP;
						this.Step2AddIngeungState(this.g_nStep2IngeungState);
						SendQuery_Step2SmartOTPInfo();
					}else{ // 일반 OTP
						setStep2Wrapper(true);
						g_nStep2IngeungState = STEP2_TYPE_OTP;
						this.Step2AddIngeungState(this.g_nStep2IngeungState);
					}
					return 0;
				} else if (g_strBrchgu.equals(const_.S3(8021)) || g_strBrchgu.equals(const_.S3(8022))
						|| g_strBrchgu.equals(const_.S3(8023))) { // 은행계좌 인증
					setStep2Wrapper(true);
					g_nStep2IngeungState = STEP2_TYPE_ACCNUM;
					this.Step2AddIngeungState(this.g_nStep2IngeungState);
					return 0;
				} else
					strError = const_.S3(8016);
			} else {
				strError = sData1[6].trim();
			}
			showPopup(strError);
			return 0;
		}
        else if (dataController == m_2chsDataDC) {   // 2채널 인증요청
			EtcDataController etdc = (EtcDataController) dataController;
			String[] sEcData = etdc.getPacketData();
			int nResult = Util.parseInteger(sEcData[1]) * (1);
			
			// An empty message means success; any other code maps to a message to show.
			strError = checkException2ChResult(nResult);
			
			if (strError.equals("")) {
				// Closes the ARS notice left open by onClick before moving on.
				if (m_PopupMessage != null && m_PopupMessage.isShow()) {
					m_PopupMessage.dismissDialog();
					m_PopupMessage = null;
				}
				g_strServiceGubun = const_.S3(8026);
				setStepState(STEP4);
				return 0;
			} else {
				showPopup(strError);
				return 0;
			}
		}  
		else if (dataController == m_scpsDataDC) {   // SMS 발송
			EtcDataController etdc = (EtcDataController)dataController;
			String[]sData = etdc.getPacketData();
			strError = sData[2].trim();
			
			// Both outcomes only show a popup; the screen stays on the SMS panel until the code is
			// checked.
			if (!sData[1].equals(const_.S3(8042))) { //FAIL
				showPopup(strError);
				return 0;
			} 
			else { // SUCCESS
				strError = const_.S3(8043);
				showPopup(strError);
				return 0;
			}
		}
		else if (dataController == m_scpvDataDC) {   // SMS 인증번호 확인
			EtcDataController etdc = (EtcDataController)dataController;
			String[]sData = etdc.getPacketData();
			strError = sData[2].trim();
			
			if (!sData[1].equals(const_.S3(8044))) { //FAIL
				showPopup(strError);
				return 0;
			} else { // 본인인증 성공
					// A confirmed SMS code sets the service kind and opens step 4.
					g_strServiceGubun = const_.S3(8026);
					setStepState(STEP4);
					return 0;
			}
		} 
		else if (dataController == m_encc2957DataDC) {  // 2차인증 결과
			EtcDataController etdc = (EtcDataController) dataController;
			String[] sData2 = etdc.getPacketData();
			// Field 1 is the result and field 6 the message.
			strError = sData2[6].trim();
			
			if (!sData2[1].equals(const_.S3(8024))) {
				showPopup(strError);
				return 0;
			} else {
				// Unless the branch class equals the constant, the overseas IP query follows, with
				// g_nForeignGubun set first so its reply takes the right branch; otherwise step 4
				// opens at once.
				if(!g_strBrchgu.equals(const_.S3(8025))) {
					g_nForeignGubun = const_.S3(8027);
					SendQuery_Step3FoeignIPJoheoi(const_.S3(8028));
				}else {
					g_strServiceGubun = const_.S3(8026);
					setStepState(STEP4);
				}

			}
		} 
		else if (dataController == m_menkDataDC) {   // 계좌비밀번호 암호화 결과
			EtcDataController etdc = (EtcDataController) dataController;
			String[] sData2 = etdc.getPacketData();

			// A failure code shows a popup on the main activity, and g_strAccPWEnc keeps its old
			// value.
			if(sData2[1].equals(const_.S3(8029))){
				LUINotiPopup popup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(),
						const_.S3(8030),
						const_.S3(8031),
						const_.S3(8032));
				popup.showDialog();
				return 0;
			}
			g_strAccPWEnc = sData2[2];
		}
		else if (dataController == m_4131DataDC)   {  // 해외IP 조회 결과
			EtcDataController etdc = (EtcDataController) dataController;
			String[] sData2 = etdc.getPacketData();
			
			// The stored gubun picks the branch; a result matching neither constant in the second
			// branch does nothing.
			if(g_nForeignGubun.equals(const_.S3(8033))){
				g_sForeignIPResule = sData2[1]; 
				SendQuery_Step3CustomNum();
			}
			else if (g_nForeignGubun.equals(const_.S3(8034))) {
				if (sData2[1].equals(const_.S3(8035))) { // 해외 사용가능
					g_strServiceGubun = const_.S3(8036);
					setStepState(STEP4);
					
					// The toast shows the raw result field after step 4 opens.
					strError = sData2[1].trim();
					showToastPopup(strError);
					return 0;
				} else if (sData2[1].equals(const_.S3(8037))) { // 해외 사용불가능
					strError = const_.S3(8038);
					showPopup(strError);
					return 0;
				} 
			} 

		}
		else if (dataController == m_4111DataDC)   {  // 가입자 전화번호 조회
			EtcDataController etdc = (EtcDataController) dataController;
			String[] sData2 = etdc.getPacketData();
			
			// Fields 2 to 10 hold the three parts of the mobile, home and workplace numbers in
			// that order.
			if(sData2[1].equals(const_.S3(8039))){
				// 휴대전화번호
				g_strPhone1 = sData2[2].trim();
				g_strPhone2 = sData2[3].trim();
				g_strPhone3 = sData2[4].trim();
				
				//셋팅
				m_Label_Step3PhoneNum1.setText(g_strPhone1);
				m_Label_Step3PhoneNum2.setText(g_strPhone2);
				m_Label_Step3PhoneNum3.setText(g_strPhone3);
				m_Label_Step3ARSPhone1.setText(g_strPhone1);
				m_Label_Step3ARSPhone2.setText(g_strPhone2);
				m_Label_Step3ARSPhone3.setText(g_strPhone3);

				// 자택번호
				g_strHomeNum1 = sData2[5].trim(); 
				g_strHomeNum2 = sData2[6].trim(); 
				g_strHomeNum3 = sData2[7].trim(); 
				
				//세팅
				m_Label_Step3ARSHome1.setText(g_strHomeNum1);
				m_Label_Step3ARSHome2.setText(g_strHomeNum2);
				m_Label_Step3ARSHome3.setText(g_strHomeNum3);

				//사업장번호
				g_strCompanyNum1 = sData2[8].trim(); 
				g_strCompanyNum2 = sData2[9].trim(); 
				g_strCompanyNum3 = sData2[10].trim(); 
				
				//세팅
				m_Label_Step3ARSCompany1.setText(g_strCompanyNum1);
				m_Label_Step3ARSCompany2.setText(g_strCompanyNum2);
				m_Label_Step3ARSCompany3.setText(g_strCompanyNum3);

				//해외 IP 여부에 따라 인증 버튼 구성
				if (g_sForeignIPResule.equals(const_.S3(8040))) {
					setStep3BTN(1);
				} else {
					setStep3BTN(2);
				}
				// STEP3로 이동
				setStepState(STEP3);
			}
			else {
				strError = const_.S3(8041);
				showPopup(strError);
			}
		}
		else if (dataController == m_encdDataDC) {   // 인증서 발급 결과
			EtcDataController etdc = (EtcDataController) dataController;
			String[] sData = etdc.getPacketData();
			String strCode = sData[1].trim();
			String strMessage = sData[2].trim();
			
			// On success the popup's dismiss logs out, frees this screen and moves to another
			// view; a failure shows the code and message together.
			if (strCode.equals(const_.S3(8045))) {
				LUINotiPopup popup = new LUINotiPopup(this, const_.S3(8046), strMessage + const_.S3(8047),
						const_.S3(8048));
				popup.setOnDismissListener(new LUINotiPopup.OnDismissListener() {
					@Override
					public boolean onDismissPopup(LUINotiPopup popup, int btnIndex) {
						App.getInstance().getConnectionManager().doLogout();
						MTSCertRegister.this.setFree();
						App.getInstance().getMainStartActivityContext()
								.gotoView(const_.S3(7834), false, null, true);
						m_PopupMessage = null;
						return false;
					}
				});
				m_PopupMessage = popup;
				popup.showDialog();
				return 0;
			}
			strError = const_.S3(8049) + strCode + const_.S3(8050) + strMessage + const_.S3(8051);
			showPopup(strError);
			return 0;
		}
		else if (dataController == m_3815DataDC) {   // 고객번호 조회 후 SMS/2채널 요청
			EtcDataController etdc = (EtcDataController) dataController;
			// Field 1 is the customer number; an empty one stops the flow with a popup.
			m_custNo = etdc.getPacketData()[1];
			if (m_custNo.length() != 0) {
				if (m_btnState.equals(const_.S3(8052))) {
					SendQuery_Step3SMSSend();
				} else if (m_btnState.equals(const_.S3(8053))) {
					SendQuery_Step32ChRequest(m_strSendCallNumber);
				}
				return 0;
			}
			strError = const_.S3(8054);
			showPopup(strError);
			return 0;
		}
		else if (dataController == m_4122DataDC) {
			EtcDataController etdc = (EtcDataController) dataController;
			// A refused device stops here. One branch class sends both the second-factor check and
			// the media query; every other class except one refused class goes to the media query.
			if (!etdc.getPacketData()[1].equals(const_.S3(8055))) {
				strError = const_.S3(8060);
				showPopup(strError);
				return 0;
			}
			if (g_strBrchgu.equals(const_.S3(8056))) {
				g_strOTPGubun = const_.S3(8057);
				SendQuery_Step2IngeungCheck(const_.S3(8058), g_strIngeungGigwan); //2차인증
				SendQuery_Step2Maeche();
				return 0;
			} else if (!g_strBrchgu.equals(const_.S3(8059))) {
				SendQuery_Step2Maeche();
				return 0;
			}
			strError = const_.S3(8013);
			showPopup(strError);
			return 0;
		}
    	
		return 0;
	}
	
	/**
	 * 1 shows all three step-3 buttons, 2 hides the overseas one; other values change nothing.
	 */
	private void setStep3BTN(int nStep){
		if (nStep == 1) {  // sms, ars, 해외 사용가능
			m_btnStep3SMS.setVisibility(View.VISIBLE);
			m_btnStep3ARS.setVisibility(View.VISIBLE);
			m_btnStep3Over.setVisibility(View.VISIBLE);
		} else if (nStep == 2) {  // 해외 인증 버튼 숨김
			m_btnStep3SMS.setVisibility(View.VISIBLE);
			m_btnStep3ARS.setVisibility(View.VISIBLE);
			m_btnStep3Over.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Repaints the three ARS buttons so only the chosen one looks selected; an unknown type
	 * changes nothing.
	 */
	public void chageBtnStateStep3ARS( int nAprsType){
		if(nAprsType == STEP3_ARSTYPE_HP){
			m_btnStep3ARSHp.setBackgroundResource(R.drawable.c_option_btn_select);
			m_btnStep3ARSHome.setBackgroundResource(R.drawable.c_option_btn_unselect);
			m_btnStep3ARSCompany.setBackgroundResource(R.drawable.c_option_btn_unselect);
		}else if(nAprsType == STEP3_ARSTYPE_HOME){
			m_btnStep3ARSHp.setBackgroundResource(R.drawable.c_option_btn_unselect);
			m_btnStep3ARSHome.setBackgroundResource(R.drawable.c_option_btn_select);
			m_btnStep3ARSCompany.setBackgroundResource(R.drawable.c_option_btn_unselect);
		}else if(nAprsType == STEP3_ARSTYPE_COMPANY){
			m_btnStep3ARSHp.setBackgroundResource(R.drawable.c_option_btn_unselect);
			m_btnStep3ARSHome.setBackgroundResource(R.drawable.c_option_btn_unselect);
			m_btnStep3ARSCompany.setBackgroundResource(R.drawable.c_option_btn_select);
		}
	}
	
	/**
	 * Shows one step-3 panel, highlights its button and sets m_btnState: 0 SMS, 1 ARS, 2 overseas.
	 * The keyboard is hidden first so it does not stay over a panel without the code field.
	 */
	private void setStep3DetailState(int nAtpye){
		if ( m_Input_Step3SMSNum.isFocused() ){
			try
			{
				// 입력화면의 FOCUS를 제거한다.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        		if (imm != null) {
					imm.hideSoftInputFromWindow(m_Input_Step3SMSNum.getWindowToken(), 0);
        		}
				m_Input_Step3SMSNum.clearFocus();
			}
			catch(Exception e)
			{
			}
		}
		if(nAtpye==0){
			m_LayoutStep3SMS.setVisibility(View.VISIBLE); 
			m_LayoutStep3ARS.setVisibility(View.GONE); 
			m_LayoutStep3Oversea.setVisibility(View.GONE); 

			m_btnStep3SMS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
			m_btnStep3ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
			m_btnStep3Over.setBackgroundResource(R.drawable.c_jisoo_btn_disable);

			m_btnStep3SMS.setTextColorID(R.color.WHITE);
			m_btnStep3ARS.setTextColorID(R.color.GRAY);
			m_btnStep3Over.setTextColorID(R.color.GRAY);
			
			m_btnState = const_.S3(7995);
		}else if(nAtpye==1){
			m_LayoutStep3SMS.setVisibility(View.GONE); 
			m_LayoutStep3ARS.setVisibility(View.VISIBLE); 
			m_LayoutStep3Oversea.setVisibility(View.GONE); 

			m_btnStep3SMS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
			m_btnStep3ARS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
			m_btnStep3Over.setBackgroundResource(R.drawable.c_jisoo_btn_disable);

			m_btnStep3SMS.setTextColorID(R.color.GRAY);
			m_btnStep3ARS.setTextColorID(R.color.WHITE);
			m_btnStep3Over.setTextColorID(R.color.GRAY);
			
			m_btnState = const_.S3(7996);
		}else if(nAtpye==2){
			m_LayoutStep3SMS.setVisibility(View.GONE); 
			m_LayoutStep3ARS.setVisibility(View.GONE); 
			m_LayoutStep3Oversea.setVisibility(View.VISIBLE); 

			m_btnStep3SMS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
			m_btnStep3ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
			m_btnStep3Over.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);

			m_btnStep3SMS.setTextColorID(R.color.GRAY);
			m_btnStep3ARS.setTextColorID(R.color.GRAY);
			m_btnStep3Over.setTextColorID(R.color.WHITE);
			
			m_btnState = const_.S3(7997);
		}
		
	}

	/** 개인정보 동의서 팝업 (1: 수집이용, 2: 제3자 제공, 그 외: 해외 제공) */
	private void showPopupPrivateInfo(int nType) {
		try {
			View view = ((LayoutInflater) App.getInstance().getMainStartActivityContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.v_certissue_yakgwan_privateinfo, null);
			SUILabel labTitle = (SUILabel) view.findViewById(R.id.cert_yakgwan_popup_title_label);
			labTitle.setText(nType == 1 ? "\uac1c\uc778\uc815\ubcf4 \uc218\uc9d1\uc774\uc6a9 \ub3d9\uc758"
					: nType == 2 ? "\uac1c\uc778\uc815\ubcf4 \uc81c3\uc790 \uc81c\uacf5"
					: "\uac1c\uc778\uc815\ubcf4 \uc81c\uacf5 \ub3d9\uc758");
			labTitle.setBold();
			labTitle.setTextSize(17.0f);
			labTitle.setTextColor(Color.WHITE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.LayoutInfo))
					.getLayoutParams();
			SUIImage imgInfo = (SUIImage) view.findViewById(R.id.ImgInfo);
			int heightPixel;
			if (nType == 1) {
				if (g_strIngeungGigwan.equals("1")) {
					imgInfo.setBackgroundResource(R.drawable.cert_issue_private_info_signkorea);
				} else {
					imgInfo.setBackgroundResource(R.drawable.cert_issue_private_info_korea);
				}
				heightPixel = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(1300);
			} else if (nType == 2) {
				if (g_strIngeungGigwan.equals("1")) {
					imgInfo.setBackgroundResource(R.drawable.cert_issue_3rd_info_signkorea);
				} else {
					imgInfo.setBackgroundResource(R.drawable.cert_issue_3rd_info_korea);
				}
				heightPixel = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(1000);
			} else {
				imgInfo.setBackgroundResource(R.drawable.cert_issue_oversea_agree);
				heightPixel = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(600);
			}
			layoutParams.height = heightPixel;
			SUIButton btnOk = (SUIButton) view.findViewById(R.id.cert_yakgwan_popup_ok_btn);
			btnOk.setText("\ud655\uc778");
			final Dialog dialog = new Dialog(this);
			// Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
			// setContentView.
			dialog.requestWindowFeature(1);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setContentView(view);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
			attributes.verticalMargin = 0.0f;
			attributes.horizontalMargin = 0.0f;
			dialog.getWindow().setAttributes(attributes);
			dialog.show();
			btnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		} catch (Exception e) {
			LogUtility.common_l(true, const_.S3(7998), const_.S3(7999) + e.getLocalizedMessage());
		}
	}
	
	/**
	 * Style 1 popup whose only text is the message, used for non-blocking OTP notices.
	 */
	private void showToastPopup(String strMessage) {
		SUIPopup popup = new SUIPopup(this);
		popup.setStyle(1);
		popup.setTitle(strMessage);
		popup.show();
	}

	/** step2 입력 구분 변경 시 초기화 */
	private void setStep2InputTypeChange(String strType) {
		if(g_strTypeInput != strType){
			g_strTypeInput = strType;
			
			if(g_strTypeInput.equals(const_.S3(7994))) {
				m_LayoutStep2ID.setVisibility(View.VISIBLE);
				m_LayoutStep2IDPW.setVisibility(View.VISIBLE);
				m_LayoutStep2Account.setVisibility(View.GONE);
				m_LayoutStep2AccountPW.setVisibility(View.GONE);
			} else {
				m_LayoutStep2ID.setVisibility(View.GONE);
				m_LayoutStep2IDPW.setVisibility(View.GONE);
				m_LayoutStep2Account.setVisibility(View.VISIBLE);
				m_LayoutStep2AccountPW.setVisibility(View.VISIBLE);
			}
			
			m_PWInput_Step2ID.setText("");
			m_PWInput_Step2IdPW.setText("");
			m_PWInput_Step2JuminNum.setText("");
			m_PWInput_Step2AccNum.setText("");
			m_PWInput_Step2AccPW.setText("");
			m_PWInput_Step2BankAccNum.setText("");
			m_PWInput_Step2OTP.setText("");
			m_LayoutStep2BankName.setNoSelected();
			
			strJuminNo = ""; 
			strID = "";
			strIDPW = "";
			strAccNum = "";
			strAccPw = "";

			g_arrAccountList = null; 
			g_arrAccountNameList  = null;
			g_strID = "";
			g_strKiwoomAccNum = "";
			g_strKiwoomAccName = "";
			g_strJuminNum = "";
			g_strBankCode = "";
			g_strAccPWEnc= "";
			g_strOTPGubun = "";

			g_strBrchgu = "";
			g_strDeptCode = "";
			g_strMaecheGubun = "";
			g_strEncNumOTP = "";
			g_strNumOTP = "";
			
			g_nStep2IngeungState = -1;
			m_ImgStep2Cover.setVisibility(View.VISIBLE);
			//OTP 입력창
			m_LayoutStep2OTP.setVisibility(View.GONE);
			m_LayoutStep2OTPBlank.setVisibility(View.GONE);
			m_LayoutStep2SmartOTP.setVisibility(View.GONE);
			m_LayoutStep2Pin.setVisibility(View.INVISIBLE);
			//은행계좌 정보 부분
			m_LayoutStep2Acount.setVisibility(View.GONE);
			m_LayoutStep2AccountNum.setVisibility(View.GONE);
			m_LayoutStep2BANKlank.setVisibility(View.GONE);
			
			setStep2Wrapper(false);
		}
	}
	
	/**
	 * lock true disables the five credential inputs; the bank account and OTP fields stay usable.
	 */
	private void setStep2Wrapper(boolean lock){
		
        m_PWInput_Step2IdPW.setEnable(!lock);
        m_PWInput_Step2ID.setEnable(!lock);
        m_PWInput_Step2JuminNum.setEnable(!lock);
        m_PWInput_Step2AccNum.setEnable(!lock);
        m_PWInput_Step2AccPW.setEnable(!lock);
	}

	protected void setSelectedIndex(int position) {
		mSelectedCert = position;
	}

	protected int getSelectedIndex() {
		return mSelectedCert;
	}

	/**
	 * Shows CertItem rows for the certificate list. getItem returns null and getItemId 0, so
	 * callers work with positions only; rows are reused through convertView.
	 */
	public class CertItemAdapter extends BaseAdapter {
		ArrayList<CertItem> certItem;

		public CertItemAdapter(Context c, ArrayList<CertItem> certItem) {
			this.certItem = certItem;
		}

		@Override
		public int getCount() {
			return certItem.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(const_.S3(7854));
				view = vi.inflate(R.layout.v_popup_cert_certitem, null);
				// Row height is scaled from 123 design pixels for the current screen.
				int heightPixel = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(123);
				view.setLayoutParams(new AbsListView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, heightPixel));
			}
			CertItem cItem = certItem.get(index);
			if (cItem != null) {
				LinearLayout layout = (LinearLayout) view.findViewById(R.id.cert_list_layout);
				int topSize = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10);
				layout.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(100), topSize,
						ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20), topSize);
				layout.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(123);

				SUILabel tv0 = (SUILabel) view.findViewById(R.id.cert_list_policy);
				tv0.setFont(UIFont.defaultFontWithSize(13));
				tv0.setTrucate(false);
				setBold(tv0);
				SUILabel tv1 = (SUILabel) view.findViewById(R.id.cert_list_subject);
				tv1.setFont(UIFont.defaultFontWithSize(13));
				tv1.setTrucate(false);
				setBold(tv1);
				SUILabel tv2 = (SUILabel) view.findViewById(R.id.cert_list_issuer);
				tv2.setFont(UIFont.defaultFontWithSize(13));
				tv2.setTrucate(false);
				setBold(tv2);
				SUILabel tv3 = (SUILabel) view.findViewById(R.id.cert_list_expire);
				tv3.setFont(UIFont.defaultFontWithSize(13));
				tv3.setTrucate(false);
				setBold(tv3);
				
				if (tv0 != null)
					tv0.setText((String) cItem.get(const_.S3(7855)));
				if (tv1 != null)
					tv1.setText((String) cItem.get(const_.S3(7856)));
				if (tv2 != null)
					tv2.setText((String) cItem.get(const_.S3(7857)));
				if (tv3 != null)
					tv3.setText((String) cItem.get(const_.S3(7858)));

				// 만료 상태에 따른 배경
				int progValue = (Integer) cItem.get(const_.S3(7859));
				if ( progValue == 0 || progValue < 0){ 
					view.setBackgroundResource(R.drawable.v_cert_box_normal);
				}
				else if (progValue > 0) {
					view.setBackgroundResource(R.drawable.v_cert_box_pressed);
				}

				int textColor;

				// The selected row gets the pressed background, black text and a red expiry date;
				// other rows get the normal background and gray text. This is the background the
				// row finally shows.
				if (index == mSelectedCert) {
					view.setBackgroundResource(R.drawable.v_cert_box_pressed);
					tv0.setTextColorID(R.color.black);
					tv1.setTextColorID(R.color.black);
					tv2.setTextColorID(R.color.black);
					textColor = R.color.CertTextRed;
				}
				else {
					view.setBackgroundResource(R.drawable.v_cert_box_normal);
					textColor = R.color.gray;
					tv0.setTextColorID(R.color.gray);
					tv1.setTextColorID(R.color.gray);
					tv2.setTextColorID(R.color.gray);
				}
				tv3.setTextColorID(textColor);
			}

			return view;
		}

	}
	
	/**
	 * Reloads the unexpired certificates through the application context and refreshes the list; a
	 * load failure closes the activity.
	 */
	protected void updateCertList() {
		m_UserCertItem.clear();
		try {
			m_userCerts = KSCertificateLoader
					.FilterByExpiredTime(KSCertificateLoader
							.getUserCertificateList(getApplication()));
		} catch (KSException e1) {
			LogUtility.common_l(true, const_.S3(8125), const_.S3(8126));
			e1.printStackTrace();
			finish();
			return;
		}
		for (int i = 0; i < m_userCerts.size(); i++) {
			try {
				m_UserCertItem.add(new CertItem((KSCertificate) m_userCerts
						.elementAt(i)));
			} catch (UnsupportedEncodingException e) {
			}
		}
		m_UserCertAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Reloads the unexpired list and checks the password through MTSPacketCert. Any negative
	 * result, including -1001 and -3002, means false; zero or more means true. A position past the
	 * list makes elementAt throw.
	 */
	public boolean checkCertPasswd(int index, String strPasswd) {
		Vector certs;
		try {
			certs = KSCertificateLoader.FilterByExpiredTime(KSCertificateLoader.getUserCertificateList(this));
		} catch (KSException e1) {
			e1.printStackTrace();
			return false;
		}
		int ret = MTSPacketCert.CheckCertPasswd((KSCertificate) certs.elementAt(index), strPasswd);

		switch (ret) {
			case -1001:
				return false;
			case -3002:
				return false;
		}

		if (ret < 0) {
			return false;
		} else {
			return true;
		}
	}
	
	/** 인증서 목록에서 해당 인덱스의 인증서 반환 */
	KSCertificate getCertAtIndex(int nIndex) {
		if (m_userCerts == null)
			return null;

		if (nIndex < 0 || nIndex >= m_userCerts.size())
			return null;

		return (KSCertificate) m_userCerts.elementAt(nIndex);
	}
	
	/** 인증서로 전자서명 생성 */
	public String getCertSign(int index, String password, String plaintext) {
		Vector certs = null;
		try {
			certs = KSCertificateLoader.FilterByExpiredTime(KSCertificateLoader.getUserCertificateList(this));
		} catch (KSException e1) {
			e1.printStackTrace();
		}
		KSCertificate cert = (KSCertificate)certs.elementAt(index);	
		byte[] plainBytes = null;
		byte[] results = new byte[4096];
		int iRetValue = 0;

		try {
			plainBytes = plaintext.getBytes("euc-kr");
			iRetValue = KSKoscom.koscomSign(results, plainBytes, cert.getPath(), password);
			if (iRetValue < 0)
				return "";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte[] b64Results = Base64.encode(results, 0, iRetValue, Base64.DEFAULT);
		return new String(b64Results, 0, b64Results.length);
	}
	
	/** 인증서로부터 Random Data 생성 */
	public String getRandomValueFromCert(String targetAddr, int index,
			SecureData password) {
		Vector certs = null;
		try {
			certs = KSCertificateLoader.FilterByExpiredTime(KSCertificateLoader.getUserCertificateList(this));
		} catch (KSException e1) {
			e1.printStackTrace();
			return "";
		}
		KSCertificate cert = (KSCertificate) certs.elementAt(index);
		byte[] randomValue = KSCertificateManager.getRandom(cert, password);

		byte randomValueB64[] = Base64.encode(randomValue, Base64.DEFAULT);
		return new String(randomValueB64, 0, randomValueB64.length);
	}
    
	/** 길이 문자열 앞을 0으로 채움 */
	public String FillWithZero(String chkString, String zeroString, int length) {
		String temp = "";
		if(chkString.length() >= 1000){
		}
		else {
			for (int i = 0; i < (length - zeroString.length()); i++) { temp += const_.S3(8000);}
			zeroString = temp + zeroString;
		}
		return zeroString;
	}
	
	/**
	 * Asks the OTP app for a code for g_strCustomerNo; the answer comes back through
	 * getMobileOTPRespSuccess or getMobileOTPRespError.
	 */
	private void requestBIOTP(){
    	MobileOTPInterface.getInstance().requestBIOTP(context, BIOTPConstants.Action.REQUEST_OTP, g_strCustomerNo,"" , "", false, "");
	}
	
	/**
	 * Keeps both forms of the code together and shows only the plain digits.
	 */
	private void setMobileOtpText(String enc , String raw){
		g_strEncNumOTP = enc; 
		g_strNumOTP = raw;
		m_PWInput_Step2OTP.setText(raw);
	}

	@Override
	public void getMobileOTPRespError(String strErrCode) {
		LogUtility.common_l(false, const_.S3(8062), const_.S3(8063)+strErrCode + const_.S3(8064) + BIOTPReturnCode.getReturnDesc(strErrCode));
	}

	@Override
	public void getMobileOTPRespSuccess(BIOTPResponseData response) {
		if(response != null) {
			LogUtility.common_l(false, const_.S3(8065), const_.S3(8066)+response.toString()+const_.S3(8067));
			String respCode = response.getRespCode();
			if(response.getAction().equals(BIOTPConstants.Action.REQUEST_OTP.name())){
		    	String otp16Str = "";
		    	String otpStr = "";
		    	if(const_.S3(8068).equals(respCode)){
		    		g_bManualInput = false;
		    		if(response.getEncOtp() != null) {
		    			otp16Str = HexConvert.asHex(response.getEncOtp());
		    		}
		    		if(response.getOtp() != null) {
		    			otpStr = new String(response.getOtp());
		    		}
		    			
		    	    if(isMobileOtpType()){
		    	    	this.setMobileOtpText(otp16Str, otpStr);
	    	    	}
				}else {
					LogUtility.common_l(false, const_.S3(8075), const_.S3(8077)+respCode+const_.S3(8078) + BIOTPReturnCode.getReturnDesc(respCode)+"");
				}
		    }else {
		    	LogUtility.common_l(false, const_.S3(8076), const_.S3(8077)+respCode+const_.S3(8078) + BIOTPReturnCode.getReturnDesc(respCode)+"");
		    }
		}
	}
	
	/**
	 * Checking the box shows the PIN row and fetches a PIN when none is shown; unchecking only
	 * hides the row and keeps the PIN.
	 */
	@Override
	public void onCheck(LLUICheckButton btn,boolean check){
		if( m_ChkStep2Pin == btn)
		{
			if (check) { //체크 되면 핀번호를 보여줌
				m_LayoutStep2Pin.setVisibility(View.VISIBLE);
				if (m_LabStep2PinNum.getText().length() <= 0 ) {
					SendQuery_Step2SmartOTPPin();
				}
			}else {
				m_LayoutStep2Pin.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Looks the code up by the shown bank name; a name missing from the map sets g_strBankCode to
	 * null.
	 */
	@Override
	public void onSelected(HLUIComboButton luiComboButton,
			LLUIButton luiButton, int nItemIndex) {
        String strBankName = m_LayoutStep2BankName.getSelectString();
        String strBankCode = m_mapSelectBank.get(strBankName);
        g_strBankCode = strBankCode;
	}

	private void SendQuery_Step2Maeche() {  // 2차인증 매체 조회
		// Sends the ID, an empty field, the account number and the encrypted account password; the
		// reply picks the second-factor type.
		m_3774DataDC.Query(g_strID, "", g_strKiwoomAccNum, g_strAccPWEnc);
	}
	
	// 기기정보 조회
	private void SendQuery_MobileCert4122() {
		// The device ID is padded to 50 characters and Build.MODEL to 13; the reply decides
		// whether registration may continue.
		String strIDL = g_strID;
		String strIMEI = App.getInstance().getDeviceManager().getDeviceIDforOSQ();
		strIMEI = Util.FillSpaceWithValue(strIMEI, 50);
		String strModel = Util.FillSpaceWithValue(Build.MODEL, 13);
		m_4122DataDC.Query(strIDL, strIMEI, strModel);
	}

	/**
	 * Display fields for one certificate, stored under const_.S3 keys that the adapter reads back.
	 * The expiry state from isExpiredTime is stored as an Integer.
	 */
	public class CertItem extends HashMap<String, Object> {

		private static final long serialVersionUID = 1L;

		public static final String POLICY = "policy";
		public static final String SUBJECTNAME = "subjectName";
		public static final String EXPIREDTIME = "expiredTime";
		public static final String EXPIREDIMG = "expiredImg";
		public static final String ISSUERNAME = "issuerName";
		public KSCertificate userCert;
		public String userCertPath;
		boolean selectable = true;

		public CertItem(KSCertificate cert) throws UnsupportedEncodingException {
			userCert = cert;
			put(const_.S3(7846), const_.S3(7847) + cert.getPolicy());
			put(const_.S3(7848), cert.getSubjectDn());
			put(const_.S3(7849), const_.S3(7850) + cert.getExpiredTime());
			put(const_.S3(7851), const_.S3(7852) + cert.getIssuerName());
			int nStartState = cert.isExpiredTime();
			put(const_.S3(7853), Integer.valueOf(nStartState));
		}

		public KSCertificate getCertItem() {
			return userCert;
		}
	}
	
	/**
	 * Reloads the unexpired list and compares the certificate's policy with the bank policy
	 * constant; a load failure returns false.
	 */
	public boolean checkCertIsBank(int index) {
		Vector certs;
		try {
			certs = KSCertificateLoader
					.FilterByExpiredTime(KSCertificateLoader
							.getUserCertificateList(this));
		} catch (KSException e1) {
			e1.printStackTrace();
			return false;
		}
		if (((KSCertificate) certs.elementAt(index)).getPolicy().equals(const_.S3(8061))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Decodes bytes nStart up to nEnd (exclusive) as EUC-KR; a cut through a two-byte character
	 * leaves a replacement character at that edge, and bounds past the array throw. It returns
	 * null only if EUC-KR is unsupported.
	 */
	public static String byteSubString(byte[] strHexData, int nStart, int nEnd){
		try
		{
			return new String(strHexData,nStart,nEnd-nStart,"EUC-KR");
		}
		catch(UnsupportedEncodingException globalException)
		{
			return null;
		}
	}

	/**
	 * Turns a customer-check result code into a message: 0 gives an empty string, listed codes get
	 * fixed messages, and any other code keeps the server message.
	 */
	private String checkExceptionENCA2956Result(int nResult, String strErrMessage) {
		String strResult = "";
		if(nResult == 0)
			strResult = "";
		else if(nResult == 193)
			strResult = const_.S3(7917);
		else if(nResult == 230)
			strResult = const_.S3(7918);
		else if(nResult == 194)
			strResult = const_.S3(7919);
		else if(nResult == 230)
			strResult = const_.S3(7920);
		else if(nResult == 99000)
			strResult = const_.S3(7921);
		else
			strResult = strErrMessage;
		
		return strResult;
	}
      
	/**
	 * Turns a 2-channel result code into a message: 0 gives an empty string (success), the long
	 * group of codes shares one message, listed codes get their own, and any other code gets the
	 * same message as 4002.
	 */
	private String checkException2ChResult(int n2ChResultCode) {
		String x2CHResult = "";
		if (n2ChResultCode == 0)
			x2CHResult = "";
		else if (n2ChResultCode == 4015 || n2ChResultCode == 4016 || n2ChResultCode == 4023
				|| n2ChResultCode == 4991 || n2ChResultCode == 4992 || n2ChResultCode == 4993
				|| n2ChResultCode == 4025 || n2ChResultCode == 4901 || n2ChResultCode == 4999
				|| n2ChResultCode == 5001 || n2ChResultCode == 5002 || n2ChResultCode == 5003
				|| n2ChResultCode == 5005 || n2ChResultCode == 5094 || n2ChResultCode == 5096
				|| n2ChResultCode == 5097)
			x2CHResult = const_.S3(7916);
		else if (n2ChResultCode == 4002)
			x2CHResult = const_.S3(7905);
		else if (n2ChResultCode == 4003)
			x2CHResult = const_.S3(7906);
		else if (n2ChResultCode == 4011)
			x2CHResult = const_.S3(7907);
		else if (n2ChResultCode == 4012)
			x2CHResult = const_.S3(7908);
		else if (n2ChResultCode == 4013)
			x2CHResult = const_.S3(7909);
		else if (n2ChResultCode == 4014)
			x2CHResult = const_.S3(7910);
		else if (n2ChResultCode == 4017)
			x2CHResult = const_.S3(7911);
		else if (n2ChResultCode == 4018)
			x2CHResult = const_.S3(7912);
		else if (n2ChResultCode == 4019)
			x2CHResult = const_.S3(7913);
		else if (n2ChResultCode == 4020)
			x2CHResult = const_.S3(7914);
		else if (n2ChResultCode == 4021 || n2ChResultCode == 4022 
				 || n2ChResultCode == 4024 || n2ChResultCode == 4105)
			x2CHResult = const_.S3(7915);
		else
			x2CHResult = const_.S3(7905);

		return x2CHResult;

	}

	/**
	 * Adds fake bold to the label's paint flags and keeps the flags already set.
	 */
	public void setBold(SUILabel obj) {

		obj.setPaintFlags(obj.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	}

}
