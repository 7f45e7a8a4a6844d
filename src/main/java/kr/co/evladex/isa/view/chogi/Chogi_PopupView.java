/*
 * Builds the ISA start screen and sends each tap to a screen or to a choice popup. setViewInit
 * sets the layout and then initChogi binds the title, exit, customer-protection and video-counsel
 * buttons, five process buttons and five menu buttons to the single onClick handler. The handler
 * either calls the main start activity's gotoView directly or builds a BrokerageMenu_Popup with
 * two or three image buttons whose listeners navigate and then close it. Before navigating, most
 * routes write shared state (GlobalValues.gStartType, gISAType, g_isStart, or the main activity's
 * m_nNextView) that the target screen reads. Login-dependent routes pick one target under
 * certificate login mode or an emergency ID, and another otherwise.
 */
package kr.co.evladex.isa.view.chogi;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;
import kr.co.evladex.isa.view.brokerage.BrokerageMenu_Popup;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.storage.URLInfo;

public class Chogi_PopupView extends BaseActivity implements OnClickListener{
	/**
	 * Holds the most recently built choice popup, and its listeners close it through this field
	 * when tapped. The notice popup has its own field because openAccount's first listener opens
	 * the notice and then closes brokerageMenuPopup; sharing one field would hide the notice right
	 * after showing it.
	 */
	BrokerageMenu_Popup brokerageMenuPopup, brokerageMenuPopup_inner;
	
	public static final String StartParam_ISAResult = "ISA\uacc4\uc88c\ub85c \uc785\uae08"; //ISA계좌로 입금
	public static final String StartParam_ISAMangi = "ISA \ub9cc\uae30\uc5f0\uc7a5"; //ISA 만기연장
	public static final String StartParam_ISAAccTran = "ISA \uacc4\uc88c\uc774\uc804"; //ISA 계좌이전
	public static final String StartParam_ISAJango = "ISA \uc794\uace0\uc870\ud68c"; //ISA 잔고조회
	public static final String StartParam_ISARegTITLE = "ISA \uc0c1\ud488\uac00\uc785"; //ISA 상품가입
	public static final String StartParam_BroakerageISARegTITLE = "\uc911\uac1c\ud615 ISA \uc0c1\ud488\uac00\uc785"; //중개형 ISA 상품가입
	
	/**
	 * Both arrays hold five buttons, filled by index in initChogi, and onClick picks its branch
	 * from that index order. Reordering the IDs changes which action a button triggers.
	 */
	private SUIButton m_btnProcess[]  = new SUIButton[5];
	private SUIButton mbtnMenu[]  = new SUIButton[5];

	private LinearLayout m_layoutTop;
	private LinearLayout m_layoutImg;
	private SUILabel mMainTitle;
	private SUIButton mBtnMainExit;
	private SUIButton mBtnCsProtect;
	private SUILabel m_labelVersionInfo;
	
	/**
	 * Calls findViewById, so it must run after setContentView in setViewInit. Otherwise every
	 * lookup returns null and the listener loops fail.
	 */
	private void initChogi(){
		mMainTitle = (SUILabel)findViewById(R.id.chogi_isa_title);
		mMainTitle.setFont(UIFont.defaultFontWithSize(18.0f));
		mMainTitle.setTextColorID(R.color.WHITE);
		mMainTitle.setText(const_.S4(11181));
		mMainTitle.setBackgroundColor(Color.rgb(36, 45, 84));
		mMainTitle.setBold();
		
		mBtnMainExit = (SUIButton)findViewById(R.id.chogi_isa_exit_btn);
		mBtnMainExit.setOnClickListener(this);
		
		mBtnCsProtect = (SUIButton)findViewById(R.id.chogi_isa_cs_protect_btn);
		mBtnCsProtect.setOnClickListener(this);
		
		mBtnISAVideoCounsel = (SUIButton)findViewById(R.id.chogi_isa_videocounsel);
		mBtnISAVideoCounsel.setOnClickListener(this);
		
		// Edits the inflated layout params in place, so the scaled width of 110 applies when the
		// layout next measures.
		mBtnISAVideoCounsel.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(110);
		
		ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20);
		ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(25);
		
		m_btnProcess[0] = (SUIButton) findViewById(R.id.chogi_btn_process_01);
		m_btnProcess[1] = (SUIButton) findViewById(R.id.chogi_btn_process_02);
		m_btnProcess[2] = (SUIButton) findViewById(R.id.chogi_btn_process_03);
		m_btnProcess[3] = (SUIButton) findViewById(R.id.chogi_btn_process_04);
		m_btnProcess[4] = (SUIButton) findViewById(R.id.chogi_btn_process_05);
		// A button ID missing from c_popup_chogi leaves a null slot here, and setOnClickListener
		// would then throw.
		for(SUIButton button : m_btnProcess)
			button.setOnClickListener(this);
		
		mbtnMenu[0] = (SUIButton) findViewById(R.id.chogi_btn_accConfirm);
		mbtnMenu[1] = (SUIButton) findViewById(R.id.chogi_btn_reg);
		mbtnMenu[2] = (SUIButton) findViewById(R.id.chogi_btn_gongin);
		mbtnMenu[3] = (SUIButton) findViewById(R.id.chogi_btn_passclear);
		mbtnMenu[4] = (SUIButton) findViewById(R.id.chogi_btn_accAccident);
		for(SUIButton button: mbtnMenu)
			button.setOnClickListener(this);

		//설정- Version 명시
		m_labelVersionInfo = (SUILabel)findViewById(R.id.chogi_isa_label_appversion);
		// Joins three values, each passed through Util.parseInteger, with two separator strings
		// between them. The label then prefixes the result with one more string.
		String appVer =  Util.parseInteger(const_.S4(11182)) + const_.S4(11183) 
				+ Util.parseInteger(const_.S4(11184)) + const_.S4(11185) + Util.parseInteger(const_.S4(11186));
		m_labelVersionInfo.setText(const_.S4(11187) + appVer);
		m_labelVersionInfo.setFont(UIFont.defaultFontWithSize(10));
		// The version label shows only in non-release builds.
		if(App.RELEASE)
			m_labelVersionInfo.setVisibility(View.GONE);
		else
			m_labelVersionInfo.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Every result code takes the default branch. The brokerage activity's flag is cleared before
	 * the notice is shown, so the notice appears once per request and not on each later resume.
	 */
	@Override
	protected void onResume(int nResultCode) {
		switch (nResultCode) {
		default:
			if(App.getInstance().getBrokerageActivityContext() != null && (App.getInstance().getBrokerageActivityContext().mIsExecKiwoomAccount == true)){
				App.getInstance().getBrokerageActivityContext().mIsExecKiwoomAccount = false;
				execKiwoomAccount();
			}
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void handleLocalMessage(Message msg) {
		
	}

	/**
	 * super.setViewInit runs first, then the layout, then initChogi; the view lookups depend on
	 * this order.
	 */
	@Override
	protected void setViewInit() throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		super.setViewInit();
		
		setContentView(R.layout.c_popup_chogi);
		initChogi();
	}
	
	@Override
	public void onClick(View v) {
		// Process buttons 0 and 1 open the account popup with ISA type 0 or 1. Button 2 opens the
		// ISA info web page, 3 the continue popup, and 4 the ISA work menu.
		if(v.equals(m_btnProcess[0])){
			openAccount(0);
		}else if(v.equals(m_btnProcess[1])){
			openAccount(1);
		}else if(v.equals(m_btnProcess[2])){
			
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11192), true, URLInfo.WEBURL_ISA_INFO, true);
			// Set after gotoView on each route that passes a web URL constant (ISA info, customer
			// protection, registration).
			App.getInstance().getMainStartActivityContext().setURLViewFlag(true);

		}else if(v.equals(m_btnProcess[3])){
			continueOpenAccount();
		}else if(v.equals(m_btnProcess[4])){
			discretionWork();
		}else if(v.equals(mbtnMenu[0])){
			// Menu routes 0, 3 and 4 store start types 3, 4 and 5 before gotoView so the target
			// screen can read which entry was used.
			GlobalValues.gStartType = 3;
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11193), true, const_.S4(11194), true);
		}else if(v.equals(mbtnMenu[1])){
			register();
		}else if(v.equals(mbtnMenu[2])){
			certificationCenter();
		}else if(v.equals(mbtnMenu[3])){
			GlobalValues.gStartType = 4;
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11195), true, const_.S4(11196), true);
		}else if(v.equals(mbtnMenu[4])){
			GlobalValues.gStartType = 5;
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11197), true, const_.S4(11198), true);
		}else if(v.equals(mBtnMainExit)){
			App.getInstance().getMainStartActivityContext().exitAppPopup();
		}else if(v.equals(mBtnISAVideoCounsel)){
			App.getInstance().getMainStartActivityContext().mISACounselPopup.showCounselPopup();
		}else if(v.equals(mBtnCsProtect)){
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11199), true, URLInfo.WEBURL_CS_PROTECT, true);
			App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
		}
		
	}

	//계좌개설
	private void openAccount(final int isaType){
		// isaType picks both popups' behaviour. Type 1 shows the btn_account_new_15 image, and its
		// first button opens a screen directly. Any other type launches the app notice instead.
		// The second button goes to broakerageISA for 0 and discretionISA for 1; any other value
		// only closes the popup.
		brokerageMenuPopup = new BrokerageMenu_Popup(this, 2, const_.S4(11188));
		if( isaType == 1 ) {
			brokerageMenuPopup.setBtn1Background(R.drawable.btn_account_new_15);
		} else {
			brokerageMenuPopup.setBtn1Background(R.drawable.btn_account_new);
		}
		brokerageMenuPopup.setBtn2Background(R.drawable.btn_account_already);
		brokerageMenuPopup.setBtn1ClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the new-account path resets gStartType to 0. Both paths store gISAType, so
				// the next screen sees the type chosen here.
				GlobalValues.gStartType = 0;
				GlobalValues.gISAType = isaType;

				if( isaType == 1 ) {
					App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11147), true, const_.S4(11148), true);
				} else {
				//신규계좌개설 앱 실행
				execKiwoomAccount();
				}
				// Closes after navigation has started. The notice opened by execKiwoomAccount
				// stays up because it lives in brokerageMenuPopup_inner.
				brokerageMenuPopup.onShow(false);
			}
		});
		brokerageMenuPopup.setBtn2ClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobalValues.gISAType = isaType;
				
				switch(isaType) {
				case 0:
					broakerageISA();
					break;
				case 1:
					discretionISA();
					break;
				}
				
				brokerageMenuPopup.onShow(false);										
			}
		});
		brokerageMenuPopup.onShow(true);
	}
	
	//ISA 업무 메뉴 (출금, 계좌이전, 잔고조회)
	private void discretionWork(){
		// Three-button popup. Each listener runs its ISA task (withdrawal, account transfer,
		// balance) and then closes the popup.
		brokerageMenuPopup = new BrokerageMenu_Popup(this, 3, const_.S4(11179));
		brokerageMenuPopup.setBtn1Background(R.drawable.chogi_isa_menu_01);
		brokerageMenuPopup.setBtn2Background(R.drawable.chogi_isa_menu_02);
		brokerageMenuPopup.setBtn3Background(R.drawable.chogi_isa_menu_03);
		brokerageMenuPopup.setBtn1ClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ISAChulgeum();
				brokerageMenuPopup.onShow(false);
			}
		});
		brokerageMenuPopup.setBtn2ClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ISAAccountTran();
				brokerageMenuPopup.onShow(false);
			}
		});
		brokerageMenuPopup.setBtn3ClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ISAJango();
				brokerageMenuPopup.onShow(false);
			}
		});
		brokerageMenuPopup.onShow(true);
		
	}
	
	/**
	 * Sets m_nNextView before gotoView, so whichever screen opens can continue to the stored view
	 * afterwards. Under certificate login or an emergency ID it opens a screen with a null second
	 * argument; otherwise it opens another screen with its own argument. ISAJango, ISAChulgeum,
	 * ISAAccountTran and broakerageISA follow the same pattern with their own constants.
	 */
	private void discretionISA(){
		App.getInstance().getMainStartActivityContext().m_nNextView = const_.S4(11175);
		if (App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT() || App.getInstance().getConnectionManager().isEmergencyID()) {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11178), true, null, true);
		} else {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11176), true, const_.S4(11177), true);
		}
	}
	
	//잔고조회
	private void ISAJango(){
		App.getInstance().getMainStartActivityContext().m_nNextView = const_.S4(11161);
		if (App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT() || App.getInstance().getConnectionManager().isEmergencyID()) {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11164), true, null, true);
		} else {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11162), true, const_.S4(11163), true);
		}
	}
	
	//출금
	private void ISAChulgeum(){
		App.getInstance().getMainStartActivityContext().m_nNextView = const_.S4(11156);
		
		// Withdrawal also sets GlobalValues.g_isStart, which the other ISA routes leave unchanged.
		GlobalValues.g_isStart = const_.S4(11157);
		if (App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT() || App.getInstance().getConnectionManager().isEmergencyID()) {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11160), true, null, true);
		} else {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11158), true, const_.S4(11159), true);
		}
	}
	
	//계좌이전
	private void ISAAccountTran(){
		App.getInstance().getMainStartActivityContext().m_nNextView = const_.S4(11152);
		if (App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT() || App.getInstance().getConnectionManager().isEmergencyID()) {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11155), true, null, true);
		} else {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11153), true, const_.S4(11154), true);
		}
	}
	
	//중개형ISA
	private void broakerageISA(){
		App.getInstance().getMainStartActivityContext().m_nNextView = const_.S4(11165);
		if (App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT() || App.getInstance().getConnectionManager().isEmergencyID()) {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11168), true, null, true);
		} else {
			App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11166), true, const_.S4(11167), true);
		}
	}
	
	//신규계좌개설 앱 실행 안내
	private void execKiwoomAccount(){
		// One-button notice with an empty title, stored separately from brokerageMenuPopup. Its OK
		// button launches the external app when installed and otherwise opens a URL.
		brokerageMenuPopup_inner = new BrokerageMenu_Popup(this, 1, "");
		brokerageMenuPopup_inner.setBtn1Background(R.drawable.main_popup);
		brokerageMenuPopup_inner.setBtnOkText(const_.S4(11180));
		brokerageMenuPopup_inner.setBtnOkClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 앱이 설치되어 있으면 실행, 아니면 URL로 이동
                final String IZONE_PKG_NAME = const_.S4(11149);
                final String IZONE_URL = const_.S4(11150);
                // The fallback Intent's URI is IZONE_URL with the package name appended directly,
                // with no separator added here.
                Intent intent = new Intent(const_.S4(11151), Uri.parse(IZONE_URL + IZONE_PKG_NAME));
                if (Util.isPackageInstalledEnables(getBaseContext(),
                        IZONE_PKG_NAME)) {
                    // Replaces the fallback with the installed app's launch Intent. NEW_TASK
                    // starts it in its own task.
                    intent = getPackageManager().getLaunchIntentForPackage(IZONE_PKG_NAME);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                
                startActivity(intent);
				
				brokerageMenuPopup_inner.onShow(false);											
			}
		});
		brokerageMenuPopup_inner.onShow(true);
	}
	
	private void continueOpenAccount(){
		// Unlike openAccount, these listeners leave GlobalValues.gISAType as it was and only set
		// m_nNextView through the called method.
		brokerageMenuPopup = new BrokerageMenu_Popup(this, 2, const_.S4(11174));
		brokerageMenuPopup.setBtn1Background(R.drawable.btn_continue_01);
		brokerageMenuPopup.setBtn2Background(R.drawable.btn_continue_02);
		brokerageMenuPopup.setBtn1ClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				broakerageISA();
				brokerageMenuPopup.onShow(false);
			}
		});
		brokerageMenuPopup.setBtn2ClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				discretionISA();
				brokerageMenuPopup.onShow(false);
			}
		});
		brokerageMenuPopup.onShow(true);
	}
	
	private void register(){
		// Release builds open one registration URL and other builds a second one; both then use
		// the web-view flag.
		String regURL = App.RELEASE ? const_.S4(11189) : const_.S4(11190);
		App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11191), true, regURL, true);
		App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
	}
	
	private void certificationCenter(){
		// Any storage state other than the expected string shows a notice and returns before
		// gotoView, so the certification screen opens only in that state.
		String status = Environment.getExternalStorageState();
		if( ! status.equals(const_.S4(11169))) {
		    // Show an error to indicate it's not possible.
			new LUINotiPopup(App.getInstance().getMainStartActivityContext(), const_.S4(11170), 
					const_.S4(11171), const_.S4(11172)).showDialog();
			return;
		}
		App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11173), true, null, true);
	}
	
	/**
	 * Declared here but assigned in initChogi; it must be set before onClick compares the tapped
	 * view against it.
	 */
	private SUIButton mBtnISAVideoCounsel;
}
