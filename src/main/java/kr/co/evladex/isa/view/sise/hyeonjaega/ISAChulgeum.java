/*
 * Runs a seven-tab ISA withdraw screen. setViewInit inflates the tab views, the init methods bind
 * them, and selectTab and onTabSelected swap them into one content area, with accountIndex naming
 * the tab on screen. Tab loads call Query on WingDataControllers made by addDC. The first tab's
 * withdraw chain instead goes through WingPacketManager, using controllers kept by key in
 * controllerMap. Every reply comes back through OnReceivePacket, which matches the controller's
 * m_ioName with the service names given at creation and calls one handler. The withdraw steps pass
 * their state through fields such as bankCode, amount and accountNumber2, and reflection errors
 * are rethrown unchecked.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.storage.AccountInfo;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUIButton;
import privovik.lui.LLUICheckButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIRadioButtonParam;
import privovik.lui.LLUIScrollTable;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIDatePicker;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import privovik.sui.SUIRadioButton;
import privovik.sui.SUIScrollTable;
import privovik.sui.SUIScrollTableParam;
import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;
import raltavio.data.Array;
import raltavio.data.DataFormatter;
import raltavio.data.TableData;
import raltavio.datacontroller.WingDataController;
import raltavio.datamanager.MTSPacketCert;

import unnamed.StringDecryptor;

// Method names and request codes are decoded at runtime; String, StringBuilder/StringBuffer,
// Integer and list methods are invoked reflectively by those decoded names.
/**
 * ISA 출금 화면
 */
public class ISAChulgeum extends BaseActivity implements HLUIComboButton.OnComboListener, View.OnClickListener, LLUIPopup.OnLUIModalListener, LLUIScrollTable.OnScrollTableListener, HLUIAccount.$OnAccountSearchListener, HLUIComboButton.OnClick2Listener {
    public static final int DIALOG_WORK_ONLINE_ACCOUNTINFO = 0;
    public static final int DIALOG_WORK_ONLINE_DEPOSITINST = 1;
    /**
     * Security-media kinds numbered 0 to 4. The popup types this class passes to
     * confirmPopup.showAtLocation are bare literals from the same 0 to 4 range.
     */
    public static final int SECURITY_MEDIA_CARD = 1;
    public static final int SECURITY_MEDIA_NONE = 0;
    public static final int SECURITY_MEDIA_OTP = 2;
    public static final int SECURITY_MEDIA_SKIP_OTP = 4;
    public static final int SECURITY_MEDIA_SMART_OTP = 3;
    /**
     * Withdraw status numbers fall into three groups: 0 for the certificate step, 10 to 13 for the
     * check steps and 20 for the withdraw itself.
     */
    public static final int STATUS_WITHDRAW_CERT_POSSIBLE_MEDIA = 0;
    public static final int STATUS_WITHDRAW_CHECK_CERT_PASSWORD = 13;
    public static final int STATUS_WITHDRAW_CHECK_NORMAL = 12;
    public static final int STATUS_WITHDRAW_CHECK_OTP = 10;
    public static final int STATUS_WITHDRAW_CHECK_SECURITYCARD = 11;
    public static final int STATUS_WITHDRAW_WITHDRAW = 20;
    /**
     * Static, so every instance of the screen shares both maps. initCollections replaces them with
     * new TreeMaps, which keep their keys sorted, each time setViewInit runs.
     */
    public static TreeMap<String, String> m_mapOnlineWithdrawSelectBank;
    public static TreeMap<String, String> m_mapOnlineWithdrawSelectFinance;
    private SUIRadioButton radioButton;
    /**
     * Holds 0 to 6. clearSecureInput, handleLocalMessage and onTabSelected map it to one
     * SUIAccount each: 0 accountSelector, 1 accountSlot1, 2 accountSlot2, 3 accountSlot3, 4
     * account, 5 accountSearch, 6 accountSlot6. setViewInit starts it at 0 and selectTab changes
     * it. isInputValid and the OTP requests compare it with ACCOUNT_TYPE_GENERAL and
     * ACCOUNT_TYPE_ISA.
     */
    int accountIndex; // outform/chulgeum 계좌 구분자
    private SystemPopupManager popupManager;
    /**
     * Both lists are created in initCollections. setFree makes a reflected no-argument call on
     * m_listCurAccountInfo before setting it to null.
     */
    public ArrayList<AccInfo> m_listCurAccountInfo;
    public ArrayList<AccInfo> m_listGetLinkAccountInfoList;
    private SUILabel label1;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private SUIButton button1;
    private View view6;
    private View view7;
    private HorizontalScrollView scrollView;
    private SUILabel label2;
    private SUILabel label3;
    private SUIAccount accountSelector;
    private SUIButton button2;
    private SUILabel label4;
    private SUIButton button3;
    private SUILabel label5;
    private SUILabel label6;
    private SUIButton button4;
    private SUINumberInput numberInput;
    private SUILabel label7;
    private SUILabel label8;
    private SUILabel label9;
    private SUIButton button5;
    /**
     * Created once in initWithdrawViews with a ConfirmListener. The withdraw handlers open it
     * through showAtLocation with a popup type, handleSmartOtpPinResponse writes the PIN into it,
     * and onActivityResult fills its OTP and certificate text. setFree sets it to null.
     */
    ChulgeumConfirmPopup confirmPopup;				// 확인 팝업
    private SUILabel label10;
    private SUILabel label11;
    private SUILabel label12;
    /**
     * Packet-manager controllers keyed by decoded names, filled by registerDataControllers during
     * setViewInit. The security-media, fee, card, OTP, OTP-transaction, possible-price and
     * withdraw requests each look their controller up by key through a reflected one-argument map
     * call before handing it to a makeWingFor method.
     */
    private HashMap<String, WingDataController> controllerMap;
    private AccInfo accountInfo;
    /**
     * Request builder shared by the tab-0 withdraw chain. Each caller sets the account number on
     * it right before its makeWingFor call, and some callers also set the goods slice and the
     * account manager's encrypted password there.
     */
    WingPacketManager packetManager;
    private WingDataController accountInfoController;
    private WingDataController dataController1;
    private String text1;
    /**
     * Code taken from field 0 of the security-media or account-check reply.
     * handleSoosooFeeResponse and handleConfirmResult branch on it to pick the popup type and may
     * overwrite it with a default code, and requestWithdraw sends it.
     */
    String bankCode;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private String text7;
    private String text8;
    private String text9;
    private String text10;
    private String text11;
    private String text12;
    private String text13;
    private String text14;
    private String text15;
    private String text16;
    private SUIButton button6;
    private SUIAccount accountSlot1;
    private SUILabel label13;
    private SUILabel feeLabel2;
    private SUILabel label14;
    private LinearLayout contentLayout;
    private SUILabel labelWithdrawable;
    private SUILabel label15;
    private SUINumberInput amountInput2;
    private SUIButton buttonWithdraw;
    private SUILabel label16;
    private SUILabel labelDepositBank;
    private SUILabel label17;
    private SUILabel balanceLabel2;
    private SUILabel label18;
    private SUILabel label19;
    private SUILabel label20;
    private SUILabel label21;
    private SUILabel label22;
    private SUILabel label23;
    private SUILabel label24;
    private SUILabel label25;
    private SUILabel label26;
    private SUIButton button7;
    /**
     * amountInput2's text with commas removed, stored by handleConfirmResult. requestWithdraw2
     * zero-fills it to width 15, so that reply has to be handled before the tab-1 withdraw is
     * sent.
     */
    String amountText2;
    /**
     * Fields 21 and 22 of the tab-1 account reply, stored by handleAccountResponse.
     */
    String seqDataBankCode;
    String seqDataBranchCode;
    SUIAccount accountSlot2;
    private SUILabel label27;
    private SUIDatePicker historyStartDatePicker;
    private SUIDatePicker endDatePicker;
    private SUILabel label28;
    private SUIScrollTable historyTable;
    /**
     * Table rows, plus one key per row taken from field 14 of each history record.
     * showHistoryDetail finds a row through the key's position in historyKeys, and queryHistory
     * and clearList reset the two lists together.
     */
    TableData historyData;
    ArrayList<String> historyKeys;
    private WingDataController accountDataController;
    private WingDataController chulgeumRequestController;
    private WingDataController historyQueryController;
    private WingDataController priceDataController;
    private WingDataController dataController2;
    private WingDataController dataController3;
    private WingDataController dataController4;
    private WingDataController dataController5;
    private WingDataController dataController6;
    private WingDataController dataController7;
    private WingDataController dataController8;
    private WingDataController dataController9;
    private WingDataController dataController10;
    private WingDataController dataController11;
    private SUIAccount accountSlot3;
    private SUILabel label29;
    private SUILabel label30;
    private SUILabel label31;
    private SUILabel label32;
    private SUILabel label33;
    private SUILabel label34;
    private SUILabel label35;
    private SUILabel label36;
    private SUILabel label37;
    private SUILabel label38;
    private SUIButton button8;
    private SUIAccount account;
    private SUILabel label39;
    private SUILabel label40;
    private SUILabel label41;
    private SUILabel label42;
    private SUILabel label43;
    private SUILabel label44;
    private SUILabel label45;
    private SUIButton button9;
    private SUIAccount					accountSearch;						/* 조회 계좌 객체 */
    private SUILabel label46;
    private SUILabel label47;
    private SUILabel label48;
    private SUIComboButton comboButton1;
    private SUILabel label49;
    private SUILabel label50;
    private SUILabel label51;
    private SUILabel label52;
    private SUIDatePicker datePicker;
    private String text17;
    private String text18;
    private String text19;
    private String text20;
    private SUIButton button10;
    private SUIButton button11;
    private SUILabel label53;
    private SUIComboButton comboButton2;
    private SUILabel label54;
    private SUIButton button12;
    private SUIAccount accountSlot6;
    private SUILabel label55;
    private SUILabel label56;
    private SUILabel label57;
    private SUILabel label58;
    private SUILabel label59;
    private SUILabel label60;
    private SUILabel label61;
    private SUILabel label62;
    private String text21;
    private String text22;
    private String text23;
    private SUILabel label63;
    private SUILabel label64;
    private SUILabel label65;
    private SUILabel label66;
    private SUILabel label67;
    private SUIButton button13;
    /**
     * Fixed values 0 to 6, assigned in the constructor because the fields are final; sectionCode
     * holds 4.
     */
    private final int stepFirst;
    private final int stepSecond;
    private final int stepThird;
    private final int stepFourth;
    private final int sectionCode;
    private final int stepSixth;
    private final int stepSeventh;
    boolean isRequested;
    private boolean isProcessing;
    /**
     * True before the first history page and after any reply that reports no further data.
     * handleHistoryResponse sets it false while isNextDate reports another page.
     */
    private boolean isFirstPage;

    private SUILabel label;
    /**
     * accountNumber is set by validateAndWithdraw. accountNumber2 is set by validateAndWithdraw,
     * submitChulgeum and onActivityResult request 2008. The confirm handlers compare the first 8
     * characters of accountNumber2 with the selected account, and requestWithdraw sends both
     * values.
     */
    private String accountNumber;
    private String bankName;
    private String amountText;
    private String accountNumber2;
    /**
     * pendingFlag and confirmFlag are fields 2 and 3 of the security-media or account-check reply
     * and steer the popup branches. dateText keeps field 9 of the tab-3 reply for checkDateResult.
     */
    private String pendingFlag;
    private String dateText;
    private String confirmFlag;
    private SUILabel labelRow5;
    private SUILabel labelRow7;
    private SUILabel labelRow9;
    private WingDataController accountCheckQuery;
    private WingDataController confirmQuery;
    private WingDataController balanceDataController;
    private WingDataController certController;

    // View
    private SUILabel nameLabel;
    private SUILabel codeLabel;
    private SUILabel dateLabel;
    /**
     * Set false before each popup choice. It turns true only when the pending-account branch of
     * handleConfirmResult or handleSoosooFeeResponse opens the type-4 popup.
     */
    boolean popupShown;

    private SUILabel titleLabel;
    private SUIComboButton typeCombo;
    private WingDataController accountQueryOne;
    private WingDataController accountQueryTwo;
    private WingDataController accountQueryThree;
    private SUILabel haejiDateLabel, dateLabel2, labelTarget6, accountNameLabel2;
    private SUILabel accountLabel2;
    private SUIComboButton optionCombo;
    private SUILabel optionLabel;
    /**
     * Fields 1 and 2 of the tab-5 reply, stored by applyComboState. sendWithdrawQuery sends
     * dateText4 when typeCombo index 0 is chosen.
     */
    private String dateText3;
    private String dateText4;
    private SUIButton buttonAction1, buttonAction2;
    private SUIButton confirmButton;

    private SUILabel labelBank3;
    private WingDataController resultDataController, accountQueryController;
    /**
     * Set only in validateAndWithdraw; both OTP transaction requests send it.
     */
    private String feeText;
    /**
     * Fields 2, 3 and 5 of the tab-6 reply, kept by showQueryResult. sendWithdrawQuery returns
     * them unchanged as the last three fields of the cancel-type request.
     */
    private String dateText5, dateText6, dateText7;
    /**
     * Withdraw state filled in stages. submitChulgeum, validateAndWithdraw or queryAmount set
     * amount; handleSoosooFeeResponse sets currencyName, branchCode, otpNumber and certPassword;
     * requestWithdraw sends them together.
     */
    private String amount;
    private String currencyName;
    private String otpNumber;
    private String certPassword;
    private String branchCode;
    /**
     * Both keys start at, and clearInputs returns them to, the decoded value the clear methods
     * write. requestWithdraw sends the plain packet only while both still equal it.
     * onActivityResult request 2008 stores the keypad cipher text in certCipherKey.
     */
    private String certCipherKey;
    private String e2eKey;
    private SUILabel balanceLabel3, accountLabel3, amountLabel2, labelDetail8, dateLabel3, codeLabel2;
    private SUINumberInput amountInput;
    private SUILabel accountNameLabel;            	// 계좌명
    /**
     * Title text for the tab-0 confirm popup, set by submitChulgeum.
     */
    private String confirmText;
    /**
     * Field 4 of the security-media reply; isInputValid tests it on tab 0.
     */
    private String lastResponse;

    /**
     * passwordConfirm is field 6 of the security-media reply and the second value isInputValid
     * tests. accountConfirm is set by submitChulgeum and sent with the security-media and fee
     * requests.
     */
    private String passwordConfirm;
    private String accountConfirm;
    /**
     * The two accountIndex values that isInputValid and the OTP requests compare with: 0 is the
     * deposit tab and 1 the second tab.
     */
    private static final int ACCOUNT_TYPE_GENERAL = 0;
    private static final int ACCOUNT_TYPE_ISA = 1;
    /**
     * Copies the searched withdrawable amount into amountInput. It stays disabled until
     * handlePriceResponse succeeds, and refreshSearchButton disables it again.
     */
    private SUIButton allCashButton;

    // ========================== 전역 필드/상태 ==========================
    private SUIRadioButton tabSelector;
    private SUIButton backButton;
    private SUIButton buttonSearch4;

    /**
     * Inflated in setViewInit and swapped into contentLayout by showContentView. Tabs 0 to 6 show
     * depositTabView, secondSectionView, historyTab, fourthSectionView, fifthSectionView,
     * mangiSinchungTabView and mangiNaeyokTabView.
     */
    private View depositTabView;
    private View mangiSinchungTabView;
    private View mangiNaeyokTabView;
    private View historyTab;
    private View secondSectionView;
    private View fourthSectionView;
    private View fifthSectionView;

    private SUILabel						labelExtra1;
    private SUILabel						labelExtra3;
    private SUILabel						labelExtra4;
    private SUILabel						labelExtra6;
    private SUILabel						infoImageLabel;

    /**
     * Built in initViews2. dateText2 is the maturity picker's default, and resetSelections sets
     * the picker back to it.
     */
    private String						dateText1, dateText2;				/* 일자 */
    private SUILabel labelDetail1;
    private SUILabel labelDetail3, labelDetail5;
    private SUILabel labelDetail7, labelNote1;
    private SUILabel labelNote3, infoImage1;
    private SUIButton buttonNote;
    private SUILabel labelAccount1;
    private SUILabel labelAccount2;
    private SUILabel labelLimit;

    private SUILabel labelFee;
    private SUILabel labelDepositAccount;

    private SUILabel labelRow2;
    private SUILabel labelRow3;
    private SUILabel labelRow4;
    private SUILabel labelRow6;
    private SUILabel labelRow8;
    private SUIButton buttonConfirm2;
    private SUILabel historyQueryDate;
    private SUILabel historyCaution;
    private SUILabel labelTitle1;
    private SUILabel balanceLabel;
    private SUIButton bankCohandoButton;
    private SUILabel amountLabel;
    private SUIButton buttonSearch2;
    private SUILabel labelAmount2;
    private SUILabel feeLabel;
    private SUILabel accountLabel;
    private SUILabel accountNumberTitleLabel;
    private SUIButton buttonConfirm1;
    private SUILabel labelBank1;
    private SUILabel labelBank2;
    private SUILabel haejiTitle1Label;
    private SUILabel haejiWon1Label;
    private SUILabel haejiTitle2Label;
    private SUILabel haejiTitle3Label;
    private SUILabel haejiWon2Label;
    private SUILabel haejiImgInfo1Label;
    private SUILabel haejiImgInfo2Label;
    private SUIButton buttonSource;
    private WingDataController chulgeumController;
    private WingDataController cancelController;
    private SUILabel labelTarget1;
    private SUILabel labelTarget3;
    private SUILabel labelTarget5;
    private SUILabel labelTarget7;
    private SUIButton buttonTarget;

    /**
     * Looked up again by id on every selectTab call, then scrolled.
     */
    private HorizontalScrollView scrollViewTabs;   // 지연 초기화

    private String allCashState;
    private String feeLimit;
    private String isOTPLock;
    private String isOnceTransfer;
    private String recipientName;
    /**
     * Set when onScrollEnd asks for another history page and cleared when any history reply
     * arrives, so at most one next-page request is out at a time.
     */
    private boolean isLoadingNext;

    /**
     * Fixes the step numbers and starts both withdraw keys at the value that sends requestWithdraw
     * down its plain path. It also marks the first history page. Views, controllers and maps stay
     * null until setViewInit runs.
     */
    public ISAChulgeum() {
        stepFirst = 0;
        stepSecond = 1;
        stepThird = 2;
        stepFourth = 3;
        sectionCode = 4;
        stepSixth = 5;
        stepSeventh = 6;
        e2eKey = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
        certCipherKey = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
        isRequested = false;
        isProcessing = false;
        isFirstPage = true;
    }

    /**
     * Splits an 8-character value into characters 0–3, 4–5 and 6–7 and appends them with a decoded
     * separator between each pair. For input 12345678 the result is 1234, separator, 56,
     * separator, 78. Characters after the eighth are dropped. showQueryResult runs three response
     * fields through it.
     */
    private String formatDate(String dateStr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder builder = new StringBuilder();
        String firstPart = (String) dateStr.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(dateStr, 0, 4);
        StringBuilder withFirstPart = (StringBuilder) builder.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(builder, firstPart);
        String firstSeparator = StringDecryptor.decryptBytesD(new byte[]{-60}, -1595574113, 1394176938, 1406455514);
        StringBuilder withFirstSeparator = (StringBuilder) withFirstPart.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(withFirstPart, firstSeparator);
        String secondPart = (String) dateStr.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(dateStr, 4, 6);
        StringBuilder withSecondPart = (StringBuilder) withFirstSeparator.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(withFirstSeparator, secondPart);
        String secondSeparator = StringDecryptor.decryptBytesD(new byte[]{-60}, -1595574113, 1394176938, 1406455514);
        StringBuilder withSecondSeparator = (StringBuilder) withSecondPart.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(withSecondPart, secondSeparator);
        String thirdPart = (String) dateStr.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(dateStr, 6, 8);
        StringBuilder withThirdPart = (StringBuilder) withSecondSeparator.getClass()
                .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                -474463310), String.class).invoke(withSecondSeparator, thirdPart);
        return (String) withThirdPart.getClass()
                .getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{},
                408452707)).invoke(withThirdPart);
    }

    /**
     * When z is false, calls setSecureInput(0) on the SUIAccount of the given tab, then always
     * redraws that tab through onTabSelected. selectTab passes false, so a newly chosen tab starts
     * with its secure input reset. onResume passes true, so the current tab is redrawn and its
     * input is left alone. A tabId outside 0–6 resets nothing but is still passed on.
     */
    final void clearSecureInput(int tabId, boolean z) {
        if (!z) {
            if (tabId == 0) {
                this.accountSelector.setSecureInput(0);
            } else if (tabId == 1) {
                this.accountSlot1.setSecureInput(0);
            } else if (tabId == 2) {
                this.accountSlot2.setSecureInput(0);
            } else if (tabId == 3) {
                this.accountSlot3.setSecureInput(0);
            } else if (tabId == 4) {
                this.account.setSecureInput(0);
            }
            // A separate if rather than a continued else-if chain. tabId can equal only one value,
            // so at most one widget is reset either way.
            if (tabId == 5) {
                this.accountSearch.setSecureInput(0);
            } else if (tabId == 6) {
                this.accountSlot6.setSecureInput(0);
            }
        }
        onTabSelected(tabId);
    }

    /**
     * Starts the tab-1 load. accountSlot1's full number is cut into characters 0–8 and 8–10, and
     * these go with its encrypted password and three decoded codes to accountDataController. The
     * reply comes back through OnReceivePacket to handleAccountResponse. The account number needs
     * at least 10 characters for both slices.
     */
    private void queryAccountDetail() {
        try {
            String fullAccountNumber = accountSlot1.getFullAccountNumber();
            String accountPrefix = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
            String fullAccountNumber2 = accountSlot1.getFullAccountNumber();
            String accountSuffix = (String) fullAccountNumber2.getClass()
                    .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber2, 8, 10);
            String encPassword = accountSlot1.getEncPassword();
            // requestWithdraw2 sends these same three decoded codes for the same account, with its
            // amount placed between queryFlag and queryOption.
            String passwordType = StringDecryptor.decryptBytesD(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
            String queryFlag = StringDecryptor.decryptBytesL(-194927344, -1625126654, 611373312, 1516818428, new byte[]{78});
            String queryOption = StringDecryptor.decryptBytesJ(1942986108, 1236167241, new byte[]{}, -1517501707, -121422719);
            // Every direct Query call in this class opens with this same decoded service value,
            // followed by the fields of that request.
            this.accountDataController.Query(StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accountPrefix, accountSuffix, encPassword, passwordType, queryFlag, queryOption);
        } catch (Throwable thrown) {
            // Reflection errors leave through rethrow as unchecked throwables, so the method needs
            // no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Fills tab 1 from the account-detail reply. requestConfirm is sent first, so the limit
     * summary is on its way while these labels are set. Field 7 goes to feeLabel2, 2 to
     * labelWithdrawable, 12 to labelDepositBank and 16 to balanceLabel2, and fields 21 and 22 are
     * kept. On error only a toast appears and the labels keep what resetInputs left.
     */
    private void handleAccountResponse(WingDataController response) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (!response.errorExist()) {
            requestConfirm();
            feeLabel2.setText(response.getSeqData()[7]);
            labelWithdrawable.setText(response.getSeqData()[2]);
            // The full-amount button is enabled only when field 2 parses to more than zero. For
            // example 150000 enables it, while 0 leaves it disabled as resetInputs and
            // initWithdrawTab set it.
            Integer withdrawable = Util.parseInteger(response.getSeqData()[2]);
            if (((Integer) withdrawable.getClass()
                    .getMethod(StringDecryptor.decryptBytesG(2092275743, 721209557, -426467699,
                    new byte[]{})).invoke(withdrawable)).intValue() > 0) {
                setButtonEnabled(buttonWithdraw, true);
            }
            // amountInput2 is set back to the clearing value whenever new details arrive, so an
            // amount typed for an earlier account does not stay in the box.
            amountInput2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
            labelDepositBank.setText(response.getSeqData()[12]);
            balanceLabel2.setText(response.getSeqData()[16]);
            // Stored for later steps of the tab; nothing in this method shows them.
            this.seqDataBankCode = response.getSeqData()[21];
            this.seqDataBranchCode = response.getSeqData()[22];
            return;
        }
        showToast(response.getErrorMessage());
    }

    /**
     * Sends the tab-1 withdraw directly through chulgeumRequestController rather than the packet
     * manager. handleCertificateResult, handleOtpRetryResult and handleOtpConfirmResponse call it
     * on any tab other than 0. It repeats queryAccountDetail's slices, password and codes, then
     * adds the amount and a wide trailing field. The reply reaches handleWithdrawResult2.
     */
    final void requestWithdraw2() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String fullAccountNumber = accountSlot1.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String fullAccountNumber2 = accountSlot1.getFullAccountNumber();
        String accountSuffix = (String) fullAccountNumber2.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber2, 8, 10);
        String encPassword = accountSlot1.getEncPassword();
        String passwordType = StringDecryptor.decryptBytesD(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
        String queryFlag = StringDecryptor.decryptBytesL(-194927344, -1625126654, 611373312, 1516818428, new byte[]{78});
        // Util.FillZeroWithValue widens amountText2 to width 15, the same width queryAmount uses.
        // amountText2 is only written in handleConfirmResult, so that reply has to come first.
        String paddedAmount = Util.FillZeroWithValue(amountText2, 15);
        String queryOption = StringDecryptor.decryptBytesJ(1942986108, 1236167241, new byte[]{}, -1517501707, -121422719);
        // The last field is the clearing value run through Util.FillSpaceWithValue to width 500.
        String padding = Util.FillSpaceWithValue(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]), 500);
        chulgeumRequestController.Query(StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accountPrefix, accountSuffix, encPassword, passwordType, queryFlag, paddedAmount, queryOption, padding);
    }

    /**
     * On success the amount box is reset, a decoded completion message appears as a modal popup,
     * and the current tab is drawn again. On error only a toast is shown and the typed amount
     * stays.
     */
    private void handleWithdrawResult2(WingDataController response) {
        if (!response.errorExist()) {
            amountInput2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
            popupManager.showPopup(StringDecryptor.decryptBytesK(1509343493, -122266881, -235929769, new byte[]{}, 944267642));
            // Going through onTabSelected clears the panel via dispatchStep and, if accountSlot1's
            // password is still accepted, sends queryAccountDetail again for fresh figures.
            onTabSelected(accountIndex);
            return;
        }
        showToast(response.getErrorMessage());
    }

    /**
     * Requests the account history between the start and end pickers' dates. The account slices
     * come from accountSlot1, and three space-filled fields of widths 12, 3 and 8 are included.
     * Later pages come from onScrollEnd through QueryNext and are appended by
     * handleHistoryResponse.
     */
    final void queryHistory() {
        try {
            String searchCode = StringDecryptor.decryptBytesJ(2077510587, -1562927536, new byte[]{}, 1445421081, -894014230);
            String startDate = historyStartDatePicker.getDate();
            String endDate = endDatePicker.getDate();
            // Each filler is the clearing value run through Util.FillSpaceWithValue to the given
            // width: 12, then 3, then 8.
            String branchCode = Util.FillSpaceWithValue(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]), 12);
            String dummyValue = Util.FillSpaceWithValue(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]), 3);
            String spaceFill3 = Util.FillSpaceWithValue(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]), 8);
            String fullAccountNumber = accountSlot1.getFullAccountNumber();
            String accountPrefix = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
            String fullAccountNumber2 = accountSlot1.getFullAccountNumber();
            String accountSuffix = (String) fullAccountNumber2.getClass()
                    .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber2, 8, 10);
            // historyKeys gets the same reflected no-argument call that clearList makes, and
            // historyData is cleared, so the reply builds a new table from its first row.
            ArrayList<String> keys = this.historyKeys;
            keys.getClass().getMethod(StringDecryptor.decryptTriple(-1010301368, new byte[]{}, -589429482, -1868524932))
                    .invoke(keys);
            isFirstPage = true;
            historyData.clearTableData();
            historyQueryController.Query(StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), searchCode, startDate, endDate, branchCode, dummyValue, spaceFill3, accountPrefix, accountSuffix);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Appends one row per record of the grid data. Column 0 is field 0 passed through
     * DataFormatter code 8192, then two 2-character pieces of field 1 with decoded separators.
     * Columns 1 to 4 are fields 6, 9, 7 and 15. Each record's field 14 is offered to historyKeys.
     * The table is then redrawn and the reply message shown as a toast, on success as well.
     */
    private void handleHistoryResponse(WingDataController response) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // the page asked for has come, so the end of the table may ask for the next
        isLoadingNext = false;
        if (!response.errorExist()) {
            TableData data = response.getGridData();
            // isNextDate decides whether another page exists; onScrollEnd uses QueryNext for that
            // page and the rows are appended to the same historyData.
            if (response.isNextDate()) {
                this.isFirstPage = false;
            } else {
                this.isFirstPage = true;
            }
            for (int i = 0; i < data.size(); i++) {
                String[] rows = data.get(i);
                // Every row has exactly five entries, matching the five columns set up in
                // initHistoryTab.
                String[] historyRow = new String[5];

                // The buffer is filled through reflected one-String calls. For field 1 equal to
                // 1234 the pieces 12 and 34 follow the formatted field 0, each after its own
                // decoded separator.
                StringBuffer stringBuffer = new StringBuffer();
                String formattedDate = DataFormatter.GetFormattedString(rows[0], 8192);
                stringBuffer.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(stringBuffer, formattedDate);
                String firstSeparator = StringDecryptor.decryptLeadingKey(-995742349, new byte[]{}, -48768379, 286336110, -841365957);
                StringBuffer afterFirstSeparator = (StringBuffer) stringBuffer.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(stringBuffer, firstSeparator);
                String firstSource = rows[1];
                String firstPart = (String) firstSource.getClass()
                        .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                        -1258022739, -1320351292), int.class, int.class).invoke(firstSource, 0, 2);
                afterFirstSeparator.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(afterFirstSeparator, firstPart);
                String secondSeparator = StringDecryptor.decryptBytesJ(196621467, -1417607186, new byte[]{}, -791901874, 152011988);
                // This call goes to stringBuffer itself rather than to the returned reference, but
                // both name the same buffer, so every piece lands in one string.
                StringBuffer afterSecondSeparator = (StringBuffer) stringBuffer.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(stringBuffer, secondSeparator);
                String secondSource = rows[1];
                String secondPart = (String) secondSource.getClass()
                        .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                        -1258022739, -1320351292), int.class, int.class).invoke(secondSource, 2, 4);
                afterSecondSeparator.getClass()
                        .getMethod(StringDecryptor.decryptLeadingKey(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(afterSecondSeparator, secondPart);

                historyRow[0] = (String) stringBuffer.getClass()
                        .getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316,
                        new byte[]{}, 408452707)).invoke(stringBuffer);

                historyRow[1] = rows[6];
                historyRow[2] = rows[9];
                historyRow[3] = rows[7];
                historyRow[4] = rows[15];
                // showHistoryDetail finds rows by the key's position in historyKeys, so keys have
                // to be recorded in the same order as the rows added to historyData.
                ArrayList<String> keys = this.historyKeys;
                String rowKey = rows[14];
                ((Boolean) keys.getClass()
                        .getMethod(StringDecryptor.decryptPair(new byte[]{}, -2021871181, 337231835), Object.class)
                        .invoke(keys, rowKey)).booleanValue();
                this.historyData.add(historyRow);
            }
            // Setting the data again and notifying makes the table redraw with all rows, old pages
            // and new.
            historyTable.setTableData(historyData);
            historyTable.notifyDataSetChanged();
            popupManager.showTostPopup(response.getErrorMessage());
            return;
        }
        showToast(response.getErrorMessage());
    }

    /**
     * Sends accountSlot1's slices and password with a caller-given bank code and account number
     * through priceDataController. On success showNoticeOrError opens a notice whose button goes
     * to NotiTabSwitchListener.
     */
    final void queryLinkedAccount(String bankCode, String accountNumber) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String fullAccountNumber = accountSlot1.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String fullAccountNumber2 = accountSlot1.getFullAccountNumber();
        String accountSuffix = (String) fullAccountNumber2.getClass()
                .getMethod(StringDecryptor.decryptLeadingBytes(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber2, 8, 10);
        String encPassword = accountSlot1.getEncPassword();
        String passwordType = StringDecryptor.decryptBytesD(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
        priceDataController.Query(StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accountPrefix, accountSuffix, encPassword, passwordType, bankCode, accountNumber);
    }

    // A history row's detail: the row that its key stands for, under the day it was made (yyyyMMdd).
    final void showHistoryDetail(String date, String key) {
        // indexOf gives the first position of the key in historyKeys, or -1 when the key is
        // absent. The historyData row at that position is joined with newlines, one field per
        // line, under the given date as title, with a decoded confirm label.
        String[] row = historyData.get(historyKeys.indexOf(key));
        String confirm = StringDecryptor.decryptBytesI(401599902, new byte[]{}, 836085655, 1703010507, -1523323184);
        new LUINotiPopup(this, date, TextUtils.join("\n", row), confirm).showDialog();
    }

    /**
     * Reply to queryLinkedAccount: success opens a notice with two decoded texts and a decoded
     * confirm label whose press goes to NotiTabSwitchListener; an error shows a toast.
     */
    private void showNoticeOrError(WingDataController wingDataController) {
        if(!wingDataController.errorExist()) {
            LUINotiPopup notiPopup = new LUINotiPopup(this,
                    StringDecryptor.decrypt(1820670278, new byte[]{}, 1475382121),
                    StringDecryptor.decrypt(-963194577, 2044533019, -397574207, new byte[]{}),
                    null, StringDecryptor.decrypt(401599902, new byte[]{}, 836085655, 1703010507, -1523323184));
            notiPopup.setOnPressButtonListener(new NotiTabSwitchListener(this));
            notiPopup.showDialog();
            return;
        }
        showToast(wingDataController.getErrorMessage());
    }

    /**
     * Sends only the first 8 characters of accountSlot1 and its encrypted password through
     * accountCheckQuery; the reply is handled by handleConfirmResult. validateAndWithdraw calls it
     * after storing amount, accountNumber2 and accountNumber.
     */
    private void requestAccountCheck() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // String methods are looked up by encoded name at run time
        String fullAccountNumber = accountSlot1.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String encPassword = accountSlot1.getEncPassword();
        accountCheckQuery.Query(StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                accountPrefix, encPassword);
    }

    /**
     * Chooses the confirm popup for the tab-1 withdraw. Fields 0 to 4 fill bankCode, bankName,
     * pendingFlag, confirmFlag and amountText. amountText2 takes amountInput2 without commas for
     * requestWithdraw2. The popup shows a decoded title, characters 0–8 of accountSlot1, the ISA
     * account name and that amount. The checks below run in a fixed order, and the first one that
     * decides ends the choice.
     */
    private void handleConfirmResult(WingDataController confirmQuery) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        if(!confirmQuery.errorExist()) {
            this.bankCode = confirmQuery.getSeqData()[0];
            this.bankName = confirmQuery.getSeqData()[1];
            this.pendingFlag = confirmQuery.getSeqData()[2];
            this.confirmFlag = confirmQuery.getSeqData()[3];
            this.amountText = confirmQuery.getSeqData()[4];
            String UI_WNG_AF_GRP_NM = StringDecryptor.decrypt(1785194576, -1297693963, new byte[]{});
            String UI_WNG_AF_IF_GRP_NM = StringDecryptor.decrypt(1945625370, -30912283, 1891967758, 1184387639, new byte[]{});
            String UI_WNG_AF_ACC_NM = App.getInstance().getAccountManager().getISAAccountName();
            App.getInstance().getAccountManager().getISAAccountSeq();
            CharSequence amountInputText = amountInput2.getText();
            // The amount is read back from amountInput2 at reply time, not from the amount field
            // that validateAndWithdraw stored.
            String UI_WNG_AF_WNG_AF = DataFormatter.removeComma((String) amountInputText.getClass()
                    .getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707))
                    .invoke(amountInputText));
            String fullAccountNumber = accountSlot1.getFullAccountNumber();
            String UI_WNG_AF_ACC_NO_DISP = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                            int.class, int.class).invoke(fullAccountNumber, 0, 8);

            amountText2 = UI_WNG_AF_WNG_AF;
            String expectedFlag = StringDecryptor.decrypt(743497039, new byte[]{}, 203555596);
            // First check: when confirmFlag equals the decoded value, bankCode has to equal one
            // required code, or a decoded message stops the flow before any popup.
            if((Boolean) confirmFlag.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(confirmFlag, expectedFlag)) {
                String expectedCode = StringDecryptor.decrypt(1803146620, -814164814, new byte[]{});
                if (!(Boolean) bankCode.getClass()
                        .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                        .invoke(bankCode, expectedCode)) {
                    showPopupMessage(StringDecryptor.decrypt(new byte[]{}, 1358695952, 372620176));
                    return;
                }
            }
            // Cleared before the pending-account branch, which is the only place below that sets
            // it true.
            popupShown = false;
            String expectedPending = StringDecryptor.decrypt(-176389086, -1315627968, new byte[]{});
            // Second check: a pending flag together with the pending bank code either marks the
            // accounts as the same, or opens the type-4 popup when isInputValid passes, or stops
            // with a message.
            if ((Boolean) pendingFlag.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(pendingFlag, expectedPending)) {
                String pendingCode = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
                if ((Boolean) bankCode.getClass()
                        .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                        .invoke(bankCode, pendingCode)) {
                    // sameAccount compares characters 0–8 of accountSlot1 with those of
                    // accountNumber2. It stays false unless accountNumber equals the decoded value
                    // that validateAndWithdraw stores in it, because that comparison uses the same
                    // decoded numbers.
                    boolean sameAccount = false;
                    if ((Boolean) accountNumber.getClass()
                            .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                            .invoke(accountNumber, UI_WNG_AF_IF_GRP_NM)) {
                        String fullAccountNumber1 = accountSlot1.getFullAccountNumber();
                        String accountPrefix = (String) fullAccountNumber1.getClass()
                                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                                        int.class, int.class).invoke(fullAccountNumber1, 0, 8);
                        String otherPrefix = (String) accountNumber2.getClass()
                                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                                        int.class, int.class).invoke(accountNumber2, 0, 8);
                        sameAccount = (Boolean) accountPrefix.getClass()
                                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                                .invoke(accountPrefix, otherPrefix);
                    }
                    // When the two accounts match, bankCode is set to the same code the selection
                    // below tests first, so the flow continues to the type-0 popup.
                    if (sameAccount) {
                        this.bankCode = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
                    } else if (isInputValid()) {
                        popupShown = true;
                        confirmPopup.showAtLocation(null, UI_WNG_AF_GRP_NM, UI_WNG_AF_ACC_NO_DISP, UI_WNG_AF_ACC_NM,
                                UI_WNG_AF_WNG_AF, 4, StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]));
                        return;
                    } else {
                        showPopupMessage(StringDecryptor.decrypt(-457647124, new byte[]{}, 1006541986, 1910661042));
                        return;
                    }
                }
            }

            // Third check, on bankCode: the pending code gives type 0, the required code type 4, a
            // named code type 1 with bankName as extra text, and three alias codes are rewritten
            // to the pending code with type 0. Any other code shows the reply's message and stops.
            int popupType;
            String popupText;
            String firstCode = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
            if ((Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, firstCode)) {
                popupType = 0;
                popupText = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
            } else if ((Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(1803146620, -814164814, new byte[]{}))) {
                popupType = 4;
                popupText = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
            } else if ((Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(505834609, -134359495, -943758215, new byte[]{}, -1336121891))) {
                popupType = 1;
                popupText = bankName;
            } else if ((Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(new byte[]{}, -1445143071, -1132794106))
                    || (Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(1905895724, -861835869, new byte[]{}, 1413560817))
                    || (Boolean) bankCode.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankCode, StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]))) {
                this.bankCode = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
                popupType = 0;
                popupText = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
            } else {
                showToast(confirmQuery.getErrorMessage());
                return;
            }
            confirmPopup.showAtLocation(null, UI_WNG_AF_GRP_NM, UI_WNG_AF_ACC_NO_DISP, UI_WNG_AF_ACC_NM,
                    UI_WNG_AF_WNG_AF, popupType, popupText);
        }
        showToast(confirmQuery.getErrorMessage());
    }

    /**
     * Requests the limit summary for accountSlot1 (slices, password and a decoded code) through
     * confirmQuery. handleAccountResponse calls it, and the reply goes to showAmountSummary.
     */
    private void requestConfirm() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        String fullAccountNumber = accountSlot1.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String fullAccountNumber1 = accountSlot1.getFullAccountNumber();
        String accountSuffix = (String) fullAccountNumber1.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber1, 8, 10);
        String encPassword = accountSlot1.getEncPassword();
        confirmQuery.Query(StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                accountPrefix,
                accountSuffix,
                encPassword,
                StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675));
    }

    /**
     * Shows two limit figures and what remains in labelRow5, labelRow7 and labelRow9. On error
     * only a toast appears.
     */
    private void showAmountSummary(WingDataController detailDataController) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        if (!detailDataController.errorExist()) {
            // Fields 4 and 5 go through Util.parseInteger and a reflected int read, then back to
            // text through a reflected static int-to-text call for the labels.
            Integer settleValue = Util.parseInteger(detailDataController.getSeqData()[4]);
            int settleAmount = (Integer) settleValue.getClass()
                    .getMethod(StringDecryptor.decrypt(2092275743, 721209557, -426467699, new byte[]{}))
                    .invoke(settleValue);
            Integer receivedValue = Util.parseInteger(detailDataController.getSeqData()[5]);
            int receivedAmount = (Integer) receivedValue.getClass()
                    .getMethod(StringDecryptor.decrypt(2092275743, 721209557, -426467699, new byte[]{}))
                    .invoke(receivedValue);
            labelRow5.setText((String) Class.forName(StringDecryptor.decrypt(1143743664, -1091267361, new byte[]{}, 478549899))
                    .getMethod(StringDecryptor.decrypt(-2001050921, new byte[]{}, -765226565, 757310066), int.class)
                    .invoke(null, Integer.valueOf(settleAmount)));
            labelRow7.setText((String) Class.forName(StringDecryptor.decrypt(1143743664, -1091267361, new byte[]{}, 478549899))
                    .getMethod(StringDecryptor.decrypt(-2001050921, new byte[]{}, -765226565, 757310066), int.class)
                    .invoke(null, Integer.valueOf(receivedAmount)));
            // The remaining figure is a reflected static two-int call on 0 and field 4 minus field
            // 5. With 1000 and 400 the call receives 0 and 600. The subtraction is plain int
            // arithmetic.
            int remainingAmount = (Integer) Class.forName(StringDecryptor.decrypt(186862848, new byte[]{}, 688130086, 1388694521))
                    .getMethod(StringDecryptor.decrypt(-607038770, 965171592, new byte[]{}, -173659575), int.class, int.class)
                    .invoke(null, 0, settleAmount - receivedAmount);
            labelRow9.setText((String) Class.forName(StringDecryptor.decrypt(1143743664, -1091267361, new byte[]{}, 478549899))
                    .getMethod(StringDecryptor.decrypt(-2001050921, new byte[]{}, -765226565, 757310066), int.class)
                    .invoke(null, Integer.valueOf(remainingAmount)));
            return;
        }
        showToast(detailDataController.getErrorMessage());
    }

    /**
     * Reply to requestSecondQuery on tab 4. A status field 0 equal to one decoded code goes
     * straight to submitChulgeum. Another code shows field 1 in a two-button notice whose listener
     * is NotiSubmitListener. Any other status changes nothing, and an error shows a toast.
     */
    private void handleStatusResult(WingDataController controller) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (!controller.errorExist()) {
            String status = controller.getSeqData()[0];
            String message = controller.getSeqData()[1];
            String proceedStatus = StringDecryptor.decrypt(746359293, new byte[]{}, -1385934480);
            if ((Boolean) status.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(status, proceedStatus)) {
                submitChulgeum();
                return;
            }
            String noticeStatus = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);
            if ((Boolean) status.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(status, noticeStatus)) {
                LUINotiPopup notiPopup = new LUINotiPopup(this,
                        StringDecryptor.decrypt(1820670278, new byte[]{}, 1475382121), message,
                        StringDecryptor.decrypt(401599902, new byte[]{}, 836085655, 1703010507, -1523323184),
                        StringDecryptor.decrypt(77397416, -901672984, -701619418, 1602113655, new byte[]{}));
                notiPopup.setOnPressButtonListener(new NotiSubmitListener(this));
                notiPopup.showDialog();
                return;
            }
        } else {
            showToast(controller.getErrorMessage());
        }
    }

    /**
     * Reply to queryAmount: success always opens showWarningPopup, and an error shows the server
     * message as a toast.
     */
    private void handleAlertResult(WingDataController dataController) {
        if (!dataController.errorExist()) {
            showWarningPopup();
        } else {
            showToast(dataController.getErrorMessage());
        }
    }

    /**
     * Loads tab 3 for accountSlot3. Its slices, encrypted password and three decoded codes go to
     * certController, and the reply reaches showDetailResult. onTabSelected and
     * onClickSearchButton call it once the password is accepted.
     */
    private void requestSummary() {
        try {
            String fullAccountNumber = accountSlot3.getFullAccountNumber();
            String UI_WNG_AF_ACC_NO_DISP = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                            int.class, int.class).invoke(fullAccountNumber, 0, 8);
            String fullAccountNumber1 = accountSlot3.getFullAccountNumber();
            String UI_WNG_AF_ACC_NO_SFX_DISP = (String) fullAccountNumber1.getClass()
                    .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                            int.class, int.class).invoke(fullAccountNumber1, 8, 10);
            String UI_WNG_AF_ENC_PW = accountSlot3.getEncPassword();
            String UI_WNG_AF_IF_GRP_NM = StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675);
            String UI_WNG_AF_ACC_P_WD = StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            String DTRD_CTAG_FLAG = StringDecryptor.decrypt(743497039, new byte[]{}, 203555596);

            certController.Query(StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                    UI_WNG_AF_ACC_NO_DISP,
                    UI_WNG_AF_ACC_NO_SFX_DISP,
                    UI_WNG_AF_ENC_PW,
                    UI_WNG_AF_IF_GRP_NM,
                    UI_WNG_AF_ACC_P_WD,
                    DTRD_CTAG_FLAG
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Clears the tab-3 labels first, so an error leaves them cleared rather than showing the
     * previous account. On success fields 0, 12 and 6 go to nameLabel, codeLabel and dateLabel.
     */
    private void showDetailResult(WingDataController detailDataController) {

        clearInfoLabels();
        if (!detailDataController.errorExist()) {
            String receiverName = detailDataController.getSeqData()[0];
            String fundName = detailDataController.getSeqData()[12];
            String receiveDate = detailDataController.getSeqData()[6];
            // Field 9 is kept for the button request: checkDateResult compares it with today's
            // date.
            dateText = detailDataController.getSeqData()[9];

            nameLabel.setText(receiverName);
            codeLabel.setText(fundName);
            dateLabel.setText(receiveDate);
            return;
        }
        showToast(detailDataController.getErrorMessage());
    }

    /**
     * Sent by buttonSource on tab 3. accountSlot3's slices, password and six decoded codes go
     * through balanceDataController, and the reply is checked in checkDateResult.
     */
    private void requestDetail() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        String fullAccountNumber = accountSlot3.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber, 0, 8);
        String fullAccountNumber1 = accountSlot3.getFullAccountNumber();
        String accountSuffix = (String) fullAccountNumber1.getClass()
                .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292),
                        int.class, int.class).invoke(fullAccountNumber1, 8, 10);
        String encPassword = accountSlot3.getEncPassword();
        balanceDataController.Query(StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                accountPrefix,
                accountSuffix,
                encPassword,
                StringDecryptor.decrypt(new byte[]{73, 91}, 1104284868, -1369514613, -2143039675),
                StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{}),
                StringDecryptor.decrypt(743497039, new byte[]{}, 203555596),
                StringDecryptor.decrypt(-1180738004, 237836031, 2136296035, new byte[]{}),
                StringDecryptor.decrypt(1942986108, 1236167241, new byte[]{}, -1517501707, -121422719));

    }

    /**
     * Compares the date saved by showDetailResult with today. dateText is rebuilt as characters
     * 0–3, separator, 4–5, separator, 6–7 and written back. Today is formatted with a decoded
     * SimpleDateFormat pattern, and the two texts go through a reflected String-to-int call. A
     * result above zero opens showConfirmPopup; zero or below opens showInfoPopup2. The outcome is
     * meaningful only when the pattern lays out today like the rebuilt date.
     */
    private void checkDateResult(WingDataController dataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        if (!dataController.errorExist()) {
            StringBuilder builder = new StringBuilder();
            String text = this.dateText;
            Method substring = text.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String year = (String) substring.invoke(text, 0, 4);
            Method append = builder.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder year2 = (StringBuilder) append.invoke(builder, year);
            String str = StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 664162154, -2086666573, 209387418, 2021094178);
            Method append2 = year2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr = (StringBuilder) append2.invoke(year2, str);
            String text2 = this.dateText;
            Method substring2 = text2.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String month = (String) substring2.invoke(text2, 4, 6);
            Method append3 = dateStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr2 = (StringBuilder) append3.invoke(dateStr, month);
            String str2 = StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 664162154, -2086666573, 209387418, 2021094178);
            Method append4 = dateStr2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr3 = (StringBuilder) append4.invoke(dateStr2, str2);
            String text3 = this.dateText;
            Method substring3 = text3.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String day = (String) substring3.invoke(text3, 6, 8);
            Method append5 = dateStr3.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder totalStr = (StringBuilder) append5.invoke(dateStr3, day);
            Method toString = totalStr.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
            this.dateText = (String) toString.invoke(totalStr);
            // The pattern and the separators are decoded values, so how the two dates line up
            // depends on both.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decryptKeyDataKey(340428978, new byte[]{}, -1893625422));
            final Date date = new Date();
            Class<?> format = simpleDateFormat.getClass();
            Class<?>[] clsArr = new Class[1];
            clsArr[0] = Date.class;
            Method format2 = format.getMethod(StringDecryptor.decryptFourKeysThenData(157329672, -1655246958, 1551460604, 106494514, new byte[]{}), clsArr);
            String nowDateStr = (String) format2.invoke(simpleDateFormat, date);
            String text4 = this.dateText;
            Method compareTo = text4.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1747759493, 1427952863, -1715526136, 641853573), String.class);
            int result = (int) compareTo.invoke(text4, nowDateStr);
            if (result > 0) {
                showConfirmPopup();
            } else {
                showInfoPopup2();
            }
        } else {
            showToast(dataController.getErrorMessage());
        }
    }

    /**
     * Loads tab 4 from account's slices and encrypted password through accountQueryOne;
     * showSummary handles the reply.
     */
    private void requestFirstQuery() {
        try {
            String substring = account.getFullAccountNumber();
            Method substring2 = substring.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String accNo = (String) substring2.invoke(substring, 0, 8);
            String substring3 = account.getFullAccountNumber();
            Method substring4 = substring3.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String accSuffix = (String) substring4.invoke(substring3, 8, 10);
            String fullPassword = account.getEncPassword();
            accountQueryOne.Query(StringDecryptor.decryptThreeKeysDataKey(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accNo, accSuffix, fullPassword, StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 1104284868, -1369514613, -2143039675));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Fills tab 4. Field 0 becomes a date in three separated parts, and field 1 becomes a time
     * whose shape depends on its length. The two are joined with a decoded spacer into
     * haejiDateLabel. Field 18 goes to dateLabel2 and field 24 to labelTarget6, and
     * clearRateLabels empties them first.
     */
    private void showSummary(WingDataController dataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!dataController.errorExist()) {
            clearRateLabels();
            String rawDate = dataController.getSeqData()[0];
            String rawTime = dataController.getSeqData()[1];
            StringBuilder builder = new StringBuilder();
            Method substring = rawDate.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String year = (String) substring.invoke(rawDate, 0, 4);
            Method append = builder.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder year2 = (StringBuilder) append.invoke(builder, year);
            String str = StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, -1595574113, 1394176938, 1406455514);
            Method append2 = year2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr = (StringBuilder) append2.invoke(year2, str);
            Method substring2 = rawDate.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String month = (String) substring2.invoke(rawDate, 4, 6);
            Method append3 = dateStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr2 = (StringBuilder) append3.invoke(dateStr, month);
            String str2 = StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, -1595574113, 1394176938, 1406455514);
            Method append4 = dateStr2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder dateStr3 = (StringBuilder) append4.invoke(dateStr2, str2);
            Method substring3 = rawDate.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String day = (String) substring3.invoke(rawDate, 6, 8);
            Method append5 = dateStr3.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder totalStr = (StringBuilder) append5.invoke(dateStr3, day);
            Method toString = totalStr.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
            String formattedDate = (String) toString.invoke(totalStr);
            // A 4-character time such as 1234 becomes 12, separator, 34 and a decoded trailing
            // text. A 6-character time such as 123456 becomes 12, separator, 34, separator, 56.
            // Any other length is shown as received.
            Method length = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 684178972, -1227842839, 1196475523));
            int timeLength = (int) length.invoke(rawTime);
            if (timeLength == 4) {
                StringBuilder builder2 = new StringBuilder();
                Method substring4 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                String hour = (String) substring4.invoke(rawTime, 0, 2);
                Method append6 = builder2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                StringBuilder hourStr = (StringBuilder) append6.invoke(builder2, hour);
                String str3 = StringDecryptor.decryptTwoKeysDataTwoKeys(196621467, -1417607186, new byte[]{}, -791901874, 152011988);
                Method append7 = hourStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                StringBuilder minuteStr = (StringBuilder) append7.invoke(hourStr, str3);
                Method substring5 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                String minute = (String) substring5.invoke(rawTime, 2, 4);
                Method append8 = minuteStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                StringBuilder minuteStr2 = (StringBuilder) append8.invoke(minuteStr, minute);
                String str4 = StringDecryptor.decryptTwoKeysThenData(-547989266, -2106301609, new byte[]{});
                Method append9 = minuteStr2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                StringBuilder timeStr = (StringBuilder) append9.invoke(minuteStr2, str4);
                Method toString2 = timeStr.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
                String timeStr2 = (String) toString2.invoke(timeStr);
                rawTime = timeStr2;
            } else {
                Method length2 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 684178972, -1227842839, 1196475523));
                int len = (int) length2.invoke(rawTime);
                if (len == 6) {
                    StringBuilder builder3 = new StringBuilder();
                    Method substring6 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                    String hour2 = (String) substring6.invoke(rawTime, 0, 2);
                    Method append10 = builder3.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder hourStr2 = (StringBuilder) append10.invoke(builder3, hour2);
                    String str5 = StringDecryptor.decryptTwoKeysDataTwoKeys(196621467, -1417607186, new byte[]{}, -791901874, 152011988);
                    Method append11 = hourStr2.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder minuteStr3 = (StringBuilder) append11.invoke(hourStr2, str5);
                    Method substring7 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                    String minute2 = (String) substring7.invoke(rawTime, 2, 4);
                    Method append12 = minuteStr3.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder minuteStr4 = (StringBuilder) append12.invoke(minuteStr3, minute2);
                    String str6 = StringDecryptor.decryptTwoKeysDataTwoKeys(196621467, -1417607186, new byte[]{}, -791901874, 152011988);
                    Method append13 = minuteStr4.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder secondStr = (StringBuilder) append13.invoke(minuteStr4, str6);
                    Method substring8 = rawTime.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
                    String second = (String) substring8.invoke(rawTime, 4, 6);
                    Method append14 = secondStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
                    StringBuilder secondStr2 = (StringBuilder) append14.invoke(secondStr, second);
                    Method toString3 = secondStr2.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
                    String timeStr3 = (String) toString3.invoke(secondStr2);
                    rawTime = timeStr3;
                }
            }
            // The date and time parts are appended into a new builder, with the decoded spacer
            // between them.
            StringBuilder dateBuilder = new StringBuilder();
            Method append25 = dateBuilder.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder fullBuilder = (StringBuilder) append25.invoke(dateBuilder, formattedDate);
            String str11 = StringDecryptor.decryptThreeKeysThenData(-1180738004, 237836031, 2136296035, new byte[]{-127});
            Method append26 = fullBuilder.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder plusStr = (StringBuilder) append26.invoke(fullBuilder, str11);
            Method append27 = plusStr.getClass().getMethod(StringDecryptor.decryptKeyDataThreeKeys(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            StringBuilder finalBuilder = (StringBuilder) append27.invoke(plusStr, rawTime);
            Method toString6 = finalBuilder.getClass().getMethod(StringDecryptor.decryptThreeKeysDataKey(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
            String finalDate = (String) toString6.invoke(finalBuilder);
            String cashable = dataController.getSeqData()[18];
            String netAsset = dataController.getSeqData()[24];
            haejiDateLabel.setText(finalDate);
            dateLabel2.setText(cashable);
            labelTarget6.setText(netAsset);
            return;
        }
        showToast(dataController.getErrorMessage());
    }

    /**
     * Sent by buttonTarget on tab 4. account's slices and password go through accountQueryTwo, and
     * handleStatusResult decides whether the flow moves on to submitChulgeum.
     */
    private void requestSecondQuery() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String substring = account.getFullAccountNumber();
        Method substring2 = substring.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String accNo = (String) substring2.invoke(substring, 0, 8);
        String substring3 = account.getFullAccountNumber();
        Method substring4 = substring3.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String accSuffix = (String) substring4.invoke(substring3, 8, 10);
        String accPassword = account.getEncPassword();
        accountQueryTwo.Query(StringDecryptor.decryptThreeKeysDataKey(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accNo, accSuffix, accPassword, StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 1104284868, -1369514613, -2143039675));
    }

    /**
     * Loads tab 5 with account's slices and encrypted password through accountQueryThree;
     * applyComboState handles the reply.
     */
    private void requestThirdQuery() {
        try {
            String substring = account.getFullAccountNumber();
            Method substring2 = substring.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String accNo = (String) substring2.invoke(substring, 0, 8);
            String substring3 = account.getFullAccountNumber();
            Method substring4 = substring3.getClass().getMethod(StringDecryptor.decryptDataThenFourKeys(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
            String accSuffix = (String) substring4.invoke(substring3, 8, 10);
            String fullPassword = account.getEncPassword();
            accountQueryThree.Query(StringDecryptor.decryptThreeKeysDataKey(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446), accNo, accSuffix, fullPassword, StringDecryptor.decryptDataThenThreeKeys(new byte[]{}, 1104284868, -1369514613, -2143039675));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Fills tab 5 from the maturity reply. resetSelections runs first, then both combos are
     * enabled. Fields 0 and 3 go to accountLabel2 and accountNameLabel2, and fields 1 and 2 are
     * kept in dateText3 and dateText4. Field 1 chooses the type, field 2 chooses the option.
     * Errors, and field-2 values matching none of three codes, end in a toast.
     */
    private void applyComboState(WingDataController dataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String accountNumber;
        String accountName;
        String dateTime;
        String extraInfo;
        String errMsg;
        // Stays 0 when field 2 matches none of the three option codes.
        int selectIndex = 0;
        if (!dataController.errorExist()) {
            resetSelections();
            typeCombo.setEnabled(true);
            optionCombo.setEnabled(true);
            accountNumber = dataController.getSeqData()[0];
            dateTime = dataController.getSeqData()[1];
            extraInfo = dataController.getSeqData()[2];
            accountName = dataController.getSeqData()[3];
            dateText3 = dateTime;
            dateText4 = extraInfo;
            accountLabel2.setText(accountNumber);
            String str = StringDecryptor.decryptFourKeysThenData(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            Method equals = dateTime.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
            boolean equalsStr = (boolean) equals.invoke(dateTime, str);
            // The first type code selects type 0 and hides optionCombo. The option label and link
            // buttons stay hidden as resetSelections left them.
            if (equalsStr) {
                typeCombo.setComboSelectIndex(0);
                optionCombo.setVisibility(View.INVISIBLE);
            } else {
                String str2 = StringDecryptor.decryptKeyDataKey(743497039, new byte[]{}, 203555596);
                Method equals2 = dateTime.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
                boolean equals3 = (boolean) equals2.invoke(dateTime, str2);
                // The second type code selects type 1 and shows the option row and both link
                // buttons. confirmButton is disabled, the same state onSelected sets for index 1.
                if (equals3) {
                    String str3 = StringDecryptor.decryptFourKeysThenData(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
                    Method equals4 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
                    boolean equals5 = (boolean) equals4.invoke(extraInfo, str3);
                    if (equals5) {
                        selectIndex = 0;
                    } else {
                        String str4 = StringDecryptor.decryptKeyDataKey(743497039, new byte[]{}, 203555596);
                        Method equals6 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
                        boolean equals7 = (boolean) equals6.invoke(extraInfo, str4);
                        if (equals7) {
                            selectIndex = 1;
                        } else {
                            String str5 = StringDecryptor.decryptKeyDataTwoKeys(-1193438401, new byte[]{73}, -1660485272, 1987583443);
                            Method equals8 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
                            boolean matchesThird = (boolean) equals8.invoke(extraInfo, str5);
                            if (matchesThird) {
                                selectIndex = 2;
                            }
                        }
                    }
                    typeCombo.setComboSelectIndex(1);
                    optionLabel.setVisibility(View.VISIBLE);
                    optionCombo.setVisibility(View.VISIBLE);
                    optionCombo.setComboSelectIndex(selectIndex);
                    buttonAction1.setVisibility(View.VISIBLE);
                    buttonAction2.setVisibility(View.VISIBLE);
                    confirmButton.setEnable(false);
                } else {
                    String msgString = StringDecryptor.decryptTwoKeysDataTwoKeys(512801551, 1215102176, new byte[]{}, -1344133633, -685581314);
                    showToast(msgString);
                }
            }
            // After the type, field 2 sets optionCombo again: the three codes give index 0, 1 or 2
            // and return. No match falls through to a decoded toast.
            accountNameLabel2.setText(accountName);
            String str6 = StringDecryptor.decryptFourKeysThenData(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            Method equals9 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
            boolean equals10 = (boolean) equals9.invoke(extraInfo, str6);
            if (equals10) {
                optionCombo.setComboSelectIndex(0);
                return;
            }
            String str7 = StringDecryptor.decryptKeyDataKey(743497039, new byte[]{}, 203555596);
            Method equals11 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
            boolean equals12 = (boolean) equals11.invoke(extraInfo, str7);
            if (equals12) {
                optionCombo.setComboSelectIndex(1);
                return;
            }
            String str8 = StringDecryptor.decryptKeyDataTwoKeys(-1193438401, new byte[]{73}, -1660485272, 1987583443);
            Method equals13 = extraInfo.getClass().getMethod(StringDecryptor.decryptFourKeysThenData(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
            boolean equals14 = (boolean) equals13.invoke(extraInfo, str8);
            if (equals14) {
                optionCombo.setComboSelectIndex(2);
                return;
            }
            errMsg = StringDecryptor.decryptTwoKeysDataKey(1285423845, 1582308484, new byte[]{}, -1172492362);
        } else {
            errMsg = dataController.getErrorMessage();
        }
        showToast(errMsg);
    }

    // Splits the selected account number and queries its details.
    private void queryAccountInfo() {
        try {
            String fullAccountNumber = account.getFullAccountNumber();
            String accountPrefix = (String) fullAccountNumber.getClass()
                    .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
            String fullAccountNumber1 = account.getFullAccountNumber();
            String accountSuffix = (String) fullAccountNumber1.getClass()
                    .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                    -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber1, 8, 10);
            String encPwd = account.getEncPassword();
            // Tab 6 is requested with account's slices and password plus a decoded code through
            // accountQueryController; showQueryResult handles the reply.
            String queryOption = StringDecryptor.decodeBytesThreeInts(new byte[]{}, 1104284868, -1369514613, -2143039675);
            accountQueryController.Query(StringDecryptor.decodeThreeIntsBytesInt(1528335474, -1680118425, -873390938,
                    new byte[]{}, 1761294446), accountPrefix, accountSuffix, encPwd, queryOption);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Clears the panel of the tab in accountIndex before a tab is drawn. 0 shows buttonSearch4 and
     * clears the searched amount, 1 resets the withdraw inputs, 2 empties the history, 3 and 4
     * clear their labels, 5 resets the maturity choices and 6 clears the detail labels. Tabs 1 to
     * 4 also hide buttonSearch4. Through selectTab, accountIndex already holds the new tab.
     */
    private void dispatchStep() {
        if (accountIndex == 0) {
            showButton();
            return;
        }
        if (accountIndex == 1) {
            resetInputs();
            return;
        }
        if (accountIndex == 2) {
            clearList();
            return;
        }
        if (accountIndex == 3) {
            clearInfoLabels();
            return;
        }
        if (accountIndex == 4) {
            clearRateLabels();
            return;
        }
        if (accountIndex == 5) {
            resetSelections();
            return;
        }
        if (accountIndex == 6) {
            clearValueLabels();
        }
    }


    /**
     * Fills tab 6. Field 0 goes to codeLabel2 and field 6 to dateLabel3. Fields 1, 4 and 5 pass
     * through formatDate into balanceLabel3, accountLabel3 and amountLabel2. Field 2 picks one of
     * two decoded type texts for labelDetail8. Labels are cleared only on success, so an error
     * leaves the previous values and shows a toast.
     */
    private void showQueryResult(WingDataController wingDataController) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        if (!wingDataController.errorExist()) {
            clearValueLabels();
            // Default type text, kept when field 2 matches neither code.
            String accountType = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
            String tranCode = wingDataController.getSeqData()[0];
            String accountFrom = wingDataController.getSeqData()[1];
            String custInfoPart1 = wingDataController.getSeqData()[2];
            String custInfoPart2 = wingDataController.getSeqData()[3];
            String accountTo = wingDataController.getSeqData()[4];
            String custGroupCode = wingDataController.getSeqData()[5];
            String branchCode = wingDataController.getSeqData()[6];

            // Fields 2, 3 and 5 are kept for the cancel-type request built later in
            // sendWithdrawQuery.
            dateText5 = custInfoPart1;
            dateText6 = custInfoPart2;
            dateText7 = custGroupCode;

            String firstCode = StringDecryptor.decodeFourIntsBytes(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            if ((Boolean) custInfoPart1.getClass()
                    .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(custInfoPart1, firstCode)) {
                accountType = StringDecryptor.decodeFourIntsBytes(1509613935, -1797551819, 2019017625, -1408291476,
                        new byte[]{});
            } else {
                String secondCode = StringDecryptor.decodeIntBytesInt(743497039, new byte[]{}, 203555596);
                if ((Boolean) custInfoPart1.getClass()
                        .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                        new byte[]{}), Object.class).invoke(custInfoPart1, secondCode)) {
                    accountType = StringDecryptor.decodeIntBytesTwoInts(-1683752076, new byte[]{}, -1198238731,
                            -1342196849);
                }
            }

            // Each of these three fields needs at least 8 characters for formatDate's slices.
            String formattedFrom = formatDate(accountFrom);
            String formattedTo = formatDate(accountTo);
            String formattedDetail = formatDate(custGroupCode);

            balanceLabel3.setText(formattedFrom);
            accountLabel3.setText(formattedTo);
            amountLabel2.setText(formattedDetail);
            labelDetail8.setText(accountType);
            dateLabel3.setText(branchCode);
            codeLabel2.setText(tranCode);
            return;
        }

        showToast(wingDataController.getErrorMessage());
    }


    /**
     * Builds the tab-5 or tab-6 request for resultDataController, sent with account's slices and
     * password. The fields after the decoded code depend on requestType and the tab's choices. Any
     * requestType matching neither known value sends the clearing value for the type and all three
     * trailing fields. The reply reaches handleCheckResult.
     */
    private void sendWithdrawQuery(String requestType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String withdrawType = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String amount = account.getFullAccountNumber();
        String accountParam1 = (String) amount.getClass()
                .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class)
                .invoke(amount, 0, 8);
        String amount2 = account.getFullAccountNumber();
        String accountParam2 = (String) amount2.getClass()
                .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class)
                .invoke(amount2, 8, 10);
        String encPwd = account.getEncPassword();
        String queryOption = StringDecryptor.decodeBytesThreeInts(new byte[]{}, 1104284868, -1369514613, -2143039675);

        String arg6 = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String arg7 = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String arg8 = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);

        String firstType = StringDecryptor.decodeThreeIntsBytesInt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
        // The first value is the one btn_mangisinchung passes. Type index 0 sends one code with
        // dateText4, and type index 1 sends another code with the option number. The maturity
        // picker's date goes last in both cases.
        if ((Boolean) requestType.getClass()
                .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}),
                Object.class).invoke(requestType, firstType)) {
            withdrawType = StringDecryptor.decodeIntBytesInt(-1456452396, new byte[]{}, -1442096640);

            if (typeCombo.getSelectIndex() == 0) {
                arg6 = StringDecryptor.decodeFourIntsBytes(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
                arg7 = dateText4;
            } else if (typeCombo.getSelectIndex() == 1) {
                arg6 = StringDecryptor.decodeIntBytesInt(743497039, new byte[]{}, 203555596);

                StringBuilder sb = new StringBuilder();
                // The option number is one more than the combo index, so index 2 sends 3 followed
                // by the decoded suffix.
                int i = optionCombo.getSelectIndex() + 1;

                // StringBuilder calls go through reflection with decoded method names
                StringBuilder sb1 = (StringBuilder) sb.getClass()
                        .getMethod(StringDecryptor.decodeIntBytesThreeInts(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), int.class).invoke(sb, i);
                String suffix = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
                StringBuilder sb2 = (StringBuilder) sb1.getClass()
                        .getMethod(StringDecryptor.decodeIntBytesThreeInts(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(sb1, suffix);
                String str = (String) sb2.getClass()
                        .getMethod(StringDecryptor.decodeThreeIntsBytesInt(-1349549815, -69676644, -2126230316,
                        new byte[]{}, 408452707)).invoke(sb2);

                arg7 = str;
            }

            arg8 = datePicker.getDate();

        } else {
            String secondType = StringDecryptor.decodeFourIntsBytes(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
            // The second value is the one btn_mangicancel passes. It echoes dateText5 to dateText7
            // from the last tab-6 reply.
            if ((Boolean) requestType.getClass()
                    .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(requestType, secondType)) {
                withdrawType = StringDecryptor.decodeTwoIntsBytes(742190970, -103880193, new byte[]{});
                arg6 = dateText5;
                arg7 = dateText6;
                arg8 = dateText7;
            }
        }

        resultDataController.Query(
                StringDecryptor.decodeThreeIntsBytesInt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446),
                withdrawType, accountParam1, accountParam2,
                encPwd, queryOption, arg6, arg7, arg8);
    }

    /**
     * Shows the sendWithdrawQuery result as a modal popup. Tab 5 shows one decoded message. Tab 6
     * shows another and clears the detail labels. Any other tab shows the clearing value, and an
     * error shows the server message.
     */
    private void handleCheckResult(WingDataController wingDataController) {
        String msg;
        if (!wingDataController.errorExist()) {
            msg = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
            if (accountIndex == 5) {
                msg = StringDecryptor.decodeBytesTwoInts(new byte[]{}, -995987429, -32344747);
            } else if (accountIndex == 6) {
                msg = StringDecryptor.decodeIntBytesInt(77078567, new byte[]{}, 526115862);
                clearValueLabels();
            }
        } else {
            msg = wingDataController.getErrorMessage();
        }

        showPopupMessage(msg);
    }


    /**
     * Sends the security-card check with the card code and bankName through the controller
     * registered under the card key; handleCertificateResult receives the reply.
     */
    final void requestSecurityCard(String cardCode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The account follows the tab: accountSelector on tab 0, accountSlot1 on every other tab.
        SUIAccount srcAccount2 = accountIndex == 0 ? accountSelector : accountSlot1;
        String accountFullNum = srcAccount2.getFullAccountNumber();
        String accountPrefix = (String) accountFullNum.getClass()
                .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class)
                .invoke(accountFullNum, 0, 8);
        // Only the account number is set on packetManager here. The goods slice and password are
        // not set, unlike requestSoosooFee and requestSmartOtpPin.
        packetManager.setAccountNumber(accountPrefix);
        String controllerKey = StringDecryptor.decodeThreeIntsBytes(2133084341, -418330706, 1175124890,
                new byte[]{});
        packetManager.makeWingForCheckSecurityCard(
                (WingDataController) controllerMap.getClass()
                        .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                        .invoke(controllerMap, controllerKey), cardCode, bankName);
    }


    /**
     * After a successful card check the withdraw goes out for the tab: requestWithdraw on tab 0,
     * requestWithdraw2 on any other. An error shows a toast.
     */
    private void handleCertificateResult(WingDataController wingDataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!wingDataController.errorExist()) {
            if (accountIndex == 0) {
                requestWithdraw();
                return;
            } else {
                requestWithdraw2();
                return;
            }
        }

        showToast(wingDataController.getErrorMessage());
    }

    /**
     * Sends the OTP code through the controller under the OTP key, with the tab's account number
     * set first; handleOtpRetryResult receives it.
     */
    final void requestCertificateOtp(String otpCode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String sourceAccount = (accountIndex == 0 ? accountSelector : accountSlot1).getFullAccountNumber();
        String fullAccountNumber = sourceAccount;
        String accountNumberPrefix = (String) fullAccountNumber.getClass()
                .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class)
                .invoke(fullAccountNumber, 0, 8);
        packetManager.setAccountNumber(accountNumberPrefix);
        String controllerKey = StringDecryptor.decodeIntBytesTwoInts(-65942041,
                new byte[]{}, 209903244, -895214678);
        packetManager.makeWingForCertificateOPT(
                (WingDataController) controllerMap.getClass()
                        .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                        .invoke(controllerMap, controllerKey), otpCode);
    }


    /**
     * Same as requestCertificateOtp, with an added E2E value and the controller under the E2E OTP
     * key; its reply also reaches handleOtpRetryResult.
     */
    final void requestCertificateOtpE2E(String otpCode, String e2eValue) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String accountFrom = (accountIndex == 0 ? accountSelector : accountSlot1).getFullAccountNumber();
        packetManager.setAccountNumber(
                (String) accountFrom.getClass()
                        .getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{}, 1139584219, -1878395957,
                        -1258022739, -1320351292), int.class, int.class)
                        .invoke(accountFrom, 0, 8));
        String controllerKey = StringDecryptor.decodeThreeIntsBytes(1243832444, -802605154, -1335259352,
                new byte[]{});
        packetManager.makeWingForCertificateOTP_E2E(
                (WingDataController) controllerMap.getClass()
                        .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                        .invoke(controllerMap, controllerKey), otpCode, e2eValue);
    }


    /**
     * Shared reply for both OTP checks. Error code 855067 is tested before errorExist and only
     * shows its message. Otherwise success sends the tab's withdraw as handleCertificateResult
     * does, and any other error shows a toast.
     */
    private void handleOtpRetryResult(WingDataController wingDataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (wingDataController.getErrorCode() == 855067) {
            showToast(wingDataController.getErrorMessage());
            return;
        } else if (!wingDataController.errorExist()) {
            if (accountIndex == 0) {
                requestWithdraw();
                return;
            } else {
                requestWithdraw2();
                return;
            }
        }

        showToast(wingDataController.getErrorMessage());
    }

    /**
     * Sends the tab-0 withdraw through the packet manager, always from accountSelector whatever
     * the tab. tranCode and operationCode are the clearing value. Amount, currencyName, accounts,
     * bankCode, OTP number, certificate password and branchCode come from the earlier steps.
     * handleWithdrawResult receives either variant's reply.
     */
    final void requestWithdraw() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String tranCode = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String operationCode = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        String fullAccountNumber = accountSelector.getFullAccountNumber();
        String accountPrefix = (String) fullAccountNumber.getClass().getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{},
                1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 0, 8);
        packetManager.setAccountNumber(accountPrefix);
        String accountDetail = (String) fullAccountNumber.getClass().getMethod(StringDecryptor.decodeBytesFourInts(new byte[]{},
                1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(fullAccountNumber, 8, 10);
        // Number, goods slice and the account manager's encrypted password are set before either
        // makeWingFor call reads them.
        packetManager.setAccountGoods(accountDetail);

        String encPwd = App.getInstance().getAccountManager().getEncPassword();
        packetManager.setAccountPwd(encPwd);

        // Without both E2E values the plain withdraw packet is sent
        String currentKey = e2eKey;
        String compareValue = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
        // Example: after clearInputs both keys still equal the compared value and the plain path
        // runs. After onActivityResult 2008 stores a cipher text in certCipherKey, the inner check
        // fails and the E2E path runs with both keys.
        if ((Boolean) currentKey.getClass()
                .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}),
                Object.class).invoke(currentKey, compareValue)) {
            String cipherKey = certCipherKey;
            String compareValue2 = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
            if ((Boolean) cipherKey.getClass()
                    .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(cipherKey, compareValue2)) {

                WingPacketManager packetManager = this.packetManager;

                HashMap<String, WingDataController> controllerMap = this.controllerMap;

                String tranCode2 = StringDecryptor.decodeTwoIntsBytesInt(1636579585, 512312560,
                        new byte[]{}, -225033367);

                packetManager.makeWingForWithdraw((WingDataController) controllerMap.getClass()
                                .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                                .invoke(controllerMap, tranCode2),
                        amount, currencyName, accountNumber2, accountNumber, bankCode, otpNumber, certPassword, branchCode, tranCode, operationCode);
                return;
            }
        }

        WingPacketManager packetManager2 = this.packetManager;
        HashMap<String, WingDataController> controllerMap2 = this.controllerMap;
        String controllerKey = StringDecryptor.decodeIntBytesThreeInts(-35016206,
                new byte[]{}, -1774403034, -650645269, 2036839556);

        packetManager2.makeWingForWithdraw_E2E((WingDataController) controllerMap2.getClass()
                        .getMethod(StringDecryptor.decodeBytesTwoInts(new byte[]{}, -494707057, 585076575), Object.class)
                        .invoke(controllerMap2, controllerKey), e2eKey,
                amount, currencyName, certCipherKey, accountNumber2, accountNumber, bankCode, otpNumber, certPassword, branchCode, tranCode, operationCode);
    }

    /**
     * On success clearInputs resets the tab-0 amounts and both keys, the reply's message shows as
     * a modal popup, and queryCustomer refreshes labelBank3 through showStatusResult. On error
     * only the message is shown and the input stays.
     */
    private void handleWithdrawResult(WingDataController wingDataController) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!wingDataController.errorExist()) {
            clearInputs();
            showPopupMessage(wingDataController.getErrorMessage());
            queryCustomer();
            return;
        }

        showPopupMessage(wingDataController.getErrorMessage());
    }

    /**
     * Reply to queryCustomer: field 10 goes to labelBank3; an error shows a modal popup.
     */
    private void showStatusResult(WingDataController wingDataController) {
        if (!wingDataController.errorExist()) {
            String str1 = wingDataController.getSeqData()[10];

            labelBank3.setText(str1);
        } else {
            showPopupMessage(wingDataController.getErrorMessage());
        }
    }

    /**
     * Entry for the tab-1 withdraw. It stops with a message when the account manager reports a
     * password length of 0. It also stops when amountInput2's text is empty or equals one rejected
     * decoded value. Otherwise it stores the withdraw fields and calls requestAccountCheck.
     */
    final void validateAndWithdraw() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        int pwdLength = App.getInstance().getAccountManager().getPwdLength();
        if (pwdLength == 0) {
            showPopupMessage(StringDecryptor.decodeIntBytesTwoInts(1647106790,
                    new byte[]{}, -1178307812, 1315182143));
            return;
        }

        CharSequence text = amountInput2.getText();
        String amountText = (String) text.getClass()
                .getMethod(StringDecryptor.decodeThreeIntsBytesInt(-1349549815, -69676644, -2126230316, new byte[]{},
                408452707)).invoke(text);
        if (((Integer) amountText.getClass()
                .getMethod(StringDecryptor.decodeBytesThreeInts(new byte[]{}, 684178972, -1227842839, 1196475523))
                .invoke(amountText)).intValue() > 0) {
            String rejectedValue = StringDecryptor.decodeThreeIntsBytesInt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
            if (!(Boolean) amountText.getClass()
                    .getMethod(StringDecryptor.decodeFourIntsBytes(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(amountText, rejectedValue)) {
                // feeText is decoded from the same numbers as submitChulgeum's confirmText, and
                // the OTP transaction requests send it later.
                this.feeText = StringDecryptor.decodeTwoIntsBytes(1785194576, -1297693963, new byte[]{});
                AccountInfo selectedAccount = App.getInstance().getAccountManager().getSelectedISAAccountInfo();
                String accountNumFromManager = StringDecryptor.decodeThreeIntsBytes(-2040536198, -1277069896, -502533871, new byte[0]);
                // The selected ISA account's full number, or the clearing value when the account
                // manager has none selected.
                this.accountNumber2 = selectedAccount != null ? selectedAccount.getAccountFullNumber() : accountNumFromManager;
                CharSequence text1 = amountInput2.getText();
                String amountStr1 = (String) text1.getClass()
                        .getMethod(StringDecryptor.decodeThreeIntsBytesInt(-1349549815, -69676644, -2126230316,
                        new byte[]{}, 408452707))
                        .invoke(text1);
                this.amount = DataFormatter.removeComma(amountStr1);
                // accountNumber gets the decoded value that handleConfirmResult compares it with
                // before checking for the same account.
                this.accountNumber = StringDecryptor.decodeFourIntsBytes(1945625370, -30912283, 1891967758, 1184387639, new byte[]{});

                requestAccountCheck();
                return;
            }
        }

        showPopupMessage(StringDecryptor.decodeThreeIntsBytes(1896242921, 1431709143, -1217215833,
                new byte[]{}));
    }

    /**
     * 입력 금액과 계좌 체크 후 보안매체 정보 요청
     */
    final void submitChulgeum() {
        // Entry for the tab-0 withdraw, also reached from onBtnClick(2), from
        // withdraw_btn_withdraw and from the proceed status in handleStatusResult. The first
        // failed check stops it with a message. Otherwise it stores confirmText, accountNumber2,
        // amount and accountConfirm, and the chain continues: requestSecurityMedia, then
        // requestSoosooFee, then a confirm popup.
        try {
            // 비밀번호 자리수 체크
            int pwdLength = App.getInstance().getAccountManager().getPwdLength();
            if (pwdLength == 0) {
                String message = StringDecryptor.decryptBytesE(1647106790, new byte[]{}, -1178307812, 1315182143);
                showPopupMessage(message);
                return;
            }

            // 입력 금액 유효성 체크
            CharSequence amountSoosooGet = amountInput.getText();
            String amountSoosooSet = (String)amountSoosooGet.getClass().getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707)).invoke(amountSoosooGet);
            int length = ((Integer)amountSoosooSet.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[]{}, 684178972, -1227842839, 1196475523)).invoke(amountSoosooSet)).intValue();
            if (length <= 0) {
                String message = StringDecryptor.decryptBytesG(1896242921, 1431709143, -1217215833, new byte[]{});
                showPopupMessage(message);
                return;
            }
            else {
                String rejectedValue = StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
                // The amount is also refused when it equals the same decoded value
                // validateAndWithdraw refuses.
                if ((Boolean) amountSoosooSet.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                        .invoke(amountSoosooSet, rejectedValue)) {
                    String message = StringDecryptor.decryptBytesG(1896242921, 1431709143, -1217215833, new byte[]{});
                    showPopupMessage(message);
                    return;
                }
                else {
                    // 계좌명 체크
                    CharSequence accountSoosooSet = accountNameLabel.getText();
                    // An account-name label with no text means no ISA account was loaded by
                    // updateAccountInfo, so the flow stops here.
                    length = ((Integer)accountSoosooSet.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[]{}, 684178972, -1227842839, 1196475523)).invoke(accountSoosooSet)).intValue();
                    if (length <= 0) {
                        String message = StringDecryptor.decryptBytesE(1862405324, new byte[]{}, 1811777332, 566280333);
                        showPopupMessage(message);
                        return;
                    }
                    else {
                        confirmText = StringDecryptor.decryptBytesC(1785194576, -1297693963, new byte[]{});

                        // ISA 계좌번호 가져오기
                        AccountInfo isaAccountInfo = App.getInstance().getAccountManager().getSelectedISAAccountInfo();
                        String NoAccount = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
                        // Falls back to the clearing value when the account manager has no
                        // selected ISA account.
                        accountNumber2 = isaAccountInfo != null ? isaAccountInfo.getAccountFullNumber() : NoAccount;

                        // 입력 금액에서 콤마 제거
                        amountSoosooGet = amountInput.getText();
                        amount = (String)amountSoosooGet.getClass().getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707)).invoke(amountSoosooGet);
                        amount = DataFormatter.removeComma(amount);

                        // handleSoosooFeeResponse compares accountConfirm with a value decoded
                        // from the same numbers, so on this path that comparison holds.
                        accountConfirm = StringDecryptor.decryptBytesL(1945625370, -30912283, 1891967758, 1184387639, new byte[]{});

                        requestSecurityMedia();
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * 보안 매체 정보 요청
     */
    private void requestSecurityMedia() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only the account number is set on packetManager before the call. accountConfirm and
        // accountNumber2 are sent with the controller found under the security-media key, and the
        // reply reaches handleSecurityMediaResponse.
        CharSequence accountOfSelector2 = accountSelector.getFullAccountNumber();
        String accountNumberSet = (String)accountOfSelector2.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountOfSelector2, 0, 8);
        packetManager.setAccountNumber((String) accountNumberSet);

        String securityMediaKey = StringDecryptor.decryptBytesL(454326278, 41383558, -418188690, -56954636, new byte[]{});
        WingDataController securityMedia = (WingDataController) controllerMap.getClass()
                .getMethod(StringDecryptor.decryptBytesA(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, securityMediaKey);
        packetManager.makeWingForSecurityMedia(securityMedia, accountConfirm, accountNumber2);
    }

    /**
     * 보안매체 정보 수신 처리
     */
    private void handleSecurityMediaResponse(WingDataController controller) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Stores fields 0 to 3 as bankCode, bankName, pendingFlag and confirmFlag, field 4 as
        // lastResponse, 5 as amountText and 6 as passwordConfirm, then asks for the fee. The order
        // differs from handleConfirmResult, where amountText is field 4.
        boolean errorExist = controller.errorExist();
        if (!errorExist) {
            bankCode = controller.getSeqData()[0];
            bankName = controller.getSeqData()[1];
            pendingFlag = controller.getSeqData()[2];
            confirmFlag = controller.getSeqData()[3];

            // amountText chooses the OTP branches in handleSoosooFeeResponse, and lastResponse and
            // passwordConfirm are the two values isInputValid tests on tab 0.
            amountText = controller.getSeqData()[5];
            lastResponse = controller.getSeqData()[4];
            passwordConfirm = controller.getSeqData()[6];

            requestSoosooFee();
        } else {
            String errorMessage = controller.getErrorMessage();
            showToast(errorMessage);
        }
    }

    /**
     * 수수료 요청
     */
    private void requestSoosooFee() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Sets number, goods slice and password, then sends accountNumber2, accountConfirm and
        // amount through the controller under the fee key; handleSoosooFeeResponse gets the reply.
        CharSequence accountOfSelector = accountSelector.getFullAccountNumber();
        String accountNumberSet = (String)accountOfSelector.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountOfSelector, 0, 8);
        packetManager.setAccountNumber((String) accountNumberSet);
        String accountGoodsSet = (String)accountOfSelector.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountOfSelector, 8, 10);
        packetManager.setAccountGoods((String) accountGoodsSet);
        packetManager.setAccountPwd(App.getInstance().getAccountManager().getEncPassword());

        String feeKey = StringDecryptor.decryptBytesA(new byte[]{}, -314105509, -417546078);
        WingDataController fee = (WingDataController) controllerMap.getClass()
                .getMethod(StringDecryptor.decryptBytesA(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, feeKey);
        packetManager.makeWingForSoosooFee(fee, accountNumber2, accountConfirm, amount);
    }

    /**
     * 수수료 응답 처리 후 확인 팝업 표시
     */
    private void handleSoosooFeeResponse(WingDataController controller) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Chooses the tab-0 confirm popup after the fee reply. Each popup call passes confirmText,
        // accountNumber2, branchCode, amount and currencyName, then a type number and a final
        // text. The checks below run in a fixed order and mirror handleConfirmResult, but this one
        // also has the amountText branches. An error shows a toast.
        boolean errorExist = controller.errorExist();
        if (!errorExist) {

            String errorMessage = controller.getSeqData()[0];

            // Field 0 goes through a reflected static text-to-int call and a reflected int-to-text
            // call before it becomes currencyName.
            int currencyCode = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851, new byte[]{}, -331572781, 554960496, 696769317))
                    .getMethod(StringDecryptor.decryptBytesB(729426119, new byte[]{}, 178688042), String.class).invoke(null, errorMessage);
            String currencyName = (String) Class.forName(StringDecryptor.decryptBytesF(1143743664, -1091267361, new byte[]{}, 478549899))
                    .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[]{}, -765226565, 757310066), int.class).invoke(null, currencyCode);
            this.currencyName = currencyName;

            // branchCode, otpNumber and certPassword stay in fields for requestWithdraw and the
            // OTP transaction requests.
            this.branchCode = controller.getSeqData()[1];
            otpNumber = controller.getSeqData()[2];
            certPassword = controller.getSeqData()[3];

            String accountConfirmValue = StringDecryptor.decryptBytesL(1945625370, -30912283, 1891967758, 1184387639, new byte[]{});
            String confirmFlag = this.confirmFlag;
            String expectedConfirmFlag = StringDecryptor.decryptBytesB(743497039, new byte[]{}, 203555596);
            boolean matchUser = (Boolean)confirmFlag.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(confirmFlag, expectedConfirmFlag);

            // When confirmFlag equals the decoded value, bankCode has to equal the required code,
            // or a decoded message ends the flow without a popup.
            if (matchUser) {
                String bankCode = this.bankCode;
                String requiredBankCode = StringDecryptor.decryptBytesC(1803146620, -814164814, new byte[]{});
                boolean checkBank = (Boolean)bankCode.getClass()
                        .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{})
                                , Object.class).invoke(bankCode, requiredBankCode);
                if (!checkBank) {
                    String message = StringDecryptor.decryptBytesA(new byte[]{}, 1358695952, 372620176);
                    showPopupMessage(message);
                    return;
                }
            }

            popupShown = false;
            String pendingFlag = this.pendingFlag;
            String pendingValue = StringDecryptor.decryptBytesC(-176389086, -1315627968, new byte[]{});
            boolean waitingMatch = (Boolean)pendingFlag.getClass()
                    .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{})
                    , Object.class).invoke(pendingFlag, pendingValue);
            // Pending branch: with the pending flag and the default bank code, either the first 8
            // characters of accountSelector and accountNumber2 match, or isInputValid opens the
            // type-4 popup, or a message stops the flow.
            if (waitingMatch) {
                String bankCode = this.bankCode;
                String defaultBankCode = StringDecryptor.decryptBytesD(new byte[]{}, 1104284868, -1369514613, -2143039675);
                boolean waitingBank = (Boolean)bankCode.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(bankCode, defaultBankCode);
                if (waitingBank) {
                    boolean isSame = false;
                    String accountConfirm = this.accountConfirm;
                    boolean confirmMatch = (Boolean)accountConfirm.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(accountConfirm, accountConfirmValue);
                    if (confirmMatch) {
                        // 선택 계좌와 ISA 계좌의 앞 8자리 비교
                        CharSequence accountSelectorSetWaiting = accountSelector.getFullAccountNumber();
                        String accountNumberSetWaiting = (String)accountSelectorSetWaiting.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountSelectorSetWaiting, 0, 8);
                        CharSequence accountNumber2Waiting = (String) this.accountNumber2;
                        Class accountNumber2WaitingClass = (Class) accountNumber2Waiting.getClass();
                        String accountNumber2WaitingSet = (String) accountNumber2WaitingClass.getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountNumber2Waiting, 0, 8);
                        isSame = (Boolean)accountNumberSetWaiting.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(accountNumberSetWaiting, accountNumber2WaitingSet);
                    }
                    // On a match, bankCode is set to the default code it already equals, and
                    // control moves on to the selection below, which opens type 0.
                    if (isSame) {
                        this.bankCode = StringDecryptor.decryptBytesD(new byte[]{}, 1104284868, -1369514613, -2143039675);
                    }
                    else {
                        // 사용자 입력 부분
                        boolean inputValid = isInputValid();
                        if (inputValid) {
                            popupShown = true;
                            confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
                                    4, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
                            return;
                        }
                        String message = StringDecryptor.decryptBytesE(-457647124, new byte[]{}, 1006541986, 1910661042);
                        showPopupMessage(message);
                        return;
                    }
                }
            }

            // Selection on bankCode. The default code gives type 0. The required code gives type 4
            // when isInputValid passes; otherwise amountText decides. A named code gives type 1
            // with bankName. Three alias codes become the default code with type 0. Any other code
            // shows the reply message and stops.
            String bankState = bankCode;
            String defaultBankCode = StringDecryptor.decryptBytesD(new byte[]{}, 1104284868, -1369514613, -2143039675);
            boolean matchBank1 = (Boolean)bankState.getClass()
                    .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                    .invoke(bankState, defaultBankCode);
            if (matchBank1) {
                ChulgeumConfirmPopup chulgeumConfirmPopup = confirmPopup;
                String realConfirm = confirmText;
                String accountNumberReal2 = accountNumber2;
                String branchCodeReal = this.branchCode;
                String amountReal = amount;
                String currencyNameReal = currencyName;
                chulgeumConfirmPopup.showAtLocation(null, realConfirm, accountNumberReal2, branchCodeReal, amountReal, currencyNameReal,
                        0, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
            }
            else {
                String bankState2 = bankCode;
                String requiredBankCode = StringDecryptor.decryptBytesC(1803146620, -814164814, new byte[]{});
                boolean ifWingReply = (Boolean)bankState2.getClass()
                        .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                        .invoke(bankState2, requiredBankCode);
                if (ifWingReply) {
                    if (isInputValid()) {
                        confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
                                4, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
                    }
                    else {
                        // When isInputValid fails, one decoded amountText value gives type 3.
                        // Another gives type 2 with bankName, and anything else gives type 4.
                        String otpRequiredValue = StringDecryptor.decryptBytesC(216441852, 1671111354, new byte[]{});
                        boolean otpRequired = (Boolean)otpRequiredValue.getClass()
                                .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                                .invoke(otpRequiredValue, amountText);
                        if (otpRequired) {
                            confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
                                    3, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
                            // Type 3 is the only case that also sends the OTP transaction info. If
                            // that reply fails, handleOtpInfoResponse asks for a new smart-OTP
                            // PIN.
                            requestOtpGeoraeInfo();
                        }
                        else {
                            String bankNameValue = StringDecryptor.decryptBytesK(-1324245352, 974837809, -546374946, new byte[]{}, 981037073);
                            boolean matchesBankNameValue = (Boolean)bankNameValue.getClass()
                                    .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                                    .invoke(bankNameValue, amountText);
                            if (!matchesBankNameValue) {
                                confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
                                        4, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
                            }
                            else {
                                confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
                                        2, bankName);
                            }
                        }
                    }
                }
                else {
                    String bankState3 = bankCode;
                    String namedBankCode = StringDecryptor.decryptBytesK(505834609, -134359495, -943758215, new byte[]{}, -1336121891);
                    boolean useBankName = (Boolean)bankState3.getClass()
                            .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                            .invoke(bankState3, namedBankCode);
                    if (useBankName) {
                        confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
                                1, bankName);
                    }
                    else {
                        // 기본 은행코드로 취급하는 값이 아니면 오류 처리
                        String bankState4 = bankCode;
                        String aliasBankCode = StringDecryptor.decryptBytesA(new byte[]{}, -1445143071, -1132794106);
                        if (!(Boolean)bankState4.getClass()
                                .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                                .invoke(bankState4, aliasBankCode)) {
                            String bankState5 = bankCode;
                            String otherAliasBankCode = StringDecryptor.decryptBytesF(1905895724, -861835869, new byte[]{}, 1413560817);
                            if (!(Boolean)bankState5.getClass()
                                    .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                                    .invoke(bankState5, otherAliasBankCode)) {
                                String bankState6 = bankCode;
                                String fallbackValue = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
                                if (!(Boolean)bankState6.getClass()
                                        .getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class)
                                        .invoke(bankState6, fallbackValue)) {
                                    showToast(controller.getErrorMessage());
                                    return;
                                }
                            }
                        }
                        this.bankCode = StringDecryptor.decryptBytesD(new byte[]{}, 1104284868, -1369514613, -2143039675);
                        confirmPopup.showAtLocation(null, confirmText, accountNumber2, branchCode, amount, currencyName,
                                0, StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
                    }
                }
            }
        }
        String errorMessage = controller.getErrorMessage();
        showToast(errorMessage);
    }

    /**
     * 스마트 OTP PIN 번호 요청
     */
    final void requestSmartOtpPin() {
        // Asks for the smart-OTP PIN for the tab's account: accountSelector on tab 0, accountSlot1
        // otherwise. Number, goods slice and password are set first. handleSmartOtpPinResponse
        // writes field 0 into the confirm popup, and handleOtpInfoResponse calls this again after
        // a failed info reply.
        try {
            SUIAccount accountThatNeedsPINNumber;
            if (accountIndex == 0) {
                accountThatNeedsPINNumber = accountSelector;
            } else {
                accountThatNeedsPINNumber = accountSlot1;
            }
            CharSequence accountPINNumberReference = accountThatNeedsPINNumber.getFullAccountNumber();
            String accountPINSet = (String)accountPINNumberReference.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountPINNumberReference, 0, 8);
            packetManager.setAccountNumber((String) accountPINSet);
            String accountGoodsSet = (String)accountPINNumberReference.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class).invoke(accountPINNumberReference, 8, 10);
            packetManager.setAccountGoods((String) accountGoodsSet);
            packetManager.setAccountPwd(App.getInstance().getAccountManager().getEncPassword());

            String otpPinKey = StringDecryptor.decryptBytesN(-914142240, 1340950670, new byte[]{}, -1971134188, -1068681223);
            WingDataController otpPinNumbers = (WingDataController) controllerMap.getClass()
                    .getMethod(StringDecryptor.decryptBytesA(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, otpPinKey);
            packetManager.makeWingForSmartOTPPinNumber(otpPinNumbers);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 스마트 OTP PIN 번호 응답 처리
     */
    private void handleSmartOtpPinResponse(WingDataController controller) {
        // Field 0 of a successful reply becomes the confirm popup's PIN text; an error shows a
        // toast and leaves the popup unchanged.
        boolean errorExist = controller.errorExist();
        if (!errorExist) {
            // smartOTP PIN번호 셋팅
            String otpCode = controller.getSeqData()[0];
            confirmPopup.setPINText(otpCode);
        } else {
            String errorMessage = controller.getErrorMessage();
            showToast(errorMessage);
        }
    }

    /**
     * Tab-0 search for the withdrawable amount, sent by buttonSearch2. Number, goods slice and
     * password are set, then makeWingForPossiblePrice is called with the controller under its key
     * and the number 102. handlePriceResponse fills labelAmount2.
     */
    private void requestPossiblePrice() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String alternateAccount = accountSelector.getFullAccountNumber();
        packetManager.setAccountNumber((String) alternateAccount.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(alternateAccount, 0, 8));
        packetManager.setAccountGoods((String) alternateAccount.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(alternateAccount, 8, 10));
        packetManager.setAccountPwd(App.getInstance().getAccountManager().getEncPassword());
        packetManager.makeWingForPossiblePrice((WingDataController) controllerMap.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, StringDecryptor.decrypt(420240269, 817335900, 722877205
                , new byte[]{}, -1524301727)), 102);
    }

    /**
     * 출금가능금액 응답 처리
     *
     * @param controller 응답 데이터
     **/
    private void handlePriceResponse(WingDataController controller) {
        // 응답 처리
        if (!controller.errorExist()) {
            // Field 0 is shown through DataFormatter code 1. The reply message appears as a toast
            // on success too, and allCashButton becomes usable for copying the amount.
            String responseData = controller.getSeqData()[0];
            String formattedPrice = DataFormatter.GetFormattedString(responseData, 1);
            labelAmount2.setText(formattedPrice);
            showToast(controller.getErrorMessage());
            setButtonEnabled(allCashButton, true);

        } else {
            showToast(controller.getErrorMessage());
            return;
        }
    }

    /**
     * 메시지 출력
     *
     * @param message 메시지
     **/
    private void showToast(String message) {
        // Every toast in this class goes through the popupManager created in initCollections.
        popupManager.showTostPopup(message);
    }

    /**
     * Resets the tab-0 amount label and input. Both withdraw keys return to the starting value, so
     * the next requestWithdraw takes the plain path unless request 2008 sets certCipherKey again.
     */
    private void clearInputs() {
        labelAmount2.setText(StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{}));
        amountInput.setText(StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{}));
        e2eKey = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{});
        certCipherKey = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{});
    }

    /**
     * Called from onPause on tab 0. While confirmPopup is showing, it records in the main context
     * that a popup is up, then closes accountSelector's list. The null checks cover the fields
     * setFree sets to null.
     */
    private void restorePopupState() {
        if (confirmPopup != null && confirmPopup.isShown()) {
            App.getInstance().getMainStartActivityContext().isPopupShown = true;
        }

        if (accountSelector != null) {
            accountSelector.setListClose();
        }
    }

    /**
     * Keeps the enable flag and the look together: enabled buttons get c_btn_common and disabled
     * ones c_btn_common_disable.
     */
    private void setButtonEnabled(SUIButton button, boolean enabled) {
        button.setEnable(enabled);
        button.setBackgroundResource(enabled ? R.drawable.c_btn_common : R.drawable.c_btn_common_disable);
    }

    /**
     * Sends an OTP code for the transaction confirm. The account follows accountIndex, and
     * feeText, accountNumber2, branchCode and amount come from the fields. The reply reaches
     * handleOtpConfirmResponse.
     */
    final void requestOtpGeoraeConfirm(String otpCode)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // This local bankCode is a decoded code and hides the field of the same name, so the
        // server-given bankCode is not sent here.
        final String bankCode = StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
        final String keyType = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{});

        SUIAccount selectedAccount = (accountIndex == ACCOUNT_TYPE_GENERAL) ? accountSelector : accountSlot1;
        String accNumber = selectedAccount.getFullAccountNumber();
        WingDataController controller = (WingDataController) controllerMap.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, StringDecryptor.decrypt(new byte[]{}, 751801523, 368654791, 1855841605));
        String accountNumber = (String) accNumber.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(accNumber, 0, 8);

        packetManager.makeWingForOtpGeoraeConfirm(
                controller,
                accountNumber,
                otpCode,
                bankCode,
                feeText,
                accountNumber2,
                branchCode,
                amount,
                keyType
        );
    }

    /**
     * Sends the transaction info that precedes the OTP confirm, with the same fields as
     * requestOtpGeoraeConfirm but no OTP code. handleSoosooFeeResponse calls it for popup type 3,
     * and the reply reaches handleOtpInfoResponse.
     */
    private void requestOtpGeoraeInfo() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final String bankCode = StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
        final String keyType = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[]{});

        SUIAccount selectedAccount = (accountIndex == ACCOUNT_TYPE_GENERAL) ? accountSelector : accountSlot1;
        String accNumber = selectedAccount.getFullAccountNumber();
        WingDataController controller = (WingDataController) controllerMap.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, -494707057, 585076575), Object.class).invoke(controllerMap, StringDecryptor.decrypt(514741009, new byte[]{}, -2097691684));
        String accountNumber = (String) accNumber.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219, -1878395957,
                -1258022739, -1320351292), int.class, int.class).invoke(accNumber, 0, 8);

        packetManager.makeWingForSendOtpGeoraeInfo(
                controller,
                accountNumber,
                bankCode,
                feeText,
                accountNumber2,
                branchCode,
                amount,
                keyType
        );
    }

    /**
     * Error code 855067 or any error stops the flow with the message. A status field 0 equal to
     * the decoded success code sends the tab's withdraw; any other status shows field 2 as a
     * toast.
     */
    private void handleOtpConfirmResponse(WingDataController controller) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (controller.getErrorCode() == 855067 || controller.errorExist()) {
            showToast(controller.getErrorMessage());
            return;
        }

        String resultStatus = controller.getSeqData()[0];
        String expectedStatus = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);

        if ((Boolean) resultStatus.getClass().getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(resultStatus, expectedStatus)) {
            if (accountIndex == ACCOUNT_TYPE_GENERAL) {
                requestWithdraw();
            } else {
                requestWithdraw2();
            }
        } else {
            showToast(controller.getSeqData()[2]);
        }
    }

    /**
     * On an error, or on a status other than the decoded success code, a new smart-OTP PIN is
     * requested and the message (or field 2) is shown. On success nothing further happens here.
     */
    private void handleOtpInfoResponse(WingDataController controller) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (controller.errorExist()) {
            requestSmartOtpPin();
            showToast(controller.getErrorMessage());
            return;
        }

        String status = controller.getSeqData()[0];
        String expectedStatus = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);

        if ((Boolean) status.getClass().getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(status, expectedStatus)) {
            // 성공 시 별도 처리 없음
        } else {
            requestSmartOtpPin();
            showToast(controller.getSeqData()[2]);
        }
    }

    /**
     * Opens the info dialog from v_isachulgeum_info. The layout is inflated through the main
     * context's inflater, the title and OK button are styled, and a dialog with no title is set to
     * fill the screen over a transparent, dimmed background. An exception while building is logged
     * instead of thrown.
     */
    private void showInfoPopup() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            LayoutInflater inflater = (LayoutInflater) App.getInstance().getMainStartActivityContext()
                    .getSystemService(StringDecryptor.decrypt(1604341266, new byte[]{}, 1509393474, -139993163, 973560809));
            View popupView = inflater.inflate(R.layout.v_isachulgeum_info, null);

            SUILabel titleLabel = (SUILabel) popupView.findViewById(R.id.cert_yakgwan_popup_title_label);
            titleLabel.setText(StringDecryptor.decrypt(new byte[]{}, 508870613, 182349273));
            titleLabel.setBold();
            titleLabel.setTextSize(20.0F);
            titleLabel.setTextColor(Color.WHITE);

            SUIImage imageView = (SUIImage) popupView.findViewById(R.id.ImgInfo);
            imageView.setBackgroundResource(R.drawable.v_isachulgeum_info);

            SUIButton okButton = (SUIButton) popupView.findViewById(R.id.cert_yakgwan_popup_ok_btn);
            okButton.setBold();
            okButton.setText(StringDecryptor.decrypt(401599902, new byte[]{}, 836085655, 1703010507, -1523323184));

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The full-size layout is applied before and again after setContentView, so the dialog
            // ends up matching the parent both times.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(popupView);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Zero margins keep the full-size window flush with the screen edges.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.verticalMargin = 0;
            lp.horizontalMargin = 0;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
            // The OK listener is attached after show; DialogOpenClickListener receives the dialog
            // it was given.
            okButton.setOnClickListener(new DialogOpenClickListener(this, dialog));

        } catch (Exception e) {
            // The log text is a decoded prefix followed by the exception's message, read through a
            // reflected no-argument call.
            String tag = StringDecryptor.decrypt(new byte[]{}, 1494922248, 1326380775, -1770798035);
            StringBuilder stringBuilder = new StringBuilder();
            String prefix = StringDecryptor.decrypt(267917849, new byte[]{}, 1979177006, 1838128483, -1117633286);
            StringBuilder withPrefix = (StringBuilder) stringBuilder.getClass().getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class).invoke(stringBuilder, prefix);
            String message = (String) e.getClass().getMethod(StringDecryptor.decrypt(1918323070, -1200855539, new byte[]{}, 221761725, 113946585)).invoke(e);
            StringBuilder withMessage = (StringBuilder) withPrefix.getClass().getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class).invoke(withPrefix, message);
            LogUtility.common_l(true, tag,
                    (String) withMessage.getClass().getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707)).invoke(withMessage));
        }
    }

    /**
     * Same dialog construction as showInfoPopup, using the withdraw-confirm layout and image, with
     * WithdrawDialogClickListener on OK. buttonConfirm2 on tab 1 opens it.
     */
    private void showWithdrawConfirmPopup() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            LayoutInflater inflater = (LayoutInflater) App.getInstance().getMainStartActivityContext()
                    .getSystemService(StringDecryptor.decrypt(1604341266, new byte[]{}, 1509393474, -139993163, 973560809));
            View popupView = inflater.inflate(R.layout.v_isachulgeum_confrim, null);

            SUILabel titleLabel = (SUILabel) popupView.findViewById(R.id.withdraw_confirm_popup_title_label);
            titleLabel.setText(StringDecryptor.decrypt(702092615, -1618657557, 1070225979, new byte[]{}, 125741650));
            titleLabel.setBold();
            titleLabel.setTextSize(20.0F);
            titleLabel.setTextColor(Color.WHITE);

            SUIImage imageView = (SUIImage) popupView.findViewById(R.id.ImgInfo);
            imageView.setBackgroundResource(R.drawable.pop_isa_withdraw_confirm_516);

            SUIButton okButton = (SUIButton) popupView.findViewById(R.id.withdraw_confirm_popup_ok_btn);
            okButton.setBold();
            okButton.setText(StringDecryptor.decrypt(401599902, new byte[]{}, 836085655, 1703010507, -1523323184));

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(popupView);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.verticalMargin = 0;
            lp.horizontalMargin = 0;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
            okButton.setOnClickListener(new WithdrawDialogClickListener(this, dialog));

        } catch (Exception e) {
            String tag = StringDecryptor.decrypt(710343665, -343447244, 1211083896, 695799664, new byte[]{});
            StringBuilder stringBuilder = new StringBuilder();
            String prefix = StringDecryptor.decrypt(-1528311416, new byte[]{}, -2068017232, 1777191118);
            StringBuilder withPrefix = (StringBuilder) stringBuilder.getClass().getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class).invoke(stringBuilder, prefix);
            String message = (String) e.getClass().getMethod(StringDecryptor.decrypt(1918323070, -1200855539, new byte[]{}, 221761725, 113946585)).invoke(e);
            StringBuilder withMessage = (StringBuilder) withPrefix.getClass().getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class).invoke(withPrefix, message);
            LogUtility.common_l(true, tag,
                    (String) withMessage.getClass().getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707)).invoke(withMessage));
        }
    }

    /**
     * Returns true on tab 1 whatever the replies held. On tab 0 it returns true when lastResponse
     * or passwordConfirm equals the decoded code, and on every other tab false. The decoded
     * constant is the receiver of each comparison, so a null field simply gives false.
     */
    final boolean isInputValid() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (accountIndex == ACCOUNT_TYPE_ISA) {
            return true;
        }
        if (accountIndex == ACCOUNT_TYPE_GENERAL) {
            String expected = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);
            if ((Boolean) expected.getClass().getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(expected, lastResponse)) {
                return true;
            }
            String expectedConfirm = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);
            if ((Boolean) expectedConfirm.getClass().getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class).invoke(expectedConfirm, passwordConfirm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the eleven packet-manager controllers and stores each under its key in
     * controllerMap, plus accountInfoController for queryAmount. Each key has to match the key its
     * request method looks up. Each service value is also a name OnReceivePacket compares with
     * m_ioName to find the handler.
     */
    private void registerDataControllers() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Possible-price pair: requestPossiblePrice looks up this key, and replies go to
        // handlePriceResponse.
        registerController(StringDecryptor.decryptBytesG(420240269, 817335900, 722877205,
                new byte[0], -1524301727),
                          StringDecryptor.decryptBytesK(266712370, -722472380, -444006467,
                                  new byte[0]));
        // Fee pair: requestSoosooFee looks up this key, and replies go to handleSoosooFeeResponse.
        registerController(StringDecryptor.decryptBytesA(new byte[0], -314105509, -417546078),
                          StringDecryptor.decryptBytesJ(-846831897, 714318964,
                                  new byte[0], 1464669283, -1459884696));
        // Security-media pair: requestSecurityMedia looks up this key, and replies go to
        // handleSecurityMediaResponse.
        registerController(StringDecryptor.decryptBytesL(454326278, 41383558, -418188690, -56954636,
                          new byte[0]),
                          StringDecryptor.decryptBytesF(-86334390, -842499451,
                                  new byte[0], -1612892651));
        // Smart-OTP PIN pair: requestSmartOtpPin looks up a key built from these numbers, and
        // replies go to handleSmartOtpPinResponse.
        registerController(StringDecryptor.decryptBytesJ(-914142240, 1340950670,
                          new byte[0], -1971134188,
                          -1068681223),
                          StringDecryptor.decryptBytesA(new byte[0], -206292639,
                                  -715382604));
        // Plain withdraw pair: requestWithdraw's plain path looks up this key, and replies go to
        // handleWithdrawResult.
        registerController(StringDecryptor.decryptBytesF(1636579585, 512312560,
                          new byte[0], -225033367),
                          StringDecryptor.decryptBytesD(new byte[0], -1796214907,
                                  -705368660, -1932133149));
        // E2E withdraw pair: requestWithdraw's E2E path looks up this key, and replies also go to
        // handleWithdrawResult.
        registerController(StringDecryptor.decryptBytesI(-35016206,
                          new byte[0], -1774403034, -650645269, 2036839556),
                          StringDecryptor.decryptBytesL(-1487416071, -1521576077, -1148145585, 1883695340,
                                  new byte[0]));
        // OTP check pair: requestCertificateOtp looks up this key, and replies go to
        // handleOtpRetryResult.
        registerController(StringDecryptor.decryptBytesE(-65942041,
                          new byte[0], 209903244, -895214678),
                          StringDecryptor.decryptBytesF(119908809, -362777212,
                                  new byte[0], -1077878563));
        // E2E OTP check pair: requestCertificateOtpE2E looks up this key, and replies also go to
        // handleOtpRetryResult.
        registerController(StringDecryptor.decryptBytesK(1243832444, -802605154, -1335259352,
                          new byte[0]),
                          StringDecryptor.decryptBytesJ(82335839, 825012448,
                                  new byte[0], 2110017514,
                                  1149774230));
        // Security-card pair: requestSecurityCard looks up this key, and replies go to
        // handleCertificateResult.
        registerController(StringDecryptor.decryptBytesK(2133084341, -418330706, 1175124890,
                          new byte[0]),
                          StringDecryptor.decryptBytesF(1748380656, -1026207257,
                                  new byte[0], -1391276508));
        // OTP transaction info pair: requestOtpGeoraeInfo looks up this key, and replies go to
        // handleOtpInfoResponse.
        registerController(StringDecryptor.decryptBytesB(514741009,
                          new byte[0], -2097691684),
                          StringDecryptor.decryptBytesH(new byte[0], -1596695915,
                                  1967859910, 413854433, -1009926019));
        // OTP transaction confirm pair: requestOtpGeoraeConfirm looks up this key, and replies go
        // to handleOtpConfirmResponse.
        registerController(StringDecryptor.decryptBytesD(new byte[0], 751801523, 368654791, 1855841605),
                          StringDecryptor.decryptBytesC(1113878133, 440949141,
                                  new byte[0]));
        // Not stored in the map: queryAmount queries it directly, and its replies go to
        // handleAlertResult.
        accountInfoController = (WingDataController) addDC(2,
                StringDecryptor.decryptBytesF(451250490, -294675228,
                        new byte[0], 1689817463));
    }

    /**
     * Modal message through popupManager.showPopup, used for validation stops and results;
     * showToast uses showTostPopup instead.
     */
    final void showPopupMessage(String message) {
        popupManager.showPopup(message);
    }

    /**
     * Configures the seven-button tab strip. Each button gets normal image 0 and selected image
     * c_tab_select_blue, each boxed through a reflected static int call, with font size 13 and
     * margin width 2. Button 0 is selected first, and RadioSelectListener receives taps.
     */
    private void initTabBar() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        LLUIRadioButtonParam tabParams = new LLUIRadioButtonParam();
        // tabTitles, normalDummies and selectedDummies each go in as one row of the parameter's
        // lists.
        String[] tabTitles = new String[0];

        Integer[] normalDummies = new Integer[7];
        normalDummies[0] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[1] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[2] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[3] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[4] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[5] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);
        normalDummies[6] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                          new byte[0], -331572781,
                          554960496, 696769317))
                          .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                                  int.class).invoke(null, 0);

        Integer[] selectedDummies = new Integer[7];
        selectedDummies[0] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[1] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[2] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[3] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[4] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[5] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);
        selectedDummies[6] = (Integer) Class.forName(StringDecryptor.decryptBytesI(1796832851,
                new byte[0], -331572781,
                554960496, 696769317))
                .getMethod(StringDecryptor.decryptBytesE(-2001050921, new byte[0], -765226565, 757310066),
                        int.class).invoke(null, R.drawable.c_tab_select_blue);

        // m_iShowingBtnCnt of 7 matches the seven entries of each image row and the seven tab
        // views.
        tabParams.m_iShowingBtnCnt = 7;
        tabParams.m_uifFont = UIFont.defaultFontWithSize(13);
        tabParams.m_uiSelFont = UIFont.defaultFontWithSize(13);
        tabParams.m_narrBtnTitle.add(tabTitles);
        tabParams.m_arrBtnNormalImageID.add(normalDummies);
        tabParams.m_arrBtnSelectedImageID.add(selectedDummies);
        tabParams.m_iBackgroundImage = R.drawable.c_tab_bg_gray;
        tabParams.m_iTextColor = R.color.darkgray;
        tabParams.m_iSelectedTextColor = R.color.WHITE;
        tabParams.m_iMarginWidth = 2;

        tabSelector.setInitValue(tabParams);
        tabSelector.setSelectButtonIndex(0);
        tabSelector.setListener(new RadioSelectListener(this));
    }

    /**
     * Draws a tab. dispatchStep clears the current panel, the tab's account control is set up
     * again, and its view is swapped in. When the password check passes, the tab's first query is
     * sent: 1 queryAccountDetail, 2 queryHistory, 3 requestSummary, 4 requestFirstQuery, 5
     * requestThirdQuery, 6 queryAccountInfo. Tab 0 sends none, and without a valid password the
     * tab waits for onClickSearchButton.
     */
    final void onTabSelected(int index) {
        dispatchStep();
        if (index == 0) {
            accountSelector.setAccountCtrl();
            showContentView(depositTabView);
            return;
        }
        if (index == 1) {
            accountSlot1.setAccountCtrl();
            showContentView(secondSectionView);
            if (accountSlot1.isPasswordOk()) {
                queryAccountDetail();
                return;
            }
        } else if (index == 2) {
            accountSlot2.setAccountCtrl();
            showContentView(historyTab);
            if (accountSlot2.isPasswordOk()) {
                queryHistory();
                return;
            }
        } else if (index == 3) {
            accountSlot3.setAccountCtrl();
            showContentView(fourthSectionView);
            if (accountSlot3.isPasswordOk()) {
                requestSummary();
                return;
            }
        } else if (index == 4) {
            account.setAccountCtrl();
            showContentView(fifthSectionView);
            if (account.isPasswordOk()) {
                requestFirstQuery();
                return;
            }
        } else if (index == 5) {
            accountSearch.setAccountCtrl();
            showContentView(mangiSinchungTabView);
            if (accountSearch.isPasswordOk()) {
                requestThirdQuery();
                return;
            }
        } else if (index == 6) {
            accountSlot6.setAccountCtrl();
            showContentView(mangiNaeyokTabView);
            if (accountSlot6.isPasswordOk()) {
                queryAccountInfo();
                return;
            }
        }
    }

    // Replaces the content area's children with the given view, filling the container.
    private void showContentView(View view) {
        try {
            LinearLayout container = contentLayout;
            container.getClass().getMethod(StringDecryptor.decryptBytesL(51387311, 151943730, 1476604637, -390810228,
                              new byte[0])).invoke(container);
            // MATCH_PARENT in both directions makes the tab fill the content container.
            LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container = contentLayout;
            container.getClass().getMethod(StringDecryptor.decryptBytesF(9787959, -410714796, new byte[0], 2007432593), 
                                                 View.class, ViewGroup.LayoutParams.class).invoke(container, view, fullParams);
        } catch (Throwable t) { throw rethrow(t); }
    }

    /**
     * Binds the frame: the title with its colour, the back and info buttons and the content area.
     * Then each tab is bound in turn. updateAccountInfo comes last because it writes to tab-0
     * labels and calls queryCustomer, which needs chulgeumController from setViewInit.
     */
    private void initViews() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        titleLabel = (SUILabel) findViewById(R.id.isa_oneview_join_popup_title);
        titleLabel.setFont(UIFont.defaultFontWithSize(18));
        titleLabel.setTextColorID(R.color.WHITE);
        // The background colour int comes from a reflected static three-int call on 0x24, 0x2D and
        // 0x54.
        titleLabel.setBackgroundColor((Integer) Class.forName(StringDecryptor.decryptBytesI(-1626153872,
                new byte[0], -484116755, 1173390094, 1430646975))
                .getMethod(StringDecryptor.decryptBytesF(-709792078, 640490146, new byte[0], 1175997405),
                        int.class, int.class, int.class).invoke(null, 0x24, 0x2D, 0x54));
        titleLabel.setBold();

        backButton = (SUIButton) findViewById(R.id.isa_oneview_join_popup_btn_close);
        backButton.setOnClickListener(this);

        buttonSearch4 = (SUIButton) findViewById(R.id.isa_oneview_join_popup_btn_info);
        buttonSearch4.setFont(UIFont.defaultFontWithSize(11));
        buttonSearch4.setTextColorID(R.color.IpchulgeumTitle);
        buttonSearch4.setText(StringDecryptor.decryptBytesA(new byte[0], 508870613, 182349273));
        buttonSearch4.setBold();
        buttonSearch4.setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.isa_ipchulgeum_contents);

        // initWithdrawViews binds tab 0, initWithdrawTab tab 1, initHistoryTab tab 2,
        // initHaejiViews tab 3, initViews3 tab 4, initViews2 tab 5 and bindViews tab 6.
        initTabBar();
        initWithdrawViews();
        initWithdrawTab();
        initHistoryTab();
        initHaejiViews();
        initViews3();
        initViews2();
        bindViews();
        updateAccountInfo();
    }

    /**
     * Creates the packet manager, the controller map, both static maps, the account lists and
     * popupManager. initControllers runs it before registerDataControllers, which writes into
     * controllerMap.
     */
    private void initCollections() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        packetManager = new WingPacketManager();
        controllerMap = new HashMap<String, WingDataController>();
        m_mapOnlineWithdrawSelectBank = new TreeMap<String, String>();
        m_mapOnlineWithdrawSelectFinance = new TreeMap<String, String>();
        accountInfo = new AccInfo();
        m_listCurAccountInfo = new ArrayList<AccInfo>();
        popupManager = new SystemPopupManager(this);
        m_listGetLinkAccountInfoList = new ArrayList<AccInfo>();
    }


    /**
     * Binds tab 5. The parts are accountSearch, the title labels, typeCombo, the maturity picker
     * defaulting to dateText2, two link buttons, the option row and confirmButton. The link
     * buttons, option label and option combo start at visibility 4 (View.INVISIBLE) until
     * typeCombo index 1 is chosen.
     */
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
        // setupComboButton compares the button with typeCombo, which was just assigned, so this
        // call takes the type branch.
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


        // Today's calendar fields are read and written back unchanged before the two date texts
        // are formatted.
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

        // dateText1 takes YEAR, MONTH and DATE as read, so its month is the calendar's zero-based
        // value.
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
        // Example: with a zero-based MONTH of 4, the second date carries 5 and the year ten ahead,
        // while the day is copied unchanged.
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
        this.datePicker.setOnDatePickerListener(new DatePickerIdleListener(this));
        // The picker opens on the date ten years ahead, and DatePickerIdleListener receives its
        // changes.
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
        // confirmButton sends the new-type request through sendWithdrawQuery; applyComboState and
        // onSelected disable it while type 1 is chosen.
        this.confirmButton = ((SUIButton) obj);
        this.confirmButton.setTextColorID(R.color.white);
        obj = StringDecryptor.decryptBytesP(1883707322, 955639854, 1784228961, 293253305, new byte[] {});
        this.confirmButton.setText((String) obj);
        this.confirmButton.setBold();
        this.confirmButton.setOnClickListener(this);
    }

    /**
     * Resets a combo's look and list. Old children are removed, an HLUIComboParam is filled (list
     * height 320, cell height 60, font sizes 16, 14 and 9), and the hint is chosen by comparing
     * the button with typeCombo, then optionCombo. Both receive an item row with no entries here.
     * The activity becomes the listener, so onSelected sees each choice.
     */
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
        // When called for typeCombo the first comparison already matches, so optionCombo is read
        // only on the later call, after initViews2 has assigned it.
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


        // setListDirection(4) sets the list direction value, and the same settings apply to both
        // combos.
        button.setInitValue(comboParam);
        button.setArrList(comboItems);
        button.setListener(this);
        button.setListDirection(4);
    }

    /**
     * Binds tab 6: accountSlot6 with this activity as search listener, six title and value label
     * pairs, an info label, and buttonNote. buttonNote sends the cancel-type request through
     * sendWithdrawQuery.
     */
    private void bindViews() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Child views of the tab view are looked up reflectively by a decrypted method name.
        accountSlot6 = (SUIAccount) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.account_manginaeyeoktab);
        accountSlot6.setStyle(11);
        accountSlot6.setOnAccountSearchListener(this);

        labelDetail1 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab1);
        labelDetail1.setTextColorID(R.color.IpchulgeumTitle);
        labelDetail1.setText(StringDecryptor.decryptText(new byte[]{}, 1066582030, 1808199158, 1434817627));
        labelDetail1.setBold();
        balanceLabel3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab1);
        // Formatter 8192 on the value labels matches the code handleHistoryResponse passes to
        // DataFormatter for its date column.
        balanceLabel3.setFormatter(8192);
        balanceLabel3.setTextColor(Color.BLACK);
        labelDetail3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab2);
        labelDetail3.setTextColorID(R.color.IpchulgeumTitle);
        labelDetail3.setText(StringDecryptor.decodeString(1539628614, 784437342, 666015589, -1359683254,
                new byte[]{}));
        labelDetail3.setBold();
        accountLabel3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab2);
        accountLabel3.setFormatter(8192);
        accountLabel3.setTextColor(Color.BLACK);
        labelDetail5 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab3);
        labelDetail5.setTextColorID(R.color.IpchulgeumTitle);
        labelDetail5.setText(StringDecryptor.decodeText(-2082186069, -594398986,
                new byte[]{}, 449948220));
        labelDetail5.setBold();
        amountLabel2 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab3);
        amountLabel2.setFormatter(8192);
        amountLabel2.setTextColorID(R.color.black);
        labelDetail7 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab4);
        labelDetail7.setTextColorID(R.color.IpchulgeumTitle);
        labelDetail7.setText(StringDecryptor.decryptBytesG(-388668013, 277115312, -154957447,
                new byte[]{}));
        labelDetail7.setBold();
        labelDetail8 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab4);
        labelDetail8.setTextColorID(R.color.black);
        labelNote1 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab5);
        labelNote1.setTextColorID(R.color.IpchulgeumTitle);
        labelNote1.setText(StringDecryptor.decryptText(new byte[]{}, 954931569, 338787201, -535498058));
        labelNote1.setBold();
        dateLabel3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab5);
        dateLabel3.setTextColorID(R.color.black);
        labelNote3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab6);
        labelNote3.setTextColorID(R.color.IpchulgeumTitle);
        labelNote3.setText(StringDecryptor.decodeText(-216804645, -1729156190, new byte[]{},
                1859274671));
        labelNote3.setBold();
        codeLabel2 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab6);
        codeLabel2.setTextColorID(R.color.black);
        infoImage1 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.manginaeyeok_img_info1);
        buttonNote = (SUIButton) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.btn_mangicancel);
        buttonNote.setTextColorID(R.color.white);
        buttonNote.setText(StringDecryptor.decryptString(new byte[]{}, -224899342,
                -1053991340, 489662677, -123399487));
        buttonNote.setBold();
        buttonNote.setEnable(true);
        buttonNote.setOnClickListener(this);
    }

    /**
     * Returns tab 5 to its unqueried state. Labels get the clearing value, both combos are
     * unselected and disabled, the picker goes back to dateText2, the option row and link buttons
     * are hidden, and confirmButton is enabled. applyComboState runs it before applying a reply.
     */
    private void resetSelections() {
        accountLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        typeCombo.setNoSelected();
        typeCombo.setEnabled(false);
        accountNameLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        datePicker.setDate(dateText2);
        optionCombo.setNoSelected();
        optionCombo.setEnabled(false);
        optionLabel.setVisibility(View.INVISIBLE);
        optionCombo.setVisibility(View.INVISIBLE);
        buttonAction1.setVisibility(View.INVISIBLE);
        buttonAction2.setVisibility(View.INVISIBLE);
        confirmButton.setEnable(true);
    }

    /**
     * Clears the six tab-6 value labels; dispatchStep, showQueryResult and handleCheckResult on
     * tab 6 call it.
     */
    private void clearValueLabels() {
        balanceLabel3.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        accountLabel3.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        amountLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelDetail8.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        dateLabel3.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        codeLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
    }

    /**
     * Tab 0 is the only tab whose clear step shows buttonSearch4; the clear steps of tabs 1 to 4
     * hide it.
     */
    private void showButton() {
        buttonSearch4.setVisibility(View.VISIBLE);
        refreshSearchButton();
    }

    // Clears the withdrawable amount of the last search; the all-cash button that copies it stays off
    // until the next search.
    private void refreshSearchButton() {
        labelAmount2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        setButtonEnabled(allCashButton, false);
    }

    /**
     * Clears tab 1: hides buttonSearch4, disables the full-amount button and resets the limit
     * figures, detail labels and amountInput2.
     */
    private void resetInputs() {
        buttonSearch4.setVisibility(View.GONE);
        setButtonEnabled(buttonWithdraw, false);
        labelRow5.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelRow7.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelRow9.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        feeLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelWithdrawable.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        amountInput2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelDepositBank.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        balanceLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
    }

    /**
     * Empties the history table and key list and marks the first page.
     */
    private void clearList() {
        try {
            buttonSearch4.setVisibility(View.GONE);
            historyKeys.getClass().getMethod(StringDecryptor.decipherString(-1010301368, new byte[]{}, -589429482, -1868524932))
                    .invoke(historyKeys);
            isFirstPage = true;
            historyData.clearTableData();
            historyTable.setTableData(historyData);
            // The table is notified only while the history tab is current; otherwise it just holds
            // the cleared data.
            if (accountIndex == 2) {
                historyTable.notifyDataSetChanged();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Clears tab 3's three labels and hides buttonSearch4; showDetailResult calls it before every
     * reply.
     */
    private void clearInfoLabels() {
        buttonSearch4.setVisibility(View.GONE);
        nameLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        codeLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        dateLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
    }

    /**
     * Clears tab 4's three labels and hides buttonSearch4; showSummary calls it on success before
     * filling them.
     */
    private void clearRateLabels() {
        buttonSearch4.setVisibility(View.GONE);
        haejiDateLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelTarget6.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        dateLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
    }


    /**
     * Binds tab 2: accountSlot2, the date label, two date pickers, a caution label and
     * historyTable. The start picker defaults to three months before today and the end picker to
     * Util.getTodayDate(). historyData and historyKeys are created here, so queryHistory and
     * clearList need this method to have run.
     */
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

        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DATE.
        int calendarValue1 = (Integer) cal.getClass()
                .getMethod(StringDecryptor.decryptCalendarAccessor(new byte[]{}, -494707057, 585076575), int.class)
                .invoke(cal, 1);

        int calendarValue2 = (Integer) cal.getClass()
                .getMethod(StringDecryptor.decryptCalendarAccessor(new byte[]{}, -494707057, 585076575), int.class)
                .invoke(cal, 2);
        // Lowering the zero-based month by 3 and writing it back lets the calendar roll into the
        // previous year. With MONTH 1 the value -2 becomes month 10 of the year before, shown as
        // 11 after the +1 below.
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
        // Calendar months start at 0, so one is added for display.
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
        historyStartDatePicker.setOnDatePickerListener(new DatePickerAuthListener(this));
        historyStartDatePicker.setDate(format);

        endDatePicker = (SUIDatePicker) historyTab.getClass()
                .getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class).invoke(historyTab, R.id.history_enddate_btn);
        endDatePicker.setFont(UIFont.defaultFontWithSize(11.0F));
        endDatePicker.setOnDatePickerListener(new DatePickerAuthRetryListener(this));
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
        // Fresh table data and key list; both are reset together from here on.
        historyData = new TableData();
        historyKeys = new ArrayList<String>();

        SUIScrollTableParam param = new SUIScrollTableParam();

        // header and row share the width, font size, line and cell arrays
        int[] header_widths = new int[] {}; 
        Object[] header_titles = new Object[] {};

        UIFont header_font = UIFont.defaultFontWithSize(12.0F); 

        // Header and rows share these font-size and line arrays; only the fifth column has line
        // value 1.
        int[] header_fontsize = new int[] { 10, 10, 10, 10, 10 };
        int[] header_line = new int[] { 0, 0, 0, 0, 1 };

        // Cell rectangles come from the header widths and height 50 and are shared by header and
        // rows.
        Rect[] cellRect = param.getCellRect(header_widths, 50);

        UIFont ST_btnfont1 = UIFont.defaultFontWithSize(10.0F);

        int row_height = 50;
        int[] row_regularFID = new int[] { 0, 0, 0, 0, 0 };
        int[] row_labeltype = new int[] { -1, -1, -1, -1, -1 };
        int[] row_gravity = new int[] {};
        int[] row_format = new int[] {};

        // Only the fifth column gets white text and the c_btn_common_02 image; the other four use
        // ScrollTableText with no image.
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
        // Five, the same as the number of entries in each row handleHistoryResponse builds.
        param.m_iFixCount = 5;
        param.m_iStyle = 0;
        param.m_iRealtimeType = 0;
        param.m_iEachLabelLine = new int[] {};

        historyTable.setInitValue(param);

        // The activity is the table listener, so onScrollEnd triggers next-page loading, while
        // HistoryTableButtonListener receives the fifth-column button presses.
        historyTable.setOnLUITableListener(this);
        historyTable.setOnButtonListener(new HistoryTableButtonListener(this));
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
        // Binds tab 1: accountSlot1 with this activity as search listener, the capital,
        // withdrawable, limit and payment labels, amountInput2, the full-amount button and
        // buttonConfirm2.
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
        // Same number-input settings as amountInput on tab 0.
        amountInput2.setLUINumberInput(16, 15);

        buttonWithdraw = (SUIButton) secondSectionView.getClass()
                .getMethod(StringDecryptor.decryptViewLookup(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class).invoke(secondSectionView, R.id.withdraw_tab_btn_allcash);
        buttonWithdraw.setTextColorID(R.color.white);
        buttonWithdraw.setBold();
        buttonWithdraw.setOnClickListener(this);
        // Disabled until handleAccountResponse sees a withdrawable amount above zero.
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
        // labelRow5, labelRow7 and labelRow9 use formatter 1 for the figures showAmountSummary
        // writes.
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
        // buttonConfirm2 opens showWithdrawConfirmPopup through the withdraw_tab_btn_withdraw case
        // in onClick.
        buttonConfirm2.setOnClickListener(this);
    }

    private void initWithdrawViews() throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Binds tab 0 and creates confirmPopup with its ConfirmListener, so every confirm flow
        // depends on this method having run.
        labelTitle1 = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_title0);
        labelTitle1.setTextColorID(R.color.white);
        labelTitle1.setText(StringDecryptor.decryptBytesJ(2075807340, -1454256654, new byte[0], -339312420, 587017747));
        labelTitle1.setBold();

        balanceLabel = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_title1);

        balanceLabel.setTextColorID(R.color.white);
        balanceLabel.setText(StringDecryptor.decryptBytesJ(1271979349, 1500189788, new byte[0], 1075420030, 2002394954));
        balanceLabel.setBold();

        bankCohandoButton = (SUIButton) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_btn_bankcohando);
        bankCohandoButton.setTextColorID(R.color.white);
        bankCohandoButton.setBackgroundResource(R.drawable.c_btn_common);
        bankCohandoButton.setBold();
        bankCohandoButton.setText(StringDecryptor.decryptBytesE(1468560944, new byte[0], -1931832267, 368714736));
        bankCohandoButton.setTextSize(11.0F);
        bankCohandoButton.setOnClickListener(this);

        accountSelector = (SUIAccount) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.widthdraw_account);
        // accountSelector uses style 2, while the other six tabs' account widgets use 11; it also
        // gets no search listener here.
        accountSelector.setStyle(2);

        amountLabel = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_title_possiblesearch);

        amountLabel.setTextColorID(R.color.IpchulgeumTitle);
        amountLabel.setText(StringDecryptor.decryptBytesH(new byte[0], 980133924, -276246613, -476316532 , -1724304300));
        amountLabel.setBold();

        buttonSearch2 = (SUIButton) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_btn_possiblesearch);
        buttonSearch2.setTextColorID(R.color.white);
        buttonSearch2.setText(StringDecryptor.decryptBytesF(-2077714838, -1911251286, new byte[0], -1495427607));
        buttonSearch2.setBold();
        buttonSearch2.setOnClickListener(this);

        labelAmount2 = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_label_possiblesearch);

        labelAmount2.setTextColorID(R.color.black);

        feeLabel = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_title_price);

        feeLabel.setTextColorID(R.color.IpchulgeumTitle);
        feeLabel.setText(StringDecryptor.decryptBytesJ(-1700981449, 1130332710, new byte[0],-1457335847,  1450806041));
        feeLabel.setBold();

        amountInput = (SUINumberInput) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_input_price);
        amountInput.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        amountInput.setLUINumberInput(16, 15);

        allCashButton = (SUIButton) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_btn_allcash);
        allCashButton.setTextColorID(R.color.white);
        allCashButton.setText(StringDecryptor.decryptBytesJ(208171197, -1445090715, new byte[0], 130610078, -1354834493));
        allCashButton.setBold();
        allCashButton.setOnClickListener(this);
        // Disabled until a successful possible-price search enables it.
        setButtonEnabled(allCashButton, false);

        accountLabel = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_title_bankstock);

        // The account label starts at the clearing value until updateAccountInfo writes the ISA
        // account into it.
        accountLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        accountLabel.setGravity(Gravity.CENTER);
        accountLabel.setBold();
        accountLabel.setTextColorID(R.color.IpchulgeumTitle);

        accountNumberTitleLabel = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_title_accountnumber);

        accountNumberTitleLabel.setText(StringDecryptor.decryptBytesI(2057737342, new byte[0], -375333381, -19217933, 885220811));
        accountNumberTitleLabel.setBold();
        accountNumberTitleLabel.setTextColorID(R.color.IpchulgeumTitle);

        accountNameLabel = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_input_accountnumber);

        accountNameLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        accountNameLabel.setBold();
        accountNameLabel.setGravity(Gravity.CENTER);
        accountNameLabel.setTextColorID(R.color.IpchulgeumTitle);

        labelBank1 = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_text_info);
        labelBank1.setText(StringDecryptor.decryptBytesB(-2001617358, new byte[0], -716758761));
        labelBank1.setBold();
        labelBank1.setTextColorID(R.color.IpchulgeumTitle);

        labelBank2 = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_title_wrap);

        labelBank2.setText(StringDecryptor.decryptBytesH(new byte[0],-1740908090, -512137018, 232758003, -958250997));
        labelBank2.setBold();
        labelBank2.setTextColorID(R.color.IpchulgeumTitle);

        labelBank3 = (SUILabel) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_title_wrap_yesugeum);

        labelBank3.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelBank3.setBold();
        labelBank3.setGravity(Gravity.CENTER);
        labelBank3.setFormatter(65);
        labelBank3.setTextColorID(R.color.IpchulgeumTitle);

        buttonConfirm1 = (SUIButton) depositTabView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(depositTabView, R.id.withdraw_btn_withdraw);

        buttonConfirm1.setTextColorID(R.color.white);
        buttonConfirm1.setText(StringDecryptor.decryptBytesD(new byte[0], 277304173, 1326742940, 1924174327));
        buttonConfirm1.setBold();
        buttonConfirm1.setOnClickListener(this);

        // make confirmPopup
        confirmPopup = new ChulgeumConfirmPopup(this);
        // ConfirmListener receives the popup's button events for both tab-0 and tab-1 flows.
        confirmPopup.setOnChulgeumConfirmListener(new ConfirmListener(this));
    }

    /**
     * Binds tab 3: accountSlot3 with this activity as search listener, title and unit labels, the
     * three value labels showDetailResult fills, two info labels, and buttonSource, which sends
     * requestDetail.
     */
    private void initHaejiViews() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        accountSlot3 = (SUIAccount) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.widthdraw_account_haejisinghcungtab);
        accountSlot3.setStyle(11);

        accountSlot3.setOnAccountSearchListener(this);

        haejiTitle1Label = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab1);

        haejiTitle1Label.setTextColorID(R.color.IpchulgeumTitle);
        haejiTitle1Label.setText(StringDecryptor.decryptBytesA(new byte[0], 636988674, 1514745950));
        haejiTitle1Label.setBold();

        haejiWon1Label = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab_won1);

        haejiWon1Label.setTextColorID(R.color.IpchulgeumTitle);
        haejiWon1Label.setText(StringDecryptor.decryptBytesC(-2134913031, 1752400064, new byte[0]));
        haejiWon1Label.setBold();

        nameLabel = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_label_totalprice);

        nameLabel.setFormatter(37);
        nameLabel.setTextColorID(R.color.black);

        haejiTitle2Label = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab2);

        haejiTitle2Label.setTextColorID(R.color.IpchulgeumTitle);
        haejiTitle2Label.setText(StringDecryptor.decryptBytesA(new byte[0], -2100938104, 1844481313));
        haejiTitle2Label.setBold();

        codeLabel = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_haejiyejung_date_sinchung);
        codeLabel.setFormatter(8192);
        // codeLabel is the only tab-3 value label drawn in red.
        codeLabel.setTextColor(Color.RED);

        haejiTitle3Label = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab3);

        haejiTitle3Label.setTextColorID(R.color.IpchulgeumTitle);
        haejiTitle3Label.setText(StringDecryptor.decryptBytesC(-685699450, -1452849961, new byte[0]));
        haejiTitle3Label.setBold();

        haejiWon2Label = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab_won2);

        haejiWon2Label.setTextColorID(R.color.IpchulgeumTitle);
        haejiWon2Label.setText(StringDecryptor.decryptBytesC(-2134913031, 1752400064, new byte[0]));
        haejiWon2Label.setBold();

        dateLabel = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_label_youbo);

        dateLabel.setFormatter(37);
        dateLabel.setTextColorID(R.color.black);

        haejiImgInfo1Label = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_haejisinchung_img_info1);

        haejiImgInfo1Label.setText(StringDecryptor.decryptBytesI(1483019091, new byte[0], 247394326, -1949186146, -1055973746));
        haejiImgInfo1Label.setBold();

        haejiImgInfo2Label = (SUILabel) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_haejisinchung_img_info2);

        buttonSource = (SUIButton) fourthSectionView.getClass()
                .getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
                invoke(fourthSectionView, R.id.withdraw_btn_haejisinchung);

        buttonSource.setTextColorID(R.color.white);
        buttonSource.setText(StringDecryptor.decryptBytesC(-767774819, -368507085, new byte[0]));
        buttonSource.setBold();
        buttonSource.setEnable(true);
        buttonSource.setOnClickListener(this);

    }

    // Child views are looked up through a reflectively resolved method of the section view.
    private void initViews3()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // Binds tab 4: account with this activity as search listener, three title labels, the
        // three value labels showSummary fills, an info label and buttonTarget, which sends
        // requestSecondQuery.
        View fifthSectionView = this.fifthSectionView;
        String viewId3 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter3 = fifthSectionView.getClass().getMethod(viewId3, int.class);
        this.account = (SUIAccount) viewGetter3.invoke(fifthSectionView, R.id.widthdraw_account_haejinaeyeoktab);
        this.account.setStyle(11);
        this.account.setOnAccountSearchListener(this);

        View fifthSectionView1 = this.fifthSectionView;
        String viewId15 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter15 = fifthSectionView1.getClass().getMethod(viewId15, int.class);
        this.labelTarget1 = (SUILabel) viewGetter15.invoke(fifthSectionView1, R.id.withdraw_title_haejinaeyeoktab1);
        this.labelTarget1.setTextColorID(R.color.IpchulgeumTitle);
        this.labelTarget1.setText(StringDecryptor.decryptBytesC(-1685808511, -1085175661, new byte[]{}));
        this.labelTarget1.setBold();
        View fifthSectionView2 = this.fifthSectionView;
        String viewId4 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter4 = fifthSectionView2.getClass().getMethod(viewId4, int.class);
        this.haejiDateLabel = (SUILabel) viewGetter4.invoke(fifthSectionView2, R.id.withdraw_haeji_date);
        this.haejiDateLabel.setTextColorID(R.color.black);
        View fifthSectionView3 = this.fifthSectionView;
        String viewId5 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter5 = fifthSectionView3.getClass().getMethod(viewId5, int.class);
        this.labelTarget3 = (SUILabel) viewGetter5.invoke(fifthSectionView3, R.id.withdraw_title_haejinaeyeoktab2);
        this.labelTarget3.setTextColorID(R.color.IpchulgeumTitle);
        this.labelTarget3.setText(StringDecryptor.decryptBytesA(new byte[]{}, -2100938104, 1844481313));
        this.labelTarget3.setBold();

        View fifthSectionView4 = this.fifthSectionView;
        String viewId6 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter6 = fifthSectionView4.getClass().getMethod(viewId6, int.class);
        this.dateLabel2 = (SUILabel) viewGetter6.invoke(fifthSectionView4, R.id.withdraw_haejiyejung_date_naeyeok);
        this.dateLabel2.setFormatter(8192);
        this.dateLabel2.setTextColorID(R.color.black);

        View fifthSectionView5 = this.fifthSectionView;
        String viewId7 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter7 = fifthSectionView5.getClass().getMethod(viewId7, int.class);
        this.labelTarget5 = (SUILabel) viewGetter7.invoke(fifthSectionView5, R.id.withdraw_title_haejinaeyeoktab3);
        this.labelTarget5.setTextColorID(R.color.IpchulgeumTitle);
        this.labelTarget5.setText(StringDecryptor.decryptBytesF(-216804645, -1729156190, new byte[]{}, 1859274671));
        this.labelTarget5.setBold();
        View fifthSectionView6 = this.fifthSectionView;
        String viewId8 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter8 = fifthSectionView6.getClass().getMethod(viewId8, int.class);
        this.labelTarget6 = (SUILabel) viewGetter8.invoke(fifthSectionView6, R.id.withdraw_label_sangpumname);
        this.labelTarget6.setTextColorID(R.color.black);
        View fifthSectionView7 = this.fifthSectionView;
        String viewId9 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter9 = fifthSectionView7.getClass().getMethod(viewId9, int.class);
        this.labelTarget7 = (SUILabel) viewGetter9.invoke(fifthSectionView7, R.id.withdraw_haejinaeyeok_img_info1);
        View fifthSectionView8 = this.fifthSectionView;
        String viewId10 = StringDecryptor.decryptBytesH(new byte[]{}, 1520792732, 711938873, -1402248344, -1036558452);
        Method viewGetter10 = fifthSectionView8.getClass().getMethod(viewId10, int.class);
        this.buttonTarget = (SUIButton) viewGetter10.invoke(fifthSectionView8, R.id.withdraw_btn_haejicancel);
        this.buttonTarget.setTextColorID(R.color.white);
        this.buttonTarget.setText(StringDecryptor.decryptBytesH(new byte[]{}, -224899342, -1053991340, 489662677, -123399487));
        this.buttonTarget.setBold();
        this.buttonTarget.setOnClickListener(this);
    }

    /**
     * Shows the selected ISA account on tab 0. Without one, the account label gets a decoded text,
     * buttonConfirm1 is disabled and a notice with LogoutNotiListener opens, and no customer query
     * is sent.
     */
    private void updateAccountInfo()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        AccountInfo selectedAccountInfo = App.getInstance().getAccountManager().getSelectedISAAccountInfo();
        if (selectedAccountInfo == null) {
            this.accountLabel.setText(StringDecryptor.decryptBytesC(-2071004585, 1270444114, new byte[]{}));
            this.buttonConfirm1.setEnable(false);
            LUINotiPopup popup = new LUINotiPopup(this,
                    StringDecryptor.decryptBytesB(1820670278, new byte[]{}, 1475382121),
                    StringDecryptor.decryptBytesA(new byte[]{}, 1612770803, -1571234015),
                    StringDecryptor.decryptBytesI(-113172879, new byte[]{}, -983339550, -977961980, -311342791));
            popup.setOnPressButtonListener(new LogoutNotiListener(this));
            popup.showDialog();
            return;
        } else {
            String accountName = App.getInstance().getAccountManager().getISAAccountName();
            String accountSeq = App.getInstance().getAccountManager().getISAAccountSeq();
            SUILabel suiLabel = this.accountLabel;
            // The label reads the account number, a separator, the account sequence and a closing
            // text; accountNameLabel gets the account name.
            StringBuilder sb = new StringBuilder();
            String accountNumber = selectedAccountInfo.getAccountNumber();
            Method getter68 = sb.getClass().getMethod(StringDecryptor.decryptBytesI(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            sb = (StringBuilder) getter68.invoke(sb, accountNumber);
            String separator = StringDecryptor.decryptBytesH(new byte[]{}, 664162154, -2086666573, 209387418, 2021094178);
            Method getter70 = sb.getClass().getMethod(StringDecryptor.decryptBytesI(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            sb = (StringBuilder) getter70.invoke(sb, separator);
            Method getter71 = sb.getClass().getMethod(StringDecryptor.decryptBytesI(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            sb = (StringBuilder) getter71.invoke(sb, accountSeq);
            String closingParen = StringDecryptor.decryptBytesG(1861865839, -1113859333, -2016976348, new byte[]{});
            Method getter66 = sb.getClass().getMethod(StringDecryptor.decryptBytesI(-1266407138, new byte[]{}, 1061766870, -315254082, -474463310), String.class);
            sb = (StringBuilder) getter66.invoke(sb, closingParen);
            Method getter67 = sb.getClass().getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
            String displayText = (String) getter67.invoke(sb);
            suiLabel.setText(displayText);
            this.accountNameLabel.setText(accountName);
            // queryCustomer runs only when an account exists, and its reply fills labelBank3.
            this.queryCustomer();
            return;
        }
    }

    /**
     * Sent by bankCohandoButton: accountSelector's two slices go through cancelController.
     */
    private void queryWithdrawal()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        String fullAcct1 = this.accountSelector.getFullAccountNumber();
        Method substringMethod = fullAcct1.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String prefix = (String) substringMethod.invoke(fullAcct1, 0, 8);

        String fullAcct2 = this.accountSelector.getFullAccountNumber();
        Method suffixMethod = fullAcct2.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String suffix = (String) suffixMethod.invoke(fullAcct2, 8, 10);
        String serviceId = StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
        this.cancelController.Query(serviceId, prefix, suffix);
    }

    /**
     * Shown by checkDateResult when the stored date does not come after today; NotiDismissListener
     * handles the press.
     */
    private void showInfoPopup2() {
        String header = StringDecryptor.decryptBytesJ(1270875602, -1271410409, new byte[]{}, -405401788, -187942329);
        String body = StringDecryptor.decryptBytesC(208698897, -920036656, new byte[]{});
        String confirm = StringDecryptor.decryptBytesI(401599902, new byte[]{}, 836085655, 1703010507, -1523323184);
        LUINotiPopup popup = new LUINotiPopup(this, header, body, confirm);
        popup.setOnPressButtonListener(new NotiDismissListener(this));
        popup.showDialog();
    }

    /**
     * Shown by checkDateResult when the stored date comes after today; it uses the same header as
     * showInfoPopup2, a different body, and NotiConfirmListener.
     */
    private void showConfirmPopup() {
        String header = StringDecryptor.decryptBytesJ(1270875602, -1271410409, new byte[]{}, -405401788, -187942329);
        String body = StringDecryptor.decryptBytesJ(-1819109342, -1816841335, new byte[]{}, -124401144, -493579338);
        String confirm = StringDecryptor.decryptBytesI(401599902, new byte[]{}, 836085655, 1703010507, -1523323184);
        LUINotiPopup popup = new LUINotiPopup(this, header, body, confirm);
        popup.setOnPressButtonListener(new NotiConfirmListener(this));
        popup.showDialog();
    }

    /**
     * Shown after a successful queryAmount reply; NotiAckListener handles the press.
     */
    private void showWarningPopup() {
        String header = StringDecryptor.decryptBytesI(1460705535, new byte[]{}, 1042476420, 1755244299, 1471882008);
        String body = StringDecryptor.decryptBytesK(-525258876, 812869018, 298434731, new byte[]{}, -1273029256);
        String confirm = StringDecryptor.decryptBytesI(401599902, new byte[]{}, 836085655, 1703010507, -1523323184);
        LUINotiPopup popup = new LUINotiPopup(this, header, body, confirm);
        popup.setOnPressButtonListener(new NotiAckListener(this));
        popup.showDialog();
    }

    /**
     * Used on tab 0 when the selected account's characters 8–10 equal a decoded code. The two
     * slices and the zero-filled amount go through accountInfoController, and handleAlertResult
     * opens the warning popup.
     */
    private void queryAmount()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        String fullAcct1 = this.accountSelector.getFullAccountNumber();
        Method substringMethod = fullAcct1.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String prefix = (String) substringMethod.invoke(fullAcct1, 0, 8);

        String fullAcct2 = this.accountSelector.getFullAccountNumber();
        Method suffixMethod = fullAcct2.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, 1139584219, -1878395957, -1258022739, -1320351292), int.class, int.class);
        String suffix = (String) suffixMethod.invoke(fullAcct2, 8, 10);
        CharSequence seq = this.amountInput.getText();
        Method toStringMethod = seq.getClass().getMethod(StringDecryptor.decryptBytesK(-1349549815, -69676644, -2126230316, new byte[]{}, 408452707));
        // amount is stored without commas, so it is ready for later steps as well as this request.
        this.amount = (String) toStringMethod.invoke(seq);
        this.amount = DataFormatter.removeComma(this.amount);
        // Widened to 15 characters; for example an input of 1,500 becomes 1500 before widening.
        String paddedAmount = Util.FillZeroWithValue(this.amount, 15);
        String serviceId = StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
        this.accountInfoController.Query(serviceId, prefix, suffix, paddedAmount);
    }

    /**
     * Skips the query when the customer number equals the clearing value. Otherwise it pads the
     * number with spaces to width 8 and asks chulgeumController, whose reply reaches
     * showStatusResult.
     */
    private void queryCustomer()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        String custNo = App.getInstance().getMainStartActivityContext().getCustNum();
        String emptyStr = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
        Method equalsMethod = custNo.getClass().getMethod(StringDecryptor.decryptBytesL(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}), Object.class);
        if (! (Boolean) equalsMethod.invoke(custNo, emptyStr)) {
            String serviceId = StringDecryptor.decryptBytesK(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
            String paddedCust = Util.FillSpaceWithValue(custNo, 8);
            this.chulgeumController.Query(serviceId, paddedCust);
        }
    }

    // Creates a data controller for the service and stores it in the map under the given key.
    private void registerController(String key, String serviceId)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        WingDataController ctrl = (WingDataController) this.addDC(2, serviceId);
        HashMap<String, WingDataController> map = this.controllerMap;
        Method putMethod = map.getClass().getMethod(StringDecryptor.decryptBytesB(2139985524, new byte[]{}, 1629971864), Object.class, Object.class);
        putMethod.invoke(map, key, ctrl);
    }

    // The packet manager and maps come first: registerDataControllers puts its controllers into
    // controllerMap.
    private void initControllers() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        initCollections();
        // Groups A and B only assign the directly queried controllers to fields; the map is filled
        // by registerDataControllers alone.
        initControllersGroupA();
        initControllersGroupB();
        registerDataControllers();
    }

    /**
     * Creates the tab-1 and tab-2 controllers. accountDataController answers in
     * handleAccountResponse, chulgeumRequestController in handleWithdrawResult2 and
     * historyQueryController in handleHistoryResponse. priceDataController answers in
     * showNoticeOrError, accountCheckQuery in handleConfirmResult and confirmQuery in
     * showAmountSummary.
     */
    private void initControllersGroupA()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        this.accountDataController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesD(new byte[]{}, -1503403684, 1531980449, -108220242));
        this.chulgeumRequestController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesA(new byte[]{}, -947878638, 962269223));
        this.historyQueryController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesK(276658090, 1082162083, -1438500670, new byte[]{}, 1951088481));
        this.priceDataController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesG(-1947482835, -1503537768, 482299185, new byte[]{}));
        this.accountCheckQuery = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesL(63458358, -322872182, 634349328, -996102839, new byte[]{}));
        this.confirmQuery = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesB(-2054091060, new byte[]{}, 545265389));
    }

    /**
     * Creates the controllers of tabs 3 to 6. accountQueryOne answers in showSummary,
     * balanceDataController in checkDateResult, certController in showDetailResult and
     * accountQueryTwo in handleStatusResult. accountQueryThree answers in applyComboState,
     * accountQueryController in showQueryResult and resultDataController in handleCheckResult.
     * cancelController serves queryWithdrawal.
     */
    private void initControllersGroupB()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        this.accountQueryOne = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesL(-1051775602, -287255369, 1645381906, 2121286388, new byte[]{}));
        this.balanceDataController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesF(1153991389, 1370090921, new byte[]{}, 1642718542));
        this.certController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesF(153541725, 237432449, new byte[]{}, 1781878620));
        this.accountQueryTwo = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesB(-1147279751, new byte[]{}, 1008614674));
        this.cancelController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesK(-1786316116, -1110941339, 1989901502, new byte[]{}, 340554433));
        this.accountQueryThree = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesD(new byte[]{}, -1559397791, 11668825, -2044714470));
        this.accountQueryController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesB(-197850359, new byte[]{}, 1978759659));
        this.resultDataController = (WingDataController) this.addDC(2,
                StringDecryptor.decryptBytesD(new byte[]{}, 2053861175, 506460651, -588542028));
    }

    /**
     * Resets the callback flag before enabling confirmButton, so onResume enables the button once
     * for each time the flag is set.
     */
    private void enableConfirm() {
        GlobalValues.g_isCallbackRight = StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]);
        this.confirmButton.setEnable(true);
    }

    /**
     * Switches tab from code: handleLocalMessage and onResume call it with 0 or 5.
     */
    private void selectTab(int index) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        scrollViewTabs  = (HorizontalScrollView) findViewById(R.id.isa_ipchulgeum_tab_bar_hscrollview);
        // Tab 0 scrolls the strip to x 0 and tab 5 to x 1900 through a reflected two-int call on
        // the scroll view; other tabs leave the scroll position.
        if( index == 0 ){
            String decrypted1 = StringDecryptor.decryptBytesB(1357389638,
                    new byte[]{}, -2085056414);
            HorizontalScrollView scrollView = scrollViewTabs; Method method = scrollView.getClass().getMethod(decrypted1, int.class,
                    int.class); Object[] args = new Object[]{0, 0}; method.invoke(scrollView, args);
        }
        else if( index == 5 ){
            String decrypted = StringDecryptor.decryptBytesB(1357389638,
                    new byte[]{}, -2085056414);
            HorizontalScrollView scrollView = scrollViewTabs; Method method = scrollView.getClass().getMethod(decrypted, int.class,
                    int.class); Object[] args = new Object[]{1900, 0}; method.invoke(scrollView, args);
        }
        // accountIndex is stored before clearSecureInput, so dispatchStep clears the new tab's
        // panel and the secure input reset hits the new tab's widget.
        this.accountIndex = index;
        tabSelector.setSelectButtonIndex(index);
        clearSecureInput(index, false);
    }


    // ========================== OnReceivePacket (메인 분기) ==========================
    @Override
    public int OnReceivePacket(int ID, Object obj1, Object obj2) {
        try {
            // While paused, the reply only reaches the base class and no handler runs.
            if (this.ActivityState == this.ID_ONPAUSE) return super.OnReceivePacket(ID, obj1, obj2);

            // Packet 87 carries a WingDataController in obj2. Its m_ioName is compared in turn
            // with the service names given to addDC, and the first equal name picks the handler.
            // Plain and E2E withdraw share handleWithdrawResult, and both OTP checks share
            // handleOtpRetryResult. A name matching none falls through, and the base
            // OnReceivePacket runs afterwards for every ID.
            if (ID == 87) {
                WingDataController dc = (WingDataController) obj2;
                // dispatch the response by its I/O name; the first match wins
                match: {
                    // Service of the first pair in registerDataControllers, sent by
                    // requestPossiblePrice.
                    boolean match_var0 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesG(266712370,
                            -722472380, -444006467,
                            new byte[]{}));
                    if (match_var0) {
                        handlePriceResponse(dc);
                        break match;
                    }
                    // Fee service, sent by requestSoosooFee.
                    boolean match_var1 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesJ(-846831897,
                            714318964, new byte[]{}, 1464669283,
                            -1459884696));
                    if (match_var1) {
                        handleSoosooFeeResponse(dc);
                        break match;
                    }
                    // Security-media service, sent by requestSecurityMedia.
                    boolean match_var2 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(-86334390,
                            -842499451, new byte[]{}, -1612892651));
                    if (match_var2) {
                        handleSecurityMediaResponse(dc);
                        break match;
                    }
                    // Plain withdraw service from requestWithdraw.
                    boolean match_var3 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesD(new byte[]{},
                            -1796214907, -705368660,
                            -1932133149));
                    if (match_var3) {
                        handleWithdrawResult(dc);
                        break match;
                    }
                    // E2E withdraw service from requestWithdraw.
                    boolean match_var4 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesL(-1487416071,
                            -1521576077, -1148145585,
                            1883695340, new byte[]{}));
                    if (match_var4) {
                        handleWithdrawResult(dc);
                        break match;
                    }
                    // OTP check service from requestCertificateOtp.
                    boolean match_var5 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(119908809,
                            -362777212, new byte[]{}, -1077878563));
                    if (match_var5) {
                        handleOtpRetryResult(dc);
                        break match;
                    }
                    // E2E OTP check service from requestCertificateOtpE2E.
                    boolean match_var6 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesJ(82335839,
                            825012448, new byte[]{}, 2110017514,
                            1149774230));
                    if (match_var6) {
                        handleOtpRetryResult(dc);
                        break match;
                    }
                    // Security-card service from requestSecurityCard.
                    boolean match_var7 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(1748380656,
                            -1026207257, new byte[]{}, -1391276508));
                    if (match_var7) {
                        handleCertificateResult(dc);
                        break match;
                    }
                    // accountInfoController's service, sent by queryAmount.
                    boolean match_var8 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(451250490,
                            -294675228, new byte[]{}, 1689817463));
                    if (match_var8) {
                        handleAlertResult(dc);
                        break match;
                    }
                    // Smart-OTP PIN service from requestSmartOtpPin.
                    boolean match_var9 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesA(new byte[]{},
                            -206292639, -715382604));
                    if (match_var9) {
                        handleSmartOtpPinResponse(dc);
                        break match;
                    }
                    // chulgeumController's service, sent by queryCustomer.
                    boolean match_var10 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesJ(486707224,
                            -564854747, new byte[]{}, 120622110,
                            -516307749));
                    if (match_var10) {
                        showStatusResult(dc);
                        break match;
                    }
                    // OTP transaction info service from requestOtpGeoraeInfo.
                    boolean match_var11 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesH(new byte[]{},
                            -1596695915, 1967859910,
                            413854433, -1009926019));
                    if (match_var11) {
                        handleOtpInfoResponse(dc);
                        break match;
                    }
                    // OTP transaction confirm service from requestOtpGeoraeConfirm.
                    boolean match_var12 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesC(1113878133,
                            440949141, new byte[]{}));
                    if (match_var12) {
                        handleOtpConfirmResponse(dc);
                        break match;
                    }
                    // accountDataController's service, sent by queryAccountDetail.
                    boolean match_var13 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesD(new byte[]{},
                            -1503403684, 1531980449,
                            -108220242));
                    if (match_var13) {
                        handleAccountResponse(dc);
                        break match;
                    }
                    // chulgeumRequestController's service, sent by requestWithdraw2.
                    boolean match_var14 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesA(new byte[]{},
                            -947878638, 962269223));
                    if (match_var14) {
                        handleWithdrawResult2(dc);
                        break match;
                    }
                    // historyQueryController's service, sent by queryHistory and by onScrollEnd's
                    // QueryNext.
                    boolean match_var15 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesK(276658090,
                            1082162083, -1438500670,
                            new byte[]{}, 1951088481));
                    if (match_var15) {
                        handleHistoryResponse(dc);
                        break match;
                    }
                    // priceDataController's service, sent by queryLinkedAccount.
                    boolean match_var16 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesG(-1947482835,
                            -1503537768, 482299185,
                            new byte[]{}));
                    if (match_var16) {
                        showNoticeOrError(dc);
                        break match;
                    }
                    // accountCheckQuery's service, sent by requestAccountCheck.
                    boolean match_var17 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesL(63458358,
                            -322872182, 634349328, -996102839,
                            new byte[]{}));
                    if (match_var17) {
                        handleConfirmResult(dc);
                        break match;
                    }
                    // confirmQuery's service, sent by requestConfirm.
                    boolean match_var18 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesB(-2054091060,
                            new byte[]{}, 545265389));
                    if (match_var18) {
                        showAmountSummary(dc);
                        break match;
                    }
                    // accountQueryOne's service, sent by requestFirstQuery.
                    boolean match_var19 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesL(-1051775602,
                            -287255369, 1645381906, 2121286388,
                            new byte[]{}));
                    if (match_var19) {
                        showSummary(dc);
                        break match;
                    }
                    // balanceDataController's service, sent by requestDetail.
                    boolean match_var20 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(1153991389,
                            1370090921, new byte[]{}, 1642718542));
                    if (match_var20) {
                        checkDateResult(dc);
                        break match;
                    }
                    // certController's service, sent by requestSummary.
                    boolean match_var21 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesF(153541725,
                            237432449, new byte[]{}, 1781878620));
                    if (match_var21) {
                        showDetailResult(dc);
                        break match;
                    }
                    // accountQueryTwo's service, sent by requestSecondQuery.
                    boolean match_var22 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesB(-1147279751,
                            new byte[]{}, 1008614674));
                    if (match_var22) {
                        handleStatusResult(dc);
                        break match;
                    }
                    // accountQueryThree's service, sent by requestThirdQuery.
                    boolean match_var23 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesD(new byte[]{},
                            -1559397791, 11668825,
                            -2044714470));
                    if (match_var23) {
                        applyComboState(dc);
                        break match;
                    }
                    // accountQueryController's service, sent by queryAccountInfo.
                    boolean match_var24 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesB(-197850359,
                            new byte[]{}, 1978759659));
                    if (match_var24) {
                        showQueryResult(dc);
                        break match;
                    }
                    // resultDataController's service, sent by sendWithdrawQuery.
                    boolean match_var25 = (Boolean) dc.m_ioName.getClass().getMethod(StringDecryptor.decryptBytesL(113009413,
                            1397208620, 1415619733,
                            1996744124, new byte[]{}), Object.class).invoke(dc.m_ioName, StringDecryptor.decryptBytesD(new byte[]{},
                            2053861175, 506460651,
                            -588542028));
                    if (match_var25) {
                        handleCheckResult(dc);
                        break match;
                    }
                }
            }

            return super.OnReceivePacket(ID, obj1, obj2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks a certificate password against the user's unexpired certificates. The list is loaded
     * from the main context, filtered by expiry time, and the entry at certIndex is taken through
     * a reflected one-int call. MTSPacketCert.CheckCertPasswd then checks that entry. Only a
     * result of 0 or more returns true; -1001, -3002 and any other negative result return false.
     */
    public boolean checkCertPassword(int certIndex, String certPassword) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Vector<KSCertificate> vecCert;

        try {
            vecCert = KSCertificateLoader
                    .getUserCertificateList(App
                            .getInstance().getMainStartActivityContext());

            // A KSException while loading or filtering goes to a reflected no-argument call on the
            // exception, and the method returns false.
            vecCert = KSCertificateLoader.FilterByExpiredTime(vecCert);
        } catch (KSException e) {
            String decrypted = StringDecryptor.decryptBytesK(1509935574,
                    778633394, -2056657917,
                    new byte[]{}, -619439257); e.getClass().getMethod(decrypted).invoke(e);

            return false;
        }

        int chkRet = MTSPacketCert.CheckCertPasswd((KSCertificate) vecCert.getClass().getMethod(StringDecryptor.decryptBytesF(1101602845,
                -1634921174, new byte[]{}, -1713070681), int.class).invoke(vecCert, certIndex), certPassword);

        if (chkRet == -1001) {
            return false;
        } else if (chkRet == -3002) {
            return false;
        }

        if (chkRet >= 0) {
            return true;
        }

        return false;
    }

    @Override
    public void handleLocalMessage(Message msg) {
        // Methods are called by reflection under encrypted names, so checked exceptions are rethrown unchecked.
        try {
            // Messages that arrive while the screen is paused are dropped, not queued.
            if (ActivityState == ID_ONPAUSE) //Pause 상태일 경우 메시지 처리 하지 않는다.
                return;


            // Message 1001 reads GlobalValues.g_isStart. One decoded value opens tab 0 and another
            // opens tab 5, and the flag is reset to the clearing value first so it acts only once.
            // Any other value redraws the current tab.
            if(msg.what == 1001) 
            {
                String isStart = GlobalValues.g_isStart;
                String expected = StringDecryptor.decrypt(new byte[]{}, 1892125488, 1364187521);
                if( (Boolean) isStart.getClass()
                        .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                        new byte[]{}), Object.class).invoke(isStart, expected) )
                {
                    GlobalValues.g_isStart = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
                    selectTab(0);
                }
                else
                {
                    String isStart2 = GlobalValues.g_isStart;
                    String alternative = StringDecryptor.decrypt(1255240729, 303254119, new byte[]{}, 316563130, 638830710);
                    if( (Boolean) isStart2.getClass()
                            .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                            new byte[]{}), Object.class).invoke(isStart2, alternative) )
                    {
                        GlobalValues.g_isStart = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
                        selectTab(5);
                    }
                    else
                    {
                        onTabSelected(accountIndex);
                    }
                }
            }

            // Message 1000 sets up the current tab's account control again and clears its panel
            // without sending a query. It is checked separately from 1001.
            if(msg.what == 1000) 
            {
                if (accountIndex == 0 ) {
                    accountSelector.setAccountCtrl();
                } else if (accountIndex == 1 ) {
                    accountSlot1.setAccountCtrl();
                } else if (accountIndex == 2 ) {
                    accountSlot2.setAccountCtrl();
                } else if (accountIndex == 3 ) {
                    accountSlot3.setAccountCtrl();
                } else if (accountIndex == 4 ) {
                    account.setAccountCtrl();
                } else if (accountIndex == 5 ) {
                    accountSearch.setAccountCtrl();
                } else if (accountIndex == 6 ) {
                    accountSlot6.setAccountCtrl();
                }

                this.dispatchStep();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Receives the secure keypad result for request codes 2008, 2009 or 2010 started by
     * showSecurityKeypad.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // Set for every result, including one with no Intent.
            App.getInstance().getMainStartActivityContext().isFromCert = true;

            if ( data == null )
            {
                return;
            }

            // With resultCode 0 nothing is applied: the method returns when one extra is missing
            // and otherwise also ends without changes.
            if (resultCode == 0)
            {
                String extraKey = StringDecryptor.decrypt(1826259697, 366261434, -2097174499,
                        new byte[]{}, -1391507198);
                if ((String) data.getClass()
                        .getMethod(StringDecryptor.decrypt(-1340629543, -1162951690, 85195095,
                        new byte[]{}, -140433720), String.class).invoke(data, extraKey) == null)
                {
                    StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
                    return;
                }
            }
            else
            {
                // Any other result code: the cipher text, the secure key bytes and an int length
                // are read from the Intent. The key bytes are stored under the same decoded name
                // showSecurityKeypad uses for its 16 key bytes.
                String signKey = StringDecryptor.decrypt(-507541302, 829211541,
                        new byte[]{}, 115440863, 1463397085);
                String signData = (String) data.getClass()
                        .getMethod(StringDecryptor.decrypt(-1340629543, -1162951690, 85195095,
                        new byte[]{}, -140433720), String.class).invoke(data, signKey);
                String secureKeyName = StringDecryptor.decrypt(new byte[]{}, 179368966,
                        -1898138899, 2126555523, -2097754702);
                byte[] secureKey = (byte[]) data.getClass()
                        .getMethod(StringDecryptor.decrypt(926899130, new byte[]{}, 1689803471),
                        String.class).invoke(data, secureKeyName);
                String lengthName = StringDecryptor.decrypt(2060112320, new byte[]{},
                        -461983507, -973199704, 1175212333);
                int saltKeyLen = (Integer) data.getClass()
                        .getMethod(StringDecryptor.decrypt(-2121045223, -1125150652, 266818275,
                        new byte[]{}), String.class, int.class).invoke(data, lengthName, 0);
                try
                {
                    TransKeyCipher cipher;
                    cipher = new TransKeyCipher(StringDecryptor.decrypt(1619930559, new byte[]{},
                            1258192263, 2061468760));
                    cipher.setSecureKey(secureKey);
                    // The output buffer takes its size from the int extra, whose default is 0 when
                    // the extra is absent.
                    byte[] output = new byte[saltKeyLen];
                    if (cipher.getDecryptCipherData(signData, output))
                    {
                        String data0 = new String(output);

                        if ( data0 != null )
                        {
                            // 2008 writes the decrypted text to accountNameLabel and
                            // accountNumber2, and keeps the cipher text in certCipherKey, which
                            // moves requestWithdraw to its E2E path. 2009 passes the cipher and
                            // decrypted texts to the popup's OTP field. 2010 sets its certificate
                            // field, and other codes change nothing.
                            switch (requestCode)
                            {
                            case 2008:
                                accountNameLabel.setText(data0);
                                accountNumber2 = data0;
                                certCipherKey = signData;
                                break;
                            case 2009:
                                confirmPopup.setOtpText(signData, data0);
                                break;
                            case 2010:
                                confirmPopup.setCertText(data0);
                                break;
                            default:
                                break;
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // A cipher failure goes to a reflected no-argument call on the exception and
                    // leaves every field unchanged.
                    e.getClass()
                            .getMethod(StringDecryptor.decrypt(1509935574, 778633394, -2056657917,
                            new byte[]{}, -619439257)).invoke(e);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    @Override
    public void onClick(View v) 
    {
        try {
            // The id from a reflected no-argument call on the view is used only by the switch; the
            // buttons before it are matched with their fields by equality.
            int viewId = (Integer) v.getClass()
                    .getMethod(StringDecryptor.decrypt(-1894642020, new byte[]{}, 844383432)).invoke(v);

            if ( (Boolean) v.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(v, backButton) ) 
            {
                // Back pops the main context's back stack and shows the view it returns.
                String viewId2 = App.getInstance().getMainStartActivityContext().getBackStack().pop();
                App.getInstance().getMainStartActivityContext().gotoView(viewId2, false, null, true);
                return;
            }

            if ( (Boolean) v.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(v, buttonSearch4) ){
                showInfoPopup();
                return;
            }

            // The buttonSource, buttonTarget and two link-button branches do not return. After
            // them, control reaches the password-length check and the switch, whose default case
            // ends the click for their ids.
            if ( (Boolean) v.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(v, buttonSource) ){
                requestDetail();
            }

            if ( (Boolean) v.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(v, buttonTarget) ){
                requestSecondQuery();
            }

            if ( (Boolean) v.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(v, bankCohandoButton) ){
                queryWithdrawal();
                return;
            }

            if ( (Boolean) v.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(v, buttonAction1) ){
                StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
                String queryId = (App.ET)
                        ? StringDecryptor.decrypt(new byte[]{}, 67911333, 824036987, -774251113, 1375348998)
                        : StringDecryptor.decrypt(475898777, new byte[]{}, -232632742, 144941466, -544956814);
                // App.ET chooses between two decoded ids for the page the main context opens.
                // setURLViewFlag(true) follows, and onResume later skips its refresh when coming
                // back from that page.
                App.getInstance().getMainStartActivityContext().gotoView(StringDecryptor.decrypt(new byte[]{}, 639096426, -479805659), true, queryId, true);
                App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
            }

            if ( (Boolean) v.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(v, buttonAction2) ){
                StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
                // Builds the second link's query text. accountSearch's number and the user's name
                // are each encrypted with Util.getEncryptAES under a decoded key. The text is a
                // prefix chosen by App.ET, then decoded labels before the encrypted account, the
                // encrypted name and the option number. For example, optionCombo index 0 gives 1.
                String aesKey = StringDecryptor.decrypt(1777269430, -338160018, 1538400262, -1602778985,
                        new byte[]{});
                String accountNumber = accountSearch.getFullAccountNumber();
                String userName = App.getInstance().getUserInfo().mUserName;
                StringBuilder offsetBuilder = new StringBuilder();
                int selectIndex = optionCombo.getSelectIndex() + 1;
                StringBuilder offsetBuilder1 = (StringBuilder) offsetBuilder.getClass()
                        .getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), int.class).invoke(offsetBuilder, selectIndex);
                String offsetSuffix = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
                StringBuilder offsetBuilder2 = (StringBuilder) offsetBuilder1.getClass()
                        .getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(offsetBuilder1, offsetSuffix);
                String offset = (String) offsetBuilder2.getClass()
                        .getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316,
                        new byte[]{}, 408452707)).invoke(offsetBuilder2);
                String endOfData = (App.ET)
                        ? StringDecryptor.decrypt(356739433, 421790642, new byte[]{}, -1500426192, -1567946543)
                        : StringDecryptor.decrypt(new byte[]{}, -480673629, -109210190);
                String encryptedAccount = Util.getEncryptAES(aesKey, accountNumber);
                String encryptedId = Util.getEncryptAES(aesKey, userName);

                StringBuilder queryBuilder = new StringBuilder();
                StringBuilder queryBuilder1 = (StringBuilder) queryBuilder.getClass()
                        .getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(queryBuilder, endOfData);
                String beforeAccount = StringDecryptor.decrypt(-688568356, 1202103696, new byte[]{}, -531742870);
                StringBuilder queryBuilder2 = (StringBuilder) queryBuilder1.getClass()
                        .getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(queryBuilder1, beforeAccount);
                StringBuilder queryBuilder3 = (StringBuilder) queryBuilder2.getClass()
                        .getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(queryBuilder2, encryptedAccount);
                String beforeId = StringDecryptor.decrypt(new byte[]{}, -1666690633, -812451363, -1115944510);
                StringBuilder queryBuilder4 = (StringBuilder) queryBuilder3.getClass()
                        .getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(queryBuilder3, beforeId);
                StringBuilder queryBuilder5 = (StringBuilder) queryBuilder4.getClass()
                        .getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(queryBuilder4, encryptedId);
                String beforeOffset = StringDecryptor.decrypt(1986680594, -759623340, -1950604569, new byte[]{});
                StringBuilder queryBuilder6 = (StringBuilder) queryBuilder5.getClass()
                        .getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(queryBuilder5, beforeOffset);
                StringBuilder queryBuilder7 = (StringBuilder) queryBuilder6.getClass()
                        .getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
                        -474463310), String.class).invoke(queryBuilder6, offset);
                String queryId = (String) queryBuilder7.getClass()
                        .getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316,
                        new byte[]{}, 408452707)).invoke(queryBuilder7);

                App.getInstance().getMainStartActivityContext().gotoView(StringDecryptor.decrypt(new byte[]{}, 639096426, -479805659), true, queryId, true);
                App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
            }

            // Buttons that get this far, including every switch case, need a nonzero password
            // length in the account manager.
            if( App.getInstance().getAccountManager().getPwdLength() == 0 )
            {
                showPopupMessage(StringDecryptor.decrypt(new byte[]{}, -2140764505, 1834952469, 1763794092));
                return;
            }

            String queryId;
            switch (viewId) {
            case R.id.btn_mangicancel:
                queryId = StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
                break;

            case R.id.btn_mangisinchung:
                queryId = StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
                break;

                // The selected account's characters 8–10 choose the path: a match with the decoded
                // code sends queryAmount, and anything else runs submitChulgeum's checks.
                case R.id.withdraw_btn_withdraw: {
                    String sourceAccount = accountSelector.getFullAccountNumber();
                    String accountPart = (String) sourceAccount.getClass()
                            .getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219,
                            -1878395957, -1258022739, -1320351292), int.class, int.class)
                            .invoke(sourceAccount, 8, 10);
                    String matchPart = StringDecryptor.decrypt(-2102775008, 1866093239, -1329352254, new byte[]{});
                    if( (Boolean) accountPart.getClass()
                            .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                            new byte[]{}), Object.class).invoke(accountPart, matchPart) )
                        queryAmount();
                    else
                        submitChulgeum();
                }
                return;

                case R.id.withdraw_btn_possiblesearch:
                    requestPossiblePrice();
                    return;
                // Copies the searched withdrawable amount, without commas, into amountInput.
                case R.id.withdraw_btn_allcash:{
                    CharSequence text = labelAmount2.getText();
                    String allCash = (String) text.getClass()
                            .getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316,
                            new byte[]{}, 408452707)).invoke(text);
                    allCash = DataFormatter.removeComma(allCash);
                    amountInput.setText(allCash);
                    allCashState = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
                }
                    return;

                case R.id.withdraw_tab_btn_withdraw:
                    showWithdrawConfirmPopup();
                    return;

                // Copies tab 1's withdrawable amount, without commas, into amountInput2.
                case R.id.withdraw_tab_btn_allcash:{
                    CharSequence text = labelWithdrawable.getText();
                    String allCash = (String) text.getClass()
                            .getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316,
                            new byte[]{}, 408452707)).invoke(text);
                    allCash = DataFormatter.removeComma(allCash);
                    amountInput2.setText(allCash);
                }
                    return;

                default:
                    return;
            }
            // Only btn_mangicancel and btn_mangisinchung reach this call, each with one of the two
            // types sendWithdrawQuery checks.
            sendWithdrawQuery(queryId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Only the deposit tab saves popup state before the base class pauses.
        if ( accountIndex == 0 )
            restorePopupState();
        super.onPause();
    }

    @Override
    public void onClick2() {
    }

    @Override
    public void onBtnClick(int buttonId) {
        // Button id 2 runs submitChulgeum; every other id is ignored.
        switch (buttonId) {
            case 2:
                submitChulgeum();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id, View linearRow) {}

    @Override
    public void onHeaderCheckedChanged(LLUICheckButton checkButton, boolean ischecked, int id) {}

    @Override
    public void onClickSearchButton() {
        // Search callback of the account widgets. Tabs 1 to 6 send their query when the password
        // check passes and show the same decoded message otherwise. Tab 0 and any other index do
        // nothing.
        boolean success = true;

        if ( accountIndex == 1 ) {
            if(accountSlot1.isPasswordOk()){
                queryAccountDetail();
                success = true;
            }else{
                success = false;
            }
        } else if ( accountIndex == 2 ) {
            if(accountSlot2.isPasswordOk()){
                queryHistory();
                success = true;
            }else{
                success = false;
            }
        } else if ( accountIndex == 3 ) {
            if(accountSlot3.isPasswordOk()){
                requestSummary();
                success = true;
            }else{
                success = false;
            }
        } else if ( accountIndex == 4 ) {
            if(account.isPasswordOk()){
                requestFirstQuery();
                success = true;
            }else{
                success = false;
            }
        }
        // The first half covers tabs 1 to 4. Those tabs cannot also match 5 or 6, so the second
        // half acts only on tabs 5 and 6.
        if ( !success ) {
            popupManager.showPopup(StringDecryptor.decrypt(new byte[]{},
                    -811437485, -591664255, -193997763, 300804958)); 
            return;
        }
        if(accountIndex == 5 ) {
            if( accountSearch.isPasswordOk()){
                requestThirdQuery();
                success = true;
            }else{
                success = false;
            }
        } else if ( accountIndex == 6 ) {
            if(accountSlot6.isPasswordOk()){
                queryAccountInfo();
                success = true;
            }else{
                success = false;
            }
        }
        if ( !success ) {
            popupManager.showPopup(StringDecryptor.decrypt(new byte[]{}, -811437485,
                    -591664255, -193997763, 300804958)); 
            return;
        }

    }

    @Override
    protected void onResume(int i) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String oldViewId = App.getInstance().getMainStartActivityContext().getSendInfo().getOldViewId();
        String callbackRight = GlobalValues.g_isCallbackRight;
        String callbackRightValue = StringDecryptor.decrypt(-898734434, new byte[]{}, 246255706, 1968595311);
        // Comparison methods are looked up by encoded name at runtime
        if ((Boolean) callbackRight.getClass()
                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}),
                Object.class).invoke(callbackRight, callbackRightValue)) {
            // The flag acts once: enableConfirm resets it before enabling confirmButton.
            enableConfirm();
        }
        String skipViewId = StringDecryptor.decrypt(new byte[]{}, 639096426, -479805659);
        // Coming back from the page the link buttons open, which has the same decoded view id,
        // leaves the screen exactly as it was.
        if ((Boolean) oldViewId.getClass()
                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124, new byte[]{}),
                Object.class).invoke(oldViewId, skipViewId)) {
            return;
        }
        // Redraws the current tab without resetting its secure input.
        clearSecureInput(accountIndex, true);
        // The start flags are skipped only when tab 0 or 1 has its confirm popup showing.
        // Otherwise they may switch to tab 0 or 5 as in handleLocalMessage.
        if (accountIndex != 0 && accountIndex != 1 || confirmPopup == null || !confirmPopup.isShowing()) {
            String startFlag = GlobalValues.g_isStart;
            String firstStartValue = StringDecryptor.decrypt(new byte[]{}, 1892125488, 1364187521);
            if ((Boolean) startFlag.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(startFlag, firstStartValue)) {
                selectTab(0);
            } else {
                String startFlagAgain = GlobalValues.g_isStart;
                String secondStartValue = StringDecryptor.decrypt(1255240729, 303254119, new byte[]{}, 316563130, 638830710);
                if ((Boolean) startFlagAgain.getClass()
                        .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                        new byte[]{}), Object.class).invoke(startFlagAgain, secondStartValue)) {
                    selectTab(5);
                }
            }
            Method method;
            Object[] args;
            // Modes 0 and 1 compare oldViewId with a decoded id through reflection, and any other
            // mode returns here.
            switch (i) {
                case 0:
                    {
                        String viewIdValue = StringDecryptor.decrypt(1292856507, new byte[]{}, -1778920160, 655685515);
                        method = oldViewId.getClass()
                                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                                new byte[]{}), Object.class);
                        args = new Object[]{viewIdValue};
                        break;
                    }
                case 1:
                    {
                        String viewIdValue = StringDecryptor.decrypt(1292856507, new byte[]{}, -1778920160, 655685515);
                        method = oldViewId.getClass()
                                .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                                new byte[]{}), Object.class);
                        args = new Object[]{viewIdValue};
                        break;
                    }
                default:
                    return;
            }
            ((Boolean) method.invoke(oldViewId, args)).booleanValue();
            return;
        }
    }

    @Override
    public void onScrollEnd() {
        // Next page only on tab 2, with accountSlot2's password accepted and no page already
        // requested; handleHistoryResponse appends the rows and clears isLoadingNext.
        if (accountIndex == 2 && !isLoadingNext && accountSlot2.isPasswordOk()) {
            isLoadingNext = true;
            historyQueryController.QueryNext();
        }
    }

    @Override
    public void onSelected(HLUIComboButton parent, LLUIButton item, int position) {
        try {
            // The combo title turns black for every choice. Only typeCombo changes the layout:
            // index 1 shows the option row and link buttons and disables confirmButton, and any
            // other index hides them and enables it.
            parent.setComboTitleColor(Color.BLACK);
            if ((Boolean) parent.getClass()
                    .getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
                    new byte[]{}), Object.class).invoke(parent, typeCombo)) {
                if (typeCombo.getSelectIndex() == 1) {
                    optionLabel.setVisibility(View.VISIBLE);
                    optionCombo.setVisibility(View.VISIBLE);
                    buttonAction1.setVisibility(View.VISIBLE);
                    buttonAction2.setVisibility(View.VISIBLE);
                    confirmButton.setEnable(false);
                    return;
                }
                optionLabel.setVisibility(View.INVISIBLE);
                optionCombo.setVisibility(View.INVISIBLE);
                buttonAction1.setVisibility(View.INVISIBLE);
                buttonAction2.setVisibility(View.INVISIBLE);
                confirmButton.setEnable(true);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setFree() {
        try {
            // Drops the tab-0 views and confirmPopup, then the shared objects and withdraw state;
            // super.setFree runs last.
            labelAmount2 = null;
            labelTitle1 = null;
            accountSelector = null;
            balanceLabel = null;
            buttonSearch2 = null;
            amountLabel = null;
            feeLabel = null;
            allCashButton = null;
            amountInput = null;
            accountLabel = null;
            accountNumberTitleLabel = null;
            accountNameLabel = null;
            buttonConfirm1 = null;
            confirmPopup = null;
            // controllerMap and m_listCurAccountInfo each get a reflected no-argument call before
            // being set to null.
            if (this.controllerMap != null) {
                controllerMap.getClass()
                        .getMethod(StringDecryptor.decrypt(-1010301368, new byte[]{}, -589429482, -1868524932))
                        .invoke(controllerMap);
                this.controllerMap = null;
            }
            if (this.m_listCurAccountInfo != null) {
                m_listCurAccountInfo.getClass()
                        .getMethod(StringDecryptor.decrypt(-1010301368, new byte[]{}, -589429482, -1868524932))
                        .invoke(m_listCurAccountInfo);
                this.m_listCurAccountInfo = null;
            }
            if (accountInfo != null) {
                accountInfo = null;
            }
            if (packetManager != null) {
                packetManager = null;
            }
            if (popupManager != null) {
                popupManager = null;
            }
            if (accountNumber != null) {
                accountNumber = null;
            }
            if (bankCode != null) {
                bankCode = null;
            }
            if (feeLimit != null) {
                feeLimit = null;
            }
            if (amount != null) {
                amount = null;
            }
            if (otpNumber != null) {
                otpNumber = null;
            }
            if (certPassword != null) {
                certPassword = null;
            }
            if (isOTPLock != null) {
                isOTPLock = null;
            }
            if (isOnceTransfer != null) {
                isOnceTransfer = null;
            }
            if (bankName != null) {
                bankName = null;
            }
            if (branchCode != null) {
                branchCode = null;
            }
            if (recipientName != null) {
                recipientName = null;
            }
            if (currencyName != null) {
                currencyName = null;
            }
            if (pendingFlag != null) {
                pendingFlag = null;
            }
            if (lastResponse != null) {
                lastResponse = null;
            }
            if (accountNumber2 != null) {
                accountNumber2 = null;
            }
            super.setFree();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Builds the screen in a fixed order: content view and tab strip first, then the seven tab
        // layouts. Each layout is inflated through a reflected (int, ViewGroup) call with no
        // parent.
        setContentView(R.layout.v_job_ipchulgeum_chulgeum);
        tabSelector = (SUIRadioButton) findViewById(R.id.isa_ipchulgeum_tab_bar);
        LayoutInflater inflater = (LayoutInflater) App.getInstance().getMainStartActivityContext()
                .getSystemService(StringDecryptor.decrypt(1604341266,
                new byte[]{},
                1509393474, -139993163, 973560809));
        // Each tab's layout is inflated through a method looked up by encoded name
        depositTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_deposit_tab, null);
        secondSectionView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_withdraw_tab, null);
        historyTab = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_history_tab, null);
        fourthSectionView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_haejisinchung_tab, null);
        fifthSectionView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_ipchulgeum_haejinaeyeok_tab, null);
        mangiSinchungTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_mangisinchung_tab, null);
        mangiNaeyokTabView = (View) inflater.getClass()
                .getMethod(StringDecryptor.decrypt(-1504900482, 2102110792, new byte[]{}), int.class,
                ViewGroup.class).invoke(inflater, R.layout.v_isa_manginaeyeok_tab, null);
        // chulgeumController is created here, apart from the other controllers, and queryCustomer
        // needs it before initViews ends.
        chulgeumController = (WingDataController) addDC(2,
                StringDecryptor.decrypt(486707224, -564854747,
                new byte[]{}, 120622110, -516307749));
        // Controllers and maps come before initViews, whose updateAccountInfo may already send a
        // query.
        initControllers();
        accountIndex = 0;
        // initViews looks children up inside the inflated tab views, so it has to follow the
        // inflation above; super.setViewInit runs last.
        initViews();
        super.setViewInit();
    }

    /**
     * Opens TransKeyActivity under requestCode with int extras for mode, a fixed 2, the number i
     * and several flags, plus the text s. Screens no more than 480 pixels wide get an extra 9. A
     * 16-byte key and two boolean flags follow. The result returns through onActivityResult, which
     * reads the key under the same decoded name.
     */
    public void showSecurityKeypad(String s, int i, int requestCode, int mode) {
        try {
            Intent intent = new Intent(this, TransKeyActivity.class);
            String extraKey = StringDecryptor.decrypt(910524831,
                    new byte[]{}, 573033628);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, mode);
            extraKey = StringDecryptor.decrypt(-1686140225, 1801999449, -2045640766, -1920796981,
                    new byte[]{});
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, 2);
            extraKey = StringDecryptor.decrypt(-1702471306, 625846676, new byte[]{}, -457398662);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, String.class).invoke(intent, extraKey, s);
            extraKey = StringDecryptor.decrypt(new byte[]{}, -1939562983,
                    -539771040);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, i);
            extraKey = StringDecryptor.decrypt(new byte[]{}, -1818800960, 1190575759);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, 1);
            // Small screens get an extra keypad option
            if (ConversionPixelToDpi.getWidthPixel() <= 480) {
                String smallScreenKey = StringDecryptor.decrypt(-1232821120, 155040593, 316387908,
                        new byte[]{}, 764245262);
                intent.getClass()
                        .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                        -1546804292), String.class, int.class).invoke(intent, smallScreenKey, 9);
            }
            extraKey = StringDecryptor.decrypt(1271705449, 755177080, -647107027,
                    new byte[]{});
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, int.class).invoke(intent, extraKey, 1);
            // Copy the characters of the decoded text into a byte array
            byte[] keyBytes = new byte[16];
            // keyBytes has room for 16 characters; each char of the decoded text is narrowed to a
            // byte and stored in order.
            String keyText = StringDecryptor.decrypt(new byte[]{}, -244046623, 1817178163);
            for (int index = 0; index < ((Integer) keyText.getClass()
                    .getMethod(StringDecryptor.decrypt(new byte[]{}, 684178972, -1227842839, 1196475523))
                    .invoke(keyText)).intValue(); index++) {
                keyBytes[index] = (byte) ((Character) keyText.getClass()
                        .getMethod(StringDecryptor.decrypt(new byte[]{}, 1659168411, -319191947), int.class)
                        .invoke(keyText, index)).charValue();
            }
            extraKey = StringDecryptor.decrypt(new byte[]{}, 179368966,
                    -1898138899, 2126555523, -2097754702);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, byte[].class).invoke(intent, extraKey, keyBytes);
            extraKey = StringDecryptor.decrypt(1205860647, -1455882222, -1649407619, -1485416951,
                    new byte[]{});
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, boolean.class).invoke(intent, extraKey, false);
            extraKey = StringDecryptor.decrypt(new byte[]{}, 1861222165, -640568957, 1350270150);
            intent.getClass()
                    .getMethod(StringDecryptor.decrypt(-1647242885, new byte[]{}, 979207711,
                    -1546804292), String.class, boolean.class).invoke(intent, extraKey, true);
            // The request code passes through unchanged and selects the branch in
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets checked
        // exceptions pass without a throws clause. Callers write throw rethrow(x) so the compiler
        // treats the statement as ending there, though no value is ever returned.
        throw (T) thrown;
    }

}
