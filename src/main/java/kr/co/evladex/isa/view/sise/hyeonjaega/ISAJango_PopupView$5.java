/*
 * Date picker listener that does not read the picked date at all. Each date change re-sends the
 * outer view's requestNaeyeok query, guarded by the account view's password check.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.lui.LLUIDatePicker;

// ─── 날짜 리스너들 (재조회 트리거) ───────────────────────
class ISAJango_PopupView$5 implements LLUIDatePicker.OnDatePickerListener {
    final ISAJango_PopupView this$0;

    ISAJango_PopupView$5(final ISAJango_PopupView this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void OnData(final String year, final String month, final String day) {
        if (this.this$0.accountView.isPasswordOk()) {
            this.this$0.requestNaeyeok();
        }
    }
}
