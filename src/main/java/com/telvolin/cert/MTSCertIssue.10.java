package com.telvolin.cert;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ellazo.android.util.CMPUtil;
import com.ellazo.android.util.CommonUtil;
import com.selvetra.ks.KSException;
import com.sg.welleza.api.cmp.CMPConnection;
import com.sg.welleza.api.cmp.CMPException;
import com.sg.welleza.api.cmp.UserInfo;
import com.sg.welleza.api.key.SGKeyPairGenerator;
import com.signkorea.securedata.SecureData;
import com.quarira.transkey.TransKeyActivity;
import com.stealien.const_;

import java.io.IOException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUICheckButton;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
import privovik.sui.SUIInput;
import privovik.sui.SUILabel;
import rentebex.base.BaseActivity;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.otp.MobileOTPInterface;
import raltavio.ttsnet.TTSPacketReceiver;

import zenvetia.core.provider.ZenveTia;

public class MTSCertIssue extends BaseActivity
	implements View.OnClickListener, HLUIComboButton.$OnComboListener, TTSPacketReceiver, LLUICheckButton.$OnCheckButtonListener, MobileOTPInterface.$MobileOTPInterfaceListener
{	
	
	private RelativeLayout mTextWaitLayout;

	private String g_strIngeungGigwan = "";	
	private String g_strServiceGubun = "";
	private static int STEP0 = 0;
	private static String STEP0_SELECT_TYPE_KICA = "SELECT_KICA";
	private static String STEP0_SELECT_TYPE_SIGN = "SELECT_SIGN";
		
	private LinearLayout m_LayoutStep0;
	private SUIButton m_btnStep0Kica;	
	private SUIButton m_btnStep0Sign;
	
	private static int STEP1 = 1;
	private LinearLayout m_LayoutStep1;
	
	private static int STEP2 = 2;
	private LinearLayout m_LayoutStep2;
	
	private static int STEP3 = 3;
	private static String  m_keyFlag;
	private LinearLayout m_LayoutStep3;
	private LUINotiPopup m_PopupMessage;
	
	private SUIInput m_Input_Step3SMSNum;
	private SUIImage m_imgStepTitle;
	
	private static int STEP4 = 4;
	private LinearLayout m_LayoutStep4;
	
	private String g_strRedCode = "";	
	private String g_strAuthCode = "";	
	private String g_strIssueState = "";
	private SecureData g_strCertPW = null;
	
	private String WEBURL_CERTCENTER_ISSUE_SIGNKOREA_PAY = const_.S3(7287);
	
	/**
	 * kica 인증서 발급
	 *  
	 * @param strRefNo
	 * @param strAuthNo
	 * @param strPass
	 * @param strURL
	 * @param nPort
	 * @param strStatus
	 * @return
	 */
	public String requestCertCreationKica(String strRefNo, String strAuthNo, String strPass, String strURL, int nPort, String strStatus)
	{
		String result = "";
		try {
			CMPConnection con = new CMPConnection(strURL, nPort);
			UserInfo userInfo = new UserInfo();
			userInfo.setReferNumber(strRefNo);
			userInfo.setAuthCode(strAuthNo);
			userInfo.setIdn("");
			
			ZenveTia.addProvider();
			
			userInfo.setSignKeyPair(SGKeyPairGenerator.getInstance(0).initialize(0, 2048, null).generateKeyPair());
			userInfo.setKmKeyPair(SGKeyPairGenerator.getInstance(0).initialize(1, 2048, null).generateKeyPair());			
			userInfo.setPassword(strPass);
			
			CMPUtil cmputil = new CMPUtil(con, "/sdcard/NPKI/");
			if(strStatus.equals("NEW")){
				cmputil.doInitialize(userInfo);
				result = "\uacf5\ub3d9\uc778\uc99d\uc11c \ubc1c\uae09 \uc131\uacf5";
			}
			else{
				cmputil.doRecovery(userInfo);
				result = "\uacf5\ub3d9\uc778\uc99d\uc11c \uc7ac\ubc1c\uae09 \uc131\uacf5";
			}
			Util.copy_NPKI_PRIV(this.getFilesDir().getPath()+"/backup/");
			
		} catch (CMPException e) {
			result = const_.S3(7602) + CommonUtil.getIssueErrorMsg(e.toString());
		} catch (IOException e) {
			result = const_.S3(7601) + CommonUtil.getIssueErrorMsg(e.toString());
		} catch (Exception e) {
			result = const_.S3(7600) + CommonUtil.getIssueErrorMsg(e.toString());
		} 
		// location Info
		LogUtility.common_l_ex(true, getClass(), new Object() {} .getClass(), const_.S3(7603) + result+const_.S3(7604));
		return result;
	}
	
	class $createCertAsync extends AsyncTask<Void, Void, String>{

		private Context mCont;
	    public $createCertAsync(Context c){
	        mCont = c;
	    }

	    @Override
	    protected String doInBackground(Void... params) {
	    	String result = ""; 
	        
	    	if(const_.S3(7269).equals(g_strIngeungGigwan)){	    		
				if (App.ET) {
					WEBURL_CERTCENTER_ISSUE_SIGNKOREA_PAY = const_.S3(7270);
				}
				else {
					WEBURL_CERTCENTER_ISSUE_SIGNKOREA_PAY = const_.S3(7271);
				}
				
				result = requestCertCreation(g_strRedCode, g_strAuthCode, g_strCertPW, WEBURL_CERTCENTER_ISSUE_SIGNKOREA_PAY, 4099);
	    	}
	    	else{
	    		String kica_url = "";
				if (App.ET) {
					kica_url = const_.S3(7272);
				}
				else {
					kica_url = const_.S3(7273);
				}				
				
				try {
					if(g_strIssueState.equals("REISSUE"))
					{
						result = requestCertCreationKica(g_strRedCode, g_strAuthCode, new String(g_strCertPW.getData()), kica_url, 4502, "REISSUE");
					}
					else
					{
						result = requestCertCreationKica(g_strRedCode, g_strAuthCode, new String(g_strCertPW.getData()), kica_url, 4502, "NEW");
					}
				} catch (KSException e) {
					e.printStackTrace();
				}
	    	}

	    	LogUtility.common_l_ex(true, getClass(), new Object() {} .getClass(), const_.S3(7274) + result+const_.S3(7275));
	        return result;
	    }

	    @Override
	    protected void onPostExecute(final String result) {
	    	mTextWaitLayout.setVisibility(View.INVISIBLE);
	    	if(const_.S3(7276).equals(g_strIngeungGigwan)){
	    		String info[] =result.split(const_.S3(7277));
	    	    if(info[0].equals(const_.S3(7278))){			
					LUINotiPopup popup = new LUINotiPopup(mCont, const_.S3(7279), info[1]+const_.S3(7280), const_.S3(7281));
					
					popup.setOnDismissListener(new LUINotiPopup.$OnDismissListener() {
						@Override
						public boolean onDismissPopup(LUINotiPopup dialog, int button)
						{
							App.getInstance().getConnectionManager().doLogout();
							setFree();
							App.getInstance().getMainStartActivityContext().gotoView(const_.S3(7267), false, null, true);			
							m_PopupMessage = null;
							return false;
						}
					});
					m_PopupMessage = popup;
					m_PopupMessage.showDialog();
				}
				else{ 
					showPopup(info[1]);
					return;
				}
	    	}
	    	else{
	    		if(result.equals(const_.S3(7282)) || result.equals(const_.S3(7283))){

					LUINotiPopup popup = new LUINotiPopup(mCont, const_.S3(7284), result + const_.S3(7285), const_.S3(7286));
					popup.setOnDismissListener(new LUINotiPopup.$OnDismissListener() {
						@Override
						public boolean onDismissPopup(LUINotiPopup dialog, int button)
						{
							App.getInstance().getConnectionManager().doLogout();
							setFree();
							App.getInstance().getMainStartActivityContext().gotoView(const_.S3(7268), false, null, true);							
							m_PopupMessage = null;
							return false;
						}
					});

					m_PopupMessage = popup;
					m_PopupMessage.showDialog();
	    		}
	    		else{
					showPopup(result);			
					return;
	    		}
			}
	    	
			SendQuery_StepFinalSMS();
	    }

	    @Override
	    protected void onPreExecute() {
	    	mTextWaitLayout.setVisibility(View.VISIBLE);
	    }
	}
		
	public void setBold(SUILabel ck)
	{
	    ck.setPaintFlags(ck.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);		
	}
	
	public void setStep0chageBtnState(String gean)
	{
		if(gean.equals(STEP0_SELECT_TYPE_KICA)){
			g_strIngeungGigwan = const_.S3(7605);
			g_strServiceGubun = const_.S3(7606);
			m_btnStep0Kica.setImage(R.drawable.c_option_btn_select);
			m_btnStep0Sign.setImage(R.drawable.c_option_btn_unselect);
		}else if(gean.equals(STEP0_SELECT_TYPE_SIGN)){	
			g_strIngeungGigwan = const_.S3(7607);
			g_strServiceGubun = const_.S3(7608);
			m_btnStep0Kica.setImage(R.drawable.c_option_btn_unselect);
			m_btnStep0Sign.setImage(R.drawable.c_option_btn_select);
		}			
	}
	
	public void setStepState(int stepState)
	{

		if(stepState == STEP0)
		{
			m_LayoutStep0.setVisibility(View.VISIBLE);
			m_LayoutStep1.setVisibility(View.GONE);
			m_LayoutStep2.setVisibility(View.GONE);
			m_LayoutStep3.setVisibility(View.GONE);
			m_LayoutStep4.setVisibility(View.GONE);			
			m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step0_title);
		}
		else if(stepState == STEP1)
		{
			m_LayoutStep0.setVisibility(View.GONE);
			m_LayoutStep1.setVisibility(View.VISIBLE);
			m_LayoutStep2.setVisibility(View.GONE);
			m_LayoutStep3.setVisibility(View.GONE);
			m_LayoutStep4.setVisibility(View.GONE);			
			m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step1_title);
		}
		else if(stepState == STEP2)
		{	
			SendQuery_BanklistJohoi();
			m_LayoutStep0.setVisibility(View.GONE);
			m_LayoutStep1.setVisibility(View.GONE);
			m_LayoutStep2.setVisibility(View.VISIBLE);
			m_LayoutStep3.setVisibility(View.GONE);
			m_LayoutStep4.setVisibility(View.GONE);			
			m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step2_title);
		}
		else if(stepState == STEP3)
		{
			m_LayoutStep0.setVisibility(View.GONE);
			m_LayoutStep1.setVisibility(View.GONE);
			m_LayoutStep2.setVisibility(View.GONE);
			m_LayoutStep3.setVisibility(View.VISIBLE);
			m_LayoutStep4.setVisibility(View.GONE);	
			m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step3_title);
			setStep3DetailState(0);
			
		}
		else if(stepState == STEP4)
		{
			if(m_Input_Step3SMSNum.isFocused())
			{
				try{
					
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					if(imm != null)
						imm.hideSoftInputFromWindow( m_Input_Step3SMSNum.getWindowToken(), 0);
					m_Input_Step3SMSNum.clearFocus();
				}
				catch(Exception ex){
					
				}
				
			}
			m_LayoutStep0.setVisibility(View.GONE);
			m_LayoutStep1.setVisibility(View.GONE);
			m_LayoutStep2.setVisibility(View.GONE);
			m_LayoutStep3.setVisibility(View.GONE);
			m_LayoutStep4.setVisibility(View.VISIBLE);			
			m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step4_title);
		}
	}

	public void showPopup(String strMsg)
	{		
		LUINotiPopup popup = new LUINotiPopup(this, const_.S3(7609), strMsg, const_.S3(7610));
		popup.setOnDismissListener(new LUINotiPopup.$OnDismissListener() {
			@Override
			public boolean onDismissPopup(LUINotiPopup dialog, int button)
			{
				m_PopupMessage = null;
				return false;
			}
		});
		
		m_PopupMessage = popup;
		m_PopupMessage.showDialog();
	}

	
	public void showSecurityKeypad(int nMinInputCnt, int nMaxInputCnt, String strTitle, boolean blShowCharacter, int nHiddenCharType, String keyFlag)
	{
		Intent intent = new Intent(this, TransKeyActivity.class);
		
		intent.putExtra(const_.S3(7611), nMinInputCnt); 				
		intent.putExtra(const_.S3(7612), nMaxInputCnt);				
		intent.putExtra(const_.S3(7613), strTitle);			
		intent.putExtra(const_.S3(7614), nHiddenCharType);
		intent.putExtra(const_.S3(7615), 1);
		if(ConversionPixelToDpi.getWidthPixel() <= 480) { 
			intent.putExtra(const_.S3(7616), 9);    
		}
		intent.putExtra(const_.S3(7617), 1);
		byte bSeed[] = new byte[16];
		String strSeed = const_.S3(7618);
		for(int i=0; i<strSeed.length(); i++) {
			bSeed[i] = (byte)strSeed.charAt(i);
		}
		intent.putExtra(const_.S3(7619), bSeed);
		intent.putExtra(const_.S3(7620), false);				
	
		intent.putExtra(const_.S3(7621), true);
		startActivityForResult(intent, 0);
		m_keyFlag = keyFlag;
	}
	
}
