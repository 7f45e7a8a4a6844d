/*
 * Builds a horizontally scrolling tab bar: a RelativeLayout holds a scroll view and two arrow
 * views, and inside the scroll view a RelativeLayout stacks one indicator view per tab over a
 * horizontal row of LLUIButton tabs. setInitValue builds everything from a LLUITabBarParam in a
 * fixed order: containers, buttons, indicators, defaults, initial styling and then selection
 * styling. The selection is an index; every change goes through setView, which restyles the
 * buttons, resizes them through buttonSizeChange and moves the selected tab's indicator. In
 * auto-move mode, touch callbacks and a Timer posting to a Handler animate the scroll one viewport
 * width per drag.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.evladex.isa.R;

import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

public class LLUITabBar extends RelativeLayout implements
LLUIArrowHScrollView.OnChangeArrowListener, View.OnClickListener,
LLUIArrowHScrollView.OnChangeScrollListener, View.OnTouchListener {
	
	protected ArrayList<LLUIButton> buttons;
	protected RelativeLayout mLayoutImg;
	/**
	 * One indicator per button; each tag holds an Object[4] of slot left edge, indicator left
	 * margin, slot width and fitted text width.
	 */
	protected View[] mImg;
	protected View	mTempView;
	
	/**
	 * Index into buttons of the current tab; setView and all scroll helpers read it.
	 */
	protected int selectedButtonNumber;
	
	protected boolean isHidden;
	
	protected View mIvLeftArrow;
	protected View mIvRightArrow;
	protected LLUIArrowHScrollView mHScrollView;
	private int mViewWidth;
	private int mViewHeight;
	protected LinearLayout tabButton;
	protected int totalButtonCount;
	
	protected OnTabBarListener listener;

	protected LLUITabBarParam param;
	/**
	 * Animated scroll position; onChangeX copies the finger position into it while a drag is under
	 * way.
	 */
	private int mCurScrollX;
	/**
	 * Scroll position captured on the first ACTION_MOVE of a drag, compared with mCurScrollX to
	 * pick the paging direction.
	 */
	private int mFirstScrollX;
	/**
	 * Target scroll position that the timer animation steps toward.
	 */
	private int mMoveScrollX;
	/**
	 * Button count times slot width, set in buttonSizeChange.
	 */
	private int mMaxScrollX;
	private boolean mFirstTouch;
	/**
	 * Cleared on ACTION_DOWN and set again on ACTION_MOVE, so a tap with no move makes moveScoll
	 * do nothing.
	 */
	private boolean mDown;
	private Timer mTimer;
	private Handler mHandler;
	private TimerTask mSendTimer;
	private boolean mIsRight;
	
	public interface OnTabBarListener {
		public void onSelected(LLUITabBar aTabBar, LLUIButton aButton, int aButtonIndex);
	}
	
	/**
	 * With no param, totalButtonCount stays 0, so setView styles no buttons and buttonSizeChange
	 * returns at once.
	 */
	public LLUITabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		createControl();
		setDefault();
		setView(false);
	}
	public LLUITabBar(Context context, LLUITabBarParam aParam) {
		super(context);
		this.setInitValue(aParam);
	}

	/**
	 * Splits the width among the visible tabs after subtracting the spacers, e.g. w=720, margin
	 * 10, four shown: (720-30)/4 = 172 per tab. The height is forced to h only when the bar's own
	 * height is not WRAP_CONTENT.
	 */
	private void buttonSizeChange(int w, int h) {
		if(param != null) {
			int[] baseBtnWidth = new int[buttons.size()];
			int showBtnCnt = param.m_iShowingBtnCnt;
			int width = (param.m_iMarginWidth > 0) ? (w-(param.m_iMarginWidth*(showBtnCnt-1))) : w;
			width /= showBtnCnt;
			mMaxScrollX = buttons.size() * width;
			
			for (int i = 0; i < buttons.size(); i++) {
				LLUIButton button = buttons.get(i);
				ViewGroup.LayoutParams p = button.getLayoutParams();
				p.width = width;
				int height = getLayoutParams() != null ? getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT;
				if(height != ViewGroup.LayoutParams.WRAP_CONTENT) {
					p.height = h;
				}
				button.setLayoutParams(p);
				
				// Without fitting, 800 stands in as the text width, which makes fitWidth exceed
				// slot width in setView's indicator placement.
				baseBtnWidth[i] = 800;
				
				if(param.m_bFit) {
					Paint mTxtPaint = button.getPaint();
					Rect rect = new Rect();

					mTxtPaint.getTextBounds(button.getText().toString(), 0, button.length(), rect);

					int titleWidth = rect.right-rect.left;
					float intervalWidth = (float)titleWidth+(float)button.getTextSize();
					baseBtnWidth[i] = (int)intervalWidth;

					// Shrinks long titles horizontally, e.g. slot 172, text 200, size 30: interval
					// 230, scale 172/(230-15)*0.85 = 0.68.
					if(width >= -1 && intervalWidth >= (float)width) {
						float tempFloat = (float)(((float)width)/(intervalWidth-((float)button.getTextSize()/(float)2)) * 0.85);
						if(tempFloat < (float)1)
							button.setTextScaleX(tempFloat);
					}
				}
			}
			
			// Before layout the width is 0, so indicator positions are not recorded yet.
			if(width <= 1)
				return;

			if(mImg != null) {
				for(int i=0; i<mImg.length; i++) {
					RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mImg[i].getLayoutParams();
					
					int posLeft = i*width;
					int posRight = posLeft;
					int bWidth = width;
					int fWidth = baseBtnWidth[i];
					
					Object[] tag = (Object[]) mImg[i].getTag();
					// Positions are recorded only once per indicator; later resizes skip it, so
					// the first real layout fixes them.
					if(tag == null) {
						tag = new Object[4];
						tag[0] = posLeft;
						tag[1] = posRight;
						tag[2] = bWidth;
						tag[3] = fWidth;
						mImg[i].setTag(tag);
					} else {
						continue;
					}
					
					mImg[i].setLayoutParams(p);
				}
			}
		}
	}
	
	/**
	 * The button count is the larger of the title and normal-image lists. A list of size one is
	 * shared by all buttons, and a list matching the count is used per index.
	 */
	private void createButton() {
		setBackgroundResource(param.m_iBackgroundImage);
		buttons = new ArrayList<LLUIButton>();
		
		int maxCount = param.m_narrBtnTitle.size() > param.m_arrBtnNormalImageID.size()?
				param.m_narrBtnTitle.size():param.m_arrBtnNormalImageID.size();
		totalButtonCount = maxCount;
		
		for (int idx = 0; idx < maxCount; idx++) {
			LLUIButton button = new LLUIButton(getContext());
			button.setAutoOverlay(false);
			// Only buttons with a non-zero selected image respond to clicks. A single selected
			// image is shared by every button; otherwise the list must hold an entry for every
			// index up to the button count.
			if(param.m_arrBtnSelectedImageID.get(param.m_arrBtnSelectedImageID.size() == 1 ? 0 : idx) != 0)
				button.setOnClickListener(this);
			button.setTextColorID(param.m_iTextColor);

			// button.id
			String id;
			// The id list is used only when its size equals the button count; otherwise every
			// button gets the string from StringDecryptor.
			if(param.m_narrBtnID.size() == maxCount)
				id = param.m_narrBtnID.get(idx);
			else
				id = StringDecryptor.decryptBytesG(104094838, 105824431, 1368969785, new byte[]{});
			button.setId(id);
			
			// button.title
			String tag;
			if(param.m_narrBtnTitle.size() == 1)
				tag = param.m_narrBtnTitle.get(0);
			else if(param.m_narrBtnTitle.size() > 1 && param.m_narrBtnTitle.size() == maxCount)
				tag = param.m_narrBtnTitle.get(idx);
			else
				tag = StringDecryptor.decryptBytesG(104094838, 105824431, 1368969785, new byte[]{});
			
			button.setTitleText(tag);
			button.setPadding(param.m_iPaddingL, param.m_iPaddingT, param.m_iPaddingR, param.m_iPaddingB);
			button.setGravity(param.m_gravity);

			// button.image
			if(param.m_arrBtnNormalImageID.size() == 1) {
				button.setImage(param.m_arrBtnNormalImageID.get(0));
			}else if(param.m_arrBtnNormalImageID.size() > 1 && param.m_arrBtnNormalImageID.size() == maxCount) {
				button.setImage(param.m_arrBtnNormalImageID.get(idx));
			}
			buttons.add(button);

		}

		// A spacer of m_iMarginWidth goes between buttons but not after the last, matching the
		// (showBtnCnt-1) margins subtracted in buttonSizeChange.
		for (int i = 0; i < maxCount; i++) {
			tabButton.addView(buttons.get(i));
			
			if(param.m_iMarginWidth > 0) {
				ImageView dummy = new ImageView(getContext());
				RelativeLayout.LayoutParams dummyP = new RelativeLayout.LayoutParams(param.m_iMarginWidth, LayoutParams.WRAP_CONTENT);
				dummy.setLayoutParams(dummyP);
				if(i < maxCount-1)
					tabButton.addView(dummy);
			}
		}
	}

	/**
	 * The scroll view is added before the arrows, so the arrows draw over it; they stay invisible
	 * until onChangeArrow reports a state.
	 */
	private void createControl() {

		removeAllViewsInLayout();

		mIvLeftArrow = new View(getContext());
		mIvRightArrow = new View(getContext());

		mHScrollView = new LLUIArrowHScrollView(getContext());
		
		int widthPixel = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(13);
		int heightPixel = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(15);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				widthPixel, heightPixel);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		mIvLeftArrow.setLayoutParams(lp);
		mIvLeftArrow.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				widthPixel, heightPixel);
		lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp2.addRule(RelativeLayout.CENTER_VERTICAL);
		mIvRightArrow.setLayoutParams(lp2);
		mIvRightArrow.setVisibility(View.INVISIBLE);


		RelativeLayout.LayoutParams hsv = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		hsv.addRule(RelativeLayout.CENTER_IN_PARENT);
		mHScrollView.setLayoutParams(hsv);
		mHScrollView.setHorizontalFadingEdgeEnabled(false);
		mHScrollView.setHorizontalScrollBarEnabled(false);
		mHScrollView.setOnChangeArrowListener(this);
		addView(mHScrollView);
		addView(mIvLeftArrow);
		addView(mIvRightArrow);
		
		mLayoutImg = new RelativeLayout(getContext());

		RelativeLayout.LayoutParams img = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		mLayoutImg.setLayoutParams(img);
		mHScrollView.addView(mLayoutImg);
		
		tabButton = new LinearLayout(getContext());
		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		tabButton.setLayoutParams(ll);
		tabButton.setOrientation(LinearLayout.HORIZONTAL);
		tabButton.setGravity(Gravity.CENTER_VERTICAL);
		mLayoutImg.addView(tabButton);

		// Runs after the first layout pass, so onSizeChanged has already set mViewWidth and
		// mViewHeight, then places the indicator.
		post(new Runnable() {
			public void run() {
				buttonSizeChange(mViewWidth, mViewHeight);

				setView(true);
			}
		});

	}

	/**
	 * Sizes come from m_iLeft as width and m_iRight as height; each view starts GONE, and setView
	 * later shows only the selected one with its m_arrImg drawable.
	 */
	private void createImage() {
		if(param.m_arrImg == null)
			return;

		mImg = new View[totalButtonCount];
		
		int widthPixel = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(param.m_iLeft);
		int heightPixel = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(param.m_iRight);
		for(int i=0; i<mImg.length; i++) {
			mImg[i] = new View(getContext());
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(widthPixel, heightPixel);
			mImg[i].setLayoutParams(p);

			int imgId = R.drawable.c_menu_garo;
			mImg[i].setBackgroundResource(imgId);
			
			mLayoutImg.addView(mImg[i]);
			mImg[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Pages one viewport width in the drag direction, e.g. width 720 and target 0 after a
	 * rightward drag gives 720. Past the maximum, the target becomes mMaxScrollX minus one
	 * viewport.
	 */
	private void moveScoll() {
		if(mFirstScrollX == mCurScrollX)
			return;

		if(!mDown)
			return;

		if(mFirstScrollX < mCurScrollX) {
			mIsRight = true;
			mMoveScrollX += mViewWidth;
		}
		else {
			mIsRight = false;
			mMoveScrollX -= mViewWidth;
		}

		if(mMoveScrollX < 0)
			mMoveScrollX = 0;
		else if(mMaxScrollX < mMoveScrollX)
			mMoveScrollX = mMaxScrollX - mViewWidth;

		// A non-null mHandler means an animation is running, so a new one starts only after
		// stopTimer clears it.
		if(mHandler == null) {
			mHandler = new Handler();
			// The Timer thread fires every 10 ms and posts to a Handler made on the calling
			// thread, so each 20 px step and the scrollTo call run there.
			mSendTimer = new TimerTask() {
				public void run() {
					Runnable updater = new Runnable() {
						public void run() {
							if(mIsRight) {
								mCurScrollX += 20;
								if(mCurScrollX > mMoveScrollX) {
									mCurScrollX = mMoveScrollX;
									stopTimer();
								}
							}
							else {
								mCurScrollX -= 20;
								if(mCurScrollX < mMoveScrollX) {
									mCurScrollX = mMoveScrollX;
									stopTimer();
								}
							}
							mHScrollView.scrollTo(mCurScrollX, 0);
						}
					};
					// A local copy is taken because stopTimer can null mHandler between the check
					// and the post.
					Handler handler = mHandler;
					if(handler != null)
						handler.post(updater);
				}}; 
						
			if(mTimer == null) {
				mTimer = new Timer();
				try {
					mTimer.schedule(mSendTimer, 0L, 10L);
				}catch(Exception e) {
				}
			}
		}
	}

	private void moveSeletedButton() {
		// Jumps to the right end only when the button lies beyond those first on screen.
		if (selectedButtonNumber >= param.m_iShowingBtnCnt) {
			mHScrollView.fullScroll(View.FOCUS_RIGHT);
		} else {
			mHScrollView.fullScroll(View.FOCUS_LEFT);
		}
	}

	// 0: none, 1: right only, 2: left only, 3: both arrows visible
	private void setArrow(int img) {
		switch (img) {
		case 0:
			mIvLeftArrow.setVisibility(View.INVISIBLE);
			mIvRightArrow.setVisibility(View.INVISIBLE);
			break;
		case 1:
			mIvLeftArrow.setVisibility(View.INVISIBLE);
			mIvRightArrow.setVisibility(View.VISIBLE);
			break;
		case 2:
			mIvLeftArrow.setVisibility(View.VISIBLE);
			mIvRightArrow.setVisibility(View.INVISIBLE);
			break;
		case 3:
			mIvLeftArrow.setVisibility(View.VISIBLE);
			mIvRightArrow.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	/**
	 * Sets the arrow backgrounds and brings them in front of the scroll view.
	 */
	private void setDefault() {
		isHidden = false;

		setArrowImage(R.drawable.c_tabbar_left_arrow,
				R.drawable.c_tabbar_right_arrow);

		isHidden = false;

		selectedButtonNumber = 0;

	}

	/**
	 * Gives every button the selected colour and image at first; setInitValue's following
	 * setView(false) restores normal styling on every tab except the selected one.
	 */
	private void setInitView() {
		if(param.m_bAutoMove) {
			mCurScrollX = mFirstScrollX = mMoveScrollX = mMaxScrollX = 0;
			mFirstTouch = false;
			mDown = true;
			mHScrollView.setOnChangeScrollListener(this);
			mHScrollView.setOnTouchListener(this);
			mHScrollView.setSmoothScrollingEnabled(true);
		}
		
		for (int i = 0; i < totalButtonCount; i++) {

			buttons.get(i).setFont(param.m_uifFont);

			buttons.get(i).setEnabled(true);
			buttons.get(i).setTextColorID(param.m_iSelectedTextColor);
			
			if(param.m_arrBtnSelectedImageID.size() == 1)
				buttons.get(i).setImage(param.m_arrBtnSelectedImageID.get(0));
			else if(param.m_arrBtnSelectedImageID.size() > 1 && param.m_arrBtnSelectedImageID.size() == totalButtonCount)
				buttons.get(i).setImage(param.m_arrBtnSelectedImageID.get(i));

		}
		buttonSizeChange(this.getWidth(), this.getHeight());
	}
	
	/**
	 * The selected button is disabled so clicking it again does nothing. With imgchange, the
	 * indicator's margin is computed from the tag: if the slot starts in the left half of the
	 * viewport it leans right, e.g. left 344, slot 172, fit 100, indicator 20 wide: 344+86+50-8 =
	 * 472.
	 */
	private void setView(boolean imgchange) {
		for (int i = 0; i < totalButtonCount; i++) {
			if (i == selectedButtonNumber) {
				buttons.get(i).setEnabled(false);
				buttons.get(i).setTextColorID(param.m_iSelectedTextColor);
				if(param.m_arrBtnSelectedImageID.size() == 1)
					buttons.get(i).setImage(param.m_arrBtnSelectedImageID.get(0));
				else if(param.m_arrBtnSelectedImageID.size() > 1 && param.m_arrBtnSelectedImageID.size() == totalButtonCount)
					buttons.get(i).setImage(param.m_arrBtnSelectedImageID.get(i));

				buttons.get(i).setFont(param.m_uiSelFont);
			} else {
				buttons.get(i).setEnabled(true);
				buttons.get(i).setTextColorID(param.m_iTextColor);
				if(param.m_arrBtnNormalImageID.size() == 1)
					buttons.get(i).setImage(param.m_arrBtnNormalImageID.get(0));
				else if(param.m_arrBtnNormalImageID.size() > 1 && param.m_arrBtnNormalImageID.size() == totalButtonCount)
					buttons.get(i).setImage(param.m_arrBtnNormalImageID.get(i));

				buttons.get(i).setFont(param.m_uifFont);
			}
		}
		
		buttonSizeChange(this.getWidth(), this.getHeight());

		if(imgchange && param != null && param.m_arrImg != null && mImg != null) {
			for(int i=0; i<mImg.length; i++) {
				if(i == selectedButtonNumber) {
					RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mImg[i].getLayoutParams();
					Object[] tag = (Object[]) mImg[i].getTag();
					if(tag == null)
						continue;
					int left = (Integer)tag[0];
					int right = (Integer)tag[1];
					int baseWidth = (Integer)tag[2];
					int fitWidth = (Integer)tag[3];
					if((left - mCurScrollX) < mViewWidth/2) {
						if(baseWidth >= fitWidth)
							right = left + baseWidth/2 + fitWidth/2 - (int)(((double)p.width)*0.4d);
						else
							right = left + baseWidth - (int)(((double)p.width)*0.5d);
					} else {
						if(baseWidth >= fitWidth)
							right = left + baseWidth/2 - fitWidth/2 - (int)(((double)p.width)*0.6d);
						else
							right = left - (int)(((double)p.width)*0.5d);
					}
					
					p.leftMargin = right;
					tag[1] = right;
					mImg[i].setTag(tag);

					mImg[i].setLayoutParams(p);
					int imgId = param.m_arrImg.get(i);
					mImg[i].setBackgroundResource(imgId);
					
					mTempView = mImg[i];
					mTempView.setVisibility(View.VISIBLE);
				} else {
					mImg[i].setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Clearing mHandler lets the next moveScoll start a fresh timer.
	 */
	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = null;
		
		if (mSendTimer != null) {
			mSendTimer.cancel();
		}
		mSendTimer = null;
		
		mHandler = null;
	}
	
	/**
	 * Returns null when the index is past the end or buttons were never built.
	 */
	public LLUIButton getButtonToIdx(int idx) {

		if (buttons == null || buttons.size() <= idx)
			return null;

		return buttons.get(idx);
	}

	public String getSelectButtonID() {
		return buttons.get(selectedButtonNumber).getID();
	}

	public int getSelectButtonIndex() {
		return selectedButtonNumber;
	}

	public boolean isHidden() {
		return isHidden;
	}

	/**
	 * Above index 3 it scrolls to index times button width, e.g. index 5 at 172 px gives 860;
	 * otherwise it scrolls to the start.
	 */
	public void moveScroll() { 
		int w = buttons.get(selectedButtonNumber).getWidth();
		if (selectedButtonNumber > (3)) {
			mHScrollView.scrollTo(w * (selectedButtonNumber ), 0); 
		} else {
			mHScrollView.scrollTo(0, 0); 
		}
	}
//선택된 버튼 위치에 따라 스크롤 이동
	public void moveScrollMenu2Bar() { 		
		if (selectedButtonNumber > (9)) {
			mCurScrollX = mViewWidth*2; 
			mMoveScrollX = mViewWidth*2; 
		} else if(selectedButtonNumber > (4) && selectedButtonNumber < (10)){
			mCurScrollX = mViewWidth; 
			mMoveScrollX = mViewWidth; 
		}else{
			mCurScrollX = 0; 
			mMoveScrollX = 0; 
		}
		mHScrollView.scrollTo(mCurScrollX, 0);
	}	
//선택된 버튼 위치에 따라 스크롤 이동
	public void moveScrollMenu3Bar() { 
		int w = buttons.get(selectedButtonNumber).getWidth();
		if (selectedButtonNumber > (7)) {
			mHScrollView.scrollTo(w * (8), 0); 
		} else if(selectedButtonNumber > (3) && selectedButtonNumber < (8)){
			mHScrollView.scrollTo(w * (4), 0); 
		}else{
			mHScrollView.scrollTo(0, 0);
		}
	}
	 
	/**
	 * Called by the scroll view with the arrow state that setArrow decodes.
	 */
	public boolean onChangeArrow(int img) {
		setArrow(img);
		return false;
	}
	
	/**
	 * Outside a drag it pins the view to mCurScrollX, so only the timer animation moves the
	 * scroll.
	 */
	public void onChangeX(int curX) {
		if(param.m_bAutoMove) {
			if(mFirstTouch)
				mCurScrollX = curX;
			mHScrollView.scrollTo(mCurScrollX, 0);
		}
	}

	/**
	 * The index is updated before the listener runs, so the listener sees the new selection.
	 */
	public void onClick(View v) {
		for (int idx = 0; idx < totalButtonCount; idx++) {
			if (buttons.get(idx).equals(v)) {

				setSelectButtonIndex(idx);

				if (listener != null) {
					listener.onSelected(this, buttons.get(idx), idx);
				}
				break;
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// Stored for moveScoll paging, the menu-bar scroll helpers and indicator placement.
		mViewWidth = w;
		mViewHeight = h;

		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	/**
	 * Returns false, so the scroll view still handles every event itself.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if(param.m_bAutoMove) {
			switch(event.getAction()) {
			case MotionEvent.ACTION_UP:
				mFirstTouch = false;
				moveScoll();
				mDown = true;
				// After paging, a synthetic ACTION_DOWN at the release point is dispatched to this
				// bar.
				dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, event.getX(), event.getY(), 0));
				return false;
			case MotionEvent.ACTION_DOWN:
				mDown = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if(!mFirstTouch) {
					mFirstTouch = true;
					mFirstScrollX = mHScrollView.getScrollX();
				}
				mDown = true;
				break;
			}
		}
		return false;
	}

	public void setArrowImage(int leftArrow, int rightArrow) {
		mIvLeftArrow.setBackgroundResource(leftArrow);
		mIvRightArrow.setBackgroundResource(rightArrow);

		mIvLeftArrow.bringToFront();
		mIvRightArrow.bringToFront();
	}
	
	/**
	 * After changing enabled state it reapplies selection styling through setView(false).
	 */
	public void setEnable(boolean enable) {
		setEnabled(enable);
		if(buttons != null) for(LLUIButton button : buttons) {
			button.setEnable(enable);
		}
		setView(false);
	}

	public void setHidden(boolean hidden) {
		isHidden = hidden;
		// INVISIBLE keeps the bar's layout space.
		if (isHidden)
			this.setVisibility(View.INVISIBLE);
		else
			this.setVisibility(View.VISIBLE);
	}

	/**
	 * The order matters: createControl builds the containers that createButton fills, createImage
	 * needs totalButtonCount, and the styling steps need the buttons.
	 */
	public void setInitValue(LLUITabBarParam aParam){
		param = aParam;
		if(param.m_uiSelFont == null) {
			param.m_uiSelFont = param.m_uifFont;
		}
		mImg = null;
		
		createControl();
		createButton();
		createImage();
		setDefault();
		setInitView();
		setView(false);
	}

	/**
	 * Only the left arrow is moved; the right arrow keeps its layout.
	 */
	public void setLeftMargin(int iLeftMargin) {
		LayoutParams iconParams = (LayoutParams) mIvLeftArrow.getLayoutParams();
		iconParams.leftMargin = iLeftMargin;
		mIvLeftArrow.setLayoutParams(iconParams);

	}

	public void setListener(OnTabBarListener aListener) {
		this.listener = aListener;
	}
	

	/**
	 * Selects the first button whose id matches; with no match the selection is unchanged.
	 */
	public void setSelectButtonID(String aButtonID) {

		for (int idx = 0; idx < totalButtonCount; idx++) {
			if (buttons.get(idx).getID().equals(aButtonID)) {				
				setSelectButtonIndex(idx);
				moveSeletedButton();
				return;
			}
		}

	}
	
	/**
	 * Does not notify the listener; only onClick does.
	 */
	public void setSelectButtonIndex(int aButtonIndex) {

		selectedButtonNumber = aButtonIndex;

		setView(true);
		
	}
}
