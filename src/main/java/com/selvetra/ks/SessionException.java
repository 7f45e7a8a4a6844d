package com.selvetra.ks;

/**
 * A KeyExchangeSession could not be opened or closed.
 */
public class SessionException extends Exception {

	private static final long serialVersionUID = 1L;

	public SessionException(String message, Throwable cause) {
		super(message, cause);
	}
}
