/*
 * On button 0, logs the connection out and then releases the screen through outer.setFree; every
 * button, including any other id, returns true.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import kr.co.evladex.isa.App;

import privovik.popup.LUINotiPopup;

class LogoutNotiListener implements LUINotiPopup.OnPressButtonListener
{
    final ISAChulgeum outer;
    
    LogoutNotiListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public boolean onPressButton(int id)
    {
        if (id == 0)
        {
            App.getInstance().getConnectionManager().doLogout();
            outer.setFree();
        }
        return true;
    }
}
