/*
 * A TextView that turns raw incoming strings into formatted, color-coded text squeezed to fit the
 * view's width, and can be fed by a RealtimeAdapter using its fid. Each setText with non-null text
 * first picks a color from the raw string and the color type in setType. It then reformats the
 * string with DataFormatter using pointNum and formatter, resets the horizontal scale and raises
 * the fit flag. The next onDraw consumes that flag and, if autoFit is on, narrows the text with
 * the width saved in onSizeChanged and the paint prepared in setText. Disabling turns the text
 * light gray and tints the background, and enabling restores the saved textColor.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.evladex.isa.R;

import rentebex.UIFont;

import raltavio.data.DataFormatter;
import raltavio.datacontroller.RealtimeAdapter;
import raltavio.datacontroller.RealtimeAdapterReceiver;

import unnamed.StringDecryptor;

public class LLUILabel extends TextView implements RealtimeAdapterReceiver
{
	/**
	 * Color type codes read by setType; CUSTOM makes setType leave the current text color as it
	 * is.
	 */
	public static final int LUILABEL_TYPE_DEFAULT 		= 0;
	public static final int LUILABEL_TYPE_COLOR_CN 		= 1;
	public static final int LUILABEL_TYPE_COLOR_NC 		= 2;
	public static final int LUILABEL_TYPE_COLOR_CC 		= 3;
	public static final int LUILABEL_TYPE_COLOR_CC2 	= 4;
	public static final int LUILABEL_TYPE_COLOR_MM 		= 5;
	public static final int LUILABEL_TYPE_COLOR_CC2_LIGHT = 6;
	public static final int CUSTOM 						= -1;
	
	/**
	 * Key passed to RealtimeAdapter.StringForFID when a realtime update arrives.
	 */
	protected int					fid;	
	protected boolean				isHidden;
	protected boolean				autoFit;
	protected boolean				expand;
	protected int					pointNum;
	protected int					formatter;
	protected int 					type;
	/**
	 * Last real text color, kept so setEnabled can restore it after the light-gray disabled state.
	 */
	protected int 					textColor;
	
	protected Rect 					rect;
	protected TextPaint 			textpaint;
	/**
	 * Set by setText and cleared by onDraw, so fitting runs at most once per text change.
	 */
	protected boolean 				fit;
	/**
	 * Either the measured pixel width or WRAP_CONTENT (-2), which makes _shrinkToFit skip scaling.
	 */
	protected float 				width;
	protected float 				standardFont;

	// ----------------------------------------------------------------------
	public LLUILabel(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		setDefault();
	}

	public LLUILabel(Context context)
	{
		super(context);
		setDefault();	
	} 

	/**
	 * New labels start with auto-fit on, no formatting digits or formatter, and type CUSTOM, so
	 * text is formatted but not recolored until setColorType is called.
	 */
	private void setDefault() {
		isHidden = false;
		autoFit = true;
		
		fid = 0;
		pointNum = 0;
		formatter = 0;
				
		type = CUSTOM;
		fit = false;
		expand = false;
		
		// set Font... default
		setFont(UIFont.defaultFontWithSize(14));
		standardFont = UIFont.getStandardFont();
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		// The gray check stops a second disable from saving LTGRAY over the real color, and stops
		// an enable from overwriting a color that was never grayed.
		int currentColor = getCurrentTextColor();
		
		if(enabled == true)
		{
			if(currentColor == Color.LTGRAY)
				setTextColor(textColor);
		}
		else
		{
			if(currentColor != Color.LTGRAY)
				textColor = getCurrentTextColor();
			setTextColor(Color.LTGRAY);
		}
		
		super.setEnabled(enabled);
	}
	
	public void setEnable(boolean flag)
	{
		setEnabled(flag);
	}
	
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		// MATCH_PARENT is -1 and fixed sizes are 0 or more, so both store the real width w. Only
		// WRAP_CONTENT (-2) stores -2 instead.
		if ( getLayoutParams().width >=  ViewGroup.LayoutParams.MATCH_PARENT) {
			width = w;
		}else { 
			width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}	


	
	public void setImage(int souceIDAtNormal) {
	}
	
	public void setExpandRect(boolean isExpand)
	{
		expand = isExpand;
	}
	
	@Override
	public void draw(Canvas canvas) {
		
		// While disabled, the background is tinted with the DISABLE color over its own pixels
		// (SRC_ATOP). Re-enabling clears the filter.
		if ( getBackground() != null){
			final Drawable bg = getBackground();
			if ( isEnabled() ) bg.clearColorFilter();
			else bg.setColorFilter(getResources().getColor(R.color.DISABLE), PorterDuff.Mode.SRC_ATOP);
		}
		
		super.draw(canvas);
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		// Fitting happens here rather than in setText so that it uses the width from the latest
		// layout pass.
		if( autoFit && fit )
			_shrinkToFit();
		
		fit = false;
		super.onDraw(canvas);
	}

	public int getColorType() {
		return type;
	}

	public int getFID() {
		return fid;
	}
	
	public boolean isHidden() {
		return isHidden;
	}
	
	public void setBold() {
		int flag = getPaintFlags();
		
		flag |= Paint.FAKE_BOLD_TEXT_FLAG;
		setPaintFlags(flag);
	}
	
	public void setColorType(int type) {
		this.type = type;
	}
	
	public void setFID(int fid) {
		this.fid = fid;
	}
	
	public void setFont(UIFont f) {
		setTextSize(f.size);
		setTypeface(f.type);
	}
	
	/**
	 * Both values take effect only on the next setText, where they are passed to DataFormatter.
	 */
	public void setFormatter(int pointNum, int formatter) {
		this.pointNum = pointNum;
		this.formatter = formatter;
	}
	
	/**
	 * Changes only the formatter and keeps the current pointNum.
	 */
	public void setFormatter(int formatter) {
		this.formatter = formatter;
	}
	
	public void setHidden(boolean isHidden) {
		this.isHidden = isHidden;
		// INVISIBLE keeps the label's layout space, unlike GONE.
		setVisibility(this.isHidden?View.INVISIBLE : View.VISIBLE);
	}
	
	public void setTextColorID(int id) {
		setTextColor(getResources().getColor(id));
    	// Read back from the view so the value matches what setEnabled later compares and
    	// restores.
    	textColor = getCurrentTextColor();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null text goes straight to TextView, with no recoloring, formatting or fit.
		if ( text != null ) {
			String source = text.toString();
			
				StringDecryptor.decryptBytesF(851804377, 622641149, new byte[0], 329462188);
				// Color is chosen from the raw source string before formatting changes its sign or
				// characters.
				setType(source);
				text  = DataFormatter.GetFormattedString(source,pointNum,formatter);
				// The scale resets to 1 so an earlier shrink does not carry over; onDraw shrinks
				// again only if needed.
				setTextScaleX(1);
				fit = true;
			
			if ( rect == null ) rect = new Rect();
			if ( textpaint == null ) textpaint = new TextPaint();
			
			// The measuring paint copies the text size only here, so a size change takes effect in
			// _shrinkToFit after the next setText.
			textpaint.setTextSize(getTextSize());
		}

		super.setText(text, type);
	}	
	public void setTrucate(boolean fit){
		autoFit = fit;
		
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.END);
	}
	
	public void setTrucateMiddle(boolean fit) {
		autoFit = fit;
		
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.MIDDLE);
	}
	
	public void setTextAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}
	
	/**
	 * Scales the text horizontally so that it fits the label width.
	 */
	protected void _shrinkToFit(){
		String str = getText().toString();		
		
		// multi-line text: measure only the longer of the first line and the rest
		if( str.matches(StringDecryptor.decryptBytesJ(-220416024, 510791850, new byte[]{}, 1781471966, -742609490))){
			for( int i = 0 ; i < str.length(); i++ ){
				if( str.charAt(i) == '\n'){					
					String str1 = str.substring(0, i); 
					String str2 = str.substring(i+1); 						
					// On equal lengths the part after the newline is kept.
					str = (str1.length() > str2.length())?str1:str2;
					break;
				}
			}
		}
		
		// Measures with textpaint, which setText created before it raised fit, the only trigger
		// for this method.
		textpaint.getTextBounds(str, 0, str.length(), rect);

		float length = (rect.right - rect.left) + getTextSize();
		int padding = getPaddingLeft() + getPaddingRight();
		// Example: width 200, padding 10 + 10 gives diff = 200 − 26 = 174. With WRAP_CONTENT,
		// width −2 makes diff below −1, so nothing is scaled.
		float diff = (float) (width - padding*1.3);
		
		if( diff >= -1  && length >= diff ) {
			// Continuing the example: bounds 180 and text size 20 give length 200 ≥ 174, and the
			// scale is 174 / (200 − 10) ≈ 0.916.
			float diff_scale = diff / (length - getTextSize()/2.0f);
			if( diff_scale < 1)
				setTextScaleX(diff_scale);
		}
	}	
	
	/**
	 * Color, and bold if asked, cover the whole appended piece only, leaving earlier text
	 * unchanged.
	 */
	public void appendTextColor(String str, int color, boolean bold) {
		if ( str != null ) {
			SpannableStringBuilder sb = new SpannableStringBuilder(str);
			sb.setSpan(new ForegroundColorSpan(color), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if( bold )
				sb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			append(sb);
		}
	}
		
	protected void setType(String data){

		// CUSTOM and MM always enter the switch. Other types enter only when the data matches one
		// of the patterns; otherwise the label falls back to LABEL_BASE below.
		if( type == CUSTOM || type == LUILABEL_TYPE_COLOR_MM || 
			(data.matches(StringDecryptor.decryptBytesF(-774985749, 1203992220, new byte[]{}, 1282133335))	&&	!data.equals(StringDecryptor.decryptBytesF(851804377, 622641149, new byte[0], 329462188)) )		|| 
			data.matches(StringDecryptor.decryptBytesJ(-220416024, 510791850, new byte[]{}, 1781471966, -742609490)) ) {
			
			int color = 0;
			// CUSTOM reaches the default branch and returns before setTextColor, so a caller-set
			// color survives new text.
			switch (type) {
			case LUILABEL_TYPE_DEFAULT:
				color = getResources().getColor(R.color.LABEL_BASE);
				break;
			case LUILABEL_TYPE_COLOR_CN:
				// CN: a leading '-' or '0' gives the base color and anything else the plus color,
				// so negatives are never shown as minus.
				if ( data.charAt(0) == '-' || data.charAt(0) == '0' ) {
					data.charAt(0);
					color = getResources().getColor(R.color.LABEL_BASE);
				}
				else {
					color = getResources().getColor(R.color.LABEL_PLUS);
				}
				break;
	
			case LUILABEL_TYPE_COLOR_NC:
				// NC: only a leading '-' gets the minus color, and every other value stays base.
				if ( data.charAt(0) == '-' || data.charAt(0) == '0'  ) {
						if ( data.charAt(0) == '-' ) {
							color = getResources().getColor(R.color.LABEL_MINUS);
						}
						else {
							color = getResources().getColor(R.color.LABEL_BASE);
						}
				}
				else {
					color = getResources().getColor(R.color.LABEL_BASE);
				}
				break;
	
			case LUILABEL_TYPE_COLOR_CC:
				// CC: a lone "0" or one of the fixed strings shows base. Otherwise the first
				// character picks minus for '-' and plus for anything else.
				if ( data.length() == 1 && data.charAt(0) == '0'  ||
					 data.length() == 3 && data.substring(0, 3).equals(StringDecryptor.decryptBytesI(1162766543, new byte[]{}, 464827823, -511871354, -1823211820))	||
					 data.length() == 4 && data.substring(0, 4).equals(StringDecryptor.decryptBytesL(-1021335612, -1096097801, -540711304, 2111347291, new byte[]{}))	||
					 data.equals(StringDecryptor.decryptBytesE(2037141960, new byte[]{}, -1215781613, 1588984864))	||
					 data.equals(StringDecryptor.decryptBytesA(new byte[]{}, -693372116, 947545965))
						) {
					color = getResources().getColor(R.color.LABEL_BASE);
				}
				else {
					if ( data.charAt(0) == '-' ) {
						color = getResources().getColor(R.color.LABEL_MINUS);
					}
					else {
						color = getResources().getColor(R.color.LABEL_PLUS);
					}
				}
				break;
			case LUILABEL_TYPE_COLOR_CC2:
			{
				// CC2 needs an explicit '+' for the plus color. For example, "+1.5" is plus,
				// "-1.5" is minus and "1.5" is base.
				if ( data.charAt(0) == '+' ) {
					color = getResources().getColor(R.color.LABEL_PLUS);
				}
				else if ( data.charAt(0) == '-' ) {
					color = getResources().getColor(R.color.LABEL_MINUS);
				}
				else {
					color = getResources().getColor(R.color.LABEL_BASE);
				}
				break;
			}
			
			case LUILABEL_TYPE_COLOR_MM:
			{
				// MM ignores the sign and picks plus, minus or base by which pattern the data
				// matches, checking the plus patterns first.
				if(data.matches(StringDecryptor.decryptBytesA(new byte[]{}, -326413735, -1300410208)) || data.matches(StringDecryptor.decryptBytesB(1716911461, new byte[]{}, 404097073)))
				{
					color = getResources().getColor(R.color.LABEL_PLUS);
				}
				else if(data.matches(StringDecryptor.decryptBytesL(437761009, -2059759790, 989168313, -962448462, new byte[]{})) || data.matches(StringDecryptor.decryptBytesD(new byte[]{}, -87900837, -1320497485, -1445451115)) || data.matches(StringDecryptor.decryptBytesE(560447511, new byte[]{}, 1217419777, -860843914)))
				{
					color = getResources().getColor(R.color.LABEL_MINUS);
				}
				else
				{
					color = getResources().getColor(R.color.LABEL_BASE);				
				}
				break;
			}
			case LUILABEL_TYPE_COLOR_CC2_LIGHT:
			{
				if ( data.charAt(0) == '+' ) {
					color = getResources().getColor(R.color.LABEL_PLUS_LIGHT);
				}
				else if ( data.charAt(0) == '-' ) {
					color = getResources().getColor(R.color.LABEL_MINUS_LIGHT);
				}
				else {
					color = getResources().getColor(R.color.LABEL_BASE);
				}
				break;
			}
				
			default:
				return;
			}	
			// The chosen color is also stored in textColor so a later disable and enable restores
			// it.
			setTextColor(color);
			textColor = getCurrentTextColor();
		}
		else {
			setTextColor(getResources().getColor(R.color.LABEL_BASE));
			textColor = getCurrentTextColor();
		}
	}	
	
// ------------------------------------ RealTime --------------------------------------------
	private void autoReceiveRtNormal(RealtimeAdapter rt) {
		// The adapter's string goes through the full setText path, so realtime values are
		// recolored, formatted and refitted like any other text.
		String str = rt.StringForFID(fid);
		setText(str);
	}

	@Override
	public void OnReceiveRtADT(RealtimeAdapter rt) {
		autoReceiveRtNormal(rt);
	}
}
