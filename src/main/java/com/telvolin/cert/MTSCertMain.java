/*
 * Shows the certificate menu screen: a title bar with a back button, and five buttons including
 * the manage button. The activity handles all six clicks itself and hands each one to the main
 * start activity. Back goes through runBackkeyAction, and every other button calls
 * gotoViewJustShow with a screen key, adding a second argument for three of them. Padding comes
 * from design-pixel values converted for the current screen, with a larger bottom padding when
 * App.m_CertMode is set.
 */
package com.telvolin.cert;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.manager.ConversionPixelToDpi;

public class MTSCertMain extends Activity implements View.OnClickListener {
	/**
	 * Public keys whose string values equal their own names.
	 */
	public static final String StartParam_StartMtsIssueNew = "StartParam_StartMtsIssueNew";
	public static final String StartParam_StartMtsRegNew = "StartParam_StartMtsRegNew";
	public static final String StartParam_StartMtsReissueStopNew = "StartParam_StartMtsReissueStopNew";

	private SUIButton m_btnBack;
	private SUIButton m_btnIssue;
	private SUIButton m_btnMgr;
	private SUIButton m_btnCopy;
	private SUIButton m_btnReissueStop;
	private SUIButton m_btnOther;
	private LinearLayout m_TitleArea;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run here because onResume uses m_btnMgr, which is only assigned there.
		initView();
	}
	
	private void initView() {
		setContentView(R.layout.v_cert_main);
		
		m_TitleArea = (LinearLayout) findViewById(R.id.cert_main_title_layout);	
		m_TitleArea.setBackgroundColor(Color.rgb(36, 45, 84));
		m_TitleArea.setVisibility(View.VISIBLE);
		
		
		m_btnBack = (SUIButton) findViewById(R.id.cert_main_title_back_btn);
		m_btnBack.setTextColorID(R.color.white);
		m_btnBack.setFont(UIFont.defaultFontWithSize(18));
		m_btnBack.setOnClickListener(this);
		
		
		SUILabel TitleTxt = (SUILabel) findViewById(R.id.cert_main_title_text_label);
		TitleTxt.setText(const_.S3(7693));
		TitleTxt.setTextColorID(R.color.white);
		TitleTxt.setFont(UIFont.defaultFontWithSize(18));
		
		
		
		// Heights are converted with the height rate and horizontal values with the width rate;
		// the bottom padding is 55 design pixels in certificate mode and 3 otherwise.
		int PaddingTopY = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(17);		// 17
		int PaddingVrtY = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(55);		// 55
		int PaddingVrtY_SmallDisp = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(3);
		int PaddingVrtX = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(11);		// 11
		LinearLayout mainlayout = (LinearLayout) findViewById(R.id.cert_main_view_layout);
		if(App.m_CertMode){
			mainlayout.setPadding(PaddingVrtX, PaddingTopY, PaddingVrtX, PaddingVrtY);	
		}else{
			mainlayout.setPadding(PaddingVrtX, PaddingTopY, PaddingVrtX, PaddingVrtY_SmallDisp);
		}
		
		// 5개 인증서 버튼 있는 Sub_layout 위치 및 layout 간격
		LinearLayout Sublayout  = (LinearLayout) findViewById(R.id.cert_main_view_sublayout);
		// The button sublayout gets 13 design pixels on the left and right and none at the top or
		// bottom.
		final int PaddingSubVrtX = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(13);	// 13
		
		Sublayout.setPadding(PaddingSubVrtX,0, PaddingSubVrtX, 0);
		
		m_btnCopy = (SUIButton) findViewById(R.id.cert_main_view_copy_btn);
		m_btnCopy.setOnClickListener(this);

		m_btnIssue = (SUIButton) findViewById(R.id.cert_main_view_issue_btn);
		m_btnIssue.setOnClickListener(this);

		m_btnMgr = (SUIButton) findViewById(R.id.cert_main_view_mgr_btn);
		m_btnMgr.setOnClickListener(this);

		m_btnOther = (SUIButton) findViewById(R.id.cert_main_view_other_btn);
		m_btnOther.setOnClickListener(this);

		m_btnReissueStop = (SUIButton) findViewById(R.id.cert_main_view_reissuestop_btn);
		m_btnReissueStop.setOnClickListener(this);
	}

	
	
	/**
	 * Dispatches on the view ID, and an ID that matches no case does nothing. Back asks the main
	 * start activity to run back action 0. The other buttons open a screen by key with the flag
	 * true, and the issue, other and reissue-stop buttons also pass a second constant.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cert_main_title_back_btn:
			App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
			break;
		case R.id.cert_main_view_copy_btn:			
			App.getInstance().getMainStartActivityContext().gotoViewJustShow(	
					const_.S3(7701),
					true);
			break;
			
		case R.id.cert_main_view_issue_btn:
			App.getInstance().getMainStartActivityContext().gotoViewJustShow(
					const_.S3(7699), 
					true, const_.S3(7700));
			break;
			
		case R.id.cert_main_view_mgr_btn:
			App.getInstance().getMainStartActivityContext().gotoViewJustShow(const_.S3(7698),true);		
			break;
		case R.id.cert_main_view_other_btn:
			App.getInstance().getMainStartActivityContext().gotoViewJustShow(
					const_.S3(7696), 
					true, const_.S3(7697));
			break;
		case R.id.cert_main_view_reissuestop_btn:
			App.getInstance().getMainStartActivityContext().gotoViewJustShow(
					const_.S3(7694), 
					true, const_.S3(7695));
			
			break;
		}
	}
	
	/**
	 * Every key, back included, goes to the default handling, so back behaves normally here,
	 * unlike on the logon screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		event.getAction();
        return super.onKeyDown(keyCode, event); 	
    }
	
	
	/**
	 * Each resume re-enables the manage button and resets its background to v_cert_main_manage,
	 * whatever state it had before the screen returned.
	 */
	@Override
	protected void onResume() {
		App.getInstance().getMainStartActivityContext().getViewSharedPreference().getViewSharedPreference(const_.S3(7702)).getSharedPreferenceBoolean(const_.S3(7703), false);
		m_btnMgr.setEnable(true);
		m_btnMgr.setBackgroundResource(R.drawable.v_cert_main_manage);
		super.onResume();
	}

}
