/*
 * Text button that tints its background drawable to show pressed and disabled states, and greys
 * its text while disabled, restoring the earlier color when it is enabled again. Both constructors
 * switch the view to a software layer and then apply the defaults: overlay on press, text color
 * switching, black text and a 14-size default font. drawableStateChanged applies the
 * press/disabled tint on each state change. When overlay mode is on, draw can replace that tint
 * with a white wash, and onTouchEvent invalidates so that draw runs again. A string key, kept
 * apart from the View's int id, identifies the button.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import kr.co.evladex.isa.R;

import rentebex.UIFont;

import unnamed.StringDecryptor;

public class LLUIButton extends Button {
	/**
	 * String key set through setId(String) and returned by getID; it leaves the View's int id
	 * untouched.
	 */
	protected String	buttonID;

	protected boolean	isAutoOverlay;
	protected boolean	isEnableOverlay;
	protected boolean	isEnableTextColor;
	protected boolean	isHidden;

	/**
	 * Last color shown while enabled, restored by setEnabled(true); refreshed by setDefault and
	 * setTextColorID.
	 */
	protected int textColor;

	public LLUIButton(Context context) {
		super(context);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		createControl();
		setDefault();
		setView();
	}

	public LLUIButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		createControl();
		setDefault();
		setView();
	}

	private void createControl() {

	}

	private void setDefault() {
		isAutoOverlay = true;
		isEnableOverlay = false;
		isEnableTextColor = true;
		isHidden = false;

		setId(StringDecryptor.decryptBytesF(359869001, 1656092208, new byte[]{}, 781395384));
		setFont(UIFont.defaultFontWithSize(14.0f));
		setTextColor(getResources().getColor(R.color.black));
		// Must follow setTextColor so the saved color matches what is shown.
		textColor = getCurrentTextColor();
	}

	private void setView() {

	}

	@Override
	public void draw(Canvas canvas) {
		Drawable drawable = getBackground();

		if(drawable == null) {
			super.draw(canvas);
			return;
		}

		// Runs on every draw, after drawableStateChanged has set its tint. So when overlay mode is
		// on, an enabled button loses the pressed tint here, and a disabled one gets a white wash
		// of alpha 200 instead of the DISABLE color.
		if(isEnableOverlay) {
			if(isEnabled()) {
				drawable.clearColorFilter();
			}else {
				drawable.setColorFilter(Color.argb(200, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
			}
		}

		super.draw(canvas);
	}

	@Override
	protected void drawableStateChanged() {
		// Default true. Tints the background with the DISABLE color while pressed or disabled,
		// otherwise clears it. It needs a background, so it does nothing until setImage or another
		// call sets one.
		if(isAutoOverlay) {
			if(getBackground() != null) {
				Drawable drawable;
				drawable = getBackground();

				if(isPressed() || !isEnabled()) {
					drawable.setColorFilter(getResources().getColor(R.color.DISABLE), PorterDuff.Mode.SRC_ATOP);
				}else {
					drawable.clearColorFilter();
				}

				// Redraws the background so the changed filter shows at once.
				invalidateDrawable(drawable);
			}
		}

		super.drawableStateChanged();
	}

	public String getID() {
		return buttonID;
	}

	public boolean isHidden() {
		return isHidden;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Forces a redraw on each touch so draw reapplies the overlay.
		invalidate();
		return super.onTouchEvent(event);
	}

	public void setAutoOverlay(boolean isYes) {
		isAutoOverlay = isYes;
	}

	public void setBold() {
		setPaintFlags(getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	}

	public void setChangeEnableTextColor(boolean isChanged) {
		isEnableTextColor = isChanged;
	}

	public void setEnable(boolean isEnable) {
		setEnabled(isEnable);
		setView();
	}

	public void setEnableOverlay(boolean isYes) {
		isEnableOverlay = isYes;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		int current = getCurrentTextColor();

		// Example: with black text, setEnabled(false) stores black in textColor and shows
		// 0xFFCCCCCC, and setEnabled(true) sees the grey and restores black. If another color was
		// set in between, enabling leaves that color as it is.
		if(isEnableTextColor) {
			if(enabled) {
				if(current == 0xFFCCCCCC) {
					setTextColor(textColor);
				}
			}else {
				// This check keeps a second disable from saving the grey as the color to restore.
				if(current != 0xFFCCCCCC) {
					current = getCurrentTextColor();
					textColor = current;
				}

				setTextColor(0xFFCCCCCC);
			}
		}
	}

	public void setFont(UIFont font) {
		setTextSize(font.size);
		setTypeface(font.type);
	}

	public void setHidden(boolean isHidden) {
		this.isHidden = isHidden;
		setVisibility(this.isHidden ? View.INVISIBLE : View.VISIBLE);
	}

	public void setId(String key) {
		buttonID = key;
	}

	public void setImage(int resourceID) {
		setBackgroundResource(resourceID);
	}

	public void setTextColorID(int resourceID) {
		setTextColor(getResources().getColor(resourceID));
		textColor = getCurrentTextColor();
	}

	/**
	 * Left and top padding move the text start; right and bottom padding become zero.
	 */
	public void setTextPoint(int x, int y) {
		setPadding(x, y, 0, 0);
	}

	public void setTitleText(String text) {
		setText(text);
	}
}
