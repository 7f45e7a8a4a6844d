package com.selvetra.ks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A certificate kept on the device: its bytes, the folder it was found in, and the paths of its
 * certificate and private key files (null when it was made from bytes and a folder alone).
 */
public class KSCertificate {

	/** isExpiredTime gives 1 from this many days before the end of validity. */
	static final int RENEWAL_DAYS = 30;

	private final byte[] certBytes;
	private final String dirPath;
	private final String certPath;
	private final String keyPath;
	private final KSX509Util x509;

	public KSCertificate(byte[] certBytes, String dirPath, String certPath, String keyPath) throws KSException {
		this.x509 = new KSX509Util(certBytes);
		this.certBytes = certBytes;
		this.dirPath = dirPath;
		this.certPath = certPath;
		this.keyPath = keyPath;
	}

	public KSCertificate(byte[] certBytes, String dirPath) throws KSException {
		this(certBytes, dirPath, null, null);
	}

	public byte[] getCertByteArray() {
		return certBytes;
	}

	/** The folder the certificate was found in. */
	public String getPath() {
		return dirPath;
	}

	public String getDirPath() {
		return dirPath;
	}

	public String getCertPath() {
		return certPath;
	}

	public String getKeyPath() {
		return keyPath;
	}

	public String getSubjectDn() {
		return x509.getSubjectDn();
	}

	public String getIssuerDn() {
		return x509.getIssuerDn();
	}

	public String getIssuerCn() {
		return x509.getIssuerCn();
	}

	/** The issuer's organisation, as the screens show it. */
	public String getIssuerName() {
		return x509.certInfo.getIssuerName();
	}

	public String getSerialNumberHex() {
		return x509.certificate.getSerialNumber().toString(16);
	}

	/** The first certificate policy's OID, or "". */
	public String getOID() {
		return x509.getPolicyOid();
	}

	/** The certificate's use as its policy names it. */
	public String getPolicy() {
		return x509.getPolicyText();
	}

	/** The last day of validity, as yyyy.MM.dd. */
	public String getExpiredTime() {
		return new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(x509.certificate.getNotAfter());
	}

	public boolean isExpired() {
		return new Date().after(x509.certificate.getNotAfter());
	}

	/**
	 * -1 when the certificate has expired, 1 when it ends within RENEWAL_DAYS days, 0 otherwise.
	 */
	public int isExpiredTime() {
		long left = x509.certificate.getNotAfter().getTime() - System.currentTimeMillis();
		if (left < 0)
			return -1;
		return left <= RENEWAL_DAYS * 24L * 60 * 60 * 1000 ? 1 : 0;
	}

	/** True for a subscriber's certificate, false for a CA's. */
	public boolean isValidFormat() {
		return x509.certificate.getBasicConstraints() < 0;
	}
}
