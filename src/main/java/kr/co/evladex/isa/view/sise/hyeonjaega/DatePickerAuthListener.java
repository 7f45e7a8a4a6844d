package kr.co.evladex.isa.view.sise.hyeonjaega;

import privovik.lui.LLUIDatePicker;

class DatePickerAuthListener implements LLUIDatePicker.OnDatePickerListener
{
    final ISAChulgeum outer;
    
    DatePickerAuthListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public void OnData(String y, String m, String d)
    {
        if (outer.accountSlot2.isPasswordOk())
        {
            outer.requestInquiry();
        }
    }
}
