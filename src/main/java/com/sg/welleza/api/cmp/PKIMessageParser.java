/*
 * Decodes a DER-encoded PKI message and checks it before its header and body are used. The caller
 * runs parse first, sets the issuer certificate and the originating request when needed, and then
 * calls verify. verify chooses MAC or signature checking from the header's protection algorithm,
 * matches nonces against the request, and raises the status carried in an error body. Failed
 * checks in this class throw IllegalStateException, and each step prints diagnostics to standard
 * output. MAC checking reuses generateMac from the base class with this parser's authentication
 * code.
 */
package com.sg.welleza.api.cmp;

import com.ellazo.security.asn1.ASN1InputStream;
import com.ellazo.security.asn1.cmp.ErrorMsgContent;
import com.ellazo.security.asn1.cmp.PKIBody;
import com.ellazo.security.asn1.cmp.PKIHeader;
import com.ellazo.security.asn1.cmp.PKIMessage;
import com.ellazo.security.asn1.pkcs.PKCSObjectIdentifiers;
import com.ellazo.security.util.OID;
import com.sg.welleza.api.crypto.SGSignVerifier;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.exception.SGException;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.common.util.ByteUtils;
import com.sg.welleza.common.util.StringUtils;
import com.stealien.const_;

import java.io.IOException;

public class PKIMessageParser extends PKIMessageCommon implements PKIMessageType {

	/**
	 * The request this message answers; while null, nonce matching is skipped.
	 */
	private PKIMessage requestMessage = null;
	/**
	 * Set by parse; the getters and verify dereference it, so they must not run before parse.
	 */
	private PKIMessage pkiMsg;
	/**
	 * Certificate used to check signed messages; it must be set before verify meets a
	 * signature-protected message.
	 */
	private SGCertificate issuerCert = null;

	public PKIMessageParser(UserInfo userInfo) {
		this(userInfo.getReferNumber(), userInfo.getAuthCode());
	}

	public PKIMessageParser(String referNumber, byte[] authCode) {
		super(referNumber, authCode);
	}

	public PKIMessageParser(String referenceNumber, String authCode) {
		// The string is turned into bytes with the platform default charset.
		this(referenceNumber, (authCode == null) ? null : authCode.getBytes());
	}

	private void checkError() {
		// Tag 23 marks an error body; other bodies pass untouched. verity throws only for a
		// nonzero status, so an error body with status 0 is accepted.
		if (pkiMsg.getBody().getTagNo() == 23) {
			ErrorMsgContent err = ErrorMsgContent.getInstance(pkiMsg.getBody().getBody());
			PKIStatusInfoParser sp = new PKIStatusInfoParser(err.getPKIStatusInfo());
			sp.verity();
		}
	}

	private void verifyMac() throws SGCryptoException {
		// Missing key identifiers are printed as empty instead of failing.
		System.out.println(const_.S3(8327) + StringUtils.bin2printstr(getHeader().getSenderKID() == null ? new byte[0] : getHeader().getSenderKID().getOctets()));
		System.out.println(const_.S3(8328) + StringUtils.bin2printstr(getHeader().getRecipKID() == null ? new byte[0] : getHeader().getRecipKID().getOctets()));

		// The MAC is recomputed over this message's own header and body with this parser's code; a
		// wrong code shows up as a mismatch, not as an exception.
		byte[] mac = generateMac(pkiMsg.getHeader(), pkiMsg.getBody());
		System.out.println(const_.S3(8329) + mac.length + const_.S3(8330) + StringUtils.bin2printstr(mac));
		System.out.println(const_.S3(8331) + pkiMsg.getProtection().getBytes().length + const_.S3(8332) + StringUtils.bin2printstr(pkiMsg.getProtection().getBytes()));

		// A mismatch throws, which ends verify before the nonce and error checks run.
		if (!ByteUtils.equals(mac, pkiMsg.getProtection().getBytes())) {
			throw new IllegalStateException(const_.S3(8333));
		} else {
			System.out.println(const_.S3(8334));
		}

	}

	private void verifyNonce() {
		// With no request, or no sender nonce in it, there is nothing to match and the check
		// passes.
		if (requestMessage == null || requestMessage.getHeader().getSenderNonce() == null)
			return;

		// The response's recipient nonce must echo the sender nonce of the request.
		if (!ByteUtils.equals(requestMessage.getHeader().getSenderNonce().getOctets(), pkiMsg.getHeader().getRecipNonce().getOctets()))
			throw new IllegalStateException(const_.S3(8335));
		System.out.println(const_.S3(8336));
	}

	private void verifySign() throws SGException {
		// The verifier is always built for SHA-1 with RSA, the only signature identifier that
		// verify sends here.
		SGSignVerifier verifier = new SGSignVerifier(OID.getAlgName(PKCSObjectIdentifiers.sha1WithRSAEncryption.getId()));
		// Uses whatever setIssuerCert stored; a null certificate is passed on to init unchecked.
		verifier.init(issuerCert);
		verifier.update(getProtectedPart(getHeader(), getBody()));
		verifier.verify(pkiMsg.getProtection().getBytes());
		System.out.println(const_.S3(8337));
	}

	public PKIBody getBody() {
		return pkiMsg.getBody();
	}

	public PKIHeader getHeader() {
		return pkiMsg.getHeader();
	}

	public void parse(byte[] data) throws SGCryptoException, IOException {
		ASN1InputStream ais = new ASN1InputStream(data);

		// Only the first ASN.1 object in data is read; any bytes after it are not examined.
		pkiMsg = PKIMessage.getInstance(ais.readObject());
		
		System.out.println(const_.S3(8338) + pkiMsg.getBody().getTagNo());
	}

	public void setIssuerCert(SGCertificate signCert) {
		this.issuerCert = signCert;
	}

	public void setRequestMessage(PKIMessage requestMessage) {
		this.requestMessage = requestMessage;
	}

	public void verify() throws SGException {
		// With no algorithm in the header, the mere presence of a protection value is treated as a
		// MAC.
		if (pkiMsg.getHeader().getProtectionAlg() == null) {
			if (pkiMsg.getProtection() == null) {
				// an unprotected message is taken only as an error report: its nonce and error status
				// are checked, and any other unprotected message is refused
				verifyNonce();
				checkError();
				throw new IllegalStateException("unprotected message");
			} else {
				verifyMac();
			}
		} else {
			System.out.println(const_.S3(8339) + pkiMsg.getHeader().getProtectionAlg().getObjectId().getId());
			// Password-based MAC and SHA-1 with RSA are the only accepted identifiers; any other
			// OID throws IllegalArgumentException.
			if (pkiMsg.getHeader().getProtectionAlg().getObjectId().equals(PKCSObjectIdentifiers.id_PasswordBasedMAC)) {
				verifyMac();
			} else if (pkiMsg.getHeader().getProtectionAlg().getObjectId().equals(PKCSObjectIdentifiers.sha1WithRSAEncryption)) {

				verifySign();
			} else
				throw new IllegalArgumentException(const_.S3(8340) + pkiMsg.getHeader().getProtectionAlg().getObjectId().getId());
		}
		// Reached only after the protection check passed; the nonce is checked before the error
		// status, so a mismatched reply is refused even when it reports an error.
		verifyNonce();
		checkError();
	}
}
