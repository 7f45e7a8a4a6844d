package zenvetia.core.javax.crypto;

/** Thrown when the data given to a block cipher without padding is not a whole number of blocks. */
public class IllegalBlockSizeException extends java.security.GeneralSecurityException {

	public IllegalBlockSizeException() {
	}

	public IllegalBlockSizeException(String message) {
		super(message);
	}
}
