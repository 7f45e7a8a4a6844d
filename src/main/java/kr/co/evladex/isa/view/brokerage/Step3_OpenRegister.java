/*
 * Shows the last step of account opening: five title/value rows and an OK button, with the popup's
 * Prev and Next buttons hidden. The host fills row 0 through setISAAccountNumber and rows 1 to 4
 * through setISAInfo. Pressing OK logs out and navigates to the view popped from the main
 * activity's back stack.
 */
package kr.co.evladex.isa.view.brokerage;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.BaseView;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.UIFont;

/**
 * Step3-openRegister
 * @fileName Step3_OpenRegister.java
 */
public class Step3_OpenRegister extends BaseView implements View.OnClickListener {
	
	private BrokerageMain_PopupView m_context;
	
	private SUILabel mSubject;				// 하단 subject
	/**
	 * Titles and descriptions are paired by row index, five rows each.
	 */
	private SUILabel[] mInfoTitle = new SUILabel[5];		// 계좌 정보
	private SUILabel[] mInfoDesc = new SUILabel[5];		// 계좌 관련 description
	private SUILabel mRelogin; 
	private SUILabel mDesc1;
	private SUIButton mBtnOk;
	
	public Step3_OpenRegister(Context context) {
		super(context);
		
		// inflate
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService( const_.S4(11139) );
		inflater.inflate( R.layout.v_step3_open_register, this );
				
		// Same cast as Step2: the context must be a BrokerageMain_PopupView or a
		// ClassCastException is thrown.
		m_context = (BrokerageMain_PopupView)context;
		init();
	}
	
	/**
	 * Step3-open account 사용 View 초기화
	 */
	private void init() {
		mSubject = (SUILabel) findViewById(R.id.tv_subject);
		mSubject.setFont(UIFont.defaultFontWithSize(16));
		mSubject.setText(const_.S4(11140));
		mSubject.setTypeface(null, Typeface.BOLD);
		
		mRelogin = (SUILabel) findViewById(R.id.tv_relogin);
		mRelogin.setFont(UIFont.defaultFontWithSize(11));
	
		mInfoTitle[0] = (SUILabel) findViewById(R.id.tv_info_title_1);
		mInfoTitle[1] = (SUILabel) findViewById(R.id.tv_info_title_2);
		mInfoTitle[2] = (SUILabel) findViewById(R.id.tv_info_title_3);
		mInfoTitle[3] = (SUILabel) findViewById(R.id.tv_info_title_4);
		mInfoTitle[4] = (SUILabel) findViewById(R.id.tv_info_title_5);
		
		mInfoDesc[0] = (SUILabel) findViewById(R.id.tv_info_content_1);
		mInfoDesc[1] = (SUILabel) findViewById(R.id.tv_info_content_2);
		mInfoDesc[2] = (SUILabel) findViewById(R.id.tv_info_content_3);
		mInfoDesc[3] = (SUILabel) findViewById(R.id.tv_info_content_4);
		mInfoDesc[4] = (SUILabel) findViewById(R.id.tv_info_content_5);
		
		mDesc1 = (SUILabel) findViewById(R.id.tv_desc_1);
		mDesc1.setFont(UIFont.defaultFontWithSize(9));
		
		mBtnOk = (SUIButton) findViewById(R.id.btn_ok);
		mBtnOk.setTextColorID(R.color.white);
		mBtnOk.setFont(UIFont.defaultFontWithSize(16));
		mBtnOk.setBold();
		mBtnOk.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(mBtnOk)) {
			// Logout runs before navigation; pop then removes the top back-stack entry and its
			// name becomes the target view.
			App.getInstance().getConnectionManager().doLogout();
			String m = App.getInstance().getMainStartActivityContext().getBackStack().pop();
			App.getInstance().getMainStartActivityContext().gotoView(m, false, null, true);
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
		
		// 이전 , 다음 버튼을 모두 감춘다.
		m_context.showPrevButton(false);
		m_context.showNextButton(false);
		
		// Titles are reset on every load, one text per row.
		String titleInfo[] = {const_.S4(11141), const_.S4(11142), const_.S4(11143), const_.S4(11144), const_.S4(11145)};
		for (int i=0; i<mInfoTitle.length; i++) {
			mInfoTitle[i].setFont(UIFont.defaultFontWithSize(12));
			mInfoTitle[i].setText(titleInfo[i]);
		}
	}
	
	// 전달받은 계좌번호를 나타낸다.
	public void setISAAccountNumber(String string) {
		mInfoDesc[0].setFont(UIFont.defaultFontWithSize(12));
		
		// Only the first eight characters reach the format, as two four-char groups: "1234567890"
		// passes "1234" and "5678". Shorter strings show as is; null throws.
		if (string.length() >= 8)
			mInfoDesc[0].setText(String.format(const_.S4(11146), string.substring(0, 4), string.substring(4, 8)));
		else
			mInfoDesc[0].setText(string);

		mInfoDesc[0].setTypeface(null, Typeface.BOLD);
	}
	
	// ISA 정보를 표시
	public void setISAInfo(String[] info) {
		// Only rows 1 and 2 get formatters; rows 3 and 4 show raw text.
		mInfoDesc[1].setFormatter(1);
		mInfoDesc[2].setFormatter(8192);

		// info[i] goes to row i+1, so info needs at least four elements; extra elements are
		// ignored.
		for (int i=0; i<mInfoDesc.length-1; i++) {
			mInfoDesc[i+1].setFont(UIFont.defaultFontWithSize(12));
			mInfoDesc[i+1].setText(info[i]);
		}
	}
}
