/*
 * Runs a multi-step activity screen. It binds and styles the step-0 views, switches the step-2
 * panels between account entry and several OTP layouts, and sends requests through data
 * controllers that initDataController registers. Requests combine text from the secure input
 * fields with identity values kept in the g_str fields; some of those stay encoded until
 * InformationEncoder.decodingStrDecrypt unwraps them at send time. Numeric result codes are turned
 * into display strings by the checkException helpers, and agreement URLs are chosen per
 * organisation string. initDataController must run before any SendQuery method, and initStep0 only
 * after the layout holding its view ids is in place.
 */
package com.telvolin.cert;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import com.stealien.const_;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUICheckButton;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUISecureInput;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.InformationEncoder;
import rentebex.etc.Util;
import rentebex.otp.MobileOTPInterface;
import rentebex.storage.URLInfo;
import raltavio.datacontroller.EtcDataController;
import raltavio.datacontroller.WingDataController;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * The activity itself is the listener for clicks, combo selections, check buttons, packets and
 * mobile OTP events. Every view wired in initStep0 with setOnClickListener(this) therefore reports
 * back to this same instance.
 */
public class MTSCertIssue extends BaseActivity implements View.OnClickListener, HLUIComboButton.OnComboListener, TTSPacketReceiver, LLUICheckButton.OnCheckButtonListener, MobileOTPInterface.MobileOTPInterfaceListener {
    /**
     * Passed to MobileOTPInterface.checkMobileOTP in Step2AddIngeungState mode 3. It is never
     * assigned in the code shown, so it must be set before that mode is used.
     */
    Context context;
    private String g_strTypeInput;
    private EtcDataController m_2chsDataDC;
    private EtcDataController m_3774DataDC;
    private EtcDataController m_3778DataDC;
    private EtcDataController m_3779DataDC;
    private EtcDataController m_3800DataDC;
    private EtcDataController m_3815DataDC;
    private EtcDataController m_4111DataDC;
    private EtcDataController m_4122DataDC;
    private EtcDataController m_4131DataDC;
    private WingDataController m_BankListJohoiDC;
    private SUIImage m_ImgStep2Cover;
    private SUILabel m_LabStep0Kica1;
    private SUILabel m_LabStep0Kica2;
    private SUILabel m_LabStep0Kica3;
    private SUILabel m_LabStep0Sign1;
    private SUILabel m_LabStep0Sign2;
    private SUILabel m_LabStep0Sign3;
    private SUILabel m_LabStep2MobileOTPMessage;
    private SUILabel m_LabStep2SmartOTPMessage;
    private LinearLayout m_LayoutStep0KICA0;
    private LinearLayout m_LayoutStep0KICA1;
    private LinearLayout m_LayoutStep0SIGN0;
    private LinearLayout m_LayoutStep0SIGN1;
    private LinearLayout m_LayoutStep2AccountNum;
    private LinearLayout m_LayoutStep2Acount;
    private View m_LayoutStep2BANKlank;
    private LinearLayout m_LayoutStep2OTP;
    private View m_LayoutStep2OTPBlank;
    private LinearLayout m_LayoutStep2Pin;
    private LinearLayout m_LayoutStep2SmartOTP;
    private WingDataController m_OTPPinDataDC;
    private SUISecureInput m_PWInput_Step2BankAccNum;
    private SUISecureInput m_PWInput_Step2IdPW;
    private SUIButton m_btnStep0Kica;
    private SUIButton m_btnStep0Next;
    private SUIButton m_btnStep0Sign;
    private SUIButton m_btnStep2MobileOTPApp;
    private SUIButton m_btnStep2SmartOTPApp;
    private WingDataController m_certMobileOtpDataDC;
    private WingDataController m_certOtpDataDC;
    private SUICheckButton m_checkStep1Btn1;
    private SUICheckButton m_checkStep1Btn2;
    private SUICheckButton m_checkStep1Btn3;
    /**
     * Has no initializer, unlike the g_str fields. SendQuery_Step3SMSSend sends whatever value it
     * holds at call time, which is null if nothing has assigned it.
     */
    private String m_custNo;
    private EtcDataController m_encc2950DataDC;
    private EtcDataController m_encc2957DataDC;
    private EtcDataController m_encpDataDC;
    private EtcDataController m_menkDataDC;
    private WingDataController m_mobileOTPConfirm;
    private WingDataController m_mobileOTPConfirmEnc;
    private WingDataController m_mobileOTPSendInfoDataDC;
    private EtcDataController m_scpsDataDC;
    private EtcDataController m_scpvDataDC;
    private WingDataController m_smartOTPConfirm;
    private WingDataController m_smartOTPSendInfoDataDC;
    private EtcDataController m_smsxDataDC;
    /**
     * These start as empty strings rather than null. SendQuery_Step3SMSSend concatenates the phone
     * parts, and a null part would put the text "null" into the number.
     */
    private String g_strID = "";
    private String g_strKiwoomAccNum = "";
    private String g_strKiwoomAccName = "";
    /**
     * Kept encoded. SendQuery_Step3BalGeub and SendQuery_Step3FoeignIPJoheoi decode it only when
     * building a request.
     */
    private String g_strJuminNum = "";
    private String g_strBankCode = "";
    /**
     * Also kept encoded and decoded only inside SendQuery_Step3BalGeub.
     */
    private String g_strAccPWEnc = "";
    private String g_strPhone1 = "";
    private String g_strPhone2 = "";
    private String g_strPhone3 = "";

    /**
     * The three parameters are placed at different positions in the argument list, so the order
     * must match what the controller expects. jointName goes first, juminEnc goes after the typed
     * ID password, and accPW goes after the typed bank account number. The two secure inputs are
     * read fresh on each call, so the send reflects whatever is currently typed.
     */
    private void SendQuery_Step3BalGeub(String juminEnc, String accPW, String jointName) {
        String str = this.m_PWInput_Step2IdPW.getText().toString();
        String str2 = this.m_PWInput_Step2BankAccNum.getText().toString();
        // Thirteen positional arguments, with two stored values decoded inline. g_strTypeInput is
        // last and has no initializer, so it must be set before this runs.
        this.m_encc2950DataDC.Query(jointName, const_.S3(7332), InformationEncoder.decodingStrDecrypt(this.g_strJuminNum), this.g_strKiwoomAccName, this.g_strKiwoomAccNum, InformationEncoder.decodingStrDecrypt(this.g_strAccPWEnc), this.g_strID, str, juminEnc, this.g_strBankCode, str2, accPW, this.g_strTypeInput);
    }

    /**
     * Looks up by g_strID alone, so the ID must be filled in before this step.
     */
    private void SendQuery_Step3CustomNum() {
        this.m_4111DataDC.Query(this.g_strID);
    }

    private void SendQuery_Step3FoeignIPJoheoi(String str) {
        // Sends the caller's value together with the ID and the decoded g_strJuminNum.
        this.m_4131DataDC.Query(str, this.g_strID, InformationEncoder.decodingStrDecrypt(this.g_strJuminNum));
    }

    private void SendQuery_Step3SMSCheck(String str, String str2) {
        // Both values are forwarded unchanged, with no trimming or validation here.
        this.m_scpvDataDC.Query(str, str2);
    }

    private void SendQuery_Step3SMSSend() {
        // The three parts are joined with no separator, so an empty part simply shortens the
        // result.
        String str = this.g_strPhone1 + this.g_strPhone2 + this.g_strPhone3;
        // The same 16-wide value from Util.FillSpaceWithValue is sent twice, in the third and
        // eighth argument positions.
        String FillSpaceWithValue = Util.FillSpaceWithValue("", 16);
        String str2 = const_.S3(7333);
        String str3 = const_.S3(7334);
        // The device ADID is widened to 64 with the same utility before sending.
        String str4 = Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getmADID(), 64);
        this.m_scpsDataDC.Query(this.g_strID, this.m_custNo, FillSpaceWithValue, str, const_.S3(7335), str2, str3, FillSpaceWithValue, str4);
    }

    private void SendQuery_StepFinalSMS() {
        // Sends the ID with a fixed constant. No other state is read.
        this.m_smsxDataDC.Query(this.g_strID, const_.S3(7336));
    }

    private void SendQuery_TRANSKEY(String str) {
        this.m_menkDataDC.Query(str);
    }

    /**
     * Mode 0 shows the account panels, hides the OTP panels and returns early. Modes 1 to 3 show
     * the OTP layout and then fall through to hide the account panels. Any other value only hides
     * the cover image. Visibility values are the Android constants: 0 visible, 4 invisible but
     * still taking space, 8 gone.
     */
    private void Step2AddIngeungState(int i) {
        // The cover is hidden in every mode, including unknown ones.
        this.m_ImgStep2Cover.setVisibility(8);
        if (i == 1) {
            this.m_LabStep2SmartOTPMessage.setVisibility(8);
            this.m_LabStep2MobileOTPMessage.setVisibility(8);
            this.m_LayoutStep2OTP.setVisibility(0);
            // INVISIBLE rather than GONE, so the button keeps its space and the row layout does
            // not shift.
            this.m_btnStep2SmartOTPApp.setVisibility(4);
            this.m_btnStep2MobileOTPApp.setVisibility(8);
            this.m_LayoutStep2OTPBlank.setVisibility(0);
            this.m_LayoutStep2SmartOTP.setVisibility(8);
        } else if (i == 0) {
            this.m_LabStep2SmartOTPMessage.setVisibility(8);
            this.m_LabStep2MobileOTPMessage.setVisibility(8);
            this.m_LayoutStep2OTP.setVisibility(8);
            this.m_LayoutStep2OTPBlank.setVisibility(8);
            this.m_LayoutStep2SmartOTP.setVisibility(8);
            this.m_LayoutStep2Acount.setVisibility(0);
            this.m_LayoutStep2AccountNum.setVisibility(0);
            this.m_LayoutStep2BANKlank.setVisibility(0);
            return;
        } else if (i == 2) {
            this.m_LabStep2SmartOTPMessage.setVisibility(0);
            this.m_LabStep2MobileOTPMessage.setVisibility(8);
            this.m_LayoutStep2OTP.setVisibility(0);
            this.m_btnStep2SmartOTPApp.setVisibility(0);
            this.m_btnStep2MobileOTPApp.setVisibility(8);
            this.m_LayoutStep2OTPBlank.setVisibility(8);
            this.m_LayoutStep2SmartOTP.setVisibility(0);
            // Only mode 2 touches the pin layout. The other modes leave it in whatever state it
            // was in before.
            this.m_LayoutStep2Pin.setVisibility(4);
        } else if (i != 3) {
            return;
        } else {
            this.m_LabStep2SmartOTPMessage.setVisibility(8);
            this.m_LayoutStep2OTP.setVisibility(0);
            this.m_btnStep2SmartOTPApp.setVisibility(8);
            // The result of this check decides which element appears. If the check passes, the
            // launch button shows and the message is gone; if it fails, the message shows and the
            // button stays invisible so it keeps its space.
            if (MobileOTPInterface.getInstance().checkMobileOTP(this.context, false, "")) {
                this.m_LabStep2MobileOTPMessage.setVisibility(8);
                this.m_btnStep2MobileOTPApp.setVisibility(0);
            } else {
                this.m_LabStep2MobileOTPMessage.setVisibility(0);
                this.m_btnStep2MobileOTPApp.setVisibility(4);
            }
            this.m_LayoutStep2OTPBlank.setVisibility(0);
            this.m_LayoutStep2SmartOTP.setVisibility(8);
        }
        this.m_LayoutStep2Acount.setVisibility(8);
        this.m_LayoutStep2AccountNum.setVisibility(8);
        this.m_LayoutStep2BANKlank.setVisibility(8);
    }

    /**
     * Decodes bytes from beginIndex up to but not including endIndex as EUC-KR. For example, begin
     * 2 and end 6 decode four bytes. Each Hangul syllable takes two bytes in EUC-KR, so a range
     * that splits one yields a replacement character. An out-of-range or reversed pair throws from
     * the String constructor.
     */
    public static String byteSubString(byte[] source, int beginIndex, int endIndex) {
        try {
            return new String(source, beginIndex, endIndex - beginIndex, "EUC-KR");
        } catch (UnsupportedEncodingException unused) {
            // Returns null instead of throwing if EUC-KR is unavailable, so callers must handle
            // null.
            return null;
        }
    }

    /**
     * Maps index 0, 1 or 2 to the matching agreement check button and ignores any other index. It
     * only ever checks a button and never unchecks one.
     */
    private void checkAgreement(int i) {
        SUICheckButton sUICheckButton;
        if (i == 0) {
            sUICheckButton = this.m_checkStep1Btn1;
        } else if (i == 1) {
            sUICheckButton = this.m_checkStep1Btn2;
        } else if (i != 2) {
            return;
        } else {
            sUICheckButton = this.m_checkStep1Btn3;
        }
        sUICheckButton.setCheck(true);
    }

    /**
     * Returns "" for code 0. Codes in the long list share a single message. Codes 4003 to 4021
     * that have their own branch each get a distinct message, and 4021, 4022, 4024 and 4105 share
     * one. Code 4002 and any code not listed fall through to the default: 4002 gives the same
     * message as 9999.
     */
    private String checkException2ChResult(int i) {
        if (i == 0) {
            return "";
        }
        if (i != 4015 && i != 4016 && i != 4023 && i != 4991 && i != 4992 && i != 4993 && i != 4025 && i != 4901 && i != 4999 && i != 5001 && i != 5002 && i != 5003 && i != 5005 && i != 5094 && i != 5096 && i != 5097) {
            // 4002 deliberately skips the specific checks and lands on the default message below.
            if (i != 4002) {
                if (i == 4003) {
                    return const_.S3(7338);
                }
                if (i == 4011) {
                    return const_.S3(7339);
                }
                if (i == 4012) {
                    return const_.S3(7340);
                }
                if (i == 4013) {
                    return const_.S3(7341);
                }
                if (i == 4014) {
                    return const_.S3(7342);
                }
                if (i == 4017) {
                    return const_.S3(7343);
                }
                if (i == 4018) {
                    return const_.S3(7344);
                }
                if (i == 4019) {
                    return const_.S3(7345);
                }
                if (i == 4020) {
                    return const_.S3(7346);
                }
                if (i == 4021 || i == 4022 || i == 4024 || i == 4105) {
                    return const_.S3(7347);
                }
            }
            return const_.S3(7337);
        }
        return const_.S3(7348);
    }

    /**
     * Returns "" for code 0 and a fixed message for 193, 230, 194 and 99000. Any other code
     * returns the caller's str unchanged, so server-supplied text passes straight through.
     */
    private String checkExceptionENCA2956Result(int i, String str) {
        if (i == 0) {
            return "";
        }
        if (i == 193) {
            return const_.S3(7349);
        }
        if (i == 230) {
            return const_.S3(7350);
        }
        if (i == 194) {
            return const_.S3(7351);
        }
        if (i == 230) {
            return const_.S3(7352);
        }
        return i == 99000 ? const_.S3(7353) : str;
    }

    /**
     * str equal to the constant selects the KOSCOM URLs; anything else selects the KICA URLs.
     * Index 0 returns a fixed string chosen by App.ET, with nothing appended. Index 1 picks the
     * personal-information page and index 2 the third-party page, and z selects the detail
     * variant. For example, i=1 and z=true return WEBURL_KOSCOM_PERSONAL_INFO_DETAIL_AGREEMENT
     * plus the separator and the current time in milliseconds.
     */
    private String getCertOrgAgreementUrl(String str, int i, boolean z) {
        String str2 = "";
        if (const_.S3(7354).equals(str)) {
            if (i == 0) {
                if (App.ET) {
                    return const_.S3(7355);
                }
                return const_.S3(7356);
            } else if (i == 1) {
                str2 = z ? URLInfo.WEBURL_KOSCOM_PERSONAL_INFO_DETAIL_AGREEMENT : URLInfo.WEBURL_KOSCOM_PERSONAL_INFO_AGREEMENT;
            } else if (i == 2) {
                str2 = z ? URLInfo.WEBURL_KOSCOM_THIRD_DETAIL_AGREEMENT : URLInfo.WEBURL_KOSCOM_THIRD_AGREEMENT;
            }
        } else if (i == 0) {
            if (App.ET) {
                return const_.S3(7357);
            }
            return const_.S3(7358);
        } else if (i == 1) {
            str2 = z ? URLInfo.WEBURL_KICA_PERSONAL_INFO_DETAIL_AGREEMENT : URLInfo.WEBURL_KICA_PERSONAL_INFO_AGREEMENT;
        } else if (i == 2) {
            str2 = z ? URLInfo.WEBURL_KICA_THIRD_DETAIL_AGREEMENT : URLInfo.WEBURL_KICA_THIRD_AGREEMENT;
        }
        // The appended timestamp makes each call return a different URL. For an index outside 0 to
        // 2, str2 stays empty, so only the separator and the timestamp are returned.
        return str2 + const_.S3(7359) + System.currentTimeMillis();
    }

    /**
     * Registers every request controller with addDC. Type 2 results are cast to WingDataController
     * and type 3 to EtcDataController, so a type that does not match its cast fails with
     * ClassCastException. Until this runs, every controller field is null and any SendQuery call
     * fails.
     */
    private void initDataController() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.m_certOtpDataDC = (WingDataController) addDC(2, const_.S3(7360));
        this.m_BankListJohoiDC = (WingDataController) addDC(2, const_.S3(7361));
        this.m_encpDataDC = (EtcDataController) addDC(3, const_.S3(7362));
        this.m_3800DataDC = (EtcDataController) addDC(3, const_.S3(7363));
        this.m_3774DataDC = (EtcDataController) addDC(3, const_.S3(7364));
        this.m_encc2957DataDC = (EtcDataController) addDC(3, const_.S3(7365));
        this.m_menkDataDC = (EtcDataController) addDC(3, const_.S3(7366));
        this.m_4131DataDC = (EtcDataController) addDC(3, const_.S3(7367));
        this.m_4111DataDC = (EtcDataController) addDC(3, const_.S3(7368));
        this.m_scpvDataDC = (EtcDataController) addDC(3, const_.S3(7369));
        this.m_3779DataDC = (EtcDataController) addDC(3, const_.S3(7370));
        this.m_encc2950DataDC = (EtcDataController) addDC(3, const_.S3(7371));
        this.m_smsxDataDC = (EtcDataController) addDC(3, const_.S3(7372));
        this.m_3778DataDC = (EtcDataController) addDC(3, const_.S3(7373));
        this.m_OTPPinDataDC = (WingDataController) addDC(2, const_.S3(7374));
        this.m_smartOTPSendInfoDataDC = (WingDataController) addDC(2, const_.S3(7375));
        this.m_smartOTPConfirm = (WingDataController) addDC(2, const_.S3(7376));
        this.m_mobileOTPSendInfoDataDC = (WingDataController) addDC(2, const_.S3(7377));
        this.m_mobileOTPConfirm = (WingDataController) addDC(2, const_.S3(7378));
        this.m_mobileOTPConfirmEnc = (WingDataController) addDC(2, const_.S3(7379));
        this.m_certMobileOtpDataDC = (WingDataController) addDC(2, const_.S3(7380));
        this.m_scpsDataDC = (EtcDataController) addDC(3, const_.S3(7381));
        this.m_2chsDataDC = (EtcDataController) addDC(3, const_.S3(7382));
        this.m_3815DataDC = (EtcDataController) addDC(3, const_.S3(7383));
        this.m_4122DataDC = (EtcDataController) addDC(3, const_.S3(7384));
    }

    /**
     * Looks up the step-0 views and registers this activity as their click listener, then styles
     * the labels. The first label of each column uses 15pt and the other two use 13pt, all bold
     * grey rgb(93,93,93) with auto-fit off. findViewById returns null if the content view is not
     * set yet, so this must run after it.
     */
    private void initStep0() {
        this.m_LayoutStep0KICA0 = (LinearLayout) findViewById(R.id.cert_issue_step0_kica_layout0);
        this.m_LayoutStep0KICA1 = (LinearLayout) findViewById(R.id.cert_issue_step0_kica_layout1);
        this.m_LayoutStep0SIGN0 = (LinearLayout) findViewById(R.id.cert_issue_step0_sign_layout0);
        this.m_LayoutStep0SIGN1 = (LinearLayout) findViewById(R.id.cert_issue_step0_sign_layout1);
        // Both the layouts and the buttons inside them are clickable, so onClick must tell apart
        // all six sources plus the next button.
        this.m_LayoutStep0KICA0.setOnClickListener(this);
        this.m_LayoutStep0KICA1.setOnClickListener(this);
        this.m_LayoutStep0SIGN0.setOnClickListener(this);
        this.m_LayoutStep0SIGN1.setOnClickListener(this);
        this.m_btnStep0Kica = (SUIButton) findViewById(R.id.cert_issue_step0_kica_btn01);
        this.m_btnStep0Kica.setOnClickListener(this);
        this.m_btnStep0Sign = (SUIButton) findViewById(R.id.cert_issue_step0_sign_btn01);
        this.m_btnStep0Sign.setOnClickListener(this);
        this.m_LabStep0Kica1 = (SUILabel) findViewById(R.id.cert_issue_step0_kica_lab01);
        this.m_LabStep0Kica1.setText(const_.S3(7385));
        this.m_LabStep0Kica1.setTextColor(Color.rgb(93, 93, 93));
        this.m_LabStep0Kica1.setTextAutoFit(false);
        this.m_LabStep0Kica1.setBold();
        this.m_LabStep0Kica1.setFont(UIFont.defaultFontWithSize(15.0f));
        this.m_LabStep0Kica2 = (SUILabel) findViewById(R.id.cert_issue_step0_kica_lab02);
        this.m_LabStep0Kica2.setText(const_.S3(7386));
        this.m_LabStep0Kica2.setTextColor(Color.rgb(93, 93, 93));
        this.m_LabStep0Kica2.setTextAutoFit(false);
        this.m_LabStep0Kica2.setBold();
        this.m_LabStep0Kica2.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_LabStep0Kica3 = (SUILabel) findViewById(R.id.cert_issue_step0_kica_lab03);
        this.m_LabStep0Kica3.setText(const_.S3(7387));
        this.m_LabStep0Kica3.setTextColor(Color.rgb(93, 93, 93));
        this.m_LabStep0Kica3.setTextAutoFit(false);
        this.m_LabStep0Kica3.setBold();
        this.m_LabStep0Kica3.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_LabStep0Sign1 = (SUILabel) findViewById(R.id.cert_issue_step0_sign_lab01);
        this.m_LabStep0Sign1.setText(const_.S3(7388));
        this.m_LabStep0Sign1.setTextColor(Color.rgb(93, 93, 93));
        this.m_LabStep0Sign1.setTextAutoFit(false);
        this.m_LabStep0Sign1.setBold();
        this.m_LabStep0Sign1.setFont(UIFont.defaultFontWithSize(15.0f));
        this.m_LabStep0Sign2 = (SUILabel) findViewById(R.id.cert_issue_step0_sign_lab02);
        this.m_LabStep0Sign2.setText(const_.S3(7389));
        this.m_LabStep0Sign2.setTextColor(Color.rgb(93, 93, 93));
        this.m_LabStep0Sign2.setTextAutoFit(false);
        this.m_LabStep0Sign2.setBold();
        this.m_LabStep0Sign2.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_LabStep0Sign3 = (SUILabel) findViewById(R.id.cert_issue_step0_sign_lab03);
        this.m_LabStep0Sign3.setText(const_.S3(7390));
        this.m_LabStep0Sign3.setTextColor(Color.rgb(93, 93, 93));
        this.m_LabStep0Sign3.setTextAutoFit(false);
        this.m_LabStep0Sign3.setBold();
        this.m_LabStep0Sign3.setFont(UIFont.defaultFontWithSize(13.0f));
        this.m_btnStep0Next = (SUIButton) findViewById(R.id.cert_issue_stpe0_btn_next);
        // The next button gets white bold 14pt text with its label taken from a constant.
        this.m_btnStep0Next.setTextColorID(R.color.white);
        this.m_btnStep0Next.setText(const_.S3(7391));
        this.m_btnStep0Next.setBold();
        this.m_btnStep0Next.setFont(UIFont.defaultFontWithSize(14.0f));
        this.m_btnStep0Next.setOnClickListener(this);
    }
}
