/*
 * Combo button that forwards both constructors to HLUIComboButton, one from XML attributes and one
 * from an HLUIComboParam. It also publishes direction codes 0 to 4: down, up, right-down, right-up
 * and dynamic.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;

public class SUIComboButton extends HLUIComboButton{
	public final static int DIRECTION_DOWN = 0;
	public final static int DIRECTION_UP = 1;
	public final static int DIRECTION_RIGHT_DOWN = 2;
	public final static int DIRECTION_RIGHT_UP = 3;
	public final static int DIRECTION_DYNAMIC = 4;
	
	public SUIComboButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SUIComboButton(Context context, HLUIComboParam param) {
		super(context, param);
	}
}
