package com.selvetra.ks;

/**
 * Error of the certificate library. errorCode holds the library's negative code (0 when the
 * error was made from a message alone).
 */
public class KSException extends Exception {

	private static final long serialVersionUID = 1L;

	public int errorCode;

	public KSException(int errorCode) {
		super(Integer.toString(errorCode));
		this.errorCode = errorCode;
	}

	public KSException(String message) {
		super(message);
	}

	public KSException(int errorCode, Throwable cause) {
		super(Integer.toString(errorCode), cause);
		this.errorCode = errorCode;
	}
}
