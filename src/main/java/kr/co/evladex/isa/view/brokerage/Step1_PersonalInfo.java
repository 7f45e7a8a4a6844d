/*
 * Shows the first step of an account-opening flow: three agreement rows, an email line with a
 * consent check box, and buttons to edit the address or view joining documents. Tapping an
 * agreement row loads its terms into a shared web-view modal, and confirming in the modal marks
 * that row as agreed. The first row opens a short summary, which can lead on to a detailed page
 * before it is agreed. The host view, cast from the context, drives paging through onViewLoad and
 * onNext. onNext lets the user move on only once the password, all agreements, the email and the
 * consent check pass.
 */
package kr.co.evladex.isa.view.brokerage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.BaseView;
import kr.co.evladex.isa.view.other.WebViewWithCheck;
import kr.co.evladex.isa.view.sise.hyeonjaega.SystemPopupManager;

import privovik.lui.LLUICheckButton;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.storage.URLInfo;

public class Step1_PersonalInfo extends BaseView implements View.OnClickListener, LLUICheckButton.OnCheckButtonListener {
    /**
     * Size of the parallel arrays mAcceptLbl, mClickButton and strLblTitleText; index i of each
     * belongs to the same agreement row.
     */
    public static final int AGREE_COUNT = 3;

    private BrokerageMain_PopupView m_context;

    private SUILabel mEmailLblTitle;
    private SUILabel mEmailLbl;
    private SUILabel[] mAcceptLbl = new SUILabel[AGREE_COUNT];
    private SUIButton[] mClickButton = new SUIButton[AGREE_COUNT];
    private SUICheckButton mAcceptReceiveEmailCheck;
    private SUIButton mModifyAddressButton;
    private SUIButton mJoinDocInfoButton;

    private final String[] strLblTitleText = {
            const_.S4(11080),
            const_.S4(11081),
            const_.S4(11082)
    };

    /**
     * Row index of the agreement shown in the modal. The modal listener uses it to mark that row,
     * so every show method sets it first.
     */
    private int mAgreementType = 0;
    /**
     * Detail page for the first agreement, stored when its summary opens and loaded when the modal
     * reports button 3.
     */
    private String mDetailUrl;

    private SUIListModal m_popupWebview;
    private WebViewWithCheck m_webView;
    /**
     * True while the web modal is showing; showWebView sets it, and closePopup and the listener's
     * closing paths clear it.
     */
    private boolean mIsShowPopup = false;

    private SystemPopupManager m_systemPopupManager;
    private SUIPopup mPopup;

    public Step1_PersonalInfo(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(const_.S4(11083));
        inflater.inflate(R.layout.v_step1_personal_info, this);

        // The context must be a BrokerageMain_PopupView or this cast throws ClassCastException.
        // init uses m_context, so it is assigned before init runs.
        m_context = (BrokerageMain_PopupView)context;
        init();
    }

    private void init() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        mPopup = new SUIPopup(m_context);
        mPopup.setStyle(9);

        /** 동의 라벨.*/
        mAcceptLbl[0] = (SUILabel)findViewById(R.id.personal_info_lbl_0);
        mAcceptLbl[1] = (SUILabel)findViewById(R.id.personal_info_lbl_1);
        mAcceptLbl[2] = (SUILabel)findViewById(R.id.personal_info_lbl_2);

        /** 동의 버튼.*/
        mClickButton[0] = (SUIButton)findViewById(R.id.personal_info_btn_0);
        mClickButton[1] = (SUIButton)findViewById(R.id.personal_info_btn_1);
        mClickButton[2] = (SUIButton)findViewById(R.id.personal_info_btn_2);

        for (SUIButton btn : mClickButton) {
            btn.setFont(UIFont.defaultFontWithSize(14));
            btn.setTextColor(Color.rgb(51, 51, 51));
            btn.setOnClickListener(this);
        }

        /** Text 설정. */
        int nPos = 0;
        // Labels take their titles by position, so strLblTitleText must hold at least AGREE_COUNT
        // entries.
        for (SUILabel lbl : mAcceptLbl) {
            lbl.setFont(UIFont.defaultFontWithSize(14));
            lbl.setTextColor(Color.rgb(34, 34, 34));
            lbl.setText(strLblTitleText[nPos]);
            nPos++;
        }

        mEmailLblTitle = (SUILabel)findViewById(R.id.email_lbl_title);
        mEmailLblTitle.setFont(UIFont.defaultFontWithSize(14));
        mEmailLblTitle.setTextColor(Color.rgb(34, 34, 34));

        mEmailLbl = (SUILabel)findViewById(R.id.email_lbl);
        mEmailLbl.setFont(UIFont.defaultFontWithSize(14));
        mEmailLbl.setTextColor(Color.rgb(34, 34, 34));

        mModifyAddressButton = (SUIButton)findViewById(R.id.modify_address_btn);
        mModifyAddressButton.setOnClickListener(this);

        mJoinDocInfoButton = (SUIButton)findViewById(R.id.join_doc_info_btn);
        mJoinDocInfoButton.setOnClickListener(this);

        mAcceptReceiveEmailCheck = (SUICheckButton)findViewById(R.id.accept_receive_email_check);
        mAcceptReceiveEmailCheck.setImageResources(R.drawable.c_checkbutton_unchecked, R.drawable.c_checkbutton_checked);
        mAcceptReceiveEmailCheck.setTitleText(const_.S4(11085));
        mAcceptReceiveEmailCheck.setFont(UIFont.defaultFontWithSize(13));
        mAcceptReceiveEmailCheck.setTextColor(Color.rgb(51, 51, 51));
        mAcceptReceiveEmailCheck.setListener(this);

        // The web view and modal are built on the main start activity's context rather than this
        // view's, and one pair is reused for every agreement page.
        m_webView = new WebViewWithCheck(App.getInstance().getMainStartActivityContext());
        m_webView.setUseFitSize(true);
        m_popupWebview = new SUIListModal(App.getInstance().getMainStartActivityContext(), m_webView, 470, 750, 5);
        m_popupWebview.setCloseBtnText(const_.S4(11086));
        m_popupWebview.setOKBtnTextColor(Color.rgb(255, 102, 136));
        m_popupWebview.setOnlyUserClose(true);
        // Button ids: 1 marks the current row agreed and then closes as 0 does; 3 swaps the
        // summary for the detail page of the same row; any other id keeps the modal open. Example:
        // tapping row 0 opens the summary and sets mDetailUrl. Id 3 then reopens the modal on that
        // URL with mAgreementType still 0, and id 1 selects button 0.
        m_popupWebview.setOnLUIModalListener(new SUIListModal.OnLUIModalListener() {
            @Override
            public void onBtnClick(int nBtnId) {
                if (nBtnId == 1) {
                    checkAgreement(mAgreementType);
                } else if (nBtnId == 3) {
                    // The summary-only subtitle and option button are hidden before the detail
                    // page appears.
                    m_popupWebview.setmSubTitle(View.GONE, "");
                    m_popupWebview.setmBtnOption(View.GONE, "");
                    m_popupWebview.dismiss();
                    m_webView.loadUrl(const_.S4(11078));
                    mIsShowPopup = false;
                    showAgreementPopup(mAgreementType, const_.S4(11079), mDetailUrl);
                    return;
                } else if (nBtnId != 0) {
                    // other buttons leave the popup open
                    return;
                }
                m_popupWebview.dismiss();
                m_webView.loadUrl(const_.S4(11077));
                mIsShowPopup = false;
            }
        });

        m_systemPopupManager = new SystemPopupManager(m_context);
    }

    public void getButtonSelect(View v) {
        // The first and last URLs carry the current time in milliseconds, so each tap requests a
        // distinct address. urls[3] is never loaded directly; it is only passed on as the detail
        // page of row 0.
        String[] urls = {
                URLInfo.WEBURL_ACCOUNT_OPEN_PERSONAL_INFO_AGREE + const_.S4(11089) + System.currentTimeMillis(),
                URLInfo.WEBURL_ISA_OPEN_PERSONAL_INFO_AGREE,
                URLInfo.WEBURL_ISA_OPEN_NOTICE,
                URLInfo.WEBURL_ACCOUNT_OPEN_PERSONAL_INFO_DETAIL_AGREE + const_.S4(11090) + System.currentTimeMillis()
        };

        // Row 0 is caught on the first pass and routed to the summary popup. Rows 1 and 2 reach
        // showBaseAccountPopup with the URL of the same index, and a view that matches no row does
        // nothing.
        for (int i = 0 ; i<AGREE_COUNT; i++) {
            if (v.equals(mClickButton[0]) && i == 0) {
                showSimpleAgreementPopup(0, strLblTitleText[0], urls[0], urls[3]);
                return;
            }
            if (v.equals(mClickButton[i])) {
                showBaseAccountPopup(i, strLblTitleText[i], urls[i]);
                return;
            }
        }
    }


    /**
     * Entry point for a plain agreement page; it hides the summary extras so a subtitle or option
     * button left over from row 0 does not appear.
     */
    public void showBaseAccountPopup(int type, String title, String url) {
        mAgreementType = type;

        m_webView.setCheckBoxVisible(false);
        m_popupWebview.setCloseBackKey(true);
        m_popupWebview.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), title);
        m_popupWebview.setmSubTitle(View.GONE, "");
        m_popupWebview.setmBtnOption(View.GONE, "");

        showWebView(title, url);
    }

    private void showAgreementPopup(int type, String title, String url) {
        mAgreementType = type;

        m_webView.setCheckBoxVisible(false);
        m_popupWebview.setCloseBackKey(true);
        m_popupWebview.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), title);
        m_popupWebview.setmSubTitle(View.GONE, "");
        m_popupWebview.setmBtnOption(View.GONE, "");

        showWebView(title, url);
    }

    /**
     * Unlike the other show methods, this one shows the subtitle and option button, which are the
     * only route to the detail page through button 3.
     */
    private void showSimpleAgreementPopup(int type, String title, String url, String detailUrl) {
        mAgreementType = type;
        mDetailUrl = detailUrl;

        m_webView.setCheckBoxVisible(false);
        m_popupWebview.setmSubTitle(View.VISIBLE, const_.S4(11087));
        m_popupWebview.setmBtnOption(View.VISIBLE, const_.S4(11088));

        showWebView(title, url);
    }

    private void showWebView(String title, String url) {
        m_webView.loadUrl(url);
        m_popupWebview.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), title);
        mIsShowPopup = true;
    }

    /** 팝업 닫기. */
    public void closePopup() {
        m_popupWebview.dismiss();
        mIsShowPopup = false;
    }



    /**
     * The selected state is the agreed flag that onNext reads; the text is swapped to mark the row
     * as done.
     */
    private void checkAgreement(int index) {
        mClickButton[index].setSelected(true);
        mClickButton[index].setText(const_.S4(11084));
    }

    /**
     * The address and documents buttons are matched first; every other click, including the three
     * agreement buttons, goes to getButtonSelect.
     */
    @Override
    public void onClick(View arg0) {
        if (arg0.equals(mModifyAddressButton)) {
            openModifyAddress();
        }
        else if (arg0.equals(mJoinDocInfoButton)) {
            m_context.openJoinDocInfo();
        }
        else {
            getButtonSelect(arg0);
        }
    }

    /**
     * Runs when the step becomes visible. As the first step it hides previous and shows and
     * enables next. The host loads the base account before checking whether one exists.
     */
    @Override
    public void onViewLoad() {
        m_context.showPrevButton(false);
        m_context.showNextButton(true);
        m_context.nextBtnEnable(true);

        m_context.initAccountBaseAccount();

        if (m_context.isAccountEmpty()) {
            m_context.newAccountOpenPopup();
        }
    }

    @Override
    public boolean onPrev() {
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own notice:
     * password, all three agreements, a non-empty email, then the consent check. Example: if every
     * row is agreed but the email label is empty, the email notice shows and the step stays.
     */
    @Override
    public boolean onNext() {
        LUINotiPopup popup = null;
        if (!App.getInstance().getBrokerageActivityContext().isPasswordOk()) {
            popup = new LUINotiPopup(m_context, const_.S4(11091), const_.S4(11092), const_.S4(11093));
            popup.showDialog();
            return false;
        }

        if (!mClickButton[0].isSelected() || !mClickButton[1].isSelected() || !mClickButton[2].isSelected()) {
            popup = new LUINotiPopup(m_context, const_.S4(11100), const_.S4(11101), const_.S4(11102));
            popup.showDialog();
            return false;
        }

        // Null is tested first so toString is never called on missing text.
        if (mEmailLbl.getText() == null || mEmailLbl.getText().toString().isEmpty()) {
            popup = new LUINotiPopup(m_context, const_.S4(11097), const_.S4(11098), const_.S4(11099));
            popup.showDialog();
            return false;
        }

        if (!mAcceptReceiveEmailCheck.isCheck()) {
            popup = new LUINotiPopup(m_context, const_.S4(11094), const_.S4(11095), const_.S4(11096));
            popup.showDialog();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Opens the address page through a deep link in a new task. If no activity can handle it, a
     * second intent is started instead. Both paths return true.
     */
    public boolean openModifyAddress() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("exampletrade://trade.example?from=ExampleFund&menu=827&code="));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            m_context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            Intent intent = new Intent(const_.S4(11103), Uri.parse(const_.S4(11104)));
            m_context.startActivity(intent);
        }
        return true;
    }

    public boolean isShowPopup() {
        return mIsShowPopup;
    }

    /**
     * The email is only displayed here; onNext requires it to be non-empty.
     */
    public void setEmail(String email) {
        mEmailLbl.setText(email);
    }

    @Override
    public void onCheck(LLUICheckButton lluiCheckButton, boolean b) {

    }
}
