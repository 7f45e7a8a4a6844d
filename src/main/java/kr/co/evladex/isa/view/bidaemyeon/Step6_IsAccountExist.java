/*
 * Runs one wizard step in which the user either registers an existing bank account, by picking a
 * bank from a popup and typing an account number, or goes on without one. onViewLoad resets all
 * state and sends InitRequest. If that response holds a stored bank code and account number, two
 * bank lists are fetched one after the other, and then the bank name is looked up and both inputs
 * are prefilled. The confirm button runs searchAccount, whose successful reply sets the nChk_140
 * flags and stores the confirmation values. onNext calls ApplyRequest, which refuses to send until
 * that check still matches the inputs; a successful apply reply moves the wizard forward. Every
 * request goes through GetDataTask and comes back to onReceive keyed by an integer task id, and
 * each request method rebuilds the shared m_strParam and m_strValue arrays.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.LLUIPopup;
import privovik.lui.LLUITextInput;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;
import rentebex.etc.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Step6_IsAccountExist extends BaseView implements View.OnClickListener, KiwoomHttpReceiver, Bank_Popup.OnBankCodeListener, LLUITextInput.OnTextInputBackClickListener, LLUIPopup.OnLUIModalListener {
    /**
     * Task ids passed as the last TaskParams argument and switched on in onReceive; the request
     * methods pass the matching literals 0 to 4 rather than these names.
     */
    private static final int TASK_SEARCHACCOUNT = 0;
    private static final int TASK_INITREQUEST = 1;
    private static final int TASK_GETLIST_B = 2;
    private static final int TASK_GETLIST_J = 3;
    private static final int TASK_APPLYREQUEST = 4;

    Step6_HelpPopup h_popup;
    Bank_Popup b_popup;

    /**
     * Working copies of the bank and account inputs; bank_code is set only by the bank popup or by
     * the list lookup in onReceive, and never by typing.
     */
    String account_no;
    String bank_name;
    String bank_code;

    /**
     * Set to 0 by searchAccount, 1 when the with-account apply is sent and 2 when the
     * without-account apply is sent.
     */
    int m_nAccountConfirm = 0;
    int nChk_140 = 0;               //1: 계좌조회 성공, 0: 계좌조회 실패
    /**
     * Set and cleared together with nChk_140 by the search reply; ApplyRequest checks it
     * separately and shows the two-button modal when it is 0.
     */
    int nChk_140_v = 0;
    /**
     * Set to 1 whenever either apply request is sent.
     */
    int n_btn_Click = 0;
    /**
     * Confirmation number (MSG_NO) and account number (ACNT_NO) from a successful search reply;
     * the with-account apply sends both.
     */
    String m_strAccountConfirmNumber = "";
    String m_strACNT_NO = "";
    /**
     * Snapshot of the account number and bank code sent by the last search. ApplyRequest compares
     * them with the current inputs, so editing 1234 into 1235 after a successful search is
     * rejected until the user searches again.
     */
    private String m_strSearchedAccountNo = "";
    private String m_strSearchedBankCode = "";

    /**
     * Compared with const_ strings in ApplyRequest to choose the with-account or without-account
     * request; screenControl, onClick and onBtnClick overwrite it.
     */
    String current_status = const_.S4(10749);
    /**
     * Set to 2 by onBtnClick and reset to 0 by a failed search.
     */
    int existAccount = 0 ;

    /**
     * Parallel arrays, so index i of the name list and the code list describe the same bank; they
     * stay null until the matching list reply arrives, and the init reply checks that before
     * fetching.
     */
    String[] strBankList_B = null;
    String[] strBankCode_B = null;

    String[] strBankList_J = null;
    String[] strBankCode_J = null;

    /**
     * Filled from BANK_CODE and BANK_ACNT_NO in the init reply; m_strAccountName holds the
     * BANK_ACNT_NO value that is written into the account input.
     */
    String m_strBankCode = "";
    String m_strAccountName = "";

    /**
     * Two alternative panels; the button handlers and screenControl always show one and hide the
     * other.
     */
    private LinearLayout layout1, layout2;
    private SUILabel layout2_label1, layout2_label2, layout2_label3, layout2_label4;
    private SUILabel mLabText1, mLabText1Small, mLabText1_sub, mLabText2, mLabText2Small;
    private SUIButton mBtn11, mBtn12, mBtn21, mBtn31;
    private LLUITextInput bankName, accountNo;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * init must run first, because initControlValues calls SetText on the inputs and screenControl
     * styles the buttons, and those fields are null until init binds them.
     */
    @Override
    public void onViewLoad() {
        init();
        initControlValues();
        mContext.showPrevButton(false);
        mContext.showNextButton(true);

        InitRequest();
    }

    /**
     * Set by the constructor cast, so this view can only be built with a BidaeMyeonMain_PopupView
     * context; any other context throws ClassCastException.
     */
    private BidaeMyeonMain_PopupView mContext;
    private SUIPopup mPopup;
    private SUIPopup modalPopup;
    /**
     * While false, setFocus and clearFocus do nothing.
     */
    private boolean checkFocus=false;
    /**
     * mPopup shows single messages, and modalPopup has two buttons whose choice comes back to
     * onBtnClick once ApplyRequest sets this as its listener; the layout is inflated straight into
     * this view.
     */
    public Step6_IsAccountExist(Context context) {
        super(context);
        mContext = (BidaeMyeonMain_PopupView) context;
        mPopup = new SUIPopup(mContext);
        mPopup.setStyle(9);
        modalPopup = new SUIPopup(mContext);
        modalPopup.setStyle(10);
        modalPopup.setButtonText(const_.S4(10750), const_.S4(10751));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(const_.S4(10752));
        inflater.inflate(R.layout.v_step6_is_account_exist, this);
    }

    /**
     * Clears every verification flag, the confirmation values and both inputs, so a reloaded step
     * starts unverified. The search snapshot fields are not cleared, but nChk_140 = 0 is enough to
     * block ApplyRequest.
     */
    private void initControlValues() {
        bank_code = "";
        bank_name = "";
        account_no = "";
        m_nAccountConfirm = 0;
        nChk_140 = 0;               //1: 계좌조회 성공, 0: 계좌조회 실패
        nChk_140_v = 0;
        n_btn_Click = 0;
        m_strAccountConfirmNumber = "";
        m_strACNT_NO = "";

        current_status = const_.S4(10753);
        existAccount = 0 ;
        m_strBankCode = "";
        m_strAccountName = "";

        bankName.SetText("");
        accountNo.SetText("");

        mBtn12.setVisibility(View.VISIBLE);

        // screenControl sets current_status again, so its value replaces the one assigned just
        // above.
        screenControl(const_.S4(10754));
    }

    /**
     * Returns the first argument that is neither null nor empty, otherwise "". For example,
     * nvl("", "3") returns "3" and nvl(null, null) returns "".
     */
    public static String nvl(String v1, String v2) {
        if (null != v1 && v1.length() > 0)
            return v1;
        if (null != v2 && v2.length() > 0)
            return v2;
        else
            return "";
    }

    /**
     * Reached from modalPopup; only nType 2 acts, switching to the second panel, and any other
     * value leaves the state as it is. screenControl then overwrites the current_status set here.
     */
    @Override
    public void onBtnClick(int nType){
        if(nType == 2)
        {
            existAccount = 2;
            current_status = const_.S4(10825);
            screenControl(const_.S4(10826));
        }
    }

    /**
     * Dispatches on which bound view was clicked; views not listed fall through with no effect.
     */
    @Override
    public void onClick(View view) {
        if(view.equals(bankName)) {
            openBankPopup();
        } else if(view.equals(accountNo)) {
            clearFocus();
        } else if (view.equals(mBtn11)) {
            // Same visual change as the first branch of screenControl, done inline.
            current_status = const_.S4(10827);
            mBtn11.setBackgroundResource(R.drawable.btn_opt_01_s);
            mBtn11.setTextColor(Color.WHITE);
            mBtn12.setBackgroundResource(R.drawable.btn_opt_01_n);
            mBtn12.setTextColor(Color.GRAY);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        } else if (view.equals(mBtn12)) {
            // When the certification type in STEP_INFO equals this constant, the user cannot
            // switch panels and only sees a message.
            if(GlobalValues.STEP_INFO.S_HNPH_CRTF_TP.equals(const_.S4(10828))){
                mPopup.setTitle(const_.S4(10829));
                mPopup.setText(const_.S4(10830));
                mPopup.show();
            }else {
                current_status = const_.S4(10831);
                mBtn11.setBackgroundResource(R.drawable.btn_opt_01_n);
                mBtn11.setTextColor(Color.GRAY);
                mBtn12.setBackgroundResource(R.drawable.btn_opt_01_s);
                mBtn12.setTextColor(Color.WHITE);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
            }
        } else if (view.equals(mBtn21)) {
            openHelpPopup();
        } else if (view.equals(mBtn31)) {
            // Checks run in order: bank name, account number, bank code, then two constant values.
            // A bank name with no code from the popup or the lookup is caught by the third check,
            // and searchAccount runs only when every check passes.
            mPopup.setTitle(const_.S4(10832));
            bank_name = bankName.GetText();
            account_no = accountNo.GetText();
            if (nvl(bank_name, "").length() == 0) {
                setFocus(bankName);
                mPopup.setText(const_.S4(10833));
                mPopup.setTextGravity(Gravity.CENTER);
                mPopup.show();
            } else if (nvl(account_no, "").length() == 0) {
                setFocus(accountNo);
                mPopup.setText(const_.S4(10834));
                mPopup.setTextGravity(Gravity.CENTER);
                mPopup.show();
            } else if (nvl(bank_code, "").length() == 0) {
                setFocus(bankName);
                mPopup.setText(const_.S4(10835));
                mPopup.setTextGravity(Gravity.CENTER);
                mPopup.show();
            } else if (bank_name.equals(const_.S4(10836)) || account_no.equals(const_.S4(10837))) {
                mPopup.setText(const_.S4(10835));
                mPopup.setTextGravity(Gravity.CENTER);
                mPopup.show();
            } else {
                searchAccount();
            }
        }
    }

    /**
     * Binds and styles every view. It registers this as the click listener of the buttons and
     * accountNo, and as the back-click listener of bankName, so that input's button opens the bank
     * popup through onBackClickEvent.
     */
    public void init() {
        layout1 = (LinearLayout)findViewById(R.id.layer_1);
        layout2 = (LinearLayout)findViewById(R.id.layer_2);
        layout2_label1 = (SUILabel)findViewById(R.id.no2_other_text1);
        layout2_label2 = (SUILabel)findViewById(R.id.no2_other_text2);
        layout2_label3 = (SUILabel)findViewById(R.id.no2_other_text3);
        layout2_label4 =  (SUILabel)findViewById(R.id.no2_other_text4);
        mLabText1 = (SUILabel)findViewById(R.id.no1_text);
        mLabText1.setFont(UIFont.defaultFontWithSize(14));
        mLabText1.setTextColor(Color.BLACK);
        mLabText1.setText(const_.S4(10809));
        mLabText1.setBold();
        mLabText1Small = (SUILabel)findViewById(R.id.no1_text_small);
        mLabText1Small.setFont(UIFont.defaultFontWithSize(12));
        mLabText1Small.setTextColor(Color.BLACK);
        mLabText1Small.setText(const_.S4(10810));
        mBtn11 = (SUIButton)findViewById(R.id.no1_yes_btn);
        mBtn11.setText(const_.S4(10811));
        mBtn11.setTextColor(Color.WHITE);
        mBtn11.setPadding(10, 0, 0, 30);
        mBtn11.setFont(UIFont.defaultFontWithSize(14));
        mBtn11.setOnClickListener(this);
        mBtn11.setAutoOverlay(false);
        mBtn11.setEnableOverlay(false);
        mBtn12 = (SUIButton)findViewById(R.id.no1_no_btn);
        mBtn12.setText(const_.S4(10812));
        mBtn12.setTextColor(Color.GRAY);
        mBtn12.setPadding(10, 0, 0, 30);
        mBtn12.setFont(UIFont.defaultFontWithSize(14));
        mBtn12.setOnClickListener(this);
        mBtn12.setAutoOverlay(false);
        mBtn12.setEnableOverlay(false);
        mLabText1_sub = (SUILabel)findViewById(R.id.no1_sub_text);
        mLabText1_sub.setFont(UIFont.defaultFontWithSize(12));
        mLabText1_sub.setTextColor(Color.rgb(255, 102, 153));
        mLabText1_sub.setText(const_.S4(10813));
        mLabText1_sub.setBold();
        mLabText2 = (SUILabel)findViewById(R.id.no2_text);
        mLabText2.setFont(UIFont.defaultFontWithSize(14));
        mLabText2.setTextColor(Color.BLACK);
        mLabText2.setText(const_.S4(10814));
        mLabText2.setBold();
        mLabText2Small = (SUILabel)findViewById(R.id.no2_text_small);
        mLabText2Small.setFont(UIFont.defaultFontWithSize(12));
        mLabText2Small.setTextColor(Color.BLACK);
        mLabText2Small.setText(const_.S4(10815));
        mLabText2Small.setVisibility(View.INVISIBLE);
        mBtn21 = (SUIButton)findViewById(R.id.no2_help_btn);
        mBtn21.setOnClickListener(this);
        mBtn21.setAutoOverlay(false);
        mBtn21.setEnableOverlay(false);
        bankName = (LLUITextInput)findViewById(R.id.bank_input);
        bankName.setTitle(const_.S4(10816));
        bankName.SetClickBackGround();
        bankName.SetButtonImage(0);
        bankName.setLineVisible(true);
        bankName.setOnTextInputTouchListener(false);
        bankName.setOnTextInputBackClickListener(this);
        bankName.setFocusable(true);
        accountNo = (LLUITextInput)findViewById(R.id.account_input);
        accountNo.setTitle(const_.S4(10817));
        accountNo.setTypeKeyboard(3);
        accountNo.setOnClickListener(this);
        accountNo.setFocusable(true);
        mBtn31 = (SUIButton)findViewById(R.id.etc_confirm_btn);
        mBtn31.setText(const_.S4(10818));
        mBtn31.setTextColor(Color.WHITE);
        mBtn31.setFont(UIFont.defaultFontWithSize(16));
        mBtn31.setOnClickListener(this);
        // The heading uses the customer name plus a suffix when S_CUST_NM is non-empty, and a
        // fallback constant otherwise.
        layout2_label1.setText((nvl(GlobalValues.STEP_INFO.S_CUST_NM, "").length() > 0 ? GlobalValues.STEP_INFO.S_CUST_NM + const_.S4(10819) : const_.S4(10820)) + const_.S4(10821));
        layout2_label1.setFont(UIFont.defaultFontWithSize(14));
        layout2_label1.setTextColor(Color.BLACK);
        layout2_label1.setBold();
        layout2_label2.setFont(UIFont.defaultFontWithSize(12));
        layout2_label2.setTextColor(Color.BLACK);
        layout2_label2.setText(const_.S4(10822));
        layout2_label3.setFont(UIFont.defaultFontWithSize(12));
        layout2_label3.setTextColor(Color.rgb(255, 102, 153));
        layout2_label3.setText(const_.S4(10823));
        layout2_label4.setFont(UIFont.defaultFontWithSize(12));
        layout2_label4.setTextColor(Color.BLACK);
        layout2_label4.setText(const_.S4(10824));
    }

    /**
     * Always returns false; when all checks pass it only sends a request, and moving to the next
     * step happens later in onReceive.
     */
    public boolean ApplyRequest() {
        if (current_status.equals(const_.S4(10755))) {
            bank_name = bankName.GetText();
            account_no = accountNo.GetText();
            if (bank_name == null || bank_name.length() == 0) {
                setFocus(bankName);
                mPopup.setText(const_.S4(10776));
                mPopup.setTextGravity(Gravity.CENTER);
                mPopup.show();
                return false;
            } else if (account_no == null || account_no.length() == 0) {
                setFocus(accountNo);
                mPopup.setText(const_.S4(10775));
                mPopup.setTextGravity(Gravity.CENTER);
                mPopup.show();
                return false;
            } else if (nChk_140 == 0 || !account_no.equals(m_strSearchedAccountNo) || !nvl(bank_code, "").equals(m_strSearchedBankCode)) {
                mPopup.setText(const_.S4(10756));
                mPopup.setTextGravity(Gravity.CENTER);
                mPopup.show();
                return false;
            } else if (nChk_140_v == 0) {
                modalPopup.setText(const_.S4(10757));
                modalPopup.setTextGravity(Gravity.CENTER);
                modalPopup.setListener(this);
                modalPopup.show();
                return false;
            } else {
                n_btn_Click = 1;
                m_strParam = new String[11];
                m_strValue = new String[11];
                m_strParam[0] = const_.S4(10758);
                m_strValue[0] = const_.S4(10759);
                m_strParam[1] = const_.S4(10760);
                m_strValue[1] = const_.S4(10761);
                m_strParam[2] = const_.S4(10762);
                m_strValue[2] = GlobalValues.STEP_INFO.S_RQST_SEQ;
                m_strParam[3] = const_.S4(10763);
                m_strValue[3] = GlobalValues.STEP_INFO.S_ACPT_DT;
                m_strParam[4] = const_.S4(10764);
                m_strValue[4] = GlobalValues.STEP_INFO.S_ACPT_NO;
                m_strParam[5] = const_.S4(10765);
                // Integer.parseInt throws NumberFormatException on a non-numeric code; the parsed
                // number is then re-rendered through a format string taken from const_.
                m_strValue[5] = String.format(const_.S4(10766), Integer.parseInt(nvl(bank_code, const_.S4(10767))));
                m_strParam[6] = const_.S4(10768);
                m_strValue[6] = accountNo.GetText();
                m_strParam[7] = const_.S4(10769);
                m_strValue[7] = const_.S4(10770);
                m_strParam[8] = const_.S4(10771);
                m_strValue[8] = m_strACNT_NO;
                m_strParam[9] = const_.S4(10772);
                m_strValue[9] = GlobalValues.STEP_INFO.S_RLNM_NO;
                m_strParam[10] = const_.S4(10773);
                m_strValue[10] = m_strAccountConfirmNumber;
                m_nAccountConfirm = 1;

                // Task id 4 is TASK_APPLYREQUEST; the reply is handled asynchronously in
                // onReceive.
                TaskParams taskParams = new TaskParams(const_.S4(10774), m_strParam, m_strValue, this, 4);
                GetDataTask task = new GetDataTask();
                task.execute(taskParams);
                return false;
            }
        } else if (current_status.equals(const_.S4(10777))) {
            n_btn_Click = 1;
            m_strParam = new String[11];
            m_strValue = new String[11];
            m_strParam[0] = const_.S4(10778);
            m_strValue[0] = const_.S4(10779);
            m_strParam[1] = const_.S4(10780);
            m_strValue[1] = const_.S4(10781);
            m_strParam[2] = const_.S4(10782);
            m_strValue[2] = GlobalValues.STEP_INFO.S_RQST_SEQ;
            m_strParam[3] = const_.S4(10783);
            m_strValue[3] = GlobalValues.STEP_INFO.S_ACPT_DT;
            m_strParam[4] = const_.S4(10784);
            m_strValue[4] = GlobalValues.STEP_INFO.S_ACPT_NO;
            m_strParam[5] = const_.S4(10785);
            m_strValue[5] = "";
            m_strParam[6] = const_.S4(10786);
            m_strValue[6] = "";
            m_strParam[7] = const_.S4(10787);
            m_strValue[7] = const_.S4(10788);
            m_strParam[8] = const_.S4(10789);
            m_strValue[8] = "";
            m_strParam[9] = const_.S4(10790);
            m_strValue[9] = GlobalValues.STEP_INFO.S_RLNM_NO;
            m_strParam[10] = const_.S4(10791);
            m_strValue[10] = m_strAccountConfirmNumber;
            m_nAccountConfirm = 2;

            TaskParams taskParams = new TaskParams(const_.S4(10792), m_strParam, m_strValue, this, 4);
            GetDataTask task = new GetDataTask();
            task.execute(taskParams);
            return false;
        }
        return false;
    }

    /**
     * Takes the snapshot when the request is built, so ApplyRequest later compares the inputs with
     * exactly what was checked; bank_code must be numeric for parseInt. The reply comes back with
     * task id 0.
     */
    public void searchAccount() {
        m_strParam = new String[5];
        m_strValue = new String[5];

        m_strParam[0] = const_.S4(10846);
        m_strValue[0] = const_.S4(10847);
        m_strParam[1] = const_.S4(10848);
        m_strValue[1] = GlobalValues.STEP_INFO.S_ACPT_DT;
        m_strParam[2] = const_.S4(10849);
        m_strValue[2] = GlobalValues.STEP_INFO.S_ACPT_NO;
        m_strParam[3] = const_.S4(10850);
        m_strValue[3] = String.format(const_.S4(10851), Integer.parseInt(nvl(bank_code, const_.S4(10852))));
        m_strParam[4] = const_.S4(10853);
        m_strValue[4] = accountNo.GetText();
        m_strSearchedAccountNo = m_strValue[4];
        m_strSearchedBankCode = nvl(bank_code, "");
        m_nAccountConfirm = 0;

        TaskParams taskParams = new TaskParams(const_.S4(10854), m_strParam, m_strValue, this, 0);
        GetDataTask task = new GetDataTask();
        task.execute(taskParams);
    }

    /**
     * One-parameter list request with task id 2; its reply handler always goes on to GetList_J.
     */
    public void GetList_B() {
        m_strParam = new String[1];
        m_strValue = new String[1];
        m_strParam[0] = const_.S4(10793);
        m_strValue[0] = const_.S4(10794);

        TaskParams taskParams = new TaskParams(const_.S4(10795), m_strParam, m_strValue, this, 2);
        GetDataTask task = new GetDataTask();
        task.execute(taskParams);
    }

    /**
     * Task id 3; its reply handler fills the second list and then runs the bank lookup, which
     * needs both lists.
     */
    public void GetList_J() {
        m_strParam = new String[1];
        m_strValue = new String[1];
        m_strParam[0] = const_.S4(10796);
        m_strValue[0] = const_.S4(10797);

        TaskParams taskParams = new TaskParams(const_.S4(10798), m_strParam, m_strValue, this, 3);
        GetDataTask task = new GetDataTask();
        task.execute(taskParams);
    }
    /**
     * Sends the step's identity and customer data with task id 1; the reply decides between
     * prefilling a stored account and showing the second panel.
     */
    public void InitRequest() {

        m_strParam = new String[8];
        m_strValue = new String[8];
        m_strParam[0] = const_.S4(10799);
        m_strValue[0] = const_.S4(10800);
        m_strParam[1] = const_.S4(10801);
        m_strValue[1] = GlobalValues.STEP_INFO.S_RQST_SEQ;
        m_strParam[2] = const_.S4(10802);
        m_strValue[2] = GlobalValues.STEP_INFO.S_ACPT_DT;
        m_strParam[3] = const_.S4(10803);
        m_strValue[3] = GlobalValues.STEP_INFO.S_ACPT_NO;
        m_strParam[4] = const_.S4(10804);
        m_strValue[4] = GlobalValues.STEP_INFO.S_LAST_STEP_NO;
        m_strParam[5] = const_.S4(10805);
        m_strValue[5] = GlobalValues.STEP_INFO.S_CUST_NM;
        m_strParam[6] = const_.S4(10806);
        m_strValue[6] = GlobalValues.STEP_INFO.S_RLNM_NO;
        m_strParam[7] = const_.S4(10807);
        m_strValue[7] = GlobalValues.STEP_INFO.S_HNPH_NO;

        TaskParams taskParams = new TaskParams(const_.S4(10808), m_strParam, m_strValue, this, 1);
        GetDataTask task = new GetDataTask();
        task.execute(taskParams);
    }

    /**
     * Creates a new popup on each call; the chosen bank comes back through onClickBankCode.
     */
    public void openBankPopup() {
        b_popup = new Bank_Popup(mContext);
        b_popup.setOnBankCodeListener(this);
        b_popup.onShow(true);
    }
    /**
     * 계좌등록 도움말 팝업창 띄움
     */
    public void openHelpPopup() {
        h_popup = new Step6_HelpPopup(mContext);
        h_popup.onShow(true);
    }

    /**
     * Only an exact match with the constant picks the first panel; any other string, including
     * "layout2" from onReceive, selects the second panel and its status value.
     */
    public void screenControl(String nNumber) {
        String sTobe = GlobalValues.STEP_INFO.S_LAST_STEP_NO;

        if(nNumber.equals(const_.S4(10843))) {
            current_status = const_.S4(10844);
            mBtn11.setBackgroundResource(R.drawable.btn_opt_01_s);
            mBtn11.setTextColor(Color.WHITE);
            mBtn12.setBackgroundResource(R.drawable.btn_opt_01_n);
            mBtn12.setTextColor(Color.GRAY);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }
        else {
            current_status = const_.S4(10845);
            mBtn11.setBackgroundResource(R.drawable.btn_opt_01_n);
            mBtn11.setTextColor(Color.GRAY);
            mBtn12.setBackgroundResource(R.drawable.btn_opt_01_s);
            mBtn12.setTextColor(Color.WHITE);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
        }
    }

    String[] m_strParam;
    String[] m_strValue;
    @Override
    public void onReceive(JSONObject jobj, int nTaskId) {
        switch (nTaskId) {
            case TASK_INITREQUEST: {
                if (jobj != null) {
                    try {
                        Util.Toast(mContext, jobj.toString(), true);
                        // Success needs RST_CODE "STEP_51_OK" and resp_gubn "0"; otherwise the
                        // server's resp_mesg is shown. A missing key throws JSONException, which
                        // is caught and only printed.
                        String rst_cd = jobj.getString("RST_CODE");
                        String resp_gubn = jobj.getString("resp_gubn");
                        if (rst_cd == null || !rst_cd.equals("STEP_51_OK")
                                || !resp_gubn.equals("0")) {
                            mPopup.setTitle("알림");
                            mPopup.setTextGravity(Gravity.CENTER);
                            mPopup.setText(jobj.getString("resp_mesg").trim());
                            mPopup.show();
                        }else{
                            m_strBankCode = nvl(jobj.getString("BANK_CODE"),"");
                            m_strAccountName = nvl(jobj.getString("BANK_ACNT_NO"),"");

                            // Both values longer than two characters mean a stored account exists,
                            // for example code "004" and a 10-digit number. The lists are fetched
                            // only if either one is still null, so when both are already loaded
                            // nothing is prefilled.
                            if(m_strBankCode.length() > 2 && m_strAccountName.length() > 2){
                                if(strBankList_B == null || strBankList_J == null){
                                    GetList_B();
                                }
                                return;
                            }else{
                                // With no stored account, a last step of "4" keeps the current
                                // panel; any other step switches to the second panel.
                                if(GlobalValues.STEP_INFO.S_LAST_STEP_NO.equals("4")){
                                    return;
                                }
                                screenControl("layout2");
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The handled paths return here, so the shared show() below runs only for the
                    // null-reply message.
                    return;
                } else {
                    mPopup.setTitle(const_.S4(10838));
                    mPopup.setTextGravity(Gravity.CENTER);
                    mPopup.setText(const_.S4(10839));
                }
                mPopup.show();
            }		break;
            case TASK_GETLIST_B: {
                if (jobj != null) {
                    try {
                        String strResult = jobj.getString("RST_CODE");
                        if (strResult != null && strResult.equals("OK")) {
                            String strCount = jobj.getString("CNT");
                            // A missing CNT throws JSONException, which is caught and leaves the
                            // arrays unchanged. An empty CNT becomes 0 and gives empty arrays, and
                            // a non-numeric CNT throws an uncaught NumberFormatException.
                            int nCnt = Integer.parseInt(nvl(strCount,"0"));
                            strBankList_B = new String[nCnt];
                            strBankCode_B = new String[nCnt];

                            for (int i = 0; i < nCnt; i++) {
                                String strTempCode = Integer.toString(i) + "_CODE_B";
                                String strTempName = Integer.toString(i) + "_NAME_B";
                                strBankCode_B[i] = jobj.getString(strTempCode);
                                strBankList_B[i] = jobj.getString(strTempName);
                            }
                        } else {
                            mPopup.setTitle("알림");
                            mPopup.setTextGravity(Gravity.CENTER);
                            mPopup.setText(jobj.getString("resp_mesg").trim());
                            mPopup.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mPopup.setText(const_.S4(10840));
                    mPopup.setTextGravity(Gravity.CENTER);
                    mPopup.show();
                }
                // Runs even when this list failed, so the chain still reaches the lookup in the
                // second handler.
                GetList_J();
            }		break;
            case TASK_GETLIST_J: {
                if (jobj != null) {
                    try {
                        String strResult = jobj.getString("RST_CODE");
                        if (strResult != null && strResult.equals("OK")) {
                            String strCount = jobj.getString("CNT");
                            int nCnt = Integer.parseInt(nvl(strCount,"0"));
                            strBankList_J = new String[nCnt];
                            strBankCode_J = new String[nCnt];

                            for (int i = 0; i < nCnt; i++) {
                                String strTempCode = Integer.toString(i) + "_CODE_J";
                                String strTempName = Integer.toString(i) + "_NAME_J";
                                strBankCode_J[i] = jobj.getString(strTempCode);
                                strBankList_J[i] = jobj.getString(strTempName);
                            }
                        } else {
                            mPopup.setTitle("알림");
                            mPopup.setTextGravity(Gravity.CENTER);
                            mPopup.setText(jobj.getString("resp_mesg").trim());
                            mPopup.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mPopup.setText(const_.S4(10841));
                    mPopup.setTextGravity(Gravity.CENTER);
                    mPopup.show();
                }
                // Codes are compared as integers, so "04" matches "4". The first list is searched
                // first and the second only when nothing was found. A non-numeric stored or list
                // code throws NumberFormatException, and with no match bank_name and bank_code
                // keep their earlier values.
                boolean bFind = false;
                if (strBankCode_B != null && strBankList_B != null) {
                    int length = strBankCode_B.length;
                    for (int i = 0; i < length; i++) {
                        if (Integer.parseInt(strBankCode_B[i]) == Integer
                                .parseInt(m_strBankCode.trim())) {
                            bank_name = strBankList_B[i];
                            bank_code = strBankCode_B[i];
                            bFind = true;
                            break;
                        }
                    }
                }

                if (!bFind) {
                    if (strBankCode_J != null && strBankList_J != null) {
                        for (int i = 0; i < strBankCode_J.length; i++) {
                            if (Integer.parseInt(strBankCode_J[i]) == Integer
                                    .parseInt(m_strBankCode.trim())) {
                                bank_name = strBankList_J[i];
                                bank_code = strBankCode_J[i];
                                break;
                            }
                        }
                    }
                }
                // Prefills the inputs without running a search, so nChk_140 stays 0 until the user
                // confirms.
                bankName.SetText(bank_name);
                accountNo.SetText(m_strAccountName);
            }		break;
            case TASK_SEARCHACCOUNT: {
                if (jobj != null) {
                    Util.Toast(mContext, jobj.toString(), true);
                    try {
                        String rst_cd = jobj.getString("RST_CODE");
                        String resp_gubn = jobj.getString("resp_gubn");
                        // Any failure clears all three flags, so a failed re-search also cancels
                        // an earlier success.
                        if (rst_cd == null || resp_gubn == null
                                || !rst_cd.equals("STEP_51_OK")
                                || !resp_gubn.equals("0")) {
                            nChk_140 = 0;
                            nChk_140_v = 0;
                            existAccount = 0;
                            mPopup.setTitle("알림");
                            mPopup.setTextGravity(Gravity.CENTER);
                            mPopup.setText(nvl(jobj.getString("resp_mesg"),"").trim());
                            mPopup.show();
                        } else {
                            // Both flags are set only after both keys have been read, so a missing
                            // key leaves the account unverified.
                            m_strAccountConfirmNumber = jobj.getString("MSG_NO");
                            m_strACNT_NO = jobj.getString("ACNT_NO");
                            nChk_140 = 1;
                            nChk_140_v = 1;
                            Toast.makeText(mContext, "계좌 확인이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    mPopup.setTitle(const_.S4(10838));
                    mPopup.setTextGravity(Gravity.CENTER);
                    mPopup.setText(const_.S4(10839));
                }
                mPopup.show();
            }		break;
            case TASK_APPLYREQUEST: {
                if (jobj != null) {
                    try {
                        String strResult = jobj.getString("RST_CODE");
                        String strCode 	 = jobj.getString("resp_gubn");
                        // Either success code is accepted, provided resp_gubn is "0". The last
                        // step is set to "5" before the activity is forced to the next step.
                        if(strResult != null && strCode != null && (strResult.equals("STEP_52_1_OK") || strResult.equals("STEP_52_2_OK")) && strCode.equals("0")){
                            Util.Toast(mContext, nvl(jobj.getString("resp_mesg"),"").trim(), true);
                            GlobalValues.STEP_INFO.S_LAST_STEP_NO = "5";
                            App.getInstance().getBidaeMyeonActivityContext().goNextStepForce();
                        }else{
                            mPopup.setText(nvl(jobj.getString("resp_mesg"),"").trim());
                            mPopup.setTextGravity(Gravity.CENTER);
                            mPopup.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    mPopup.setText(const_.S4(10842));
                    mPopup.setTextGravity(Gravity.CENTER);
                }
                mPopup.show();
            }
            break;
        }
    }

    @Override
    public boolean onPrev() {
        return true;
    }

    /**
     * Returning false keeps the wizard on this step; the move forward comes from goNextStepForce
     * in the apply reply.
     */
    @Override
    public boolean onNext() {
        ApplyRequest();
        return false;
    }

    @Override
    public void onClickBankCode(String code, String name) {
        clearFocus();
        bankName.SetText(name);
        bank_code = code;
        bank_name = name;
    }

    @Override
    public void onBackClickEvent(LLUITextInput edit) {
        openBankPopup();
    }

    @Override
    public void clearFocus() {
        if(checkFocus) {
            bank_name = bankName.GetText();
            account_no = accountNo.GetText();
            if (nvl(bank_name, "").length() == 0)bankName.onTouchEvent(false);
            if (nvl(account_no, "").length() == 0)bankName.onTouchEvent(false);
        }
    }
    /**
     * Only acts when checkFocus is true, and then puts the given input into its touched state.
     */
    public void setFocus(LLUITextInput edit){
        if(checkFocus) edit.onTouchEvent(true);
    }
}
