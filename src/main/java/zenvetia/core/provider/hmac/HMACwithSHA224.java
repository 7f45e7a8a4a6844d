/*
 * HMAC over SHA-224 built on the 64-byte-block base class, with a 28-byte MAC length.
 */
package zenvetia.core.provider.hmac;

import zenvetia.core.javax.crypto.MessageDigest;

public class HMACwithSHA224 extends HMACwithAnyMD {
	public HMACwithSHA224(){
		try{
			digest = MessageDigest.getInstance("SHA-224", "ZenveTia_advance");
			macLength = 28;
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
