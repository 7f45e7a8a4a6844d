/*
 * Builds the second step of a certificate-issue screen inside an activity that also listens for
 * clicks, combo picks, check toggles, network packets and mobile-OTP events. initStep2 looks up
 * every step-2 view and styles the labels. It makes each secure input open the security keypad on
 * tap and wires a two-tab selector whose picked ID is handed to setStep2InputTypeChange. It starts
 * the OTP, smart-OTP, PIN and bank rows hidden and ends with setStep2Wrapper(false). Because it
 * calls findViewById, it must run after the activity's content view holds these IDs, or the
 * lookups return null and the first setter throws.
 */
package com.telvolin.cert;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import com.stealien.const_;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIButton;
import privovik.lui.LLUICheckButton;
import privovik.lui.LLUIRadioButton;
import privovik.lui.LLUIRadioButtonParam;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUIRadioButton;
import privovik.sui.SUISecureInput;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.otp.MobileOTPInterface;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * The activity passes itself as the listener for the step-2 buttons, the PIN check button and the
 * bank combo, so their events arrive at this class's own onClick, check and combo callbacks.
 */
public class MTSCertIssue extends BaseActivity implements View.OnClickListener, HLUIComboButton.OnComboListener, TTSPacketReceiver, LLUICheckButton.OnCheckButtonListener, MobileOTPInterface.MobileOTPInterfaceListener  {

    /**
     * Passed to MobileOTPInterface.checkMobileOTP from the OTP field's tap handler, so it must be
     * set before the user can tap that field.
     */
    Context context;

    // Layout step2
    private SUILabel m_LabStep2SubTitle;
    /**
     * Row bound to cert_issue_step2_bank_layout, set GONE during initStep2; unrelated to
     * m_LayoutStep2Account despite the similar name.
     */
    private LinearLayout m_LayoutStep2Acount;
    /**
     * Row holding the bank account-number input, also set GONE during initStep2.
     */
    private LinearLayout m_LayoutStep2AccountNum;
    private SUILabel m_LabStep2Text1;
    private SUILabel m_LabStep2Text2;
    private SUILabel m_LabStep2Text3;
    private SUILabel m_LabStep2Text4;
    private SUILabel m_LabStep2Text5;
    private SUILabel m_LabStep2Text6;
    private SUILabel m_LabStep2Text7;
    private SUILabel m_LabStep2Text8;
    private SUILabel m_LabStep2TextPin;
    private SUILabel m_LabStep2SmartOTPMessage;
    private SUILabel m_LabStep2MobileOTPMessage;
    /**
     * Holds the PIN text; initStep2 leaves it empty.
     */
    private SUILabel m_LabStep2PinNum;

    /**
     * Cover image that initStep2 forces VISIBLE.
     */
    private SUIImage m_ImgStep2Cover;
    /**
     * Two-tab selector; on each selection its current button ID, not its index, is passed to
     * setStep2InputTypeChange.
     */
    private SUIRadioButton m_tabStep2Type;
    /**
     * Layouts for the ID, ID-password, account and account-password rows; initStep2 only looks
     * them up and leaves their visibility as the layout file sets it.
     */
    private LinearLayout m_LayoutStep2ID;
    private LinearLayout m_LayoutStep2IDPW;
    private LinearLayout m_LayoutStep2Account;
    private LinearLayout m_LayoutStep2AccountPW;
    /**
     * OTP-related rows; the OTP and smart-OTP rows start GONE and the PIN row starts INVISIBLE.
     */
    private LinearLayout m_LayoutStep2OTP;
    private LinearLayout m_LayoutStep2SmartOTP;
    private LinearLayout m_LayoutStep2Pin;
    /**
     * Secure inputs that take no typed text here; each one's click listener opens the security
     * keypad with its own argument set.
     */
    private SUISecureInput m_PWInput_Step2ID;
    private SUISecureInput m_PWInput_Step2IdPW;
    private SUISecureInput m_PWInput_Step2JuminNum;
    private SUISecureInput m_PWInput_Step2AccNum;
    private SUISecureInput m_PWInput_Step2AccPW;
    private SUISecureInput m_PWInput_Step2OTP;
    private SUIButton m_btnStep2Next;
    private SUIButton m_btnStep2SmartOTPApp;
    private SUIButton m_btnStep2MobileOTPApp;
    private SUIButton m_btnStep2PinRefresh;

    private SUIButton m_btnStep2AccountConfirm;
    private SUICheckButton m_ChkStep2Pin;
    /**
     * A combo button despite the Layout prefix; it holds the bank choice and reports picks to this
     * activity.
     */
    private SUIComboButton m_LayoutStep2BankName;
    private SUISecureInput m_PWInput_Step2BankAccNum;
    /**
     * Spacer views beside the bank and OTP rows, both hidden with GONE at init.
     */
    private View m_LayoutStep2BANKlank;
    private View m_LayoutStep2OTPBlank;
    /**
     * Starts true and is set back to true on every OTP-field tap in mobile-OTP mode, before any
     * OTP lookup runs.
     */
    private boolean g_bManualInput = true;


    /**
     * Must be called once, before any step-2 field is used, because every field in this group is
     * first assigned here and every later call on them relies on that.
     */
    private void initStep2() {
        m_LabStep2SubTitle = (SUILabel)findViewById(R.id.cert_issue_step2_subtitle_label);
        m_LabStep2SubTitle.setTextColorID(R.color.WHITE);
        m_LabStep2SubTitle.setTextAutoFit(true);
        m_LabStep2SubTitle.setFont(UIFont.defaultFontWithSize(11));

        // input type tab
        m_tabStep2Type = (SUIRadioButton)findViewById(R.id.cert_issue_step2_tabbar);
        // Runs on each tab pick and reads the selected ID back from the control instead of using
        // g_button.
        m_tabStep2Type.setListener(new LLUIRadioButton.OnRadioButtonListener() {
            @Override
            public void onSelected(LLUIRadioButton g_caller, LLUIButton g_button) {
                setStep2InputTypeChange(m_tabStep2Type.getSelectButtonID());
            }
        });

        // Filled field by field and applied only at setInitValue, so every member must be set
        // before that call.
        LLUIRadioButtonParam uiTabInitValue = new LLUIRadioButtonParam();

        // Title and ID arrays run in parallel: entry 0 of each describes the first tab, entry 1
        // the second, and both hold two entries to match m_iShowingBtnCnt.
        String mStrTabText[] = {const_.S3(7403), const_.S3(7404)};
        String mStrTabID[] = {const_.S3(7405), const_.S3(7406)};
        // The normal-image array uses 0 for both tabs; only the selected state gets a drawable,
        // the same one for both.
        Integer mNormalImage[] = {0, 0};
        Integer mSelectedImage[] = {R.drawable.c_tab_select_blue, R.drawable.c_tab_select_blue};
        // Kept at 2 so the shown tab count equals the length of each per-tab array added below.
        uiTabInitValue.m_iShowingBtnCnt = 2;
        uiTabInitValue.m_uifFont = UIFont.defaultFontWithSize(12);
        uiTabInitValue.m_uiSelFont = UIFont.defaultFontWithSize(12);
        // Each array is added as one element of its list, so the two tabs form a single group.
        uiTabInitValue.m_narrBtnTitle.add(mStrTabText);
        uiTabInitValue.m_arrBtnNormalImageID.add(mNormalImage);
        uiTabInitValue.m_arrBtnSelectedImageID.add(mSelectedImage);
        uiTabInitValue.m_narrBtnID.add(mStrTabID);

        uiTabInitValue.m_iBackgroundImage = R.drawable.c_tab_bg_gray;
        uiTabInitValue.m_iTextColor = R.color.darkgray;
        uiTabInitValue.m_iSelectedTextColor = R.color.WHITE;

        // Same margin for every tab.
        uiTabInitValue.m_iMarginWidth = 2;

        // The settings are applied first so that selecting index 0 acts on a control that already
        // has its two buttons.
        m_tabStep2Type.setInitValue(uiTabInitValue);
        m_tabStep2Type.setSelectButtonIndex(0);

        m_LayoutStep2ID = (LinearLayout)findViewById(R.id.cert_isuue_step2_layout_ID);
        m_LayoutStep2IDPW = (LinearLayout)findViewById(R.id.cert_isuue_step2_layout_IDPW);
        m_LayoutStep2Account = (LinearLayout)findViewById(R.id.cert_isuue_step2_layout_Account);
        m_LayoutStep2AccountPW = (LinearLayout)findViewById(R.id.cert_isuue_step2_layout_AccountPW);

        m_LabStep2Text1 = (SUILabel)findViewById(R.id.cert_issue_step2_id);
        m_LabStep2Text1.setText(const_.S3(7407));

        // Every field label in this step uses the same rgb(78,83,113) color, size-14 font and bold
        // style, so changing one means changing each.
        m_LabStep2Text1.setTextColor(Color.rgb(78,83,113));
        m_LabStep2Text1.setFont(UIFont.defaultFontWithSize(14));
        this.setBold(m_LabStep2Text1);

        m_LabStep2Text2 = (SUILabel)findViewById(R.id.cert_issue_step2_password);
        m_LabStep2Text2.setText(const_.S3(7408));

        m_LabStep2Text2.setTextColor(Color.rgb(78,83,113));
        m_LabStep2Text2.setFont(UIFont.defaultFontWithSize(14));
        this.setBold(m_LabStep2Text2);

        m_LabStep2Text3 = (SUILabel)findViewById(R.id.cert_issue_step2_jumin);
        m_LabStep2Text3.setText(const_.S3(7409));

        m_LabStep2Text3.setTextColor(Color.rgb(78,83,113));
        m_LabStep2Text3.setFont(UIFont.defaultFontWithSize(14));
        this.setBold(m_LabStep2Text3);

        m_LabStep2Text4 = (SUILabel)findViewById(R.id.cert_issue_step2_account);
        m_LabStep2Text4.setText(const_.S3(7410));

        m_LabStep2Text4.setTextColor(Color.rgb(78,83,113));
        m_LabStep2Text4.setFont(UIFont.defaultFontWithSize(14));
        this.setBold(m_LabStep2Text4);


        m_LabStep2Text5 = (SUILabel)findViewById(R.id.cert_issue_step2_account_password);
        m_LabStep2Text5.setText(const_.S3(7411));

        m_LabStep2Text5.setTextColor(Color.rgb(78,83,113));
        m_LabStep2Text5.setFont(UIFont.defaultFontWithSize(14));
        this.setBold(m_LabStep2Text5);

        m_LabStep2Text6 = (SUILabel)findViewById(R.id.cert_issue_step2_OTP);
        m_LabStep2Text6.setText(const_.S3(7412));

        m_LabStep2Text6.setTextColor(Color.rgb(78,83,113));
        m_LabStep2Text6.setFont(UIFont.defaultFontWithSize(14));
        this.setBold(m_LabStep2Text6);

        m_LabStep2Text7 = (SUILabel)findViewById(R.id.cert_issue_step2_bank);
        m_LabStep2Text7.setText(const_.S3(7413));

        m_LabStep2Text7.setTextColor(Color.rgb(78,83,113));
        m_LabStep2Text7.setFont(UIFont.defaultFontWithSize(14));
        this.setBold(m_LabStep2Text7);

        m_LabStep2Text8 = (SUILabel)findViewById(R.id.cert_issue_step2_account_num);
        m_LabStep2Text8.setText(const_.S3(7414));
        m_LabStep2Text8.setTextColor(Color.rgb(78,83,113));
        m_LabStep2Text8.setFont(UIFont.defaultFontWithSize(14));
        this.setBold(m_LabStep2Text8);

        m_PWInput_Step2ID = (SUISecureInput)findViewById(R.id.cert_issue_step2_id_edit);
        // Every secure input gets the same 15-unit left and right padding; the top and bottom stay
        // 0.
        m_PWInput_Step2ID.setPadding(15,0,15,0);
        m_PWInput_Step2ID.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                // The ID and ID-password fields pass 5, 3, false and 8, differing only in their
                // two strings; other fields use 4 as the first argument or another fifth value.
                showSecurityKeypad(5,3,const_.S3(7255),false,8,const_.S3(7256));
            }

        });

        m_PWInput_Step2IdPW = (SUISecureInput)findViewById(R.id.cert_issue_step2_password_edit);
        m_PWInput_Step2IdPW.setPadding(15,0,15,0);
        m_PWInput_Step2IdPW.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                showSecurityKeypad(5,3,const_.S3(7257),false,8,const_.S3(7258));
            }

        });

        m_PWInput_Step2JuminNum = (SUISecureInput)findViewById(R.id.cert_issue_step2_jumin_edit);
        m_PWInput_Step2JuminNum.setPadding(15,0,15,0);
        m_PWInput_Step2JuminNum.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                // Unlike the account fields, this one passes 13 as the fifth argument.
                showSecurityKeypad(4,3,const_.S3(7259),false,13,const_.S3(7260));
            }

        });

        m_PWInput_Step2AccNum = (SUISecureInput)findViewById(R.id.cert_issue_step2_account_edit);
        m_PWInput_Step2AccNum.setPadding(15,0,15,0);

        m_PWInput_Step2AccNum.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                showSecurityKeypad(4,3,const_.S3(7261),false,8,const_.S3(7262));
            }

        });

        m_PWInput_Step2AccPW = (SUISecureInput)findViewById(R.id.cert_issue_step2_account_password_edit);
        m_PWInput_Step2AccPW.setPadding(15,0,15,0);

        m_PWInput_Step2AccPW.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                showSecurityKeypad(5, 3, const_.S3(7263),false,12,const_.S3(7264));
            }

        });

        m_PWInput_Step2BankAccNum = (SUISecureInput)findViewById(R.id.cert_issue_step2_account_num_edit);
        m_PWInput_Step2BankAccNum.setPadding(15,0,15,0);
        m_PWInput_Step2BankAccNum.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                // This call passes 5 as the fifth argument, while the other account field passes
                // 8.
                showSecurityKeypad(4, 3, const_.S3(7265),false, 5,const_.S3(7266));
            }

        });

        m_PWInput_Step2OTP = (SUISecureInput)findViewById(R.id.cert_issue_step2_OTP_edit);
        m_PWInput_Step2OTP.setPadding(15,0,15,0);
        m_PWInput_Step2OTP.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                // Mobile-OTP mode first clears the shown OTP text and resets the manual flag. If
                // checkMobileOTP succeeds, requestBIOTP is called and no keypad opens; if it
                // fails, the keypad opens with 6 as its fifth argument. Any other OTP type always
                // opens the keypad with 8 instead.
                if(isMobileOtpType()){
                    g_bManualInput = true;
                    setMobileOtpText("","");
                    if(MobileOTPInterface.getInstance().checkMobileOTP(context, false, "")){
                        requestBIOTP();
                    } else{
                        showSecurityKeypad(4,3,const_.S3(7240),false,6,const_.S3(7241));
                    }

                }else{
                    showSecurityKeypad(4,3,const_.S3(7242),false,8,const_.S3(7243));
                }


            }

        });

        // These buttons send their clicks to this activity's onClick, which tells them apart by
        // the clicked view.
        m_btnStep2AccountConfirm = (SUIButton)findViewById(R.id.cert_issue_step2_account_confirm_btn);
        m_btnStep2AccountConfirm.setTextColorID(R.color.white);
        m_btnStep2AccountConfirm.setText(const_.S3(7415));
        m_btnStep2AccountConfirm.setFont(UIFont.defaultFontWithSize(13));
        m_btnStep2AccountConfirm.setOnClickListener(this);
        m_btnStep2AccountConfirm.setPadding(0,0,0,0);

        m_btnStep2SmartOTPApp = (SUIButton)findViewById(R.id.cert_issue_step2_smartOTP_app);
        m_btnStep2SmartOTPApp.setTextColorID(R.color.white);
        m_btnStep2SmartOTPApp.setText(const_.S3(7416));
        m_btnStep2SmartOTPApp.setFont(UIFont.defaultFontWithSize(13));
        m_btnStep2SmartOTPApp.setOnClickListener(this);
        m_btnStep2SmartOTPApp.setPadding(0,0,0,0);
        // Both OTP app buttons start GONE, so they take no space until other code shows them.
        m_btnStep2SmartOTPApp.setVisibility(View.GONE);
        m_btnStep2SmartOTPApp.setOnClickListener(this);

        m_btnStep2MobileOTPApp = (SUIButton)findViewById(R.id.cert_issue_step2_mobileOTP_app);
        m_btnStep2MobileOTPApp.setTextColorID(R.color.white);
        m_btnStep2MobileOTPApp.setText(const_.S3(7417));
        m_btnStep2MobileOTPApp.setFont(UIFont.defaultFontWithSize(11));
        m_btnStep2MobileOTPApp.setOnClickListener(this);
        m_btnStep2MobileOTPApp.setPadding(0,0,0,0);
        m_btnStep2MobileOTPApp.setVisibility(View.GONE);
        m_btnStep2MobileOTPApp.setOnClickListener(this);

        m_LabStep2SmartOTPMessage = (SUILabel)findViewById(R.id.cert_issue_step2_smartOTP_message);
        // The smart-OTP message uses size 10 and no auto-fit, so a long text wraps or clips
        // instead of shrinking; it also starts GONE.
        m_LabStep2SmartOTPMessage.setText(const_.S3(7418));
        m_LabStep2SmartOTPMessage.setTextColor(Color.rgb(78,83,113));
        m_LabStep2SmartOTPMessage.setFont(UIFont.defaultFontWithSize(10));
        m_LabStep2SmartOTPMessage.setTextAutoFit(false);
        m_LabStep2SmartOTPMessage.setVisibility(View.GONE);
        this.setBold(m_LabStep2SmartOTPMessage);

        m_LabStep2MobileOTPMessage = (SUILabel)findViewById(R.id.cert_issue_step2_mobileOTP_message);
        // Unlike the other labels, this text comes from a string resource, not from const_.S3.
        m_LabStep2MobileOTPMessage.setText(getResources().getString(R.string.mobile_otp_message_text));
        m_LabStep2MobileOTPMessage.setTextColor(Color.rgb(78,83,113));
        m_LabStep2MobileOTPMessage.setFont(UIFont.defaultFontWithSize(10));
        m_LabStep2MobileOTPMessage.setTextAutoFit(false);
        m_LabStep2MobileOTPMessage.setVisibility(View.GONE);
        this.setBold(m_LabStep2MobileOTPMessage);

        m_ChkStep2Pin = (SUICheckButton)findViewById(R.id.cert_issue_step2_smartOTP_pin_check);
        m_ChkStep2Pin.setTitleText(const_.S3(7419));
        m_ChkStep2Pin.setTextColor(Color.rgb(78,83,113));
        m_ChkStep2Pin.setFont(UIFont.defaultFontWithSize(10));
        // Starts unchecked; toggles reach this activity through its check-button listener.
        m_ChkStep2Pin.setCheck(false);
        m_ChkStep2Pin.setBold();
        m_ChkStep2Pin.setListener(this);

        m_LabStep2TextPin = (SUILabel)findViewById(R.id.cert_issue_step2_smartOTP_pin);
        m_LabStep2TextPin.setText(const_.S3(7420));
        m_LabStep2TextPin.setTextColor(Color.rgb(78,83,113));
        m_LabStep2TextPin.setFont(UIFont.defaultFontWithSize(14));
        this.setBold(m_LabStep2TextPin);

        m_LabStep2PinNum = (SUILabel)findViewById(R.id.cert_issue_step2_smartOTP_pin_num);
        m_LabStep2PinNum.setPadding(15,0,15,0);
        // Starts blank, so no stale value shows before one is set.
        m_LabStep2PinNum.setText("");

        m_btnStep2PinRefresh = (SUIButton)findViewById(R.id.cert_issue_step2_smartOTP_pin_refresh);
        m_btnStep2PinRefresh.setTextColorID(R.color.white);
        m_btnStep2PinRefresh.setText(const_.S3(7421));
        m_btnStep2PinRefresh.setFont(UIFont.defaultFontWithSize(13));
        m_btnStep2PinRefresh.setOnClickListener(this);
        m_btnStep2PinRefresh.setPadding(0,0,0,0);

        m_ImgStep2Cover = (SUIImage)findViewById(R.id.cert_issue_step2_cover);
        // Made visible here regardless of the layout file, so step 2 starts behind this cover.
        m_ImgStep2Cover.setVisibility(View.VISIBLE);

        m_LayoutStep2OTP = (LinearLayout)findViewById(R.id.cert_issue_step2_OTP_layout);
        // GONE removes the row from layout, so the rows below move up into its space.
        m_LayoutStep2OTP.setVisibility(View.GONE);
        m_LayoutStep2OTPBlank = findViewById(R.id.cert_issue_step2_otp_blankarea);
        m_LayoutStep2OTPBlank.setVisibility(View.GONE);

        m_LayoutStep2SmartOTP = (LinearLayout)findViewById(R.id.cert_issue_step2_smartOTP_layout);
        m_LayoutStep2SmartOTP.setVisibility(View.GONE);

        m_LayoutStep2Pin = (LinearLayout)findViewById(R.id.cert_issue_step2_smartOTP_pin_layout);
        // INVISIBLE, unlike the GONE rows, keeps the PIN row's space, so showing it later does not
        // shift the rows around it.
        m_LayoutStep2Pin.setVisibility(View.INVISIBLE);


        m_LayoutStep2Acount = (LinearLayout)findViewById(R.id.cert_issue_step2_bank_layout);
        m_LayoutStep2Acount.setVisibility(View.GONE);

        m_LayoutStep2AccountNum = (LinearLayout)findViewById(R.id.cert_issue_step2_bank_num_layout);
        m_LayoutStep2AccountNum.setVisibility(View.GONE);

        m_LayoutStep2BANKlank = findViewById(R.id.cert_issue_step2_bank_blankarea);
        m_LayoutStep2BANKlank.setVisibility(View.GONE);

        m_LayoutStep2BankName = (SUIComboButton)findViewById(R.id.cert_issue_step2_bank_combo);
        // The listener is attached before setInitValue, so the combo already has a receiver once
        // it is configured.
        m_LayoutStep2BankName.setListener(this);

        HLUIComboParam wParam = new HLUIComboParam();
        wParam.m_iComboTitleAlign = Gravity.CENTER;
        wParam.m_iPaddingTop = 1;
        wParam.m_iPaddingRight = 10;
        wParam.m_iPaddingBottom = 1;
        wParam.m_iListWidth = 0;
        // If both use the same units, a 275 list height over 50-unit cells shows five full cells
        // and half of a sixth before scrolling.
        wParam.m_iListHeight = 275;
        wParam.m_iCellHeight = 50;
        wParam.m_iMaxList = 0;
        wParam.m_uifFntTitle =  UIFont.fontWithID(1);
        wParam.m_uifFntList = UIFont.fontWithID(2);
        wParam.m_iBottomBlankHeight = 0;
        wParam.m_useSmallHintText = false;
        // The hint area is set gone, so m_strHintText and m_useSmallHintText have no space to show
        // in.
        wParam.m_goneHintTextArea = true;
        wParam.m_iTextDisableColor = R.color.gray;
        // No blank button or cover view is given to the combo.
        wParam.m_luibBlankButton = null;
        wParam.m_coverView = null;
        wParam.m_strHintText = const_.S3(7422);
        m_LayoutStep2BankName.setInitValue(wParam);
        // Set after setInitValue, so it acts on an already configured combo.
        m_LayoutStep2BankName.setListDirection(0);

        // The next button shares the activity's onClick with the other step-2 buttons.
        m_btnStep2Next = (SUIButton)findViewById(R.id.cert_issue_stpe2_btn_next);
        m_btnStep2Next.setTextColorID(R.color.white);
        m_btnStep2Next.setText(const_.S3(7423));
        m_btnStep2Next.setFont(UIFont.defaultFontWithSize(14));
        m_btnStep2Next.setOnClickListener(this);


        // Runs last, so any step-2 field that setStep2Wrapper touches has already been assigned
        // and styled above.
        setStep2Wrapper(false);

    }

}
