/*
 * Click handler that runs outer.validateAndWithdraw and then invokes a decoded no-argument method
 * on its dialog.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.app.Dialog;
import android.view.View;

import unnamed.StringDecryptor;

class WithdrawDialogClickListener implements View.OnClickListener
{
    final ISAChulgeum outer;
    final Dialog dialog;
    
    WithdrawDialogClickListener(ISAChulgeum outer, Dialog dialog)
    {
        this.outer = outer;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view)
    {
        try
        {
            outer.validateAndWithdraw();
            // Runs only after validateAndWithdraw returns; if that call throws, the dialog method
            // is skipped and the error is rethrown unchanged.
            dialog.getClass().getMethod(StringDecryptor.decryptBytesK(-1525071752, -879214182, -1996326058, new byte[]{}, 782275396)).invoke(dialog);
        }
        catch (Throwable reflectionError) { throw sneakyThrow(reflectionError); }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T { throw (T) error; }
}
