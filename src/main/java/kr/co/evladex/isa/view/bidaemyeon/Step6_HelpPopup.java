/*
 * Shows a centered help popup as soon as it is constructed. init sizes the modal to 90% of the
 * default display's width and 45% of its height, wires the close button to this view's click
 * handler, installs this view as the popup's content and then calls onShow(true). The close button
 * goes through onClick to onShow(false), which closes the popup, because the popup does not close
 * by itself.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.stealien.const_;

import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUIPopup;

import rentebex.UIFont;

import org.json.JSONObject;

public class Step6_HelpPopup extends RelativeLayout implements View.OnClickListener, KiwoomHttpReceiver
{
	private Context mContext;
	private LinearLayout m_layModal;
	private SUIButton mBtn11;
	
	private SUIPopup mPopupWindow;	
	
	public Step6_HelpPopup(Context context)
	{
		super(context);
		mContext = context;
		LayoutInflater inflater;
		inflater = (LayoutInflater) mContext.getSystemService(const_.S4(10746));
		inflater.inflate(R.layout.v_step6_help_popup, this);
		init();
	}

	
	public void init()
	{
		mPopupWindow = new SUIPopup(mContext);
		mPopupWindow.setStyle(12);
		mPopupWindow.setAutoClose(false);
		mPopupWindow.setGravity(Gravity.CENTER);
		
		WindowManager wm = (WindowManager) getContext().getSystemService(const_.S4(10747));
		Display display = wm.getDefaultDisplay();  
		// These give the default display's size in pixels, which is the basis for the modal's size
		// below.
		int width = display.getWidth();  // deprecated  
		int height = display.getHeight();  // deprecated
		
		m_layModal = (LinearLayout) findViewById(R.id.popup_main);
		// Casting to int truncates; on a 1080 by 1920 display the modal becomes 972 by 864 pixels.
		m_layModal.getLayoutParams().width = (int) (width * 0.9);
		m_layModal.getLayoutParams().height = (int) (height * 0.45);		
		m_layModal.setGravity(Gravity.CENTER);

		mBtn11 = (SUIButton) findViewById(R.id.close_btn);
		mBtn11.setText(const_.S4(10748));
		mBtn11.setTextColor(Color.WHITE);
		mBtn11.setFont(UIFont.defaultFontWithSize(16));
		mBtn11.setOnClickListener(Step6_HelpPopup.this);
		
		mPopupWindow.setView(this);
		
		// Called after setView, so the popup already has its content when shown; because of this
		// call, constructing the class is enough to put the popup on screen.
		this.onShow(true);
	}

	@Override
	public void onClick(View v) 
	{
		// Only the close button uses this listener.
		if(v.equals(mBtn11))
		{
			this.onShow(false);
		}		
	}
	
	public void onShow(boolean bShow) 
	{
		if(bShow)
		{
			mPopupWindow.show();
		}
		else
		{
			mPopupWindow.close();
		}
	}

	@Override
	public void onReceive(JSONObject json, int taskid) {
		
	}
}
