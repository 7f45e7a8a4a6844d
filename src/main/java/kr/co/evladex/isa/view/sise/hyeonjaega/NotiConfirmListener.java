/*
 * Popup button handler with no action; it returns true whatever id is pressed and never uses
 * outer.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.popup.LUINotiPopup;

class NotiConfirmListener implements LUINotiPopup.OnPressButtonListener
{
    final ISAChulgeum outer;
    
    NotiConfirmListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public boolean onPressButton(int id)
    {
        return true;
    }
}
