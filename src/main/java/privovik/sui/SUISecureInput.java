package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.HLUISecureInput;

/**
 * <p><b>privovik.sui</b></p>
 * <p> 명칭 : SUISecureInput </p>
 * <p> 내용 : 숨기는 기능을 가진 입력창 </p>
 */

public class SUISecureInput extends HLUISecureInput {

	public SUISecureInput(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
