/*
 * Popup button handler that ignores the pressed id, performs no action, and always returns true.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.popup.LUINotiPopup;

class NotiKeepOpenListener implements LUINotiPopup.OnPressButtonListener
{
    final ISAChulgeum outer;
    
    NotiKeepOpenListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public boolean onPressButton(int id)
    {
        return true;
    }
}
