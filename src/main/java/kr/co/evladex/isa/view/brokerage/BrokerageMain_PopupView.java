/*
 * Runs a three-step account-opening wizard: a frame shows one step view at a time, and the
 * prev/next buttons move between steps only when the current step's onPrev or onNext agrees.
 * Server requests go through WingDataController instances registered in setDC. Replies come back
 * through OnReceivePacket, which picks a handler by the controller's io name, and several handlers
 * start the next query. Pressing the account search button runs a chain of three checks: system
 * password, account, then other-firm account. Pressing next on the middle step runs another chain:
 * credit agreement, then contract send, then contract lookup, which fills step three and shows it.
 */
package kr.co.evladex.isa.view.brokerage;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.BaseView;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;
import kr.co.evladex.isa.view.sise.hyeonjaega.SystemPopupManager;

import privovik.lui.HLUIAccount;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import rentebex.storage.URLInfo;

import raltavio.datacontroller.WingDataController;

/**
 * Listens to its own buttons and, once initAccountBaseAccount has run, to the account widget's
 * search and combo events.
 */
public class BrokerageMain_PopupView extends BaseActivity implements View.OnClickListener , HLUIAccount.$OnAccountSearchListener , HLUIAccount.$OnAccountComboClickListener
{
	/**
	 * Sets the size of m_StepView and bounds goNextStep, so step indexes run from 0 to 2.
	 */
	private static final int COUNT_STEP_SIZE = 3;
	
	private SUILabel m_MainTitle;
	private SUIButton m_btnCsProtect;
	private FrameLayout m_MainFrame;
	private BaseView[] m_StepView;
	/**
	 * Holds the zero-based index of the step now shown; onClick and onResume branch on it.
	 */
	private int m_CurViewNum = 0;
	
	private SUIButton m_SBTNprev;
	private SUIButton m_SBTNnext;
	private SUIImage m_step;
	
	private SUIAccount m_Account;
	private SystemPopupManager m_SystemPopupManager;
	
	private Step1_PersonalInfo m_Step1;
	private Step2_OpenAccount m_Step2;
	private Step3_OpenRegister m_Step3;
	/**
	 * Set to true by a successful account check and to false when another account is picked; it is
	 * read back through isPasswordOk() and is separate from the account widget's own password
	 * state.
	 */
	private boolean m_bAccountPassOk = false;

	public boolean mIsExecKiwoomAccount = false;		// 바로가기 팝업 메뉴 버튼 체크 
	
	/**
	 * One controller for each transaction; OnReceivePacket tells replies apart by each
	 * controller's m_ioName.
	 */
	private WingDataController m_tueja_acc_johoi;
	private WingDataController m_tueja_gyeyak_johoi;
	private WingDataController m_tueja_gyeyak_send;
	private WingDataController m_tueja_isuCheck;
	private WingDataController m_tueja_email_johoi;
	private WingDataController m_tueja_acc_check;
	private WingDataController m_credit_agree_check;
	private WingDataController m_tasadangsa_acc_check;
	private WingDataController m_systemAccount_check_pw_ng;
	/**
	 * Every reply handler reports a server error through this popup.
	 */
	private void Toast(String pStr) 
	{
		m_SystemPopupManager.showTostPopup(pStr);
	}
	
	/**
	 * On the middle step (index 1), next does not advance at once; it starts the credit-agreement
	 * query, and that chain ends with setView(2) in OnReceiveIsaTujaGyeyakJohoi.
	 */
	public void onClick(View v)
	{
		if( v.equals(m_SBTNprev))
		{
			goPrevStep();
		}
		else if( v.equals(m_SBTNnext) )
		{
			if( m_CurViewNum == 1 ) {
				queryCreditAgreeCheck();				
			}
			else {
				goNextStep();
			}
		} 
		else if (v.equals(m_btnCsProtect))
		{
			goCsProtect();	
		}
	}

	/**
	 * Registers each controller with addDC under type 2; the query methods need these fields, so
	 * this must run before any of them.
	 */
	private void setDC() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		m_tueja_acc_johoi = (WingDataController)addDC(2, const_.S4(11023));
		m_tueja_gyeyak_johoi = (WingDataController)addDC(2, const_.S4(11024));
		m_tueja_gyeyak_send = (WingDataController)addDC(2, const_.S4(11025));
		m_tueja_isuCheck = (WingDataController)addDC(2, const_.S4(11026));
		m_tueja_email_johoi = (WingDataController)addDC(2, const_.S4(11027));
		m_tueja_acc_check = (WingDataController)addDC(2, const_.S4(11028));
		m_credit_agree_check = (WingDataController)addDC(2, const_.S4(11029));
		m_tasadangsa_acc_check = (WingDataController)addDC(2, const_.S4(11030));
		m_systemAccount_check_pw_ng = (WingDataController)addDC(2, const_.S4(11031));
	}

	/**
	 * The layout must be set before init looks up views, and setDC runs before init so the
	 * controllers exist when the first step loads.
	 */
	protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		super.setViewInit();
		setContentView(R.layout.v_brokerage_main_popup);
		App.getInstance().setBrokerageActivityContext(this);
		
		setDC();
		init();

		super.setViewInit();
	}
	
	/**
	 * Creates the three step views before the first setView, because setView indexes m_StepView.
	 */
	public void init() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		m_btnCsProtect = (SUIButton) findViewById(R.id.cs_protect_btn);
		m_btnCsProtect.setOnClickListener(this);
		
		m_MainTitle = (SUILabel)findViewById(R.id.brokerage_isa_title);
		m_MainTitle.setFont(UIFont.defaultFontWithSize(16));
		m_MainTitle.setTextColorID(R.color.WHITE);
		m_MainTitle.setBackgroundColor(Color.rgb(36, 45, 84));
		m_MainTitle.setBold();
		m_MainTitle.setText(const_.S4(11045));
		
		m_step = (SUIImage)findViewById(R.id.brokerage_step_img);
		m_MainFrame = (FrameLayout)findViewById(R.id.brokerage_subview);
		
		m_Step1 = new Step1_PersonalInfo(this);
		m_Step2 = new Step2_OpenAccount(this);
		m_Step3 = new Step3_OpenRegister(this);

		m_StepView = new BaseView[COUNT_STEP_SIZE];
		m_StepView[0] = m_Step1;
		m_StepView[1] = m_Step2;
		m_StepView[2] = m_Step3;
		
		m_SBTNprev = (SUIButton)findViewById(R.id.brokerage_btn_prev);
		m_SBTNprev.setTextColorID(R.color.white);
		m_SBTNprev.setFont(UIFont.defaultFontWithSize(16));
		m_SBTNprev.setBold();
		m_SBTNprev.setOnClickListener(this);
		// Prev starts hidden because the wizard opens on the first step; steps can show it again
		// through showPrevButton.
		m_SBTNprev.setVisibility(View.GONE);
		
		m_SBTNnext = (SUIButton)findViewById(R.id.brokerage_btn_next);
		m_SBTNnext.setTextColorID(R.color.white);
		m_SBTNnext.setFont(UIFont.defaultFontWithSize(16));
		m_SBTNnext.setBold();
		m_SBTNnext.setOnClickListener(this);
		
		m_SystemPopupManager = new SystemPopupManager(this);

		// Resets the shared start type before the first step loads.
		GlobalValues.gStartType = 0;

		// m_CurViewNum is 0 here on first entry, so step one is shown.
		setView(m_CurViewNum);
	}
	
	/**
	 * num must be 0, 1 or 2, since any other value fails at the array access before the switch.
	 * The frame holds one step at a time.
	 */
	public void setView(int num)
	{
		if( m_MainFrame.getChildCount() > 0 ) {
			m_MainFrame.removeAllViews();
		}
		
		m_MainFrame.addView(m_StepView[num]);
		m_StepView[num].onViewLoad();
		
		// Updated after onViewLoad, so while onViewLoad runs m_CurViewNum still holds the previous
		// step's index.
		m_CurViewNum = num;
		
		switch( m_CurViewNum )
		{
		case 0 : m_step.setImageResource(R.drawable.isa_step_1); break;
		case 1 : m_step.setImageResource(R.drawable.isa_step_2); break;
		case 2 : m_step.setImageResource(R.drawable.isa_step_3); break;
		default :
		return;
		}
	}
	
	/**
	 * Advances only from a step below the last one, and only when that step approves. Example: at
	 * index 1, 1 < 2 and onNext returns true, so setView(2) runs; at index 2 nothing happens.
	 */
	public void goNextStep()
	{
		if( m_CurViewNum < COUNT_STEP_SIZE-1 )
		{
			if( m_StepView[m_CurViewNum].onNext() )
			{
				setView(m_CurViewNum + 1);
			}
		}
	}
	
	/**
	 * Mirrors goNextStep: from index 0 nothing happens, otherwise the current step's onPrev must
	 * return true.
	 */
	public void goPrevStep()
	{
		if( m_CurViewNum > 0 )
		{
			if( m_StepView[m_CurViewNum].onPrev() )
			{
				setView(m_CurViewNum - 1);
			}
		}
	}
	
	/**
	 * Shows a notice with two buttons. Either button logs out, frees this activity and returns to
	 * the view taken from the main activity's back stack; button 1 also sets mIsExecKiwoomAccount.
	 */
	public void newAccountOpenPopup() {
		
		LUINotiPopup mPopup = new LUINotiPopup(this, const_.S4(11046), const_.S4(11047), const_.S4(11048), const_.S4(11049));
		mPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener()
		{
 			public boolean onPressButton(int btnNum)
 			{
 				// The back stack is popped on every press, including an unknown button number that
 				// returns early without navigating.
 				String popup = App.getInstance().getMainStartActivityContext().getBackStack().pop();
 				
 				switch( btnNum ) {
	 				case 0:
	 					App.getInstance().getConnectionManager().doLogout();
		 				// References are cleared before navigation, so nothing after this point
		 				// may touch this activity's fields.
		 				setFree();
	 					break;
	 				case 1:
	 					App.getInstance().getConnectionManager().doLogout();
		 				setFree();
	 					mIsExecKiwoomAccount = true;
	 					break;
	 				default :
	 					return false;
 				}
				App.getInstance().getMainStartActivityContext().gotoView(popup, false, null, true);
				
 				return false;
 			}
 		});
		mPopup.disableBackKey();
		mPopup.showDialog();
	}
	
	public void setAccountListClose() {
		if( m_Account != null ) {
			m_Account.setListClose();
		}
	}
	
	/**
	 * Messages 1000 and 1001 both refresh the account control. Messages are ignored until
	 * initAccountBaseAccount has set m_Account.
	 */
	@Override
	public void handleLocalMessage(Message localMessage)
	{
		if( m_Account == null ) {
			return;
		}
		
		if( localMessage.what == 1000 ) {
			m_Account.setAccountCtrl();
		}
		
		if( localMessage.what == 1001 ) {
			m_Account.setAccountCtrl();
		}
	}
	
	/**
	 * Finds the account widget inside step one's view, so step one must already be built. Sets
	 * style 12 and registers this activity for both account callbacks.
	 */
	public void initAccountBaseAccount()
	{
		m_Account = null;
		m_Account = ((SUIAccount)m_StepView[0].findViewById(R.id.base_account));
		m_Account.setStyle(12);
		m_Account.setOnAccountSearchListener(this);
		m_Account.setOnAccountComboClickListener(this);
	}
	
	/**
	 * If the global callback flag holds the expected value, it is consumed by resetting it to
	 * empty, step two is marked, and the next button is re-evaluated. On the first step the e-mail
	 * is fetched again on each resume.
	 */
	protected void onResume(int paramInt)
	{		
		if (GlobalValues.g_isCallbackRight.equals(const_.S4(11051))) {
    		GlobalValues.g_isCallbackRight = "";
    		m_Step2.isCallbackRight = true;
    		m_SBTNnext.setEnable( m_Step2.checkNextButton() );
    	}
		
		if ( m_CurViewNum == 0 ) {
			queryTujaEmailJohoi();
		}
	}
	
	
	/**
	 * Starts the validation chain only when the widget reports a password. The chain runs from the
	 * system password check to queryTujaAccCheck in OnReceiveSystemAccountCheckpwNg, then to
	 * queryTasadangsaAccCheck in OnReceiveTujaAccCheck.
	 */
	public void onClickSearchButton()
	{
		if(m_Account.isPasswordOk() == true)
		{
			querySystemAccountCheckpwNg();
		}
		else
		{
			m_SystemPopupManager.showPopup(const_.S4(11050));
		}
	}

	public void onClickAccoutCombo()
	{
		// Picking another account clears the flag, so the checks must run again.
		setPasswordOk(false);
	}
	
	/**
	 * Shows a JavaScript-enabled WebView in a 470 by 650 modal; which URL loads depends on
	 * App.RELEASE.
	 */
	public void openJoinDocInfo() 
	{
		WebView mWebView = new WebView(App.getInstance().getMainStartActivityContext());
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		SUIListModal mModal = new SUIListModal(this, mWebView, 470, 650, 3);
		mModal.setCloseBtnText(const_.S4(11052));
		
		String sBooking  = App.RELEASE ? const_.S4(11053) : const_.S4(11054);
	    	mWebView.loadUrl(sBooking);
		
		mModal.showAtLocation(getWindow().getDecorView(), const_.S4(11055));
	}
	
	/**
	 * Sends six fields, the second being the customer number passed through FillSpaceWithValue
	 * with width 8; a successful reply leads to queryTujaGyeyakSend.
	 */
	public void queryCreditAgreeCheck() {
		String cust = App.getInstance().getMainStartActivityContext().getCustNum();
		final String[] refParamArray = new String[]{
				const_.S4(11056),
				Util.FillSpaceWithValue(cust, 8),
				const_.S4(11057),
				const_.S4(11058),
				const_.S4(11059),
				const_.S4(11060)
		};
		m_credit_agree_check.Query(refParamArray);
	}
	
	public void querySystemAccountCheckpwNg() 
	{
        if(m_Account.isPasswordOk() == true) 
    	{
           	// The full account number is split into its first 8 characters and characters 8 and 9,
           	// so it must be at least 10 characters long or substring throws. The encrypted
           	// password goes through FillSpaceWithValue with width 64.
           	String querAcc8 = m_Account.getFullAccountNumber().substring(0, 8);
        	String querAcc2 = m_Account.getFullAccountNumber().substring(8, 10);
            String querPwd64 = Util.FillSpaceWithValue(m_Account.getEncPassword(), 64);
        	m_systemAccount_check_pw_ng.Query(const_.S4(11061), querAcc8, querAcc2, querPwd64, const_.S4(11062));
    	}
    	else
    	{
    		m_SystemPopupManager.showPopup(const_.S4(11063));	
    	}
	}

	/**
	 * Has no password guard of its own; it is reached only from a successful account-check reply.
	 */
	public void queryTasadangsaAccCheck()
	{
		String code = const_.S4(11064);
		String querAcc8 = m_Account.getFullAccountNumber().substring(0, 8);
		String querAcc2 = m_Account.getFullAccountNumber().substring(8, 10);
		m_tasadangsa_acc_check.Query(code, querAcc8, querAcc2);
	}

	/**
	 * Sends a 17-element message: a leading "0", then fields 0 to 15. Fields 4 to 7 come from step
	 * two, and the blank trailing fields go through FillSpaceWithValue with the widths 1, 1, 60,
	 * 40, 20, 1 and 1.
	 */
	public void queryTujaGyeyakSend()
	{
		if(m_Account.isPasswordOk() == true)
		{
			final String refParamArray0 = const_.S4(11071);
			final String refParamArray1 = m_Account.getFullAccountNumber().substring(0, 8);
			final String refParamArray2 = m_Account.getFullAccountNumber().substring(8, 10);
			final String refParamArray3 = m_Account.getEncPassword();
			final String refParamArray4 = m_Step2.getJoinCls();
			final String refParamArray5 = m_Step2.getJoinTp();
			final String refParamArray6 = Util.FillSpaceWithValue(const_.S4(11072), 3);
			final String refParamArray7 = m_Step2.getDate();
			final String refParamArray8 = const_.S4(11073);
			final String refParamArray9 = Util.FillSpaceWithValue("", 1);
			final String refParamArray10 = Util.FillSpaceWithValue("", 1);
			final String refParamArray11 = Util.FillSpaceWithValue("", 60);
			final String refParamArray12 = Util.FillSpaceWithValue("", 40);
			final String refParamArray13 = Util.FillSpaceWithValue("", 20);
			final String refParamArray14 = Util.FillSpaceWithValue("", 1);
			final String refParamArray15 = Util.FillSpaceWithValue("", 1);

			String[] refParamMessage = new String[] {
					"0",
					refParamArray0,
					refParamArray1,
					refParamArray2,
					refParamArray3,
					refParamArray4,
					refParamArray5,
					refParamArray6,
					refParamArray7,
					refParamArray8,
					refParamArray9,
					refParamArray10,
					refParamArray11,
					refParamArray12,
					refParamArray13,
					refParamArray14,
					refParamArray15
			};
			m_tueja_gyeyak_send.Query(refParamMessage);
		}
		else
		{
			m_SystemPopupManager.showPopup(const_.S4(11074));
		}
	}
	
	/**
	 * acc8 and acc2 come from the contract-send reply, not from the account widget.
	 */
	public void queryTujaGyeyakJohoi(String acc8, String acc2)
	{
		if(m_Account.isPasswordOk() == true)
		{
			String sPassEnc = Util.FillSpaceWithValue(m_Account.getEncPassword(), 64);
			m_tueja_gyeyak_johoi.Query(const_.S4(11069), acc8, acc2, sPassEnc);
		}
		else
		{
			m_SystemPopupManager.showPopup(const_.S4(11070));
		}
	}

	public void queryTujaIsuCheck() {
		if(m_Account.isPasswordOk() == true) 
    	{
			m_Account.getFullAccountNumber().substring(0, 8);
			m_Account.getFullAccountNumber().substring(8, 10);
			m_Account.getEncPassword();
    	}
    	else
    	{
    		m_SystemPopupManager.showPopup(const_.S4(11075));	
    	}
	}
	
	/**
	 * Sends the customer number through FillSpaceWithValue with width 8.
	 */
	public void queryTujaAccJohoi()
	{
		String cust = App.getInstance().getMainStartActivityContext().getCustNum();
		m_tueja_acc_johoi.Query(const_.S4(11067), Util.FillSpaceWithValue(cust, 8));
	}
	
	public void queryTujaEmailJohoi()
	{
		String cust = App.getInstance().getMainStartActivityContext().getCustNum();
		m_tueja_email_johoi.Query(const_.S4(11068), Util.FillSpaceWithValue(cust, 8));
	}

	/**
	 * Sends the first 8 account characters, a 13-wide blank field and a 2-wide code; the reply is
	 * handled in OnReceiveTujaAccCheck.
	 */
	public void queryTujaAccCheck()
	{
		String anf = Util.FillSpaceWithValue(m_Account.getFullAccountNumber().substring(0, 8), 8);
		String anfPwd = Util.FillSpaceWithValue("", 13);
		String taxg = Util.FillSpaceWithValue(const_.S4(11065), 2);
		
		m_tueja_acc_check.Query(const_.S4(11066), anf, anfPwd, taxg);
	}
    
    public void setPasswordOk(boolean pPassok)
    {
    	m_bAccountPassOk = pPassok;
    }
    
    /**
     * While the activity is paused, packets go straight to the superclass. Otherwise only message
     * id 87 is handled here, with pMain cast to the controller that sent the query, and the
     * superclass still sees every packet afterwards.
     */
    public int OnReceivePacket(int pMsgId, Object pMsg, Object pMain) 
    {
		if (ActivityState == ID_ONPAUSE) {
			return super.OnReceivePacket(pMsgId, pMsg, pMain);
		}
		if (pMsgId == 87)
		{
			WingDataController data = (WingDataController)pMain;
			String ioName = data.m_ioName;
			if (ioName.equals(const_.S4(11032))) OnReceiveIsaTujaAccJohoi(data);
			else if (ioName.equals(const_.S4(11033))) OnReceiveIsaTujaGyeyakJohoi(data);
			else if (ioName.equals(const_.S4(11034))) OnReceiveIsaTujaGyeyakSend(data);
			else if (ioName.equals(const_.S4(11035))) OnReceiveIsaTujaIsuCheck(data);
			else if (ioName.equals(const_.S4(11037))) OnReceiveTujaEmailJohoi(data);
			else if (ioName.equals(const_.S4(11036))) OnReceiveTujaAccCheck(data);
			else if (ioName.equals(const_.S4(11038))) OnReceiveCreditAgreeCheck(data);
			else if (ioName.equals(const_.S4(11039))) OnReceiveTasadangsaAccCheck(data);
			else if (ioName.equals(const_.S4(11040))) OnReceiveSystemAccountCheckpwNg(data);
		}
		return super.OnReceivePacket(pMsgId, pMsg, pMain);
	}

	private void OnReceiveIsaTujaAccJohoi(WingDataController dc) 
  	{
		if( !dc.errorExist() ) {
			dc.getSeqData();
		}
		else {
			Toast(dc.getErrorMessage());
		}
  	  
  	}
	
	/**
	 * Field 2 picks the type text, with a default when it matches neither code. Field 7 sets the
	 * status only when field 2 is one of two other codes. Fields 10 and 5 and the two texts go to
	 * step three, which is then shown; the reply needs at least 11 fields.
	 */
	private void OnReceiveIsaTujaGyeyakJohoi(WingDataController dc)
	{
		if( !dc.errorExist() )
		{
			String[] GyeyakJohoi = dc.getSeqData();
			String Tptxt = const_.S4(11007);

			if (const_.S4(11008).equals(GyeyakJohoi[2]))
				Tptxt = const_.S4(11009);
			else if (const_.S4(11010).equals(GyeyakJohoi[2]))
				Tptxt = const_.S4(11011);

			String Stat = const_.S4(11012);

			if (const_.S4(11013).equals(GyeyakJohoi[2]) || const_.S4(11014).equals(GyeyakJohoi[2]))
			{
				if (const_.S4(11015).equals(GyeyakJohoi[7]))
					Stat = const_.S4(11016);
				else if (const_.S4(11017).equals(GyeyakJohoi[7]))
				{
					Stat = const_.S4(11018);
				}
			}
			String[] refParamMessage = new String[] {
					GyeyakJohoi[10],
					GyeyakJohoi[5],
					Tptxt,
					Stat
			};
			m_Step3.setISAInfo(refParamMessage);
			setView(2);
		}
		else
		{
			Toast(dc.getErrorMessage());
		}
	}

	private void OnReceiveIsaTujaGyeyakSend(WingDataController dc)
	{
		if( !dc.errorExist() )
		{
			// The first two reply fields are the new account's two parts; the first is also kept
			// as the number step three shows.
			String[] GyeyakSend = dc.getSeqData();
			m_Step3.setISAAccountNumber(GyeyakSend[0]);
			queryTujaGyeyakJohoi(GyeyakSend[0], GyeyakSend[1]);
		} else
		{
			Toast(dc.getErrorMessage());
		}
	}

	private void OnReceiveIsaTujaIsuCheck(WingDataController dc)
	{
		if( !dc.errorExist() )
		{
			String[] IsuCheck = dc.getSeqData();

			m_MainTitle.setFormatter(1);
			m_MainTitle.setText(IsuCheck[0]);

		} else
		{
			Toast(dc.getErrorMessage());
		}
	}

	private void OnReceiveTujaEmailJohoi(WingDataController dc)
	{
		if( !dc.errorExist() ) {
			// The e-mail is reply field 5. One value brings up a notice instead of filling in step
			// one.
			String email = dc.getSeqData()[5];
			if( const_.S4(11021).equals(email) ) {
				m_SystemPopupManager.showPopup(const_.S4(11022));
			}
			else
			{
				m_Step1.setEmail(email);
			}
		} else {
			Toast(dc.getErrorMessage());
		}
	}

	private void OnReceiveTujaAccCheck(WingDataController dc)
	{
		if( !dc.errorExist() ) {
			// The flag is set as soon as the check succeeds, before the registration field is
			// looked at.
			setPasswordOk(true);
			String anfReg = dc.getSeqData()[5];
			// If field 5 differs from the expected value, the account is treated as already
			// registered; otherwise the other-firm check follows.
			if( !const_.S4(11020).equals(anfReg) ) {
				aleardyExistPopup();
			}
			else{
				queryTasadangsaAccCheck();
			}
		} else {
			Toast(dc.getErrorMessage());
		}
	}

	private void OnReceiveCreditAgreeCheck(WingDataController dc) {
		if (!dc.errorExist()) {
			queryTujaGyeyakSend();
		} else {
			Toast(dc.getErrorMessage());
		}		
	}
	
	private void OnReceiveTasadangsaAccCheck(WingDataController dc)
	{
		if( !dc.errorExist() ) {
			String isExistBaccount = dc.getSeqData()[0];
			// Field 0 must match the expected value, or the already-exists notice is shown.
			if( !const_.S4(11019).equals(isExistBaccount) ) {
				aleardyExistPopup();
			}
		} else {
			Toast(dc.getErrorMessage());
		}		
	}
	
	private void OnReceiveSystemAccountCheckpwNg(WingDataController dc)
	{
		if( !dc.errorExist() ) {
			// Continues the chain from onClickSearchButton with the account check.
			queryTujaAccCheck();
		} else {
			Toast(dc.getErrorMessage());
		}		
	}
	
	/**
	 * Button 0 logs out, frees this activity and returns to the view popped from the main back
	 * stack. Any other button does nothing here, and every press returns true.
	 */
	public void aleardyExistPopup()
	{
		LUINotiPopup mPopup = new LUINotiPopup(this, const_.S4(11042), const_.S4(11041), const_.S4(11043));
		mPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener()
		{
 			public boolean onPressButton(int btnNum)
 			{
 				if( btnNum == 0 )
 				{
 					App.getInstance().getConnectionManager().doLogout();
 					setFree();
 	 				String popup = App.getInstance().getMainStartActivityContext().getBackStack().pop();
 					App.getInstance().getMainStartActivityContext().gotoView(popup, false, null, true);
 				}
 				
 				return true;
 			}
 		});
		mPopup.disableBackKey();
		mPopup.showDialog();
	}

	public String getAccountInfo()
	{
		return m_Account.getAccountInfo();
	}
	
	public String getFullAccountNumber()
	{
		return m_Account.getFullAccountNumber();
	}
	
	/**
	 * Returns true when the widget's account info is null or empty.
	 */
	public boolean isAccountEmpty()
	{
		String accountNum = m_Account.getAccountInfo();
		if( accountNum == null || accountNum.isEmpty() ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public boolean isPasswordOk()
	{
		return m_bAccountPassOk;
	}
	
	public void nextBtnEnable(boolean bEnable)
	{
		m_SBTNnext.setEnable(bEnable);
	}
	
	public void showNextButton( boolean isShow )
	{
		// GONE instead of INVISIBLE, so a hidden button leaves no gap in the layout.
		m_SBTNnext.setVisibility( isShow ? View.VISIBLE : View.GONE );
	}
	public void showPrevButton( boolean isShow )
	{
		m_SBTNprev.setVisibility( isShow ? View.VISIBLE : View.GONE );
	}
	/**
	 * Drops the views, steps, widget and controllers, and resets the step index and password flag
	 * before the superclass cleanup. The methods that use these fields cannot run afterwards.
	 */
	public void setFree()
	{
		m_MainTitle = null;
		m_btnCsProtect = null;
		m_MainFrame = null;
		m_StepView = null;
		m_Step1 = null;
		m_Step2 = null;
		m_Step3 = null;

		m_CurViewNum = 0;
		
		m_SBTNprev = null;
		m_SBTNnext = null;
		m_step = null;
		m_Account = null;
		m_SystemPopupManager = null;
		
		m_bAccountPassOk = false;
		
		m_tueja_acc_johoi = null;
		m_tueja_gyeyak_johoi = null;
		m_tueja_gyeyak_send = null;
		m_tueja_isuCheck = null;
		m_tueja_email_johoi = null;
		m_tueja_acc_check = null;
		m_credit_agree_check = null;
		m_tasadangsa_acc_check = null;

		super.setFree();
	}
	
	public void goCsProtect()
	{
		// Opens the customer-protection URL in another view and then sets the main activity's URL
		// view flag.
		App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11044), true, URLInfo.WEBURL_CS_PROTECT, true);
		App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
	}
	
	/**
	 * Changes only the index and does not swap the shown view or step image; later prev, next and
	 * onClick calls act from the new index.
	 */
	public void setViewNum(int viewNum) {
		m_CurViewNum = viewNum;
	}
	
	public void setFreeOther()
	{
		setFree();
	}
}
