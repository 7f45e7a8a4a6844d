/*
 * An activity screen that takes the user through a certificate issuance flow laid out as five step
 * panels (0 to 4) inside one content view. initView sets the layout, wires the title bar and back
 * button, and selects step 0. It then runs each step's setup, then initValue to reset all request
 * state, then initTextWaitCover to add a hidden full-screen overlay. Step 2 collects identity
 * either as ID plus password or as account plus account password, and switching between them wipes
 * every value entered or derived so far. Step 3 switches between three verification panels, and
 * step 4 collects the new password twice through a secure keypad.
 */
package com.telvolin.cert;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.kiwoom.remotebiotp.BIOTPConstants;
import com.signkorea.securedata.SecureData;
import com.stealien.const_;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.TreeMap;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUICheckButton;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIImage;
import privovik.sui.SUIInput;
import privovik.sui.SUILabel;
import privovik.sui.SUISecureInput;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import rentebex.otp.MobileOTPInterface;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * Acts as the click, combo, check-button, packet-receiver and OTP listener for its own controls,
 * so those callbacks all read and write the shared g_ fields below.
 */
public class MTSCertIssue extends BaseActivity implements View.OnClickListener,
										 HLUIComboButton.OnComboListener, TTSPacketReceiver, LLUICheckButton.OnCheckButtonListener, MobileOTPInterface.MobileOTPInterfaceListener {

	/**
	 * Never assigned in this class, so it keeps Java's default of 0, and setStepState(STEP0)
	 * passes 0.
	 */
	private static int STEP0;
	
	
	private SUIButton      m_btnBack;
	private LinearLayout   m_TitleArea;
	private LinearLayout   m_LayoutStep0, m_LayoutStep1, m_LayoutStep2, m_LayoutStep3, m_LayoutStep4;
	private LinearLayout   m_LayoutStep3SMS, m_LayoutStep3ARS, m_LayoutStep3Oversea;
	private View       	 m_LayoutStep2BANKlank, m_LayoutStep2OTPBlank;
	private SUIButton      m_btnStep3SMS, m_btnStep3ARS, m_btnStep3Over,  m_btnStep4Issue;
	/**
	 * Set by setStep3DetailState to one of three S3 values, recording which step-3 verification
	 * panel is showing.
	 */
	private String         m_btnState;
	
	private SUIInput      m_Input_Step3SMSNum;
	private SUILabel      m_LabStep4PassWord, m_LabStep4PassWordConfirm;
	
	private SUISecureInput  m_PWInput_Step2OTP, m_PWInput_Step2ID, m_PWInput_Step2IdPW, m_PWInput_Step2JuminNum, m_PWInput_Step2AccNum, m_PWInput_Step2AccPW, m_PWInput_Step2BankAccNum;
	private SUISecureInput  m_PWInput_Step4NewPW, m_PWInput_Step4PWConfirm;
	private SUIComboButton  m_LayoutStep2BankName;
	private SUIImage   m_imgStepTitle, m_ImgStep2Cover;
	private String strID, strJuminNo, strIDPW, strAccNum, strAccPw;
	
	private LinearLayout m_LayoutStep2ID, m_LayoutStep2IDPW, m_LayoutStep2Account, m_LayoutStep2Acount, m_LayoutStep2AccountNum, m_LayoutStep2AccountPW, m_LayoutStep2Pin, m_LayoutStep2OTP, m_LayoutStep2SmartOTP;
	
	private LUINotiPopup m_PopupMessage;
	
	/**
	 * Current step-2 input type; setStep2InputTypeChange compares against it and only resets the
	 * form when the new type differs.
	 */
	private String g_strTypeInput;
	
	private String g_strBrchgu = "";        
	private String g_strDeptCode = "";       
	private String g_strMaecheGubun = "";     
	private String g_strEncNumOTP ="";    // 암호화 처리된 인증번호
	private String g_strNumOTP ="";   // 인증번호 

	private ArrayList<String> g_arrAccountList = null; //계좌번호 리스트
	private ArrayList<String> g_arrAccountNameList= null; //계좌번호 리스트 이름 50자리

	
	private String g_strID = "";            
	private String g_strKiwoomAccNum = "";     
	private String g_strKiwoomAccName = "";  
	private String g_strJuminNum = "";            
	private String g_strBankCode = "";
	private String g_strAccPWEnc = "";

	private String g_strIngeungGigwan = "";
	private String g_strOTPGubun = "";            
	private String g_strOnlineIdentityYN = "";

	private String g_strCustomerNo = "";            
	private String g_sForeignIPResule = "";
	/**
	 * Starts as null here, but initValue sets it to an empty string, so it is non-null after
	 * initView.
	 */
	private String g_nForeignGubun;

	private String g_strPhone1= "";
	private String g_strPhone2= "";
	private String g_strPhone3= "";

	private String g_strHomeNum1= "";
	private String g_strHomeNum2= "";
	private String g_strHomeNum3= "";

	private String g_strCompanyNum1= "";
	private String g_strCompanyNum2= "";
	private String g_strCompanyNum3= "";

	private String g_strServiceGubun = "";           

	private String g_strRedCode = "";      
	
	private String g_strAuthCode = "";  
	private String g_strDN = "";         
	private String g_strSKCode = "";       
	private String g_strIssueState = "";       
	private String g_strPayState = "";         
	
	/**
	 * Both stay null until a new password is stored; initValue puts them back to null.
	 */
	private SecureData g_strCertPW = null;
	private SecureData g_strCertPWConfirm = null;
	
	private boolean g_boolNeddDisagreeQuery = false;
	

	private RelativeLayout mTextWaitLayout;
	
	/**
	 * Static and public, so every instance shares one map; initView replaces it with a new empty
	 * TreeMap each time it runs.
	 */
	static public TreeMap<String, String> m_mapSelectBank;
	/**
	 * Set to -1 whenever the step-2 input type changes; isMobileOtpType treats only the value 3 as
	 * the mobile OTP case.
	 */
	private int g_nStep2IngeungState;
	
	Context context;
	/**
	 * Emptied by the back button so that no resume state survives leaving the screen.
	 */
	private String m_ResumeState ="";
	
	
	/**
	 * Binds the step-4 labels, the two password inputs and the issue button; initView calls it
	 * after setStepState, alongside the other step setups.
	 */
	private void initStep4() {
		m_LabStep4PassWord = (SUILabel)findViewById(R.id.cert_issue_step4_password_label);
		m_LabStep4PassWord.setText(const_.S3(7439));
		m_LabStep4PassWord.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep4PassWord.setTextAutoFit(false);
		m_LabStep4PassWord.setFont(UIFont.defaultFontWithSize(15f));
		m_LabStep4PassWord.setBold();
		
		m_LabStep4PassWordConfirm = (SUILabel)findViewById(R.id.cert_issue_step4_password_confirm_label);
		m_LabStep4PassWordConfirm.setText(const_.S3(7440));
		m_LabStep4PassWordConfirm.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep4PassWordConfirm.setTextAutoFit(false);
		m_LabStep4PassWordConfirm.setFont(UIFont.defaultFontWithSize(15f));
		m_LabStep4PassWordConfirm.setBold();
		
		m_PWInput_Step4NewPW = (SUISecureInput)findViewById(R.id.cert_issue_step4_password_input);
		m_PWInput_Step4NewPW.setPadding(15, 0, 15, 0);
		// Tapping either password field opens the secure keypad rather than the system keyboard;
		// the two calls differ only in their S3 text arguments.
		m_PWInput_Step4NewPW.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSecurityKeypad(5, 3, const_.S3(7244), false, 30, const_.S3(7245));
			}
		});
		
		m_PWInput_Step4PWConfirm = (SUISecureInput)findViewById(R.id.cert_issue_step4_password_confirm_input);
		m_PWInput_Step4PWConfirm.setPadding(15, 0, 15, 0);
		m_PWInput_Step4PWConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSecurityKeypad(5, 3, const_.S3(7246), false, 30, const_.S3(7247));
			}
		});
		
		m_btnStep4Issue = (SUIButton)findViewById(R.id.cert_issue_stpe4__btn);
		m_btnStep4Issue.setTextColorID(R.color.white);
		m_btnStep4Issue.setText(const_.S3(7441));		
		m_btnStep4Issue.setFont(UIFont.defaultFontWithSize(14f));
		// The issue button routes to this activity's own onClick, unlike the password inputs,
		// which use inline listeners.
		m_btnStep4Issue.setOnClickListener(this);
	}
	
	/**
	 * Builds a full-screen overlay that sits on top of all content but starts hidden, so later
	 * code only has to toggle its visibility.
	 */
	private void initTextWaitCover() {
		FrameLayout contentPanel = (FrameLayout)findViewById(android.R.id.content);
		LayoutInflater layoutInflater = (LayoutInflater)getSystemService(const_.S3(7442));
		View view = layoutInflater.inflate(R.layout.c_lluiwaitcover_text, null);
		mTextWaitLayout = (RelativeLayout)view.findViewById(R.id.luiwaitcover_bg);
		
		// MATCH_PARENT in both directions makes the overlay cover the whole content frame and
		// block touches to the views beneath it while visible.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		
		contentPanel.addView(mTextWaitLayout, params);
		// Brought to the front before being hidden, so that once made visible it draws above views
		// added earlier.
		mTextWaitLayout.bringToFront();
		mTextWaitLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Clears every request field to an empty string or null. It must run after the step-panel
	 * setup, because the call at its end touches step-2 views.
	 */
	private void initValue() {
		// Stores one input type and then passes a second S3 value to setStep2InputTypeChange; the
		// form reset there happens only if the two values differ.
		g_strTypeInput = const_.S3(7443);
		g_strBrchgu = "";       
		g_strDeptCode = "";     
		g_strMaecheGubun = "";     
		g_strEncNumOTP ="";    
		g_strNumOTP ="";  
		g_arrAccountList = null;
		g_arrAccountNameList= null;
		g_strID = "";            
		g_strKiwoomAccNum = "";   
		g_strKiwoomAccName = ""; 
		g_strJuminNum = "";            
		g_strBankCode = "";            
		g_strAccPWEnc = "";      
		g_strIngeungGigwan = "";
		g_strOTPGubun = "";            
		g_strCustomerNo = "";      
		g_sForeignIPResule = "";
		g_nForeignGubun = "";
		g_strPhone1= "";
		g_strPhone2= "";
		g_strPhone3= "";
		g_strHomeNum1= "";
		g_strHomeNum2= "";
		g_strHomeNum3= "";
		g_strCompanyNum1= "";
		g_strCompanyNum2= "";
		g_strCompanyNum3= "";
		g_strServiceGubun = "";           
		g_strRedCode = "";            
		g_strAuthCode = "";    
		g_strDN = "";              
		g_strSKCode = "";              
		g_strIssueState = "";          
		g_strPayState = "";            
		
		// The password holders go back to null rather than being emptied.
		g_strCertPW = null;
		g_strCertPWConfirm = null;
		g_boolNeddDisagreeQuery = false;
		g_strOnlineIdentityYN = "";
		
		setStep2InputTypeChange(const_.S3(7444));
	}	
	
	/**
	 * Call order matters: setContentView must come before any findViewById, and initValue before
	 * initTextWaitCover, matching the sequence below.
	 */
	private void initView() throws IllegalAccessException, NoSuchMethodException,  InvocationTargetException
	{
		   
		setContentView(R.layout.v_cert_issue);
		
		m_TitleArea = (LinearLayout)findViewById(R.id.common_titlearea);
		m_TitleArea.setBackgroundColor(Color.rgb(36, 45, 84));
		
		
		m_btnBack = (SUIButton)findViewById(R.id.cert_issue_title_back_btn);
		m_btnBack.setTextColorID(R.color.white);
		m_btnBack.setFont(UIFont.defaultFontWithSize(18f));
		m_btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// If the SMS number field has focus, the keyboard is hidden and focus cleared
				// before navigating back, so the soft keyboard does not stay open over the next
				// screen.
				if(m_Input_Step3SMSNum.isFocused()){
					InputMethodManager imm = (InputMethodManager) MTSCertIssue.this.getSystemService(const_.S3(7239));
					if(imm != null) {
						imm.hideSoftInputFromWindow(m_Input_Step3SMSNum.getWindowToken(), 0);
					}
					m_Input_Step3SMSNum.clearFocus();
					}
				// The back action is handed to the application's main start activity context
				// instead of calling finish here.
				App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
				m_ResumeState = "";
			}
		});
		
		SUILabel labTitle = (SUILabel)findViewById(R.id.cert_issue_title_text_label);
		labTitle.setText(const_.S3(7445));
		labTitle.setTextColorID(R.color.white);
		labTitle.setFont(UIFont.defaultFontWithSize(18f));
		
		m_PopupMessage = null;
		
		m_LayoutStep0 = (LinearLayout)findViewById(R.id.cert_isuue_step0_layout); 
		m_LayoutStep1 = (LinearLayout)findViewById(R.id.cert_isuue_step1_layout); 
		m_LayoutStep2 = (LinearLayout)findViewById(R.id.cert_isuue_step2_layout); 
		m_LayoutStep3 = (LinearLayout)findViewById(R.id.cert_isuue_step3_layout); 
		m_LayoutStep4 = (LinearLayout)findViewById(R.id.cert_isuue_step4_layout); 
	
		m_imgStepTitle = (SUIImage)findViewById(R.id.cert_isuue_step_title_img);
		
		
		// These two values are set here and are not reset by initValue, so they carry over when
		// the form is cleared.
		g_strIngeungGigwan = const_.S3(7446);
		g_strServiceGubun = const_.S3(7447);
		m_mapSelectBank = new TreeMap<String, String>();
		

		// Step 0 is selected before the step panels are set up.
		setStepState(STEP0);
		
		initStep0();
		initStep1();
		initStep2();
		initStep3();
		initStep4();
		
		initDataController();
		
		initValue();
		initTextWaitCover();
	}
	
	/**
	 * True only when step-2 state is 3; after any input-type change it is -1, so this returns
	 * false until the state is set again.
	 */
	private boolean isMobileOtpType(){
		return g_nStep2IngeungState == 3;
	}
	
	
	 /**
	 * 계좌 파싱
	 * @param nCount
	 * @param strAccountNumList 계좌번호
	 * @param strAccountNameList 계좌이름
	 * @return success : true, fail : false
	 */
	 private boolean parsingAccInfo(int nCount, String strAccountNumList, String strAccountNameList)
	    {
	    	
	        // Both lists are rebuilt on every call, so results from an earlier call are discarded
	        // even when this returns false.
	        g_arrAccountList = new ArrayList<String>(nCount);
	        g_arrAccountNameList= new ArrayList<String>(nCount);
	        String accountNum=null;

	        // An empty number or name string returns false with the lists left empty; a null
	        // string would throw at length().
	        if(strAccountNumList.length() == 0){
	            return false;
	        }
	        if(strAccountNameList.length() == 0){
	            return false;
	        }	        
	        
	        try {
				// Names are cut by EUC-KR bytes, not by chars, because each name occupies a fixed
				// 50-byte slot that can hold multibyte characters.
				byte[] byteName = strAccountNameList.getBytes("EUC-KR");

		        for(int i=0; i<nCount; i++)
		        {
		            // Account numbers are fixed 8-character slots: with nCount 3, entry i=2 reads
		            // chars 16 to 24, so the string needs at least nCount*8 characters.
		            accountNum = strAccountNumList.substring(i*8, (i+1)*8).trim();
		            g_arrAccountList.add(accountNum);
		            // Entry i=1 takes bytes 50 to 100, trims it, then pads it back to 50 with
		            // FillSpaceWithValue, so every stored name has a uniform width.
		            g_arrAccountNameList.add(Util.FillSpaceWithValue(byteSubString(byteName, 50*i, 50*(i+1)).trim(),50));
		            
		            // Stops at the first number equal to the selected account and stores its
		            // padded name; later entries are not parsed, so the lists hold only entries up
		            // to the match.
		            if(accountNum.equals(g_strKiwoomAccNum))
		            {
		            	g_strKiwoomAccName = g_arrAccountNameList.get(i);
		            	
		                return true;
		            }
		        }
			} catch (UnsupportedEncodingException e1) {
				// If the encoding is unsupported, the exception is printed and the method falls
				// through to return false.
				e1.printStackTrace();
			}	        
	        
	        // Reached when no entry matched the selected account number, including when nCount is
	        // 0.
	        return false;
	    }
	
	 /**
	  * Uses the context field and the customer number as they stand at call time, so both need to
	  * be set before this runs.
	  */
	 private void requestBIOTP(){
     	MobileOTPInterface.getInstance().requestBIOTP(context, BIOTPConstants.Action.REQUEST_OTP, g_strCustomerNo, "", "", false, "");
	 }		
	 
	/**
	 * Keeps both the encrypted and the plain OTP value, but only the plain value is shown in the
	 * step-2 OTP input.
	 */
	private void setMobileOtpText(String encMobileOTP, String mobileOTP) {
		g_strEncNumOTP = encMobileOTP;
		g_strNumOTP = mobileOTP;
		m_PWInput_Step2OTP.setText(mobileOTP);
	}
	
	/**
	 * Switching the type clears every entered input, the bank selection and all account, ID and
	 * OTP state, so nothing from the other mode can be sent.
	 */
	private void setStep2InputTypeChange(String axInputType)
	{
		if(!g_strTypeInput.equals(axInputType))
		{
			g_strTypeInput = axInputType;
			
			// Only one S3 value selects the ID plus password rows; any other value shows the
			// account rows.
			if(g_strTypeInput.equals(const_.S3(7448)))
			{
				m_LayoutStep2ID.setVisibility(View.VISIBLE);
				m_LayoutStep2IDPW.setVisibility(View.VISIBLE);
				m_LayoutStep2Account.setVisibility(View.GONE);
				m_LayoutStep2AccountPW.setVisibility(View.GONE);
			}
			else
			{
				m_LayoutStep2ID.setVisibility(View.GONE);
				m_LayoutStep2IDPW.setVisibility(View.GONE);
				m_LayoutStep2Account.setVisibility(View.VISIBLE);
				m_LayoutStep2AccountPW.setVisibility(View.VISIBLE);
			}
			
			// The secure inputs are emptied together with the cached str fields below, so the
			// fields and the inputs stay in step.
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
			
			g_arrAccountList = null;//계좌번호 리스트
			g_arrAccountNameList= null; //계좌번호 리스트 이름 50자리
			g_strID = "";            
			g_strKiwoomAccNum = "";    
			g_strKiwoomAccName = "";  
			g_strJuminNum = "";            
			g_strBankCode = "";          
			g_strAccPWEnc = "";     
			g_strOTPGubun = ""; 
			g_strOnlineIdentityYN = "";
			g_strBrchgu = "";       
			g_strDeptCode = "";     
			g_strMaecheGubun = "";     
			g_strEncNumOTP ="";    // 인증번호 
			g_strNumOTP ="";  // 인증번호 
			// Resetting to -1 makes isMobileOtpType false until a new authentication state is
			// chosen.
			g_nStep2IngeungState = -1;
			
			// The step-2 cover image is shown again and the OTP, PIN and bank rows are hidden,
			// which returns step 2 to its initial look.
			m_ImgStep2Cover.setVisibility(View.VISIBLE);
			
					
			m_LayoutStep2OTP.setVisibility(View.GONE);
			m_LayoutStep2OTPBlank.setVisibility(View.GONE);
			m_LayoutStep2SmartOTP.setVisibility(View.GONE);
			// The PIN row is made INVISIBLE, not GONE, so it still takes up layout space unlike
			// the other hidden rows.
			m_LayoutStep2Pin.setVisibility(View.INVISIBLE);
			m_LayoutStep2Acount.setVisibility(View.GONE);
			m_LayoutStep2AccountNum.setVisibility(View.GONE);
			m_LayoutStep2BANKlank.setVisibility(View.GONE);
			
			// Passing false re-enables all five identity inputs.
			setStep2Wrapper(false);
		}
	}
	
	/**
	 * Inverted flag: true disables the five identity inputs and false enables them; the OTP and
	 * bank account inputs are not affected.
	 */
	private void setStep2Wrapper(boolean b)
	{
		if(b)
		{
			m_PWInput_Step2IdPW.setEnable(false);
			m_PWInput_Step2ID.setEnable(false);
			m_PWInput_Step2JuminNum.setEnable(false);
			m_PWInput_Step2AccNum.setEnable(false);
			m_PWInput_Step2AccPW.setEnable(false);
		}
		else
		{
			m_PWInput_Step2IdPW.setEnable(true);
			m_PWInput_Step2ID.setEnable(true);
			m_PWInput_Step2JuminNum.setEnable(true);
			m_PWInput_Step2AccNum.setEnable(true);
			m_PWInput_Step2AccPW.setEnable(true);
		}
	}
	
	/**
	 * Index 1 shows all three channel buttons, index 2 hides the overseas one, and any other index
	 * leaves the buttons as they were.
	 */
	private void setStep3BTN(int index)
	{
		switch(index)
		{
			case 1:
				{
					m_btnStep3SMS.setVisibility(View.VISIBLE);
					m_btnStep3ARS.setVisibility(View.VISIBLE);
					m_btnStep3Over.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				{
					m_btnStep3SMS.setVisibility(View.VISIBLE);
					m_btnStep3ARS.setVisibility(View.VISIBLE);
					m_btnStep3Over.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Shows one step-3 panel and highlights its button, greying out the other two: 0 is SMS, 1 is
	 * ARS, 2 is overseas.
	 */
	private void setStep3DetailState(int index)
	{
		// The keyboard is dismissed first so it does not stay open over a panel that no longer
		// shows the SMS field; any exception here is ignored.
		if(m_Input_Step3SMSNum.isFocused())
		{
			try{

				// "input_method" is the service name that Context.INPUT_METHOD_SERVICE stands for.
				InputMethodManager inputManager = ((InputMethodManager) getSystemService("input_method"));
				if(inputManager != null)
				{
					inputManager.hideSoftInputFromWindow(m_Input_Step3SMSNum.getWindowToken(), 0);
				}
				
				m_Input_Step3SMSNum.clearFocus();
			} catch (Exception e) {
			}
		}
		
		// An index outside 0 to 2 changes no panel, button or m_btnState.
		switch(index)
		{
			case 0:
				m_LayoutStep3SMS.setVisibility(View.VISIBLE);
				m_LayoutStep3ARS.setVisibility(View.GONE);
				m_LayoutStep3Oversea.setVisibility(View.GONE);
				
				m_btnStep3SMS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
				m_btnStep3ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
				m_btnStep3Over.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
				m_btnStep3SMS.setTextColorID(R.color.WHITE);
				m_btnStep3ARS.setTextColorID(R.color.GRAY);
				m_btnStep3Over.setTextColorID(R.color.GRAY);
				m_btnState = const_.S3(7449);
				break;
			case 1:
				m_LayoutStep3SMS.setVisibility(View.GONE);
				m_LayoutStep3ARS.setVisibility(View.VISIBLE);
				m_LayoutStep3Oversea.setVisibility(View.GONE);
				
				m_btnStep3SMS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
				m_btnStep3ARS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
				m_btnStep3Over.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
				m_btnStep3SMS.setTextColorID(R.color.GRAY);
				m_btnStep3ARS.setTextColorID(R.color.WHITE);
				m_btnStep3Over.setTextColorID(R.color.GRAY);
				m_btnState = const_.S3(7450);
				break;
			case 2:
				m_LayoutStep3SMS.setVisibility(View.GONE);
				m_LayoutStep3ARS.setVisibility(View.GONE);
				m_LayoutStep3Oversea.setVisibility(View.VISIBLE);
				
				m_btnStep3SMS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
				m_btnStep3ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
				m_btnStep3Over.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
				m_btnStep3SMS.setTextColorID(R.color.GRAY);
				m_btnStep3ARS.setTextColorID(R.color.GRAY);
				m_btnStep3Over.setTextColorID(R.color.WHITE);
				m_btnState = const_.S3(7451);
				
				break;
		}
	}
}
