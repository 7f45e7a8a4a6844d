package com.sg.welleza.api.cmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ellazo.security.asn1.ASN1Object;
import com.sg.welleza.api.key.impl.RAWPrivateKey;
import com.sg.welleza.api.key.impl.TestCertificates;

import java.security.KeyPair;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.cmp.CMPCertificate;
import org.bouncycastle.asn1.cmp.CertOrEncCert;
import org.bouncycastle.asn1.cmp.CertRepMessage;
import org.bouncycastle.asn1.cmp.CertResponse;
import org.bouncycastle.asn1.cmp.CertifiedKeyPair;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.bouncycastle.asn1.cmp.PKIStatusInfo;
import org.bouncycastle.asn1.crmf.EncryptedKey;
import org.bouncycastle.asn1.crmf.EncryptedValue;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.junit.Test;

public class CertRepMessageParserTest {

  static final KeyPair USER = TestCertificates.keys();

  static CMPCertificate cmp(X509Certificate cert) throws Exception {
    return new CMPCertificate(Certificate.getInstance(cert.getEncoded()));
  }

  static CertResponse response(int id, PKIStatus status, CertOrEncCert cert) {
    return new CertResponse(new ASN1Integer(id), new PKIStatusInfo(status), new CertifiedKeyPair(cert), null);
  }

  static CertRepMessageParser parse(CMPCertificate[] caPubs, CertResponse... responses) throws Exception {
    CertRepMessageParser parser = new CertRepMessageParser(new RAWPrivateKey(USER.getPrivate(), 0), new RAWPrivateKey(USER.getPrivate(), 1));
    parser.parse(new ASN1Object(new CertRepMessage(caPubs, responses)));
    return parser;
  }

  @Test
  public void issuedCertificatesAndCaCertificatesAreRead() throws Exception {
    X509Certificate sign = TestCertificates.issue("CN=user sign", USER.getPublic(), 365);
    X509Certificate km = TestCertificates.issue("CN=user km", USER.getPublic(), 365);
    X509Certificate issuer = TestCertificates.issue("CN=Issuing CA", TestCertificates.keys().getPublic(), 365);

    CertRepMessageParser parser = parse(new CMPCertificate[] { cmp(TestCertificates.CA), cmp(issuer) },
        response(0, PKIStatus.granted, new CertOrEncCert(cmp(sign))), response(1, PKIStatus.granted, new CertOrEncCert(cmp(km))));
    UserInfo user = new UserInfo();
    user.setCaPubs(parser.getCaPubs());

    assertEquals(2, parser.getCertificates().size());
    assertArrayEquals(sign.getEncoded(), (byte[]) parser.getCertificates().get(0));
    assertArrayEquals(km.getEncoded(), (byte[]) parser.getCertificates().get(1));
    assertArrayEquals(TestCertificates.CA.getEncoded(), user.getRootCert().getEncoded());
    assertArrayEquals(issuer.getEncoded(), user.getIssuerCert().getEncoded());
  }

  @Test(expected = IllegalStateException.class)
  public void refusedResponseStopsTheParse() throws Exception {
    X509Certificate sign = TestCertificates.issue("CN=user sign", USER.getPublic(), 365);

    parse(null, response(0, PKIStatus.rejection, new CertOrEncCert(cmp(sign))));
  }

  @Test(expected = IllegalStateException.class)
  public void encryptedCertificateWithoutItsSessionKeyIsRefused() throws Exception {
    EncryptedValue value = new EncryptedValue(null, new AlgorithmIdentifier(OIWObjectIdentifiers.desCBC), null, null, null,
        new DERBitString(new byte[16]));

    parse(null, response(0, PKIStatus.granted, new CertOrEncCert(new EncryptedKey(value))));
  }
}
