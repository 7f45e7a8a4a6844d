/*
 * Drives the certificate password screen: the user picks a certificate from the inherited list and
 * enters its password through a separate secure keypad activity. The keypad's reply comes back in
 * onActivityResult, where it is decrypted, put in the password label and passed to tryCertLogon.
 * tryCertLogon checks the password locally. On success it stores the certificate data and advances
 * the connection manager's job state; on two specific failure codes it sends a server query whose
 * reply arrives in OnReceivePacket and is shown in a popup. The password label is cleared when a
 * keypad opens, after those failures and on pause.
 */
package com.telvolin.cert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvetra.ks.KSCertificate;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.storage.GlobalData;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.datacontroller.EtcDataController;
import raltavio.datamanager.MTSPacketCert;
import raltavio.ttsnet.TTSPacketReceiver;

//! @brief 공인인증서 비밀번호입력 팝업 액티비티
public class MTSCertLogon extends MTSCertList implements TTSPacketReceiver {
	private static final int CERTLOGON_PROGRESS_DIALOG = 1001;
	
	private SUILabel mUserID;			//@ 사용자ID
	private SUILabel mPasswordEdit;		//@ 공인인증서 비밀번호 Edit
	
	/**
	 * Data controller for the query sent after a failed password check; it is created in onCreate,
	 * so tryCertLogon must not run before onCreate has completed.
	 */
	private EtcDataController m_EtcDC_APCL;
	
	/**
	 * Static handle to the shown instance, set in initView and cleared in onDestroy only if it
	 * still points at that instance, so a newer screen's reference survives an older one's
	 * teardown.
	 */
	public static Context mContext;
	
	
	public static final int ERR_CERT_PASSWORD_OK = 100;
	public static final int ERR_CERT_7TH_WRONGPASSWORD = -1;
	public static final int ERR_CERT_USER_CANCEL = -2;
	public static final int ERR_CERT_OVER_WRONGPADDWORD = -3;
	
	/**
	 * Sets the logon layout, styles the title bar and wires the password label, OK button and back
	 * button before handing over to the inherited setup.
	 */
	@Override
	//@ View 초기화
	protected void initView(){
		setContentView(R.layout.v_cert_logon);
		
		mPasswordEdit = (SUILabel)findViewById(R.id.cert_logon_edit_pwd);
		mPasswordEdit.setTextAutoFit(false);
		mContext = this;
		mPasswordEdit.requestFocus();
		// Each tap opens the keypad with 100 as the maximum input length; showSecurityKeypad
		// empties the label first, so a previous entry never stays visible.
		mPasswordEdit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){	
				showSecurityKeypad(const_.S3(7648), false, ERR_CERT_PASSWORD_OK, mPasswordEdit);
			}
		});
		
		SUIButton CertOKBtn = (SUIButton)findViewById(R.id.cert_logon_btnCertOK);			
		CertOKBtn.setTextColorID(R.color.white);
		CertOKBtn.setFont(UIFont.defaultFontWithSize(15));
		CertOKBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				tryCertLogon();
			}
		});
		
		SUIButton TitleBackBtn = (SUIButton)findViewById(R.id.cert_logon_title_back_btn);
		TitleBackBtn.setTextColorID(R.color.white);
		TitleBackBtn.setFont(UIFont.defaultFontWithSize(12));
		LinearLayout.LayoutParams tblp = (LinearLayout.LayoutParams)TitleBackBtn.getLayoutParams();
		tblp.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(6);		// 6	
		tblp.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(6);		// 6				
		tblp.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(3);		// 3
		TitleBackBtn.setPadding(0, 0, ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(6), 0);	// 6
		TitleBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Marks the result as cancelled and moves job 11 into state 2 through the
				// connection manager; this handler does not call finish itself.
				Intent intent = getIntent();
				setResult(ERR_CERT_USER_CANCEL, intent);
				
				
				App.getInstance().getConnectionManager().SetJobStateChange(11, 0, 2);			
			}
		});
		
		SUILabel TitleTxt = (SUILabel)findViewById(R.id.cert_logon_title_text_label);
		TitleTxt.setText(const_.S3(7667));
		TitleTxt.setTextColorID(R.color.white);
		TitleTxt.setFont(UIFont.defaultFontWithSize(16));	
		
		View Titleview_Marginview = findViewById(R.id.cert_logon_title_marginview);
		LinearLayout.LayoutParams lvlp = (LinearLayout.LayoutParams) Titleview_Marginview.getLayoutParams();
		lvlp.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(6);		// 6
		lvlp.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(6);		// 6				
		lvlp.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(5);		// 5
		
		// Runs only after this screen's layout is set and its own views are styled, so the
		// inherited setup works on the v_cert_logon layout.
		super.initView();
		
		
	}	
	//@ 공인인증서 로그인
	private void tryCertLogon(){
		// An empty label or a missing certificate only shows a toast. Codes -1001 and -3002 start
		// the server lookup, any other negative code returns silently, and zero or above stores
		// the certificate data, records the selection and kind, and moves job 11 into state 0.
		int i;
		
		//@ 공인인증서 비밀번호가 없으면
		if(mPasswordEdit.length()==0){
			Toast.makeText(getApplicationContext(),const_.S3(7649) , Toast.LENGTH_LONG).show();
			return;
		}
		
		i = getSelectedIndex();					// 선택된 인증서 Array Index
		KSCertificate cert = getCertAtIndex(i);	// 인증서 Info 얻기

		//@ 데이타가 없으면
		if(cert == null) {
			Toast.makeText(getApplicationContext(),const_.S3(7650) , Toast.LENGTH_LONG).show();
			return;
		}		

		int ret;
		String password = mPasswordEdit.getText().toString();
		
		//@ 범용 함수를 이용하여 비밀번호 체크
		ret = MTSPacketCert.CheckCertPasswd(cert, password);
		// The user name is space-padded to 8 characters and the certificate's subject DN to 256
		// before both go into the query.
		if(ret == -1001 || ret == -3002){
			mPasswordEdit.setText("");	// 비밀번호 Clear
			// The wait cover stays until OnReceivePacket clears it when a packet of type 69
			// arrives.
			App.getInstance().getMainStartActivityContext().getHeroSViewManager().showWaitCover();
			String queryName = const_.S3(7654);					
			String userID = Util.FillSpaceWithValue(App.getInstance().getUserInfo().mUserName, 8); 
			String org_issuer_dn = Util.FillSpaceWithValue(cert.getSubjectDn(), 256);
			m_EtcDC_APCL.Query(queryName, userID, org_issuer_dn);
			return;
		}
		else if(ret < 0)
			return;	
		
		//@ 인증서 정보를 설정한다.
		MTSPacketCert.SetCertInfo(i, cert.getSubjectDn(),password);			
		
		//@ 인증기관명
		int certKind;
		// Certificates whose issuer name matches the one constant get kind 49 and all others 50;
		// stored as a char, these become '1' and '2'.
		String IssuerName = cert.getIssuerName();
		if(IssuerName.equals(const_.S3(7651))){
			certKind = 49;
		}else{
			certKind = 50;
		}

		// Records the chosen list index in the main activity; it is the same index i that was
		// passed to SetCertInfo.
		App.getInstance().getMainStartActivityContext().setSelectedPubCert(i);
		LogUtility.common_l(false, const_.S3(7652), const_.S3(7653) + i);
		
			App.getInstance().getUserInfo().mCertificateKind = (char)certKind;
			
			App.getInstance().getConnectionManager().SetJobStateChange(11, 0, 0);			
			return;
	}
	/**
	 * Appends, in order, the number 24, a constant, the current user name, a second constant and
	 * the given date text; today goes in unchanged, so a null value adds the text null.
	 */
	public String makePublicCertWrongPwdCount(String today){
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(24);
		stringBuilder.append(const_.S3(7668));
		stringBuilder.append(App.getInstance().getUserInfo().mUserName);
		stringBuilder.append(const_.S3(7669));
		stringBuilder.append(today);
		
		return stringBuilder.toString();
		}
	
	/**
	 * Handles the keypad's reply for any request code. The main activity's isFromCert flag is set
	 * first, even when no data comes back. Null data and a cancelled result are only logged.
	 * Otherwise the encrypted text is decrypted with SEED, using the returned secure key, into a
	 * buffer of the returned length. It is then turned into a String with the platform charset. If
	 * TextUtils.isGraphic finds a printable character, the string goes into the password label and
	 * tryCertLogon runs.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//@ 메인스타트 액티비티에서 Cert로그인해서 왔다는 표시
		App.getInstance().getMainStartActivityContext().isFromCert=true;

		if(data == null){
			LogUtility.activity_l(true, const_.S3(7670), const_.S3(7671));
			return;
		}
		
		if(resultCode == RESULT_CANCELED){
			String errString = data.getStringExtra(const_.S3(7672));
			if(errString == null) errString = "";
			LogUtility.activity_l(true, const_.S3(7673), const_.S3(7674) + errString +  const_.S3(7675));
			return;
		}
		//@ 실제 입력한 비밀번호 값을 가져 온다.
		String encryptedData = data.getStringExtra(const_.S3(7676));
		byte[] secureKey = data.getByteArrayExtra(const_.S3(7677));
		// A missing length extra defaults to 0, which gives an empty buffer and an empty string,
		// so no logon attempt follows.
		int length = data.getIntExtra(const_.S3(7678), 0);

		try{
			//@ Instance 생성
			TransKeyCipher tk = new TransKeyCipher("SEED");
			
			//@ secureKey를 설정한다.
			tk.setSecureKey(secureKey);
			
			//@ 복호화
			byte[] decryptedBuffer = new byte[length];
			boolean result = tk.getDecryptCipherData(encryptedData, decryptedBuffer);
			
			// On failure the label stays empty, because showSecurityKeypad cleared it before the
			// keypad opened.
			if(result == false){
				//@ 복호화 실패.
				return;
				}
				
			//@ 복호화 성공
			String securePW = new String(decryptedBuffer);
			
			if( securePW != null ){
				if(TextUtils.isGraphic(securePW)){
					mPasswordEdit.setText(securePW);
					//@ 인증서 로그인 시도
					tryCertLogon();	
				}
			}else{
				//@ decrypt fail
				return;
			}
			}catch(Exception e){
				// Any exception from the cipher ends the attempt after the stack trace is printed,
				// with no message to the user.
				e.printStackTrace();
				return;
				}
				
	}
	
	
	/**
	 * Creates the query controller and styles the user ID and password labels; these lookups need
	 * the layout to be in place once super.onCreate returns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		m_EtcDC_APCL = new EtcDataController(this,0,0);
		m_EtcDC_APCL.SetIOName(const_.S3(7679));
		
		
		SUILabel userID_Label = (SUILabel) findViewById(R.id.cert_logon_userid_title);
		userID_Label.setTextColorID(R.color.CertText0);
		userID_Label.setFont(UIFont.defaultFontWithSize(13));
		
		mUserID = (SUILabel)findViewById(R.id.cert_logon_userid_text);
		mUserID.setTextColorID(R.color.CertText0);
		mUserID.setFont(UIFont.defaultFontWithSize(13));
		
		LinearLayout COMList = (LinearLayout)findViewById(R.id.cert_logon_list_layout);
		
		SUILabel inputPasswsord = (SUILabel) findViewById(R.id.cert_logon_stt_pwd);
		inputPasswsord.setTextColorID(R.color.darkgray);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		return super.onCreateDialog(id);
	}
	
	//@ BACK key를 못하게한다.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Returning false without calling super.onKeyDown keeps the default back handling from
		// starting, so back does not close this screen; every other key goes to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy() {
		if (mContext == this) {
			mContext = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Clearing on pause keeps the password out of the label while the screen is hidden,
		// including while the keypad activity covers it.
		mPasswordEdit.setText("");		// 비밀번호창 지움
		
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		GlobalData.mCertEnterAct = const_.S3(7680);
		
		// Masks the user name: the first character is kept and each of the remaining length minus
		// 1 characters becomes one copy of the mask constant. For example, a 5-character name
		// shows its first character plus 4 copies. The name must be non-empty, because
		// substring(0, 1) throws on an empty string.
		String strUserID = App.getInstance().getUserInfo().mUserName;
		String value = "";
		for(int i=0;i<strUserID.length()-1;i++){
			value += const_.S3(7681);
		}
		value =strUserID.substring(0, 1) + value;
		
		mUserID.setText(value);
		
		super.onResume();
	}
	
	/**
	 * Only packet type 69 is handled. It removes the wait cover and, when the controller's I/O
	 * name matches, parses element 1 of the packet data as a decimal count to choose the popup
	 * text. Other types are ignored, and the method returns 0 in every case.
	 */
	@Override
	public int OnReceivePacket(int PktType, Object objPacket, Object objReserved) {
		if(PktType == 69){
			
			App.getInstance().getMainStartActivityContext().getHeroSViewManager().clearWaitCover();

			EtcDataController dataController = (EtcDataController) objReserved;
		if(dataController.m_ioName.equals(const_.S3(7655))){
			String   value = dataController.getPacketData()[1];
			final int errCount = Integer.parseInt(value);
			String   text;
			// -5, -1 and -3 each pick their own text, while -2 and -4 share one. Counts 1 to 4
			// insert the number into a message, so 3 gives the first constant, then 3, then the
			// second. 0 and values below -5 fall to the generic text, and 5 and above use the
			// other counted message.
			if (errCount == -5) {
				text = const_.S3(7656);
			} else if (errCount == -1) {
				text = const_.S3(7657);
			} else if (errCount == -2 || errCount == -4) {
				text = const_.S3(7664);
			} else if (errCount == -3) {
				text = const_.S3(7658);
			} else if (errCount >= 1 && errCount < 5) {//1~4
				text = const_.S3(7659) + errCount + const_.S3(7660);
			} else if (errCount <= 0) {
				text = const_.S3(7663);
			} else {
				text = const_.S3(7661) + errCount + const_.S3(7662);
			}
			
			String  title = const_.S3(7665);
			// The popup is built on the main start activity's context, not on this screen.
			LUINotiPopup popup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), title, text, const_.S3(7666));
			popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
				@Override
				public boolean onPressButton(int index) {
					// Only -5 or a count of 7 or more moves job 11 into state 1 on the button
					// press; for 5 or 6 the count is shown but no state change follows.
					if (errCount == -5 || errCount >= 7)
					App.getInstance().getConnectionManager().SetJobStateChange(11, 0, 1);
					return true;
				} 
			});
			popup.showDialog();
		}
	}
	
		
		return 0;
}
	
	
	
	
	
	/**
	 * Starts the secure keypad activity with request code 0, so its reply reaches
	 * onActivityResult; the given label is emptied before the keypad opens.
	 */
	public  void showSecurityKeypad(String desc, boolean submit, int maxLen, TextView inputView){
		inputView.setText("");
		//@ Show keypad
		//@ STEP 1. 생성
		Intent intent = new Intent(this, TransKeyActivity.class);
		
		//@ STEP 2. Additional Options.
		intent.putExtra(const_.S3(7682), 5);
		intent.putExtra(const_.S3(7683), 3);
		intent.putExtra(const_.S3(7684), desc);
		intent.putExtra(const_.S3(7685), maxLen);
		intent.putExtra(const_.S3(7686), 1);

		//@ Set Layout Preference
		if(ConversionPixelToDpi.getWidthPixel()<=480){
			intent.putExtra(const_.S3(7687), 9);	
		}

		intent.putExtra(const_.S3(7688),				1);
		
		//@ 문자열의 각 문자를 16바이트 배열에 담는다.
		byte[] virtualKeyBoard = new byte[16];
		String str_lKeyBoard = const_.S3(7689);
		for(int i=0;i<str_lKeyBoard.length();i++){
			virtualKeyBoard[i] = (byte)str_lKeyBoard.charAt(i);
		}
		intent.putExtra(const_.S3(7690), virtualKeyBoard);
		intent.putExtra(const_.S3(7691), false);
		intent.putExtra(const_.S3(7692), true);
		
		//@ STEP 3. Activity Call.
		startActivityForResult(intent, 0);		
	}
}
