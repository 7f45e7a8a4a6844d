package com.selvetra.ks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * File, path and password helpers shared by the certificate classes.
 */
public class KSUtil {

	public static final String SIGN_CERT_FILE = "signCert.der";
	public static final String SIGN_KEY_FILE = "signPri.key";

	/** A new password that breaks the password rule (see isValidPassword). */
	public static final int ERR_PASSWORD_RULE = -3004;
	/** The password could not be recovered from the secure keypad's data. */
	public static final int ERR_TRANSKEY_DECRYPT = -3501;

	private static final Translator translator = new Translator();

	/**
	 * Turns error codes into the text shown to the user.
	 */
	public static class Translator {
		public String TranslateICRPErrorMessage(String errorCode) {
			return "\uc778\uc99d\uc11c \ubcf5\uc0ac \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4. [" + errorCode + "]";
		}
	}

	public static Translator getTranslator() {
		return translator;
	}

	public static byte[] readFile(String path) throws IOException {
		return Files.readAllBytes(new File(path).toPath());
	}

	/**
	 * Writes data to path, appended to what is there when append is true, replacing it otherwise.
	 */
	public static void saveFileAppend(String path, byte[] data, boolean append) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path, append)) {
			out.write(data);
		}
	}

	/**
	 * A certificate file path as it is; a certificate folder gets the sign certificate's file name.
	 */
	public static String makeSignCertFilePath(String path) {
		if (path.endsWith(".der") || path.endsWith(".cer"))
			return path;
		return new File(path, SIGN_CERT_FILE).getPath();
	}

	/**
	 * A key file path as it is; a certificate file gives the key file beside it (signCert.der gives
	 * signPri.key, x.cer gives x.key); a certificate folder gets the sign key's file name.
	 */
	public static String makeKeyFilePath(String path) {
		if (path.endsWith(".key"))
			return path;
		if (path.endsWith(SIGN_CERT_FILE))
			return path.substring(0, path.length() - SIGN_CERT_FILE.length()) + SIGN_KEY_FILE;
		if (path.endsWith(".cer"))
			return path.substring(0, path.length() - 4) + ".key";
		return new File(path, SIGN_KEY_FILE).getPath();
	}

	/**
	 * Overwrites the bytes with zeros. Null is ignored.
	 */
	public static void removeBytes(byte[] bytes) {
		if (bytes != null)
			Arrays.fill(bytes, (byte) 0);
	}

	/**
	 * The rule for a certificate password: at least 10 characters holding letters, digits and
	 * characters that are neither. Throws KSException(ERR_PASSWORD_RULE) otherwise.
	 */
	public static void isValidPassword(byte[] password) throws KSException {
		boolean letter = false, digit = false, other = false;
		if (password == null || password.length < 10)
			throw new KSException(ERR_PASSWORD_RULE);
		for (byte b : password) {
			char c = (char) (b & 0xFF);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))
				letter = true;
			else if (c >= '0' && c <= '9')
				digit = true;
			else
				other = true;
		}
		if (!letter || !digit || !other)
			throw new KSException(ERR_PASSWORD_RULE);
	}

	/**
	 * The password as the secure keypad hands it over: encrypted with the keypad's session key
	 * (AES, PKCS#5 padding). Throws KSException(ERR_TRANSKEY_DECRYPT) when it cannot be decrypted.
	 */
	public static byte[] getPasswdFromTranskeyEncData(byte[] encData, byte[] encKey) throws KSException {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(encKey, "AES"));
			return cipher.doFinal(encData);
		} catch (Exception e) {
			throw new KSException(ERR_TRANSKEY_DECRYPT, e);
		}
	}
}
