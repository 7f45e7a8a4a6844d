/*
 * Wraps LUICustomDialog as a notification popup with one, two or three buttons. Each popup is
 * registered with the app's view manager when constructed and removed when dismissed through
 * dismissDialog. A button press reports its index to the button listener, then to the dismiss
 * listener, and then closes the dialog. m_bIsShow records whether showDialog has run since the
 * last dismissDialog. The key handler consumes the back key and forwards other keys to an optional
 * key listener.
 */
package privovik.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import kr.co.evladex.isa.App;

import unnamed.StringDecryptor;

public class LUINotiPopup implements DialogInterface.OnKeyListener {
	/* 버튼 */
	public static final int DIALOG_BTN_1 = 0;
	public static final int DIALOG_BTN_2 = 1;
	public static final int DIALOG_BTN_3 = 2;
	
	/* 타이틀 타입 */
	public static final String TITLE_TYPE_ERROR = StringDecryptor.decryptBytesH(new byte[] {}, -31598903, -311403975, -1603819054, 1795937593);
	public static final String TITLE_TYPE_NOTI = StringDecryptor.decryptBytesB(-959152756, new byte[] {}, -1060158958);
	public static final String TITLE_TYPE_NOTI2 = StringDecryptor.decryptBytesG(-1743596863, 1353313180, 2104332519, new byte[] {});
	public static final String TITLE_TYPE_NOTI3 = StringDecryptor.decryptBytesH(new byte[] {}, -121285784, 1724331991, -901116981, -1622387259);
	
	/**
	 * Public slots for callers; this class never reads or writes them.
	 */
	public int tag1;
	public int tag2;
	/**
	 * Only showDialog sets this to true, and only the two dismissDialog methods set it to false;
	 * closing the Dialog by any other path leaves it unchanged.
	 */
	private boolean m_bIsShow;
	private LUICustomDialog.Builder mBuilder;
	private LUICustomDialog mDialog;

	private OnDismissListener mDismissListener;
	private OnPressKeyListener mPressKeyListener;
	private OnPressButtonListener mPressButtonListener;
	
	/**
	 * OK 버튼
	 * @param context
	 * @param title
	 * @param message
	 * @param button1
	 */
	public LUINotiPopup(Context context, String title, String message,
			String button1) {
		// The builder is kept so that addContentView can rebuild the dialog later.
		mBuilder = new LUICustomDialog.Builder(context);
		mBuilder.setTitle(title).setMessage(message)
				.setPositiveButton(button1, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// The button listener runs first, then dismissDialog passes the same index
						// to the dismiss listener; the boolean results of both are ignored.
						if (mPressButtonListener != null) {
							mPressButtonListener.onPressButton(DIALOG_BTN_1);
						}
						dismissDialog(DIALOG_BTN_1);
					}
				});

		// The listener fields are still null here, but the handlers read them at press time, so
		// setters called after construction still take effect.
		mDialog = mBuilder.create();

		// The dialog's decor view is switched to a software layer.
		mDialog.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		mDialog.setOnKeyListener(this);
		// Registration happens at construction and not at show time, so an unshown popup is
		// already in the manager's list until a dismissDialog call removes it.
		App.getInstance().getHeroSViewManager().addNotiPopup(this);
	}

	/**
	 * OK, Cancel 버튼
	 * @param context
	 * @param title
	 * @param message
	 * @param button1
	 * @param button2
	 */
	public LUINotiPopup(Context context, String title, String message,
			String button1, String button2) {
		mBuilder = new LUICustomDialog.Builder(context);
		// button2 becomes the negative button; the neutral button has no label and is hidden.
		mBuilder.setTitle(title).setMessage(message)
				.setPositiveButton(button1, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						if (mPressButtonListener != null) {
							mPressButtonListener.onPressButton(DIALOG_BTN_1);
						}
						dismissDialog(DIALOG_BTN_1);
					}
				})
				.setNegativeButton(button2, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						if (mPressButtonListener != null) {
							mPressButtonListener.onPressButton(DIALOG_BTN_2);
						}
						dismissDialog(DIALOG_BTN_2);
					}
				});

		mDialog = mBuilder.create();
		mDialog.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		mDialog.setOnKeyListener(this);
		App.getInstance().getHeroSViewManager().addNotiPopup(this);
	}

	/**
	 * OK, 중립, Cancel 버튼
	 * @param context
	 * @param title
	 * @param message
	 * @param button1
	 * @param button2
	 * @param button3
	 */
	public LUINotiPopup(Context context, String title, String message,
			String button1, String button2, String button3) {

		mBuilder = new LUICustomDialog.Builder(context);
		// button2 becomes the neutral button and button3 the negative one.
		mBuilder.setTitle(title).setMessage(message)
				.setPositiveButton(button1, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						if (mPressButtonListener != null) {
							mPressButtonListener.onPressButton(DIALOG_BTN_1);
						}
						dismissDialog(DIALOG_BTN_1);
					}
				})
				.setNeturalButton(button2, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						if (mPressButtonListener != null) {
							mPressButtonListener.onPressButton(DIALOG_BTN_2);
						}
						dismissDialog(DIALOG_BTN_2);
					}
				})
				.setNegativeButton(button3, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						if (mPressButtonListener != null) {
							mPressButtonListener.onPressButton(DIALOG_BTN_3);
						}
						dismissDialog(DIALOG_BTN_3);

					}
				});

		mDialog = mBuilder.create();
		mDialog.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		mDialog.setOnKeyListener(this);
		App.getInstance().getHeroSViewManager().addNotiPopup(this);
	}

	/**
	 * 팝업에 컨텐츠 추가
	 * @param contentView 컨텐츠 
	 */
	public void addContentView(View contentView) {
		// Every constructor sets the message, so the content view appears only if the message
		// passed in was null. The new dialog replaces the old one without dismissing it and
		// without the software layer. Call this before showDialog and before disableBackKey.
		mBuilder.setContentView(contentView);
		mDialog = mBuilder.create();
		mDialog.setOnKeyListener(this);
	}

	/**
	 * 팝업의 백키 기능 제거
	 */
	public void disableBackKey() {
		// The back key is already consumed in onKey; setCancelable(false) also blocks the Dialog's
		// own cancel paths, such as touching outside it.
		mDialog.setCancelable(false);
	}

	/**
	 * 팝업 종료
	 */
	public void dismissDialog() {
		// This form skips the dismiss listener, so no button index is reported.
		m_bIsShow = false;
		App.getInstance().getHeroSViewManager().removeNotiPopupList(this);
		mDialog.dismiss();
	}
	
	/**
	 * The dismiss listener runs while the popup is still registered and still marked as shown.
	 */
	public void dismissDialog(int nButton) {
		if(mDismissListener != null) {
			mDismissListener.onDismissPopup(this,nButton);
		}
		App.getInstance().getHeroSViewManager().removeNotiPopupList(this);
		m_bIsShow = false;
		mDialog.dismiss();
	}

	/**
	 * 팝업 표시 상태 반환
	 * @return 팝업 표시 상태
	 */
	public boolean isShow() {
		return m_bIsShow;
	}

	public interface OnDismissListener {
		public boolean onDismissPopup(LUINotiPopup popup,int nButton);
	}

	public interface OnPressKeyListener {
		public boolean onPressKey(int keyCode, KeyEvent event);
	}

	public interface OnPressButtonListener {
		public boolean onPressButton(int nButton);
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the dialog never cancels on it and the key
		// listener never sees it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		if (mPressKeyListener != null) {
			// The key listener's result is ignored, and false is returned so the dialog still
			// handles the key itself.
			mPressKeyListener.onPressKey(keyCode, event);
		}

		return false;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		this.mDismissListener = listener;
	}

	public void setOnPressButtonListener(OnPressButtonListener listener) {
		this.mPressButtonListener = listener;
	}

	public void setOnPressKeyListener(OnPressKeyListener listener) {
		this.mPressKeyListener = listener;
	}

	/**
	 * 팝업 표시
	 */
	public void showDialog() {
		// The flag is set before show(), so isShow() is already true while the window appears.
		m_bIsShow = true;
		mDialog.show();
	}
}
