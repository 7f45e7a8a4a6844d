/*
 * HMAC over HAS160 built on the 64-byte-block base class, with the MAC length set to 20 bytes.
 */
package zenvetia.core.provider.hmac;

import zenvetia.core.javax.crypto.MessageDigest;

public final class HMACwithHAS160 extends HMACwithAnyMD {
	public HMACwithHAS160() {
		try{
			digest = MessageDigest.getInstance("HAS160", "ZenveTia_advance");
			macLength = 20; // 160bit
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
