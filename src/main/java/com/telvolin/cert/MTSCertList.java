/*
 * Shows the user's certificates, after expiry filtering by KSCertificateLoader, as rows in a
 * ListView. Rows are CertItem maps built from each certificate and drawn by CertItemAdapter. The
 * adapter shares the userCertItem list and the mSelectedCert index with the activity. A tap stores
 * the position, redraws the list and, in one entry mode, may show a popup and reset the selection.
 * onResume and onRestart post message 1 to the handler, which reloads the certificates and
 * rebuilds the rows in place.
 */
package com.telvolin.cert;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSException;
import com.stealien.const_;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.storage.GlobalData;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.etc.LogUtility;
import rentebex.manager.ConversionPixelToDpi;

public class MTSCertList extends Activity{

	private LUINotiPopup m_PopupMessage;
	public static MTSCertMgmt m_Mgmt;
	Vector m_userCerts;	
	KSCertificate m_userCert;
	ArrayList<CertItem> userCertItem;
	
	Handler handler;
	ListView userCertList;
	private int mSelectedCert;
	CertItemAdapter userCertAdapter;
	



	
	/**
	 * Loads and filters the certificate list again instead of using a cached one, then compares
	 * the policy at the given index with a fixed string. Returns false if loading throws. The
	 * index is read against this freshly loaded list.
	 */
	public boolean checkCertIsBank(int mSelectedCert)
	{   
		Vector<KSCertificate> vCerts;
		try
		{
			vCerts = KSCertificateLoader.FilterByExpiredTime(KSCertificateLoader.getUserCertificateList(this));
		}
		catch (KSException e)
		{	
			e.printStackTrace();
			return false;
		}
		if(vCerts.elementAt(mSelectedCert).getPolicy().equals(const_.S3(7639)))
		{
			return true;
		}
    	return false;
		
	}
	
	
	/**
	 * Returns null for a negative index, an index at or past the end, or while m_userCerts is
	 * unset. Only updateCertList fills m_userCerts. Example: with 3 certificates, index 3 gives
	 * null.
	 */
	KSCertificate getCertAtIndex(int index) {
		if ((m_userCerts != null) && (index >= 0) && (index < m_userCerts.size())) {
			return (KSCertificate) m_userCerts.elementAt(index);
		}
		return null;
	}
	
	protected int getSelectedIndex() {
		return mSelectedCert;
	}
	
	/**
	 * If loading fails, the activity finishes and returns before the adapter, click handling or
	 * handler are set up.
	 */
	protected void initView() {
		
		userCertList = (ListView) findViewById(R.id.cert_middle_list);
		userCertList.setSelector(R.color.TRANSPARENT); 
		userCertList.setScrollingCacheEnabled(false);	
		userCertList.setDivider(new ColorDrawable(getResources().getColor(R.color.translate)));
		userCertItem = new ArrayList<CertItem>();

		Vector<KSCertificate> vCerts;
        try {
			vCerts = KSCertificateLoader
					.FilterByExpiredTime(KSCertificateLoader
							.getUserCertificateList(this));
		} catch (KSException e) {
			LogUtility.common_l(true, const_.S3(7642) , const_.S3(7643));
			e.printStackTrace();
			finish();
			return;
		}
        // A certificate whose CertItem constructor throws UnsupportedEncodingException is left out
        // of the rows.
        for (int i = 0; i < vCerts.size(); i++) {
			try {
				userCertItem.add(new CertItem(vCerts.elementAt(i)));
			} catch (UnsupportedEncodingException e) {
			}
		}
       
        userCertAdapter = new CertItemAdapter(this, userCertItem);
        userCertList.setAdapter(userCertAdapter);
        // The click handler works only with the row position, because the adapter's getItem
        // returns null.
        userCertList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				setSelectedIndex(position);
				mSelectedCert = position;
				// Redraws every row so the highlight moves to the tapped position.
				userCertAdapter.notifyDataSetChanged();
				boolean isCheckCertIsBank = checkCertIsBank(mSelectedCert);
				// Read before the check below, which uses entry 20 only when the array has more
				// than 20 entries.
				String[] nLogonInfos = App.getInstance().getService().GetLogonInfo();
				Vector<KSCertificate> userCerts = null;
				try {
					userCerts = KSCertificateLoader.FilterByExpiredTime(KSCertificateLoader.getUserCertificateList(getApplication()));
				} catch (KSException e) {
					e.printStackTrace();
					return;
				}
				
				// Only in the entry mode held by GlobalData.mCertEnterAct is the choice checked. A
				// certificate with the matched policy, or one whose subject DN differs from logon
				// entry 20, shows one of two messages and sets the selection to -1. Example: a
				// 21-entry logon array whose entry 20 differs from the tapped DN, with a
				// non-matching policy, shows the second message.
				if(GlobalData.mCertEnterAct.equals(const_.S3(7622))){
					if(isCheckCertIsBank
							|| (nLogonInfos.length > 20 && !nLogonInfos[20].equals(userCerts.elementAt(mSelectedCert).getSubjectDn()))){
						String str = isCheckCertIsBank ? const_.S3(7623) : const_.S3(7624);
						showPopup(str);
						// -1 matches no row position in getView. No redraw is requested here, so
						// the visible highlight changes at the next adapter refresh.
						mSelectedCert = -1;
					}
				}
			}
        	
        });
        
        // Falls back to the first row only when the stored index is not below the item count.
        if ( App.getInstance().getMainStartActivityContext().getSelectedPubCert() >= userCertItem.size())
        	mSelectedCert = 0;
        else
        	mSelectedCert = App.getInstance().getMainStartActivityContext().getSelectedPubCert();
        
        // Scrolls the chosen row into view; the highlight itself comes from getView comparing
        // positions with mSelectedCert.
        userCertList.setSelection(mSelectedCert);
        
        LogUtility.common_l(false, const_.S3(7640) , const_.S3(7641) + mSelectedCert);
        
        // A no-argument Handler binds to the looper of the thread running onCreate. Message 1
        // rebuilds the rows, and any other what value is ignored.
        handler = new Handler(){
        	@Override
        	public void handleMessage(Message msg) {
        		switch(msg.what){
	        		case 1: {
	        			updateCertList();
	        			break;
	        		}
	        		default:
	        			break;
        		}
        	}
        };
 	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();


	}
	
	@Override
	public boolean onKeyDown(int id, KeyEvent s) {
		// The back key returns false without reaching the superclass, so the default back handling
		// in onKeyDown is skipped here.
		if (id == KeyEvent.KEYCODE_BACK) {
    		return false;
    	}
		return super.onKeyDown(id, s);
	}
	
	/**
	 * Holds the same list object that updateCertList clears and refills, so notifyDataSetChanged
	 * is enough to show new data.
	 */
	public class CertItemAdapter extends BaseAdapter{
		ArrayList<CertItem> certItem;
		
		public CertItemAdapter(Context cx,ArrayList<CertItem> certItem) {  
			this.certItem = certItem;
		}
	
		@Override
		public int getCount() {
			return this.certItem.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout layOut;
			if(convertView == null){
				// A row view is inflated only when no recycled view is given. Its height comes
				// from scaling a base of 123 through ConversionPixelToDpi.
				LayoutInflater inflater = (LayoutInflater) MTSCertList.this.getSystemService(const_.S3(7633));
				convertView = inflater.inflate(R.layout.v_popup_cert_certitem, null);

				int nCellHeight = ConversionPixelToDpi
						.conversionPixelToPixelAtRateHeight(123);
				AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
						nCellHeight);
				convertView.setLayoutParams(param);
			}
			
			CertItem iCertItem = certItem.get(position);
			if(iCertItem != null){
				//policy controller
				layOut = (LinearLayout)convertView.findViewById(R.id.cert_list_layout);
				// Padding and height are reapplied on every bind, recycled views included.
				int nVerticalGap = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10);
				layOut.setPadding( ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(100)
						, nVerticalGap,
						ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20),
						nVerticalGap);
				layOut.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(123);
				
				SUILabel policy = (SUILabel)convertView.findViewById(R.id.cert_list_policy);
				policy.setFont(UIFont.defaultFontWithSize(13f));
				policy.setTrucate(false);
				policy.setBold();
				//subject controller
				SUILabel subject = (SUILabel)convertView.findViewById(R.id.cert_list_subject);
				subject.setFont(UIFont.defaultFontWithSize(13f));
				subject.setTrucate(false);
				subject.setBold();
				//issuer controller
				SUILabel issuer = (SUILabel)convertView.findViewById(R.id.cert_list_issuer);
				issuer.setFont(UIFont.defaultFontWithSize(13f));
				issuer.setTrucate(false);
				issuer.setBold();
				//expired controller
				SUILabel expired = (SUILabel)convertView.findViewById(R.id.cert_list_expire);
				expired.setFont(UIFont.defaultFontWithSize(13f));
				expired.setTrucate(false);
				expired.setBold();
				
				//set data
				if(policy != null)
					policy.setText((String) iCertItem.get(const_.S3(7634)));
				if(subject != null)
					subject.setText((String) iCertItem.get(const_.S3(7635)));
				if(issuer != null)
					issuer.setText((String) iCertItem.get(const_.S3(7636)));
				if(expired != null)
					expired.setText((String)iCertItem.get(const_.S3(7637)));
				
				// The expiry value stored as an Integer by CertItem. A value of zero or below
				// picks the normal box, and a positive one the pressed box.
				int valueZero = (Integer) iCertItem.get(const_.S3(7638));	

				if(valueZero == 0 || valueZero < 0){
					convertView.setBackgroundResource(R.drawable.v_cert_box_normal);
				}else{
					if(valueZero > 0 ){
						convertView.setBackgroundResource(R.drawable.v_cert_box_pressed);
					}
				}
				
				// This branch sets the background again, so the selection decides the final look.
				// The selected row gets black text with a red expiry; every other row is gray.
				if(position == mSelectedCert){
					convertView.setBackgroundResource(R.drawable.v_cert_box_pressed);
					policy.setTextColorID(R.color.black);
					subject.setTextColorID(R.color.black);
					issuer.setTextColorID(R.color.black);
					expired.setTextColorID(R.color.CertTextRed);
				}else{
					convertView.setBackgroundResource(R.drawable.v_cert_box_normal);
					policy.setTextColorID(R.color.gray);
					subject.setTextColorID(R.color.gray);
					issuer.setTextColorID(R.color.gray);
					expired.setTextColorID(R.color.gray);
				}
			}
			return convertView;
		}
	}
	
	/**
	 * Stores display text under fixed keys, each value formed by prefixing a fixed string to a
	 * certificate field. It also keeps the certificate itself.
	 */
	public class CertItem extends HashMap<String, Object>{
		private static final long serialVersionUID = 1L;
		public static final String POLICY = "policy";
		public static final String SUBJECTNAME = "subjectName";
		public static final String EXPIREDTIME = "expiredTime";
		public static final String EXPIREDIMG = "expiredImg";
		public static final String ISSUERNAME = "issuerName";
		public KSCertificate userCert;
		public String userCertPath;
		boolean selectable = true;
		
		/**
		 * Callers catch the declared UnsupportedEncodingException and drop that certificate from
		 * the rows.
		 */
		public CertItem(KSCertificate cert) throws UnsupportedEncodingException{
			this.userCert = cert;
			
			put(const_.S3(7625), const_.S3(7626)+cert.getPolicy());
			put(const_.S3(7627), cert.getSubjectDn());
			put(const_.S3(7628), const_.S3(7629)+cert.getExpiredTime());
			put(const_.S3(7630), const_.S3(7631)+cert.getIssuerName());
			// isExpiredTime's result is boxed so getView can read it back as an Integer.
			int valueZero = userCert.isExpiredTime();
			put(const_.S3(7632), new Integer(valueZero));
		}
		
		public KSCertificate getCertItem(){
			return this.userCert;

		}
		}
	/**
	 * After a stop, onRestart and then onResume both run, so the list is rebuilt twice on return.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		Message msg = handler.obtainMessage(1);
		handler.sendMessage(msg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Message msg = handler.obtainMessage(1);
		handler.sendMessage(msg);
	}

	protected void setSelectedIndex(int index) {
		mSelectedCert = index;
	}

	/**
	 * The popup stays in m_PopupMessage until its dismiss listener clears the field. Returning
	 * false from that listener passes the dismissal on unchanged.
	 */
	public void showPopup(String contentID) {
		LUINotiPopup popup = new LUINotiPopup(MTSCertList.this,
				const_.S3(7644),
				contentID, // contents
				const_.S3(7645));
		popup.setOnDismissListener(new LUINotiPopup.OnDismissListener() {

			@Override
			public boolean onDismissPopup(LUINotiPopup popup, int index) {
				m_PopupMessage = null;

				return false;
			}

		});
		m_PopupMessage = popup;
		m_PopupMessage.showDialog();
	}
	
	/**
	 * Rebuilds the rows in place and caches the loaded list in m_userCerts for getCertAtIndex.
	 * mSelectedCert is not touched, so an index past the new end highlights no row.
	 */
	protected void updateCertList() {
		// Cleared first, so if loading fails the list stays empty while the activity finishes.
		userCertItem.clear();
		try {
			m_userCerts = KSCertificateLoader
					.FilterByExpiredTime(KSCertificateLoader
							.getUserCertificateList(getApplication()));
		} catch (KSException e) {
			LogUtility.common_l(true,const_.S3(7646) , const_.S3(7647));
			e.printStackTrace();
			finish();
			return;
		}
		for (int i = 0; i < m_userCerts.size(); i++) {
			try {
				userCertItem.add(new CertItem((KSCertificate) m_userCerts
						.elementAt(i)));
			} catch (UnsupportedEncodingException e) {
			}
		}
		// Refreshes the rows from the refilled shared list.
		userCertAdapter.notifyDataSetChanged();
	}
	
}
