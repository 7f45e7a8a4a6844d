/*
 * Drives a two-step identity check screen. Step one verifies the user in one of three ways: an SMS
 * code to the mobile number the server lists, an SMS code to a phone the user types in, or an ARS
 * call to a listed mobile, home or company number. Step two shows the agreement details and leads
 * on to certificate issue. onResume takes five start values, builds the views, calls
 * setStepState(STEP1) and asks for the member number. Each SendQuery_ method sends through one
 * EtcDataController, and OnReceivePacket matches the sender to decide which fields to read, what
 * to store, and whether to show a popup or move to STEP2.
 */
package com.telvolin.cert;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIComboParam;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIImage;
import privovik.sui.SUIInput;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import rentebex.navigation.NavigationSendinfo;

import raltavio.data.Array;
import raltavio.datacontroller.EtcDataController;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * Acts as its own click listener for the step buttons and ARS rows, and as the TTSPacketReceiver
 * for the replies of the controllers that initDataController creates.
 */
public class CertOnlineIdentity_PopupView extends BaseActivity implements View.OnClickListener, TTSPacketReceiver {
   private SUIButton m_btnBack;
   private LinearLayout m_TitleArea;
   /**
    * Set to this activity in onCreate; hideSoftKeyboard gets the input method service through it.
    */
   Context context;
   
   /**
    * Static, so every instance of the screen shares one value; onCreate resets it to an empty
    * string.
    */
   private static String m_keyFlag;
   
   private SUIButton m_btnStep1SMS;      // 휴대폰 SMS  인증
   private SUIButton m_btnStep1Self;      // 본인 SMS    인증
   private SUIButton m_btnStep1ARS;      // ARS     인증
   
   private SUIButton m_btnStep1SMSSend;   // 인증번호 발송 버튼
   private SUIButton m_btnStep1SelfSMSSend;// 본인 SMS 인증번호 발송 버튼
   private SUIButton m_btnStep1SMSIngeung;   // 인증 요청 버튼
   private SUIButton m_btnStep1SelfSMSIngeung;   // 본인 SMS 인증 버튼
   private SUIButton m_btnStep1ARSHp;      // ARS 핸드폰 
   private SUIButton m_btnStep1ARSHome;   // ARS 집전화
   private SUIButton m_btnStep1ARSCompany;// ARS 회사전화
   private SUIButton m_btnStep1ARSIngeung;// ARS 인증 요청 버튼
   private SUIButton m_btnStep2Issue;      // 인증서 발급 버튼
   
   /**
    * Arrow image below the method buttons; setStep1DetailState hides it for the self-phone method
    * and shows it for the other two methods.
    */
   private SUIImage    m_imgStep1Down;
   
   private LinearLayout m_LayoutStep1SMS;   // 전체 레이아웃
   private SUILabel m_Label_Step1PhoneNum1;      // 휴대폰
   private SUILabel m_Label_Step1PhoneNum2;      // 휴대폰
   private SUILabel m_Label_Step1PhoneNum3;      // 휴대폰
   
   private SUILabel m_LabStep1SMSPhoneNumLine1;   // 문구
   private SUILabel m_LabStep1SMSPhoneNumLine2;   // 문구
   
   private SUILabel m_LabStep1SMS;               // 인증번호 레이블
   private SUIInput m_Input_Step1SMSNum;         // 인증번호 입력란
   private SUILabel m_LabStep1SMSIngeung;           // 인증번호 입력 레이블
   
   private LinearLayout m_LayoutStep1SelfSMS;      // 전체 레이아웃
   private SUIComboButton m_Combo_Step1SelfTelecom;   // 본인폰
   private SUIComboButton m_Combo_Step1SelfPhoneNum1; // 본인폰
   private SUIInput m_Input_Step1SelfPhoneNum2;   // 본인폰
   private SUIInput m_Input_Step1SelfPhoneNum3;   // 본인폰
   
   private SUILabel m_LabStep1SelfSMS;               // 인증번호 레이블
   private SUIInput m_Input_Step1SelfSMSNum;         // 인증번호 입력란
   private SUILabel m_LabStep1SelfSMSIngeung;           // 인증번호 입력 레이블
   
   private LinearLayout m_LayoutStep1ARS;         // 전체 레이아웃
   private LinearLayout m_LayoutStep1ARSHp;         // 핸드폰 레이아웃
   private SUILabel m_Label_Step1ARSPhone1;      // 휴대폰
   private SUILabel m_Label_Step1ARSPhone2;      // 휴대폰
   private SUILabel m_Label_Step1ARSPhone3;      // 휴대폰
   private SUILabel m_LabStep1ARSHp;
   private SUILabel m_LabStep1ARSPhoneNumLine1;   // 문구
   private SUILabel m_LabStep1ARSPhoneNumLine2;   // 문구
   
   private LinearLayout m_LayoutStep1ARSHome;      // 집전화 레이아웃
   private SUILabel m_Label_Step1ARSHome1;         // 집전화
   private SUILabel m_Label_Step1ARSHome2;         // 집전화
   private SUILabel m_Label_Step1ARSHome3;         // 집전화
   private SUILabel m_LabStep1ARSHome;
   private SUILabel m_LabStep1ARSHomeNumLine1;      // 문구
   private SUILabel m_LabStep1ARSHomeNumLine2;      // 문구
   
   private LinearLayout m_LayoutStep1ARSCompany;   // 회사전화 레이아웃
   private SUILabel m_Label_Step1ARSCompany1;      // 회사전화
   private SUILabel m_Label_Step1ARSCompany2;      // 회사전화
   private SUILabel m_Label_Step1ARSCompany3;      // 회사전화
   private SUILabel m_LabStep1ARSCompany;
   private SUILabel m_LabStep1ARSCompanyNumLine1;   // 문구
   private SUILabel m_LabStep1ARSCompanyNumLine2;   // 문구
   private SUILabel m_LabStep1ARSInfo;               // 안내 문구
   
   private LinearLayout m_LayoutStep2;         // 전체 레이아웃
   private LinearLayout m_LayoutStep1;         // 전체 레이아웃
   
   private SUILabel m_labStepTitle;            // 세부 페이지명
   private SUILabel m_LabStep2TopMessage;          // 상단 안내 문구
   private SUILabel m_LabStep2AgreeYNTitle;        // 동의 여부 제목
   private SUILabel m_LabStep2AgreeYN;            // 동의 여부
   private SUILabel m_LabStep2AgreeDateTitle;      // 동의 일자 제목
   private SUILabel m_LabStep2AgreeDate;            // 동의 일자
   private SUILabel m_LabStep2AgreeMediaTitle;      // 동의 매체 제목
   private SUILabel m_LabStep2AgreeMedia;            // 동의 매체
   private SUILabel m_LabStep2BottomMessage;        // 하단 안내 문구
   
   /**
    * Holds the popup that showPopup opened last, or null. The popup's dismiss listener clears it,
    * and a successful ARS reply closes it before moving to step two.
    */
   private LUINotiPopup m_PopupMessage;
   
   /**
    * Start values copied from entries 0 to 4 of the navigation parameter in onResume; setStepState
    * sends all of them with every agreement query.
    */
   private String    g_ingb = "";
   private String    g_strID = "";
   private String    g_strIDPW = "";
   private String    g_accn = "";
   private String    g_acpw ="";
      
   /**
    * Filled from the step-one reply of m_3778DataDC. Birth and gender are cut from one reply
    * field, and both self-phone SMS queries send them together with the name.
    */
   private String   g_strBirth ="";
   private String   g_strGender ="";
   private String   g_strName = "";
   private String   g_sForeignIPResule = "";
   private String   g_nForeignGubun = "";
   
   /**
    * Numbers listed by the server, each kept as three trimmed parts. The ARS button and the SMS
    * check join the three parts of the chosen kind with no separator.
    */
   private String   g_strPhone1 = "";
   private String   g_strPhone2 = "";
   private String   g_strPhone3 = "";
   
   private String   g_strHomeNum1 = "";
   private String   g_strHomeNum2 = "";
   private String   g_strHomeNum3 = "";
   
   private String   g_strCompanyNum1 = "";
   private String   g_strCompanyNum2 = "";
   private String   g_strCompanyNum3 = "";
   
   /**
    * Copied from the inputs only when the self-phone send passes its checks. The later check query
    * therefore uses the number that was actually sent, not whatever the inputs hold at that
    * moment.
    */
   private String    g_strSelfTelecomCode = "";      // 본인폰용 (SMS)
   private String    g_strSelfPhone1 = "";               // 본인폰용 (SMS)
   private String    g_strSelfPhone2 = "";               // 본인폰용 (SMS)
   private String    g_strSelfPhone3 = "";               // 본인폰용 (SMS)
   /**
    * Empty until a successful m_lgtcDataDC reply stores it; the self-phone confirm button refuses
    * to send while it is empty.
    */
   private String    g_strSelfUniqueNumber = "";         // 본인폰용 (SMS) 일련번호
   
   /**
    * -1 means no ARS number has been chosen yet; the ARS request button rejects that value with a
    * popup and returns.
    */
   private int       m_Step1ARSType = -1;
   /**
    * setStepState acts only on STEP1 and STEP2; the three ARS type codes that follow are 1, 2 and
    * 3, and chageBtnStateStep1ARS reads them too.
    */
   private static int STEP1 = 1;
   private static int STEP2 = 2;
   private static int STEP1_ARSTYPE_HP = 0x01;
   private static int STEP1_ARSTYPE_HOME = 0x02;
   private static int STEP1_ARSTYPE_COMPANY = 0x03;
   
   /**
    * Null until the m_3815DataDC reply arrives. The listed-mobile SMS, self-phone and ARS queries
    * all send it, so they rely on that reply having come back after onResume.
    */
   private String    m_custNo;               // 본인 회원 번호
   
   /**
    * Written by setStepState before it sends; OnReceivePacket reads it to decide whether a
    * m_3778DataDC reply fills the phone labels or the agreement labels.
    */
   private int       m_curStep;

   /**
    * Each controller is created in initDataController and recognised in OnReceivePacket by
    * reference, so a reply is parsed by the branch for the controller that sent it.
    */
   private EtcDataController m_3815DataDC;
   private EtcDataController m_3778DataDC;

   private EtcDataController m_scpvDataDC;
   
    private EtcDataController m_2cheDataDC;
    private EtcDataController m_2chsDataDC;
    
    private EtcDataController m_lgtcDataDC;
    private EtcDataController m_lgt2DataDC;

    private EtcDataController m_scpiDataDC;
    private EtcDataController m_scpsDataDC;
    
    /**
     * Passes the seven values through m_3778DataDC unchanged. Its only caller is setStepState,
     * which chooses the service code and the last argument for each step.
     */
    private void SendQuery_OnlineIdentity(String strServiceCode, String strILevel, String strID, String strIDPW, String strAccn, String strAcpw, String arg7) {               // 온라인본인인증
        m_3778DataDC.Query(strServiceCode, strILevel, strID, strIDPW, strAccn, strAcpw, arg7);
    }
    /**
     * Asks for an ARS call to strPhoneNum through m_2chsDataDC. The alias value, built by
     * Util.FillSpaceWithValue from an empty string at width 16, is passed both third and eighth.
     * The device ADID is passed through the same helper at width 64.
     */
    private void SendQuery_Step12ChRequest(String strPhoneNum) { // ARS 확인 요청
        String strAliasID = Util.FillSpaceWithValue("", 16);
        String strAlsPwd = const_.S3(7119);
        String strAdID2 = const_.S3(7120);
        String strADID = Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getmADID(), 64);
        // The reply arrives in OnReceivePacket, where checkException2ChResult turns its numeric
        // code into either success or a message.
        m_2chsDataDC.Query(g_strID, m_custNo, strAliasID, strPhoneNum, const_.S3(7121), strAlsPwd, strAdID2, strAliasID, strADID);
    }
    /**
     * Sends the joined listed mobile number and the typed code through m_scpvDataDC; a success
     * reply moves the screen to STEP2.
     */
    private void SendQuery_Step1SMSCheck(String strHP, String strNum) {     // 인증번호 확인 요청
        m_scpvDataDC.Query(strHP, strNum);
    }
    /**
     * Requests a code to the listed mobile. The three stored parts are joined, so 010, 1234 and
     * 5678 give 01012345678, and sent through m_scpsDataDC with the user ID and m_custNo.
     */
    private void SendQuery_Step1SMSSend() {  
        String strPhoneNum = g_strPhone1+g_strPhone2+g_strPhone3;
        String strAliasID = Util.FillSpaceWithValue("", 16);
        String strAlsPwd = const_.S3(7122);
        String strAdID = const_.S3(7123);
        String strADID = Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getmADID(), 64);
        // The alias and ADID values are built exactly as in the ARS request, but the fixed values
        // come from their own const_.S3 entries.
        m_scpsDataDC.Query(g_strID, m_custNo, strAliasID, strPhoneNum, const_.S3(7124), strAlsPwd, strAdID, strAliasID, strADID);
    }
    
    /**
     * Confirms the self-phone code through m_lgt2DataDC. It sends the serial number from the
     * earlier send reply, the carrier code and number saved at send time, and the typed code. It
     * also sends the birth, gender and name from the step-one reply, stamped with the current time
     * from Util.getTodayDateTimeSec().
     */
    private void SendQuery_Step1SelfSMSCheck(String strNum) {         // 본인 SMS 인증확인        
        String strPhoneNum = g_strSelfPhone1+g_strSelfPhone2+g_strSelfPhone3;
        String dateTime = Util.getTodayDateTimeSec(); 
        String strAliasID = Util.FillSpaceWithValue("", 16);
        String strAlsPwd = const_.S3(7125);
        String strAdID = const_.S3(7126);
        String strADID = Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getmADID(), 64);
        m_lgt2DataDC.Query(const_.S3(7127), const_.S3(7128), const_.S3(7129), dateTime,
                const_.S3(7130), g_strSelfUniqueNumber, g_strSelfTelecomCode, strPhoneNum, strNum, g_strBirth, 
                g_strGender, g_strName, g_strID, m_custNo, strAliasID, strAlsPwd, strAdID, strAliasID, strADID);     // 본인확인 sms 인증 
    }    
    /**
     * Requests a code to the phone the user typed in, through m_lgtcDataDC. It sends the saved
     * carrier code, the joined number and the personal data from the step-one reply; the reply's
     * serial number is what the check query needs later.
     */
    private void SendQuery_Step1SelfSMSSend() {         // 본인 SMS 인증번호 발송  
        String strPhoneNum = g_strSelfPhone1+g_strSelfPhone2+g_strSelfPhone3;
        String dateTime = Util.getTodayDateTimeSec(); 
        String strAliasID = Util.FillSpaceWithValue("", 16);
        String strAlsPwd = const_.S3(7131);
        String strAdID = const_.S3(7132);
        String strADID = Util.FillSpaceWithValue(App.getInstance().getDeviceManager().getmADID(), 64);
        m_lgtcDataDC.Query(const_.S3(7133), const_.S3(7134), const_.S3(7135), dateTime,
                const_.S3(7136), g_strSelfTelecomCode, strPhoneNum, g_strBirth, g_strGender, g_strName, g_strID, m_custNo, strAliasID, strAlsPwd, strAdID, strAliasID, strADID);     // 본인확인 sms 인증 
    }
    
    /**
     * Looks up the member number for the given ID; the reply sets m_custNo and nothing else.
     */
    private void SendQuery_Step2CustNo(String strID) {         // 회원 번호 조회
        m_3815DataDC.Query(strID);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only resets the static flag and keeps the context here; views, controllers and queries
        // are all set up later, from onResume.
        m_keyFlag = "";
      context = this;
    }
    
    @Override
    public int OnReceivePacket(int nMode, Object data, Object sender) {
        if(sender == m_3778DataDC ) {         // 동의여부  
            EtcDataController dc = (EtcDataController)sender;
            String[] arr = dc.getPacketData();         // 응답값 Rawdata
            // arr[1] equal to const_.S3(7187) is the success case; in any other case arr[2] holds
            // the text shown in a popup.
            if( arr[1].equals(const_.S3(7187))) {
                // The same reply type serves both steps, so the m_curStep value set by
                // setStepState decides how the reply is read.
                if(m_curStep == STEP1) {
                        // arr[6] needs at least seven characters: the first six become the birth
                        // value and the seventh the gender value. For example, a field of 9001011
                        // gives 900101 and 1.
                        g_strBirth = arr[6].substring(0,6);   // 생년월일
                        g_strGender = arr[6].substring(6,7);   // 성별(1) 
                    g_strName = arr[7];               // 성명
                    // Fields 8 to 10 are the mobile parts, 11 to 13 the home parts and 14 to 16
                    // the company parts. Each part is trimmed, and the mobile parts go to both the
                    // SMS labels and the ARS labels.
                    g_strPhone1 = arr[8].trim();         // 휴대폰 번호    
                    g_strPhone2 = arr[9].trim();         // 휴대폰 번호    
                    g_strPhone3 = arr[10].trim();         // 휴대폰 번호    
                    m_Label_Step1PhoneNum1.setText(g_strPhone1);
                    m_Label_Step1PhoneNum2.setText(g_strPhone2);
                    m_Label_Step1PhoneNum3.setText(g_strPhone3);
                    
                    m_Label_Step1ARSPhone1.setText(g_strPhone1);
                    m_Label_Step1ARSPhone2.setText(g_strPhone2);
                    m_Label_Step1ARSPhone3.setText(g_strPhone3);
                    
                    g_strHomeNum1 = arr[11].trim();         // 집전화 번호    
                    g_strHomeNum2 = arr[12].trim();         // 집전화 번호
                    g_strHomeNum3 = arr[13].trim();         // 집전화 번호
                    m_Label_Step1ARSHome1.setText(g_strHomeNum1);
                    m_Label_Step1ARSHome2.setText(g_strHomeNum2);
                    m_Label_Step1ARSHome3.setText(g_strHomeNum3);
                    
                    g_strCompanyNum1 = arr[14].trim();         // 회사전화 번호
                    g_strCompanyNum2 = arr[15].trim();         // 회사전화 번호
                    g_strCompanyNum3 = arr[16].trim();         // 회사전화 번호
                    m_Label_Step1ARSCompany1.setText(g_strCompanyNum1);
                    m_Label_Step1ARSCompany2.setText(g_strCompanyNum2);
                    m_Label_Step1ARSCompany3.setText(g_strCompanyNum3);
                        
                } else if(m_curStep == STEP2) {
                    // The agreement flag maps to one of two display strings: const_.S3(7189) when
                    // arr[3] equals const_.S3(7188), and const_.S3(7190) for any other value,
                    // including an empty one.
                    String agreeYN = arr[3];         // 동의여부
                    String strIsAgree = "";
                    if( agreeYN.equals(const_.S3(7188))) {
                        strIsAgree = const_.S3(7189);
                    } else {
                        strIsAgree = const_.S3(7190);
                    }
                    m_LabStep2AgreeYN.setText(strIsAgree);    // 동의 여부
                    m_LabStep2AgreeDate.setText(arr[4]);   // 동의 일자
                    m_LabStep2AgreeMedia.setText(arr[5].trim());    // 동의 매체
                }
            } else {
                String strMsg = arr[2];      // 문구
                showPopup(strMsg);
            }
            return 0;
        } else if( sender == m_lgtcDataDC) {                   // 본인인증 문자발송 응답
            EtcDataController dc = (EtcDataController)sender;
            String[] arr = dc.getPacketData();         // 응답값 Rawdata
            String strMsg = arr[7].trim();      // 문구
            if( arr[6].equals(const_.S3(7194))) {
                showPopup(const_.S3(7195));
                g_strSelfUniqueNumber = arr[10];     // 일련번호
                m_Input_Step1SelfSMSNum.setFocusableInTouchMode(true);
            } else {
                showPopup(strMsg);        
            }
            return 0;
        } else if( sender == m_lgt2DataDC) {                   // 본인인증 SMS 인증번호 확인
            EtcDataController dc = (EtcDataController)sender;
            String[] arr = dc.getPacketData();         // 응답값 Rawdata
            String strMsg = arr[7].trim();      // 문구
            if( arr[6].equals(const_.S3(7196))) {
                setStepState(STEP2);
            } else {
                showPopup(strMsg);
            }
            return 0;
        } else if( sender == m_2chsDataDC ) {              // ARS 인증 응답
            EtcDataController dc = (EtcDataController)sender;
            String[] arr = dc.getPacketData();         // 응답값 Rawdata
            String strMsg = "";
            
            // arr[1] is parsed as an integer and mapped by checkException2ChResult; an empty
            // message means success and any other text is the error shown.
            String strTemp = arr[1];         // 응답코드
            int iCode = Util.parseInteger(strTemp) * 1;
            strMsg = checkException2ChResult(iCode);
            if( strMsg.equals("")) {          // 성공한 경우
                // Closes the notice popup opened when the ARS request was sent, if it is still
                // showing, and drops the reference before switching to STEP2.
                if( m_PopupMessage != null && m_PopupMessage.isShow() ) {
                    m_PopupMessage.dismissDialog();     // 닫는다.
                    m_PopupMessage = null;
                }
                setStepState(STEP2);
            } else {         // 오류가 난 경우
                showPopup(strMsg);        
                
            }
            return 0;   
        } else if( sender == m_scpsDataDC ) {         // SMS 인증번호 발송
            EtcDataController dc = (EtcDataController)sender;
            String[] arr = dc.getPacketData();         // 응답값 Rawdata
            String strMsg = arr[2].trim(); // 문구
            if( arr[1].equals(const_.S3(7191))) {
                strMsg = const_.S3(7192);
            }
            showPopup(strMsg);        
            return 0;   
        } else if( sender == m_scpvDataDC ) {         // SMS 인증번호 확인
            EtcDataController dc = (EtcDataController)sender;
            String[] arr = dc.getPacketData();         // 응답값 Rawdata
            String strMsg = arr[2].trim(); // 문구
            if( arr[1].equals(const_.S3(7193))) {
                setStepState(STEP2);
            } else {
                showPopup(strMsg);        
            }
            return 0;   
        } else if(sender == m_3815DataDC ) {         // 회원 번호
            EtcDataController dc = (EtcDataController)sender;
            String[] arr = dc.getPacketData();         // 응답값 Rawdata
            // Stores the member number that the later send queries include.
            m_custNo = arr[1];
            return 0;   
        }
        return 0;
    }
   // 응답코드별 오류 문구 (성공이면 빈 문자열)
   private String checkException2ChResult( int iCode ) {
       // Maps an ARS result code to a message. 0 gives an empty string, which the caller treats as
       // success. Two groups of codes each share one message, while 4003, 4011 to 4014 and 4017 to
       // 4020 each have their own. Every other value falls through to const_.S3(7137); for example
       // 4021 gives const_.S3(7147) and 4030 gives const_.S3(7137).
       String strMSG = "";
       
       if( iCode == 0 ) {
           strMSG = "";
       } else if( iCode == 4015 || iCode == 4016 || iCode == 4023
               ||  iCode == 4991 || iCode == 4992 || iCode == 4993
               ||  iCode == 4025 || iCode == 4901 || iCode == 4999
               ||  iCode == 5001 || iCode == 5002 || iCode == 5003
               ||  iCode == 5005 || iCode == 5094 || iCode == 5096
               ||  iCode == 5097 ) {
           // These sixteen codes all share one message.
           strMSG = const_.S3(7148);
       } else if( iCode == 4021 || iCode == 4022 || iCode == 4024
               ||  iCode == 4105 ) {
           // These four codes share one message.
           strMSG = const_.S3(7147);
       } else if( iCode == 4011 ) {
           strMSG = const_.S3(7139);
       } else if( iCode == 4012 ) {
           strMSG = const_.S3(7140);
       } else if( iCode == 4013 ) {
           strMSG = const_.S3(7141);
       } else if( iCode == 4014 ) {
           strMSG = const_.S3(7142);
       } else if( iCode == 4017 ) {
           strMSG = const_.S3(7143);
       } else if( iCode == 4018 ) {
           strMSG = const_.S3(7144);
       } else if( iCode == 4019 ) {
           strMSG = const_.S3(7145);
       } else if( iCode == 4020 ) {
           strMSG = const_.S3(7146);
       } else if( iCode == 4003) {
           strMSG = const_.S3(7138);
       } else {
           // Every nonzero code not listed above ends here, negative values included.
           strMSG = const_.S3(7137);
       }
       return strMSG;
   }
   /**
    * Registers seven controllers, all through addDC with the same first argument 3 and a name from
    * const_.S3. It must run before setStepState, which sends through m_3778DataDC.
    */
   private void initDataController() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    m_scpvDataDC = (EtcDataController)addDC(3, const_.S3(7149));
    m_3778DataDC = (EtcDataController)addDC(3, const_.S3(7150));
    m_lgtcDataDC = (EtcDataController)addDC(3, const_.S3(7151));
    m_lgt2DataDC = (EtcDataController)addDC(3, const_.S3(7152));
    m_scpsDataDC = (EtcDataController)addDC(3, const_.S3(7153));
    m_3815DataDC = (EtcDataController)addDC(3, const_.S3(7154));
    m_2chsDataDC = (EtcDataController)addDC(3, const_.S3(7155));
    
}
   /**
    * ORs in FAKE_BOLD_TEXT_FLAG so the label keeps its other paint flags; initView uses it for the
    * step title.
    */
   public void setBold(SUILabel label) {
       label.setPaintFlags(label.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
   }
   /**
    * Sets up the step-two area. The title labels get fixed text in white, the three value labels
    * start empty until the STEP2 reply fills them, and the issue button sends its clicks to
    * onClick.
    */
   private void initStep2() {
       m_LabStep2TopMessage = (SUILabel)findViewById(R.id.cert_online_identity_step2_info1_label);
       m_LabStep2TopMessage.setText(const_.S3(7180));
       m_LabStep2TopMessage.setTextColor(Color.rgb(0x5d, 0x5d, 0x5d));
       m_LabStep2TopMessage.setTextAutoFit(false);
       m_LabStep2TopMessage.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep2TopMessage.setBold();

       // 동의 여부 제목
       m_LabStep2AgreeYNTitle = (SUILabel)findViewById(R.id.cert_online_identity_step2_agree_yn_title_label);
       m_LabStep2AgreeYNTitle.setText(const_.S3(7181));
       m_LabStep2AgreeYNTitle.setTextColorID(R.color.white);
       m_LabStep2AgreeYNTitle.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep2AgreeYNTitle.setBold();

       // 동의 여부
       m_LabStep2AgreeYN = (SUILabel)findViewById(R.id.cert_online_identity_step2_agree_yn_label);
       m_LabStep2AgreeYN.setText("");
       m_LabStep2AgreeYN.setTextColorID(R.color.BLACK);
       m_LabStep2AgreeYN.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep2AgreeYN.setBold();
       
       // 동의 일자 제목
       m_LabStep2AgreeDateTitle = (SUILabel)findViewById(R.id.cert_online_identity_step2_agree_date_title_label);
       m_LabStep2AgreeDateTitle.setText(const_.S3(7182));
       m_LabStep2AgreeDateTitle.setTextColorID(R.color.white);
       m_LabStep2AgreeDateTitle.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep2AgreeDateTitle.setBold();

       // 동의 일자
       m_LabStep2AgreeDate = (SUILabel)findViewById(R.id.cert_online_identity_step2_agree_date_label);
       m_LabStep2AgreeDate.setTextColorID(R.color.BLACK);
       m_LabStep2AgreeDate.setText("");
       m_LabStep2AgreeDate.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep2AgreeDate.setBold();

       // 동의 매체 제목
       m_LabStep2AgreeMediaTitle = (SUILabel)findViewById(R.id.cert_online_identity_step2_agree_media_title_label);
       m_LabStep2AgreeMediaTitle.setText(const_.S3(7183));
       m_LabStep2AgreeMediaTitle.setTextColorID(R.color.white);
       m_LabStep2AgreeMediaTitle.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep2AgreeMediaTitle.setBold();

       // 동의 매체
       m_LabStep2AgreeMedia = (SUILabel)findViewById(R.id.cert_online_identity_step2_agree_media_label);
       m_LabStep2AgreeMedia.setText("");
       m_LabStep2AgreeMedia.setTextColorID(R.color.BLACK);
       m_LabStep2AgreeMedia.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep2AgreeMedia.setBold();

       // The bottom note uses the same gray, no auto-fit and bold styling as the top note.
       m_LabStep2BottomMessage = (SUILabel)findViewById(R.id.cert_online_identity_step2_info2_label);
       m_LabStep2BottomMessage.setText(const_.S3(7184));
       m_LabStep2BottomMessage.setTextColor(Color.rgb(0x5d, 0x5d, 0x5d));
       m_LabStep2BottomMessage.setTextAutoFit(false);
       m_LabStep2BottomMessage.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep2BottomMessage.setBold();
       
       // 버튼
        m_btnStep2Issue = (SUIButton)findViewById(R.id.cert_online_identity_step2_btn);
        m_btnStep2Issue.setTextColorID(R.color.white);
        m_btnStep2Issue.setText(const_.S3(7185));
        m_btnStep2Issue.setFont(UIFont.defaultFontWithSize(14));
        m_btnStep2Issue.setOnClickListener(this);
       
   }
   /**
    * Resets the ID, password and every value that replies or inputs fill to empty strings.
    * initView calls it last, so onResume must copy the start values only after initView has
    * returned.
    */
   private void initValue()  {
        g_strID = "";
        g_strIDPW = "";
        g_strBirth = "";
        g_strGender = "";
        g_strName = "";
        g_sForeignIPResule = "";               // 기본값
        g_nForeignGubun = "";                  // 기본값
        g_strPhone1 = "";
        g_strPhone2 = "";
        g_strPhone3 = "";
        g_strHomeNum1 = "";
        g_strHomeNum2 = "";
        g_strHomeNum3 = "";
        g_strCompanyNum1 = "";
        g_strCompanyNum2 = "";
        g_strCompanyNum3 = "";
        g_strSelfTelecomCode ="";
        g_strSelfPhone1 = "";
        g_strSelfPhone2 = "";
        g_strSelfPhone3 = "";
        g_strSelfUniqueNumber = "";
    }
   /**
    * Gives the select background to exactly one of the three ARS buttons and the unselect
    * background to the other two; any value other than 1, 2 or 3 changes nothing.
    */
   public void chageBtnStateStep1ARS(int num) {  // 선택 버튼 변경
       if( num == STEP1_ARSTYPE_HP) {
           m_btnStep1ARSHp.setBackgroundResource(R.drawable.c_option_btn_select);
           m_btnStep1ARSHome.setBackgroundResource(R.drawable.c_option_btn_unselect);
           m_btnStep1ARSCompany.setBackgroundResource(R.drawable.c_option_btn_unselect);
       } else if( num == STEP1_ARSTYPE_HOME ) {
           m_btnStep1ARSHp.setBackgroundResource(R.drawable.c_option_btn_unselect);
           m_btnStep1ARSHome.setBackgroundResource(R.drawable.c_option_btn_select);
           m_btnStep1ARSCompany.setBackgroundResource(R.drawable.c_option_btn_unselect);
       } else if( num == STEP1_ARSTYPE_COMPANY ) {
           m_btnStep1ARSHp.setBackgroundResource(R.drawable.c_option_btn_unselect);
           m_btnStep1ARSHome.setBackgroundResource(R.drawable.c_option_btn_unselect);
           m_btnStep1ARSCompany.setBackgroundResource(R.drawable.c_option_btn_select);
       }
    }
   /**
    * Maps the carrier combo index to a code: indexes 0, 1 and 2 give 1, 2 and 3, and indexes 3, 4
    * and 5 give 5, 6 and 7, so 4 is never produced. Any other index gives 0, which the send button
    * reads as no carrier selected.
    */
   private int  getTelecomCode(int iPos) {       // 통신사 콤보박스 index 참조하여 번호 얻음 
       int nCode = 0;
       switch(iPos){
       case 0 : 
           nCode = 1;
           break;
       case 1 : 
           nCode = 2;
           break;
       case 2 : 
           nCode = 3;
           break;
       case 3 : 
           nCode = 5;
           break;
       case 4 : 
           nCode = 6;
           break;
       case 5 : 
           nCode = 7;
           break;
       }
       return nCode;
   }  
   /**
    * Does nothing for a null or unfocused input. Otherwise it hides the keyboard for the input's
    * window and clears its focus; any exception is swallowed so the caller carries on.
    */
   private void hideSoftKeyboard(SUIInput edit) {    
       if(edit == null) return;      
       if(edit.isFocused() == false) return;
       try {   
           InputMethodManager imm = (InputMethodManager)context.getSystemService(INPUT_METHOD_SERVICE); 
           if( imm != null ) 
                           imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);         
           edit.clearFocus();  
       } catch(Exception e) { }
   }    
   /**
    * Covers the four text inputs on the step-one forms; it is called before each query send and
    * each switch of method.
    */
   private void hideSoftKeyboardAll() {
       hideSoftKeyboard(m_Input_Step1SMSNum);
       hideSoftKeyboard(m_Input_Step1SelfPhoneNum2);
       hideSoftKeyboard(m_Input_Step1SelfPhoneNum3);
       hideSoftKeyboard(m_Input_Step1SelfSMSNum); 
   }
   
   /**
    * Builds the screen. setContentView must come first so that findViewById can find the views.
    * Step one, step two, the controllers and the reset values are then set up in that order.
    */
   private void initView() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      setContentView(R.layout.v_cert_online_identity);
      m_TitleArea = (LinearLayout)findViewById(R.id.common_titlearea);
       // The title bar color is set here in code for this screen.
       m_TitleArea.setBackgroundColor(Color.rgb(0x24, 0x2d, 0x54));  

      m_btnBack = (SUIButton)findViewById(R.id.cert_online_identity_title_back_btn);
      m_btnBack.setTextColorID(R.color.white);
      m_btnBack.setFont(UIFont.defaultFontWithSize(18));
      // The back button hides any keyboard and then hands the back action to the main start
      // activity with argument 0.
      m_btnBack.setOnClickListener(
            new View.OnClickListener() { 
               public void onClick(View arg0) { 
                   hideSoftKeyboardAll();
                  App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
               } 
            } 
      );
      SUILabel labTitle = (SUILabel)findViewById(R.id.cert_online_identity_title_text_label);
      labTitle.setText(const_.S3(7186));
      labTitle.setTextColorID(R.color.white);
      labTitle.setFont(UIFont.defaultFontWithSize(18));
      
      // Drops any popup reference left from an earlier build of the screen.
      m_PopupMessage = null;
      m_LayoutStep1 = (LinearLayout)findViewById(R.id.cert_online_identity_step1_layout);
      m_LayoutStep2 = (LinearLayout)findViewById(R.id.cert_online_identity_step2_layout);
      
      m_labStepTitle = (SUILabel)findViewById(R.id.cert_online_identity_step_title_label);
      m_labStepTitle.setTextColorID(R.color.white);
      setBold(m_labStepTitle);
      
      initStep1();    // 휴대폰본인확인
      initStep2();
      initDataController();
      initValue();   
   }
   
   private void initStep1() {
       // Resets the ARS choice so the request button asks for a selection until one of the three
       // rows is tapped.
       m_Step1ARSType = -1;    // default 값 
       m_LayoutStep1SMS = (LinearLayout)findViewById(R.id.cert_online_identity_step1_sms_layout);
       // The listed-mobile form is shown first, matching setStep1DetailState(0); the self-phone
       // and ARS forms start hidden.
       m_LayoutStep1SMS.setVisibility(View.VISIBLE); 
       m_LayoutStep1ARS = (LinearLayout)findViewById(R.id.cert_online_identity_step1_ARS_layout); 
       m_LayoutStep1ARS.setVisibility(View.GONE);
       m_LayoutStep1SelfSMS = (LinearLayout)findViewById(R.id.cert_online_identity_step1_self_sms_layout);
       m_LayoutStep1SelfSMS.setVisibility(View.GONE);
       
       m_btnStep1SMS = (SUIButton)findViewById(R.id.cert_online_identity_step1_btnSMS);    // 휴대폰 SMS 인증버튼 
       m_btnStep1SMS.setTextColorID(R.color.WHITE);
       m_btnStep1SMS.setText(const_.S3(7156));
       m_btnStep1SMS.setFont(UIFont.defaultFontWithSize(13));
       m_btnStep1SMS.setOnClickListener(this);
       
       m_btnStep1Self = (SUIButton)findViewById(R.id.cert_online_identity_step1_btnSelfSMS);   // 본인 SMS 인증버튼 
       m_btnStep1Self.setTextColorID(R.color.GRAY);
       m_btnStep1Self.setText(const_.S3(7157));
       m_btnStep1Self.setFont(UIFont.defaultFontWithSize(13));
       m_btnStep1Self.setOnClickListener(this);
       
       m_btnStep1ARS = (SUIButton)findViewById(R.id.cert_online_identity_step1_btnARS);   // 본인 ARS 인증버튼 
       m_btnStep1ARS.setTextColorID(R.color.GRAY);
       m_btnStep1ARS.setText(const_.S3(7158));
       m_btnStep1ARS.setFont(UIFont.defaultFontWithSize(13));
       m_btnStep1ARS.setOnClickListener(this);
       
       // Highlighted background for the active method and disabled look for the other two, the
       // same pairing that setStep1DetailState applies later.
       m_btnStep1SMS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
       m_btnStep1Self.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
       m_btnStep1ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
       
       m_imgStep1Down = (SUIImage)findViewById(R.id.cert_online_identity_step1_downinfo_img); 
               
       // sms 인증
       m_Label_Step1PhoneNum1 = (SUILabel)findViewById(R.id.cert_online_identity_step1_sms_hpnum_1);
       m_Label_Step1PhoneNum1.setTextColorID(R.color.GRAY);
       m_Label_Step1PhoneNum1.setFont(UIFont.defaultFontWithSize(15));
       
       m_Label_Step1PhoneNum2 = (SUILabel)findViewById(R.id.cert_online_identity_step1_sms_hpnum_2);
       m_Label_Step1PhoneNum2.setTextColorID(R.color.GRAY);
       m_Label_Step1PhoneNum2.setFont(UIFont.defaultFontWithSize(15));
       
       m_Label_Step1PhoneNum3 = (SUILabel)findViewById(R.id.cert_online_identity_step1_sms_hpnum_3);
       m_Label_Step1PhoneNum3.setTextColorID(R.color.GRAY);
       m_Label_Step1PhoneNum3.setFont(UIFont.defaultFontWithSize(15));
       
       m_LabStep1SMSPhoneNumLine1 = (SUILabel)findViewById(R.id.cert_online_identity_step1_sms_hpnum_line1);   // 문구
       m_LabStep1SMSPhoneNumLine1.setTextColorID(R.color.GRAY);
       m_LabStep1SMSPhoneNumLine1.setFont(UIFont.defaultFontWithSize(16));
       
       m_LabStep1SMSPhoneNumLine2 = (SUILabel)findViewById(R.id.cert_online_identity_step1_sms_hpnum_line2);   // 문구
       m_LabStep1SMSPhoneNumLine2.setTextColorID(R.color.GRAY);
       m_LabStep1SMSPhoneNumLine2.setFont(UIFont.defaultFontWithSize(16));
       
       m_LabStep1SMS = (SUILabel)findViewById(R.id.cert_online_identity_step1_sms_ingeung_label);    
       m_LabStep1SMS.setText(const_.S3(7159));
       m_LabStep1SMS.setTextColor(Color.rgb(93, 93, 93));
       m_LabStep1SMS.setTextAutoFit(false);
       m_LabStep1SMS.setFont(UIFont.defaultFontWithSize(12));
       
       // 인증번호 발송 버튼
       m_btnStep1SMSSend = (SUIButton) findViewById(R.id.cert_online_identity_step1_sms_num_send);
       m_btnStep1SMSSend.setTextColorID(R.color.white);
       m_btnStep1SMSSend.setText(const_.S3(7160));
       m_btnStep1SMSSend.setFont(UIFont.defaultFontWithSize(14));
       m_btnStep1SMSSend.setOnClickListener(this);
       
       m_LabStep1SMSIngeung = (SUILabel)findViewById(R.id.cert_online_identity_step1_sms_input_label);    // 인증번호   
       m_LabStep1SMSIngeung.setTextColorID(R.color.GRAY);
       m_LabStep1SMSIngeung.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep1SMSIngeung.setText(const_.S3(7161));
       
       m_Input_Step1SMSNum = (SUIInput)findViewById(R.id.cert_online_identity_step1_sms_input);               // 인증번호
       m_Input_Step1SMSNum.setTextColor(getResources().getColor(R.color.GRAY));
       m_Input_Step1SMSNum.setFocusableInTouchMode(true);           // 인증번호 입력할 수 있도록
       m_Input_Step1SMSNum.setFont(UIFont.defaultFontWithSize(14));
       
       // 신청버튼
       m_btnStep1SMSIngeung = (SUIButton)findViewById(R.id.cert_online_identity_step1_sms_ingeung_btn);
       m_btnStep1SMSIngeung.setTextColorID(R.color.white);
       m_btnStep1SMSIngeung.setText(const_.S3(7162));
       m_btnStep1SMSIngeung.setFont(UIFont.defaultFontWithSize(14));
       m_btnStep1SMSIngeung.setOnClickListener(this);
       
       
       // 본인폰 정보용 
       m_Combo_Step1SelfTelecom = (SUIComboButton)findViewById(R.id.cert_online_identity_step1_self_sms_telecom);
       // Combo settings: centered title, a list height of 330 with 50 per cell, no hint area, and
       // const_.S3(7163) as hint text.
       HLUIComboParam param = new HLUIComboParam();
       param.m_iComboTitleAlign = Gravity.CENTER;
       param.m_iPaddingTop = 1;
       param.m_iPaddingRight = 10;
       param.m_iPaddingBottom = 1;
       param.m_iListWidth = 0;
       param.m_iListHeight = 330;
       param.m_iCellHeight = 50;
       param.m_iMaxList = 0;
       param.m_uifFntTitle = UIFont.fontWithID(0);
       param.m_uifFntList= UIFont.fontWithID(2);
       param.m_iBottomBlankHeight = 0;
       param.m_useSmallHintText = false;
       param.m_goneHintTextArea = true; // 힌트영역 없음.
       param.m_iTextDisableColor = R.color.gray;
       param.m_luibBlankButton = null;
       param.m_coverView = null;
       param.m_strHintText = const_.S3(7163);
       param.m_iTextColor = R.color.gray;
       m_Combo_Step1SelfTelecom.setInitValue(param);
       m_Combo_Step1SelfTelecom.setListDirection(0);
       Array<String> ArrList1 = new Array<String>();
       // Six carrier entries, one for each index from 0 to 5 that getTelecomCode maps.
       ArrList1.add(new String[]{const_.S3(7164), const_.S3(7165), "LGU+", 
               "SKT\uc54c\ub730\ud3f0", "KT\uc54c\ub730\ud3f0", "LGU+\uc54c\ub730\ud3f0"});
       m_Combo_Step1SelfTelecom.setArrList(ArrList1);
       
       
       m_Combo_Step1SelfPhoneNum1 = (SUIComboButton)findViewById(R.id.cert_online_identity_step1_self_sms_hpnum_1);
       HLUIComboParam paramPhone = new HLUIComboParam();
       paramPhone.m_iComboTitleAlign = Gravity.CENTER;
       paramPhone.m_iPaddingTop = 1;
       paramPhone.m_iPaddingRight = 10;
       paramPhone.m_iPaddingBottom = 1;
       paramPhone.m_iListWidth = 0;
       paramPhone.m_iListHeight = 330;
       paramPhone.m_iCellHeight = 50;
       paramPhone.m_iMaxList = 0;
       paramPhone.m_uifFntTitle = UIFont.fontWithID(0);
       paramPhone.m_uifFntList= UIFont.fontWithID(2);
       paramPhone.m_iBottomBlankHeight = 0;
       paramPhone.m_useSmallHintText = false;
       paramPhone.m_goneHintTextArea = true; // 힌트영역 없음.
       paramPhone.m_iTextColor = R.color.gray;
       paramPhone.m_iTextDisableColor = R.color.gray;
       paramPhone.m_luibBlankButton = null;
       paramPhone.m_coverView = null;
       m_Combo_Step1SelfPhoneNum1.setInitValue(paramPhone);
       m_Combo_Step1SelfPhoneNum1.setListDirection(0);
       Array<String> ArrListPhone = new Array<String>();
       // Six prefix entries; the selected string becomes the first part of the self-phone number
       // when a code is sent.
       ArrListPhone.add(new String[]{const_.S3(7166), const_.S3(7167), const_.S3(7168), const_.S3(7169), const_.S3(7170), "019"});
       m_Combo_Step1SelfPhoneNum1.setArrList(ArrListPhone);
       
       m_Input_Step1SelfPhoneNum2 = (SUIInput)findViewById(R.id.cert_online_identity_step1_self_sms_hpnum_2);
       m_Input_Step1SelfPhoneNum2.setTextColor(getResources().getColor(R.color.GRAY));
       m_Input_Step1SelfPhoneNum2.setFont(UIFont.defaultFontWithSize(12));
       
       m_Input_Step1SelfPhoneNum3 = (SUIInput)findViewById(R.id.cert_online_identity_step1_self_sms_hpnum_3);
       m_Input_Step1SelfPhoneNum3.setTextColor(getResources().getColor(R.color.GRAY));
       m_Input_Step1SelfPhoneNum3.setFont(UIFont.defaultFontWithSize(12));
       
       m_LabStep1SelfSMS = (SUILabel)findViewById(R.id.cert_online_identity_step1_self_sms_ingeung_label);    
       m_LabStep1SelfSMS.setText(const_.S3(7171));
       m_LabStep1SelfSMS.setTextColor(Color.rgb(93, 93, 93));
       m_LabStep1SelfSMS.setTextAutoFit(false);
       m_LabStep1SelfSMS.setFont(UIFont.defaultFontWithSize(12));
       
       // 인증번호 발송 버튼
       m_btnStep1SelfSMSSend = (SUIButton) findViewById(R.id.cert_online_identity_step1_self_sms_num_send);
       m_btnStep1SelfSMSSend.setTextColorID(R.color.white);
       m_btnStep1SelfSMSSend.setText(const_.S3(7172));
       m_btnStep1SelfSMSSend.setFont(UIFont.defaultFontWithSize(12));
       m_btnStep1SelfSMSSend.setOnClickListener(this);
       
       m_LabStep1SelfSMSIngeung = (SUILabel)findViewById(R.id.cert_online_identity_step1_self_sms_input_label);    // 인증번호   
       m_LabStep1SelfSMSIngeung.setTextColorID(R.color.GRAY);
       m_LabStep1SelfSMSIngeung.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep1SelfSMSIngeung.setText(const_.S3(7173));
       
       m_Input_Step1SelfSMSNum = (SUIInput)findViewById(R.id.cert_online_identity_step1_self_sms_input);               // 인증번호
       m_Input_Step1SelfSMSNum.setTextColor(getResources().getColor(R.color.GRAY));
       m_Input_Step1SelfSMSNum.setFocusableInTouchMode(true);           // 인증번호 입력할 수 있도록
       m_Input_Step1SelfSMSNum.setFont(UIFont.defaultFontWithSize(14));
       // Turning focus off also turns off focus in touch mode, so the code input cannot be touched
       // into focus until a successful send reply turns it back on.
       m_Input_Step1SelfSMSNum.setFocusable(false);
       
       // 본인 SMS 신청버튼
       m_btnStep1SelfSMSIngeung = (SUIButton)findViewById(R.id.cert_online_identity_step1_self_sms_ingeung_btn);
       m_btnStep1SelfSMSIngeung.setTextColorID(R.color.white);
       m_btnStep1SelfSMSIngeung.setText(const_.S3(7174));
       m_btnStep1SelfSMSIngeung.setFont(UIFont.defaultFontWithSize(14));
       m_btnStep1SelfSMSIngeung.setOnClickListener(this);
       
       // ARS 인증
       m_LayoutStep1ARSHp = (LinearLayout)findViewById(R.id.cert_online_identity_step1_ARS_hp_layout);
       // Both the row and its button select the mobile ARS target in onClick; the home and company
       // rows below are wired the same way.
       m_LayoutStep1ARSHp.setOnClickListener(this);
       m_btnStep1ARSHp = (SUIButton)findViewById(R.id.cert_online_identity_step1_ARS_hp_btn);
       m_btnStep1ARSHp.setOnClickListener(this);
       
       m_LabStep1ARSHp = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_hpnum_lab);
       m_LabStep1ARSHp.setTextColor(Color.rgb(93, 93, 93));
       m_LabStep1ARSHp.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep1ARSHp.setText(const_.S3(7175));
       m_Label_Step1ARSPhone1 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_hpnum_1);
       m_Label_Step1ARSPhone1.setTextColorID(R.color.GRAY);
       m_Label_Step1ARSPhone1.setFont(UIFont.defaultFontWithSize(15));
       
       m_Label_Step1ARSPhone2 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_hpnum_2);
       m_Label_Step1ARSPhone2.setTextColorID(R.color.GRAY);
       m_Label_Step1ARSPhone2.setFont(UIFont.defaultFontWithSize(15));
       
       m_Label_Step1ARSPhone3 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_hpnum_3);
       m_Label_Step1ARSPhone3.setTextColorID(R.color.GRAY);
       m_Label_Step1ARSPhone3.setFont(UIFont.defaultFontWithSize(15));
       
       m_LabStep1ARSPhoneNumLine1 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_hpnum_line1);   // 문구
       m_LabStep1ARSPhoneNumLine1.setTextColorID(R.color.GRAY);
       m_LabStep1ARSPhoneNumLine1.setFont(UIFont.defaultFontWithSize(16));
       
       m_LabStep1ARSPhoneNumLine2 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_hpnum_line2);   // 문구
       m_LabStep1ARSPhoneNumLine2.setTextColorID(R.color.GRAY);
       m_LabStep1ARSPhoneNumLine2.setFont(UIFont.defaultFontWithSize(16));
       
       // 집전화 
       m_LayoutStep1ARSHome = (LinearLayout)findViewById(R.id.cert_online_identity_step1_ARS_home_layout);
       m_LayoutStep1ARSHome.setOnClickListener(this);
       m_btnStep1ARSHome = (SUIButton)findViewById(R.id.cert_online_identity_step1_ARS_home_btn);
       m_btnStep1ARSHome.setOnClickListener(this);
       
       m_LabStep1ARSHome = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_home_lab);
       m_LabStep1ARSHome.setTextColor(Color.rgb(93, 93, 93));
       m_LabStep1ARSHome.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep1ARSHome.setText(const_.S3(7176));
       m_Label_Step1ARSHome1 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_homenum_1);
       m_Label_Step1ARSHome1.setTextColorID(R.color.GRAY);
       m_Label_Step1ARSHome1.setFont(UIFont.defaultFontWithSize(15));
       
       m_Label_Step1ARSHome2 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_homenum_2);
       m_Label_Step1ARSHome2.setTextColorID(R.color.GRAY);
       m_Label_Step1ARSHome2.setFont(UIFont.defaultFontWithSize(15));
       
       m_Label_Step1ARSHome3 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_homenum_3);
       m_Label_Step1ARSHome3.setTextColorID(R.color.GRAY);
       m_Label_Step1ARSHome3.setFont(UIFont.defaultFontWithSize(15));
       
       m_LabStep1ARSHomeNumLine1 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_homenum_line1);   // 문구
       m_LabStep1ARSHomeNumLine1.setTextColorID(R.color.GRAY);
       m_LabStep1ARSHomeNumLine1.setFont(UIFont.defaultFontWithSize(16));
       
       m_LabStep1ARSHomeNumLine2 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_homenum_line2);   // 문구
       m_LabStep1ARSHomeNumLine2.setTextColorID(R.color.GRAY);
       m_LabStep1ARSHomeNumLine2.setFont(UIFont.defaultFontWithSize(16)); 
       
       // 회사전화
       m_LayoutStep1ARSCompany = (LinearLayout)findViewById(R.id.cert_online_identity_step1_ARS_company_layout);
       m_LayoutStep1ARSCompany.setOnClickListener(this);
       m_btnStep1ARSCompany = (SUIButton)findViewById(R.id.cert_online_identity_step1_ARS_company_btn);
       m_btnStep1ARSCompany.setOnClickListener(this);
       
       m_LabStep1ARSCompany = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_company_lab);
       m_LabStep1ARSCompany.setTextColor(Color.rgb(93, 93, 93));
       m_LabStep1ARSCompany.setFont(UIFont.defaultFontWithSize(14));
       m_LabStep1ARSCompany.setText(const_.S3(7177));
       
       m_Label_Step1ARSCompany1 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_companynum_1);
       m_Label_Step1ARSCompany1.setTextColorID(R.color.GRAY);
       m_Label_Step1ARSCompany1.setFont(UIFont.defaultFontWithSize(15));
       
       m_Label_Step1ARSCompany2 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_companynum_2);
       m_Label_Step1ARSCompany2.setTextColorID(R.color.GRAY);
       m_Label_Step1ARSCompany2.setFont(UIFont.defaultFontWithSize(15));
       
       m_Label_Step1ARSCompany3 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_companynum_3);
       m_Label_Step1ARSCompany3.setTextColorID(R.color.GRAY);
       m_Label_Step1ARSCompany3.setFont(UIFont.defaultFontWithSize(15));
       
       m_LabStep1ARSCompanyNumLine1 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_companynum_line1);   // 문구
       m_LabStep1ARSCompanyNumLine1.setTextColorID(R.color.GRAY);
       m_LabStep1ARSCompanyNumLine1.setFont(UIFont.defaultFontWithSize(16));
       
       m_LabStep1ARSCompanyNumLine2 = (SUILabel)findViewById(R.id.cert_online_identity_step1_ARS_companynum_line2);   // 문구
       m_LabStep1ARSCompanyNumLine2.setTextColorID(R.color.GRAY);
       m_LabStep1ARSCompanyNumLine2.setFont(UIFont.defaultFontWithSize(16));
        
       // 요청버튼
       m_btnStep1ARSIngeung = (SUIButton)findViewById(R.id.cert_online_identity_step1_ars_ingeung_btn);
       m_btnStep1ARSIngeung.setTextColorID(R.color.white);
       m_btnStep1ARSIngeung.setText(const_.S3(7178));
       m_btnStep1ARSIngeung.setFont(UIFont.defaultFontWithSize(14));
       m_btnStep1ARSIngeung.setOnClickListener(this);
       
       m_LabStep1ARSInfo = (SUILabel)findViewById(R.id.cert_online_identity_step1_ars_info_label);    
       m_LabStep1ARSInfo.setText(const_.S3(7179));
       m_LabStep1ARSInfo.setTextColor(Color.rgb(93, 93, 93));
       m_LabStep1ARSInfo.setTextAutoFit(false);
       m_LabStep1ARSInfo.setFont(UIFont.defaultFontWithSize(12));
       // Narrows the info text horizontally to 78 percent of its normal width.
       m_LabStep1ARSInfo.setTextScaleX(0.78f);
       
   }
   /**
    * Builds a SUIPopup of style 1, sets the given text as its title and shows it.
    */
   private void showToastPopup(String strContents) {
    SUIPopup suiPopup = new SUIPopup(this);
    suiPopup.setStyle(1);
    suiPopup.setTitle(strContents);
    suiPopup.show();
    
   }
   
   
   @Override
   protected void onResume(int arg0) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
       NavigationSendinfo info =  App.getInstance().getMainStartActivityContext().getSendInfo();
       if( info != null && info.getStartParam() != null && info.getStartParam() instanceof Array) {
            @SuppressWarnings("unchecked")
            Array<String> arr = (Array<String>)info.getStartParam();
            
            // Must run before the copies below, because it ends with initValue, which would blank
            // the ID and password.
            initView();
            
            g_ingb = arr.get(0);  
            g_strID = arr.get(1);  
            g_strIDPW = arr.get(2);  
            g_accn = arr.get(3);  
             g_acpw = arr.get(4);  
            // Sets m_curStep and sends the step-one query whose reply fills the phone labels.
            setStepState(STEP1);            // 화면 구성 
            SendQuery_Step2CustNo(g_strID); // 회원 번호 조회
            info.setStartParam(null);
         }
   }
    @Override
    public void onClick(View v) {
       // Row and button clicks only record the ARS target and update the highlight; nothing is
       // sent until the request button is pressed.
       if(v.equals(m_btnStep1ARSHp) || v.equals(m_LayoutStep1ARSHp)) {      // 핸드폰         
           m_Step1ARSType = STEP1_ARSTYPE_HP;
           chageBtnStateStep1ARS(STEP1_ARSTYPE_HP);
       } else if(v.equals(m_btnStep1ARSHome) || v.equals(m_LayoutStep1ARSHome)) {      // 집 전화
           m_Step1ARSType = STEP1_ARSTYPE_HOME;
           chageBtnStateStep1ARS(STEP1_ARSTYPE_HOME);
       } else if(v.equals(m_btnStep1ARSCompany) || v.equals(m_LayoutStep1ARSCompany)) {      // 회사전화
           m_Step1ARSType = STEP1_ARSTYPE_COMPANY;
           chageBtnStateStep1ARS(STEP1_ARSTYPE_COMPANY);
       } else if(v.equals(m_btnStep1SMSSend) ) {            // 휴대폰 SMS 인증번호 발송 버튼
           SendQuery_Step1SMSSend();
       } else if(v.equals(m_btnStep1SMSIngeung) ) {         // 휴대폰 SMS 인증 버튼
           // An empty input gets a popup. Otherwise the code is checked against the number from
           // the step-one reply, which the user cannot edit.
           String strNum = m_Input_Step1SMSNum.getText().toString();
           if( strNum.length() > 0 ) {
               hideSoftKeyboardAll();
               SendQuery_Step1SMSCheck(g_strPhone1+g_strPhone2+g_strPhone3, m_Input_Step1SMSNum.getText().toString());
           } else {
               showPopup(const_.S3(7197));
           }
           
       } else if(v.equals(m_btnStep1SelfSMSSend) ) {      // 본인 SMS 문자 발송
           // Checks the carrier first, then requires parts two and three to have at least three
           // characters each; the prefix comes from the combo and is not checked. For example,
           // carrier index 1 with 1234 and 567 passes with code 2, while 12 in either field is
           // rejected.
           int iTelecomCode = getTelecomCode(m_Combo_Step1SelfTelecom.getSelectIndex());
           if( iTelecomCode == 0 ) {
               showPopup(const_.S3(7198));
           } else if( m_Input_Step1SelfPhoneNum2.getText().toString().length() >= 3 &&
                      m_Input_Step1SelfPhoneNum3.getText().toString().length() >= 3 ) {
               hideSoftKeyboardAll();   // 닫기
               g_strSelfTelecomCode = iTelecomCode + "";
               g_strSelfPhone1 = m_Combo_Step1SelfPhoneNum1.getSelectString();
               g_strSelfPhone2 = m_Input_Step1SelfPhoneNum2.getText().toString();
               g_strSelfPhone3 = m_Input_Step1SelfPhoneNum3.getText().toString();
               
               SendQuery_Step1SelfSMSSend();      // 본인 SMS 문자 발송
           } else {
               showPopup(const_.S3(7199));
           }
       } else if(v.equals(m_btnStep1SelfSMSIngeung) ) {   // 본인 SMS 인증번호 확인 버튼
           String strNum = m_Input_Step1SelfSMSNum.getText().toString();
           // A code cannot be checked until a send reply has supplied the serial number.
           if( g_strSelfUniqueNumber == null || g_strSelfUniqueNumber.equals("")) {
               showPopup(const_.S3(7200));
           } else if( strNum.length() > 0 ) {
               hideSoftKeyboardAll();
               SendQuery_Step1SelfSMSCheck(m_Input_Step1SelfSMSNum.getText().toString());
           } else {
               showPopup(const_.S3(7197));
           }
           
       } else if(v.equals(m_btnStep1ARSIngeung) ) {         // ARS 인증 버튼
           String strHP=""; // 전화번호 
           // With no target chosen, the handler shows a popup and returns at once; otherwise it
           // joins the three parts of the chosen number.
           if( m_Step1ARSType == -1 ) {
               showPopup(const_.S3(7201));
               return;
           } else if( m_Step1ARSType == STEP1_ARSTYPE_HP ) {
               strHP = g_strPhone1+g_strPhone2+g_strPhone3;
           } else if( m_Step1ARSType == STEP1_ARSTYPE_HOME ) {
               strHP = g_strHomeNum1+g_strHomeNum2+g_strHomeNum3;
           } else if( m_Step1ARSType == STEP1_ARSTYPE_COMPANY ) {
               strHP = g_strCompanyNum1+g_strCompanyNum2+g_strCompanyNum3;
           }
           
           
           // Fewer than six characters is rejected, which covers a number the step-one reply left
           // blank, since three empty parts join to an empty string. Otherwise a notice popup
           // opens first and stays tracked in m_PopupMessage, so a successful reply can close it.
           if( strHP == null || strHP.length() < 6 ) {
               showPopup(const_.S3(7203));
           } else {
               showPopup(const_.S3(7202));
               SendQuery_Step12ChRequest(strHP);      // ARS 응답등록 요청
           }
           
           
       } else if(v.equals(m_btnStep1SMS)  ) {         // 휴대폰  SMS 인증버튼
           // The three method buttons map to detail states 0, 1 and 2.
           setStep1DetailState(0);
       } else if(v.equals(m_btnStep1Self)  ) {         // 본인  SMS 인증버튼 
           setStep1DetailState(1);
       } else if(v.equals(m_btnStep1ARS)  ) {         // ARS  인증버튼
           setStep1DetailState(2);
       } 
       else if(v.equals(m_btnStep2Issue)  ) {      // 인증서 발급버튼 
           // Moves on to the issue screen through the main start activity.
           App.getInstance().getMainStartActivityContext().gotoViewJustShow(const_.S3(7204), false , const_.S3(7205)) ;
       }
    }
    /**
     * Records the step, then shows the matching area and title and sends the m_3778DataDC query
     * with that step's service code. STEP2 adds a fixed last argument, while STEP1 sends it empty.
     * Any other value returns after only m_curStep has changed.
     */
    public void setStepState(int step) {
       m_curStep = step;
       String strServiceCode;
       String strILevel = g_ingb;
       String strID = g_strID;
       String strIDPW = g_strIDPW;
       String strAccn = g_accn;
       String strAcpw = g_acpw;
       String arg7="";         
       if( step == STEP1) {
           m_LayoutStep1.setVisibility(View.VISIBLE);
           m_LayoutStep2.setVisibility(View.GONE); 
          m_labStepTitle.setText(const_.S3(7206));
          strServiceCode = const_.S3(7207);
          
       } else if( step == STEP2 ) {
           m_LayoutStep1.setVisibility(View.GONE);
           m_LayoutStep2.setVisibility(View.VISIBLE); 
          m_labStepTitle.setText(const_.S3(7208));
          strServiceCode = const_.S3(7209);
          arg7 = const_.S3(7210);
       } else {
          return;
       }
       SendQuery_OnlineIdentity(strServiceCode, strILevel, strID, strIDPW, strAccn, strAcpw, arg7);
    }
    /**
     * Switches the visible step-one form, hiding keyboards first so that no input keeps focus
     * inside a form being hidden. State 1 hides the arrow image and returns early. States 0 and 2
     * fall through to show it. Any other value returns after only hiding the keyboards.
     */
    private void setStep1DetailState(int nState) {
       hideSoftKeyboardAll(); 
       if(nState == 0) {        // 휴대폰 SMS 
           m_LayoutStep1SMS.setVisibility(View.VISIBLE);
           m_LayoutStep1SelfSMS.setVisibility(View.GONE); 
           m_LayoutStep1ARS.setVisibility(View.GONE); 
           m_btnStep1SMS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
           m_btnStep1Self.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
           m_btnStep1ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
           
           m_btnStep1SMS.setTextColorID(R.color.WHITE);
           m_btnStep1Self.setTextColorID(R.color.GRAY);
           m_btnStep1ARS.setTextColorID(R.color.GRAY);
           
           
       } else if(nState == 1 ) {     // 본인
           m_LayoutStep1SMS.setVisibility(View.GONE);
           m_LayoutStep1SelfSMS.setVisibility(View.VISIBLE); 
           m_LayoutStep1ARS.setVisibility(View.GONE);    
           m_btnStep1SMS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
           m_btnStep1Self.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
           m_btnStep1ARS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
           m_btnStep1SMS.setTextColorID(R.color.GRAY);
           m_btnStep1Self.setTextColorID(R.color.WHITE);
           m_btnStep1ARS.setTextColorID(R.color.GRAY);
           m_imgStep1Down.setVisibility(View.INVISIBLE);
           return;
       } else if(nState == 2) {
            m_LayoutStep1SMS.setVisibility(View.GONE);
           m_LayoutStep1SelfSMS.setVisibility(View.GONE); 
           m_LayoutStep1ARS.setVisibility(View.VISIBLE);   
           m_btnStep1SMS.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
           m_btnStep1Self.setBackgroundResource(R.drawable.c_jisoo_btn_disable);
           m_btnStep1ARS.setBackgroundResource(R.drawable.c_img_btn_hoga_setting_normal);
           
           m_btnStep1SMS.setTextColorID(R.color.GRAY);
           m_btnStep1Self.setTextColorID(R.color.GRAY);
           m_btnStep1ARS.setTextColorID(R.color.WHITE);
       } else {
           return;
       }
       m_imgStep1Down.setVisibility(View.VISIBLE);
    }
    /**
     * Each call opens a new popup and replaces the tracked reference; an earlier popup is not
     * closed here. The dismiss listener clears the reference and returns false.
     */
    public void showPopup(String strMessage) {
        LUINotiPopup popup = new LUINotiPopup(this, const_.S3(7211), strMessage, const_.S3(7212));
        popup.setOnDismissListener(new LUINotiPopup.OnDismissListener() {
            @Override
            public boolean onDismissPopup(LUINotiPopup dialog, int btnID) {
                m_PopupMessage = null;
                return false;
            }
        });
        // Stored before showDialog, so the reference is already set while the popup is on screen.
        m_PopupMessage = popup;
        popup.showDialog();
    }
   /**
    * The back key returns false without calling the superclass; every other key goes to the
    * default handler.
    */
   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;

        return super.onKeyDown(keyCode, event);
    }
    /**
     * This screen handles no local messages.
     */
    @Override
    public void handleLocalMessage(Message msg) {
    }
}
