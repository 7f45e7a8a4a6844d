/*
 * Button 1 re-selects the current tab by passing outer.accountIndex to onTabSelected; other ids
 * are ignored, and every press returns true.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.popup.LUINotiPopup;

class NotiTabSwitchListener implements LUINotiPopup.OnPressButtonListener
{
    final ISAChulgeum outer;
    
    NotiTabSwitchListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public boolean onPressButton(int id)
    {
        switch (id)
        {
            case 1:
                outer.onTabSelected(outer.accountIndex);
                break;
        }
        return true;
    }
}
