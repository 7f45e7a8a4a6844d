package com.selvetra.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

/**
 * The list filters. Listing the folders themselves goes through hidden path strings (see the
 * README), so the lists here are made by the test.
 */
public class KSCertificateLoaderTest {

	private static Vector<KSCertificate> validAndExpired() throws Exception {
		long now = System.currentTimeMillis();
		KSCertificate valid = new KSCertificate(TestCertificates.certificate(), "");
		KSCertificate expired = new KSCertificate(TestCertificates.certificate("CN=Old CA,O=Old,C=KR", "1.2.410.200004.5.2.1.1",
				new Date(now - 30 * TestCertificates.DAY), new Date(now - TestCertificates.DAY)), "");
		return new Vector<KSCertificate>(Arrays.asList(valid, expired));
	}

	@Test
	public void dropsExpiredCertificates() throws Exception {
		Vector<KSCertificate> all = validAndExpired();

		Vector<KSCertificate> current = KSCertificateLoader.FilterByExpiredTime(all);

		assertEquals(1, current.size());
		assertSame(all.get(0), current.get(0));
		assertFalse(current.get(0).isExpired());
	}

	@Test
	public void filtersByIssuerAndPolicy() throws Exception {
		Vector<KSCertificate> all = validAndExpired();

		assertEquals(Arrays.asList(all.get(1)), KSCertificateLoader.cnCertFilter(all, "old ca"));
		assertEquals(Arrays.asList(all.get(0)), KSCertificateLoader.policyOidCertFilter(all, TestCertificates.POLICY_OID));
		// no condition: the Vector overloads give the list itself, the Iterable ones nothing
		assertSame(all, KSCertificateLoader.issuerCertFilter(all, ""));
		assertFalse(KSCertificateLoader.cnCertFilter((Iterable<KSCertificate>) all, "").iterator().hasNext());
	}
}
