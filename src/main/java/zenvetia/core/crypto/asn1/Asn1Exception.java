package zenvetia.core.crypto.asn1;

/** Thrown when bytes are not the ASN.1 form that a parser expects. */
public class Asn1Exception extends Exception {

	public Asn1Exception() {
	}

	public Asn1Exception(String message) {
		super(message);
	}
}
