/*
 * Image view that also takes realtime data. Each adapter it receives replaces its text with that
 * adapter's string for the view's field id.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.LLUIImage;

import raltavio.datacontroller.RealtimeAdapter;
import raltavio.datacontroller.RealtimeAdapterReceiver;

public class SUIImage extends LLUIImage implements RealtimeAdapterReceiver{
	
	public SUIImage(Context context) {
		super(context);
	}
	
	public SUIImage(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	public void OnReceiveRtADT(RealtimeAdapter adapter) {
		autoReceiveRtNormal(adapter);
	}
	
	/**
	 * mFID is inherited from the parent view. Each update overwrites the text with no comparison
	 * against the previous value.
	 */
	private void autoReceiveRtNormal(RealtimeAdapter adapter) {
		setText(adapter.StringForFID(mFID));
	}
}
