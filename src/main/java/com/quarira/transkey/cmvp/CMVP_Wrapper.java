/*
 * Process-wide singleton around one TransKeyCMVP module that also supplies random bytes. Every
 * encrypt and decrypt call uses the fixed cipherID 2 and keyLength 16. initilze_Module must be
 * given a Context to load the module, and it records the outcome in isInitialized. The other shown
 * methods do not check that flag.
 */
package com.quarira.transkey.cmvp;

import android.content.Context;

public class CMVP_Wrapper {
	/* CMVP Settings */
	static private int cipherID = 2;
	static private int keyLength = 16;

	private static CMVP_Wrapper instance = new CMVP_Wrapper();

	private TransKeyCMVP cmvp_module = null;
	private Boolean isInitialized = false;

	private CMVP_Wrapper() {
		if (cmvp_module == null)
			cmvp_module = new TransKeyCMVP();
	}

	public static CMVP_Wrapper getInstance() {
		return instance;
	}

	public byte[] GenerateSecureKey() {
		byte[] sKey = cmvp_module.GenerateSeedKey();
		if (sKey == null) {
			return null;
		} else
			return sKey;
	}

	/**
	 * Big-endian conversion. Four bytes give a full int with the first byte's sign kept. Two bytes
	 * give 0..65535, so {0x01, 0x02} gives 258. Any other length gives 0.
	 */
	public int byteArrayToInt(byte[] b) {
		if (b.length == 4)
			return b[0] << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
		else if (b.length == 2)
			return 0x00 << 24 | 0x00 << 16 | (b[0] & 0xff) << 8 | (b[1] & 0xff);
		else
			return 0;
	}

	public byte[] decryptData(byte[] cipherData, int leng, byte[] SKey) {
		return cmvp_module.decryptData(cipherData, leng, cipherID, SKey, keyLength);
	}

	public byte[] encryptData(byte[] clearData, int leng, byte[] SKey) throws NullPointerException {
		return cmvp_module.encryptData(clearData, leng, cipherID, SKey, keyLength);
	}

	public byte[] getRandomData(int leng) {
		return cmvp_module.getRandom(leng);
	}

	/**
	 * Builds an int from four module random bytes, takes its absolute value and reduces it modulo
	 * max. A max of 0 throws ArithmeticException.
	 */
	public int getRandomIntData(int max) {
		int randomInt = 0;
		byte[] randData = cmvp_module.getRandom(4);
		randomInt = byteArrayToInt(randData);
		return Math.abs(randomInt) % max;
	}

	/**
	 * Only a result of 1 from InitModule counts as success; any other value marks the module
	 * uninitialised.
	 */
	public Boolean initilze_Module(Context context) {

		String appPath_LibPath = cmvp_module.getPath_KS_MainModule(context);

		int result = cmvp_module.InitModule(appPath_LibPath);

		if (result == 1)
			isInitialized = true;
		else
			isInitialized = false;

		return isInitialized;
	}

	public Boolean isInitialized() {
		return isInitialized;
	}
}
