package com.quarira.transkey;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * The blinking input cursor that TransKeyView puts after the last character.
 */
public class CursorView extends View {
    private static final long BLINK_MILLIS = 500;
    private boolean shown = true;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            shown = !shown;
            invalidate();
            postDelayed(this, BLINK_MILLIS);
        }
    };

    public CursorView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(blink, BLINK_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shown) {
            // -16777216 is opaque black, the colour of the placeholder text.
            canvas.drawColor(-16777216);
        }
    }
}
