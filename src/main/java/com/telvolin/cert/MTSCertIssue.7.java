/*
 * Handles the server responses of a multi-step certificate issuance screen and decides the next
 * request from each one. OnReceivePacket matches the caller against each data-controller field by
 * reference. It reads grid or sequence data from WingDataController replies and indexed packet
 * arrays from EtcDataController replies, and stores selected values in the g_ fields. It then
 * shows a popup or toast, or sends the next SendQuery_ request. Values saved by one reply, such as
 * g_strBrchgu and g_strOTPGubun, steer the branches of later replies, so the replies depend on the
 * order in which the queries were sent.
 */
package com.telvolin.cert;
import android.text.TextUtils;
import android.view.View;
import static com.stealien.const_.S3;
import java.util.TreeMap;

import kr.co.evladex.isa.App;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUICheckButton;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIComboButton;
import privovik.sui.SUILabel;
import rentebex.base.BaseActivity;
import rentebex.etc.InformationEncoder;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.otp.MobileOTPInterface;

import raltavio.data.Array;
import raltavio.data.TableData;
import raltavio.datacontroller.EtcDataController;
import raltavio.datacontroller.WingDataController;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * Only the TTSPacketReceiver callback is shown here; the click, combo, check-button and mobile OTP
 * listener interfaces are implemented elsewhere in the class.
 */
public class MTSCertIssue extends BaseActivity implements View.OnClickListener, HLUIComboButton.OnComboListener
                                        , TTSPacketReceiver
                                        , LLUICheckButton.OnCheckButtonListener
                                        , MobileOTPInterface.MobileOTPInterfaceListener {

    /**
     * Maps each bank label (grid column 1) to the grid column 0 value from the bank-list reply.
     * The field is static, so every instance shares it, and the TreeMap keeps the labels in sorted
     * key order.
     */
    public static TreeMap<String, String> m_mapSelectBank;

    /**
     * Each controller field both sends a query and serves as the key that routes its reply in
     * OnReceivePacket by reference (==), so a reply is handled by the branch of the controller
     * that sent it.
     */
    private WingDataController m_OTPPinDataDC;
    private WingDataController m_smartOTPSendInfoDataDC;
    private WingDataController m_smartOTPConfirm;
    private WingDataController m_mobileOTPSendInfoDataDC;
    private WingDataController m_mobileOTPConfirmEnc;
    private WingDataController m_certOtpDataDC;
    private WingDataController m_certMobileOtpDataDC;
    private EtcDataController m_smsxDataDC;
    private WingDataController m_BankListJohoiDC;

    /**
     * Replies from these controllers are read as String arrays by index. Index 1 usually carries
     * the result code that is compared first.
     */
    private EtcDataController m_2chsDataDC;
    private EtcDataController m_4111DataDC;
    private EtcDataController m_4131DataDC;
    private EtcDataController m_4122DataDC;
    private EtcDataController m_encc2957DataDC;
    private EtcDataController m_encc2950DataDC;
    private EtcDataController m_3778DataDC;
    private EtcDataController m_scpsDataDC;
    private EtcDataController m_scpvDataDC;
    private EtcDataController m_3800DataDC;
    private EtcDataController m_3774DataDC;
    private EtcDataController m_menkDataDC;
    private EtcDataController m_3779DataDC;
    private EtcDataController m_encpDataDC;
    private EtcDataController m_3815DataDC;


    // UI 영역 변수
    private SUILabel m_LabStep2PinNum;
    /**
     * Filled from indices 2 to 4 of the m_4111DataDC reply; the same three mobile parts also go
     * into the ARS phone labels.
     */
    private SUILabel m_Label_Step3PhoneNum1;
    private SUILabel m_Label_Step3PhoneNum2;
    private SUILabel m_Label_Step3PhoneNum3;
    private SUILabel m_Label_Step3ARSPhone1;
    private SUILabel m_Label_Step3ARSPhone2;
    private SUILabel m_Label_Step3ARSPhone3;
    private SUILabel m_Label_Step3ARSHome1;
    private SUILabel m_Label_Step3ARSHome2;
    private SUILabel m_Label_Step3ARSHome3;
    private SUILabel m_Label_Step3ARSCompany1;
    private SUILabel m_Label_Step3ARSCompany2;
    private SUILabel m_Label_Step3ARSCompany3;
    /**
     * Combo whose item list is replaced by every successful bank-list reply.
     */
    private SUIComboButton m_LayoutStep2BankName;



    /**
     * When the 2ch check passes, this popup is dismissed and the reference cleared, but only if
     * the popup is currently showing.
     */
    private LUINotiPopup m_PopupMessage;


    // 로직 처리를 위한 변수
    private String g_nForeignGubun;
    /**
     * Set only by the m_3774DataDC reply. The value is 3 before a mobile OTP info request, 2
     * before a smart OTP info request, 1 for other class lines and 0 for the listed branch codes.
     * It is always passed to Step2AddIngeungState.
     */
    private int g_nStep2IngeungState;
    /**
     * Read by the m_3815DataDC reply to choose between the SMS send and the 2ch request. Any other
     * value sends nothing.
     */
    private String m_btnState;
    /**
     * Taken from index 1 of the m_3815DataDC reply. An empty value stops the flow with a popup.
     */
    private String m_custNo;
    /**
     * Passed unchanged to SendQuery_Step32ChRequest when m_btnState selects the 2ch path.
     */
    private String m_strSendCallNumber;
    /**
     * Overwritten by the encp reply (index 7) and the 3800 reply (index 1). The encp, 3800, 4122,
     * 3778, 3774 and encc2957 branches all branch on it.
     */
    private String g_strBrchgu = "";
    private String g_strDeptCode = "";
    private String g_strMaecheGubun = "";
    private String g_strID = "";
    private String g_strKiwoomAccNum = "";
    private String g_strKiwoomAccName = "";
    /**
     * Always stored after InformationEncoder.encodingStrEncrypt, from encp index 5 or menk index
     * 2, so the raw packet value is not kept in this field.
     */
    private String g_strAccPWEnc = "";
    /**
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

    /**
     * Phone, home and company numbers are kept in three trimmed parts each, from indices 2–4, 5–7
     * and 8–10 of the 4111 reply.
     */
    private String g_strPhone1 = "";
    private String g_strPhone2 = "";
    private String g_strPhone3 = "";
    private String g_strHomeNum1 = "";
    private String g_strHomeNum2 = "";
    private String g_strHomeNum3 = "";
    private String g_strCompanyNum1 = "";
    private String g_strCompanyNum2 = "";
    private String g_strCompanyNum3 = "";
    private String g_strServiceGubun = "";
    /**
     * Filled together from indices 2 to 5 of a successful encc2950 reply. The auth and red codes
     * are also put into the payment popup text.
     */
    private String g_strRedCode = "";
    private String g_strAuthCode = "";
    private String g_strDN = "";
    private String g_strSKCode = "";

    /**
     * When true, a reply to m_smsxDataDC triggers SendQuery_Step2OnlinePrivateAgree(false). It
     * starts as false.
     */
    private boolean g_boolNeddDisagreeQuery = false;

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
}
