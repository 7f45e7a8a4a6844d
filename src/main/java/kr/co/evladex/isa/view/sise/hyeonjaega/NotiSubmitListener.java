/*
 * Button 0 triggers outer.submitChulgeum; any other id does nothing, and every press returns true.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.popup.LUINotiPopup;

class NotiSubmitListener implements LUINotiPopup.OnPressButtonListener
{
    final ISAChulgeum outer;
    
    NotiSubmitListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public boolean onPressButton(int id)
    {
        if (id == 0) outer.submitChulgeum();
        return true;
    }
}
