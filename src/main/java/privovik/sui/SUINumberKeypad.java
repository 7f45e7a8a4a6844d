/*
 * Number keypad that adds nothing to its parent and offers only the XML-attribute constructor.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.HLUINumberKeypad;

public class SUINumberKeypad extends HLUINumberKeypad {

    public SUINumberKeypad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
