/*
 * A closing notice screen after the video meeting. It fills four labels according to the shared
 * static BidaeMyeonMain_PopupView.m_bVideoMeetingSuccess, and its single button asks the hosting
 * BidaeMyeonMain_PopupView to go home with a fixed argument.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.etc.Util;

public class VideoMeetConfirm extends BaseView implements View.OnClickListener {
	
	/**
	 * The hosting screen, kept so onClick can call goHomePopup on it.
	 */
	private BidaeMyeonMain_PopupView mContext;
	private SUILabel
	mLabText1,
	mLabText2,
	mLabText3,
	mLabText4;
	
	private SUIButton mBtnFirst;
	
	public VideoMeetConfirm(Context context) {
		super(context);
		// The context must be a BidaeMyeonMain_PopupView; any other context makes this cast throw
		// ClassCastException.
		mContext = (BidaeMyeonMain_PopupView) context;
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(const_.S4(10997));
        inflater.inflate(R.layout.v_videomeet_confirm, this);

        initLayout();
	}

	private void initLayout(){
		mLabText1 = (SUILabel) findViewById(R.id.step9_videomeet_confirm_text1);
		mLabText1.setFont(UIFont.defaultFontWithSize(15));
		mLabText1.setTextColorID(R.color.TEXT_COMMON_PINK);
		mLabText1.setBold();
		Util.setViewMargin(mLabText1, 20, 20, 0, 0);
		
		mLabText2 = (SUILabel) findViewById(R.id.step9_videomeet_confirm_text2);
		mLabText2.setFont(UIFont.defaultFontWithSize(15));
		mLabText2.setBold();
		Util.setViewMargin(mLabText2, 20, 20, 0, 0);
		
		mLabText3 = (SUILabel) findViewById(R.id.step9_videomeet_confirm_text3);
		mLabText3.setFont(UIFont.defaultFontWithSize(13));
		Util.setViewMargin(mLabText3, 20, 20, 0, 0);
		
		mLabText4 = (SUILabel) findViewById(R.id.step9_videomeet_confirm_text4);
		mLabText4.setFont(UIFont.defaultFontWithSize(13));
		Util.setViewMargin(mLabText4, 20, 20, 0, 0);
		
		mBtnFirst = (SUIButton) findViewById(R.id.step9_videomeet_btn_first);
		mBtnFirst.setText(const_.S4(10998));
		mBtnFirst.setTextColor(Color.WHITE);
		mBtnFirst.setFont(UIFont.defaultFontWithSize(16));
		mBtnFirst.setOnClickListener(this);
		
		
	}
	
	@Override
	public void onClick(View v) {
		// This view registers itself only on mBtnFirst, and the check ignores any other view
		// passed in.
		if(v.equals(mBtnFirst)){
			mContext.goHomePopup( const_.S4(10999) );
		}
	}
	
	@Override
	public boolean onNext() {
		return false;
	}

	@Override
	public boolean onPrev() {
		return false;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	@Override
	public void onViewLoad() {
		App.getInstance().getBidaeMyeonActivityContext();
		
		int bVideoMeetingSuccess = BidaeMyeonMain_PopupView.m_bVideoMeetingSuccess;
		
		// A value of 1 fills all four labels. A value of 2 keeps only the first label and the same
		// fourth label as case 1. Any other value fills only the first and third labels and clears
		// the rest.
		if(bVideoMeetingSuccess == 1){
			mLabText1.setText(const_.S4(11000));
			mLabText2.setText(const_.S4(11001));
			mLabText3.setText(const_.S4(11002));
			mLabText4.setText(const_.S4(11003));
		}else if(bVideoMeetingSuccess == 2){
			mLabText1.setText(const_.S4(11004));
			mLabText2.setText("");
			mLabText3.setText("");
			mLabText4.setText(const_.S4(11003));
		}else{
			mLabText1.setText(const_.S4(11005));
			mLabText2.setText("");
			mLabText3.setText(const_.S4(11006));
			mLabText4.setText("");
		}
	}
}
