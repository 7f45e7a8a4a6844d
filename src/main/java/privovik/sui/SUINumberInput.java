/*
 * Number input that sets the enabled-input drawable as its background in both constructors, so
 * XML-inflated and code-built instances look the same.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import kr.co.evladex.isa.R;

import privovik.lui.HLUINumberInput;

public class SUINumberInput extends HLUINumberInput {

    public SUINumberInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public SUINumberInput(Context context) {
        super(context);
        initBackground();
    }

    private void initBackground() {
        super.setBackgroundResource(R.drawable.c_input_enable);
    }
}
