/*
 * Combo selection listener that re-runs the outer view's requestNaeyeok query, but only while the
 * account view reports the password as accepted.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIButton;

// ─── 콤보 선택 리스너 (재조회 트리거) ────────────────────
class ISAJango_PopupView$3 implements HLUIComboButton.OnComboListener {
    final ISAJango_PopupView this$0;

    ISAJango_PopupView$3(final ISAJango_PopupView this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onSelected(final HLUIComboButton comboButton, final LLUIButton button, final int index) {
        // Without an accepted password, a combo change sends no query.
        if (this.this$0.accountView.isPasswordOk()) {
            this.this$0.requestNaeyeok();
        }
    }
}
