/*
 * Popup button handler with no action; every id, pressed or not handled, gets true back.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.popup.LUINotiPopup;

class NotiDismissListener implements LUINotiPopup.OnPressButtonListener
{
    final ISAChulgeum outer;
    
    NotiDismissListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public boolean onPressButton(int id)
    {
        return true;
    }
}
