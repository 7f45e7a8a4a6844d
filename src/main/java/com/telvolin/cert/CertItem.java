/*
 * Wraps a certificate as a string-keyed map for list display. The constructor fills it once with
 * the policy, subject, expiry time, issuer name and an expiry flag, and the certificate itself is
 * kept for later retrieval.
 */
package com.telvolin.cert;

import android.support.annotation.NonNull;

import com.selvetra.ks.KSCertificate;
import com.stealien.const_;

import java.util.HashMap;

/**
 * 인증서 아이템
 */
public class CertItem extends HashMap<String,Object> {

	private static final long serialVersionUID = 1L;

	public static final String POLICY = "policy";
	public static final String SUBJECTNAME = "subjectName";
	public static final String EXPIREDTIME = "expiredTime";
	public static final String ISSUERNAME = "issuerName";
	public static final String EXPIREDIMG = "expiredImg";
	
	public KSCertificate userCert = null;
	public CertItem(@NonNull KSCertificate userCert) {
		this.userCert = userCert;
		// Every key, and the text put before each value, comes from a const_.S3 lookup; the expiry
		// flag is stored as a boxed Integer.
		put(const_.S3(7105), const_.S3(7106)+userCert.getPolicy());
		put(const_.S3(7107), userCert.getSubjectDn());
		put(const_.S3(7108), const_.S3(7109)+userCert.getExpiredTime());
		put(const_.S3(7110), const_.S3(7111)+userCert.getIssuerName());
		put(const_.S3(7112), new Integer(userCert.isExpiredTime()));
	}
	
	public KSCertificate getCertItem() {
		return userCert;
	}
}
