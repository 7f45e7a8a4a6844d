package privovik.sui;

import android.content.Context;

import privovik.lui.LLUIWaitCover;

/**
 * <p><b>privovik.sui</b></p>
 * <p> 명칭 : SUIWaitCover </p>
 * <p> 내용 : LLUIWaitCover extend </p>
 * */
public class SUIWaitCover extends LLUIWaitCover {

	public SUIWaitCover(Context context) {
		super(context);
	}
}
