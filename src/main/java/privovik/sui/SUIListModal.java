/*
 * Shows a caller-supplied view inside an inflated modal frame that has a title, an optional
 * subtitle and close, OK, cancel and option buttons, as a full-size overlay. Each constructor
 * stores the content view, type and size, then calls initLUIModal and setLUIModal in that order.
 * initLUIModal binds the child views, registers click handling and rescales fixed sizes.
 * setLUIModal applies the size, inserts the content and hides buttons by type. The show methods
 * detach the modal and attach it again on top, and onClick reports a button code to the listener
 * before usually dismissing.
 */
package privovik.sui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import rentebex.UIFont;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

/**
 * <p><b>privovik.sui</b></p>
 * <p> 명칭 : SUIListModal </p>
 * <p> 내용 : 하위 View를 담아 띄우는 모달 </p>
 * */
public class SUIListModal extends RelativeLayout implements View.OnClickListener {

    /**
     * Receives one MODAL_BTN_* code per click; the top close button and the bottom close button
     * both report MODAL_BTN_CLOSE.
     */
    public interface OnLUIModalListener {
        public void onBtnClick(int btn);
    }

    /**
     * Codes passed to OnLUIModalListener.onBtnClick.
     */
    public static final int MODAL_BTN_CLOSE = 0;
    public static final int MODAL_BTN_OK = 1;
    public static final int MODAL_BTN_CANCEL = 2;
    public static final int MODAL_BTN_OPTION = 3;


    /**
     * Layout types given to a constructor; setLUIModal uses them to decide which buttons to hide,
     * and initConversion uses them to pick the button-row padding.
     */
    public static final int MODAL_NONE = 0;
    public static final int MODAL_CLOSE = 1;           // 닫기 버튼
    public static final int MODAL_OKCANCEL = 2;			// 확인, 취소 버튼
    public static final int MODAL_DOWN_CLOSE = 3;      // 하단 닫기 버튼
    public static final int MODAL_OKCANCEL_COMMON = 4;	// 확인, 취소 버튼
    public static final int MODAL_OK_OPT_CLOSE = 5;	// 확인, 옵션, 닫기 버튼

    /**
     * Arguments for setBackImage; MODAL_BACK_PUPPLE has no case of its own there and gets the
     * default rounded-box background.
     */
    public static final int MODAL_BACK_BLACK = 0;
    public static final int MODAL_BACK_BLUE = 1;
    public static final int MODAL_BACK_BROWN = 2;
    public static final int MODAL_BACK_GREEN = 3;
    public static final int MODAL_BACK_PUPPLE = 4;
    public static final int MODAL_BACK_RED = 5;
    /**
     * One of the MODAL_* layout types.
     */
    private int mType;
    /**
     * Final width and height for mMain, either scaled pixels or a negative ViewGroup.LayoutParams
     * constant.
     */
    private int mWidth;
    private int mHeight;
    /**
     * When true, a tap on the overlay outside the buttons dismisses the modal.
     */
    private boolean mAutoClose = false;
    /**
     * When true, OK, bottom close and option only notify the listener and leave the modal open;
     * the top close and cancel buttons still dismiss it.
     */
    private boolean mOnlyUserColse = false;
    /**
     * Caller's content view, added to mSubView in setLUIModal.
     */
    private View mViewSub;
    private LinearLayout	mMain;
    private RelativeLayout	mLayTitle;
    private SUILabel		mTitle;
    private SUILabel		mSubTitle;
    private FrameLayout		mSubView;
    private Button			mBtnClose;
    private LinearLayout	mLayOkCancel;
    private View			mSeqOkCancel;
    private SUIButton		mBtnDownClose;
    private SUIButton 		mBtnOK;
    private SUIButton		mBtnCancel;
    private SUIButton   	mBtnOption;
    private OnLUIModalListener	mListener;

    /**
     * Defaults to full parent width and a height that wraps the content.
     */
    public SUIListModal(Context context, View subView, int type) {
        super(context);
        // The system service is cast to LayoutInflater and inflates the modal layout into this
        // view, which must happen before initLUIModal looks up child ids.
        LayoutInflater vi = (LayoutInflater) context.getSystemService(StringDecryptor.decryptBytesB(1995287996, new byte[]{}, -1494372314));
        vi.inflate(R.layout.c_lluimodal, this);

        mViewSub = subView;
        mType = type;
        mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        initLUIModal();
        setLUIModal();
    }

    /**
     * Values of 0 or more are scaled to the screen, and negative values pass through unchanged, so
     * -1 still means MATCH_PARENT and -2 means WRAP_CONTENT.
     */
    public SUIListModal(Context context, View subView, int width, int height, int type) {
        super(context);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(StringDecryptor.decryptBytesB(1995287996, new byte[]{}, -1494372314));
        vi.inflate(R.layout.c_lluimodal, this);

        mViewSub = subView;
        mType = type;

        if(width >= 0) {	// 0 이상인 값은 화면 비율로 환산하여 설정함
            mWidth = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(width);
        }
        else {
            mWidth = width;
        }

        if(height >= 0) {	// 0 이상인 값은 화면 비율로 환산하여 설정함.
            mHeight = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(height);
        }
        else {
            mHeight = height;
        }

        initLUIModal();
        setLUIModal();
    }

    /**
     * Rescales the title, subtitle, close button and button row from fixed design sizes; it
     * returns early when either the screen width is 480 or the height is 800.
     */
    private void initConversion(){
        int nSystemWidth  = Util.getSystemWidth();
        int nSystemHeight = Util.getSystemHeight();

        if(nSystemWidth == 480 || nSystemHeight == 800) {
            return; // 480_800 해상도는 환산 없이 디폴트로 사용한다.
        }

        // 높이를 변환한다.
        mLayTitle.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(54);
        mSubTitle.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(54);
        mBtnClose.getLayoutParams().width  = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(42);
        mBtnClose.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(42);

        // 패딩을 변환한다.
        int nPadding = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(5);
        mLayOkCancel.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(60);
        mLayOkCancel.setPadding(nPadding, nPadding, nPadding, nPadding);
        // The common OK/cancel layout keeps only side padding, so the row's top and bottom padding
        // becomes 0.
        if(mType == MODAL_OKCANCEL_COMMON) {
            mLayOkCancel.setPadding(nPadding, 0, nPadding, 0);
        } else {
            mLayOkCancel.setPadding(nPadding, nPadding, nPadding, nPadding);
        }
    }

    /**
     * Binds every child after inflation, hides the subtitle and option button by default, and then
     * rescales sizes, which needs the bound fields.
     */
    private void initLUIModal() {
        mMain			= (LinearLayout)findViewById(R.id.luimodal_main);
        mLayTitle		= (RelativeLayout)findViewById(R.id.luimodal_title_layout);
        mTitle			= (SUILabel)findViewById(R.id.luimodal_title);
        mTitle.setFont(UIFont.defaultFontWithSize(16));
        mTitle.setTextColorID(R.color.BLACK);
        mSubView		= (FrameLayout)findViewById(R.id.luimodal_subview);
        mSubTitle  		= (SUILabel)findViewById(R.id.luimodal_subtitle) ;
        mSubTitle.setVisibility(View.GONE);
        mBtnClose		= (Button)findViewById(R.id.luimodal_btn_close);
        mLayOkCancel	= (LinearLayout)findViewById(R.id.luimodal_okcancel);
        mBtnOK			= (SUIButton)findViewById(R.id.luimodal_btn_ok);
        mBtnCancel		= (SUIButton)findViewById(R.id.luimodal_btn_cancel);
        mBtnDownClose	= (SUIButton)findViewById(R.id.luimodar_btn_down_close);
        mSeqOkCancel 	= findViewById(R.id.luimodal_seq_okcancel);
        mBtnOption      = (SUIButton)findViewById(R.id.luimodar_btn_option);
        mBtnOption.setVisibility(View.GONE);

        // Registering on the modal itself lets taps outside the buttons reach the final branch of
        // onClick, where mAutoClose decides whether to dismiss.
        setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnDownClose.setOnClickListener(this);
        mBtnOption.setOnClickListener(this);

        initConversion();
    }

    private void setLUIModal() {
        ViewGroup.LayoutParams params = mMain.getLayoutParams();
        params.width	= mWidth;
        params.height	= mHeight;
        mMain.setLayoutParams(params);
        // ViewGroup.addView throws if the content view already has a parent, so each view can be
        // passed in only once.
        mSubView.addView(mViewSub);

        // MODAL_NONE and any unknown type leave every button as inflated, and the option button
        // stays hidden until setmBtnOption shows it.
        switch(mType) {
            case MODAL_NONE:
                break;
            case MODAL_CLOSE:
                mLayOkCancel.setVisibility(View.GONE);	// 확인, 취소를 감춘다.
                break;
            case MODAL_OKCANCEL:
                mBtnClose.setVisibility(View.GONE);
                mBtnDownClose.setVisibility(View.GONE);
                mSeqOkCancel.setVisibility(View.GONE);
                break;
            case MODAL_DOWN_CLOSE:
                mBtnClose.setVisibility(View.GONE);
                mBtnOK.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                mSeqOkCancel.setVisibility(View.GONE);
                mBtnOption.setVisibility(View.GONE);
                break;
            case MODAL_OKCANCEL_COMMON:
                mBtnClose.setVisibility(View.GONE);
                mBtnDownClose.setVisibility(View.GONE);
                break;
            case MODAL_OK_OPT_CLOSE:
                mBtnDownClose.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                break;
        }
    }

    /*
     * Modal에 View를 SubView에 다시 덮어 씌운다.
     */
    public void addSubViewChild(View subView) {
        // Replaces whatever content is in the frame with the given view.
        if(mSubView == null)
            return;

        mSubView.removeAllViews();
        mSubView.addView(subView);
    }

    /*
     * Disappear Modal
     */
    public void dismiss() {
        // Does nothing when not attached, so the show methods can call it first without adding the
        // view twice.
        if(getParent() != null) {
            ((ViewGroup)getParent()).removeView(this);
            setFocusable(false);
        }
    }

    public OnLUIModalListener	getOnLUIModalListener( ) {return mListener;}
    /**
     * Dismissal rule: the top close button and cancel always dismiss, OK, bottom close and option
     * dismiss unless mOnlyUserColse is set, and a tap elsewhere dismisses only with mAutoClose;
     * the listener, when set, is told before any dismissal.
     */
    @Override
    public void onClick(View v) {
        if(v.equals(mBtnClose)) {
            if(mListener != null) mListener.onBtnClick(MODAL_BTN_CLOSE);
        } else if(v.equals(mBtnOK)) {
            if(mListener != null) mListener.onBtnClick(MODAL_BTN_OK);
            if(mOnlyUserColse) {
                return;
            }
        } else if(v.equals(mBtnCancel)) {
            if(mListener != null) mListener.onBtnClick(MODAL_BTN_CANCEL);
        } else if(v.equals(mBtnDownClose)) {
            if(mListener != null) mListener.onBtnClick(MODAL_BTN_CLOSE);
            if(mOnlyUserColse) {
                return;
            }
        } else if(v.equals(mBtnOption)) {
            if(mListener != null) mListener.onBtnClick(MODAL_BTN_OPTION);
            if(mOnlyUserColse) {
                return;
            }
        } else {
            if(!mAutoClose) {
                return;
            }

        }
        dismiss();
    }

    public void setAutoClose(boolean     autoClose)   {this.mAutoClose          = autoClose;}
    /**
     * Any type without a case, including MODAL_BACK_PUPPLE, falls to the default rounded-box
     * background.
     */
    public void setBackImage(int         type)        {
        switch(type) {
            case MODAL_BACK_BLACK:
                mMain.setBackgroundResource(R.drawable.c_popup_bg_black);
                break;
            case MODAL_BACK_RED:
                mMain.setBackgroundResource(R.drawable.c_popup_bg_red);
                break;
            case MODAL_BACK_BLUE:
                mMain.setBackgroundResource(R.drawable.c_popup_bg_blue);
                break;
            case MODAL_BACK_BROWN:
                mMain.setBackgroundResource(R.drawable.c_popup_bg_brown);
                break;
            case MODAL_BACK_GREEN:
                mMain.setBackgroundResource(R.drawable.c_popup_bg_green);
                break;
            default:
                mMain.setBackgroundResource(R.drawable.bg_roundbox);
                break;
        }
    }
    public void setCancelBtnBackgroundResource(int        resid)   {mBtnCancel.setBackgroundResource(resid);}
    public void setCancelBtnText              (String     text)    {mBtnCancel.setText(text);}
    public void setCancelBtnTextColorID       (int        resid)   {mBtnCancel.setTextColorID(resid);}
    /**
     * Takes focus in touch mode so key events reach this view. The back key is always consumed, so
     * with close set to false it does nothing and is not passed on.
     */
    public void setCloseBackKey               (final boolean     close)   {
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    if(close) SUIListModal.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Also sets the bottom close button's text color each time it is called.
     */
    public void setCloseBtnText(String text) {
        mBtnDownClose.setText(text);
        mBtnDownClose.setTextColorID(R.color.POPUP_TITLE);
    }
    public void setEnableOKBtn                (boolean    bEnable) {mBtnOK.setEnabled((bEnable ? true : false));}
    public void setOKBtnBackgroundResource    (int        resid)   {mBtnOK.setBackgroundResource(resid);}
    public void setOKBtnText                  (String     text)    {mBtnOK.setText(text);}
    public void setOKBtnTextColor             (int     	color)   {mBtnOK.setTextColor(color);}
    public void setOKBtnTextColorID           (int        resid)   {mBtnOK.setTextColorID(resid);}
    public void setOnLUIModalListener         (OnLUIModalListener 	listener) {this.mListener      = listener;}
    public void setOnlyUserClose              (boolean     onlyUser) {this.mOnlyUserColse   = onlyUser;}
    public void setTitleTextColor(int id) {
        mTitle.setTextColorID(id);
    }
    /**
     * The visible argument must be 0, 4 or 8, the values of View.VISIBLE, INVISIBLE and GONE; for
     * example, 8 hides the button. Any other value returns without changing the text.
     */
    public void setmBtnOption(int visible, String optionText) {
        int optionValue = 0;

        switch (visible) {
            case 0:
                optionValue = View.VISIBLE;
                break;
            case 4:
                optionValue = View.INVISIBLE;
                break;
            case 8:
                optionValue = View.GONE;
                break;
            default:
                return;
        }
        mBtnOption.setVisibility(optionValue);
        mBtnOption.setText(optionText);
    }
    /**
     * Takes the same 0, 4 or 8 rule as setmBtnOption; the gray text color is applied only when the
     * subtitle is made visible.
     */
    public void setmSubTitle(int visible, String subTitleText) {
        int nVisibility = 0;

        switch (visible) {
            case 0:
                nVisibility = View.VISIBLE;
                break;
            case 4:
                nVisibility = View.INVISIBLE;
                break;
            case 8:
                nVisibility = View.GONE;
                break;
            default:
                return;
        }
        mSubTitle.setVisibility(nVisibility);
        mSubTitle.setText(subTitleText);
        // 보이는 경우에만 글자색을 지정한다.
        if (nVisibility == View.VISIBLE) {
            mSubTitle.setTextColorID(R.color.GRAY);
        }
        return;
    }

    /**
     * Without a title this hides the title bar and swaps the backgrounds; a later call with
     * isTitle true does not restore them.
     */
    public void showAtLocation(View parent, String title, boolean isTitle) {
        if(!isTitle) {
            mMain.setBackgroundResource(R.drawable.shape_round_popup);
            mViewSub.setBackgroundResource(R.drawable.shape_round_popup_contents);
            mLayTitle.setVisibility(View.GONE);
        }
        showAtLocation(parent, title);
    }

    /**
     * Detaches the modal first, then adds it full-size to the main activity's content through App
     * and brings it above the other content.
     */
    public void showAtLocation(View parent, String title) {
        dismiss();
        mTitle.setText(title);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        App.getInstance().getMainStartActivityContext().addContentView(this, layoutparams);
        setFocusable(true);
        bringToFront();
    }

    /*
       * Show Modal
	   */
    public void showAtLocationEx(ViewGroup rootView, String title) {
        // Same steps as showAtLocation, but attaches to the given root view.
        dismiss();
        mTitle.setText(title);
        rootView.addView(this, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);
        bringToFront();
    }
}
