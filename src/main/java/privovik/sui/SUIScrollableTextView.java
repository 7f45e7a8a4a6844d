/*
 * Scrolling text view that only passes its XML-inflation constructor to the parent.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.LLUIScrollableTextView;

/**
 * <p><b>privovik.sui</b></p>
 * 설명 : 스크롤 되는 텍스트
 */
public class SUIScrollableTextView extends LLUIScrollableTextView {

    public SUIScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
