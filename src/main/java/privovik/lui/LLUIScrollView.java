/*
 * A ScrollView that reports each scroll change to one optional listener, passing only the vertical
 * positions.
 */
package privovik.lui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LLUIScrollView extends ScrollView {

    /**
     * Construct
     * 
     * @param context
     */
    public LLUIScrollView(Context context) {
        super(context);
    }

    public LLUIScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (m_Listener != null) {
            // The listener receives the new and the old top offsets (t and oldt), not the
            // horizontal ones, despite the parameter name iL.
            m_Listener.onSUIScroll(t, oldt);
        }

    }

    public void setonSUIScrollListener(LLUIScrollView.onSUIScrollListener listen) {
        m_Listener = listen;
    }

    private LLUIScrollView.onSUIScrollListener m_Listener;

    public interface onSUIScrollListener {
        public void onSUIScroll(int iL, int iT);
    }
}
