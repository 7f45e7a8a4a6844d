/*
 * Input field that both constructors put into one fixed style: the enabled background plus scaled
 * horizontal padding.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import kr.co.evladex.isa.R;

import privovik.lui.LLUIInput;

import rentebex.manager.ConversionPixelToDpi;

public class SUIInput extends LLUIInput{
	public SUIInput(Context context) {
		super(context);
		
		setStyle(0);
	}

	public SUIInput(Context context, AttributeSet attrs){
		super(context, attrs);
		
		setStyle(0);
	}
	
	/**
	 * Every nStyle value gives the same look. The padding of 10 is scaled by the screen-height
	 * rate and applied left and right only, with top and bottom set to 0.
	 */
	public void setStyle(int nStyle){
		setBackgroundResource(R.drawable.c_input_enable);
	
		int nPadding = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10);
		setPadding(nPadding, 0, nPadding, 0);
	}
}
