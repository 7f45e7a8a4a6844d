/*
 * Builds the first step of a certificate-issue screen: three text labels, three Boki buttons,
 * three agreement check buttons and a Next button, all styled in code with strings from const_.S3.
 * initStep1 binds each widget to its layout view and routes clicks on the Boki and Next buttons to
 * this activity's onClick. It also creates a web view inside an SUIListModal as an agreement
 * popup, and the modal's button listener reads mAgreementType and mDetailUrl to decide between
 * checking the agreement, reloading the popup or just closing it.
 */
package com.telvolin.cert;

import android.graphics.Color;
import android.view.View;
import com.stealien.const_;
import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.other.WebViewWithCheck;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUICheckButton;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.otp.MobileOTPInterface;
import raltavio.ttsnet.TTSPacketReceiver;

public class MTSCertIssue
extends BaseActivity
implements View.OnClickListener,
HLUIComboButton.$OnComboListener,
TTSPacketReceiver,
LLUICheckButton.$OnCheckButtonListener,
MobileOTPInterface.$MobileOTPInterfaceListener {
    /**
     * Passed as the third argument to showAgreementPopup when the popup reports button code 3, so
     * it must be set before that button can be used.
     */
    private String mDetailUrl;
    private WebViewWithCheck m_webView;
    /**
     * One modal and one web view are built once and reused: every close reloads the web view
     * rather than creating a new one.
     */
    private SUIListModal m_popupWebview;

    //step 1
    private SUILabel	m_LabStep1Text1;
    private SUILabel	m_LabStep1Text2;
    private SUILabel	m_LabStep1Text3;
    private SUICheckButton		m_checkStep1Btn1;
    private SUICheckButton		m_checkStep1Btn2;
    private SUICheckButton		m_checkStep1Btn3;
    private SUIButton	m_btnStep1Next;
    private SUIButton	m_btnStep1Boki1;
    private SUIButton	m_btnStep1Boki2;
    private SUIButton	m_btnStep1Boki3;

    /**
     * Read only inside the popup listener, where it goes to both checkAgreement and
     * showAgreementPopup; it starts at 0.
     */
    private int mAgreementType = 0;

    /**
     * Declares the checked reflection exceptions, so callers must catch or pass them on; every
     * widget field is null until this runs.
     */
    private void initStep1()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.m_LabStep1Text1 = (SUILabel)findViewById(R.id.cert_issue_step1_text1);
        this.m_LabStep1Text1.setText(const_.S3(7392));
        this.m_LabStep1Text1.setTextColor(Color.rgb(93, 93, 93));
        this.m_LabStep1Text1.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_LabStep1Text2 = (SUILabel)findViewById(R.id.cert_issue_step1_text2);
        this.m_LabStep1Text2.setText(const_.S3(7393));
        this.m_LabStep1Text2.setTextColor(Color.rgb(93, 93, 93));
        // Only the second and third labels turn off auto-fit; the first keeps the widget's
        // default.
        this.m_LabStep1Text2.setTextAutoFit(false);
        this.m_LabStep1Text2.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_LabStep1Text3 = (SUILabel)findViewById(R.id.cert_issue_step1_text3);
        this.m_LabStep1Text3.setText(const_.S3(7394));
        this.m_LabStep1Text3.setTextColor(Color.rgb(93, 93, 93));
        this.m_LabStep1Text3.setTextAutoFit(false);
        this.m_LabStep1Text3.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_btnStep1Boki1 = (SUIButton)findViewById(R.id.cert_issue_step1_btn1);
        this.m_btnStep1Boki1.setTextColor(Color.rgb(93, 93, 93));
        this.m_btnStep1Boki1.setText(const_.S3(7395));
        this.m_btnStep1Boki1.setFont(UIFont.defaultFontWithSize(12.0f));
        // The three Boki buttons and Next share this activity as listener, so onClick must tell
        // them apart by view.
        this.m_btnStep1Boki1.setOnClickListener(this);
        this.m_btnStep1Boki2 = (SUIButton)findViewById(R.id.cert_issue_step1_btn2);
        this.m_btnStep1Boki2.setTextColor(Color.rgb(93, 93, 93));
        this.m_btnStep1Boki2.setText(const_.S3(7396));
        this.m_btnStep1Boki2.setFont(UIFont.defaultFontWithSize(12.0f));
        this.m_btnStep1Boki2.setOnClickListener(this);
        this.m_btnStep1Boki3 = (SUIButton)findViewById(R.id.cert_issue_step1_btn3);
        this.m_btnStep1Boki3.setTextColor(Color.rgb(93, 93, 93));
        this.m_btnStep1Boki3.setText(const_.S3(7397));
        this.m_btnStep1Boki3.setFont(UIFont.defaultFontWithSize(12.0f));
        this.m_btnStep1Boki3.setOnClickListener(this);
        this.m_checkStep1Btn1 = (SUICheckButton)findViewById(R.id.cert_issue_stpe1_Check1);
        // The unchecked image is given first and the checked image second.
        this.m_checkStep1Btn1.setImageResources(R.drawable.c_checkbutton_unchecked, R.drawable.c_checkbutton_checked);
        this.m_checkStep1Btn1.setTitleText(const_.S3(7398));
        this.m_checkStep1Btn1.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_checkStep1Btn1.setTextColor(Color.rgb(93, 93, 93));
        this.m_checkStep1Btn1.getCheckTextView().setBold();
        this.m_checkStep1Btn2 = (SUICheckButton)findViewById(R.id.cert_issue_stpe1_Check2);
        this.m_checkStep1Btn2.setImageResources(R.drawable.c_checkbutton_unchecked, R.drawable.c_checkbutton_checked);
        this.m_checkStep1Btn2.setTitleText(const_.S3(7399));
        this.m_checkStep1Btn2.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_checkStep1Btn2.setTextColor(Color.rgb(93, 93, 93));
        this.m_checkStep1Btn2.getCheckTextView().setBold();
        this.m_checkStep1Btn3 = (SUICheckButton)findViewById(R.id.cert_issue_stpe1_Check3);
        this.m_checkStep1Btn3.setImageResources(R.drawable.c_checkbutton_unchecked, R.drawable.c_checkbutton_checked);
        this.m_checkStep1Btn3.setTitleText(const_.S3(7400));
        this.m_checkStep1Btn3.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_checkStep1Btn3.setTextColor(Color.rgb(93, 93, 93));
        this.m_checkStep1Btn3.getCheckTextView().setBold();
        this.m_btnStep1Next = (SUIButton)findViewById(R.id.cert_issue_stpe1_btn_next);
        this.m_btnStep1Next.setTextColorID(R.color.white);
        this.m_btnStep1Next.setText(const_.S3(7401));
        this.m_btnStep1Next.setFont(UIFont.defaultFontWithSize(14.0f));
        this.m_btnStep1Next.setOnClickListener(this);
        //popup for agreement
        this.m_webView = new WebViewWithCheck(App.getInstance().getMainStartActivityContext());
        this.m_webView.setUseFitSize(true);
        this.m_popupWebview = new SUIListModal(App.getInstance().getMainStartActivityContext(), this.m_webView, 470, 750, 5);
        this.m_popupWebview.setCloseBtnText(const_.S3(7402));
        this.m_popupWebview.setOKBtnTextColor(Color.rgb(255, 102, 136));
        // The modal is set so that only the user closes it; every close below goes through
        // dismiss.
        this.m_popupWebview.setOnlyUserClose(true);
        this.m_popupWebview.setOnLUIModalListener(new SUIListModal.$OnLUIModalListener(){

            @Override
            public void onBtnClick(int n) {
                // Code 1 calls checkAgreement, then falls out of the if-else into the same dismiss
                // and reload as code 0.
                if (n == 1) {
                    MTSCertIssue.this.checkAgreement(MTSCertIssue.this.mAgreementType);
                } else {
                    // Code 3 clears the subtitle and button option, closes the modal, loads the
                    // S3(7252) page and reopens the popup with the S3(7253) text and mDetailUrl;
                    // the early return skips the shared close below.
                    if (n == 3) {
                        MTSCertIssue.this.m_popupWebview.setmSubTitle(8, "");
                        MTSCertIssue.this.m_popupWebview.setmBtnOption(8, "");
                        MTSCertIssue.this.m_popupWebview.dismiss();
                        MTSCertIssue.this.m_webView.loadUrl(const_.S3(7252));
                        MTSCertIssue.this.showAgreementPopup(MTSCertIssue.this.mAgreementType, const_.S3(7253), MTSCertIssue.this.mDetailUrl);
                        return;
                    }
                    // Codes other than 0, 1 and 3 are ignored and leave the modal open.
                    if (n != 0) {
                        return;
                    }
                }
                // Reached for code 0 and code 1; reloading the S3(7251) page leaves the web view
                // ready for the next time the popup is shown.
                MTSCertIssue.this.m_popupWebview.dismiss();
                MTSCertIssue.this.m_webView.loadUrl(const_.S3(7251));
            }
        });
    }
}
