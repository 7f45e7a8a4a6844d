package zenvetia.core.javax.crypto;

/** Thrown when an output buffer is too small for the result. */
public class ShortBufferException extends java.security.GeneralSecurityException {

	public ShortBufferException() {
	}

	public ShortBufferException(String message) {
		super(message);
	}
}
