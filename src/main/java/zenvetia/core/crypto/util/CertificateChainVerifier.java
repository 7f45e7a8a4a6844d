/*
 * Reads a root, a CA and a user certificate from files, decodes each as X.509, and checks that
 * they form a chain in which the user certificate is issued by the CA and the CA by the root.
 * Decoding happens in verifyCertificateFiles, which hands the three certificates, user first, to
 * verifyChain. That method tests each adjacent pair by key identifiers, optional issuer name and
 * serial, distinguished names and signature. Name comparison goes through issuerMatchesName and
 * distinguishedNamesMatch, which both use printableStringEquals for PrintableString values. Every
 * failure writes a Korean text and an error code into static fields that all instances share.
 */
package zenvetia.core.crypto.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.BMPString;
import zenvetia.core.crypto.asn1.IA5String;
import zenvetia.core.crypto.asn1.PrintableString;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.asn1.SetOf;
import zenvetia.core.crypto.asn1.T61String;
import zenvetia.core.crypto.asn1.UTF8String;
import zenvetia.core.crypto.x509.AlgorithmId;
import zenvetia.core.crypto.x509.AttributeTypeAndValue;
import zenvetia.core.crypto.x509.GeneralNames;
import zenvetia.core.crypto.x509.RDN;
import zenvetia.core.crypto.x509.X500Name;
import zenvetia.core.crypto.x509.X509CertImpl;
import zenvetia.core.crypto.x509.X509CertificateFactory;
import zenvetia.core.crypto.x509.ext.AuthorityKeyIdentifier;
import zenvetia.core.crypto.x509.ext.SubjectKeyIdentifier;
import zenvetia.core.provider.ZenveTia;
import zenvetia.core.provider.oid.OID;

public class CertificateChainVerifier {

	/**
	 * Static, so one value is shared by every instance and thread; only failure paths assign it,
	 * and getMessage reads it back.
	 */
	static String message = "";
	/**
	 * Codes used here: Error_0025 for an unreadable file, Error_0026 for a decode failure,
	 * Error_00234 for a missing extension or key ID mismatch, Error_00235 for the AKI issuer name,
	 * Error_00236 for the AKI serial and Error_00246 for the distinguished names.
	 */
	static String errorCode = "";

	/**
	 * Returns the shared static text, so it reflects the latest failure from any instance, not
	 * just this one.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Files are processed in the order root, CA, user; the first read or decode failure sets
	 * message and errorCode and returns false without touching the later files.
	 */
	public boolean verifyCertificateFiles(String fileNameRoot,
			String fileNameCA, String fileNameUser) {
		// Called before any decoding; the provider named ZenveTia_advance is removed at the end
		// only after the chain has verified.
		ZenveTia.addProvider();

		Certificate certRoot = null;
		Certificate certCA;
		X509CertificateFactory certFactoryX509;
		byte[] tmpInData = null;

		try {
			// The same buffer variable is reused for all three files, each read replacing the
			// previous bytes.
			tmpInData = FileUtil.readBytesFromFileName(fileNameRoot);
		}
		catch (IOException e) {
			message = "'" + fileNameRoot
					+ "'와 같은 파일명으로 명시된 인증서 파일을 찾을 수 없습니다.";
			errorCode = "Error_0025";
			return false;
		}

		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(tmpInData);
			certFactoryX509 = new X509CertificateFactory();
			// The cast means a certificate object of any other class raises ClassCastException,
			// which is not caught here.
			certRoot = (X509CertImpl) certFactoryX509.engineGenerateCertificate(bais);
		}
		catch (CertificateException e) {
			message = "root 인증서 디코딩에 실패했습니다. " + e.toString();
			errorCode = "Error_0026";
			return false;
		}

		try {
			tmpInData = FileUtil.readBytesFromFileName(fileNameCA);
		}
		catch (IOException e) {
			message = "'" + fileNameCA
					+ "'와 같은 파일명으로 명시된 인증서 파일을 찾을 수 없습니다.";
			errorCode = "Error_0025";
			return false;
		}

		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(tmpInData);
			certFactoryX509 = new X509CertificateFactory();
			certCA = (X509CertImpl) certFactoryX509.engineGenerateCertificate(bais);
		}
		catch (CertificateException e) {
			message = "ca 인증서 디코딩에 실패했습니다. " + e.toString();
			errorCode = "Error_0026";
			return false;
		}

		try {
			tmpInData = FileUtil.readBytesFromFileName(fileNameUser);
		}
		catch (IOException e) {
			message = "'" + fileNameUser
					+ "'와 같은 파일명으로 명시된 인증서 파일을 찾을 수 없습니다.";
			errorCode = "Error_0025";
			return false;
		}

		Certificate certUser;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(tmpInData);
			certFactoryX509 = new X509CertificateFactory();
			certUser = (X509CertImpl) certFactoryX509.engineGenerateCertificate(bais);
		}
		catch (CertificateException e) {
			message = "user 인증서 디코딩에 실패했습니다. " + e.toString();
			errorCode = "Error_0026";
			return false;
		}

		((X509CertImpl) certRoot).getSubjectX500Name();
		AlgorithmId algId = ((X509CertImpl) certRoot)
				.getAlgorithmId();
		OID.getAlgName(algId.getOid());
		certRoot.getPublicKey();
		algId.getParams();

		// Order matters: verifyChain treats each element as issued by the next one, so the list
		// must run from the user certificate to the root.
		ArrayList certChain = new ArrayList();
		certChain.add(certUser);
		certChain.add(certCA);
		certChain.add(certRoot);

		if (!verifyChain(certChain)) {
			return false;
		}

		// A SecurityException from removal is swallowed, so a verified chain still returns true.
		if (Security.getProvider("ZenveTia_advance") != null) {
			try {
				Security.removeProvider("ZenveTia_advance");
			}
			catch (SecurityException e) {
			}
		}

		return true;
	}

	/**
	 * For a list of n certificates it checks the n-1 adjacent pairs, so an empty or one-element
	 * list returns true at once and the last certificate's own signature is never checked. Each
	 * element must be an X509CertImpl or the casts throw. For every pair the checks run in a fixed
	 * order, key ID, AKI issuer name, AKI serial, DN and signature, and the first failure returns
	 * false.
	 */
	public boolean verifyChain(ArrayList certChain) {
		for (int i = 0; i < certChain.size() - 1; i++) {
			X509Certificate subject = (X509Certificate) certChain.get(i);
			X509Certificate issuer = (X509Certificate) certChain.get(i + 1);

			// 2.5.29.35: authority key identifier
			AuthorityKeyIdentifier aki = (AuthorityKeyIdentifier) ((X509CertImpl) subject)
					.getExtension("2.5.29.35");
			// Every certificate except the last must carry an Authority Key Identifier.
			if (aki == null) {
				message = subject.getSubjectDN().getName() + "의 AKI 확장이 없습니다.";
				errorCode = "Error_00234";
				return false;
			}
			// The AKI issuer name and serial are optional; when either is null the matching check
			// further down is skipped.
			GeneralNames akiSubject = aki.getIssuer();
			BigInteger akiIssuerSerialNumber = aki.getIssuerSerialNumber();
			byte[] akiKeyID = aki.getKeyID();

			// 2.5.29.14: subject key identifier
			SubjectKeyIdentifier ski = (SubjectKeyIdentifier) ((X509CertImpl) issuer)
					.getExtension("2.5.29.14");
			if (ski == null) {
				message = issuer.getSubjectDN().getName() + "의 SKI 확장이 없습니다.";
				errorCode = "Error_00234";
				return false;
			}
			byte[] skiKeyID = ski.getKeyID();

			X500Name issuerIssuer = ((X509CertImpl) issuer).getIssuerX500Name();
			// Arrays.equals compares byte by byte and treats two null key IDs as equal.
			if (!Arrays.equals(akiKeyID, skiKeyID)) {
				message = subject.getSubjectDN().getName() + "과"
						+ issuer.getSubjectDN().getName() + "의 AKI 키정보가 일치하지 않습니다.";
				errorCode = "Error_00234";
				return false;
			}

			// Compares the AKI issuer name with the issuer certificate's own issuer name; it runs
			// only when both are present.
			if (akiSubject != null && issuerIssuer != null) {
				if (!issuerMatchesName(akiSubject, issuerIssuer)) {
					message = subject.getSubjectDN().getName() + "과"
							+ issuer.getSubjectDN().getName()
							+ "의 AKI Subject와 Issuer가 일치하지 않습니다.";
					errorCode = "Error_00235";
					return false;
				}
			}

			BigInteger issuerSerialNumber = issuer.getSerialNumber();
			// BigInteger.equals compares numeric values, so the serials must be equal in value.
			if (issuerSerialNumber != null && akiIssuerSerialNumber != null) {
				if (!akiIssuerSerialNumber.equals(issuerSerialNumber)) {
					message = subject.getSubjectDN().getName() + "과"
							+ issuer.getSubjectDN().getName()
							+ "의 AKI Subject와 Issuer 일련번호가 일치하지 않습니다.";
					errorCode = "Error_00236";
					return false;
				}
			}

			X500Name issuerSubject = ((X509CertImpl) issuer).getSubjectX500Name();
			X500Name subjectIssuer = ((X509CertImpl) subject).getIssuerX500Name();
			// The issuer's subject DN must match the DN that the subject certificate names as its
			// issuer, compared RDN by RDN.
			if (!distinguishedNamesMatch(issuerSubject, subjectIssuer)) {
				message = subject.getSubjectDN().getName() + "의 발급자 명과"
						+ issuer.getSubjectDN().getName()
						+ "의 소유자 명이 일치하지 않습니다.";
				errorCode = "Error_00246";
				return false;
			}

			try {
				// Uses the issuer's public key, so for the last pair this checks that the CA
				// certificate was signed by the root.
				subject.verify(issuer.getPublicKey());
			}
			catch (GeneralSecurityException e) {
				message = subject.getSubjectDN().getName() + "과"
						+ issuer.getSubjectDN().getName()
						+ "의 서명 검증에 실패했습니다. " + e.toString();
				return false;
			}
		}
		return true;
	}

	/**
	 * Trims both values, collapses each run of spaces to one and compares upper-cased, so it is
	 * symmetric. For example "  ab   CD " becomes "ab CD" and then "AB CD", which equals "AB cd"
	 * after the same steps.
	 */
	public boolean printableStringEquals(PrintableString subjectName,
			PrintableString subjectPrefix) {

		String prefix = subjectName.getString().trim();
		String subject = subjectPrefix.getString().trim();

		// 앞뒤 스페이스 제거, 연속된 스페이스는 오직 하나만
		int maxIter = 0;
		int i;
		maxIter = prefix.length();
		StringBuffer strippedSubjectName = new StringBuffer();

		String ch = "";
		String nextCh = "";
		// ch holds the last character appended; a space is skipped only when the previous appended
		// character was also a space. Only the ' ' character is collapsed, not tabs.
		for (i = 0; i < maxIter; i++) {
			nextCh = String.valueOf(prefix.charAt(i));
			if (ch.equals(" ") && nextCh.equals(" ")) {
				continue;
			}
			strippedSubjectName.append(nextCh);
			ch = nextCh;
		}

		// 대소문자 구분 없이 비교
		// "ab  ab" == "aB  AB"
		// " a b " == "a b"
		// " a b" == "a b"
		// "a b " == "a b"
		// "a b"==" a b "
		maxIter = subject.length();
		StringBuffer strippedSubjectPrefix = new StringBuffer();

		ch = "";
		nextCh = "";
		for (i = 0; i < maxIter; i++) {
			nextCh = String.valueOf(subject.charAt(i));
			if (ch.equals(" ") && nextCh.equals(" ")) {
				continue;
			}
			strippedSubjectPrefix.append(nextCh);
			ch = nextCh;
		}
		String sName = strippedSubjectPrefix.toString();
		String sPrefix = strippedSubjectName.toString();

		// toUpperCase uses the default locale, so the case folding can differ between locales.
		if (sPrefix.toUpperCase().equals(sName.toUpperCase())) {
			return true;
		}
		else {
			return false;
		}

	}

	/**
	 * Reads the first entry of the GeneralNames as a Sequence of SET OF RDNs. Any exception while
	 * fetching it, for example when the GeneralNames are empty, returns false, and an
	 * Asn1Exception while building an RDN also returns false.
	 */
	public boolean issuerMatchesName(GeneralNames subject, X500Name issuer) {

		Vector dnse = null;
		Sequence sssdn;
		try {
			sssdn = (Sequence) (subject.getElements().elementAt(0));
		}
		catch (Exception E) {
			return false;
		}
		dnse = sssdn.getElements();

		Vector nrdns = new Vector();
		for (int i = 0; i < dnse.size(); i++) {
			SetOf that;
			try {
				that = (SetOf) (dnse.elementAt(i));
				RDN rdn = new RDN(that);
				nrdns.add(rdn);
			}
			catch (Asn1Exception e1) {
				return false;
			}
		}

		// get the vector of rdn
		Vector arrdn = issuer.getRDNs();

		// RDN count must be equal and RDNs are paired by position, so the same attributes in a
		// different order fail.
		if (nrdns.size() != arrdn.size())
			return false;

		// Only the value of the first AttributeTypeAndValue in each RDN is examined.
		for (int i = 0; i < arrdn.size(); i++) {
			RDN leftRDN = (RDN) (nrdns.elementAt(i));
			RDN rightRDN = (RDN) (arrdn.elementAt(i));

			AttributeTypeAndValue leftAttrForm = (AttributeTypeAndValue) (leftRDN
					.getRDNComponents().elementAt(0));
			AttributeTypeAndValue rightAttrForm = (AttributeTypeAndValue) (rightRDN
					.getRDNComponents().elementAt(0));

			// 내부 값을 비교한다.
			Object leftInnerObj = leftAttrForm.getValueObject();
			Object rightInnerObj = rightAttrForm.getValueObject();

			// PrintableString values use the space- and case-insensitive rule; for the other four
			// string types the types must match and their raw contents go through
			// KicaUtil.equalsBinData.
			if (leftInnerObj instanceof PrintableString) {
				if (!(rightInnerObj instanceof PrintableString)) {
					return false;
				}
				if (!printableStringEquals(
						(PrintableString) leftInnerObj,
						(PrintableString) rightInnerObj)) {
					return false;
				}
			}
			else if (leftInnerObj instanceof T61String) {
				if (!(rightInnerObj instanceof T61String)) {
					return false;
				}

				if (!KicaUtil.equalsBinData(
						((T61String) leftInnerObj).getContent(),
						((T61String) rightInnerObj).getContent()))
					return false;

			}
			else if (leftInnerObj instanceof BMPString) {
				if (!(rightInnerObj instanceof BMPString)) {
					return false;
				}
				if (!KicaUtil.equalsBinData(
						((BMPString) leftInnerObj).getContent(),
						((BMPString) rightInnerObj).getContent()))
					return false;

			}
			else if (leftInnerObj instanceof IA5String) {
				if (!(rightInnerObj instanceof IA5String)) {
					return false;
				}
				if (!KicaUtil.equalsBinData(
						((IA5String) leftInnerObj).getContent(),
						((IA5String) rightInnerObj).getContent()))
					return false;
			}
			else if (leftInnerObj instanceof UTF8String) {
				if (!(rightInnerObj instanceof UTF8String)) {
					return false;
				}
				if (!KicaUtil.equalsBinData(
						((UTF8String) leftInnerObj).getContent(),
						((UTF8String) rightInnerObj).getContent()))
					return false;
			}
		}

		return true;
	}

	/**
	 * Applies the same positional, first-attribute comparison as issuerMatchesName to two
	 * X500Names, which must both be non-null.
	 */
	public boolean distinguishedNamesMatch(X500Name name1, X500Name name2) {
		Vector arrdn1 = name1.getRDNs();
		Vector arrdn2 = name2.getRDNs();

		if (arrdn1.size() != arrdn2.size())
			return false;
		for (int i = 0; i < arrdn1.size(); i++) {
			RDN leftRDN = (RDN) (arrdn1.elementAt(i));
			RDN rightRDN = (RDN) (arrdn2.elementAt(i));

			AttributeTypeAndValue leftAttrForm = (AttributeTypeAndValue) (leftRDN
					.getRDNComponents().elementAt(0));
			AttributeTypeAndValue rightAttrForm = (AttributeTypeAndValue) (rightRDN
					.getRDNComponents().elementAt(0));

			// 내부 값을 비교한다.
			Object leftInnerObj = leftAttrForm.getValueObject();
			Object rightInnerObj = rightAttrForm.getValueObject();

			if (leftInnerObj instanceof PrintableString) {
				if (!(rightInnerObj instanceof PrintableString)) {
					return false;
				}
				if (!printableStringEquals(
						(PrintableString) leftInnerObj,
						(PrintableString) rightInnerObj)) {
					return false;
				}
			}
			else if (leftInnerObj instanceof T61String) {
				if (!(rightInnerObj instanceof T61String)) {
					return false;
				}

				if (!KicaUtil.equalsBinData(
						((T61String) leftInnerObj).getContent(),
						((T61String) rightInnerObj).getContent()))
					return false;

			}
			else if (leftInnerObj instanceof BMPString) {
				if (!(rightInnerObj instanceof BMPString)) {
					return false;
				}
				if (!KicaUtil.equalsBinData(
						((BMPString) leftInnerObj).getContent(),
						((BMPString) rightInnerObj).getContent()))
					return false;

			}
			else if (leftInnerObj instanceof IA5String) {
				if (!(rightInnerObj instanceof IA5String)) {
					return false;
				}
				if (!KicaUtil.equalsBinData(
						((IA5String) leftInnerObj).getContent(),
						((IA5String) rightInnerObj).getContent()))
					return false;
			}
			else if (leftInnerObj instanceof UTF8String) {
				if (!(rightInnerObj instanceof UTF8String)) {
					return false;
				}
				if (!KicaUtil.equalsBinData(
						((UTF8String) leftInnerObj).getContent(),
						((UTF8String) rightInnerObj).getContent()))
					return false;
			}
		}
		return true;
	}

}
