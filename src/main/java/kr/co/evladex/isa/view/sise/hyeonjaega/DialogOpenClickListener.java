/*
 * Click handler that invokes a no-argument method, named by a decoded string, on the dialog it was
 * built with.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.app.Dialog;
import android.view.View;

import unnamed.StringDecryptor;

class DialogOpenClickListener implements View.OnClickListener
{
    final ISAChulgeum outer;
    final Dialog dialog;
    
    DialogOpenClickListener(ISAChulgeum outer, Dialog dialog)
    {
        this.outer = outer;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view)
    {
        try { dialog.getClass().getMethod(StringDecryptor.decryptBytesG(-988017221, 1903429911, -425531107, new byte[]{})).invoke(dialog); }
        catch (Throwable reflectionError) { throw sneakyThrow(reflectionError); }
    }

    /**
     * Rethrows any Throwable unchanged, since the cast to T is erased. An
     * InvocationTargetException therefore propagates still wrapped, and the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T { throw (T) error; }
}
