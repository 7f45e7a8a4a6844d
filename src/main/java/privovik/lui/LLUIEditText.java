/*
 * Text field that shows or hides its cursor and tells an optional listener when input starts or
 * ends. A touch release shows the cursor and reports true when a listener is set. The Done action
 * and hideKeyboard hide the cursor and report false. m_bIsCursorVisible tracks which of these ran
 * last, so hideKeyboard reports only once. setTypeKeyboard maps the TYPE_KEYBOARD constants to
 * input types, and StartOnFocusListener installs a focus listener that does the same reporting.
 */
package privovik.lui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import rentebex.UIFont;
import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

public class LLUIEditText extends EditText implements TextView.OnEditorActionListener {
	public interface OnTextInputTouchListener {
		void onTouchEvent(boolean isFocused);
	}

	public final static int TYPE_KEYBOARD_DEFAULT = 0;
	public final static int TYPE_KEYBOARD_EMAIL = 1;
	public final static int TYPE_KEYBOARD_NUM = 2;
	public final static int TYPE_KEYBOARD_PHONENUM = 3;
	public final static int TYPE_KEYBOARD_POINT = 4;
	public final static int TYPE_KEYBOARD_PASSWORD = 5;
	public final static int TYPE_KEYBOARD_PASSWORDNUMBER = 6;

	boolean m_bIsPassword = false;
	/**
	 * True after a touch showed the cursor; hideKeyboard uses it to decide whether to report
	 * false.
	 */
	boolean m_bIsCursorVisible = false;
	private OnTextInputTouchListener mTextInputTouchListener;

	public LLUIEditText(Context context) {
		super(context);
		initInput();
	}

	public LLUIEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initInput();
	}
	private void initInput() {
		this.setOnEditorActionListener(this);
		// Long press is turned off, so the text selection menu does not open.
		this.setLongClickable(false);
		SetTouchListener();
		setTypeKeyboard(TYPE_KEYBOARD_DEFAULT);
		// Done is the action that onEditorAction handles.
		setImeOptions(EditorInfo.IME_ACTION_DONE);

		setFont(UIFont.defaultFontWithSize(14.0f));

		this.setPadding(0, ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(7), 0, 0);
	}

	public String GetText() {
		return getText().toString();
	}

	public void SetTouchListener() {
		StartOnTouchListener();
	}

	public void StartOnFocusListener() {
		this.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Without a listener nothing happens here, not even hiding the cursor.
				if(!hasFocus) {
					if (mTextInputTouchListener == null)
						return;

					setCursorVisible(false);
					m_bIsCursorVisible = false;
					mTextInputTouchListener.onTouchEvent(false);
				}
				else
				{
					if (mTextInputTouchListener == null)
						return;

					mTextInputTouchListener.onTouchEvent(true);
				}
			}
		});
	}

	public void StartOnTouchListener() {
		this.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the finger lift is handled. Every path returns false, so EditText still
				// takes the touch for focus and cursor placement.
				if(event.getAction() != MotionEvent.ACTION_UP)
					return false;

				if (mTextInputTouchListener != null) {
					setCursorVisible(true);
					m_bIsCursorVisible = true;
					mTextInputTouchListener.onTouchEvent(true);

					return false;
				}

				// With no listener the cursor stays hidden, even while typing.
				setCursorVisible(false);
				m_bIsCursorVisible = false;

				return false;
			}
		});
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(StringDecryptor.decryptBytesD(new byte[]{}, -1272562825, 386261198, -763738728));

		// Skipped when onEditorAction has already cleared the flag, so the listener hears false
		// once per Done.
		if(m_bIsCursorVisible)
		{
			setCursorVisible(false);
			m_bIsCursorVisible = false;
			
			if(mTextInputTouchListener != null)
				mTextInputTouchListener.onTouchEvent(false);
		}

		// Uses the window token, so it has an effect only while the view is attached.
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			setCursorVisible(false);
			m_bIsCursorVisible = false;
			hideKeyboard();

			if(mTextInputTouchListener != null)
				mTextInputTouchListener.onTouchEvent(false);
			// Returning true marks Done as handled, so the default Done handling does not run.
			return true;
		}

		return false;
	}

	public void setFont(UIFont font) {
		setTextSize(font.size);
		setTypeface(font.type);
	}

	public void setOnTextInputTouchListener(OnTextInputTouchListener listener) {
		this.mTextInputTouchListener = listener;
	}

	public void setTypeKeyboard(int _keyboardType) {
		switch (_keyboardType) {
		case TYPE_KEYBOARD_DEFAULT:
			// setRawInputType changes the keyboard but not how the text is displayed. The two
			// password types use setInputType so the text is also masked.
			setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			break;
		case TYPE_KEYBOARD_EMAIL:
			setRawInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_CLASS_TEXT);
			break;
		case TYPE_KEYBOARD_NUM:
			setRawInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case TYPE_KEYBOARD_PHONENUM:
			setRawInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
			break;
		case TYPE_KEYBOARD_POINT:
			setRawInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_CLASS_NUMBER);
			break;
		case TYPE_KEYBOARD_PASSWORD:
			setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
			break;
		case TYPE_KEYBOARD_PASSWORDNUMBER:
			setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD|InputType.TYPE_CLASS_NUMBER);
			break;
		// Unknown values leave the current input type unchanged.
		default:
			break;
		}
	}
}
