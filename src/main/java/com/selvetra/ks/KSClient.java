package com.selvetra.ks;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The client side of a key exchange with a server, and the session cipher it gives.
 * keyInit gives the client's ephemeral ECDH public key (P-256, X.509 encoded); keyFinal takes the
 * server's, and the session key is SHA-256 of the shared secret. encrypt and decrypt use AES-GCM
 * under that key, each message being a 12-byte IV and then the ciphertext with its tag.
 */
public class KSClient {

	/** The server sent no key: the exchange may be tried again. */
	public static final int ERR_NO_REPLY = -100;
	/** The server's key could not be used. */
	public static final int ERR_BAD_REPLY = -101;
	/** keyFinal came before keyInit, or a message before keyFinal. */
	public static final int ERR_NO_SESSION = -102;
	/** A message could not be encrypted or decrypted. */
	public static final int ERR_CRYPT = -103;

	private static final int IV_LENGTH = 12;
	private static final SecureRandom random = new SecureRandom();

	private KeyPair keyPair;
	private SecretKeySpec sessionKey;

	public byte[] keyInit() throws KSException {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
			generator.initialize(new ECGenParameterSpec("secp256r1"), random);
			keyPair = generator.generateKeyPair();
			sessionKey = null;
			return keyPair.getPublic().getEncoded();
		} catch (Exception e) {
			throw new KSException(ERR_CRYPT, e);
		}
	}

	/**
	 * Returns 0 once the session key is agreed, or ERR_NO_REPLY, ERR_BAD_REPLY, ERR_NO_SESSION.
	 */
	public int keyFinal(byte[] serverKey) throws KSException {
		if (keyPair == null)
			return ERR_NO_SESSION;
		if (serverKey == null || serverKey.length == 0)
			return ERR_NO_REPLY;
		try {
			PublicKey peer = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(serverKey));
			KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
			agreement.init(keyPair.getPrivate());
			agreement.doPhase(peer, true);
			byte[] secret = agreement.generateSecret();
			sessionKey = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret), "AES");
			KSUtil.removeBytes(secret);
			return 0;
		} catch (Exception e) {
			return ERR_BAD_REPLY;
		}
	}

	public byte[] encrypt(byte[] data) throws KSException {
		byte[] iv = new byte[IV_LENGTH];
		random.nextBytes(iv);
		byte[] sealed = crypt(Cipher.ENCRYPT_MODE, iv, data, 0, data.length);
		byte[] message = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
		System.arraycopy(sealed, 0, message, IV_LENGTH, sealed.length);
		return message;
	}

	public byte[] decrypt(byte[] message) throws KSException {
		if (message.length < IV_LENGTH)
			throw new KSException(ERR_CRYPT);
		return crypt(Cipher.DECRYPT_MODE, Arrays.copyOf(message, IV_LENGTH), message, IV_LENGTH, message.length - IV_LENGTH);
	}

	private byte[] crypt(int mode, byte[] iv, byte[] data, int offset, int length) throws KSException {
		if (sessionKey == null)
			throw new KSException(ERR_NO_SESSION);
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(mode, sessionKey, new GCMParameterSpec(128, iv));
			return cipher.doFinal(data, offset, length);
		} catch (Exception e) {
			throw new KSException(ERR_CRYPT, e);
		}
	}
}
