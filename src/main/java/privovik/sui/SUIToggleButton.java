/*
 * Toggle button that only passes its XML and code constructors to the parent.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.LLUIToggleButton;

public class SUIToggleButton extends LLUIToggleButton {

	public SUIToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SUIToggleButton(Context context) {
		super(context);
	}
}
