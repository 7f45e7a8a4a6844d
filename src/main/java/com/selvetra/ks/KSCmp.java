package com.selvetra.ks;

import android.content.Context;

import com.signkorea.securedata.ProtectedData;

import org.bouncycastle.asn1.cmp.CertConfirmContent;
import org.bouncycastle.asn1.cmp.CertRepMessage;
import org.bouncycastle.asn1.cmp.CertResponse;
import org.bouncycastle.asn1.cmp.ErrorMsgContent;
import org.bouncycastle.asn1.cmp.PKIBody;
import org.bouncycastle.asn1.cmp.PKIMessage;
import org.bouncycastle.asn1.cmp.PKIStatusInfo;
import org.bouncycastle.asn1.crmf.CertReqMessages;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.cmp.CertificateConfirmationContentBuilder;
import org.bouncycastle.cert.cmp.GeneralPKIMessage;
import org.bouncycastle.cert.cmp.ProtectedPKIMessage;
import org.bouncycastle.cert.cmp.ProtectedPKIMessageBuilder;
import org.bouncycastle.cert.crmf.PKMACBuilder;
import org.bouncycastle.cert.crmf.jcajce.JcaCertificateRequestMessageBuilder;
import org.bouncycastle.cert.crmf.jcajce.JcePKMACValuesCalculator;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

/**
 * Issues a certificate from a CA over CMP (RFC 4210). A new RSA key pair is requested in an
 * initialization request, protected by a password-based MAC keyed with the authorisation code and
 * sent with the reference number as sender key id; the certificate that the CA returns is
 * confirmed (certConf) and saved with its key, encrypted under the certificate password.
 * Messages go over TCP as in RFC 2510 5.2: a four-byte length (of what follows it), a flag byte (0
 * a PKI message, 5 the final reply, 6 an error) and the DER message.
 */
public class KSCmp {

	public static final String CODE = "CODE";
	public static final String MESSAGE = "MESSAGE";
	public static final String CODE_OK = "0";

	/** The CA could not be reached, or stopped answering. */
	public static final int ERR_CONNECT = -3901;
	/** The CA's reply is not a CMP message that its MAC vouches for, or not the one expected. */
	public static final int ERR_REPLY = -3902;
	/** The CA refused the request. */
	public static final int ERR_REJECTED = -3903;
	/** The certificate and key could not be saved. */
	public static final int ERR_SAVE = -3904;
	/** The key pair or the request could not be made. */
	public static final int ERR_REQUEST = -3905;

	static final int FLAG_PKI_MESSAGE = 0;
	static final int FLAG_FINAL_REPLY = 5;
	static final int FLAG_ERROR = 6;

	private static final SecureRandom random = new SecureRandom();

	private final byte[] transactionId = new byte[16];
	private PKMACBuilder macBuilder;
	private char[] secret;
	private byte[] senderKid;
	private byte[] recipNonce;
	private DataInputStream in;
	private DataOutputStream out;
	private String rejection;

	/**
	 * Issues a certificate for the reference number and authorisation code from the CA at host and
	 * port, waiting at most timeoutSeconds for each step, with a key of keyBytes bytes; saves it
	 * with the key encrypted under password in the default store. The result holds CODE (CODE_OK,
	 * or one of the negative codes) and MESSAGE.
	 */
	public Hashtable<String, String> issue(String refNum, String authCode, ProtectedData password, String host,
			int port, int timeoutSeconds, int keyBytes, Context context) {
		Hashtable<String, String> result = new Hashtable<String, String>();
		byte[] certBytes;
		byte[] keyFile;
		try (Socket socket = new Socket()) {
			random.nextBytes(transactionId);
			recipNonce = null;
			rejection = null;
			macBuilder = new PKMACBuilder(new JcePKMACValuesCalculator());
			secret = authCode.toCharArray();
			senderKid = refNum.getBytes(StandardCharsets.UTF_8);

			KeyPair keyPair;
			CertReqMessages request;
			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(keyBytes * 8, random);
				keyPair = generator.generateKeyPair();
				request = new CertReqMessages(new JcaCertificateRequestMessageBuilder(BigInteger.ZERO)
						.setPublicKey(keyPair.getPublic())
						// no subject in the template: the signature's authInfo is a MAC under the code
						.setAuthInfoPKMAC(macBuilder, secret)
						.setProofOfPossessionSigningKeySigner(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate()))
						.build().toASN1Structure());
			} catch (Exception e) {
				throw new KSException(ERR_REQUEST, e);
			}

			try {
				socket.connect(new InetSocketAddress(host, port), timeoutSeconds * 1000);
				socket.setSoTimeout(timeoutSeconds * 1000);
				in = new DataInputStream(socket.getInputStream());
				out = new DataOutputStream(socket.getOutputStream());
			} catch (IOException | IllegalArgumentException e) {
				throw new KSException(ERR_CONNECT, e);
			}

			PKIBody reply = exchange(new PKIBody(PKIBody.TYPE_INIT_REQ, request), PKIBody.TYPE_INIT_REP);
			CertResponse response = CertRepMessage.getInstance(reply.getContent()).getResponse()[0];
			checkStatus(response.getStatus());
			certBytes = response.getCertifiedKeyPair().getCertOrEncCert().getCertificate().getX509v3PKCert().getEncoded();
			X509CertificateHolder cert = new X509CertificateHolder(certBytes);
			if (!Arrays.equals(cert.getSubjectPublicKeyInfo().getEncoded(), keyPair.getPublic().getEncoded()))
				throw new KSException(ERR_REPLY);

			CertConfirmContent confirm = new CertificateConfirmationContentBuilder()
					.addAcceptedCertificate(cert, BigInteger.ZERO)
					.build(new JcaDigestCalculatorProviderBuilder().build()).toASN1Structure();
			exchange(new PKIBody(PKIBody.TYPE_CERT_CONFIRM, confirm), PKIBody.TYPE_CONFIRM);

			byte[] pw = password.getData();
			try {
				keyFile = new KSPkcs8Util().encryptNew(keyPair.getPrivate().getEncoded(), pw);
			} finally {
				KSUtil.removeBytes(pw);
			}
			try {
				if (!KSCertificateManager.saveCertAndKey(certBytes, keyFile, context))
					throw new KSException(ERR_SAVE);
			} catch (IOException e) {
				throw new KSException(ERR_SAVE, e);
			}
			result.put(CODE, CODE_OK);
			result.put(MESSAGE, "\uc778\uc99d\uc11c\uac00 \ubc1c\uae09\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
		} catch (KSException e) {
			result.put(CODE, Integer.toString(e.errorCode));
			result.put(MESSAGE, e.errorCode == ERR_REJECTED && rejection != null ? rejection : message(e.errorCode));
		} catch (Exception e) {
			result.put(CODE, Integer.toString(ERR_REPLY));
			result.put(MESSAGE, message(ERR_REPLY));
		} finally {
			if (secret != null)
				Arrays.fill(secret, '\0');
		}
		return result;
	}

	private static String message(int code) {
		switch (code) {
		case ERR_CONNECT:
			return "\uc778\uc99d\uae30\uad00\uc5d0 \uc811\uc18d\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
		case ERR_REJECTED:
			return "\uc778\uc99d\uae30\uad00\uc774 \ubc1c\uae09\uc744 \uac70\uc808\ud558\uc600\uc2b5\ub2c8\ub2e4.";
		case ERR_SAVE:
			return "\uc778\uc99d\uc11c\ub97c \uc800\uc7a5\ud558\uc9c0 \ubabb\ud558\uc600\uc2b5\ub2c8\ub2e4.";
		default:
			return "\uc778\uc99d\uc11c \ubc1c\uae09 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4. [" + code + "]";
		}
	}

	private void checkStatus(PKIStatusInfo status) throws KSException {
		int value = status.getStatus().intValue();
		// 0 granted, 1 granted with modifications
		if (value != 0 && value != 1) {
			rejection = status.getStatusString() == null || status.getStatusString().size() == 0
					? null : status.getStatusString().getStringAtUTF8(0).getString();
			throw new KSException(ERR_REJECTED);
		}
	}

	/**
	 * Sends body under the MAC, and returns the body of the CA's reply once its MAC and its
	 * transaction are checked and it is of the expected type (an error reply gives ERR_REJECTED).
	 */
	private PKIBody exchange(PKIBody body, int expectedType) throws Exception {
		ProtectedPKIMessageBuilder builder = new ProtectedPKIMessageBuilder(
				new GeneralName(new X500Name("")), new GeneralName(new X500Name("")))
				.setTransactionID(transactionId)
				.setSenderNonce(randomNonce())
				.setSenderKID(senderKid)
				.setMessageTime(new Date())
				.setBody(body);
		if (recipNonce != null)
			builder.setRecipNonce(recipNonce);
		byte[] request = builder.build(macBuilder.build(secret)).toASN1Structure().getEncoded();
		byte[] reply;
		int flag;
		try {
			out.writeInt(1 + request.length);
			out.writeByte(FLAG_PKI_MESSAGE);
			out.write(request);
			out.flush();
			int length = in.readInt();
			if (length < 1)
				throw new KSException(ERR_REPLY);
			flag = in.readUnsignedByte();
			reply = new byte[length - 1];
			in.readFully(reply);
		} catch (IOException e) {
			throw new KSException(ERR_CONNECT, e);
		}
		if (flag != FLAG_FINAL_REPLY && flag != FLAG_PKI_MESSAGE)
			throw new KSException(flag == FLAG_ERROR ? ERR_REJECTED : ERR_REPLY);

		GeneralPKIMessage message = new GeneralPKIMessage(PKIMessage.getInstance(reply));
		if (!message.hasProtection())
			throw new KSException(ERR_REPLY);
		ProtectedPKIMessage protectedMessage = new ProtectedPKIMessage(message);
		if (!protectedMessage.hasPasswordBasedMacProtection() || !protectedMessage.verify(macBuilder, secret))
			throw new KSException(ERR_REPLY);
		if (message.getHeader().getTransactionID() == null
				|| !Arrays.equals(transactionId, message.getHeader().getTransactionID().getOctets()))
			throw new KSException(ERR_REPLY);
		recipNonce = message.getHeader().getSenderNonce() == null ? null : message.getHeader().getSenderNonce().getOctets();

		PKIBody replyBody = message.getBody();
		if (replyBody.getType() == PKIBody.TYPE_ERROR) {
			checkStatus(ErrorMsgContent.getInstance(replyBody.getContent()).getPKIStatusInfo());
			throw new KSException(ERR_REJECTED);
		}
		if (replyBody.getType() != expectedType)
			throw new KSException(ERR_REPLY);
		return replyBody;
	}

	private static byte[] randomNonce() {
		byte[] nonce = new byte[16];
		random.nextBytes(nonce);
		return nonce;
	}
}
