/*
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
 */
package com.telvolin.cert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.other.WebViewWithCheck;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUICheckButton;
import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;
import privovik.sui.SUIPopup;
import privovik.sui.SUIWebView;
import rentebex.base.BaseActivity;
import rentebex.etc.InformationEncoder;
import rentebex.etc.LogUtility;
import rentebex.manager.ConversionPixelToDpi;
import rentebex.otp.MobileOTPInterface;

import raltavio.data.Array;
import raltavio.ttsnet.TTSPacketReceiver;

/**
 * 인증서 발급
 */
public class MTSCertIssue extends BaseActivity implements View.OnClickListener, HLUIComboButton.$OnComboListener,
        TTSPacketReceiver, LLUICheckButton.$OnCheckButtonListener, MobileOTPInterface.$MobileOTPInterfaceListener {
	/**
	 * Set to a fixed code only in the type 5 refusal path, just before the foreign query is sent.
	 */
	private String g_nForeignGubun;
	/**
	 * First entry of the Array passed on when a type 6 customer chooses to go and agree.
	 */
	private String g_strTypeInput;
	/**
	 * Shared list-modal popup that hosts m_webView; every agreement method configures and shows
	 * it.
	 */
	private SUIListModal m_popupWebview;
	private WebViewWithCheck m_webView;
	/**
	 * Kept in encoded form; decoded with InformationEncoder.decodingStrDecrypt only when packed
	 * into the type 6 Array.
	 */
	private String strIDPW;
	/**
	 * Branch code compared with a fixed value in the type 5 refusal path to choose between the
	 * agree check and the foreign query.
	 */
	private String g_strBrchgu = "";
	private String g_strID = "";
	private String g_strKiwoomAccNum = "";
	/**
	 * Encoded like strIDPW and decoded only when handed on in the type 6 Array.
	 */
	private String g_strAccPWEnc = "";
	/**
	 * Certificate authority code: "1" selects one set of consent images, heights and terms page;
	 * any other value, including the initial empty string, selects the other set.
	 */
	private String g_strIngeungGigwan = "";
	/**
	 * Raised when the user refuses in the type 5 confirmation, before either follow-up query is
	 * sent.
	 */
	private boolean g_boolNeddDisagreeQuery = false;
	/**
	 * Type of the agreement popup opened last, recorded by each agreement popup method before its
	 * page loads.
	 */
	private int mAgreementType = 0;

    /**
     * Detail page URL, stored only by showSimpleAgreementPopup.
     */
    private String mDetailUrl;

	/**
	 * Held as a field so the OK listener created later can dismiss it; each payment popup call
	 * replaces it with a new dialog.
	 */
	private Dialog mKicaPaydialog;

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
}
