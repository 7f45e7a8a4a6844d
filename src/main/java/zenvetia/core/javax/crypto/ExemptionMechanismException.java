package zenvetia.core.javax.crypto;

/** Thrown by an exemption mechanism that fails. */
public class ExemptionMechanismException extends java.security.GeneralSecurityException {

	public ExemptionMechanismException() {
	}

	public ExemptionMechanismException(String message) {
		super(message);
	}
}
