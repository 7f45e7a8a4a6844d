/*
 * Composite input that stacks, inside a RelativeLayout, a small caption label, an edit field, a
 * clear button at the right edge and a full-size transparent overlay button, and draws its own
 * underline. While the field is empty it shows the guide text in gray. Focus changes reported by
 * LLUIEditText through onTouchEvent swap between the guide text and the real input, toggle the
 * clear button and caption, recolor the underline and notify the keyboard listener. When the
 * overlay is visible it takes the taps: it either calls the back-click listener or hands input to
 * the host activity's showTransKey. In password mode the real value lives in m_strCipherText, and
 * GetText reads whichever source applies.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

public class LLUITextInput extends RelativeLayout implements LLUIEditText.OnTextInputTouchListener, View.OnClickListener {
	
	public static final int TYPE_KEYBOARD_DEFAULT 				= 0;
	public static final int TYPE_KEYBOARD_EMAIL					= 1;
	public static final int TYPE_KEYBOARD_NUM					= 2;
	public static final int TYPE_KEYBOARD_PHONENUM				= 3;
	public static final int TYPE_KEYBOARD_POINT					= 4;
	public static final int TYPE_KEYBOARD_PASSWORD				= 5;
	public static final int TYPE_KEYBOARD_PASSWORDNUMBER		= 6;

	
	/**
	 * When true, overlay taps in onClick and focus changes in onTouchEvent are ignored. SetDisable
	 * also disables the edit field itself.
	 */
	private boolean mDisable = false;
	
	SUIButton mCancelButton = null;
	LLUIEditText mCommentEdit = null;
	/**
	 * Guide text shown in both the edit field and the caption. GetText treats input equal to it as
	 * no input, so typing exactly this text reads back as the default value.
	 */
	String mStrTitle = StringDecryptor.decryptString(-370072232, new byte[0], -1661282481, 611759949, -1545306496);
	SUILabel mTitle = null;
	/**
	 * mUnderColor holds the current underline color. onDraw compares it with mFocusUnderColor to
	 * choose a 3-pixel stroke instead of a 1-pixel one.
	 */
	int mFocusUnderColor = Color.rgb(255, 102, 153);
	int mUnFocusUnderColor = Color.rgb(238, 238, 238);
	int mUnderColor = 0;
	
	boolean mPassword = false;
	boolean mBackGroundClick = false;
	
	private OnTextInputBackClickListener mTextInputBackClickListener;
	private OnTextInputKeyboardShowListener mTextInputKeyboardShowListener;
	private SUIButton mBackButton = null;
	
	/**
	 * Only used when passed on to the activity in showTransKey.
	 */
	private int m_nMaxCount = 100;
	
	/**
	 * Real value in password mode. SetText(String, int) fills it and setDefault resets it.
	 */
	private String m_strCipherText = StringDecryptor.decryptString(-370072232, new byte[0], -1661282481, 611759949, -1545306496);
	
	/**
	 * Height recorded in onDraw, which setControlSize uses for the clear button. m_bChangeSize
	 * limits that layout to the first draw.
	 */
	private int m_nHeight = 0;
	private boolean m_bChangeSize = false;
	private boolean m_bIsTitleVisible = true;
	private boolean m_bIsLineVisible = true;
	private boolean m_bTitleColorGray = false;
	
	private boolean m_bDeleteBtnPadding = false;
	private int m_nDeleteBtnPadding = 0;
	
	public interface OnTextInputBackClickListener
	{
		public void onBackClickEvent(LLUITextInput textInput);
	}

	public interface OnTextInputKeyboardShowListener
	{
		public void onKeyboardShowEvent(boolean isShow);
	}

	public LLUITextInput(Context context)
	{
		super(context);
		Init();
	}

	public LLUITextInput(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Init();
	}
	
	/**
	 * The clear button is a square of h/3 plus a third of that, pinned right and centered
	 * vertically. For example, a height of 90 gives 30 + 10 = 40 pixels. This runs from onDraw
	 * because the height is not known before the first draw.
	 */
	private void setControlSize()
	{
		LayoutParams lpFS = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mTitle.setLayoutParams(lpFS);

		LayoutParams lpBtn = new LayoutParams(m_nHeight / 3 + ( ( m_nHeight / 3 ) / 3 ), m_nHeight / 3 + ( ( m_nHeight / 3 ) / 3 ));
		lpBtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);// 오른쪽 부모기준 정렬
		lpBtn.addRule(RelativeLayout.CENTER_VERTICAL);// 이미지 버튼 세로축 중앙 배치
		if(m_bDeleteBtnPadding)
		{
			// setDeletBtnPadding(true) 인 경우, m_nDeleteBtnPadding 거리 만큼 오른쪽 에서 왼쪽으로 띄움, Default = 0
			lpBtn.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(m_nDeleteBtnPadding);
		}
		mCancelButton.setLayoutParams(lpBtn);
	}
	/**
	 * Registers this view as the activity's m_PasswordView before calling showTransKey. The guide
	 * text is passed in two argument positions, and m_nMaxCount is passed as the limit.
	 */
	private void showTransKey()
	{
		App.getInstance().getBidaeMyeonActivityContext().m_PasswordView = this;
		App.getInstance().getBidaeMyeonActivityContext().showTransKey(3, 4, mStrTitle, m_nMaxCount, mStrTitle);
	}
	
	public String GetText(){
		String strGet = StringDecryptor.decryptString(-370072232, new byte[0], -1661282481, 611759949, -1545306496);		
		
		if (mPassword)
		{
			strGet = m_strCipherText;
		}
		else
		{
			strGet = mCommentEdit.getText().toString();			
		}
		
		// An untouched field still displays the guide text, so that text must not be returned as
		// input.
		if (strGet.equals(mStrTitle))
		{
			strGet = StringDecryptor.decryptString(-370072232, new byte[0], -1661282481, 611759949, -1545306496);
		}
		
		return strGet;
	}

	/**
	 * Later children sit on top, so the overlay added last covers the whole input and catches taps
	 * once it is visible. setWillNotDraw(false) is needed for a ViewGroup to receive onDraw, where
	 * the underline is drawn.
	 */
	public void Init(){
		setWillNotDraw(false);
		
		mTitle = new SUILabel(getContext());
				
		mTitle.setFont(UIFont.defaultFontWithSize(9));
		mTitle.setText(mStrTitle);
		mTitle.setTextColor(Color.rgb(153, 153, 153));
		mTitle.setVisibility(View.INVISIBLE);
		addView(mTitle);
		
		mCommentEdit = new LLUIEditText(getContext());		
		mCommentEdit.setBackgroundResource(0);
		// The field starts showing the guide text in gray with no cursor. onTouchEvent swaps the
		// guide text out on focus.
		mCommentEdit.setCursorVisible(false);
		mCommentEdit.setText(mStrTitle);
		mCommentEdit.setTextColor(Color.rgb(153, 153, 153));
		mCommentEdit.setOnTextInputTouchListener(this);
		mCommentEdit.setFont(UIFont.defaultFontWithSize(16));
		mCommentEdit.setLines(2);
		LayoutParams lpEdit = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mCommentEdit.setLayoutParams(lpEdit);
		addView(mCommentEdit);		
		
		mUnderColor = mUnFocusUnderColor;			
		mCancelButton = new SUIButton(getContext());
		mCancelButton.setBackgroundResource(R.drawable.btn_del_01_n);
		mCancelButton.setVisibility(INVISIBLE);
		mCancelButton.setOnClickListener(new View.OnClickListener(){					
			@Override
			public void onClick(View v) {
				// Only the text is replaced. Caption, colors and guide text stay as they are until
				// the next focus change.
				mCommentEdit.setText(StringDecryptor.decryptStringWithSeed(-1669579322, new byte[0], 196109088));						
			}				
		});		
		addView(mCancelButton);
		
		mBackButton = new SUIButton(getContext());
		mBackButton.setBackgroundColor(Color.TRANSPARENT);
		// The overlay stays GONE until SetPassword or SetClickBackGround makes it visible.
		mBackButton.setVisibility(GONE);
		mBackButton.setOnClickListener(this);
				
		LayoutParams lpBtn = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mBackButton.setLayoutParams(lpBtn);
		
		addView(mBackButton);		
		
		setVerticalScrollBarEnabled(false);		
	}
	
	public void SetButtonImage(int nResourceID){
		mCancelButton.setBackgroundResource(nResourceID);
	}
	
	/**
	 * Background-click mode sends overlay taps to OnTextInputBackClickListener instead of opening
	 * key entry. The clear button is shown at once.
	 */
	public void SetClickBackGround(){
		mBackGroundClick = true;
		mBackButton.setVisibility(VISIBLE);
		
		mCancelButton.setVisibility(VISIBLE);
	}
	
	public void SetDisable(){
		mDisable = true;
		mCommentEdit.setEnabled(false);
	}
	
	public void SetEnable(){
		mDisable = false;
		mCommentEdit.setEnabled(true);
	}
	
	public void SetMaxCount(int nCount)
	{
		m_nMaxCount = nCount;
	}
	
	public void SetPassword(){
		
		mPassword = true;
		mBackButton.setVisibility(VISIBLE);			
	}
	
	/**
	 * Plain setter that makes the text black and sets caption visibility from m_bIsTitleVisible.
	 * It ignores password mode.
	 */
	public void SetText(String strText){
		
		mCommentEdit.setTextColor(Color.BLACK);
		
		if(m_bIsTitleVisible == true)
			mTitle.setVisibility(VISIBLE);
		else
			mTitle.setVisibility(INVISIBLE);
		
		mCommentEdit.setText(strText);		
	}
	
	/**
	 * nlength comes from the caller, not from strText, so the number of masking pieces shown can
	 * differ from the stored value's length. The early return keeps the plain branch from also
	 * running.
	 */
	public void SetText(String strText, int nlength)
	{
		mCommentEdit.setTextColor(Color.BLACK);
		
		if (mPassword)
		{
			m_strCipherText = strText;
			
			strText = StringDecryptor.decryptString(-370072232, new byte[0], -1661282481, 611759949, -1545306496);
			
			// 입력 길이만큼 마스킹 문자를 표시
			for (int i = 0; i < nlength; i++)
			{
				strText = strText + StringDecryptor.decryptBytesG(403252080,588236174,1869327559,new byte[]{});
			}
			
			if(m_bIsTitleVisible == true)
				mTitle.setVisibility(VISIBLE);
			else
				mTitle.setVisibility(INVISIBLE);

			mCommentEdit.setText(strText);
			
			return;
		}
		
		if(m_bIsTitleVisible == true)
			mTitle.setVisibility(VISIBLE);
		else
			mTitle.setVisibility(INVISIBLE);
		
		mCommentEdit.setText(strText);		
	}
	
	public void hideKeyboard(){
		mCommentEdit.hideKeyboard();
	}

	@Override
	public void onClick(View v) {
		// Only the overlay button is handled. In background-click mode with a listener set, the
		// event goes to that listener; with no listener set, nothing happens. Otherwise the
		// keyboard listener is told the keyboard shows, and key entry opens.
		if (v.equals(mBackButton))
		{
			if (mDisable)
				return;
			if(mBackGroundClick){				
				if(mTextInputBackClickListener != null){					
					mTextInputBackClickListener.onBackClickEvent(this);
					return;
				}
			}else{
				if(mTextInputKeyboardShowListener != null){
					mTextInputKeyboardShowListener.onKeyboardShowEvent(true);
				}	
				
				showTransKey();
			}
		}
	}
	
	// m_bIsLineVisible = false인 경우 하단선 미출력, true 인 경우 하단선 출력
	//invalidate 해줘야만 적용
	@Override
	protected void onDraw(Canvas canvas) {		
		int nWidth = getWidth();
		int nHeight = getHeight();
		
		m_nHeight = nHeight;
		
		Paint paint = new Paint();
        paint.setColor(Color.rgb(238, 238, 238));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
		
		Paint paint_under = new Paint();
		paint_under.setColor(mUnderColor);
		paint_under.setAntiAlias(true);
		
		if(mFocusUnderColor==mUnderColor)paint_under.setStrokeWidth(3);
		else paint_under.setStrokeWidth(1);
		
		if(m_bIsLineVisible)
			canvas.drawLine(0, nHeight - 10, nWidth, nHeight - 10, paint_under);// 하단 선
				
		// The clear-button layout runs during the first draw only, so later size changes do not
		// resize it.
		if (!m_bChangeSize)
		{
			setControlSize();
			m_bChangeSize = true;
		}
	}

	@Override
	public void onTouchEvent(boolean hasFocus) {
		if (mDisable)
			return;
		if(hasFocus){			
			mCancelButton.setVisibility(VISIBLE);
			if(m_bIsTitleVisible == true)
				mTitle.setVisibility(VISIBLE);
			else
				mTitle.setVisibility(INVISIBLE);
			if(mCommentEdit.getText().toString().equals(mStrTitle)){
				mCommentEdit.setText(StringDecryptor.decryptString(-370072232, new byte[0], -1661282481, 611759949, -1545306496));
				mCommentEdit.setTextColor(Color.rgb(153, 153, 153));				
			}else{
				mCommentEdit.setTextColor(Color.rgb(0, 0, 0));
			}			
			mUnderColor = mFocusUnderColor;
		}else{
			mCancelButton.setVisibility(INVISIBLE);
			mUnderColor = mUnFocusUnderColor;			
			if(mCommentEdit.getText().toString().length() == 0){
				mCommentEdit.setText(mStrTitle);
				mCommentEdit.setTextColor(Color.rgb(153, 153, 153));
				mTitle.setVisibility(INVISIBLE);
			}			
			else
			{				
				if(m_bTitleColorGray == true)
				{
					mCommentEdit.setTextColor(Color.rgb(153, 153, 153));
					m_bTitleColorGray = false;
				}
				else
					mCommentEdit.setTextColor(Color.rgb(0, 0, 0));
				if(m_bIsTitleVisible == true)
					mTitle.setVisibility(VISIBLE);
				else
					mTitle.setVisibility(INVISIBLE);
			}				
		}
		if(mTextInputKeyboardShowListener != null){
			mTextInputKeyboardShowListener.onKeyboardShowEvent(hasFocus);
		}
		// Redraws so the underline picks up the new color and stroke width.
		invalidate();		
	}
	
	/**
	 * Returns to the unfocused empty look. The caption text is refreshed as well, so setTitle
	 * updates both views.
	 */
	public void setDefault(){
		mTitle.setText(mStrTitle);
		mTitle.setVisibility(View.INVISIBLE);
		mCommentEdit.setText(mStrTitle);
		mCommentEdit.setTextColor(Color.rgb(153, 153, 153));
		m_strCipherText = StringDecryptor.decryptString(-370072232, new byte[0], -1661282481, 611759949, -1545306496);
	}
	
	// setDeletBtnPadding(true, 10), true = 패딩 사용 , false = 패딩 미사용, Default = false
    public void setDeletBtnPadding(boolean isEnable, int nPaddingPixel){
    	// Takes effect only in the first-draw layout in setControlSize. Calling this after that
    	// first draw has no visible effect.
    	m_bDeleteBtnPadding = isEnable;
    	m_nDeleteBtnPadding = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(nPaddingPixel);
	}	
	
	// setTitleVisible(false), m_bIsTitleVisible = false, 타이틀 미출력, true 인 경우, 타이틀 출력
	public void setTitleVisible(boolean bIsVisible){
		// Read at the next focus change or SetText call. It does not by itself hide a caption that
		// is already visible.
		m_bIsTitleVisible = bIsVisible;		
	}
	
	// setLineVisible(false), m_bIsLineVisible = false, 라인 미출력, true 인 경우, 라인 출력
	public void setLineVisible(boolean bIsVisible){		
		m_bIsLineVisible = bIsVisible;
	}
	
	public void setOnTextInputKeyboardShowListener(OnTextInputKeyboardShowListener listener){
		mTextInputKeyboardShowListener = listener;
	}
	
	public void setOnTextInputBackClickListener(OnTextInputBackClickListener listener){
		mTextInputBackClickListener = listener;
	}
	
	//setTitleColorGray(true), m_bTitleColorGray = true, 포커스 해제 시 입력 글자를 gray색으로 한 번 표시
	public void setTitleColorGray(boolean bIsGray){
		m_bTitleColorGray = bIsGray;		
	}
	
	//입력필드 글자 크기 조정
	public void setTextSize(int nSize){
		mCommentEdit.setFont(UIFont.defaultFontWithSize(nSize));
	}
	
	//입력필드 타이틀 글자 크기 조정
	public void setTitleTextSize(int nSize){
		mTitle.setFont(UIFont.defaultFontWithSize(nSize));
	}
	
	//입력가이드 텍스트 변경
	public void setTitle(String strTitle){
		mStrTitle = strTitle;
		setDefault();
	}
	
	//setEditBoxPadding(int nLeft, int nRight) : 에디트박스 좌우 패딩 설정. 
	public void setEditBoxPadding(int nLeft, int nRight)
	{
		int nConverLeft = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(nLeft);
		int nConverRight = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(nRight);
		mCommentEdit.setPadding(nConverLeft, 0, nConverRight, 0);
	}
	
	//setOnTextInputTouchListener(false) : 터치 이벤트 설정 false 인 경우, 터치 이벤트 미동작
	public void setOnTextInputTouchListener(boolean bFal)
	{
		// With false, the field also becomes unfocusable, so no focus callbacks reach
		// onTouchEvent.
		if(bFal)
		{
			mCommentEdit.setOnTextInputTouchListener(this);
			mCommentEdit.setFocusable(true);
		}else{
			mCommentEdit.setOnTextInputTouchListener(null);
			mCommentEdit.setFocusable(false);
		}
	}
	
	//setTypeKeyboard(int nkeyboard) : 키보드 타입 설정 (TYPE_KEYBOARD_* 값)
	public void setTypeKeyboard(int nKeyboardType)
	{
		mCommentEdit.setTypeKeyboard(nKeyboardType);
	}
}
