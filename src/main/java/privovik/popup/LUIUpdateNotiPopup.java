/*
 * Wraps a LUICustomDialogUpdatePopup built with one, two or three buttons. Each button reports a
 * DIALOG_BTN id to an optional listener and then dismisses the dialog. Every constructor builds
 * the dialog, installs this object as its key listener and registers the popup with the app's view
 * manager. The one-argument dismissDialog is the path that also notifies the dismiss listener.
 * m_bIsShow is set by showDialog and cleared by both dismiss methods. The back key is always
 * consumed, and other keys are forwarded to an optional key listener.
 */
package privovik.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import kr.co.evladex.isa.App;

import unnamed.StringDecryptor;

public class LUIUpdateNotiPopup implements DialogInterface.OnKeyListener
{
	/**
	 * These title constants are computed once, at class load, from StringDecryptor calls.
	 */
	public static final String TITLE_TYPE_NOTI = StringDecryptor.decryptBytesH(new byte[] {  }, -122410957, 188874150, 2032672243, 129541942);
	public static final String TITLE_TYPE_NOTI2 = StringDecryptor.decryptBytesK(-996203177, -1730177257, -1382123703, new byte[] {  }, 732914002);
	public static final String TITLE_TYPE_NOTI3 = StringDecryptor.decryptBytesD(new byte[] {  }, 2015358353, 288610146, -217014559);
	public static final String TITLE_TYPE_ERROR = StringDecryptor.decryptBytesE(-161480044, new byte[] {  }, -31675671, -565451668);
	
	/**
	 * The ids reach the listeners as 0 for the first button, 1 for the second and 2 for the third,
	 * matching constructor argument order.
	 */
	public static final int DIALOG_BTN_1 = 0;
	public static final int DIALOG_BTN_2 = 1;
	public static final int DIALOG_BTN_3 = 2;
	
	private LUICustomDialogUpdatePopup mDialog;
	private LUICustomDialogUpdatePopup.Builder mBuilder;
	private OnPressButtonListener mPressButtonListener;
	private OnPressKeyListener mPressKeyListener;
	private OnDismissListener mDismissListener;
	private boolean m_bIsShow;
	public int tag1;
	public int tag2;
	
	public LUIUpdateNotiPopup(Context context, String title, String msg, String btn1)
	{
		mBuilder = new LUICustomDialogUpdatePopup.Builder(context);
		mBuilder.setTitle(title).setMessage(msg)
		.setPositiveButton(btn1, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						if(mPressButtonListener != null)
						{
							// The press listener runs before dismissal and its return value is
							// ignored.
							mPressButtonListener.onPressButton(DIALOG_BTN_1);
						}
						dismissDialog(DIALOG_BTN_1);
					}
				});
		
		mDialog = mBuilder.create();
		mDialog.setOnKeyListener(this);
		// Registration happens at construction, not at show, so a popup that is never shown stays
		// registered until one of the dismiss methods runs.
		App.getInstance().getHeroSViewManager().addUpdateNotiPopup(this);
	}
	
	public LUIUpdateNotiPopup(Context context, String title, String msg, String btn1, String btn2)
	{
		mBuilder = new LUICustomDialogUpdatePopup.Builder(context);
		mBuilder.setTitle(title).setMessage(msg)
		.setPositiveButton(btn1, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						if(mPressButtonListener != null)
						{
							mPressButtonListener.onPressButton(DIALOG_BTN_1);
						}
						dismissDialog(DIALOG_BTN_1);
					}
				})
				.setNegativeButton(btn2, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							if(mPressButtonListener != null)
							{
								mPressButtonListener.onPressButton(DIALOG_BTN_2);
							}
							dismissDialog(DIALOG_BTN_2);
						}
					});
		
		mDialog = mBuilder.create();
		mDialog.setOnKeyListener(this);
		App.getInstance().getHeroSViewManager().addUpdateNotiPopup(this);
		
	}
	public LUIUpdateNotiPopup(Context context, String title, String msg, String btn1, String btn2, String btn3)
	{
		mBuilder = new LUICustomDialogUpdatePopup.Builder(context);
		mBuilder.setTitle(title).setMessage(msg)
		.setPositiveButton(btn1, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						if(mPressButtonListener != null)
						{
							mPressButtonListener.onPressButton(DIALOG_BTN_1);
						}
						dismissDialog(DIALOG_BTN_1);
					}
				})
				.setNeturalButton(btn2, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						if(mPressButtonListener != null)
						{
							mPressButtonListener.onPressButton(DIALOG_BTN_2);
						}
						dismissDialog(DIALOG_BTN_2);
					}
				})
				.setNegativeButton(btn3, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								if(mPressButtonListener != null)
								{
									mPressButtonListener.onPressButton(DIALOG_BTN_3);
								}
								dismissDialog(DIALOG_BTN_3);
							}
						});
		
		mDialog = mBuilder.create();
		mDialog.setOnKeyListener(this);
		App.getInstance().getHeroSViewManager().addUpdateNotiPopup(this);
		
	}
	
	/**
	 * This rebuilds mDialog from the builder. A setCancelable(false) applied to the previous
	 * dialog is therefore lost, so call this before disableBackKey and showDialog. The manager
	 * registration is not repeated.
	 */
	public void addContentView(View view)
	{
		mBuilder.setContentView(view);
		mDialog = mBuilder.create();
		mDialog.setOnKeyListener(this);
	}
	
	public void disableBackKey()
	{
		// Affects only the current mDialog instance.
		mDialog.setCancelable(false);
	}
	
	public boolean isShow()
	{
		return m_bIsShow;
	}
	
	public void showDialog()
	{
		m_bIsShow = true;
		mDialog.show();		
	}
	
	/**
	 * Order of steps: notify the dismiss listener, unregister from the manager, clear the flag,
	 * then dismiss the dialog.
	 */
	public void dismissDialog(int button)
	{
		if(mDismissListener != null)
		{
			mDismissListener.onDismissPopup(this, button);
		}
		App.getInstance().getHeroSViewManager().removeUpdateNotiPopupList(this);
		m_bIsShow = false;
		mDialog.dismiss();
	}
	
	/**
	 * Unlike the button variant, this one does not notify the dismiss listener.
	 */
	public void dismissDialog()
	{
		m_bIsShow = false;
		App.getInstance().getHeroSViewManager().removeUpdateNotiPopupList(this);
		mDialog.dismiss();
	}
	
	public void setOnPressKeyListener(OnPressKeyListener listener)
	{
		mPressKeyListener = listener;
	}
	
	public void setOnPressButtonListener(OnPressButtonListener listener)
	{
		mPressButtonListener = listener;
	}
	
	public void setOnDismissListener(OnDismissListener listener)
	{
		mDismissListener = listener;
	}
	
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Returning true consumes the back key, so the dialog does not close on it and the key
		// listener never sees it.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		if(mPressKeyListener != null)
		{
			// The listener's result is ignored; returning false lets the dialog still handle the
			// key itself.
			mPressKeyListener.onPressKey(keyCode, event);
		}
		return false;
	}
	
	public interface OnPressKeyListener
	{
		public boolean onPressKey(int i, KeyEvent event);
	}
	public interface OnPressButtonListener
	{
		public boolean onPressButton(int button);
	}
	
	public interface OnDismissListener
	{
		public boolean onDismissPopup(LUIUpdateNotiPopup popup, int button);
	}
	
}
