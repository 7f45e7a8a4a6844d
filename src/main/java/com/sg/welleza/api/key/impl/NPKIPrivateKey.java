package com.sg.welleza.api.key.impl;

import com.ellazo.security.asn1.kisa.KISAObjectIdentifiers;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGPrivateKey;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

import java.security.PrivateKey;
import java.security.Provider;

/**
 * Holds an NPKI private key file: a PKCS#8 EncryptedPrivateKeyInfo sealed with the owner's
 * password, whose PrivateKeyInfo may carry the VID random number as an attribute. The key is
 * opened while the object is built, so a wrong password or broken data makes the constructor throw.
 */
public class NPKIPrivateKey implements SGPrivateKey {

	private static final Provider BC = new BouncyCastleProvider();

	private byte[] encoded;
	private int useType;
	private String password;
	private PrivateKey privateKey;
	private byte[] random = null;

	public NPKIPrivateKey(byte[] encoded, int useType, String password) throws SGCryptoException {
		this.encoded = encoded;
		this.useType = useType;
		this.password = password;

		PrivateKeyInfo info;
		try {
			info = new PKCS8EncryptedPrivateKeyInfo(encoded).decryptPrivateKeyInfo(
					new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(BC).build(password.toCharArray()));
			privateKey = new JcaPEMKeyConverter().getPrivateKey(info);
		} catch (Exception e) {
			throw new SGCryptoException("cannot open the private key: " + e.getMessage(), e);
		}

		// The VID random is optional: a key without it gives null from getRandom.
		if (info.getAttributes() != null) {
			for (ASN1Encodable element : info.getAttributes()) {
				Attribute attribute = Attribute.getInstance(element);
				if (attribute.getAttrType().getId().equals(KISAObjectIdentifiers.id_randomNum.getId())) {
					random = ASN1BitString.getInstance(attribute.getAttrValues().getObjectAt(0)).getBytes();
				}
			}
		}
	}

	@Override
	public byte[] getEncoded() {
		return encoded;
	}

	@Override
	public boolean getIsEncPassword() {
		return false;
	}

	@Override
	public String getKeyType() {
		return "NPKI";
	}

	@Override
	public String getPassword() {
		return password;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	@Override
	public byte[] getRandom() {
		return random;
	}

	@Override
	public int getUseType() {
		return useType;
	}
}
