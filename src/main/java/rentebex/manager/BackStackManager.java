package rentebex.manager;

import android.view.View;

import java.util.Stack;

import privovik.sui.SUIButton;

import rentebex.UIFont;

public class BackStackManager {

	private Stack<String> mBackStack;
	private SUIButton mBackButton;
	
	public interface OnClickBackBtnListener {
		/**
		 * @param viewCaption 최상단 위치에 추가된 화면의 Caption
		 * back 버튼이 눌려서 최상단의 화면을 pop한 화면의 caption이 들어온다.
		 */
		public boolean onClickBackBtn(String viewCaption);
	}
	private OnClickBackBtnListener mClickBackBtnListener;
	
	public void setOnClickBackBtnListener(OnClickBackBtnListener clickBackBtnListener) {
		mClickBackBtnListener = clickBackBtnListener;
	}
	
	public BackStackManager(SUIButton backBtn) {
		mBackStack = new Stack<String>();
		
		mBackButton = backBtn;
		mBackButton.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				if(!mBackStack.isEmpty()) {
					mClickBackBtnListener.onClickBackBtn(pop());
				}
			}
		});
	}
	
	/**
	 * back stack에 push하는 매서드
	 */
	public void push(String viewCaption) {
		if(viewCaption.length() > 0) {
			mBackStack.push(viewCaption);
		}
	}
	
	/**
	 * 최상단 back stack을 pop해서 string반환 
	 */
	public String pop() {
		if(!mBackStack.isEmpty()) 
			return mBackStack.pop();
		else
			return null;
	}
	
	/**
	 * 최상단 back stack을 return만 해준다.
	 */
	public String peek() {
		if(!mBackStack.isEmpty())
			return mBackStack.peek();
		else
			return null;
	}
	
	/**
	 * back stack의 size를 반환한다.
	 */
	public int getSize() {
		return mBackStack.size();
	}
	
	/**
	 * remove the entry at the given index
	 */
	public void remove(int lastIndexToRemove) 
	{
		if(!mBackStack.isEmpty()) {
			mBackStack.remove(lastIndexToRemove);
		}
	}
	
	public String get(int index) {
		if(!mBackStack.isEmpty()) {
			return mBackStack.get(index);	
		}
		else
			return null;	
	}
	
	public boolean isEmpty() {
		if(mBackStack.isEmpty()) {
			return true;
		}
		else
			return false;
	}
	
	/**
	 * back stack에 트리거 활성화 여부를 결정하기 위해서 리프레쉬 한다.
	 */
	public void refreshBackButton() {
		if(mBackStack.isEmpty()) 
			mBackButton.setVisibility(View.INVISIBLE);
		else 
			mBackButton.setVisibility(View.VISIBLE);
		
		mBackButton.setFont(UIFont.defaultFontWithSize(11.5f));
	}
	
	/**
	 * back stack을 clear한다.
	 */
	public void clearBackStack() {
		mBackStack.clear();
	}
	
	/**
	 * backStack을 input value에 따라서 visible / invisible regarding.
	 */
	public void visibleBackBtn(int value) {
		mBackButton.setVisibility(value);
	}
}
