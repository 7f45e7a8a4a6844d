package rentebex.navigation;

import com.stealien.const_;

/**
 * Hand-off for one navigation: the previous view id, a simple-move flag and an untyped start
 * parameter for the screen being created.
 */
public class NavigationSendinfo {

	public static final String VIEWID_RESUME_FROM_SYSTEM = "0";
	/**
	 * 이전 ViewID
	 */
	private String mOldViewId = const_.S5(12025);
	/**
	 * 단순 이동 mode
	 */
	private boolean bSimpleMove = true;
	/**
	 * 새로운 화면 생성시 처리해야 할 내용을 담고 있을 param object. 유형은 정해지지 않음.
	 */
	private Object mStartParam = null;
	
	public NavigationSendinfo(){}

	/**
	 * Instance Data clear 및 초기화.
	 */
	public void initNavigationSendinfo(){
		// Puts bSimpleMove and mStartParam back to their field defaults and drops any start
		// parameter still held.
		mOldViewId = const_.S5(12026);
		bSimpleMove = true;
		mStartParam = null;
	}
	
	/**
	 * @return 이전 ViewID
	 */
	public String getOldViewId() {
		return mOldViewId;
	}

	/**
	 * @return 단순 이동시 true
	 */
	public boolean getSimpleMoveFlag() {
		return bSimpleMove;
	}

	/**
	 * @return  새로운 화면 생성시 처리해야 할 내용을 담고 있을 param object. 유형은 정해지지 않음.
	 */
	public Object getStartParam() {
		return mStartParam;
	}

	/**
	 * 이전 화면 ViewID를 저장. null이면 기본값으로 설정.
	 */
	public void setOldViewId(String viewId) {
		// A null argument is replaced here and never stored.
		mOldViewId = (viewId==null?const_.S5(12027):viewId);
	}

	/**
	 * 단순 이동 여부 설정.
	 */
	public void setSimpleMoveFlag(boolean bSimpleMove) {
		this.bSimpleMove = bSimpleMove;
	}

	/**
	 * 
	 * @param param 새로운 화면 생성시 처리해야 할 내용을 담고 있을 param object. 유형은 정해지지 않음.
	 */
	public void setStartParam(Object param) {
		// Stored by reference as given. Null is allowed and is also the state after
		// initNavigationSendinfo.
		this.mStartParam = param;
	}
	
}
