/*
 * Checked exception for protocol failures, carrying no message, a text message, or an integer
 * code.
 */
package com.selvetra.icrp;

public class KSICRProtocolException extends Exception {
	public KSICRProtocolException(){}
	public KSICRProtocolException(String errorMessage){
		super(errorMessage);
	}
	/**
	 * The code becomes the message as decimal text, so 42 reads "42".
	 */
	public KSICRProtocolException(int errorCode){
		super(Integer.toString(errorCode));
	}
	
}
