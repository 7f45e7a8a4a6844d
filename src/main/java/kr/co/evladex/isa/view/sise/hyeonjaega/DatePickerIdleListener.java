/*
 * Date picker callback that takes no action; the picked year, month and day are discarded, and
 * outer is never used.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.lui.LLUIDatePicker;

class DatePickerIdleListener implements LLUIDatePicker.OnDatePickerListener
{
    final ISAChulgeum outer;
    
    DatePickerIdleListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public void OnData(String y, String m, String d)
    {
        // Intentionally empty
    }
}
