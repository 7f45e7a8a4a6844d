/*
 * HMAC over SHA-1 built on the 64-byte-block base class, with the MAC length set to 20 bytes.
 */
package zenvetia.core.provider.hmac;

import zenvetia.core.javax.crypto.MessageDigest;

public final class HMACwithSHA1 extends HMACwithAnyMD {
	public HMACwithSHA1() {
		try{
			digest = MessageDigest.getInstance("SHA-1","ZenveTia_advance");
			macLength = 20; // 160bit
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
