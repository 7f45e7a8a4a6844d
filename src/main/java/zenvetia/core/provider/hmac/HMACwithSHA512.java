/*
 * HMAC over SHA-512 using the base class whose 128-byte inner pad is fed lazily, with 64-byte
 * MACs.
 */
package zenvetia.core.provider.hmac;

import zenvetia.core.javax.crypto.MessageDigest;

public class HMACwithSHA512 extends HMACwithAnyCore {
		
	public HMACwithSHA512(){
		try{
			digest = MessageDigest.getInstance("SHA-512", "ZenveTia_advance");
			macLength = 64;
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
