/*
 * ToggleButton with a black, fake-bold, 14-size default font that can be skinned two ways.
 * setImage(int) makes the button's own drawable and background transparent and has draw paint a
 * bitmap resource underneath. setImage(int, int) builds a state list with a normal and a selected
 * image. Without a merge image, draw tints the background with the disable color while the button
 * is disabled. setTitleText sets one text for the on, off and current states, so the label stays
 * the same when toggled.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import kr.co.evladex.isa.R;

import rentebex.UIFont;

public class LLUIToggleButton extends ToggleButton{
	
	protected boolean isHidden;
	/**
	 * -1 means no merge image, and draw takes the tint path instead.
	 */
	protected int mergeId;
	protected StateListDrawable drawables;
	
	/** ~ Create view~ */
	
	public LLUIToggleButton(Context context) {
		super(context);
		createControl();
		setDefault();
		setView();
	}
	
	public LLUIToggleButton(Context context, AttributeSet attrs){
        super(context, attrs);
        createControl();
        setDefault();
        setView();
    }


	private void createControl(){
		drawables = new StateListDrawable();
	}
	
	//Set defaults of control.
	private void setDefault() {
		mergeId = -1;
    	isHidden = false;
    	setTextColor(this.getResources().getColor(R.color.BLACK));
    	setFont(UIFont.defaultFontWithSize(14));
    	// ORs fake bold into the existing paint flags rather than replacing them.
    	setPaintFlags(getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	}
	
	//Hook for updating the view; currently does nothing.
	private void setView(){
	}
	
	@Override
	public void draw(Canvas canvas) {
		// The tint is applied or cleared on every draw, so it follows changes to isEnabled.
		if ( mergeId == -1 )
		{
			Drawable drawableBackground = this.getBackground();
			if ( !isEnabled() )
				drawableBackground.setColorFilter( this.getResources().getColor(R.color.DISABLE), PorterDuff.Mode.SRC_ATOP );
			else drawableBackground.clearColorFilter();
		}else{
			// draw the mergeId image beneath the button content
			Bitmap bitmap = BitmapFactory.decodeResource(
					getResources(), mergeId);
			// The identity matrix draws the bitmap at the top-left corner at its decoded size,
			// unscaled.
			Matrix matrix = new Matrix();
			canvas.drawBitmap(bitmap, matrix, null);
			canvas.save();
		}
		// Called last so the text and state drawables paint over the merge image.
		super.draw(canvas);
	}
	

	public boolean isHidden(){
		return isHidden;
	}
	
	public boolean isToggle(){
		return this.isChecked();
	}
	
	public void setEnable(boolean bo){
		this.setEnabled(bo);
		setView();
	}
	
	/** ~ Set font by size ~*/
	public void setFont( UIFont font ){
		this.setTextSize(font.size);
		this.setTypeface(font.type);
	}
	/** ~ Set hidden ~ */
	public void setHidden(boolean hidden){
		this.isHidden = hidden;
		this.setVisibility( isHidden ? View.INVISIBLE : View.VISIBLE );
	}

	public void setImage( int mergeId){
		this.mergeId = mergeId;
		this.setButtonDrawable( new ColorDrawable( getResources().
				getColor( R.color.TRANSPARENT ) ) );
		this.setBackgroundColor(getResources().getColor(R.color.TRANSPARENT));
	}
	
	
	/**
	 * The first matching entry wins, so the unchecked-and-unfocused image comes first, and checked
	 * or focused states fall through to the selected image. Each call adds states to the same
	 * StateListDrawable.
	 */
	public void setImage(int bg, int selected ){
		drawables.addState(
				new int[]{	-android.R.attr.state_checked,
							-android.R.attr.state_focused },
				getResources().getDrawable(bg) );
		drawables.addState(
				new int[]{android.R.attr.state_checked},
				getResources().getDrawable(selected) );
		drawables.addState(new int[]{ android.R.attr.state_focused },
				getResources().getDrawable(selected) );
		this.setBackgroundDrawable(drawables);
	}
	
	
	public void setTextColorID(int colorID){
		this.setTextColor(this.getResources().getColor(colorID));
	}
	
	public void setTextPoint(int x, int y){
		// Shifts the text by left and top padding only, and resets right and bottom padding to 0.
		this.setPadding(x, y, 0, 0);
	}
	
	public void setTitleText(String strTitle){
		this.setTextOn(strTitle);
		this.setTextOff(strTitle);
		this.setText(strTitle);
	}
	
	public void setToggle(boolean bo){
		this.setChecked(bo);
	}

}
