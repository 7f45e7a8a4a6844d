/*
 * Holds a password-encrypted private key, given as bytes or as a file path, and decrypts it on
 * construction with the GPKI Pkcs5 routine. Each constructor stores the key bytes, use type and
 * password, then calls doDecode. A wrong password or malformed key therefore fails construction
 * rather than a later call. The decrypted key and its VID random value are kept for the getters.
 * getEncoded still returns the stored bytes as supplied or converted.
 */
package com.sg.welleza.api.key.impl;

import com.gpki.gpkiapi.crypto.PrivateKey;
import com.gpki.gpkiapi.exception.GpkiApiException;
import com.gpki.gpkiapi.pkcs.Pkcs5;
import com.sg.welleza.api.crypto.SGFile;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.exception.SGException;
import com.sg.welleza.api.key.SGPrivateKey;
import com.sg.welleza.api.util.SGUtil;

import java.io.IOException;

public class GPKIPrivateKey implements SGPrivateKey{

	private PrivateKey privateKey = null;
	private int useType;
	private String password;
	private byte[] privKey;
	private byte[] random = null;
	private boolean isEncPassword = false;


	/**
	 * Byte input that is not DER is taken as PEM and converted to DER before decryption. The path
	 * constructors below skip this check and pass the file bytes on unchanged.
	 */
	public GPKIPrivateKey(byte[] privKey, int useType, String passwd) throws SGCryptoException{
		if(SGUtil.isDerKey(privKey)){
			this.privKey = privKey;
		}else{
			this.privKey = SGUtil.pemToDerKey(privKey);
		}
		this.useType = useType;
		this.password = passwd;

		doDecode();
	}

	public GPKIPrivateKey(byte[] privKey, int useType, String passwd, boolean isEncPassword) throws SGCryptoException{
		if(SGUtil.isDerKey(privKey)){
			this.privKey = privKey;
		}else{
			this.privKey = SGUtil.pemToDerKey(privKey);
		}
		this.useType = useType;
		this.password = passwd;
		// The flag is only recorded for getIsEncPassword; doDecode uses the password exactly as
		// given, whatever its value.
		this.isEncPassword = isEncPassword;

		doDecode();
	}

	public GPKIPrivateKey(String privKeyPath, int useType, String passwd) throws SGCryptoException{
		try {
			this.privKey = SGFile.readBytes(privKeyPath);
		} catch (IOException e) {
			throw new SGCryptoException("sg.common.ioexception", e);
		}
		this.useType = useType;
		this.password = passwd;

		doDecode();
	}

	/**
	 * Unlike the three-argument path constructor, a read failure here is reported as SGException
	 * rather than SGCryptoException.
	 */
	public GPKIPrivateKey(String privKeyPath, int useType, String passwd, boolean isEncPassword) throws SGException{
		try {
			this.privKey = SGFile.readBytes(privKeyPath);
		} catch (IOException e) {
			throw new SGException("sg.common.ioexception", e);
		}
		this.useType = useType;
		this.password = passwd;
		this.isEncPassword = isEncPassword;

		doDecode();
	}

	/**
	 * A decryption failure is fatal and is wrapped in SGCryptoException. A missing VID random is
	 * tolerated: if getRandomForVID fails, random stays null, so callers of getRandom must handle
	 * null.
	 */
	private void doDecode() throws SGCryptoException{
		Pkcs5 pkcs5 = new Pkcs5();

		try{
			privateKey = pkcs5.decrypt(this.privKey, this.password);
		}catch(GpkiApiException ge){
			throw new SGCryptoException(ge);
		}

		try {
			random = privateKey.getRandomForVID();
		} catch (GpkiApiException e) {
			random = null;
		}
	}

	@Override
	public byte[] getEncoded() {
		// Returns the stored array itself, which is the encrypted key as read or converted to DER,
		// not the decrypted key.
		return privKey;
	}

	public boolean getIsEncPassword(){
		return isEncPassword;
	}

	@Override
	public String getKeyType() {
		return "GPKI";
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
