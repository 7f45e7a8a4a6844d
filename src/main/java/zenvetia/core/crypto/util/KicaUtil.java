package zenvetia.core.crypto.util;

import java.util.Arrays;

/** Byte helpers: comparison and hex text. */
public class KicaUtil {

	/** True when both hold the same bytes (or both are null). */
	public static boolean equalsBinData(byte[] a, byte[] b) {
		return Arrays.equals(a, b);
	}

	/** Two lowercase hex digits a byte, with no separator. */
	public static String toHexString(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
