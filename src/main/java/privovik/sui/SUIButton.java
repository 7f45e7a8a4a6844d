/*
 * Button that only forwards both standard view constructors to LLUIButton, adding no behavior of
 * its own.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.LLUIButton;

public class SUIButton extends LLUIButton {

	public SUIButton(Context context) {
		super(context);
	}

	public SUIButton(Context context, AttributeSet attrs){
		super(context, attrs);
	}

}
