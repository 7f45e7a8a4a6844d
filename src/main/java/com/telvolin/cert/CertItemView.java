/*
 * Builds one certificate row from an inflated layout of four labels and fills them from a
 * CertItem's map entries. setCertItem must run before setDImColor, because setCertItem looks up
 * the labels that setDImColor colors. setNewType selects one of two background and right-padding
 * styles, which setDImColor applies. Dimmed rows get grey text; undimmed rows get black text, with
 * the expiry label in red.
 */
package com.telvolin.cert;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.stealien.const_;

import kr.co.evladex.isa.R;

import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.manager.ConversionPixelToDpi;

public class CertItemView extends LinearLayout {

	private CertItem certItem = null;
	private SUILabel txtPolicy = null;
	private SUILabel txtSubject = null;
	private SUILabel txtIssuer = null;
	private SUILabel txtExpire = null;
	private boolean isNewType = false;

	public CertItemView(Context context) {
		super(context);
		makeView(context);
	}
	
	public CertItemView(Context context,@Nullable AttributeSet attrs) {
		super(context,attrs);
		makeView(context);
	}
	
	public CertItemView(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
		super(context,attrs,defStyleAttr);
		makeView(context);
	}
	
	private void makeView(Context context) {
		// The layout is inflated directly into this view, so the findViewById calls below search
		// its own children.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(const_.S3(7113));
		inflater.inflate(R.layout.v_popup_cert_certitem, this);
		
		LinearLayout certListLayout = findViewById(R.id.cert_list_layout);
		// Right padding 20 is the value setDImColor uses for the older type; the new type switches
		// it to 80.
		certListLayout.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(100), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8), ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8));
	}
	
	/**
	 * 인증서 객체를 설정
	 */
	public void setCertItem(CertItem item) {
		// A null item leaves a recycled view showing whatever it displayed before.
		if (item == null) 
			return;
		
		certItem = item;
		
		// The labels are looked up on each call rather than in makeView, so they stay null until
		// the first non-null item is set.
		txtPolicy = (SUILabel) findViewById(R.id.cert_list_policy);
		txtPolicy.setFont(UIFont.defaultFontWithSize(13f));
		txtPolicy.setTrucate(false);
		txtPolicy.setBold();
		
		txtSubject = (SUILabel) findViewById(R.id.cert_list_subject);
		txtSubject.setFont(UIFont.defaultFontWithSize(13f));
		txtSubject.setTrucate(false);
		txtSubject.setBold();

		txtIssuer = (SUILabel) findViewById(R.id.cert_list_issuer);
		txtIssuer.setFont(UIFont.defaultFontWithSize(13f));
		txtIssuer.setTrucate(false);
		txtIssuer.setBold();
		
		txtExpire = (SUILabel) findViewById(R.id.cert_list_expire);
		txtExpire.setFont(UIFont.defaultFontWithSize(13f));
		txtExpire.setTrucate(false);
		txtExpire.setBold();

		txtPolicy.setText((String)item.get(const_.S3(7114)));
		txtSubject.setText((String)item.get(const_.S3(7115)));
		txtIssuer.setText((String)item.get(const_.S3(7116)));
		txtExpire.setText((String)item.get(const_.S3(7117)));

		// The flag is unboxed, so a missing entry throws NullPointerException; zero or less picks
		// the normal box, and anything above zero picks the pressed box.
		int isExpired = (Integer)item.get(const_.S3(7118));
		if (isExpired <= 0) {
			setBackgroundResource(R.drawable.v_cert_box_normal);
		} else if (isExpired > 0) {
			setBackgroundResource(R.drawable.v_cert_box_pressed);
		}
		
		// Resets the row to the undimmed look, which replaces the background chosen just above;
		// the adapter then applies its own dim state.
		setDImColor(false);
	}
	
	
	/**
	 * 인증서 색
	 */
	public void setDImColor(boolean value) {
		// True means dimmed. New-type rows get the same background and padding either way; the
		// older type gets the normal box when dimmed and the pressed box when not.
		if (value) {

			if (isNewType) {
				setBackgroundResource(R.drawable.v_certlogin_selectcert_bg);

				LinearLayout certListLayout = findViewById(R.id.cert_list_layout);
				certListLayout.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(100), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8), ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(80), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8));
			} else {
				setBackgroundResource(R.drawable.v_cert_box_normal);

				LinearLayout certListLayout = findViewById(R.id.cert_list_layout);
				certListLayout.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(100), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8), ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8));
			}
			txtPolicy.setTextColorID(R.color.gray);
			txtSubject.setTextColorID(R.color.gray);
			txtIssuer.setTextColorID(R.color.gray);
			txtExpire.setTextColorID(R.color.gray);
		} else {
			if (isNewType) {
				setBackgroundResource(R.drawable.v_certlogin_selectcert_bg);

				LinearLayout certListLayout = findViewById(R.id.cert_list_layout);
				certListLayout.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(100), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8), ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(80), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8));
			} else {
				setBackgroundResource(R.drawable.v_cert_box_pressed);

				LinearLayout certListLayout = findViewById(R.id.cert_list_layout);
				certListLayout.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(100), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8), ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20), ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(8));
			}
			txtPolicy.setTextColorID(R.color.black);
			txtSubject.setTextColorID(R.color.black);
			txtIssuer.setTextColorID(R.color.black);
			txtExpire.setTextColorID(R.color.CertTextRed);
		}

	}

	/**
	 * The value is only stored here and takes effect on the next setDImColor call.
	 */
	public void setNewType(boolean value) {
		this.isNewType = value;
	}
}
