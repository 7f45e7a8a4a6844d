package zenvetia.core.javax.crypto;

/** Thrown when a cipher is asked for a padding scheme that it does not have. */
public class NoSuchPaddingException extends java.security.GeneralSecurityException {

	public NoSuchPaddingException() {
	}

	public NoSuchPaddingException(String message) {
		super(message);
	}
}
