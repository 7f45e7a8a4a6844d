/*
 * Builds the account-opening input step of a brokerage popup. It has a member-type combo, a
 * join-type combo that depends on it, two document buttons, and a maturity-date picker limited to
 * a range of years ahead. Choosing a member type rebuilds the join-type combo and decides whether
 * that combo and the document buttons are active. It also decides whether the host popup's Next
 * button is enabled. checkNextButton combines both combo indexes with the externally set
 * isCallbackRight flag. The host reads the inputs through getDate, getJoinCls and getJoinTp, and
 * drives the step through onViewLoad, onNext and onPrev.
 */
package kr.co.evladex.isa.view.brokerage;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.stealien.const_;

import java.util.Calendar;
import java.util.GregorianCalendar;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.BaseView;

import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIButton;
import privovik.lui.LLUIDatePicker;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIDatePicker;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.etc.Util;

import raltavio.data.Array;

/**
 * Step2_OpenAccount
 * 계좌 개설 > 정보 입력 Step
 * @fileName Step2_OpenAccount.java
 */
public class Step2_OpenAccount extends BaseView implements View.OnClickListener, HLUIComboButton.OnComboListener {

	private static String mBtn_Text_01 = "\ud655\uc778";
	
	// 컨트롤 ui
	private SUIComboButton mComboShowMemberType;
	private SUIComboButton mComboShowJoinType;
	private SUIButton mBtnDocOffline;
	private SUIButton mBtnOnlineNumber;
	
	private SUILabel mLabBaseAccount;
	private SUILabel mPaymentLimitDescLbl;
	private SUIDatePicker mDatePicker;
	
	/**
	 * Titles and their texts are matched by index, so both arrays must keep the same length of
	 * five; init walks them together.
	 */
	private SUILabel mLblTitle[] = new SUILabel[5];
	private final String strLblTitleText[] = {const_.S4(11106), const_.S4(11107), const_.S4(11108), const_.S4(11109), const_.S4(11110)};
	
	private String mDetailUrl;
	/**
	 * Host popup; the constructor casts the given Context to it, so this view can only be built
	 * inside a BrokerageMain_PopupView, otherwise a ClassCastException is thrown.
	 */
	private BrokerageMain_PopupView mContext;
	
	/**
	 * Gate for Next when member type index 1 or 2 is chosen; this class only clears it (onNext,
	 * onPrev), so it must be set true from outside before checkNextButton can pass those cases.
	 */
	public boolean isCallbackRight = false;
	
	public Step2_OpenAccount(Context context) {
		super(context);
		
		// inflate
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService( const_.S4(11111) );
		// Inflating with this view as root attaches the layout, so the findViewById calls in init
		// only work after this line.
		inflater.inflate( R.layout.v_step2_open_account, this );

		mContext = (BrokerageMain_PopupView)context;
		
		init();
	}

	/**
	 * Step2-open account 사용 View 초기화
	 */
	private void init() {

		mComboShowMemberType = (SUIComboButton) findViewById(R.id.member_type_combo);
		mComboShowJoinType = (SUIComboButton) findViewById(R.id.join_type_combo);
		mBtnDocOffline = (SUIButton) findViewById(R.id.btn_brokerage_doc_offline);
		mBtnOnlineNumber = (SUIButton) findViewById(R.id.btn_brokerage_doc_onlinenumber);
		
		mBtnDocOffline.setOnClickListener(this);
		mBtnOnlineNumber.setOnClickListener(this);
		
		mLblTitle[0] = (SUILabel) findViewById(R.id.base_account_lbl);
		mLblTitle[1] = (SUILabel) findViewById(R.id.member_type_lbl);
		mLblTitle[2] = (SUILabel) findViewById(R.id.payment_limit_lbl);
		mLblTitle[3] = (SUILabel) findViewById(R.id.due_date_lbl);
		mLblTitle[4] = (SUILabel) findViewById(R.id.join_type_lbl);
		
		int i=0;
		// The enhanced for gives no index, so i advances alongside it to pick the matching text
		// from strLblTitleText.
		for(SUILabel label : mLblTitle) {
			label.setFont(UIFont.defaultFontWithSize(14));
			label.setTextColor(Color.rgb(51, 51, 51));
			label.setBackgroundResource(R.color.CalcuGray1);
			label.setText(strLblTitleText[i++]);
		}
		
		mLabBaseAccount = (SUILabel)findViewById(R.id.base_account_desc_lbl);
		mPaymentLimitDescLbl = (SUILabel)findViewById(R.id.payment_limit_desc_lbl);
		
		initOpenAccountComboValue(mComboShowMemberType);
		initOpenAccountComboValue(mComboShowJoinType);
		
		// Join type stays disabled until member type index 1 is chosen in onSelected.
		mComboShowJoinType.setEnable(false);
		
		mBtnDocOffline.setVisibility(View.INVISIBLE);
		mBtnOnlineNumber.setVisibility(View.INVISIBLE);
		mComboShowJoinType.setNoSelectedNoHint();
		
		mPaymentLimitDescLbl.setFont(UIFont.defaultFontWithSize(12));
		mPaymentLimitDescLbl.setText(const_.S4(11112));
		
		
		mDatePicker = (SUIDatePicker) findViewById(R.id.due_date_date_picker);
	     // 기본 날짜: 어제 날짜 기준 10년 후

		 Calendar currentCalendar = new GregorianCalendar();
         currentCalendar.set(currentCalendar.get(Calendar.YEAR)
                 , currentCalendar.get(Calendar.MONTH)
                 , currentCalendar.get(Calendar.DATE));
         // Stepping back one day gives yesterday; on the first of a month this rolls into the last
         // day of the previous month.
         currentCalendar.add(Calendar.DATE, -1);
         
         // Calendar.MONTH is zero-based, hence the +1; the ten years are added only to the printed
         // year, not to the calendar itself.
         String item1Value = String.format(const_.S4(11113)
         		, currentCalendar.get(Calendar.YEAR) + 10
         		, currentCalendar.get(Calendar.MONTH) + 1
         		, currentCalendar.get(Calendar.DATE));
         
         mDatePicker.setFont(UIFont.defaultFontWithSize(13));
         mDatePicker.setOnDatePickerListener(new LLUIDatePicker.OnDatePickerListener() {
			
			@Override
			public void OnData(String strYear, String strMonth, String strDay) {
				// Each part is parsed to int and written back through the format string, so the
				// stored date follows that pattern; a non-numeric part would throw
				// NumberFormatException.
				int iYear = Integer.parseInt(strYear);
				int iMonth = Integer.parseInt(strMonth);
				int iDay = Integer.parseInt(strDay);

				mDatePicker.setDate(String.format(const_.S4(11105),iYear, iMonth,iDay));
			}
		});

         // 선택 가능 범위: 3년 후 ~ 10년 후 전날
        Calendar minDate = new GregorianCalendar();
        // Earliest selectable date is today three years ahead, with month and day unchanged.
        minDate.set( minDate.get(Calendar.YEAR) + 3
        		, minDate.get(Calendar.MONTH)
        		, minDate.get(Calendar.DATE));
        
        String minValue = String.format(const_.S4(11114)
        		, minDate.get(Calendar.YEAR)
        		, minDate.get(Calendar.MONTH) + 1
        		, minDate.get(Calendar.DATE));
		
	     Calendar maxCalendar = new GregorianCalendar();
	     // Latest selectable date is today ten years ahead, then one day back.
	     maxCalendar.set( maxCalendar.get(Calendar.YEAR) + 10
	             , maxCalendar.get(Calendar.MONTH)
	             , maxCalendar.get(Calendar.DATE));
	     maxCalendar.add(Calendar.DATE, -1);
	     String maxValue = String.format(const_.S4(11115)
	             , maxCalendar.get(Calendar.YEAR)
	             , maxCalendar.get(Calendar.MONTH) + 1
	             , maxCalendar.get(Calendar.DATE));
	     
	     mDatePicker.setPickerMinMaxDate(minDate, maxCalendar);

         // The default normally equals the upper limit, since both are one day short of ten years
         // ahead.
         mDatePicker.setDate(item1Value);

	     
	}
	
	/**
	 * Step2-open account 내 combo 초기화
	 * @param mCombo
	 */
	private void initOpenAccountComboValue(HLUIComboButton mCombo) {
		// Combos are rebuilt from init, onViewLoad and each member selection, so old children are
		// removed first to keep content from stacking.
		if( mCombo.getChildCount() > 0 ) {
			mCombo.removeAllViews();
		}
		
		HLUIComboParam initValue = new HLUIComboParam();		
		initValue.m_iImageComboTitle = R.drawable.combo_bg;
		initValue.m_iTextColor = Color.BLACK;
		initValue.m_iTextDisableColor = Color.BLACK;
		initValue.m_iComboTitleAlign = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		initValue.m_iListWidth = 0;
		// Fixed list height of 320 with 60-high cells.
		initValue.m_iListHeight = 320;
		initValue.m_iCellHeight = 60;
		initValue.m_iPaddingLeft = 0;
		initValue.m_iPaddingRight = 0;
		initValue.m_iPaddingTop = -7;		
		initValue.m_iPaddingBottom = 0;
		initValue.m_iMaxList = 0;
		
		initValue.m_uifFntTitle =  UIFont.defaultFontWithSize(16);
		initValue.m_uifFntList = UIFont.defaultFontWithSize(14);
		initValue.m_uifFntHint = UIFont.defaultFontWithSize(9);

		initValue.m_strHintText = const_.S4(11116);
		
		initValue.m_iBottomBlankHeight = 0;
		initValue.m_luibBlankButton = null;
		initValue.m_coverView = null;
		initValue.m_useSmallHintText = false;

		// A combo that is neither field keeps an empty item list and the generic hint set above.
		Array<String> items = new Array<String>();
		if( mCombo.equals(mComboShowMemberType) ) {
			initValue.m_strHintText = const_.S4(11117);
        	String item1Text = const_.S4(11118);
        	String item2Text = const_.S4(11119);
        	String item3Text = const_.S4(11120);
        	items.add(new String[]{item1Text, item2Text, item3Text});
		} else if ( mCombo.equals(mComboShowJoinType) ) {
			// The join-type hint depends on whether member index 1 is selected, which is why
			// onSelected rebuilds this combo after every member change.
			if (mComboShowMemberType.getSelectIndex() == 1)
				initValue.m_strHintText = const_.S4(11121);
			else
				initValue.m_strHintText = const_.S4(11122);
        	String item1Text = const_.S4(11123);
        	String item2Text = const_.S4(11124);
        	String item3Text = const_.S4(11125);
        	items.add(new String[]{item1Text, item2Text, item3Text});			
		}
		
		mCombo.setInitValue(initValue);
		mCombo.setArrList(items);
        // Selections in either combo arrive in onSelected of this view.
        mCombo.setListener(this);		
		mCombo.setListDirection(4);
	}
	
	/**
	 * "다음" 버튼 enable check
	 */
	public boolean checkNextButton() {
		boolean isCheck = false;
		
		// Indexes are zero-based with -1 for no selection; MEMBER -1 matches no case and leaves
		// isCheck false.
		final int MEMBER = mComboShowMemberType.getSelectIndex();
		final int JOIN = mComboShowJoinType.getSelectIndex();
		
		switch (MEMBER) {
		// Member index 0 needs no further input.
		case 0:
			isCheck = true;
			break;
		case 1:
			// Index 1 needs both a join type and the flag: JOIN 2 with the flag true gives true,
			// JOIN -1 gives false.
			if (JOIN != -1 && isCallbackRight) {
				isCheck = true;
			}
			break;
		case 2:
			// Index 2 has no join type, so only the flag decides.
			isCheck = isCallbackRight;
			break;
		}
		
		return isCheck;
	}
	
	/**
	 * Step2-open account 내 DatePicker 날자 return
	 * @return Date (String)
	 */
	public String getDate() {
		return mDatePicker.getDate();
	}
	
	/**
	 * Step2-open app 내 회원 구분 Combo의 "선택된" 값 return
	 * @return String
	 */
	public String getJoinCls(){
		String str;
		int m_i = mComboShowMemberType.getSelectIndex();
		// The index is shifted to one-based, so the first item formats as 1 and no selection as 0.
		str = String.format(const_.S4(11126), m_i+1);
		return str;
	}
	
	/**
	 * Step2-open app 내 가입 유형 Combo의 "선택된" 값 return
	 * @return String
	 */
	public String getJoinTp(){
		
		String str;
		
		// Only member index 1 uses a join type; every other member index yields one fixed code.
		if(mComboShowMemberType.getSelectIndex() != 1)
			str = const_.S4(11127);
		else
		{
			int m_i = mComboShowJoinType.getSelectIndex();
			// Same one-based shift as getJoinCls: join index 0 formats as 1.
			str = String.format(const_.S4(11128), m_i+1);
		}

		
		return str;
	}
	
	@Override
	public void onClick(View v) {
		if(v.equals(mBtnDocOffline)) {
			// App.ET selects which of two URLs is opened.
			final String url = (App.ET) ? const_.S4(11129) : const_.S4(11130);
			App.getInstance().getMainStartActivityContext().gotoView(
					const_.S4(11131), true, url, true);
			App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
		}
		
		if (v.equals(mBtnOnlineNumber)) {
			// 계좌번호와 성명은 암호화하여 url 파라미터로 전달
			String pin = const_.S4(11132);
			// Account number and user name are AES-encrypted with the pin before being appended to
			// the query.
			String accountNumber = mContext.getFullAccountNumber();
			String userName = App.getInstance().getUserInfo().mUserName;
			// The buttons are visible only for member index 1 or 2, so this is normally "2" or
			// "3".
			String memberType = "" + (mComboShowMemberType.getSelectIndex() + 1);
			String urls = (App.ET) ? const_.S4(11133) : const_.S4(11134);
			
			urls += const_.S4(11135) + Util.getEncryptAES(pin, accountNumber)
					 + const_.S4(11136) + Util.getEncryptAES(pin, userName)
					 + const_.S4(11137) + memberType;
			
			App.getInstance().getMainStartActivityContext().gotoView(
					const_.S4(11138), true, urls, true);
			App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
		}
	}
	
	@Override
	public boolean onNext() {
		// Clearing the flag on leaving forward means returning to this step requires it to be set
		// again.
		isCallbackRight = false;
		return true;
	}

	@Override
	public boolean onPrev() {
		// Back restores the same state as member index 0: join disabled, buttons hidden, Next
		// enabled, flag cleared.
		mComboShowJoinType.setEnable(false);
		mBtnDocOffline.setVisibility(View.INVISIBLE);
		mBtnOnlineNumber.setVisibility(View.INVISIBLE);
		mContext.nextBtnEnable(true);
		mComboShowJoinType.setNoSelectedNoHint();
		isCallbackRight = false;
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}
	
	@Override
	public void onSelected(final HLUIComboButton mCombo,
			final LLUIButton element, final int position) {
		// The join combo is rebuilt on every member change, dropping any earlier join selection.
		mCombo.setComboTitleColor(Color.BLACK);
		if( mCombo.equals(mComboShowMemberType) ) {
			initOpenAccountComboValue(mComboShowJoinType);
			
			// Index 1 enables the join combo, index 2 keeps it disabled; both fall through to show
			// the buttons, while any other index resets and returns.
			if (mComboShowMemberType.getSelectIndex() == 1) {
				mComboShowJoinType.setEnable(true);
			} else if (mComboShowMemberType.getSelectIndex() == 2) {
				mComboShowJoinType.setEnable(false);
			} else {
				mComboShowJoinType.setEnable(false);
				mBtnDocOffline.setVisibility(View.INVISIBLE);
				mBtnOnlineNumber.setVisibility(View.INVISIBLE);
				mContext.nextBtnEnable(true);
				mComboShowJoinType.setNoSelectedNoHint();
				return;
			}
			// Next is disabled here and re-enabled only when a join selection passes
			// checkNextButton.
			mBtnDocOffline.setVisibility(View.VISIBLE);
			mBtnOnlineNumber.setVisibility(View.VISIBLE);
			
			// 각 조건 판단 후 통과 되었을 경우 true로 변경
			mContext.nextBtnEnable(false);
		} else if ( mCombo.equals(mComboShowJoinType) ) {
			// 각 조건 판단 후 통과 되었을 경우 true로 변경
			mContext.nextBtnEnable(checkNextButton());
			
		}
	}

	@Override
	public void onViewLoad() {
		// Rebuilding both combos clears earlier selections each time the step is shown, so Next
		// starts disabled.
		initOpenAccountComboValue(mComboShowMemberType);
		initOpenAccountComboValue(mComboShowJoinType);
		
		mContext.showPrevButton(true);
		mContext.showNextButton(true);
		mContext.nextBtnEnable(false);
		
		// The base account text comes from the host each time the view loads.
		mLabBaseAccount.setText(mContext.getAccountInfo());
		
	}
}
