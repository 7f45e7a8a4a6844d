/*
 * Describes a private key held in a hardware security module. It carries only the alias, password,
 * module configuration and use type needed to reach the key, and no key material. getEncoded and
 * getPrivateKey therefore throw IllegalStateException and getRandom returns null. Callers must
 * check for the "HSM" key type before asking for material.
 */
package com.sg.welleza.api.key.impl;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGPrivateKey;

import java.security.PrivateKey;

public class HSMPrivateKey implements SGPrivateKey {

	private int useType;
	private String password;
	private String alias;
	private String moduleConfig = null;
	private boolean encryptedPasswd = false;

	public HSMPrivateKey(int useType, String alias, String passwd, String moduleConfig) throws SGCryptoException{
		this.useType = useType;
		this.password = passwd;
		this.alias = alias;
		this.moduleConfig = moduleConfig;
	}

	/**
	 * Chains to the four-argument constructor and then sets the flag. No argument is checked, so a
	 * null alias or configuration is stored as given.
	 */
	public HSMPrivateKey(int useType, String alias, String passwd, boolean encryptedPasswd, String moduleConfig) throws SGCryptoException{
		this(useType, alias, passwd, moduleConfig);
		this.encryptedPasswd = encryptedPasswd;
	}

	public String getAlias() {
		return alias;
	}

	@Override
	public byte[] getEncoded() {
		throw new IllegalStateException("HSMPrivateKey is not supported key type!!");
	}

	public boolean getIsEncPassword(){
		return encryptedPasswd;
	}

	@Override
	public String getKeyType() {
		return "HSM";
	}

	public String getModuleConfig() {
		return moduleConfig;
	}

	@Override
	public String getPassword() {
		return password;
	}

	public PrivateKey getPrivateKey() {
		throw new IllegalStateException("HSMPrivateKey is not supported key type!!");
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
