/*
 * HMAC over MD5 built on the 64-byte-block base class, with a 16-byte MAC length.
 */
package zenvetia.core.provider.hmac;

import zenvetia.core.javax.crypto.MessageDigest;

public final class HMACwithMD5 extends HMACwithAnyMD {
	public HMACwithMD5() {
		try {
			digest = MessageDigest.getInstance("MD5", "ZenveTia_advance");
			macLength = 16;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
