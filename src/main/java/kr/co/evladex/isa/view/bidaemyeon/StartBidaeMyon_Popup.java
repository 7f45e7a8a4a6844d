/*
 * Builds the popup screen that starts account opening. setViewInit inflates the layout, and
 * initChogi then looks up and styles the title, labels and buttons and attaches their listeners.
 * Each action ends in a call on the main start activity obtained from App.getInstance(), usually
 * gotoView with a view class name and a title taken from const_.S4 entries. Before navigating,
 * most actions write a distinct code from 0 to 5 into the static GlobalValues.gStartType. Three
 * buttons use their own anonymous listeners, while the rest go through the shared onClick,
 * including five text labels that mirror five buttons.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.graphics.Color;
import android.os.Environment;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.manager.ConversionPixelToDpi;

/**
 * @desc 개설 팝업화면
 *
 */
public class StartBidaeMyon_Popup extends BaseActivity implements View.OnClickListener{

    /**
     * Each of these five buttons shares an onClick branch with one of the mLabDownText labels
     * below, so the button and its label act the same.
     */
    private SUIButton mBtnAccontConfirm; //계좌개설사전동의
    private SUIButton mBtnRegister; //금융인 등록
    private SUIButton mBtnGonginCenter; //공인인증센터
    private SUIButton mBtnPasswordClear; //비밀번호 초기화
    private SUIButton mBtnAccAccient; //이중계좌 해결
    private SUIButton mBtnMyNaeYeok; //나의 개설신청 내역
    private SUIButton mBtnBidaeMyeonNext; //설명 보기 및 회원가입을 위한 다음단계 이동

    private SUILabel mLabDownText1; //계좌개설 인증text
    private SUILabel mLabDownText2; //금융인 등록 text
    private SUILabel mLabDownText3; //공인인증센터 text
    private SUILabel mLabDownText4; //비밀번호 초기화 text
    private SUILabel mLabDownText5; //이중계좌 해결 text


    /**
     * Has its own anonymous listener in initChogi instead of going through onClick.
     */
    private SUIButton mISAAccNext;
    /**
     * Handled by the shared onClick, which opens the counsel popup.
     */
    private SUIButton mISAVideoCounsel;

    private SUIButton mMainExit;

    private SUILabel mMainTitle;
    private SUILabel mLabText1;
    private SUILabel mLabText2;
    private SUILabel mLabText3;


    @Override
    public void handleLocalMessage(Message msg) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume(int flag){
        switch (flag){
            default:
                break;
        }
    }

    /**
     * super.setViewInit runs first, then setContentView, because initChogi's findViewById calls
     * only find views once this layout is inflated. Calling initChogi earlier would leave every
     * field null, and the first setter call would fail.
     */
    @Override
    protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super.setViewInit();

        setContentView(R.layout.v_startbidaemyeon_popup);
        initChogi();
    }

    /**
     * Runs once from setViewInit and fills every view field. onClick depends on these references,
     * because it matches the clicked view against them. Fonts are set by point size through
     * UIFont, and colors either by resource id or by explicit RGB. For example, the grey
     * 152,152,152 is shared by the two sub-labels and the five small link labels.
     */
    private void initChogi(){

        //팝업 메인 타이틀
        mMainTitle = (SUILabel)findViewById(R.id.start_isa_title);
        mMainTitle.setFont(UIFont.defaultFontWithSize(18));
        mMainTitle.setTextColorID(R.color.WHITE);
        mMainTitle.setText(const_.S4(10120));
        mMainTitle.setBackgroundColor(Color.rgb(36, 45, 84));
        mMainTitle.setBold();

        //팝업 닫기 버튼
        mMainExit = (SUIButton) findViewById(R.id.start_isa_exit_btn);
        mMainExit.setTextColorID(R.color.WHITE);
        mMainExit.setFont(UIFont.defaultFontWithSize(18));
        mMainExit.setOnClickListener(this);

        //ISA 상담요청버튼
        mISAVideoCounsel = (SUIButton) findViewById(R.id.start_isa_videocounsel);
        mISAVideoCounsel.setOnClickListener(this);
        // Changes the button's current LayoutParams in place, setting the width to what
        // conversionPixelToPixelAtRateWidth returns for 110.
        ViewGroup.LayoutParams imgLayoutParams = mISAVideoCounsel.getLayoutParams();
        imgLayoutParams.width =  ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(110);

        //텍스트
        mLabText1 = (SUILabel) findViewById(R.id.chogi_bidaemyeon_lab1);
        mLabText1.setFont(UIFont.defaultFontWithSize(16));
        mLabText1.setTextColorID(R.color.BLACK);
        mLabText1.setBold();
        mLabText1.setText(const_.S4(10121));

        mLabText2 = (SUILabel) findViewById(R.id.chogi_bidaemyeon_lab2);
        mLabText2.setFont(UIFont.defaultFontWithSize(13));
        mLabText2.setTextColor(Color.rgb(152,152,152));
        mLabText2.setText(const_.S4(10122));

        mLabText3 = (SUILabel) findViewById(R.id.chogi_bidaemyeon_lab3);
        mLabText3.setFont(UIFont.defaultFontWithSize(13));
        mLabText3.setTextColor(Color.rgb(152,152,152));
        mLabText3.setText(const_.S4(10123));

        //설명보기 버튼
        mBtnBidaeMyeonNext = (SUIButton) findViewById(R.id.chogi_bidaemyeon_btn_acc);
        mBtnBidaeMyeonNext.setFont(UIFont.defaultFontWithSize(16));
        mBtnBidaeMyeonNext.setTextColorID(R.color.WHITE);
        // Writes 0 to gStartType before calling gotoView, so the value is already set when
        // navigation starts. gotoView gets a class name and a page title from const_.S4 along with
        // two true flags.
        mBtnBidaeMyeonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalValues.gStartType = 0;
                App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10112), true, const_.S4(10113), true);
            }
        });

        //회원가입 버튼
        mISAAccNext = (SUIButton) findViewById(R.id.chogi_bidaemyeon_btn_acc_i);
        mISAAccNext.setFont(UIFont.defaultFontWithSize(16));
        mISAAccNext.setTextColorID(R.color.WHITE);
        // Follows the same pattern as the explanation button but records 1 and uses entries 10114
        // and 10115.
        mISAAccNext.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                GlobalValues.gStartType = 1;
                App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10114), true, const_.S4(10115), true);
            }
        });

        //나의 개설신청 내역 버튼
        mBtnMyNaeYeok = (SUIButton) findViewById(R.id.chogi_bidaemyeon_btn_naeyeok);
        mBtnMyNaeYeok.setFont(UIFont.defaultFontWithSize(14));
        mBtnMyNaeYeok.setTextColorID(R.color.BLACK);
        // Forces the button visible whatever the layout declares.
        mBtnMyNaeYeok.setVisibility(View.VISIBLE);
        // Records 2. Like the two buttons above, it bypasses the shared onClick.
        mBtnMyNaeYeok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalValues.gStartType = 2;
                App.getInstance().getMainStartActivityContext().gotoView(const_.S4(10116), true, const_.S4(10117), true);
            }
        });


        //계좌개설 text
        mLabDownText1 = (SUILabel) findViewById(R.id.chogi_bidaemyeon_btn_accConfirm_text);
        mLabDownText1.setFont(UIFont.defaultFontWithSize(11));
        mLabDownText1.setTextColor(Color.rgb(152,152,152));
        mLabDownText1.setText(const_.S4(10124));
        // With this activity as listener, tapping the text does exactly what tapping
        // mBtnAccontConfirm does, because onClick tests both views in one branch. The same holds
        // for the four labels below and their buttons.
        mLabDownText1.setOnClickListener(this);

        //금융인등록 text
        mLabDownText2 = (SUILabel) findViewById(R.id.chogi_bidaemyeon_btn_reg_text);
        mLabDownText2.setFont(UIFont.defaultFontWithSize(11));
        mLabDownText2.setTextColor(Color.rgb(152,152,152));
        mLabDownText2.setText(const_.S4(10125));
        mLabDownText2.setOnClickListener(this);

        //공인인증센터 text
        mLabDownText3 = (SUILabel) findViewById(R.id.chogi_bidaemyeon_btn_gongin_text);
        mLabDownText3.setFont(UIFont.defaultFontWithSize(11));
        mLabDownText3.setTextColor(Color.rgb(152,152,152));
        mLabDownText3.setText(const_.S4(10126));
        mLabDownText3.setOnClickListener(this);

        //비밀번호 초기화 text
        mLabDownText4 = (SUILabel) findViewById(R.id.chogi_bidaemyeon_btn_passclear_text);
        mLabDownText4.setFont(UIFont.defaultFontWithSize(11));
        mLabDownText4.setTextColor(Color.rgb(152,152,152));
        mLabDownText4.setText(const_.S4(10127));
        mLabDownText4.setOnClickListener(this);

        //이중계좌 해결 text
        mLabDownText5 = (SUILabel) findViewById(R.id.chogi_bidaemyeon_btn_accAccident_text);
        mLabDownText5.setFont(UIFont.defaultFontWithSize(11));
        mLabDownText5.setTextColor(Color.rgb(152,152,152));
        mLabDownText5.setText(const_.S4(10128));
        mLabDownText5.setOnClickListener(this);

        //계좌개설 사전동의 button
        mBtnAccontConfirm = (SUIButton) findViewById(R.id.chogi_bidaemyeon_btn_accConfirm);
        // The five link buttons get only a listener here; none of their styling is set in code.
        mBtnAccontConfirm.setOnClickListener(this);

        //금융인 등록 button
        mBtnRegister = (SUIButton) findViewById(R.id.chogi_bidaemyeon_btn_reg);
        mBtnRegister.setOnClickListener(this);

        //공인인증센터 button
        mBtnGonginCenter = (SUIButton) findViewById(R.id.chogi_bidaemyeon_btn_gongin);
        mBtnGonginCenter.setOnClickListener(this);

        //비밀번호 초기화 button
        mBtnPasswordClear = (SUIButton) findViewById(R.id.chogi_bidaemyeon_btn_passclear);
        mBtnPasswordClear.setOnClickListener(this);

        //이중계좌 화결 button
        mBtnAccAccient = (SUIButton) findViewById(R.id.chogi_bidaemyeon_btn_accAccident);
        mBtnAccAccient.setOnClickListener(this);

    }

    /**
     * Gets the inflater from the main start activity, not from this activity, and inflates the
     * certificate info layout with a null parent. It sets the info image, then sets the info
     * area's height to the converted value of 600. setLayoutParams is called after the change so
     * the new height takes effect. Finally it shows the view in a SUIPopup with style 9, a 500 by
     * 700 frame and a button title from const_.S4.
     */
    private void certInfoPopup() {
        LayoutInflater inflater = (LayoutInflater )App.getInstance().getMainStartActivityContext().getSystemService(const_.S4(10118));
        View certLoginView = inflater.inflate(R.layout.v_startbidaemyeon_cert_infopopup, null);

        SUIImage mImgInfo = (SUIImage) certLoginView.findViewById(R.id.ImgInfo);
        mImgInfo.setBackgroundResource(R.drawable.cer_013);

        LinearLayout layout = (LinearLayout) certLoginView.findViewById(R.id.LayoutInfo);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layout.getLayoutParams();
        param.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(600);
        layout.setLayoutParams(param);

        SUIPopup dialog = new SUIPopup(App.getInstance().getMainStartActivityContext());
        dialog.setStyle(9);
        dialog.setFrame(500, 700);
        dialog.setView(certLoginView);
        dialog.setButtonTitle(const_.S4(10119));
        dialog.show();
    }


    /**
     * Picks the action from an if-else chain on the clicked view, matching each label together
     * with its button. View keeps Object's identity equals, so only these exact field instances
     * match, and a click from any other view does nothing. viewClassName and pageTitle start as
     * null and are filled per branch. The certificate branch leaves pageTitle null.
     */
    @Override //버튼 클릭 이벤트
    public void onClick(View v) {
        String viewClassName = null;
        String pageTitle = null;
        //계좌개설 사전동의
        if (v.equals(mBtnAccontConfirm) || v.equals(mLabDownText1)) {
            // Codes 3, 4 and 5 continue the numbering used by the three anonymous listeners in
            // initChogi.
            GlobalValues.gStartType = 3;
            viewClassName = const_.S4(10142);
            pageTitle = const_.S4(10143);
            // 서비스 호출
            App.getInstance().getMainStartActivityContext().gotoView(viewClassName, true, pageTitle, true);
        } //금융인 등록
        else if (v.equals(mBtnRegister) || v.equals(mLabDownText2)) {
            // App.RELEASE chooses between two const_.S4 entries, and the chosen string goes into
            // gotoView's title position instead of a page title.
            String TRIGON_URL = App.RELEASE ? const_.S4(10139) : const_.S4(10140);
            viewClassName = const_.S4(10141);
            // 서비스 호출
            App.getInstance().getMainStartActivityContext().gotoView(viewClassName, true, TRIGON_URL, true);
            // Only this branch sets the URL flag, and it sets it after gotoView returns.
            // gStartType is left unchanged here.
            App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
        } //공인인증센터
        else if (v.equals(mBtnGonginCenter) || v.equals(mLabDownText3)) {
            // Compares the storage state string with a const_.S4 entry. Any other state shows a
            // LUINotiPopup built from three more entries and skips navigation.
            if (!Environment.getExternalStorageState().equals(const_.S4(10134))) {    //SD카드 유무 체크
                LUINotiPopup mNotiPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), const_.S4(10135), const_.S4(10136), const_.S4(10137));
                mNotiPopup.showDialog();
            } else {
                viewClassName = const_.S4(10138);
                // 서비스 호출 (페이지 타이틀 없음)
                App.getInstance().getMainStartActivityContext().gotoView(viewClassName, true, pageTitle, true);
            }
        } //비밀번호 초기화
        else if (v.equals(mBtnPasswordClear) || v.equals(mLabDownText4)) {
            GlobalValues.gStartType = 4;
            viewClassName = const_.S4(10132);
            pageTitle = const_.S4(10133);
            // 서비스 호출
            App.getInstance().getMainStartActivityContext().gotoView(viewClassName, true, pageTitle, true);
        } //이중계좌 해결
        else if (v.equals(mBtnAccAccient) || v.equals(mLabDownText5)) {
            GlobalValues.gStartType = 5;
            viewClassName = const_.S4(10130);
            pageTitle = const_.S4(10131);
            // 서비스 호출
            App.getInstance().getMainStartActivityContext().gotoView(viewClassName, true, pageTitle, true);
        } else if (v.equals(mMainExit)){
            // Exit calls gotoViewJustShow with false and a null third argument instead of
            // gotoView, and records no gStartType.
            App.getInstance().getMainStartActivityContext().gotoViewJustShow(const_.S4(10129), false, null);
        } else if(v.equals(mISAVideoCounsel)){
            // Shows the counsel popup held by the main start activity. Nothing is navigated and
            // gStartType is not written.
            App.getInstance().getMainStartActivityContext().mISACounselPopup.showCounselPopup();
        }
    }


}
