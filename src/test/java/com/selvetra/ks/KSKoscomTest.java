package com.selvetra.ks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.security.Signature;
import java.util.Arrays;

public class KSKoscomTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void signsWithTheStoredKey() throws Exception {
		KSCertificate cert = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());
		byte[] data = "login challenge".getBytes();
		byte[] out = new byte[4096];

		int length = KSKoscom.koscomBriefSign(out, data, cert.getPath(), TestCertificates.PASSWORD);
		Signature verifier = Signature.getInstance("SHA256withRSA");
		verifier.initVerify(TestCertificates.keyPair().getPublic());
		verifier.update(data);
		assertTrue(verifier.verify(Arrays.copyOf(out, length)));

		length = KSKoscom.koscomSign(out, data, cert.getPath(), TestCertificates.PASSWORD);
		CMSSignedData signed = new CMSSignedData(Arrays.copyOf(out, length));
		SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
		assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(
				new KSX509Util(cert.getCertByteArray()).certificate)));
		assertArrayEquals(data, (byte[]) signed.getSignedContent().getContent());
	}

	@Test
	public void aWrongPasswordOrASmallBufferGivesNoSignature() throws Exception {
		KSCertificate cert = TestCertificates.folder(tmp.getRoot(), TestCertificates.certificate());

		assertEquals(KSPkcs8Util.ERR_WRONG_PASSWORD,
				KSKoscom.koscomBriefSign(new byte[4096], new byte[2], cert.getPath(), "wrong1234!@"));
		assertEquals(KSKoscom.ERR_OUTPUT_SPACE,
				KSKoscom.koscomBriefSign(new byte[16], new byte[2], cert.getPath(), TestCertificates.PASSWORD));
	}
}
