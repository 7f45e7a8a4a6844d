package com.selvetra.ks;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.asn1.x509.PolicyQualifierId;
import org.bouncycastle.asn1.x509.PolicyQualifierInfo;
import org.bouncycastle.asn1.x509.UserNotice;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Reads the fields of an X.509 certificate that the certificate store and the screens use: names,
 * the policy, the kind of certificate and the virtual ID (KISA's identifyData in the subject
 * alternative name).
 */
public class KSX509Util {

	/** The bytes are not an X.509 certificate. */
	public static final int ERR_CERT_PARSE = -3012;
	/** The certificate holds no virtual ID. */
	public static final int ERR_NO_VID = -3010;
	/** The identity does not give the certificate's virtual ID. */
	public static final int ERR_VID_MISMATCH = -3011;

	/** Certificate policies of the government PKI stand under this arc. */
	static final String GPKI_POLICY_ARC = "1.2.410.100001.";
	static final ASN1ObjectIdentifier ID_IDENTIFY_DATA = new ASN1ObjectIdentifier("1.2.410.200004.10.1.1");
	static final ASN1ObjectIdentifier ID_VID = ID_IDENTIFY_DATA.branch("1");

	public final X509Certificate certificate;
	public final CertInfo certInfo = new CertInfo();

	/**
	 * The names under which a certificate is filed.
	 */
	public class CertInfo {
		/** The issuer's organisation, or its common name when it has none: the issuer's folder. */
		public String getIssuerName() {
			String o = attribute(issuer(), BCStyle.O);
			return o.length() > 0 ? o : attribute(issuer(), BCStyle.CN);
		}

		/** The subject's common name, which names a government certificate's files. */
		public String getFileName() {
			return attribute(X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded()), BCStyle.CN);
		}
	}

	public KSX509Util(byte[] der) throws KSException {
		if (der == null)
			throw new KSException(ERR_CERT_PARSE);
		try {
			certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(der));
		} catch (Exception e) {
			throw new KSException(ERR_CERT_PARSE, e);
		}
	}

	private X500Name issuer() {
		return X500Name.getInstance(certificate.getIssuerX500Principal().getEncoded());
	}

	private static String attribute(X500Name name, ASN1ObjectIdentifier type) {
		RDN[] rdns = name.getRDNs(type);
		return rdns.length == 0 ? "" : IETFUtils.valueToString(rdns[0].getFirst().getValue());
	}

	public String getSubjectDn() {
		return certificate.getSubjectX500Principal().getName();
	}

	public String getIssuerDn() {
		return certificate.getIssuerX500Principal().getName();
	}

	public String getIssuerCn() {
		return attribute(issuer(), BCStyle.CN);
	}

	private PolicyInformation firstPolicy() {
		byte[] value = certificate.getExtensionValue(Extension.certificatePolicies.getId());
		if (value == null)
			return null;
		PolicyInformation[] policies = CertificatePolicies.getInstance(
				ASN1OctetString.getInstance(value).getOctets()).getPolicyInformation();
		return policies.length == 0 ? null : policies[0];
	}

	/** The first certificate policy's OID, or "" when the certificate names none. */
	public String getPolicyOid() {
		PolicyInformation policy = firstPolicy();
		return policy == null ? "" : policy.getPolicyIdentifier().getId();
	}

	/**
	 * The first policy's user notice text, which names the certificate's use; its OID when it has
	 * no such text.
	 */
	public String getPolicyText() {
		PolicyInformation policy = firstPolicy();
		if (policy == null)
			return "";
		if (policy.getPolicyQualifiers() != null) {
			for (ASN1Encodable q : policy.getPolicyQualifiers()) {
				PolicyQualifierInfo info = PolicyQualifierInfo.getInstance(q);
				if (info.getPolicyQualifierId().equals(PolicyQualifierId.id_qt_unotice)) {
					UserNotice notice = UserNotice.getInstance(info.getQualifier());
					if (notice.getExplicitText() != null)
						return notice.getExplicitText().getString();
				}
			}
		}
		return policy.getPolicyIdentifier().getId();
	}

	public boolean isGpki() {
		return getPolicyOid().startsWith(GPKI_POLICY_ARC);
	}

	/**
	 * True when this certificate's key serves for encipherment as well as for signing, so that it
	 * stands alone, without a key-management certificate beside it.
	 */
	public boolean isSignCertOnly() {
		boolean[] usage = certificate.getKeyUsage();
		// digitalSignature 0, nonRepudiation 1, keyEncipherment 2, dataEncipherment 3
		return usage != null && (usage[0] || usage[1]) && (usage[2] || usage[3]);
	}

	/**
	 * Checks identity (such as a resident number) and the private key's random number against the
	 * virtual ID in the subject alternative name's identifyData: the VID is the hash of the hash of
	 * HashContent ::= SEQUENCE { idn PrintableString, randomNum BIT STRING }. Returns 0 on a match,
	 * ERR_NO_VID when the certificate holds no VID, ERR_VID_MISMATCH otherwise.
	 */
	public int verifyVid(byte[] identity, byte[] random) {
		ASN1Sequence vid = null;
		try {
			byte[] value = certificate.getExtensionValue(Extension.subjectAlternativeName.getId());
			if (value == null)
				return ERR_NO_VID;
			for (GeneralName name : GeneralNames.getInstance(ASN1OctetString.getInstance(value).getOctets()).getNames()) {
				if (name.getTagNo() != GeneralName.otherName)
					continue;
				ASN1Sequence other = ASN1Sequence.getInstance(name.getName());
				if (!ID_IDENTIFY_DATA.equals(other.getObjectAt(0)))
					continue;
				// IdentifyData ::= SEQUENCE { realName UTF8String, userInfo SEQUENCE OF
				// SEQUENCE { type OID, value ANY } }, the VID being the value of type id-VID
				ASN1Sequence identifyData = ASN1Sequence.getInstance(
						ASN1TaggedObject.getInstance(other.getObjectAt(1)).getExplicitBaseObject());
				for (ASN1Encodable info : ASN1Sequence.getInstance(identifyData.getObjectAt(1))) {
					ASN1Sequence attribute = ASN1Sequence.getInstance(info);
					if (ID_VID.equals(attribute.getObjectAt(0)))
						vid = ASN1Sequence.getInstance(attribute.getObjectAt(1));
				}
			}
			if (vid == null)
				return ERR_NO_VID;
			// VID ::= SEQUENCE { hashAlg [0] AlgorithmIdentifier OPTIONAL, virtualID OCTET STRING },
			// SHA-1 when no algorithm is named
			String hashAlg = "1.3.14.3.2.26";
			byte[] virtualId = null;
			for (ASN1Encodable element : vid) {
				ASN1Primitive p = element.toASN1Primitive();
				if (p instanceof ASN1TaggedObject)
					hashAlg = AlgorithmIdentifier.getInstance(((ASN1TaggedObject) p).getExplicitBaseObject()).getAlgorithm().getId();
				else if (p instanceof ASN1Sequence)
					hashAlg = AlgorithmIdentifier.getInstance(p).getAlgorithm().getId();
				else if (p instanceof ASN1OctetString)
					virtualId = ((ASN1OctetString) p).getOctets();
			}
			byte[] hashContent = new DERSequence(new ASN1Encodable[] {
					new DERPrintableString(new String(identity, StandardCharsets.US_ASCII)),
					new DERBitString(random) }).getEncoded(ASN1Encoding.DER);
			MessageDigest md = MessageDigest.getInstance(hashAlg);
			byte[] hash = md.digest(md.digest(hashContent));
			return MessageDigest.isEqual(hash, virtualId) ? 0 : ERR_VID_MISMATCH;
		} catch (IOException | GeneralSecurityException | RuntimeException e) {
			return vid == null ? ERR_NO_VID : ERR_VID_MISMATCH;
		}
	}
}
