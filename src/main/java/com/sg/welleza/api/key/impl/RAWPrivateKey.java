package com.sg.welleza.api.key.impl;

import com.sg.welleza.api.key.SGPrivateKey;

import java.security.PrivateKey;

/**
 * Holds a private key in the clear, as a freshly generated key pair gives it. It has no password
 * and no VID random; getEncoded returns the PKCS#8 encoding.
 */
public class RAWPrivateKey implements SGPrivateKey {

	private PrivateKey privateKey;
	private int useType;

	public RAWPrivateKey(PrivateKey privateKey, int useType) {
		this.privateKey = privateKey;
		this.useType = useType;
	}

	@Override
	public byte[] getEncoded() {
		return privateKey.getEncoded();
	}

	@Override
	public boolean getIsEncPassword() {
		return false;
	}

	@Override
	public String getKeyType() {
		return "RAW";
	}

	@Override
	public String getPassword() {
		return null;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	@Override
	public byte[] getRandom() {
		return null;
	}

	@Override
	public int getUseType() {
		return useType;
	}
}
