/*
 * Date picker that only forwards both standard view constructors to LLUIDatePicker, adding
 * nothing.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.LLUIDatePicker;

public class SUIDatePicker extends LLUIDatePicker{

	public SUIDatePicker(Context context) {
		super(context);
	}

	public SUIDatePicker(Context context, AttributeSet attrs){
		super(context, attrs);
	}
}
