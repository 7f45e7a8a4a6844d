/*
 * Holds the reference number and authentication code shared by the CMP message classes and
 * computes a protection value over a message. That value is either a DES-based MAC keyed from the
 * authentication code or a signature made with a private key. Both paths process the same bytes:
 * the DER sequence of the header followed by the body, built by getProtectedPart. A verifier that
 * rebuilds this encoding from a received message can therefore compare or check the results.
 */
package com.sg.welleza.api.cmp;

import com.ellazo.security.asn1.ASN1Encodable;
import com.ellazo.security.asn1.ASN1EncodableVector;
import com.ellazo.security.asn1.DERSequence;
import com.ellazo.security.asn1.pkcs.PKCSObjectIdentifiers;
import com.ellazo.security.asn1.x509.AlgorithmIdentifier;
import com.ellazo.security.crypto.KeyParameter;
import com.ellazo.security.util.OID;
import com.sg.welleza.api.cmp.mac.CBCBlockCipherMac;
import com.sg.welleza.api.crypto.SGMessageDigest;
import com.sg.welleza.api.crypto.SGSigner;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.exception.SGException;
import com.sg.welleza.api.key.SGPrivateKey;
import com.stealien.const_;

import java.security.InvalidKeyException;

public class PKIMessageCommon {
	protected int type = 0;
	protected String referenceNumber;
	/**
	 * May be null; generateMac then treats it as an empty code.
	 */
	protected byte[] authCode;
	/**
	 * Signature algorithm for generateSign; if still null at signing time it is set to SHA-256
	 * with RSA and kept for later calls.
	 */
	protected AlgorithmIdentifier protectionAlg;

	protected PKIMessageCommon(String referNumber, byte[] authCode) {
		this.referenceNumber = referNumber;
		this.authCode = authCode;
	}

	protected byte[] generateMac(ASN1Encodable header, ASN1Encodable body) throws SGCryptoException {
		byte[] salt = const_.S3(8325).getBytes();
		// A null code becomes an empty array so the concatenation still works; the key then
		// derives from the salt alone.
		byte[] key = (authCode == null) ? new byte[0] : authCode;

		new PBMParameter(salt, 2);

		// MAC key: salt || authCode, digested twice, first 8 bytes used as DES key
		byte[] baseKey = new byte[salt.length + key.length];
		System.arraycopy(salt, 0, baseKey, 0, salt.length);
		System.arraycopy(key, 0, baseKey, salt.length, key.length);

		// Each pass hashes the previous result, so the second pass digests the first digest, not
		// the original salt and code.
		for (int i = 0; i < 2; i++) {
			SGMessageDigest md = new SGMessageDigest(const_.S3(8326));
			md.update(baseKey);
			baseKey = md.digest();
		}

		// The digest must be at least 8 bytes long, or arraycopy throws.
		byte[] k = new byte[8];
		System.arraycopy(baseKey, 0, k, 0, k.length);

		CBCBlockCipherMac.DES_MAC mac = new CBCBlockCipherMac.DES_MAC();
		// Both kinds of key error from init are wrapped as SGCryptoException, so callers handle
		// one checked type.
		try {

			mac.init(new KeyParameter(k));
		} catch (InvalidKeyException ike) {
			throw new SGCryptoException(ike);
		} catch (IllegalArgumentException ike) {
			throw new SGCryptoException(ike);
		}
		mac.update(getProtectedPart(header, body));

		// The buffer is sized by the MAC itself; doFinal fills it from offset 0.
		byte[] macr = new byte[mac.getMacSize()];
		mac.doFinal(macr, 0);
		return macr;
	}

	protected byte[] generateSign(ASN1Encodable header, ASN1Encodable body, SGPrivateKey signKey) throws InvalidKeyException, SGException {

		if (protectionAlg == null)
			protectionAlg = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption);

		// The algorithm name comes from the OID in protectionAlg, so the signer follows whatever
		// identifier was set before this call.
		SGSigner signer = new SGSigner(OID.getAlgName(protectionAlg.getObjectId().getId()));
		signer.init(signKey);
		signer.update(getProtectedPart(header, body));

		return signer.sign();
	}

	protected byte[] getProtectedPart(ASN1Encodable header, ASN1Encodable body) {

		ASN1EncodableVector vec = new ASN1EncodableVector();
		vec.add(header);
		vec.add(body);
		DERSequence seq = new DERSequence(vec);
		// Order matters: header then body; swapping them changes the bytes and every MAC or
		// signature computed over them.
		return seq.getDEREncoded();
	}
}
