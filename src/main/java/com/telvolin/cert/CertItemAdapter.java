/*
 * Adapts a list of CertItem entries to a list view, one CertItemView per row, and tracks a single
 * selected position. setSelectCert stores that position and refreshes the list, and getView dims
 * every row except the selected one.
 */
package com.telvolin.cert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class CertItemAdapter extends BaseAdapter {

	private ArrayList<CertItem> certItem = null;
	
	// 선택된 인증서 아이템 목록의 위치
	private int mSelectedCert = 0;
	
	public CertItemAdapter(ArrayList<CertItem> certItem) {
		this.certItem = certItem;
	}
	
	@Override
	public int getCount() {
		return certItem.size();
	}

	@Override
	public CertItem getItem(int position) {
		return certItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public int getSelectCert () {
		return mSelectedCert;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CertItemView view;
		// A recycled row is reused by casting, which expects the list to hand back only views that
		// this adapter created.
		if (convertView == null) {
			view = new CertItemView(parent.getContext());
		} else {
			view = (CertItemView) convertView;
		}
		
		CertItem item = certItem.get(position);
		if (item != null) {
			view.setCertItem(item);
			view.setDImColor(position != mSelectedCert);
			return view;
		}
		return view;
	}
	
	public void setSelectCert(int position) {
		mSelectedCert = position;
		this.notifyDataSetChanged();
	}

}
