/*
 * Shows one step of a multi-step flow that displays small-amount transfer details: the sending
 * account, the reply account, the amount and its deadline. The constructor inflates the layout and
 * styles the labels. onViewLoad then fills placeholder text, hides the host's previous and next
 * buttons and sends one request keyed by a shared request sequence. The response arrives in
 * onReceive, which either fills the labels from JSON fields or shows a popup with a message. The
 * host context must be a BidaeMyeonMain_PopupView, which owns the popup and controls the buttons.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.stealien.const_;

import kr.co.evladex.isa.R;

import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import raltavio.data.DataFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class Step8_SmallMoneyTransfer extends BaseView implements KiwoomHttpReceiver {

  /**
   * Task id sent with the request and checked again in onReceive, so responses carrying any other
   * id are ignored.
   */
  private static final int TASK_INITREQUEST = 0;

    private SUILabel mImgTransfer;

    private SUILabel mLabInfo1;
    private SUILabel mLabInfo1_1;
    private SUILabel mLabInfo2;
    private SUILabel mLabWithdraw;                  // 이체기관
    private SUILabel mLabWithdrawBank;              // 은행명
    private SUILabel mLabWithdrawAccount;           // 계좌번호
    private SUILabel mLabWithdrawOwnerTitle;        // 예금주 표시
    private SUILabel mLabWithdrawOwner;             // 예금주명

    private SUILabel mLabDeposit;                   // 회신기관
    private SUILabel mLabDepositBank;               // 은행명
    private SUILabel mLabDepositAccount;            // 계좌번호
    private SUILabel mLabDepositOwnerTitle;         // 예금주 표시
    private SUILabel mLabDepositOwner;              // 예금주명

    private SUILabel mLabAmountTitle;                   // 이체금액
    private SUILabel mLabAmount;                    // 금액
    private SUILabel mLabAmountTermTitle;               // 이체기한 표시
    private SUILabel mLabAmountTerm;                // 이체기한

    /**
     * Host screen, obtained by casting the constructor's context; used as the popup's context and
     * to toggle the navigation buttons.
     */
    private BidaeMyeonMain_PopupView mContext;
    /**
     * One popup shared by every error path; each path sets the title and text before calling
     * show().
     */
    private SUIPopup mPopup;

    public Step8_SmallMoneyTransfer(Context context) {
        super(context);

        // Throws ClassCastException if the view is created from any other kind of context.
        mContext = (BidaeMyeonMain_PopupView) context;

        // The inflated children are attached to this view, which has to happen before initLayout
        // so its findViewById calls resolve.
        LayoutInflater o_inflater = (LayoutInflater)this.getContext().getSystemService(const_.S4(10943));
        o_inflater.inflate(R.layout.v_step8_small_money_transfer, this);

        initLayout();
    }

    private void initLayout() {
        mPopup = new SUIPopup(mContext);
        mPopup.setStyle(9);

        mLabInfo1 = (SUILabel)findViewById(R.id.step8_text_1);
        mLabInfo1.setFont(UIFont.defaultFontWithSize(13f));
        mLabInfo1.setTextAutoFit(true);
        mLabInfo1.setBold();

        mImgTransfer = (SUILabel)findViewById(R.id.step8_img_transfer);
        mImgTransfer.setBackgroundResource(R.drawable.ic_transfer_01);
        // The icon's 72 by 72 base size is passed through the width and height conversion helpers
        // separately, so the two sides may end up different.
        mImgTransfer.setWidth(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(72));
        mImgTransfer.setHeight(ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(72));

        mLabInfo1_1 = (SUILabel)findViewById(R.id.step8_text_1_1);
        mLabInfo1_1.setFont(UIFont.defaultFontWithSize(11f));
        mLabInfo1_1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mLabInfo1_1.setTextColorID(R.color.TEXT_COMMON_GRAY);
        mLabInfo1_1.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(10), 0, ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(10), 0);

        mLabInfo2 = (SUILabel)findViewById(R.id.step8_text_2);
        mLabInfo2.setFont(UIFont.defaultFontWithSize(13f));
        mLabInfo2.setTextAutoFit(true);
        mLabInfo2.setBold();

        mLabWithdraw = (SUILabel)findViewById(R.id.step8_text_withdraw);
        mLabWithdrawBank = (SUILabel)findViewById(R.id.step8_text_withdraw_bank);
        mLabWithdrawAccount = (SUILabel)findViewById(R.id.step8_text_withdraw_account);
        mLabWithdrawOwnerTitle = (SUILabel)findViewById(R.id.step8_text_withdraw_owner_title);
        mLabWithdrawOwner = (SUILabel)findViewById(R.id.step8_text_withdraw_owner);

        mLabWithdraw.setFont(UIFont.defaultFontWithSize(12f));
        mLabWithdrawBank.setFont(UIFont.defaultFontWithSize(12f));
        mLabWithdrawAccount.setFont(UIFont.defaultFontWithSize(14f));
        mLabWithdrawOwnerTitle.setFont(UIFont.defaultFontWithSize(11f));
        mLabWithdrawOwner.setFont(UIFont.defaultFontWithSize(12f));

        mLabWithdrawBank.setTextColorID(R.color.TEXT_COMMON_GRAY);
        mLabWithdrawOwnerTitle.setTextColorID(R.color.TEXT_COMMON_GRAY2);

        mLabWithdraw.setBold();
        mLabWithdrawAccount.setBold();
        mLabWithdrawOwner.setBold();

        mLabDeposit = (SUILabel)findViewById(R.id.step8_text_deposit);
        mLabDepositBank = (SUILabel)findViewById(R.id.step8_text_deposit_bank);
        mLabDepositAccount = (SUILabel)findViewById(R.id.step8_text_deposit_account);
        mLabDepositOwnerTitle = (SUILabel)findViewById(R.id.step8_text_deposit_owner_title);
        mLabDepositOwner = (SUILabel)findViewById(R.id.step8_text_deposit_owner);

        mLabDeposit.setFont(UIFont.defaultFontWithSize(12f));
        mLabDepositBank.setFont(UIFont.defaultFontWithSize(12f));
        mLabDepositAccount.setFont(UIFont.defaultFontWithSize(14f));
        mLabDepositOwnerTitle.setFont(UIFont.defaultFontWithSize(11f));
        mLabDepositOwner.setFont(UIFont.defaultFontWithSize(12f));

        mLabDepositBank.setTextColorID(R.color.TEXT_COMMON_GRAY);
        mLabDepositOwnerTitle.setTextColorID(R.color.TEXT_COMMON_GRAY2);

        mLabDeposit.setBold();
        mLabDepositAccount.setBold();
        mLabDepositOwner.setBold();

        mLabAmountTitle = (SUILabel)findViewById(R.id.step8_text_amount_title);
        mLabAmount = (SUILabel)findViewById(R.id.step8_text_amount);
        mLabAmountTermTitle = (SUILabel)findViewById(R.id.step8_text_amount_term_title);
        mLabAmountTerm = (SUILabel)findViewById(R.id.step8_text_amount_term);

        mLabAmountTitle.setFont(UIFont.defaultFontWithSize(12f));
        mLabAmount.setFont(UIFont.defaultFontWithSize(14f));
        mLabAmountTermTitle.setFont(UIFont.defaultFontWithSize(11f));
        mLabAmountTerm.setFont(UIFont.defaultFontWithSize(12f));

        mLabAmountTermTitle.setTextColorID(R.color.TEXT_COMMON_GRAY2);
        mLabAmountTerm.setTextColorID(R.color.TEXT_COMMON_PINK);

        mLabAmountTitle.setBold();
        mLabAmount.setBold();
        mLabAmountTerm.setBold();

        mLabAmountTermTitle.setTextAutoFit(true);

        // The three section title labels get the same 40 by 40 base size, converted per axis like
        // the icon.
        mLabWithdraw.setWidth(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(40));
        mLabWithdraw.setHeight(ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(40));

        mLabDeposit.setWidth(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(40));
        mLabDeposit.setHeight(ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(40));

        mLabAmountTitle.setWidth(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(40));
        mLabAmountTitle.setHeight(ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(40));
    }

    private void initValue() {
        // Placeholder texts come from indexed lookups; they stay visible until a successful
        // response replaces them, and remain if the request fails.
        mLabWithdrawBank.setText(const_.S4(10944));
        mLabWithdrawAccount.setText(const_.S4(10945));
        mLabWithdrawOwner.setText(const_.S4(10946));

        mLabDepositBank.setText(const_.S4(10947));
        mLabDepositAccount.setText(const_.S4(10948));
        mLabDepositOwner.setText(const_.S4(10949));
        mLabAmount.setText(const_.S4(10950));
        mLabAmountTerm.setText(const_.S4(10951));
    }

    @Override
    public void onViewLoad() {
        // Resets the labels each time the step loads, before the new request goes out.
        initValue();
        // Both navigation buttons are hidden, and nothing in this view shows them again.
        mContext.showPrevButton(false);
        mContext.showNextButton(false);
        InitRequest();
    }

    /**
     * Intentionally empty; this step requests no permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public boolean onNext() {
        // Returns a constant no matter what the screen shows.
        return true;
    }

    @Override
    public boolean onPrev() {
        // Returns a constant no matter what the screen shows.
        return false;
    }

    /**
     * Request parameter names and values as parallel arrays, reallocated on every call.
     */
    String[] m_strParam, m_strValue;
    public void InitRequest(){
        m_strParam = new String[1];
        m_strValue = new String[1];
        m_strParam[0] = const_.S4(10952);
        // Read at call time from shared step info, so it must already hold the request sequence
        // when this runs.
        m_strValue[0] = GlobalValues.STEP_INFO.S_RQST_SEQ;
        // Passes this view as the receiver together with TASK_INITREQUEST, which is how the reply
        // is matched in onReceive.
        TaskParams t_params = new TaskParams(const_.S4(10953), m_strParam, m_strValue, this, TASK_INITREQUEST);
        GetDataTask get_task = new GetDataTask();
        get_task.execute(t_params);
    }

    @Override
    public void onReceive(JSONObject jo, int task_id) {
        // Callbacks with any other task id fall through and change nothing.
        if (task_id == TASK_INITREQUEST) {
            try {
                if(jo != null) {
                    Util.Toast(mContext, jo.toString(), true);
                    // Both the result code and the flag must match. If either key is absent,
                    // getString throws JSONException and the catch block shows its popup.
                    if (jo.getString("RST_CODE").equals(GlobalValues.SUCCESS_CODE)
                            && jo.getString("resp_gubn").equals("0")) {
                        String strAmount = jo.getString("TRNS_AMT");                    //이체금액
                        String strResDepNO = jo.getString("RPSN_ACNT_NO");         //회신자계좌
                        String strExpire = jo.getString("EXPIRE_DATE");            //만료일자
                        String strBankcode = jo.getString("BANK_CODE");         //이체기관
                        // BANK_ACNT_NO fills the withdrawal account, while RPSN_ACNT_NO fills the
                        // deposit account below.
                        String strDepositNO = jo.getString("BANK_ACNT_NO");
                        String strCustName = jo.getString("CUST_NM");          //예금주명

                        mLabWithdrawBank.setText(strBankcode);
                        mLabWithdrawAccount.setText(strDepositNO);
                        mLabWithdrawOwner.setText(strCustName);
                        // The deposit bank name is a fixed literal, not a value from the response.
                        mLabDepositBank.setText("예시금융");
                        mLabDepositAccount.setText(strResDepNO);
                        // The same customer name is used for both the withdrawal and deposit
                        // owners.
                        mLabDepositOwner.setText(strCustName);
                        // The raw amount goes through the formatter with mode 1, and the currency
                        // unit 원 is appended.
                        mLabAmount.setText(DataFormatter.GetFormattedString(strAmount, 1) + "원");
                        // Expects at least eight characters in year-month-day digit order, for
                        // example "12345678" becomes "1234.56.78". A shorter value throws
                        // StringIndexOutOfBoundsException, which this catch does not handle.
                        String strMLabAmountTermDate = strExpire.substring(0, 4) + "." + strExpire.substring(4, 6) + "." + strExpire.substring(6, 8);
                        mLabAmountTerm.setText(strMLabAmountTermDate);
                    } else {
                        mPopup.setTitle("알림");
                        // The server message is trimmed before display. If resp_mesg is missing,
                        // the JSONException path runs instead.
                        mPopup.setText(jo.getString("resp_mesg").trim());
                        mPopup.show();
                    }
                } else {
                    // A null response gets a fixed message with the suffix (0), separate from the
                    // server-message and parse-error popups.
                    mPopup.setTitle("알림");
                    mPopup.setText("금융사 정보를 취득하지 못했습니다.(0)");
                    mPopup.show();
                }
            } catch (JSONException e) {
                // Any missing or mistyped key in the response ends here, and all labels already
                // set earlier in the try block keep their new text.
                mPopup.setTitle(const_.S4(10954));
                mPopup.setText(const_.S4(10955));
                mPopup.show();
            }
        }
    }
}
