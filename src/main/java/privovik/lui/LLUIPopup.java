/*
 * Shows a message as a full-screen overlay holding a card with a title bar, a body area and up to
 * three bottom buttons, or as a short toast near the bottom of the screen. Callers construct it,
 * pick a style with setStyle, fill in the title, text, button labels or a view, and then call
 * show() or show(ViewGroup). Both show methods re-run the private setView, so the style decides
 * which parts stay visible just before display. The style also decides where the overlay goes: a
 * PopupWindow over the main start activity's decor view, a parent group the caller passes in, or a
 * toast. Every button reports a MODAL_BTN_* tag to the listener and then closes the overlay, while
 * a tap anywhere else closes it only when auto-close is on.
 */
package privovik.lui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

public class LLUIPopup extends RelativeLayout implements View.OnClickListener, Runnable {

	/**
	 * Receives the tag of the pressed button; onClick calls it before close(), so the overlay is
	 * still attached during the callback.
	 */
	public interface OnLUIModalListener {
		void onBtnClick(int btnTag);
	}

	/**
	 * Tags passed to onBtnClick: CLOSE for the title-bar button, DOWN_CLOSE for the first bottom
	 * button, OK and CANCEL for the other two.
	 */
	public final static int MODAL_BTN_CLOSE = 0;
	public final static int MODAL_BTN_DOWN_CLOSE = 1;
	public final static int MODAL_BTN_OK = 2;
	public final static int MODAL_BTN_CANCEL = 3;

	/**
	 * Style codes read by setView and show: 1 and 2 make a toast, 5 to 11 and 13 show the card,
	 * 12, 14 and 15 replace the card with a custom view, and 0, 3 and 4 show nothing.
	 */
	protected final static int POPUP_STYLE_NONE = 0;

	protected final static int POPUP_STYLE_SIMPLE_COMMON = 1;
	protected final static int POPUP_STYLE_SIMPLE_ERROR = 2;

	protected final static int POPUP_STYLE_SCROLL_COMMON = 3;
	protected final static int POPUP_STYLE_SCROLL_ERROR = 4;

	protected final static int POPUP_STYLE_NORMAL_T_C = 5;
	protected final static int POPUP_STYLE_NORMAL_T_C_1B = 6;
	protected final static int POPUP_STYLE_NORMAL_T_C_2B = 7;
	protected final static int POPUP_STYLE_NORMAL_T_C_3B = 8;

	protected final static int POPUP_STYLE_NORMAL_C_1B = 9;
	protected final static int POPUP_STYLE_NORMAL_C_2B = 10;
	protected final static int POPUP_STYLE_NORMAL_C_3B = 11;

	protected final static int POPUP_STYLE_USER_DEFINE = 12;
	protected final static int POPUP_STYLE_SESSION_KEY_ERROR = 13;

	protected final static int POPUP_STYLE_USER_DEFINE_KEYBOARD = 14;// keyboard
	protected final static int POPUP_STYLE_USER_DEFINE_KEYBOARD_EX = 15;// keyboard

	/**
	 * Bottom offset of the toast, in pixels; it is static, so every instance shares it. showToast
	 * raises it and run lowers it again later.
	 */
	private static int DRectOffset = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10);
	/**
	 * A raw pixel step, applied without the rate scaling used for the base value.
	 */
	private static final int DRectOffsetIncrement = 10;

	/**
	 * Non-null only while the overlay is shown through a PopupWindow; close() dismisses it and
	 * clears it.
	 */
	private PopupWindow mPopupView;

	private Toast mPopupToastU1;

	private String m_strTitle;

	private String m_strText;

	private LinearLayout m_layModal;
	private RelativeLayout m_layUpper;
	private LLUILabel m_labTitle;
	private Button m_btnClose;

	private LLUILabel m_labSubText;
	private FrameLayout m_laySubView;
	private View m_viewSub;

	private LinearLayout m_layDown;
	private Button m_btnOK;
	private View m_divOkCancel;
	private Button m_btnCancel;
	private Button m_btnDownClose;

	/**
	 * A view added directly onto the overlay for the user-define styles, in place of the hidden
	 * card.
	 */
	private View m_viewCustom;

	private int mWidth;
	private int mHeight;
	private String[] m_strBtnTitle;

	private int m_iStyle;

	private OnLUIModalListener m_listener;

	/**
	 * When true, show() registers the overlay itself as clickable, so a tap outside the buttons
	 * closes it; every card style except the title-and-content one switches it off in setView.
	 */
	private boolean mAutoClose;
	/**
	 * When true, the popup-window variants pad the top by the status bar height.
	 */
	private boolean mBelowStatusBar;

	public LLUIPopup(Context context) {
		super(context);

		// Inflates the layout into this view, so createControl can find the children;
		// createControl must run before setDefault and setView, which use them.
		LayoutInflater lfInflater = (LayoutInflater) context.getSystemService(StringDecryptor.decryptBytesH(new byte[]{}, -1746565816, 229963467, -897994917, -2044526814));
		lfInflater.inflate(R.layout.c_lluipopup, this);

		createControl();
		setDefault();
		setView();
	}

	public LLUIPopup(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater lfInflater = (LayoutInflater) context.getSystemService(StringDecryptor.decryptBytesH(new byte[]{}, -1746565816, 229963467, -897994917, -2044526814));
		lfInflater.inflate(R.layout.c_lluipopup, this);

		createControl();
		setDefault();
		setView();
	}

	private void createControl() {
		m_layModal = (LinearLayout) findViewById(R.id.luipopup_main);
		m_laySubView = (FrameLayout) findViewById(R.id.luipopup_subview);
		m_layUpper = (RelativeLayout) findViewById(R.id.luipopup_upperview);

		m_labTitle = (LLUILabel) findViewById(R.id.luipopup_title);
		m_labTitle.setTextColorID(R.color.white);
		m_labTitle.setFont(UIFont.defaultFontWithSize(16.0f));
		m_btnClose = (Button) findViewById(R.id.luipopup_btn_close);

		m_labSubText = (LLUILabel) findViewById(R.id.luipopup_subtextview);
		m_labSubText.setTextColor(Color.rgb(96, 96, 96));
		m_labSubText.setTextAutoFit(false);

		m_layDown = (LinearLayout) findViewById(R.id.luipopup_downview);
		m_layDown.setBackgroundColor(0xFFFFFFFF);

		m_btnOK = (Button) findViewById(R.id.luipopup_btn_ok);
		m_btnOK.setTextColor(Color.rgb(255, 102, 136));
		m_divOkCancel = (View) findViewById(R.id.luipopup_divider_okcancel);
		m_btnCancel = (Button) findViewById(R.id.luipopup_btn_cancel);
		m_btnCancel.setTextColor(Color.rgb(255, 102, 136));
		m_btnDownClose = (Button) findViewById(R.id.luipopup_btn_down_close);

		m_btnClose.setOnClickListener(this);
		m_btnOK.setOnClickListener(this);
		m_btnCancel.setOnClickListener(this);
		m_btnDownClose.setOnClickListener(this);

		mBelowStatusBar = true;

		// -1 is MATCH_PARENT in both directions, so the overlay covers its container with the
		// POPUP_BG colour behind the card.
		this.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		this.setBackgroundColor(this.getResources().getColor(R.color.POPUP_BG));

		initConversion();
	}

	/**
	 * Takes the top of the window's visible display frame as the status bar height; the cast
	 * requires the popup to be built with an Activity context.
	 */
	private int getStatusBarHeight() {
		Rect rectangle = new Rect();
		Window window = ((Activity) this.getContext()).getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		int statusBarHeight = rectangle.top;
		return statusBarHeight;
	}

	/**
	 * Rescales the header height and the close button size through the rate converters unless the
	 * width is 480 or the height is 800; on those screens the layout values stay as inflated.
	 */
	private void initConversion() {
		int nWidth = Util.getSystemWidth();
		int nHeight = Util.getSystemHeight();

		ViewGroup.LayoutParams prm;
		if (nWidth == 480 || nHeight == 800) {
		} else {
			prm = m_layUpper.getLayoutParams();
			prm.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(54);

			prm = m_btnClose.getLayoutParams();
			prm.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(42);
			prm.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(42);

			ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(5);
			ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8);
		}
	}

	/**
	 * Sizes the card to 75% of the screen width and 35% of its height, for example 810 by 672 on a
	 * 1080 by 1920 display; setFrame can override this later.
	 */
	private void setDefault() {
		// The body starts as the text label itself until setSubView replaces it.
		m_viewSub = (View) findViewById(R.id.luipopup_subtextview);

		m_iStyle = POPUP_STYLE_NONE;

		WindowManager wm = (WindowManager) this.getContext().getSystemService(StringDecryptor.decryptBytesC(-2035931836, -1296415612, new byte[]{}));

		Display display = wm.getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		ViewGroup.LayoutParams prm = m_layModal.getLayoutParams();

		prm.width = (int) ((double) screenWidth * (double) 0.75);
		prm.height = (int) ((double) screenHeight * (double) 0.35);

		// Because setPadding is overridden, this pads the body label by 10 px on each side, not
		// the overlay.
		this.setPadding(10, 0, 10, 0);

		mAutoClose = true;
	}

	@SuppressWarnings("deprecation")
	private void setView() {
		int m_iPadding1 = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(5);
		switch (m_iStyle) {

			case POPUP_STYLE_NONE:
				break;
			case POPUP_STYLE_SIMPLE_COMMON:
			case POPUP_STYLE_SIMPLE_ERROR:
			case POPUP_STYLE_SCROLL_COMMON:
			case POPUP_STYLE_SCROLL_ERROR:
				break;
			case POPUP_STYLE_NORMAL_T_C:
				setLayModalVisiblity(VISIBLE);
				setLayDownVisiblity(GONE);

				break;
			case POPUP_STYLE_NORMAL_T_C_1B:
				setLayModalVisiblity(VISIBLE);
				setBtnClose(GONE);
				setBtnCancle(GONE);
				setBtnDownClose(GONE);

				m_laySubView.setPadding(m_iPadding1, 0, m_iPadding1, 0);

				mAutoClose = false;

				break;
			case POPUP_STYLE_NORMAL_C_1B:

				setLayModalVisiblity(VISIBLE);
				setLayUpperVisiblity(GONE);

				setBtnCancle(GONE);

				setBtnClose(GONE);
				setBtnDownClose(GONE);

				// Four x/y radius pairs: the first two pairs are 8 and the last two are 0, filled
				// with a light grey behind the body text.
				float[] radii = new float[8];
				radii[0] = 8.0f;
				radii[1] = 8.0f;
				radii[2] = 8.0f;
				radii[3] = 8.0f;
				radii[4] = 0.0f;
				radii[5] = 0.0f;
				radii[6] = 0.0f;
				radii[7] = 0.0f;

				int fillColor = Color.rgb(249, 249, 249);
				if (m_labSubText != null)
					m_labSubText.setBackgroundDrawable(Util.shapeBackgroundRect(radii, fillColor));

				mAutoClose = false;

				break;

			case POPUP_STYLE_NORMAL_C_2B:
				setLayModalVisiblity(VISIBLE);
				setLayUpperVisiblity(GONE);
				setBtnDownClose(GONE);
				mAutoClose = false;
				break;

			case POPUP_STYLE_NORMAL_C_3B:
				setLayModalVisiblity(VISIBLE);
				setLayUpperVisiblity(GONE);
				mAutoClose = false;
				break;

			// The session-key error uses the same layout as the two-button title style; it differs
			// only in what OK does in onClick.
			case POPUP_STYLE_SESSION_KEY_ERROR:
			case POPUP_STYLE_NORMAL_T_C_2B:
				setLayModalVisiblity(VISIBLE);
				setBtnDownClose(GONE);
				setBtnClose(GONE);

				m_laySubView.setPadding(m_iPadding1, 0, m_iPadding1, 0);

				mAutoClose = false;

				break;
			case POPUP_STYLE_NORMAL_T_C_3B:
				setLayModalVisiblity(VISIBLE);
				setBtnClose(GONE);

				m_laySubView.setPadding(m_iPadding1, 0, m_iPadding1, 0);

				mAutoClose = false;

				break;
			case POPUP_STYLE_USER_DEFINE:
			case POPUP_STYLE_USER_DEFINE_KEYBOARD:
			case POPUP_STYLE_USER_DEFINE_KEYBOARD_EX:
				setLayModalVisiblity(GONE);
				break;
			default:
				break;
		}
	}

	/**
	 * Detaches the overlay from any parent and dismisses any popup window; a second call finds
	 * both checks false and does nothing.
	 */
	public void close() {

		if (getParent() != null) {

			((ViewGroup) this.getParent()).removeView(this);
			this.setFocusable(false);

		}

		if (mPopupView != null) {

			mPopupView.dismiss();
			mPopupView = null;
		}
	}

	@Override
	public void onClick(View lvView) {

		if (lvView.equals(m_btnClose)) {

			if (m_listener != null)
				m_listener.onBtnClick(MODAL_BTN_CLOSE);

		} else if (lvView.equals(m_btnOK)) {

			if (m_listener != null)
				m_listener.onBtnClick(MODAL_BTN_OK);

			// For the session-key style, OK also puts the connection manager into reconnect mode
			// and begins process 1, after the listener has run.
			if (m_iStyle == POPUP_STYLE_SESSION_KEY_ERROR) {

				App.getInstance().getConnectionManager().setReconnectMode(true);
				App.getInstance().getConnectionManager().BeginProcess(1);
			}

		} else if (lvView.equals(m_btnCancel)) {

			if (m_listener != null)
				m_listener.onBtnClick(MODAL_BTN_CANCEL);

		} else if (lvView.equals(m_btnDownClose)) {

			if (m_listener != null)
				m_listener.onBtnClick(MODAL_BTN_DOWN_CLOSE);

		} else {

			if (mAutoClose == false)
				return;
		}

		close();
	}

	/**
	 * Runs on the thread that showToast starts. After six seconds it lowers the shared offset by
	 * 10 if it is at or above the scaled base, otherwise it resets it to the base. So after three
	 * quick toasts the offset is the base plus 30, and each thread later removes 10.
	 */
	public void run() {
		try {// 6초 Sleep
			Thread.sleep(6000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (DRectOffset >= ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10))
			DRectOffset -= DRectOffsetIncrement;
		else
			DRectOffset = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10);

	}

	public void setAutoClose(boolean bAuto) {
		mAutoClose = bAuto;
	}

	public void setBackgroundColors(int color) {
		this.setBackgroundColor(color);
	}

	protected void setBtnCancle(int visibility) {
		m_btnCancel.setVisibility(visibility);
		m_divOkCancel.setVisibility(visibility);
	}

	protected void setBtnClose(int visibility) {
		m_btnClose.setVisibility(visibility);
	}

	protected void setBtnDownClose(int visibility) {
		m_btnDownClose.setVisibility(visibility);
	}

	protected void setBtnOK(int visibility) {
		m_btnOK.setVisibility(visibility);
	}

	/**
	 * A null or empty title leaves that button's current text unchanged.
	 */
	public void setButtonText(String strOKTitle, String strCancelTitle) {
		if (strOKTitle != null && strOKTitle.length() > 0)
			m_btnOK.setText(strOKTitle);
		if (strCancelTitle != null && strCancelTitle.length() > 0)
			m_btnCancel.setText(strCancelTitle);
	}

	/**
	 * Labels are positional: the first goes to the down-close button, the second to OK and the
	 * third to Cancel. Extra values are stored but ignored, so setButtonTitle("Close", "Yes")
	 * leaves Cancel as it was.
	 */
	public void setButtonTitle(String... strTitles) {
		m_strBtnTitle = strTitles;

		int i = 0;
		for (String strTitle : m_strBtnTitle) {
			switch (i) {
				case 0:
					m_btnDownClose.setText(strTitle);
					break;
				case 1:
					m_btnOK.setText(strTitle);
					break;
				case 2:
					m_btnCancel.setText(strTitle);
					break;
			}
			i++;
		}
	}

	/**
	 * Removes the previous custom view from its parent first, because addView throws for a child
	 * that still has a parent, then hides the card.
	 */
	protected void setCustomView(View view) {
		if (m_viewCustom != null && m_viewCustom.getParent() != null) {
			((ViewGroup) m_viewCustom.getParent()).removeView(m_viewCustom);
		}
		m_viewCustom = view;
		setLayModalVisiblity(GONE);
		addView(m_viewCustom);
	}

	/**
	 * Sizes are in design pixels, scaled by the width and height rates before they replace the
	 * default 75%/35% card size.
	 */
	public void setFrame(int width, int height) {

		mWidth = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(width);
		mHeight = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(height);

		ViewGroup.LayoutParams prm = m_layModal.getLayoutParams();
		prm.width = mWidth;
		prm.height = mHeight;
	}

	@SuppressWarnings("deprecation")
	public void setHtml(Spanned st) {
		if (m_labSubText != null) {
			m_labSubText.setText(st);
		}
	}

	protected void setLabelTitle(int visibility) {
		m_labTitle.setVisibility(visibility);
	}

	/**
	 * Cascades into all three bottom buttons and the OK/Cancel divider.
	 */
	protected void setLayDownVisiblity(int visibility) {
		m_layDown.setVisibility(visibility);
		setBtnOK(visibility);
		setBtnCancle(visibility);
		setBtnDownClose(visibility);
	}

	/**
	 * Cascades into both the title bar and the button bar, so hiding the card hides every part of
	 * it.
	 */
	protected void setLayModalVisiblity(int visibility) {
		this.m_layModal.setVisibility(visibility);
		setLayUpperVisiblity(visibility);
		setLayDownVisiblity(visibility);
	}

	protected void setLayUpperVisiblity(int visibility) {
		m_layUpper.setVisibility(visibility);
		setLabelTitle(visibility);
		setBtnClose(visibility);
	}

	public void setListener(OnLUIModalListener listener) {
		m_listener = listener;
	}

	public void setLocationBelowStatusBarForDefine(boolean enable) {
		mBelowStatusBar = enable;
	}

	/**
	 * Redirects padding to the body label, so the overlay's own padding never changes through this
	 * method; the null check covers calls made before createControl assigns the label.
	 */
	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		if (m_labSubText != null) {
			m_labSubText.setPadding(left, top, right, bottom);
		}
	}

	public void setStyle(int iStyle) {
		m_iStyle = iStyle;
	}

	/**
	 * Replaces whatever the content frame holds with the given view.
	 */
	protected void setSubView(View view) {
		m_viewSub = view;
		m_laySubView.removeAllViewsInLayout();
		m_laySubView.addView(m_viewSub);
	}

	public void setText(String text) {
		if (m_labSubText != null) {
			m_strText = text;
			m_labSubText.setText(m_strText);
		}
	}

	public void setTextGravity(int gravity) {
		if (m_labSubText != null) {
			m_labSubText.setGravity(gravity);
		}
	}

	/**
	 * Truncates the size to an int and converts it with conversionDpiToPixel before applying it.
	 */
	public void setTextSize(float pixel) {
		if (m_labSubText != null) {
			m_labSubText.setTextSize(ConversionPixelToDpi.conversionDpiToPixel((int) pixel));
		}
	}

	public void setTitle(String title) {
		m_strTitle = title;
		m_labTitle.setText(m_strTitle);
	}

	/**
	 * The current style picks the target, so setStyle must come first: user-define styles lay the
	 * view over the whole overlay, and the others put it in the content frame.
	 */
	public void setView(View view) {
		if (m_iStyle == POPUP_STYLE_USER_DEFINE || m_iStyle == POPUP_STYLE_USER_DEFINE_KEYBOARD || m_iStyle == POPUP_STYLE_USER_DEFINE_KEYBOARD_EX)
			setCustomView(view);
		else
			setSubView(view);
	}

	/**
	 * The overlay is made clickable before setView runs, and setView may then switch auto-close
	 * off; onClick checks the flag again at tap time.
	 */
	public void show() {

		if (mAutoClose)
			this.setOnClickListener(this);

		setView();
		switch (m_iStyle) {

			case POPUP_STYLE_NONE:
				break;

			case POPUP_STYLE_SIMPLE_COMMON:
			case POPUP_STYLE_SIMPLE_ERROR:
				this.showToast(m_strTitle);
				break;

			case POPUP_STYLE_SCROLL_COMMON:
			case POPUP_STYLE_SCROLL_ERROR:
				break;

			case POPUP_STYLE_NORMAL_T_C:
			case POPUP_STYLE_NORMAL_T_C_1B:
			case POPUP_STYLE_NORMAL_T_C_2B:
			case POPUP_STYLE_NORMAL_T_C_3B:

			case POPUP_STYLE_NORMAL_C_1B:
			case POPUP_STYLE_NORMAL_C_2B:
			case POPUP_STYLE_NORMAL_C_3B:
			case POPUP_STYLE_SESSION_KEY_ERROR:
				showModal();
				break;

			case POPUP_STYLE_USER_DEFINE:
				showModal();
				break;

			case POPUP_STYLE_USER_DEFINE_KEYBOARD_EX:
				// shown through show(ViewGroup)
				break;

			case POPUP_STYLE_USER_DEFINE_KEYBOARD:
				showModalForKeyboard();
				break;

			default:
				break;
		}
	}

	/**
	 * Only the user-define and keyboard-ex styles use a parent; every other style does nothing
	 * here.
	 */
	public void show(ViewGroup parent) {
		setView();
		switch (m_iStyle) {
			case POPUP_STYLE_USER_DEFINE:
				showModal(parent);
				break;
			case POPUP_STYLE_USER_DEFINE_KEYBOARD_EX:
				showModalForKeyboardEx(parent);
				break;
		}
	}

	/**
	 * Closes any earlier display first, so showing again never stacks two windows. The window is
	 * focusable and fills the screen, and outside touches are enabled with an empty background
	 * drawable set.
	 */
	protected void showModal() {
		this.close();

		mPopupView = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		mPopupView.setOutsideTouchable(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			// Not attaching it in the decor keeps the window's size from being limited by the
			// decor's system bar insets.
			mPopupView.setAttachedInDecor(false);
		}

		mPopupView.setBackgroundDrawable(new BitmapDrawable());

		// Through the setPadding override, this gives the body label a top padding equal to the
		// status bar height while keeping its side paddings.
		if (mBelowStatusBar) {
			setPadding(m_labSubText.getPaddingLeft(), getStatusBarHeight(), m_labSubText.getPaddingRight(), this.getPaddingBottom());
		}

		mPopupView.setContentView(this);
		mPopupView.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	protected void showModal(ViewGroup parent) {
		this.close();
		parent.addView(this, getLayoutParams());
		this.setFocusable(true);

		this.bringToFront();
	}

	/**
	 * Same setup as showModal, except the window pans for the soft keyboard and is placed at a y
	 * offset of the status bar height, in addition to the top padding.
	 */
	protected void showModalForKeyboard() {
		this.close();

		mPopupView = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		mPopupView.setOutsideTouchable(true);

		mPopupView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		mPopupView.setBackgroundDrawable(new BitmapDrawable());

		if (mBelowStatusBar)
			setPadding(0, getStatusBarHeight(), 0, 0);

		mPopupView.setContentView(this);
		mPopupView.showAtLocation(App.getInstance().getMainStartActivityContext().getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, getStatusBarHeight());
	}

	/**
	 * Same setup, but the window resizes for the soft keyboard and is anchored to the caller's
	 * parent view instead of the activity's decor view.
	 */
	protected void showModalForKeyboardEx(ViewGroup parent) {
		this.close();

		mPopupView = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		mPopupView.setOutsideTouchable(true);

		mPopupView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		mPopupView.setBackgroundDrawable(new BitmapDrawable());

		if (mBelowStatusBar)
			setPadding(0, getStatusBarHeight(), 0, 0);

		mPopupView.setContentView(this);
		mPopupView.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Builds a custom toast view 300 design pixels wide. Each toast is placed at the current
	 * shared offset, and the offset rises by 10 afterwards while it is at most 100, so quick
	 * successive toasts stack upward. The started thread lowers it again after six seconds.
	 */
	protected void showToast(String msg) {
		Toast toast = new Toast(this.getContext());
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(StringDecryptor.decryptBytesH(new byte[]{}, -1746565816, 229963467, -897994917, -2044526814));
		View contentView = inflater.inflate(R.layout.c_lluipopup_toast, null);
		contentView.setLayoutParams(new LayoutParams(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(300), LayoutParams.WRAP_CONTENT));

		SUILabel SUILabel = (SUILabel) contentView.findViewById(R.id.popup_mainframe_toast_tv);
		SUILabel.setText(msg);
		SUILabel.setTextColorID(R.color.white);
		int m_iPaddingRigth = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(12);
		SUILabel.setPadding(m_iPaddingRigth, 0, m_iPaddingRigth, 0);

		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DRectOffset);
		if (DRectOffset <= 100)
			DRectOffset += DRectOffsetIncrement;
		toast.setDuration(Toast.LENGTH_SHORT);

		toast.setView(contentView);
		toast.show();
		new Thread(this).start();
	}

}
