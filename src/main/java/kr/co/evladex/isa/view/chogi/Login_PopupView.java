/*
 * Shows a login popup with two tabs, one for ID and password and one for certificate login, and
 * passes the entered credentials to the app's connection manager. setViewInit builds the views,
 * configures the tab control and picks the starting tab from a saved preference; changeContentView
 * then shows the matching block. The ID, password and certificate password fields are filled
 * through a separate secure keypad activity: showSecurityKeypad launches it and records m_keyFlag,
 * and onActivityResult decrypts the result and writes it into the field that flag selects. Server
 * replies reach OnReceivePacket and handleLocalMessage, which show error notices, send a follow-up
 * query or reset the form.
 */
package kr.co.evladex.isa.view.chogi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvetra.ks.KSCertificate;
import com.telvolin.cert.CertItem;
import com.telvolin.cert.CertItemView;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.sampleview.LoginSwitch;
import kr.co.evladex.isa.view.other.CertSelectPopup;

import privovik.lui.LLUIButton;
import privovik.lui.LLUIRadioButton;
import privovik.lui.LLUIRadioButtonParam;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;
import privovik.sui.SUIRadioButton;
import privovik.sui.SUISecureInput;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.CustomPWInputText;
import rentebex.etc.Util;
import rentebex.manager.CertManager;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.navigation.NavigationSendinfo;
import rentebex.storage.CertInfo;
import rentebex.storage.SharedPreference;
import rentebex.storage.UserInfo;

import raltavio.datacontroller.EtcDataController;
import raltavio.datamanager.MTSPacketCert;

/**
 * @ Login (Activity)
 */


public class Login_PopupView extends BaseActivity implements
		View.OnClickListener, LoginSwitch.$OnLoginSwitchListener, LLUIRadioButton.OnRadioButtonListener {

	/**
	 * Set to true just before the secure keypad opens, so the next onResume(int) keeps the
	 * password and certificate password fields instead of clearing them; onResume then sets it
	 * back to false.
	 */
	private boolean mKeypadShowState = false;

	private SUILabel mLabTitle;
	private SUILabel mLabID;
	private SUILabel mLabPW;
	private SUISecureInput mEdtUserId;
	private SUISecureInput mEdtPasswd;
	private SUILabel mLabLogininfo;
	private SUIButton mBtnExit;
	private SUIButton mBtnGoLogin;
	private SUIButton mBtnHiddenMenu;
	private SUIButton mBtnISAVideoCounsel;
	private SUIImage mImgKiwoom;
	private UserInfo mUserInfo;
	private SharedPreference mSharedPreference;
	private SUILabel mLabSaveId;
	private SUILabel mLabAccountOpen;
	private SUILabel mLabGaip;
	private SUILabel mLabLogin;
	private LoginSwitch mSwtSaveId;

	private SUILabel mLabAccountinfo;
	
	/**
	 * Data controller that handleLocalMessage uses for its follow-up query with the user ID and
	 * certificate DN; setViewInit creates it and sets its IO name once.
	 */
	private EtcDataController m_EtcDC_APCL;
	
	/** 키보드 이벤트 구분 코드  */
	private static String m_keyFlag;
	
	/** 타이틀바 radio button */
	private SUIRadioButton radioType;
	private LinearLayout contentID;
	private LinearLayout contentCert;
	/** 인증서 선택 view */
	private CertSelectPopup popup;
	/**
	 * Shows the currently chosen certificate; tapping it opens a CertSelectPopup, and a confirmed
	 * choice comes back through setCertInfo.
	 */
	private CertItemView certSelect;
	/**
	 * Certificate password field; tryCertLogon reads its text, and it is cleared whenever it gains
	 * focus, when a new certificate is selected and when message 1011 arrives.
	 */
	private SUISecureInput mEdtCert;
	
	/**
	 * Supplies the certificate list and the KSCertificate at a given index. The selection popup,
	 * setCertInfo and tryCertLogon all use it, so nSelectedIndex only has meaning against this
	 * manager's list.
	 */
	private CertManager certManager;
	
	// 선택된 인증서 Index
	private int nSelectedIndex = -1;
	
	/** MainView 초기화 */
    @Override
    protected void setViewInit()  throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException,
    InvocationTargetException {
        super.setViewInit();

        setContentView(R.layout.c_popup_login);
        // initActivity reads m_bSaveUsername and mUserName from this object, so it has to be
        // assigned before initActivity runs.
        mUserInfo = App.getInstance().getUserInfo();
        // m_keyFlag is static and shared by every instance, so it is reset here; otherwise a
        // keypad result could be routed with a flag left over from an earlier popup.
        m_keyFlag = "";
        certManager = new CertManager(this);
        
        m_EtcDC_APCL = new EtcDataController(this, 0, 0);
        m_EtcDC_APCL.SetIOName(const_.S4(11259));
        
        // initActivity has to run before initRadioButton and the switch below, because it looks up
        // radioType, the content layouts and the certificate views that they use.
        initActivity();
        initRadioButton();
        
        // 저장된 타입 가져오기
		SharedPreference pref = App.getInstance().getMainStartActivityContext().getViewSharedPreference().getViewSharedPreference(const_.S4(11260));
		// Stored login type. Types 0 and 1 both restore the saved certificate into certSelect.
		// Type 0 keeps tab index 0, while 1 and any other value select tab index 1, including the
		// default -1 when nothing is saved. Example: type 0 gives seletedIndex 0 plus certificate
		// restore; type -1 gives seletedIndex 1 and no restore.
		int type = pref.getSharedPreferenceInt(const_.S4(11261), -1);
        int seletedIndex = 0;
        switch(type)
        {
        case 0:
        	// 저장된 선택 인증서 가져오기
    		setCertInfo(App.getInstance().getMainStartActivityContext().getSelectedPubCert());
    		break;
        case 1:
        	// 저장된 선택 인증서 가져오기
    		setCertInfo(App.getInstance().getMainStartActivityContext().getSelectedPubCert());
        	seletedIndex = 1;
        	break;
        default:
        	seletedIndex = 1;
        	break;
        }
		// 처음 1번만 
		radioType.setSelectButtonIndex(seletedIndex);
        // Applies the visibility for the chosen tab right away; later tab changes reach
        // changeContentView through onSelected.
        changeContentView(radioType);
    }

    /**
     * If the button's selected ID equals the string from const_.S4(11208), this shows the
     * certificate block and the dummy spacer and hides the ID block, the save-ID label, the switch
     * and the login info label. Any other ID shows that ID-login set and hides the certificate
     * block and the spacer.
     */
    private void changeContentView(LLUIRadioButton button){
    	if(const_.S4(11208).equals(button.getSelectButtonID())){
    		contentCert.setVisibility(View.VISIBLE);
    		contentID.setVisibility(View.GONE);
    		mLabSaveId.setVisibility(View.GONE);
			mSwtSaveId.setVisibility(View.GONE);
			mLabLogininfo.setVisibility(View.GONE);
			findViewById(R.id.popup_login_isa_login_dummy).setVisibility(View.VISIBLE);
    	}else{
    		contentCert.setVisibility(View.GONE);
    		contentID.setVisibility(View.VISIBLE);
    		mLabSaveId.setVisibility(View.VISIBLE);
			mSwtSaveId.setVisibility(View.VISIBLE);
			mLabLogininfo.setVisibility(View.VISIBLE);
			findViewById(R.id.popup_login_isa_login_dummy).setVisibility(View.GONE);
    	}
    }
    /**
     * The ID, title, normal-image and selected-image arrays are parallel, so entry 0 of each
     * describes the first button and entry 1 the second.
     */
    private void initRadioButton() {

		LLUIRadioButtonParam param = new LLUIRadioButtonParam();

		String[] arrBtnId = {const_.S4(11225), const_.S4(11226)};
		String[] arrBtnName = {const_.S4(11227), const_.S4(11228)};
		Integer[] arrBtnNormalImageId = {R.drawable.isa_new_tab_03_n,
				R.drawable.isa_new_tab_04_n};
		Integer[] arrBtnSelectedImageId = {R.drawable.tab_chart_select2,
				R.drawable.tab_chart_select2};

		// Two buttons are shown, matching the two entries in each array above.
		param.m_iShowingBtnCnt = 2;
		param.m_uifFont = UIFont.fontWithID(1);

		param.m_narrBtnID.add(arrBtnId);
		param.m_narrBtnTitle.add(arrBtnName);

		param.m_arrBtnNormalImageID.add(arrBtnNormalImageId);
		param.m_arrBtnSelectedImageID.add(arrBtnSelectedImageId);

		param.m_iBackgroundImage = 0;

		param.m_iTextColor = R.color.POPUP_BTN;
		param.m_iSelectedTextColor = R.color.BLACK;

		param.m_iMarginWidth = 1; //탭 구분 세로선

		radioType.setInitValue(param);

	}
    
    private void initActivity() {

		mLabLogin = (SUILabel) findViewById(R.id.popup_login_label);
		mLabLogin.setTextColorID(R.color.white);
		mLabLogin
				.setFont(UIFont.defaultFontWithSize(18));
		mLabLogin.setBold();

		mLabTitle = (SUILabel) findViewById(R.id.popup_login_title_label);
		mLabTitle
				.setFont(UIFont.defaultFontWithSize(11));
		mLabTitle.setTextColorID(R.color.HeroS2Title);
		mLabTitle.setBold();

		// radio button
		radioType = (SUIRadioButton) findViewById(R.id.popup_login_rb_type);
		radioType.setListener(this);

		contentCert = (LinearLayout) findViewById(R.id.popup_login_ly_cert);
		certSelect = (CertItemView) findViewById(R.id.popup_login_cert_select);
		certSelect.setNewType(true);
		certSelect.setOnClickListener(this);
		
		mEdtCert = (SUISecureInput) findViewById(R.id.popup_login_edit_cert);
		mEdtCert.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mEdtCert.setFont(UIFont.defaultFontWithSize(16));
		mEdtCert.setTransformationMethod(new CustomPWInputText());

		// Gaining focus wipes the earlier certificate password, so it is not left in place when
		// the user returns to the field.
		mEdtCert.setOnFocusChangeListener( new android.view.View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						mEdtCert.setText("");
					}
				}
		});

		// Opens the secure keypad with a maximum length of 100. It passes const_.S4(11201) as the
		// key flag that onActivityResult compares to pick the target field. mKeypadShowState is
		// set first so the following onResume keeps the entry.
		mEdtCert.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mKeypadShowState = true;
				mEdtCert.setText("");
				showSecurityKeypad(const_.S4(11200), false, 100, const_.S4(11201));
			}
		});

		SUIButton btnLogin = (SUIButton) findViewById(R.id.popup_login_cert_login);
		btnLogin.setTextColorID(R.color.white);
		btnLogin.setFont(UIFont.defaultFontWithSize(18));
		btnLogin.setOnClickListener(this);

		contentID = (LinearLayout) findViewById(R.id.popup_login_ly_id);
		mLabID = (SUILabel) findViewById(R.id.popup_login_id_label);
		mLabID.setTextColorID(R.color.black);
		mLabPW = (SUILabel) findViewById(R.id.popup_login_pw_label);
		mLabPW.setTextColorID(R.color.black);
		
		mImgKiwoom = (SUIImage) findViewById(R.id.popup_login_logo_kiwoom);
		mBtnExit = (SUIButton) findViewById(R.id.popup_login_exit);

		mBtnISAVideoCounsel = (SUIButton) findViewById(R.id.popup_login_videocounsel);
		mBtnISAVideoCounsel.setOnClickListener(this);
		// The width is scaled by ConversionPixelToDpi from a base of 90, so the button keeps its
		// proportion across screen widths.
		mBtnISAVideoCounsel.getLayoutParams().width = ConversionPixelToDpi
				.conversionPixelToPixelAtRateWidth(90);

		mBtnGoLogin = (SUIButton) findViewById(R.id.popup_login_btn_login);
		mBtnGoLogin.setTextColorID(R.color.white);
		mBtnGoLogin
				.setFont(UIFont.defaultFontWithSize(18));
		// Left padding shared by the ID and password fields, scaled from 7 by the height rate.
		int nLoginEdt = ConversionPixelToDpi
				.conversionPixelToPixelAtRateHeight(7);

		mEdtUserId = (SUISecureInput) findViewById(R.id.popup_login_edit_id);
		mEdtUserId.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mEdtUserId.setPadding(nLoginEdt, 0, 0, 0);
		mEdtUserId.setFont(UIFont.defaultFontWithSize(16));
		mEdtUserId.setTransformationMethod(new CustomPWInputText());
		// Opens the keypad with a maximum length of 8. The field is not cleared first, unlike the
		// password fields.
		mEdtUserId.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mKeypadShowState = true;
				showSecurityKeypad(const_.S4(11202), false, 8, const_.S4(11203));
			}
		});

		mEdtPasswd = (SUISecureInput) findViewById(R.id.popup_login_edit_pwd);
		mEdtPasswd.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mEdtPasswd.setPadding(nLoginEdt, 0, 0, 0);
		mEdtPasswd.setFont(UIFont.defaultFontWithSize(16));
		mEdtPasswd.setTransformationMethod(new CustomPWInputText());

		mLabLogininfo = (SUILabel) findViewById(R.id.popup_login_isa_login_info);
		mLabLogininfo.setTextColor(Color.BLACK);
		mLabLogininfo.setBold();
		mLabLogininfo
				.setFont(UIFont.defaultFontWithSize(13));
		mLabLogininfo
				.setText(const_.S4(11219));
			
		mBtnHiddenMenu = (SUIButton) findViewById(R.id.popup_login_hidden_menu);

		mBtnExit.setOnClickListener(this);
		mBtnGoLogin.setOnClickListener(this);		
		mBtnHiddenMenu.setOnClickListener(this);

		mLabSaveId = (SUILabel) findViewById(R.id.popup_login_label_saveid);
		mLabSaveId.setTextColor(Color.rgb(113, 113, 113));
		mLabSaveId
				.setFont(UIFont.defaultFontWithSize(15));
		mLabSaveId.setText(const_.S4(11220));

		mSwtSaveId = (LoginSwitch) findViewById(R.id.popup_login_switch_saveid);

		mSwtSaveId.setOnLoginSwitchtListener(this);
		// The switch starts from the saved flag; later changes come back through onSwitchChanged.
		mSwtSaveId.setSwitch(mUserInfo.m_bSaveUsername);

		mLabAccountinfo = (SUILabel) findViewById(R.id.popup_login_account_gaip_info1);
		mLabAccountinfo.setTextColor(Color.BLACK);
		mLabAccountinfo.setBold();

		mLabAccountinfo
				.setFont(UIFont.defaultFontWithSize(13));
		mLabAccountinfo.setText(const_.S4(11221));

		mLabAccountOpen = (SUILabel) findViewById(R.id.popup_login_account_gaip_info2);
		mLabAccountOpen.setTextColor(Color.rgb(113, 113, 113));
		mLabAccountOpen
				.setFont(UIFont.defaultFontWithSize(13));
		mLabAccountOpen.setText(const_.S4(11222));
		mLabAccountOpen.setOnClickListener(this);

		mLabGaip = (SUILabel) findViewById(R.id.popup_login_account_gaip_info3);
		mLabGaip.setTextColor(Color.rgb(113, 113, 113));
		mLabGaip.setFont(UIFont.defaultFontWithSize(13));
		mLabGaip.setText(const_.S4(11223));
		mLabGaip.setOnClickListener(this);

		// The ID is prefilled only when saving is switched on; otherwise the field starts empty.
		if (mUserInfo.m_bSaveUsername) {
			mEdtUserId.setText(mUserInfo.mUserName);
		}
		
		mEdtPasswd.setOnFocusChangeListener( new android.view.View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mEdtPasswd.setText("");
				}
			}
		});

		// Returning false leaves editor actions to the default handling.
		mEdtPasswd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			return false;
			}
		});

		mEdtPasswd.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mKeypadShowState = true;
				mEdtPasswd.setText("");
				showSecurityKeypad(const_.S4(11204), false, 8, const_.S4(11205));
			}
		});
	
		// Preference store that setSaveIdSwitch writes the save-ID flag to.
		mSharedPreference = mViewSharedPreference.getViewSharedPreference(const_.S4(11224));
	}

	/**
	 * If the navigation info holds a String start parameter, it becomes the popup's title label,
	 * the video counsel button is hidden and the logo image shown. The parameter is then set to
	 * null so this happens once. Each resume also clears focus from all three inputs and sets
	 * login mode 3 on the connection manager.
	 */
	@Override
	protected void onResume(int trextra) {
		NavigationSendinfo sendinfo = App.getInstance()
				.getMainStartActivityContext().getSendInfo();
		if (sendinfo != null) {
			if (sendinfo.getStartParam() != null
					&& sendinfo.getStartParam() instanceof String) {
				String strhMenu = (String) sendinfo.getStartParam();
				
				mLabLogin.setText(strhMenu);
				
				strhMenu.equals(const_.S4(11256));
				mBtnISAVideoCounsel.setVisibility(View.GONE);
				mImgKiwoom.setVisibility(View.VISIBLE);
				sendinfo.setStartParam(null);
			}
		}
		mEdtUserId.clearFocus();
		mEdtPasswd.clearFocus();
		mEdtCert.clearFocus();
		// A resume that follows a keypad launch keeps the text just entered and resets the flag.
		// Any other resume clears the password and certificate password but keeps the ID.
		if (mKeypadShowState) {
			mKeypadShowState = false;
		} else {
			mEdtPasswd.setText("");
			mEdtCert.setText("");
		}
		App.getInstance().getConnectionManager().setLoginMode(3);
		
		// 새창열기에서 가져온 값 삭제해야함
		SharedPreference moveWindowPref = App.getInstance().getMainStartActivityContext().getViewSharedPreference().getViewSharedPreference(const_.S4(11257));			
		moveWindowPref.setSharedPreference(const_.S4(11258), false);
		moveWindowPref.commitSharedPreference();
	}

	/**
	 * 버튼 클릭 이벤트
	 */
	@Override
	public void onClick(View v) {
		// Buttons and labels are matched with equals first. Only a view that matches none of them
		// falls through to the ID switch for the certificate picker and the certificate login
		// button.
		if (v.equals(mBtnGoLogin)) {
			goLoginProcess();
		} else if (v.equals(mBtnExit)) {
			// Pops the top back-stack entry only when it equals the string from const_.S4(11249),
			// then shows the view named by const_.S4(11250).
			if(App.getInstance().getMainStartActivityContext().getBackStack().peek().equals(const_.S4(11249))){
				App.getInstance().getMainStartActivityContext().getBackStack().pop();
			}
			App.getInstance()
					.getMainStartActivityContext()
					.gotoViewJustShow(const_.S4(11250), false, null);
		} else if (v.equals(mBtnHiddenMenu)) {

		} else if (v.equals(mBtnISAVideoCounsel)) {
    		App.getInstance().getMainStartActivityContext().mISACounselPopup.showCounselPopup();
		} else if (v.equals(mLabAccountOpen)) {
			App.getInstance()
					.getMainStartActivityContext()
					.gotoView(const_.S4(11251), true, null, true);

		} else if (v.equals(mLabGaip)) {
			// App.RELEASE chooses which of two URLs is handed to the target view.
			String url = App.RELEASE
					? const_.S4(11252)
					: const_.S4(11253);
			App.getInstance()
					.getMainStartActivityContext()
					.gotoView(const_.S4(11254), true, url, true);

		}else {
			switch(v.getId()) 
			{
			case R.id.popup_login_cert_select:
				// A new popup is built on each tap from certManager.getCertList() as it is at that
				// moment, and it replaces the earlier one in the popup field.
				popup = new CertSelectPopup(this, 4, certManager.getCertList());
				popup.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), const_.S4(11255));
				popup.setOnLUIModalListener(new SUIListModal.OnLUIModalListener() {
					@Override
					public void onBtnClick(int code) {
						// Only button code 1 applies the choice. A negative index from
						// getSelectedCertItemIndex is ignored by setCertInfo, which keeps the
						// previous certificate.
						if(1 == code) {
							if (null == popup) { return; }
							int idx = popup.getSelectedCertItemIndex();
							setCertInfo(idx);
						}
					}
				});
				break;
			case R.id.popup_login_cert_login:
				tryCertLogon();					
				break;
			}			
		}
	}

	/**
	 * 보안키패드 Call
	 */
	public void showSecurityKeypad(String msg, boolean random, int maxLength,
			String keyFlag) {
		// 보안 가상키패드 실행 인텐트 생성
		Intent intent = new Intent(this, TransKeyActivity.class);

		intent.putExtra(const_.S4(11262), 5); 	
		intent.putExtra(const_.S4(11263), 3);
		intent.putExtra(const_.S4(11264), msg);
		intent.putExtra(const_.S4(11265), maxLength);
		intent.putExtra(const_.S4(11266), 1);

		// The extra with value 9 is added only on screens 480 pixels wide or narrower.
		if (ConversionPixelToDpi.getWidthPixel() <= 480) {
			intent.putExtra(const_.S4(11267), 9); }
		intent.putExtra(const_.S4(11268), 1);

		// Each character of the string is narrowed to one byte in a 16-byte buffer. The string may
		// therefore hold at most 16 characters, and any bytes it does not fill stay zero.
		byte[] transKeyData = new byte[16];
		String tkInputData = const_.S4(11269);
		for (int loop = 0; loop < tkInputData.length(); loop++) { transKeyData[loop] = (byte) tkInputData.charAt(loop); }
		intent.putExtra(const_.S4(11270), transKeyData);
		intent.putExtra(const_.S4(11271), false);
		intent.putExtra(const_.S4(11272), true);

		// Request code 0 is never checked: onActivityResult handles a result for any request the
		// same way.
		startActivityForResult(intent, 0);
		// startActivityForResult returns before the keypad finishes, so storing the flag after the
		// call still puts it in place before onActivityResult reads it.
		m_keyFlag = keyFlag;
		
	}

	/**
	 * 로그인 처리
	 */
	private void goLoginProcess() {

		// An empty ID, then an empty password, each shows its own notice and stops. Only with both
		// filled does it check the external storage state. If the state equals the expected
		// string, it sends the login request; otherwise it shows a notice.
		if (mEdtUserId.getText().toString().equals("")) {

			new LUINotiPopup(this, const_.S4(11209), const_.S4(11210), const_.S4(11211))
					.showDialog();

		} else if (mEdtPasswd.getText().toString().equals("")) {

			new LUINotiPopup(this, const_.S4(11212), const_.S4(11213), const_.S4(11214))
					.showDialog();

		} else {

			mEdtUserId.clearFocus();
			mEdtPasswd.clearFocus();

			// 유효성 체크
			Boolean certLogin = false;

			if (!Environment.getExternalStorageState().equals(
					const_.S4(11215)))
				new LUINotiPopup(
						App.getInstance().getMainStartActivityContext(),
						const_.S4(11216),
						const_.S4(11217),
						const_.S4(11218)).showDialog();
			else {

				// The password is handed to the main activity for reconnection before the login
				// request goes out.
				App.getInstance().getMainStartActivityContext()
						.setNGReconnectLoginPassword(mEdtPasswd.getText().toString());
				// certLogin is always false on this path, so it sends an ID and password login;
				// certificate login goes through tryCertLogon.
				App.getInstance()
						.getConnectionManager()
						.requestRealLogin(
								mEdtUserId.getText().toString(),
								mEdtPasswd.getText().toString(),
								certLogin,//cert
								false,//easysign
								App.getInstance().getUserInfo().m_bSaveUsername);
			}
		}
	}

	/**
	 * Only changes from the save-ID switch are persisted; the method returns false in every case.
	 */
	@Override
	public boolean onSwitchChanged(LoginSwitch tSwitch, boolean isChecked) {
		if (tSwitch.equals(mSwtSaveId)) {
			setSaveIdSwitch(isChecked);
		}
		return false;
	}

	private void setSaveIdSwitch(boolean isCheck) {
		// Updates the in-memory flag and the stored preference together, committing right away.
		App.getInstance().getUserInfo().m_bSaveUsername = isCheck;
		mSharedPreference.setSharedPreference(const_.S4(11229),
				isCheck);
		mSharedPreference.commitSharedPreference();
	}
	
	/**
	 * 로그인 관련 서버 응답 처리
	 */
	@Override
	public int OnReceivePacket(int mTRCode, Object classdata, Object data) {

		// The wait cover is cleared for every packet before the TR code is checked, so any reply
		// ends the waiting state. Only TR code 69 is handled, and the method always returns 0.
		int ret = 0;

		App.getInstance().getMainStartActivityContext()
				.getHeroSViewManager().clearWaitCover();

		switch (mTRCode) {

		// The error number is the string at index 1 of the packet data. A value that is not an
		// integer makes parseInt throw NumberFormatException.
		case 69:
			EtcDataController dc = (EtcDataController) data;

			if (const_.S4(11232).equals(dc.m_ioName)) {

				String nErrorNo = dc.getPacketData()[1];
				int nError = Integer.parseInt(nErrorNo);

				String strMSG = null;

				// -1, -2 or -4, -3 and -5 each map to a fixed message. Values 1 to 4 embed the
				// number between one pair of strings, and 5 or more between another pair; 0 and
				// anything below -5 get the last message. Example: 3 gives
				// S4(11236)+"3"+S4(11237), and 7 gives S4(11238)+"7"+S4(11239).
				if (nError == -1) {

					strMSG = const_.S4(11234);

				} else if (nError == -2 || nError == -4) {

					strMSG = const_.S4(11241);

				} else if (nError == -3) {

					strMSG = const_.S4(11235);

				} else if (nError == -5) {

					strMSG = const_.S4(11233);

				} else if (1 <= nError && nError < 5) {

					strMSG = const_.S4(11236) + nError + const_.S4(11237);

				} else if (0 < nError) {

					strMSG = const_.S4(11238) + nError + const_.S4(11239);

				} else {

					strMSG = const_.S4(11240);
				}

				String[] butnStr = { const_.S4(11243) };
				LUINotiPopup mPop = new LUINotiPopup(App.getInstance()
						.getMainStartActivityContext(), const_.S4(11242), strMSG,
						butnStr[0]);

				mPop.showDialog();
			}

			break;
		}

		return ret;
	}

	/**
	 * Message 발생 시 처리
	 */
	@Override
	public void handleLocalMessage(Message msg) {
		
		// Message 1011 clears the certificate password, shows the wait cover and queries with the
		// user name padded to 8 and the certificate DN padded to 256 by Util.FillSpaceWithValue.
		// OnReceivePacket clears the cover when the next packet arrives.
		if (1011 == msg.what) {
			
			mEdtCert.setText("");

			App.getInstance().getMainStartActivityContext()
					.getHeroSViewManager().showWaitCover();
			
            String ioName = const_.S4(11244);
            // The DN comes from the CertInfo that tryCertLogon stores on UserInfo.
            String loginId = Util.FillSpaceWithValue(App.getInstance().getUserInfo().mUserName, 8);
            String certSrnumber = Util.FillSpaceWithValue(App.getInstance().getUserInfo().getCertInfo().getCertDN(), 256);
			m_EtcDC_APCL.Query(ioName, loginId, certSrnumber);

		} else if (1012 == msg.what) {
			
			// Message 1012 clears the cover, empties both ID login fields, switches to tab index 1
			// and shows msg.obj in a notice. A non-String obj throws ClassCastException at the
			// cast.
			App.getInstance().getMainStartActivityContext()
					.getHeroSViewManager().clearWaitCover();
			
			mEdtUserId.setText("");
			mEdtPasswd.setText("");
			radioType.setSelectButtonIndex(1);
			
			changeContentView(radioType);

			callNotiPopup((String) msg.obj);
		}
	}
	
	/**
	 * 인증서 정보 설정
	 * @param nItemIndex
	 */
	private void setCertInfo(int nItemIndex)
	{
		// A negative index, including -1, or an index with no certificate is ignored and the
		// previous selection stays. On success the index is recorded here and in the main
		// activity, the typed password is cleared because it was entered for the earlier
		// certificate, and certSelect shows the new certificate.
		if(nItemIndex < 0) 
			return;
		
		//사용된 인증서
		KSCertificate cert = certManager.getCertAtIndex(nItemIndex);
		if(null == cert) 
			return;
		
		nSelectedIndex = nItemIndex;
		
		mEdtCert.setText("");
		App.getInstance().getMainStartActivityContext().setSelectedPubCert(nItemIndex);
		certSelect.setCertItem(new CertItem(certManager.getCertAtIndex(nItemIndex)));		
	}	
	
	/** 인증서 로그인 */
	private void tryCertLogon() {
		
		// An empty password, or a nSelectedIndex for which getCertAtIndex returns null, ends in a
		// notice with the matching message.
		String password = mEdtCert.getText().toString();
		String errorMsg;
		
		if(0 == password.length()) {
            errorMsg = const_.S4(11230);
		} else {
			KSCertificate cert = certManager.getCertAtIndex(nSelectedIndex);
	        if (null != cert) {
            	// The index, password and certificate go to UserInfo and MTSPacketCert before
            	// requestCertLogin is called. The return right after it keeps the error notice
            	// from showing.
            	App.getInstance().getUserInfo().setCertInfo(new CertInfo(nSelectedIndex, password, cert));
            	
            	//Cert 정보 Setting
            	MTSPacketCert.SetCertInfo(nSelectedIndex, cert.getSubjectDn(), password);  
            	App.getInstance().getMainStartActivityContext().setSelectedPubCert(nSelectedIndex);
            	
                App.getInstance().getConnectionManager().requestCertLogin();
                return;
	        }
	        errorMsg = const_.S4(11231);
		}

        callNotiPopup(errorMsg);
	}

	/**
	 * Every notice raised here uses the same title and button strings; only the message changes.
	 */
	private void callNotiPopup(String message) {
        LUINotiPopup popup = new LUINotiPopup(this, const_.S4(11206), message, const_.S4(11207));
        popup.showDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		String m_mac;	// 암호화된 데이터
		
		byte[] m_keyValue;	// 복호화 키

		int m_orglength;	// 원래의 길이

		// isFromCert is set before the null check, so it is set even when the keypad returns no
		// data.
		super.onActivityResult(requestCode, resultCode, data);
		App.getInstance().getMainStartActivityContext().isFromCert = true;
		if (data == null)
			return;

		// A cancelled keypad leaves every field unchanged.
		if (resultCode == Activity.RESULT_CANCELED) {
			// 여기서 실패정보를 확인해서 적당한 처리를 합니다.
			String code = data.getStringExtra(const_.S4(11245));
		} else {
			m_mac = data.getStringExtra(const_.S4(11246));
			m_keyValue = data.getByteArrayExtra(const_.S4(11247));
			m_orglength = data.getIntExtra(const_.S4(11248), 0);
			// The returned key and encrypted text are decrypted with SEED into a buffer of the
			// original length. The text is assigned only when decryption reports success.
			try {
				TransKeyCipher transKeyCipher = new TransKeyCipher("SEED");
				transKeyCipher.setSecureKey(m_keyValue);
				byte[] rv = new byte[m_orglength];

				// 복호화 하기
				if (transKeyCipher.getDecryptCipherData(m_mac, rv)) {
					// The bytes are decoded with the platform default charset.
					String strResultText = new String(rv);

					// 원하는 text 필드에 할당해줍니다.
					SUISecureInput et = null;
					// 모바일 보안키패드에서 ID or Password Input창 선택 구분
					if(null != strResultText && TextUtils.isGraphic(strResultText) && (null != mEdtUserId) && m_keyFlag.equals("UID")) {
						et = mEdtUserId;
						et.setText(strResultText);
					}
					if(null != strResultText && TextUtils.isGraphic(strResultText) && (null != mEdtPasswd) && m_keyFlag.equals("PWD")) {
						et = mEdtPasswd;
						et.setText(strResultText);
					}
					if(!TextUtils.isEmpty(strResultText) && TextUtils.isGraphic(strResultText) && (null != mEdtCert) && m_keyFlag.equals("CERT")) {
						et = mEdtCert;
						et.setText(strResultText);
					}
				}

			} catch (Exception e) {
				// 오류처리
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each tab change by the user re-runs changeContentView for the newly selected button.
	 */
	@Override
	public void onSelected(LLUIRadioButton layout, LLUIButton button) {
		changeContentView(layout);	
	}
}
