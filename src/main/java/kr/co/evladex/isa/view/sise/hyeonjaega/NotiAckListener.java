/*
 * Popup button handler that does nothing and returns true for every button id.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.popup.LUINotiPopup;

class NotiAckListener implements LUINotiPopup.OnPressButtonListener
{
    final ISAChulgeum outer;
    
    NotiAckListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public boolean onPressButton(int id)
    {
        return true;
    }
}
