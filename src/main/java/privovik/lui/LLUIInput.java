/*
 * Text field with a 14-size default font that lets a listener see each key event before the input
 * method gets it.
 */
package privovik.lui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import rentebex.UIFont;

public class LLUIInput extends EditText {

	public static final int BASE_STYLE = 0;

	/**
	 * Null until setOnHiddenKeyEventListener is called; after that, every pre-IME key event goes
	 * to it.
	 */
	private OnHiddenKeyEventListener mHiddenKeyEventLinstener;

	public LLUIInput(Context context) {
		super(context);
		initInput();
	}
	
	public LLUIInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initInput();
	}

	private void initInput() {
		setFont(UIFont.defaultFontWithSize(14.0f));
	}

	public void setFont(UIFont font) {
		setTextSize(font.size);
		setTypeface(font.type);
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		// Passes key events to the listener before the IME handles them
		if(mHiddenKeyEventLinstener != null)
			mHiddenKeyEventLinstener.onHiddenKeyEvent(event);

		// The listener only observes: the result always comes from the platform, so it cannot
		// consume the event.
		return super.dispatchKeyEventPreIme(event);
	}

	public interface OnHiddenKeyEventListener {
		public void onHiddenKeyEvent(KeyEvent event);
	}

	public void setOnHiddenKeyEventListener(OnHiddenKeyEventListener listener) {
		this.mHiddenKeyEventLinstener = listener;
	}
}
