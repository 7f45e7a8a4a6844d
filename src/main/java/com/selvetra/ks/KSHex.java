package com.selvetra.ks;

/**
 * Hexadecimal text of bytes.
 */
public class KSHex {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Lowercase hex of length bytes of data from offset.
	 */
	public static String encode(byte[] data, int offset, int length) {
		char[] text = new char[length * 2];
		for (int i = 0; i < length; i++) {
			int b = data[offset + i] & 0xFF;
			text[i * 2] = DIGITS[b >>> 4];
			text[i * 2 + 1] = DIGITS[b & 0x0F];
		}
		return new String(text);
	}
}
