package com.selvetra.ks;

import java.io.ByteArrayInputStream;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The checks of the library's native part, done with the JDK.
 */
public class KSNative {

	/** The certificate or the chain cannot be read. */
	public static final int ERR_CHAIN_PARSE = -3020;
	/** No valid path leads from the certificate to a root in the chain. */
	public static final int ERR_CHAIN_INVALID = -3021;

	private static KSNative instance;

	public static synchronized KSNative getInstance() {
		if (instance == null)
			instance = new KSNative();
		return instance;
	}

	/**
	 * Checks that certLen bytes of cert chain up, through the certificates in chainLen bytes of
	 * chain (one after another, DER or PEM), to a self-signed root among them, each valid now.
	 * Returns 0 when they do.
	 */
	public int KSVerifyChain(byte[] cert, int certLen, byte[] chain, int chainLen) {
		X509Certificate target;
		List<Certificate> certs = new ArrayList<Certificate>();
		try {
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			target = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(cert, 0, certLen));
			Collection<? extends Certificate> chainCerts = factory.generateCertificates(new ByteArrayInputStream(chain, 0, chainLen));
			certs.addAll(chainCerts);
		} catch (Exception e) {
			return ERR_CHAIN_PARSE;
		}
		Set<TrustAnchor> roots = new HashSet<TrustAnchor>();
		for (Certificate c : certs) {
			X509Certificate x = (X509Certificate) c;
			if (x.getSubjectX500Principal().equals(x.getIssuerX500Principal()))
				roots.add(new TrustAnchor(x, null));
		}
		certs.add(target);
		try {
			X509CertSelector selector = new X509CertSelector();
			selector.setCertificate(target);
			PKIXBuilderParameters params = new PKIXBuilderParameters(roots, selector);
			params.setRevocationEnabled(false);
			params.addCertStore(CertStore.getInstance("Collection", new CollectionCertStoreParameters(certs)));
			CertPathBuilder.getInstance("PKIX").build(params);
			return 0;
		} catch (Exception e) {
			return ERR_CHAIN_INVALID;
		}
	}
}
