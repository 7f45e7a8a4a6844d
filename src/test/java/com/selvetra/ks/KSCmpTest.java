package com.selvetra.ks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.signkorea.securedata.SecureData;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.cmp.CMPCertificate;
import org.bouncycastle.asn1.cmp.CertOrEncCert;
import org.bouncycastle.asn1.cmp.CertRepMessage;
import org.bouncycastle.asn1.cmp.CertResponse;
import org.bouncycastle.asn1.cmp.CertifiedKeyPair;
import org.bouncycastle.asn1.cmp.PKIBody;
import org.bouncycastle.asn1.cmp.PKIFreeText;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.bouncycastle.asn1.cmp.PKIStatusInfo;
import org.bouncycastle.asn1.crmf.CertReqMessages;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.cmp.GeneralPKIMessage;
import org.bouncycastle.cert.cmp.ProtectedPKIMessage;
import org.bouncycastle.cert.cmp.ProtectedPKIMessageBuilder;
import org.bouncycastle.cert.crmf.CertificateRequestMessage;
import org.bouncycastle.cert.crmf.PKMACBuilder;
import org.bouncycastle.cert.crmf.jcajce.JcePKMACValuesCalculator;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Issuance against a CA on the loopback that answers one request the way the test asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KSCmpTest {

	private static final String REF_NUM = "12345678";
	private static final String AUTH_CODE = "ABCD-EFGH-IJKL";

	private ServerSocket ca;
	private ExecutorService executor;

	/** What the CA saw: the request's MAC, its proof of possession, its sender key id, certConf. */
	static class Seen {
		boolean macValid;
		boolean popValid;
		byte[] senderKid;
		int confirmType = -1;
		byte[] issued;
	}

	@Before
	public void startCa() throws Exception {
		ca = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		executor = Executors.newSingleThreadExecutor();
	}

	@After
	public void stopCa() throws Exception {
		executor.shutdownNow();
		ca.close();
	}

	private static ProtectedPKIMessage receive(DataInputStream in) throws Exception {
		byte[] message = new byte[in.readInt() - 1];
		in.readUnsignedByte();
		in.readFully(message);
		return new ProtectedPKIMessage(new GeneralPKIMessage(message));
	}

	private static void reply(DataOutputStream out, ProtectedPKIMessage request, PKIBody body, String secret)
			throws Exception {
		byte[] message = new ProtectedPKIMessageBuilder(new GeneralName(new X500Name("CN=Test CA")),
				request.getHeader().getSender())
				.setTransactionID(request.getHeader().getTransactionID().getOctets())
				.setRecipNonce(request.getHeader().getSenderNonce().getOctets())
				.setSenderNonce(new byte[16])
				.setBody(body)
				.build(new PKMACBuilder(new JcePKMACValuesCalculator()).build(secret.toCharArray()))
				.toASN1Structure().getEncoded();
		out.writeInt(1 + message.length);
		out.writeByte(KSCmp.FLAG_FINAL_REPLY);
		out.write(message);
		out.flush();
	}

	/** Serves one issuance: grants it (or rejects it), with replies protected under secret. */
	private Future<Seen> serve(String secret, boolean reject) {
		return executor.submit(() -> {
			Seen seen = new Seen();
			try (Socket socket = ca.accept()) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				DataOutputStream out = new DataOutputStream(socket.getOutputStream());
				ProtectedPKIMessage ir = receive(in);
				seen.macValid = ir.verify(new PKMACBuilder(new JcePKMACValuesCalculator()), AUTH_CODE.toCharArray());
				seen.senderKid = ir.getHeader().getSenderKID().getOctets();
				CertificateRequestMessage request = new CertificateRequestMessage(
						CertReqMessages.getInstance(ir.getBody().getContent()).toCertReqMsgArray()[0]);
				SubjectPublicKeyInfo key = request.getCertTemplate().getPublicKey();
				seen.popValid = request.isValidSigningKeyPOP(new JcaContentVerifierProviderBuilder().build(key),
						new PKMACBuilder(new JcePKMACValuesCalculator()), AUTH_CODE.toCharArray());

				CertResponse response;
				if (reject) {
					response = new CertResponse(new ASN1Integer(0), new PKIStatusInfo(PKIStatus.rejection,
							new PKIFreeText("unknown reference number")), null, null);
				} else {
					long now = System.currentTimeMillis();
					X509CertificateHolder issued = new X509v3CertificateBuilder(new X500Name("CN=Test CA,O=TestCA,C=KR"),
							BigInteger.TEN, new Date(now - TestCertificates.DAY), new Date(now + 365 * TestCertificates.DAY),
							new X500Name("CN=issued()0002,OU=personal,O=TestCA,C=KR"), key)
							.build(new JcaContentSignerBuilder("SHA256withRSA").build(TestCertificates.keyPair().getPrivate()));
					seen.issued = issued.getEncoded();
					response = new CertResponse(new ASN1Integer(0), new PKIStatusInfo(PKIStatus.granted),
							new CertifiedKeyPair(new CertOrEncCert(new CMPCertificate(issued.toASN1Structure()))), null);
				}
				reply(out, ir, new PKIBody(PKIBody.TYPE_INIT_REP, new CertRepMessage(null, new CertResponse[] { response })), secret);
				if (reject || !secret.equals(AUTH_CODE))
					return seen;

				ProtectedPKIMessage confirm = receive(in);
				seen.confirmType = confirm.getBody().getType();
				reply(out, confirm, new PKIBody(PKIBody.TYPE_CONFIRM, DERNull.INSTANCE), secret);
			}
			return seen;
		});
	}

	private static byte[] read(Path path) {
		try {
			return Files.readAllBytes(path);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private Hashtable<String, String> issue() {
		return new KSCmp().issue(REF_NUM, AUTH_CODE, new SecureData(TestCertificates.PASSWORD.getBytes()),
				InetAddress.getLoopbackAddress().getHostAddress(), ca.getLocalPort(), 30, 128,
				RuntimeEnvironment.getApplication());
	}

	@Test
	public void issuesConfirmsAndSavesTheCertificate() throws Exception {
		Future<Seen> ca = serve(AUTH_CODE, false);

		Hashtable<String, String> result = issue();

		Seen seen = ca.get(30, TimeUnit.SECONDS);
		assertEquals(KSCmp.CODE_OK, result.get(KSCmp.CODE));
		assertTrue(seen.macValid);
		assertTrue(seen.popValid);
		assertArrayEquals(REF_NUM.getBytes(), seen.senderKid);
		assertEquals(PKIBody.TYPE_CERT_CONFIRM, seen.confirmType);

		// the default store's folder is a hidden path: look for the files below the app's data
		File data = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir).getParentFile();
		List<Path> certs;
		try (Stream<Path> files = Files.walk(data.toPath())) {
			certs = files.filter(p -> p.endsWith("signCert.der") && Arrays.equals(seen.issued, read(p)))
					.collect(Collectors.toList());
		}
		assertEquals(1, certs.size());
		assertTrue(new KSPkcs8Util().checkPwd(certs.get(0).resolveSibling("signPri.key").toString(),
				TestCertificates.PASSWORD));
	}

	@Test
	public void reportsARefusalAndRefusesAnUnvouchedReply() throws Exception {
		serve(AUTH_CODE, true);
		Hashtable<String, String> refused = issue();
		assertEquals(Integer.toString(KSCmp.ERR_REJECTED), refused.get(KSCmp.CODE));
		assertEquals("unknown reference number", refused.get(KSCmp.MESSAGE));

		serve("another secret", false);
		Hashtable<String, String> forged = issue();
		assertEquals(Integer.toString(KSCmp.ERR_REPLY), forged.get(KSCmp.CODE));
	}
}
