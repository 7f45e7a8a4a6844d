/*
 * Holds one user's data for a certificate exchange: the reference number, authentication code,
 * password, random bytes and idn value. It also holds the signing and key-management certificates,
 * keys and key pairs, plus the root and issuer certificates. Most members are plain getters and
 * setters. The byte-array overloads decode a certificate or a password-protected private key
 * before storing it, and setCaPubs fills the root and issuer certificates from one encoded
 * sequence. PKIMessageParser's constructor reads the reference number and authentication code from
 * here.
 */
package com.sg.welleza.api.cmp;

import com.ellazo.security.asn1.ASN1Object;
import com.ellazo.security.asn1.ASN1Sequence;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.exception.SGException;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGCertificateFactory;
import com.sg.welleza.api.key.SGKeyFactory;
import com.sg.welleza.api.key.SGKeyPair;
import com.sg.welleza.api.key.SGKeySpecFactory;
import com.sg.welleza.api.key.SGPrivateKey;
import com.stealien.const_;

import java.io.IOException;

public class UserInfo {

	/**
	 * Kept as a String; PKIMessageParser converts it to bytes with the platform default charset.
	 */
	private String authCode;
	private String idn;
	private SGCertificate issuerCert;
	private SGCertificate kmCert;
	private SGKeyPair kmKeyPair;
	private SGPrivateKey kmPriKey;
	private String password;

	/**
	 * The setter stores the caller's array reference as given, as the other setters do with their
	 * objects.
	 */
	private byte[] random;
	private String referNumber;
	private SGCertificate rootCert;
	private SGCertificate signCert;
	private SGKeyPair signKeyPair;
	private SGPrivateKey signPriKey;

	public UserInfo() {
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getIdn() {
		return idn;
	}

	public SGCertificate getIssuerCert() {
		return issuerCert;
	}

	public SGCertificate getKmCert() {
		return kmCert;
	}

	public SGKeyPair getKmKeyPair() {
		return kmKeyPair;
	}

	public SGPrivateKey getKmPriKey() {
		return kmPriKey;
	}

	public String getPassword() {
		return password;
	}

	public byte[] getRandom() {
		return random;
	}

	public String getReferNumber() {
		return referNumber;
	}

	public SGCertificate getRootCert() {
		return rootCert;
	}

	public SGCertificate getSignCert() {
		return signCert;
	}

	public SGKeyPair getSignKeyPair() {
		return signKeyPair;
	}

	public SGPrivateKey getSignPriKey() {
		return signPriKey;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	/**
	 * The sequence must hold the root certificate first and the issuer certificate second. IO
	 * decoding errors become IllegalArgumentException carrying the IO message, while certificate
	 * errors keep their SGCryptoException.
	 */
	public void setCaPubs(byte[] caPub) throws SGCryptoException {
		try {
			ASN1Sequence p = ASN1Sequence.getInstance(ASN1Object.fromByteArray(caPub));
			// Uses the factory instance named NPKI, unlike the no-argument factory used by
			// setKmCert and setSignCert.
			SGCertificateFactory cf = SGCertificateFactory.getInstance("NPKI");
			// Each element is re-encoded to DER, so the factory receives standalone certificate
			// bytes.
			rootCert = cf.generateCertificate(p.getObjectAt(0).getDERObject().getDEREncoded());
			issuerCert = cf.generateCertificate(p.getObjectAt(1).getDERObject().getDEREncoded());
		} catch (IOException ioe) {
			throw new IllegalArgumentException(ioe.getMessage());
		}
	}

	public void setIdn(String idn) {
		this.idn = idn;
	}

	public void setIssuerCert(SGCertificate issuerCert) {
		this.issuerCert = issuerCert;
	}

	public void setKmCert(SGCertificate kmCert) {
		this.kmCert = kmCert;
	}

	public void setKmCert(byte[] kmCert) throws SGCryptoException {
		// Decodes through the default factory and delegates to the object setter, so both
		// overloads write the same field.
		setKmCert(SGCertificateFactory.getInstance().generateCertificate(kmCert));
	}

	public void setKmKeyPair(SGKeyPair kmKeyPair) {
		this.kmKeyPair = kmKeyPair;
	}

	public void setKmPriKey(SGPrivateKey kmPriKey) {
		this.kmPriKey = kmPriKey;
	}

	public void setKmPriKey(byte[] priKey, String kmPasswd) throws SGCryptoException, SGException {
		// Differs from setSignPriKey only in the key factory name and the first spec argument, 1
		// here and 0 there; the password is passed to the spec factory together with the raw key
		// bytes.
		setKmPriKey(SGKeyFactory.getInstance(const_.S3(8363)).generatePrivate(SGKeySpecFactory.getInstance().getNPKIPrivateKeySpec(1, priKey, kmPasswd)));
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRandom(byte[] random) {
		this.random = random;
	}

	public void setReferNumber(String referNumber) {
		this.referNumber = referNumber;
	}

	public void setSignCert(SGCertificate signCert) {
		this.signCert = signCert;
	}

	public void setSignCert(byte[] signCert) throws SGCryptoException {
		setSignCert(SGCertificateFactory.getInstance().generateCertificate(signCert));
	}

	public void setSignKeyPair(SGKeyPair signKeyPair) {
		this.signKeyPair = signKeyPair;
	}

	public void setSignPriKey(SGPrivateKey signPriKey) {
		this.signPriKey = signPriKey;
	}

	public void setSignPriKey(byte[] priKey, String signPasswd) throws SGCryptoException, SGException {
		// The parsed key replaces any key stored earlier through either overload.
		setSignPriKey(SGKeyFactory.getInstance(const_.S3(8364)).generatePrivate(SGKeySpecFactory.getInstance().getNPKIPrivateKeySpec(0, priKey, signPasswd)));
	}
}
