/*
 * Listener for the popup's tab radio group. On each selection it copies the selected button index
 * into the outer view's currentTab and then asks the outer view to show that tab.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.lui.LLUIButton;
import privovik.lui.LLUIRadioButton;

// ─── 탭 전환 ─────────────────────────────────────────────
class ISAJango_PopupView$1 implements LLUIRadioButton.OnRadioButtonListener {
    final ISAJango_PopupView this$0;

    ISAJango_PopupView$1(final ISAJango_PopupView this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onSelected(final LLUIRadioButton radioButton, final LLUIButton button) {
        // currentTab is written before showTab runs, so the stored tab and the tab on screen
        // agree.
        this.this$0.currentTab = radioButton.getSelectButtonIndex();
        this.this$0.showTab(this.this$0.currentTab);
    }
}
