/*
 * Radio button that passes either a parameter object or XML attributes to its parent's constructor
 * without adding any behavior.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.LLUIRadioButton;
import privovik.lui.LLUIRadioButtonParam;

public class SUIRadioButton extends LLUIRadioButton {

    public SUIRadioButton(Context context, LLUIRadioButtonParam param) {
        super(context, param);
    }

    public SUIRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
