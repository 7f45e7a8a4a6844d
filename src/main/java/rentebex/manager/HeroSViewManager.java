/*
 * Holds the shared screen helpers for the main start activity: two wait covers, three numeric
 * keypads, lists of open notice popups, registered root views and a list of BaseActivity
 * instances. Navigation code calls checkViewCanLoad to test a screen ID against menu flags and
 * login state. checkCertMode uses the certificate test to show a popup that either starts
 * certificate work or sends the user back to the previous menu. Root views and activities are
 * added by setViewMemory and setBaseActivity and later released by setViewMemoryDelete and
 * sendBaseActivity, so registration must happen before those cleanups for them to have any effect.
 */
package rentebex.manager;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.stealien.const_;

import java.util.ArrayList;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.rentebex.MainStartActivity;

import privovik.lui.ISAWaitCover;
import privovik.popup.LUINotiPopup;
import privovik.popup.LUIUpdateNotiPopup;
import privovik.sui.SUINumberKeypad;
import privovik.sui.SUIWaitCover;

import rentebex.base.BaseActivity;
import rentebex.etc.LogUtility;
import rentebex.v3.V3Interface;

public class HeroSViewManager
{
	/**
	 * Check modes for checkViewCanLoad; the values serve only as switch labels and need not be
	 * contiguous.
	 */
	public static final int	NAV_CHECK_CERT						= 0;
	public static final int NAV_CHECK_USE_ONLY_JUSIK            = 9;
	public static final int NAV_CHECK_USE_ONLY_KIWODEURIM       = 10;
	public static final int NAV_CHECK_NOT_USE_KIWODEURIM_NO_MEMBER = 11;

	private ISAWaitCover						mIsaWaitCover;
    private SUINumberKeypad                     mKeypad;
    private SUINumberKeypad                     mKeypad1;
    private SUINumberKeypad                     mKeypad2;
	/**
	 * Captured once in the constructor and used for menu-table lookups, while the other methods
	 * fetch the activity from App on each call.
	 */
	private MainStartActivity					m_context;
	/**
	 * m_BaseActivity is the latest activity passed to setBaseActivity and is the one
	 * sendBaseActivity keeps; mBaseActivity holds every registered activity in order, oldest
	 * first.
	 */
	private BaseActivity						m_BaseActivity;
	private ArrayList<LUINotiPopup>				popupList;
	private ArrayList<LUIUpdateNotiPopup>       popupUpdateList;
	private SUIWaitCover						mWaitCover;
	/**
	 * Registered root ViewGroups, each stored at most once, ordered by when they were last
	 * registered.
	 */
	private ArrayList<View>						mRootView;
	private ArrayList<BaseActivity>				mBaseActivity;

	public HeroSViewManager()
	{
		// All helpers are tied to the activity App reports at construction time; only mKeypad can
		// be rebuilt later, through setInitNumberKeypad.
		m_context = App.getInstance().getMainStartActivityContext();
		mWaitCover = new SUIWaitCover(App.getInstance().getMainStartActivityContext());
		mIsaWaitCover = new ISAWaitCover(App.getInstance().getMainStartActivityContext());
		mRootView = new ArrayList<View>();
		mBaseActivity = new ArrayList<BaseActivity>();
		popupList = new ArrayList<LUINotiPopup>();
		popupUpdateList = new ArrayList<LUIUpdateNotiPopup>();
        mKeypad = new SUINumberKeypad(App.getInstance().getMainStartActivityContext(),null);
        mKeypad1 = new SUINumberKeypad(App.getInstance().getMainStartActivityContext(),null);
        mKeypad2 = new SUINumberKeypad(App.getInstance().getMainStartActivityContext(),null);
	}
	
	public void addNotiPopup(LUINotiPopup a_popup)
	{
		popupList.add(a_popup);
	}
	
	public void addUpdateNotiPopup(LUIUpdateNotiPopup a_popup)
	{
		popupUpdateList.add(a_popup);
	}
	
	/**
	 * Moves a_base to the end of mBaseActivity, matching by reference; an unregistered activity is
	 * ignored and m_BaseActivity is left unchanged. Example: [A,B,C] with B becomes [A,C,B].
	 */
	public void changeCurrentBaseActivity(BaseActivity a_base)
	{
		for (int i = 0; i < mBaseActivity.size(); i++)
		{
			if (mBaseActivity.get(i) == a_base)
			{
				mBaseActivity.remove(i);
				mBaseActivity.add(a_base);
				break;
			}
		}
	}

	/**
	 * Returns true when the screen needs a certificate the current login lacks, in which case a
	 * popup is shown instead; false means the caller may load the screen. Which popup appears
	 * depends on the certificate count the service reports.
	 */
	public boolean checkCertMode(String a_sTRANID)
    {
		if (!App.getInstance().getHeroSViewManager().checkViewCanLoad(a_sTRANID, HeroSViewManager.NAV_CHECK_CERT))
		{
			// 공동인증서가 있을시 인증서 등록여부를 물어 본다.
			int tempCurrentCountOfCertificate = App.getInstance().getService().getCertificateCount(); 
			if (tempCurrentCountOfCertificate > 0)
			{
				// With at least one certificate, button 0 starts connection process 10, and button
				// 1 restores the full menu ID before returning to the previous menu.
				LUINotiPopup tempPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), const_.S4(11623), const_.S4(11624), const_.S4(11625), const_.S4(11626));				
				tempPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() 
				{
					@Override
					public boolean onPressButton(int a_value) 
					{
						switch(a_value)
						{
						  case 0:
							App.getInstance().getConnectionManager().BeginProcess(10);
							break;
						  case 1:
							App.getInstance().getMainStartActivityContext().revertFullMenuId();
							
							// Return path: when getOnSelect is true only the third-level tab is
							// restored; otherwise the second-level menu is reopened and its tab
							// selected.
							if (App.getInstance().getMainStartActivityContext().getOnSelect())
						 		 App.getInstance().getMainStartActivityContext().setMenu3TabBarIndex(App.getInstance().getMainStartActivityContext().getOldMenu3Id());
						 	else
						 	{
						 		 App.getInstance().getMainStartActivityContext().goBackMenu(App.getInstance().getMainStartActivityContext().getOldMenu2Id());
						 		 App.getInstance().getMainStartActivityContext().setMenu2TabBarIndex(App.getInstance().getMainStartActivityContext().getOldMenu2Id());
							}
							break;
						}	
						return true;
					}
				});
				tempPopup.showDialog();
			}
			else
			{
				// 없을시는 인증서 등록단으로 이동
				LUINotiPopup tempPopup = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), const_.S4(11619), const_.S4(11620), const_.S4(11621), const_.S4(11622));				
				// Without a certificate, button 0 raises both cert-mode flags before opening a
				// fixed view, and button 1 goes back without the revertFullMenuId call used in the
				// other branch.
				tempPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() 
				{
					@Override
					public boolean onPressButton(int a_value) 
					{
						switch(a_value)
						{
						  case 0:
								App.m_CertMode = true;
								App.m_CertMode2 = true;					
								App.getInstance().getMainStartActivityContext().gotoView(const_.S4(11618),true,null,true);
							  break;
						  case 1:
								
								if (App.getInstance().getMainStartActivityContext().getOnSelect())
							 		 App.getInstance().getMainStartActivityContext().setMenu3TabBarIndex(App.getInstance().getMainStartActivityContext().getOldMenu3Id());
							 	else
							 	{
							 		 App.getInstance().getMainStartActivityContext().goBackMenu(App.getInstance().getMainStartActivityContext().getOldMenu2Id());
							 		 App.getInstance().getMainStartActivityContext().setMenu2TabBarIndex(App.getInstance().getMainStartActivityContext().getOldMenu2Id());
								}
							break;
						}	
						return true;
					}
				});
				tempPopup.showDialog();
			}
			return true;			
		}
		else
			return false;		
    }

	/**
	 * Returns true when screen a_sTRANID passes the test chosen by a_checkMode. When a case's
	 * condition fails it breaks to the final return false, and unknown modes also return false.
	 */
	public boolean checkViewCanLoad(String a_sTRANID, int a_checkMode)
	{
		App.getInstance().getConnectionManager().getLoginServerMode();
		App.getInstance().getConnectionManager().getLoginMode();

		switch(a_checkMode)
		{
			case HeroSViewManager.NAV_CHECK_CERT:
			{
				// The cert check passes outright for the ESU flag or an emergency ID, before any
				// menu-table lookup.
				if (App.ESU)
					return true;

				if (App.getInstance().getConnectionManager().isEmergencyID() == true)
					return true;

				// 인증서가 필요 없는 화면이거나 인증서 로그인 상태이면 처리.
				if (m_context.mMenuInfoTable.getUseCert(a_sTRANID) == false
						|| App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT() == true)
					return true;
			}
			break;

			case HeroSViewManager.NAV_CHECK_USE_ONLY_JUSIK:
			{
				if (m_context.mMenuInfoTable.getbUseOnlyJusik(a_sTRANID) == true)
					return true;
			}
			break;

			case HeroSViewManager.NAV_CHECK_USE_ONLY_KIWODEURIM:
			{
				// Passes only when the screen is marked for that member group and the user is not
				// a non-member.
				if (m_context.mMenuInfoTable.getbUseOnlyKiwodeurimMember(a_sTRANID) == true)
					if (!App.getInstance().getUserInfo().mNonMember)
						return true;
			}
			break;

			case HeroSViewManager.NAV_CHECK_NOT_USE_KIWODEURIM_NO_MEMBER:
			{
				// Passes only for a non-member, and only when the screen's flag for excluding
				// non-members is false.
				if (App.getInstance().getUserInfo().mNonMember == true)
					if (m_context.mMenuInfoTable.getbNotUseKiwodeurimNoMember(a_sTRANID) == false)
						return true;
			}
			break;

			default:
				break;
		}

		return false;
	}

	public void clearISAWaitCover()
	{
		mIsaWaitCover.clearWaitCover();
	}

	public void clearWaitCover()
	{
		mWaitCover.clearWaitCover();
	}

    public SUINumberKeypad getNumberKeypad()
    {
        return mKeypad;
    }

    public SUINumberKeypad getNumberKeypad1()
    {
        return mKeypad1;
    }

    public SUINumberKeypad getNumberKeypad2()
    {
        return mKeypad2;
    }

	public ArrayList<LUINotiPopup> getPoupList()
	{
		return popupList;
	}
	
	/**
	 * Reports by reference whether a_root is registered; null and non-ViewGroup views are never
	 * registered, because setViewMemory stores only ViewGroups.
	 */
	public boolean getViewMemory(View a_root)
	{
		if (a_root == null)
			return false;

		if (a_root instanceof ViewGroup)
		{
			for(int i=0;i<mRootView.size();i++)
			{
				if (mRootView.get(i) == a_root)
				{
					return true;
				}
			}
		}
		else
			return false;
		
		return false;
	}
	
	public ArrayList<LUIUpdateNotiPopup> geteUpdatePoupList()
	{
		return popupUpdateList;
	}

	public void hideWaitCover()
	{
		LogUtility.common_l(false, const_.S4(11627), const_.S4(11628));
		mWaitCover.hideWaitCover();
	}

	public void lockScreenRotation()
	{
		// Pins the current portrait or landscape orientation; any other configuration value leaves
		// the requested orientation unchanged. unlockScreenRotation undoes this.
		switch (App.getInstance().getMainStartActivityContext().getResources().getConfiguration().orientation)
		{
			case Configuration.ORIENTATION_PORTRAIT:
				App.getInstance().getMainStartActivityContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				App.getInstance().getMainStartActivityContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
		}
	}

	/**
	 * Dismisses every tracked popup but keeps them in popupList; entries are dropped only through
	 * removeNotiPopupList.
	 */
	public void removeNotiPopup()
	{
		for(int i=0;i<popupList.size();i++)
		{
			popupList.get(i).dismissDialog();
		}
	}
	
	/**
	 * Removes entries that are the same object as a_popup.
	 */
	public void removeNotiPopupList(LUINotiPopup a_popup)
	{
		for(int i=0;i<popupList.size();i++)
		{
			if (popupList.get(i) == a_popup)
			{
				popupList.remove(i);
			}
		}
	}
	
	public void removeUpdateNotiPopup()
	{
		for(int i=0;i<popupUpdateList.size();i++)
		{
			popupUpdateList.get(i).dismissDialog();
		}
	}
	
	public void removeUpdateNotiPopupList(LUIUpdateNotiPopup a_popup)
	{
		for(int i=0;i<popupUpdateList.size();i++)
		{
			if (popupUpdateList.get(i) == a_popup)
			{
				popupUpdateList.remove(i);
			}
		}
	}
	
	/**
	 * Does nothing before setBaseActivity has run, or when there are two or fewer entries.
	 * Otherwise it frees all but the last two activities and resets the list to hold only
	 * m_BaseActivity. Example: [A,B,C,D] frees A and B and leaves [D] when D was the last one set.
	 */
	public void sendBaseActivity()
	{
		if (m_BaseActivity == null)
			return;
		
		if (mBaseActivity.size() > 2)
		{
			for(int i=0;i<mBaseActivity.size()-2;i++)
			{
				mBaseActivity.get(i).setMemoryFree();
			}
			
			mBaseActivity.clear();
			mBaseActivity.add(m_BaseActivity);
		}
	}
	
	public void setBaseActivity(BaseActivity a_BaseActivity)
	{
		m_BaseActivity = a_BaseActivity;
		mBaseActivity.add(a_BaseActivity);
	}

    /**
     * Replaces only mKeypad with a new instance on the current activity; mKeypad1 and mKeypad2
     * keep their original instances, and callers still holding the old reference keep using it.
     */
    public void setInitNumberKeypad()
    {
        mKeypad = new SUINumberKeypad(App.getInstance().getMainStartActivityContext(),null);
    }
	
	/**
	 * Null and non-ViewGroup roots are ignored; a root that is already registered is removed
	 * first, so adding it again moves it to the end.
	 */
	public void setViewMemory(View a_root)
	{
		if (a_root == null)
			return;
		
		if (a_root instanceof ViewGroup)
		{
			for (int i = 0; i < mRootView.size(); i++)
			{
				if (mRootView.get(i) == a_root)
				{
					mRootView.remove(i);
				}
			}
			
			mRootView.add(a_root);
		}
	}
	
	public void setViewMemoryDelete()
	{
		// A pending switch to V3 skips one cleanup: the flag is cleared and the registered roots
		// are kept.
		if(V3Interface.getGotoV3())
		{
			V3Interface.setGotoV3(false);
			return;
		}
		
		// Strips every root except the last one registered, then forgets them all. Example: with
		// three roots, indices 0 and 1 are stripped and the third is only dropped from the list.
		for(int i=0;i<mRootView.size()-1;i++)
		{
			setViewMemoryDelete(mRootView.get(i));
		}
		mRootView.clear();
	}
	
	/**
	 * Recursively clears background and image drawables under a_root and detaches the children of
	 * non-adapter groups.
	 */
	public void setViewMemoryDelete(View a_root)
	{
		if (a_root == null)
			return;

		a_root.setBackgroundDrawable(null);
		
		if (a_root instanceof ViewGroup)
		{
			ViewGroup child = (ViewGroup)a_root;
			int count = child.getChildCount();
			// Children are visited before removeAllViews, because getChildAt could no longer reach
			// them after they are removed.
			for (int i = 0; i < count; i++)
			{
				setViewMemoryDelete(child.getChildAt(i));
			}
			
			// AdapterView rejects removeAllViews with UnsupportedOperationException, so its
			// children have their drawables cleared but stay attached.
			if(!(a_root instanceof AdapterView))
				child.removeAllViews();
		}

		// ImageView is not a ViewGroup, so its drawable is cleared in this separate check.
		if (a_root instanceof ImageView)
		{
			ImageView tempImage = (ImageView)a_root;
			tempImage.setImageDrawable(null);
		}
		
		return;
	}

	public void showISAWaitCover()
	{
		mIsaWaitCover.showWaitCover();
	}

	/**
	 * Logs, then shows the SUI cover; hideWaitCover mirrors this, while the ISA cover is driven
	 * separately by showISAWaitCover and clearISAWaitCover.
	 */
	public void showWaitCover()
	{
		LogUtility.common_l(false, const_.S4(11629), const_.S4(11630));
		mWaitCover.showWaitCover();
	}
	
	public void unlockScreenRotation()
	{
		App.getInstance().getMainStartActivityContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}
}
