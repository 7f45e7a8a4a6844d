package zenvetia.core.crypto.util;

import java.util.Base64;

/** Base64 text of bytes. */
public class Base64Util {

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
