/*
 * HMAC over SHA-256 built on the 64-byte-block base class, with a 32-byte MAC length.
 */
package zenvetia.core.provider.hmac;

import zenvetia.core.javax.crypto.MessageDigest;

public class HMACwithSHA256 extends HMACwithAnyMD {
	public HMACwithSHA256(){
		try{
			digest = MessageDigest.getInstance("SHA-256", "ZenveTia_advance");
			macLength = 32;
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
