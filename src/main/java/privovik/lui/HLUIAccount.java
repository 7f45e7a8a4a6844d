/*
 * Shows an account selector bar: a combo box of account strings, a masked password field, search
 * and help buttons, a landscape toggle and a hidden horizontal-order button. initAccountCtrl
 * fetches the shared AccountManager, registers this view as its listener, and loads the list and
 * stored index for the account group that m_Type picks. setAccountCtrl then selects that index and
 * shows the password length. When the user picks an entry, the choice is written back to the
 * manager's index for that group and the full account number is cached, while button and toggle
 * events go to listeners set by the caller.
 */
package privovik.lui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.storage.AccountInfo;

import privovik.sui.SUIButton;
import privovik.sui.SUIToggleButton;

import rentebex.UIFont;
import rentebex.manager.AccountManager;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.data.Array;

import unnamed.StringDecryptor;

public class HLUIAccount extends LinearLayout implements View.OnClickListener, HLUIComboButton.OnComboListener, AccountManager.OnFXAccountManagerListener, HLUIComboButton.OnComboClickListener {
	
	/**
	 * Style codes stored in m_Type; each one picks the AccountManager account group whose list,
	 * index and selected info are used in setType, setAccountFullNumber and getAccountType.
	 */
	public static final int BASE_STYLE = 0;
	public static final int JOOMOON_STYLE = 1;
	public static final int ICHEA_STYLE = 2;
	public static final int CHUNGYAK_STYLE = 4; // 유상청약 
	public static final int ETC_STYLE = 5;
	public static final int SEARCH_STYLE = 6;
	public static final int FINANCE_STYLE = 7; 
	public static final int JOOMOONGARO_STYLE = 8;
	public static final int SERCHHELP_STYLE = 9;
	public static final int ICHEA_BTN_STYLE = 10;
	public static final int ISA_BTN_STYLE = 11;
	public static final int ISA_BTN_STYLE2 = 12;

	/**
	 * Values for m_TypeNumber; setType shortens each entry to nine characters only when it equals
	 * ACCOUNT_ONLYNUM (1).
	 */
	public static final int ACCOUNT_NORMAL = 0;
	public static final int ACCOUNT_ONLYNUM = 1;
	
	// 가로 주문 리스너 
	public interface $OnAccountGaroJumunListener
	{
		public void onClickGaroJumunButton();   
	}

	public interface $OnAccountComboClickListener
	{
		public void onClickAccoutCombo();   
	}
	public interface $OnAccountGaroListener
	{
		public void onClickGaroButton(boolean enableGaroMode);   
	}
	public interface $OnAccountYasangListener
	{
		public void onClickHelpButton();
	}

	public interface $OnAccountSearchListener
	{
		public void onClickSearchButton();
	}
	
	protected LinearLayout mBG;
	protected HLUIComboButton m_comboBtn;
	protected HLUISecureInput m_secureInput;
	protected LLUIButton m_searchBtn;
	protected LLUIButton m_helpBtn;
	
	protected SUIToggleButton m_Jango_GaroSero;

	protected SUIButton m_KiwoomJumun_Horizontal;
	
	/**
	 * Strings shown in the combo, taken from the manager in setType and possibly shortened; may
	 * stay null if m_Type matches no case.
	 */
	protected ArrayList<String> m_accountData;
	protected String mAccountFullNumber;

	protected int m_Type;
	protected int m_TypeNumber;
	protected Context m_Context;
	
	
	protected $OnAccountSearchListener m_Searchlistener;
	protected $OnAccountYasangListener m_Helplistener;
	protected $OnAccountGaroListener m_Garolistener;
	protected $OnAccountGaroJumunListener m_GaroJumunlistener;
	protected $OnAccountComboClickListener m_ClikcComboltener;

	protected View m_Sep1,m_Sep2,m_Sep3,m_Sep4;
	/*
	 * 계좌번호 리스트 인덱스
	 */
	protected int m_iAccountIndex;
	/**
	 * Null until initAccountCtrl runs, so every method that uses it needs initAccountCtrl to have
	 * been called first.
	 */
	private AccountManager mAccountManager;

	public HLUIAccount(Context con) {
		super(con);
		m_Context = con;
		
		initAccount();
	}
	
	public HLUIAccount(Context con, AttributeSet a) {
		super(con, a);
		m_Context = con;
		
		initAccount();
	}
	
	private void initAccount() {
		LayoutInflater li = (LayoutInflater) m_Context.getSystemService(StringDecryptor.decryptBytesF(325711705, -1742847747, new byte[]{}, 233504240));
		li.inflate(R.layout.c_hluiaccount, this);


		mBG = (LinearLayout) findViewById(R.id.luiAccount_bg);

		m_comboBtn = (HLUIComboButton)findViewById(R.id.luiAccount_ComboBtn);
		m_comboBtn.setListener(this);
		m_comboBtn.setComboClickListener(this);
		
		m_secureInput = (HLUISecureInput)findViewById(R.id.luiAccount_SecureInput);
		m_secureInput.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		
		m_searchBtn = (LLUIButton)findViewById(R.id.luiAccount_Search);
		m_searchBtn.setTextColorID(R.color.white);
		m_searchBtn.setOnClickListener(this);
		
		m_helpBtn = (LLUIButton)findViewById(R.id.luiAccount_YusangHelp);
		m_helpBtn.setTextColorID(R.color.white);
		m_helpBtn.setOnClickListener(this);

		m_Jango_GaroSero = (SUIToggleButton)findViewById(R.id.jango_garosero);
		// m_Garolistener is called without a null check, so it must be set before the toggle can
		// change.
		m_Jango_GaroSero.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				m_Garolistener.onClickGaroButton(isChecked);
			}
		});
		
		m_KiwoomJumun_Horizontal = (SUIButton)findViewById(R.id.kiwoomjumun_garo);
		m_KiwoomJumun_Horizontal.setVisibility(GONE);
		// As with the toggle, m_GaroJumunlistener has no null check and must be set before this
		// button is shown and clicked.
		m_KiwoomJumun_Horizontal.setOnClickListener(new  OnClickListener() {
			
			@Override
			public void onClick(View v) {
				m_GaroJumunlistener.onClickGaroJumunButton();
				
			}
		});
		
		m_Sep1 = findViewById(R.id.luiAccount_Sep1);
		m_Sep2 = findViewById(R.id.luiAccount_Sep2);
		m_Sep3 = findViewById(R.id.luiAccount_Sep3);
		m_Sep4 = findViewById(R.id.luiAccount_Sep4);
		
		HLUIComboParam cp = new HLUIComboParam();
		cp.m_iImageComboTitle = R.drawable.c_btn_combo_bg_enable;
		cp.m_iComboTitleAlign = Gravity.CENTER_VERTICAL;
		cp.m_iListWidth = 0;
		// The list height is five cells of 45 each, which matches m_iMaxList of 5.
		cp.m_iListHeight = 225;
		cp.m_iCellHeight = 45;
		cp.m_iMaxList = 5;
		cp.m_uifFntTitle = UIFont.fontWithID(1);
		cp.m_uifFntList = UIFont.fontWithID(2);
		cp.m_iBottomBlankHeight = 0;
		cp.m_luibBlankButton = null;
		cp.m_coverView = null;
		cp.m_goneHintTextArea = true;
		cp.m_iPaddingTop = 0;
		cp.m_iPaddingBottom = 0;
		cp.m_iPaddingRight = 0;
		
		// The combo parameters must be applied here, before initAccountCtrl fills the list.
		m_comboBtn.setInitValue(cp);
		
		initCoversion();
	}
	
	private void initCoversion() {
		// The 5 and 3 are design sizes that are scaled by the screen's height and width rates, so
		// padding and separator widths keep their proportions across displays.
		int outC = 5;
		outC = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(outC);
		mBG.setPadding(outC, outC, outC, outC);
		
		int sep = 3;
		sep = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(sep);
		m_Sep1.getLayoutParams().width = sep;
		m_Sep2.getLayoutParams().width = sep;
		m_Sep3.getLayoutParams().width = sep;
		m_Sep4.getLayoutParams().width = sep;
	}

	/**
	 * 계좌 풀 번호를 세팅한다.
	 */
	private void setAccountFullNumber() {
		// An index change clears the manager's encrypted password, so a password typed for one
		// account is not kept for another. For example, moving from index 0 to 2 clears it, while
		// reselecting index 2 keeps it.
		int idx = m_comboBtn.getSelectIndex();
		if (m_iAccountIndex != idx) {
			mAccountManager.clearEncPwd();
		}
		
		m_iAccountIndex = idx;
		AccountInfo accountInfo = null;
		
		// Writes the index into the manager's slot for this style's group and then reads that
		// group's selected AccountInfo back. For an unknown style, or when no info is found,
		// mAccountFullNumber keeps its earlier value.
		switch (m_Type) {
		
		case HLUIAccount.CHUNGYAK_STYLE:
			mAccountManager.setYusangchoengyakAccountIdx(m_iAccountIndex);
			accountInfo = mAccountManager.getSelectedYusangchungyakAccountInfo();
			break;
		case HLUIAccount.BASE_STYLE:
		case HLUIAccount.JOOMOON_STYLE:
		case HLUIAccount.ETC_STYLE:
		case HLUIAccount.SEARCH_STYLE:
		case HLUIAccount.JOOMOONGARO_STYLE:
		case HLUIAccount.SERCHHELP_STYLE:
			mAccountManager.setJoomoonAccountIdx(m_iAccountIndex);
			accountInfo = mAccountManager.getSelectedJoomoonAccountInfo();
			break;
		case HLUIAccount.ICHEA_STYLE:
		case HLUIAccount.ICHEA_BTN_STYLE:
			mAccountManager.setIcheAccountIdx(m_iAccountIndex);
			accountInfo = mAccountManager.getSelectedIcheAccountInfo();
			break;
		case HLUIAccount.FINANCE_STYLE:
			mAccountManager.setFinanceAccountIdx(m_iAccountIndex);
			accountInfo = mAccountManager.getSelectedFinanceAccountInfo();
			break;
		case HLUIAccount.ISA_BTN_STYLE:
			mAccountManager.setISAAccountIdx(m_iAccountIndex);
			accountInfo = mAccountManager.getSelectedISAAccountInfo();
			break;
		case HLUIAccount.ISA_BTN_STYLE2:
			mAccountManager.setNightOptionAccountIdx(m_iAccountIndex);
			accountInfo = mAccountManager.getSelectedNightOptionAccountInfo();
			break;
		default:
			return;
		}
		if (accountInfo == null) {
			return;
		}
		mAccountFullNumber = accountInfo.getAccountFullNumber(); 
	}

	/**
	 * 리스트에 데이터와 계좌 인덱스를 가져온다.
	 */
	private void setType() {
		// Resets the secure field's settings on each call, before the list is reloaded.
		m_secureInput.setSecureInput(4, 2, StringDecryptor.decryptBytesB(953548362, new byte[]{}, -1839738121), 12);
		switch (m_Type) {
		case HLUIAccount.CHUNGYAK_STYLE:
			m_accountData = mAccountManager.getYusangcheongyakAccountList();
			m_iAccountIndex = mAccountManager.getYusangcheongyakAccountIdx();
			break;
		case HLUIAccount.BASE_STYLE:
		case HLUIAccount.JOOMOON_STYLE:
		case HLUIAccount.ETC_STYLE:
		case HLUIAccount.SEARCH_STYLE:
		case HLUIAccount.JOOMOONGARO_STYLE:
		case HLUIAccount.SERCHHELP_STYLE:
			m_accountData = mAccountManager.getJoomoonAccountList();
			m_iAccountIndex = mAccountManager.getJoomoonAccountIdx();
			break;
		case HLUIAccount.ICHEA_STYLE:
			m_accountData = mAccountManager.getIcheAccountList();
			m_iAccountIndex = mAccountManager.getIcheAccountIdx();
			// Only ICHEA_STYLE and ISA_BTN_STYLE change the manager's account group (2 and 8);
			// ICHEA_BTN_STYLE reads the same list without changing the group.
			mAccountManager.setAccountGroupChange(2);
			break;
		case HLUIAccount.ICHEA_BTN_STYLE:
			m_accountData = mAccountManager.getIcheAccountList();
			m_iAccountIndex = mAccountManager.getIcheAccountIdx();
			break;
		case HLUIAccount.FINANCE_STYLE:
			m_accountData = mAccountManager.getFinanceAccountList();
			m_iAccountIndex = mAccountManager.getFinanceAccountIdx();
			break;
		case HLUIAccount.ISA_BTN_STYLE:
			m_accountData = mAccountManager.getISAAccountList();
			m_iAccountIndex = mAccountManager.getISAAccountIdx();
			mAccountManager.setAccountGroupChange(8);
			break;
		case HLUIAccount.ISA_BTN_STYLE2:
			m_accountData = mAccountManager.getNightOptionAccountList();
			m_iAccountIndex = mAccountManager.getNightOptionAccountIdx();
			break;
		default:
			break;
		}
		
		// With ACCOUNT_ONLYNUM, each entry becomes its first nine characters, for example a
		// 15-character entry turns into 9. A shorter entry makes substring throw.
		if (m_TypeNumber == 1) {
			ArrayList<String> accList = new ArrayList<>();
			for (int i = 0; i < m_accountData.size(); i++) {
				accList.add(m_accountData.get(i).substring(0, 9));
			}
			m_accountData = accList;
		}
	}

	@Override
	public void OnPasswordData() {
		setSecureInput(mAccountManager.getPwdLength());
	}

	// 계좌 정보를 리턴(콤보에서 선택된 아이템)
	public String getAccountInfo() {
		
		return m_comboBtn.getSelectString();
	}
	
	// 계좌번호의 속성을 반환
	public int getAccountType() {
		// Turns the combo position into an index in the manager's full account list, using a group
		// code per style (1, 2, 4, 5, 8 or 7). For any other style iRealIndex stays 0, so the
		// first account's type is returned.
		int iselectIndex = m_comboBtn.getSelectIndex();
		int iRealIndex = 0;
		
		switch (m_Type) {
		
		case HLUIAccount.BASE_STYLE:
		case HLUIAccount.JOOMOON_STYLE:
		case HLUIAccount.ETC_STYLE:
		case HLUIAccount.SEARCH_STYLE:
		case HLUIAccount.JOOMOONGARO_STYLE:
		case HLUIAccount.SERCHHELP_STYLE:
			iRealIndex = mAccountManager.getRealAccountIdx(1, iselectIndex);
			break;
		case HLUIAccount.ICHEA_STYLE:
		case HLUIAccount.ICHEA_BTN_STYLE:
			iRealIndex = mAccountManager.getRealAccountIdx(2, iselectIndex);
			break;
		case HLUIAccount.CHUNGYAK_STYLE:
			iRealIndex = mAccountManager.getRealAccountIdx(4, iselectIndex);
			break;
		case HLUIAccount.FINANCE_STYLE:
			iRealIndex = mAccountManager.getRealAccountIdx(5, iselectIndex);
			break;
		case HLUIAccount.ISA_BTN_STYLE:
			iRealIndex = mAccountManager.getRealAccountIdx(8, iselectIndex);
			break;
		case HLUIAccount.ISA_BTN_STYLE2:
			iRealIndex = mAccountManager.getRealAccountIdx(7, iselectIndex);
			break;
		}
		AccountInfo accountInfo = (AccountInfo) mAccountManager.getAllAccountInfoList().get(iRealIndex);
		return accountInfo.getAccountType();
	}
	
	public int getCurrentIndex() {
		
		return m_iAccountIndex;
	}
	
	//@mts 비밀번호 처리용
	public String getEncPassword() {
		return mAccountManager.getEncPassword();
	}
	
	// 풀계좌번호 반환
	public String getFullAccountNumber() {
		// Recomputed on every call, so reading the number also updates the manager's selected
		// index and may clear the encrypted password.
		setAccountFullNumber();
		return mAccountFullNumber;
	}
	
	public String getFullAccountNumberSise() {
		return StringDecryptor.decryptBytesI(-1958849393, new byte[0], 198086060, 482933183, 1856345204);
	}
	
	@SuppressWarnings("unchecked")
	public void initAccountCtrl() {
		mAccountManager = App.getInstance().getAccountManager();
		mAccountManager.setOnFXAccountManagerListener(this);
		
		// setAccountCtrl calls setType again, so the list is loaded twice during setup; the copy
		// below needs m_accountData to be non-null.
		setType();
		
		Array<String> allList = new Array<String>();

		// Copies the entries into the Array type that the combo's setArrList takes.
		for (int i = 0; i < m_accountData.size(); i++) {
			allList.add((String) m_accountData.get(i));
		}
		m_comboBtn.setArrList(allList);
		
		setAccountCtrl();
	}
	
	public boolean isPasswordOk() {
		return mAccountManager.ismIsPasswordOK();
	}

	@Override
	public void onClick(View v) {
		
		// Dispatches by view identity; only the search and help buttons use this handler, and
		// absent listeners are skipped.
		if (v.equals(m_searchBtn)) {
			if (m_Searchlistener != null)
				m_Searchlistener.onClickSearchButton();
		} else if (v.equals(m_helpBtn)) {
			if (m_Helplistener != null)
				m_Helplistener.onClickHelpButton();

		}

	}

	@Override
	public void onClickCombo() {
		if (m_ClikcComboltener != null) {
			m_ClikcComboltener.onClickAccoutCombo();
		}
	}

	@Override
	public void onSelected(HLUIComboButton p, LLUIButton btn, int idx) {
		
		// 멤버에 계좌번호 저장
		setAccountFullNumber();
	}
	
	public void setAccountCtrl() {
		setType();
		
		boolean enable = false;
		
		// The combo, password field and search button are enabled only when the list has at least
		// one entry; the help button is left as it is.
		if (m_accountData != null && m_accountData.size() > 0) {
			enable = true;
		} else {
			enable = false;
		}
		
		m_comboBtn.setEnabled(enable);
		m_secureInput.setEnabled(enable);
		m_searchBtn.setEnabled(enable);

		// Restores the index stored in the manager for this group and shows the stored password
		// length as masked characters.
		m_comboBtn.setComboListSelect(m_iAccountIndex);
		m_secureInput.setPassText(mAccountManager.getPwdLength());
	}
	
	@Override
	public void setBackgroundColor(int color) {
		// Colours the inner background too, since it would otherwise cover the colour set on this
		// view.
		mBG.setBackgroundColor(color);
		super.setBackgroundColor(color);
	}
	
	public void setBarBackground(int viewid) {
		mBG.setBackgroundResource(viewid);
	}
	
	public void setBtnWeight(int type) {
		// Only SERCHHELP_STYLE changes the layout: the combo and search button get weights of 163
		// and 47, so the combo takes about 78% of the space the two share.
		if (type == SERCHHELP_STYLE) {
			LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)m_comboBtn.getLayoutParams();
			ll.weight = 163;
			m_comboBtn.setLayoutParams(ll);
			
			ll = (LinearLayout.LayoutParams)m_searchBtn.getLayoutParams();
			ll.weight = 47;
			m_searchBtn.setLayoutParams(ll);
			
		}
	}
	
	public void setChangeAccount(int position) {
		m_comboBtn.setComboListSelect(position);
		// Selecting another account also replaces the password field's text, so a password typed
		// for the old account does not stay shown.
		m_secureInput.setText(StringDecryptor.decryptBytesI(-1958849393, new byte[0], 198086060, 482933183, 1856345204));
	}
	
	public void setComboBackground(int viewid) {
		m_comboBtn.setBackgroundResource(viewid);
		// This left padding of 8 is raw pixels and is not scaled like the sizes in initCoversion.
		m_comboBtn.setPadding(8, 0, 0 , 0);
	}
	
	public void setListClose() {
		
		m_comboBtn.setComboListClose();
	}
	
	// 계좌보이는 커스텀 뷰 리스너 
	public void setOnAccountComboClickListener($OnAccountComboClickListener lis)
	{
		m_ClikcComboltener = lis;
	}
	
	public void setOnAccountGaroJumunListener($OnAccountGaroJumunListener lis)
	{
		m_GaroJumunlistener = lis;
	}
	
	public void setOnAccountGaroListener($OnAccountGaroListener lis)
	{
		m_Garolistener = lis;
	}
	
	public void setOnAccountHelpListener($OnAccountYasangListener lis)
	{
		m_Helplistener = lis;
	}
	
	public void setOnAccountSearchListener($OnAccountSearchListener lis)
	{
		m_Searchlistener = lis;
	}
	
	public void setSecureInput(int length) {
		
		// Only the number of masked characters is passed, not the password itself.
		m_secureInput.setPassText(length);
	}
}
