/*
 * Runs a multi-step activity screen. It binds and styles the step-0 views, switches the step-2
 * panels between account entry and several OTP layouts, and sends requests through data
 * controllers that initDataController registers. Requests combine text from the secure input
 * fields with identity values kept in the g_str fields; some of those stay encoded until
 * InformationEncoder.decodingStrDecrypt unwraps them at send time. Numeric result codes are turned
 * into display strings by the checkException helpers, and agreement URLs are chosen per
 * organisation string. initDataController must run before any SendQuery method, and initStep0 only
 * after the layout holding its view ids is in place.
 *
 * Builds the first step of a certificate-issue screen: three text labels, three Boki buttons,
 * three agreement check buttons and a Next button, all styled in code with strings from const_.S3.
 * initStep1 binds each widget to its layout view and routes clicks on the Boki and Next buttons to
 * this activity's onClick. It also creates a web view inside an SUIListModal as an agreement
 * popup, and the modal's button listener reads mAgreementType and mDetailUrl to decide between
 * checking the agreement, reloading the popup or just closing it.
 *
 * Builds the second step of a certificate-issue screen inside an activity that also listens for
 * clicks, combo picks, check toggles, network packets and mobile-OTP events. initStep2 looks up
 * every step-2 view and styles the labels. It makes each secure input open the security keypad on
 * tap and wires a two-tab selector whose picked ID is handed to setStep2InputTypeChange. It starts
 * the OTP, smart-OTP, PIN and bank rows hidden and ends with setStep2Wrapper(false). Because it
 * calls findViewById, it must run after the activity's content view holds these IDs, or the
 * lookups return null and the first setter throws.
 *
 * Builds the third certification step screen, which has three alternative panels (SMS, ARS and
 * overseas), each chosen by its own tab button. initStep3 looks every view up by id, keeps it in a
 * field, styles it and registers this activity as its click listener, so all later taps pass
 * through one onClick. The starting state is fixed: the SMS panel is shown with its tab
 * highlighted, the ARS and overseas panels are gone with their tabs grayed, and the overseas check
 * button is disabled. Code that switches panels or reads the input depends on these fields, so it
 * must run only after initStep3.
 *
 * An activity screen that takes the user through a certificate issuance flow laid out as five step
 * panels (0 to 4) inside one content view. initView sets the layout, wires the title bar and back
 * button, and selects step 0. It then runs each step's setup, then initValue to reset all request
 * state, then initTextWaitCover to add a hidden full-screen overlay. Step 2 collects identity
 * either as ID plus password or as account plus account password, and switching between them wipes
 * every value entered or derived so far. Step 3 switches between three verification panels, and
 * step 4 collects the new password twice through a secure keypad.
 *
 * Builds and shows the dialogs of a certificate-issuance screen: agreement web pages inside a
 * shared list-modal popup, a payment page dialog, a terms dialog, privacy-consent image dialogs
 * and a toast. Each dialog view is inflated through the main start activity's inflater, then shown
 * in a full-screen window with a transparent, dimmed background, and its buttons at least dismiss
 * it. The consent dialogs form a chain: the consent prompt (type 4) leads on refusal to a
 * confirmation (type 5), and refusing that raises a disagree flag and starts a follow-up query
 * chosen by the branch code; accepting in either sends the agree query. Shared fields carry the
 * user's ID, passwords, account number, certificate authority code and branch code between these
 * steps, and the authority code picks which images and terms page are shown. m_webView and
 * m_popupWebview must be assigned before any agreement popup method runs.
 *
 * Handles the server responses of a multi-step certificate issuance screen and decides the next
 * request from each one. OnReceivePacket matches the caller against each data-controller field by
 * reference. It reads grid or sequence data from WingDataController replies and indexed packet
 * arrays from EtcDataController replies, and stores selected values in the g_ fields. It then
 * shows a popup or toast, or sends the next SendQuery_ request. Values saved by one reply, such as
 * g_strBrchgu and g_strOTPGubun, steer the branches of later replies, so the replies depend on the
 * order in which the queries were sent.
 *
 * Runs a certificate issuing screen, mainly by turning results from other screens and services
 * into stored form values. Secure keypad results come back through onActivityResult, are decrypted
 * with a SEED TransKeyCipher and are routed by the static m_keyFlag to one input field and its
 * backing value. Mobile OTP callbacks fill the OTP text when isMobileOtpType holds. Local message
 * 1010 carries a delimited payment result that closes mKicaPaydialog and moves the flow to STEP4
 * or shows a popup.
 *
 * Runs a multi-step certificate issuance screen. Step 0 picks an authority and service type, step
 * 1 needs three agreements, and step 2 verifies the user by ID or account plus an OTP, smart OTP
 * or mobile OTP value. Step 3 runs an SMS, ARS or overseas check, and step 4 validates the
 * certificate password before issuing on a serial AsyncTask. onClick is the single dispatcher, and
 * the g_ fields hold verification state read by the queries and step setters. The mobile OTP
 * remote service is created in onCreate, bound with its listener in onStart and unbound in onStop.
 */
package com.telvolin.cert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import com.ellazo.android.util.CMPUtil;
import com.ellazo.android.util.CommonUtil;
import com.kiwoom.remotebiotp.BIOTPConstants;
import com.kiwoom.remotebiotp.BIOTPResponseData;
import com.kiwoom.remotebiotp.BIOTPReturnCode;
import com.kiwoom.remotebiotp.HexConvert;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.selvetra.ks.KSCmp;
import com.selvetra.ks.KSException;
import com.sg.welleza.api.cmp.CMPConnection;
import com.sg.welleza.api.cmp.CMPException;
import com.sg.welleza.api.cmp.UserInfo;
import com.sg.welleza.api.key.SGKeyPairGenerator;
import com.signkorea.securedata.SecureData;
import com.stealien.const_;
import static com.stealien.const_.S3;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.regex.Pattern;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.other.WebViewWithCheck;

import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIButton;
import privovik.lui.LLUICheckButton;
import privovik.lui.LLUIRadioButton;
import privovik.lui.LLUIRadioButtonParam;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIImage;
import privovik.sui.SUIInput;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;
import privovik.sui.SUIPopup;
import privovik.sui.SUIRadioButton;
import privovik.sui.SUISecureInput;
import privovik.sui.SUIWebView;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.InformationEncoder;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.navigation.NavigationSendinfo;
import rentebex.otp.MobileOTPInterface;
import rentebex.storage.URLInfo;
import raltavio.data.Array;
import raltavio.data.TableData;
import raltavio.datacontroller.EtcDataController;
import raltavio.datacontroller.WingDataController;
import raltavio.ttsnet.TTSPacketReceiver;

import zenvetia.core.provider.ZenveTia;

/**
 * The activity itself is the listener for clicks, combo selections, check buttons, packets and
 * mobile OTP events. Every view wired in initStep0 with setOnClickListener(this) therefore reports
 * back to this same instance.
 *
 * The activity passes itself as the listener for the step-2 buttons, the PIN check button and the
 * bank combo, so their events arrive at this class's own onClick, check and combo callbacks, which
 * all read and write the shared g_ fields below.
 *
 * 인증서 발급
 */
public class MTSCertIssue extends BaseActivity implements View.OnClickListener, HLUIComboButton.OnComboListener, TTSPacketReceiver, LLUICheckButton.OnCheckButtonListener, MobileOTPInterface.MobileOTPInterfaceListener {
    ///////////////////////////////////////////////////////////////
    /**
     * Passed to MobileOTPInterface.checkMobileOTP in Step2AddIngeungState mode 3 and from the OTP
     * field's tap handler; onCreate sets it to this activity.
     */
    Context context;

    /**
     * Current step-2 input type; setStep2InputTypeChange compares against it and only resets the
     * form when the new type differs.
     *
     * First entry of the Array passed on when a type 6 customer chooses to go and agree.
     */
    private String g_strTypeInput; //ID/계좌번호

    /**
     * Replies from these controllers are read as String arrays by index. Index 1 usually carries
     * the result code that is compared first.
     */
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

    /**
     * Cover image that initStep2 forces VISIBLE.
     */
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

    /**
     * Row holding the bank account-number input, also set GONE during initStep2.
     */
    private LinearLayout m_LayoutStep2AccountNum;

    /**
     * Row bound to cert_issue_step2_bank_layout, set GONE during initStep2; unrelated to
     * m_LayoutStep2Account despite the similar name.
     */
    private LinearLayout m_LayoutStep2Acount;

    /**
     * Spacer views beside the bank and OTP rows, both hidden with GONE at init.
     */
    private View m_LayoutStep2BANKlank;

    /**
     * OTP-related rows; the OTP and smart-OTP rows start GONE and the PIN row starts INVISIBLE.
     */
    private LinearLayout m_LayoutStep2OTP;
    private View m_LayoutStep2OTPBlank;
    private LinearLayout m_LayoutStep2Pin;
    private LinearLayout m_LayoutStep2SmartOTP;

    /**
     * Each controller field both sends a query and serves as the key that routes its reply in
     * OnReceivePacket by reference (==), so a reply is handled by the branch of the controller
     * that sent it.
     */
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
     *
     * Taken from index 1 of the m_3815DataDC reply. An empty value stops the flow with a popup.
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
    private String g_strBankCode = ""; //은행코드
    /**
     * Always stored after InformationEncoder.encodingStrEncrypt, from encp index 5 or menk index
     * 2, so the raw packet value is not kept in this field; it is decoded where a query or the
     * type 6 Array is built.
     */
    private String g_strAccPWEnc = "";

    /**
     * Phone, home and company numbers are kept in three trimmed parts each, from indices 2–4, 5–7
     * and 8–10 of the 4111 reply.
     *
     * Number parts are concatenated without separators, e.g. "1", "23", "4" give "1234", when
     * building SMS and ARS numbers.
     */
    private String g_strPhone1 = "";
    private String g_strPhone2 = "";
    private String g_strPhone3 = "";
    /**
     * Passed as the third argument to showAgreementPopup when the popup reports button code 3, so
     * it must be set before that button can be used.
     *
     * Detail page URL, stored only by showSimpleAgreementPopup.
     */
    private String mDetailUrl;
    private WebViewWithCheck m_webView;
    /**
     * One modal and one web view are built once and reused: every close reloads the web view
     * rather than creating a new one.
     *
     * Shared list-modal popup that hosts m_webView; every agreement method configures and shows
     * it.
     */
    private SUIListModal m_popupWebview;

    //step 1
    private SUILabel	m_LabStep1Text1;
    private SUILabel	m_LabStep1Text2;
    private SUILabel	m_LabStep1Text3;
    private SUIButton	m_btnStep1Next;
    private SUIButton	m_btnStep1Boki1;
    private SUIButton	m_btnStep1Boki2;
    private SUIButton	m_btnStep1Boki3;

    /**
     * Read only inside the popup listener, where it goes to both checkAgreement and
     * showAgreementPopup; it starts at 0.
     *
     * Type of the agreement popup opened last, recorded by each agreement popup method before its
     * page loads.
     */
    private int mAgreementType = 0;

    // Layout step2
    private SUILabel m_LabStep2SubTitle;
    private SUILabel m_LabStep2Text1;
    private SUILabel m_LabStep2Text2;
    private SUILabel m_LabStep2Text3;
    private SUILabel m_LabStep2Text4;
    private SUILabel m_LabStep2Text5;
    private SUILabel m_LabStep2Text6;
    private SUILabel m_LabStep2Text7;
    private SUILabel m_LabStep2Text8;
    private SUILabel m_LabStep2TextPin;
    // UI 영역 변수
    /**
     * Holds the PIN text; initStep2 leaves it empty.
     */
    private SUILabel m_LabStep2PinNum;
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
     * Secure inputs that take no typed text here; each one's click listener opens the security
     * keypad with its own argument set.
     *
     * Inputs that onActivityResult fills with decrypted keypad text, chosen by m_keyFlag.
     */
    private SUISecureInput m_PWInput_Step2ID;
    private SUISecureInput m_PWInput_Step2JuminNum;
    private SUISecureInput m_PWInput_Step2AccNum;
    private SUISecureInput m_PWInput_Step2AccPW;
    private SUISecureInput m_PWInput_Step2OTP;
    private SUIButton m_btnStep2Next;
    private SUIButton m_btnStep2PinRefresh;

    private SUIButton m_btnStep2AccountConfirm;
    private SUICheckButton m_ChkStep2Pin;
    /**
     * A combo button despite the Layout prefix; it holds the bank choice and reports picks to this
     * activity.
     *
     * Combo whose item list is replaced by every successful bank-list reply.
     */
    private SUIComboButton m_LayoutStep2BankName;
    /**
     * Starts true and is set back to true on every OTP-field tap in mobile-OTP mode, before any
     * OTP lookup runs.
     *
     * Cleared when a REQUEST_OTP response arrives with the matching success code.
     *
     * true sends SendQuery_Step2MobileOTP and false sends SendQuery_Step2MobileOTPConfirmEnc; the
     * mobile OTP app button resets it to true.
     */
    private boolean g_bManualInput = true;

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
     *
     * Filled from indices 2 to 4 of the m_4111DataDC reply; the same three mobile parts also go
     * into the ARS phone labels.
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
     * Never assigned in this class, so it keeps Java's default of 0, and setStepState(STEP0)
     * passes 0.
     */
    private static int STEP0;


    private SUIButton      m_btnBack;
    private LinearLayout   m_TitleArea;
    private LinearLayout   m_LayoutStep0, m_LayoutStep1, m_LayoutStep2, m_LayoutStep3, m_LayoutStep4;
    private SUIButton      m_btnStep4Issue;
    /**
     * Set by setStep3DetailState to one of three S3 values, recording which step-3 verification
     * panel is showing.
     *
     * Read by the m_3815DataDC reply to choose between the SMS send and the 2ch request. Any other
     * value sends nothing.
     */
    private String         m_btnState;
    private SUILabel      m_LabStep4PassWord, m_LabStep4PassWordConfirm;
    private SUISecureInput  m_PWInput_Step4NewPW, m_PWInput_Step4PWConfirm;
    private SUIImage   m_imgStepTitle;

    /**
     * Kept in encoded form; decoded with InformationEncoder.decodingStrDecrypt only when packed
     * into the type 6 Array.
     *
     * Account number and ID hold plain text; account password, ID password and resident number
     * hold InformationEncoder output.
     */
    private String strID, strJuminNo, strIDPW, strAccNum, strAccPw;

    /**
     * When the 2ch check passes, this popup is dismissed and the reference cleared, but only if
     * the popup is currently showing.
     */
    private LUINotiPopup m_PopupMessage;

    /**
     * Branch code compared with a fixed value in the type 5 refusal path to choose between the
     * agree check and the foreign query.
     *
     * Overwritten by the encp reply (index 7) and the 3800 reply (index 1). The encp, 3800, 4122,
     * 3778, 3774 and encc2957 branches all branch on it.
     */
    private String g_strBrchgu = "";
    private String g_strDeptCode = "";
    private String g_strMaecheGubun = "";

    /**
     * Filled from an OTPNUM keypad result: the encrypted form as received and the decrypted
     * digits.
     *
     * Must be non-empty before the OTP, smart OTP or mobile OTP branches of step 2 send a query;
     * when empty, the same prompt is shown.
     */
    private String g_strEncNumOTP ="";    // 암호화 처리된 인증번호
    private String g_strNumOTP ="";   // 인증번호 

    private ArrayList<String> g_arrAccountList = null; //계좌번호 리스트
    private ArrayList<String> g_arrAccountNameList= null; //계좌번호 리스트 이름 50자리

    /**
     * Certificate authority code: "1" selects one set of consent images, heights and terms page;
     * any other value, including the initial empty string, selects the other set.
     *
     * Read in several branches: it is the second argument of every SendQuery_Step2IngeungCheck
     * call, and it selects branches in the encp, 3779 and encc2950 replies.
     */
    private String g_strIngeungGigwan = "";

    /**
     * Set to S3(7463) after a successful OTP confirmation, or to S3(7473) or S3(7531) on the
     * branch-code paths. The 3779 reply later passes it to SendQuery_Step3BalGeub, so it must be
     * set before that reply arrives.
     */
    private String g_strOTPGubun = "";

    /**
     * Taken from index 11 of the encp reply. The encc2957 reply uses it to choose between
     * continuing and showing private info popup 6 or 4.
     */
    private String g_strOnlineIdentityYN = "";

    private String g_strCustomerNo = "";

    /**
     * Written only when a 4131 reply arrives while g_nForeignGubun equals S3(7502). The 4111 reply
     * compares it with S3(7508) to pick setStep3BTN(1) or setStep3BTN(2).
     */
    private String g_sForeignIPResule = "";
    // 로직 처리를 위한 변수
    /**
     * Starts as null here, but initValue sets it to an empty string, so it is non-null after
     * initView.
     *
     * Set to a fixed code only in the type 5 refusal path, just before the foreign query is sent.
     */
    private String g_nForeignGubun;

    private String g_strHomeNum1= "";
    private String g_strHomeNum2= "";
    private String g_strHomeNum3= "";

    private String g_strCompanyNum1= "";
    private String g_strCompanyNum2= "";
    private String g_strCompanyNum3= "";

    private String g_strServiceGubun = "";

    //	KICA
    /**
     * Filled together from indices 2 to 5 of a successful encc2950 reply. The auth and red codes
     * are also put into the payment popup text.
     */
    private String g_strRedCode = "";

    private String g_strAuthCode = "";
    private String g_strDN = "";
    private String g_strSKCode = "";
    private String g_strIssueState = "";
    private String g_strPayState = "";

    //	CertPWInput
    /**
     * Both stay null until a new password is stored, and initValue puts them back to null;
     * issuance shows a message while either one is null.
     */
    private SecureData g_strCertPW = null;
    private SecureData g_strCertPWConfirm = null;

    /**
     * Raised when the user refuses in the type 5 confirmation, before either follow-up query is
     * sent.
     *
     * When true, a reply to m_smsxDataDC triggers SendQuery_Step2OnlinePrivateAgree(false). It
     * starts as false.
     */
    private boolean g_boolNeddDisagreeQuery = false;


    private RelativeLayout mTextWaitLayout;

    /**
     * Maps each bank label (grid column 1) to its bank code (grid column 0) from the bank-list
     * reply, in sorted label order, and is read on combo selection. Static and public, so every
     * instance shares one map; initView replaces it with a new empty TreeMap each time it runs.
     */
    static public TreeMap<String, String> m_mapSelectBank;
    // 본인확인 기본값 등록
    /**
     * Set to -1 whenever the step-2 input type changes; isMobileOtpType treats only the value 3 as
     * the mobile OTP case.
     *
     * Set only by the m_3774DataDC reply. The value is 3 before a mobile OTP info request, 2
     * before a smart OTP info request, 1 for other class lines and 0 for the listed branch codes.
     * It is always passed to Step2AddIngeungState.
     */
    private int g_nStep2IngeungState;
    /**
     * Emptied by the back button so that no resume state survives leaving the screen.
     */
    private String m_ResumeState ="";

    /**
     * Held as a field so the OK listener created later can dismiss it; each payment popup call
     * replaces it with a new dialog.
     */
    private Dialog mKicaPaydialog;
    /**
     * Passed unchanged to SendQuery_Step32ChRequest when m_btnState selects the 2ch path.
     */
    private String m_strSendCallNumber;
    /**
     * Step number passed to setStepState once the payment result's fourth field matches the
     * expected state.
     */
    private static int STEP4 = 4;

    /**
     * Type codes 1 to 3 accepted by chageBtnStateStep3ARS; each selects one of the three ARS
     * buttons.
     *
     * ARS phone choices kept in m_Step3ARSType; each one picks which three g_ number parts are
     * joined into the call number.
     */
    private static int STEP3_ARSTYPE_HP = 1;
    private static int STEP3_ARSTYPE_HOME = 2;
    private static int STEP3_ARSTYPE_COMPANY = 3;

    /**
     * Static, so every instance shares it and the reset in onCreate applies to all; onActivityResult
     * compares it to names such as "UID" or "ACCPW" to pick which field gets the decrypted keypad
     * text.
     */
    private static String m_keyFlag;
    ///////////////////////////////////////////////////////////////
    private static String STEP0_SELECT_TYPE_KICA = "SELECT_KICA";
    private static String STEP0_SELECT_TYPE_SIGN = "SELECT_SIGN";

    /**
     * Step numbers for setStepState: STEP1 once step 0 has both choices, STEP2 once all three
     * step-1 agreements are checked.
     */
    private static int STEP1 = 1;
    private static int STEP2 = 2;

    /**
     * -1 means no ARS phone has been chosen, so the ARS confirm button shows a message instead of
     * querying.
     */
    private int m_Step3ARSType = -1;

    boolean m_bCanceled;

    private static int STEP3 = 3;

    private String WEBURL_CERTCENTER_ISSUE_SIGNKOREA_PAY = const_.S3(7287);

    // The queries below read the state the replies leave in the g_ fields. Each fixed field has its
    // own const_ entry, numbered in the order of the methods; 7306 to 7308 stay unused, the place of
    // a mobile OTP confirm query (m_mobileOTPConfirm) that nothing here sends.
    private void SendQuery_BanklistJohoi() {
        // Bank list for the step 2 bank combo; the name field is sent blank at its width of 30.
        this.m_BankListJohoiDC.Query(const_.S3(7288), const_.S3(7289), const_.S3(7290), Util.FillSpaceWithValue("", 30));
    }

    private void SendQuery_MobileCert4122() {
        // Device details at the query's widths: the OS device ID at 50, the model at 13.
        String strIMEI = Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getDeviceIDforOSQ(), 50);
        this.m_4122DataDC.Query(this.g_strID, strIMEI, Util.FillSpaceWithValue(Build.MODEL, 13));
    }

    private void SendQuery_Step2AccountCheck(String selectType, String userID, String userPW, String accountNum, String accountPW, String juminNum) {
        this.m_encpDataDC.Query(selectType, userID, userPW, accountNum, accountPW, juminNum, const_.S3(7291));
    }

    private void SendQuery_Step2CustNo(String userID) {
        this.m_3815DataDC.Query(userID);
    }

    /**
     * Sends the thirteen fields that SendQuery_Step3BalGeub sends, with the OTP type and the
     * issuing institution in the same places.
     */
    private void SendQuery_Step2IngeungCheck(String strOTPGubun, String strIssuance) {
        String strAccountNum = this.m_PWInput_Step2BankAccNum.getText().toString();
        this.m_encc2957DataDC.Query(const_.S3(7292), const_.S3(7293), InformationEncoder.decodingStrDecrypt(this.g_strJuminNum), this.g_strKiwoomAccName, this.g_strKiwoomAccNum, InformationEncoder.decodingStrDecrypt(this.g_strAccPWEnc), this.g_strID, InformationEncoder.decodingStrDecrypt(this.strIDPW), strOTPGubun, this.g_strBankCode, strAccountNum, strIssuance, this.g_strTypeInput);
    }

    private void SendQuery_Step2Maeche() {
        // The account and password come from the encp reply, not from what was typed.
        this.m_3774DataDC.Query(this.g_strID, "", this.g_strKiwoomAccNum, InformationEncoder.decodingStrDecrypt(this.g_strAccPWEnc));
    }

    private void SendQuery_Step2MobileOTP() {
        this.m_certMobileOtpDataDC.Query(const_.S3(7294), const_.S3(7295), this.g_strKiwoomAccNum, const_.S3(7296), const_.S3(7297), this.g_strEncNumOTP, Util.FillSpaceWithValue("", 8), const_.S3(7298), Util.FillSpaceWithValue(const_.S3(7299), 1), const_.S3(7300), Util.FillSpaceWithValue("", 40), const_.S3(7301), Util.FillSpaceWithValue("", 20), const_.S3(7302), Util.FillSpaceWithValue("", 60), const_.S3(7303), Util.FillZeroWithValue("", 15), const_.S3(7304), Util.FillSpaceWithValueHangul(const_.S3(7305), 1000));
    }

    private void SendQuery_Step2MobileOTPConfirmEnc() {
        // The encrypted OTP from the mobile OTP app goes at width 32.
        this.m_mobileOTPConfirmEnc.Query(const_.S3(7309), this.g_strKiwoomAccNum, Util.FillSpaceWithValue(this.g_strEncNumOTP, 32), const_.S3(7310), Util.FillSpaceWithValue("", 40), Util.FillSpaceWithValue("", 20), Util.FillSpaceWithValue("", 60), Util.FillSpaceWithValue("", 15), Util.FillSpaceWithValue(const_.S3(7311), 1000));
    }

    private void SendQuery_Step2MobileOTPInfo() {
        this.m_mobileOTPSendInfoDataDC.Query(const_.S3(7312), this.g_strKiwoomAccNum, const_.S3(7313), Util.FillSpaceWithValue("", 40), Util.FillSpaceWithValue("", 20), Util.FillSpaceWithValue("", 60), Util.FillSpaceWithValue("", 15), Util.FillSpaceWithValue(const_.S3(7314), 1000));
    }

    private void SendQuery_Step2OTP() {
        this.m_certOtpDataDC.Query(const_.S3(7315), const_.S3(7316), this.g_strKiwoomAccNum, const_.S3(7317), const_.S3(7318), this.g_strEncNumOTP, Util.FillSpaceWithValue("", 8));
    }

    /**
     * The customer's online consent, sent with the five values that a type 6 customer hands on to
     * the consent screen, and the answer last.
     */
    private void SendQuery_Step2OnlinePrivateAgree(boolean isAgree) {
        this.m_3778DataDC.Query(const_.S3(7319), this.g_strTypeInput, this.g_strID, InformationEncoder.decodingStrDecrypt(this.strIDPW), this.g_strKiwoomAccNum, InformationEncoder.decodingStrDecrypt(this.g_strAccPWEnc), isAgree ? const_.S3(7320) : const_.S3(7321));
    }

    private void SendQuery_Step2SmartOTPConfirm() {
        // The smart OTP confirm sends the plain digits at width 8.
        this.m_smartOTPConfirm.Query(const_.S3(7322), this.g_strKiwoomAccNum, Util.FillSpaceWithValue(this.g_strNumOTP, 8), const_.S3(7323), Util.FillSpaceWithValue("", 40), Util.FillSpaceWithValue("", 20), Util.FillSpaceWithValue("", 60), Util.FillSpaceWithValue("", 15), Util.FillSpaceWithValue(const_.S3(7324), 1000));
    }

    private void SendQuery_Step2SmartOTPInfo() {
        this.m_smartOTPSendInfoDataDC.Query(const_.S3(7325), this.g_strKiwoomAccNum, const_.S3(7326), Util.FillSpaceWithValue("", 40), Util.FillSpaceWithValue("", 20), Util.FillSpaceWithValue("", 60), Util.FillSpaceWithValue("", 15), Util.FillSpaceWithValue(const_.S3(7327), 1000));
    }

    private void SendQuery_Step2SmartOTPPin() {
        this.m_OTPPinDataDC.Query(const_.S3(7328), this.g_strKiwoomAccNum);
    }

    private void SendQuery_Step32ChRequest(String strPhoneNum) {
        // ARS call to the chosen number: the same fields as SendQuery_Step3SMSSend, with its own
        // codes.
        String strAliasID = Util.FillSpaceWithValue("", 16);
        String strADID = Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getmADID(), 64);
        this.m_2chsDataDC.Query(this.g_strID, this.m_custNo, strAliasID, strPhoneNum, const_.S3(7331), const_.S3(7329), const_.S3(7330), strAliasID, strADID);
    }

    private void SendQuery_Step3AgreeCheck() {
        // Asked for the customer once a check has passed; the reply leads to the issue request.
        this.m_3779DataDC.Query(this.g_strID);
    }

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
        this.m_popupWebview.setOnLUIModalListener(new SUIListModal.OnLUIModalListener(){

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


    /**
     * Binds the step-4 labels, the two password inputs and the issue button; initView calls it
     * after setStepState, alongside the other step setups.
     */
    private void initStep4() {
        m_LabStep4PassWord = (SUILabel)findViewById(R.id.cert_issue_step4_password_label);
        m_LabStep4PassWord.setText(const_.S3(7439));
        m_LabStep4PassWord.setTextColor(Color.rgb(93, 93, 93));
        m_LabStep4PassWord.setTextAutoFit(false);
        m_LabStep4PassWord.setFont(UIFont.defaultFontWithSize(15f));
        m_LabStep4PassWord.setBold();

        m_LabStep4PassWordConfirm = (SUILabel)findViewById(R.id.cert_issue_step4_password_confirm_label);
        m_LabStep4PassWordConfirm.setText(const_.S3(7440));
        m_LabStep4PassWordConfirm.setTextColor(Color.rgb(93, 93, 93));
        m_LabStep4PassWordConfirm.setTextAutoFit(false);
        m_LabStep4PassWordConfirm.setFont(UIFont.defaultFontWithSize(15f));
        m_LabStep4PassWordConfirm.setBold();

        m_PWInput_Step4NewPW = (SUISecureInput)findViewById(R.id.cert_issue_step4_password_input);
        m_PWInput_Step4NewPW.setPadding(15, 0, 15, 0);
        // Tapping either password field opens the secure keypad rather than the system keyboard;
        // the two calls differ only in their S3 text arguments.
        m_PWInput_Step4NewPW.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSecurityKeypad(5, 3, const_.S3(7244), false, 30, const_.S3(7245));
            }
        });

        m_PWInput_Step4PWConfirm = (SUISecureInput)findViewById(R.id.cert_issue_step4_password_confirm_input);
        m_PWInput_Step4PWConfirm.setPadding(15, 0, 15, 0);
        m_PWInput_Step4PWConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSecurityKeypad(5, 3, const_.S3(7246), false, 30, const_.S3(7247));
            }
        });

        m_btnStep4Issue = (SUIButton)findViewById(R.id.cert_issue_stpe4__btn);
        m_btnStep4Issue.setTextColorID(R.color.white);
        m_btnStep4Issue.setText(const_.S3(7441));		
        m_btnStep4Issue.setFont(UIFont.defaultFontWithSize(14f));
        // The issue button routes to this activity's own onClick, unlike the password inputs,
        // which use inline listeners.
        m_btnStep4Issue.setOnClickListener(this);
    }

    /**
     * Builds a full-screen overlay that sits on top of all content but starts hidden, so later
     * code only has to toggle its visibility.
     */
    private void initTextWaitCover() {
        FrameLayout contentPanel = (FrameLayout)findViewById(android.R.id.content);
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(const_.S3(7442));
        View view = layoutInflater.inflate(R.layout.c_lluiwaitcover_text, null);
        mTextWaitLayout = (RelativeLayout)view.findViewById(R.id.luiwaitcover_bg);

        // MATCH_PARENT in both directions makes the overlay cover the whole content frame and
        // block touches to the views beneath it while visible.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        contentPanel.addView(mTextWaitLayout, params);
        // Brought to the front before being hidden, so that once made visible it draws above views
        // added earlier.
        mTextWaitLayout.bringToFront();
        mTextWaitLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears every request field to an empty string or null. It must run after the step-panel
     * setup, because the call at its end touches step-2 views.
     */
    private void initValue() {
        // Stores one input type and then passes a second S3 value to setStep2InputTypeChange; the
        // form reset there happens only if the two values differ.
        g_strTypeInput = const_.S3(7443);
        g_strBrchgu = "";       
        g_strDeptCode = "";     
        g_strMaecheGubun = "";     
        g_strEncNumOTP ="";    
        g_strNumOTP ="";  
        g_arrAccountList = null;
        g_arrAccountNameList= null;
        g_strID = "";            
        g_strKiwoomAccNum = "";   
        g_strKiwoomAccName = ""; 
        g_strJuminNum = "";            
        g_strBankCode = "";            
        g_strAccPWEnc = "";      
        g_strIngeungGigwan = "";
        g_strOTPGubun = "";            
        g_strCustomerNo = "";      
        g_sForeignIPResule = "";
        g_nForeignGubun = "";
        g_strPhone1= "";
        g_strPhone2= "";
        g_strPhone3= "";
        g_strHomeNum1= "";
        g_strHomeNum2= "";
        g_strHomeNum3= "";
        g_strCompanyNum1= "";
        g_strCompanyNum2= "";
        g_strCompanyNum3= "";
        g_strServiceGubun = "";           
        g_strRedCode = "";            
        g_strAuthCode = "";    
        g_strDN = "";              
        g_strSKCode = "";              
        g_strIssueState = "";          
        g_strPayState = "";            

        // The password holders go back to null rather than being emptied.
        g_strCertPW = null;
        g_strCertPWConfirm = null;
        g_boolNeddDisagreeQuery = false;
        g_strOnlineIdentityYN = "";

        setStep2InputTypeChange(const_.S3(7444));
    }

    /**
     * Call order matters: setContentView must come before any findViewById, and initValue before
     * initTextWaitCover, matching the sequence below.
     */
    private void initView() throws IllegalAccessException, NoSuchMethodException,  InvocationTargetException
    {

        setContentView(R.layout.v_cert_issue);

        m_TitleArea = (LinearLayout)findViewById(R.id.common_titlearea);
        m_TitleArea.setBackgroundColor(Color.rgb(36, 45, 84));


        m_btnBack = (SUIButton)findViewById(R.id.cert_issue_title_back_btn);
        m_btnBack.setTextColorID(R.color.white);
        m_btnBack.setFont(UIFont.defaultFontWithSize(18f));
        m_btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // If the SMS number field has focus, the keyboard is hidden and focus cleared
                // before navigating back, so the soft keyboard does not stay open over the next
                // screen.
                if(m_Input_Step3SMSNum.isFocused()){
                    InputMethodManager imm = (InputMethodManager) MTSCertIssue.this.getSystemService(const_.S3(7239));
                    if(imm != null) {
                        imm.hideSoftInputFromWindow(m_Input_Step3SMSNum.getWindowToken(), 0);
                    }
                    m_Input_Step3SMSNum.clearFocus();
                    }
                // The back action is handed to the application's main start activity context
                // instead of calling finish here.
                App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
                m_ResumeState = "";
            }
        });

        SUILabel labTitle = (SUILabel)findViewById(R.id.cert_issue_title_text_label);
        labTitle.setText(const_.S3(7445));
        labTitle.setTextColorID(R.color.white);
        labTitle.setFont(UIFont.defaultFontWithSize(18f));

        m_PopupMessage = null;

        m_LayoutStep0 = (LinearLayout)findViewById(R.id.cert_isuue_step0_layout); 
        m_LayoutStep1 = (LinearLayout)findViewById(R.id.cert_isuue_step1_layout); 
        m_LayoutStep2 = (LinearLayout)findViewById(R.id.cert_isuue_step2_layout); 
        m_LayoutStep3 = (LinearLayout)findViewById(R.id.cert_isuue_step3_layout); 
        m_LayoutStep4 = (LinearLayout)findViewById(R.id.cert_isuue_step4_layout); 

        m_imgStepTitle = (SUIImage)findViewById(R.id.cert_isuue_step_title_img);


        // These two values are set here and are not reset by initValue, so they carry over when
        // the form is cleared.
        g_strIngeungGigwan = const_.S3(7446);
        g_strServiceGubun = const_.S3(7447);
        m_mapSelectBank = new TreeMap<String, String>();


        // Step 0 is selected before the step panels are set up.
        setStepState(STEP0);

        initStep0();
        initStep1();
        initStep2();
        initStep3();
        initStep4();

        initDataController();

        initValue();
        initTextWaitCover();
    }

    /**
     * True only when step-2 state is 3; after any input-type change it is -1, so this returns
     * false until the state is set again.
     */
    private boolean isMobileOtpType(){
        return g_nStep2IngeungState == 3;
    }


     /**
     * 계좌 파싱
     * @param nCount
     * @param strAccountNumList 계좌번호
     * @param strAccountNameList 계좌이름
     * @return success : true, fail : false
     */
     private boolean parsingAccInfo(int nCount, String strAccountNumList, String strAccountNameList)
        {

            // Both lists are rebuilt on every call, so results from an earlier call are discarded
            // even when this returns false.
            g_arrAccountList = new ArrayList<String>(nCount);
            g_arrAccountNameList= new ArrayList<String>(nCount);
            String accountNum=null;

            // An empty number or name string returns false with the lists left empty; a null
            // string would throw at length().
            if(strAccountNumList.length() == 0){
                return false;
            }
            if(strAccountNameList.length() == 0){
                return false;
            }	        

            try {
                // Names are cut by EUC-KR bytes, not by chars, because each name occupies a fixed
                // 50-byte slot that can hold multibyte characters.
                byte[] byteName = strAccountNameList.getBytes("EUC-KR");

                for(int i=0; i<nCount; i++)
                {
                    // Account numbers are fixed 8-character slots: with nCount 3, entry i=2 reads
                    // chars 16 to 24, so the string needs at least nCount*8 characters.
                    accountNum = strAccountNumList.substring(i*8, (i+1)*8).trim();
                    g_arrAccountList.add(accountNum);
                    // Entry i=1 takes bytes 50 to 100, trims it, then pads it back to 50 with
                    // FillSpaceWithValue, so every stored name has a uniform width.
                    g_arrAccountNameList.add(Util.FillSpaceWithValue(byteSubString(byteName, 50*i, 50*(i+1)).trim(),50));

                    // Stops at the first number equal to the selected account and stores its
                    // padded name; later entries are not parsed, so the lists hold only entries up
                    // to the match.
                    if(accountNum.equals(g_strKiwoomAccNum))
                    {
                        g_strKiwoomAccName = g_arrAccountNameList.get(i);

                        return true;
                    }
                }
            } catch (UnsupportedEncodingException e1) {
                // If the encoding is unsupported, the exception is printed and the method falls
                // through to return false.
                e1.printStackTrace();
            }	        

            // Reached when no entry matched the selected account number, including when nCount is
            // 0.
            return false;
        }

     /**
      * Uses the context field and the customer number as they stand at call time, so both need to
      * be set before this runs.
      */
     private void requestBIOTP(){
        MobileOTPInterface.getInstance().requestBIOTP(context, BIOTPConstants.Action.REQUEST_OTP, g_strCustomerNo, "", "", false, "");
     }

    /**
     * Keeps both the encrypted and the plain OTP value, but only the plain value is shown in the
     * step-2 OTP input.
     */
    private void setMobileOtpText(String encMobileOTP, String mobileOTP) {
        g_strEncNumOTP = encMobileOTP;
        g_strNumOTP = mobileOTP;
        m_PWInput_Step2OTP.setText(mobileOTP);
    }

    /**
     * Switching the type clears every entered input, the bank selection and all account, ID and
     * OTP state, so nothing from the other mode can be sent.
     */
    private void setStep2InputTypeChange(String axInputType)
    {
        if(!g_strTypeInput.equals(axInputType))
        {
            g_strTypeInput = axInputType;

            // Only one S3 value selects the ID plus password rows; any other value shows the
            // account rows.
            if(g_strTypeInput.equals(const_.S3(7448)))
            {
                m_LayoutStep2ID.setVisibility(View.VISIBLE);
                m_LayoutStep2IDPW.setVisibility(View.VISIBLE);
                m_LayoutStep2Account.setVisibility(View.GONE);
                m_LayoutStep2AccountPW.setVisibility(View.GONE);
            }
            else
            {
                m_LayoutStep2ID.setVisibility(View.GONE);
                m_LayoutStep2IDPW.setVisibility(View.GONE);
                m_LayoutStep2Account.setVisibility(View.VISIBLE);
                m_LayoutStep2AccountPW.setVisibility(View.VISIBLE);
            }

            // The secure inputs are emptied together with the cached str fields below, so the
            // fields and the inputs stay in step.
            m_PWInput_Step2ID.setText("");
            m_PWInput_Step2IdPW.setText("");
            m_PWInput_Step2JuminNum.setText("");
            m_PWInput_Step2AccNum.setText("");
            m_PWInput_Step2AccPW.setText("");
            m_PWInput_Step2BankAccNum.setText("");
            m_PWInput_Step2OTP.setText("");
            m_LayoutStep2BankName.setNoSelected();

            strJuminNo = "";
            strID = "";
            strIDPW = "";
            strAccNum = "";
            strAccPw = "";

            g_arrAccountList = null;//계좌번호 리스트
            g_arrAccountNameList= null; //계좌번호 리스트 이름 50자리
            g_strID = "";            
            g_strKiwoomAccNum = "";    
            g_strKiwoomAccName = "";  
            g_strJuminNum = "";            
            g_strBankCode = "";          
            g_strAccPWEnc = "";     
            g_strOTPGubun = ""; 
            g_strOnlineIdentityYN = "";
            g_strBrchgu = "";       
            g_strDeptCode = "";     
            g_strMaecheGubun = "";     
            g_strEncNumOTP ="";    // 인증번호 
            g_strNumOTP ="";  // 인증번호 
            // Resetting to -1 makes isMobileOtpType false until a new authentication state is
            // chosen.
            g_nStep2IngeungState = -1;

            // The step-2 cover image is shown again and the OTP, PIN and bank rows are hidden,
            // which returns step 2 to its initial look.
            m_ImgStep2Cover.setVisibility(View.VISIBLE);


            m_LayoutStep2OTP.setVisibility(View.GONE);
            m_LayoutStep2OTPBlank.setVisibility(View.GONE);
            m_LayoutStep2SmartOTP.setVisibility(View.GONE);
            // The PIN row is made INVISIBLE, not GONE, so it still takes up layout space unlike
            // the other hidden rows.
            m_LayoutStep2Pin.setVisibility(View.INVISIBLE);
            m_LayoutStep2Acount.setVisibility(View.GONE);
            m_LayoutStep2AccountNum.setVisibility(View.GONE);
            m_LayoutStep2BANKlank.setVisibility(View.GONE);

            // Passing false re-enables all five identity inputs.
            setStep2Wrapper(false);
        }
    }

    /**
     * Inverted flag: true disables the five identity inputs and false enables them; the OTP and
     * bank account inputs are not affected.
     */
    private void setStep2Wrapper(boolean b)
    {
        if(b)
        {
            m_PWInput_Step2IdPW.setEnable(false);
            m_PWInput_Step2ID.setEnable(false);
            m_PWInput_Step2JuminNum.setEnable(false);
            m_PWInput_Step2AccNum.setEnable(false);
            m_PWInput_Step2AccPW.setEnable(false);
        }
        else
        {
            m_PWInput_Step2IdPW.setEnable(true);
            m_PWInput_Step2ID.setEnable(true);
            m_PWInput_Step2JuminNum.setEnable(true);
            m_PWInput_Step2AccNum.setEnable(true);
            m_PWInput_Step2AccPW.setEnable(true);
        }
    }

    /**
     * Index 1 shows all three channel buttons, index 2 hides the overseas one, and any other index
     * leaves the buttons as they were.
     */
    private void setStep3BTN(int index)
    {
        switch(index)
        {
            case 1:
                {
                    m_btnStep3SMS.setVisibility(View.VISIBLE);
                    m_btnStep3ARS.setVisibility(View.VISIBLE);
                    m_btnStep3Over.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                {
                    m_btnStep3SMS.setVisibility(View.VISIBLE);
                    m_btnStep3ARS.setVisibility(View.VISIBLE);
                    m_btnStep3Over.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows one step-3 panel and highlights its button, greying out the other two: 0 is SMS, 1 is
     * ARS, 2 is overseas.
     */
    private void setStep3DetailState(int index)
    {
        // The keyboard is dismissed first so it does not stay open over a panel that no longer
        // shows the SMS field; any exception here is ignored.
        if(m_Input_Step3SMSNum.isFocused())
        {
            try{

                // "input_method" is the service name that Context.INPUT_METHOD_SERVICE stands for.
                InputMethodManager inputManager = ((InputMethodManager) getSystemService("input_method"));
                if(inputManager != null)
                {
                    inputManager.hideSoftInputFromWindow(m_Input_Step3SMSNum.getWindowToken(), 0);
                }

                m_Input_Step3SMSNum.clearFocus();
            } catch (Exception e) {
            }
        }

        // An index outside 0 to 2 changes no panel, button or m_btnState.
        switch(index)
        {
            case 0:
                m_LayoutStep3SMS.setVisibility(View.VISIBLE);
                m_LayoutStep3ARS.setVisibility(View.GONE);
                m_LayoutStep3Oversea.setVisibility(View.GONE);

                m_btnStep3SMS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
                m_btnStep3ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
                m_btnStep3Over.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
                m_btnStep3SMS.setTextColorID(R.color.WHITE);
                m_btnStep3ARS.setTextColorID(R.color.GRAY);
                m_btnStep3Over.setTextColorID(R.color.GRAY);
                m_btnState = const_.S3(7449);
                break;
            case 1:
                m_LayoutStep3SMS.setVisibility(View.GONE);
                m_LayoutStep3ARS.setVisibility(View.VISIBLE);
                m_LayoutStep3Oversea.setVisibility(View.GONE);

                m_btnStep3SMS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
                m_btnStep3ARS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
                m_btnStep3Over.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
                m_btnStep3SMS.setTextColorID(R.color.GRAY);
                m_btnStep3ARS.setTextColorID(R.color.WHITE);
                m_btnStep3Over.setTextColorID(R.color.GRAY);
                m_btnState = const_.S3(7450);
                break;
            case 2:
                m_LayoutStep3SMS.setVisibility(View.GONE);
                m_LayoutStep3ARS.setVisibility(View.GONE);
                m_LayoutStep3Oversea.setVisibility(View.VISIBLE);

                m_btnStep3SMS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
                m_btnStep3ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
                m_btnStep3Over.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
                m_btnStep3SMS.setTextColorID(R.color.GRAY);
                m_btnStep3ARS.setTextColorID(R.color.GRAY);
                m_btnStep3Over.setTextColorID(R.color.WHITE);
                m_btnState = const_.S3(7451);

                break;
        }
    }

    /**
     * Hides the check box, passes 8 (View.GONE's value) to the subtitle and option-button setters,
     * then loads url with a time suffix through showWebView, which shows the popup over the main
     * start activity's decor view a second time.
     */
    private void showAgreementPopup(int type, String title, String url) {
        mAgreementType = type;
        m_webView.setCheckBoxVisible(false);
        m_popupWebview.setCloseBackKey(true);
        m_popupWebview.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), title);
        m_popupWebview.setmSubTitle(8, "");
        m_popupWebview.setmBtnOption(8, "");
        showWebView(title, url);
    }

    /**
     * Same steps as showAgreementPopup, except that the URL is loaded unchanged through
     * showWebView_simple.
     */
    private void showAgreementPopup_simple(int type, String title, String url) {
        this.mAgreementType = type;
        this.m_webView.setCheckBoxVisible(false);
        this.m_popupWebview.setCloseBackKey(true);
        this.m_popupWebview.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), title);
        this.m_popupWebview.setmSubTitle(8, "");
        this.m_popupWebview.setmBtnOption(8, "");
        this.showWebView_simple(title, url);
    }

    /**
     * Shows the page at url in a full-screen dialog with a styled title and an OK button that only
     * closes it.
     */
    private void showKICAPayPopup(final String url) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater)App.getInstance().getMainStartActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.cert_issue_paykica_popup, null);
            final SUILabel title = (SUILabel) popupView.findViewById(R.id.cert_paykica_popup_title_label);
            // Title text is set in code and styled bold, 20, white, so the layout's own title text
            // is replaced.
            title.setText("\uacb0\uc81c");
            title.setBold();
            title.setTextSize(20);
            title.setTextColor(Color.WHITE);

            // 팝업 웹뷰
            final SUIWebView webView = (SUIWebView) popupView.findViewById(R.id.CertKicaWebview);
            webView.setKICAState(true);
            webView.setURL(url);
            webView.clearTitleBtnArea();
            webView.getWebview().getSettings().setDisplayZoomControls(false);
            webView.getWebview().setSelected(false);

            // 확인 버튼
            final SUIButton ok_btn = (SUIButton) popupView.findViewById(R.id.cert_paykica_popup_ok_btn);

            // The dialog uses this activity as its context, while its view came from the main
            // start activity's inflater.
            mKicaPaydialog = new Dialog(MTSCertIssue.this);
            // Must come before setContentView; Android throws if a window feature is requested
            // after content is set.
            mKicaPaydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // -1 is MATCH_PARENT, so the window fills the screen both ways; ColorDrawable(0) is
            // fully transparent, leaving the layout's own frame visible while FLAG_DIM_BEHIND
            // darkens what lies behind.
            mKicaPaydialog.getWindow().setLayout(-1, -1);
            mKicaPaydialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            mKicaPaydialog.setContentView(popupView);
            mKicaPaydialog.getWindow().setLayout(-1, -1);
            // 32 is SOFT_INPUT_ADJUST_PAN, so the window pans rather than resizes when the
            // keyboard opens over the web page.
            mKicaPaydialog.getWindow().setSoftInputMode(32);
            mKicaPaydialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Zero margins keep the full-screen window flush with the screen edges.
            WindowManager.LayoutParams lpWindow = mKicaPaydialog.getWindow().getAttributes();
            lpWindow.verticalMargin = 0;
            lpWindow.horizontalMargin = 0;
            mKicaPaydialog.getWindow().setAttributes(lpWindow);
            mKicaPaydialog.show();

            // 확인 버튼 이벤트 설정
            ok_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mKicaPaydialog.dismiss();
                }
            });
        } catch (Exception e) {
            LogUtility.common_l(true,const_.S3(7452),const_.S3(7453)+e.getLocalizedMessage());
        }
    }

    /**
     * Shows one of six consent dialogs chosen by infoType: 1 to 3 show a scrolling image sized by
     * a rate height with one OK button, while 4 to 6 show a fixed image with two buttons that
     * drive the consent flow. Any other value shows the layout's defaults with no listener on the
     * OK button.
     */
    private void showPopupPrivateInfo(int infoType) {
        try {
            // 다이얼로그 인스턴스 생성
            final Dialog dialog = new Dialog(this);

            LayoutInflater layoutInflater = (LayoutInflater)App.getInstance().getMainStartActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.v_certissue_yakgwan_privateinfo, null);

            View view_top = popupView.findViewById(R.id.cert_yakgwan_frame_top);
            View view_bottom = popupView.findViewById(R.id.cert_yakgwan_frame_bottom);
            LinearLayout ll_frame = (LinearLayout)popupView.findViewById(R.id.cert_yakgwan_frame);
            ScrollView sc_content = (ScrollView)popupView.findViewById(R.id.cert_yakgwan_content_scroll);
            ImageView img_no_scroll = (ImageView)popupView.findViewById(R.id.ImgInfo_no_scroll);

            // Params come from the freshly inflated view, so the weight changes in types 4 to 6
            // start from the layout's values on every call and do not pile up.
            LinearLayout.LayoutParams params_top = (LinearLayout.LayoutParams)view_top.getLayoutParams();
            LinearLayout.LayoutParams params_bottom = (LinearLayout.LayoutParams)view_bottom.getLayoutParams();
            LinearLayout.LayoutParams params_frame = (LinearLayout.LayoutParams)ll_frame.getLayoutParams();
            LinearLayout.LayoutParams params_content = (LinearLayout.LayoutParams)sc_content.getLayoutParams();
            LinearLayout.LayoutParams params_no_scroll = (LinearLayout.LayoutParams)img_no_scroll.getLayoutParams();

            // 타이틀 바
            SUILabel title_label = (SUILabel)popupView.findViewById(R.id.cert_yakgwan_popup_title_label);
            SUIImage img_content = (SUIImage)popupView.findViewById(R.id.ImgInfo);

            LinearLayout ll_info = (LinearLayout)popupView.findViewById(R.id.LayoutInfo);
            // Height of the image container, set in types 1 to 3 from a rate height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ll_info.getLayoutParams();

            // 팝업 버튼 (하나 or 두개)
            SUIButton ok_btn = (SUIButton)popupView.findViewById(R.id.cert_yakgwan_popup_btn1);
            SUIButton cancel_btn = (SUIButton)popupView.findViewById(R.id.cert_yakgwan_popup_btn2);

            // 개인정보 수집 이용 동의
            if(infoType == 1){
                title_label.setText("\uac1c\uc778\uc815\ubcf4 \uc218\uc9d1\uc774\uc6a9 \ub3d9\uc758");

                int rate_height;

                // Rate height 1200 for authority "1", otherwise 3700;
                // ConversionPixelToDpi.conversionPixelToPixelAtRateHeight turns it into the
                // container height.
                if("1".equals(g_strIngeungGigwan)){
                    img_content.setBackgroundResource(R.drawable.cert_issue_private_info_signkorea);
                    rate_height=1200;
                }else{
                    img_content.setBackgroundResource(R.drawable.cert_issue_private_info_korea);
                    rate_height=3700;
                }

                params.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(rate_height);
                // Types 1 to 3 keep the scroll view and hide the fixed image.
                img_no_scroll.setVisibility(View.GONE);

                ok_btn.setText("\ud655\uc778");

                ok_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }else if(infoType == 2){	// 3자 제공
                // Same layout as type 1, with rate height 900 for authority "1" and 1000
                // otherwise.
                title_label.setText("\uac1c\uc778\uc815\ubcf4 \uc81c3\uc790 \uc81c\uacf5");

                int rate_height;
                if("1".equals(g_strIngeungGigwan)) {
                    img_content.setBackgroundResource(R.drawable.cert_issue_3rd_info_signkorea);
                    rate_height=900;
                }else{
                    img_content.setBackgroundResource(R.drawable.cert_issue_3rd_info_korea);
                    rate_height=1000;
                }

                params.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(rate_height);
                img_no_scroll.setVisibility(View.GONE);

                ok_btn.setText("\ud655\uc778");

                ok_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }else if(infoType == 3){	// 해외 개인정보 제공 동의
                // One image for every authority, at rate height 600.
                title_label.setText("\uac1c\uc778\uc815\ubcf4 \uc81c\uacf5 \ub3d9\uc758");

                img_content.setBackgroundResource(R.drawable.cert_issue_oversea_agree);

                params.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(600);
                img_no_scroll.setVisibility(View.GONE);

                ok_btn.setText("\ud655\uc778");

                ok_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }else if(infoType == 4){	// 온라인 고객정보확인 동의
                title_label.setText("\uc628\ub77c\uc778 \uace0\uac1d\uc815\ubcf4\ud655\uc778 \ub3d9\uc758");

                // Types 4 to 6 swap the scroll view for the fixed image.
                img_no_scroll.setBackgroundResource(R.drawable.cert_issue_online_private_agree1);
                img_no_scroll.setVisibility(View.VISIBLE);
                sc_content.setVisibility(View.GONE);

                // The spacers get weight 70 each and their 140 total is taken from the frame and
                // the image; e.g. a frame weight of 1000 becomes 860, shrinking the frame's share
                // of the dialog.
                params_top.weight=70;
                params_bottom.weight=70;
                params_frame.weight=params_frame.weight - 140;
                params_no_scroll.weight=params_no_scroll.weight - 140;

                view_top.setLayoutParams(params_top);
                view_bottom.setLayoutParams(params_bottom);
                ll_frame.setLayoutParams(params_frame);
                img_no_scroll.setLayoutParams(params_no_scroll);

                // Refusing does not end the flow: it closes this dialog and opens the type 5
                // confirmation.
                ok_btn.setText("\ub3d9\uc758\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4");
                ok_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showPopupPrivateInfo(5);
                    }
                });

                // Only types 4 to 6 make the second button visible and give it a listener.
                cancel_btn.setVisibility(View.VISIBLE);
                cancel_btn.setText("\ub3d9\uc758\ud569\ub2c8\ub2e4");
                cancel_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Agreeing sends the online consent query with true.
                        SendQuery_Step2OnlinePrivateAgree(true);
                    }
                });

                // Not cancelable, so back and outside taps cannot close it without a choice.
                dialog.setCancelable(false);
            }else if(infoType == 5){	// 미동의 조회
                title_label.setText("\ud655\uc778\ubc14\ub78d\ub2c8\ub2e4");

                img_no_scroll.setBackgroundResource(R.drawable.cert_issue_online_private_agree2);
                img_no_scroll.setVisibility(View.VISIBLE);
                sc_content.setVisibility(View.GONE);

                params_top.weight=70;
                params_bottom.weight=70;
                params_frame.weight=params_frame.weight - 140;
                params_no_scroll.weight=params_no_scroll.weight - 140;

                view_top.setLayoutParams(params_top);
                view_bottom.setLayoutParams(params_bottom);
                ll_frame.setLayoutParams(params_frame);
                img_no_scroll.setLayoutParams(params_no_scroll);

                ok_btn.setText("\ub3d9\uc758\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4");
                ok_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The flag is raised before either query is sent.
                        g_boolNeddDisagreeQuery = true;

                        // A branch code matching the fixed value goes to the agree check;
                        // otherwise the foreign-type field is set first, then the foreign query
                        // runs with its own fixed argument.
                        if(g_strBrchgu.equals(const_.S3(7248))){
                            SendQuery_Step3AgreeCheck();
                        }else{
                            g_nForeignGubun=const_.S3(7249);
                            SendQuery_Step3FoeignIPJoheoi(const_.S3(7250));
                        }
                    }
                });

                cancel_btn.setVisibility(View.VISIBLE);
                cancel_btn.setText("\ub3d9\uc758\ud569\ub2c8\ub2e4");
                cancel_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Agreeing here sends the same query as agreeing in type 4.
                        SendQuery_Step2OnlinePrivateAgree(true);
                    }
                });

                dialog.setCancelable(false);
            } else if(infoType == 6){	// 미동의 고객
                title_label.setText("\uc628\ub77c\uc778 \uace0\uac1d\uc815\ubcf4\ud655\uc778 \ubbf8\ub3d9\uc758 \uace0\uac1d\uc785\ub2c8\ub2e4");

                img_no_scroll.setBackgroundResource(R.drawable.cert_issue_online_private_disagree);
                img_no_scroll.setVisibility(View.VISIBLE);
                sc_content.setVisibility(View.GONE);

                params_top.weight=70;
                params_bottom.weight=70;
                params_frame.weight=params_frame.weight - 140;
                params_no_scroll.weight=params_no_scroll.weight - 140;

                view_top.setLayoutParams(params_top);
                view_bottom.setLayoutParams(params_bottom);
                ll_frame.setLayoutParams(params_frame);
                img_no_scroll.setLayoutParams(params_no_scroll);

                ok_btn.setText("\ucde8\uc18c");
                ok_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Cancel leaves through the main start activity's back-key action with
                        // RESULT_CANCELED.
                        App.getInstance().getMainStartActivityContext().runBackkeyAction(Activity.RESULT_CANCELED);
                    }
                });

                cancel_btn.setVisibility(View.VISIBLE);
                cancel_btn.setText("\ub3d9\uc758\ud558\ub7ec \uac00\uae30");
                cancel_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Five entries in fixed order: input type, ID, decoded ID password,
                        // account number, decoded account password; the screen named by the fixed
                        // key is then shown with them and false.
                        Array array = new Array();
                        array.add(g_strTypeInput);
                        array.add(g_strID);
                        array.add(InformationEncoder.decodingStrDecrypt(strIDPW));
                        array.add(g_strKiwoomAccNum);
                        array.add(InformationEncoder.decodingStrDecrypt(g_strAccPWEnc));
                        App.getInstance().getMainStartActivityContext().gotoViewJustShow(const_.S3(7254), false, array);
                    }
                });

                dialog.setCancelable(false);
            }

            // Title styling applies to every type after its branch has set the text.
            title_label.setBold();
            title_label.setTextSize(17);
            title_label.setTextColor(Color.WHITE);

            // Requested before setContentView, as Android requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(popupView);
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lpWindow = dialog.getWindow().getAttributes();
            lpWindow.verticalMargin = 0;
            lpWindow.horizontalMargin = 0;
            dialog.getWindow().setAttributes(lpWindow);
            // Shown only after every listener is attached.
            dialog.show();
        } catch (Exception e) {
            // Failures are logged and swallowed; no dialog appears if one occurs before show().
            LogUtility.common_l(true,const_.S3(7454),const_.S3(7455)+e.getLocalizedMessage());
        }
    }

    /**
     * Unlike showAgreementPopup, passes 0 (View.VISIBLE's value) with fixed texts to the subtitle
     * and option button, and keeps detailUrl; the popup is shown once, inside showWebView.
     */
    private void showSimpleAgreementPopup(int type, String title, String url, String detailUrl) {
        this.mAgreementType = type;
        this.mDetailUrl = detailUrl;
        this.m_webView.setCheckBoxVisible(false);
        this.m_popupWebview.setmSubTitle(0, const_.S3(7456));
        this.m_popupWebview.setmBtnOption(0, const_.S3(7457));
        this.showWebView(title, url);
    }

    /**
     * Style 1 popup with the text as its title; no reference is kept, so nothing here can dismiss
     * it.
     */
    private void showToastPopup(String text) {
        SUIPopup suiPopup = new SUIPopup(this);
        suiPopup.setStyle(1);
        suiPopup.setTitle(text);
        suiPopup.show();
    }

    private void showWebView(String title, String url) {
        // A fixed suffix plus the current time in milliseconds is appended, so each load asks for
        // a URL that differs from the previous one; url must accept the appended text.
        m_webView.loadUrl(url + const_.S3(7458) + System.currentTimeMillis());
        m_popupWebview.setCloseBackKey(true);
        m_popupWebview.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), title);
    }

    private void showWebView_simple(String title, String url) {
        // Loads url as given, then shows the popup.
        this.m_webView.loadUrl(url);
        this.m_popupWebview.setCloseBackKey(true);
        this.m_popupWebview.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), title);
    }

    /**
     * Shows the terms page in a full-screen dialog whose OK button only closes it.
     */
    private void showYakGwanInfo() {
        try {
            LayoutInflater layoutInflater = (LayoutInflater)App.getInstance().getMainStartActivityContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.cert_issue_yakgwan_popup, null);

            // 타이틀 바
            SUILabel title_label    = (SUILabel)popupView.findViewById(R.id.cert_yakgwan_popup_title_label);
            title_label.setText("\uc774\uc6a9\uc57d\uad00");
            title_label.setBold();
            title_label.setTextSize(17);
            title_label.setTextColor(Color.WHITE);

            // 팝업 웹뷰
            SUIWebView webView = (SUIWebView)popupView.findViewById(R.id.CertYakgwanWebview);
            // App.ET picks the host and the authority code picks the agreement number, giving one
            // of four terms URLs.
            boolean bSign = "1".equals(g_strIngeungGigwan);
            String url;
            if (App.ET) {
                url = bSign ? "https://nkw.brokerage.example/m/mts/home/popup/VMobileAgreeView?agree=AG004!44" : "https://nkw.brokerage.example/m/mts/home/popup/VMobileAgreeView?agree=AG004!47";
            } else {
                url = bSign ? "https://www.brokerage.example/m/mts/home/popup/VMobileAgreeView?agree=AG004!44" : "https://www.brokerage.example/m/mts/home/popup/VMobileAgreeView?agree=AG004!47";
            }
            webView.setURL(url);
            webView.clearTitleBtnArea();
            webView.getWebview().getSettings().setDisplayZoomControls(false);
            webView.getWebview().setSelected(false);

            // 확인 버튼
            final SUIButton ok_btn = (SUIButton)popupView.findViewById(R.id.cert_yakgwan_popup_ok_btn);
            ok_btn.setText("\ud655\uc778");

            // 다이얼로그 인스턴스 생성
            final Dialog dialog = new Dialog(this);
            // Window feature is requested before setContentView; the sizing and dimming match the
            // other dialogs.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(popupView);
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lpWindow = dialog.getWindow().getAttributes();
            lpWindow.verticalMargin = 0;
            lpWindow.horizontalMargin = 0;
            dialog.getWindow().setAttributes(lpWindow);
            dialog.show();

            // 확인 버튼 이벤트 설정
            ok_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Failures are logged and swallowed, so no terms dialog appears and the caller is not
            // told.
            LogUtility.common_l(true,const_.S3(7459),const_.S3(7460)+e.getLocalizedMessage());
        }
    }

    /**
     * packetNo and obj are not read; only the caller reference chooses the branch. Every path
     * returns 0, including an unknown caller.
     */
    @Override
    public int OnReceivePacket(int packetNo, Object obj, Object caller) {
        String dispString = null;
        // On success the bank list is rebuilt; on error the controller's message is shown and the
        // old list stays as it was.
        if (caller == m_BankListJohoiDC) { // 은행목록을 가져온다.
            WingDataController wingCTRL = (WingDataController) caller;
            if (!wingCTRL.errorExist()) {
                TableData tdBank = wingCTRL.getGridData();
                int nRowCount = wingCTRL.getGridData().size();
                // Cleared before refilling so banks from an earlier reply do not remain. Because
                // the map is static, this affects every instance.
                m_mapSelectBank.clear();
                Array<String> nArray = new Array<String>();
                for (int cc = 0; cc < nRowCount; cc++) {
                    // If two rows share a label, the later row's column 0 value wins in the map,
                    // while nArray still lists the label twice.
                    m_mapSelectBank.put(tdBank.get(cc)[1], tdBank.get(cc)[0]);
                    nArray.add(tdBank.get(cc)[1]);
                }
                // 리스트 갱신
                m_LayoutStep2BankName.setArrList(nArray);
            }
            else {
                dispString = wingCTRL.getErrorMessage();
                showPopup(dispString);
            }
        }
        else if (caller == m_certOtpDataDC || caller == m_certMobileOtpDataDC) {
            WingDataController otpWingCTRL = (WingDataController) caller;
            // Error code 855067 is checked before errorExist(). In both error paths only a
            // non-empty message is shown and no further request is sent.
            if (otpWingCTRL.getErrorCode() == 855067) {
                dispString = otpWingCTRL.getErrorMessage();
                if (!"".equals(dispString )) {
                    showPopup(dispString);
                }
            } else if (!otpWingCTRL.errorExist()) {

                // A successful certificate OTP reply sets the same OTP type and institution
                // arguments as the smart and mobile confirm branches, then moves on to the
                // institution check.
                g_strOTPGubun = S3(7463);

                String strIngeungGigwan = S3(7464);
                SendQuery_Step2IngeungCheck(strIngeungGigwan, g_strIngeungGigwan);
            } else {
                String dispString2 = otpWingCTRL.getErrorMessage();
                if (!"".equals(dispString2)) {
                    showPopup(dispString2);
                }
            }
        }
        else if (caller == m_OTPPinDataDC) { // 핀번호 받아옴
            WingDataController otpWingCTRL = (WingDataController) caller;
            if (!otpWingCTRL.errorExist()) {
                String[] otpPinBlock = otpWingCTRL.getSeqData();
                // Only the first sequence element is shown as the PIN; any other elements are
                // ignored.
                m_LabStep2PinNum.setText(otpPinBlock[0]);
            } else {
                dispString = otpWingCTRL.getErrorMessage();
                if (!"".equals(dispString)) {
                    showPopup(dispString);
                }
            }
        }
        else if (caller == m_smartOTPSendInfoDataDC) {
            WingDataController otpWingCTRL = (WingDataController) caller;

            if (!otpWingCTRL.errorExist()) {
                String[] otpPinBlock = otpWingCTRL.getSeqData();
                // A first element equal to S3(7461) ends handling silently. Any other status, and
                // any error, shows a toast and then still requests the smart OTP PIN.
                if (otpPinBlock[0].equals(S3(7461))) {
                    return 0;
                }
                dispString = otpPinBlock[2];
                showToastPopup(dispString);

                SendQuery_Step2SmartOTPPin();

            } else {
                dispString = otpWingCTRL.getErrorMessage();
                showToastPopup(dispString);

                SendQuery_Step2SmartOTPPin();
            }
        }
        else if (caller == m_smartOTPConfirm) {

            WingDataController otpWingCTRL = (WingDataController) caller;
            if (otpWingCTRL.errorExist()) {
                dispString = otpWingCTRL.getErrorMessage();
                showToastPopup(dispString);

            } else {
                String[] otpPinBlock = otpWingCTRL.getSeqData();

                // Confirmation counts as passed only when the first element equals S3(7462);
                // otherwise element 2 is shown as the reason and the flow stops.
                if(!otpPinBlock[0].equals(S3(7462))){
                    dispString = otpPinBlock[2];
                    showToastPopup(dispString);
                    return 0;
                }

                g_strOTPGubun = S3(7463);

                String strIngeungGigwan = S3(7464);
                SendQuery_Step2IngeungCheck(strIngeungGigwan, g_strIngeungGigwan);
            }
        }else if (caller == m_mobileOTPSendInfoDataDC) {

            WingDataController otpWingCTRL = (WingDataController) caller;
            String[] MobileOTPIDPWCM;

            if (!otpWingCTRL.errorExist()) {
                MobileOTPIDPWCM = otpWingCTRL.getSeqData();
                String firstValue = MobileOTPIDPWCM[0];
                // A first element equal to S3(7465) returns without a toast. Otherwise the toast
                // shows element 2, or the error message when the request failed.
                if(S3(7465).equals(firstValue)){
                    return 0;
                }
                dispString = MobileOTPIDPWCM[2];
            } else {
                dispString = otpWingCTRL.getErrorMessage();
            }

            showToastPopup(dispString);
        }else if (caller == m_mobileOTPConfirmEnc) {

            WingDataController otpWingCTRL = (WingDataController) caller;
            String[] MobileOTPIDPWCM;

            if (otpWingCTRL.errorExist()) {
                dispString = otpWingCTRL.getErrorMessage();
                showToastPopup(dispString);
                return 0;
            }else {
                MobileOTPIDPWCM = otpWingCTRL.getSeqData();

                String firstValue = MobileOTPIDPWCM[0];
                // Only S3(7466) in the first element lets the mobile OTP confirmation reach the
                // institution check; every other outcome shows a toast and stops.
                if(!S3(7466).equals(firstValue)){
                    dispString = MobileOTPIDPWCM[2];
                    showToastPopup(dispString);
                    return 0;
                }
                g_strOTPGubun = S3(7463);
                String strIngeungGigwan = S3(7464);
                SendQuery_Step2IngeungCheck(strIngeungGigwan, g_strIngeungGigwan);
            }
        }
        else if (caller == m_encpDataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            dispString = packetData[2].trim();
            // This check runs before the result code, so the fixed popup wins even if index 1
            // reports success, and nothing is stored.
            if (packetData[12].equals(S3(7467)) && S3(7468).equals(g_strIngeungGigwan) ) {
                dispString = S3(7469);
                showPopup(dispString);
            }
            else if (packetData[1].equals(S3(7470))) {
                g_strID = packetData[3];
                g_strKiwoomAccNum = packetData[4];
                // Index 5 is encrypted before it is stored; the plain value is not kept in
                // g_strAccPWEnc.
                g_strAccPWEnc = InformationEncoder.encodingStrEncrypt(packetData[5]);
                g_strKiwoomAccName = packetData[6];
                g_strBrchgu = packetData[7];
                g_strDeptCode = packetData[8];
                g_strOnlineIdentityYN = packetData[11];
                // When index 9 is not S3(7471), the 4122 query runs first and its reply repeats
                // the branch-code decision. Otherwise the decision is made here from g_strBrchgu.
                if (!packetData[9].equals(S3(7471))) {
                    SendQuery_MobileCert4122();
                }
                else {
                    if (g_strBrchgu.equals(S3(7472))) {
                        g_strOTPGubun = S3(7473);
                        String strIngeungGigwan = S3(7474);
                        SendQuery_Step2IngeungCheck(strIngeungGigwan, g_strIngeungGigwan);
                    }
                    else if (g_strBrchgu.equals(S3(7475))) {
                        showPopup(S3(7476));
                    }
                    else {
                        SendQuery_Step2Maeche();
                    }

                }
            }
            else {
                String errorCode = packetData[1];
                // The result code is converted to an int and checkExceptionENCA2956Result maps it,
                // together with the server text, to the popup message.
                String errString = checkExceptionENCA2956Result(Util.parseInteger(errorCode), dispString);
                showPopup(errString);
            }
        }
        else if (caller == m_4131DataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            // g_nForeignGubun is dereferenced here. It must already be set by the 3778 or encc2957
            // branch, because the field has no initial value.
            if (g_nForeignGubun.equals(S3(7502))) {
                g_sForeignIPResule = packetData[1];
                SendQuery_Step3CustomNum();
            }
            else if (g_nForeignGubun.equals(S3(7503))) {
                // The agree check is sent before the toast is shown. A status other than S3(7504)
                // or S3(7505) does nothing.
                if (packetData[1].equals(S3(7504))) {
                    SendQuery_Step3AgreeCheck();
                    dispString = packetData[1].trim();
                    showToastPopup(dispString);
                    return 0;
                }
                else if (packetData[1].equals(S3(7505))) {
                    showPopup(S3(7506));
                }
            }
        }
        else if (caller == m_4111DataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            // On success the contact numbers are stored and shown, the step 3 buttons are chosen
            // from the foreign IP result, and only then does the step state move to 3.
            if (packetData[1].equals(S3(7507))) {
                g_strPhone1 = packetData[2].trim();
                g_strPhone2 = packetData[3].trim();
                g_strPhone3 = packetData[4].trim();
                m_Label_Step3PhoneNum1.setText(g_strPhone1);
                m_Label_Step3PhoneNum2.setText(g_strPhone2);
                m_Label_Step3PhoneNum3.setText(g_strPhone3);

                m_Label_Step3ARSPhone1.setText(g_strPhone1);
                m_Label_Step3ARSPhone2.setText(g_strPhone2);
                m_Label_Step3ARSPhone3.setText(g_strPhone3);

                g_strHomeNum1 = packetData[5].trim();
                g_strHomeNum2 = packetData[6].trim();
                g_strHomeNum3 = packetData[7].trim();

                m_Label_Step3ARSHome1.setText(g_strHomeNum1);
                m_Label_Step3ARSHome2.setText(g_strHomeNum2);
                m_Label_Step3ARSHome3.setText(g_strHomeNum3);

                g_strCompanyNum1 = packetData[8].trim();
                g_strCompanyNum2 = packetData[9].trim();
                g_strCompanyNum3 = packetData[10].trim();

                m_Label_Step3ARSCompany1.setText(g_strCompanyNum1);
                m_Label_Step3ARSCompany2.setText(g_strCompanyNum2);
                m_Label_Step3ARSCompany3.setText(g_strCompanyNum3);

                if (g_sForeignIPResule.equals(S3(7508))) {
                    setStep3BTN(1);
                } else {
                    setStep3BTN(2);
                }
                setStepState(3);
            }
            else {
                showPopup(S3(7509));
            }

        }
        else if (caller == m_3778DataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            // Index 3 decides whether to continue with the agree check or the foreign IP query.
            // The toast with index 2 is shown on success either way, after any follow-up query has
            // been sent.
            if (packetData[1].equals(S3(7477))) {
                if (packetData[3].equals(S3(7478))) {
                    if (g_strBrchgu.equals(S3(7479))) {
                        SendQuery_Step3AgreeCheck();
                    }
                    else{
                        g_nForeignGubun = S3(7480);
                        SendQuery_Step3FoeignIPJoheoi(S3(7481));
                    }

                }
                dispString = packetData[2];
                showToastPopup(dispString);
            } else {
                dispString = packetData[2];
                showPopup(dispString);
            }
        }
        else if (caller == m_3800DataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            // Overwrites the branch and department codes, then applies the same three-way choice
            // as the encp reply: institution check, blocking popup, or Maeche query.
            g_strBrchgu = packetData[1];
            g_strDeptCode = packetData[2];
            if (g_strBrchgu.equals(S3(7482))) {
                g_strOTPGubun = S3(7473);
                String strIngeungGigwan = S3(7474);
                SendQuery_Step2IngeungCheck(strIngeungGigwan, g_strIngeungGigwan);
            }
            else if (g_strBrchgu.equals(S3(7483))) {
                showPopup(S3(7484));
            }
            else {

                SendQuery_Step2Maeche();
            }
        }
        else if (caller == m_3774DataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            // g_strMaecheGubun is taken even on failure, and g_strCustomerNo is reset so a value
            // from an earlier reply never carries over.
            g_strMaecheGubun = packetData[3];
            g_strCustomerNo = "";
            if (packetData[1].equals(S3(7485))) {
                String strClassLine = packetData[2];
                if(g_strMaecheGubun.equals(S3(7486))){
                    if(S3(7487).equals(strClassLine)){      // 모바일
                        g_strCustomerNo = packetData[4];
                        // The customer number is trimmed and round-tripped through
                        // Util.parseInteger before being stored as a string; an empty value stays
                        // "".
                        if(!TextUtils.isEmpty(g_strCustomerNo)) g_strCustomerNo = String.valueOf(Util.parseInteger(g_strCustomerNo.trim()));
                        else g_strCustomerNo = "";

                        // In each branch the wrapper is shown and the state is recorded before
                        // Step2AddIngeungState uses it, and the method returns before the popup at
                        // the end.
                        setStep2Wrapper(true);
                        g_nStep2IngeungState = 3;
                        Step2AddIngeungState(g_nStep2IngeungState);
                        // 모바일 OTP 정보 요청
                        SendQuery_Step2MobileOTPInfo();
                        return 0;
                    }else if(S3(7488).equals(strClassLine)){ // 스마트
                        setStep2Wrapper(true);
                        g_nStep2IngeungState = 2;
                        Step2AddIngeungState(g_nStep2IngeungState);
                        // 스마트 OTP 정보 요청
                        SendQuery_Step2SmartOTPInfo();
                        return 0;
                    }else{
                        setStep2Wrapper(true);
                        g_nStep2IngeungState = 1;
                        Step2AddIngeungState(g_nStep2IngeungState);
                        return 0;
                    }
                } else{
                    // Outside the S3(7486) Maeche type, only these three branch codes continue,
                    // with state 0. Any other code shows the same S3(7484) message as the 3800
                    // branch.
                    if (g_strBrchgu.equals(S3(7489)) || g_strBrchgu.equals(S3(7490)) || g_strBrchgu.equals(S3(7491))) {
                        setStep2Wrapper(true);
                        g_nStep2IngeungState = 0;
                        Step2AddIngeungState(g_nStep2IngeungState);
                        return 0;
                    }else{
                        dispString = S3(7484);
                    }
                }
            } else {
                // On failure the message comes from index 6, not index 2 as in most other replies.
                dispString = packetData[6].trim();
            }
            showPopup(dispString);
        }
        else if (caller == m_encc2957DataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            // The index 6 text is used only when the result code is not S3(7492).
            dispString = packetData[6].trim();
            if (packetData[1].equals(S3(7492))) {
                if (S3(7493).equals(g_strOnlineIdentityYN)) { // 온라인 신분증 제시 여부
                    if (g_strBrchgu.equals(S3(7494)) ){
                        SendQuery_Step3AgreeCheck();
                    }
                    else{
                        g_nForeignGubun = S3(7495);
                        SendQuery_Step3FoeignIPJoheoi(S3(7496));
                    }
                } else if (S3(7497).equals(g_strOnlineIdentityYN)) {
                    // Identity values S3(7493), S3(7497) and anything else lead to the agree or
                    // foreign IP flow, private info popup 6, and private info popup 4
                    // respectively.
                    showPopupPrivateInfo(6);
                } else {
                    showPopupPrivateInfo(4);
                }
            } else {
                showPopup(dispString);
            }
        }
        else if (caller == m_menkDataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            if (packetData[1].equals(S3(7498))) {
                // This notification popup is created on the main start activity context returned
                // by App, not on this activity.
                LUINotiPopup notiPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext
                        (), S3(7499), S3(7500), S3(7501));
                notiPopup.showDialog();
            }
            else {
                g_strAccPWEnc = InformationEncoder.encodingStrEncrypt(packetData[2]);
            }
        }
        else if (caller == m_4122DataDC) {
            EtcDataController dc = (EtcDataController) caller;
            // Unlike the encp and 3800 branches, branch code S3(7530) here sends both the
            // institution check and the Maeche query, one after the other.
            if (dc.getPacketData()[1].equals(S3(7529))) {
                if (g_strBrchgu.equals(S3(7530))) {
                    g_strOTPGubun = S3(7531);
                    String strIngeungGigwan = S3(7532);
                    SendQuery_Step2IngeungCheck(strIngeungGigwan, g_strIngeungGigwan);
                    SendQuery_Step2Maeche();
                }
                else if (g_strBrchgu.equals(S3(7533))) {
                    showPopup(S3(7476));
                }
                else {
                    SendQuery_Step2Maeche();
                }
            }
            else {
                showPopup(S3(7534));
            }
        }
        else if (caller == m_scpsDataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            dispString = packetData[2].trim();
            // A popup is always shown; a result equal to S3(7510) only replaces the server text
            // with S3(7511).
            if (packetData[1].equals(S3(7510))) {
                dispString = S3(7511);
            }
            showPopup(dispString);
        }
        else if (caller == m_scpvDataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            dispString = packetData[2].trim();
            // Success moves straight to the agree check without any message; any other result
            // shows the index 2 text.
            if (packetData[1].equals(S3(7512))) {
                SendQuery_Step3AgreeCheck();
                return 0;
            }
            showPopup(dispString);
        }
        else if (caller == m_3779DataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            if (packetData[1].equals(S3(7513))) {

                // The service type depends on the institution value, and the issue request reuses
                // g_strOTPGubun saved by an earlier reply.
                g_strServiceGubun = g_strIngeungGigwan.equals(S3(7514)) ?
                        S3(7515) : S3(7516);
                SendQuery_Step3BalGeub(g_strOTPGubun, g_strIngeungGigwan, g_strServiceGubun);
                return 0;
            }
            showPopup(S3(7517));
        }
        else if (caller == m_encc2950DataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();
            dispString = packetData[6].trim();
            // The four codes are stored before the institution check, so they are kept even when
            // the flow jumps to step 4 without a popup.
            if (packetData[1].equals(S3(7518))) {
                g_strRedCode = packetData[2].trim();
                g_strAuthCode = packetData[3].trim();
                g_strDN = packetData[4].trim();
                g_strSKCode = packetData[5].trim();
                if (S3(7519).equals(g_strIngeungGigwan)) {
                    setStepState(4);
                    return 0;
                }
                // Both variants put S3(7522) between the auth code and the red code; only the
                // leading piece differs, chosen by App.ET.
                dispString = App.ET ? S3(7520) + g_strAuthCode + S3(7522)  + g_strRedCode : S3( 7521) + g_strAuthCode + S3( 7522) + g_strRedCode;

                // The anonymous Object subclass is declared inside this method, and its class is
                // passed to the logger together with this class.
                LogUtility.common_l_ex(true, this.getClass(), new Object() {
                }.getClass(), S3( 7523) + dispString + S3( 7524));
                showKICAPayPopup(dispString);
            } else {
                showPopup(dispString);
            }
        }
        else if (caller == m_2chsDataDC)
        {
            EtcDataController dc = (EtcDataController) caller;
            String dispStr = "";
            // The result code at index 1 is converted to an int. Multiplying by 1 leaves it
            // unchanged, and checkException2ChResult returns an empty string when the check
            // passes.
            int nPacket = Util.parseInteger((dc.getPacketData())[1]);

            dispStr = checkException2ChResult( nPacket*1 );
            if (dispStr.equals("") ) {
                // A stale message popup is closed before moving on, so it does not stay over the
                // next step.
                if (m_PopupMessage != null) {
                    if ( m_PopupMessage.isShow()) {
                        m_PopupMessage.dismissDialog();
                        m_PopupMessage = null;
                    }
                }
                SendQuery_Step3AgreeCheck();
                return 0;
            }
            showPopup(dispStr);
        }
        else if (caller == m_smsxDataDC) {
            String[] packetData = ((EtcDataController) caller).getPacketData();

            dispString = packetData[2].trim();

            packetData[1].equals(S3(7525));

            // The only action this branch can take is the disagree query, when the flag is set; no
            // message is shown.
            if(g_boolNeddDisagreeQuery) {
                SendQuery_Step2OnlinePrivateAgree(false);
            }
        }
        else if ( caller == m_3815DataDC ) {
            EtcDataController dc = (EtcDataController) caller;
            String[] packetData = dc.getPacketData();

            m_custNo = packetData[1];
            // An empty customer number shows S3(7528) and stops before m_btnState is consulted.
            if( m_custNo.length() == 0 ) {
                dispString = S3(7528);
                showPopup(dispString);
                return 0;
            }

            // A button state other than S3(7526) or S3(7527) falls through to the final return
            // without sending anything.
            if( m_btnState.equals(S3(7526))) {
                SendQuery_Step3SMSSend();
                return 0;
            } else if ( m_btnState.equals(S3(7527)) ) {
                SendQuery_Step32ChRequest(m_strSendCallNumber);
                return 0;
            }

        }
        else {
            // Replies from controllers not listed above are ignored.
            return 0;
        }

        return 0;
    }

    /**
     * Gives the chosen button the select background and the other two the unselect one; any code
     * other than 1, 2 or 3 leaves all three unchanged.
     */
    public void chageBtnStateStep3ARS(int nType)
    {
        if(nType == STEP3_ARSTYPE_HP)
        {
            m_btnStep3ARSHp.setBackgroundResource(R.drawable.c_option_btn_select);
            m_btnStep3ARSHome.setBackgroundResource(R.drawable.c_option_btn_unselect);
            m_btnStep3ARSCompany.setBackgroundResource(R.drawable.c_option_btn_unselect);
        }
        else if(nType == STEP3_ARSTYPE_HOME)
        {
            m_btnStep3ARSHp.setBackgroundResource(R.drawable.c_option_btn_unselect);
            m_btnStep3ARSHome.setBackgroundResource(R.drawable.c_option_btn_select);
            m_btnStep3ARSCompany.setBackgroundResource(R.drawable.c_option_btn_unselect);
        }
        else if(nType == STEP3_ARSTYPE_COMPANY)
        {
            m_btnStep3ARSHp.setBackgroundResource(R.drawable.c_option_btn_unselect);
            m_btnStep3ARSHome.setBackgroundResource(R.drawable.c_option_btn_unselect);
            m_btnStep3ARSCompany.setBackgroundResource(R.drawable.c_option_btn_select);
        }
    }

    @Override
    public void getMobileOTPRespError(String strRespCode) 
    {
        // Logs the failing response code with its text from BIOTPReturnCode.
        LogUtility.common_l(false, const_.S3(7535), const_.S3(7536)+strRespCode+const_.S3(7537)+BIOTPReturnCode.getReturnDesc(strRespCode));
    }

    @Override
    public void getMobileOTPRespSuccess(BIOTPResponseData resp) 
    {
        // A null response is ignored without logging.
        if(resp != null)
        {
            LogUtility.common_l(false, const_.S3(7538), const_.S3(7539)+resp.toString()+const_.S3(7540));

            String strOTPRespCode = resp.getRespCode();

            // Only the REQUEST_OTP action reads OTP values; responses to other actions are only
            // logged with their code and description.
            if(resp.getAction().equals(BIOTPConstants.Action.REQUEST_OTP.name()))
            {
                String strOtpInof = "";
                String strEncOTP = "";
                String strOTP = "";

                if(const_.S3(7541).equals(strOTPRespCode))
                {
                    g_bManualInput = false;

                    if(resp.getEncOtp() != null)
                    {
                        // The encrypted OTP bytes are kept as hex text, while the plain OTP bytes
                        // become a String in the default charset.
                        strEncOTP = new String(HexConvert.asHex(resp.getEncOtp()));	        			
                        strOtpInof = const_.S3(7542)+strEncOTP+const_.S3(7543);
                    }

                    if(resp.getOtp() != null)
                    {
                        strOTP = new String(resp.getOtp());
                        strOtpInof = strOtpInof+const_.S3(7544)+strOTP+const_.S3(7545);
                    }

                    LogUtility.common_l(false, const_.S3(7546), const_.S3(7547)+strOtpInof);

                    // Either string stays empty when the response lacks that value.
                    if(isMobileOtpType())
                        setMobileOtpText(strEncOTP, strOTP);
                } else {
                    LogUtility.common_l(false, const_.S3(7548), const_.S3(7550)+strOTPRespCode+const_.S3(7551)+BIOTPReturnCode.getReturnDesc(strOTPRespCode)+""+"");
                }
            }
            else 
            {
                LogUtility.common_l(false, const_.S3(7549), const_.S3(7550)+strOTPRespCode+const_.S3(7551)+BIOTPReturnCode.getReturnDesc(strOTPRespCode)+""+"");
            } 
        }
    }

    @Override
    public void handleLocalMessage(Message msg) 
    {
        // Expects mKicaPaydialog to be showing and msg.obj to be a String that splits into at
        // least four parts, or the indexing below throws.
        if (msg.what == 1010) 
        {
            mKicaPaydialog.dismiss();
            String strResult = (String) msg.obj;
            String[] AuthInfo = strResult.split(const_.S3(7552));

            // Parts are read by position: auth code, then the second code, issue state and pay
            // state.
            g_strAuthCode = AuthInfo[0];
            g_strRedCode = AuthInfo[1];
            g_strIssueState = AuthInfo[2];
            g_strPayState = AuthInfo[3];

            // Any other pay state keeps the current step and only shows a popup.
            if(g_strPayState.equals(const_.S3(7553)))
            {
                setStepState(STEP4);
            } else {
                showPopup(const_.S3(7554));
            }	
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);

        // With no result Intent, neither the error nor the keypad data is read.
        if(data == null)
            return;

        // Result code 0 reads only an error message; every other code is treated as a keypad
        // result to decrypt.
        switch(resultCode)
        {
            case 0:

                String strErrorMsg = data.getStringExtra(const_.S3(7555));
                break;
            default:
                String strEncData = data.getStringExtra(const_.S3(7556));
                byte[] byteSecureKey = data.getByteArrayExtra(const_.S3(7557));
                // Without the length extra the buffer has size 0, the text is empty, and no branch
                // below matches.
                int nDecryptLength = data.getIntExtra(const_.S3(7558),0);
                try 
                {
                    TransKeyCipher tCipher = new TransKeyCipher("SEED");
                    tCipher.setSecureKey(byteSecureKey);
                    byte[] decrypted = new byte[nDecryptLength];

                    // Nothing is stored when decryption reports failure.
                    if(tCipher.getDecryptCipherData(strEncData, decrypted))
                    {	
                        final String strDecData = new String(decrypted);

                        // The first branch whose field exists and whose flag matches wins. The ID
                        // and account number are kept as plain text. The ID password, resident
                        // number and account password pass through
                        // InformationEncoder.encodingStrEncrypt. Text with no visible characters
                        // is dropped.
                        if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2ID != null && "UID".equals(m_keyFlag))
                        {
                            strID = strDecData;
                            g_strID = strID;
                            m_PWInput_Step2ID.setText(strDecData);
                        }
                        else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2IdPW != null && "UIDPW".equals(m_keyFlag))
                        {
                            strIDPW = InformationEncoder.encodingStrEncrypt(strDecData);
                            m_PWInput_Step2IdPW.setText(strDecData);
                        }
                        else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2JuminNum != null && "JUMINNUM".equals(m_keyFlag))
                        {
                            strJuminNo = InformationEncoder.encodingStrEncrypt(strDecData);
                            g_strJuminNum = strJuminNo;
                            m_PWInput_Step2JuminNum.setText(strDecData);
                        }
                        else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2AccNum != null && "ACCNUM".equals(m_keyFlag))
                        {
                            strAccNum = strDecData;
                            g_strKiwoomAccNum = strAccNum;
                            m_PWInput_Step2AccNum.setText(strDecData);
                        }
                        else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2AccPW != null && "ACCPW".equals(m_keyFlag))
                        {
                            strAccPw = InformationEncoder.encodingStrEncrypt(strDecData);
                            // The account password is also sent with its still-encrypted keypad
                            // form, not the decrypted text.
                            SendQuery_TRANSKEY(strEncData);
                            m_PWInput_Step2AccPW.setText(strDecData);
                        }
                        else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2BankAccNum != null && "BANKNUM".equals(m_keyFlag))
                        {
                            // The bank account number is only displayed, with no backing field.
                            m_PWInput_Step2BankAccNum.setText(strDecData);
                        }
                        else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step2OTP != null && "OTPNUM".equals(m_keyFlag))
                        {
                            // Both the encrypted and the plain OTP are kept for later use.
                            g_strEncNumOTP = strEncData;
                            g_strNumOTP = strDecData;
                            m_PWInput_Step2OTP.setText(strDecData);
                        }
                        else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step4NewPW != null && "NEWPW".equals(m_keyFlag))
                        {
                            // The new password and its confirmation are wrapped as SecureData
                            // built from default-charset bytes.
                            g_strCertPW = new SecureData( strDecData.getBytes());
                            m_PWInput_Step4NewPW.setText(strDecData);
                        }
                        else if(strDecData != null && TextUtils.isGraphic(strDecData) && m_PWInput_Step4PWConfirm != null && "NEWPWCONF".equals(m_keyFlag))
                        {
                            g_strCertPWConfirm = new SecureData( strDecData.getBytes());
                            m_PWInput_Step4PWConfirm.setText(strDecData);
                        }
                    }
                } catch (Exception e) {
                    // Decryption or setup errors are only printed, leaving earlier values in
                    // place.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCheck(LLUICheckButton checkButton, boolean bChecked) 
    {
        // Only the pin check button is handled here.
        if(m_ChkStep2Pin == checkButton)
        {
            if(bChecked)
            {
                m_LayoutStep2Pin.setVisibility(View.VISIBLE);

                // The pin is queried only while its label is empty, so checking the box again does
                // not repeat the query.
                if(m_LabStep2PinNum.getText().length() <= 0)
                    SendQuery_Step2SmartOTPPin();
            }
            else
                m_LayoutStep2Pin.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Each branch either acts and returns, or sets strPopUpMsg and falls through to the single
     * showPopup at the end; clicks on views not listed here return silently.
     */
    @Override
    public void onClick(View v) {
        String strPopUpMsg = "";

        if (v.equals(m_btnStep1Boki1)) {
            String strIngeungGigwan = g_strIngeungGigwan;		//공인인증기관

            // Index 0 selects the first agreement for the chosen authority and false selects its
            // simple form; the other two agreements also fetch a detail form by passing true.
            String strUrl = getCertOrgAgreementUrl(strIngeungGigwan, 0, false);	//simple or detail

            showAgreementPopup_simple(0,const_.S3(7559), strUrl);
            return;
        }
        else if (v.equals(m_btnStep1Boki2)) {
            String strIngeungGigwan = g_strIngeungGigwan;
            String strUrl = getCertOrgAgreementUrl(strIngeungGigwan, 1, false);
            String detailUrl = getCertOrgAgreementUrl(strIngeungGigwan, 1, true);
            showSimpleAgreementPopup(1,const_.S3(7560), strUrl, detailUrl);

            return;
        } 
        else if (v.equals(m_btnStep1Boki3)) {
            String strIngeungGigwan = g_strIngeungGigwan;
            String strUrl = getCertOrgAgreementUrl(strIngeungGigwan, 2, false);
            String detailUrl = getCertOrgAgreementUrl(strIngeungGigwan, 2, true);
            showSimpleAgreementPopup(2, const_.S3(7561), strUrl, detailUrl);

            return;
        }
        else if (v.equals(m_btnStep3OverseaInfo)){
            // The overseas checkbox is enabled when its information popup is opened.
            m_checkStep3Oversea.setEnable(true);
            showPopupPrivateInfo(3);
            return;
        }

        else if (v.equals(m_btnStep1Next)) {
            // Agreements are tested in order, so the message names the first unchecked one.
            if (m_checkStep1Btn1.isCheck() == false)
            strPopUpMsg = const_.S3(7562);
            else if (m_checkStep1Btn2.isCheck() == false)
            strPopUpMsg = const_.S3(7563);
            else if (m_checkStep1Btn3.isCheck() == false)
            strPopUpMsg = const_.S3(7564);
            else {
                setStepState(STEP2);
                return;
            }
        }
        else if (v.equals(m_btnStep2Next)) {
            //본인확인여부 1 (OTP), 3 (모바일OTP)
            if(g_nStep2IngeungState == 1 || g_nStep2IngeungState == 3) {
                if(g_strEncNumOTP.length() > 0) {
                    if (g_nStep2IngeungState == 3) { // 모바일OTP 분기
                        if(g_bManualInput){
                            SendQuery_Step2MobileOTP();
                        }else{
                            SendQuery_Step2MobileOTPConfirmEnc();
                        }
                        return;
                    } else {
                        SendQuery_Step2OTP();
                        return;
                    }
                } else {
                    strPopUpMsg = const_.S3(7565);
                }
            }
            //본인확인여부 0
            else if(g_nStep2IngeungState == 0) {
                // A bank code must have been picked in the combo; g_strOTPGubun is set before the
                // check query reads it.
                if(!"".equals(g_strBankCode)){
                    g_strOTPGubun = const_.S3(7567);
                    SendQuery_Step2IngeungCheck(const_.S3(7568),g_strIngeungGigwan);
                    return;
                } else {
                    strPopUpMsg = const_.S3(7566);
                }
            }
            //본인확인여부 2 (스마트OTP)
            else if (g_nStep2IngeungState == 2) {
                if(g_strEncNumOTP.length() > 0) {
                    //전자거래용 pin 번호 체크
                    if(m_ChkStep2Pin.isCheck()==false){
                        SendQuery_Step2SmartOTPConfirm();
                    } else {
                        SendQuery_Step2OTP();
                    }
                    return;
                } else {
                    strPopUpMsg = const_.S3(7565);
                }
            }
            else {
                showPopup(const_.S3(7569));
                return;
            }

        }
        else if (v.equals(m_btnStep2AccountConfirm)) {
            // g_strTypeInput selects between checking the ID and ID password, or checking the
            // account number and account password.
            if(g_strTypeInput.equals(const_.S3(7570))){
                //아이디 체크
                if(strID == null || strID.length() <= 0) {
                    strPopUpMsg = const_.S3(7572);
                }
                //아이디 비밀번호 체크
                else if(InformationEncoder.decodingStrDecrypt(strIDPW)==null || InformationEncoder.decodingStrDecrypt(strIDPW).length() <= 0){
                    strPopUpMsg = const_.S3(7571);
                }
            } else {
                //계좌번호 체크
                if(strAccNum == null || strAccNum.length() <= 0){
                    strPopUpMsg = const_.S3(7576);
                }
                //계좌번호비밀번호 체크
                else if(InformationEncoder.decodingStrDecrypt(strAccPw) == null || InformationEncoder.decodingStrDecrypt(strAccPw).length() <= 0) {
                    strPopUpMsg = const_.S3(7575);
                }
            }

            if(strPopUpMsg.length() == 0) {
                // The resident number must decrypt to a non-empty value of exactly 13 characters,
                // e.g. a 12-character value reaches the length message.
                if(InformationEncoder.decodingStrDecrypt(strJuminNo) != null && InformationEncoder.decodingStrDecrypt(strJuminNo).length() > 0) {
                    //주민등록번호 길이 체크
                    if(InformationEncoder.decodingStrDecrypt(strJuminNo).length() <= 0||InformationEncoder.decodingStrDecrypt(strJuminNo).length() == 13) {
                        SendQuery_Step2AccountCheck(g_strTypeInput,strID,InformationEncoder.decodingStrDecrypt(strIDPW),strAccNum,InformationEncoder.decodingStrDecrypt(g_strAccPWEnc),InformationEncoder.decodingStrDecrypt(strJuminNo));
                        return;
                    } else {
                        strPopUpMsg = const_.S3(7573);
                    }
                }else{
                    strPopUpMsg = const_.S3(7574);
                }
            }
        }
        else if (v.equals(m_btnStep2SmartOTPApp)) {
            String packageName = const_.S3(7577);
            String url = const_.S3(7578) + packageName;
            // Starts as an intent for the install URL and is replaced by the app's launch intent,
            // with FLAG_ACTIVITY_NEW_TASK, when the package is installed and enabled.
            Intent i = new Intent(const_.S3(7579), Uri.parse(url));
            //설치유무 체크
            if(Util.isPackageInstalledEnables(this, packageName)) {
                //실행할 패키지 설정
                i = getPackageManager().getLaunchIntentForPackage(packageName);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(i);
            return;
        }
        else if (v.equals(m_btnStep2PinRefresh)) {
            SendQuery_Step2SmartOTPPin();
            return;
        }
        else if (v.equals(m_btnStep2MobileOTPApp)) {
            //모바일OTP
            g_bManualInput = true;
            // Clears the shown OTP values before requesting a new one from the remote service.
            setMobileOtpText("", "");
            requestBIOTP();
            return;
        }
        else if (v.equals(m_btnStep3ARSHp) || v.equals(m_LayoutStep3ARSHp)) {
            // The button and its enclosing layout both select the same ARS type.
            m_Step3ARSType = STEP3_ARSTYPE_HP;
            chageBtnStateStep3ARS(STEP3_ARSTYPE_HP);
            return;
        }
        else if (v.equals(m_btnStep3ARSHome) || v.equals(m_LayoutStep3ARSHome)) {
            m_Step3ARSType = STEP3_ARSTYPE_HOME;
            chageBtnStateStep3ARS(STEP3_ARSTYPE_HOME);
            return;
        }
        else if (v.equals(m_btnStep3ARSCompany) || v.equals(m_LayoutStep3ARSCompany)) {
            m_Step3ARSType = STEP3_ARSTYPE_COMPANY; 
            chageBtnStateStep3ARS(STEP3_ARSTYPE_COMPANY);
            return;
        }
        else if (v.equals(m_btnStep3OverseaIngeung)) {
            if(m_checkStep3Oversea.isCheck()) {				
                // The overseas query runs only with the checkbox checked, and g_nForeignGubun
                // keeps the value that was sent.
                g_nForeignGubun = const_.S3(7581);
                SendQuery_Step3FoeignIPJoheoi(g_nForeignGubun);
                return;
            }
            else {
                strPopUpMsg = const_.S3(7580);
            }
        }
        else if (v.equals(m_btnStep3SMSSend)) {
            // The SMS send and the ARS confirm both start with this customer number query for
            // g_strID.
            SendQuery_Step2CustNo(g_strID);
            return;
        }

        else if (v.equals(m_btnStep3SMSIngeung)) {
            if(m_Input_Step3SMSNum.getText().toString().length() > 0){
                // The phone number is the three parts concatenated, and the typed code must be
                // non-empty.
                SendQuery_Step3SMSCheck(g_strPhone1+g_strPhone2+g_strPhone3,m_Input_Step3SMSNum.getText().toString());
                return;
            }
            else {
                strPopUpMsg = const_.S3(7582);
            }
        }
        else if (v.equals(m_btnStep3ARSIngeung)) {
            String strCallNum = "";
            if(m_Step3ARSType != -1) {
                if(m_Step3ARSType == STEP3_ARSTYPE_HP){
                    strCallNum = g_strPhone1+g_strPhone2+g_strPhone3;
                }
                else if(m_Step3ARSType == STEP3_ARSTYPE_HOME){
                    strCallNum = g_strHomeNum1+g_strHomeNum2+g_strHomeNum3;
                }
                else if(m_Step3ARSType == STEP3_ARSTYPE_COMPANY){
                    strCallNum = g_strCompanyNum1+g_strCompanyNum2+g_strCompanyNum3;
                }

                // A popup is shown and the chosen number is stored in m_strSendCallNumber before
                // the customer number query is sent.
                showPopup(const_.S3(7584));
                m_strSendCallNumber = strCallNum;
                SendQuery_Step2CustNo(g_strID);
                return;
            }
            else {
                strPopUpMsg = const_.S3(7583);
            }
        }
        else if (v.equals(m_btnStep0Next)) {
            // Both the authority and the service type must be chosen before step 1.
            if(g_strIngeungGigwan.equals("") || g_strServiceGubun.equals("")){
                strPopUpMsg = const_.S3(7594);
            }
            else {
                setStepState(STEP1);
                return;
            }
        }
        else if (v.equals(m_btnStep0Kica) || v.equals(m_LayoutStep0KICA0) || v.equals(m_LayoutStep0KICA1)) {
            setStep0chageBtnState(STEP0_SELECT_TYPE_KICA);
            return;
        }
        else if (v.equals(m_btnStep0Sign) || v.equals(m_LayoutStep0SIGN0) || v.equals(m_LayoutStep0SIGN1)) {
            setStep0chageBtnState(STEP0_SELECT_TYPE_SIGN);
            return;
        }
        else if (v.equals(m_btnStep4Issue)) {
            String strGrade1 = const_.S3(7585);
            String strGrade2 = const_.S3(7586);
            String strGrade3 = const_.S3(7587);

            // new String decodes with the platform default charset, and a KSException from getData
            // is reported with CommonUtil's issue error text.
            if(g_strCertPW!=null && g_strCertPWConfirm!=null) {
                String srtCertPW;
                try {
                    srtCertPW = new String (g_strCertPW.getData());
                    String srtCertPWConfirm = new String (g_strCertPWConfirm.getData());
                    // Length is checked first, e.g. a 9-character password gets the length message
                    // before any pattern runs. Pattern.matches tests the whole string: the
                    // password must match strGrade1, match neither strGrade2 nor strGrade3, then
                    // equal the confirmation.
                    if(srtCertPW.length() >= 10) {
                        if(!Pattern.matches(strGrade1,srtCertPW))
                        {
                            strPopUpMsg = const_.S3(7589);
                        }
                        else if(Pattern.matches(strGrade2, srtCertPW))
                        {
                            strPopUpMsg = const_.S3(7590);
                        }
                        else if(Pattern.matches(strGrade3, srtCertPW))
                        {
                            strPopUpMsg = const_.S3(7591);
                        }
                        else if(srtCertPW.equals(srtCertPWConfirm) == false) {             	
                            strPopUpMsg = const_.S3(7592);
                        }
                        else {
                            // The serial executor queues repeated taps, so issuance tasks never
                            // run concurrently.
                            $createCertAsync cert_req = new $createCertAsync(MTSCertIssue.this);
                            cert_req.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                            return;
                        }
                    }
                    else {
                        strPopUpMsg = const_.S3(7588);
                    }
                } catch (KSException e) {
                    e.printStackTrace();
                    strPopUpMsg = const_.S3(7593) + CommonUtil.getIssueErrorMsg(e.toString());
                }
            }
            else {
                // A missing password or confirmation gets the same message as one that is too
                // short.
                strPopUpMsg = const_.S3(7588);
            }
        }
        else if (v.equals(m_btnStep3SMS)) {
            // 0, 1 and 2 open the SMS, ARS and overseas detail views respectively.
            setStep3DetailState(0);
            return;
        }
        else if (v.equals(m_btnStep3ARS)) {
            setStep3DetailState(1);
            return;
        }
        else if (v.equals(m_btnStep3Over)) {
            setStep3DetailState(2);
            return;
        }
        else {
            return;
        }

        showPopup(strPopUpMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cancellation and key flag are reset on every creation; the remote service is created
        // here but bound only in onStart.
        m_bCanceled = false;
        m_keyFlag = "";

        context = this;
        MobileOTPInterface.getInstance().createBIOTPRemoteService(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            // The back key returns false without calling super.onKeyDown, so the super class's
            // back handling does not run.
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume( int nFrom ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // initView runs only when the start param is a String equal to a given value. The param is
        // set to null first, so a later resume with the same sendinfo skips initView.
        NavigationSendinfo sendinfo = App.getInstance().getMainStartActivityContext().getSendInfo();

        if(sendinfo != null) {
            if(sendinfo.getStartParam() != null) {
                if(sendinfo.getStartParam() instanceof String) {
                    if(((String) sendinfo.getStartParam()).equals(const_.S3(7595))) {
                        sendinfo.setStartParam(null);
                        initView();
                    }
                }
            }
        }
    }


    @Override
    public void onSelected(HLUIComboButton comboButton, LLUIButton button, int index) {
        // Maps the selected label to its code; a label missing from m_mapSelectBank sets
        // g_strBankCode to null.
        String test = m_LayoutStep2BankName.getSelectString();
        g_strBankCode = m_mapSelectBank.get(test);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Binding here and unbinding in onStop keeps the service bound only between start and
        // stop. The listener is set after binding so OTP results reach this activity.
        boolean isBound = MobileOTPInterface.getInstance().bindBIOTPRemoteService(this);
        LogUtility.common_l(false, const_.S3(7596), const_.S3(7597) + isBound + const_.S3(7598));
        MobileOTPInterface.getInstance().setOnMobileOTPInterfaceListener(this);

    }

    @Override
    protected void onStop() {
        MobileOTPInterface.getInstance().unbindBIOTPRemoteService();
        super.onStop();
    }

    /**
     * Issues a certificate through KSCmp.issue and returns its CODE and MESSAGE joined by a tab,
     * e.g. "A" and "B" give "A\tB". Any exception, including a missing CODE or MESSAGE key,
     * returns a fixed fallback string instead.
     */
    public String requestCertCreation(String sourceCode,String refNum,  SecureData authCode, String password, int nStorageType) {
        KSCmp cert = null;
        try {
            LogUtility.common_l_ex(true, getClass(), new Object(){}.getClass(), "_refNum = "+sourceCode);
            cert = new KSCmp();
            Hashtable<String, String> result = new Hashtable<String, String>();
            result = cert.issue(sourceCode, refNum,  authCode, password, nStorageType, 300, 256, App.getInstance().getMainStartActivityContext());
            String out_code = result.get("CODE").toString();
            String out_msg = result.get("MESSAGE").toString();
            String out = out_code+"\t"+out_msg;

            // The backup path is inside the app's files directory. The copy runs after issue and
            // before the result is built, so a copy failure also ends in the fallback return.
            String filePath = getFilesDir().getPath() + "/backup/";
            Util.copy_NPKI_PRIV(filePath);		//가상 keypad 인증서 복사

            LogUtility.common_l_ex(true, getClass(), new Object(){}.getClass(), "requestCertCreation [" + out_code+"\t"+out_msg+"]");

            return out;	
        }catch (Exception e) {
            return const_.S3(7599);
        }
    }

    /**
     * kica 인증서 발급
     *  
     * @param strRefNo
     * @param strAuthNo
     * @param strPass
     * @param strURL
     * @param nPort
     * @param strStatus
     * @return
     */
    public String requestCertCreationKica(String strRefNo, String strAuthNo, String strPass, String strURL, int nPort, String strStatus)
    {
        String result = "";
        try {
            CMPConnection con = new CMPConnection(strURL, nPort);
            UserInfo userInfo = new UserInfo();
            userInfo.setReferNumber(strRefNo);
            userInfo.setAuthCode(strAuthNo);
            userInfo.setIdn("");

            ZenveTia.addProvider();

            userInfo.setSignKeyPair(SGKeyPairGenerator.getInstance(0).initialize(0, 2048, null).generateKeyPair());
            userInfo.setKmKeyPair(SGKeyPairGenerator.getInstance(0).initialize(1, 2048, null).generateKeyPair());			
            userInfo.setPassword(strPass);

            CMPUtil cmputil = new CMPUtil(con, "/sdcard/NPKI/");
            if(strStatus.equals("NEW")){
                cmputil.doInitialize(userInfo);
                result = "\uacf5\ub3d9\uc778\uc99d\uc11c \ubc1c\uae09 \uc131\uacf5";
            }
            else{
                cmputil.doRecovery(userInfo);
                result = "\uacf5\ub3d9\uc778\uc99d\uc11c \uc7ac\ubc1c\uae09 \uc131\uacf5";
            }
            Util.copy_NPKI_PRIV(this.getFilesDir().getPath()+"/backup/");

        } catch (CMPException e) {
            result = const_.S3(7602) + CommonUtil.getIssueErrorMsg(e.toString());
        } catch (IOException e) {
            result = const_.S3(7601) + CommonUtil.getIssueErrorMsg(e.toString());
        } catch (Exception e) {
            result = const_.S3(7600) + CommonUtil.getIssueErrorMsg(e.toString());
        } 
        // location Info
        LogUtility.common_l_ex(true, getClass(), new Object() {} .getClass(), const_.S3(7603) + result+const_.S3(7604));
        return result;
    }

    class $createCertAsync extends AsyncTask<Void, Void, String>{

        private Context mCont;
        public $createCertAsync(Context c){
            mCont = c;
        }

        @Override
        protected String doInBackground(Void... params) {
            String result = ""; 

            if(const_.S3(7269).equals(g_strIngeungGigwan)){	    		
                if (App.ET) {
                    WEBURL_CERTCENTER_ISSUE_SIGNKOREA_PAY = const_.S3(7270);
                }
                else {
                    WEBURL_CERTCENTER_ISSUE_SIGNKOREA_PAY = const_.S3(7271);
                }

                result = requestCertCreation(g_strRedCode, g_strAuthCode, g_strCertPW, WEBURL_CERTCENTER_ISSUE_SIGNKOREA_PAY, 4099);
            }
            else{
                String kica_url = "";
                if (App.ET) {
                    kica_url = const_.S3(7272);
                }
                else {
                    kica_url = const_.S3(7273);
                }				

                try {
                    if(g_strIssueState.equals("REISSUE"))
                    {
                        result = requestCertCreationKica(g_strRedCode, g_strAuthCode, new String(g_strCertPW.getData()), kica_url, 4502, "REISSUE");
                    }
                    else
                    {
                        result = requestCertCreationKica(g_strRedCode, g_strAuthCode, new String(g_strCertPW.getData()), kica_url, 4502, "NEW");
                    }
                } catch (KSException e) {
                    e.printStackTrace();
                }
            }

            LogUtility.common_l_ex(true, getClass(), new Object() {} .getClass(), const_.S3(7274) + result+const_.S3(7275));
            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            mTextWaitLayout.setVisibility(View.INVISIBLE);
            if(const_.S3(7276).equals(g_strIngeungGigwan)){
                String info[] =result.split(const_.S3(7277));
                if(info[0].equals(const_.S3(7278))){			
                    LUINotiPopup popup = new LUINotiPopup(mCont, const_.S3(7279), info[1]+const_.S3(7280), const_.S3(7281));

                    popup.setOnDismissListener(new LUINotiPopup.OnDismissListener() {
                        @Override
                        public boolean onDismissPopup(LUINotiPopup dialog, int button)
                        {
                            App.getInstance().getConnectionManager().doLogout();
                            setFree();
                            App.getInstance().getMainStartActivityContext().gotoView(const_.S3(7267), false, null, true);			
                            m_PopupMessage = null;
                            return false;
                        }
                    });
                    m_PopupMessage = popup;
                    m_PopupMessage.showDialog();
                }
                else{ 
                    showPopup(info[1]);
                    return;
                }
            }
            else{
                if(result.equals(const_.S3(7282)) || result.equals(const_.S3(7283))){

                    LUINotiPopup popup = new LUINotiPopup(mCont, const_.S3(7284), result + const_.S3(7285), const_.S3(7286));
                    popup.setOnDismissListener(new LUINotiPopup.OnDismissListener() {
                        @Override
                        public boolean onDismissPopup(LUINotiPopup dialog, int button)
                        {
                            App.getInstance().getConnectionManager().doLogout();
                            setFree();
                            App.getInstance().getMainStartActivityContext().gotoView(const_.S3(7268), false, null, true);							
                            m_PopupMessage = null;
                            return false;
                        }
                    });

                    m_PopupMessage = popup;
                    m_PopupMessage.showDialog();
                }
                else{
                    showPopup(result);			
                    return;
                }
            }

            SendQuery_StepFinalSMS();
        }

        @Override
        protected void onPreExecute() {
            mTextWaitLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setBold(SUILabel ck)
    {
        ck.setPaintFlags(ck.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);		
    }

    public void setStep0chageBtnState(String gean)
    {
        if(gean.equals(STEP0_SELECT_TYPE_KICA)){
            g_strIngeungGigwan = const_.S3(7605);
            g_strServiceGubun = const_.S3(7606);
            m_btnStep0Kica.setImage(R.drawable.c_option_btn_select);
            m_btnStep0Sign.setImage(R.drawable.c_option_btn_unselect);
        }else if(gean.equals(STEP0_SELECT_TYPE_SIGN)){	
            g_strIngeungGigwan = const_.S3(7607);
            g_strServiceGubun = const_.S3(7608);
            m_btnStep0Kica.setImage(R.drawable.c_option_btn_unselect);
            m_btnStep0Sign.setImage(R.drawable.c_option_btn_select);
        }			
    }

    public void setStepState(int stepState)
    {

        if(stepState == STEP0)
        {
            m_LayoutStep0.setVisibility(View.VISIBLE);
            m_LayoutStep1.setVisibility(View.GONE);
            m_LayoutStep2.setVisibility(View.GONE);
            m_LayoutStep3.setVisibility(View.GONE);
            m_LayoutStep4.setVisibility(View.GONE);			
            m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step0_title);
        }
        else if(stepState == STEP1)
        {
            m_LayoutStep0.setVisibility(View.GONE);
            m_LayoutStep1.setVisibility(View.VISIBLE);
            m_LayoutStep2.setVisibility(View.GONE);
            m_LayoutStep3.setVisibility(View.GONE);
            m_LayoutStep4.setVisibility(View.GONE);			
            m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step1_title);
        }
        else if(stepState == STEP2)
        {	
            SendQuery_BanklistJohoi();
            m_LayoutStep0.setVisibility(View.GONE);
            m_LayoutStep1.setVisibility(View.GONE);
            m_LayoutStep2.setVisibility(View.VISIBLE);
            m_LayoutStep3.setVisibility(View.GONE);
            m_LayoutStep4.setVisibility(View.GONE);			
            m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step2_title);
        }
        else if(stepState == STEP3)
        {
            m_LayoutStep0.setVisibility(View.GONE);
            m_LayoutStep1.setVisibility(View.GONE);
            m_LayoutStep2.setVisibility(View.GONE);
            m_LayoutStep3.setVisibility(View.VISIBLE);
            m_LayoutStep4.setVisibility(View.GONE);	
            m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step3_title);
            setStep3DetailState(0);

        }
        else if(stepState == STEP4)
        {
            if(m_Input_Step3SMSNum.isFocused())
            {
                try{

                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    if(imm != null)
                        imm.hideSoftInputFromWindow( m_Input_Step3SMSNum.getWindowToken(), 0);
                    m_Input_Step3SMSNum.clearFocus();
                }
                catch(Exception ex){

                }

            }
            m_LayoutStep0.setVisibility(View.GONE);
            m_LayoutStep1.setVisibility(View.GONE);
            m_LayoutStep2.setVisibility(View.GONE);
            m_LayoutStep3.setVisibility(View.GONE);
            m_LayoutStep4.setVisibility(View.VISIBLE);			
            m_imgStepTitle.setBackgroundResource(R.drawable.cert_issue_step4_title);
        }
    }

    public void showPopup(String strMsg)
    {		
        LUINotiPopup popup = new LUINotiPopup(this, const_.S3(7609), strMsg, const_.S3(7610));
        popup.setOnDismissListener(new LUINotiPopup.OnDismissListener() {
            @Override
            public boolean onDismissPopup(LUINotiPopup dialog, int button)
            {
                m_PopupMessage = null;
                return false;
            }
        });

        m_PopupMessage = popup;
        m_PopupMessage.showDialog();
    }


    public void showSecurityKeypad(int nMinInputCnt, int nMaxInputCnt, String strTitle, boolean blShowCharacter, int nHiddenCharType, String keyFlag)
    {
        Intent intent = new Intent(this, TransKeyActivity.class);

        intent.putExtra(const_.S3(7611), nMinInputCnt); 				
        intent.putExtra(const_.S3(7612), nMaxInputCnt);				
        intent.putExtra(const_.S3(7613), strTitle);			
        intent.putExtra(const_.S3(7614), nHiddenCharType);
        intent.putExtra(const_.S3(7615), 1);
        if(ConversionPixelToDpi.getWidthPixel() <= 480) { 
            intent.putExtra(const_.S3(7616), 9);    
        }
        intent.putExtra(const_.S3(7617), 1);
        byte bSeed[] = new byte[16];
        String strSeed = const_.S3(7618);
        for(int i=0; i<strSeed.length(); i++) {
            bSeed[i] = (byte)strSeed.charAt(i);
        }
        intent.putExtra(const_.S3(7619), bSeed);
        intent.putExtra(const_.S3(7620), false);				

        intent.putExtra(const_.S3(7621), true);
        startActivityForResult(intent, 0);
        m_keyFlag = keyFlag;
    }
}
