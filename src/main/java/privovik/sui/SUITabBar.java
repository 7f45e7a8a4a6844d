/*
 * Tab bar that passes its parameter-object and XML-attribute constructors to its parent without
 * change.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.LLUITabBar;
import privovik.lui.LLUITabBarParam;

public class SUITabBar extends LLUITabBar {

	public SUITabBar(Context context, LLUITabBarParam param) {
		super(context, param);
	}
	
	public SUITabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
