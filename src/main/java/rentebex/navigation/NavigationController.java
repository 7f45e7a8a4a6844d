/*
 * Hosts child activities inside one activity-group window and keeps a three-level menu tree, a
 * level-2 bottom tab bar and a level-3 top tab bar in step with whichever child fills the content
 * area. Subclasses register (id, intent) pairs through addActivity during onCreate, and
 * parseMenuTable turns the generated menu list into the S2MenuInfo tree, where each full menu id
 * holds the level-1 id in chars 0-2, the level-2 id in chars 2-5, the view id in chars 5-9 and an
 * optional index in chars 9-11. Moves enter through gotoView, which may stop at a popup or record
 * a pending certification move. Otherwise realGotoView pushes a back-stack entry, sets the
 * selected indices in the tree, rebuilds the bars and starts the child through
 * startContentActivity. Tab taps arrive in onSelected, and back navigation pops full menu ids and
 * feeds them back into gotoView.
 */
package rentebex.navigation;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.stealien.const_;

import java.util.ArrayList;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.navigation.AUTO_MenuTable;

import privovik.lui.LLUIButton;
import privovik.lui.LLUITabBar;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUITabBar;
import privovik.sui.SUITabBarParam;

import rentebex.UIFont;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;
import rentebex.manager.BackStackManager;
import rentebex.manager.ConversionPixelToDpi;

public abstract class NavigationController extends ActivityGroup implements LLUITabBar.OnTabBarListener, LUINotiPopup.OnPressKeyListener, LUINotiPopup.OnPressButtonListener {

	/**
	 * Values for runBackkeyAction: OK clears the simple-move flag in the send info before going
	 * back, CANCEL sets it.
	 */
	public static final int NAVI_BACKKEY_ACTION_OK = 0;
	public static final int NAVI_BACKKEY_ACTION_CANCEL = 1;

	private LocalActivityManager mActivityManager;									// ACTIVITY MANAGER (LOADER)
	/**
	 * Kept parallel with mActivityIdList, so index i of one list belongs to index i of the other;
	 * addActivity is the only code here that appends to them.
	 */
	private ArrayList<Intent> mActivityIntentList;		// 전체 ACTIVITY INTENT LIST
	private ArrayList<String> mActivityIdList;			// 전체 ACTIVITY ID LIST
	private NavigationSendinfo mSendInfo;								// 다른 ACTIVITY 로 전송할 정보

	/**
	 * Updated by startContentActivity except for screens of category 4 or -1, and combined with
	 * mCurrentMenuLv2Id in getFullMenuId to rebuild the back-stack entry for the current screen.
	 */
	protected String mCurrentActivityId;                 // 현재 ACTIVITY ID
    protected String mCurrentMenuLv2Id;

	// ====================================================
	// [ 메뉴 관련 객체 
	// ====================================================
	private RelativeLayout mLayoutUp;                     // 상단 메뉴 감싸는 레이아웃
	private LinearLayout mMenu2BackGround;                     // 2레벨 메뉴 감싸는 레이아웃
	private LinearLayout mMenu3BackGround;                     // 3레벨 메뉴 감싸는 레이아웃

	private View mBtnBack1;                              // 백버튼
	private SUIButton mBtnBack2;                         // 백스택 백버튼
	private SUIButton mBtnSitemap;
	private SUITabBar mMenu2TabBar;                      // 2레벨 메뉴 탭바
	private SUITabBar mMenu3TabBar;                      // 3레벨 메뉴 탭바
	
	/**
	 * Top-level nodes are level-1 menus; each node's mArrChild holds its level-2 menus, whose
	 * mArrChild holds the screens, and mCurChildIdx marks the selected child at every level.
	 */
	public ArrayList<S2MenuInfo> mS2Menu;                // 메뉴 트리
    /**
     * Element-by-element copy of AUTO_MenuTable.MENU_LIST; every entry is a full menu id of at
     * least nine characters, as parseMenuTable cuts chars 5-9 from each.
     */
    private String[] mFullMenuList;						// 전체 메뉴 리스트
	public S2MenuInfoTable mMenuInfoTable;						// 메뉴 정보 테이블

	private BackStackManager mBackStack;

	private LinearLayout mContentLayout;	    // 뷰 감싸는 레이아웃
	/**
	 * Index into mS2Menu of the level-1 menu shown now; most tree reads and the two bar builders
	 * start from it.
	 */
	private int mMenu1CurIdx;                    		// 1레벨 메뉴 현재 인덱스
	/**
	 * True only while a level-3 tab tap is being handled; menu3Action then skips the scroll
	 * animation and sets it back to false.
	 */
	private boolean mOnSelect;
	/**
	 * When true, the next startContentActivity reports mGoingToOldViewId as the previous screen
	 * once and clears the flag.
	 */
	public boolean m_bGotoInAppCert = false;
	
	/**
	 * Pending move recorded by gotoView or stateSet when a screen needs certification first.
	 */
	public String mGoingToViewId;
	public String mGoingToOldViewId;
	public boolean mGoingToSaveBackkey = false;
	public Object mGoingToStartParam; 
	public boolean mGoingToSimpleMove = false; 

	/**
	 * Design-pixel heights of the top area and the level-2 bar; initHeight scales them to the
	 * screen height.
	 */
	private final int TITLE_HEIGHT = (56);	
	private final int TABBAR_HEIGHT = (80);
	
	/**
	 * Last level-3 index that started a screen, and last level-2 index shown; popups restore the
	 * level-2 bar to mOldMenu2Id, and onSelected ignores taps on that same index.
	 */
	private int mOldMenu3Id = -1;
	private int mOldMenu2Id = -1;
	/**
	 * Full id of the current target, or "" when getFullMenuId found no match; mOldFullMenuID keeps
	 * the value from before a certification check so that revertFullMenuId can put it back.
	 */
	private String mFullMenuID;
	private String mOldFullMenuID = "";
	/**
	 * Start parameter kept only for one specific target id, so that runBackkeyAction can pass it
	 * again when that screen is reached through back navigation.
	 */
	private Object mSendParam;
	/**
	 * Set by getFullMenuId when a five-character id equals "00003" or "00002";
	 * startContentActivity compares it and resetPopupID clears it.
	 */
	private String mPopupID = "";
	private boolean mShow = false;
	
	/**
	 * 사용 중인 메모리가 최대 메모리 대비 기준치를 넘었는지 확인한다.
	 */
	private boolean checkFreeMemory() {
		// Returns true when heap in use exceeds a share of the maximum heap, the share growing
		// with the maximum: 20% up to 32 MB, 40% up to 128 MB, 60% above. Example: max 256 MB
		// gives 153 MB; with 180 MB total and 20 MB free, 160 MB is in use, so the result is true.
		double rate; 
		int totalMega = 0;
		int freeWentMega =0;
		int diffMega = 0;
		int maxMega = (int) Runtime.getRuntime().maxMemory() / (1024 * 1024);
		if (maxMega <= 32) {
			rate = 0.2;
		} else if (maxMega <= 128) {
			rate = 0.4;
		} else {
			rate = 0.6;
		}
		totalMega = (int) Runtime.getRuntime().totalMemory() / (1024 * 1024);
		freeWentMega = (int) Runtime.getRuntime().freeMemory() / (1024 * 1024);
		// Heap in use is total minus free, both cut to whole megabytes.
		diffMega = totalMega - freeWentMega;
		
		int valiable = (int)(maxMega * rate);
		boolean sendBack =false;
		
		if(diffMega > valiable) {sendBack = true;}
		return sendBack;
	}

	/**
	 * 해당 화면을 띄울 수 있는지 확인하고, 띄울 수 없으면 안내 팝업을 띄운다.
	 */
	private void checkView(String viewID, int type) {
		// Runs three checks in order and stops at the first hit; the first two also reset the
		// pending move to a simple move with no parameter and no back-stack save.
		int certMode = App.getInstance().getConnectionManager().getUserIDStatus();
		// A certification-requiring screen is blocked while the user id status is positive and the
		// login server mode is 0.
		if (certMode > 0 && mMenuInfoTable.getUseCert(viewID) && App.getInstance().getConnectionManager().getLoginServerMode() == 0) {
			App.getInstance().getConnectionManager().showPopupForTempID(certMode);
			mGoingToSaveBackkey = false;
			mGoingToStartParam = null;
			mGoingToSimpleMove = true;
			return;
		}
		// Check 10 shows a notice, and its first button puts the main level-2 tab bar back on the
		// previously shown index.
		if (App.getInstance().getHeroSViewManager().checkViewCanLoad(viewID, 10)) {
			LUINotiPopup popup = new LUINotiPopup(this, const_.S4(11978), const_.S4(11979), const_.S4(11980));
			popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
				@Override
				public boolean onPressButton(int index) {
					if (index == 0) {
						App.getInstance().getMainStartActivityContext().getMenu2TabBar().setSelectButtonIndex(App.getInstance().getMainStartActivityContext().getOldMenu2Id());
					}
					return true;
				}
			});
			popup.showDialog();
			mGoingToSaveBackkey = false;
			mGoingToStartParam = null;
			mGoingToSimpleMove = true;
			return;
		}
		// Check 11 shows a popup whose first button logs out, after writing the current login
		// server mode back unchanged; it does not touch the pending move.
		if (App.getInstance().getHeroSViewManager().checkViewCanLoad(viewID, 11)) {
			LUINotiPopup popup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), const_.S4(11981), const_.S4(11982), const_.S4(11983), const_.S4(11984));
			popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
				@Override
				public boolean onPressButton(int index) {
					switch (index) {
					case 0:
						App.getInstance().getConnectionManager().setLoginServerMode(App.getInstance().getConnectionManager().getLoginServerMode());
						App.getInstance().getConnectionManager().doLogout();
						return true;
					case 1:
						return true;
					default:
						return true;
					}
				}
			});
			popup.showDialog();
		}
	}

	/**
	 * Called from onCreate after the id and intent lists exist; implementations register every
	 * child screen through addActivity.
	 */
	public abstract void AddAllActivities();

	/**
	 * 전체 메뉴 테이블을 구성한다.
	 */
	protected void makeFullMenuTable() {
        // 전체 메뉴 리스트
		mFullMenuList = new String[AUTO_MenuTable.MENU_LIST.length - 0];
		
		// The copy has exactly MENU_LIST.length entries, in the same order.
		for (int i = 0; i < AUTO_MenuTable.MENU_LIST.length; i++) {
			mFullMenuList[i] = AUTO_MenuTable.MENU_LIST[i];
		}
	}

	/**
	 * Appends to both lists together so that their indexes stay aligned; a repeated id is stored
	 * again, but lookups by id return the first match.
	 */
	public void addActivity(String id, Intent intent) {
		mActivityIntentList.add(intent);				// ACTIVITY INTENT 추가
		mActivityIdList.add(id);						// ACTIVITY ID 추가
	}

	/**
	 * 권한체크가 필요없으면 들어가고 권한체크가 필요하면 인증체크를 받고 들어가는 화면이동용
	 * @param goingToViewID
	 */
	public void checkDoGoingToMyMenuAndGotoView(String goingToViewID) {
		// Enters with addToBackStack and simpleMove both true and no start parameter.
		gotoView(goingToViewID, true, null, true);
	}
	

	/**
	 * 권한체크가 필요없으면 들어가고 권한체크가 필요하면 인증체크를 받고 들어가는 화면이동용
	 * @param viewControllerId
	 * @param goingToParamStr
	 */
	public void checkDoGoingToMyMenuAndGotoView(String viewControllerId, String goingToParamStr) {
		gotoView(viewControllerId, true, goingToParamStr, true);
	}

	/**
	 * 해당 화면이 2레벨 메뉴바를 사용하는지 반환한다.
	 * @param viewID
	 * @return
	 */
	public boolean checkUseMenu2Bar(String viewID) {
		// Scans the info rows until the first row whose column 1 equals the view id; that row
		// alone decides, true only when column 0 equals one constant. An unknown view gives false.
		int idx = 0;
		for (int i = 0; i < AUTO_MenuInfoTable.MENUINFOS.length; i++) {
			if (getViewID(viewID).equals(AUTO_MenuInfoTable.MENUINFOS[idx][1])) {
				if (AUTO_MenuInfoTable.MENUINFOS[idx][0].equals(const_.S4(11995))) {
					return true;
				} else if (AUTO_MenuInfoTable.MENUINFOS[idx][0].equals(const_.S4(11996))) {
				}
				return false;
			}
			idx++;
		}
		return false;
	}
	
	/**
	 * The first row whose column 1 matches decides: false when column 18 equals one constant,
	 * otherwise true. An unknown view also gives true.
	 */
	public boolean checkViewMemoryClear(String viewID) {
		int idx = 0;
		for (int i = 0; i < AUTO_MenuInfoTable.MENUINFOS.length; i++) {
			if (getViewID(viewID).equals(AUTO_MenuInfoTable.MENUINFOS[idx][1])) {
				if (AUTO_MenuInfoTable.MENUINFOS[idx][18].equals(const_.S4(11997))) {
					return false;
				} 
				return true; 
			}
			idx++;
		}
		return true;
	}	
	
	/**
	 * Only the first matching row is checked: true when its column 17 equals one constant. Unknown
	 * views give false.
	 */
	public boolean checkViewOnlyUseJusik(String viewID) {
		int idx = 0;
		for (int i = 0; i < AUTO_MenuInfoTable.MENUINFOS.length; i++) {
			if (getViewID(viewID).equals(AUTO_MenuInfoTable.MENUINFOS[idx][1])) {
				if (AUTO_MenuInfoTable.MENUINFOS[idx][17].equals(const_.S4(11998))) {
					return true;
				}
				break;
			}
			idx++;
		}
		return false;
	}	

	/**
	 * menu_table의 2레벨 메뉴 이름을 구한다.
	 * 
	 * @return
	 */
	public ArrayList<String> get2LvMenuName() {
		// For each menu entry in order, finds the first info row whose column 0 equals one
		// constant and whose column 1 equals the entry's level-2 id, then adds that row's column 4
		// unless it equals the value added just before. Only adjacent repeats collapse: names A,
		// A, B, A give [A, B, A].
		ArrayList<String> m_arrChildIds = new ArrayList<String>();
		
		String before = "";
		
		for (int i = 0; i < AUTO_MenuTable.MENU_LIST.length; i++) {
			for (int j = 0; j < AUTO_MenuInfoTable.MENUINFOS.length; j++) {
                if (AUTO_MenuInfoTable.MENUINFOS[j][0].equals(const_.S4(11999))
				&& AUTO_MenuTable.MENU_LIST[i].substring(2, 5).equals(AUTO_MenuInfoTable.MENUINFOS[j][1])) {
					if (before.equals(AUTO_MenuInfoTable.MENUINFOS[j][4]) == false) {
						before = AUTO_MenuInfoTable.MENUINFOS[j][4];
						m_arrChildIds.add(AUTO_MenuInfoTable.MENUINFOS[j][4]);
					}
					break;
				}
			}
		}
		
		return m_arrChildIds;
	}

	/**
	 * 해당 Activity Intent로 id를 구한다.
	 * 
	 * @param activityIntent
	 */
	public String getActivityId(Intent activityIntent) {
		// Compares by reference, so only the very Intent object passed to addActivity finds its
		// id; an equal but different Intent gives null.
		for (int i = 0; i < mActivityIntentList.size(); i++) {
			if (mActivityIntentList.get(i) == activityIntent)
				return mActivityIdList.get(i);
		}
		
		return null;
	}

	/**
	 * 해당 id로 Activity Intent를 구한다.
	 * 
	 * @param id
	 */
	public Intent getActivityIntent(String id) {
		// First registered id that equals the argument wins; a null id matches nothing and gives
		// null.
		for (int i = 0; i < mActivityIdList.size(); i++) {
			if (mActivityIdList.get(i).equals(id))
				return mActivityIntentList.get(i);
		}
		
		return null;
	}

	/**
	 * ACTIVITY MANAGER(LOADER)를 반환한다.
	 */
	public LocalActivityManager getActivityManager() {
		return mActivityManager;
	}

	/**
	 * Back Stack 을 반환한다.
	 */
	public BackStackManager getBackStack() {
		return mBackStack;
	}

	public SUIButton getBtnSitemap() {
		return mBtnSitemap;
	}

	public String getCurrentActivityId() {
		return mCurrentActivityId;
	}
	
	public String getCurrentMenu2LvlId(){
		return mCurrentMenuLv2Id;
	}
	
	public String getFullMenuId() {
		return mFullMenuID;
	}

	/**
	 * 입력된 id 가 어느레벨인지 확인한 후 레벨에 맞는 full Menu Id를 반환한다.
	 */
	protected String getFullMenuId(String id, Object groupID) {
        // The id length picks the segment to compare: 2 chars is level 1 (chars 0-2), 3 is level 2
        // (chars 2-5), 4 is a view (chars 5-9), 6 is a view with index (chars 5-11, and groupID
        // must equal chars 2-5). Any other length gives "". Example: "1003" returns the first
        // entry whose chars 5-9 are "1003".
        int level = -1;

        if(id.length() == 2) {
            level = 1;
        }
        else if(id.length() == 3){
            level = 2;
        }
        else if(id.length() == 4){
            level = 3;
        }
        else if(id.length() == 5){
            level = 4;
        }
        else if(id.length() == 6){
            level = 5;
        }

		for (String  entry : mFullMenuList) {
			if (level == 1)
				if (id.compareTo(entry.substring(0, 2)) == 0)
					return entry;
			if (level == 2)
				if (id.compareTo(entry.substring(2, 5)) == 0)
					return entry;
			if (level == 3)
				if (id.compareTo(entry.substring(5, 9)) == 0)
					return entry;
			// A six-character id only matches entries longer than nine chars, and groupID is read
			// only after the id segment matches, so it matters only for level 5.
			if (level == 5)
				if (entry.length() > 9)
					if (id.compareTo(entry.substring(5, 11)) == 0)
						if (groupID.equals(entry.substring(2, 5))) {
							return entry;
					}
			// A five-character id never produces a full id: on the first entry it returns "",
			// remembering the id in mPopupID when it is one of the two listed values.
			if (level == 4){
				if(id.equals("00003") || id.equals("00002")){
					mPopupID = id;					
				}
				return "";				
			}
		}
		return "";
	}

	public String[] getFullMenuTable() {
		return mFullMenuList;
	}

	/**
	 * 현재 1레벨 메뉴에서 입력된 id 의 2레벨 메뉴 인덱스를 구한다.
	 * 
	 * @param id
	 * @return
	 */
	public int getMenu2Index(String id) {
        // Searches only the level-2 children of the current level-1 menu; -1 when the id is not
        // among them.
        S2MenuInfo mS2MenuInfo = new S2MenuInfo();
		
		mS2MenuInfo = mS2Menu.get(mMenu1CurIdx);
		
		for (int i = 0; i < mS2MenuInfo.mArrChild.size(); i++) {
			if (id.compareTo(mS2MenuInfo.mArrChild.get(i).mId) == 0)
				return i;
		}
		
		return -1;
	}

	/**
	 * 하단 2레벨 메뉴 탭바를 구한다.
	 * 
	 * @return
	 */
	public SUITabBar getMenu2TabBar() {
		return mMenu2TabBar;
	}
	
	/**
	 * Gives the stored level-2 id only while mFullMenuID is ""; whenever a full id is set it
	 * returns null.
	 */
	public String getMenu2lvId() {
		if (!mFullMenuID.equals(""))
			return null;
		else 
			return mCurrentMenuLv2Id;
	}	

	/**
	 * 현재 선택된 3레벨 메뉴 인덱스를 구한다.
	 * 
	 * @return
	 */
	public int getMenu3CurIndex() {
        // Follows the selection down the tree: level-1 node at mMenu1CurIdx, then its selected
        // level-2 child, then that child's selected screen index.
        S2MenuInfo mS2MenuInfo = new S2MenuInfo();
		
		mS2MenuInfo = mS2Menu.get(mMenu1CurIdx).mArrChild
		.get(mS2Menu.get(mMenu1CurIdx).mCurChildIdx);
		
		return mS2Menu.get(mMenu1CurIdx).mArrChild
		.get(mS2Menu.get(mMenu1CurIdx).mCurChildIdx).mCurChildIdx;
	}

	/**
	 * 상단 3레벨 메뉴 탭바를 구한다.
	 * 
	 * @return
	 */
	public SUITabBar getMenu3TabBar() {
		return mMenu3TabBar;
	}

	/**
	 * 메뉴 정보 테이블을 구한다.
	 * 
	 * @return
	 */
	public S2MenuInfoTable getMenuInfoTable() {
		return mMenuInfoTable;
	}
	
	public int getOldMenu2Id() {
		return mOldMenu2Id;
	}
	
	public int getOldMenu3Id() {
		return mOldMenu3Id;
	}
	
	public boolean getOnSelect() {
		return mOnSelect;
	}	
	
	public String getPopupID(){
		return mPopupID;
	}
	
	public int getScreenWidth() {
		// Width in physical pixels of the default display.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public NavigationSendinfo getSendInfo() {
		return mSendInfo;
	}

	
	public Object getSendParamforWebView(){
		return mSendParam;
	}	
	
	public boolean getURLViewFlag(){
		return mShow;
	}
	
	/**
	 * 전체 menuID 중 viewID를 추출하여 반환한다.
	 * 
	 * @param menuId	      	(Menu ID 전체)
	 * @return
	 */
	public String getViewID(String menuId) {
        // Ids longer than six chars lose their first five: a nine-char id gives the four-char view
        // id and an eleven-char id gives view plus index. A six-char id gives its first four
        // chars, and shorter ids come back unchanged. Example: "01002100301" gives "100301", and
        // "100301" gives "1003".
        if (menuId.length() > 6) {
            return menuId.substring(5);
        } else if (menuId.length() == 6) {
            return menuId.substring(0, 4);
        }
		return menuId;
	}
	
	/**
	 * 2레벨에 링크된 3레벨 ViewID를 반환한다.
	 * 
	 * @param menuId         2레벨 ID(1레벨 index = 0으로 고정)
	 * @return
	 */
	public String getViewIDFromLinkMenuID(String menuId) {
		// For a three-char level-2 id, selects that child under level-1 index 0, taking the last
		// match if ids repeat, then returns the screen id currently selected under it. If nothing
		// matches, the earlier level-2 selection stays and its screen is returned; ids of other
		// lengths come back as given.
		String s_Lv4_Id = "";	

		if (menuId.length() == 3) {	
			// 2레벨 메뉴의 하위 3레벨 리스트
			S2MenuInfo s2MenuInfo = mS2Menu.get(0);		// 무조건 1레벨 0번째
			int index = 0;
			
			for (int i = 0; i < s2MenuInfo.mArrChild.size(); i++) {
				index = i;
				if(menuId.compareTo(s2MenuInfo.mArrChild.get(index).mId) == 0){
					s2MenuInfo.mCurChildIdx = index;
				}
			}
			
			// 선택된 2레벨의 현재 하위 메뉴 ID 가져옴 
			S2MenuInfo s2Lv3MenuInfo = mS2Menu.get(0).mArrChild.get(mS2Menu.get(0).mCurChildIdx);
			s_Lv4_Id = s2Lv3MenuInfo.mArrChild.get(s2Lv3MenuInfo.mCurChildIdx).mId;
			
		} else {
			s_Lv4_Id = menuId;
		}
		
		return s_Lv4_Id;
	}

	/**
	 * 현재 1레벨 메뉴의 선택된 2레벨 인덱스를 지정한다.
	 * 
	 * @param index
	 */
    public void goBackMenu(int index){
        // Changes only the model index of the current level-1 menu; no bar is redrawn and no
        // screen is started.
        S2MenuInfo mS2MenuInfo = new S2MenuInfo();

        mS2MenuInfo = mS2Menu.get(mMenu1CurIdx).mArrChild.get(index);

        mS2Menu.get(mMenu1CurIdx).mCurChildIdx = index;
    }

	/**
	 * A numeric id, one for which Util.parseInteger gives nonzero, is reduced to its view id for
	 * the checks, but the original id goes on to realGotoView. Check 11 blocks with a logout
	 * popup, screens without certification go straight on, and certification screens first pass
	 * the temp-id check and then either become a pending move or go straight on.
	 */
	public void gotoView(String viewControllerId, boolean addToBackStack, Object startParam, boolean simpleMove){
		String menuID=viewControllerId;
		if(Util.parseInteger(viewControllerId)!=0){
		menuID = getViewID(viewControllerId);
		}
		if (App.getInstance().getHeroSViewManager().checkViewCanLoad(menuID, 11)){
			LUINotiPopup popup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), const_.S5(12000), const_.S5(12001), const_.S5(12002), const_.S5(12003));
			popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
				@Override
				public boolean onPressButton(int index) {
					switch (index) {
					case 0:
						App.getInstance().getConnectionManager().setLoginServerMode(App.getInstance().getConnectionManager().getLoginServerMode());
						App.getInstance().getConnectionManager().doLogout();
						return true;
					case 1:
						return true;
					default:
						return true;
					}
				}
			});
			popup.showDialog();
		} else {
			if (!mMenuInfoTable.getUseCert(menuID)) {
				realGotoView(viewControllerId, addToBackStack, startParam, simpleMove);
			} else {
				int certMode = App.getInstance().getConnectionManager().getUserIDStatus();
				if (certMode > 0 && App.getInstance().getConnectionManager().getLoginServerMode() == 0) {
					App.getInstance().getConnectionManager().showPopupForTempID(certMode);
					return;
				}
				// Saved before checkCertMode so that revertFullMenuId can restore the full id from
				// before this attempt.
				mOldFullMenuID = mFullMenuID;
				if (App.getInstance().getHeroSViewManager().checkCertMode(menuID)) {
					// Records the move instead of making it; the back-stack flag is not kept, and
					// mGoingToSaveBackkey is set false.
					mGoingToOldViewId = mActivityManager.getCurrentId();
					mGoingToViewId = viewControllerId;
					mGoingToSaveBackkey = false;
					mGoingToStartParam = startParam; 
					mGoingToSimpleMove = simpleMove; 
				} else {
					realGotoView(viewControllerId, addToBackStack, startParam, simpleMove);
				}		
			}
		}	
	}	
	
	/**
	 * 메뉴바를 숨긴 후 해당 viewID 로 이동한다.
	 * 
	 * @param targetActivityId
	 */
	public void gotoViewJustShow(String targetActivityId, boolean addToBackStack) {
		// Before hiding the menus, pushes the current screen: a numeric id that is not five chars
		// is pushed as its rebuilt full menu id, other ids are pushed as they are unless they
		// equal one constant. Both menu areas are then hidden and the target starts with no
		// level-2 id.
		if (addToBackStack) {
			if (mActivityManager.getCurrentId().length() != 5 && Util.parseInteger(mActivityManager.getCurrentId())!= 0) {
				mBackStack.push(getFullMenuId(mCurrentActivityId, mCurrentMenuLv2Id));								// BACK STACK 에 스택
			} else if(!mActivityManager.getCurrentId().equals(const_.S5(12004))){
				mBackStack.push(mActivityManager.getCurrentId());								// BACK STACK 에 스택
			}
		}
		mMenu2BackGround.setVisibility(View.GONE);
		mLayoutUp.setVisibility(View.GONE);
		startContentActivity(targetActivityId, null);
	}	
	
	public void gotoViewJustShow(String targetActivityId, boolean addToBackStack, Object StartParam) {
		
		// mSendInfo is created in onCreate, so the parameter is stored only once the activity
		// exists.
		if(mSendInfo != null)
		{
			mSendInfo.setStartParam(StartParam);
		}
		
		gotoViewJustShow(targetActivityId, addToBackStack); 
	}

	/**
	 * 상단, 하단 메뉴 영역 높이 설정
	 */
	protected void initHeight() {
		// Scales the 56 and 80 design heights through the screen-height ratio into the layout
		// params of the top area and the level-2 area.
		mLayoutUp.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(TITLE_HEIGHT);
		mMenu2BackGround.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(TABBAR_HEIGHT);
	}

	/**
	 * Navigation 을 구성한다.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: the views must be found before BackStackManager is given mBtnBack2, the
		// lists must exist before AddAllActivities calls addActivity, and the back listener is set
		// only after mBackStack exists. The menu tree stays empty until parseMenuTable runs.
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.m_luinavigationcontroller);
		
		
		mActivityManager = getLocalActivityManager();
		createUpMenu();
		createDownMenu();
		mContentLayout = (LinearLayout) findViewById(R.id.nav_contentview);	// 뷰 감싸는 레이아웃
		mActivityIntentList = new ArrayList<Intent>();				// 컨트롤러 전체 ACTIVITY INTENT 값을 담을 배열
		mActivityIdList = new ArrayList<String>();					// 컨트롤러 전체 ACTIVITY ID 값을 담을 배열
		mS2Menu = new ArrayList<S2MenuInfo>();						// 메뉴 트리
		mBackStack = new  BackStackManager(mBtnBack2);
		mSendInfo = new NavigationSendinfo();
		mMenuInfoTable = new S2MenuInfoTable();
		
		// Navigation 구성할 액티비티를 등록함
		AddAllActivities();
		setNavigationListener();
	}

	/**
	 * 상단 메뉴의 UI를 구성한다.
	 */
	private void createUpMenu() {

		// Margins are written in design units and converted to pixels for this screen before being
		// applied.
		int menuHeightRate = 2;
		int menuChangeHeightRate = 7; 
		int menuWidthRate = 3;
		int menuChangeWidthRate = 5;
		int menuChangeHeightRateFix = 7; 

		int menuRightWidthRate = 3;
		
		menuHeightRate = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(menuHeightRate);
		menuChangeHeightRate = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(menuChangeHeightRate);
		menuWidthRate = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(menuWidthRate);
		menuChangeWidthRate = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(menuChangeWidthRate);
		menuChangeHeightRateFix = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(menuChangeHeightRateFix);
		menuRightWidthRate = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(menuRightWidthRate);
		
		mLayoutUp = (RelativeLayout) findViewById(R.id.nav_up_layout);
		mMenu3BackGround = (LinearLayout) findViewById(R.id.nav_layout_menu3);
		mMenu3BackGround.setPadding(0, menuChangeHeightRateFix, 0, 0);
		mBtnBack2 = (SUIButton) findViewById(R.id.nav_btn_back2);
		
		mBtnBack2.setText(const_.S4(11985));
		mBtnBack2.setTextColorID(R.color.white);
		mBtnBack2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		
		mBtnBack1 = (View) findViewById(R.id.nav_btn_back1);
		
		// Both back buttons get the same scaled margins; the stack back button also gets right
		// padding so its right-aligned text keeps clear of its edge.
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)mBtnBack2.getLayoutParams();
		params1.topMargin = menuHeightRate;
		params1.bottomMargin = menuChangeHeightRate;		
		params1.leftMargin = menuWidthRate;
		params1.rightMargin = menuChangeWidthRate;		
		mBtnBack2.setLayoutParams(params1);
		mBtnBack2.setPadding(0, 0, menuChangeWidthRate, 0);

		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)mBtnBack1.getLayoutParams();
		params2.topMargin = menuHeightRate;
		params2.bottomMargin = menuChangeHeightRate;		
		params2.leftMargin = menuWidthRate;
		params2.rightMargin = menuChangeWidthRate;		
		mBtnBack1.setLayoutParams(params2);
		
		mMenu3TabBar = (SUITabBar) findViewById(R.id.nav_uppermenu_scroll_area);
		
		LinearLayout.LayoutParams paramsMenu3TabBar = (LinearLayout.LayoutParams)mMenu3TabBar.getLayoutParams();
		paramsMenu3TabBar.leftMargin = menuRightWidthRate;
		paramsMenu3TabBar.rightMargin = menuRightWidthRate;
		
		mMenu3TabBar.setLayoutParams(paramsMenu3TabBar);
		// This controller is the listener for both tab bars, so every tap reaches onSelected.
		mMenu3TabBar.setListener(this);
	}

	/**
	 * 하단 2레벨 메뉴의 UI를 구성한다.
	 */
	private void createDownMenu() {

		// Finds the level-2 bar, its background and the sitemap button, and routes level-2 taps to
		// onSelected.
		mMenu2BackGround = (LinearLayout) findViewById(R.id.nav_layout_menu2);
		mMenu2TabBar = (SUITabBar) findViewById(R.id.nav_lowermenu_scroll_area);
		mBtnSitemap = (SUIButton) findViewById(R.id.nav_btn_sitemap);

		mMenu2TabBar.setListener(this);
	}

	/**
	 * 입력된 activity Id에 따른 index값을 구한다.
	 */
	private int getActivityIndex(String activityID) {
		// Exact string match over registered ids; -1 when the id was never added.
		for (int i = 0; i < mActivityIdList.size(); i++) {
			if (mActivityIdList.get(i).toString().compareTo(activityID) == 0)
				return i;
		}
		return -1;
	}

	/**
	 * 입력된 id 의 1레벨 메뉴 인덱스를 구한다.
	 */
	private int getMenu1Index(String id) {
		// Linear search of level-1 ids; -1 when absent.
		for (int i = 0; i < mS2Menu.size(); i++) {
			if (id.compareTo(mS2Menu.get(i).mId) == 0)
				return i;
		}
		
		return -1;
	}
	
	/**
	 * 입력된 1레벨 menuId 의 index를 구한다.
	 */
	private int getMenu1IndexFromMenuTable(String workMenuID){
		// Same search as getMenu1Index; parseMenuTable uses it to decide whether a level-1 node
		// must be created.
		for (int i = 0; i < mS2Menu.size(); i++) {
			if (workMenuID.compareTo(mS2Menu.get(i).mId) == 0){
				return i;
			}
		}
		return -1;
	}

	/**
	 * 입력된 1레벨 index 아래에서 menuId 의 index를 구한다.
	 */
	private int getMenu2IndexFromMenuTable(int rootMenuID, String menuID) {
        // Unlike getMenu2Index, takes the level-1 index as an argument, so it works while the tree
        // is being built.
        S2MenuInfo mS2MenuInfo = new S2MenuInfo();
		
		mS2MenuInfo = mS2Menu.get(rootMenuID);
		for (int i = 0; i < mS2MenuInfo.mArrChild.size(); i++) {
			if (menuID.compareTo(mS2MenuInfo.mArrChild.get(i).mId) == 0)
				return i;
		}
		
		return -1;
	}	

	/**
	 * 입력된 id 의 3레벨 메뉴 리스트의 인덱스를 구한다.
	 * 
	 * @param id
	 * @return
	 */
	private int getMenu3Index(String id) {
        // Searches the screens under the current level-1 and level-2 selection. A child matches by
        // its plain id, or, for ids longer than four chars, by id plus mIdIdx, such as "1003" +
        // "01" = "100301". Children with a null mIdIdx concatenate to a string ending in "null",
        // so they never match a longer id.
        S2MenuInfo lv4 = new S2MenuInfo();
		
		lv4 = mS2Menu.get(mMenu1CurIdx).mArrChild
				.get(mS2Menu.get(mMenu1CurIdx).mCurChildIdx);
		
		for (int i = 0; i < lv4.mArrChild.size(); i++) {
			if (id.compareTo(lv4.mArrChild.get(i).mId) == 0) {
				return i;
			} else if (id.length()>4) {
				if (id.compareTo(lv4.mArrChild.get(i).mId + lv4.mArrChild.get(i).mIdIdx) == 0) {
					return i;
				}
			}
		}
		
		return -1;
	}

	/**
	 * 화면의 TabBar를 만든다.
	 */
	private void makeAllMenuBar() {
		// Level 2 is built first because building level 3 ends in menu3Action, which may start the
		// selected screen.
		makeMenu2Bar();
		makeMenu3Bar();
	}

	/**
	 * 2레벨 tabbar를 설정한다.
	 */
	private void makeMenu2Bar() {

        // Builds the bottom bar for the current level-1 menu, with one button per level-2 child
        // whose id is its index as a string and whose images come from the child's image name plus
        // a suffix. It also records the selected index in mOldMenu2Id.
        S2MenuInfo mS2MenuInfo = new S2MenuInfo();
		
		mS2MenuInfo = mS2Menu.get(mMenu1CurIdx);
		
		// 표시하려는 메뉴 5개 단위로 등록
		SUITabBarParam param = new SUITabBarParam();
		
		int size = mS2MenuInfo.mArrChild.size();
		// 탭바 사이즈 재조정 
		if (size % 5 != 0) {
			size = (size / 5) * 5 + 5;
		}
		
		String[] m_narrTitleID = new String[size];
		Integer[] m_arrBtnNormalImageID = new Integer[size];
		Integer[] m_narrBtnSelectedImageID = new Integer[size];
		for (int i = 0; i < size; i++) {
            if(i < mS2MenuInfo.mArrChild.size()){
                String imageName = mMenuInfoTable.getImageName(mS2MenuInfo.mArrChild.get(i).mId);
				m_arrBtnNormalImageID[i] = getResources().getIdentifier(imageName+const_.S4(11986), const_.S4(11987), getPackageName());
				m_narrBtnSelectedImageID[i] = getResources().getIdentifier(imageName+const_.S4(11988), const_.S4(11989), getPackageName());
				m_narrTitleID[i] = String.valueOf(i);
				
				if(mS2MenuInfo.mCurChildIdx == i){
					mOldMenu2Id = i;
				}				
            }
            else{ // 빈 자리는 0 과 빈 문자열로 채운다.
            	// Padding slots get id "", which onSelected ignores, so they cannot be selected.
            	m_arrBtnNormalImageID[i] = 0;
				m_narrBtnSelectedImageID[i] = 0;
				m_narrTitleID[i] = "";
            }			
		}
		String[] m_narrTitleText;
		// Title text is only an array of empty strings for level-1 index 4; every other menu
		// passes an empty title array.
		if (mMenu1CurIdx == 4) {
			m_narrTitleText = new String[size];
			for (int i = 0; i < size; i++) {
				if(i < mS2MenuInfo.mArrChild.size()){
					m_narrTitleText[i] = "";
				} else {
					m_narrTitleText[i] = "";
				}
			}
		} else {
			m_narrTitleText = new String[0];
		}
		
		if (mMenu1CurIdx == 0) {
			mBtnSitemap.setBackgroundResource(R.drawable.m_downnenu_sise_n);
		}  
		
		param.m_iShowingBtnCnt = 5;
		param.m_uifFont = UIFont.defaultFontWithSize(10.5f);
		param.m_narrBtnID.add(m_narrTitleID);
		param.m_narrBtnTitle.add(m_narrTitleText);
		param.m_arrBtnNormalImageID.add(m_arrBtnNormalImageID);
		param.m_arrBtnSelectedImageID.add(m_narrBtnSelectedImageID);
		param.m_iBackgroundImage = R.drawable.m_downmenu_bg;
		param.m_iTextColor = R.color.WHITE;
		param.m_iSelectedTextColor = R.color.SitemapMyMenu;
		param.m_iMarginWidth = 0;
		param.m_gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		// The text color ends as GRAY because it is set again here after WHITE above.
		param.m_iTextColor = R.color.GRAY;
		param.m_bAutoMove = true;
		
		mMenu2TabBar.setInitValue(param);
		mMenu2TabBar.setArrowImage(R.drawable.c_titlebar_scr_left_arrow,R.drawable.c_titlebar_scr_right_arrow);
		
		mMenu2TabBar.setSelectButtonIndex(mS2MenuInfo.mCurChildIdx);
		// Queued on the bar's message queue so that the scroll runs after the selection and init
		// calls have returned.
		mMenu2TabBar.post(new Runnable() {
			public void run() {
				mMenu2TabBar.moveScrollMenu2Bar();
			}
		});
	}
	
	/**
	 * 3레벨 tabbar를 설정한다.
	 */
	private void makeMenu3Bar() {

		
		LogUtility.common_l(false, const_.S4(11990), const_.S4(11991));
		
        S2MenuInfo mS2MenuInfoLv3 = new S2MenuInfo();
		mS2MenuInfoLv3 = mS2Menu.get(mMenu1CurIdx).mArrChild
				.get(mS2Menu.get(mMenu1CurIdx).mCurChildIdx);
		
		SUITabBarParam params = new SUITabBarParam();
		
		// One button per screen under the selected level-2 menu, each with the screen's title as
		// text and its index as button id.
		String[] s_NameIDs = new String[mS2MenuInfoLv3.mArrChild.size()];
		String[] s_NameTexts = new String[mS2MenuInfoLv3.mArrChild.size()];
		Integer[] m_arrBtnNormalImageID = new Integer[mS2MenuInfoLv3.mArrChild
				.size()];
		Integer[] m_narrBtnSelectedImageID = new Integer[mS2MenuInfoLv3.mArrChild
				.size()];
        ArrayList<Integer> m_arrBtnBgImage = new ArrayList<Integer>();

        m_arrBtnBgImage.clear();
		
		for (int i = 0; i < mS2MenuInfoLv3.mArrChild.size(); i++) {
			s_NameTexts[i] = mS2MenuInfoLv3.mArrChild.get(i).mTitle;
			s_NameIDs[i] = String.valueOf(i);
			// Only level-1 indexes 0 to 4 fill the image arrays; for any other index the image
			// slots stay null and the top background is left unchanged.
			switch (mMenu1CurIdx) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					m_arrBtnNormalImageID[i] = R.color.TRANSPARENT;
					m_narrBtnSelectedImageID[i] = R.drawable.c_titlebar_tab_bg;
					break;
				default:
					break;
			}
			m_arrBtnBgImage.add(0);
		}

		switch (mMenu1CurIdx) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				mLayoutUp.setBackgroundResource(R.drawable.c_titlebar_bg);
				mMenu3TabBar.setArrowImage(R.drawable.m_navigation_left_arrow_blue,R.drawable.m_navigation_right_arrow_blue);
				break;
			default:
				break;
		}

		// At most four buttons show at once: 6 screens show 4, 3 screens show 3.
		if (mS2MenuInfoLv3.mArrChild.size() > 4) {
			params.m_iShowingBtnCnt = 4;
		} else {
			params.m_iShowingBtnCnt = mS2MenuInfoLv3.mArrChild.size();
		}
		
		params.m_uifFont = UIFont.defaultFontWithSize(14f);
		params.m_uiSelFont = UIFont.defaultFontWithSize(15f);
		params.m_iBackgroundImage = R.color.TRANSPARENT;
		
		params.m_narrBtnID.add(s_NameIDs);
		params.m_narrBtnTitle.add(s_NameTexts);
		params.m_arrBtnNormalImageID.add(m_arrBtnNormalImageID);
		params.m_arrBtnSelectedImageID.add(m_narrBtnSelectedImageID);
		params.m_iTextColor = R.color.Titlebar;
		params.m_iSelectedTextColor = R.color.WHITE;
		params.m_iMarginWidth = 0;
		params.m_bFit = true;
		params.m_arrImg = m_arrBtnBgImage;
		params.m_iLeft = 24;
		params.m_iRight = 24;
		mMenu3TabBar.setInitValue(params);
		mMenu3TabBar
				.setArrowImage(R.drawable.c_titlebar_scr_left_arrow, R.drawable.c_titlebar_scr_right_arrow);
		
		// Re-applies the remembered level-3 selection, which can start that screen.
		menu3Action(mS2MenuInfoLv3.mCurChildIdx);
	}

	/**
	 * 3레벨 메뉴의 Action을 처리한다.
	 * 
	 * @param workSelectedIndex
	 */
	private void menu3Action(int workSelectedIndex) {
        // Stores and highlights the level-3 selection, scrolling the bar only when the change did
        // not come from a tab tap. A screen without mIdIdx is started, and a screen with one is
        // only selected.
        S2MenuInfo mS2MenuInfoLv3 = new S2MenuInfo();

		mS2MenuInfoLv3 = mS2Menu.get(mMenu1CurIdx).mArrChild
				.get(mS2Menu.get(mMenu1CurIdx).mCurChildIdx);		
		// 3레벨 현재 아이디 체인지
		mS2MenuInfoLv3.mCurChildIdx = workSelectedIndex;
		
		mMenu3TabBar.setSelectButtonIndex(workSelectedIndex);
		if (!mOnSelect) {
			mMenu3TabBar.post(new Runnable() {
				public void run() {
					mMenu3TabBar.moveScrollMenu3Bar();
				}
			});
		}
		// 하위 인덱스가 없는 메뉴이면 해당 화면을 띄운다.
		if (mS2MenuInfoLv3.mArrChild.get(mS2MenuInfoLv3.mCurChildIdx).mIdIdx == null) {
			mOldMenu3Id = workSelectedIndex;
			// Drops the back-stack top when it already names this screen, so going back does not
			// return to the screen being shown.
			removeSameMenuIDInStack(getFullMenuId(mS2MenuInfoLv3.mArrChild.get(mS2MenuInfoLv3.mCurChildIdx).mId, null));
			startContentActivity(mS2MenuInfoLv3.mArrChild.get(mS2MenuInfoLv3.mCurChildIdx).mId, null);
			
		}

		// Reset only after the start, so the values set by realGotoView are still in place while
		// the screen is started.
		mOnSelect = false;
		mSendInfo.initNavigationSendinfo();
	}
	
	/**
	 * 지정한 화면으로 실제 이동한다.
	 * 
	 * @param param
	 */	
	private void realGotoView(String targetActivityId, boolean addToBackStack, Object param, boolean simpleMove) {
		// The start parameter doubles as the group id for getFullMenuId, which only uses it for
		// six-character targets.
		String menuID = getFullMenuId(targetActivityId, param);
		mFullMenuID = menuID;
		
		// 백스택 flag 체크
		if (addToBackStack) {
			String curFullID = getFullMenuId(mCurrentActivityId, mCurrentMenuLv2Id);
			
			if (mActivityManager.getCurrentId() != null) { 
			}
			
			// For a five-char target, the current screen is pushed as its raw five-char id or else
			// as its rebuilt full id. For menu targets the current full id is pushed only when it
			// differs from the target's.
			if (targetActivityId.length() == 5) {
				if (mActivityManager.getCurrentId().length() == 5) {
					mBackStack.push(mActivityManager.getCurrentId());	
				} else {	
					mBackStack.push(curFullID);
				}
			} else { 	
				if (!getFullMenuId(mCurrentActivityId, mCurrentMenuLv2Id).equals(menuID)) {
					mBackStack.push(curFullID);
				}
			}
		}
		// The parameter for one specific target is also kept for runBackkeyAction.
		if (targetActivityId.equals(const_.S4(11992))) {
			mSendParam = param;
			
		}
		mSendInfo.setStartParam(param);
		mSendInfo.setSimpleMoveFlag(simpleMove);
		
		
		// Numeric ids that are not five chars are menu screens: they show the level-2 bar, update
		// the tree selection and rebuild both bars, and the rebuild starts the screen through
		// menu3Action. Other ids hide the menus and start directly.
		if(targetActivityId.length() != 5 && Util.parseInteger(targetActivityId)!= 0){
			setNavigationHidden(false);
			// The level-1 index comes from the first two chars of the full id, so an empty full id
			// fails here.
			mMenu1CurIdx = getMenu1Index(menuID.substring(0, 2));
			
			if (targetActivityId.length() == 3) { // 2레벨 조작
				S2MenuInfo mS2MenuInfo; 

				mS2MenuInfo = mS2Menu.get(mMenu1CurIdx);
				mS2MenuInfo.mCurChildIdx = getMenu2Index(targetActivityId); // ViewID index
				
			} else if (targetActivityId.length() == 4 || targetActivityId.length() == 6) { // 3레벨 조작

				// 2레벨 index Set
				S2MenuInfo mS2MenuInfo;
				// For a view target the level-2 selection comes from chars 2-5 of the full id,
				// then the level-3 selection from the target id itself.
				mS2Menu.get(mMenu1CurIdx).mCurChildIdx = getMenu2Index(menuID.substring(2, 5)); 
				
				// 3레벨 index set
				mS2MenuInfo = mS2Menu.get(mMenu1CurIdx).mArrChild
						.get(mS2Menu.get(mMenu1CurIdx).mCurChildIdx);
				mS2MenuInfo.mCurChildIdx = getMenu3Index(targetActivityId); // ViewID
			}
			
			makeAllMenuBar();

			// Refreshes the back button after the pushes above.
			mBackStack.refreshBackButton();
			
		} else {
			if (!targetActivityId.equals(const_.S4(11993))) {
				targetActivityId.equals(const_.S4(11994));
			}
				
			setNavigationHidden(true);
			mLayoutUp.setVisibility(View.GONE);
			

			startContentActivity(targetActivityId, null);
		}
	}	

	/**
	 * Re-derives the level-1, level-2 and level-3 selection from mFullMenuID in the same way as
	 * realGotoView, but without pushing to the back stack or starting a screen. View ids of other
	 * lengths change only the level-1 index.
	 */
	private void refreshMenu3Table() {
		
		String menuID = "";
		menuID = mFullMenuID;
		String viewID = getViewID(menuID);
		
		mMenu1CurIdx = getMenu1Index(menuID.substring(0, 2));
        S2MenuInfo mS2MenuInfo; 

		if (viewID.length() == 3) { // 2레벨 조작

			mS2MenuInfo = mS2Menu.get(mMenu1CurIdx);
			mS2MenuInfo.mCurChildIdx = getMenu2Index(viewID); // ViewID index
		} else {
			if (viewID.length() == 4 || viewID.length() == 6 || viewID.length() == 6) { // 3레벨 조작

				// 2레벨 index Set
				mS2Menu.get(mMenu1CurIdx).mCurChildIdx = getMenu2Index(menuID
						.substring(2, 5));			

				// 3레벨 index set
				mS2MenuInfo = mS2Menu.get(mMenu1CurIdx).mArrChild
						.get(mS2Menu.get(mMenu1CurIdx).mCurChildIdx);
				  mS2MenuInfo.mCurChildIdx = getMenu3Index(viewID); // ViewID 

			} else {
				return;
			}
		}
	}	
	
	/**
	 * 백스택 버튼 클릭시 실행될 리스너를 설정한다.
	 */
	private void setNavigationListener() {
		// Back-button taps re-enter gotoView with addToBackStack false, so going back never
		// pushes, and always as a simple move.
		mBackStack.setOnClickBackBtnListener(new BackStackManager.OnClickBackBtnListener() {
			
			@Override
			public boolean onClickBackBtn(String targetId) {
				
				if (targetId != null) {
					// Entries longer than 9 characters name a level-5 screen and need their group
					// ID; 9-character ones are cut to the 4-character view ID, shorter ones are
					// passed as they are.
					if (targetId.length() > 9) {
						String viewId = targetId.substring(5, 11);
						String groupId = targetId.substring(2, 5);
						// Example: "01002100301" goes to view "100301" with group "002".
						gotoView(viewId, false, groupId, true);
						return true;
					} else {
						if (targetId.length() >= 9) {
							targetId = targetId.substring(5, 9);
						}
						gotoView(targetId, false, null, true);
					}
					

				}
				
				return true;
			}
		});
	}
	
	/**
	 * 인증 후 이동할 상태를 지정한다.
	 */
	private void stateSet(S2MenuInfo mS2MenuInfoLv3) {
		// The pending target is the screen currently selected under the given level-2 node,
		// recorded as a simple move with no parameter.
		mGoingToOldViewId = mActivityManager.getCurrentId();
		mGoingToViewId = mS2MenuInfoLv3.mArrChild.get(mS2MenuInfoLv3.mCurChildIdx).mId;
		mGoingToSaveBackkey = false;
		mGoingToStartParam = null; 
		mGoingToSimpleMove = true; 
	}	
	
	/**
	 * Button 0 puts the main level-2 bar back on mOldMenu2Id, so a refused tab change is visibly
	 * undone.
	 */
	@Override
	public boolean onPressButton(int index) {
		if (index == 0) {
			App.getInstance().getMainStartActivityContext().getMenu2TabBar().setSelectButtonIndex(App.getInstance().getMainStartActivityContext().getOldMenu2Id());
		}
		return false;
	}

	/**
	 * Does the same restore on key down.
	 */
	@Override
	public boolean onPressKey(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			App.getInstance().getMainStartActivityContext().getMenu2TabBar().setSelectButtonIndex(App.getInstance().getMainStartActivityContext().getOldMenu2Id());
		}
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}	
	
	/***************************************************************************
	 * 전체 메뉴 테이블로부터 메뉴 리스트를 구성한다.
	 **************************************************************************/
	protected void parseMenuTable() {
		
		// Rebuilds the tree from the full list. Level-1 and level-2 nodes are created the first
		// time their ids appear, in list order, with selection 0. Every entry then adds one screen
		// leaf, so a repeated entry gives a repeated leaf. Example: "01002100301" puts leaf "1003"
		// with index "01" under "002" under "01".
		makeFullMenuTable();
		String lv1w = ""; 
		String lv2w = ""; 
		int lv1= -1;
		int lv2 = -1;

		// Empties the list before rebuilding.
		mS2Menu.removeAll(mS2Menu);
		for (String entry : mFullMenuList) {
				lv1w = entry.substring(0, 2);
				lv2w = entry.substring(2, 5);
				
				// 메뉴 구성을 위해 1레벨 메뉴 읽어야함
				if (getMenu1IndexFromMenuTable(lv1w) == -1) {
					S2MenuInfo mS2MenuInfo = new S2MenuInfo();
					mS2MenuInfo.mId = lv1w;
					mS2MenuInfo.mTitle = mMenuInfoTable.getFullTitle(mS2MenuInfo.mId);
					mS2MenuInfo.mParentId = null;
					mS2MenuInfo.mCurChildIdx = 0;
					mS2Menu.add(mS2MenuInfo);
				}
				
				// Looked up again because the node may have just been added.
				lv1 = getMenu1IndexFromMenuTable(lv1w);
				
				// 메뉴 구성을 위해 2레벨 메뉴 읽어야함 
				if (getMenu2IndexFromMenuTable(lv1, lv2w) == -1) {
					S2MenuInfo mS2MenuInfo = new S2MenuInfo();
					mS2MenuInfo.mId = lv2w;
					mS2MenuInfo.mTitle 	= mMenuInfoTable.getFullTitle(mS2MenuInfo.mId);
					mS2MenuInfo.mParentId = mS2Menu.get(lv1).mId;
					mS2MenuInfo.mCurChildIdx = 0;
					mS2Menu.get(lv1).mArrChild.add(mS2MenuInfo);
				}
				
			lv2 = getMenu2IndexFromMenuTable(lv1, lv2w);
			S2MenuInfo mS2MenuInfo = new S2MenuInfo();
			mS2MenuInfo.mId = entry.substring(5, 9);
			if(entry.length() > 9){
				mS2MenuInfo.mIdIdx = entry.substring(9, 11);
			}			
			mS2MenuInfo.mTitle = mMenuInfoTable.getShortTitle(mS2MenuInfo.mId);
			// Level-1 and level-2 titles use the full title and leaves the short title, each
			// looked up by the node's own id.
			mS2MenuInfo.mParentId = mS2Menu.get(lv1).mArrChild.get(lv2).mId;
			mS2MenuInfo.mCurChildIdx = 0;
			mS2Menu.get(lv1).mArrChild.get(lv2).mArrChild.add(mS2MenuInfo);
		}
	}	
	
	/**
	 * 백스택에서 주식 전용 화면을 모두 삭제한다.
	 */
	public void removeJusikOnlyMenuInStack() {
		// Collects view ids from info rows whose column 17 equals one constant, then removes each
		// back-stack entry whose view id is in that set.
		ArrayList<String> jusickInfoOnlyList = new ArrayList<String>();
		
		int idx = 0;
		for (int i = 0; i < AUTO_MenuInfoTable.MENUINFOS.length; i++) {
			if (AUTO_MenuInfoTable.MENUINFOS[idx][17].equals(const_.S5(12021))) {
				jusickInfoOnlyList.add(AUTO_MenuInfoTable.MENUINFOS[idx][1]);
			}
			idx++;
		}		
		
		int back = mBackStack.getSize();
		// Walks from the highest index down, and the break removes an entry at most once.
		for (int j = back - 1; j >= 0; j--) {

			for (int k = 0; k < jusickInfoOnlyList.size(); k++) {
				if (getViewID(mBackStack.get(j)).equals(jusickInfoOnlyList.get(k))) {
					mBackStack.remove(j);
					break;
				}
			}
		}
	}

	/**
	 * 백스택 최상단이 같은 메뉴라면 삭제한다.
	 * 
	 * @param id
	 */
	public void removeSameMenuIDInStack(String id) {
		// Only the top entry is compared; deeper duplicates stay.
		if (!mBackStack.isEmpty()) {
			if (mBackStack.peek().equals(id)) {
				mBackStack.pop();
				mBackStack.refreshBackButton();
			}
		}
	}
	
	public void resetPopupID(){
		mPopupID = "";
	}
	
	public void revertFullMenuId(){
		mFullMenuID = mOldFullMenuID;
	}
	
	/**
	 * backkey 액션
	 */
	public void runBackkeyAction(int action) {
		// With an empty stack, unless App.m_LC is set, it goes to one fixed screen, pushing to the
		// back stack. Otherwise it pops one entry and sets the simple-move flag from the action,
		// and any other action value leaves the flag as it was.
		if (!mBackStack.isEmpty()) {
			if (action == NAVI_BACKKEY_ACTION_OK) {
				mSendInfo.setSimpleMoveFlag(false);
			} else if (action == NAVI_BACKKEY_ACTION_CANCEL) {
				mSendInfo.setSimpleMoveFlag(true);
			}
			
			String item = mBackStack.pop();
			
			// Numeric entries of up to nine chars are cut to the view id (chars 5-9) unless they
			// are five chars long; longer numeric entries are split into view plus index and
			// group. Example: "010021003" gives "1003", "01002100301" gives "100301" with group
			// "002".
			if (item.length() <= 9 && Util.parseDouble(item) != 0) {
				if (item.length() != 5) {
					item = item.substring(5, 9);
				}
				
				// For this one screen the parameter saved in mSendParam is passed again.
				if (item.equals(const_.S5(12022))) {
					Object url = getSendParamforWebView();
					gotoView(item, false, url, mSendInfo.getSimpleMoveFlag());
					return;
				}
				
			} else if(Util.parseDouble(item) != 0) {
				String groupId = item.substring(2, 5);
				item = item.substring(5, 11);
				gotoView(item, false, groupId, mSendInfo.getSimpleMoveFlag());
				return;
			}
			
			// Non-numeric entries reach gotoView unchanged.
			gotoView(item, false, null, mSendInfo.getSimpleMoveFlag());
			
		} 
		else {
			
			if (!App.m_LC) { 
				gotoView(const_.S5(12023), true, "", true);
			}
			
		
		} 
		
		return;
	}	
	
	/**
	 * contents View Size 설정
	 */
	public void setContentsView(boolean toggleType) {
		// True lets the content take the full height with no weight; false sets height 0 and
		// weight 600, so the parent LinearLayout sizes it by weight. The bar heights are reapplied
		// afterwards.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
		if (toggleType) {
			params.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params.weight = 0;
		} else {
			params.height = 0;
			params.weight = 600; 
		}
		mContentLayout.setLayoutParams(params);
		initHeight();
	}

	public void setCurrentActivityId(String id) {
		mCurrentActivityId = id;
	}
	
	public void setCurrentMenu2LvlId(String id){
		mCurrentMenuLv2Id = id;
	}
	
	public void setGoingToViewID(String goingViewID){
		mGoingToViewId = goingViewID;
	}	
	
	/**
	 * Menu2 TabBar를 입력된 index에 따라 change 한다.
	 * 
	 * @param index 
	 */
	public void setMenu2TabBarIndex(int index) {
		// Changes the model and the highlight only; the level-3 bar is not rebuilt and no screen
		// starts.
		mS2Menu.get(mMenu1CurIdx).mCurChildIdx = index;
		mMenu2TabBar.setSelectButtonIndex(index);
	}
	
	/**
	 * Menu3 TabBar를 입력된 index에 따라 change 한다.
	 * 
	 * @param index 
	 */
	public void setMenu3TabBarIndex(int index) {
		// Writes the screen index under the current level-2 selection, then highlights it, without
		// starting the screen.
		mS2Menu.get(mMenu1CurIdx).mArrChild.get(mS2Menu.get(mMenu1CurIdx).mCurChildIdx).mCurChildIdx = index;
		mMenu3TabBar.setSelectButtonIndex(index);
	}	
	
	/**
	 * Navigation의 visible 유무를 결정한다.
	 * 
	 * @param isHidden
	 */
	public void setNavigationHidden(boolean isHidden) {
		// Affects only the level-2 bar area; the top area has its own visibility calls.
		mMenu2BackGround.setVisibility(isHidden ? View.GONE : View.VISIBLE);
	}	

	
	public void setURLViewFlag(boolean flag){
		mShow = flag;
	}	
	
	/**
	 * 지정된 Activity를 Content View에 띄운다.
	 * 
	 * @param item   ACTIVITY ID 
	 * @param entry  2레벨 메뉴 ID 
	 */
	public void startContentActivity(String item, String entry) {
		if (!App.getInstance().getMainStartActivityContext().getPopupID().equals(const_.S5(12024))
				&& mActivityManager.getCurrentId() != null
				&& getFullMenuId(mActivityManager.getCurrentId(), null).length() > 0 && item != null
				&& getFullMenuId(item, entry).length() > 0) {
			String s_fullMenuId = getFullMenuId(mCurrentActivityId, mCurrentMenuLv2Id).substring(2, 5);
			if (!getFullMenuId(item, entry).equals("")) {
				s_fullMenuId = getFullMenuId(item, entry).substring(2, 5);
			}
		}

		
		// 이전 화면 ID를 설정한다.
		if (m_bGotoInAppCert) {
			mSendInfo.setOldViewId(mGoingToOldViewId);
			m_bGotoInAppCert = false;
		} else {
			if(mActivityManager.getCurrentId() != null && mActivityManager.getCurrentId().length() == 5){
				mSendInfo.setOldViewId(mActivityManager.getCurrentId());
			} else {
				mSendInfo.setOldViewId(mCurrentActivityId);
			}
		}
		
		int s_MainIndex = -1;
		String viewID = "";
		// Numeric items are reduced to their view id before the registry lookup; other items are
		// looked up as given.
		if (Util.parseInteger(item) != 0) {
			s_MainIndex = getActivityIndex(getViewID(item));
			viewID = getViewID(item);
		} else {
			s_MainIndex = getActivityIndex(item);
			viewID = item;
		}
		
		// Category 4 and -1 screens leave the current ids alone, so back-stack rebuilding keeps
		// pointing at the last screen of another category.
		if (mMenuInfoTable.getCategory(viewID) != 4) {
			if (mMenuInfoTable.getCategory(viewID) != -1) {
				mCurrentActivityId = item;
				mCurrentMenuLv2Id = entry;
			}
		}
		// The old child's view is removed before the new decor view is added, so the content area
		// holds one child at a time.
		mContentLayout.removeAllViews();
		// These flags govern how LocalActivityManager treats a child already running under the
		// same id.
		mActivityIntentList.get(s_MainIndex).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		Window currentWindow = mActivityManager.startActivity(mActivityIdList
				.get(s_MainIndex).toString(),
				mActivityIntentList.get(s_MainIndex));
		View currentView = currentWindow.getDecorView();
	
		// Only when App.m_LC is set and the heap is over the threshold does it ask the view
		// manager to send the base activity.
		if (App.m_LC) {
			if (checkFreeMemory()) {
			App.getInstance().getMainStartActivityContext().getHeroSViewManager().sendBaseActivity();
			}
		}
		
		mContentLayout.addView(currentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
	}
	
	public void updateNavigation(){
		// Runs only once a non-empty full id exists: it reparses the tree on the main start
		// activity, restores the selection from mFullMenuID and rebuilds both bars.
		if (mFullMenuID != null) {
			if (!mFullMenuID.equals("")){
				App.getInstance().getMainStartActivityContext().parseMenuTable();
				refreshMenu3Table();
				mMenu3TabBar.removeView(mMenu3TabBar);
				mLayoutUp.removeView(mLayoutUp);
				makeAllMenuBar();
			}
		}
	}

	/**
	 * 이전 백버튼의 visiable 설정한다.
	 */
	public void visibleBackBtn(int visibility) {
		mBackStack.visibleBackBtn(visibility);
	}

	/**
	 * Menu2BarArea의 visiable 설정한다.
	 */
	public void visibleMenu2BarArea(int visibility) {
		mMenu2BackGround.setVisibility(visibility);
	}	
	
	/**
	 * 메뉴바 Area 전체의 visiable 설정한다.
	 */
	public void visibleMenuBarArea(int visibility) {
		mMenu2BackGround.setVisibility(visibility);
		mLayoutUp.setVisibility(visibility);
	}

	@Override
	public void onSelected(LLUITabBar bar, LLUIButton button, int index) {
		// Padding slots of the level-2 bar carry id "" and are ignored.
		if (button.getID().equals(""))
			return;
		
		if (bar.equals(mMenu3TabBar)) {
			mOnSelect = true;
			menu3Action(index);
			
		} else if (bar.equals(mMenu2TabBar)) {
			
            S2MenuInfo mS2MenuInfoLv2;
            S2MenuInfo mS2MenuInfoLv3;
			
			mOnSelect = false;
				
			// A tap on the already shown level-2 index does nothing. The target is the screen
			// remembered as selected under the tapped menu, and three checks run in order before
			// anything changes.
			if (mOldMenu2Id != index) {
				mS2MenuInfoLv2 = mS2Menu.get(mMenu1CurIdx).mArrChild
						.get(index);
				mS2MenuInfoLv3 = mS2MenuInfoLv2.mArrChild
						.get(mS2MenuInfoLv2.mCurChildIdx);
                String mCurViewID = mS2MenuInfoLv3.mId;
                
            int certMode = App.getInstance().getConnectionManager().getUserIDStatus();

            if (certMode > 0 && mMenuInfoTable.getUseCert(mCurViewID) && App.getInstance().getConnectionManager().getLoginServerMode() == 0) {
            	LUINotiPopup popup = null;
            	// Status values 1 to 3 each pick their own popup text.
            	switch (certMode) {
					case 1:
						popup = new LUINotiPopup(this,const_.S5(12011), const_.S5(12012), const_.S5(12013));
						break;
					case 2:
						popup = new LUINotiPopup(this, const_.S5(12008), const_.S5(12009), const_.S5(12010));
						break;
					case 3:
						popup = new LUINotiPopup(this,const_.S5(12005), const_.S5(12006), const_.S5(12007));
						break;
					default:
						break;
				}
				popup.setOnPressButtonListener(this);
				popup.setOnPressKeyListener(this);
				popup.showDialog();
                // Records the pending move but leaves mOldMenu2Id unchanged, so the popup's button
                // and key handlers can restore the bar to the old index.
                stateSet(mS2MenuInfoLv2);
     		return;
            } else if (App.getInstance().getHeroSViewManager().checkViewCanLoad(mCurViewID, 10)){
            	LUINotiPopup popup = new LUINotiPopup(this, const_.S5(12014), const_.S5(12015), const_.S5(12016));
				popup.setOnPressButtonListener( this);
            	popup.setOnPressKeyListener(this);
            	popup.showDialog();
                stateSet(mS2MenuInfoLv2);
				return;
			} else if (App.getInstance().getHeroSViewManager().checkViewCanLoad(mCurViewID, 11)){
				LUINotiPopup naviPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), const_.S5(12017), const_.S5(12018), const_.S5(12019), const_.S5(12020));
				naviPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
					@Override
					public boolean onPressButton(int index) {
						switch (index) {
						case 0:
							App.getInstance().getConnectionManager().setLoginServerMode(App.getInstance().getConnectionManager().getLoginServerMode());
							App.getInstance().getConnectionManager().doLogout();
							return true;
						case 1:
							return true;
						default:
							return true;
						}
					}
				});
				naviPopup.showDialog();
				return;
			}
		
                mOldFullMenuID = mFullMenuID;
                S2MenuInfo mMenu1Info = mS2Menu.get(mMenu1CurIdx);
                
                mMenu1Info.mCurChildIdx = index;
                // Builds the full id by joining the ids: "01" + "002" + "1003" gives "010021003".
                mFullMenuID = mMenu1Info.mId + mS2MenuInfoLv2.mId + mCurViewID;
				
                // A certification move is recorded as pending after the level-2 index has already
                // been set in the model, while mOldMenu2Id still holds the old index.
                if (mMenuInfoTable.getUseCert(mCurViewID)) {
                	if (App.getInstance().getHeroSViewManager().checkCertMode(mCurViewID)) {
                		stateSet(mS2MenuInfoLv2);
                		return;
                	}
                }
                // Tab changes push nothing to the back stack; makeMenu3Bar rebuilds level 3 and
                // starts the selected screen.
                mOldMenu2Id = index;
				makeMenu3Bar();
			} 
		}
	}

}
