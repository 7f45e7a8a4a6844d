/*
 * Shows popups in the context given at construction. One kind is a notice dialog that puts the
 * caller's message between two strings built at run time; the other is an SUIPopup titled with the
 * message. The constructor also caches the app's main start activity. A listener can be stored,
 * but its interface declares no methods.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.content.Context;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.rentebex.MainStartActivity;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUIPopup;

import unnamed.StringDecryptor;

public class SystemPopupManager{

	private Context           context;
    private MainStartActivity mainStartActivity;
    private $OnSystemPopupManagerListener listener;

	public SystemPopupManager(Context context) {
		this.context = context;

		mainStartActivity = App.getInstance().getMainStartActivityContext();

	}

	public void setOnSystemPopupManagerFunctionListener($OnSystemPopupManagerListener listener){
		this.listener = listener;

	}

	public void showPopup(String str) {
        // The dialog is built and shown in one step, so each call opens a new dialog.
        new LUINotiPopup(context, StringDecryptor.decryptBytesG(-660282763, 284105824, 924248210, new byte[0]), str, StringDecryptor.decryptBytesJ(-84488372, 1046824345, new byte[0], -1534448494, 145032774)).showDialog();

	}

    public void showTostPopup(String str) {
        SUIPopup ts = new SUIPopup(context);
        // Style and title are set before show() so the popup appears already configured.
        ts.setStyle(1);
        ts.setTitle(str);
        ts.show();


    }


	/**
	 * Declares no methods, so a stored listener gives the manager nothing to call.
	 */
	public interface $OnSystemPopupManagerListener {

	}

}
