/*
 * Check button that draws its unchecked, checked and disabled states from one of two drawable
 * sets, normal or small, chosen through setStyle.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import kr.co.evladex.isa.R;

import privovik.lui.LLUICheckButton;

public class SUICheckButton extends LLUICheckButton{
	public static final int STYLE_NORMAL = 0;
	public static final int STYLE_SMALL = 1;
	
	public SUICheckButton(Context context){
		super(context);
	}
	public SUICheckButton(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	/**
	 * Any value other than STYLE_SMALL, unknown ones included, falls to the normal set. The three
	 * images always go to setImageResources in the order unchecked, checked, disabled.
	 */
	public void setStyle(int nStyle) {
		switch( nStyle )
		{
			case STYLE_NORMAL:
			default:
			{
				int unChecked = R.drawable.c_checkbutton_unchecked;
				int Checked = R.drawable.c_checkbutton_checked;
				int Disable = R.drawable.c_checkbutton_disable;
				
				setImageResources( unChecked, Checked, Disable );
				break;
			}
			case STYLE_SMALL:
			{
				int unChecked = R.drawable.c_checkbutton_small_unchecked;
				int Checked = R.drawable.c_checkbutton_small_checked;
				int Disable = R.drawable.c_checkbutton_small_disable;
				
				setImageResources( unChecked, Checked, Disable );
				break;
			}
		}
	}
}
