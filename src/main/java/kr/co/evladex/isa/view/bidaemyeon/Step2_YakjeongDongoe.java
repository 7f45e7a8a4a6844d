/*
 * Runs the step where the user must read and accept four agreements and tick one confirmation box
 * before moving on. Each agreement button, and the button for all of them, builds a URL and opens
 * a shared web-view modal on it. Pressing the modal's button index 1 marks the open agreement type
 * as accepted through checkAgreement. The acceptance flags are static, so every instance shares
 * them, and they keep their values until onViewLoad resets them through initControlValues. onNext
 * blocks forward navigation until all four flags are set and the check button is checked.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.other.WebViewWithCheck;

import privovik.lui.LLUICheckButton;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.storage.URLInfo;

public class Step2_YakjeongDongoe extends BaseView implements View.OnClickListener, LLUICheckButton.OnCheckButtonListener {
	/**
	 * Agreement type codes, kept in mAgreementType while a modal is open; checkAgreement maps each
	 * code to the flags it sets, and ALL sets all four.
	 */
	public static final int DEF_ACCOUNT_AGREEMENT_TYPE_ALL = 0;
	public static final int DEF_ACCOUNT_AGREEMENT_TYPE_1 = 1;
	public static final int DEF_ACCOUNT_AGREEMENT_TYPE_2 = 2;
	public static final int DEF_ACCOUNT_AGREEMENT_TYPE_3 = 3;	
	public static final int DEF_ACCOUNT_AGREEMENT_TYPE_4 = 4;
	
	private BidaeMyeonMain_PopupView m_context;
	private SUIPopup mPopup;
	
	/**
	 * Accepted flags per agreement, set to true only by checkAgreement and cleared by
	 * initControlValues; being static, they are shared by every instance of this view.
	 */
	private static boolean mClick_Select_01 = false;
	private static boolean mClick_Select_02 = false;
	private static boolean mClick_Select_03 = false;
	private static boolean mClick_Select_04 = false;
	private static boolean mClick_Select_All = false;
	
	/**
	 * Text placed on a button once its agreement is accepted; initControlValues puts different
	 * starting texts back.
	 */
	private static String mBtn_Text_01 = "확인";
	private static String mBtn_Text_02 = "확인";
	private static String mBtn_Text_03 = "확인";
	private static String mBtn_Text_04 = "확인";
	private SUICheckButton mChekBtn;
	
	private SUILabel mLabText_01;
	private SUILabel mLabText_btn_01;
	private SUILabel mLabText_btn_02;
	private SUILabel mLabText_btn_03;
	private SUILabel mLabText_btn_04;
	
	private SUIButton mClickButton_01;
	private SUIButton mClickButton_02;
	private SUIButton mClickButton_03;
	private SUIButton mClickButton_04;
	private SUIButton mClickButton_All;

    /**
     * One modal and one web view are reused for every agreement; mAgreementType records which
     * agreement the open modal belongs to, so the listener knows what to accept.
     */
    private SUIListModal m_popupWebview;
    private WebViewWithCheck m_webView;
    private int mAgreementType;

	/**
	 * The context must be a BidaeMyeonMain_PopupView or the cast throws ClassCastException; the
	 * layout is inflated before init because init looks up its child views by id.
	 */
	public Step2_YakjeongDongoe(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		super(context);
		mAgreementType = DEF_ACCOUNT_AGREEMENT_TYPE_ALL;
		((LayoutInflater) getContext().getSystemService(const_.S4(10164))).inflate(R.layout.v_step2_yakjeongdongoe, this);
		m_context = (BidaeMyeonMain_PopupView) context;
		
		init();
	}
	
	/**
	 * Marks the given type as accepted and puts its accepted text on the matching button; ALL
	 * accepts all four, and a code outside 0 to 4 changes nothing. For example, type 3 sets only
	 * mClick_Select_03 and relabels button 03.
	 */
	private void checkAgreement(int agreeType) {
	    if (agreeType == DEF_ACCOUNT_AGREEMENT_TYPE_ALL) {
			mClick_Select_01 = true;
			mClickButton_01.setText(mBtn_Text_01);			
			mClick_Select_02 = true;
			mClickButton_02.setText(mBtn_Text_02);			
			mClick_Select_03 = true;
			mClickButton_03.setText(mBtn_Text_03);			
			mClick_Select_04 = true;
			mClickButton_04.setText(mBtn_Text_04);			
		} else if (agreeType == DEF_ACCOUNT_AGREEMENT_TYPE_1) {
			mClick_Select_01 = true;
			mClickButton_01.setText(mBtn_Text_01);
		} else if (agreeType == DEF_ACCOUNT_AGREEMENT_TYPE_2) {
			mClick_Select_02 = true;
			mClickButton_02.setText(mBtn_Text_02);
		} else if (agreeType == DEF_ACCOUNT_AGREEMENT_TYPE_3) {
			mClick_Select_03 = true;
			mClickButton_03.setText(mBtn_Text_03);
		} else if (agreeType == DEF_ACCOUNT_AGREEMENT_TYPE_4) {
			mClick_Select_04 = true;
			mClickButton_04.setText(mBtn_Text_04);
		}
	}
	
	/**
	 * Looks up and styles the labels, buttons and check button from the inflated layout, registers
	 * this view as their listener, then builds the shared web-view modal and its button listener.
	 */
	private void init() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		mPopup = new SUIPopup(m_context);
		mPopup.setStyle(9);
		
		mLabText_01 = (SUILabel) findViewById(R.id.yakjeongdongoe_text01);
		mLabText_01.setFont(UIFont.defaultFontWithSize(14));
		mLabText_01.setTextColor(Color.rgb(46, 67, 104));
		mLabText_01.setText(const_.S4(10165));
		mLabText_01.setBold();
		
		mLabText_btn_01 = (SUILabel) findViewById(R.id.yakjeongdongoe_check_Labl_01);
		mLabText_btn_01.setFont(UIFont.defaultFontWithSize(14));
		mLabText_btn_01.setTextColor(Color.rgb(34, 34, 34));
		mLabText_btn_01.setText(const_.S4(10166));
		
		mClickButton_01 = (SUIButton) findViewById(R.id.yakjeongdongoe_button01);
		mClickButton_01.setFont(UIFont.defaultFontWithSize(14));
		mClickButton_01.setTextColor(Color.rgb(51, 51, 51));
		mClickButton_01.setOnClickListener(this);
		
		mLabText_btn_02 = (SUILabel) findViewById(R.id.yakjeongdongoe_check_Labl_02);
		mLabText_btn_02.setFont(UIFont.defaultFontWithSize(14));
		mLabText_btn_02.setTextColor(Color.rgb(34, 34, 34));
		mLabText_btn_02.setText(const_.S4(10167));
		
		mClickButton_02 = (SUIButton) findViewById(R.id.yakjeongdongoe_button02);
		mClickButton_02.setFont(UIFont.defaultFontWithSize(14));
		mClickButton_02.setTextColor(Color.rgb(51, 51, 51));
		mClickButton_02.setOnClickListener(this);
		
		mLabText_btn_03 = (SUILabel) findViewById(R.id.yakjeongdongoe_check_Labl_03);
		mLabText_btn_03.setFont(UIFont.defaultFontWithSize(14));
		mLabText_btn_03.setTextColor(Color.rgb(34, 34, 34));
		mLabText_btn_03.setText(const_.S4(10168));
		
		mClickButton_03 = (SUIButton) findViewById(R.id.yakjeongdongoe_button03);
		mClickButton_03.setFont(UIFont.defaultFontWithSize(14));
		mClickButton_03.setTextColor(Color.rgb(51, 51, 51));
		mClickButton_03.setOnClickListener(this);
		
		mLabText_btn_04 = (SUILabel) findViewById(R.id.yakjeongdongoe_check_Labl_04);
		mLabText_btn_04.setFont(UIFont.defaultFontWithSize(14));
		mLabText_btn_04.setTextColor(Color.rgb(34, 34, 34));
		mLabText_btn_04.setText(const_.S4(10169));
		
		mClickButton_04 = (SUIButton) findViewById(R.id.yakjeongdongoe_button04);
		mClickButton_04.setFont(UIFont.defaultFontWithSize(14));
		mClickButton_04.setTextColor(Color.rgb(51, 51, 51));
		mClickButton_04.setOnClickListener(this);
		
		mClickButton_All = (SUIButton) findViewById(R.id.yakjeongdongoe_button05);
		mClickButton_All.setFont(UIFont.defaultFontWithSize(14));
		mClickButton_All.setTextColor(Color.rgb(51, 51, 51));
		mClickButton_All.setText(const_.S4(10170));
		mClickButton_All.setOnClickListener(this);
		
		mChekBtn = (SUICheckButton) findViewById(R.id.yakjeongdongoe_check_btn01);
		mChekBtn.setFont(UIFont.defaultFontWithSize(13));
		mChekBtn.setTextColor(Color.rgb(34, 34, 34));
		mChekBtn.setImageResources(R.drawable.checkbox_02_n, R.drawable.checkbox_02_s);
		mChekBtn.setTitleText(const_.S4(10171));
		mChekBtn.setListener(this);
		
        // The web view and the modal are built on the main start activity's context taken from
        // App, not on this view's context.
        m_webView = new WebViewWithCheck(App.getInstance().getMainStartActivityContext());
        m_webView.setUseFitSize(true);

        m_popupWebview = new SUIListModal(App.getInstance().getMainStartActivityContext(),
                m_webView, 470, 750, 5);
        m_popupWebview.setCloseBtnText(const_.S4(10172));
        m_popupWebview.setOKBtnTextColor(Color.rgb(255,102,136));
        m_popupWebview.setOnlyUserClose(true);

        // Index 1 accepts mAgreementType and then falls through to the same dismiss as index 0;
        // index 3 swaps the simple popup for the full one; any other index returns and leaves the
        // modal open.
        m_popupWebview.setOnLUIModalListener(new SUIListModal.OnLUIModalListener() {
            @Override
            public void onBtnClick(int buttonIndex) {
                if (buttonIndex == 1) {
                    checkAgreement(mAgreementType);
                } else if (buttonIndex == 3) {
                    m_popupWebview.setmSubTitle(8, "");
                    m_popupWebview.setmBtnOption(8, "");
                    m_popupWebview.dismiss();
                    m_webView.loadUrl(const_.S4(10162));
                    // Reopens on the detail URL stored by showSimpleAgreementPopup under the same
                    // agreement type, so accepting there accepts the agreement that opened the
                    // simple popup; mDetailUrl is still null if no simple popup has run.
                    showAgreementPopup(mAgreementType, const_.S4(10163), mDetailUrl);
                    return ;
                } else if (buttonIndex != 0) {
                    return ;
                }

                // Reached for indexes 0 and 1: closes the modal and loads another page into the
                // shared web view before it is next shown.
                m_popupWebview.dismiss();
                m_webView.loadUrl(const_.S4(10161));
            }
        });
	}
	
	/**
	 * Clears all acceptance flags, restores the starting texts on the four agreement buttons and
	 * unchecks the confirmation box. onViewLoad calls this each time, so returning to this step
	 * means accepting everything again.
	 */
	private void initControlValues() {
		mClick_Select_01 = false;
		mClick_Select_02 = false;
		mClick_Select_03 = false;
		mClick_Select_04 = false;		
		mClick_Select_All = false;
		
		mClickButton_01.setText(const_.S4(10173));
		mClickButton_02.setText(const_.S4(10174));
		mClickButton_03.setText(const_.S4(10175));
		mClickButton_04.setText(const_.S4(10176));
		
		mChekBtn.setCheck(false);
	}

    /**
     * Opens the full-page form of the modal. It records the type for the listener, hides the web
     * view's check box, lets the back key close the modal, and clears the subtitle and button
     * option with code 8 and empty text, the same values the index 3 path uses. showWebView then
     * loads the URL and shows the modal at the decor view again.
     */
    private void showAgreementPopup(int type, String title, String url) {
        mAgreementType = type;

        m_webView.setCheckBoxVisible(false);
        m_popupWebview.setCloseBackKey(true);
        m_popupWebview.showAtLocation(
                App.getInstance().getMainStartActivityContext().getWindow().getDecorView(),
                title);

        m_popupWebview.setmSubTitle(8, "");
        m_popupWebview.setmBtnOption(8, "");

        showWebView(title, url);
    }

    /**
     * Detail page for the simple popup, read when that popup's index 3 button opens the full view.
     */
    private String mDetailUrl;

    /**
     * Opens the shorter form used for agreement 2. Unlike showAgreementPopup, it sets a subtitle
     * and a button option with code 0, and it keeps the detail URL for the index 3 path.
     */
    private void showSimpleAgreementPopup(int type, String title, String url, String detailUrl) {
        mAgreementType = type;
        mDetailUrl = detailUrl;

        m_webView.setCheckBoxVisible(false);
        m_popupWebview.setmSubTitle(0, const_.S4(10177));
        m_popupWebview.setmBtnOption(0, const_.S4(10178));

        showWebView(title, url);
    }

    /**
     * Loads the page first, then shows the modal on the main start activity's decor view under the
     * given title.
     */
    private void showWebView(String title, String url) {
        m_webView.loadUrl(url);
        m_popupWebview.showAtLocation(
                App.getInstance().getMainStartActivityContext().getWindow().getDecorView(),
                title);
    }
	
	/**
	 * Maps a clicked button to its agreement popup. jSession is a fixed prefix plus the current
	 * time in milliseconds and is appended to every URL except the all-agreements one. App.ET
	 * chooses which of two URL sets is used, while agreement 2 always takes its URLs from URLInfo.
	 * A view that is none of the five buttons does nothing.
	 */
	public void getButtonSelect(View v) {
		String url = null;
		String simple_body_url = null;
		String simple_detail_url = null;
		String type4_url = null;
		String jSession = const_.S4(10179) + System.currentTimeMillis();

		if (App.ET) {
            simple_body_url = const_.S4(10180) + jSession;
            simple_detail_url = const_.S4(10181) + jSession;
            type4_url = const_.S4(10182) + jSession;
            url = const_.S4(10183);
		} else {
            simple_body_url = const_.S4(10184) + jSession;
            simple_detail_url = const_.S4(10185) + jSession;
            type4_url = const_.S4(10186) + jSession;
            url = const_.S4(10187);
		}

        String simple_url = URLInfo.WEBURL_ACCOUNT_OPEN_PERSONAL_INFO_AGREE + jSession;
        String simple_detail_url2 = URLInfo.WEBURL_ACCOUNT_OPEN_PERSONAL_INFO_DETAIL_AGREE + jSession;

		if ( v.equals(mClickButton_01) ) {
            showAgreementPopup(Step2_YakjeongDongoe.DEF_ACCOUNT_AGREEMENT_TYPE_1, const_.S4(10188), simple_body_url);
		} else if ( v.equals(mClickButton_02) ) {
			showSimpleAgreementPopup(Step2_YakjeongDongoe.DEF_ACCOUNT_AGREEMENT_TYPE_2, const_.S4(10189), simple_url, simple_detail_url2);
		} else if ( v.equals(mClickButton_03) ) {
			showAgreementPopup(Step2_YakjeongDongoe.DEF_ACCOUNT_AGREEMENT_TYPE_3, const_.S4(10190), simple_detail_url);
		} else if ( v.equals(mClickButton_04) ) {
			showAgreementPopup(Step2_YakjeongDongoe.DEF_ACCOUNT_AGREEMENT_TYPE_4, const_.S4(10191), type4_url);
		} else if ( v.equals(mClickButton_All) ) {
			showAgreementPopup(Step2_YakjeongDongoe.DEF_ACCOUNT_AGREEMENT_TYPE_ALL, const_.S4(10192), url);
		}
	}
	
	@Override
	public void onClick(View v) {
		getButtonSelect(v);
	}
	
	//Overrides
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public boolean onNext() {
		// Agreements are checked before the confirmation box, so when both are missing only the
		// agreements message shows, and returning false keeps the host on this step. For example,
		// flags true, true, false, true give false and the first popup.
		if ( (mClick_Select_01 && mClick_Select_02 && mClick_Select_03 && mClick_Select_04) == false ) {
			mPopup.setTitle(const_.S4(10195));
			mPopup.setText(const_.S4(10196));
			mPopup.show();
			return false;
		}

		if ( mChekBtn.isCheck()==false ) {
			mPopup.setTitle(const_.S4(10193));
			mPopup.setText(const_.S4(10194));
			mPopup.show();
			return false;
		}
		
		return true;
	}

	@Override
	public boolean onPrev() {
		return true;
	}

	@Override
	public void onViewLoad() {
		// Sets up the host's bottom bar for this step (next shown, previous hidden, buttons
		// enabled), then resets every choice.
		m_context.showPrevButton(false);
		m_context.showNextButton(true);
		m_context.setBottomButtonEnable(true);
		m_context.setBottomButtonSelected(true);
		m_context.setBottomButtonArrowEnable(true);
		
		initControlValues();
	}

	/**
	 * The box's state is read directly in onNext, so nothing needs tracking here.
	 */
	@Override
	public void onCheck(LLUICheckButton button, boolean status) {}
}
