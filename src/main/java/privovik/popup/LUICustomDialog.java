/*
 * Builds a themed Android dialog from a fixed layout. The nested Builder collects a title, either
 * a message or a custom view, and up to three button labels with their click listeners through
 * chained setters. create() then inflates the layout and wires those values into it. A button
 * whose label was never set is hidden, and a message takes precedence over a content view. The
 * dialog class adds nothing beyond the two Dialog constructors.
 */
package privovik.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.UIFont;

import unnamed.StringDecryptor;

public class LUICustomDialog extends Dialog {

	public LUICustomDialog(Context context) {
		super(context);
	}
	
	public LUICustomDialog(Context context, int theme) {
		super(context, theme);
	}
	
	/**
	 * Every field stays null until its setter runs, and create() reads the labels, message and
	 * view at the moment it is called. The button handlers read the listener fields only when a
	 * button is pressed. So a listener replaced on the builder later changes what an existing
	 * dialog's button calls, provided a listener was present when create() ran.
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
		public Builder setTitle(int titleID) {
			// getText returns a CharSequence, and the cast only succeeds when the resource text is
			// a plain String, so styled resource text cannot be used here; the same holds for the
			// other int overloads.
			this.title = (String) context.getText(titleID);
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

		public Builder setMessage(int messsageID) {
			this.message = (String) context.getText(messsageID);
			return this;
		}
		
		public Builder setContentView(View v){
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(String text, OnClickListener listener) {
			this.positiveButtonText = text;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(int textID, OnClickListener listener) {
			this.positiveButtonText = (String) context.getText(textID);
			this.positiveButtonClickListener = listener;
			return this;
		}
		
		public Builder setNeturalButton(String text, OnClickListener listener) {
			this.neturalButtonText = text;
			this.neturalButtonClickListener = listener;
			return this;
		}

		public Builder setNeturalButton(int textID, OnClickListener listener) {
			this.neturalButtonText = (String) context.getText(textID);
			this.neturalButtonClickListener = listener;
			return this;
		}
		
		public Builder setNegativeButton(String text, OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int textID, OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(textID);
			this.negativeButtonClickListener = listener;
			return this;
		}
		
		public LUICustomDialog create() {
			// The service name comes from StringDecryptor at run time, and the result is cast to
			// LayoutInflater, so that call must yield the inflater service name.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecryptor.decryptBytesC(831361026, -1876213976, new byte[] {}));
			final LUICustomDialog dialog = new LUICustomDialog(context, R.style.Dialog);
			// Inflating with a null root leaves the XML root's own size attributes unapplied; the
			// size comes instead from the params passed to addContentView: full width, wrapped
			// height.
			View layout = inflater.inflate(R.layout.c_lluicustomdialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));		
			SUILabel label = ((SUILabel)layout.findViewById(R.id.title));
			label.setText(this.title);
			label.setTextColorID(R.color.white);
			label.setFont(UIFont.defaultFontWithSize(16.0f));
			
			// For each button, a null label sets it to GONE so it takes no space. A label without
			// a listener still shows the button, but pressing it does nothing.
			if(positiveButtonText != null) {
				((SUIButton)layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
				if(positiveButtonClickListener != null) {
					((SUIButton)layout.findViewById(R.id.positiveButton))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The dialog and BUTTON_POSITIVE are passed so one listener can serve
							// several buttons. Nothing here dismisses the dialog, so the listener
							// must do that itself.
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
			// When both a message and a content view are set, only the message is used. A content
			// view replaces every child of the content container and is given wrapped width and
			// height.
			if(message != null) {
				((SUILabel) layout.findViewById(R.id.message)).setText(message);
				((SUILabel)layout.findViewById(R.id.message)).setTextColorID(R.color.black);
				((SUILabel)layout.findViewById(R.id.message)).setTextAutoFit(false);
			} else if(contentView != null) {
				((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
				((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			
			// The layout already added above is set again as the window's whole content; create()
			// returns the dialog without showing it.
			dialog.setContentView(layout);
			return dialog;
		}
	}
	
}
