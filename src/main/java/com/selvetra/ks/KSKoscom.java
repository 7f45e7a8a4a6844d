package com.selvetra.ks;

import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;

/**
 * Signing with a stored certificate's private key, as the trading server asks for it. The
 * certificate is named by its folder (or its file); the key is opened with the password.
 */
public class KSKoscom {

	/** The signature does not fit in the output buffer. */
	public static final int ERR_OUTPUT_SPACE = -3015;
	/** The data could not be signed. */
	public static final int ERR_SIGN = -3016;

	private static String algorithm(PrivateKey key) {
		return "RSA".equals(key.getAlgorithm()) ? "SHA256withRSA" : "SHA256withECDSA";
	}

	private static int copy(byte[] signature, byte[] out) {
		if (signature.length > out.length)
			return ERR_OUTPUT_SPACE;
		System.arraycopy(signature, 0, out, 0, signature.length);
		return signature.length;
	}

	/**
	 * Writes a PKCS#7 SignedData of data, holding data and the certificate, into out. Returns its
	 * length, or a negative error code.
	 */
	public static int koscomSign(byte[] out, byte[] data, String certPath, String password) {
		try {
			X509Certificate cert = new KSX509Util(KSUtil.readFile(KSUtil.makeSignCertFilePath(certPath))).certificate;
			PrivateKey key = new KSPkcs8Util().openPrivateKey(KSUtil.makeKeyFilePath(certPath), password.getBytes());
			CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
			generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
					new JcaDigestCalculatorProviderBuilder().build())
					.build(new JcaContentSignerBuilder(algorithm(key)).build(key), cert));
			generator.addCertificate(new JcaX509CertificateHolder(cert));
			return copy(generator.generate(new CMSProcessableByteArray(data), true).getEncoded(), out);
		} catch (KSException e) {
			return e.errorCode;
		} catch (IOException e) {
			return KSX509Util.ERR_CERT_PARSE;
		} catch (Exception e) {
			return ERR_SIGN;
		}
	}

	/**
	 * Writes the bare signature of data into out. Returns its length, or a negative error code.
	 */
	public static int koscomBriefSign(byte[] out, byte[] data, String certPath, String password) {
		try {
			PrivateKey key = new KSPkcs8Util().openPrivateKey(KSUtil.makeKeyFilePath(certPath), password.getBytes());
			Signature signature = Signature.getInstance(algorithm(key));
			signature.initSign(key);
			signature.update(data);
			return copy(signature.sign(), out);
		} catch (KSException e) {
			return e.errorCode;
		} catch (Exception e) {
			return ERR_SIGN;
		}
	}

	/**
	 * The certificate's public key, X.509 encoded.
	 */
	public static byte[] getPubKey(String certPath) throws KSException {
		try {
			return new KSX509Util(KSUtil.readFile(KSUtil.makeSignCertFilePath(certPath))).certificate.getPublicKey().getEncoded();
		} catch (IOException e) {
			throw new KSException(KSX509Util.ERR_CERT_PARSE, e);
		}
	}
}
