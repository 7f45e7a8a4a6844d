/*
 * Abstract LinearLayout whose subclasses must supply boolean next and previous handlers, a load
 * hook and a permission-result callback.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BaseView extends LinearLayout
{
	public BaseView(Context context)
	{
		super(context);
	}

	public abstract boolean onNext();
	public abstract boolean onPrev();
	public abstract void onViewLoad();

	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
