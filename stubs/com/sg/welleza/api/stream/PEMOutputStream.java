package com.sg.welleza.api.stream;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Stand-in for the welleza library's PEM writer (outside code): the bytes written are kept, and
 * flush writes them as the header line, Base64 in lines of 64 and the footer line.
 */
public class PEMOutputStream extends FilterOutputStream {

    private final String header;
    private final String footer;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public PEMOutputStream(OutputStream out, String header, String footer) {
        super(out);
        this.header = header;
        this.footer = footer;
    }

    public void write(int b) {
        buffer.write(b);
    }

    public void write(byte[] data, int offset, int length) {
        buffer.write(data, offset, length);
    }

    public void flush() throws IOException {
        if (buffer.size() > 0) {
            String body = Base64.getMimeEncoder(64, new byte[] { '\n' }).encodeToString(buffer.toByteArray());
            out.write((header + "\n" + body + "\n" + footer + "\n").getBytes("US-ASCII"));
            buffer.reset();
        }
        out.flush();
    }
}
