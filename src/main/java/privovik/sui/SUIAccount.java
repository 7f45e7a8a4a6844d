/*
 * Sets which child controls of an account bar are shown for a numeric style code. It builds on
 * HLUIAccount, whose child views and style fields it uses directly. setStyle records the style and
 * sub-style, applies the visibility table in setButton, and only then calls the inherited
 * initAccountCtrl. The remaining public methods adjust a single child afterwards: the help
 * button's visibility, the checked state of the horizontal/vertical toggle, and that toggle's
 * layout weight.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;

public class SUIAccount extends HLUIAccount{
	HLUIComboButton m_suiAccountCombo;
	
	public SUIAccount(Context context){
		super(context);
	}
	public SUIAccount(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	/**
	 * Same as setStyle(nStyle, 0): the sub-style is reset to 0 before the buttons are laid out.
	 */
	public void setStyle(int nStyle)
	{
		this.m_Type = nStyle;
		this.m_TypeNumber = 0;
		setButton(this.m_Type);
		initAccountCtrl();
		switch(this.m_Type)
		{
			case 8:
				break;
			case 10:
				break;
		}
	}
	
	public void setStyle(int nStyle, int nSubStyle)
	{
		this.m_Type = nStyle;
		this.m_TypeNumber = nSubStyle;
		setButton(this.m_Type);
		initAccountCtrl();
		switch(this.m_Type)
		{
			case 8:
				break;
			case 10:
				break;
		}
	}

	/**
	 * Every listed case sets all nine children, so no visibility left by an earlier style survives
	 * a style change. An unlisted code such as 3, 13 or a negative value reaches default and
	 * leaves every child as it was.
	 */
	private void setButton(int type) {
		switch(type) {
		case 0:
		case 7:
		case 12:
		{
			m_secureInput.setVisibility(VISIBLE);
			m_searchBtn.setVisibility(VISIBLE);
			m_helpBtn.setVisibility(GONE);
			m_Sep1.setVisibility(GONE);
			m_Sep2.setVisibility(VISIBLE);
			m_Sep3.setVisibility(VISIBLE);
			m_Sep4.setVisibility(GONE);
			// Every case hides both the horizontal/vertical toggle and the horizontal order
			// button; only code calling the setters below changes them afterwards.
			m_Jango_GaroSero.setVisibility(GONE);
			m_KiwoomJumun_Horizontal.setVisibility(GONE);
			break;
		}
		case 1:
		case 2:
		{
			m_secureInput.setVisibility(VISIBLE);
			m_searchBtn.setVisibility(GONE);
			m_helpBtn.setVisibility(GONE);
			m_Sep1.setVisibility(GONE);
			m_Sep2.setVisibility(VISIBLE);
			m_Sep3.setVisibility(GONE);
			m_Sep4.setVisibility(GONE);
			m_Jango_GaroSero.setVisibility(GONE);
			m_KiwoomJumun_Horizontal.setVisibility(GONE);
			break;
		}
		case 4:
		{
			m_secureInput.setVisibility(VISIBLE);
			m_searchBtn.setVisibility(GONE);
			m_helpBtn.setVisibility(VISIBLE);
			m_Sep1.setVisibility(VISIBLE);
			m_Sep2.setVisibility(VISIBLE);
			m_Sep3.setVisibility(GONE);
			m_Sep4.setVisibility(GONE);
			m_Jango_GaroSero.setVisibility(GONE);
			m_KiwoomJumun_Horizontal.setVisibility(GONE);
			break;
		}
		case 5:
		{
			// INVISIBLE keeps the field's space in the row, unlike GONE, so the remaining controls
			// stay where they would be if the field were shown.
			m_secureInput.setVisibility(INVISIBLE);
			m_searchBtn.setVisibility(INVISIBLE);
			m_helpBtn.setVisibility(GONE);
			m_Sep1.setVisibility(GONE);
			m_Sep2.setVisibility(VISIBLE);
			m_Sep3.setVisibility(GONE);
			m_Sep4.setVisibility(GONE);
			m_Jango_GaroSero.setVisibility(GONE);
			m_KiwoomJumun_Horizontal.setVisibility(GONE);
			break;
		}
		case 6:
		{
			m_secureInput.setVisibility(INVISIBLE);
			m_searchBtn.setVisibility(VISIBLE);
			m_helpBtn.setVisibility(GONE);
			m_Sep1.setVisibility(GONE);
			m_Sep2.setVisibility(VISIBLE);
			m_Sep3.setVisibility(VISIBLE);
			m_Sep4.setVisibility(VISIBLE);
			m_Jango_GaroSero.setVisibility(GONE);
			m_KiwoomJumun_Horizontal.setVisibility(GONE);
			break;
		}
		case 8:
		{
			m_secureInput.setVisibility(VISIBLE);
			m_searchBtn.setVisibility(GONE);
			m_helpBtn.setVisibility(GONE);
			m_Sep1.setVisibility(GONE);
			m_Sep2.setVisibility(VISIBLE);
			m_Sep3.setVisibility(GONE);
			m_Sep4.setVisibility(VISIBLE);
			m_Jango_GaroSero.setVisibility(GONE);
			m_KiwoomJumun_Horizontal.setVisibility(GONE);
			break;
		}
		case 9:
		{
			// Only type 9 calls setBtnWeight; other types keep whatever button weights were
			// already in place.
			setBtnWeight(9);
			m_secureInput.setVisibility(VISIBLE);
			m_searchBtn.setVisibility(VISIBLE);
			m_helpBtn.setVisibility(VISIBLE);
			m_Sep1.setVisibility(GONE);
			m_Sep2.setVisibility(VISIBLE);
			m_Sep3.setVisibility(VISIBLE);
			m_Sep4.setVisibility(GONE);
			m_Jango_GaroSero.setVisibility(GONE);
			m_KiwoomJumun_Horizontal.setVisibility(GONE);
			break;
		}
		case 10:
		case 11:
		{
			m_secureInput.setVisibility(VISIBLE);
			m_searchBtn.setVisibility(VISIBLE);
			m_helpBtn.setVisibility(GONE);
			m_Sep1.setVisibility(GONE);
			m_Sep2.setVisibility(VISIBLE);
			m_Sep3.setVisibility(VISIBLE);
			m_Sep4.setVisibility(VISIBLE);
			m_Jango_GaroSero.setVisibility(GONE);
			m_KiwoomJumun_Horizontal.setVisibility(GONE);
			break;
		}
		default:
			break;
		}
	}
	
	public void setVisibleGaroBtn(boolean bSet) {
		m_Jango_GaroSero.setVisibility(GONE);
	}
	
	public void setVisibleGaroJumunBtn(boolean bSet) {
		m_KiwoomJumun_Horizontal.setVisibility(GONE);
	}
	
	/**
	 * Copies the flag straight into the toggle's checked state.
	 */
	public void setCheckedGaroBtn(boolean bSet) {
		if(bSet) {
			m_Jango_GaroSero.setChecked(true);
		} else {
			m_Jango_GaroSero.setChecked(false);
		}
	}
	
	/**
	 * The help button is hidden with GONE, so its space collapses instead of leaving a gap.
	 */
	public void setVisibleHelpBtn(boolean bSet) {
		if(bSet) {
			m_helpBtn.setVisibility(VISIBLE);
		} else {
			m_helpBtn.setVisibility(GONE);
		}
	}	

	/**
	 * The cast needs the toggle's parent to be a LinearLayout, or it throws ClassCastException.
	 * The weight becomes 20 when true and 40 when false, so false doubles the toggle's share of
	 * leftover row space relative to its siblings. Setting the params again makes the view lay out
	 * again.
	 */
	public void setChangeGaroBtnlayout(boolean bSet) {
		LinearLayout.LayoutParams layoutParams = null;
		if(bSet)
		{
			layoutParams = (LinearLayout.LayoutParams)m_Jango_GaroSero.getLayoutParams();
			layoutParams.weight = 20;
			m_Jango_GaroSero.setLayoutParams(layoutParams);
		}
		else
		{
			layoutParams = (LinearLayout.LayoutParams)m_Jango_GaroSero.getLayoutParams();
			layoutParams.weight = 40;
			m_Jango_GaroSero.setLayoutParams(layoutParams);
		}
	}
}
