/*
 * Horizontal check box: a square view whose background shows one of three images (off, on,
 * disabled), next to a text label. createControl builds both children and routes their clicks to
 * this object. setDefault sizes and adds them and loads the default images, and setView picks the
 * image from the enabled and checked state. A click on the square or the row flips the state and
 * then notifies the listener, while setting the state in code only updates the image. Callers
 * should use setEnable rather than setEnabled, since only setEnable refreshes the image.
 */
package privovik.lui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import kr.co.evladex.isa.R;

import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.manager.ConversionPixelToDpi;

public class LLUICheckButton extends LinearLayout implements View.OnClickListener {
	/**
	 * Indexes into checkBoxResourceID for the off, on and disabled images.
	 */
	private static final int UNCHECK = 0;
	private static final int CHECK = 1;
	private static final int DISABLE = 2;

	public interface OnCheckButtonListener {
		void onCheck(LLUICheckButton checkBox, boolean isCheck);
	}

	/**
	 * Three image resource ids, read by setView at the indexes above and filled by
	 * setImageResources.
	 */
	protected int[] checkBoxResourceID;
	protected View checkBox;
	protected SUILabel checkTextView;
	protected boolean isCheck;
	protected boolean isHidden;
	protected OnCheckButtonListener listener;

	public LLUICheckButton(Context context, AttributeSet atrrs) {
		super(context, atrrs);
		createControl();
		setDefault();
		setView();
	}

	public LLUICheckButton(Context context) {
		super(context);
		createControl();
		setDefault();
		setView();
	}

	private void createControl() {
		checkBoxResourceID = new int[3];
		checkBox = new View(getContext());
		checkTextView = new SUILabel(getContext());

		// The square's listener and the row's listener both land in onClick, which tells them
		// apart by view.
		checkBox.setOnClickListener(this);
		setOnClickListener(this);
	}

	private void setDefault() {
		isHidden = false;
		isCheck = false;

		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

		LayoutParams params = new LayoutParams(-1, -1);
		// Square side of 23 units, scaled through conversionPixelToPixelAtRateWidth and used for
		// both width and height.
		params.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(23);
		params.height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(23);
		checkBox.setLayoutParams(params);

		params = new LayoutParams(-1, -1);
		// Gap of 20 scaled units between square and label; setMargin later replaces these params
		// in full.
		params.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20);

		checkTextView.setLayoutParams(params);
		checkTextView.setTextColor(getResources().getColor(R.color.BLACK));
		checkTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

		// Also calls setView, so the unchecked image shows from the start.
		setImageResources(R.drawable.c_checkbutton_unchecked, R.drawable.c_checkbutton_checked, R.drawable.c_checkbutton_disable);

		addView(checkBox);
		addView(checkTextView);
	}

	private void setView() {
		// Disabled wins over checked: a disabled checked box shows the disabled image.
		if(isEnabled()) {
			if(isCheck) {
				checkBox.setBackgroundResource(checkBoxResourceID[CHECK]);
			}else {
				checkBox.setBackgroundResource(checkBoxResourceID[UNCHECK]);
			}
		}else {
			checkBox.setBackgroundResource(checkBoxResourceID[DISABLE]);
		}
	}

	public SUILabel getCheckTextView() {
		return checkTextView;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public boolean isHidden() {
		return isHidden;
	}

	@Override
	public void onClick(View view) {
		// Clicks while disabled are ignored and the listener is not called.
		if(isEnabled()) {
			if(view.equals(checkBox) || view.equals(this)) {
				// The state flips before the listener runs, so onCheck receives the new value.
				setCheck(!isCheck);

				if(listener != null) {
					listener.onCheck(this, isCheck);
				}
			}
		}
	}

	public void setBold() {
		checkTextView.setBold();
	}

	public void setCheck(boolean check) {
		// No listener call here, so only user clicks reach onCheck.
		isCheck = check;
		setView();
	}

	public void setCheckboxClickable(boolean isClickable) {
		// Turns click handling of the row, square and label off or on, and dims the square to 30%
		// alpha when off. The enabled state and the checked image stay as they are.
		setClickable(isClickable);
		checkBox.setClickable(isClickable);
		checkTextView.setClickable(isClickable);

		if(isClickable) {
			checkBox.setAlpha(1.0f);
		}else {
			checkBox.setAlpha(0.3f);
		}
	}

	public void setEnable(boolean isEnable) {
		setEnabled(isEnable);
		setView();
	}

	public void setFont(UIFont font) {
		checkTextView.setTextSize(font.size);
		checkTextView.setTypeface(font.type);
	}

	public void setHidden(boolean isHidden) {
		this.isHidden = isHidden;
		setVisibility(this.isHidden ? View.INVISIBLE : View.VISIBLE);
	}

	//0 Off,1 On, 2 Disable Image
	public void setImageResources(int offResorceID, int onResorceID) {
		// The two-image form reuses the off image as the disabled image.
		checkBoxResourceID[0] = offResorceID;
		checkBoxResourceID[1] = onResorceID;
		checkBoxResourceID[2] = offResorceID;
		setView();
	}

	public void setImageResources(int offResorceID, int onResorceID, int disableResorceID) {
		checkBoxResourceID[0] = offResorceID;
		checkBoxResourceID[1] = onResorceID;
		checkBoxResourceID[2] = disableResorceID;
		setView();
	}

	public void setListener(OnCheckButtonListener listener) {
		this.listener = listener;
	}

	public void setMargin(int top, int right, int bottom,int left) {
		// Values are scaled with conversionPixelToPixelAtRateWidth, and the new params replace the
		// label's, dropping the default left gap unless left is given again. Example: setMargin(0,
		// 0, 0, 20) restores the default gap.
		LayoutParams params = new LayoutParams(-1, -1);
		params.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(top);
		params.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(right);
		params.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(bottom);
		params.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(left);
		checkTextView.setLayoutParams(params);
	}

	public void setOnlyCheck(boolean isOnlyCheck) {
		// GONE removes the label from layout, so only the square takes space.
		if(isOnlyCheck) {
			checkTextView.setVisibility(View.GONE);
		}else {
			checkTextView.setVisibility(View.VISIBLE);
		}
	}

	public void setTextAutoFit(boolean _flag) {
		checkTextView.setTextAutoFit(_flag);
	}

	public void setTextColor(int textColor) {
		checkTextView.setTextColor(textColor);
	}

	public void setTextColorID(int textColorID) {
		checkTextView.setTextColor(getResources().getColor(textColorID));
	}

	public void setTextSize(float size) {
		checkTextView.setTextSize(size);
	}

	public void setTitleText(String title) {
		checkTextView.setText(title);
	}
}
