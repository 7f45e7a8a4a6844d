/*
 * Runs a certificate issuing screen, mainly by turning results from other screens and services
 * into stored form values. Secure keypad results come back through onActivityResult, are decrypted
 * with a SEED TransKeyCipher and are routed by the static m_keyFlag to one input field and its
 * backing value. Mobile OTP callbacks fill the OTP text when isMobileOtpType holds. Local message
 * 1010 carries a delimited payment result that closes mKicaPaydialog and moves the flow to STEP4
 * or shows a popup.
 */
package com.telvolin.cert;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import com.kiwoom.remotebiotp.BIOTPConstants;
import com.kiwoom.remotebiotp.BIOTPResponseData;
import com.kiwoom.remotebiotp.BIOTPReturnCode;
import com.kiwoom.remotebiotp.HexConvert;
import com.signkorea.securedata.SecureData;
import com.quarira.transkey.TransKeyCipher;
import com.stealien.const_;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUICheckButton;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUILabel;
import privovik.sui.SUISecureInput;
import rentebex.base.BaseActivity;
import rentebex.etc.InformationEncoder;
import rentebex.etc.LogUtility;
import rentebex.otp.MobileOTPInterface;
import raltavio.ttsnet.TTSPacketReceiver;

public class MTSCertIssue extends BaseActivity implements View.OnClickListener,
		HLUIComboButton.OnComboListener, TTSPacketReceiver,
		LLUICheckButton.OnCheckButtonListener, MobileOTPInterface.MobileOTPInterfaceListener
{
	/**
	 * Step number passed to setStepState once the payment result's fourth field matches the
	 * expected state.
	 */
	private static int STEP4 = 4;
	
	/**
	 * Type codes 1 to 3 accepted by chageBtnStateStep3ARS; each selects one of the three ARS
	 * buttons.
	 */
	private static int STEP3_ARSTYPE_HP = 1;
	private static int STEP3_ARSTYPE_HOME = 2;
	private static int STEP3_ARSTYPE_COMPANY = 3;
	
	private String g_strID = "";
	private String g_strKiwoomAccNum = "";
	private String g_strJuminNum = "";
	/**
	 * Cleared when a REQUEST_OTP response arrives with the matching success code.
	 */
	private boolean g_bManualInput = true;
	
	/**
	 * Static, so every instance shares it; onActivityResult compares it to names such as "UID" or
	 * "ACCPW" to pick which field gets the decrypted keypad text.
	 */
	private static String m_keyFlag;
	
	private SUIButton m_btnStep3ARSHp;
	private SUIButton m_btnStep3ARSHome;
	private SUIButton m_btnStep3ARSCompany;
	
	//	KICA
	private String g_strRedCode = "";
	private String g_strAuthCode = "";
	private String g_strIssueState = "";
	private String g_strPayState = "";
	
	//	CertPWInput
	private SecureData g_strCertPW = null;
	private SecureData g_strCertPWConfirm = null;
	
	private Dialog mKicaPaydialog;
	
	/**
	 * Gives the chosen button the select background and the other two the unselect one; any code
	 * other than 1, 2 or 3 leaves all three unchanged.
	 */
	public void chageBtnStateStep3ARS(int nType)
	{
		if(nType == STEP3_ARSTYPE_HP)
		{
			m_btnStep3ARSHp.setBackgroundResource(R.drawable.c_option_btn_select);
			m_btnStep3ARSHome.setBackgroundResource(R.drawable.c_option_btn_unselect);
			m_btnStep3ARSCompany.setBackgroundResource(R.drawable.c_option_btn_unselect);
		}
		else if(nType == STEP3_ARSTYPE_HOME)
		{
			m_btnStep3ARSHp.setBackgroundResource(R.drawable.c_option_btn_unselect);
			m_btnStep3ARSHome.setBackgroundResource(R.drawable.c_option_btn_select);
			m_btnStep3ARSCompany.setBackgroundResource(R.drawable.c_option_btn_unselect);
		}
		else if(nType == STEP3_ARSTYPE_COMPANY)
		{
			m_btnStep3ARSHp.setBackgroundResource(R.drawable.c_option_btn_unselect);
			m_btnStep3ARSHome.setBackgroundResource(R.drawable.c_option_btn_unselect);
			m_btnStep3ARSCompany.setBackgroundResource(R.drawable.c_option_btn_select);
		}
	}

	@Override
	public void getMobileOTPRespError(String strRespCode) 
	{
		// Logs the failing response code with its text from BIOTPReturnCode.
		LogUtility.common_l(false, const_.S3(7535), const_.S3(7536)+strRespCode+const_.S3(7537)+BIOTPReturnCode.getReturnDesc(strRespCode));
	}

	@Override
	public void getMobileOTPRespSuccess(BIOTPResponseData resp) 
	{
		// A null response is ignored without logging.
		if(resp != null)
		{
			LogUtility.common_l(false, const_.S3(7538), const_.S3(7539)+resp.toString()+const_.S3(7540));
        	
        	String strOTPRespCode = resp.getRespCode();
        	
        	// Only the REQUEST_OTP action reads OTP values; responses to other actions are only
        	// logged with their code and description.
        	if(resp.getAction().equals(BIOTPConstants.Action.REQUEST_OTP.name()))
        	{
        		String strOtpInof = "";
        		String strEncOTP = "";
        		String strOTP = "";
        		
        		if(const_.S3(7541).equals(strOTPRespCode))
	        	{
        			g_bManualInput = false;
        			
	        		if(resp.getEncOtp() != null)
	        		{
	        			// The encrypted OTP bytes are kept as hex text, while the plain OTP bytes
	        			// become a String in the default charset.
	        			strEncOTP = new String(HexConvert.asHex(resp.getEncOtp()));	        			
	        			strOtpInof = const_.S3(7542)+strEncOTP+const_.S3(7543);
	        		}
	        		
	        		if(resp.getOtp() != null)
	        		{
	        			strOTP = new String(resp.getOtp());
	        			strOtpInof = strOtpInof+const_.S3(7544)+strOTP+const_.S3(7545);
	        		}
	        		
	        		LogUtility.common_l(false, const_.S3(7546), const_.S3(7547)+strOtpInof);
	        		
	        		// Either string stays empty when the response lacks that value.
	        		if(isMobileOtpType())
	        			setMobileOtpText(strEncOTP, strOTP);
	        	} else {
		        	LogUtility.common_l(false, const_.S3(7548), const_.S3(7550)+strOTPRespCode+const_.S3(7551)+BIOTPReturnCode.getReturnDesc(strOTPRespCode)+""+"");
	        	}
        	}
        	else 
        	{
	        	LogUtility.common_l(false, const_.S3(7549), const_.S3(7550)+strOTPRespCode+const_.S3(7551)+BIOTPReturnCode.getReturnDesc(strOTPRespCode)+""+"");
        	} 
		}
	}
	
	@Override
	public void handleLocalMessage(Message msg) 
	{
		// Expects mKicaPaydialog to be showing and msg.obj to be a String that splits into at
		// least four parts, or the indexing below throws.
		if (msg.what == 1010) 
		{
			mKicaPaydialog.dismiss();
			String strResult = (String) msg.obj;
			String[] AuthInfo = strResult.split(const_.S3(7552));
			
			// Parts are read by position: auth code, then the second code, issue state and pay
			// state.
			g_strAuthCode = AuthInfo[0];
			g_strRedCode = AuthInfo[1];
			g_strIssueState = AuthInfo[2];
			g_strPayState = AuthInfo[3];
			
			// Any other pay state keeps the current step and only shows a popup.
			if(g_strPayState.equals(const_.S3(7553)))
			{
				setStepState(STEP4);
			} else {
				showPopup(const_.S3(7554));
			}	
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// With no result Intent, neither the error nor the keypad data is read.
		if(data == null)
			return;
		
		// Result code 0 reads only an error message; every other code is treated as a keypad
		// result to decrypt.
		switch(resultCode)
		{
			case 0:
				
				String strErrorMsg = data.getStringExtra(const_.S3(7555));
				break;
			default:
				String strEncData = data.getStringExtra(const_.S3(7556));
				byte[] byteSecureKey = data.getByteArrayExtra(const_.S3(7557));
				// Without the length extra the buffer has size 0, the text is empty, and no branch
				// below matches.
				int nDecryptLength = data.getIntExtra(const_.S3(7558),0);
				try 
				{
					TransKeyCipher tCipher = new TransKeyCipher("SEED");
					tCipher.setSecureKey(byteSecureKey);
					byte[] decrypted = new byte[nDecryptLength];
					
					// Nothing is stored when decryption reports failure.
					if(tCipher.getDecryptCipherData(strEncData, decrypted))
					{	
						final String strDecData = new String(decrypted);

						// The first branch whose field exists and whose flag matches wins. The ID
						// and account number are kept as plain text. The ID password, resident
						// number and account password pass through
						// InformationEncoder.encodingStrEncrypt. Text with no visible characters
						// is dropped.
						if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2ID != null && "UID".equals(m_keyFlag))
						{
							strID = strDecData;
							g_strID = strID;
							m_PWInput_Step2ID.setText(strDecData);
						}
						else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2IdPW != null && "UIDPW".equals(m_keyFlag))
						{
							strIDPW = InformationEncoder.encodingStrEncrypt(strDecData);
							m_PWInput_Step2IdPW.setText(strDecData);
						}
						else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2JuminNum != null && "JUMINNUM".equals(m_keyFlag))
						{
							strJuminNo = InformationEncoder.encodingStrEncrypt(strDecData);
							g_strJuminNum = strJuminNo;
							m_PWInput_Step2JuminNum.setText(strDecData);
						}
						else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2AccNum != null && "ACCNUM".equals(m_keyFlag))
						{
							strAccNum = strDecData;
							g_strKiwoomAccNum = strAccNum;
							m_PWInput_Step2AccNum.setText(strDecData);
						}
						else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2AccPW != null && "ACCPW".equals(m_keyFlag))
						{
							strAccPw = InformationEncoder.encodingStrEncrypt(strDecData);
							// The account password is also sent with its still-encrypted keypad
							// form, not the decrypted text.
							SendQuery_TRANSKEY(strEncData);
							m_PWInput_Step2AccPW.setText(strDecData);
						}
						else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2BankAccNum != null && "BANKNUM".equals(m_keyFlag))
						{
							// The bank account number is only displayed, with no backing field.
							m_PWInput_Step2BankAccNum.setText(strDecData);
						}
						else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2OTP != null && "OTPNUM".equals(m_keyFlag))
						{
							// Both the encrypted and the plain OTP are kept for later use.
							g_strEncNumOTP = strEncData;
							g_strNumOTP = strDecData;
							m_PWInput_Step2OTP.setText(strDecData);
						}
						else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step4NewPW != null && "NEWPW".equals(m_keyFlag))
						{
							// The new password and its confirmation are wrapped as SecureData
							// built from default-charset bytes.
							g_strCertPW = new SecureData( strDecData.getBytes());
							m_PWInput_Step4NewPW.setText(strDecData);
						}
						else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step4PWConfirm != null && "NEWPWCONF".equals(m_keyFlag))
						{
							g_strCertPWConfirm = new SecureData( strDecData.getBytes());
							m_PWInput_Step4PWConfirm.setText(strDecData);
						}
					}
				} catch (Exception e) {
					// Decryption or setup errors are only printed, leaving earlier values in
					// place.
					e.printStackTrace();
				}
				break;
		}
	}
	
	@Override
	public void onCheck(LLUICheckButton checkButton, boolean bChecked) 
	{
		// Only the pin check button is handled here.
		if(m_ChkStep2Pin == checkButton)
		{
			if(bChecked)
			{
				m_LayoutStep2Pin.setVisibility(View.VISIBLE);
				
				// The pin is queried only while its label is empty, so checking the box again does
				// not repeat the query.
				if(m_LabStep2PinNum.getText().length() <= 0)
					SendQuery_Step2SmartOTPPin();
			}
			else
				m_LayoutStep2Pin.setVisibility(View.INVISIBLE);
		}
		
	}
	
	/**
	 * Inputs that onActivityResult fills with decrypted keypad text, chosen by m_keyFlag.
	 */
	private SUISecureInput m_PWInput_Step2ID;
	private SUISecureInput m_PWInput_Step2IdPW;
	private SUISecureInput m_PWInput_Step2JuminNum;
	private SUISecureInput m_PWInput_Step2AccNum;
	private SUISecureInput m_PWInput_Step2AccPW;
	private SUISecureInput m_PWInput_Step2BankAccNum;
	private SUISecureInput m_PWInput_Step2OTP;
	private SUISecureInput m_PWInput_Step4NewPW;
	private SUISecureInput m_PWInput_Step4PWConfirm;
	
	private SUICheckButton m_ChkStep2Pin;
	
	private LinearLayout m_LayoutStep2Pin;
	private SUILabel m_LabStep2PinNum;
	
	/**
	 * Account number and ID hold plain text; account password, ID password and resident number
	 * hold InformationEncoder output.
	 */
	private String strAccNum;
	private String strAccPw;
	private String strID;
	private String strIDPW;
	private String strJuminNo;
	
	/**
	 * Filled from an OTPNUM keypad result: the encrypted form as received and the decrypted
	 * digits.
	 */
	private String g_strEncNumOTP = "";
	private String g_strNumOTP = "";
}
