/*
 * Shows a modal list of certificates and lets the user pick one. The constructor hands the given
 * vector to initList, which wraps each certificate in a CertItem, builds a CertItemAdapter,
 * preselects the certificate that the main start activity reports as selected, and adds a ListView
 * backed by that adapter to the modal. Tapping a row stores its position in the adapter, reports
 * button 1 to the modal listener and dismisses the popup. Callers then read the choice through
 * getSelectedCertItem or getSelectedCertItemIndex.
 */
package kr.co.evladex.isa.view.other;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selvetra.ks.KSCertificate;
import com.telvolin.cert.CertItem;
import com.telvolin.cert.CertItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIListModal;

import unnamed.StringDecryptor;

/**
 * 인증서 선택 페이지
 */
public class CertSelectPopup extends SUIListModal {

	private Vector<KSCertificate> certs;
	
	/**
	 * Stays null when the constructor gets a null vector, which is why getSelectedCertItem checks
	 * it first.
	 */
	private CertItemAdapter certAdapter;
	
	public CertSelectPopup(Context context, int id, Vector<KSCertificate> certs) {
		// A blank View goes to SUIListModal as the content, along with 425, 700 and id; the real
		// list is attached later by initList through addSubViewChild.
		super(context, new View(context), 425, 700, id);
		
		initList(context, certs);
	}
	
	private void initList(Context context, Vector<KSCertificate> certs) {
		
		// With a null vector no adapter or list is built, so the modal shows only the blank
		// content view.
		if(certs == null) {
			return;
		}
		
		// 인증서 목록과 어뎁터
		certAdapter = new CertItemAdapter(buildCertItems(certs));
		
		// 선택된 인증서가 있으면 선택 처리
		certAdapter.setSelectCert(App.getInstance().getMainStartActivityContext().getSelectedPubCert());
		
		// 인증서 리스트
		ListView certListView = createListView(context, certAdapter);
		
		addSubViewChild(certListView);
	}
	
	/**
	 * Keeps the vector's order, one CertItem per certificate; an empty vector gives an empty list.
	 * Each step is a reflective call whose method name comes from StringDecryptor, and any failure
	 * leaves through rethrow unchecked.
	 */
	private ArrayList<CertItem> buildCertItems(Vector<KSCertificate> certs) {
		try {
			// 인증서 목록 저장할 리스트
			ArrayList<CertItem> certItems = new ArrayList<CertItem>();
			
			// 파라메터로 받은 인증서 목록을 처리
			Iterator<?> itr = (Iterator<?>) certs.getClass().getMethod(StringDecryptor.decryptBytesK(-490631643, 140583774, -717266900, new byte[] {}, -291200722)).invoke(certs);
			// The loop runs while a no-argument method on the iterator returns true; its result is
			// unboxed from Boolean.
			while((Boolean) itr.getClass().getMethod(StringDecryptor.decryptBytesB(301028282, new byte[] {}, -266043207)).invoke(itr)) {
				
				// The element is cast to KSCertificate, so a vector holding anything else would
				// throw ClassCastException here.
				KSCertificate cert = (KSCertificate) itr.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[] {}, -892180606, -1230345421, -1461934250, 20302802)).invoke(itr);
				
				CertItem certItem = new CertItem(cert);
				
				// The lookup uses Object as the parameter type because getMethod matches the
				// erased signature of the list's method, not CertItem.
				certItems.getClass().getMethod(StringDecryptor.decryptBytesG(836187827, 2002480755, 1264616496, new byte[] {}), Object.class).invoke(certItems, certItem);
			}
			
			return certItems;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	/**
	 * Configures a new ListView with reflective setter calls, attaches the adapter and installs
	 * the click listener; the caller adds it to the modal.
	 */
	private ListView createListView(Context context, CertItemAdapter certAdapter) {
		try {
			// 인증서 조회를 위한 리스트
			ListView certListView = new ListView(context);
			
			certListView.getClass().getMethod(StringDecryptor.decryptBytesF(132590355, 1897915615, new byte[] {}, 1692433152), int.class).invoke(certListView, R.color.TRANSPARENT);
			
			certListView.getClass().getMethod(StringDecryptor.decryptBytesB(115977424, new byte[] {}, 1913507178), boolean.class).invoke(certListView, false);
			// The context's Resources turn R.color.translate into an ARGB int, which is wrapped in
			// a ColorDrawable for the Drawable setter below.
			Resources resources = (Resources) context.getClass().getMethod(StringDecryptor.decryptBytesI(-829921800, new byte[] {}, 222928638, -1649888054, 240341303)).invoke(context);
			ColorDrawable drawable = new ColorDrawable((Integer) resources.getClass().getMethod(StringDecryptor.decryptBytesK(-734106244, -1605369406, -1170402838, new byte[] {}, 736408594), int.class).invoke(resources, R.color.translate));
			certListView.getClass().getMethod(StringDecryptor.decryptBytesE(-798399616, new byte[] {}, -31726705, 1576513144), Drawable.class).invoke(certListView, drawable);
			// The lookup must name ListAdapter, the declared parameter type, since getMethod does
			// not match on the subtype CertItemAdapter.
			certListView.getClass().getMethod(StringDecryptor.decryptBytesK(-1772535226, -1089055889, 151526026, new byte[] {}, 295771835), ListAdapter.class).invoke(certListView, certAdapter);
			AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

				@Override
		        public void onItemClick(AdapterView<?> _listview, View _view, int _position, long _id) {
					try {
						((CertItemAdapter) _listview.getClass().getMethod(StringDecryptor.decryptBytesJ(500755588, 1620531485, new byte[] {}, 1459987332, -324459129)).invoke(_listview)).setSelectCert(_position);
						// The selection is stored first, so the listener can already read it
						// through getSelectedCertItem when button 1 is reported.
						getOnLUIModalListener().onBtnClick(1);
						dismiss();
					} catch (Throwable throwable) {
						throw rethrow(throwable);
					}
				}
			};
			certListView.getClass().getMethod(StringDecryptor.decryptBytesC(814938160, -944376290, new byte[] {}), AdapterView.OnItemClickListener.class).invoke(certListView, itemClickListener);
			
			return certListView;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	public CertItem getSelectedCertItem() {
		if(certAdapter == null) {
			return null;
		}
		
		return certAdapter.getItem(certAdapter.getSelectCert());
	}
	
	/**
	 * Requires a popup built with a non-null vector; otherwise certAdapter is null and this throws
	 * NullPointerException.
	 */
	public int getSelectedCertItemIndex() {
		return certAdapter.getSelectCert();
	}
	
	// 검사 예외를 감싸지 않고 그대로 다시 던짐
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the Throwable from invoke, such as
		// InvocationTargetException, is thrown unchanged; the RuntimeException return type only
		// lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
