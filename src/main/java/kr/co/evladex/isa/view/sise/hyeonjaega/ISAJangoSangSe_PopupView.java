/*
 * Shows a detail list popup built from the ISAJangoSangseStartParam that the caller passes as the
 * navigation start param. setViewInit sets the layout, wires the views and empties the list area.
 * Each resume clears the list again, sets the summary label to the param's name between two fixed
 * strings, then populateList adds the summary label and one inflated row view per table row.
 * Columns 1 to 5 of each row fill the row's name and four value labels, and column 0 is never
 * read. The close and back buttons both pop the back stack and navigate to the popped view.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.navigation.NavigationSendinfo;

import raltavio.data.TableData;

import unnamed.StringDecryptor;

public class ISAJangoSangSe_PopupView extends BaseActivity implements View.OnClickListener{
	
	private SUILabel titleLabel; // 타이틀
	private SUIButton closeButton; // 닫기 버튼
	private SUIButton backButton;
	/**
	 * Holds the summary label followed by the row views, and is rebuilt on every resume.
	 */
	private LinearLayout contentsLayout;
	/**
	 * Created in code rather than taken from the layout, and the same instance is re-added to
	 * contentsLayout on each populateList call.
	 */
	private SUILabel summaryLabel;
	
	private void initViews() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		titleLabel = (SUILabel)findViewById(R.id.isa_jango_sangse_popup_title);
		titleLabel.setFont(UIFont.defaultFontWithSize(18.0f));
		titleLabel.setTextColorID(R.color.WHITE);
		titleLabel.setBackgroundColor((Integer)Class.forName(StringDecryptor.decrypt(-1874099144, -592720909, new byte[]{}, -1633432586, -2018601720)).getMethod(StringDecryptor.decrypt(-960822306, 526602732, new byte[]{}, -955170517, 497165208), int.class, int.class, int.class).invoke(null, 0x24, 0x2D, 0x54));
		titleLabel.setBold();
		
		closeButton = (SUIButton)findViewById(R.id.isa_jango_sangse_popup_btn_close);
		closeButton.setOnClickListener(this);
		
		backButton = (SUIButton)findViewById(R.id.isa_jango_sangse_popup_btn_back);
		backButton.setFont(UIFont.defaultFontWithSize(11.0f));
		backButton.setTextColorID(R.color.white);
		backButton.setOnClickListener(this);
		
		/* 리스트 모드 초기화 */
		summaryLabel = new SUILabel(this);
		summaryLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		summaryLabel.setFont(UIFont.defaultFontWithSize(13f));
		summaryLabel.setTextAutoFit(false);
		summaryLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		summaryLabel.setBold();
		// Margins for two of the four sides come from 16 converted at the height rate, and the
		// other two are 0.
		Util.setViewMargin(summaryLabel, 0, 0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(16), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(16));
		
		contentsLayout = (LinearLayout)findViewById(R.id.isa_jango_sangse_popup_contents);
	}
	
	/**
	 * Value labels get only font size and bold, keeping the layout's text color. The label is
	 * returned so the caller can style and assign in one step.
	 */
	private SUILabel styleLabel(final SUILabel label) {
		label.setFont(UIFont.defaultFontWithSize(12.0f));
		label.setBold();
		
		return label;
	}
	
	/**
	 * Header labels, unlike value labels, are forced to white and also receive their text here.
	 */
	private SUILabel bindLabel(final SUILabel label, final String text) {
		label.setFont(UIFont.defaultFontWithSize(12.0f));
		label.setTextColorID(R.color.white);
		label.setBold();
		label.setText(text);
		return label;
	}
	
	/**
	 * Every row must have at least six entries, since indices 1 to 5 are read; a shorter row
	 * throws ArrayIndexOutOfBoundsException. An empty table adds only the summary label.
	 */
	private void populateList(final TableData tableDataList) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The summary label goes in first so it sits above all rows. Because the same label
		// instance is reused, this relies on clearContents having run just before in onResume.
		contentsLayout.getClass().getMethod(StringDecryptor.decrypt(763958601, -947102008, new byte[]{}, 90383558), View.class).invoke(contentsLayout, summaryLabel);
		for (int iIndex = 0; iIndex < tableDataList.size(); iIndex++) {
			String[] rowDataList = tableDataList.get(iIndex);
			
			// The inflater is taken from the main start activity's context and fetched again for
			// every row.
			LayoutInflater inflater = (LayoutInflater)App.getInstance().getMainStartActivityContext().getSystemService(StringDecryptor.decrypt(246453384, -1887244845, -618178274, new byte[]{}, 1259499453));       
			
			// Inflates one row from the list-item layout with a null parent, so the view has no
			// parent until it is appended at the end of the loop.
			View linearLayout = (View)inflater.getClass().getMethod(StringDecryptor.decrypt(-749133706, 454107368, -421317716, new byte[]{}, -2067623872), int.class, ViewGroup.class).invoke(inflater, R.layout.v_isa_jango_sangse_popup_listitem, null);
			
			// The subtitle label only gets a smaller font here; its text comes from the layout.
			SUILabel subtitleLabel = (SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_subtitle);
			subtitleLabel.setFont(UIFont.defaultFontWithSize(10.0f));
			
			// Column 1 of the row becomes the row's name header.
			bindLabel((SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_header_name), rowDataList[1]);
			
			// The four column captions are fixed strings, identical for every row.
			bindLabel((SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_header1), StringDecryptor.decrypt(new byte[]{}, -877363164, -421689310, 713395679, -839547627));
			bindLabel((SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_header2), StringDecryptor.decrypt(-1583457966, -950384726, new byte[]{}));
			bindLabel((SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_header3), StringDecryptor.decrypt(new byte[]{}, 680245760, 1414493704, 1483725583, 818409646));
			bindLabel((SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_header4), StringDecryptor.decrypt(-639767691, 135668814, 906421581, new byte[]{}));
			
			SUILabel value1 = styleLabel((SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_value1));
			SUILabel value2 = styleLabel((SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_value2));
			SUILabel value3 = styleLabel((SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_value3));
			SUILabel value4 = styleLabel((SUILabel)linearLayout.getClass().getMethod(StringDecryptor.decrypt(-570490084, -617840347, 473913675, new byte[]{}), int.class).invoke(linearLayout, R.id.isa_jango_sangse_popup_listitem_value4));
			
			value1.setFormatter(1);
			// Columns 2 and 3 are shown as given, with the label's formatter applied.
			value1.setText(rowDataList[2]);
			value2.setFormatter(1);
			value2.setText(rowDataList[3]);
			value3.setFormatter(18);
			value3.setColorType(3);
			String str1 = StringDecryptor.decrypt(476146970, 297796321, -222906739, 347613510, new byte[]{});
			// Column 4 holds a rate in percent. For example, "25" parses to 25.0 and is divided by
			// 100 to 0.25. That result is passed through a static one-double method of a class
			// loaded by name, and then formatted with str1 as the pattern by a static (String,
			// Object[]) method.
			Double rate = Util.parseDouble(rowDataList[4]);
			String str2 = (String)Class.forName(StringDecryptor.decrypt(new byte[]{}, 381652088, -832333767)).getMethod(StringDecryptor.decrypt(594534531, 390517013, new byte[]{}, -375606642), String.class, Object[].class).invoke(null, str1, new Object[]{(Double)Class.forName(StringDecryptor.decrypt(577725284, -68197349, new byte[]{}, -1620728975, -1004238766)).getMethod(StringDecryptor.decrypt(-794141671, new byte[]{}, -641672457), double.class).invoke(null, (Double)rate.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, 282765097, -1958661104, -2081323767, 1012079624)).invoke(rate) / 100.0)});
			value3.setText(str2);
			value4.setFormatter(3);
			value4.setColorType(3);
			// Column 5 is shown as given, using formatter 3 and color type 3.
			value4.setText(rowDataList[5]);
			
			// Appends the finished row after the summary label and any earlier rows.
			contentsLayout.getClass().getMethod(StringDecryptor.decrypt(763958601, -947102008, new byte[]{}, 90383558), View.class).invoke(contentsLayout, linearLayout);
		}
	}
	
	private void clearContents() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Resets the summary to a fixed text before the container's no-argument reflective call
		// runs.
		summaryLabel.setText(StringDecryptor.decrypt(new byte[0], -285015007, -2125607388));
		contentsLayout.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, -1024919107, -1612834407)).invoke(contentsLayout);
	}

	@Override
	protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The layout must be set before initViews can find views, and clearContents needs the
		// summaryLabel and contentsLayout that initViews creates, so the order here matters.
		setContentView(R.layout.v_isa_jango_sangse_popup);
		
		initViews();
		clearContents();
		
		super.setViewInit();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume(int state) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The start param lives in the main start activity's send info, not in this activity's
		// intent.
		NavigationSendinfo sendInfo = App.getInstance().getMainStartActivityContext().getSendInfo();
		sendInfo.getOldViewId();
		// Clearing first keeps repeated resumes from stacking the same rows and summary label
		// again.
		clearContents();
		
		Object startParam = sendInfo.getStartParam();
		// A missing start param, or one of another type, leaves the cleared list and the reset
		// summary text on screen.
		if (startParam instanceof ISAJangoSangseStartParam) {
			ISAJangoSangseStartParam param = (ISAJangoSangseStartParam)startParam;
			StringBuilder builder = new StringBuilder();
			// Builds the summary as a fixed prefix, then strName, then a fixed suffix, chaining a
			// one-String method looked up by name on the builder. The final no-argument call
			// yields the String.
			StringBuilder builder1 = (StringBuilder)builder.getClass().getMethod(StringDecryptor.decrypt(557298890, new byte[]{}, -848786846), String.class).invoke(builder, StringDecryptor.decrypt(845829306, -784760976, 866331712, 564139527, new byte[]{}));
			StringBuilder builder2 = (StringBuilder)builder1.getClass().getMethod(StringDecryptor.decrypt(557298890, new byte[]{}, -848786846), String.class).invoke(builder1, param.strName);
			StringBuilder builder3 = (StringBuilder)builder2.getClass().getMethod(StringDecryptor.decrypt(557298890, new byte[]{}, -848786846), String.class).invoke(builder2, StringDecryptor.decrypt(285957425, -1376865488, -2106083192, new byte[]{}));
			summaryLabel.setText((String)builder3.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, -1828544123, 2143233362, 1620499466)).invoke(builder3));
			populateList(param.tableData);
		}
		
		switch (state) {
		default:
			return;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void handleLocalMessage(Message msg) {
		// Messages that arrive while the activity is paused are dropped.
		if(ActivityState == ID_ONPAUSE) {
			return;
		}
		
		final int msgState = msg.what;
		final int msgWhat = msg.what;
	}

	@Override
	public void onClick(View v) {
		try {
			// The close and back buttons take the same path: pop the top back-stack name and
			// navigate to it.
			if ((Boolean)v.getClass().getMethod(StringDecryptor.decrypt(1701552578, -1866504272, new byte[]{}, -1989539220), Object.class).invoke(v, closeButton)
				|| (Boolean)v.getClass().getMethod(StringDecryptor.decrypt(1701552578, -1866504272, new byte[]{}, -1989539220), Object.class).invoke(v, backButton)) {
				String strViewName = App.getInstance().getMainStartActivityContext().getBackStack().pop();
				App.getInstance().getMainStartActivityContext().gotoView(strViewName, false, null, true);
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// Rethrows the throwable as is, without wrapping checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Carries the summary name and the row table from the caller into onResume through the
	 * navigation start param.
	 */
	public static class ISAJangoSangseStartParam {
		public String strName;
		public TableData tableData;
		
		public ISAJangoSangseStartParam(final String strName, final TableData tableData) {
			this.strName = strName;
			this.tableData = tableData;
		}
	}
}
