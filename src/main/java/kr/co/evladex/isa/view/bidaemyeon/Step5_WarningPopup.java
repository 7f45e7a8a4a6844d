/*
 * Builds a centered warning popup whose content is this inflated layout. init configures an
 * SUIPopup that does not close by itself, sizes the padding and the top close button with the
 * pixel-rate helpers, and then gives this view to the popup. The top and bottom close buttons both
 * close it, and onShow opens or closes it on demand. Nothing appears until onShow(true) is called.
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

import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUIPopup;

import rentebex.UIFont;
import rentebex.manager.ConversionPixelToDpi;

public class Step5_WarningPopup extends RelativeLayout
{
	private Context mContext;
	private LinearLayout m_layModal;
	private SUIButton mBtn11;
	
	private SUIPopup mPopupWindow;	
	
	public Step5_WarningPopup(Context context)
	{
		super(context);
		mContext = context;
		LayoutInflater inflater;
		inflater = (LayoutInflater) mContext.getSystemService(const_.S4(10743));
		inflater.inflate(R.layout.v_step5_warning_popup, this);
		init();
	}

	
	public void init()
	{
		mPopupWindow = new SUIPopup(mContext);
		mPopupWindow.setStyle(12);
		// With auto-close off, the popup stays up until one of the two close buttons or
		// onShow(false) closes it.
		mPopupWindow.setAutoClose(false);
		mPopupWindow.setGravity(Gravity.CENTER);
		
		// Horizontal padding of 20, scaled by the width rate and applied only to the left and
		// right sides.
		int padding = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20);
		// 팝업 좌우 패딩 설정
		LinearLayout layout = (LinearLayout)findViewById(R.id.step5_warning_layout_back);		
		layout.setPadding(padding, 0, padding, 0);		
				
		// 제목 설정
		SUILabel label = (SUILabel) findViewById(R.id.step5_warning_label_title);
		label.setFont(UIFont.defaultFontWithSize(16));
		label.setBold();
		label.setText(const_.S4(10744));					
		
		layout = (LinearLayout)findViewById(R.id.step5_warning_layout_img);
		
				
		// 닫기 버튼 
		SUIButton button = (SUIButton) findViewById(R.id.step5_warning_btn_close_top);
		button.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(35);
		button.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(35);
		
		// The cast requires the close button's parent in the inflated layout to be a
		// RelativeLayout; the right margin of 15 is scaled by the width rate.
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) button.getLayoutParams();
    	layoutParams.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(15);
    	button.setLayoutParams(layoutParams);
		
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				mPopupWindow.close();
			}
		});
		
		// 닫기 버튼 2
		button = (SUIButton) findViewById(R.id.step5_warning_btn_close_bottom);
		button.setTextColor(Color.WHITE);
		button.setText(const_.S4(10745));
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				mPopupWindow.close();
			}
		});
		
		
		// The popup uses this whole view as its content.
		mPopupWindow.setView(this);
	}	
	
	/**
	 * Passing true shows the popup and false closes it; Step5_SelectAccount calls this with true
	 * from its warning button.
	 */
	public void onShow(boolean bShow) 
	{
		if(bShow)
		{
			mPopupWindow.show();
		}
		else
		{
			mPopupWindow.close();
		}
	}		
}
