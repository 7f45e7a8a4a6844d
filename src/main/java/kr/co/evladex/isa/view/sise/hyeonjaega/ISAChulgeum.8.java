package kr.co.evladex.isa.view.sise.hyeonjaega;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIDatePicker;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;

import raltavio.data.Array;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements LLUIScrollTable.$OnScrollTableListener, LLUIPopup.$OnLUIModalListener,
		HLUIComboButton.$OnComboListener, HLUIAccount.$OnAccountSearchListener,
		HLUIComboButton.$OnClick2Listener, View.OnClickListener {

	private SUILabel						labelExtra1;
	private SUIAccount					accountSearch;						/* 조회 계좌 객체 */
	private SUILabel						accountLabel2;
	private SUILabel						labelExtra3;
	private SUIComboButton				typeCombo;
	private SUILabel						labelExtra4;
	private SUILabel						accountNameLabel2;
	private SUILabel						labelExtra6;
	private SUIDatePicker					datePicker;
	private SUILabel						infoImageLabel;
	private SUILabel						optionLabel;
	private SUIComboButton				optionCombo;
	private SUIButton						confirmButton;
	private SUIButton						buttonAction1;
	private SUIButton						buttonAction2;

	private String						dateText1, dateText2;				/* 일자 */
	private final int sectionCode;

	private View							mangiSinchungTabView;


	private void initViews2() throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		// child views of the tab are looked up by id through reflection
		View tabView = this.mangiSinchungTabView;
		Method method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		Object obj = method.invoke(tabView, R.id.account_mangisinghcungtab);
		this.accountSearch = ((SUIAccount) obj);
		this.accountSearch.setStyle(11);
		this.accountSearch.setOnAccountSearchListener(this);

		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.title_mangisinchungtab1);
		this.labelExtra1 = ((SUILabel) obj);
		this.labelExtra1.setTextColorID(R.color.IpchulgeumTitle);
		obj = StringDecryptor.decryptBytesH(new byte[] {}, 2146049576, 803411297, -1752108910, 201788318);
		this.labelExtra1.setText((String) obj);
		this.labelExtra1.setBold();


		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.show_mangisinchungtab1);
		this.accountLabel2 = ((SUILabel) obj);
		this.accountLabel2.setFormatter(8192);
		this.accountLabel2.setTextColorID(R.color.black);


		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.title_mangisinchungtab2);
		this.labelExtra3 = ((SUILabel) obj);
		this.labelExtra3.setTextColorID(R.color.IpchulgeumTitle);
		obj = StringDecryptor.decryptBytesF(928172212, new byte[] {}, -330856662);
		this.labelExtra3.setText((String) obj);
		this.labelExtra3.setBold();



		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.show_mangisinchungtab2);
		this.typeCombo = ((SUIComboButton) obj);
		this.typeCombo.setOnClick2Listener(this);
		Util.setLeftMargin(this.typeCombo, 20);
		Util.setRightMargin(this.typeCombo, 20);
		setupComboButton(this.typeCombo);

		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.title_mangisinchungtab3);
		this.labelExtra4 = ((SUILabel) obj);
		this.labelExtra4.setTextColorID(R.color.IpchulgeumTitle);
		obj = StringDecryptor.decryptBytesP(1539628614, 784437342, 666015589, -1359683254, new byte[] {});
		this.labelExtra4.setText((String) obj);
		this.labelExtra4.setBold();


		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.show_mangisinchungtab3);
		this.accountNameLabel2 = ((SUILabel) obj);
		this.accountNameLabel2.setFormatter(8192);
		this.accountNameLabel2.setTextColorID(R.color.black);


		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.title_mangisinchungtab4);
		this.labelExtra6 = ((SUILabel) obj);
		this.labelExtra6.setTextColorID(R.color.IpchulgeumTitle);
		obj = StringDecryptor.decryptBytesF(872604126, new byte[] {}, -2064177669);
		this.labelExtra6.setText((String) obj);
		this.labelExtra6.setBold();


		GregorianCalendar calendar = new GregorianCalendar();
		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -494707057, 585076575), Integer.TYPE);
		obj = method.invoke(calendar, Calendar.YEAR);
		int year = ((Integer) obj).intValue();

		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -494707057, 585076575), Integer.TYPE);
		obj = method.invoke(calendar, Calendar.MONTH);
		int month = ((Integer) obj).intValue();

		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -494707057, 585076575), Integer.TYPE);
		obj = method.invoke(calendar, Calendar.DATE);
		int day = ((Integer) obj).intValue();

		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesJ(1097165523, -1239944154, new byte[] {}, 1389477916, 534871460), Integer.TYPE, Integer.TYPE, Integer.TYPE);
		method.invoke(calendar, year, month, day);

		String format1 = StringDecryptor.decryptBytesC(-1040186318, 517835519, new byte[] {});
		Object[] formatArgs1 = new Object[3];

		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -494707057, 585076575), Integer.TYPE);
		obj = method.invoke(calendar, Calendar.YEAR);
		method = Class.forName(StringDecryptor.decryptBytesI(1796832851, new byte[] {}, -331572781, 554960496, 696769317))
				.getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[] {}, -765226565, 757310066), Integer.TYPE);
		formatArgs1[0] = ((Integer) method.invoke(null, obj));

		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -494707057, 585076575), Integer.TYPE);
		obj = method.invoke(calendar, Calendar.MONTH);
		method = Class.forName(StringDecryptor.decryptBytesI(1796832851, new byte[] {}, -331572781, 554960496, 696769317))
				.getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[] {}, -765226565, 757310066), Integer.TYPE);
		formatArgs1[1] = ((Integer) method.invoke(null, obj));

		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -494707057, 585076575), Integer.TYPE);
		obj = method.invoke(calendar, Calendar.DATE);
		method = Class.forName(StringDecryptor.decryptBytesI(1796832851, new byte[] {}, -331572781, 554960496, 696769317))
				.getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[] {}, -765226565, 757310066), Integer.TYPE);
		formatArgs1[2] = ((Integer) method.invoke(null, obj));

		method = Class.forName(StringDecryptor.decryptBytesL(1143743664, -1091267361, new byte[] {}, 478549899))
				.getMethod(StringDecryptor.decryptBytesP(157329672, -1655246958, 1551460604, 106494514, new byte[] {}), String.class, Object[].class);
		this.dateText1 = ((String) method.invoke(null, format1, formatArgs1));

		// second date: year plus ten, month plus one
		String format2 = StringDecryptor.decryptBytesC(-1040186318, 517835519, new byte[] {});
		Object[] formatArgs2 = new Object[3];

		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -494707057, 585076575), Integer.TYPE);
		obj = method.invoke(calendar, Calendar.YEAR);
		int laterYear = ((Integer) obj).intValue() + 10;
		method = Class.forName(StringDecryptor.decryptBytesI(1796832851, new byte[] {}, -331572781, 554960496, 696769317))
				.getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[] {}, -765226565, 757310066), Integer.TYPE);
		formatArgs2[0] = ((Integer) method.invoke(null, laterYear));

		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -494707057, 585076575), Integer.TYPE);
		obj = method.invoke(calendar, Calendar.MONTH);
		int laterMonth = ((Integer) obj).intValue() + 1;
		method = Class.forName(StringDecryptor.decryptBytesI(1796832851, new byte[] {}, -331572781, 554960496, 696769317))
				.getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[] {}, -765226565, 757310066), Integer.TYPE);
		formatArgs2[1] = ((Integer) method.invoke(null, laterMonth));

		method = calendar.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -494707057, 585076575), Integer.TYPE);
		obj = method.invoke(calendar, Calendar.DATE);
		method = Class.forName(StringDecryptor.decryptBytesI(1796832851, new byte[] {}, -331572781, 554960496, 696769317))
				.getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[] {}, -765226565, 757310066), Integer.TYPE);
		formatArgs2[2] = ((Integer) method.invoke(null, obj));

		method = Class.forName(StringDecryptor.decryptBytesL(1143743664, -1091267361, new byte[] {}, 478549899))
				.getMethod(StringDecryptor.decryptBytesP(157329672, -1655246958, 1551460604, 106494514, new byte[] {}), String.class, Object[].class);
		this.dateText2 = ((String) method.invoke(null, format2, formatArgs2));



		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.btn_mangi_date);
		this.datePicker = ((SUIDatePicker) obj);
		this.datePicker.setFont(UIFont.defaultFontWithSize(13.0F));
		this.datePicker.setOnDatePickerListener(new SUIDatePicker.$OnDatePickListener()
		{
			public void onDatePickerSelected(Date selectedDate)
			{
			}
		});
		this.datePicker.setDate(this.dateText2);


		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.btn_mangisinchung_doc_offline);
		this.buttonAction1 = ((SUIButton) obj);
		this.buttonAction1.setTextColorID(R.color.BLACK);
		obj = StringDecryptor.decryptBytesG(1234620770, 478885805, -1733415942, new byte[] {});
		this.buttonAction1.setText((String) obj);
		this.buttonAction1.setBold();
		this.buttonAction1.setTextSize(11.0F);
		this.buttonAction1.setEnable(true);
		this.buttonAction1.setVisibility(4);
		this.buttonAction1.setOnClickListener(this);



		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.btn_mangisinchung_doc_onlinenumber);
		this.buttonAction2 = ((SUIButton) obj);
		this.buttonAction2.setTextColorID(R.color.BLACK);

		obj = StringDecryptor.decryptBytesE(-488198459, new byte[] {}, -1992721224, 338793663);
		this.buttonAction2.setText((String) obj);
		this.buttonAction2.setBold();
		this.buttonAction2.setTextSize(11.0F);
		this.buttonAction2.setEnable(true);
		this.buttonAction2.setVisibility(4);
		this.buttonAction2.setOnClickListener(this);

		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.title_mangisinchungtab5);
		this.optionLabel = ((SUILabel) obj);
		this.optionLabel.setTextColorID(R.color.IpchulgeumTitle);
		obj = StringDecryptor.decryptBytesH(new byte[] {}, -1857814898, 58430435, 201887574, -2045175046);
		this.optionLabel.setText((String) obj);
		this.optionLabel.setBold();
		this.optionLabel.setVisibility(4);

		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.show_mangisinchungtab5);
		this.optionCombo = ((SUIComboButton) obj);
		this.optionCombo.setVisibility(4);
		this.optionCombo.setOnClick2Listener(this);
		setupComboButton(this.optionCombo);

		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.mangisinchung_img_info1);
		this.infoImageLabel = ((SUILabel) obj);

		tabView = this.mangiSinchungTabView;
		method = tabView.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, 1520792732, 711938873, -1402248344, -1036558452), Integer.TYPE);
		obj = method.invoke(tabView, R.id.btn_mangisinchung);
		this.confirmButton = ((SUIButton) obj);
		this.confirmButton.setTextColorID(R.color.white);
		obj = StringDecryptor.decryptBytesP(1883707322, 955639854, 1784228961, 293253305, new byte[] {});
		this.confirmButton.setText((String) obj);
		this.confirmButton.setBold();
		this.confirmButton.setOnClickListener(this);
	}

	private void setupComboButton(HLUIComboButton button) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		if (button.getChildCount() > 0) {
			button.removeAllViews();
		}
		HLUIComboParam comboParam = new HLUIComboParam();
		comboParam.m_iImageComboTitle = R.drawable.combo_bg;
		comboParam.m_iTextColor = -16777216;
		comboParam.m_iTextDisableColor = -16777216;
		comboParam.m_iComboTitleAlign = 19;
		comboParam.m_iListWidth = 0;
		comboParam.m_iListHeight = 320;
		comboParam.m_iCellHeight = 60;
		comboParam.m_iPaddingLeft = 0;
		comboParam.m_iPaddingRight = 0;
		comboParam.m_iPaddingTop = -7;
		comboParam.m_iPaddingBottom = 0;
		comboParam.m_iMaxList = 0;
		comboParam.m_uifFntTitle = UIFont.defaultFontWithSize(16.0F);
		comboParam.m_uifFntList = UIFont.defaultFontWithSize(14.0F);
		comboParam.m_uifFntHint = UIFont.defaultFontWithSize(9.0F);
		comboParam.m_strHintText = StringDecryptor.decryptBytesP(-1608429079, 1355614352, 793764996, 31107626, new byte[] {});
		comboParam.m_iBottomBlankHeight = 0;
		comboParam.m_luibBlankButton = null;
		comboParam.m_coverView = null;
		comboParam.m_useSmallHintText = false;
		Array<String> comboItems = new Array<>();


		SUIComboButton typeComboButton = this.typeCombo;

		// compares the given button with each known combo through reflection
		Method compareMethod = button.getClass().getMethod(StringDecryptor.decryptBytesP(113009413, 1397208620, 1415619733, 1996744124, new byte[] {}), Object.class);
		Boolean b1 = (Boolean) compareMethod.invoke(button, typeComboButton);
		SUIComboButton optionComboButton = null;
		if (b1.booleanValue())
		{

			comboParam.m_strHintText = StringDecryptor.decryptBytesL(147472961, -1562676392, new byte[] {}, -561598781);
			comboItems.clear();

			String[] typeItems = {};
			comboItems.add(typeItems);
		} else {

			optionComboButton = this.optionCombo;

			compareMethod = button.getClass().getMethod(StringDecryptor.decryptBytesP(113009413, 1397208620, 1415619733, 1996744124, new byte[] {}), Object.class);
			Boolean b2 = (Boolean) compareMethod.invoke(button, optionComboButton);
			if (b2.booleanValue())
			{

				comboParam.m_strHintText = StringDecryptor.decryptBytesG(-388668013, 277115312, -154957447, new byte[] {});
				comboItems.clear();
				String[] optionItems = {};
				comboItems.add(optionItems);
			}
		}


		button.setInitValue(comboParam);
		button.setArrList(comboItems);
		button.setListener(this);
		button.setListDirection(4);
	}
}
