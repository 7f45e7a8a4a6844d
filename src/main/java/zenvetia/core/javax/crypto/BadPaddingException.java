package zenvetia.core.javax.crypto;

/** Thrown when decrypted data does not end in the padding that the cipher expects. */
public class BadPaddingException extends java.security.GeneralSecurityException {

	public BadPaddingException() {
	}

	public BadPaddingException(String message) {
		super(message);
	}
}
