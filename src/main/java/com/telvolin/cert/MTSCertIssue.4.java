/*
 * Builds the third certification step screen, which has three alternative panels (SMS, ARS and
 * overseas), each chosen by its own tab button. initStep3 looks every view up by id, keeps it in a
 * field, styles it and registers this activity as its click listener, so all later taps pass
 * through one onClick. The starting state is fixed: the SMS panel is shown with its tab
 * highlighted, the ARS and overseas panels are gone with their tabs grayed, and the overseas check
 * button is disabled. Code that switches panels or reads the input depends on these fields, so it
 * must run only after initStep3.
 */
package com.telvolin.cert;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import com.stealien.const_;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUICheckButton;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIInput;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.otp.MobileOTPInterface;
import raltavio.ttsnet.TTSPacketReceiver;

// Sets up the views of the third certification step:
// each view is looked up, then its colors, fonts, text and click listeners are applied.
public class MTSCertIssue extends BaseActivity implements View.OnClickListener
	,HLUIComboButton.$OnComboListener
	,TTSPacketReceiver
	,LLUICheckButton.$OnCheckButtonListener
	,MobileOTPInterface.$MobileOTPInterfaceListener
{

	/**
	 * The three company number labels of the ARS panel are declared apart from the other fields
	 * but set up with them in initStep3. They follow the same number-part pattern as the handset
	 * and home rows.
	 */
	private SUILabel m_Label_Step3ARSCompany1;
	private SUILabel m_Label_Step3ARSCompany2;
	private SUILabel m_Label_Step3ARSCompany3;

	/**
	 * Tab buttons that choose among the SMS, ARS and overseas panels. initStep3 gives the selected
	 * tab white text and the normal background, and the other two gray text and the disable
	 * background.
	 */
	private SUIButton m_btnStep3SMS;
	private SUIButton m_btnStep3ARS;
	private SUIButton m_btnStep3Over;
	/**
	 * Panels switched by the tab buttons; initStep3 leaves only this SMS panel visible.
	 */
	private LinearLayout m_LayoutStep3SMS;
	/**
	 * Number parts of the SMS phone row; the two NumLine labels below belong to the same row.
	 */
	private SUILabel m_Label_Step3PhoneNum1;
	private SUILabel m_Label_Step3PhoneNum2;
	private SUILabel m_Label_Step3PhoneNum3;
	private SUILabel m_LabStep3SMSPhoneNumLine1;
	private SUILabel m_LabStep3SMSPhoneNumLine2;
	private SUILabel m_LabStep3SMS;
	private SUIButton m_btnStep3SMSSend;
	private SUILabel m_LabStep3SMSIngeung;
	/**
	 * Input field for the code entered in the SMS step; other code reads it back through this
	 * field.
	 */
	private SUIInput m_Input_Step3SMSNum;
	private SUIButton m_btnStep3SMSIngeung;
	private LinearLayout m_LayoutStep3ARS;
	/**
	 * Each ARS choice (handset, home, company) has a row layout, a button, a caption and number
	 * labels, and both the row and its button get click listeners.
	 */
	private LinearLayout m_LayoutStep3ARSHp;
	private SUIButton m_btnStep3ARSHp;
	private SUILabel m_LabStep3ARSHp;
	private SUILabel m_Label_Step3ARSPhone1;
	private SUILabel m_Label_Step3ARSPhone2;
	private SUILabel m_Label_Step3ARSPhone3;
	private SUILabel m_LabStep3ARSPhoneNumLine1;
	private SUILabel m_LabStep3ARSPhoneNumLine2;
	private LinearLayout m_LayoutStep3ARSHome;
	private SUIButton m_btnStep3ARSHome;
	private SUILabel m_LabStep3ARSHome;
	private SUILabel m_Label_Step3ARSHome1;
	private SUILabel m_Label_Step3ARSHome2;
	private SUILabel m_Label_Step3ARSHome3;
	private SUILabel m_LabStep3ARSHomeNumLine1;
	private SUILabel m_LabStep3ARSHomeNumLine2;
	private LinearLayout m_LayoutStep3ARSCompany;
	private SUIButton m_btnStep3ARSCompany;
	private SUILabel m_LabStep3ARSCompany;
	private SUILabel m_LabStep3ARSCompanyNumLine1;
	private SUILabel m_LabStep3ARSCompanyNumLine2;
	private SUIButton m_btnStep3ARSIngeung;
	private SUILabel m_LabStep3ARSInfo;
	private LinearLayout m_LayoutStep3Oversea;
	private SUIButton m_btnStep3OverseaIngeung;
	private SUIButton m_btnStep3OverseaInfo;
	/**
	 * Check button of the overseas panel; it is created disabled.
	 */
	private SUICheckButton m_checkStep3Oversea;
	private SUILabel m_LabStep3SubTitle;

	/**
	 * Must be called after the layout holding these ids is set as the content view. Before that,
	 * findViewById returns null and the first method call on a field throws NullPointerException.
	 * Every field is assigned here, so no other method may use them until this has run.
	 */
	private void initStep3(){

		m_LabStep3SubTitle = (SUILabel)findViewById(R.id.cert_issue_step3_subtitle_label);
		// Only the subtitle gets auto-fit on, so a long subtitle is shrunk to its bounds instead
		// of keeping its size like the other labels.
		m_LabStep3SubTitle.setTextColor(Color.WHITE);
		m_LabStep3SubTitle.setTextAutoFit(true);
		m_LabStep3SubTitle.setFont(UIFont.defaultFontWithSize(11));
		
		// GONE, unlike INVISIBLE, takes the hidden panels out of layout, so the visible SMS panel
		// gets their space. Switching panels must set all three visibilities again.
		m_LayoutStep3SMS = (LinearLayout)findViewById(R.id.cert_issue_step3_sms_layout);
		m_LayoutStep3SMS.setVisibility(View.VISIBLE);
		m_LayoutStep3ARS = (LinearLayout)findViewById(R.id.cert_issue_step3_ARS_layout);
		m_LayoutStep3ARS.setVisibility(View.GONE);
		m_LayoutStep3Oversea = (LinearLayout)findViewById(R.id.cert_issue_step3_oversea_layout);
		m_LayoutStep3Oversea.setVisibility(View.GONE);
		
		m_btnStep3SMS = (SUIButton)findViewById(R.id.cert_issue_step3_btnSMS);
		// White text here and the normal background below mark SMS as the selected tab, while the
		// other tabs get GRAY and the disable background. A tab switch has to swap both the color
		// and the background of all three, or the look and the shown panel fall out of step.
		m_btnStep3SMS.setTextColorID(R.color.WHITE);
		// Button and label texts come from const_.S3 looked up by a number key, and each view uses
		// its own key, running from 7424 up to 7438.
		m_btnStep3SMS.setText(const_.S3(7424));
		m_btnStep3SMS.setFont(UIFont.defaultFontWithSize(13));
		// Passing this routes every click in the step to this activity's onClick, which has to
		// tell the sources apart by view id or reference.
		m_btnStep3SMS.setOnClickListener(this);
		
		m_btnStep3ARS = (SUIButton)findViewById(R.id.cert_issue_step3_btnARS);
		m_btnStep3ARS.setTextColorID(R.color.GRAY);
		m_btnStep3ARS.setText(const_.S3(7425));
		m_btnStep3ARS.setFont(UIFont.defaultFontWithSize(13));
		m_btnStep3ARS.setOnClickListener(this);
		
		m_btnStep3Over = (SUIButton)findViewById(R.id.cert_issue_step3_btnOver);
		m_btnStep3Over.setTextColorID(R.color.GRAY);
		m_btnStep3Over.setText(const_.S3(7426));
		m_btnStep3Over.setFont(UIFont.defaultFontWithSize(13));
		m_btnStep3Over.setOnClickListener(this);
		
		// These backgrounds complete the selected-tab look begun by the text colors set above.
		m_btnStep3SMS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
		m_btnStep3ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
		m_btnStep3Over.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
		
		m_Label_Step3PhoneNum1 = (SUILabel)findViewById(R.id.cert_issue_step3_sms_hpnum_1);
		m_Label_Step3PhoneNum1.setTextColorID(R.color.GRAY);
		// Number parts use size 15 and the NumLine labels size 16, one size larger. The same pair
		// of sizes repeats for the ARS handset, home and company rows.
		m_Label_Step3PhoneNum1.setFont(UIFont.defaultFontWithSize(15));
		
		m_Label_Step3PhoneNum2 = (SUILabel)findViewById(R.id.cert_issue_step3_sms_hpnum_2);
		m_Label_Step3PhoneNum2.setTextColorID(R.color.GRAY);
		m_Label_Step3PhoneNum2.setFont(UIFont.defaultFontWithSize(15));
		
		m_Label_Step3PhoneNum3 = (SUILabel)findViewById(R.id.cert_issue_step3_sms_hpnum_3);
		m_Label_Step3PhoneNum3.setTextColorID(R.color.GRAY);
		m_Label_Step3PhoneNum3.setFont(UIFont.defaultFontWithSize(15));
		
		m_LabStep3SMSPhoneNumLine1 = (SUILabel)findViewById(R.id.cert_issue_step3_sms_hpnum_line1);
		m_LabStep3SMSPhoneNumLine1.setTextColorID(R.color.GRAY);
		m_LabStep3SMSPhoneNumLine1.setFont(UIFont.defaultFontWithSize(16));
		
		m_LabStep3SMSPhoneNumLine2 = (SUILabel)findViewById(R.id.cert_issue_step3_sms_hpnum_line2);
		m_LabStep3SMSPhoneNumLine2.setTextColorID(R.color.GRAY);
		m_LabStep3SMSPhoneNumLine2.setFont(UIFont.defaultFontWithSize(16));
		
		m_LabStep3SMS = (SUILabel)findViewById(R.id.cert_issue_step3_sms_ingeung_label);
		m_LabStep3SMS.setText(const_.S3(7427));
		// Color.rgb(93, 93, 93) packs to the opaque gray 0xFF5D5D5D, which the caption and info
		// labels of every panel share.
		m_LabStep3SMS.setTextColor(Color.rgb(93, 93, 93));
		// Auto-fit is off, so this caption keeps its size 12 font instead of being shrunk to fit.
		m_LabStep3SMS.setTextAutoFit(false);
		m_LabStep3SMS.setFont(UIFont.defaultFontWithSize(12));
		
		m_btnStep3SMSSend = (SUIButton)findViewById(R.id.cert_issue_step3_sms_num_send);
		// R.color.white is a different resource id from R.color.WHITE used on the SMS tab, so
		// changing one does not affect the other.
		m_btnStep3SMSSend.setTextColorID(R.color.white);
		m_btnStep3SMSSend.setText(const_.S3(7428));
		m_btnStep3SMSSend.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep3SMSSend.setOnClickListener(this);
		
		m_LabStep3SMSIngeung = (SUILabel)findViewById(R.id.cert_issue_step3_sms_input_label);
		m_LabStep3SMSIngeung.setTextColorID(R.color.GRAY);
		m_LabStep3SMSIngeung.setFont(UIFont.defaultFontWithSize(14));
		m_LabStep3SMSIngeung.setText(const_.S3(7429));
		
		m_Input_Step3SMSNum = (SUIInput)findViewById(R.id.cert_issue_step3_sms_input);
		// setTextColor here takes a resolved color int, so the GRAY resource is looked up through
		// getResources first rather than passed as an id.
		m_Input_Step3SMSNum.setTextColor(this.getResources().getColor(R.color.GRAY));
		// Lets a tap give the field focus in touch mode, so the code can be typed in.
		m_Input_Step3SMSNum.setFocusableInTouchMode(true);
		m_Input_Step3SMSNum.setFont(UIFont.defaultFontWithSize(14));
		
		m_btnStep3SMSIngeung = (SUIButton)findViewById(R.id.cert_issue_stpe3_sms_ingeung_btn);
		m_btnStep3SMSIngeung.setTextColorID(R.color.white);
		m_btnStep3SMSIngeung.setText(const_.S3(7430));
		m_btnStep3SMSIngeung.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep3SMSIngeung.setOnClickListener(this);
		
		//ARS
		m_LayoutStep3ARSHp = (LinearLayout)findViewById(R.id.cert_issue_step3_ARS_hp_layout);
		// The whole row and its button both listen, so a tap anywhere on the handset row reaches
		// onClick, which may see either view as the source.
		m_LayoutStep3ARSHp.setOnClickListener(this);
		
		m_btnStep3ARSHp = (SUIButton)findViewById(R.id.cert_issue_step3_ARS_hp_btn);
		m_btnStep3ARSHp.setOnClickListener(this);
			
		m_LabStep3ARSHp = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_hpnum_lab);
		m_LabStep3ARSHp.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep3ARSHp.setFont(UIFont.defaultFontWithSize(14));
		m_LabStep3ARSHp.setText(const_.S3(7431));
		
		m_Label_Step3ARSPhone1 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_hpnum_1);
		m_Label_Step3ARSPhone1.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSPhone1.setFont(UIFont.defaultFontWithSize(15));
		
		m_Label_Step3ARSPhone2 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_hpnum_2);
		m_Label_Step3ARSPhone2.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSPhone2.setFont(UIFont.defaultFontWithSize(15));
		
		m_Label_Step3ARSPhone3 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_hpnum_3);
		m_Label_Step3ARSPhone3.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSPhone3.setFont(UIFont.defaultFontWithSize(15));
		
		m_LabStep3ARSPhoneNumLine1 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_hpnum_line1);
		m_LabStep3ARSPhoneNumLine1.setTextColorID(R.color.GRAY);
		m_LabStep3ARSPhoneNumLine1.setFont(UIFont.defaultFontWithSize(16));
		
		m_LabStep3ARSPhoneNumLine2 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_hpnum_line2);
		m_LabStep3ARSPhoneNumLine2.setTextColorID(R.color.GRAY);
		m_LabStep3ARSPhoneNumLine2.setFont(UIFont.defaultFontWithSize(16));
		
		
		m_LayoutStep3ARSHome = (LinearLayout)findViewById(R.id.cert_issue_step3_ARS_home_layout);
		// The home number uses the same row-and-button pair as the handset row.
		m_LayoutStep3ARSHome.setOnClickListener(this);

		m_btnStep3ARSHome = (SUIButton)findViewById(R.id.cert_issue_step3_ARS_home_btn);
		m_btnStep3ARSHome.setOnClickListener(this);
		
		m_LabStep3ARSHome = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_home_lab);
		m_LabStep3ARSHome.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep3ARSHome.setFont(UIFont.defaultFontWithSize(14));
		m_LabStep3ARSHome.setText(const_.S3(7432));
		
		m_Label_Step3ARSHome1 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_homenum_1);
		m_Label_Step3ARSHome1.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSHome1.setFont(UIFont.defaultFontWithSize(15));
		
		m_Label_Step3ARSHome2 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_homenum_2);
		m_Label_Step3ARSHome2.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSHome2.setFont(UIFont.defaultFontWithSize(15));
		
		m_Label_Step3ARSHome3 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_homenum_3);
		m_Label_Step3ARSHome3.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSHome3.setFont(UIFont.defaultFontWithSize(15));
		
		m_LabStep3ARSHomeNumLine1 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_homenum_line1);
		m_LabStep3ARSHomeNumLine1.setTextColorID(R.color.GRAY);
		m_LabStep3ARSHomeNumLine1.setFont(UIFont.defaultFontWithSize(16));
		
		m_LabStep3ARSHomeNumLine2 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_homenum_line2);
		m_LabStep3ARSHomeNumLine2.setTextColorID(R.color.GRAY);
		m_LabStep3ARSHomeNumLine2.setFont(UIFont.defaultFontWithSize(16));
		
		
		m_LayoutStep3ARSCompany = (LinearLayout)findViewById(R.id.cert_issue_step3_ARS_company_layout);
		// The company number uses the same pair again; the three rows differ only in ids and in
		// caption text keys 7431 to 7433.
		m_LayoutStep3ARSCompany.setOnClickListener(this);
		
		m_btnStep3ARSCompany = (SUIButton)findViewById(R.id.cert_issue_step3_ARS_company_btn);
		m_btnStep3ARSCompany.setOnClickListener(this);
			
		m_LabStep3ARSCompany = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_company_lab);
		m_LabStep3ARSCompany.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep3ARSCompany.setFont(UIFont.defaultFontWithSize(14));
		m_LabStep3ARSCompany.setText(const_.S3(7433));
		
		m_Label_Step3ARSCompany1 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_companynum_1);
		m_Label_Step3ARSCompany1.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSCompany1.setFont(UIFont.defaultFontWithSize(15));
		
		m_Label_Step3ARSCompany2 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_companynum_2);
		m_Label_Step3ARSCompany2.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSCompany2.setFont(UIFont.defaultFontWithSize(15));
		
		m_Label_Step3ARSCompany3 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_companynum_3);
		m_Label_Step3ARSCompany3.setTextColorID(R.color.GRAY);
		m_Label_Step3ARSCompany3.setFont(UIFont.defaultFontWithSize(15));
		
		m_LabStep3ARSCompanyNumLine1 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_companynum_line1);
		m_LabStep3ARSCompanyNumLine1.setTextColorID(R.color.GRAY);
		m_LabStep3ARSCompanyNumLine1.setFont(UIFont.defaultFontWithSize(16));
		
		m_LabStep3ARSCompanyNumLine2 = (SUILabel)findViewById(R.id.cert_issue_step3_ARS_companynum_line2);
		m_LabStep3ARSCompanyNumLine2.setTextColorID(R.color.GRAY);
		m_LabStep3ARSCompanyNumLine2.setFont(UIFont.defaultFontWithSize(16));
		
		m_btnStep3ARSIngeung = (SUIButton)findViewById(R.id.cert_issue_stpe3_ars_ingeung_btn);
		m_btnStep3ARSIngeung.setTextColorID(R.color.white);
		m_btnStep3ARSIngeung.setText(const_.S3(7434));
		m_btnStep3ARSIngeung.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep3ARSIngeung.setOnClickListener(this);
		
		m_LabStep3ARSInfo = (SUILabel)findViewById(R.id.cert_issue_step3_ars_info_label);
		m_LabStep3ARSInfo.setText(const_.S3(7435));
		m_LabStep3ARSInfo.setTextColor(Color.rgb(93, 93, 93));
		m_LabStep3ARSInfo.setTextAutoFit(false);
		m_LabStep3ARSInfo.setFont(UIFont.defaultFontWithSize(12));
		// A scale of 0.78 draws each glyph at 78 percent of its normal width, so with auto-fit off
		// the info text fits in less space. For example, at size 12 a glyph normally 10 px wide
		// becomes about 7.8 px.
		m_LabStep3ARSInfo.setTextScaleX((float) 0.78);
		
		//OverSea
		m_btnStep3OverseaIngeung = (SUIButton)findViewById(R.id.cert_issue_stpe3_oversea_ingeung_btn);
		m_btnStep3OverseaIngeung.setTextColorID(R.color.white);
		m_btnStep3OverseaIngeung.setText(const_.S3(7436));
		m_btnStep3OverseaIngeung.setFont(UIFont.defaultFontWithSize(14));
		m_btnStep3OverseaIngeung.setOnClickListener(this);
		
		m_checkStep3Oversea = (SUICheckButton)findViewById(R.id.cert_issue_step3_oversea_check);
		// The three images are passed in the order unchecked, checked, disabled.
		m_checkStep3Oversea.setImageResources(R.drawable.c_checkbutton_unchecked, R.drawable.c_checkbutton_checked, R.drawable.c_checkbutton_disable);
		m_checkStep3Oversea.setTitleText(const_.S3(7437));
		m_checkStep3Oversea.setFont(UIFont.defaultFontWithSize(10));
		// Auto-fit off, one line and bold together keep the size 10 title on a single line, so
		// text too long for the width is cut off rather than wrapped.
		m_checkStep3Oversea.setTextAutoFit(false);
		m_checkStep3Oversea.setTextColor(Color.rgb(93, 93, 93));
		m_checkStep3Oversea.getCheckTextView().setBold();
		m_checkStep3Oversea.getCheckTextView().setMaxLines(1);
		// Starts disabled, and nothing in initStep3 enables it. Other code has to call
		// setEnable(true) before the user can tick it.
		m_checkStep3Oversea.setEnable(false);
		
		m_btnStep3OverseaInfo = (SUIButton)findViewById(R.id.cert_issue_stpe3_oversea_checkInfo);
		m_btnStep3OverseaInfo.setTextColorID(R.color.white);
		m_btnStep3OverseaInfo.setText(const_.S3(7438));
		m_btnStep3OverseaInfo.setFont(UIFont.defaultFontWithSize(12));
		// The info button sits with the check button but, unlike it, is clickable from the start.
		m_btnStep3OverseaInfo.setOnClickListener(this);

	}

}
