package kr.co.evladex.isa.view.sise.hyeonjaega;

import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;

import privovik.lui.LLUIButton;
import privovik.lui.LLUIRadioButton;

import unnamed.StringDecryptor;

class RadioSelectListener implements LLUIRadioButton.OnRadioButtonListener
{
    final ISAChulgeum outer;
    
    RadioSelectListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public void onSelected(LLUIRadioButton group, LLUIButton selected)
    {
        outer.confirmPopup.setShow(false);
        outer.accountIndex = group.getSelectButtonIndex();
        outer.applySelection(outer.accountIndex, false);
        GlobalValues.g_isStart = StringDecryptor.decryptBytesL(-66282283, -860772055, 849510722, 1995978811, new byte[]{});
    }
}
