/*
 * Plain set of public fields configuring a tab bar. Both constructors first call initDefault so
 * every field starts from a known value. The package-private constructor then overwrites the
 * button, font, color, margin and gravity fields with its arguments. Fields it does not take, such
 * as the selected font, fit, auto-move, left, right, padding and the image list, keep their
 * defaults and are set directly by callers.
 */
package privovik.lui;

import android.view.Gravity;

import java.util.ArrayList;

import kr.co.evladex.isa.R;

import rentebex.UIFont;

import raltavio.data.Array;

public class LLUITabBarParam {
	public int m_iShowingBtnCnt = 0;
	public UIFont m_uifFont;
	public UIFont m_uiSelFont;
	public Array<String> m_narrBtnID;
	public Array<String> m_narrBtnTitle;
	public Array<Integer> m_arrBtnNormalImageID;
	public Array<Integer> m_arrBtnSelectedImageID;
	public int m_iBackgroundImage;
	public int m_iTextColor;
	public int m_iSelectedTextColor;
	public int m_iMarginWidth;
	public int m_gravity;
	

	public boolean m_bFit;
	public int m_iLeft;
	public int m_iRight;
	
	public int m_iPaddingT;
	public int m_iPaddingB;
	public int m_iPaddingL;
	public int m_iPaddingR;
	public ArrayList<Integer> m_arrImg;
	
	public boolean m_bAutoMove;
	
	public LLUITabBarParam(){
        initDefault();
	}
	
	/**
	 * Package-private, so only code in this package can build a filled-in parameter. The arrays
	 * passed in are stored as references, so later changes to them show through here.
	 */
	LLUITabBarParam(int showingBtnCnt, UIFont uifontInactive, Array<String> btnIDs, Array<String> btnTitles,
			Array<Integer> btnNormalImageIDs, Array<Integer> btnSelectedImageIDs, int backgroundImage, 
            int textColor, int selectedTextColor, int marginWidth, int gravity){
        initDefault();

		this.m_iShowingBtnCnt = showingBtnCnt;
		this.m_uifFont = uifontInactive;
        this.m_narrBtnID = btnIDs;
		this.m_narrBtnTitle = btnTitles;
        this.m_arrBtnNormalImageID = btnNormalImageIDs;
        this.m_arrBtnSelectedImageID = btnSelectedImageIDs;
        this.m_iBackgroundImage = backgroundImage;
        this.m_iTextColor = textColor;
        this.m_iSelectedTextColor = selectedTextColor;
		this.m_iMarginWidth = marginWidth;
		this.m_gravity = gravity;
	}

    /**
     * Defaults use empty arrays instead of null, so callers can add to them without checks.
     * m_uiSelFont and m_arrImg are the only object fields left null. The text colors hold color
     * resource IDs, not color values, and need resolving through Resources.
     */
    private void initDefault(){
        m_iShowingBtnCnt = 0;
        m_uifFont = new UIFont();
        m_uiSelFont = null;
        m_narrBtnID = new Array<String>();
        m_narrBtnTitle = new Array<String>();
        m_arrBtnNormalImageID = new Array<Integer>();
        m_arrBtnSelectedImageID = new Array<Integer>();
        m_iBackgroundImage = 0;
        m_iTextColor = R.color.BLACK;
        m_iSelectedTextColor = R.color.WHITE;
        m_iMarginWidth = 0;
        m_gravity = Gravity.CENTER;

        m_bFit = false;
        m_bAutoMove = false;

        m_iPaddingT = 0;
        m_iPaddingB = 0;
        m_iPaddingL = 0;
        m_iPaddingR = 0;
		m_arrImg = null;
    }
}
