package zenvetia.core.crypto.pkcs7;

import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1;
import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Explicit;
import zenvetia.core.crypto.asn1.Sequence;

/**
 * Stand-in for the zenvetia library's PKCS#7 ContentInfo, which the first commit calls but does not
 * hold: SEQUENCE { contentType OBJECT IDENTIFIER, content [0] EXPLICIT ANY OPTIONAL }, read with the
 * library's own ASN.1 parser.
 */
public class ContentInfo {

    private final Content content;

    public ContentInfo(byte[] encoded) throws Asn1Exception {
        Asn1 parsed = Asn1.decode(encoded);
        if (!(parsed instanceof Sequence)) {
            throw new Asn1Exception("A ContentInfo is a SEQUENCE");
        }
        Vector elements = ((Sequence) parsed).getElements();
        content = elements.size() > 1 && elements.elementAt(1) instanceof Explicit
                ? new Content(((Explicit) elements.elementAt(1)).first()) : null;
    }

    /** The [0] content, or null when there is none. */
    public Content getContent() {
        return content;
    }

    /** The content inside the [0] tag. */
    public static final class Content {

        private final Asn1 value;

        Content(Asn1 value) {
            this.value = value;
        }

        /** Its DER encoding, such as a SignedData. */
        public byte[] getValue() {
            return value.getEncoded();
        }
    }
}
