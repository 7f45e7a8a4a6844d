package com.selvetra.icrp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.selvetra.ks.KSException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

/**
 * The relay messages, against a relay on the loopback that records one request and answers it.
 */
public class KSICRProtocolTest {

	private static final byte[] CERT = "certificate".getBytes();
	private static final byte[] KEY = "encrypted key".getBytes();

	private ServerSocket relay;
	private ExecutorService executor;
	private Future<byte[][]> request;

	@Before
	public void startRelay() throws Exception {
		relay = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		executor = Executors.newSingleThreadExecutor();
		request = executor.submit(() -> {
			try (Socket socket = relay.accept()) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				byte[] header = new byte[IcrpProtocolBase.HEADER_LENGTH];
				in.readFully(header);
				byte[] payload = new byte[new IcrpProtocolBase().getPayloadLength(header)];
				in.readFully(payload);
				OutputStream out = socket.getOutputStream();
				out.write(IcrpProtocolBase.header("OK", new byte[IcrpProtocolBase.SESSION_ID_LENGTH], 0));
				out.flush();
				return new byte[][] { header, payload };
			}
		});
	}

	@After
	public void stopRelay() throws Exception {
		executor.shutdownNow();
		relay.close();
	}

	private KSICRProtocol protocol(byte[] deviceId) {
		return new KSICRProtocol(InetAddress.getLoopbackAddress().getHostAddress(), relay.getLocalPort(), deviceId);
	}

	@Test
	public void exportSendsTheCertificateEncryptedUnderTheNumber() throws Exception {
		String number = "123456789012";

		protocol(null).export1(CERT, KEY, number);

		byte[][] sent = request.get(30, TimeUnit.SECONDS);
		assertArrayEquals(IcrpProtocolBase.header("S1", IcrpProtocolBase.sessionId(number), sent[1].length), sent[0]);
		byte[] body = IcrpProtocolBase.crypt(Cipher.DECRYPT_MODE, IcrpProtocolBase.field(sent[1], 0),
				IcrpProtocolBase.sessionNonce(number), IcrpProtocolBase.serverNonce(number));
		IcrpProtocolBase base = new IcrpProtocolBase();
		assertArrayEquals(CERT, base.getCertData(body));
		assertArrayEquals(KEY, base.getCertSymKey(body));
	}

	@Test
	public void importAnnouncesTheSessionOfTheNumberItShows() throws Exception {
		KSICRProtocol protocol = protocol("DEV01".getBytes());

		try {
			protocol.import1();
		} catch (NullPointerException stop) {
			// the reply is read under hidden message types and result keys
		}

		byte[][] sent = request.get(30, TimeUnit.SECONDS);
		assertTrue(protocol.userRandomValue.matches("[0-9]{12}"));
		assertArrayEquals(IcrpProtocolBase.header("R1", IcrpProtocolBase.sessionId(protocol.userRandomValue), sent[1].length),
				sent[0]);
		assertArrayEquals("DEV01".getBytes(), IcrpProtocolBase.field(sent[1], 0));
	}

	@Test
	public void onlyTheRightNumberOpensAReply() throws Exception {
		IcrpProtocolBase base = new IcrpProtocolBase();
		String number = "111122223333";
		byte[] reply = IcrpProtocolBase.encodeFields("0000".getBytes(), "01".getBytes(),
				IcrpProtocolBase.crypt(Cipher.ENCRYPT_MODE, base.encodeSignCertAndKey(CERT, KEY),
						IcrpProtocolBase.sessionNonce(number), IcrpProtocolBase.serverNonce(number)));

		assertEquals("0000", base.getResultCode(reply));
		assertArrayEquals(CERT, base.getCertData(base.decryptPayload(reply,
				IcrpProtocolBase.sessionNonce(number), IcrpProtocolBase.serverNonce(number))));
		assertThrows(KSException.class, () -> base.decryptPayload(reply,
				IcrpProtocolBase.sessionNonce("111122223334"), IcrpProtocolBase.serverNonce("111122223334")));
	}
}
