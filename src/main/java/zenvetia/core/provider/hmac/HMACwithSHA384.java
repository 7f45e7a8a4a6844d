/*
 * HMAC over SHA-384 using the base class whose 128-byte inner pad is fed lazily, with 48-byte
 * MACs.
 */
package zenvetia.core.provider.hmac;

import zenvetia.core.javax.crypto.MessageDigest;

public class HMACwithSHA384 extends HMACwithAnyCore {
		
	public HMACwithSHA384(){
		try{
			digest = MessageDigest.getInstance("SHA-384", "ZenveTia_advance");
			macLength = 48;

		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
