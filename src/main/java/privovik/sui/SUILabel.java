/*
 * Label that can paint a bitmap resource under its normal content and that takes its text from
 * realtime data. setImage stores the resource id, and draw decodes and paints it before the parent
 * drawing. Realtime updates set the text from the adapter's string for the label's field id. When
 * the type string gives color type ETC, setType uses the base label color.
 */
package privovik.sui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import kr.co.evladex.isa.R;

import privovik.lui.LLUILabel;

import raltavio.datacontroller.RealtimeAdapter;
import raltavio.datacontroller.RealtimeAdapterReceiver;

public class SUILabel extends LLUILabel implements RealtimeAdapterReceiver{
	public final static int LUILABEL_TYPE_DEFAULT 		= 0;
	public final static int LUILABEL_TYPE_COLOR_CN 		= 1;
	public final static int LUILABEL_TYPE_COLOR_NC 		= 2;
	public final static int LUILABEL_TYPE_COLOR_CC		= 3;
	public final static int LUILABEL_TYPE_COLOR_CC2		= 4;
	public final static int LUILABEL_TYPE_COLOR_CC2_LIGHT		= 6;
	public final static int CUSTOM						= -1;
	public final static int ETC 						= 9;
	
	/**
	 * Drawable resource id to paint under the label, or CUSTOM (-1) for none.
	 */
	int mergeId;
	
	public SUILabel(Context context) {
		super(context);
		
		setDefault();
	}
	
	public SUILabel(Context context, AttributeSet attrs){
		super(context, attrs);
		
		setDefault();
	}

	/**
	 * Both constructors start with no background bitmap.
	 */
	private void setDefault() {
		mergeId = CUSTOM;
	}
	
	@Override
    public void draw(Canvas canvas) {
		// The bitmap is decoded again on every draw and placed at the top-left with an identity
		// matrix. Drawing it before super.draw keeps the label's own content on top.
		if( mergeId != CUSTOM )
		{
			canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), mergeId), new Matrix(), null);
			canvas.save();
		}
         
		super.draw(canvas);
	}
	
    @Override
    public void setImage(int resId)
    {
        // Only stores the id and does not request a redraw, so the image shows on the next draw
        // pass.
        mergeId = resId;
    }

	@Override
	public void OnReceiveRtADT(RealtimeAdapter adapter) {
		autoReceiveRtNormal(adapter);
	}
	
	private void autoReceiveRtNormal(RealtimeAdapter adapter) {
	  	// fid is the label's inherited field id; each update replaces the whole text.
	  	setText( adapter.StringForFID(fid) );
	}
	
    @Override
    protected void setType( String type )
    {
        super.setType( type ); //파라미터로 넘어온 String 값을 처리한다.
        // The color type comes from the string the parent has just parsed. Only ETC (9) gets a
        // color here; every other type keeps what the parent set.
        switch( getColorType() )
        {
            case ETC:
            {
            	setTextColor(getResources().getColor(R.color.LABEL_BASE));
                break;
            }
        }
    }

}
