/*
 * Shows system messages in one of three ways, chosen by message kind: a shared custom-view toast,
 * a scrolling banner laid over the navigation bar, or a separate toast showing a masked user name
 * with media and time text. showPopup is the single entry point, and it casts data by kind.
 * Callers must pass a String for the W, G and E_PIBO0707 kinds and a String array for the others.
 * The banner view is inflated once, kept in mU1PopupView and reused. mIsOpenedU1Popup records
 * whether it is visible, and the text view's display-complete callback hides it again.
 */
package privovik.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.LLUIScrollableTextView;
import privovik.sui.SUILabel;
import privovik.sui.SUIScrollableTextView;

import rentebex.etc.Util;

import unnamed.StringDecryptor;

public class LUISystemPopup {

	public  static final int	MSG_KIND_W_PACKET = 2000;
	/**
	 * Kinds are consecutive, so M is 2001 and U is 2002.
	 */
	public  static final int	MSG_KIND_M_PACKET = MSG_KIND_W_PACKET + 1;
	public  static final int	MSG_KIND_U_PACKET = MSG_KIND_W_PACKET + 2;
	public  static final int	MSG_KIND_E_PACKET_PIHOLSTC = 2004;
	public  static final int	MSG_KIND_G_PACKET_PIIOINTF = 2011;
	public  static final int	MSG_KIND_E_PACKET_PIBO0707 = 2012;
	
	private Context mContext = null;
	private SUIScrollableTextView mScrollableTV = null;
	/**
	 * Null until the first banner is shown; after that the same view is reused and only its
	 * visibility changes.
	 */
	public View mU1PopupView = null;
	/**
	 * Set after startAnim and cleared only by hideKindU1Popup.
	 */
	private boolean mIsOpenedU1Popup = false;
	
	public LUISystemPopup()
	{
		// The application context, used for inflating views and for the standalone toast in the
		// E_PIHOLSTC case.
		mContext =  App.getInstance().getApplicationContext();
	}

	/**
	 * Requires mU1PopupView to be non-null, so showKindU1Popup must have run at least once.
	 */
	private void hideKindU1Popup() {
		mU1PopupView.setVisibility(View.GONE);
		mIsOpenedU1Popup = false;
	}
	
	private void showKindU1Popup( String whoS, boolean noImmediately,String msg )
	{
		LinearLayout navUpLayout = (LinearLayout)App.getInstance().getMainStartActivityContext().findViewById(R.id.nav_layout_main);
		RelativeLayout navOptionLayout = (RelativeLayout)navUpLayout.findViewById(R.id.nav_up_layout);		
		
		if( mU1PopupView == null) 
		{
			mU1PopupView = View.inflate(App.getInstance().getMainStartActivityContext(), R.layout.c_popup_mainframe_u1, null);		
			// Width fills the parent and height copies the declared layout height of
			// nav_up_layout, so the banner spans the navigation bar area.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, navOptionLayout.getLayoutParams().height);
			App.getInstance().getMainStartActivityContext().addContentView(mU1PopupView, params);			
		} 
		
		mScrollableTV = (SUIScrollableTextView)mU1PopupView.findViewById(R.id.common_popup_u1_msg);
		LinearLayout fgLayout = (LinearLayout)mU1PopupView.findViewById(R.id.common_popup_u1_fg);
		// getHeight is the measured height, which is 0 before the first layout pass.
		int h = navOptionLayout.getHeight();
		// The foreground is sized to the full system width by the nav bar height, with zero
		// margins, so it covers the bar exactly.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.getSystemWidth(), h);		
		params.leftMargin = 0;
		params.topMargin = 0;
		fgLayout.setLayoutParams(params);
		
		mU1PopupView.setVisibility(View.VISIBLE);
		// Sender and message are joined by one space, e.g. "A" and "hi" give "A hi".
		mScrollableTV.setTitle(whoS + " " + msg);
		
		// The listener is replaced on every show, so only the latest banner hides itself when its
		// scroll finishes.
		mScrollableTV.setOnDisplayCompleteListener(new LLUIScrollableTextView.OnDisplayCompleteListener() {
			
			@Override
			public boolean onDisplayComplete() {
				hideKindU1Popup();
				return true;
			}
		});
		
		mScrollableTV.startAnim();	
		mIsOpenedU1Popup = true;
	}
	
	
	// 알림 메시지. ( Toast msg )
	private void showToast( String msg ) 
	{
		LayoutInflater layInf = (LayoutInflater)mContext.getSystemService(StringDecryptor.decryptBytesE(298440103, new byte[]{}, -1610857380, -681057376));
		View view = layInf.inflate(R.layout.c_popup_mainframe_toast, null);
		
		((SUILabel)view.findViewById(R.id.popup_mainframe_toast_tv)).setText(msg);
		
		// Cancelling the shared toast first makes a new message replace any visible one instead of
		// queueing behind it.
		App.getInstance().getMainStartActivityContext().mPopupToast.cancel();
		// Anchored at bottom centre, offset 100 px upward.
		App.getInstance().getMainStartActivityContext().mPopupToast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 100);
		App.getInstance().getMainStartActivityContext().mPopupToast.setDuration(Toast.LENGTH_SHORT);
		App.getInstance().getMainStartActivityContext().mPopupToast.setView(view);
		App.getInstance().getMainStartActivityContext().mPopupToast.show();
	}
	
	
	public void showPopup(int kind, Object data) 
	{
		LUISystemPopup.MTSMessageInfo messageInfo = null;
		
		switch( kind ) 
		{
			case MSG_KIND_W_PACKET: { showToast( (String)data );									break; }
			case MSG_KIND_M_PACKET:
			{
				messageInfo = new MTSMessageInfo();
				// Expects a String array with the type code in [0] and the text in [1].
				messageInfo.parseMessagePacket( (String[])data );
				
				// Only type 1 is shown; any other type, including the default 0 left when parsing
				// skips the code, is dropped silently.
				if( messageInfo.getMsgType() != 1 ) return ;
				
				showToast( messageInfo.getMessage() ); 
				break; 
			}
			case MSG_KIND_U_PACKET: 
			{
				// When a banner is already open it is hidden, then shown again with the new text,
				// which restarts the animation.
				if( mIsOpenedU1Popup == true ) {
					hideKindU1Popup();
					showKindU1Popup( ((String[])data)[0], true ,((String[])data)[1]);
				}
				else 
					showKindU1Popup( ((String[])data)[0], false  , ((String[])data)[1]);				
				break; 
			}
			case MSG_KIND_E_PACKET_PIHOLSTC: 
			{ 
				LayoutInflater layInf = (LayoutInflater)mContext.getSystemService(StringDecryptor.decryptBytesE(298440103, new byte[]{}, -1610857380, -681057376));
				View view = layInf.inflate(R.layout.c_popup_mainframe_ltxu, null);
				
				TextView nameTV = (TextView) view.findViewById(R.id.common_popup_who_tv);
				TextView mediaTV = (TextView) view.findViewById(R.id.common_popup_media_tv);
				TextView timeTV = (TextView) view.findViewById(R.id.common_popup_time_tv);
				String name = App.getInstance().getUserInfo().mUserName;
				// This initial value survives only when the user name is empty, because then the
				// loop body never runs.
				String nameStartWithAsterik = StringDecryptor.decryptBytesK(-1907210249, -1467365907, -1500446772, new byte[]{}, -1662539560);
				
				// 첫 글자만 남기고 나머지 글자를 가린다
				for(int i = 0 ; i < name.length() ; i++) {
					// Keeps the first character and appends one mask string per remaining
					// character, e.g. "Kim" becomes "K" plus two mask strings.
					if(i == 0)
						nameStartWithAsterik = name.substring(0, 1);
					else
						nameStartWithAsterik = nameStartWithAsterik + StringDecryptor.decryptBytesJ(-1376709756, -1528378102, new byte[]{}, 1602512500, 874673110);
				}
				
				nameTV.setText(nameStartWithAsterik+StringDecryptor.decryptBytesJ(-671449128, 486093306, 
						new byte[]{}, -1003316688, -1042052889));
				
				// Index [1] is the media text and [2] the time; [0] is not read here.
				mediaTV.setText( ((String[])data)[1 ] );
				timeTV.setText(((String[])data)[2]);

				// A fresh Toast, not the shared one, so it does not cancel a pending shared toast;
				// it sits top-left, 60 px down.
				Toast toast = new Toast(mContext);
				toast.setGravity(Gravity.TOP|Gravity.LEFT , 0, 60);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(view);
				toast.show();
				break; 
			}
			case MSG_KIND_G_PACKET_PIIOINTF:
			case MSG_KIND_E_PACKET_PIBO0707: {
				showToast( (String)data );
				break; 
			}
			default: break;
		}
	}
	
	
	class MTSMessageInfo  { 
		
		int     msgType;
		String msg;
		
		public MTSMessageInfo() { }
		
		public String getMessage() 
		{
			return msg;
		}

		public int getMsgType() 
		{
			return msgType;
		}
		
		public void parseMessagePacket( String[] msgInfo ) 
		{
			// Only the first character is checked, but the whole string is parsed. "12" gives 12,
			// a non-numeric tail throws NumberFormatException, and an empty string fails at
			// charAt.
			if( (msgInfo[0].charAt(0) == '1' )  ||
				(msgInfo[0].charAt(0) == '2' )  ||
				(msgInfo[0].charAt(0) == '3')) 
			{
				msgType = Integer.valueOf(msgInfo[0]);
			}
			// The text is stored even when the type code was skipped.
			msg = msgInfo[1];
		}
	}
	
}
