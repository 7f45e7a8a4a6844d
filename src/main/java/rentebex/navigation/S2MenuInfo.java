/*
 * Menu tree node holding a title, an id, child nodes, a parent id and a current child index.
 */
package rentebex.navigation;

import java.util.ArrayList;

public class S2MenuInfo {

	public String mTitle;
	public String mId;
	public ArrayList<S2MenuInfo> mArrChild = new ArrayList<S2MenuInfo>();
	
	public String mParentId;
	public String mIdIdx;
	public int		mCurChildIdx;
}
