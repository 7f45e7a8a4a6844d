/*
 * Button listener for a notice popup. Pressing button index 0 logs out through the app's
 * connection manager and then calls setFree on the outer view; any other index does nothing.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import kr.co.evladex.isa.App;

import privovik.popup.LUINotiPopup;

// ─── 로그아웃 처리 ───────────────────────────────────────
class ISAJango_PopupView$7 implements LUINotiPopup.OnPressButtonListener {
    final ISAJango_PopupView this$0;

    ISAJango_PopupView$7(final ISAJango_PopupView this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public boolean onPressButton(final int buttonIndex) {
        if (buttonIndex == 0) {
            App.getInstance().getConnectionManager().doLogout();
            this.this$0.setFree();
        }
        // Returns true for every index, including those that did nothing.
        return true;
    }
}
