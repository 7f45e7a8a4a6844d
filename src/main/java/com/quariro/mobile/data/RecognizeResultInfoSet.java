/*
 * Holds one recognized field: its bytes and a copy of its area. The bytes are kept in clear,
 * encrypted through CryptoManager or transformed, depending on the shared MIDReaderProfile
 * settings and, in the five-argument constructor, on a transform name. cleanData zeroes and drops
 * the bytes, and the getters return the stored objects themselves.
 */
package com.quariro.mobile.data;

import android.content.Context;
import android.graphics.Rect;

import com.quariro.izmobilereader.IZMobileReaderLicenseJNI;
import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

public class RecognizeResultInfoSet {

	private Rect 	mRect;
	private byte[] 	mInfo;
	
	/**
	 * If encryption applies but CryptoManager.newInstance returns null, no bytes are kept. Without
	 * encryption the bytes are cloned, and a null info leaves mInfo null.
	 */
	public RecognizeResultInfoSet ( Context context, byte[] info, Rect rect ) {

		// 초기화
		cleanData();
		
		if ( MIDReaderProfile.getInstance().NEED_ENC_TEXT_DATA && context != null ) {	// 텍스트 암호화 필요할 경우
			CryptoManager cryptoManager = CryptoManager.newInstance( context );
			if ( cryptoManager != null ) {

				this.mInfo = cryptoManager.getEncryptMem(info);
				cryptoManager.destroy();
			}
		} else if ( info != null ) {
			mInfo = info.clone();
		}
		
		// The area is copied, so later changes to the engine's Rect do not reach this holder.
		mRect = new Rect ( rect );
	}

	public RecognizeResultInfoSet ( Context context, byte[] info, Rect rect, int fieldNumber, String encrypt_transform ) {
		
		// 초기화
		cleanData();
		
		CryptoManager cryptoManager = null;
		
		if ( encrypt_transform.equals(const_.S1(2895)) || encrypt_transform.equals(const_.S1(2896)) ) {
			
			// Sets the mode on the shared profile, so the setting stays in force after this
			// constructor returns.
			MIDReaderProfile.getInstance().ENCRYPT_MODE_TYPE = MIDReaderProfile.ENC_MODE_SEED;
			
			cryptoManager = CryptoManager.newInstance( context );
			
			if ( cryptoManager != null ) {
				
				try {
					byte[] randomInt 	= new byte[4];
					new SecureRandom().nextBytes(randomInt);

					// The header stays 00 00 except for fields 101 and 105, where its second byte
					// is the text length cast to a byte. A length of 13 gives 00 0D; lengths above
					// 127 come out negative or lose their high bits.
					byte[] randomShort 	= new byte[2];

					if ( fieldNumber == 101 || fieldNumber == 105 ) {
						randomShort[0] = 0x00;
						randomShort[1] = (byte) toUnicodeBytes(info).length;
					}

					// The plaintext is 4 random bytes, the header and the text, for example 4+2+13
					// = 19 bytes. Four zero bytes go in front of the ciphertext.
					byte[] inserData = CommonUtils.merge( CommonUtils.merge(randomInt, randomShort), toUnicodeBytes(info) );

					byte[] encryptMen = cryptoManager.getEncryptMem(inserData);
					
					if ( encryptMen != null ) {
						mInfo = CommonUtils.merge( new byte[]{ 0x00,0x00,0x00,0x00 } , encryptMen);
					}
					
				} catch (UnsupportedEncodingException e) {
					
					if ( MIDReaderProfile.getInstance().DEBUGABLE )
						e.printStackTrace();
					else 
						CommonUtils.log(const_.S1(2903), const_.S1(2904));
				}
				
				cryptoManager.destroy();
				
			}
			
		} else if ( encrypt_transform.equals( const_.S1(2897) ) ) {
			
			cryptoManager = CryptoManager.newInstance( context );

			if ( cryptoManager != null ) {
				String result;

				try {
					// Stores the substituted text's default-charset bytes. The manager is created
					// and destroyed here but not used to encrypt.
					result = encTransResultData(new String(info, "UTF-32LE").trim());
					this.mInfo = result.getBytes();	
				} catch ( UnsupportedEncodingException e)  {
					
					if ( MIDReaderProfile.getInstance().DEBUGABLE )
						e.printStackTrace();
					else 
						CommonUtils.log(const_.S1(2898), const_.S1(2899));
				}
			
				cryptoManager.destroy();
			}
		
		} else {
			
			// The else below pairs with this vendor check. For the matching vendor the returned
			// data is discarded and mInfo stays null; any other vendor gets a clone.
			if ( MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2900)) )
				try {
					IZMobileReaderLicenseJNI.getEncryptionData();
				} catch (Exception e) {
					
					if ( MIDReaderProfile.getInstance().DEBUGABLE )
						e.printStackTrace();
					else 
						CommonUtils.log(const_.S1(2901), const_.S1(2902));
				}
			
			else { // default
				if (info != null)
					mInfo = (byte[]) info.clone();	
				}
		}
		
		mRect = new Rect ( rect );
	}
	
	// Replaces every digit with a fixed two-letter code
	private String encTransResultData(String data){
		String result = null;
		
    	try{
    		// Only letters are inserted, so no later pass rewrites an earlier one. For example,
    		// "1990" becomes "WSZXZXQA".
    		result = data.replaceAll("0", "QA")
    				.replaceAll("1", "WS")
    				.replaceAll("2", "ED")
    				.replaceAll("3", "RF")
    				.replaceAll("4", "TG")
    				.replaceAll("5", "YH")
    				.replaceAll("6", "UJ")
    				.replaceAll("7", "IK")
    				.replaceAll("8", "OL")
    				.replaceAll("9", "ZX");
    	}catch( Exception e){}
		return result;
	}
	
	// Decodes the raw recognized bytes and re-encodes the trimmed text with the default charset
	private byte[] toUnicodeBytes(byte[] data) throws UnsupportedEncodingException {
		return new String( data, const_.S1(2905)).trim().getBytes();
	}	
	
	public void cleanData() {
		
		mRect = null;

		// The array is zeroed before it is dropped, so anyone still holding it through getInfo
		// sees only zeros.
		if ( mInfo != null ) {
			for ( int i = 0, size = mInfo.length; i < size; i++ ) {
				mInfo[i] = 0;
			}
		}
		
		mInfo = null;
	}
	
	public byte[] getInfo () {
		return mInfo;
	}

	public Rect getRect () {
		return mRect;
	}
}
