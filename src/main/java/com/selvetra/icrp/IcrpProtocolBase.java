package com.selvetra.icrp;

import com.selvetra.ks.KSException;
import com.stealien.const_;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The relay messages that carry a certificate and its key between a PC and the phone.
 * <p>
 * A message is a 44-byte header, then a payload. Header: message type (2 ASCII characters,
 * such as R1), protocol version (6 bytes, ASCII padded with zeros), session id (32 bytes), payload
 * length (4 bytes, big-endian). Payload: fields, each a 4-byte big-endian length and its bytes.
 * <ul>
 * <li>R1, R2 (fetch a certificate that the PC left at the relay): device id.</li>
 * <li>S1 (leave a certificate at the relay): encrypted body.</li>
 * <li>S2: device id, key status (1 byte), subject DN (UTF-8), encrypted body.</li>
 * <li>Reply: result code (ASCII), key type (ASCII), then the encrypted body when it carries
 * one.</li>
 * </ul>
 * A body is the fields sign certificate, sign key, and, where there are, key-management
 * certificate and key. Both sides know one number, which the user reads on one and types on the
 * other: the session id is PBKDF2-HMAC-SHA256 of the number with "ICRP-ID" as salt, and the body
 * is encrypted with AES-GCM under the first 16 bytes of the same with "ICRP-KEY" (the session
 * nonce), with the first 16 bytes of the same with "ICRP-IV" as IV (the server nonce). The session
 * id goes in clear, so the derivation is slow: each guess of the number costs as many rounds.
 */
public class IcrpProtocolBase {

	static final int HEADER_LENGTH = 44;
	static final int SESSION_ID_LENGTH = 32;
	static final int RANDOM_DIGITS = 12;
	/** The body could not be encrypted or decrypted (a wrong number, or a changed message). */
	public static final int ERR_BODY_CRYPT = -3605;
	/** PBKDF2 rounds for each value derived from the number. */
	static final int DERIVE_ITERATIONS = 100000;

	/** Whether the sides hash; sent along as part of the key status of S2. */
	protected static boolean hashFlag = false;

	private static final SecureRandom random = new SecureRandom();

	static byte[] derive(String label, String number) {
		try {
			PBEKeySpec spec = new PBEKeySpec(number.toCharArray(), label.getBytes(StandardCharsets.US_ASCII), DERIVE_ITERATIONS, 256);
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	static byte[] sessionId(String number) {
		return derive("ICRP-ID", number);
	}

	static byte[] sessionNonce(String number) {
		return Arrays.copyOf(derive("ICRP-KEY", number), 16);
	}

	static byte[] serverNonce(String number) {
		return Arrays.copyOf(derive("ICRP-IV", number), 16);
	}

	/**
	 * A new number for the user to type on the PC, with the nonces it gives.
	 */
	protected Hashtable<String, Object> createSessionValues() {
		StringBuilder number = new StringBuilder();
		for (int i = 0; i < RANDOM_DIGITS; i++)
			number.append((char) ('0' + random.nextInt(10)));
		Hashtable<String, Object> values = new Hashtable<String, Object>();
		values.put(const_.S2(5984), number.toString());
		values.put(const_.S2(5985), serverNonce(number.toString()));
		values.put(const_.S2(5986), sessionNonce(number.toString()));
		return values;
	}

	/**
	 * The session id of the number in values.
	 */
	protected byte[] deriveSessionKey(Hashtable<String, Object> values) {
		return sessionId((String) values.get(const_.S2(5984)));
	}

	static byte[] encodeFields(byte[]... fields) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] field : fields) {
			byte[] bytes = field == null ? new byte[0] : field;
			out.write(ByteBuffer.allocate(4).putInt(bytes.length).array(), 0, 4);
			out.write(bytes, 0, bytes.length);
		}
		return out.toByteArray();
	}

	/**
	 * The field at index, or null when the payload holds no such field.
	 */
	static byte[] field(byte[] payload, int index) {
		if (payload == null)
			return null;
		ByteBuffer buffer = ByteBuffer.wrap(payload);
		for (int i = 0; buffer.remaining() >= 4; i++) {
			int length = buffer.getInt();
			if (length < 0 || length > buffer.remaining())
				return null;
			if (i == index) {
				byte[] field = new byte[length];
				buffer.get(field);
				return field;
			}
			buffer.position(buffer.position() + length);
		}
		return null;
	}

	static byte[] header(String type, byte[] sessionId, int payloadLength) {
		ByteBuffer header = ByteBuffer.allocate(HEADER_LENGTH);
		header.put(type.getBytes(StandardCharsets.US_ASCII), 0, 2);
		header.put(Arrays.copyOf(KSICRProtocol.ver.getBytes(StandardCharsets.US_ASCII), 6));
		header.put(sessionId);
		header.putInt(payloadLength);
		return header.array();
	}

	private static byte[] message(String type, byte[] sessionId, byte[] payload) {
		byte[] message = Arrays.copyOf(header(type, sessionId, payload.length), HEADER_LENGTH + payload.length);
		System.arraycopy(payload, 0, message, HEADER_LENGTH, payload.length);
		return message;
	}

	protected String getMessageType(byte[] header) {
		return new String(header, 0, 2, StandardCharsets.US_ASCII);
	}

	protected int getPayloadLength(byte[] header) throws KSICRProtocolException {
		if (header == null || header.length != HEADER_LENGTH)
			throw new KSICRProtocolException();
		return ByteBuffer.wrap(header, HEADER_LENGTH - 4, 4).getInt();
	}

	private static String text(byte[] field) {
		return field == null ? "" : new String(field, StandardCharsets.US_ASCII);
	}

	protected String getResultCode(byte[] payload) {
		return text(field(payload, 0));
	}

	protected String getKeyType(byte[] payload) {
		return text(field(payload, 1));
	}

	static byte[] crypt(int mode, byte[] data, byte[] sessionNonce, byte[] serverNonce) throws KSException {
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(mode, new SecretKeySpec(sessionNonce, "AES"), new GCMParameterSpec(128, serverNonce));
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new KSException(ERR_BODY_CRYPT, e);
		}
	}

	/**
	 * The body of a reply, decrypted. Throws KSICRProtocolException when the reply holds none.
	 */
	protected byte[] decryptPayload(byte[] payload, byte[] sessionNonce, byte[] serverNonce)
			throws KSICRProtocolException, KSException {
		byte[] body = field(payload, 2);
		if (body == null)
			throw new KSICRProtocolException();
		return crypt(Cipher.DECRYPT_MODE, body, sessionNonce, serverNonce);
	}

	protected byte[] getCertData(byte[] body) {
		return field(body, 0);
	}

	protected byte[] getCertSymKey(byte[] body) {
		return field(body, 1);
	}

	protected byte[] getKmCertData(byte[] body) {
		return field(body, 2);
	}

	protected byte[] getKmCertSymKey(byte[] body) {
		return field(body, 3);
	}

	protected byte[] encodeSignCertAndKey(byte[] cert, byte[] key) {
		return encodeFields(cert, key);
	}

	protected byte[] encodeSignAndKmCertAndKey(byte[] cert, byte[] key, byte[] kmCert, byte[] kmKey) {
		return encodeFields(cert, key, kmCert, kmKey);
	}

	/**
	 * R1 or R2 for the session id, with the device id.
	 */
	protected byte[] buildImportRequest(String type, byte[] sessionKey, byte[] deviceId) throws KSICRProtocolException {
		if (sessionKey == null || sessionKey.length != SESSION_ID_LENGTH)
			throw new KSICRProtocolException();
		return message(type, sessionKey, encodeFields(deviceId));
	}

	private static byte[] encryptBody(String number, byte[] body) throws KSICRProtocolException, KSException {
		if (number == null || number.isEmpty() || body == null)
			throw new KSICRProtocolException();
		return crypt(Cipher.ENCRYPT_MODE, body, sessionNonce(number), serverNonce(number));
	}

	/**
	 * S1: the body encrypted under the number the PC shows.
	 */
	protected byte[] buildExportRequest(String type, String number, byte[] body)
			throws KSICRProtocolException, KSException {
		byte[] encrypted = encryptBody(number, body);
		return message(type, sessionId(number), encodeFields(encrypted));
	}

	/**
	 * S2: as S1, with the device id, the key status and the certificate's subject.
	 */
	protected byte[] buildExportRequestWithSubject(String type, String number, byte[] deviceId, int keyStatus,
			byte[] subject, byte[] body) throws KSICRProtocolException, KSException {
		byte[] encrypted = encryptBody(number, body);
		return message(type, sessionId(number), encodeFields(deviceId, new byte[] { (byte) keyStatus }, subject, encrypted));
	}
}
