/*
 * Accumulates ASN.1 tag-length-value output in the in-memory buffer inherited from
 * ByteArrayOutputStream. writeTagAndLength appends a one-byte tag and a definite-length header.
 * encodedLength returns the size of that header plus the content, using the same thresholds, so a
 * caller can work out an enclosing element's length before writing its parts. The remaining
 * constants hold tag values, length-prefix bytes, string names and fixed byte sequences.
 */
package dorlato.tool;

import java.io.ByteArrayOutputStream;

public class Asn1Encoder extends ByteArrayOutputStream {

    public Asn1Encoder() {
	super();
    }

    /**
     * iCapacity only sets the initial buffer size; the buffer still grows as more bytes are
     * written.
     */
    public Asn1Encoder(int iCapacity) {
	super(iCapacity);
    }

    // total size of a tag, a definite-length header and len content bytes
    static int encodedLength(int len) {
	// Each threshold matches a branch in writeTagAndLength; e.g. len 200 needs the 0x81 prefix
	// plus one length byte, giving 3 + 200 = 203.
	if (len < 128) {
	    return 2 + len;
	}
	if (len < 256) {
	    return 3 + len;
	}
	if (len < 65536) {
	    return 4 + len;
	}
	if (len < 16777216) {
	    return 5 + len;
	}
	return 6 + len;
    }

    /**
     * write(int) keeps only the low 8 bits, so each shifted value contributes one byte, most
     * significant first; e.g. len 300 writes 0x82, then 0x01, then 0x2C.
     */
    void writeTagAndLength(int tag, int len) {
	write(tag);
	if (len < 128) {
	    write(len);
	} else if (len < 256) {
	    write( lengthOf1Byte);
	    write(len);
	} else if (len < 65536) {
	    write( lengthOf2Bytes);
	    write(len >>> 8);
	    write(len);
	} else if (len < 16777216) {
	    write( lengthOf3Bytes);
	    write(len >>> 16);
	    write(len >>> 8);
	    write(len);
	} else {
	    // len is assumed to be smaller than 2^31 = 2G
	    write( lengthOf4Bytes);
	    write(len >>> 24);
	    write(len >>> 16);
	    write(len >>> 8);
	    write(len);
	}
    }

    /**
     * The (byte) casts make these ints negative (0x81 becomes -127), but write emits only the low
     * 8 bits, so 0x81 still reaches the stream.
     */
    static final int indefiniteLength = (byte) 0x80;
    static final int lengthOf1Byte = (byte) 0x81;
    static final int lengthOf2Bytes = (byte) 0x82;
    static final int lengthOf3Bytes = (byte) 0x83;
    static final int lengthOf4Bytes = (byte) 0x84;

    static final int sequenceTag = 0x30;
    static final int setTag = 0x31;
    static final int integerTag = 2;
    static final int octetStringTag = 4;

    /**
     * Same cast as the length prefixes; write still emits the single byte 0xA0.
     */
    static final int contextTag0 = (byte) 0xA0;

    static public final String OIDName_id_data = "id-data";

    static public final String OIDName_id_signAndEnvelopedData = "id-signAndEnvelopedData";

    static final String encryptedDataOidName = "id-encryptedData";

    static public final String ENCALG_seedCBC = "seedCBC";

    static public final String ENCALG_sha1WithRSAEncryption = "sha1WithRSAEncryption";

    static public final String ENCALG_rsaEncryption = "rsaEncryption";

    static public final String ENCALG_sha1 = "sha-1";

    static final byte[] oidData = { 0x06, 0x09, 0x2A, (byte) 0x86, 0x48,
	    (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x01, };

    static final byte[] oidSignAndEnvelopedData = { 0x06, 0x09, 0x2A,
	    (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07,
	    0x04, };

    static final byte[] oidEncryptedData = { 0x06, 0x09, 0x2A, (byte) 0x86,
	    0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x06, };

    static final byte[] integerZero = { 0x02, 0x01, 0x00 };

    static final byte[] integerOne = { 0x02, 0x01, 0x01 };

    static final byte[] sequenceWithOid = { 0x30, 0x1C, 0x06, 0x08, 0x2A,
	    (byte) 0x83, 0x1A, (byte) 0x8C, (byte) 0x9A, 0x44, 0x01, 0x04,
	    0x04, 0x10 };

    static final byte[] rsaEncryptionAlgId = { 0x30, 0x0D, 0x06, 0x09, 0x2A,
	    (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01,
	    0x01, 0x05, 0x00 };

    static final byte[] sha1WithRsaAlgId = { 0x30, 0x0D, 0x06, 0x09, 0x2A,
	    (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01,
	    0x05, 0x05, 0x00 };

    static final byte[] sha1AlgId = { 0x30, 0x09, 0x06, 0x05, 0x2B, 0x0E,
	    0x03, 0x02, 0x1A, 0x05, 0x00 };

    static final byte[] sha1AlgIdSet = { 0x31, 0x0B, 0x30, 0x09, 0x06, 0x05,
	    0x2B, 0x0E, 0x03, 0x02, 0x1A, 0x05, 0x00 };
}
