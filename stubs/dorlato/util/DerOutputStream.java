package dorlato.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * Stand-in for the outside utility library's DER writer (dorlato.util), which the app does not
 * ship. It writes DER INTEGERs to the stream it wraps.
 */
public class DerOutputStream extends FilterOutputStream {

    public DerOutputStream(OutputStream out) {
        super(out);
    }

    public void writeBigInteger(BigInteger value) throws IOException {
        byte[] content = value.toByteArray();
        write(0x02);
        if (content.length < 0x80) {
            write(content.length);
        } else {
            byte[] length = BigIntegers.toUnsignedBytes(BigInteger.valueOf(content.length));
            write(0x80 | length.length);
            write(length);
        }
        write(content);
    }
}
