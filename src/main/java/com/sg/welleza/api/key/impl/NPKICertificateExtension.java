package com.sg.welleza.api.key.impl;

import com.sg.welleza.api.key.SGCertificateExtension;

import java.security.cert.X509Certificate;

/**
 * The extensions of the certificate that NPKICertificate wraps.
 */
public class NPKICertificateExtension implements SGCertificateExtension {

	private X509Certificate x509Cert;

	public NPKICertificateExtension(X509Certificate x509Cert) {
		this.x509Cert = x509Cert;
	}
}
