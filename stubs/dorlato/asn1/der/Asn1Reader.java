package dorlato.asn1.der;

import java.io.EOFException;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Stand-in for the outside DER library's reader (dorlato.asn1.der), which the app does not ship.
 * It hands on to BouncyCastle's ASN1InputStream.
 */
public class Asn1Reader {

    private final byte[] data;

    public Asn1Reader(byte[] data) {
        this.data = data;
    }

    public Asn1Object readObject() throws IOException {
        try (ASN1InputStream in = new ASN1InputStream(data)) {
            ASN1Primitive primitive = in.readObject();
            if (primitive == null) {
                throw new EOFException("no DER object in the data");
            }
            return Asn1Object.of(primitive);
        }
    }
}
