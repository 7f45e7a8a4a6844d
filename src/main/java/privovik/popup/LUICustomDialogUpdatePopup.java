/*
 * Builds a fixed-size update popup with the same builder pattern as LUICustomDialog, but from its
 * own layout. create() first resizes the outer container and its title, scroll and button sections
 * to sizes converted by ConversionPixelToDpi, then fills in the title, the buttons, and either the
 * message or a content view. Heights depend on whether Util.getSystemHeight() equals 1024, while
 * widths are the same in both cases. The message goes into a separate view and is aligned to the
 * left and top.
 */
package privovik.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

public class LUICustomDialogUpdatePopup extends Dialog {

	public LUICustomDialogUpdatePopup(Context context) {
		super(context);
	}
	
	public LUICustomDialogUpdatePopup(Context context, int theme) {
		super(context, theme);
	}
	
	/**
	 * The fields and setters behave as in LUICustomDialog.Builder: they are null until set, labels
	 * and message are read at create() time, and listeners are read when a button is pressed.
	 */
	public static class Builder {
		private Context context;
		String title;
		String positiveButtonText;
		String neturalButtonText;
		String negativeButtonText;
		String message;
		View contentView;
		
		DialogInterface.OnClickListener positiveButtonClickListener;
		DialogInterface.OnClickListener neturalButtonClickListener;
		DialogInterface.OnClickListener negativeButtonClickListener;
		
		public Builder(Context context) {
			this.context = context;
		}
		
		/**
		 * Set the Dialog title from resource
		 */
		public Builder setTitle(int titleId) {
			// The cast to String requires the resource text to be a plain String and not styled
			// text.
			this.title = (String) context.getText(titleId);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int messsageId) {
			this.message = (String) context.getText(messsageId);
			return this;
		}
		
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(String text, OnClickListener listener) {
			this.positiveButtonText = text;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(int textId, OnClickListener listener) {
			this.positiveButtonText = (String) context.getText(textId);
			this.positiveButtonClickListener = listener;
			return this;
		}
		
		public Builder setNeturalButton(String text, OnClickListener listener) {
			this.neturalButtonText = text;
			this.neturalButtonClickListener = listener;
			return this;
		}

		public Builder setNeturalButton(int textId, OnClickListener listener) {
			this.neturalButtonText = (String) context.getText(textId);
			this.neturalButtonClickListener = listener;
			return this;
		}
		
		public Builder setNegativeButton(String text, OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int textId, OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(textId);
			this.negativeButtonClickListener = listener;
			return this;
		}
		
	    /**
	     * 업데이트 팝업 UI Function 
	     * 
	     * @return LUICustomDialogUpdatePopup
	     */
		public LUICustomDialogUpdatePopup create() {
			// The service name is produced by StringDecryptor at run time and the result is cast
			// to LayoutInflater, so that call must yield the inflater service name.
			final LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecryptor.decryptBytesI(
					-1644181953, new byte[] {}, 1768472960, -1758609856, -1199625148));
			final LUICustomDialogUpdatePopup dialog = new LUICustomDialogUpdatePopup(context, R.style.Dialog);
			final View layout = inflater.inflate(R.layout.c_lluicustomdialogupdatepopup, null);
			// The four containers are found by id, and their existing LayoutParams objects are
			// changed in place. allLayout's params are cast to LinearLayout.LayoutParams, so its
			// XML parent must be a LinearLayout.
			final LinearLayout allLayout = ((LinearLayout) layout.findViewById(R.id.popup_all_layout));			
			final LinearLayout titleLayout = ((LinearLayout) layout.findViewById(R.id.notipopup_title_layout));
			final LinearLayout buttonLayout = ((LinearLayout) layout.findViewById(R.id.notipopup_button_layout));
			final LinearLayout scrollLayout = ((LinearLayout) layout.findViewById(R.id.notipopup_scroll_layout));	
			final LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) allLayout.getLayoutParams(); 
			final ViewGroup.LayoutParams titleParams = titleLayout.getLayoutParams();
			final ViewGroup.LayoutParams buttonParams = buttonLayout.getLayoutParams();
			final ViewGroup.LayoutParams scollParams = scrollLayout.getLayoutParams();
			
			// Sizes are given as base values before conversion. On a 1024-high system the title
			// gets 70, the buttons 50 and the scroll area 380. Otherwise they get 60, 50 and 390.
			// In both cases 70+50+380 and 60+50+390 come to 500, the outer height.
			if (Util.getSystemHeight() == 1024) {
				clp.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(500);
				titleParams.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(70);
				buttonParams.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(50);
				scollParams.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(380);
			} else {				
				clp.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(500);
				titleParams.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(60);
				buttonParams.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(50);
				scollParams.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(390);
			}
			
			// Every section gets the same base width of 350 as the outer container, so they line
			// up.
			clp.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(350);
			titleParams.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(350);
			buttonParams.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(350);
			scollParams.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(350);
			
			// Setting the mutated params back on each view requests a new layout pass, which
			// changing the fields alone would not do.
			allLayout.setLayoutParams(clp);
			titleLayout.setLayoutParams(titleParams);
			buttonLayout.setLayoutParams(buttonParams);
			scrollLayout.setLayoutParams(scollParams);
			
			// clp is reused as the content params, so the dialog content takes the converted 350
			// by 500 size instead of the MATCH_PARENT width used by LUICustomDialog.
			dialog.addContentView(layout, clp);
			final SUILabel label = ((SUILabel)layout.findViewById(R.id.title));
			label.setText(this.title);
			label.setTextColorID(R.color.white);
			// Auto-fit is turned off for the title, and no font is set, unlike LUICustomDialog.
			label.setTextAutoFit(false);
			
			// Each button is hidden when its label is null, and gets a handler only when a
			// listener was set. The handler passes the dialog and the button constant and does not
			// dismiss the dialog.
			if(positiveButtonText != null) {
				((SUIButton)layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
				if(positiveButtonClickListener != null) {
					((SUIButton)layout.findViewById(R.id.positiveButton))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);				
			}
			if(neturalButtonText != null) {
				((SUIButton)layout.findViewById(R.id.neturalButton)).setText(neturalButtonText);
				if(neturalButtonClickListener != null) {
					((SUIButton)layout.findViewById(R.id.neturalButton))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							neturalButtonClickListener.onClick(dialog, Dialog.BUTTON_NEUTRAL);
						}
					});
				}
			} else {
				layout.findViewById(R.id.neturalButton).setVisibility(View.GONE);				
			}
			if(negativeButtonText != null) {
				((SUIButton)layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
				if(negativeButtonClickListener != null) {
					((SUIButton)layout.findViewById(R.id.negativeButton))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}
			// The message goes to message_update and the content view to content_update, not the
			// ids used by LUICustomDialog; a message still wins when both are set.
			if(message != null) {
				SUILabel messageLabel = ((SUILabel) layout.findViewById(R.id.message_update));
				messageLabel.setText(message);
				messageLabel.setGravity(Gravity.LEFT | Gravity.TOP);
				messageLabel.setTextColorID(R.color.black);
				messageLabel.setTextAutoFit(false);
			} else if(contentView != null) {
				((LinearLayout) layout.findViewById(R.id.content_update)).removeAllViews();
				((LinearLayout) layout.findViewById(R.id.content_update)).addView(contentView,
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			}			
			// The layout added earlier with clp is set again as the window's whole content; the
			// dialog is returned unshown.
			dialog.setContentView(layout);
			return dialog;
		}
	}
	
}
