/*
 * Holds the settings an LLUIRadioButton reads when it builds its buttons: ID, title and image
 * lists, background, colors, fonts, spacer width, overlay and whether the chosen button stays
 * clickable. Both constructors call initDefault first, so each field has a value, and each list is
 * empty but never null, before any caller changes it.
 */
package privovik.lui;

import kr.co.evladex.isa.R;

import rentebex.UIFont;

import raltavio.data.Array;

public class LLUIRadioButtonParam {
    public int m_iShowingBtnCnt;
    public UIFont m_uifFont;
    public Array<String> m_narrBtnID;
    public Array<String> m_narrBtnTitle;
    public Array<Integer> m_arrBtnNormalImageID;
    public Array<Integer> m_arrBtnSelectedImageID;
    public int m_iBackgroundImage;
    public int m_iTextColor;
    public int m_iSelectedTextColor;
    public UIFont m_uiSelFont;
    public int m_iMarginWidth;
    public boolean m_bEnableOverlay;
    public boolean m_continues;

    public LLUIRadioButtonParam () {
        initDefault();
    }

    /**
     * This package-private constructor leaves m_uiSelFont null and m_bEnableOverlay false, taking
     * both from initDefault.
     */
    LLUIRadioButtonParam(int iShowingBtnCnt, UIFont font, Array<String> narrBtnID,
            Array<String> narrTitle, Array<Integer> arrNormalImage, Array<Integer> arrSelectedImage,
            int bgImage, int textColor, int selTextColor, int iMarginWidth, boolean isCon) {
        initDefault();

        m_iShowingBtnCnt = iShowingBtnCnt;
        m_uifFont = font;
        m_narrBtnID = narrBtnID;
        m_narrBtnTitle = narrTitle;
        m_arrBtnNormalImageID = arrNormalImage;
        m_arrBtnSelectedImageID = arrSelectedImage;
        m_iBackgroundImage = bgImage;
        m_iTextColor = textColor;
        m_iSelectedTextColor = selTextColor;
        m_iMarginWidth = iMarginWidth;
        m_continues = isCon;
    }

   
    private void initDefault() {
        m_iShowingBtnCnt = 0;
        m_uifFont = new UIFont();
        // Empty lists yield zero buttons, and because they are not null, the size checks in
        // LLUIRadioButton can run safely.
        m_narrBtnID = new Array<String>();
        m_narrBtnTitle = new Array<String>();
        m_arrBtnNormalImageID = new Array<Integer>();
        m_arrBtnSelectedImageID = new Array<Integer>();
        m_iBackgroundImage = 0;
        m_iTextColor = R.color.BLACK;
        m_iSelectedTextColor = R.color.WHITE;
        // A null here is replaced with m_uifFont by LLUIRadioButton.setInitValue.
        m_uiSelFont = null;
        m_iMarginWidth = 0;
        m_bEnableOverlay = false;
        m_continues = false;
    }
}
