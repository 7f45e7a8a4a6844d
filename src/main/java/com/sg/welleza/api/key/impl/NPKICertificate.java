/*
 * Wraps an X509Certificate and keeps its DER encoding, computed once at construction. Most queries
 * delegate to the X509Certificate. Policy, authority-key and identity checks parse extensions
 * through getExtensionBytes and getExtensionObject. Those helpers throw IllegalArgumentException
 * when an extension is absent, so every method built on them does too. validateUser matches
 * caller-supplied biometric data and an optional name against the identity data in the subject
 * alternative names.
 */
package com.sg.welleza.api.key.impl;

import com.ellazo.security.asn1.ASN1Encodable;
import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.ASN1Sequence;
import com.ellazo.security.asn1.ASN1TaggedObject;
import com.ellazo.security.asn1.DERBitString;
import com.ellazo.security.asn1.DERObjectIdentifier;
import com.ellazo.security.asn1.DEROctetString;
import com.ellazo.security.asn1.DERPrintableString;
import com.ellazo.security.asn1.DERSequence;
import com.ellazo.security.asn1.crmf.AttributeTypeAndValue;
import com.ellazo.security.asn1.kisa.KISAObjectIdentifiers;
import com.ellazo.security.asn1.vid.HashContent;
import com.ellazo.security.asn1.vid.IdentityData;
import com.ellazo.security.asn1.vid.VID;
import com.ellazo.security.asn1.x509.AuthorityKeyIdentifier;
import com.ellazo.security.asn1.x509.PolicyInformation;
import com.ellazo.security.asn1.x509.X509Extensions;
import com.ellazo.security.provider.X509CertParser;
import com.ellazo.security.util.OID;
import com.ellazo.security.util.StreamParsingException;
import com.ellazo.security.x509.extension.X509ExtensionUtil;
import com.sg.welleza.api.exception.SGCertificateException;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGCertificateExtension;
import com.sg.welleza.api.stream.PEMOutputStream;
import com.sg.welleza.common.util.Base64;
import com.sg.welleza.common.util.ByteUtils;
import com.sg.welleza.common.util.TimeUtil;
import com.stealien.const_;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import zenvetia.core.javax.crypto.MessageDigest;

public class NPKICertificate implements SGCertificate {

	protected X509Certificate x509Cert = null;
	private byte[] encodedBytes = null;
	private NPKICertificateExtension sgCertExtension = null;
	protected boolean mpki = false;

	public NPKICertificate(X509Certificate x509Cert) throws SGCertificateException {
		this.x509Cert = x509Cert;
		try {
			encodedBytes = x509Cert.getEncoded();
		} catch (CertificateEncodingException ce) {
			throw new SGCertificateException(const_.S3(8725), ce);
		}
	}

	/**
	 * The certificate is parsed from the input stream, and encodedBytes is then taken from the
	 * parsed certificate's own getEncoded.
	 */
	public NPKICertificate(byte[] derEncoded) throws SGCertificateException {
		X509CertParser cp = new X509CertParser();
		cp.engineInit(new ByteArrayInputStream(derEncoded));
		try {
			this.x509Cert = (X509Certificate) cp.engineRead();
			encodedBytes = x509Cert.getEncoded();
		} catch (StreamParsingException e) {
			throw new SGCertificateException(const_.S3(8727), e);
		} catch (CertificateEncodingException ce) {
			throw new SGCertificateException(const_.S3(8726), ce);
		}
	}

	/**
	 * Writes the bytes through a PEMOutputStream into memory. The stream is flushed before the
	 * buffer is read so that buffered output is included. An IOException is rethrown as
	 * IllegalStateException carrying only its message.
	 */
	private String generatePEM(byte[] bytes) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PEMOutputStream pos = new PEMOutputStream(baos, const_.S3(8728), const_.S3(8729));

		try {
			pos.write(bytes);
			pos.flush();
		} catch (IOException ie) {
			throw new IllegalStateException(ie.getMessage());
		}

		return baos.toString();
	}

	private byte[] getExtensionBytes(DERObjectIdentifier identifier) {
		return getExtensionBytes(identifier.getId());
	}

	/**
	 * getExtensionValue returns the extension value still wrapped in a DER OCTET STRING; this
	 * unwraps it once so callers get the extension's own encoding. An absent extension raises
	 * IllegalArgumentException instead of returning null.
	 */
	private byte[] getExtensionBytes(String oid) {
		byte[] extBytes = x509Cert.getExtensionValue(oid);
		if (extBytes == null) {
			throw new IllegalArgumentException(const_.S3(8730) + oid);
		}
		try {
			return DEROctetString.getInstance(ASN1Object.fromByteArray(extBytes)).getOctets();
		} catch (IOException e) {
			throw new IllegalArgumentException(const_.S3(8731) + e.getMessage());
		}
	}

	/**
	 * Decodes the unwrapped bytes a second time into an ASN.1 object. A decoding failure becomes
	 * an IllegalArgumentException whose message includes the OID.
	 */
	private ASN1Encodable getExtensionObject(DERObjectIdentifier identifier) {
		ASN1Encodable obj;
		try {
			obj = ASN1Object.fromByteArray(getExtensionBytes(identifier.getId()));
		} catch (IOException e) {
			throw new IllegalArgumentException(const_.S3(8732) + identifier.getId() + const_.S3(8733) + e.getMessage());
		}
		return obj;
	}

	/**
	 * Checks against the current time. Only the expired and not-yet-valid cases map to false.
	 */
	public boolean checkValidity() {
		try {
			x509Cert.checkValidity();
			return true;
		} catch (CertificateExpiredException cee) {
			return false;
		} catch (CertificateNotYetValidException cne) {
			return false;
		}
	}

	public byte[] getDer() {
		return encodedBytes;
	}

	public byte[] getEncoded() {
		return encodedBytes;
	}

	public String getEndDate() {
		return TimeUtil.getTime(x509Cert.getNotAfter());
	}

	/**
	 * Built on the first call and reused on later calls.
	 */
	public SGCertificateExtension getExtension() {
		if (sgCertExtension == null) {
			sgCertExtension = new NPKICertificateExtension(x509Cert);
		}
		return sgCertExtension;
	}

	public String getIssuerDN() {
		return x509Cert.getIssuerDN().getName();
	}

	public String getKeyAlgorithm() {
		return getPublicKey().getAlgorithm();
	}

	public boolean[] getKeyUsage() {
		return x509Cert.getKeyUsage();
	}

	/**
	 * CertificatePolicies is a SEQUENCE of PolicyInformation, and the OIDs are returned in
	 * certificate order. For example, two policies give an array of length 2. The method throws if
	 * the extension is missing.
	 */
	public String[] getPolicyIdentifier() {
		ASN1Sequence certPolicies = DERSequence.getInstance(getExtensionObject(X509Extensions.CertificatePolicies));

		String[] ret = new String[certPolicies.size()];
		for (int i = 0; i < certPolicies.size(); i++) {
			PolicyInformation temp = PolicyInformation.getInstance(certPolicies.getObjectAt(i));
			ret[i] = temp.getPolicyIdentifier().getId();
		}
		return ret;
	}

	/**
	 * Uses only the first policy; an empty policy sequence makes the index fail.
	 */
	public String getPolicyOid() {
		String[] s = getPolicyIdentifier();
		return s[0];
	}

	public PublicKey getPublicKey() {
		return x509Cert.getPublicKey();
	}

	public String getSerialNumber() {
		return x509Cert.getSerialNumber().toString();
	}

	public String getSigAlgName() {
		return x509Cert.getSigAlgName();
	}

	public String getStartDate() {
		return TimeUtil.getTime(x509Cert.getNotBefore());
	}

	public String getSubjectDN() {
		return x509Cert.getSubjectDN().getName();
	}

	public String getType() {
		return const_.S3(8734);
	}

	public int getVersion() {
		return x509Cert.getVersion();
	}

	public X509Certificate getX509Cert() {
		return x509Cert;
	}

	public X509Certificate getX509Certificate() {
		return x509Cert;
	}

	/**
	 * Returns true only when AuthorityKeyIdentifier has both an issuer and a serial number; an
	 * identifier with only a key ID gives false. A missing extension throws rather than returning
	 * false.
	 */
	public boolean isRFC3280Cert() {
		AuthorityKeyIdentifier akId = AuthorityKeyIdentifier.getInstance(getExtensionObject(X509Extensions.AuthorityKeyIdentifier));
		if (akId.getAuthorityCertIssuer() != null && akId.getAuthorityCertSerialNumber() != null) {
			return true;
		}
		return false;
	}

	public String toString() {
		return generatePEM(encodedBytes);
	}

	public boolean validatePolicy(String policyOid) throws SGCertificateException {
		String[] policyIds = getPolicyIdentifier();
		for (int i = 0; i < policyIds.length; i++) {
			if (policyIds[i].equals(policyOid)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Unlike the single-OID overload, only the certificate's first policy is compared. For
	 * example, a certificate with policies [A, B] gives false for the candidates [B], while
	 * validatePolicy("B") gives true.
	 */
	public boolean validatePolicy(String[] policyOids) throws SGCertificateException {
		String policyOid = getPolicyOid();
		for (int i = 0; i < policyOids.length; i++) {
			if (policyOid.equals(policyOids[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Any Base64 decoding failure becomes SGCertificateException without a cause. Passing a null
	 * name skips the name check.
	 */
	public void validateUser(String hashAlgOid, String bioMetricData) throws SGCertificateException {
		byte[] bioMetricBytes;
		try {
			bioMetricBytes = Base64.decode(bioMetricData);
		} catch (Exception e) {
			throw new SGCertificateException(const_.S3(8735));
		}

		validateUser(hashAlgOid, bioMetricBytes, null);
	}

	/**
	 * Returns normally on a match and signals every mismatch or missing element by throwing
	 * SGCertificateException. The steps are: find the identity data, check the name, find the VID,
	 * then compare the double hash.
	 */
	public void validateUser(String hashAlgOid, byte[] bioMetricData, String realName) throws SGCertificateException {
		if (bioMetricData == null) {
			throw new SGCertificateException(const_.S3(8736));
		}

		IdentityData idData = null;
		List altIdent;
		try {
			altIdent = new ArrayList(X509ExtensionUtil.getSubjectAlternativeNames(x509Cert));
		} catch (CertificateParsingException e1) {
			throw new SGCertificateException(e1);
		}

		// Each alternative name is a list of a type Integer and a value. Only type 0 entries are
		// used, read as a sequence of an OID and a tagged value. Only the KISA identifyData OID
		// with tag 0 is kept, and a later match overwrites an earlier one.
		for (int i = 0; i < altIdent.size(); i++) {
			List altName = (List) altIdent.get(i);
			int idx = ((Integer) (altName.get(0))).intValue();
			if (idx != 0)
				continue;

			ASN1Sequence seq = (ASN1Sequence) altName.get(1);
			DERObjectIdentifier tempOid = DERObjectIdentifier.getInstance(seq.getObjectAt(0));
			if (!tempOid.equals(KISAObjectIdentifiers.id_kisa_identifyData))
				continue;

			ASN1TaggedObject temp = ASN1TaggedObject.getInstance(seq.getObjectAt(1));
			if (temp.getTagNo() == 0)
				idData = IdentityData.getInstance(temp.getObject());
		}

		if (idData == null)
			throw new SGCertificateException(const_.S3(8737));

		// The name is compared only when it is non-null and non-empty.
		if (realName != null && !realName.isEmpty() && !realName.equals(idData.getRealName().getString())) {
			throw new SGCertificateException(const_.S3(8738));
		}

		AttributeTypeAndValue[] userInfo = idData.getUserInfo();
		if (userInfo == null) {
			throw new SGCertificateException(const_.S3(8739));
		}

		VID vid = null;
		// If several entries carry the VID type, the last one wins.
		for (int i = 0; i < userInfo.length; i++) {
			if (userInfo[i].getType().equals(KISAObjectIdentifiers.id_VID)) {
				vid = VID.getInstance(userInfo[i].getValue());
			}
		}

		if (vid == null) {
			throw new SGCertificateException(const_.S3(8740));
		}

		// hashAlgOid is only embedded as a string in the hashed structure. The digest algorithm
		// itself comes from the VID below, so the two can differ.
		HashContent hc1 = new HashContent(new DERPrintableString(hashAlgOid), new DERBitString(bioMetricData));
		byte[] rand = hc1.getDEREncoded();

		// The virtual ID is the hash of the hash of the encoded HashContent
		byte[] hashValue = null;
		try {
			// The digest algorithm comes from the VID's own hashAlg and must be available from the
			// ZenveTia_advance provider.
			MessageDigest md = MessageDigest.getInstance(OID.getAlgName(vid.getHashAlg().getObjectId().getId()), "ZenveTia_advance");
			md.update(rand);
			hashValue = md.digest();

			// Reset before the second pass so the second digest covers only the first hash value.
			md.reset();
			md.update(hashValue);
			hashValue = md.digest();
		} catch (NoSuchAlgorithmException e) {
			throw new SGCertificateException(const_.S3(8743), e);
		} catch (NoSuchProviderException e) {
			throw new SGCertificateException(const_.S3(8742), e);
		}

		// The computed double hash must equal the VID's virtualID octets byte for byte.
		if (!ByteUtils.equals(hashValue, vid.getVirtualID().getOctets())) {
			throw new SGCertificateException(const_.S3(8741));
		}
	}

	/**
	 * Returns true or throws and never returns false. Each checked failure type maps to its own
	 * message and argument, which lets callers tell the causes apart.
	 */
	public boolean verify(PublicKey pubKey) throws SGCertificateException {
		try {
			x509Cert.verify(pubKey);
			return true;
		} catch (NoSuchAlgorithmException e) {
			Object[] args = { const_.S3(8752) };
			throw new SGCertificateException(const_.S3(8753), args, e);
		} catch (InvalidKeyException e) {
			Object[] args = { const_.S3(8750) };
			throw new SGCertificateException(const_.S3(8751), args, e);
		} catch (NoSuchProviderException e) {
			Object[] args = { const_.S3(8748) };
			throw new SGCertificateException(const_.S3(8749), args, e);
		} catch (SignatureException se) {
			Object[] args = { const_.S3(8746) };
			throw new SGCertificateException(const_.S3(8747), args, se);
		} catch (CertificateException ce) {
			Object[] args = { const_.S3(8744) };
			throw new SGCertificateException(const_.S3(8745), args, ce);
		}

	}

}
