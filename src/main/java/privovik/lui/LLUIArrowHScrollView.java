/*
 * A horizontal scroll view that, on every scroll change and on every draw, works out whether
 * content lies left or right of the visible area. It also tracks the direction of the last move
 * and reports these to three optional listeners. The arrow listener fires only when the arrow
 * state changes, while the scroll listener receives scrollX on every recalculation. With scrolling
 * disabled the view snaps back to the start.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class LLUIArrowHScrollView extends HorizontalScrollView {
    protected static final int ARROW_L_OFF_R_OFF = 0;
    protected static final int ARROW_L_OFF_R_ON = 1;
    protected static final int ARROW_L_ON_R_OFF = 2;
    protected static final int ARROW_L_ON_R_ON = 3;
    private OnChangeArrowListener mChangeArrowListener;
    private OnChangeScrollListener mChangeScrollListener;
    /**
     * Starts at -1, matching none of the four states, so the first calculation always notifies the
     * arrow listener.
     */
    protected int mArrowStatus;
    private int mPageDirection;
    private OnPageDirectionListener mPageDirectionListener;
    private boolean mScrollable;

    public interface OnChangeArrowListener {
        boolean onChangeArrow(int i);
    }

    public interface OnChangeScrollListener {
        void onChangeX(int i);
    }

    public interface OnPageDirectionListener {
        boolean onPageDirection(int i);
    }

    protected LLUIArrowHScrollView(Context context) {
        super(context);
        this.mArrowStatus = -1;
        this.mScrollable = true;
        this.mPageDirection = 17;
    }

    public LLUIArrowHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mArrowStatus = -1;
        this.mScrollable = true;
        this.mPageDirection = 17;
    }

    protected void onDraw(Canvas canvas) {
        // Forces a recalculation on every draw, so the arrow state follows child size changes even
        // without scrolling.
        onScrollChanged(0, 0, 0, 0);
        super.onDraw(canvas);
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int preStatus = this.mArrowStatus;
        // 66 and 17 are View.FOCUS_RIGHT and FOCUS_LEFT. Equal offsets, as in the call from
        // onDraw, count as 17, so a draw after a right scroll reports a change back to 17.
        int direction = oldl < l ? 66 : 17;
        if (this.mPageDirection != direction) {
            this.mPageDirection = direction;
            if (this.mPageDirectionListener != null) {
                this.mPageDirectionListener.onPageDirection(this.mPageDirection);
            }
        }
        // Both edges allow 3 pixels of slack. With a 300-pixel view and a 1000-pixel child,
        // scrollX 0 gives left false and right true (1000 > 303), state 1. At scrollX 700 left is
        // true and right false (1000 > 1003 fails), state 2.
        boolean left = (((double) getScrollX()) - 3.0d) + 0.0d > 0.0d;
        int scrollEnd = getScrollX() + 3;
        // With no child, the arrow state keeps its last value and no arrow notice is sent.
        if (getChildAt(0) != null) {
            boolean right;
            if (getChildAt(0).getWidth() > (getRight() - getLeft()) + scrollEnd) {
                right = true;
            } else {
                right = false;
            }
            if (!left && !right) {
                this.mArrowStatus = 0;
            } else if (!left && right) {
                this.mArrowStatus = 1;
            } else if (left && !right) {
                this.mArrowStatus = 2;
            } else if (left && right) {
                this.mArrowStatus = 3;
            }
            if (preStatus != this.mArrowStatus && this.mChangeArrowListener != null) {
                this.mChangeArrowListener.onChangeArrow(this.mArrowStatus);
            }
        }
        if (!this.mScrollable) {
            // Undoes any scroll while disabled, so the view stays at the start.
            scrollTo(0, 0);
        }
        if (this.mChangeScrollListener != null) {
            this.mChangeScrollListener.onChangeX(getScrollX());
        }
    }

    protected void setOnChangeArrowListener(OnChangeArrowListener listener) {
        this.mChangeArrowListener = listener;
    }

    protected void setOnPageDirectionListener(OnPageDirectionListener listener) {
        this.mPageDirectionListener = listener;
    }

    public void setScrollEnable(boolean enabled) {
        this.mScrollable = enabled;
    }

    public void setOnChangeScrollListener(OnChangeScrollListener listener) {
        this.mChangeScrollListener = listener;
    }
}
