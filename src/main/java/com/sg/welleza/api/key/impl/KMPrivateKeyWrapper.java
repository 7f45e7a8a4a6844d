/*
 * Adapts a KMPrivateKey to SGPrivateKey, exposing only the wrapped key and its use type. Asking it
 * for encoded bytes, password or random throws IllegalStateException, and getIsEncPassword always
 * reports false.
 */
package com.sg.welleza.api.key.impl;

import com.ellazo.km.KMPrivateKey;
import com.sg.welleza.api.key.SGPrivateKey;
import com.stealien.const_;

public class KMPrivateKeyWrapper implements SGPrivateKey {

	KMPrivateKey key = null;
	int useType = 0;

	/**
	 * The key is stored without a null check.
	 */
	public KMPrivateKeyWrapper(KMPrivateKey key, int useType) {
		super();
		this.key = key;
		this.useType = useType;
	}

	@Override
	public byte[] getEncoded() {
		throw new IllegalStateException(const_.S3(8721));
	}

	@Override
	public boolean getIsEncPassword() {
		return false;
	}

	public KMPrivateKey getKMPrivateKey() {
		return key;
	}

	@Override
	public String getKeyType() {
		return const_.S3(8722);
	}

	@Override
	public String getPassword() {
		throw new IllegalStateException(const_.S3(8723));
	}

	@Override
	public byte[] getRandom() {
		throw new IllegalStateException(const_.S3(8724));
	}

	@Override
	public int getUseType() {
		return useType;
	}

}
