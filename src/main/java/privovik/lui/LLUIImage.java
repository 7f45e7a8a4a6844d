/*
 * Image view that can pick an up or down arrow image from text, with the picking rule chosen by
 * mType, and that carries an int key in mFID. With the default TYPE_NONE, setText does nothing.
 */
package privovik.lui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import rentebex.etc.Util;

public class LLUIImage extends ImageView {

	protected boolean	isHidden;

	/**
	 * Stored and returned as given; 0 until setFID is called.
	 */
	protected int		mFID;
	protected int		mType;

	public static final int TYPE_NONE = 0;
	public static final int TYPE_UPDOWN_ARROW = 1;
	public static final int TYPE_UPDOWN_ARROW_LIGHT = 2;

	public LLUIImage(Context context) {
		super(context);
		createControl();
		setDefault();
		setView();
	}

	public LLUIImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		createControl();
		setDefault();
		setView();
	}

	private void createControl() {

	}

	private void setDefault() {
		isHidden = false;
		mType = TYPE_NONE;
	}

	private void setView() {

	}

	public int getFID() {
		return this.mFID;
	}

	public void setEnable(boolean isEnable) {
		setEnabled(isEnable);
		setView();
	}
	
	public void setFID(int key) {
		this.mFID = key;
	}

	public void setHidden(boolean isHidden) {
		this.isHidden = isHidden;
		setVisibility(this.isHidden ? View.INVISIBLE : View.VISIBLE);
	}

	public void setText(String sText) {

		int resourceID = 0;

		// Shows the up/down arrow image for the given text, depending on the type
		switch (mType) {
			case TYPE_UPDOWN_ARROW: resourceID = Util.getArrowImage(sText); break;
			case TYPE_UPDOWN_ARROW_LIGHT: resourceID = Util.getArrowImageLight(sText); break;
			// TYPE_NONE and unknown types keep the current image.
			default : return;
		}

		// The resource id comes from Util for the given text.
		this.setImageResource(resourceID);
	}

	public void setType(int type) {
		// Does not redraw; call setText again to show the image for the new type.
		this.mType = type;
	}
}
