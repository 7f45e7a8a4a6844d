package com.selvetra.ks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.signkorea.securedata.SecureData;
import com.stealien.const_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KSCertificateManagerTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private static SecureData secure(String text) {
		return new SecureData(text.getBytes());
	}

	@Test
	public void checksAndChangesThePassword() throws Exception {
		KSCertificate cert = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());

		assertTrue(KSCertificateManager.checkPwd(cert, secure(TestCertificates.PASSWORD)));
		assertFalse(KSCertificateManager.checkPwd(cert, secure("wrong1234!@")));

		assertEquals(0, KSCertificateManager.changePwd(cert, secure(TestCertificates.PASSWORD), secure("new5678#$%")));
		assertTrue(KSCertificateManager.checkPwd(cert, secure("new5678#$%")));
		assertFalse(KSCertificateManager.checkPwd(cert, secure(TestCertificates.PASSWORD)));
		// the key's random number survives the new encryption
		assertArrayEquals(TestCertificates.RANDOM, KSCertificateManager.getRandom(cert, secure("new5678#$%")));
	}

	@Test
	public void aWrongOldPasswordChangesNothing() throws Exception {
		KSCertificate cert = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());

		assertEquals(KSPkcs8Util.ERR_WRONG_PASSWORD,
				KSCertificateManager.changePwd(cert, secure("wrong1234!@"), secure("new5678#$%")));
		assertTrue(KSCertificateManager.checkPwd(cert, secure(TestCertificates.PASSWORD)));
	}

	@Test
	public void aMissingKeyFileFailsEachUse() throws Exception {
		KSCertificate cert = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());
		assertTrue(new File(cert.getKeyPath()).delete());

		assertFalse(KSCertificateManager.checkPwd(cert, secure(TestCertificates.PASSWORD)));
		assertEquals(KSPkcs8Util.ERR_KEY_READ,
				KSCertificateManager.changePwd(cert, secure(TestCertificates.PASSWORD), secure("new5678#$%")));
		assertNull(KSCertificateManager.getRandom(cert, secure(TestCertificates.PASSWORD)));
	}

	@Test
	public void checksTheOwnersIdentity() throws Exception {
		KSCertificate cert = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());

		assertEquals(0, KSCertificateManager.userVerify(cert, TestCertificates.IDENTITY.getBytes(),
				secure(TestCertificates.PASSWORD)));
		assertEquals(KSX509Util.ERR_VID_MISMATCH, KSCertificateManager.userVerify(cert, "8001011234568".getBytes(),
				secure(TestCertificates.PASSWORD)));
	}

	@Test
	public void savesACopiedCertificateUnderItsIssuerAndDeletesIt() throws Exception {
		byte[] certBytes = TestCertificates.certificate();
		byte[] keyBytes = TestCertificates.encryptedKey(TestCertificates.PASSWORD);
		String root = tmp.newFolder("storage").getPath();

		assertTrue(KSCertificateManager.saveCertAndKey(root, certBytes, keyBytes, RuntimeEnvironment.getApplication()));

		KSCertificate probe = new KSCertificate(certBytes, "");
		File dir = new File(root, "NPKI/" + probe.getIssuerName() + "/" + probe.getSubjectDn());
		KSCertificate saved = new KSCertificate(certBytes, dir.getPath(),
				new File(dir, "signCert.der").getPath(), new File(dir, "signPri.key").getPath());
		assertTrue(KSCertificateManager.checkPwd(saved, secure(TestCertificates.PASSWORD)));

		assertEquals(0, KSCertificateManager.deleteCert(saved));
		assertFalse(dir.exists());
	}

	@Test
	public void refusesAnIssuerNameThatLeavesTheStore() throws Exception {
		long now = System.currentTimeMillis();
		byte[] certBytes = TestCertificates.certificate("CN=user,O=../../outside,C=KR", TestCertificates.POLICY_OID,
				new java.util.Date(now - TestCertificates.DAY), new java.util.Date(now + TestCertificates.DAY));
		File root = tmp.newFolder("storage");

		assertFalse(KSCertificateManager.saveCertAndKey(root.getPath(), certBytes,
				TestCertificates.encryptedKey(TestCertificates.PASSWORD), RuntimeEnvironment.getApplication()));
		assertFalse(new File(tmp.getRoot(), "outside").exists());
	}

	private static byte[] readFrame(DataInputStream in) throws Exception {
		in.readByte();
		byte[] data = new byte[in.readInt()];
		in.readFully(data);
		return data;
	}

	private static void writeFrame(DataOutputStream out, byte[] data) throws Exception {
		out.writeByte(1);
		out.writeInt(data.length);
		out.write(data);
		out.flush();
	}

	/**
	 * The server side of one check: the key exchange of KSClient, then the certificate it is sent.
	 */
	private static byte[] serveOneCheck(ServerSocket server) throws Exception {
		try (Socket socket = server.accept()) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			byte[] clientKey = readFrame(in);
			KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
			generator.initialize(new ECGenParameterSpec("secp256r1"));
			KeyPair serverKey = generator.generateKeyPair();
			KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
			agreement.init(serverKey.getPrivate());
			agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(clientKey)), true);
			SecretKeySpec sessionKey = new SecretKeySpec(
					MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), "AES");
			writeFrame(out, serverKey.getPublic().getEncoded());

			byte[] message = readFrame(in);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, sessionKey, new GCMParameterSpec(128, message, 0, 12));
			byte[] plain = cipher.doFinal(message, 12, message.length - 12);
			writeFrame(out, new byte[] { 0 });
			return plain;
		}
	}

	@Test
	public void sendsTheCertificateForItsRevocationCheck() throws Exception {
		KSCertificate cert = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());
		ExecutorService executor = Executors.newSingleThreadExecutor();
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Future<byte[]> received = executor.submit((Callable<byte[]>) () -> serveOneCheck(server));

			String result = KSCertificateManager.crlVerify(cert,
					InetAddress.getLoopbackAddress().getHostAddress(), server.getLocalPort());

			byte[] message = received.get(30, TimeUnit.SECONDS);
			int length = cert.getCertByteArray().length;
			assertArrayEquals(new byte[] { (byte) (length >>> 8), (byte) length }, Arrays.copyOf(message, 2));
			assertArrayEquals(cert.getCertByteArray(), Arrays.copyOfRange(message, 2, message.length));
			// the reply's text is one of the code's hidden strings
			assertEquals(const_.S3(6277), result);
		} finally {
			executor.shutdownNow();
		}
	}
}
