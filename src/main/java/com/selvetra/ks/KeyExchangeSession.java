package com.selvetra.ks;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A TCP connection to a key exchange or relay server. send(data, type) and receive() carry framed
 * messages: one type byte, a four-byte big-endian length, then the data. send(data),
 * readHeader and readPayload carry messages that frame themselves, such as the relay's.
 */
public class KeyExchangeSession {

	static final int CONNECT_TIMEOUT = 10000;
	static final int READ_TIMEOUT = 30000;

	private final Socket socket;
	private final DataInputStream in;
	private final DataOutputStream out;

	public KeyExchangeSession(String host, int port) throws SessionException {
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
			s.setSoTimeout(READ_TIMEOUT);
			socket = s;
			in = new DataInputStream(s.getInputStream());
			out = new DataOutputStream(s.getOutputStream());
		} catch (IOException | IllegalArgumentException e) {
			try {
				s.close();
			} catch (IOException ignored) {
			}
			throw new SessionException(host + ":" + port, e);
		}
	}

	/**
	 * Sends one framed message of the given type.
	 */
	public void send(byte[] data, byte type) throws IOException {
		out.writeByte(type);
		out.writeInt(data.length);
		out.write(data);
		out.flush();
	}

	/**
	 * Sends bytes as they are.
	 */
	public void send(byte[] data) throws IOException {
		out.write(data);
		out.flush();
	}

	/**
	 * Reads one framed message and returns its data, or null when the server sent an empty one.
	 */
	public byte[] receive() throws IOException {
		in.readByte();
		int length = in.readInt();
		if (length < 0)
			throw new IOException("length " + length);
		if (length == 0)
			return null;
		byte[] data = new byte[length];
		in.readFully(data);
		return data;
	}

	public void readHeader(byte[] header) throws IOException {
		in.readFully(header);
	}

	public void readPayload(byte[] payload) throws IOException {
		in.readFully(payload);
	}

	public void close() throws SessionException {
		try {
			socket.close();
		} catch (IOException e) {
			throw new SessionException("close", e);
		}
	}
}
