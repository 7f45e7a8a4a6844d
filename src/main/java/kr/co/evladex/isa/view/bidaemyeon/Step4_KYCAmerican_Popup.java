/*
 * Builds a centered dialog for the step 4 KYC question and hands the answer back to the bidaemyeon
 * activity. The view inflates its layout, styles it, and then wraps itself in a SUIPopup. Each of
 * the two buttons passes true or false to Step4setCombo and then closes the popup. onShow shows or
 * closes that same popup.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.manager.ConversionPixelToDpi;

public class Step4_KYCAmerican_Popup extends RelativeLayout{

	private Context mContext;
	private SUIPopup mPopupWindow;

	private Step4_UserInfo mViewStep4UserInfo;
	
	/**
	 * Inflates before init, because init finds its child views by id.
	 */
	public Step4_KYCAmerican_Popup(Context context) {
		super(context);
		mContext = context;

		((LayoutInflater) mContext.getSystemService(const_.S4(10289))).inflate(R.layout.v_step4_kyc_american_popup, this);

		init();
	}
	
	/**
	 * Popup style 12, with auto close turned off and centered gravity. Sizes go through
	 * ConversionPixelToDpi, so the 30 padding, the 25 by 25 close button and the 15 margin scale
	 * with screen width or height.
	 */
	public void init() {
		// 레이아웃 셋팅
		mPopupWindow = new SUIPopup(mContext);;
		mPopupWindow.setStyle(12);
		mPopupWindow.setAutoClose(false);

		mPopupWindow.setGravity(Gravity.CENTER);
		
		int sizePhysical100 = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(30);
		LinearLayout llMidField = (LinearLayout) findViewById(R.id.step4_kyc_american_layout_back);
		llMidField.setPadding(sizePhysical100, 0, sizePhysical100, 0);
		
		// 타이틀 레이아웃, 타이틀 색상 변경
		RelativeLayout llTitle = (RelativeLayout) findViewById(R.id.step4_kyc_american_layout_top);
		llTitle.setBackgroundColor(getResources().getColor(R.color.POPUP_LIGHT_BG));
        
        SUIButton btnTitleClose = (SUIButton) findViewById(R.id.step4_kyc_american_btn_close_top);
        btnTitleClose.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(25);
        btnTitleClose.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(25);
        RelativeLayout.LayoutParams relativeLP = (RelativeLayout.LayoutParams) btnTitleClose.getLayoutParams();
        relativeLP.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(15);
        btnTitleClose.setLayoutParams(relativeLP);
        
        // Closing from the title bar counts as a no: it sets the combo to false before closing.
        btnTitleClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				App.getInstance().getBidaeMyeonActivityContext().Step4setCombo(false);
				mPopupWindow.close();
			}
		});
        
        // 중단 레이아웃, 배경 색
        LinearLayout llMiddle = (LinearLayout) findViewById(R.id.step4_kyc_american_layout_middle);
        llMiddle.setBackgroundColor(getResources().getColor(R.color.POPUP_LIGHT_BG));
        
        SUILabel lblInfoMiddle = (SUILabel) findViewById(R.id.step4_kyc_american_label_info_middle);
        lblInfoMiddle.setTextAlignment(4);
        
        SUIButton btnBott2 = (SUIButton) findViewById(R.id.step4_kyc_btn_yes_bottom);
        btnBott2.setText(const_.S4(10290));
        btnBott2.setBackgroundColor(Color.WHITE);
        btnBott2.setTextColorID(R.color.TEXT_COMMON_PINK);
        // The yes button sets the combo to true before closing.
        btnBott2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				App.getInstance().getBidaeMyeonActivityContext().Step4setCombo(true);
				mPopupWindow.close();
			}
		});
        
        // Done last, so the popup holds this fully configured view.
        mPopupWindow.setView(this);
        
    }
    
    /**
     * true shows the popup and false closes it; both act on the popup built in init.
     */
    public void onShow(boolean show) {
		if(show) {
			mPopupWindow.show();
		} else {
			mPopupWindow.close();
		}
	}
}
