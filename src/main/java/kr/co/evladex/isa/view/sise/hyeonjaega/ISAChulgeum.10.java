package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIButtonListener;
import privovik.sui.SUIDatePicker;
import privovik.sui.SUIDatePicker.DatePickerListener;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import privovik.sui.SUIScrollTable;
import privovik.sui.SUIScrollTableParam;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import raltavio.data.TableData;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements HLUIComboButton.$OnComboListener, View.OnClickListener, LLUIPopup.$OnLUIModalListener, LLUIScrollTable.$OnScrollTableListener, HLUIAccount.$OnAccountSearchListener, HLUIComboButton.$OnClick2Listener{
	
	private View secondSectionView;
	private View historyTab;
	
	private SUIAccount accountSlot1;
	private SUILabel labelAccount1;
	private SUILabel feeLabel2;
	private SUILabel labelAccount2;
	private SUILabel labelWithdrawable;
	private SUILabel labelLimit;
	
	private SUINumberInput amountInput2;
	private SUIButton buttonWithdraw;
	
	private SUILabel labelFee;
	private SUILabel labelDepositBank;
	private SUILabel labelDepositAccount;
	private SUILabel balanceLabel2;
	
	private SUILabel labelRow2;
	private SUILabel labelRow3;
	private SUILabel labelRow4;
	private SUILabel labelRow5;
	private SUILabel labelRow6;
	private SUILabel labelRow7;
	private SUILabel labelRow8;
	private SUILabel labelRow9;
	private SUIButton buttonConfirm2;
	
	SUIAccount accountSlot2;
	private SUILabel historyQueryDate;
	private SUIDatePicker historyStartDatePicker;
	private SUIDatePicker endDatePicker;
	private SUILabel historyCaution;
	private SUIScrollTable historyTable;
	TableData historyData;
	ArrayList<String> historyKeys;
	
	
	private void initHistoryTab() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		accountSlot2 = (SUIAccount) historyTab.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(historyTab, R.id.history_account);
		accountSlot2.setStyle(11);
		accountSlot2.setOnAccountSearchListener(this);
		
		historyQueryDate = (SUILabel) historyTab.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(historyTab, R.id.history_query_date);
		historyQueryDate.setBold();
		historyQueryDate.setTextColorID(R.color.TEXT_COMMON_GRAY2);
		
		GregorianCalendar cal = new GregorianCalendar();
		
		int calendarValue1 = (Integer) cal.getClass()
				.getMethod(StringDecryptor.decryptCalendarAccessor(new byte[]{}, -494707057, 585076575), int.class)
				.invoke(cal, 1);
		
		int calendarValue2 = (Integer) cal.getClass()
				.getMethod(StringDecryptor.decryptCalendarAccessor(new byte[]{}, -494707057, 585076575), int.class)
				.invoke(cal, 2);
		calendarValue2 -= 3;
				
		int calendarValue5 = (Integer) cal.getClass()
				.getMethod(StringDecryptor.decryptCalendarAccessor(new byte[]{}, -494707057, 585076575), int.class)
				.invoke(cal, 5);
				
		cal.getClass()
				.getMethod(StringDecryptor.decryptCalendarMutator(1097165523, -1239944154, new byte[]{}, 1389477916, 534871460),
				int.class, int.class, int.class).invoke(cal, calendarValue1, calendarValue2, calendarValue5);
				
		final String QUERY_PATTERN = StringDecryptor.decryptBytesC(-1040186318, 517835519, new byte[]{});
		Object[] formatArgs = new Object[3];
		int formatValue1 = (Integer) cal.getClass()
				.getMethod(StringDecryptor.decryptCalendarAccessor(new byte[]{}, -494707057, 585076575), int.class)
				.invoke(cal, 1);
		formatArgs[0] = (Integer) Class.forName(StringDecryptor.decryptBoxingClass(1796832851,
				new byte[]{}, -331572781, 554960496, 696769317))
				.getMethod(StringDecryptor.decryptBoxingMethod(-2001050921, new byte[]{}, -765226565, 757310066),
				int.class).invoke(null, formatValue1);
		int formatValue2 = (Integer) cal.getClass()
				.getMethod(StringDecryptor.decryptCalendarAccessor(new byte[]{}, -494707057, 585076575), int.class)
				.invoke(cal, 2) + 1;
		formatArgs[1] = (Integer) Class.forName(StringDecryptor.decryptBoxingClass(1796832851,
				new byte[]{}, -331572781, 554960496, 696769317))
				.getMethod(StringDecryptor.decryptBoxingMethod(-2001050921, new byte[]{}, -765226565, 757310066),
				int.class).invoke(null, formatValue2);
		int formatValue5 = (Integer) cal.getClass()
				.getMethod(StringDecryptor.decryptCalendarAccessor(new byte[]{}, -494707057, 585076575), int.class)
				.invoke(cal, 5);
		formatArgs[2] = (Integer) Class.forName(StringDecryptor.decryptBoxingClass(1796832851,
				new byte[]{}, -331572781, 554960496, 696769317))
				.getMethod(StringDecryptor.decryptBoxingMethod(-2001050921, new byte[]{}, -765226565, 757310066),
				int.class).invoke(null, formatValue5);
		String format = (String) Class.forName(StringDecryptor.decryptFormatterClass(1143743664, -1091267361,
				new byte[]{}, 478549899))
				.getMethod(StringDecryptor.decryptFormatterMethod(157329672, -1655246958, 1551460604, 106494514, new byte[]{}),
				String.class, Object[].class).invoke(null, QUERY_PATTERN, formatArgs);
		historyStartDatePicker = (SUIDatePicker) historyTab.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(historyTab, R.id.history_startdate_btn);
		historyStartDatePicker.setFont(UIFont.defaultFontWithSize(11.0F));
		historyStartDatePicker.setOnDatePickerListener(new DatePickerListener() {
			@Override
			public void onDatePickerChanged(String date) {
				Toast.makeText(ISAChulgeum.this, date, Toast.LENGTH_SHORT).show();
			}
		});
		historyStartDatePicker.setDate(format);
		
		endDatePicker = (SUIDatePicker) historyTab.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(historyTab, R.id.history_enddate_btn);
		endDatePicker.setFont(UIFont.defaultFontWithSize(11.0F));
		endDatePicker.setOnDatePickerListener(new DatePickerListener() {
			@Override
			public void onDatePickerChanged(String date) {
				Toast.makeText(ISAChulgeum.this, date, Toast.LENGTH_SHORT).show();
			}
		});
		endDatePicker.setDate(Util.getTodayDate());
		
		historyCaution = (SUILabel) historyTab.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(historyTab, R.id.history_caution);
		historyCaution.setFont(UIFont.defaultFontWithSize(12.0F));
		historyCaution.setBold();
		historyCaution.setTextColorID(R.color.TEXT_COMMON_GRAY2);
		
		historyTable = (SUIScrollTable) historyTab.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(historyTab, R.id.history_table);
		historyData = new TableData();
		historyKeys = new ArrayList<String>();
		
		SUIScrollTableParam param = new SUIScrollTableParam();

		// header and row share the width, font size, line and cell arrays
		int[] header_widths = new int[] {}; 
		Object[] header_titles = new Object[] {};
		
		UIFont header_font = UIFont.defaultFontWithSize(12.0F); 
		
		int[] header_fontsize = new int[] { 10, 10, 10, 10, 10 };
		int[] header_line = new int[] { 0, 0, 0, 0, 1 };
		
		Rect[] cellRect = param.getCellRect(header_widths, 50);
		
		UIFont ST_btnfont1 = UIFont.defaultFontWithSize(10.0F);
		
		int row_height = 50;
		int[] row_regularFID = new int[] { 0, 0, 0, 0, 0 };
		int[] row_labeltype = new int[] { -1, -1, -1, -1, -1 };
		int[] row_gravity = new int[] {};
		int[] row_format = new int[] {};
		
		int[] startColor = new int[] { R.color.ScrollTableText, R.color.ScrollTableText, R.color.ScrollTableText, R.color.ScrollTableText, R.color.WHITE };
		int[] Image = new int[] { 0, 0, 0, 0, R.drawable.c_btn_common_02 };

		int[] gravity = new int[] { Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER };

		param.m_iHeaderTypes = new int[] { 0, 0, 0, 0, 0 };
		param.m_iHeaderHeight = 50;
		param.m_iHeaderWidths = header_widths;
		param.m_obHeaderTitle = header_titles;
		param.m_uifHeaderFont = header_font;
		param.m_iHeaderFontSize = header_fontsize;
		param.m_iHeaderGravity = gravity;
		param.m_iHeaderLine = header_line;
		param.m_rtHeaderCell = cellRect;
		param.m_iHeaderBGColorID = R.drawable.c_tableheader_bg1;
		param.m_iRowTypes = new int[] {};
		param.m_iRowHeight = row_height;
		param.m_iRowWidths = header_widths;
		param.m_uifRowFont = ST_btnfont1;
		param.m_iRowFontSize = header_fontsize;
		param.m_iRowGravity = row_gravity;
		param.m_iRowFIDs = row_regularFID;
		param.m_iRowLabelType = row_labeltype;
		param.m_iRowFormats = row_format;
		param.m_iRowLine = header_line;
		param.m_rtRowCell = cellRect;
		param.m_iRowTextColor = startColor;
		param.m_iRowImage = Image;
		param.m_iFixCount = 5;
		param.m_iStyle = 0;
		param.m_iRealtimeType = 0;
		param.m_iEachLabelLine = new int[] {};
		
		historyTable.setInitValue(param);
		
		historyTable.setOnLUITableListener(this);
		historyTable.setOnButtonListener(new SUIButtonListener() {
			@Override
			public void onSUIButtonListener(View v, int value) {
			}
		});
	}
	
	/**
	 *<pre>
	 * 출금 탭 입력 폼 초기화
	 *</pre>
	 */
	private void initWithdrawTab() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		/*
		 * 출금 명세 섹션
		 */
		
		accountSlot1 = (SUIAccount) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.widthdraw_tab_account); 
		accountSlot1.setStyle(11);
		accountSlot1.setOnAccountSearchListener(this);
		
		labelAccount1 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_title_paymentcapital);
		labelAccount1.setBold();
		feeLabel2 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_paymentcapital);
		feeLabel2.setFormatter(65);
		feeLabel2.setTextColorID(R.color.IpchulgeumTitle);
		
		labelAccount2 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_title_possiblewithdraw);
		labelAccount2.setBold();
		labelWithdrawable = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_possiblewithdraw);
		labelWithdrawable.setFormatter(65);
		labelWithdrawable.setTextColorID(R.color.IpchulgeumTitle);
		
		labelLimit = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_title_withdrawrequest);
		labelLimit.setBold();
		
		amountInput2 = (SUINumberInput) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_input_price);
		amountInput2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		amountInput2.setLUINumberInput(16, 15);
		
		buttonWithdraw = (SUIButton) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_btn_allcash);
		buttonWithdraw.setTextColorID(R.color.white);
		buttonWithdraw.setBold();
		buttonWithdraw.setOnClickListener(this);
		setButtonEnabled(buttonWithdraw, false);
		
		/*
		 * 입금 명세 섹션
		 */
		
		labelFee = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_title_duedatewithdraw);
		labelFee.setBold();
		labelDepositBank = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_duedatewithdraw);
		labelDepositBank.setFormatter(8192);
		labelDepositBank.setTextColorID(R.color.IpchulgeumTitle);
		
		labelDepositAccount = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_title_depositaccount);
		labelDepositAccount.setBold();
		
		balanceLabel2 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_depositaccount);
		balanceLabel2.setTextColorID(R.color.IpchulgeumTitle);
		
		labelRow2 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_caution1);
		labelRow2.setFont(UIFont.defaultFontWithSize(10.0F));
		
		labelRow3 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_caution2);
		labelRow3.setFont(UIFont.defaultFontWithSize(10.0F));
		labelRow3.setBold();
		
		labelRow4 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_title_anuallimit);
		labelRow4.setBold();
		
		labelRow5 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_anuallimit);
		labelRow5.setFormatter(1);
		
		labelRow6 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_title_anualpayment);
		labelRow6.setBold();
		
		labelRow7 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_anualpayment);
		labelRow7.setFormatter(1);
	
		labelRow8 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_title_possbilepayment);
		labelRow8.setBold();
		
		labelRow9 = (SUILabel) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_possbilepayment);
		labelRow9.setFormatter(1);
		
		buttonConfirm2 = (SUIButton) secondSectionView.getClass()
				.getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
				711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_btn_withdraw);
		buttonConfirm2.setTextColorID(R.color.white);
		buttonConfirm2.setBold();
		buttonConfirm2.setOnClickListener(this);
	}
}
