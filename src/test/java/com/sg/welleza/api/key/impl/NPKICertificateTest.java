package com.sg.welleza.api.key.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sg.welleza.api.SGAPI;
import com.sg.welleza.api.exception.SGCertificateException;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.MessageDigest;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.crmf.AttributeTypeAndValue;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.junit.BeforeClass;
import org.junit.Test;

public class NPKICertificateTest {

  /** The library's providers, as CMPUtil sets them up before any of its work. */
  @BeforeClass
  public static void initLibrary() {
    SGAPI.init();
  }

  static final String SHA256 = NISTObjectIdentifiers.id_sha256.getId();
  static final byte[] BIO = "880101-1234567".getBytes();

  /** The subject alternative name that KISA's VID standard puts in a personal certificate. */
  static Extension identifyData(String realName, byte[] bio) throws Exception {
    byte[] hashContent = new DERSequence(new ASN1Encodable[] { new DERPrintableString(SHA256), new DERBitString(bio) }).getEncoded();
    MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
    byte[] virtualId = sha256.digest(sha256.digest(hashContent));
    DERSequence vid = new DERSequence(new ASN1Encodable[] { new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256), new DEROctetString(virtualId) });
    DERSequence userInfos = new DERSequence(new AttributeTypeAndValue(new ASN1ObjectIdentifier("1.2.410.200004.10.1.1.1"), vid));
    DERSequence identify = new DERSequence(new ASN1Encodable[] { new DERUTF8String(realName), userInfos });
    DERSequence otherName = new DERSequence(new ASN1Encodable[] {
        new ASN1ObjectIdentifier("1.2.410.200004.10.1.1"), new DERTaggedObject(true, 0, identify) });
    return new Extension(Extension.subjectAlternativeName, false,
        new GeneralNames(new GeneralName(GeneralName.otherName, otherName)).getEncoded());
  }

  static Extension policies(String... oids) throws Exception {
    PolicyInformation[] policies = new PolicyInformation[oids.length];
    for (int i = 0; i < oids.length; i++) {
      policies[i] = new PolicyInformation(new ASN1ObjectIdentifier(oids[i]));
    }
    return new Extension(Extension.certificatePolicies, false, new CertificatePolicies(policies).getEncoded());
  }

  static Extension authorityKey(boolean withIssuer) throws Exception {
    AuthorityKeyIdentifier identifier = withIssuer
        ? new AuthorityKeyIdentifier(new byte[] { 1, 2 }, new GeneralNames(new GeneralName(new X500Name("CN=Root"))), BigInteger.ONE)
        : new AuthorityKeyIdentifier(new byte[] { 1, 2 });
    return new Extension(Extension.authorityKeyIdentifier, false, identifier.getEncoded());
  }

  @Test
  public void userIsValidatedAgainstTheCertificatesVirtualId() throws Exception {
    KeyPair keys = TestCertificates.keys();
    NPKICertificate cert = new NPKICertificate(
        TestCertificates.issue("CN=홍길동,O=Test,C=KR", keys.getPublic(), 365, identifyData("홍길동", BIO)).getEncoded());

    cert.validateUser(SHA256, BIO, "홍길동");
    for (Object[] wrong : new Object[][] { { "880101-7654321".getBytes(), "홍길동" }, { BIO, "김철수" } }) {
      try {
        cert.validateUser(SHA256, (byte[]) wrong[0], (String) wrong[1]);
        fail();
      } catch (SGCertificateException expected) {
      }
    }
  }

  @Test
  public void policiesAreReadInOrderAndTheArrayFormMatchesOnlyTheFirst() throws Exception {
    NPKICertificate cert = new NPKICertificate(
        TestCertificates.issue("CN=user", TestCertificates.keys().getPublic(), 365, policies("1.2.410.200004.5.2.1.1", "1.2.410.200004.5.2.1.2")));

    assertArrayEquals(new String[] { "1.2.410.200004.5.2.1.1", "1.2.410.200004.5.2.1.2" }, cert.getPolicyIdentifier());
    assertTrue(cert.validatePolicy("1.2.410.200004.5.2.1.2"));
    assertFalse(cert.validatePolicy(new String[] { "1.2.410.200004.5.2.1.2" }));
    try {
      new NPKICertificate(TestCertificates.issue("CN=user", TestCertificates.keys().getPublic(), 365)).getPolicyOid();
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void rfc3280CertificateNamesItsIssuerAndSerial() throws Exception {
    KeyPair keys = TestCertificates.keys();

    assertTrue(new NPKICertificate(TestCertificates.issue("CN=a", keys.getPublic(), 365, authorityKey(true))).isRFC3280Cert());
    assertFalse(new NPKICertificate(TestCertificates.issue("CN=b", keys.getPublic(), 365, authorityKey(false))).isRFC3280Cert());
  }

  @Test
  public void signatureAndValidityAreChecked() throws Exception {
    KeyPair keys = TestCertificates.keys();
    NPKICertificate cert = new NPKICertificate(TestCertificates.issue("CN=user", keys.getPublic(), 365));

    assertTrue(cert.verify(TestCertificates.CA_KEYS.getPublic()));
    assertTrue(cert.checkValidity());
    assertFalse(new NPKICertificate(TestCertificates.issue("CN=old", keys.getPublic(), 0)).checkValidity());
    try {
      cert.verify(keys.getPublic());
      fail();
    } catch (SGCertificateException expected) {
    }
  }
}
