/*
 * Runs a multi-step certificate issuance screen. Step 0 picks an authority and service type, step
 * 1 needs three agreements, and step 2 verifies the user by ID or account plus an OTP, smart OTP
 * or mobile OTP value. Step 3 runs an SMS, ARS or overseas check, and step 4 validates the
 * certificate password before issuing on a serial AsyncTask. onClick is the single dispatcher, and
 * the g_ fields hold verification state read by the queries and step setters. The mobile OTP
 * remote service is created in onCreate, bound with its listener in onStart and unbound in onStop.
 */
package com.telvolin.cert;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import com.ellazo.android.util.CommonUtil;
import com.selvetra.ks.KSCmp;
import com.selvetra.ks.KSException;
import com.signkorea.securedata.SecureData;
import com.stealien.const_;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.regex.Pattern;

import kr.co.evladex.isa.App;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIButton;
import privovik.lui.LLUICheckButton;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIInput;
import rentebex.base.BaseActivity;
import rentebex.etc.InformationEncoder;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.navigation.NavigationSendinfo;
import rentebex.otp.MobileOTPInterface;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * Implements the click, combo, packet, check button and mobile OTP listener interfaces, so every
 * callback arrives at this activity directly.
 */
public class MTSCertIssue extends BaseActivity implements View.OnClickListener, HLUIComboButton.OnComboListener, TTSPacketReceiver, LLUICheckButton.OnCheckButtonListener, MobileOTPInterface.MobileOTPInterfaceListener {
	///////////////////////////////////////////////////////////////
	private static String STEP0_SELECT_TYPE_KICA = "SELECT_KICA";
	private static String STEP0_SELECT_TYPE_SIGN = "SELECT_SIGN";

	/**
	 * Step numbers for setStepState: STEP1 once step 0 has both choices, STEP2 once all three
	 * step-1 agreements are checked.
	 */
	private static int STEP1 = 1;
	private static int STEP2 = 2;
	
	/**
	 * ARS phone choices kept in m_Step3ARSType; each one picks which three g_ number parts are
	 * joined into the call number.
	 */
	private static int STEP3_ARSTYPE_HP = 1;
	private static int STEP3_ARSTYPE_HOME = 2;
	private static int STEP3_ARSTYPE_COMPANY = 3;

	/**
	 * -1 means no ARS phone has been chosen, so the ARS confirm button shows a message instead of
	 * querying.
	 */
	private int m_Step3ARSType = -1;
	/**
	 * Must be non-empty before the OTP, smart OTP or mobile OTP branches of step 2 send a query;
	 * when empty, the same prompt is shown.
	 */
	private String g_strEncNumOTP = "";
	///////////////////////////////////////////////////////////////

	Context context;
	
	/**
	 * Static, so the reset in onCreate applies to every instance.
	 */
	private static String m_keyFlag;

	boolean m_bCanceled;

	private String g_nForeignGubun;
	private SUICheckButton m_ChkStep2Pin;
	private SUIInput m_Input_Step3SMSNum;
	private LinearLayout m_LayoutStep0KICA0;
	private LinearLayout m_LayoutStep0KICA1;
	private LinearLayout m_LayoutStep0SIGN0;
	private LinearLayout m_LayoutStep0SIGN1;
	private SUIComboButton m_LayoutStep2BankName;
	private LinearLayout m_LayoutStep3ARSCompany;
	private LinearLayout m_LayoutStep3ARSHome;
	private LinearLayout m_LayoutStep3ARSHp;
	private SUIButton m_btnStep0Kica;
	private SUIButton m_btnStep0Next;
	private SUIButton m_btnStep0Sign;
	private SUIButton m_btnStep1Boki1;
	private SUIButton m_btnStep1Boki2;
	private SUIButton m_btnStep1Boki3;
	private SUIButton m_btnStep1Next;
	private SUIButton m_btnStep2AccountConfirm;
	private SUIButton m_btnStep2MobileOTPApp;
	private SUIButton m_btnStep2Next;
	private SUIButton m_btnStep2PinRefresh;
	private SUIButton m_btnStep2SmartOTPApp;
	private SUIButton m_btnStep3ARS;
	private SUIButton m_btnStep3ARSCompany;
	private SUIButton m_btnStep3ARSHome;
	private SUIButton m_btnStep3ARSHp;
	private SUIButton m_btnStep3ARSIngeung;
	private SUIButton m_btnStep3Over;
	private SUIButton m_btnStep3OverseaInfo;
	private SUIButton m_btnStep3OverseaIngeung;
	private SUIButton m_btnStep3SMS;
	private SUIButton m_btnStep3SMSIngeung;
	private SUIButton m_btnStep3SMSSend;
	private SUIButton m_btnStep4Issue;
	private SUICheckButton m_checkStep1Btn1;
	private SUICheckButton m_checkStep1Btn2;
	private SUICheckButton m_checkStep1Btn3;
	private SUICheckButton m_checkStep3Oversea;
	private String m_strSendCallNumber;
	private String strAccNum;
	private String strAccPw;
	private String strID;
	private String strIDPW;
	private String strJuminNo;
	
	// 본인확인 기본값 등록
	private int g_nStep2IngeungState;
	private String g_strID = "";
	private String g_strTypeInput; //ID/계좌번호
	private String g_strBankCode = ""; //은행코드
	private String g_strAccPWEnc = "";
	private String g_strIngeungGigwan = "";
	private String g_strOTPGubun = "";
	/**
	 * true sends SendQuery_Step2MobileOTP and false sends SendQuery_Step2MobileOTPConfirmEnc; the
	 * mobile OTP app button resets it to true.
	 */
	private boolean g_bManualInput = true;

	/**
	 * Number parts are concatenated without separators, e.g. "1", "23", "4" give "1234", when
	 * building SMS and ARS numbers.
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
	private String g_strServiceGubun = "";
	
	/**
	 * Both stay null until set; issuance shows a message while either one is null.
	 */
	private SecureData g_strCertPW=null;
	private SecureData g_strCertPWConfirm=null;
	
	/**
	 * Each branch either acts and returns, or sets strPopUpMsg and falls through to the single
	 * showPopup at the end; clicks on views not listed here return silently.
	 */
	@Override
	public void onClick(View v) {
		String strPopUpMsg = "";

		if (v.equals(m_btnStep1Boki1)) {
        	String strIngeungGigwan = g_strIngeungGigwan;		//공인인증기관

        	// Index 0 selects the first agreement for the chosen authority and false selects its
        	// simple form; the other two agreements also fetch a detail form by passing true.
        	String strUrl = getCertOrgAgreementUrl(strIngeungGigwan, 0, false);	//simple or detail
            
    		showAgreementPopup_simple(0,const_.S3(7559), strUrl);
    		return;
        }
        else if (v.equals(m_btnStep1Boki2)) {
        	String strIngeungGigwan = g_strIngeungGigwan;
        	String strUrl = getCertOrgAgreementUrl(strIngeungGigwan, 1, false);
        	String detailUrl = getCertOrgAgreementUrl(strIngeungGigwan, 1, true);
        	showSimpleAgreementPopup(1,const_.S3(7560), strUrl, detailUrl);

        	return;
        } 
        else if (v.equals(m_btnStep1Boki3)) {
        	String strIngeungGigwan = g_strIngeungGigwan;
        	String strUrl = getCertOrgAgreementUrl(strIngeungGigwan, 2, false);
        	String detailUrl = getCertOrgAgreementUrl(strIngeungGigwan, 2, true);
        	showSimpleAgreementPopup(2, const_.S3(7561), strUrl, detailUrl);
        
        	return;
        }
		else if (v.equals(m_btnStep3OverseaInfo)){
			// The overseas checkbox is enabled when its information popup is opened.
			m_checkStep3Oversea.setEnable(true);
			showPopupPrivateInfo(3);
			return;
		}
		
		else if (v.equals(m_btnStep1Next)) {
			// Agreements are tested in order, so the message names the first unchecked one.
			if (m_checkStep1Btn1.isCheck() == false)
			strPopUpMsg = const_.S3(7562);
			else if (m_checkStep1Btn2.isCheck() == false)
			strPopUpMsg = const_.S3(7563);
			else if (m_checkStep1Btn3.isCheck() == false)
			strPopUpMsg = const_.S3(7564);
			else {
				setStepState(STEP2);
				return;
			}
		}
		else if (v.equals(m_btnStep2Next)) {
			//본인확인여부 1 (OTP), 3 (모바일OTP)
			if(g_nStep2IngeungState == 1 || g_nStep2IngeungState == 3) {
				if(g_strEncNumOTP.length() > 0) {
					if (g_nStep2IngeungState == 3) { // 모바일OTP 분기
						if(g_bManualInput){
							SendQuery_Step2MobileOTP();
						}else{
							SendQuery_Step2MobileOTPConfirmEnc();
						}
						return;
					} else {
						SendQuery_Step2OTP();
						return;
					}
				} else {
					strPopUpMsg = const_.S3(7565);
				}
			}
			//본인확인여부 0
			else if(g_nStep2IngeungState == 0) {
				// A bank code must have been picked in the combo; g_strOTPGubun is set before the
				// check query reads it.
				if(!"".equals(g_strBankCode)){
					g_strOTPGubun = const_.S3(7567);
					SendQuery_Step2IngeungCheck(const_.S3(7568),g_strIngeungGigwan);
					return;
				} else {
					strPopUpMsg = const_.S3(7566);
				}
			}
			//본인확인여부 2 (스마트OTP)
			else if (g_nStep2IngeungState == 2) {
				if(g_strEncNumOTP.length() > 0) {
					//전자거래용 pin 번호 체크
					if(m_ChkStep2Pin.isCheck()==false){
						SendQuery_Step2SmartOTPConfirm();
					} else {
						SendQuery_Step2OTP();
					}
					return;
				} else {
					strPopUpMsg = const_.S3(7565);
				}
			}
			else {
				showPopup(const_.S3(7569));
				return;
			}
		
		}
		else if (v.equals(m_btnStep2AccountConfirm)) {
			// g_strTypeInput selects between checking the ID and ID password, or checking the
			// account number and account password.
			if(g_strTypeInput.equals(const_.S3(7570))){
				//아이디 체크
				if(strID == null || strID.length() <= 0) {
					strPopUpMsg = const_.S3(7572);
				}
				//아이디 비밀번호 체크
				else if(InformationEncoder.decodingStrDecrypt(strIDPW)==null || InformationEncoder.decodingStrDecrypt(strIDPW).length() <= 0){
					strPopUpMsg = const_.S3(7571);
				}
			} else {
				//계좌번호 체크
				if(strAccNum == null || strAccNum.length() <= 0){
					strPopUpMsg = const_.S3(7576);
				}
				//계좌번호비밀번호 체크
				else if(InformationEncoder.decodingStrDecrypt(strAccPw) == null || InformationEncoder.decodingStrDecrypt(strAccPw).length() <= 0) {
					strPopUpMsg = const_.S3(7575);
				}
			}

			if(strPopUpMsg.length() == 0) {
				// The resident number must decrypt to a non-empty value of exactly 13 characters,
				// e.g. a 12-character value reaches the length message.
				if(InformationEncoder.decodingStrDecrypt(strJuminNo) != null && InformationEncoder.decodingStrDecrypt(strJuminNo).length() > 0) {
					//주민등록번호 길이 체크
					if(InformationEncoder.decodingStrDecrypt(strJuminNo).length() <= 0||InformationEncoder.decodingStrDecrypt(strJuminNo).length() == 13) {
						SendQuery_Step2AccountCheck(g_strTypeInput,strID,InformationEncoder.decodingStrDecrypt(strIDPW),strAccNum,InformationEncoder.decodingStrDecrypt(g_strAccPWEnc),InformationEncoder.decodingStrDecrypt(strJuminNo));
						return;
					} else {
						strPopUpMsg = const_.S3(7573);
					}
				}else{
					strPopUpMsg = const_.S3(7574);
				}
			}
		}
		else if (v.equals(m_btnStep2SmartOTPApp)) {
			String packageName = const_.S3(7577);
			String url = const_.S3(7578) + packageName;
			// Starts as an intent for the install URL and is replaced by the app's launch intent,
			// with FLAG_ACTIVITY_NEW_TASK, when the package is installed and enabled.
			Intent i = new Intent(const_.S3(7579), Uri.parse(url));
			//설치유무 체크
			if(Util.isPackageInstalledEnables(this, packageName)) {
				//실행할 패키지 설정
				i = getPackageManager().getLaunchIntentForPackage(packageName);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			startActivity(i);
			return;
		}
		else if (v.equals(m_btnStep2PinRefresh)) {
			SendQuery_Step2SmartOTPPin();
			return;
		}
		else if (v.equals(m_btnStep2MobileOTPApp)) {
			//모바일OTP
			g_bManualInput = true;
			// Clears the shown OTP values before requesting a new one from the remote service.
			setMobileOtpText("", "");
			requestBIOTP();
			return;
		}
		else if (v.equals(m_btnStep3ARSHp) || v.equals(m_LayoutStep3ARSHp)) {
			// The button and its enclosing layout both select the same ARS type.
			m_Step3ARSType = STEP3_ARSTYPE_HP;
			chageBtnStateStep3ARS(STEP3_ARSTYPE_HP);
			return;
		}
		else if (v.equals(m_btnStep3ARSHome) || v.equals(m_LayoutStep3ARSHome)) {
			m_Step3ARSType = STEP3_ARSTYPE_HOME;
			chageBtnStateStep3ARS(STEP3_ARSTYPE_HOME);
			return;
		}
		else if (v.equals(m_btnStep3ARSCompany) || v.equals(m_LayoutStep3ARSCompany)) {
			m_Step3ARSType = STEP3_ARSTYPE_COMPANY; 
			chageBtnStateStep3ARS(STEP3_ARSTYPE_COMPANY);
			return;
		}
		else if (v.equals(m_btnStep3OverseaIngeung)) {
			if(m_checkStep3Oversea.isCheck()) {				
				// The overseas query runs only with the checkbox checked, and g_nForeignGubun
				// keeps the value that was sent.
				g_nForeignGubun = const_.S3(7581);
				SendQuery_Step3FoeignIPJoheoi(g_nForeignGubun);
				return;
			}
			else {
				strPopUpMsg = const_.S3(7580);
			}
		}
		else if (v.equals(m_btnStep3SMSSend)) {
			// The SMS send and the ARS confirm both start with this customer number query for
			// g_strID.
			SendQuery_Step2CustNo(g_strID);
			return;
		}

		else if (v.equals(m_btnStep3SMSIngeung)) {
			if(m_Input_Step3SMSNum.getText().toString().length() > 0){
				// The phone number is the three parts concatenated, and the typed code must be
				// non-empty.
				SendQuery_Step3SMSCheck(g_strPhone1+g_strPhone2+g_strPhone3,m_Input_Step3SMSNum.getText().toString());
				return;
			}
			else {
				strPopUpMsg = const_.S3(7582);
			}
		}
		else if (v.equals(m_btnStep3ARSIngeung)) {
			String strCallNum = "";
			if(m_Step3ARSType != -1) {
				if(m_Step3ARSType == STEP3_ARSTYPE_HP){
					strCallNum = g_strPhone1+g_strPhone2+g_strPhone3;
				}
				else if(m_Step3ARSType == STEP3_ARSTYPE_HOME){
					strCallNum = g_strHomeNum1+g_strHomeNum2+g_strHomeNum3;
				}
				else if(m_Step3ARSType == STEP3_ARSTYPE_COMPANY){
					strCallNum = g_strCompanyNum1+g_strCompanyNum2+g_strCompanyNum3;
				}

				// A popup is shown and the chosen number is stored in m_strSendCallNumber before
				// the customer number query is sent.
				showPopup(const_.S3(7584));
				m_strSendCallNumber = strCallNum;
				SendQuery_Step2CustNo(g_strID);
				return;
			}
			else {
				strPopUpMsg = const_.S3(7583);
			}
		}
		else if (v.equals(m_btnStep0Next)) {
			// Both the authority and the service type must be chosen before step 1.
			if(g_strIngeungGigwan.equals("") || g_strServiceGubun.equals("")){
				strPopUpMsg = const_.S3(7594);
			}
			else {
				setStepState(STEP1);
				return;
			}
		}
		else if (v.equals(m_btnStep0Kica) || v.equals(m_LayoutStep0KICA0) || v.equals(m_LayoutStep0KICA1)) {
			setStep0chageBtnState(STEP0_SELECT_TYPE_KICA);
			return;
		}
		else if (v.equals(m_btnStep0Sign) || v.equals(m_LayoutStep0SIGN0) || v.equals(m_LayoutStep0SIGN1)) {
			setStep0chageBtnState(STEP0_SELECT_TYPE_SIGN);
			return;
		}
		else if (v.equals(m_btnStep4Issue)) {
			String strGrade1 = const_.S3(7585);
			String strGrade2 = const_.S3(7586);
			String strGrade3 = const_.S3(7587);
        	
			// new String decodes with the platform default charset, and a KSException from getData
			// is reported with CommonUtil's issue error text.
			if(g_strCertPW!=null && g_strCertPWConfirm!=null) {
	        	String srtCertPW;
				try {
					srtCertPW = new String (g_strCertPW.getData());
					String srtCertPWConfirm = new String (g_strCertPWConfirm.getData());
	            	// Length is checked first, e.g. a 9-character password gets the length message
	            	// before any pattern runs. Pattern.matches tests the whole string: the
	            	// password must match strGrade1, match neither strGrade2 nor strGrade3, then
	            	// equal the confirmation.
	            	if(srtCertPW.length() >= 10) {
		          		if(!Pattern.matches(strGrade1,srtCertPW))
		                {
		                	strPopUpMsg = const_.S3(7589);
		                }
		                else if(Pattern.matches(strGrade2, srtCertPW))
		                {
		                	strPopUpMsg = const_.S3(7590);
		                }
		                else if(Pattern.matches(strGrade3, srtCertPW))
		                {
		                	strPopUpMsg = const_.S3(7591);
		                }
		                else if(srtCertPW.equals(srtCertPWConfirm) == false) {             	
		                	strPopUpMsg = const_.S3(7592);
		                }
		                else {
		                	// The serial executor queues repeated taps, so issuance tasks never
		                	// run concurrently.
		                	$createCertAsync cert_req = new $createCertAsync(MTSCertIssue.this);
		                	cert_req.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
		                	return;
		                }
	            	}
	            	else {
	            		strPopUpMsg = const_.S3(7588);
	            	}
				} catch (KSException e) {
					e.printStackTrace();
					strPopUpMsg = const_.S3(7593) + CommonUtil.getIssueErrorMsg(e.toString());
				}
			}
			else {
        		// A missing password or confirmation gets the same message as one that is too
        		// short.
        		strPopUpMsg = const_.S3(7588);
        	}
		}
		else if (v.equals(m_btnStep3SMS)) {
			// 0, 1 and 2 open the SMS, ARS and overseas detail views respectively.
			setStep3DetailState(0);
			return;
		}
		else if (v.equals(m_btnStep3ARS)) {
			setStep3DetailState(1);
			return;
		}
		else if (v.equals(m_btnStep3Over)) {
			setStep3DetailState(2);
			return;
		}
		else {
			return;
		}

		showPopup(strPopUpMsg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Cancellation and key flag are reset on every creation; the remote service is created
		// here but bound only in onStart.
		m_bCanceled = false;
		m_keyFlag = "";
		
		context = this;
		MobileOTPInterface.getInstance().createBIOTPRemoteService(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
			// The back key returns false without calling super.onKeyDown, so the super class's
			// back handling does not run.
			case KeyEvent.KEYCODE_BACK:
				return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume( int nFrom ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		
		// initView runs only when the start param is a String equal to a given value. The param is
		// set to null first, so a later resume with the same sendinfo skips initView.
		NavigationSendinfo sendinfo = App.getInstance().getMainStartActivityContext().getSendInfo();
		
		if(sendinfo != null) {
			if(sendinfo.getStartParam() != null) {
				if(sendinfo.getStartParam() instanceof String) {
					if(((String) sendinfo.getStartParam()).equals(const_.S3(7595))) {
						sendinfo.setStartParam(null);
						initView();
					}
				}
			}
		}
	}


	@Override
	public void onSelected(HLUIComboButton comboButton, LLUIButton button, int index) {
		// Maps the selected label to its code; a label missing from m_mapSelectBank sets
		// g_strBankCode to null.
		String test = m_LayoutStep2BankName.getSelectString();
		g_strBankCode = m_mapSelectBank.get(test);
	}

	/**
	 * Static map from bank label to bank code, shared by all instances and read on combo
	 * selection.
	 */
	public static TreeMap<String, String> m_mapSelectBank;


	@Override
	protected void onStart() {
		super.onStart();
		// Binding here and unbinding in onStop keeps the service bound only between start and
		// stop. The listener is set after binding so OTP results reach this activity.
		boolean isBound = MobileOTPInterface.getInstance().bindBIOTPRemoteService(this);
		LogUtility.common_l(false, const_.S3(7596), const_.S3(7597) + isBound + const_.S3(7598));
		MobileOTPInterface.getInstance().setOnMobileOTPInterfaceListener(this);
		
	}
	
	@Override
	protected void onStop() {
		MobileOTPInterface.getInstance().unbindBIOTPRemoteService();
		super.onStop();
	}
	
	/**
	 * Issues a certificate through KSCmp.issue and returns its CODE and MESSAGE joined by a tab,
	 * e.g. "A" and "B" give "A\tB". Any exception, including a missing CODE or MESSAGE key,
	 * returns a fixed fallback string instead.
	 */
	public String requestCertCreation(String sourceCode,String refNum,  SecureData authCode, String password, int nStorageType) {
		KSCmp cert = null;
		try {
			LogUtility.common_l_ex(true, getClass(), new Object(){}.getClass(), "_refNum = "+sourceCode);
			cert = new KSCmp();
			Hashtable<String, String> result = new Hashtable<String, String>();
			result = cert.issue(sourceCode, refNum,  authCode, password, nStorageType, 300, 256, App.getInstance().getMainStartActivityContext());
			String out_code = result.get("CODE").toString();
			String out_msg = result.get("MESSAGE").toString();
			String out = out_code+"\t"+out_msg;
			
			// The backup path is inside the app's files directory. The copy runs after issue and
			// before the result is built, so a copy failure also ends in the fallback return.
			String filePath = getFilesDir().getPath() + "/backup/";
			Util.copy_NPKI_PRIV(filePath);		//가상 keypad 인증서 복사

			LogUtility.common_l_ex(true, getClass(), new Object(){}.getClass(), "requestCertCreation [" + out_code+"\t"+out_msg+"]");
			
			return out;	
		}catch (Exception e) {
			return const_.S3(7599);
		}
	}
}
