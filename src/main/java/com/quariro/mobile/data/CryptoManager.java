package com.quariro.mobile.data;

import android.content.Context;
import android.util.Base64;

import com.quariro.mobile.util.CommonUtils;

import java.io.UnsupportedEncodingException;

/**
 * Encrypts and decrypts the recognised images and texts the way MIDReaderProfile's
 * ENCRYPT_MODE_TYPE asks: ENC_MODE_BASE64 encodes them in Base64, ENC_MODE_AES256 and
 * ENC_MODE_OPEN_AES128 encrypt them with the engine's AES through SecureData (256- or 128-bit
 * blocks, or the profile's ENC_PARAM when set, with the profile's keys). The library holds no SEED
 * cipher, so that mode gets no manager. Each manager is used for a few calls and then destroyed.
 */
@SuppressWarnings("deprecation")
public class CryptoManager {

	/** null for Base64. */
	private SecureData mSecureData;

	private CryptoManager(SecureData secureData) {
		mSecureData = secureData;
	}

	/**
	 * Returns null when the mode has no cipher here, or when the engine's AES cannot be set up
	 * (its licence check fails).
	 */
	public static CryptoManager newInstance(Context context) {
		MIDReaderProfile profile = MIDReaderProfile.getInstance();
		int type = profile.getEncryptType();
		if (type == MIDReaderProfile.ENC_MODE_BASE64) {
			return new CryptoManager(null);
		}
		if (type != MIDReaderProfile.ENC_MODE_AES256 && type != MIDReaderProfile.ENC_MODE_OPEN_AES128) {
			CommonUtils.log("e", "no cipher for encryption mode " + type);
			return null;
		}

		SecureData secureData = new SecureData(context, CryptConstants.DEBUGGABLE, CryptConstants.SAVE_DATA);
		if (!secureData.init()) {
			return null;
		}
		if (profile.ENC_PARAM != null) {
			secureData.setParameter(profile.ENC_PARAM);
		} else if (type == MIDReaderProfile.ENC_MODE_OPEN_AES128) {
			SecureData.Parameter parameter = new SecureData.Parameter();
			parameter.setBlockSize(SecureData.BLOCK_SIZE_128_BIT);
			secureData.setParameter(parameter);
		}
		if (profile.ENC_KEY != null) {
			secureData.setKeyFromMemory(profile.ENC_KEY);
		}
		return new CryptoManager(secureData);
	}

	/** The data encrypted, or null when it cannot be. */
	public byte[] getEncryptMem(byte[] data) {
		if (data == null) {
			return null;
		}
		if (mSecureData == null) {
			return Base64.encode(data, Base64.NO_WRAP);
		}
		return mSecureData.encryptMem(data);
	}

	/** The data decrypted, or null when it cannot be. */
	public byte[] decrypt(byte[] data) {
		if (data == null) {
			return null;
		}
		if (mSecureData == null) {
			try {
				return Base64.decode(data, Base64.NO_WRAP);
			} catch (IllegalArgumentException e) {
				CommonUtils.log("e", "not Base64: " + e.getMessage());
				return null;
			}
		}
		return mSecureData.decryptMem(data);
	}

	/**
	 * A recognised text decrypted: the reader's texts are UTF-32LE, padded with NULs that are
	 * trimmed off. "" when it cannot be decrypted.
	 */
	public String decryptToString(byte[] data) {
		byte[] plain = decrypt(data);
		if (plain == null) {
			return "";
		}
		try {
			return new String(plain, "UTF-32LE").trim();
		} catch (UnsupportedEncodingException e) {
			return "";
		} finally {
			CommonUtils.clearByteArray(plain);
		}
	}

	public void destroy() {
		if (mSecureData != null) {
			mSecureData.destroy();
			mSecureData = null;
		}
	}
}
